/*
 * Checks that ScopeInfo.getScopeInfo reports the simulated instrument's model, firmware version
 * and serial number.
 */
package tek.swing.support;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ScopeInfoTest {

	@Test
	public void reportsModelFirmwareAndSerialFromInstrument() {
		ScopeInfo info = ScopeInfo.getScopeInfo();
		assertEquals("SIM4000", info.getScopeModel());
		assertEquals("1.0.0", info.getFirmwareVersion());
		assertEquals("B010101", info.getScopeSerialNumber());
	}
}
