/*
 * Tests PositionGate against the instrument simulation reached through the registry's GPIB device.
 * Commands set the horizontal scale, trigger position and VBAR cursors, and the gate reads them
 * back as start and stop positions in percent of the record. The second test drives the gate's
 * "gating" remote variable and its ini-style save and recall.
 */
package tek.util;

import static org.junit.Assert.assertEquals;
import static tek.util.ResultSource.remote;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.StringReader;

import org.junit.Test;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.ScopeProxyRegistry;

public class PositionGateTest {
	static final GpibDevice device = ScopeProxyRegistry.getRegistry().getGpibDevice();

	static void send(String... settings) {
		for (String setting : settings) {
			device.send(setting);
		}
	}

	@Test
	public void gateOnSpansTheVbarsInPercentAndOffTheWholeRecord() {
		// ten divisions of 1 ms with the trigger at 10%: 5 ms is 60%, 1 ms is 20%
		send("VERBOSE ON", "CURSOR:FUNCTION HBARS", "HORIZONTAL:MAIN:SCALE 1.0E-3", "HORIZONTAL:POSITION 10",
			"CURSOR:VBARS:POSITION1 5.0E-3", "CURSOR:VBARS:POSITION2 1.0E-3");
		// A new gate is off and spans the whole record, 0 to 100.
		PositionGate gate = new PositionGate();
		assertEquals(0, gate.getStartPosition(), 0);
		assertEquals(100, gate.getStopPosition(), 0);
		// Turning the gate on switches the cursor function from HBARS to VBARS.
		gate.setActive("On");
		assertEquals("VBARS", device.getReplyForQuery("CURSOR:FUNCTION?"));
		// The start comes from the earlier bar (position 2, at 1 ms), not from bar 1, so the order
		// of the bars does not matter.
		assertEquals(20, gate.getStartPosition(), 1e-9);
		assertEquals(60, gate.getStopPosition(), 1e-9);
		// a bar before the record (-2 ms is -10%) is clipped to 0
		send("CURSOR:VBARS:POSITION2 -2.0E-3");
		assertEquals(0, gate.getStartPosition(), 0);
		// 10 ms is 110% of the record and is clipped to 100.
		send("CURSOR:VBARS:POSITION1 1.0E-2");
		assertEquals(100, gate.getStopPosition(), 0);
	}

	@Test
	public void stateFollowsRemoteAndSaveRecall() {
		PositionGate gate = new PositionGate();
		remote(gate, "gating", "on");
		// An unrecognised value is ignored, so the state stays On.
		remote(gate, "gating", "maybe");
		assertEquals("On", gate.getActive());
		ByteArrayOutputStream saved = new ByteArrayOutputStream();
		gate.saveToStream(new DataOutputStream(saved));
		// The section is the bracketed header followed by key=value lines, each ended by CRLF.
		assertEquals("[Position Gate]\r\nState=On\r\n", saved.toString());
		gate.setActive("Off");
		gate.recallFromReader(new BufferedReader(new StringReader(saved.toString())));
		assertEquals("On", gate.getActive());
	}
}
