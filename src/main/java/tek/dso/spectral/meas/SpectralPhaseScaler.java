/*
 * Converts complex spectrum bins into phase display codes. execute either copies imaginary parts
 * ("Imag") or computes phase in degrees ("Degrees", "Group Delay") or radians (any other units).
 * Phase work first negates odd bins, then replaces realX entries with atan2 values, optionally
 * unwraps them, and for "Group Delay" differences neighbouring bins. phaseScaleTds then maps the
 * result at 6400/phaseScale codes per unit, clamped to ±32767. The caller's realX and imagX are
 * changed in place.
 */
package tek.dso.spectral.meas;

public class SpectralPhaseScaler {

	private String phaseState = "Off";
	private String valueUnits = "Degrees";
	private double phaseScale = 1d;
	private double phaseOffset = 0d;
	/**
	 * Threshold in dB; getPhaseSuppressThreshold turns it into the linear power that computePhase
	 * compares against.
	 */
	private double phaseSuppressThreshold = -35d;
	private String unwrapState = "Off";

	protected final double pi = Math.PI;
	protected final double twoPi = 2 * Math.PI;

	private double horzOffset = 0;
	private double horzScale = 1;
	private double dbRef = 1d;

	private double frequencyInterval = 1;
	/**
	 * Overwritten on every execute call, and it lowers the suppression threshold by its square.
	 */
	private double interpRatio = 1;

	///////////////////
	// computePhase //
	///////////////////
	protected float[] computePhase(float[] realX, float[] imagX, int freqX, int plotWidth, double scale) {
		int i = 0;
		double tanValue = 0.0;
		double real = 0.0;
		double imag = 0.0;
		double phaseSuppressThreshold = this.getPhaseSuppressThreshold();
		// Bins from start to min(freqX + plotWidth, length) are processed. realX gets the phase
		// times scale, while imagX keeps its values.
		int start = freqX;
		int rawwfmdataLen = freqX + plotWidth;

		if (rawwfmdataLen > (realX.length)) {
			rawwfmdataLen = realX.length;
		}

		for (i = start; i < rawwfmdataLen; i++) {
			real = realX[i];
			imag = imagX[i];
			// Bins at or below the power threshold get phase 0, so noise-level bins do not produce
			// random angles.
			if ((real * real + imag * imag) <= phaseSuppressThreshold) {
				realX[i] = 0.0f;
			} else {
				tanValue = Math.atan2(imag, real);
				realX[i] = (float) (tanValue * scale);
			}
		}
		return realX;
	}

	public float[] execute(float[] realX, float[] imagX, int freqX, int plotWidth, double interpRatio) {
		double scale = 1d;
		double decimationRatio = 0d;

		float[] realY = new float[plotWidth];

		// Set before phase runs because the suppression threshold depends on it.
		this.setInterpRatio(interpRatio);

		if (this.getValueUnits().equals("Imag")) {
			realY = imagMagnitude(realX, imagX, freqX, plotWidth);
		} else {
			if (this.getValueUnits().equals("Degrees") || this.getValueUnits().equals("Group Delay")) {
				scale = (180.0) / Math.PI;
			}
			realY = phase(realX, imagX, freqX, plotWidth, scale);
		}
		// The phase or imaginary array is converted to display codes in place and returned.
		return phaseScaleTds(realY, plotWidth);
	}

	public double getDbRef() {
		return this.dbRef;
	}

	public double getFrequencyInterval() {
		return frequencyInterval;
	}

	public double getHorzOffset() {
		return this.horzOffset;
	}

	public double getHorzScale() {
		return this.horzScale;
	}

	public double getInterpRatio() {
		return interpRatio;
	}

	public double getPhaseOffset() {
		return this.phaseOffset;
	}

	public double getPhaseScale() {
		return this.phaseScale;
	}

	public String getPhaseState() {
		return this.phaseState;
	}

	/**
	 * Works out to 10^(T/10) · 2·dbRef² / interpRatio². Example: T = -35, dbRef 1 and interpRatio
	 * 1 give about 3.16e-4 × 2 ≈ 6.3e-4.
	 */
	public double getPhaseSuppressThreshold() {
		// calc in linear from dB
		double threshold = Math.pow(
				Math.E,
				((0.1 * this.phaseSuppressThreshold * Math.log(10)) + (2 * Math.log(1.414213562373095 * getDbRef())) - (2 * Math
						.log(this.getInterpRatio()))));
		return threshold;
	}

	public String getUnwrapState() {
		return this.unwrapState;
	}

	public String getValueUnits() {
		return this.valueUnits;
	}

	////////////////////////
	// Local Helper methods //
	////////////////////////
	private float[] imagMagnitude(float[] realX, float[] imagX, int freqX, int plotWidth) {
		int i = 0;
		float imagY[] = new float[plotWidth];
		for (i = freqX; i < freqX + plotWidth; i++) {
			imagY[i - freqX] = imagX[i];
		}
		return imagY;
	}

