package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;

/**
 * TDS proxy of the instrument's MeasurementSystem commands. Nothing in the framework calls it beyond its
 * creation by TDSScopeProxyFactory.
 */
public class MeasurementSystemProxy extends AbstractGpibProxy {

    public MeasurementSystemProxy( GpibDevice device ) {

	setDevice(device);
    }
}
