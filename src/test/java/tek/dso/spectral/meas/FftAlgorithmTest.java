/*
 * Tests the FFT algorithms and the window generator. Three zero-filling FFTs are run on known
 * cosines to check bin magnitudes, frequency interval, DC and the FFT length picked for a
 * requested length. ShortWaveform input is checked for scaling, offset and windowing. Helper
 * computations are checked: input length, interpolation ratio, span, resolution bandwidth per
 * window, and the index and length of the output range. Window coefficients are checked at their
 * ends and centre, along with what happens on unknown window names.
 */
package tek.dso.spectral.meas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

import tek.api.tds.waveform.ShortWaveform;

public class FftAlgorithmTest {

	/** dc + amp cos(2 pi bin n / length), n = 0 .. length-1 */
	static double[] cosine(int length, double dc, double amp, int bin) {
		double[] x = new double[length];
		for (int n = 0; n < length; n++)
			x[n] = dc + amp * Math.cos(2 * Math.PI * bin * n / length);
		return x;
	}

	/** Transforms x at 1000 S/s with an FFT of the requested length, as an application does. */
	static FftAlgorithm transform(FftAlgorithm fft, int length, double[] x, String window) {
		fft.setSampleRate(1000);
		fft.setFftLength(length);
		// The window spans the record, not the FFT length, which matters when the record is
		// zero-filled.
		fft.execute(x, new WindowSelector(window, x.length));
		return fft;
	}

	static double mag(FftAlgorithm fft, int bin) {
		return Math.hypot(fft.getRealX()[bin], fft.getImagX()[bin]);
	}

	@Test
	public void cosineGivesItsPeakAtItsBinAndDcAtBinZero() {
		FftAlgorithm[] ffts = { new FftZeroFillMixedRadix("m", 1000, 1, 1, 150),
				new FftZeroFillMixedRadixTDS("t", 1000, 1, 1, 150), new FftZeroFillRadix2("r", 1024, 1, 1, 150) };
		int[] lengths = { 500, 1000, 512 };
		for (int a = 0; a < ffts.length; a++) {
			int n = lengths[a];
			FftAlgorithm fft = transform(ffts[a], n, cosine(n, 1.0, 3.0, 7), "Rectangular");
			assertEquals(n, fft.getFftLength());
			// For 500 points this gives 2 Hz per bin.
			assertEquals(1000.0 / n, fft.getFrequencyInterval(), 1e-9);
			assertEquals(1.0, fft.getRealX()[0], 1e-5);
			for (int k = 1; k < n / 2; k++)
				assertEquals(n + " bin " + k, k == 7 ? 1.5 : 0.0, mag(fft, k), 1e-5);
		}
	}

	@Test
	public void shortWaveformIsScaledAndWindowed() {
		ShortWaveform w = new ShortWaveform();
		double[] x = cosine(500, 50, 100, 10);
		for (int n = 0; n < 500; n++)
			w.data[n] = (short) Math.round(x[n]);
		w.setVerticalScale(0.01); // 0.5 + cos
		FftZeroFillMixedRadix fft = new FftZeroFillMixedRadix("m", 500, 1, 1, 150);
		fft.setFftLength(500);
		fft.execute(w, new WindowSelector("Hanning", 500));
		// Hanning halves each line and spreads half of that again onto each neighbour (the raw
		// codes are rounded, hence the tolerance)
		assertEquals(0.25, fft.getRealX()[0], 1e-3);
		assertEquals(0.125, mag(fft, 1), 1e-3);
		assertEquals(0.25, mag(fft, 10), 1e-3);
		assertEquals(0.125, mag(fft, 9), 1e-3);
		assertEquals(0.125, mag(fft, 11), 1e-3);
		assertEquals(0.0, mag(fft, 5), 1e-3);
	}

