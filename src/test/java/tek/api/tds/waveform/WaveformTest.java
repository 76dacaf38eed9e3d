/*
 * Checks the Waveform types in four areas: the mapping between stored samples and scaled values
 * for every sample type, the fixed buffer of StaticAllocatedShortWaveform, saving and recalling
 * .wfm files across types, and import from and export to the instrument's channels and references.
 * The instrument tests work against the simulated scope reached through ScopeProxyRegistry.
 */
package tek.api.tds.waveform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;

import org.junit.Test;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.SourceInvalidException;
import tek.apps.dso.proxies.WaveformAccessInterface;

public class WaveformTest {

	/**
	 * Returns a fresh instance of each of the five sample types, so every loop starts from default
	 * settings.
	 */
	static Waveform[] everyType() {
		return new Waveform[] { new ByteWaveform(), new ShortWaveform(), new IntWaveform(), new FloatWaveform(), new DoubleWaveform() };
	}

	@Test
	public void valuesUseScaleAndOffsetForEveryType() {
		for (Waveform w : everyType()) {
			w.setVerticalScale(0.5);
			w.setVerticalOffset(1.0);
			w.setValueAt(4.0, 3);
			assertEquals(w.getClass().getSimpleName(), 4.0, w.getValueAt(3), 1e-9);
			// Sample 0 was never set, so with scale 0.5 and offset 1.0 it reads back as -1.0.
			assertEquals(-1.0, w.getValueAt(0), 1e-9);
			// out-of-range indexes: set is ignored, get reads the nearest end
			w.setValueAt(9.0, w.getLength());
			w.setValueAt(2.0, w.getLength() - 1);
			assertEquals(2.0, w.getValueAt(w.getLength() + 5), 1e-9);
		}
		ShortWaveform s = new ShortWaveform();
		s.setVerticalScale(0.5);
		// Worked case: 4.2 at scale 0.5 is 8.4 steps, stored in the short as 8, so the value read
		// back is 8 × 0.5 = 4.0; the float type below keeps 4.2 to within 1e-6.
		s.setValueAt(4.2, 0);
		assertEquals(8, s.getData()[0]);
		assertEquals(4.0, s.getValueAt(0), 1e-9);
		FloatWaveform f = new FloatWaveform();
		f.setVerticalScale(0.5);
		f.setValueAt(4.2, 0);
		assertEquals(4.2, f.getValueAt(0), 1e-6);
	}

	@Test
	public void staticAllocatedShortWaveformClampsItsLength() {
		// The 1000-sample buffer is the ceiling: a length of 1500 is cut to 1000, a length of 200
		// is kept, and the array stays 1000 long either way.
		StaticAllocatedShortWaveform w = new StaticAllocatedShortWaveform(1000);
		assertEquals(1000, w.getMaximumSize());
		w.setLength(1500);
		assertEquals(1000, w.getLength());
		w.setLength(200);
		assertEquals(200, w.getLength());
		assertEquals(1000, w.getData().length);
	}

	/**
	 * Gives a waveform four samples (-7.25, 2.75, 12.75, 22.75) and distinct horizontal and
	 * vertical settings, so a recall that loses or swaps any field fails the checks below.
	 */
	static Waveform filled(Waveform w) {
		w.setLength(4);
		w.setHorizontalOffset(-1e-6);
		w.setHorizontalScale(2e-9);
		w.setHorizontalUnits("s");
		w.setVerticalOffset(0.25);
		w.setVerticalScale(0.5);
		w.setVerticalUnits("V");
		for (int i = 0; i < 4; i++) {
			w.setValueAt(i * 10.0 - 7.25, i);
		}
		return w;
	}

	@Test
	public void wfmFilesRoundTripAndConvertBetweenTypes() throws Exception {
		File file = File.createTempFile("wfm", ".wfm");
		file.deleteOnExit();
		for (Waveform saved : new Waveform[] { new ShortWaveform(), new IntWaveform(), new FloatWaveform(), new DoubleWaveform() }) {
			// Each of the four saved types is recalled into each of the four types, making 16
			// pairs through the same temporary file.
			new WfmFilePersistenceAgent(filled(saved), file.getPath()).save();
			for (Waveform recalled : new Waveform[] { new ShortWaveform(), new IntWaveform(), new FloatWaveform(), new DoubleWaveform() }) {
				new WfmFilePersistenceAgent(recalled, file.getPath()).recall();
				String pair = saved.getClass().getSimpleName() + "->" + recalled.getClass().getSimpleName();
				// The pair name labels each assertion, so a failure names the save and recall
				// types that disagree.
				assertEquals(pair, 4, recalled.getLength());
				assertEquals(-1e-6, recalled.getHorizontalOffset(), 0);
				assertEquals(2e-9, recalled.getHorizontalScale(), 0);
				assertEquals("s", recalled.getHorizontalUnits());
				assertEquals(0.25, recalled.getVerticalOffset(), 0);
				assertEquals(0.5, recalled.getVerticalScale(), 0);
				assertEquals("V", recalled.getVerticalUnits());
				for (int i = 0; i < 4; i++) {
					assertEquals(pair, saved.getValueAt(i), recalled.getValueAt(i), 1e-9);
				}
			}
		}
		// a sample that does not fit the recalling type keeps its low 16 bits
		IntWaveform wide = new IntWaveform();
		wide.setLength(1);
		wide.getData()[0] = 70000;
		new WfmFilePersistenceAgent(wide, file.getPath()).save();
		ShortWaveform narrow = new ShortWaveform();
		new WfmFilePersistenceAgent(narrow, file.getPath()).recall();
		// Worked case: 70000 − 65536 = 4464, the low 16 bits of the int sample.
		assertArrayEquals(new short[] { 4464 }, narrow.getData());
	}

