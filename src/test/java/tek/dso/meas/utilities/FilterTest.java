/*
 * Tests the scope's digital filters on ShortWaveform records, which execute filters in place. Two
 * IIR designs are checked for gain at DC and at half the sample rate, for their slope, for
 * clipping a full-scale step and for the range they keep the cutoff in. A single-frequency DFT is
 * checked for its real and imaginary parts, magnitude and phase. Filter settings are saved as a
 * text section, stored into Properties, recalled from both, and changed by remote property events
 * under generic and per-filter names.
 */
package tek.dso.meas.utilities;

import static org.junit.Assert.assertEquals;

import java.beans.PropertyChangeEvent;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.Test;

import tek.api.tds.waveform.ShortWaveform;

public class FilterTest {

	/** 1000 at DC, or alternating +-1000 at half the sample rate */
	static ShortWaveform input(boolean nyquist) {
		ShortWaveform w = new ShortWaveform();
		for (int i = 0; i < w.data.length; i++) {
			// Odd samples are negated only for the Nyquist input, which gives a period of two
			// samples.
			w.data[i] = (short) (nyquist && i % 2 == 1 ? -1000 : 1000);
		}
		return w;
	}

	/** Filters both inputs; checks the settled outputs (the last samples keep their input) */
	static void check(Filter f, String type, int dcGain, int nyquistGain) {
		f.setType(type);
		// At 100 kS/s the lowpass corner is 0.1 and the highpass corner 0.25 of the sample rate,
		// both inside the allowed range and well away from DC and from 50 kHz.
		f.setCutoffFreq(type.equals("Lowpass") ? 10000 : 25000);
		f.computeCoefficients(100000, true);
		for (boolean nyquist : new boolean[] {false, true}) {
			ShortWaveform w = f.execute(input(nyquist), null, "LIVE");
			int gain = nyquist ? nyquistGain : dcGain;
			// Samples from 100 on are past the start-up transient, and the check stops at 480.
			for (int i = 100; i < 480; i++) {
				// Expected is the input times the gain (1 or 0), within 3 codes.
				assertEquals(f.getClass().getSimpleName() + " " + type + " " + i, (nyquist && i % 2 == 1 ? -1000 : 1000) * gain, w.data[i], 3);
			}
		}
	}

	@Test
	public void iirFiltersPassTheirBandAndStopTheOther() {
		for (Filter f : new Filter[] {new FilterIIRButterworth("filter1", "Lowpass", 1000.0, "24 dB/oct", "Ref1"),
				new FilterIIRBesselThompson("filter1", "Lowpass", 1000.0, "24 dB/oct", "Ref1")}) {
			check(f, "Lowpass", 1, 0);
			check(f, "Highpass", 0, 1);
			// the cutoff is kept within 0.05 to 0.35 of the sample rate
			f.setCutoffFreq(90000);
			f.computeCoefficients(100000, true);
			// 90000 is clamped to 0.35 × 100000 = 35000.
			assertEquals(35000, f.getCutoffFreq(), 1e-9);
		}
	}

	@Test
	public void butterworthFallsByItsSlopeAnOctaveAboveTheCutoff() {
		// 24 dB/oct: a tone at twice the 10 kHz cutoff comes out about 16 times smaller
		Filter f = filter();
		f.setCutoffFreq(10000);
		f.computeCoefficients(100000, true);
		ShortWaveform w = new ShortWaveform();
		for (int i = 0; i < w.data.length; i++) {
			// A period of 5 samples is 100000 / 5 = 20 kHz, one octave above the cutoff.
			w.data[i] = (short) Math.round(1000 * Math.sin(2 * Math.PI * i / 5));
		}
		// The result is read from w itself, since filtering writes into the given waveform.
		f.execute(w, null, "LIVE");
		double power = 0;
		for (int i = 100; i < 480; i++) {
			power += w.data[i] * w.data[i];
		}
		// The mean square over 380 samples, doubled and rooted, is the peak amplitude of a sine;
		// 24 dB is a factor of about 16, so about 62.5 is expected, within 10.
		assertEquals(1000.0 / 16, Math.sqrt(2 * power / 380), 10);
	}

