package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;

/**
 * TDS proxy of the instrument's LogicTrigger commands. Nothing in the framework calls it beyond its
 * creation by TDSScopeProxyFactory.
 */
public class LogicTriggerProxy extends AbstractGpibProxy {

    public LogicTriggerProxy( GpibDevice device ) {

	setDevice(device);
    }
}
