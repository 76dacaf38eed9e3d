package tek.api.tds.waveform;

/** Signals that a waveform could not be imported from its source. */

public class WaveformImportException extends WaveformIOException {

public WaveformImportException(String message) {
	super(message);
}
}
