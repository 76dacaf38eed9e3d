/*
 * Turns a complex spectrum into 16-bit display codes and writes them into a ShortWaveform's data.
 * execute picks one view by the exact valueUnits string: "Log Mag", "Lin Mag", "Real" or "Imag".
 * It builds one float per plot column from bins starting at freqX. Each float is then mapped at
 * 6400/magScale codes per unit, shifted by the scaled magOffset, and clamped to ±32767. With the
 * default "dBm" units no branch matches, so mag.data is left unchanged.
 */
package tek.dso.spectral.meas;

import tek.api.tds.waveform.ShortWaveform;

public class SpectralMagnitudeScaler {

	private double magScale = 1d;
	private double magOffset = 0d;
	private String magState = "On";
	private String valueUnits = "dBm";

	private double dbRef = 1d;
	private double horzOffset = 0;
	private double horzScale = 1;

	/**
	 * mag.data must hold at least plotWidth shorts. The branches use separate ifs, but at most one
	 * can match a given valueUnits string.
	 */
	public void execute(int freqX, int plotWidth, float[] realX, float[] imagX, ShortWaveform mag, double numAverages,
			int numSamplesPerScreen) {
		float[] realY = new float[plotWidth];

		short[] shortY = mag.data;

		// Example: magScale 10 gives 640 codes per unit, and magOffset 2 then adds 1280 codes.
		float magScaleFloat = (float) (6400 / this.getMagScale());
		float magOffsetFloat = (float) (this.getMagOffset() * magScaleFloat);

		if (this.getValueUnits().equals("Log Mag")) {
			realY = logMagnitude(realX, imagX, freqX, plotWidth, numSamplesPerScreen);
			// Adds 20·log10(numAverages) dB to every column, e.g. +20 dB for 10 averages. The
			// linear views instead multiply their scale by numAverages.
			double scaledRef = 20d * Math.log(numAverages) / Math.log(10);
			int offsetVal = 0;
			for (int i = 0; i < plotWidth; i++) {
				offsetVal = (int) ((realY[i] + scaledRef) * magScaleFloat + magOffsetFloat);
				// Clamped to ±32767, so the value -32768 is never produced here.
				if (offsetVal > 32767)
					offsetVal = 32767;
				if (offsetVal < -32767) {
					offsetVal = -32767;
				}
				shortY[i] = (short) offsetVal;
			}
		}
		if (this.getValueUnits().equals("Lin Mag")) {
			realY = linearMagnitude(realX, imagX, freqX, plotWidth, numSamplesPerScreen);
			magScaleFloat *= numAverages;
			int offsetVal = 0;
			for (int i = 0; i < plotWidth; i++) {
				offsetVal = (int) (realY[i] * magScaleFloat + magOffsetFloat);
				if (offsetVal > 32767)
					offsetVal = 32767;
				if (offsetVal < -32767) {
					offsetVal = -32767;
				}
				shortY[i] = (short) offsetVal;
			}
		}
		if (this.getValueUnits().equals("Real")) {
			realY = realMagnitude(realX, imagX, freqX, plotWidth);
			magScaleFloat *= numAverages;
			int offsetVal = 0;
			for (int i = 0; i < plotWidth; i++) {
				offsetVal = (int) (realY[i] * magScaleFloat + magOffsetFloat);
				if (offsetVal > 32767)
					offsetVal = 32767;
				if (offsetVal < -32767) {
					offsetVal = -32767;
				}
				shortY[i] = (short) offsetVal;
			}
		}
		if (this.getValueUnits().equals("Imag")) {
			realY = imagMagnitude(realX, imagX, freqX, plotWidth);
			magScaleFloat *= numAverages;
			int offsetVal = 0;
			for (int i = 0; i < plotWidth; i++) {
				offsetVal = (int) (realY[i] * magScaleFloat + magOffsetFloat);
				if (offsetVal > 32767)
					offsetVal = 32767;
				if (offsetVal < -32767) {
					offsetVal = -32767;
				}
				shortY[i] = (short) offsetVal;
			}
		}
	}

	public double getDbRef() {
		return dbRef;
	}

	public double getHorzOffset() {
		return this.horzOffset;
	}

	public double getHorzScale() {
		return this.horzScale;
	}

	public double getMagOffset() {
		return this.magOffset;
	}

	public double getMagScale() {
		return this.magScale;
	}

	public String getMagState() {
		return this.magState;
	}

	public String getValueUnits() {
		return this.valueUnits;
	}

