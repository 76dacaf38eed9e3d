package tek.dso.spectral.meas;

/**
 * The "Pickerd" window. The name has no published definition; its caller (FftAlgorithm's window
 * table) fixes only a named window of n points with an RBW in bins, of a kind that is neither a
 * cosine series nor a Gaussian. It is taken here as the exponential (Poisson) window
 * w(n) = exp(-alpha |n - N/2|/(N/2)) with alpha = 3, whose 3 dB bandwidth is 1.45 bins.
 */
public class WindowPickerd extends Window {

public WindowPickerd(String name, int points) {
	super(name, points, 1.45);
}
double coefficientAt(int n) {
	return Math.exp(-3.0 * Math.abs(n - points / 2.0) / (points / 2.0));
}
}
