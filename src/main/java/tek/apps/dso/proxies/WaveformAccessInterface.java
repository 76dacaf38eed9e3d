package tek.apps.dso.proxies;

import tek.api.tds.waveform.ScopeWaveformExporter;
import tek.api.tds.waveform.ScopeWaveformImporter;
import tek.api.tds.waveform.WaveformExportException;
import tek.api.tds.waveform.WaveformImportException;

/**
 * This interface defines the methods that move waveforms between the application and the
 * instrument's sources
 */
public interface WaveformAccessInterface {

  public void importWaveformFor(ScopeWaveformImporter importer) throws WaveformImportException;
  public void importWaveformFor(ScopeWaveformImporter importer, int timeout) throws WaveformImportException;
  public void exportWaveformFor(ScopeWaveformExporter exporter) throws WaveformExportException;
  public void turnOnSource(String source) throws SourceInvalidException;
  public void turnOffSource(String source);
}