	///////////////////////
	//	Utility Methods	 //
	///////////////////////

	private float[] imagMagnitude(float[] realX, float[] imagX, int freqX, int plotWidth) {
		int i = 0;
		float imagY[] = new float[plotWidth];
		// When the bins run out before plotWidth, the trailing columns keep their initial 0.
		int endFreq = freqX + plotWidth;
		if (endFreq > realX.length)
			endFreq = realX.length;
		for (i = freqX; i < endFreq; i++) {
			imagY[i - freqX] = imagX[i];
		}
		return imagY;
	}

	private float[] linearMagnitude(float[] realX, float[] imagX, int freqX, int plotWidth, int numSamplesPerScreen) {
		int i = 0;
		float xY[] = new float[plotWidth];
		double gmaxval = 0;
		// initialize temporary values
		double mReal = 0.0;
		double mImag = 0.0;

		int endFreq = freqX + plotWidth;
		if (endFreq > realX.length)
			endFreq = realX.length;
		for (i = freqX; i < endFreq; i++) {
			mReal = (double) realX[i];
			mImag = (double) imagX[i];
			// temp value of magnitude
			gmaxval = Math.sqrt(mReal * mReal + mImag * mImag);

			xY[i - freqX] = (float) gmaxval;
		}
		return xY;
	}

	private float[] logMagnitude(float[] realX, float[] imagX, int freqX, int plotWidth, int numSamplesPerScreen) {
		int i = 0;
		// Sized plotWidth + freqX. Only the first plotWidth entries are read by execute.
		float xY[] = new float[plotWidth + freqX];
		double gmaxval = 0;
		// initialize temporary values
		double mReal = 0.0;
		double mImag = 0.0;
		double lnelem = 0.0;
		double logbase = Math.log(10);

		// reference level in dB
		double rdbm = 20 * Math.log(1.414213562373095 * getDbRef()) / logbase;
		int incorrectedPlotWidth = plotWidth;
		int inFFT = 0;
		int offsetWidth = 0;
		// When half a screen of samples is narrower than the plot, the bins are centred. Example:
		// plotWidth 500 and numSamplesPerScreen 400 fill columns 150 to 349 from 200 bins.
		if ((numSamplesPerScreen / 2) < plotWidth) {
			inFFT = 1;
			offsetWidth = (plotWidth - (numSamplesPerScreen / 2)) / 2;
			plotWidth = numSamplesPerScreen / 2;
		}

		for (i = freqX; i < freqX + plotWidth; i++) {
			mReal = (double) realX[i];
			mImag = (double) imagX[i];
			// temp value of magnitude
			if (((mReal * mReal + mImag * mImag) == 0))
				gmaxval = -200;
			else
				gmaxval = (float) ((10 * Math.log((mReal * mReal + mImag * mImag)) / logbase) - (rdbm));
			// A bin with zero power is shown as -200 instead of taking the log of zero.
			xY[i - freqX + offsetWidth] = (float) gmaxval;
		}
		// Columns on either side of the centred data get -32768. In execute this ends up clamped
		// to the bottom code for ordinary scale settings.
		if (inFFT == 1) {
			for (i = 0; i < offsetWidth; i++) {
				xY[i] = -32768;
			}
			for (i = plotWidth + offsetWidth; i < incorrectedPlotWidth; i++) {
				xY[i] = -32768;
			}
		}
		return xY;
	}

	private float[] realMagnitude(float[] realX, float[] imagX, int freqX, int plotWidth) {
		int i = 0;
		float realY[] = new float[plotWidth];
		int endFreq = freqX + plotWidth;
		if (endFreq > realX.length)
			endFreq = realX.length;
		for (i = freqX; i < endFreq; i++) {
			realY[i - freqX] = realX[i];
		}
		return realY;
	}

	public void setDbRef(double dbRef) {
		this.dbRef = dbRef;
	}

	public void setDbRef(String dbRef) {
		// Only the exact lower-case "dbm" resets the reference to 1. Any other string leaves dbRef
		// unchanged.
		if (dbRef.equals("dbm"))
			this.dbRef = 1d;
	}

	public void setHorzOffset(double val) {
		this.horzOffset = val;
	}

	public void setHorzScale(double val) {
		this.horzScale = val;
	}

	public void setMagOffset(double val) {
		this.magOffset = val;
	}

	public void setMagScale(double val) {
		this.magScale = val;
	}

	public void setMagState(String val) {
		this.magState = val;
	}

	public void setValueUnits(String val) {
		this.valueUnits = val;
	}
}
