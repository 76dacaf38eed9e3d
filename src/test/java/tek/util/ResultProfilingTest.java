package tek.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tek.util.ResultSource.remote;

import java.beans.PropertyChangeEvent;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.IntStream;

import org.junit.Test;

import tek.api.gpib.GpibDevice;
import tek.api.tds.waveform.ScopeWaveformImporter;
import tek.api.tds.waveform.ShortWaveform;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.VerticalSystemInterface;

public class ResultProfilingTest {
	static final GpibDevice device = ScopeProxyRegistry.getRegistry().getGpibDevice();
	static final VerticalSystemInterface vertical = ScopeProxyRegistry.getRegistry().getVerticalSystemProxy();
	static final short BLANK = VerticalScalingStrategy.blankValue;

	/** The smallest profiler an application writes: its value source is the measurement it hands in */
	static class Profiler extends ResultProfiler {
		ResultSource source = new ResultSource();

		Profiler(int maximumLength) {
			super(maximumLength);
		}

		protected void updateValueSource() {
			basicSetValueSource(source);
		}
	}

	static class CursorProfiler extends CursorTrackingResultProfiler {
		ResultSource source = new ResultSource();

		protected void updateValueSource() {
			basicSetValueSource(source);
		}
	}

	static Double[] count(int n) {
		return IntStream.range(0, n).asDoubleStream().boxed().toArray(Double[]::new);
	}

	/** The reference's record as the instrument holds it */
	static ShortWaveform reference(String name) throws Exception {
		ShortWaveform waveform = new ShortWaveform();
		new ScopeWaveformImporter(waveform, name).importWaveform();
		return waveform;
	}

	@Test
	public void profilerKeepsTheLastResultsScaledOnTheChosenReference() throws Exception {
		Profiler profiler = new Profiler(2500);
		assertArrayEquals(new String[] {"500", "1000", "2500"}, profiler.validLengths(new int[] {500, 1000, 2500, 5000, 15000}));
		profiler.newLength("700");
		assertEquals(1000, profiler.getLength());
		profiler.setDestinationName("Ref2");
		profiler.setState("On");
		assertTrue(vertical.isSelectedWaveform("Ref2"));
		// results 0..1001 keep the last 1000; one more result pushes out the oldest
		profiler.source.results(count(1002));
		profiler.source.result(1002);
		ShortWaveform ref2 = reference("Ref2");
		assertEquals(1000, ref2.getLength());
		// 0..1002 in four divisions is 500 per division
		assertEquals(500.0 / 6400, ref2.getVerticalScale(), 1e-12);
		for (int i = 0; i < 1000; i++) {
			assertEquals(i + 3, profiler.getData()[i], 0);
			assertEquals(i + 3, ref2.getValueAt(i), ref2.getVerticalScale());
		}
		profiler.setState("Off");
		assertFalse(vertical.isSelectedWaveform("Ref2"));
	}

	@Test
	public void singleResultsSeedTheRangeAndReachTheReference() throws Exception {
		Profiler profiler = new Profiler(500);
		profiler.setDestinationName("Ref1");
		profiler.setState("On");
		profiler.source.result(5);
		profiler.source.result(6);
		profiler.source.result(7);
		assertEquals(5, profiler.getMinValue(), 0);
		assertEquals(7, profiler.getMaxValue(), 0);
		// 5..7 at 0.5 per division centred on 6; the points not yet filled stay blank
		assertArrayEquals(new short[] {-12800, 0, 12800, BLANK}, Arrays.copyOf(profiler.getVerticalScaler().getScaledWaveform().getData(), 4));
		ShortWaveform ref1 = reference("Ref1");
		assertEquals(5, ref1.getValueAt(0), 1e-9);
		assertEquals(7, ref1.getValueAt(2), 1e-9);
		profiler.setState("Off");
	}

