package tek.apps.dso.proxies;

/**
 * A factory for the proxies of one kind of instrument
 */
public abstract class ScopeProxyFactory {

	/**
	 * Creates the proxy with the given class name, or returns null if the name is unknown.
	 */
	public abstract Object createProxyNamed(String proxyName);
}
