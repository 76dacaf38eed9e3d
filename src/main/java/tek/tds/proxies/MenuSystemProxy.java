package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;

/**
 * TDS proxy of the instrument's menu system.
 */
public class MenuSystemProxy extends AbstractGpibProxy {

    public MenuSystemProxy( GpibDevice device ) {

	setDevice(device);
    }

  /**
   * Brings the application's menu back to the front of the instrument's display.
   */
  public void activateApplicationMenu () {

    getDevice().send("APPLICATION:MENU:ACTIVATE");

  } // activateApplicationMenu()
}
