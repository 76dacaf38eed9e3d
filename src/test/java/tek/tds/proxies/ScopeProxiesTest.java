/*
 * Checks that the registry's factory builds a proxy for each name in NAMES and that the registry
 * hands back one kept instance. It also checks that settings written through the horizontal,
 * vertical and waveform preamble proxies read back from the simulated instrument, and that their
 * self-tests report passing. printed captures what a self-test writes to standard output.
 */
package tek.tds.proxies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import tek.apps.dso.proxies.ScopeProxyRegistry;

public class ScopeProxiesTest {
	private final ScopeProxyRegistry registry = ScopeProxyRegistry.getRegistry();

	/**
	 * Each entry must equal the simple class name of what the factory returns for it.
	 */
	static final String[] NAMES = {"AcquisitionSystemProxy", "ApplicationBridgeProxy", "CommunicationTriggerProxy",
		"CursorSystemProxy", "EdgeTriggerProxy", "DisplaySystemProxy", "FileSystemProxy", "HardcopySystemProxy",
		"HardwareAccountantSystemProxy", "HistogramSystemProxy", "HorizontalSystemProxy", "LimitTestSystemProxy",
		"LogicTriggerProxy", "MaskSystemProxy", "MeasurementSystemProxy", "MenuSystemProxy", "PulseTriggerProxy",
		"SaveRecallSystemProxy", "ScopeSystemProxy", "TriggerSystemProxy", "VerticalSystemProxy", "VideoTriggerProxy",
		"WaveformAccessProxy", "WfmpreSystemProxy", "ZoomSystemProxy"};

	/** Runs a self-test and returns what it printed */
	static String printed(Runnable verify) {
		PrintStream out = System.out;
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		// Standard output is swapped only for the run and restored in finally, so a throwing
		// self-test cannot leave it redirected.
		System.setOut(new PrintStream(text, true));
		try {
			verify.run();
		} finally {
			System.setOut(out);
		}
		return text.toString();
	}

	@Test
	public void factoryCreatesEachProxyByNameAndRegistryKeepsThem() {
		for (String name : NAMES) {
			assertEquals(name, registry.getFactory().createProxyNamed(name).getClass().getSimpleName());
		}
		// An unknown name yields null rather than an exception.
		assertNull(registry.getFactory().createProxyNamed("NoSuchProxy"));
		assertSame(registry.getHorizontalSystemProxy(), registry.getHorizontalSystemProxy());
	}

	@Test
	public void settingsReadBackAndSelfTestsPass() {
		HorizontalSystemProxy horizontal = (HorizontalSystemProxy) registry.getHorizontalSystemProxy();
		VerticalSystemProxy vertical = (VerticalSystemProxy) registry.getVerticalSystemProxy();
		// Made through the factory, not taken from the registry.
		WfmpreSystemProxy wfmpre = (WfmpreSystemProxy) registry.getFactory().createProxyNamed("WfmpreSystemProxy");
		horizontal.setMainScale(2.0E-3);
		assertEquals(2.0E-3, horizontal.getMainScale(), 0);
		assertEquals(12, vertical.getSourceList().size());
		vertical.setScaleForChannel("CH2", 0.5);
		assertEquals(0.5, vertical.getScaleForChannel("CH2"), 0);
		wfmpre.setSource("CH1");
		wfmpre.setWidth(1);
		// a per-source preamble query answers for CH2 and leaves DATA:SOURCE at CH1
		assertEquals(0.02, wfmpre.getYmult("CH2"), 1e-12);
		assertEquals("CH1", wfmpre.getSource());
		horizontal.setRecordLength(1000);
		// The record length set through the horizontal proxy is what the preamble proxy reports
		// for CH2.
		assertEquals(1000, wfmpre.getAvailableRecLength("CH2"));

		for (Runnable verify : new Runnable[] {horizontal::verifyProxyCommands, vertical::verifyProxyCommands, wfmpre::verifyProxyCommands}) {
			String out = printed(verify);
			// The printed text is the failure message; a pass needs both a passed line and no
			// "failed" text in any letter case.
			assertTrue(out, out.contains(": passed"));
			assertFalse(out, out.toLowerCase().contains("failed"));
		}
	}

	@Test
	public void hardwareAccountantAnswersFromInstrument() {
		HardwareAccountantSystemProxy hwa = (HardwareAccountantSystemProxy) registry.getFactory().createProxyNamed("HardwareAccountantSystemProxy");
		// Answered from the simulated instrument: 1 is permanent, 3 is not.
		assertTrue(hwa.isPermanent(1));
		assertFalse(hwa.isPermanent(3));
	}
}
