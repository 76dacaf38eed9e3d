package tek.api.tds.waveform;

/** Signals that a waveform could not be moved to or from its source or destination. */

public class WaveformIOException extends Exception {

public WaveformIOException(String message) {
	super(message);
}
}
