package tek.tds.proxies;

import java.io.ByteArrayOutputStream;

import tek.api.gpib.GpibDevice;
import tek.api.tds.waveform.ScopeWaveformExporter;
import tek.api.tds.waveform.ScopeWaveformImporter;
import tek.api.tds.waveform.Waveform;
import tek.api.tds.waveform.WaveformExportException;
import tek.api.tds.waveform.WaveformImportException;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.SourceInvalidException;
import tek.apps.dso.proxies.WaveformAccessInterface;

/**
 * TDS implementation of the WaveformAccessInterface. Records move as RIBINARY curves of 16-bit
 * samples (8-bit when imported into a ByteWaveform): value = YMULT * sample + YZERO (YOFF is 0 on
 * export), which a Waveform keeps as vertical scale YMULT and vertical offset YOFF * YMULT - YZERO.
 */
public class WaveformAccessProxy
	extends AbstractGpibProxy
	implements WaveformAccessInterface {

    private WfmpreSystemProxy wfmpre = null;

    public WaveformAccessProxy( GpibDevice device ) {

	setDevice(device);
    }

  /**
   * Writes the exporter's waveform, with its preamble, to the reference it names.
   *
   * @exception WaveformExportException if the destination is no reference of the instrument.
   */
  public void exportWaveformFor ( ScopeWaveformExporter exporter ) throws WaveformExportException {

    Waveform waveform = exporter.getWaveform();
    String destination = exporter.getDestinationName();
    if (!destination.toUpperCase().startsWith("REF") || !ScopeProxyRegistry.getRegistry().getVerticalSystemProxy().isSourceAvailable(destination)) {
      throw new WaveformExportException("Invalid destination: " + destination);
    }
    int length = waveform.getLength();
    ByteArrayOutputStream curve = new ByteArrayOutputStream();
    for (int i = 0; i < length; i++) {
      long sample = Math.round((waveform.getValueAt(i) + waveform.getVerticalOffset()) / waveform.getVerticalScale());
      sample = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sample));
      curve.write((int) (sample >> 8));
      curve.write((int) sample);
    }
    String count = String.valueOf(curve.size());
    synchronized (getDevice()) {
      getWfmpre().setDestination(destination);
      getWfmpre().setEncdg("RIBINARY");
      getWfmpre().setWidth(2);
      getDevice().send("WFMINPRE:NR_PT " + length);
      getDevice().send("WFMINPRE:XINCR " + waveform.getHorizontalScale());
      getDevice().send("WFMINPRE:XZERO " + waveform.getHorizontalOffset());
      getDevice().send("WFMINPRE:XUNIT \"" + waveform.getHorizontalUnits() + "\"");
      getDevice().send("WFMINPRE:YMULT " + waveform.getVerticalScale());
      getDevice().send("WFMINPRE:YOFF 0");
      getDevice().send("WFMINPRE:YZERO " + (-waveform.getVerticalOffset()));
      getDevice().send("WFMINPRE:YUNIT \"" + waveform.getVerticalUnits() + "\"");
      byte[] header = ("CURVE #" + count.length() + count).getBytes();
      byte[] message = new byte[header.length + curve.size()];
      System.arraycopy(header, 0, message, 0, header.length);
      System.arraycopy(curve.toByteArray(), 0, message, header.length, curve.size());
      getDevice().writeBytes(message, message.length);
    }

  } // exportWaveformFor()

  /**
   * Returns the proxy of the waveform preamble, created once on this device.
   */
  private WfmpreSystemProxy getWfmpre() {

    if (wfmpre == null) {
      wfmpre = new WfmpreSystemProxy(getDevice());
    }
    return wfmpre;

  } // getWfmpre()

  public void importWaveformFor ( ScopeWaveformImporter importer ) throws WaveformImportException {

    importWaveformFor(importer, getDevice().getTimeout());

  } // importWaveformFor()

  /**
   * Reads the importer's source, or its start to stop percent slice, into the importer's waveform:
   * the samples, and the scales and units of the preamble. The timeout is the device's while the
   * curve is read.
   *
   * @exception WaveformImportException if the source is unknown or the read fails.
   */
  public void importWaveformFor ( ScopeWaveformImporter importer, int timeout ) throws WaveformImportException {

    Waveform waveform = importer.getWaveform();
    String source = importer.getSourceName();
    if (!ScopeProxyRegistry.getRegistry().getVerticalSystemProxy().isSourceAvailable(source)) {
      throw new WaveformImportException("Invalid source: " + source);
    }
    synchronized (getDevice()) {
      int oldTimeout = getDevice().getTimeout();
      try {
        int record = getWfmpre().getAvailableRecLength(source);
        int start = (int) Math.floor(importer.getStartPercent() * record / 100.0) + 1;
        int stop = (int) Math.ceil(importer.getStopPercent() * record / 100.0);
        getWfmpre().setSource(source);
        getWfmpre().setEncdg("RIBINARY");
        int width = waveform.getDataType() == 0 ? 1 : 2; // type 0 is a ByteWaveform
        getWfmpre().setWidth(width);
        getWfmpre().setDataStart(start);
        getWfmpre().setDataStop(stop);
        double ymult = getWfmpre().getYmult(source);
        waveform.setVerticalScale(ymult);
        waveform.setVerticalOffset(getWfmpre().getYoff(source) * ymult - getWfmpre().getYzero(source));
        waveform.setVerticalUnits(getWfmpre().getYunit(source));
        waveform.setHorizontalScale(getWfmpre().getXincr(source));
        waveform.setHorizontalOffset(getWfmpre().getXzero(source));
        waveform.setHorizontalUnits(getWfmpre().getXunit(source));

        getDevice().setTimeout(timeout);
        getDevice().send("CURVE?");
        byte[] header = readCurveBytes(2);
        int digits = header[1] - '0';
        int count = Integer.parseInt(new String(readCurveBytes(digits)));
        byte[] curve = readCurveBytes(count);
        getDevice().receive();
        waveform.setLength(count / width);
        for (int i = 0; i < count / width; i++) {
          short sample = width == 1 ? curve[i] : (short) ((curve[2 * i] << 8) | (curve[2 * i + 1] & 0xff));
          waveform.setValueAt(ymult * sample - waveform.getVerticalOffset(), i);
        }
      } catch (RuntimeException e) {
        throw new WaveformImportException(source + ": " + e);
      } finally {
        getDevice().setTimeout(oldTimeout);
      }
    }

  } // importWaveformFor()

  /**
   * Reads exactly count bytes of the curve reply.
   */
  private byte[] readCurveBytes ( int count ) {

    byte[] bytes = new byte[count];
    int read = 0;
    while (read < count) {
      byte[] chunk = new byte[count - read];
      int n = getDevice().readBytes(chunk, chunk.length);
      System.arraycopy(chunk, 0, bytes, read, n);
      read += n;
    }
    return bytes;

  } // readCurveBytes()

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
