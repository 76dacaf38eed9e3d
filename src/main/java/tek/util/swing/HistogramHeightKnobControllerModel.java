package tek.util.swing;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.dso.meas.utilities.HistogramExporter;
import tek.swing.support.KnobControllerModel;

/**
 * The HistogramHeightKnobControllerModel adjusts the maximum height of the exported histogram.
 */

public class HistogramHeightKnobControllerModel extends KnobControllerModel implements PropertyChangeListener {
    // The model object which owns max height
    private HistogramExporter modelObject;

    /**
     * HistogramHeightKnobControllerModel constructor comment.
     */
    public HistogramHeightKnobControllerModel() {
        super();
    }

    /**
     * HistogramHeightKnobControllerModel constructor comment.
     */
    public HistogramHeightKnobControllerModel(HistogramExporter modelObject) {
        super();
        setModelObject(modelObject);    
    }

/**
 * @return tek.dso.meas.utilities.HistogramExporter
 */
private HistogramExporter getModelObject()
{
	return modelObject;
}

/**
 * initialize method comment.
 */
protected void initialize() {
}

/**
 * Follows changes of the maximum height.
 * @param event java.beans.PropertyChangeEvent
 */
public void propertyChange(java.beans.PropertyChangeEvent event)
{
	if (event.getPropertyName().equals("maxHeight")) {
        // The new value must be a Double; any other type fails this cast.
        setValue(((Double)event.getNewValue()).doubleValue());
    }
} 

/**
 * @param newModelObject tek.dso.meas.utilities.HistogramExporter
 */
private void setModelObject(HistogramExporter newModelObject) 
{
	if (modelObject != null) 	{
    	modelObject.removePropertyChangeListener(this);
		}

	// newModelObject must be non-null because it is dereferenced just below.
	modelObject = newModelObject;
	// The range is fixed at 0 to 10 divs in 0.1 steps, which gives 100 steps across the range.
	setResolution(0.1);
	setMinimumValue(0);
	setMaximumValue(10);
	setUnits("divs");
	setValue(modelObject.getScalingStrategy().getMaxHeight());
	
	modelObject.addPropertyChangeListener(this);
} 

/**
 * @param newValue double
 */
protected void updateModelValue(double newValue)
{
	// Writes only when the height differs from the current maximum.
	if (getModelObject().getScalingStrategy().getMaxHeight() != newValue)
    	getModelObject().getScalingStrategy().setMaxHeight(newValue);
}
}
