package tek.util;

import java.util.Vector;

/**
 * A source of results that also tells where in the record each result was taken.
 */
public interface ResultPositionProvider {

	/**
	 * Returns the positions of the latest results, in the order of getResults().
	 */
	public Vector getResultsPosition();
}
