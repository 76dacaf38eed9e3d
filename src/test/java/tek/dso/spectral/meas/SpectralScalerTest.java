package tek.dso.spectral.meas;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import tek.api.tds.waveform.ShortWaveform;

public class SpectralScalerTest {

	/** 500-point rectangular FFT at 1000 S/s (bins 2 Hz apart) of a 500-sample record. */
	static FftAlgorithm fft(double[] x) {
		return FftAlgorithmTest.transform(new FftZeroFillMixedRadix("m", 500, 1, 1, 150), 500, x, "Rectangular");
	}

	/** Magnitude codes of bins 5 to 14 (columns 0 to 9) of 20 sqrt(2) cos at bin 7: |X| = 10 sqrt(2). */
	static short[] magnitude(String units, double magScale, double numAverages, int samplesPerScreen) {
		FftAlgorithm f = fft(FftAlgorithmTest.cosine(500, 0, 20 * Math.sqrt(2), 7));
		SpectralMagnitudeScaler m = new SpectralMagnitudeScaler();
		m.setValueUnits(units);
		m.setMagScale(magScale);
		ShortWaveform out = new ShortWaveform();
		out.data[2] = 123;
		m.execute(5, 10, f.getRealX(), f.getImagX(), out, numAverages, samplesPerScreen);
		return out.data;
	}

	@Test
	public void magnitudeScalerTurnsBinsIntoDisplayCodes() {
		// 10 log10(200) less the sqrt(2) reference = 20 dB, plus 20 dB for 10 averages; 640 codes/dB
		short[] y = magnitude("Log Mag", 10, 10, 500);
		assertEquals(25600, y[2], 1);
		assertEquals(-32767, y[3]); // an empty bin is clamped
		assertEquals(9051, magnitude("Lin Mag", 10, 1, 500)[2], 1);
		assertEquals(9051, magnitude("Real", 10, 1, 500)[2], 1);
		assertEquals(0, magnitude("Imag", 10, 1, 500)[2]);
		assertEquals(123, magnitude("dBm", 10, 1, 500)[2]); // no such units: left as it was
		// 10 samples per screen show 5 bins (5 to 9) in columns 2 to 6; the margins are off screen
		y = magnitude("Log Mag", 10, 1, 10);
		assertEquals(12800, y[4], 1);
		assertEquals(-32767, y[1]);
		assertEquals(-32767, y[7]);
	}

	/** Phase codes of bins freqX.. of an impulse 50 samples past the record's centre: -36 degrees per bin. */
	static float[] phase(String units, String unwrap, double phaseScale, int freqX, int width, double height) {
		double[] x = new double[500];
		x[300] = height;
		FftAlgorithm f = fft(x);
		SpectralPhaseScaler p = new SpectralPhaseScaler();
		p.setValueUnits(units);
		p.setUnwrapState(unwrap);
		p.setPhaseScale(phaseScale);
		p.setFrequencyInterval(f.getFrequencyInterval());
		return p.execute(f.getRealX(), f.getImagX(), freqX, width, 1.0);
	}

	@Test
	public void unwrappedPhaseOfLinearPhaseIsStraightLine() {
		float[] y = phase("Degrees", "On", 6400, 3, 10, 500); // one code per degree
		for (int i = 0; i < 10; i++)
			assertEquals("bin " + (i + 3), -36.0 * (i + 3), y[i], 1);
	}

	@Test
	public void phaseUnitsWrappingGroupDelayAndSuppression() {
		float[] y = phase("Degrees", "Off", 6400, 6, 9, 500);
		for (int i = 0; i < 9; i++)
			assertEquals(Math.IEEEremainder(-36.0 * (i + 6), 360), y[i], 1);
		y = phase("Radians", "On", Math.PI, 1, 8, 500); // -0.2 pi rad per bin, 6400/pi codes per rad
		for (int i = 0; i < 8; i++)
			assertEquals(-1280.0 * (i + 1), y[i], 1);
		y = phase("Group Delay", "Off", 6400, 3, 10, 500); // -36 degrees per 2 Hz
		for (int i = 0; i < 10; i++)
			assertEquals(-18.0, y[i], 1);
		// |X| = 0.01 is below the -35 dB threshold: phase 0
		y = phase("Degrees", "Off", 6400, 3, 10, 5);
		for (int i = 0; i < 10; i++)
			assertEquals(0.0, y[i], 0);
		y = phase("Imag", "Off", 1, 1, 1, 500); // raw imaginary part of bin 1: -sin(2 pi 300/500)
		assertEquals(6400 * -Math.sin(1.2 * Math.PI), y[0], 1);
	}
}
