package tek.api.tds.waveform;

/** An exporter writes the data of a {@link tek.api.tds.waveform.Waveform} to a destination. It is the counterpart of {@link tek.api.tds.waveform.WaveformImporter}. */

public interface WaveformExporter {

/** Export the waveform data, throw a WaveformIOException if there is a problem */
public void exportWaveform() throws WaveformIOException;
}
