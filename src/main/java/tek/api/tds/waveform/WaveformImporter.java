package tek.api.tds.waveform;

/** An importer fills a {@link tek.api.tds.waveform.Waveform} with the data of a source, or of the part of it between a start and a stop percent. */

public interface WaveformImporter {

/** Import the waveform data, throw a WaveformIOException if there is a problem */
public void importWaveform() throws WaveformIOException;

public void setSourceName(String sourceName);

public void setStartPercent(double percent);

public void setStopPercent(double percent);
}
