package tek.util;

import tek.apps.dso.proxies.ScopeProxyRegistry;

/**
 * The one dispatcher of remote variables: it hands Programmable objects on to the instrument's
 * event dispatcher, and converts the values of remote variables.
 */
public class RemoteVariableDispatcher {
	private static RemoteVariableDispatcher dispatcher = null;

/**
 * RemoteVariableDispatcher constructor
 */
protected RemoteVariableDispatcher() {
	super();
}

/**
 * Hands a Programmable on to the event dispatcher, which sends it the variable events of the
 * names it submits.
 * @param programmable the object
 */
public void addProgrammable(Programmable programmable) {
	ScopeProxyRegistry.getRegistry().getEventDispatcherProxy().addProgrammable(programmable);
}

/**
 * Returns the one dispatcher
 * @return RemoteVariableDispatcher
 */
public static synchronized RemoteVariableDispatcher getDispatcher() {
	if (dispatcher == null) {
		dispatcher = new RemoteVariableDispatcher();
	}
	return dispatcher;
}

/**
 * Returns whether a name can name a file: not empty, and without a folder or a character a file
 * name cannot hold.
 * @param fileName the name
 * @return true when valid
 */
public boolean isValidFileName(String fileName) {
	if (fileName == null || fileName.trim().length() == 0) {
		return false;
	}
	for (int i = 0; i < fileName.length(); i++) {
		if ("\\/:*?\"<>|".indexOf(fileName.charAt(i)) >= 0 || Character.isISOControl(fileName.charAt(i))) {
			return false;
		}
	}
	return true;
}

/**
 * Converts a remote on/off value ("on", "OFF", "1", "0") to "On" or "Off"
 * @param value the remote value
 * @return "On", "Off", or null when the value is neither
 */
public String toOnOffString(String value) {
	if (value == null) {
		return null;
	}
	String text = value.trim();
	if (text.equalsIgnoreCase("on") || text.equals("1")) {
		return "On";
	}
	if (text.equalsIgnoreCase("off") || text.equals("0")) {
		return "Off";
	}
	return null;
}

/**
 * Converts a remote reference name ("ref2", "REF2") to the form "Ref2"
 * @param value the remote value
 * @return the reference name, or null when the value names no reference
 */
public String toRefString(String value) {
	if (value == null) {
		return null;
	}
	String text = value.trim();
	if (text.length() == 4 && text.regionMatches(true, 0, "Ref", 0, 3) && text.charAt(3) >= '1' && text.charAt(3) <= '4') {
		return "Ref" + text.charAt(3);
	}
	return null;
}
}
