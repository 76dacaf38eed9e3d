package tek.dso.spectral.meas;

/**
 * The Gaussian window w(n) = exp(-(alpha (n - N/2)/(N/2))^2 / 2) with the usual alpha = 2.5;
 * its 3 dB bandwidth is 1.37 bins.
 */
public class WindowGaussian extends Window {

public WindowGaussian(String name, int points) {
	super(name, points, 1.37);
}
double coefficientAt(int n) {
	double x = 2.5 * (n - points / 2.0) / (points / 2.0);
	return Math.exp(-0.5 * x * x);
}
}
