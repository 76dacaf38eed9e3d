package tek.dso.spectral.meas;

/**
 * A named FFT window of a number of points: the coefficient that weights each sample, and the
 * window's resolution bandwidth in FFT bins (its 3 dB bandwidth, as tabulated by F. J. Harris,
 * "On the use of windows for harmonic analysis with the discrete Fourier transform", 1978).
 * Coefficients use the DFT-even form: sample n of N is weighted as at n - N/2 from the centre.
 */
public abstract class Window {
	protected String name;
	protected int points;
	protected double rbwInBins;

public Window(String name, int points, double rbwInBins) {
	this.name = name;
	this.points = points;
	this.rbwInBins = rbwInBins;
}
/**
 * Returns the weight of sample n (0 to points - 1).
 */
abstract double coefficientAt(int n);
/**
 * Returns the resolution (3 dB) bandwidth of the window in FFT bins.
 */
public double getRbwInBins() {
	return rbwInBins;
}
}
