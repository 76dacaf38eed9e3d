package tek.api.tds.waveform;

import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.WaveformAccessInterface;

/** An implementation of  {@link tek.api.tds.waveform.WaveformImporter}  that imports waveform data from an instrument. Importers import waveforms from sources (traces, references, math, etc.) through the registered {@link tek.apps.dso.proxies.WaveformAccessInterface}  which handles the actual communication with the instrument. A ScopeWaveformImporter can import only a single source at a time including portions of a source. ScopeWaveformImporters send errors in WaveformImportExceptions.	*/

public class ScopeWaveformImporter implements WaveformImporter{
	
private Waveform client;

private String sourceName;


private int clientDataType;

private double start;

private double stop;

/**
 * These codes match the getDataType values of the Waveform subclasses, for example ByteWaveform 0
 * and DoubleWaveform 4.
 */
final int BYTE = 0;
final int SHORT = 1;
final int INT = 2;
final int FLOAT = 3;
final int DOUBLE = 4;

public ScopeWaveformImporter(Waveform client, String src){
	this.client = client;
	// The type code is cached here, so it must be refreshed whenever the client changes, as
	// setWaveform does. The client must be non-null.
	clientDataType = client.getDataType();
	this.sourceName = src;
	// The defaults 0 and 100 select the whole source, as percentages.
	this.start = 0;
	this.stop = 100;
}

/** Returns the name of the source associated with this instance.	*/
public String getSourceName()
{
	return sourceName;
}

/** Returns the starting percentage for chop supported sources */
public double getStartPercent()
{
	return start;
}

/** Returns the ending percentage for chop supported sources */
public double getStopPercent()
{
	return stop;
}

/** Returns the Waveform instance associated with this importer. It is a client reference. */
public Waveform getWaveform(){
	return client;
}

/** Import the waveform data, throw a WaveformImportException if there is a problem */
public void importWaveform() throws WaveformImportException{
	
	try{
		// The default timeout is passed unchanged to the proxy.
		importWaveform(32000000);
	}catch(WaveformImportException e){
		throw e;
	}
}

/** Import the waveform data, throw a WaveformImportException if there is a problem.*/
public void importWaveform(int timeout) throws WaveformImportException{
	// The proxy is looked up on every import, so a proxy registered later is picked up. A null
	// proxy surfaces as a wrapped NullPointerException.
	WaveformAccessInterface par = ScopeProxyRegistry.getRegistry().getWaveformAccessProxy();
	try{
		par.importWaveformFor(this, timeout);
	}catch(Exception e){
		// Only the message is kept. The original exception and its stack are not attached.
		throw new WaveformImportException(e.getMessage());
	}
}

/** Sets the source name for this importer used to extract the waveform. */
public void setSourceName(String sourceName)
{
	this.sourceName = sourceName;
}

/** Sets the starting percentage for this importers waveform. If this is called before importWaveform the returned data length and value will approximate the value set here.*/
public void setStartPercent(double percent)
{
	// The value is stored without range or ordering checks against the stop percent.
	start = percent;
}

/** Sets the stopping percentage for this importers waveform. If this is called before importWaveform the returned data length and value will approximate the value set here.*/
public void setStopPercent(double percent)
{
	stop = percent;
}


/** Sets the Waveform associated with this importer. Importers should be capable of supplying different Waveform instanciations. */
public void setWaveform(Waveform newClient){
	client = newClient;
	clientDataType = client.getDataType();
}
}
