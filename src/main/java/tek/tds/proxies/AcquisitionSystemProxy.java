package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;

/**
 * TDS proxy of the instrument's AcquisitionSystem commands. Nothing in the framework calls it beyond its
 * creation by TDSScopeProxyFactory.
 */
public class AcquisitionSystemProxy extends AbstractGpibProxy {

    public AcquisitionSystemProxy( GpibDevice device ) {

	setDevice(device);
    }
}
