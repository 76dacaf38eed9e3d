/*
 * Variant whose worker thread ends instead of parking in wait(). The processData flag counts as a
 * stop and ends both the item loop and run(). executionThreadNotRunning compares the calling
 * thread with the recorded worker. A stop from another thread detaches the worker, so the old
 * thread finishes its current pass, then exits without activating Ready. A later activate() starts
 * a fresh thread.
 */
package tek.util;

import java.util.Enumeration;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.ScopeProxyRegistry;

/**
 * Stopping here ends the worker thread instead of parking it. Each run that still owns
 * executionThread ends by clearing it and activating Ready.
 */
public class ThreadKillingSequencingState extends SequencingState {
	
	private volatile boolean processData = true;
	
	public ThreadKillingSequencingState(Sequencer parent) {
		super(parent);
	}
	
	/**
	 * This is also true for every thread once executionThread has been cleared to null.
	 */
	protected boolean executionThreadNotRunning() {
		return Thread.currentThread() != getExecutionThread();
	}
	protected GpibDevice getDevice() {
		return ScopeProxyRegistry.getRegistry().getGpibDevice();
	}
	protected boolean getProcessData() {
		return processData;
	}

	/**
	 * Makes processData false act as a stop wherever the inherited code checks for one.
	 */
	protected boolean isStopRequested() {
		return super.isStopRequested() || (! getProcessData());
	}

	public void pauseSequencing() {
		// This acts only when called from a thread other than the worker. Taking the device
		// monitor first makes the call wait for any other holder of that lock before Paused is
		// activated.
		if (isActiveState() && executionThreadNotRunning()) {		
			synchronized (getDevice()) {
				// Hold the device lock while waiting for this state to be active.
				try {
					synchronized (this) {
						while (! isActiveState()) {
							wait();
						}
					}
				} catch (InterruptedException e) {
				}
			}
			getParent().activateState("Paused");
		}
	}
	
	protected void processSequenceItems(Enumeration e) {				
		while (e.hasMoreElements()) {
			Object item = e.nextElement();
			preProcessItem(item);
			if (false == getProcessData()) {
				break;
			}
			processItem(item);
			if (false == getProcessData()) {
				break;
			}
			postProcessItem(item);
			if (false == getProcessData()) {
				break;
			}

		}
	}
	
	public void run() {
		setProcessData(true);
		// The loop ends when processData is cleared, when this thread is no longer the recorded
		// worker, or when the mode selects a state other than Sequencing.
		while (getProcessData()  && (! executionThreadNotRunning())) {
			initializeForSequencing();
			if (getProcessData()) {
				processSequenceItems(getSequenceItems());
			}
			
			String nextState = selectNextState();
			if (nextState.equalsIgnoreCase("Sequencing") == false) {
				break;
			}
		}
		if (! executionThreadNotRunning()) {
			setExecutionThread(null);
			getParent().activateState("Ready");
		}
	}
	
	public void setProcessData(boolean processData) {
		this.processData = processData;
	}
	
	public void stopSequencing() {
		// Clearing executionThread is what detaches the running worker.
		if (executionThreadNotRunning()) {
			setExecutionThread(null);
			getParent().activateState("Ready");
		}
	}
}
