/*
 * Ties a knob controller to the base span of an AutoscalingHistogram, in both directions.
 * setModelObject copies the span range, units and current span from the histogram into the knob
 * and registers this object as the histogram's property listener. From then on, propertyChange
 * carries histogram changes into the knob value, and updateModelValue writes knob changes back to
 * the histogram. setModelObject must run before getUnits or getResolution, because both read the
 * histogram; the no-arg constructor does not call it.
 */
package tek.util.swing;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.dso.meas.utilities.AutoscalingHistogram;
import tek.swing.support.KnobControllerModel;

public class HistogramSpanKnobControllerModel extends KnobControllerModel
    implements PropertyChangeListener {


  /*---------------------------------------------------------------------------
  | Members
  +--------------------------------------------------------------------------*/
  private AutoscalingHistogram modelObject;


  /*---------------------------------------------------------------------------
  | Constructors
  +--------------------------------------------------------------------------*/
  public
  HistogramSpanKnobControllerModel() {
    super();
  }


  /**
   * Routes through setModelObject, so the knob starts with the histogram's range, units and span,
   * and already listens to it.
   */
  public
  HistogramSpanKnobControllerModel(AutoscalingHistogram histogram) {
    setModelObject(histogram);
  }


  public AutoscalingHistogram
  getModelObject() {
    return modelObject;
  }


  /**
   * Chooses the knob step from the unit string. "s" and "Hz" must match exactly, while "V" ignores
   * case, so "v" also gives 0.001. Any other string gets 0.1, so "mV" would step by 0.1.
   */
  public double
  getResolution() {
    String  units = getUnits();

    if (units.equals("s")) return(  5.0E-12);   // sec
    if (units.equals("Hz")) return( 1.00000);
    if (units.equalsIgnoreCase("V")) return(0.001);

    return(0.1);
  }


  public String
  getUnits() {
    return(getModelObject().getValueUnits());
  }


  protected void
  initialize() {
  }


  public void
  propertyChange(PropertyChangeEvent evt) {
    // The span arrives as a String and is parsed with new Double, so a non-numeric string throws
    // NumberFormatException. A null new value is ignored, and the return skips the autoscale
    // check.
    if (evt.getPropertyName().equals("histogramSpan")) {
      if (evt.getNewValue() != null) {
        String  valueString = (String)evt.getNewValue();
        setValue(new Double(valueString));
      }
      return;
    }
    // On an autoscale change no new value is read from the event; the base span is read again from
    // the histogram that fired it.
    if (evt.getPropertyName().equals("histogramAutoScale")) {
      setValue(((AutoscalingHistogram)evt.getSource()).getBaseSpan());
    }
  }


  public void
  setModelObject(AutoscalingHistogram modelObject) {
    // Detaches from the previous histogram so that it no longer moves this knob. A null argument
    // then throws NullPointerException on the first range lookup.
    if (this.modelObject != null) {
      this.modelObject.removePropertyChangeListener(this);
    }
    this.modelObject = modelObject;
    // The span limits come from the histogram's center-span selector, which is asked about this
    // same histogram.
    setMinimumValue(this.modelObject.getCenterSpanSelector().getMinSpanValueFor(getModelObject()));
    setMaximumValue(this.modelObject.getCenterSpanSelector().getMaxSpanValueFor(getModelObject()));
    setUnits(modelObject.getValueUnits());
    setValue(this.modelObject.getBaseSpan());
    // Listening begins only after the range, units and value have been copied.
    this.modelObject.addPropertyChangeListener(this);
  }


  protected void
  updateModelValue(double value) {
    // Writes only when the span differs, so setting the same value again leaves the histogram
    // untouched.
    if (getModelObject().getBaseSpan() != value) {
      getModelObject().setBaseSpan(value);
    }
  }

}