	@Test
	public void importFromAChannelAndASlice() throws Exception {
		GpibDevice device = ScopeProxyRegistry.getRegistry().getGpibDevice();
		device.send("CH3:SCALE 0.5");
		device.send("HORIZONTAL:RECORDLENGTH 1000");
		ShortWaveform w = new ShortWaveform();
		ScopeWaveformImporter importer = new ScopeWaveformImporter(w, "CH3");
		w.setImportAgent(importer);
		// updateProperties() takes the length, scales and units from the importer, so the record
		// length of 1000 becomes the waveform length.
		w.updateProperties();
		assertEquals(1000, w.getLength());
		// The imported per-sample scale is CH3's 0.5 per division divided by 6400.
		assertEquals(0.5 / 6400, w.getVerticalScale(), 1e-15);
		assertEquals("V", w.getVerticalUnits());
		assertEquals("s", w.getHorizontalUnits());
		// CH3 generates three periods of a sine, two divisions high
		for (int i = 0; i < 1000; i++) {
			// The tolerance is one vertical step, the most a stored sample can differ from the
			// ideal sine.
			assertEquals(1.0 * Math.sin(2 * Math.PI * 3 * i / 1000), w.getValueAt(i), w.getVerticalScale());
		}
		importer.setStartPercent(25);
		importer.setStopPercent(50);
		w.updateProperties();
		// Worked case: 25% to 50% of 1000 samples is 250 samples, starting at full-record index
		// 250, which is what sample 0 is compared with.
		assertEquals(250, w.getLength());
		assertEquals(Math.sin(2 * Math.PI * 3 * 250 / 1000), w.getValueAt(0), w.getVerticalScale());
		// Leaves the shared scope at a record length of 500 instead of the 1000 set above.
		device.send("HORIZONTAL:RECORDLENGTH 500");
	}

	@Test
	public void byteWaveformImportsByteSamples() throws Exception {
		ByteWaveform w = new ByteWaveform();
		new ScopeWaveformImporter(w, "CH1").importWaveform();
		// CH1: one period of a sine, 0.2 high, in steps of 0.004
		for (int i = 0; i < w.getLength(); i++) {
			assertEquals(0.2 * Math.sin(2 * Math.PI * i / w.getLength()), w.getValueAt(i), w.getVerticalScale());
		}
	}

	@Test
	public void exportToAReferenceAndImportItBack() throws Exception {
		ShortWaveform out = new ShortWaveform();
		out.setLength(200);
		for (int i = 0; i < 200; i++) {
			// Samples run from -15000 in steps of 150 to 14850, all within the short range.
			out.data[i] = (short) (i * 150 - 15000);
		}
		out.setVerticalScale(0.004);
		out.setVerticalOffset(-1.5);
		out.setHorizontalScale(2e-6);
		out.setVerticalUnits("A");
		new ScopeWaveformExporter(out, "Ref2").exportWaveform();

		ShortWaveform in = new ShortWaveform();
		new ScopeWaveformImporter(in, "Ref2").importWaveform();
		// The raw samples, scales and units must come back unchanged through Ref2.
		assertArrayEquals(out.data, in.data);
		assertEquals(0.004, in.getVerticalScale(), 1e-12);
		assertEquals(-1.5, in.getVerticalOffset(), 1e-12);
		assertEquals(2e-6, in.getHorizontalScale(), 1e-18);
		assertEquals("A", in.getVerticalUnits());

		WaveformAccessInterface access = ScopeProxyRegistry.getRegistry().getWaveformAccessProxy();
		// Turning the reference on and off must show in the vertical system's selection.
		access.turnOnSource("Ref2");
		assertEquals(true, ScopeProxyRegistry.getRegistry().getVerticalSystemProxy().isSelectedWaveform("Ref2"));
		access.turnOffSource("Ref2");
		assertEquals(false, ScopeProxyRegistry.getRegistry().getVerticalSystemProxy().isSelectedWaveform("Ref2"));
	}

	@Test
	public void unknownSourcesAndEmptyReferencesAreRefused() {
		WaveformAccessInterface access = ScopeProxyRegistry.getRegistry().getWaveformAccessProxy();
		try {
			// Ch9 names no channel, Ref4 holds no waveform, a channel cannot take an export, and
			// Ref9 names no reference; each case must raise its own exception.
			new ScopeWaveformImporter(new ShortWaveform(), "Ch9").importWaveform();
			fail("imported from Ch9");
		} catch (WaveformImportException expected) {
		}
		try {
			new ScopeWaveformImporter(new ShortWaveform(), "Ref4").importWaveform();
			fail("imported an empty reference");
		} catch (WaveformImportException expected) {
		}
		try {
			new ScopeWaveformExporter(new ShortWaveform(), "Ch1").exportWaveform();
			fail("exported to a channel");
		} catch (WaveformExportException expected) {
		}
		try {
			access.turnOnSource("Ref9");
			fail("turned on Ref9");
		} catch (SourceInvalidException expected) {
		}
	}
}
