/*
 * Answers whether a hardware accounting entry at a given index is permanent by querying the
 * instrument's HWA status over GPIB and checking the reply prefix.
 */
package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.HardwareAccountantSystemInterface;

/**
 * <p>
 * Title: HardwareAccountantSystemProxy
 * </p>
 */
public class HardwareAccountantSystemProxy extends
		AbstractGpibProxy implements HardwareAccountantSystemInterface {

	public HardwareAccountantSystemProxy(GpibDevice device) {
		this.setDevice(device);
	}

	public boolean isPermanent(int index) {
		// A reply shorter than three characters makes substring throw; only a reply beginning with
		// "PER" counts as permanent.
		if (getDevice().getReplyForQuery("HWA:STATUS? " + index).substring(0, 3).equals("PER"))
			return true;
		return false;
	}
	

}
