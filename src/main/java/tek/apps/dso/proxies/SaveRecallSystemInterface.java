package tek.apps.dso.proxies;

/**
 * This interface defines the methods that save and recall the instrument's setup
 */
public interface SaveRecallSystemInterface {

  public void saveSetup(String fileName);
  public void recallSetup(String fileName);
}
