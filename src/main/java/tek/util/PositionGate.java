/*
 * Holds an On/Off position-gate state and turns the scope's two vertical-bar cursors into a start
 * and stop percent window. setActive is the one writer of the state: for "On" it first switches
 * the cursor function to VBARS, then fires a "gating" property change. The state is saved and
 * restored as the Properties key PositionGateState and as a "[Position Gate]" ini section with a
 * "State=" line. When the system property tekProgrammable is set, the object registers with
 * RemoteVariableDispatcher, and propertyChange applies incoming "gating" values.
 */
package tek.util;

import tek.apps.dso.proxies.CursorSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;

public class PositionGate implements SaveRecallObject, Programmable, SaveRecallIniFormatInterface {
	protected transient java.beans.PropertyChangeSupport propertyChange = new java.beans.PropertyChangeSupport(this);
	private java.lang.String fieldActive;

public PositionGate() {
	super();
	if (null != java.lang.System.getProperties().getProperty("tekProgrammable")) {
		RemoteVariableDispatcher.getDispatcher().addProgrammable(this);
	}
	setActive("Off");
}

public synchronized void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
	try {
		propertyChange.addPropertyChangeListener(listener);
	}
	catch (Exception ex) {
		ex.printStackTrace();
	}
}
/**
 * Clamps to 0..100 and logs to stderr when it clips, so 120 gives 100 and -5 gives 0.
 */
public double clipValueToPercentRange(double aCursorPercent) {
	double cursorPercent = aCursorPercent;
	if (aCursorPercent < 0.0) {
		System.err.println("Cursor pct < 0 - clipping " + "\n");
		cursorPercent = 0.0;
	}
	if (aCursorPercent > 100.0) {
		System.err.println("Cursor pct > 100 - clipping " + "\n");
		cursorPercent = 100.0;
	}
	return cursorPercent;
}

public String defaultSettingString() {
	return "[Position Gate]\r\n" +
   					 "State=Off\r\n" ;
}

public void setDefaultProperties(java.util.Properties properties) {
	try {
		properties.setProperty("PositionGateState", "Off");
	}
	catch (Exception ex) {
		ex.printStackTrace();
	}
}

public void setProperties(java.util.Properties properties) {
	try {
		properties.setProperty("PositionGateState", getActive());
	}
	catch (Exception ex) {
		ex.printStackTrace();
	}
}
public void loadProperties(java.util.Properties properties) {
	try {
		setActive(properties.getProperty("PositionGateState"));
	}
	catch (Exception ex) {
		ex.printStackTrace();
	}
}
/**
 * Only OFF, 0 or HBARS are replaced with VBARS; any other cursor function is left as it is.
 */
protected void ensureVbarsAreActive() {
	try {
		CursorSystemInterface csi =
			ScopeProxyRegistry.getRegistry().getCursorSystemProxy();
		String function = csi.getFunction();
		if (function.equals("OFF") || function.equals("0") || function.equals("HBARS")) {
			csi.setFunction("VBARS");
		}
	}
	catch (Exception ex) {
		ex.printStackTrace();
	}
}

public void firePropertyChange(String propName, Object oldVal, Object newVal) {
	this.propertyChange.firePropertyChange(propName, oldVal, newVal);
}

public java.lang.String getActive() {
	return fieldActive;
}

/**
 * Start is the smaller bar and getStopPosition returns the larger, so bar order does not matter:
 * bars at 70 and 20 give a window from 20 to 70, and with the gate off the window is the full 0 to
 * 100.
 */
