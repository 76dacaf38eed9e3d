package tek.dso.spectral.meas;

import java.beans.PropertyChangeEvent;

import tek.api.tds.waveform.ShortWaveform;
import tek.util.RemoteVariableDispatcher;

/**
 * In-place complex radix-2 FFT over realX/imagX. The twiddle table in basisReal/basisImag is
 * rebuilt when the FFT length changes or a "computeBasis" event arrives.
 */
public class FftZeroFillRadix2 extends FftAlgorithm {
	private boolean complexBasisFlag = true;
	protected float[] basisReal;
	protected float[] basisImag;

	// FftZeroFillRadix2
	// ---------------------------------------------------------------------------
	//
	/**
	 * Create a complex radix 2 zero fill FFT algorithm.
	 *
	 * @param name
	 *            of algorithm
	 * @param numPoints
	 *            the number of points in the real and imag signal
	 */
	public FftZeroFillRadix2(String name, int numPoints, int resolutionNumAvg, int minNumAvg, int maxNumAvg) {
		super(name, numPoints, resolutionNumAvg, minNumAvg, maxNumAvg);
		initializeFftLengths();
	}

	/**
	 * One butterfly. index1 gets x1 + x2·W[p] and index2 gets x1 + x2·W[p + N/2]. x1 is saved in
	 * temp1/temp2 before index1 is overwritten, and index2 is written last, so both outputs use
	 * the original inputs.
	 */
	void butterflyRadix2(int index1, int index2, int twiddlePointer) {
		int fftLength = this.getFftLength();
		float temp1 = this.realX[index1];
		float temp2 = this.imagX[index1];
		float temp3 = this.realX[index2] * this.basisReal[twiddlePointer];
		float temp4 = this.imagX[index2] * this.basisImag[twiddlePointer];
		float temp5 = this.realX[index2] * this.basisImag[twiddlePointer];
		float temp6 = this.imagX[index2] * this.basisReal[twiddlePointer];
		this.realX[index1] = temp1 + temp3 - temp4;
		this.imagX[index1] = temp2 + temp6 + temp5;

		// Moving half the table ahead gives the negated twiddle, W[p + N/2] = -W[p]. The modulo
		// keeps the pointer inside the table, e.g. N = 32, p = 20 gives 36 % 32 = 4.
		twiddlePointer += (fftLength / 2);
		twiddlePointer = twiddlePointer % fftLength;

		temp3 = this.realX[index2] * this.basisReal[twiddlePointer];
		temp4 = this.imagX[index2] * this.basisImag[twiddlePointer];
		temp5 = this.realX[index2] * this.basisImag[twiddlePointer];
		temp6 = this.imagX[index2] * this.basisReal[twiddlePointer];
		this.realX[index2] = temp1 + temp3 - temp4;
		this.imagX[index2] = temp2 + temp6 + temp5;
	}

	// ---------------------------------------------------------------------------
	//
	/**
	 * Execute the FFT algorithm for the given window.
	 *
	 * @param windowSelectorDialog
	 *            to use
	 */
	public void execute(double[] rawSample, WindowSelector windowSelectorDialog) {
		super.execute(rawSample, windowSelectorDialog);

		// The basis is rebuilt lazily after super.execute and before the transform, so each run
		// uses a current table.
		if (this.getComplexBasisFlag()) {
			this.initializeComplexBasis();
			this.setComplexBasisFlag(false);
		}

		radix2Fft();
	}

	// ---------------------------------------------------------------------------
	//
	public void execute(ShortWaveform rawSample, WindowSelector windowSelectorDialog) {
		super.execute(rawSample, windowSelectorDialog);

		if (this.getComplexBasisFlag()) {
			this.initializeComplexBasis();
			this.setComplexBasisFlag(false);
		}

		radix2Fft();
	}

	protected float[] getBasisImag() {
		return this.basisImag;
	}

	protected float[] getBasisReal() {
		return this.basisReal;
	}

	// getComplexbasisFlag
	// ---------------------------------------------------------------------------
	//
	/**
	 *
	 * Utility routine for knowing that the basis functions need to be updated.
	 *
	 * @return complexBasisFlag
	 */
	protected boolean getComplexBasisFlag() {
		return this.complexBasisFlag;
	}

