package tek.util;

import java.beans.PropertyChangeListener;
import java.util.Vector;

/**
 * An object that can be programmed remotely: the instrument's variable events for the names it
 * submits reach it as property changes.
 */
public interface Programmable extends PropertyChangeListener {

	/**
	 * Returns the names (Strings) of the remote variables this object serves.
	 */
	public Vector submitPropertyNames();
}
