package tek.util.swing;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.dso.meas.utilities.AutoscalingHistogram;
import tek.swing.support.KnobControllerModel;

/**
 * The HistogramCenterKnobControllerModel positions the center of the acquired histogram.
 */

public class HistogramCenterKnobControllerModel extends KnobControllerModel implements PropertyChangeListener {
    // The model object which owns the histogram center
    private AutoscalingHistogram modelObject;

    /**
     * HistogramCenterKnobControllerModel constructor comment.
     */
    public HistogramCenterKnobControllerModel() {
        super();
    }

    /**
     * HistogramCenterKnobControllerModel constructor comment.
     */
    public HistogramCenterKnobControllerModel(AutoscalingHistogram modelObject) {
        super();
        // Only this constructor attaches a model. getUnits and updateModelValue dereference it.
        setModelObject(modelObject);
    
    }

/**
 * @return tek.dso.meas.utilities.AutoscalingHistogram
 */
private AutoscalingHistogram getModelObject()
{
	return modelObject;
}

/**
 * Returns the knob resolution for the current units.
 * @return double
 */
public double getResolution()
{
	// "V" is matched ignoring case, the other units exactly. For example, "v" gives 0.001 and "S"
	// falls through to 0.1.
	String units = getUnits();
	if (units.equals("s"))
		return 5e-12;
	else if (units.equals("Hz"))
		return 1;
    else if (units.equalsIgnoreCase("V"))
        return .001;
	else
		return 0.1;
}

/**
 * @return java.lang.String
 */
public String getUnits()
{
	return getModelObject().getValueUnits();
}

/**
 * initialize method comment.
 */
protected void initialize() {
}

/**
 * Follows changes of the histogram center and autoscale.
 * @param event java.beans.PropertyChangeEvent
 */
public void propertyChange(java.beans.PropertyChangeEvent event)
{
	if (event.getPropertyName().equals("histogramCenter")) 
	{
        if (event.getNewValue() != null) {
            // The center arrives as a String and is parsed. A null new value leaves the knob
            // unchanged.
            String value = (String)event.getNewValue();
            setValue(new Double(value).doubleValue());
        }
        return;
    }
    if (event.getPropertyName().equals("histogramAutoScale")) 
	{
        // On autoscale, the center is re-read from the event source, which must be an
        // AutoscalingHistogram.
        setValue(((AutoscalingHistogram)event.getSource()).getBaseCenter());
        return;
    }
} 

/**
 * @param newModelObject tek.dso.meas.utilities.AutoscalingHistogram
 */
private void setModelObject(AutoscalingHistogram newModelObject) 
{
	if (modelObject != null) 	{
    	modelObject.removePropertyChangeListener(this);
		}

	// newModelObject must be non-null because it is dereferenced immediately. The range and units
	// are read only here and are not refreshed on later events.
	modelObject = newModelObject;
	setMinimumValue(modelObject.getCenterSpanSelector().getMinCenterValueFor(getModelObject()));
	setMaximumValue(modelObject.getCenterSpanSelector().getMaxCenterValueFor(getModelObject()));
	setUnits(modelObject.getValueUnits());
	setValue(modelObject.getBaseCenter());
	
	modelObject.addPropertyChangeListener(this);
} 

/**
 * @param newValue double
 */
protected void updateModelValue(double newValue)
{
	// Writes only when the value differs, so setting the center the model already holds does not
	// call setBaseCenter.
	if (getModelObject().getBaseCenter() != newValue)
		getModelObject().setBaseCenter(newValue);
}
}
