package tek.api.tds.waveform;

/** Signals that a waveform could not be exported to its destination. */

public class WaveformExportException extends WaveformIOException {

public WaveformExportException(String message) {
	super(message);
}
}
