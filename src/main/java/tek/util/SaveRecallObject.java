package tek.util;

import java.io.BufferedReader;
import java.io.DataOutputStream;

/**
 * An object whose settings are saved to and recalled from the application's settings file, as a
 * section of its own.
 */
public interface SaveRecallObject {

	/**
	 * Returns the object's section with its default settings.
	 */
	public String defaultSettingString();

	/**
	 * Reads the object's section, if it is the next one, and takes its settings.
	 */
	public void recallFromReader(BufferedReader reader);

	/**
	 * Writes the object's section with its current settings.
	 */
	public void saveToStream(DataOutputStream stream);
}
