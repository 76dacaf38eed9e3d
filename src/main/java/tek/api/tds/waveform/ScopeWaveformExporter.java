package tek.api.tds.waveform;

import tek.apps.dso.proxies.ScopeProxyRegistry;

/** An implementation of  {@link tek.api.tds.waveform.WaveformExporter}  that exports waveform data to an instrument's reference waveform through the registered {@link tek.apps.dso.proxies.WaveformAccessInterface}. It is the counterpart of {@link tek.api.tds.waveform.ScopeWaveformImporter}. ScopeWaveformExporters send errors in WaveformExportExceptions. */

public class ScopeWaveformExporter implements WaveformExporter {

private Waveform client;

private String destinationName;

public ScopeWaveformExporter(Waveform client, String destination) {
	this.client = client;
	this.destinationName = destination;
}

/** Returns the name of the destination associated with this instance. */
public String getDestinationName() {
	return destinationName;
}

/** Returns the Waveform instance associated with this exporter. It is a client reference. */
public Waveform getWaveform() {
	return client;
}

/** Export the waveform data, throw a WaveformExportException if there is a problem */
public void exportWaveform() throws WaveformExportException {
	ScopeProxyRegistry.getRegistry().getWaveformAccessProxy().exportWaveformFor(this);
}
}
