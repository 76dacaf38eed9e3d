package tek.dso.meas.swing;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import tek.dso.meas.AbstractMeasurement;

/**
 * This is a default handler for scrollbar or slider changes for the hysteresis.
 * Users can replace the handler.
 */
public class HysteresisSliderListener 
 implements ChangeListener
{
  /**
   * Receives 0.1 times the slider value once dragging stops, so 25 sets a hysteresis of 2.5. With
   * no measurement set, the first settled change throws NullPointerException.
   */
  private AbstractMeasurement fieldMeasurement;
/**
 * HysteresisSliderListener constructor.
 */
public HysteresisSliderListener() {
  // Leaves the measurement unset; call setMeasurement before the slider can be released.
  super();
}
/**
 * @param measurement the measurement whose hysteresis is set
 */
public HysteresisSliderListener(AbstractMeasurement measurement) {
  super();
  setMeasurement(measurement);
}
/**
 * @return tek.dso.meas.AbstractMeasurement
 */
protected AbstractMeasurement getMeasurement() {
  return fieldMeasurement;
}
/**
 * @param newMeasurement tek.dso.meas.AbstractMeasurement
 */
public void setMeasurement(AbstractMeasurement newMeasurement) {
  fieldMeasurement = newMeasurement;
}
/**
  * When the slider's value changes, get its value and place
  * the value in the hysteresis field.
  */
  public void stateChanged(ChangeEvent e) {

    //If slider is no longer moving
    if(!((JSlider)e.getSource()).getValueIsAdjusting()) {

      // Get new slider value, scaled to hysteresis
      double newHysteresis = 0.1 *((JSlider)e.getSource()).getValue();

      // Update the measurement's hysteresis.
      getMeasurement().setHysteresis(newHysteresis);
    }
  }
}
