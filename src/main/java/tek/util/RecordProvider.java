package tek.util;

import java.util.Vector;

/**
 * A ResultProvider whose results come in records: each record is the values of one result.
 */
public interface RecordProvider extends ResultProvider {

	/**
	 * Returns the records; each is a Vector of the record's values.
	 */
	public Vector getResultRecords();
}
