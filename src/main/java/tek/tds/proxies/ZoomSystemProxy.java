/*
 * Drives the instrument's zoom settings over GPIB through the device given to the constructor.
 * Each getter sends one ZOOM query and returns the reply text as it comes back. Each setter sends
 * one ZOOM command with its argument appended by string concatenation, so a double of 0.001 goes
 * out as "1.0E-3".
 */
package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.ZoomSystemInterface;

/**
 * TDS implementation of the ZoomSystemInterface.
 */
public class ZoomSystemProxy
	extends AbstractGpibProxy
	implements ZoomSystemInterface {

    public ZoomSystemProxy( GpibDevice device ) {

	setDevice(device);
    }

  public String getHorizontalLock () {

    return getDevice().getReplyForQuery("ZOOM:HORIZONTAL:LOCK?");

  } // getHorizontalLock()

  public String getState () {

    return getDevice().getReplyForQuery("ZOOM:STATE?");

  } // getState()

  public void setHorizontalPosition ( double position ) {

    getDevice().send("ZOOM:HORIZONTAL:POSITION " + position);

  } // setHorizontalPosition()

  public void setHorizontalScale ( double scale ) {

    getDevice().send("ZOOM:HORIZONTAL:SCALE " + scale);

  } // setHorizontalScale()

  public void setState ( String state ) {

    // The state text is sent unchanged, so it must already be a value the instrument accepts.
    getDevice().send("ZOOM:STATE " + state);

  } // setState()

  public void setVerticalScale ( double scale ) {

    getDevice().send("ZOOM:VERTICAL:SCALE " + scale);

  } // setVerticalScale()
}
