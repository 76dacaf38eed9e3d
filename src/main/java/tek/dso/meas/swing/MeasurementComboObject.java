package tek.dso.meas.swing;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

import tek.dso.meas.AbstractMeasurement;

/**
 * This model is intended for a generic model object for the MeasurementComboBox.
 * The data displayed is generic for all measurements and uses a propery change
 * thereby binding the object for reuse.
 */
public class MeasurementComboObject 
 implements ComboBoxModel
{
  /**
   * Algorithm names shown in the list. setMeasurement rebuilds it from scratch.
   */
  private Vector fieldAvailableList = new Vector();
  /**
   * Starts with its own measurement, so getSelectedItem and setSelectedItem have a target before
   * setMeasurement is called.
   */
  private AbstractMeasurement fieldMeasurement = new AbstractMeasurement();
  protected transient PropertyChangeSupport propertyChange;
/**
 * MeasurementComboObject constructor.
 */
public MeasurementComboObject() {
  super();
}
/**
 * List data listeners are not supported.
 * @param newListener javax.swing.event.ListDataListener
 */
public void addListDataListener(ListDataListener newListener) {
}
/**
  Adds a measurement name to the list in the combo box.
  @param measurementName the name of the measurement.
  */
  public void addMeasurementName(String measurementName) {
    // List data listeners are ignored, so the view is not told about the new name.
    getAvailableList().addElement(measurementName);
}
/**
 * Adds a listener for all property changes.
 * @param listener java.beans.PropertyChangeListener
 */
public synchronized void addPropertyChangeListener(PropertyChangeListener listener) 
{
  getPropertyChange().addPropertyChangeListener(listener);
}
/**
 * Fires a property change to the registered listeners.
 * @param propertyName java.lang.String
 * @param oldValue java.lang.Object
 * @param newValue java.lang.Object
 */
public void firePropertyChange(java.lang.String propertyName, java.lang.Object oldValue, java.lang.Object newValue) 
{
  getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
}
/**
 * @return java.util.Vector
 */
protected Vector getAvailableList() 
{
  return fieldAvailableList;
}
/**
 * Returns the value at the specified index.
 * @param index int
 */
public Object getElementAt(int index) 
{
  // Vector.elementAt throws ArrayIndexOutOfBoundsException for an index outside 0 to size-1.
  return getAvailableList().elementAt(index);
}
/**
 * @return tek.dso.meas.AbstractMeasurement
 */
public AbstractMeasurement getMeasurement() 
{
  return fieldMeasurement;
}
/**
 * Returns the property change support, creating it on first use.
 * @return PropertyChangeSupport
 */
protected PropertyChangeSupport getPropertyChange() 
{
  // Created on first use, so the field is read through this method and never directly.
  if (propertyChange == null) {
    propertyChange = new java.beans.PropertyChangeSupport(this);
  };
  return propertyChange;
}
/**
 * Returns the selected item or null if there is not one.
 * @return java.lang.Object
 */
public Object getSelectedItem() {

  // The selection is whatever name the measurement reports, not a stored item. A name whose class
  // fails to load leaves the previous name selected.
  return getMeasurement().getAlgorithmName();
}
/**
 * Returns the length of the list.
 * @return int
 */
public int getSize() {

  return getAvailableList().size();
}
/**
 * List data listeners are not supported.
 * @param newListener javax.swing.event.ListDataListener
 */
public void removeListDataListener(ListDataListener newListener) {
}
/**
 * Removes a listener for all property changes.
 * @param listener java.beans.PropertyChangeListener
 */
public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
  getPropertyChange().removePropertyChangeListener(listener);
}
/**
 * Sets the measurement and fills the list with its available algorithms.
 * @param newMeasurement tek.dso.meas.AbstractMeasurement
 */
public void setMeasurement(AbstractMeasurement newMeasurement) {

    
  AbstractMeasurement oldMeasurement;
  Enumeration availEnum;
    
  oldMeasurement = fieldMeasurement;
  fieldMeasurement = newMeasurement;

  // The list follows the enumeration order of the keys.
  availEnum = getMeasurement().getAvailableAlgorithms().keys();

  //remove all elements in list
  getAvailableList().removeAllElements();

  while (availEnum.hasMoreElements()) {
    getAvailableList().addElement(availEnum.nextElement());
  }
}
/**
  Sets the selected item in the combo box.
  @param anItem the item to be selected.
  */
  public void setSelectedItem(Object anItem) {
    // The item must be a String or the cast throws. A name that is not registered leaves the
    // algorithm unchanged.
    getMeasurement().selectAlgorithmNamed((String)anItem);
}
}
