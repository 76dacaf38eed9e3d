package tek.apps.dso.proxies;

import java.util.Hashtable;
import java.util.Properties;

import tek.api.gpib.GpibDevice;
import tek.api.gpib.InstGpibBus;
import tek.tds.proxies.EventDispatcherProxy;
import tek.tds.proxies.MenuSystemProxy;
import tek.tds.proxies.TDSScopeProxyFactory;

/**
 * The one registry of the instrument's proxies. Each proxy is created once, through the factory
 * by its class name, and then kept; all of them share the registry's GpibDevice, the instrument
 * at GPIB address 1 on the instrument's own bus.
 */
public class ScopeProxyRegistry {
	private static ScopeProxyRegistry registry = null;
	private GpibDevice gpibDevice = null;
	private ScopeProxyFactory factory = null;
	private EventDispatcherInterface eventDispatcherProxy = null;
	private Hashtable proxies = new Hashtable();

/**
 * ScopeProxyRegistry constructor
 */
protected ScopeProxyRegistry() {
	super();
}

/**
 * Returns the one registry
 * @return ScopeProxyRegistry
 */
public static synchronized ScopeProxyRegistry getRegistry() {
	if (registry == null) {
		registry = new ScopeProxyRegistry();
	}
	return registry;
}

public ApplicationBridgeInterface getApplicationBridgeProxy() {
	return (ApplicationBridgeInterface) getProxyNamed("ApplicationBridgeProxy");
}

public CursorSystemInterface getCursorSystemProxy() {
	return (CursorSystemInterface) getProxyNamed("CursorSystemProxy");
}

/**
 * Returns the event dispatcher, created once by EventDispatcherProxy.createEventDispatcher()
 * @return EventDispatcherInterface
 */
public synchronized EventDispatcherInterface getEventDispatcherProxy() {
	if (eventDispatcherProxy == null) {
		eventDispatcherProxy = EventDispatcherProxy.createEventDispatcher();
	}
	return eventDispatcherProxy;
}

/**
 * Returns the factory the proxies are created by
 * @return ScopeProxyFactory
 */
public synchronized ScopeProxyFactory getFactory() {
	if (factory == null) {
		factory = new TDSScopeProxyFactory();
	}
	return factory;
}

public FileSystemInterface getFileSystemProxy() {
	return (FileSystemInterface) getProxyNamed("FileSystemProxy");
}

/**
 * Returns the instrument: the device at GPIB address 1 on the instrument's own bus
 * @return GpibDevice
 */
public synchronized GpibDevice getGpibDevice() {
	if (gpibDevice == null) {
		gpibDevice = new GpibDevice(new InstGpibBus(0), 1);
	}
	return gpibDevice;
}

public HorizontalSystemInterface getHorizontalSystemProxy() {
	return (HorizontalSystemInterface) getProxyNamed("HorizontalSystemProxy");
}

public MenuSystemProxy getMenuSystemProxy() {
	return (MenuSystemProxy) getProxyNamed("MenuSystemProxy");
}

/**
 * Returns the properties of the runtime environment the application runs in
 * @return Properties
 */
public Properties getProperties() {
	return System.getProperties();
}

/**
 * Returns the proxy with the given class name, creating it through the factory the first time
 * @param proxyName the simple class name of the proxy
 * @return the proxy, or null if the factory knows no such proxy
 */
private synchronized Object getProxyNamed(String proxyName) {
	Object proxy = proxies.get(proxyName);
	if (proxy == null) {
		proxy = getFactory().createProxyNamed(proxyName);
		if (proxy != null) {
			proxies.put(proxyName, proxy);
		}
	}
	return proxy;
}

public SaveRecallSystemInterface getSaveRecallSystemProxy() {
	return (SaveRecallSystemInterface) getProxyNamed("SaveRecallSystemProxy");
}

public ScopeSystemInterface getScopeSystemProxy() {
	return (ScopeSystemInterface) getProxyNamed("ScopeSystemProxy");
}

public VerticalSystemInterface getVerticalSystemProxy() {
	return (VerticalSystemInterface) getProxyNamed("VerticalSystemProxy");
}

public WaveformAccessInterface getWaveformAccessProxy() {
	return (WaveformAccessInterface) getProxyNamed("WaveformAccessProxy");
}

public ZoomSystemInterface getZoomSystemProxy() {
	return (ZoomSystemInterface) getProxyNamed("ZoomSystemProxy");
}
}
