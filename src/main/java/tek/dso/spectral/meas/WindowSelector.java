package tek.dso.spectral.meas;

/**
 * Computes the coefficients of the chosen window type for an FFT of a record: one coefficient
 * per sample. The types are the names of FftAlgorithm's window table ("Rectangular", "Hamming",
 * "Hanning", "KaiserBessel", "BlackHarris", "Flattop2", "Gaussian", "Pickerd"); "Rectangular"
 * means the samples are not weighted.
 */
public class WindowSelector {
	private String type;
	private int numberOfPoints;
	private float[] data;

/**
 * @param type the window type
 * @param numberOfPoints the number of samples in the record the window weights
 */
public WindowSelector(String type, int numberOfPoints) {
	this.type = type;
	this.numberOfPoints = numberOfPoints;
}
/**
 * Computes the coefficients of the window type for the number of points.
 */
public void execute() {
	Window window;
	if (type.equals("Rectangular"))
		window = new WindowRectangular(type, numberOfPoints);
	else if (type.equals("Gaussian"))
		window = new WindowGaussian(type, numberOfPoints);
	else if (type.equals("Pickerd"))
		window = new WindowPickerd(type, numberOfPoints);
	else
		window = new WindowCosineSeries(type, numberOfPoints);
	data = new float[numberOfPoints];
	for (int i = 0; i < numberOfPoints; i++)
		data[i] = (float) window.coefficientAt(i);
}
/**
 * Returns the coefficients computed by the last execute, one per sample.
 */
public float[] getData() {
	return data;
}
public String getType() {
	return type;
}
}