	/**
	 * The basis arrays hold numPoints entries, and initializeComplexBasis fills getFftLength() of
	 * them, so the FFT length must never exceed numPoints.
	 */
	protected void initialize(String name, int numPoints) {
		super.initialize(name, numPoints);

		// initialize basis functions
		this.setBasisImag(new float[numPoints]);
		this.setBasisReal(new float[numPoints]);

	}

	/**
	 * Fills W[k] = cos(2πk/N) - i·sin(2πk/N) for k = 0..N-1. For N = 32, k = 8 gives angle π/2 and
	 * W = (0, -1).
	 */
	void initializeComplexBasis() {
		float[] basisRe = this.getBasisReal();
		float[] basisIm = this.getBasisImag();

		double n = this.getFftLength();
		int k = 0;

		double angle = 2.0 * this.pi / n;

		k = 0;
		for (k = 0; k < n; k++) {
			basisRe[k] = (float) Math.cos(k * angle);
			basisIm[k] = (float) (-Math.sin(k * angle));
		}
	}

	/**
	 * Sets the valid FFT lengths.
	 */
	protected void initializeFftLengths() {
		// Every length is a power of two, which radix2Fft needs to keep halving down to 1.
		this.setValidFftLengths(
				new double[] {32, 64, 128, 256, 512, 1024, 2048, 4096, 8192, 16384, 32768, 65536, 131072, 262144, 524288, 1048576});
	}

	// ---------------------------------------------------------------------------
	//
	/**
	 * Complex radix-2 fft routine.
	 */
	private void radix2Fft() {
		int fftLength = this.getFftLength();
		int m = fftLength;

		// Runs one stage per halving until m turns odd. N = 32 gives stages with m = 16, 8, 4, 2,
		// 1, which is log2 N stages.
		while ((m % 2) == 0) {
			m /= 2;
			stage2(m);
		}

		float[] realXReference = this.getRealX();
		float[] imagXReference = this.getImagX();

		// Scales the output by 1/N, e.g. 1/1024 for a 1024-point FFT.
		float norm = 1f / fftLength;

		for (int i = 0; i < fftLength; i++) {
			realXReference[i] *= norm;
			imagXReference[i] *= norm;
		}
	}

	// propertyChange
	// -------------------------------------------------------------------------------------
	//
	/**
	 * Handle property change events.
	 *
	 * @param event
	 *            to handle
	 */
	public void propertyChange(PropertyChangeEvent event) {
		String eventName = event.getPropertyName();
		RemoteVariableDispatcher dispatch = RemoteVariableDispatcher.getDispatcher();

		// Only a "computeBasis" event whose value the dispatcher resolves to non-null marks the
		// basis for a rebuild on the next execute.
		if (eventName.equals("computeBasis")) {
			if (null != dispatch.toRefString((String) event.getNewValue())) {
				this.setComplexBasisFlag(true);
			}
		}
	}

	protected void setBasisImag(float[] basis) {
		this.basisImag = basis;
	}

	protected void setBasisReal(float[] basis) {
		this.basisReal = basis;
	}

	// -------------------------------------------------------------------------------------
	//
	/**
	 * Set to flag initialize the complex basis functions.
	 *
	 * @param flag
	 *            to set
	 */
	public void setComplexBasisFlag(boolean flag) {
		this.complexBasisFlag = flag;
	}

	// setFftLength
	// ---------------------------------------------------------------------------------
	//
	/**
	 * Set the length of the FFT.
	 *
	 * @param length
	 *            of the FFT
	 */
	public void setFftLength(int length) {
		// The basis is recomputed only on a real length change; setting the same length keeps the
		// table.
		if (length != this.getFftLength()) {
			super.setFftLength(length);
			initializeComplexBasis();
		}
	}

	// One radix-2 stage: nGroups groups, each of groupLength points split into butterfly pairs
	void stage2(int nGroups) {
		int n = this.getFftLength();
		// With n = 32 and nGroups = 4, groups hold 8 points and butterflies span 4. The twiddle
		// stride is 16 / 4 = 4, so pointers are 0, 4, 8, 12.
		int groupLength = n / nGroups;
		int nPerGroup = groupLength / 2;
		int stepSize = (n / 2) / nPerGroup;
		int groupStart = 0;

		for (int j = 0; j < nGroups; j++) {
			int i = groupStart;
			int twiddlePointer = 0;

			for (int k = 0; k < nPerGroup; k++) {
				butterflyRadix2(i, i + nPerGroup, twiddlePointer);
				i++;
				twiddlePointer += stepSize;
			}
			groupStart += groupLength;
		}
	}
}
