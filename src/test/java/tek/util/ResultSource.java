package tek.util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Arrays;
import java.util.Vector;

/**
 * The smallest measurement an application hands to a logger or profiler: it fires each result, or
 * a batch of results, to its listeners.
 */
public class ResultSource implements RecordProvider {
	private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);
	Vector results = new Vector();
	Vector records = new Vector();

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		listeners.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		listeners.removePropertyChangeListener(listener);
	}

	public Vector getResults() {
		return results;
	}

	public Vector getResultRecords() {
		return records;
	}

	public String getValueUnits() {
		return "V";
	}

	void result(double value) {
		results = new Vector(Arrays.asList(value));
		listeners.firePropertyChange("result", null, value);
	}

	void results(Double... values) {
		results = new Vector(Arrays.asList(values));
		listeners.firePropertyChange("results", null, null);
	}

	/** Hands a setting to a Programmable as the event dispatcher does for a remote variable */
	static void remote(Programmable target, String name, String value) {
		target.propertyChange(new PropertyChangeEvent(RemoteVariableDispatcher.getDispatcher(), name, null, value));
	}
}
