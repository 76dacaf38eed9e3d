/*
 * Exposes a single GPIB device as a bean with two bound properties: setting the command talks to
 * the device, and the outcome becomes the response property. Listeners learn a command has
 * finished only through the "response" change event. The device is built lazily with fixed
 * constructor arguments unless one is supplied first through setDevice.
 */
package tek.gpib.debug;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import tek.api.gpib.GpibDevice;
import tek.api.gpib.InstGpibBus;

public class DeviceAdapter {
	protected transient PropertyChangeSupport propertyChange;
	private String fieldResponse = new String();
	private String fieldCommand = new String();
	private GpibDevice device = null;

public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
	getPropertyChange().addPropertyChangeListener(listener);
}
/**
 * Support for reporting bound property changes
 */
public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
	getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
}
public String getCommand() {
	return fieldCommand;
}
protected GpibDevice getDevice() {
    // Created only when nothing was injected, so setDevice must run before the first command for
    // the supplied device to be used.
    if(device == null) {
        InstGpibBus gpib = new InstGpibBus(0);
        device = new GpibDevice(gpib,1);
    }
	return device;
}
protected PropertyChangeSupport getPropertyChange() {
	if (propertyChange == null) {
		propertyChange = new PropertyChangeSupport(this);
	};
	return propertyChange;
}
public String getResponse() {
	return fieldResponse;
}
public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
	getPropertyChange().removePropertyChangeListener(listener);
}
public void setCommand(String newValue) {
	fieldCommand = newValue;
    // Commands containing '?' are queries and expect a reply
    if (-1 == fieldCommand.indexOf("?")) {
        getDevice().send(fieldCommand);
        setResponse("");
    } else {
        String response=getDevice().getReplyForQuery(fieldCommand);
        setResponse(response+"\n");
    }
}
public void setDevice(GpibDevice newDevice) {
    device = newDevice;
}
public void setResponse(String newValue) {
	fieldResponse = newValue;
	// Because the old value is null, PropertyChangeSupport fires every time, even when the same
	// response or the empty string repeats.
	firePropertyChange ("response", null, newValue);
}
}