public double getStartPosition() {
	double prop_start_lo = 0.0;
	double prop_start_hi = 0.0;
	double prop_start = 0.0;

	if (isActive()) {
		prop_start_lo = ScopeProxyRegistry.getRegistry().getCursorSystemProxy().getVbarsPosition1AsPercent();
		prop_start_hi = ScopeProxyRegistry.getRegistry().getCursorSystemProxy().getVbarsPosition2AsPercent();
		prop_start = (prop_start_lo < prop_start_hi) ? prop_start_lo : prop_start_hi;
		prop_start = clipValueToPercentRange(prop_start);
		return prop_start;
	}
	else {
		return 0;
	}
}
public double getStopPosition() {
	double prop_start_lo = 0.0;
	double prop_start_hi = 0.0;
	double prop_start = 0.0;

	if (isActive()) {
		prop_start_lo = ScopeProxyRegistry.getRegistry().getCursorSystemProxy().getVbarsPosition1AsPercent();
		prop_start_hi = ScopeProxyRegistry.getRegistry().getCursorSystemProxy().getVbarsPosition2AsPercent();
		prop_start = (prop_start_lo > prop_start_hi) ? prop_start_lo : prop_start_hi;
		prop_start = clipValueToPercentRange(prop_start);
		return prop_start;
	}
	else {
		return 100;
	}
}
protected boolean isActive() {

	// The match ignores case, so "ON" and "on" also count as active.
	return (getActive().equalsIgnoreCase("On"));
}

public void propertyChange(java.beans.PropertyChangeEvent propEvent) {
	try {
		String property = propEvent.getPropertyName();
		RemoteVariableDispatcher rvd = RemoteVariableDispatcher.getDispatcher();
		if (property.equals("gating")) {
			String gdv = rvd.toOnOffString((String)propEvent.getNewValue());
			if (null != gdv) {
				setActive(gdv);
			}
		}
	}
	catch (Exception ex) {
		ex.printStackTrace();
	}
}

/**
 * Marks up to 500 characters so that, when the next line is not the [Position Gate] header, reset
 * hands the reader back for other objects to parse; at end of stream readLine returns null and the
 * outer catch absorbs the exception.
 */
public void recallFromReader(java.io.BufferedReader reader) {
	try {
		final int readAheadLimit = 500;
		final String hdrPositionGate = "Position Gate";

		try {
			reader.mark(readAheadLimit);  
		} catch (java.io.IOException eio) {
			java.lang.System.err.println("Failed to mark Reader in recallFromReader::PositionGate " + "\n");
			return;
		}

		String theHdr; 
		try {
			theHdr = reader.readLine();   //	[Position Gate]
		} catch (java.io.IOException eio) {theHdr = "";}

		int i = theHdr.indexOf(hdrPositionGate);
		if (-1 == i) {
			try {
				reader.reset();  
			} catch (java.io.IOException eio) {
				java.lang.System.err.println("PositionGate>>recallFromReader failed to reset Reader " + "\n");
			}
		}
		else {
			String theValue;
			try {
				theValue = reader.readLine();  //	State=Off
			} catch (java.io.IOException eio) {theValue = "=Off";}
			i = theValue.indexOf("=");
			theValue = theValue.substring(i + 1);
			this.setActive(theValue);
		}
	}
	catch (Exception ex) {
		ex.printStackTrace();
	}
}
	
public synchronized void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
	this.propertyChange.removePropertyChangeListener(listener);
}
	
public void saveToStream(java.io.DataOutputStream stream) {
	final String nlrn = "\r\n";

	String theText = "[Position Gate]" + nlrn +
   					 "State=" + this.getActive() + nlrn ;
	try {
		// writeBytes keeps only the low byte of each character, and a write failure is dropped
		// silently.
		stream.writeBytes(theText);
	} catch (java.io.IOException eio) { }
}

/**
 * A null value throws on equals before the assignment, so the state stays unchanged and only a
 * stack trace is printed; this is what happens when loadProperties finds no PositionGateState key.
 */
public void setActive(java.lang.String aValue) {
	try {
		// enforce that position gate and vbars states are coupled
		if (aValue.equals("On")) {
			ensureVbarsAreActive();
		}
		java.lang.String oldValue = fieldActive;
		fieldActive = aValue;
		firePropertyChange("gating", oldValue, aValue);
	}
	catch (Exception ex) {
		ex.printStackTrace();
	}
}

/**
 * Only "gating" is offered for remote access, which is the property name that propertyChange
 * listens for and setActive fires.
 */
public java.util.Vector submitPropertyNames() {
	java.util.Vector v = new java.util.Vector();

	v.addElement("gating");

	return v;
}
}
