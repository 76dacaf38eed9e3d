package tek.dso.meas;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**<p>
A MeasurementAlgorithm computes the results of a Measurement.
It receives PropertyChangeEvents and can be called to reset
and to generate its measurement results.
*/
public abstract class MeasurementAlgorithm 
implements PropertyChangeListener {

  /**
   * Created in the constructor and never replaced, so the listener methods use it without a null
   * check.
   */
  protected transient PropertyChangeSupport propertyChange;
  private AbstractMeasurement parent;

  /**
  Constructor
  @param newMeasurement The measurement for which this algorithm calcs
  results.
  */
  public MeasurementAlgorithm(AbstractMeasurement newMeasurement) {
      // Must exist before anything fires; init() fires through it.
      propertyChange = new PropertyChangeSupport(this);
      setParent(newMeasurement);
  }

  /**
   * Adds a listener for all property changes.
   * @param listener java.beans.PropertyChangeListener
   */
   public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
      propertyChange.addPropertyChangeListener(listener);
  }

  /**
   * Adds a listener for the named property.
   * @param propertyName java.lang.String
   * @param listener java.beans.PropertyChangeListener
   */
  public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
      propertyChange.addPropertyChangeListener(propertyName, listener);
  }

  /**
  Hook for creating a results message; does nothing by default.
  */
  protected void createResultsMessage(String results) {
  }

  /**
  Called by the measurement to do the first calculation pass
  */
  public abstract void execute();

  /**
   * Releases the algorithm; does nothing by default.
   */
   public void finalize() {}

  /**
   * Fires a property change to the registered listeners.
   * @param propertyName java.lang.String
   * @param oldValue java.lang.Object
   * @param newValue java.lang.Object
   */
   public void firePropertyChange(java.lang.String propertyName, java.lang.Object oldValue, java.lang.Object newValue) {
    // PropertyChangeSupport skips the event when old and new are equal and non-null; init() passes
    // two nulls, so "activated" always fires.
    propertyChange.firePropertyChange(propertyName, oldValue, newValue);
  }

  /**
  Returns parent's hysteresis in digitizer levels.  Use this method when
  you want to interact with an incoming data stream whose value must
  pass a threshold to be detected.
  @return parent's hysteresis in digitizer levels
  */
  protected int getHysteresisInDLs() {

    // Hysteresis is scaled by 6400 digitizer levels per unit and truncated toward zero. For
    // example, 0.5 gives 3200 and 0.00001 gives 0.
    return new Double(6400.0 * getParent().getHysteresis()).intValue();
  }

  /**
   * Returns the name of this algorithm.
   * @return java.lang.String
   */
  public abstract java.lang.String getName();

  /**
  Returns the Measurement which uses this algorithm.
  */
  protected AbstractMeasurement getParent() {
    return parent;
  }

  /**
   * Returns the results as a string; null by default.
   * @return java.lang.String
   */
   public String getResultsString() {

      return null;
  }
  /**
  Returns measurement values as a space-delimited string,
  value1[type1][space]value2[type2]...valueN[typeN]
  @return measurement values as a string
  */
  public String getResultValues() {
    // The default text names the runtime class, so a subclass that does not override this can be
    // told apart in output.
    return new StringBuffer().append(getClass().getName())
                             .append(" has no resultValues").toString();
  }

  /**
  Called when measurement is first activated.

  Override in subclasses with initialization.
  */
  public void init() {
    // An override should call super.init(). Otherwise listeners never get "activated".
    firePropertyChange("activated", null, null);
  }

  /**
   * Returns true if the measurement needs several passes; false by default.
   * @return boolean
   */
  public boolean isMultiPassMeasurement() {
      return false;
  }
  /**
   * Returns true if the measurement pauses; false by default.
   * @return boolean
   */
   public boolean isPausingMeasurement() {
      return false;
  }
  /**
  Returns true if source definitions for this measurement are valid,
  that is if the parent measurement has sources.
  */
  public boolean isValidSourceDefinitions() {
    // Reads the field directly, so the parent must be set or this throws NullPointerException.
    return null != parent.getSources();
  }

  /**
   * Returns true if another pass over the data is needed; false by default.
   * @return boolean
   */
  public boolean needsAnotherPassOverData() {
      return false;
  }

  /**
   * Called when no data is available; does nothing by default.
   */
   public void noDataAvailable() {}

  /**
   * Prepares the next pass over the data; does nothing by default.
   */
   public void prepareForNextPass() {}

  /**
   * Handles property changes; does nothing by default.
   * @param evt java.beans.PropertyChangeEvent
   */
   public void propertyChange(java.beans.PropertyChangeEvent evt) {}

  /**
   * Removes a listener for all property changes.
   * @param listener java.beans.PropertyChangeListener
   */
  public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
      propertyChange.removePropertyChangeListener(listener);
  }
  /**
   * Removes a listener for the named property.
   * @param propertyName java.lang.String
   * @param listener java.beans.PropertyChangeListener
   */
  public synchronized void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
      propertyChange.removePropertyChangeListener(propertyName, listener);
  }

  /**
   * Resets the algorithm; does nothing by default.
   */
   public void reset() {}

  /**
  Set the Measurement that uses this algorithm.
  */
  protected void setParent(AbstractMeasurement aMeasurement) {
    // Only rebinds the reference used by getParent and isValidSourceDefinitions; the measurement
    // itself is not told.
    parent = aMeasurement;
  }

  /**
  Return the name of this measurement algorithm
  @return name of this measurement algorithm
  */
   public String toString() {
      // getName() is abstract, so the text comes from the subclass; a null name gives null here.
      return getName();
  }
}