	@Test
	public void iirFiltersClipTheOvershootOfAFullScaleStep() {
		for (Filter f : new Filter[] {filter(), new FilterIIRBesselThompson("filter1", "Lowpass", 1000.0, "24 dB/oct", "Ref1")}) {
			f.setCutoffFreq(10000);
			f.computeCoefficients(100000, true);
			ShortWaveform w = new ShortWaveform();
			for (int i = 0; i < w.data.length; i++) {
				// The step runs from +32767 to -32767 at sample 250.
				w.data[i] = i < 250 ? Short.MAX_VALUE : -Short.MAX_VALUE;
			}
			f.execute(w, null, "LIVE");
			// the overshoot below full scale stays negative instead of wrapping to the top
			for (int i = 260; i < 480; i++) {
				// The tolerance of 3300 codes allows ringing, but a sample that wrapped to the
				// positive end would fail.
				assertEquals(f.getClass().getSimpleName() + " " + i, -Short.MAX_VALUE, w.data[i], 3300);
			}
		}
	}

	static FilterIIRBesselThompson besselThompson(String type) {
		FilterIIRBesselThompson f = new FilterIIRBesselThompson("filter1", type, 1000.0, "24 dB/oct", "Ref1");
		f.setCutoffFreq(10000);
		f.computeCoefficients(100000, true);
		return f;
	}

	@Test
	public void besselThompsonFiltersInItsTwoArgumentForm() {
		// The Nyquist input is stopped by the lowpass, leaving 0 within 3 codes.
		ShortWaveform w = besselThompson("Lowpass").execute(input(true), null);
		for (int i = 100; i < 480; i++) {
			assertEquals(0, w.data[i], 3);
		}
	}

	@Test
	public void besselThompsonHighpassHasItsCornerNearTheAskedFrequency() {
		// 0.1 of the sample rate asked: a tone at a quarter of the sample rate (1000, 0, -1000, 0) passes
		ShortWaveform w = new ShortWaveform();
		for (int i = 0; i < w.data.length; i++) {
			// The pattern 1000, 0, -1000, 0 repeats every 4 samples: 25 kHz, above the 10 kHz
			// highpass corner.
			w.data[i] = (short) (i % 2 == 1 ? 0 : i % 4 == 0 ? 1000 : -1000);
		}
		besselThompson("Highpass").execute(w, null, "LIVE");
		double power = 0;
		for (int i = 100; i < 480; i++) {
			power += w.data[i] * w.data[i];
		}
		// The peak amplitude must stay near the input's 1000, within 20.
		assertEquals(1000.0, Math.sqrt(2 * power / 380), 20);
	}

	@Test
	public void singleDftReportsMagnitudeAndPhaseOfItsFrequency() {
		FilterSingleDFT f = new FilterSingleDFT("filter2", "Bandpass", 1000.0, "24 dB/oct", "Ref1");
		f.setSampleRate(100000);
		// 25 kHz at 100 kS/s is a period of 4 samples.
		f.setCenterFreq(25000);
		// 1, 1, -1, -1 V: sqrt(2) V at a quarter of the sample rate, 45 degrees late
		ShortWaveform w = new ShortWaveform();
		// At 0.001 V per code, 1000 codes read 1 V.
		w.setVerticalScale(0.001);
		for (int i = 0; i < 500; i++) {
			w.data[i] = (short) (i % 4 < 2 ? 1000 : -1000);
		}
		f.execute(w, w, "LIVE");
		// The magnitude sqrt(0.5² + 0.5²) ≈ 0.707 is half the sqrt(2) V amplitude, and atan2(0.5,
		// 0.5) = π/4.
		assertEquals(0.5, f.getReal(), 1e-9);
		assertEquals(0.5, f.getImag(), 1e-9);
		assertEquals(Math.sqrt(0.5), f.getMagnitude(), 1e-9);
		assertEquals(Math.PI / 4, f.getPhase(), 1e-9);
		// -1, -1, 1, 1 V: the opposite quadrant
		for (int i = 0; i < 500; i++) {
			w.data[i] = (short) -w.data[i];
		}
		f.execute(w, w, "LIVE");
		// Negating gives real and imaginary parts of -0.5 each; atan2 puts that at -3π/4, not
		// 5π/4.
		assertEquals(-3 * Math.PI / 4, f.getPhase(), 1e-9);
	}

