package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;

/**
 * TDS proxy of the instrument's TriggerSystem commands. Nothing in the framework calls it beyond its
 * creation by TDSScopeProxyFactory.
 */
public class TriggerSystemProxy extends AbstractGpibProxy {

    public TriggerSystemProxy( GpibDevice device ) {

	setDevice(device);
    }
}
