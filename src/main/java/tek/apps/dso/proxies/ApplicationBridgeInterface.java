package tek.apps.dso.proxies;

import java.beans.PropertyChangeListener;

/**
 * This interface defines the accessor methods for the bridge between an external application and
 * the instrument's own user interface
 */
public interface ApplicationBridgeInterface {

  public void addPropertyChangeListener(PropertyChangeListener listener);
  public void removePropertyChangeListener(PropertyChangeListener listener);
  /**
   * Passes an event of the instrument's user interface ("AppButtonPressed", "ScopeWindowMinimized",
   * "ScopeWindowRestored") on to the listeners.
   */
  public void forwardScopeUIEvent(String event);
  /**
   * The knob changed at the instrument: its owner is sent the new "knobValue".
   */
  public void knobChangeEventReceived();
  public void resetAllVariables();
  public String getScopeAppWindow();
  public void setExtAppState(boolean state);
  public void setKnobOwner(GPKnobOwner owner);
  public void setKnobActive(boolean active);
  public void setKnobLabel(String label);
  public void setKnobMaxValue(double value);
  public void setKnobMinValue(double value);
  public void setKnobResolution(double value);
  public void setKnobUnits(String units);
  public void setKnobValue(double value);
}
