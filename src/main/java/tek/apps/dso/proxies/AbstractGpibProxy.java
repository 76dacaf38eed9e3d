package tek.apps.dso.proxies;

import tek.api.gpib.GpibDevice;

/**
 * The base of the proxies that talk to the instrument through a GpibDevice. It holds the device and
 * reports the checks of the proxies' verifyProxyCommands self-tests.
 */
public abstract class AbstractGpibProxy {
	private GpibDevice device = null;
	private Boolean tds6000 = null;

/**
 * AbstractGpibProxy constructor
 */
protected AbstractGpibProxy() {
	super();
}

/**
 * Returns the device this proxy talks through. It is also the lock of the device's traffic.
 * @return GpibDevice
 */
public GpibDevice getDevice() {
	return device;
}

/**
 * Returns whether the instrument is of the TDS6000 family, from its identity (asked once).
 * @return true on a TDS6000
 */
public boolean isTDS6000() {
	if (tds6000 == null) {
		tds6000 = Boolean.valueOf(getDevice().getReplyForQuery("ID?").toUpperCase().indexOf("TDS6") >= 0);
	}
	return tds6000.booleanValue();
}

/**
 * Reports whether a double read back is within the tolerance (a ratio, such as 1.01) of the value
 * expected.
 */
public void printDoubleComparisonResultFor(String name, double expected, double actual, double tol) {
	printResultFor(name, Math.abs(actual - expected) <= Math.abs(expected) * (tol - 1.0), String.valueOf(expected), String.valueOf(actual));
}

/**
 * Reports whether an int read back is the value expected.
 */
public void printIntComparisonResultFor(String name, int expected, int actual) {
	printResultFor(name, expected == actual, String.valueOf(expected), String.valueOf(actual));
}

/**
 * Prints one line for a check: "passed", or "FAILED" with what was expected and what was read.
 */
private void printResultFor(String name, boolean passed, String expected, String actual) {
	if (passed) {
		System.out.println(getClass().getName() + " " + name + ": passed");
	} else {
		System.out.println(getClass().getName() + " " + name + ": FAILED, expected " + expected + ", got " + actual);
	}
}

/**
 * Reports whether a string read back is the value expected.
 */
public void printStringComparisonResultFor(String name, String expected, String actual) {
	printResultFor(name, expected.equals(actual), expected, actual);
}

/**
 * Sets the device this proxy talks through
 * @param newDevice GpibDevice
 */
public void setDevice(GpibDevice newDevice) {
	device = newDevice;
}
}
