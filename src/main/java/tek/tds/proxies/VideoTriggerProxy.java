package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;

/**
 * TDS proxy of the instrument's VideoTrigger commands. Nothing in the framework calls it beyond its
 * creation by TDSScopeProxyFactory.
 */
public class VideoTriggerProxy extends AbstractGpibProxy {

    public VideoTriggerProxy( GpibDevice device ) {

	setDevice(device);
    }
}
