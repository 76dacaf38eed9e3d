package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;

/**
 * TDS proxy of the instrument's DisplaySystem commands. Nothing in the framework calls it beyond its
 * creation by TDSScopeProxyFactory.
 */
public class DisplaySystemProxy extends AbstractGpibProxy {

    public DisplaySystemProxy( GpibDevice device ) {

	setDevice(device);
    }
}
