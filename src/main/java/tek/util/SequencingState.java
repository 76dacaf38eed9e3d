/*
 * Runs the parent sequencer's items on one background worker thread named "Sequencer", which is
 * started on the first activate() and woken by later ones. Each pass of run() calls
 * initializeForSequencing and then feeds every item through the preProcessItem, processItem and
 * postProcessItem hooks, checking the stop and pause flags between steps. Control threads call
 * pauseSequencing and stopSequencing, which only set volatile flags or activate Ready, and the
 * worker acts on those flags. To leave this state, the worker asks the parent to activate another
 * state and then waits on this object's monitor until activate() notifies it and the state is
 * active again.
 */
package tek.util;

import java.util.Enumeration;

import tek.api.gpib.GpibErrorException;
import tek.api.gpib.GpibTimeoutException;
import tek.apps.dso.proxies.ScopeProxyRegistry;

public class SequencingState extends SequencerState implements Runnable{

    /**
     * Null until the first activate(); run() keeps looping only while this is non-null.
     */
    private Thread executionThread = null;

    /**
     * Written by control threads and read by the worker without locking, so volatile makes each
     * write visible to the worker.
     */
    private volatile boolean pauseRequested = false;
    private volatile boolean stopRequested = false;
    /**
     * Set only when a stop arrives while this state is inactive and a pause is still pending,
     * meaning the worker is parked in transitionToPausedState.
     */
    private volatile boolean stoppedAfterPaused = false;


    public SequencingState(Sequencer parent){
        setParent(parent);
    }

    /**
     * Synchronized because notifyAll needs the monitor that the worker waits on. Later calls wake
     * a worker parked in run() or transitionToPausedState instead of starting a second thread.
     */
    public synchronized void activate() {
        super.activate();
        if (null != getExecutionThread()) {
            notifyAll();
        } else {
            setExecutionThread(new Thread(this, "Sequencer"));
            getExecutionThread().start();
        }
    }

    protected synchronized void clearPauseRequested(){
        pauseRequested = false;
    }

    protected synchronized void clearStoppedAfterPaused(){
        stoppedAfterPaused = false;
    }

    protected synchronized  void clearStopRequested() {
        stopRequested = false;
    }

    protected Thread getExecutionThread(){
        return executionThread;
    }
	
	protected Enumeration getSequenceItems() {
		return getParent().getSequenceEnumeration();
	}
	
	protected void initializeForSequencing() {}
	
	protected boolean isPauseRequested(){
		return pauseRequested;
	}
	
	protected boolean isStoppedAfterPaused() {
		return stoppedAfterPaused;
	}
	
	protected boolean isStopRequested(){
		return stopRequested;
	}
	
	/**
	 * A pause is recorded only while this state is active, and the worker honours it only after
	 * postProcessItem of the current item.
	 */
	public void pauseSequencing() {
		if (isActiveState()) {
			requestPause();
		}
	}
	
	protected void postProcessItem(Object item) {
	}
	
	protected void preProcessItem(Object item) {
	}
	
	protected void processItem(Object item) {
	}
	
	/**
	 * A stop skips the rest of the current item. A pause waits until the whole item is done. The
	 * stop check after a pause lets a stop issued while paused end the loop.
	 */
	protected void processSequenceItems(Enumeration e) {
		while (e.hasMoreElements()) {
			Object item = e.nextElement();
			preProcessItem(item);
			if (isStopRequested()) {
				break;
			}
			processItem(item);
			if (isStopRequested()) {
				break;
			}
			postProcessItem(item);
			if (isPauseRequested()) {
				transitionToPausedState();
				// Cleared only after the pause returns, so isPauseRequested stays true while
				// paused; stopSequencing relies on that to detect a stop that arrives during the
				// pause.
				clearPauseRequested();
			}
			if (isStopRequested()) {
				break;
			}
		}
	}
	
	protected synchronized void requestPause(){
		pauseRequested = true;
	}
	
