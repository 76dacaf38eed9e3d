package tek.apps.dso;

/**
 * An application that runs on the instrument. The event dispatcher ends it through this interface
 * when the instrument asks the application to exit.
 */
public interface DsoApplication {

	/**
	 * Ends the application.
	 */
	public void terminateApplication();
}
