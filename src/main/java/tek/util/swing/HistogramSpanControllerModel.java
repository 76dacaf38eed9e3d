package tek.util.swing;

import java.beans.PropertyChangeEvent;

/** The center and span controllers have the same implementation
 * except the span version has it's own range.  This is implemented
 * by isolating the range sensitive implementation in this
 * intervening class.
 */

public class HistogramSpanControllerModel extends HistogramCenterControllerModel {
    /**
     * These overrides read the model directly, so a model must be attached. The inherited
     * setModelObject then synchronises the span rather than the center.
     */
    public double getMaximumValue() {
        return getModelObject().getCenterSpanSelector().getMaxSpanValueFor(getModelObject());
    }

    public double getMinimumValue() {
        return getModelObject().getCenterSpanSelector().getMinSpanValueFor(getModelObject());

    }

    public double getValue() {
        return getModelObject().getBaseSpan();
    }

    public void propertyChange(PropertyChangeEvent evt) {
        String propertyName = evt.getPropertyName();
        // This listens for "histogramSpan" where the center model listens for "histogramCenter".
        // Autoscale refreshes both.
        if (propertyName.equals("histogramAutoScale") || propertyName.equals("histogramSpan")) {
            basicSetValue(getValue());
            firePropertyChange("value", null, new Double(getValue()));
        }
    }
}