	public void run() {	
		try {
			while (getExecutionThread() != null) {
				try {
					// Runs at the start of every pass, including after the worker has been woken
					// from a wait.
					System.gc();
					Thread.yield();
					initializeForSequencing();

					if (! isStopRequested()) {
						processSequenceItems(getSequenceItems());
					}

					String nextStateName;
					if (isStoppedAfterPaused()) {
						nextStateName = "Ready";
						// Clearing stopRequested skips the handoff below, because stopSequencing
						// already activated Ready while this state was inactive.
						clearStoppedAfterPaused();
						clearStopRequested();
					} else if (isStopRequested()) {
						// Some of the items were processed but sequencing is stopped.
						nextStateName = "Ready";
					} else {
						// All of the items were processed.
						nextStateName = selectNextState();
						// For example, in "Single" mode this yields "Ready", and stopSequencing
						// sets stopRequested so that the block below hands off to Ready.
						if (! nextStateName.equalsIgnoreCase("Sequencing")) {
							stopSequencing();
						}
					}

					if (isStopRequested()) {
						// The worker hands off to the next state and then parks. Once reactivated,
						// it clears stop so that the next pass processes items again.
						getParent().activateState(nextStateName);
						// Wait until this state becomes active again
						try {
                            synchronized(this){
							    while (! isActiveState()) {								
								    wait();								
                                }
							}
						} catch (InterruptedException e) {
						}
						clearStopRequested();
					}
				} catch (GpibTimeoutException te) {									
					System.out.println(this.getClass().getName()+".run: stopping sequencer");
					te.printStackTrace();
					// Only this pass ends. With stopRequested set, the next pass skips the items,
					// picks "Ready" and parks the worker below.
					stopSequencing();
				} catch (GpibErrorException ge) {	
					System.out.println(this.getClass().getName()+".run: stopping sequencer");
					ge.printStackTrace();
					stopSequencing();										
				} catch(ArrayIndexOutOfBoundsException e){		
					System.out.println(this.getClass().getName()+".run: stopping sequencer");
					e.printStackTrace();
					stopSequencing();					
				}catch(NullPointerException e){		
					System.out.println(this.getClass().getName()+".run: stopping sequencer");
					e.printStackTrace();
					stopSequencing();					
				}catch(NumberFormatException e){		
					System.out.println(this.getClass().getName()+".run: stopping sequencer");				
					e.printStackTrace();
					stopSequencing();					
				}
			}
		} catch (OutOfMemoryError oome){
			System.out.println(this.getClass().getName()+".run: terminating app");
			oome.printStackTrace();
			try{				
				// Any error that escapes the loop sets the external app state to false, ignores
				// any failure doing so, and exits the JVM with -1.
				ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy().setExtAppState(false);															
			}catch(Throwable t){								
                // There's no point in worrying whether or not the state has been set
			}
			System.exit(-1);
		} catch (Throwable t) {
			System.out.println(this.getClass().getName()+".run: terminating app");	
			t.printStackTrace();
			try{				
				ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy().setExtAppState(false);															
			}catch(Throwable tt){								
                // There's no point in worrying whether or not the state has been set
			}
			System.exit(-1);
		}
	}
	
	/**
	 * Only the mode "Single" (case-insensitive) ends after one pass; any other mode repeats with
	 * "Sequencing".
	 */
	protected String selectNextState() {
		String sequencingMode = getParent().getSequencingMode();
		String nextState;
		if (sequencingMode.equalsIgnoreCase("Single")) {
			nextState = "Ready";
		} else {
			nextState = "Sequencing";
		}
		return nextState;
	}

	protected void setExecutionThread(Thread executionThread){
		this.executionThread = executionThread;
	}

	/**
	 * Not synchronized. A stop while this state is active drops a pending pause; one that arrives
	 * while paused is recorded as stoppedAfterPaused. If this state is not active, Ready is
	 * activated here, because the worker may be blocked in wait() and cannot do it itself.
	 */
	public void stopSequencing() {
		// This flag is written outside the monitor; it is volatile, so the worker's next check
		// sees it.
		stopRequested = true;
		if (isActiveState()) {
			pauseRequested = false;
		} else if (isPauseRequested()) {
			stoppedAfterPaused = true;
		}
		if(!isActiveState()){//Force the state transition
			getParent().activateState("Ready");
		}
	}
	
	/**
	 * Called on the worker thread. The loop re-tests isActiveState after each wakeup, and an
	 * interrupt ends the wait early without re-checking.
	 */
	protected void transitionToPausedState() {
		getParent().activateState("Paused");
		// Wait until this state becomes active again
		try {
            synchronized(this){
			    while (! isActiveState()) {
				    wait();
                }
            }
		} catch (InterruptedException e) {
		}
	}
	
}
