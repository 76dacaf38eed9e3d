package tek.tds.proxies;

import tek.apps.dso.proxies.AbstractGpibProxy;

/**
 * TDS proxy of the instrument's histogram system. TDSScopeProxyFactory creates it without a
 * device, and nothing in the framework calls it beyond that.
 */
public class HistogramSystemProxy extends AbstractGpibProxy {

    public HistogramSystemProxy() {
    }
}
