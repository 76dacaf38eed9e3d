/*
 * Keeps a list of listeners for one source object and sends each of them a PropertyChangeEvent on
 * every change. The property name given on add or remove is ignored, so every listener receives
 * every property. firePropertyChange copies the list under the lock and calls the listeners
 * outside it. Serialization writes the serializable listeners followed by a null marker, and
 * readObject re-adds them until it reaches that marker.
 */
package tek.util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

public class TDSPropertyChangeSupport implements Serializable {
	
	/**
	 * Created lazily on the first add; null means no listener was ever added. It is transient, so
	 * writeObject and readObject carry it.
	 */
	private transient Vector listeners;
	private Object source;
	// The version of the serialized format of the PropertyChangeSupport
	private int propertyChangeSupportSerializedDataVersion = 1;
	
	public TDSPropertyChangeSupport(Object sourceBean) {
		this.source = sourceBean;
	}
	
	public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
		if (listeners == null) {
			listeners = new Vector();
		}
		// Vector.contains compares with equals, so an equal listener counts as a duplicate: it is
		// reported with a stack trace and not added.
		if (listeners.contains(listener)) {
			System.err.println(getClass().getName() + 
				".addPropertyChangeListener(PropertyChangeListener): Attempted to add listener multiple times... action ignored \n" );
			new Exception().printStackTrace();
		} else {
			listeners.addElement(listener);
		}
	}
	/**
	 * propertyName is unused; the listener is registered for all properties.
	 */
	public synchronized void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		if (listeners == null) {
			listeners = new Vector();
		}
		if (listeners.contains(listener)) {
			System.err.println(getClass().getName() + 
				".addPropertyChangeListener(String, PropertyChangeListener): Attempted to add listener multiple times... action ignored \n" );
			new Exception().printStackTrace();
		} else {
			listeners.addElement(listener);
		}
	}
	
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		// The event is skipped only when oldValue is non-null and equal to newValue; an old value
		// of null always fires, even for (null, null).
		if (oldValue != null && oldValue.equals(newValue)) {
			return;
		}
		Vector targets;
		synchronized (this) {
			if (listeners == null) {
				return;
			}
			// Copying under the lock lets listeners add or remove listeners during delivery
			// without disturbing this loop.
			targets = (Vector)listeners.clone();
		}
		
		PropertyChangeEvent evt = new PropertyChangeEvent(source, propertyName, oldValue, newValue);
		
		for (int i = 0; i < targets.size(); i++) {
			PropertyChangeListener target = (PropertyChangeListener)targets.elementAt(i);
			target.propertyChange(evt);
		}
	}
	
	private void readObject(ObjectInputStream s) throws ClassNotFoundException, IOException {
		
		// We have to read the default fields first.
		s.defaultReadObject();
		
		Object listenerOrNull;
		
		// Going through addPropertyChangeListener recreates the lazy list and drops any
		// duplicates.
		while (null != (listenerOrNull = s.readObject())) {
			addPropertyChangeListener((PropertyChangeListener)listenerOrNull);
		}
	}
	
	public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
		if (listeners == null) {
			return;
		}
		listeners.removeElement(listener);
	}
	
	/**
	 * The name is ignored, so this removes the listener no matter which add overload registered
	 * it.
	 */
	public synchronized void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		if (listeners == null) {
			return;
		}
		listeners.removeElement(listener);
	}
	/**
	 * Serialize only serializable listeners.
	 */
	private void writeObject(ObjectOutputStream s) throws IOException {
		// We have to write the serializable fields first...
		s.defaultWriteObject();
		
		// The clone lets the stream be written without holding the monitor; listeners that are not
		// Serializable are silently left out.
		Vector targets = null;
		synchronized(this) {
			if (listeners != null) {
				targets = (Vector)listeners.clone();
			}
		}
		if (targets != null) {
			for (int i = 0; i < targets.size(); i++) {
				PropertyChangeListener target = (PropertyChangeListener)targets.elementAt(i);
				if (target instanceof Serializable) {
					s.writeObject(target);
				}
			}
		}        
		// Indicate the end of the list:
		s.writeObject(null);
	}
	
}
