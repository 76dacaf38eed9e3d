package tek.dso.spectral.meas;

/**
 * The rectangular (unweighted) window: every sample weighs 1; 3 dB bandwidth 0.89 bins.
 */
public class WindowRectangular extends Window {

public WindowRectangular(String name, int points) {
	super(name, points, 0.89);
}
double coefficientAt(int n) {
	return 1.0;
}
}
