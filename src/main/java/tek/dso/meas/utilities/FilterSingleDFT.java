/*
 * Measures the waveform's content at the single center frequency. executeMeat correlates the
 * scaled samples with a cosine and a sine at that frequency and keeps the averaged real,
 * imaginary, magnitude and phase results in fields for the getters. The waveform data is left
 * unchanged and newWfm is returned as given, so no coefficients are computed.
 */
package tek.dso.meas.utilities;

import tek.api.tds.waveform.ShortWaveform;

// class FilterSingleDFT
//
// impliment DFT of only a single measurment frequency.
//

public class FilterSingleDFT extends Filter {

protected double magnitude;
protected double phase;
protected double real;
protected double K;
protected double imag;


public FilterSingleDFT(String name, String filterType, double sampleRate, String type, String sourceType)
{

	super(name, filterType, sampleRate, type, sourceType);

}

protected void computeFilter() {
}


public void computeCoefficients(double Fs,boolean reset)
{
}

public String defaultSettingString() {

	return(super.defaultSettingString());
}

public ShortWaveform execute(ShortWaveform origWfm, ShortWaveform newWfm) {

	return executeMeat( origWfm, newWfm );
}


public ShortWaveform execute(ShortWaveform origWfm, ShortWaveform newWfm,
	String source) {

	setFilterSourceType(source);

	return executeMeat( origWfm, newWfm );
}


public ShortWaveform executeMeat(ShortWaveform origWfm, ShortWaveform newWfm) {

	real = 0.0;
	imag = 0.0;
	int i = 0;
	double yScl= origWfm.getVerticalScale();
	double yOfs = origWfm.getVerticalOffset();
	int waveformLength = origWfm.getLength();
	// Radians per sample: a 1 kHz center sampled at 100 kHz gives 2*pi*0.01, about 0.0628.
	double kay = (2.0 * Math.PI * this.getCenterFreq()/this.getSampleRate());

	for (i=0; i < waveformLength; i++) {
		double val = origWfm.data[i]*yScl - yOfs;
		real += val*Math.cos(kay*i);
		imag += val*Math.sin(kay*i);
	}

	// Averaging over the length means a sine of amplitude 2 at exactly the center frequency, over
	// whole cycles, gives magnitude 1. A zero length gives NaN here.
	real /= waveformLength;
	imag /= waveformLength;

	magnitude = Math.sqrt((real*real)+(imag*imag));

	// atan2 keeps the quadrant, giving phase in -pi..pi. A zero real part
	// gives ±pi/2, or 0 when imag is also zero.
	phase = Math.atan2(imag, real);

	return(newWfm);
}


public double getImag() {

	return(imag);
}


public double getMagnitude() {

	return(magnitude);
}


public double getPhase() {

	return(phase);
}


public double getReal() {

	return(real);
}


public void initialize() {

	super.initialize();
	setFilterEnable(true);
	return;
}

protected void showWarningMessage(String message) {
}
}
