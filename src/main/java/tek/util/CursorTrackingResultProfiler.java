package tek.util;

import java.beans.PropertyChangeEvent;

import tek.apps.dso.proxies.CursorSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;

/**
 * CursorTrackingResultProfiler is an abstract base class used to calculate and monitor the result of some math 
 * operation where the result is asociated with a math destination.
 * This particular specialization of a result profiler listens to cursor events so that it can
 * support results for the selected cursors.
 *
 * @see	ResultProfiler
 */
public abstract class CursorTrackingResultProfiler extends ResultProfiler {
/**
 * Activate listeners to the cursor system in addition to those of the superclass.
 */
protected void activate() {
	
	// The cursor proxy is fetched before the superclass activates; the cursor monitors are added
	// after it.
	CursorSystemInterface aCursorSystem =
			ScopeProxyRegistry.getRegistry().getCursorSystemProxy();
			
	super.activate();
	aCursorSystem.addMonitorFor("cursor function");
	aCursorSystem.addMonitorFor("selected vbar position");
	aCursorSystem.addPropertyChangeListener(this);	
}
/**
 * Deactivate listeners monitoring cursor events in addition to those of the superclass.
 */
protected void deactivate() {

	// This undoes activate: the superclass first, then the same two monitors and the listener.
	super.deactivate();

	CursorSystemInterface aCursorSystem =
			ScopeProxyRegistry.getRegistry().getCursorSystemProxy();
	aCursorSystem.removeMonitorFor("cursor function");
	aCursorSystem.removeMonitorFor("selected vbar position");
	aCursorSystem.removePropertyChangeListener(this);
}
/**
 * Returns the result at the index specified by the current position of the
 * selected vertical bar cursors. An out of range index is reported and
 * replaced by 0.
 *
 * @return the result value at the cursor index, or -1E99 if the destination
 * waveform is not selected
 */
public double getSelectedResult() {

	// Returned as a marker value when the destination waveform is not the selected one.
	double result = -1E99;

	if (isDestinationWaveformSelected()) {

		// The cursor position is truncated to an int. For example, 12.7 gives index 12.
		int index = (int) ScopeProxyRegistry.getRegistry().
		getCursorSystemProxy().getSelectedVbarsPosition();

		// The valid range is 0 to getLength() - 1, so with length 10 an index of 10 is logged and
		// replaced by 0.
		if (index < 0 || index > getLength() - 1) {
			System.err.println("getSelectedResult::" +
					"CursorTrackingResultProfiler has index error! \n");
			System.err.println("\tindex value = " + index + "\n");
			index = 0;
		}

		result = getData()[index];
	}

	return result;
}

/**
 * Indicates whether the selected waveform is the same
 * as the result set in this result profiler.
 * 
 * @return true if same, false if different.
 */
protected boolean isDestinationWaveformSelected() {

	return ScopeProxyRegistry.getRegistry().getVerticalSystemProxy().
	isSelectedWaveform(getDestinationName());
}

/**
 * Passes the event to the superclass and, when active, forwards changes of the
 * selected vertical bar position as a "cursorPosition" property change.
 *
 * @param evt	PropertyChangeEvent
 */
public void propertyChange(PropertyChangeEvent evt) {

	// The superclass sees every event, whether or not this profiler is active.
	super.propertyChange(evt);

	if (isActive()) {
		if (evt.getPropertyName().equals("cursor function")) {
			// No action needed for cursor function changes
		}else if (evt.getPropertyName().equals("selected vbar position")) {
			
			// A null old value makes the event fire even when the position is the same as before.
			firePropertyChange("cursorPosition", null, 
					evt.getNewValue());
		}
	}
}
}