	/**
	 * Negates both parts of every odd-indexed bin in range. Multiplying bin k by (-1)^k is the DFT
	 * of a circular shift by half the record, so phase is measured from the record's centre.
	 */
	public void moveZeroPhaseRefTo50Percent(float[] realX, float[] imagX, int freqX, int plotWidth) {
		int ffsetData = 1;
		int cnt = freqX % 2;

		// start negating at the first odd index
		if (cnt == 0) {
			// An even freqX moves to the next odd index, which also moves the range end one later.
			// Example: freqX 4 and plotWidth 5 negate bins 5, 7 and 9.
			freqX++;
		}

		int i = freqX;
		int rawwfmdataLen = freqX + plotWidth;

		if (rawwfmdataLen > (realX.length)) {
			rawwfmdataLen = realX.length;
		}

		for (i = freqX; i < rawwfmdataLen; i += ffsetData) {
			realX[i] = -realX[i];
			imagX[i] = -imagX[i];
			// Together with the header's i += 1, this steps i by 2 so that only odd indexes are
			// negated.
			i++;
		}
	}

	private float[] phase(float[] realX, float[] imagX, int freqX, int plotWidth, double scale) {
		int i = 0;
		double real = 0.0;
		double imag = 0.0;
		double delta = 0d;
		float[] outdata = new float[plotWidth];

		// Group delay always takes the unwrap path, even when unwrapping is off.
		if ((!this.getUnwrapState().equals("On")) && (!this.getValueUnits().equals("Group Delay"))) {
			moveZeroPhaseRefTo50Percent(realX, imagX, freqX, plotWidth);
			realX = computePhase(realX, imagX, freqX, freqX + plotWidth, scale);
		} else {
			// Unwrapping builds its 2π offsets up from bin 0, so every bin below freqX is
			// processed too. This makes the offsets correct by the time freqX is reached.
			moveZeroPhaseRefTo50Percent(realX, imagX, 1, freqX + plotWidth);
			realX = computePhase(realX, imagX, 0, freqX + plotWidth, scale);
			phaseUnwrap(realX, freqX + plotWidth, scale);
		}

		double frequencyInterval = this.getFrequencyInterval();
		if (this.getValueUnits().equals("Group Delay")) {
			// Each column is the phase change to the next bin divided by frequencyInterval; the
			// last column repeats its neighbour, so plotWidth must be at least 2.
			for (i = 0; i < plotWidth - 1; i++) {
				delta = realX[i + freqX + 1] - realX[i + freqX];
				outdata[i] = (float) (delta / frequencyInterval);
			}
			outdata[i] = outdata[i - 1];
		} else {
			int endFreq = freqX + plotWidth;
			if (endFreq > realX.length)
				endFreq = realX.length;
			for (i = freqX; i < endFreq; i++) {
				outdata[i - freqX] = realX[i];
			}
		}
		return outdata;
	}

	protected float[] phaseScaleTds(float[] realY, int plotWidth) {
		double offsetValue = 0d;
		double magScale = (double) 6400 / this.getPhaseScale();
		double magOffset = this.getPhaseOffset() * magScale;

		for (int i = 0; i < plotWidth; i++) {
			// Truncated to an integer code before clamping. Example: phaseScale 90 gives about
			// 71.1 codes per degree, so 45° becomes 3200.
			offsetValue = (int) (realY[i] * magScale + magOffset);
			if (offsetValue > 32767)
				offsetValue = 32767;
			if (offsetValue < -32767)
				offsetValue = -32767;
			realY[i] = (float) offsetValue;
		}
		return realY;
	}

	private float[] phaseUnwrap(float[] rawFFTData, int freqX, double scale) {
		int i = 0;
		int rawwfmdataLen = freqX;
		double datumCompare = 0;
		double sumOffset = rawFFTData[0];
		double fftDatum = rawFFTData[0];
		double accumOffset = 0;
		int endData = rawwfmdataLen - 1;
		double signCompare = datumCompare;
		double scaledPi = Math.PI * scale;
		double n2Pi = 2 * Math.PI * scale;

		// When a neighbouring pair drops by more than half a turn, a full turn is added to every
		// later bin; when it rises by more than half a turn, a full turn is subtracted. Example in
		// degrees: raw 170 then -170 differ by 340 > 180, so the second bin becomes 190.
		for (i = 0; i < endData; i++) {
			if (endData == 0)
				signCompare = 0;
			else
				signCompare = rawFFTData[i] - rawFFTData[i + 1];

			if (signCompare > scaledPi)
				accumOffset += n2Pi;
			else if (signCompare < -scaledPi)
				accumOffset -= n2Pi;

			// Bin i gets its unwrapped value only now, after its raw value was compared.
			rawFFTData[i] = (float) sumOffset;
			// sumOffset carries the next bin's unwrapped value, since that bin's raw value is
			// still needed for the next comparison.
			sumOffset = (accumOffset + rawFFTData[i + 1]);
		}
		rawFFTData[i] = (float) sumOffset;

		return rawFFTData;
	}

	public void setDbRef(double dbRef) {
		this.dbRef = dbRef;
	}

	public void setFrequencyInterval(double frequencyInterval) {
		this.frequencyInterval = frequencyInterval;
	}

	public void setHorzOffset(double val) {
		this.horzOffset = val;
	}

	public void setHorzScale(double val) {
		this.horzScale = val;
	}

	public void setInterpRatio(double interpRatio) {
		this.interpRatio = interpRatio;
	}

	public void setPhaseOffset(double val) {
		this.phaseOffset = val;
	}

	public void setPhaseScale(double val) {
		this.phaseScale = val;
	}

	public void setPhaseState(String val) {
		this.phaseState = val;
	}

	public void setPhaseSuppressThreshold(double phaseSuppressThreshold) {
		this.phaseSuppressThreshold = phaseSuppressThreshold;
	}

	public void setUnwrapState(String val) {
		this.unwrapState = val;
	}

	public void setValueUnits(String val) {
		this.valueUnits = val;
	}

}
