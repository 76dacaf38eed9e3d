package tek.swing.support;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

/**
 * Helpers of the Swing tests: work on the event dispatch thread, waiting for it, finding
 * components.
 */
public class SwingTest {

	/** Runs the call on the event dispatch thread and returns its value; passes on what it throws. */
	public static <T> T edt(Callable<T> call) throws Throwable {
		Object[] value = new Object[1];
		try {
			SwingUtilities.invokeAndWait(() -> {
				try {
					value[0] = call.call();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			throw cause instanceof RuntimeException && cause.getCause() != null ? cause.getCause() : cause;
		}
		return (T) value[0];
	}

	/** Waits up to ten seconds for the condition, checked on the event dispatch thread. */
	public static void waitFor(Callable<Boolean> condition) throws Throwable {
		long end = System.currentTimeMillis() + 10000;
		while (!SwingTest.<Boolean>edt(condition)) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			Thread.sleep(20);
		}
	}

	public static Component find(Container c, Predicate<Component> wanted) {
		for (Component child : c.getComponents()) {
			if (wanted.test(child)) {
				return child;
			}
			if (child instanceof Container) {
				Component found = find((Container) child, wanted);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	public static <T extends Component> T find(Container c, String name) {
		return (T) find(c, child -> name.equals(child.getName()));
	}

	public static void click(Container c, String... names) {
		for (String name : names) {
			((AbstractButton) find(c, name)).doClick(0);
		}
	}

	/** The showing window with this name, or null. */
	public static Window window(String name) {
		for (Window w : Window.getWindows()) {
			if (w.isShowing() && name.equals(w.getName())) {
				return w;
			}
		}
		return null;
	}

	/** The file chooser of the showing file dialog, or null. */
	public static JFileChooser chooser() {
		for (Window w : Window.getWindows()) {
			Component found = w.isShowing() ? find(w, child -> child instanceof JFileChooser) : null;
			if (found != null) {
				return (JFileChooser) found;
			}
		}
		return null;
	}
}