	@Test
	public void shortWaveformOffsetIsSubtracted() {
		// codes of 100 at scale 0.01 and offset 0.5 read 0.5
		ShortWaveform w = new ShortWaveform();
		w.setVerticalScale(0.01);
		w.setVerticalOffset(0.5);
		for (int n = 0; n < 500; n++)
			w.data[n] = 100;
		FftZeroFillMixedRadix fft = new FftZeroFillMixedRadix("m", 500, 1, 1, 150);
		fft.setFftLength(500);
		fft.execute(w, new WindowSelector("Rectangular", 500));
		assertEquals(0.5, fft.getRealX()[0], 1e-5);
		fft.execute(w, new WindowSelector("Hanning", 500));
		// Hanning halves DC as well: 0.5 becomes 0.25.
		assertEquals(0.25, fft.getRealX()[0], 1e-5);
	}

	@Test
	public void zeroFilledRecordAndLengthsPastTenStages() {
		// 400 samples of 1 centred in a 500-point FFT (450 asks for 500): DC is 400/500
		FftAlgorithm fft = transform(new FftZeroFillMixedRadix("m", 1000, 1, 1, 150), 450, cosine(400, 1, 0, 0),
				"Rectangular");
		// The requested 450 is raised to 500, the next valid length.
		assertEquals(500, fft.getFftLength());
		assertEquals(0.8, fft.getRealX()[0], 1e-5);
		// 1600 (table entry), 12800 = 2^9 5^2 (11 stages) and 2048 = 2^11 (radix 2)
		FftAlgorithm[] ffts = { new FftZeroFillMixedRadix("m", 12800, 1, 1, 150),
				new FftZeroFillMixedRadix("m", 12800, 1, 1, 150), new FftZeroFillRadix2("r", 2048, 1, 1, 150) };
		int[] lengths = { 1600, 12800, 2048 };
		for (int a = 0; a < ffts.length; a++) {
			int n = lengths[a];
			// Asking for one less than n picks n as the next valid length, so 100 cycles fall
			// exactly on bin 100.
			transform(ffts[a], n - 1, cosine(n, 0, 2, 100), "Rectangular");
			assertEquals(n, ffts[a].getFftLength());
			// Amplitude 2 shows as 1.0 on one side, and nothing leaks into bin 101.
			assertEquals(1.0, mag(ffts[a], 100), 1e-4);
			assertEquals(0.0, mag(ffts[a], 101), 1e-4);
		}
	}

