package tek.dso.meas;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Hashtable;
import java.util.Vector;

import tek.util.ResultProvider;

/**
 * The measurement an application owns. Its current algorithm computes the results; the
 * measurement listens to the algorithm and passes its "result", "results" and "reset" events on
 * to its own listeners, keeping the latest results for getResults().
 * The available algorithms map display names to class names; a measurement of this class keeps
 * the algorithm it was given (DynamicMeasurement can switch by name).
 */
public class AbstractMeasurement
	implements ResultProvider, PropertyChangeListener {

	protected transient PropertyChangeSupport propertyChange;
	private Hashtable fieldAvailableAlgorithms = new Hashtable();
	private MeasurementAlgorithm fieldAlgorithm = null;
	private String fieldAlgorithmName = null;
	private double fieldHysteresis = 0.0;
	private Vector fieldSources = null;
	private Vector fieldResults = new Vector();
	private String fieldValueUnits = "";

/**
 * AbstractMeasurement constructor.
 */
public AbstractMeasurement() {
	super();
}

public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
	getPropertyChange().addPropertyChangeListener(listener);
}

public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
	getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
}

/**
 * @return the algorithm computing the results, or null
 */
public MeasurementAlgorithm getAlgorithm() {
	return fieldAlgorithm;
}

/**
 * @return the display name of the current algorithm, or null
 */
public String getAlgorithmName() {
	return fieldAlgorithmName;
}

/**
 * @return display name -> algorithm class name
 */
public Hashtable getAvailableAlgorithms() {
	return fieldAvailableAlgorithms;
}

/**
 * @return the hysteresis in divisions (see MeasurementAlgorithm.getHysteresisInDLs)
 */
public double getHysteresis() {
	return fieldHysteresis;
}

protected PropertyChangeSupport getPropertyChange() {
	if (propertyChange == null) {
		propertyChange = new PropertyChangeSupport(this);
	}
	return propertyChange;
}

/**
 * @return the latest results (Doubles) the algorithm reported
 */
public Vector getResults() {
	return fieldResults;
}

/**
 * @return the sources measured, null while none are defined
 */
public Vector getSources() {
	return fieldSources;
}

public String getValueUnits() {
	return fieldValueUnits;
}

/**
 * Passes on what the current algorithm reports: "result" (a Double), "results" (a Vector of
 * Doubles) and "reset". The results are kept before the listeners hear of them.
 */
public void propertyChange(PropertyChangeEvent evt) {
	String name = evt.getPropertyName();
	if (name.equals("result")) {
		Vector results = new Vector(1);
		results.addElement(evt.getNewValue());
		fieldResults = results;
		firePropertyChange("result", null, evt.getNewValue());
	} else if (name.equals("results")) {
		fieldResults = (Vector) evt.getNewValue();
		firePropertyChange("results", null, fieldResults);
	} else if (name.equals("reset")) {
		fieldResults = new Vector();
		firePropertyChange("reset", null, null);
	}
}

public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
	getPropertyChange().removePropertyChangeListener(listener);
}

/**
 * A measurement of this class keeps its algorithm; DynamicMeasurement switches to the named one.
 * @param algorithmName the display name of an available algorithm
 */
public void selectAlgorithmNamed(String algorithmName) {
}

/**
 * Listens to the new algorithm instead of the old one.
 * @param newAlgorithm the algorithm computing the results
 */
public void setAlgorithm(MeasurementAlgorithm newAlgorithm) {
	MeasurementAlgorithm oldAlgorithm = fieldAlgorithm;
	if (null != oldAlgorithm) {
		oldAlgorithm.removePropertyChangeListener(this);
	}
	fieldAlgorithm = newAlgorithm;
	if (null != newAlgorithm) {
		newAlgorithm.addPropertyChangeListener(this);
	}
	firePropertyChange("algorithm", oldAlgorithm, newAlgorithm);
}

public void setAlgorithmName(String newName) {
	String oldName = fieldAlgorithmName;
	fieldAlgorithmName = newName;
	firePropertyChange("algorithmName", oldName, newName);
}

public void setHysteresis(double newHysteresis) {
	double oldHysteresis = fieldHysteresis;
	fieldHysteresis = newHysteresis;
	firePropertyChange("hysteresis", new Double(oldHysteresis), new Double(newHysteresis));
}

public void setSources(Vector newSources) {
	fieldSources = newSources;
}
}
