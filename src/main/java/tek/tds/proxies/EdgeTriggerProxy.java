package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;

/**
 * TDS proxy of the instrument's EdgeTrigger commands. Nothing in the framework calls it beyond its
 * creation by TDSScopeProxyFactory.
 */
public class EdgeTriggerProxy extends AbstractGpibProxy {

    public EdgeTriggerProxy( GpibDevice device ) {

	setDevice(device);
    }
}
