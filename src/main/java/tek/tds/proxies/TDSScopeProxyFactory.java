/*
 * Maps a proxy class name to a newly built TDS proxy. The GPIB device is read once from the shared
 * ScopeProxyRegistry, and every matched proxy except HistogramSystemProxy is built around that
 * same device object. The name is checked against a fixed chain of exact string matches. The first
 * match builds the proxy, and an unmatched name yields null. Each call builds a new instance;
 * nothing is cached here.
 */
package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.ScopeProxyFactory;
import tek.apps.dso.proxies.ScopeProxyRegistry;

/**
 * factory for instantiating TDS scope proxies
 */

public class TDSScopeProxyFactory
extends ScopeProxyFactory
{
    /**
     * Creates the TDS proxy with the given class name, or null if the name is unknown.
     */

    public Object createProxyNamed( String proxyName )
    {
        // Stays null when no branch below matches, which is how an unknown name reaches the
        // caller.
        Object proxy = null ;

        // Fetched before any matching, so the registry is asked for its device even when the name
        // is unknown; HistogramSystemProxy ignores it.
        GpibDevice device = ScopeProxyRegistry.getRegistry().getGpibDevice();

        // proxyName must not be null, since equals is called on it. Matching is exact and
        // case-sensitive: "horizontalSystemProxy" falls through every branch and returns null. The
        // names are all distinct, so the order of the chain does not change the result.
        if(proxyName.equals("AcquisitionSystemProxy"))
            proxy = new AcquisitionSystemProxy( device );
        else
        if(proxyName.equals("ApplicationBridgeProxy"))
            proxy = new ApplicationBridgeProxy( device );
        else
        if(proxyName.equals("CommunicationTriggerProxy"))
            proxy = new CommunicationTriggerProxy( device );
        else
        if(proxyName.equals("CursorSystemProxy"))
            proxy = new CursorSystemProxy( device );
        else
        if(proxyName.equals("EdgeTriggerProxy"))
            proxy = new EdgeTriggerProxy( device );
        else
        if(proxyName.equals("DisplaySystemProxy"))
            proxy = new DisplaySystemProxy( device );
        else
        if(proxyName.equals("FileSystemProxy"))
            proxy = new FileSystemProxy( device );
        else
        if(proxyName.equals("HardcopySystemProxy"))
            proxy = new HardcopySystemProxy( device );
        else
        if(proxyName.equals("HardwareAccountantSystemProxy"))
            proxy = new HardwareAccountantSystemProxy( device );
        else
        if(proxyName.equals("HistogramSystemProxy"))
            proxy = new HistogramSystemProxy( );
        else
        if(proxyName.equals("HorizontalSystemProxy"))
            proxy = new HorizontalSystemProxy( device );
        else
        if(proxyName.equals("LimitTestSystemProxy"))
            proxy = new LimitTestSystemProxy( device );
        else
        if(proxyName.equals("LogicTriggerProxy"))
            proxy = new LogicTriggerProxy( device );
        else
        if(proxyName.equals("MaskSystemProxy"))
            proxy = new MaskSystemProxy( device );
        else
        if(proxyName.equals("MeasurementSystemProxy"))
            proxy = new MeasurementSystemProxy( device );
        else
        if(proxyName.equals("MenuSystemProxy"))
            proxy = new MenuSystemProxy( device );
        else
        if(proxyName.equals("PulseTriggerProxy"))
            proxy = new PulseTriggerProxy( device );
        else
        if(proxyName.equals("SaveRecallSystemProxy"))
            proxy = new SaveRecallSystemProxy( device );
        else
        if(proxyName.equals("ScopeSystemProxy"))
            proxy = new ScopeSystemProxy( device );
        else
        if(proxyName.equals("TriggerSystemProxy"))
            proxy = new TriggerSystemProxy( device );
        else
        if(proxyName.equals("VerticalSystemProxy"))
            proxy = new VerticalSystemProxy( device );
        else
        if(proxyName.equals("VideoTriggerProxy"))
            proxy = new VideoTriggerProxy( device );
        else
        if(proxyName.equals("WaveformAccessProxy"))
            proxy = new WaveformAccessProxy( device );
        else
        if(proxyName.equals("WfmpreSystemProxy"))
            proxy = new WfmpreSystemProxy( device );
        else
        if(proxyName.equals("ZoomSystemProxy"))
            proxy = new ZoomSystemProxy( device );

        // Typed as Object, so callers must cast to the proxy interface they expect.
        return proxy;
    }

}
