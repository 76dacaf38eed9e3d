package tek.apps.dso.proxies;

import java.util.Vector;

/**
 * The dispatcher of watchdogs: tasks that watch the instrument, such as the cursor system's
 * monitors. The event dispatcher signals it on every idle poll of the instrument and after each
 * pass of its loop, and each signal runs every watchdog once.
 */
public class WatchdogDispatcher {
	private static WatchdogDispatcher dispatcher = null;
	private Vector watchdogs = new Vector();

/**
 * Adds a watchdog, run on every signal
 * @param watchdog Runnable
 */
public void addWatchdog(Runnable watchdog) {
	if (!watchdogs.contains(watchdog)) {
		watchdogs.addElement(watchdog);
	}
}

/**
 * Runs every watchdog once. A failing watchdog is reported and does not stop the others.
 */
public void dispatchWatchdogs() {
	Object[] current = watchdogs.toArray();
	for (int i = 0; i < current.length; i++) {
		try {
			((Runnable) current[i]).run();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}
}

/**
 * Returns the one watchdog dispatcher
 * @return WatchdogDispatcher
 */
public static synchronized WatchdogDispatcher getDispatcher() {
	if (dispatcher == null) {
		dispatcher = new WatchdogDispatcher();
	}
	return dispatcher;
}

/**
 * Removes a watchdog
 * @param watchdog Runnable
 */
public void removeWatchdog(Runnable watchdog) {
	watchdogs.removeElement(watchdog);
}
}
