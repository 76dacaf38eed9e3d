package tek.apps.dso.proxies;

import java.beans.PropertyChangeListener;

/**
 * This interface defines the accessor methods for the cursor system. Monitors report changes of
 * the "cursor function" and the "selected vbar position" to the listeners.
 */
public interface CursorSystemInterface {

  public void addMonitorFor(String propertyName);
  public void removeMonitorFor(String propertyName);
  public void addPropertyChangeListener(PropertyChangeListener listener);
  public void removePropertyChangeListener(PropertyChangeListener listener);
  public String getFunction();
  public void setFunction(String function);
  /**
   * Positions as a record index, or as a percent (0 to 100) of the record.
   */
  public int getSelectedVbarsPosition();
  public double getSelectedVbarsPositionAsPercent();
  public double getVbarsPosition1AsPercent();
  public double getVbarsPosition2AsPercent();
}
