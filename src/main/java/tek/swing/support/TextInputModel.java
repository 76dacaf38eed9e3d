/*
 * The value lives in one field, and listeners registered here hear of its changes through
 * PropertyChangeSupport.
 */
package tek.swing.support;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * The value behind a TekLabelledTextInput. Setting it fires "value".
 */
public class TextInputModel {
	private String value = "";
	private PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);

public TextInputModel() {
	super();
}
public void addPropertyChangeListener(PropertyChangeListener listener) {
	propertyChange.addPropertyChangeListener(listener);
}
public String getValue() {
	return value;
}
public void removePropertyChangeListener(PropertyChangeListener listener) {
	propertyChange.removePropertyChangeListener(listener);
}
public void setValue(String newValue) {
	String oldValue = value;
	value = newValue;
	// PropertyChangeSupport sends no event when the old and new values are equal and not null, so
	// setting the same text twice notifies only once.
	propertyChange.firePropertyChange("value", oldValue, newValue);
}
}
