package tek.tds.proxies;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Hashtable;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.CursorSystemInterface;
import tek.apps.dso.proxies.WatchdogDispatcher;

/**
 * TDS implementation of the CursorSystemInterface. Its monitors ("cursor function", "selected vbar
 * position") are watchdogs: on every signal of the WatchdogDispatcher they read the value from the
 * instrument and report a change to the listeners.
 */
public class CursorSystemProxy
	extends AbstractGpibProxy
	implements CursorSystemInterface, Runnable {

    private PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);
    // monitored name -> Object[] { Integer count, last value }
    private Hashtable monitors = new Hashtable();

    public CursorSystemProxy( GpibDevice device ) {

	setDevice(device);
    }

  /**
   * Starts monitoring "cursor function" or "selected vbar position". Each add needs its remove.
   */
  public synchronized void addMonitorFor( String propertyName ) {

    Object[] monitor = (Object[]) monitors.get(propertyName);
    if (monitor == null) {
      monitors.put(propertyName, new Object[] { Integer.valueOf(1), valueFor(propertyName) });
    } else {
      monitor[0] = Integer.valueOf(((Integer) monitor[0]).intValue() + 1);
    }
    WatchdogDispatcher.getDispatcher().addWatchdog(this);

  } // addMonitorFor()

  public void addPropertyChangeListener( PropertyChangeListener listener ) {

    propertyChange.addPropertyChangeListener(listener);

  } // addPropertyChangeListener()

  /**
   * get Function.
   *
   * @return the cursor function, e.g. "OFF", "HBARS" or "VBARS".
   */
  public String getFunction () {

    return getDevice().getReplyForQuery("CURSOR:FUNCTION?");

  } // getFunction()

  /**
   * get SelectedVbarsPosition.
   *
   * @return the record index of the selected vertical bar.
   */
  public int getSelectedVbarsPosition () {

    int length = Integer.parseInt(getDevice().getReplyForQuery("HORIZONTAL:RECORDLENGTH?"));
    return (int) Math.round(getSelectedVbarsPositionAsPercent() * (length - 1) / 100.0);

  } // getSelectedVbarsPosition()

  /**
   * get SelectedVbarsPositionAsPercent.
   *
   * @return the selected vertical bar's position in percent of the record.
   */
  public double getSelectedVbarsPositionAsPercent () {

    String selected = getDevice().getReplyForQuery("CURSOR:VBARS:SELECT?");
    return selected.endsWith("2") ? getVbarsPosition2AsPercent() : getVbarsPosition1AsPercent();

  } // getSelectedVbarsPositionAsPercent()

  public double getVbarsPosition1AsPercent () {

    return toPercent(getDevice().getReplyForQuery("CURSOR:VBARS:POSITION1?"));

  } // getVbarsPosition1AsPercent()

  public double getVbarsPosition2AsPercent () {

    return toPercent(getDevice().getReplyForQuery("CURSOR:VBARS:POSITION2?"));

  } // getVbarsPosition2AsPercent()

  /**
   * Stops one monitoring of "cursor function" or "selected vbar position".
   */
  public synchronized void removeMonitorFor( String propertyName ) {

    Object[] monitor = (Object[]) monitors.get(propertyName);
    if (monitor != null) {
      int count = ((Integer) monitor[0]).intValue() - 1;
      if (count > 0) {
        monitor[0] = Integer.valueOf(count);
      } else {
        monitors.remove(propertyName);
      }
    }
    if (monitors.isEmpty()) {
      WatchdogDispatcher.getDispatcher().removeWatchdog(this);
    }

  } // removeMonitorFor()

  public void removePropertyChangeListener( PropertyChangeListener listener ) {

    propertyChange.removePropertyChangeListener(listener);

  } // removePropertyChangeListener()

  /**
   * The watchdog: reads each monitored value and reports the ones that changed.
   */
  public void run() {

    Object[] names;
    synchronized (this) {
      names = monitors.keySet().toArray();
    }
    for (int i = 0; i < names.length; i++) {
      Object[] monitor = (Object[]) monitors.get(names[i]);
      Object value = valueFor((String) names[i]);
      if (monitor != null && !value.equals(monitor[1])) {
        Object old = monitor[1];
        monitor[1] = value;
        propertyChange.firePropertyChange((String) names[i], old, value);
      }
    }

  } // run()

  public void setFunction ( String function ) {

    getDevice().send("CURSOR:FUNCTION " + function);

  } // setFunction()

  /**
   * Converts a vertical bar's time to percent of the record: the record spans ten divisions of the
   * horizontal scale, and the trigger lies at the horizontal position (in percent).
   */
  private double toPercent( String time ) {

    double scale = Double.parseDouble(getDevice().getReplyForQuery("HORIZONTAL:MAIN:SCALE?"));
    double position = Double.parseDouble(getDevice().getReplyForQuery("HORIZONTAL:POSITION?"));
    return Double.parseDouble(time) * 100.0 / (10.0 * scale) + position;

  } // toPercent()

  /**
   * Reads the value a monitor watches.
   */
  private Object valueFor( String propertyName ) {

    if (propertyName.equals("selected vbar position")) {
      return Double.valueOf(getSelectedVbarsPositionAsPercent());
    }
    return getFunction();

  } // valueFor()
}
