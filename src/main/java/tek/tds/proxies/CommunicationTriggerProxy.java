package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;

/**
 * TDS proxy of the instrument's CommunicationTrigger commands. Nothing in the framework calls it beyond its
 * creation by TDSScopeProxyFactory.
 */
public class CommunicationTriggerProxy extends AbstractGpibProxy {

    public CommunicationTriggerProxy( GpibDevice device ) {

	setDevice(device);
    }
}
