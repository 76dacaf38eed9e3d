package tek.apps.dso.proxies;

import tek.apps.dso.DsoApplication;
import tek.util.Programmable;

/**
 * This interface defines the methods of the instrument's event dispatcher, which runs as its own
 * thread and hands the instrument's events on.
 */
public interface EventDispatcherInterface extends Runnable {

  public void addProgrammable(Programmable programmable);
  public void removeProgrammable(Programmable programmable);
  public boolean isError();
  public int readError();
  public DsoApplication getApplication();
  public void setApplication(DsoApplication application);
  /**
   * While the initial state is set, events are read but not dispatched.
   */
  public void setInitialState(boolean initialState);
  public void startDispatching();
}
