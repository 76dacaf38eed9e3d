package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;

/**
 * TDS proxy of the instrument's PulseTrigger commands. Nothing in the framework calls it beyond its
 * creation by TDSScopeProxyFactory.
 */
public class PulseTriggerProxy extends AbstractGpibProxy {

    public PulseTriggerProxy( GpibDevice device ) {

	setDevice(device);
    }
}
