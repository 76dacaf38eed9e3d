package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;

/**
 * TDS proxy of the instrument's LimitTestSystem commands. Nothing in the framework calls it beyond its
 * creation by TDSScopeProxyFactory.
 */
public class LimitTestSystemProxy extends AbstractGpibProxy {

    public LimitTestSystemProxy( GpibDevice device ) {

	setDevice(device);
    }
}
