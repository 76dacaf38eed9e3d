package tek.util;

import java.beans.PropertyChangeListener;
import java.util.Vector;

/**
 * A source of results, such as a measurement. Its listeners get "result" (the new value is a
 * Double), "results" (getResults() then holds the new results) and "reset".
 */
public interface ResultProvider {

	public void addPropertyChangeListener(PropertyChangeListener listener);

	public void removePropertyChangeListener(PropertyChangeListener listener);

	/**
	 * Returns the latest results (Doubles).
	 */
	public Vector getResults();

	public String getValueUnits();
}
