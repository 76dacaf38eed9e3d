package tek.swing.support;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * A model for the knob controller interface
 */
public class KnobControllerModel
{

    /**
     * setValue keeps fieldValue within minimumValue and maximumValue after rounding. basicSetValue
     * stores its value without those checks.
     */
    private double maximumValue;
    private double minimumValue;
    private double resolution;
    private String units = "";
    protected double fieldValue = 0.0;
    /**
     * Transient and created on first use, so a deserialized model starts with no listeners.
     */
    protected transient PropertyChangeSupport propertyChange = null;


/**
 * Constructor.
 */
public KnobControllerModel()
{
	this.initialize();
}
/**
 * @param x java.beans.PropertyChangeListener
 */
public synchronized void addPropertyChangeListener(PropertyChangeListener x)
	{
		try
		{
		getPropertyChange().addPropertyChangeListener(x);
		}
		catch ( Exception exc )
		{
		exc.printStackTrace();

		}
	}
/**
 * @param propertyName java.lang.String
 * @param listener java.beans.PropertyChangeListener
 */
public synchronized void addPropertyChangeListener(String propertyName, 
		PropertyChangeListener listener )
	{
		try
		{
		this.getPropertyChange().addPropertyChangeListener( propertyName, listener );
		}
		catch ( Exception exc )
		{
		exc.printStackTrace();

		}
	}
/**
 * Updates the current value.
 * @param newValue double
 */
protected void basicSetValue(double newValue) {
	// Stores the value as given: no rounding, no clamping, no updateModelValue call and no event.
	this.fieldValue = newValue;
	
}
/**
 * @param evt java.beans.PropertyChangeEvent
 */
public  void firePropertyChange(PropertyChangeEvent evt)
{
getPropertyChange().firePropertyChange( evt );

}
public  void firePropertyChange(String propertyName, int oldIndex, int newIndex)
{
getPropertyChange().firePropertyChange( propertyName, oldIndex, newIndex );
}
public  void firePropertyChange(String propertyName, Object oldValue, Object newValue)
{
getPropertyChange().firePropertyChange( propertyName, oldValue, newValue );
}
public  void firePropertyChange(String propertyName, boolean oldValue, boolean newValue)
{
getPropertyChange().firePropertyChange( propertyName, oldValue, newValue );
}
/**
 * Clamps the value between the minimum and maximum values.
 */
private double forceInRange(double theValue)
{
	// The minimum is applied last, so it wins when the minimum exceeds the maximum. For example,
	// min 5, max 3 and value 4 give 3, then 5.
	double tempValue = theValue > getMaximumValue() ? getMaximumValue() : theValue;
	tempValue = tempValue < getMinimumValue() ? getMinimumValue() : tempValue;
	return tempValue;
}
/**
 * Gets the maximumValue property (double) value.
 * @return The maximumValue property value.
 * @see #setMaximumValue
 */
public double getMaximumValue()
{
	return this.maximumValue;
}
/**
 * Gets the minimumValue property (double) value.
 * @return The minimumValue property value.
 * @see #setMinimumValue
 */
public double getMinimumValue()
{
	return this.minimumValue;
}
/**
 * @return java.beans.PropertyChangeSupport
 */
protected PropertyChangeSupport getPropertyChange() {

	if ( propertyChange == null )
		propertyChange = new PropertyChangeSupport( this );

	return propertyChange;
}
/**
 * Gets the resolution property (double) value.
 * @return The resolution property value.
 * @see #setResolution
 */
public double getResolution()
{
	return this.resolution;
}
/**
 * Gets the units property (String) value.
 * @return The units property value.
 * @see #setUnits
 */
public String getUnits()
{
	return this.units;
}
/**
 * Gets the current value of the model.
 * @return double
 */
public double getValue() {

	return this.fieldValue;
}
/**
 * @return boolean
 * @param aName java.lang.String
 */
public synchronized boolean hasListeners( String aName ) 
	{
	return getPropertyChange().hasListeners( aName );
	}
protected void initialize()
{
	// Resolution must be set first, because the minimum and maximum setters round with it.
	this.setResolution(1e-15);
	this.setMinimumValue(-1e-15);
	this.setMaximumValue(1e-15);
	this.setUnits("?");
	this.setValue(0.0);
}
/**
 * @param x java.beans.PropertyChangeListener
 */
public synchronized void removePropertyChangeListener(PropertyChangeListener x)
	{
 		this.getPropertyChange().removePropertyChangeListener(x);
	}
/**
 * @param propertyName java.lang.String
 * @param listener java.beans.PropertyChangeListener
 */
public synchronized void removePropertyChangeListener(String propertyName, 
		PropertyChangeListener listener )
	{
 		this.getPropertyChange().removePropertyChangeListener(propertyName, listener );
	}
/**
 * Round the value to one based on the resolution field
 */
protected double roundToResolution( double value )
{
double answer = value;
double res = this.getResolution();

try
	{
	// Rounds half up to the nearest multiple of the resolution. For example, 0.37 with resolution
	// 0.1 gives floor(4.2) * 0.1, which is about 0.4. A zero resolution gives NaN, because x/0 is
	// infinite and infinity times 0 is NaN.
	answer = StrictMath.floor(answer/res + 0.5) * res;

	}
	catch ( NumberFormatException err )
	{
		System.out.println("KnobControllerModel.roundToResolution: Resolution = " + res + " :");
		err.printStackTrace();
	}
return answer;
}
/**
 * Sets the maximumValue property (double) value.
 * @param maximumValue The new value for the property.
 * @see #getMaximumValue
 */
public void setMaximumValue(double maximumValue)
{

// The input is compared before rounding. PropertyChangeSupport still sends no event when the
// rounded value equals the old one.
if ( 0 != Double.compare( this.maximumValue, maximumValue ))
	{
	double oldValue = this.maximumValue;
	this.maximumValue = this.roundToResolution(maximumValue);;

	this.firePropertyChange("maximumValue", 
		new Double(oldValue), 
		new Double(this.maximumValue));
	}

}
/**
 * Sets the minimumValue property (double) value.
 * @param minimumValue The new value for the property.
 * @see #getMinimumValue
 */
public void setMinimumValue(double minimumValue)
{

if ( 0 != Double.compare( this.minimumValue, minimumValue ))
	{
	double oldValue = this.minimumValue;
	this.minimumValue = this.roundToResolution(minimumValue);;

	this.firePropertyChange("minimumValue", 
		new Double(oldValue), 
		new Double(this.minimumValue));

	}

}
/**
 * Sets the resolution property (double) value.
 * @param resolution The new value for the property.
 * @see #getResolution
 */
public void setResolution(double resolution)
{
	// Fires no event and does not re-round the stored minimum, maximum or value.
	this.resolution = resolution;
}
/**
 * Sets the units property (String) value.
 * @param units The new value for the property.
 * @see #getUnits
 */
public void setUnits(String units)
{
String oldValue = this.units;
this.units = units;
this.firePropertyChange("units", oldValue, units);
}
/**
 * Sets the current value of the model.
 * @param newValue double
 */
public void setValue(double newValue)
	{
	double oldValue = this.fieldValue;
	// The value is rounded first, then clamped. For example, min 0, max 10, resolution 0.5 and
	// input 10.3 round to 10.5 and then clamp to 10.
	double validValue = this.forceInRange(this.roundToResolution(newValue));

    this.fieldValue = validValue;
	// The subclass hook runs before listeners get the "value" event.
	this.updateModelValue( validValue );
	this.firePropertyChange("value", 
		new Double(oldValue), 
		new Double(this.fieldValue));
	}
 /**
 * Subclasses override this method to use the new value.
 */
protected void updateModelValue( double value )
	{}
}
