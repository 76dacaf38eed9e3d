package tek.apps.dso.proxies;

/**
 * This interface defines the accessor methods for the horizontal system
 */
public interface HorizontalSystemInterface {

  public double getAcqDuration();
  public int getAcqLength();
  public void setPosition(double position);
}
