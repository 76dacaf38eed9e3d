package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.SaveRecallSystemInterface;

/**
 * TDS implementation of the SaveRecallSystemInterface: the instrument's setup is saved to and
 * recalled from a setup file of the instrument.
 */
public class SaveRecallSystemProxy
	extends AbstractGpibProxy
	implements SaveRecallSystemInterface {

    public SaveRecallSystemProxy( GpibDevice device ) {

	setDevice(device);
    }

  public void recallSetup ( String fileName ) {

    getDevice().send("RECALL:SETUP \"" + fileName + "\"");

  } // recallSetup()

  public void saveSetup ( String fileName ) {

    getDevice().send("SAVE:SETUP \"" + fileName + "\"");

  } // saveSetup()
}
