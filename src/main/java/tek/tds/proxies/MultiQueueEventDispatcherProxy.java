package tek.tds.proxies;

import tek.api.gpib.GpibDevice;

/**
 * The event dispatcher of an instrument whose runtime keeps user events and variable events in
 * queues of their own: each kind is transferred from its own queue.
 */
public class MultiQueueEventDispatcherProxy extends EventDispatcherProxy {

    protected MultiQueueEventDispatcherProxy(GpibDevice device) {
        super(device);
    }

    protected String getUserEvents() {
        return (getDevice().transferUserEvents());
    }

    protected String getVariableEvents() {
        return (getDevice().transferVariableEvents());
    }
}
