package tek.tds.proxies;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.ApplicationBridgeInterface;
import tek.apps.dso.proxies.GPKnobOwner;

/**
 * TDS implementation of the ApplicationBridgeInterface: the bridge between an external
 * application and the instrument's own user interface. It passes the instrument's user interface
 * events on to its listeners, and sends the knob and external-application settings to the
 * instrument.
 */
public class ApplicationBridgeProxy
	extends AbstractGpibProxy
	implements ApplicationBridgeInterface {

    private PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);
    private GPKnobOwner knobOwner = null;

    public ApplicationBridgeProxy( GpibDevice device ) {

	setDevice(device);
    }

  public void addPropertyChangeListener( PropertyChangeListener listener ) {

    propertyChange.addPropertyChangeListener(listener);

  } // addPropertyChangeListener()

  /**
   * Passes an event of the instrument's user interface on to the listeners, as a property change
   * named by the event.
   *
   * @param event "AppButtonPressed", "ScopeWindowMinimized" or "ScopeWindowRestored".
   */
  public void forwardScopeUIEvent( String event ) {

    propertyChange.firePropertyChange(event, null, event);

  } // forwardScopeUIEvent()

  /**
   * get ScopeAppWindow.
   *
   * @return the state of the instrument's own window, e.g. "MINIMIZED".
   */
  public String getScopeAppWindow () {

    return getDevice().getReplyForQuery("APPLICATION:SCOPEAPP:WINDOW?");

  } // getScopeAppWindow()

  /**
   * The knob was turned at the instrument: its value is read and sent to the listeners, the knob
   * owner among them, as "knobValue".
   */
  public void knobChangeEventReceived () {

    Double value = Double.valueOf(getDevice().getReplyForQuery("APPLICATION:KNOB:VALUE?"));
    propertyChange.firePropertyChange("knobValue", null, value);

  } // knobChangeEventReceived()

  public void removePropertyChangeListener( PropertyChangeListener listener ) {

    propertyChange.removePropertyChangeListener(listener);

  } // removePropertyChangeListener()

  /**
   * Resets every variable the application has at the instrument.
   */
  public void resetAllVariables () {

    getDevice().send("VARIABLE:RESET");

  } // resetAllVariables()

  /**
   * set ExtAppState: tells the instrument whether the external application runs.
   */
  public void setExtAppState ( boolean state ) {

    getDevice().send("APPLICATION:EXTAPP:STATE " + (state ? "ON" : "OFF"));

  } // setExtAppState()

  public void setKnobActive ( boolean active ) {

    getDevice().send("APPLICATION:KNOB:ACTIVE " + (active ? "ON" : "OFF"));

  } // setKnobActive()

  public void setKnobLabel ( String label ) {

    getDevice().send("APPLICATION:KNOB:LABEL \"" + label + "\"");

  } // setKnobLabel()

  public void setKnobMaxValue ( double value ) {

    getDevice().send("APPLICATION:KNOB:MAXVALUE " + value);

  } // setKnobMaxValue()

  public void setKnobMinValue ( double value ) {

    getDevice().send("APPLICATION:KNOB:MINVALUE " + value);

  } // setKnobMinValue()

  /**
   * set KnobOwner: the owner is sent the "knobValue" events from now on, in place of the one
   * before it.
   */
  public void setKnobOwner ( GPKnobOwner owner ) {

    if (knobOwner != null) {
      propertyChange.removePropertyChangeListener(knobOwner);
    }
    knobOwner = owner;
    propertyChange.addPropertyChangeListener(owner);

  } // setKnobOwner()

  public void setKnobResolution ( double value ) {

    getDevice().send("APPLICATION:KNOB:RESOLUTION " + value);

  } // setKnobResolution()

  public void setKnobUnits ( String units ) {

    getDevice().send("APPLICATION:KNOB:UNITS \"" + units + "\"");

  } // setKnobUnits()

  public void setKnobValue ( double value ) {

    getDevice().send("APPLICATION:KNOB:VALUE " + value);

  } // setKnobValue()
}
