package tek.util.swing;

import java.awt.Frame;

/**
 * A window that can iconify and restore the frame that owns it.
 */
public interface IconifiableWindow {
	/**
	 * @return the frame that owns this window
	 */
	Frame getWindowOwner();
}
