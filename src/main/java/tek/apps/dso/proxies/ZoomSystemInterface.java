package tek.apps.dso.proxies;

/**
 * This interface defines the accessor methods for the zoom system
 */
public interface ZoomSystemInterface {

  public String getHorizontalLock();
  public String getState();
  public void setHorizontalPosition(double position);
  public void setHorizontalScale(double scale);
  public void setState(String state);
  public void setVerticalScale(double scale);
}