	@Test
	public void cursorTrackingProfilerReportsTheResultAtTheSelectedVbar() throws Exception {
		for (String setting : new String[] {"HORIZONTAL:RECORDLENGTH 500", "HORIZONTAL:MAIN:SCALE 1.0E-3", "HORIZONTAL:POSITION 0",
				"CURSOR:VBARS:SELECT CURSOR2", "CURSOR:VBARS:POSITION1 0", "CURSOR:VBARS:POSITION2 2.0E-3"}) {
			device.send(setting);
		}
		CursorProfiler profiler = new CursorProfiler();
		profiler.setDestinationName("Ref3");
		profiler.setState("On");
		// 0..500 keeps 1..500: index i holds i + 1
		profiler.source.results(count(501));
		// 2 ms of ten 1 ms divisions is 20% of the record: index 0.2 * 499 = 99.8, rounded 100
		assertEquals(101, profiler.getSelectedResult(), 0);
		BlockingQueue<PropertyChangeEvent> moves = new LinkedBlockingQueue<>();
		profiler.addPropertyChangeListener(e -> {
			if (e.getPropertyName().equals("cursorPosition") && e.getNewValue() != null) {
				moves.add(e);
			}
		});
		device.send("CURSOR:VBARS:POSITION2 3.0E-3");
		((Runnable) ScopeProxyRegistry.getRegistry().getCursorSystemProxy()).run();
		assertEquals(30.0, (Double) moves.poll(5, TimeUnit.SECONDS).getNewValue(), 1e-9);
		assertEquals(151, profiler.getSelectedResult(), 0);
		// a bar past the record is reported and read at index 0
		device.send("CURSOR:VBARS:POSITION2 2.0E-2");
		assertEquals(1, profiler.getSelectedResult(), 0);
		// once off, the reference is not shown and there is no selected result
		profiler.setState("Off");
		assertEquals(-1E99, profiler.getSelectedResult(), 0);
	}

	@Test
	public void settingsRoundTripThroughTheIniSectionAndProperties() throws Exception {
		Profiler profiler = new Profiler(2500);
		profiler.setDestinationName("Ref2");
		profiler.newLength("1000");
		ByteArrayOutputStream saved = new ByteArrayOutputStream();
		profiler.saveToStream(new DataOutputStream(saved));
		assertEquals("[Result Profiler]\r\nDestination Name=Ref2\r\nLength=1000\r\nState=Off\r\n", saved.toString());
		Properties properties = new Properties();
		profiler.setProperties(properties);
		assertEquals("1000", properties.getProperty("ResultProfilerLength"));

		profiler.setDestinationName("Ref3");
		profiler.newLength("2500");
		profiler.recallFromReader(new BufferedReader(new StringReader(saved.toString())));
		assertEquals("Ref2", profiler.getDestinationName());
		assertEquals(1000, profiler.getLength());
		profiler.newLength("2500");
		profiler.loadProperties(properties);
		assertEquals(1000, profiler.getLength());
		profiler.setDefaultProperties(properties);
		profiler.loadProperties(properties);
		assertEquals("Ref1", profiler.getDestinationName());
		assertEquals(500, profiler.getLength());

		// recalling "On" while on keeps one registration: a result is kept once
		profiler.setState("On");
		profiler.recallFromReader(new BufferedReader(new StringReader(saved.toString().replace("Off", "On"))));
		profiler.source.result(1.0);
		assertEquals(1.0, profiler.getData()[0], 0);
		assertEquals(-1e19, profiler.getData()[1], 0);
		profiler.setState("Off");
	}

	@Test
	public void emptyBatchAfterAResetIsIgnored() {
		Profiler profiler = new Profiler(500);
		profiler.setState("On");
		profiler.source.results();
		profiler.source.results(2.0, 3.0);
		assertEquals(2.0, profiler.getData()[0], 0);
		assertEquals(3.0, profiler.getMaxValue(), 0);
		profiler.setState("Off");
	}

	@Test
	public void recallAtTheEndOfTheSettingsKeepsThem() {
		Profiler profiler = new Profiler(2500);
		profiler.setDestinationName("Ref2");
		profiler.recallFromReader(new BufferedReader(new StringReader("")));
		assertEquals("Ref2", profiler.getDestinationName());
	}

	@Test
	public void remoteSettingsAreObeyedAndBadOnesIgnored() {
		Profiler profiler = new Profiler(2500);
		remote(profiler, "profilerDestination", "ref3");
		remote(profiler, "profilerDestination", "ch1");
		profiler.setDestinationName("Ref9");
		assertEquals("Ref3", profiler.getDestinationName());
		// lengths are rounded up to the allowed ones; past the largest or past the buffer they stop
		remote(profiler, "profilerLength", "1200");
		assertEquals(2500, profiler.getLength());
		remote(profiler, "profilerLength", "20000");
		remote(profiler, "profilerLength", "x");
		assertEquals(2500, profiler.getLength());
		remote(profiler, "profilerState", "maybe");
		assertEquals("Off", profiler.getState());
		profiler.source.results(1.0, 2.0);
		assertEquals(-1e19, profiler.getData()[0], 0);
		remote(profiler, "profilerState", "ON");
		profiler.source.results(1.0, 2.0);
		assertEquals(1.0, profiler.getData()[0], 0);
		remote(profiler, "profiler", "Reset");
		assertEquals(-1e19, profiler.getData()[0], 0);
		remote(profiler, "profilerState", "off");
	}

