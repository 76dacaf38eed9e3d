package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.ScopeSystemInterface;

/**
 * TDS implementation of the ScopeSystemInterface.
 */
public class ScopeSystemProxy
	extends AbstractGpibProxy
	implements ScopeSystemInterface {

    public ScopeSystemProxy( GpibDevice device ) {

	setDevice(device);
    }

  /**
   * Rings the instrument's bell.
   */
  public void setBell () {

    getDevice().send("BELL");

  } // setBell()

  /**
   * set Verbose: whether replies use long (ON) or short (OFF) forms.
   */
  public void setVerbose ( boolean verbose ) {

    getDevice().send("VERBOSE " + (verbose ? "ON" : "OFF"));

  } // setVerbose()
}
