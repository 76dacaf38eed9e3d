package tek.util.swing;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.dso.meas.utilities.AutoscalingHistogram;
import tek.swing.support.KnobControllerModel;

/**
 * This class is used as a model for knobs used to adjust "histogram center"
 * values.  The model synchronizes itself with the model object.
 *
 */

public class HistogramCenterControllerModel extends KnobControllerModel
implements PropertyChangeListener {
    /**
     * This may be null. The getters then report 0, or "" for units, instead of reading the
     * histogram.
     */
    private AutoscalingHistogram model;
/**
 * Returns the largest center value allowed, or 0 without a model object.
 */
public double getMaximumValue() {
	return (getModelObject() != null)
		? getModelObject().getCenterSpanSelector().getMaxCenterValueFor(getModelObject())
		: 0;
}
/**
 * Returns the smallest center value allowed, or 0 without a model object.
 */
public double getMinimumValue() {
	return (getModelObject() != null)
		? getModelObject().getCenterSpanSelector().getMinCenterValueFor(getModelObject())
		: 0;
}

    /**
     * @return tek.dso.meas.utilities.AutoscalingHistogram
     */
    public AutoscalingHistogram getModelObject() {
        return model;
    }

/**
 * Returns the knob resolution for the current units.
 */
public double getResolution() {
	// With no model, units are "" and resolution falls back to 0.1. For example, "s" gives 5e-12
	// and "Hz" gives 1.
	String units = getUnits();
	if (units.equals("s"))
		return 5e-12;
	else if (units.equals("Hz"))
		return 1;
	else
		return 0.1;
}
public String getUnits() {
	return (getModelObject() != null) ? getModelObject().getValueUnits() : "";
}
public double getValue() {
	  return (getModelObject() != null) ? getModelObject().getBaseCenter() : 0;

}
/**
 * Refreshes the value when the histogram center or autoscale changes.
 * @param evt java.beans.PropertyChangeEvent
 */
public void propertyChange(java.beans.PropertyChangeEvent evt)
{
	String propertyName = evt.getPropertyName();
	// The value is stored and then "value" is fired with a null old value, so listeners are
	// notified even when the number is unchanged.
	if (propertyName.equals("histogramAutoScale") || propertyName.equals("histogramCenter")) {
		basicSetValue(getValue());
		firePropertyChange("value", null, new Double(getValue()));
	}
} 

/**
 * @param newModelObject tek.dso.meas.utilities.AutoscalingHistogram
 */
public void setModelObject(AutoscalingHistogram newModelObject) 
{
	// Detaching first stops the previous histogram from driving this knob.
	if (null != model) {
    	model.removePropertyChangeListener(this);
		}

	model = newModelObject;
	
	if (null != model) {
    	model.addPropertyChangeListener(this);
		// The knob is synchronised only when a model is attached; setting null keeps the last
		// value.
		basicSetValue(getValue());
		firePropertyChange("value", null, new Double(getValue()));
		}
}
}