	/** A DataProvider over fixed data whose range is given */
	static DataProvider data(double min, double max, double... values) {
		return new DataProvider() {
			public double[] getData() {
				return values;
			}

			public double getMaxValue() {
				return max;
			}

			public double getMinValue() {
				return min;
			}

			public String getValueUnits() {
				return "V";
			}
		};
	}

	static short[] codes(VerticalScalingStrategy scaler, DataProvider provider, int last) {
		scaler.setProvider(provider);
		scaler.scaleValuesBetween(0, last);
		return Arrays.copyOf(scaler.getScaledWaveform().getData(), last + 1);
	}

	@Test
	public void linearDbAndLogScalingGiveDisplayCodes() {
		// linear, 6400 codes per division, four divisions: -2..2 is 1 per division about 0; 3 is off screen
		VerticalScalingStrategy scaler = new VerticalScalingStrategy(null);
		assertArrayEquals(new short[] {-12800, 0, 3200, 12800, BLANK}, codes(scaler, data(-2, 2, -2, 0, 0.5, 2, 3), 4));
		// 9..11 is 0.5 per division about 10, and the waveform reads the values back
		assertArrayEquals(new short[] {-12800, 0, 12800}, codes(scaler, data(9, 11, 9, 10, 11), 2));
		assertEquals(9, scaler.getScaledWaveform().getValueAt(0), 1e-9);
		// 0..3 spans more than 20:1 above zero: the bottom edge is 0, 1 per division
		assertArrayEquals(new short[] {-12800, 6400}, codes(scaler, data(0, 3, 0, 3), 1));
		// dB: a peak of 3 (9.5 dB) gives a 10 dB top, 10 dB per division about -10 dB; at or
		// below the -30 dB bottom is the bottom code, nothing positive or above the top is blank
		scaler.setVerticalAxis("dB");
		assertArrayEquals(new short[] {6400, 12800, 0, -12800, BLANK, BLANK},
			codes(scaler, data(0, 3, 1, Math.sqrt(10), 1 / Math.sqrt(10), 0.001, 0, 10), 5));
		assertEquals("dBV", scaler.getScaledWaveform().getVerticalUnits());
		// log: a decade per division from the top decade 10 down to 0.001, about 0.1
		scaler.setVerticalAxis("Log");
		assertArrayEquals(new short[] {6400, 12800, 0, -12800, BLANK, BLANK}, codes(scaler, data(0, 3, 1, 10, 0.1, 1e-4, 0, 100), 5));
		assertEquals(1.0 / 6400, scaler.getScaledWaveform().getVerticalScale(), 1e-15);
	}

	@Test
	public void peakValueScalingPutsThePeakAtTheTop() {
		// height 5: the peak 2 is 5 * 6400 = 32000 codes; sample i goes to point 2i
		ScaleByPeakValue scaler = new ScaleByPeakValue(data(0, 0, 1, 2, 0.5));
		scaler.setMaxHeight(5);
		scaler.scaleValuesBetween(0, 3);
		assertArrayEquals(new short[] {16000, BLANK, 32000, BLANK, 8000}, Arrays.copyOf(scaler.getScaledWaveform().getData(), 5));
		assertEquals(2.0 / 5 / 6400, scaler.getScaledWaveform().getVerticalScale(), 1e-15);
		// dB: the peak 10 (20 dB) over the -6.021 dB floor is the top; 1 (0 dB) is 6.021 / 26.021 of it
		scaler.setVerticalAxis("Log");
		scaler.setProvider(data(0, 0, 10, 1, 0));
		scaler.scaleValuesBetween(0, 3);
		assertArrayEquals(new short[] {32000, BLANK, 7404, BLANK, 0}, Arrays.copyOf(scaler.getScaledWaveform().getData(), 5));
		// a peak below 1 counts as 1; the end sample is left out
		scaler.setVerticalAxis("Linear");
		scaler.reset();
		scaler.setProvider(data(0, 0, 0.5, 0.25));
		scaler.scaleValuesBetween(0, 1);
		assertArrayEquals(new short[] {16000, BLANK, BLANK}, Arrays.copyOf(scaler.getScaledWaveform().getData(), 3));
	}
}
