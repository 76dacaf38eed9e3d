package tek.dso.spectral.meas;

/**
 * A window that is a sum of cosines, w(n) = a0 - a1 cos(2 pi n/N) + a2 cos(4 pi n/N) - ...,
 * chosen by name. Coefficients and 3 dB bandwidths (bins) are the published ones:
 * "Hamming" 0.54, 0.46 (1.30); "Hanning" 0.5, 0.5 (1.44); "KaiserBessel" the four-term
 * cosine form of the Kaiser-Bessel window (alpha about 3) 0.40243, 0.49804, 0.09831, 0.00122
 * (1.71); "BlackHarris" the four-term -92 dB Blackman-Harris 0.35875, 0.48829, 0.14128, 0.01168
 * (1.90). "Flattop2" has no published definition under that name; its callers ask only for a
 * flat-top window, so it is the standard five-term flat-top (ISO 18431-1) 0.21557895,
 * 0.41663158, 0.277263158, 0.083578947, 0.006947368 (3.72).
 */
public class WindowCosineSeries extends Window {
	private double[] a;

public WindowCosineSeries(String name, int points) {
	super(name, points, rbwFor(name));
	if (name.equals("Hamming"))
		a = new double[] {0.54, 0.46};
	else if (name.equals("Hanning"))
		a = new double[] {0.5, 0.5};
	else if (name.equals("KaiserBessel"))
		a = new double[] {0.40243, 0.49804, 0.09831, 0.00122};
	else if (name.equals("BlackHarris"))
		a = new double[] {0.35875, 0.48829, 0.14128, 0.01168};
	else
		a = new double[] {0.21557895, 0.41663158, 0.277263158, 0.083578947, 0.006947368};
}
private static double rbwFor(String name) {
	if (name.equals("Hamming"))
		return 1.30;
	if (name.equals("Hanning"))
		return 1.44;
	if (name.equals("KaiserBessel"))
		return 1.71;
	if (name.equals("BlackHarris"))
		return 1.90;
	if (name.equals("Flattop2"))
		return 3.72;
	throw new IllegalArgumentException("No cosine-series window named " + name);
}
double coefficientAt(int n) {
	double w = 0.0;
	for (int k = 0; k < a.length; k++)
		w += (k % 2 == 0 ? a[k] : -a[k]) * Math.cos(2 * Math.PI * k * n / points);
	return w;
}
}
