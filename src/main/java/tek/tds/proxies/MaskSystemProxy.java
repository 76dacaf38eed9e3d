package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;

/**
 * TDS proxy of the instrument's MaskSystem commands. Nothing in the framework calls it beyond its
 * creation by TDSScopeProxyFactory.
 */
public class MaskSystemProxy extends AbstractGpibProxy {

    public MaskSystemProxy( GpibDevice device ) {

	setDevice(device);
    }
}
