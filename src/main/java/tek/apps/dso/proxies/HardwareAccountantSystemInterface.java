package tek.apps.dso.proxies;

/**
 * This interface defines the accessor methods for the hardware accountant system
 */
public interface HardwareAccountantSystemInterface {

  public boolean isPermanent(int index);
}
