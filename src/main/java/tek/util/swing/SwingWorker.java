package tek.util.swing;

import javax.swing.SwingUtilities;

/**
 * Work done off the event dispatch thread: start() runs construct() on a new thread, then
 * finished() on the event dispatch thread, where it may touch Swing components.
 */
public abstract class SwingWorker {
	private Thread thread;

public SwingWorker() {
	final Runnable doFinished = new Runnable() {
		public void run() {
			finished();
		}
	};
	thread = new Thread(new Runnable() {
		public void run() {
			construct();
			SwingUtilities.invokeLater(doFinished);
		}
	}, getClass().getName());
}
/**
 * The work; runs on the worker's own thread.
 * @return the value the work produced
 */
public abstract Object construct();
/**
 * Runs on the event dispatch thread once construct() has returned.
 */
public void finished() {
}
/**
 * Starts the worker's thread.
 */
public void start() {
	thread.start();
}
}
