package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;

/**
 * TDS proxy of the instrument's HardcopySystem commands. Nothing in the framework calls it beyond its
 * creation by TDSScopeProxyFactory.
 */
public class HardcopySystemProxy extends AbstractGpibProxy {

    public HardcopySystemProxy( GpibDevice device ) {

	setDevice(device);
    }
}