	@Test
	public void helperComputationsGiveWhatTheirCommentsSay() {
		FftZeroFillMixedRadix fft = new FftZeroFillMixedRadix("m", 1000, 1, 1, 150);
		assertEquals(1.37, fft.getResolutionBandwidth(), 1e-12); // Gaussian, 1 s gate
		// 600 is raised to 625, which is 5 to the 4th.
		assertEquals(625, fft.computeFFTInputLength(1.0, 600));
		assertEquals(1000, fft.computeFFTInputLength(1.0, 1300)); // first length reaching the maximum
		fft.setMaxFFTLength(50000);
		assertEquals(1600, fft.computeFFTInputLength(1.0, 1300));
		// 15001 is raised to 15625, which is 5 to the 6th.
		assertEquals(15625, fft.computeFFTInputLength(1.0, 15001));
		fft.setMaxFFTLength(600);
		fft.setFftLength(600);
		assertEquals(512, fft.getFftLength()); // 625 lowered to the largest valid length within the maximum
		assertEquals(1.2, fft.computeInterpolationRatio(1000, 0.5, 500, 0.3), 1e-12);
		assertEquals(0.4, fft.computeActualSpan(1.0, 1.0, 0.5, 2.0, 0.1), 1e-12);

		// RBW: the window's bandwidth in bins over the gate width
		fft.setGateWidth(0.5);
		String[] names = { "Rectangular", "Hamming", "Hanning", "KaiserBessel", "BlackHarris", "Flattop2", "Gaussian",
				"Pickerd" };
		double[] bins = { 0.89, 1.30, 1.44, 1.71, 1.90, 3.72, 1.37, 1.45 };
		for (int i = 0; i < names.length; i++) {
			fft.windowSelector(names[i], 500);
			// With a 0.5 s gate each bin count doubles; Hanning gives 1.44 / 0.5 = 2.88.
			assertEquals(names[i], 2 * bins[i], fft.computeRBW(), 1e-12);
		}

		// output index and length: 1000 bins at 1000 S/s, centre 250 Hz
		fft.setMaxFFTLength(1000);
		fft.setFftLength(1000);
		fft.setSampleRate(1000);
		fft.setCenterFreq(250);
		fft.setFreqSpan(200);
		fft.computeOutputIndexAndLength(); // 200 bins round to 0 columns of 500
		// 250 - 200 / 2 = 150 Hz, bin 150 at 1 Hz per bin.
		assertEquals(150, fft.getOutputIndex());
		assertEquals(0, fft.getOutputLength());
		fft.setNumberOfDisplayColumns(100);
		fft.computeOutputIndexAndLength();
		assertEquals(150, fft.getOutputIndex());
		// With 100 columns the 200 bins stay whole.
		assertEquals(200, fft.getOutputLength());
		fft.setFreqSpan(800); // starts at -150: index 0, length cut at bin 500
		fft.computeOutputIndexAndLength();
		assertEquals(0, fft.getOutputIndex());
		// The range is cut at bin 500, half the FFT length.
		assertEquals(500, fft.getOutputLength());

		FftZeroFillMixedRadixTDS tds = new FftZeroFillMixedRadixTDS("t", 1000, 1, 1, 150);
		tds.setSampleRate(1000);
		tds.setFftLength(1000);
		tds.setCenterFreq(400);
		tds.setFreqSpan(300);
		tds.computeOutputIndexAndLength();
		// 400 - 300 / 2 = 250.
		assertEquals(250, tds.getOutputIndex());
		tds.setCenterFreq(100); // 100 - 150 underflows
		tds.computeOutputIndexAndLength();
		assertEquals(0, tds.getOutputIndex());
	}

	@Test
	public void windowCoefficientsAndUnknownNames() {
		// DFT-even forms over 4 points: ends at n = 0, peak 1 at the centre n = 2
		String[] names = { "Rectangular", "Hamming", "Hanning", "KaiserBessel", "BlackHarris", "Flattop2", "Gaussian",
				"Pickerd" };
		// At n = 0 the cosine terms alternate in sign: Hamming 0.54 - 0.46 = 0.08, Hanning 0, and
		// the longer forms sum their coefficients with alternating signs.
		double[] first = { 1, 0.08, 0, 0.40243 - 0.49804 + 0.09831 - 0.00122, 0.35875 - 0.48829 + 0.14128 - 0.01168,
				0.21557895 - 0.41663158 + 0.277263158 - 0.083578947 + 0.006947368, Math.exp(-3.125), Math.exp(-3) };
		for (int i = 0; i < names.length; i++) {
			WindowSelector s = new WindowSelector(names[i], 4);
			s.execute();
			assertEquals(names[i], 4, s.getData().length);
			assertEquals(names[i], first[i], s.getData()[0], 1e-6);
			assertEquals(names[i], 1.0, s.getData()[2], 1e-6);
		}
		FftZeroFillMixedRadix fft = new FftZeroFillMixedRadix("m", 500, 1, 1, 150);
		fft.windowSelector("Retangular", 500); // not a key: no window
		assertNull(fft.getSpectralWindow());
		try {
			// With no window set, computeRBW throws NullPointerException.
			fft.computeRBW();
			fail();
		} catch (NullPointerException expected) {
		}
		try {
			// A record length of 0 leads to ArrayIndexOutOfBoundsException.
			fft.computeFFTInputLength(1.0, 0);
			fail();
		} catch (ArrayIndexOutOfBoundsException expected) {
		}
		try {
			// WindowSelector rejects an unknown name with IllegalArgumentException, whereas
			// windowSelector on the FFT leaves the window null.
			new WindowSelector("Hann", 4).execute();
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}
}
