package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.api.tds.waveform.ScopeWaveformExporter;
import tek.api.tds.waveform.ScopeWaveformImporter;
import tek.api.tds.waveform.WaveformExportException;
import tek.api.tds.waveform.WaveformImportException;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.SourceInvalidException;
import tek.apps.dso.proxies.WaveformAccessInterface;

/**
 * TDS implementation of the WaveformAccessInterface.
 */
public class WaveformAccessProxy
	extends AbstractGpibProxy
	implements WaveformAccessInterface {

    public WaveformAccessProxy( GpibDevice device ) {

	setDevice(device);
    }

  public void exportWaveformFor ( ScopeWaveformExporter exporter ) throws WaveformExportException {

    throw new WaveformExportException("TODO issue 4");

  } // exportWaveformFor()

  public void importWaveformFor ( ScopeWaveformImporter importer ) throws WaveformImportException {

    importWaveformFor(importer, getDevice().getTimeout());

  } // importWaveformFor()

  public void importWaveformFor ( ScopeWaveformImporter importer, int timeout ) throws WaveformImportException {

    throw new WaveformImportException("TODO issue 4");

  } // importWaveformFor()

  /**
   * Hides a source from the display.
   */
  public void turnOffSource ( String source ) {

    getDevice().send("SELECT:" + source + " OFF");

  } // turnOffSource()

  /**
   * Shows a source on the display.
   *
   * @exception SourceInvalidException if the instrument has no such source.
   */
  public void turnOnSource ( String source ) throws SourceInvalidException {

    if (!ScopeProxyRegistry.getRegistry().getVerticalSystemProxy().isSourceAvailable(source)) {
      throw new SourceInvalidException(source);
    }
    getDevice().send("SELECT:" + source + " ON");

  } // turnOnSource()
}