	static String saved(Filter f) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		f.saveToStream(new DataOutputStream(out));
		return out.toString();
	}

	static Filter filter() {
		return new FilterIIRButterworth("filter1", "Lowpass", 1000.0, "24 dB/oct", "Ref1");
	}

	@Test
	public void settingsSaveRecallInBothFormsAndFollowRemoteChanges() throws Exception {
		Filter f = filter();
		f.setState("On");
		f.setType("Highpass");
		f.setCutoffFreq(2500);
		f.setFilterSlope("48 dB/oct");
		f.setDestinationName("Ref3");
		String text = saved(f);
		// One header line and one key per line, each ended by CR LF, with the cutoff written as a
		// double.
		assertEquals("[filter1]\r\nState=On\r\nType=Highpass\r\nFreq=2500.0\r\nSlope=48 dB/oct\r\nTarget=Ref3\r\n", text);
		Properties p = new Properties();
		f.setProperties(p);
		Filter recalled = filter();
		recalled.recallFromReader(new BufferedReader(new StringReader(text)));
		assertEquals(text, saved(recalled));
		// 48 dB/oct gives order 8, 6 dB per order; likewise 12 dB/oct gives 2 below.
		assertEquals(8.0, recalled.getFilterOrder(), 0);
		Filter loaded = filter();
		loaded.loadProperties(p);
		assertEquals(text, saved(loaded));
		// another filter's section is left for the next reader
		BufferedReader other = new BufferedReader(new StringReader("[filter2]\r\nState=Off\r\n"));
		recalled.recallFromReader(other);
		assertEquals(text, saved(recalled));
		// The filter2 header is still unread afterwards.
		assertEquals("[filter2]", other.readLine());
		// the end of the settings leaves it as it is
		recalled.recallFromReader(new BufferedReader(new StringReader("")));
		assertEquals(text, saved(recalled));

		// remote changes, under the generic and the filter's own names
		List<Object> heard = new ArrayList<>();
		f.addPropertyChangeListener(e -> heard.add(e.getPropertyName() + "=" + e.getNewValue()));
		// Values are normalised: "0" becomes Off, "lowpass" Lowpass and "ref2" Ref2, while the
		// type "comb" and the cutoff "fast" are not taken, so Lowpass and 3000 remain.
		String[][] remote = {{"filterState", "0"}, {"filter1Type", "lowpass"}, {"filter1CutoffFreq", "3000"},
			{"filterSlope", "12 dB/oct"}, {"filter1DestinationName", "ref2"}, {"filterType", "comb"}, {"filterCutoffFreq", "fast"}};
		for (String[] change : remote) {
			f.propertyChange(new PropertyChangeEvent(this, change[0], null, change[1]));
		}
		assertEquals("[filter1]\r\nState=Off\r\nType=Lowpass\r\nFreq=3000.0\r\nSlope=12 dB/oct\r\nTarget=Ref2\r\n", saved(f));
		assertEquals(2.0, f.getFilterOrder(), 0);
		// a cutoff that is no number is answered with the current one
		assertEquals("filter1CutoffFreq=3000.0", heard.get(heard.size() - 1));
	}
}
