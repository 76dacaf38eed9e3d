package tek.apps.dso.proxies;

/**
 * This interface defines the accessor methods for the instrument system
 */
public interface ScopeSystemInterface {

  /**
   * Rings the instrument's bell, as when a remote value is refused.
   */
  public void setBell();
  public void setVerbose(boolean verbose);
}
