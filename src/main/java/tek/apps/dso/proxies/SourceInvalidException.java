package tek.apps.dso.proxies;

/**
 * Thrown when a source name (a channel, reference or math waveform) names no source of the
 * instrument.
 */
public class SourceInvalidException extends Exception {

/**
 * SourceInvalidException constructor
 * @param sourceName the source that is not valid
 */
public SourceInvalidException(String sourceName) {
	super("Invalid source: " + sourceName);
}
}
