package tek.dso.meas.utilities;

import tek.api.tds.waveform.ShortWaveform;

// class FilterIIRBesselThompson
//
// define IIR Bessel Thompson type base filter
//
// variables conform to this definition, where I use the
// following index definition in the code:
// x[n] = x[k] = data[k] = input
// a[0] = a0 = a0 ,etc
// y[n] = y[k] = output
// out = output sample
// y[n] = y[k] = out
// x[n-1] = data[k - 1] = x1
// x[n-2] = data[k - 2] = x2
// x[n-3] = data[k - 3] = x3
// x[n-4] = data[k - 4] = x4
// y[n-1] = y[k - 1] = y1
// y[n-2] = y[k - 2] = y2
// y[n-3] = y[k - 3] = y3
// y[n-4] = y[k - 4] = y4
//

public class FilterIIRBesselThompson extends Filter {
// coefficients used in filter calculations
private double b0 = 0.0;
private double b1 = 0.0;
private double b2 = 0.0;
private double b3 = 0.0;
private double b4 = 0.0

;
private double a0 = 0.0;
private double a1 = 0.0;
private double a2 = 0.0;
private double a3 = 0.0;
private double a4 = 0.0;

public FilterIIRBesselThompson(String name, String filterType, double centerFreq, String sourceType, String cutoffSelector)
{

	super(name, filterType, centerFreq, sourceType, cutoffSelector);
}


/**
 * Builds a fourth-order transfer function from Fc/Fs. Numerator taps a0..a4 come out as 1,4,6,4,1
 * and denominator taps b0..b4 come from the C constants. A zero sample rate makes every
 * coefficient non-finite.
 */
protected void computeFilter()
{
double Fs = getSampleRate();
double Fc = getCutoffFreq();
// A highpass is designed as a lowpass at the mirrored frequency Fs/2 - Fc, then mirrored below.
if( getType().equalsIgnoreCase("highpass") ) Fc = Fs * 0.5 - Fc;
double FcDivFn = Fc / Fs;
double C1 = 0.1;
double C2 = 0.29;
double C3 = 1.408;
double C4 = 0.71;
double lookup ;
double C5,C6,C8,C9,C10,C11,C12,C13,C14,C15,C16;
// This is a fifth-order polynomial in Fc/Fs, and C8 and C9 divide by it, so a ratio where it is
// zero gives infinite coefficients. At Fc/Fs = 0.1 it is about 0.0622.
lookup = 292.256 * FcDivFn*FcDivFn*FcDivFn*FcDivFn*FcDivFn - 272.301 * FcDivFn*FcDivFn*FcDivFn*FcDivFn + 105.022 * FcDivFn*FcDivFn*FcDivFn - 19.127 *FcDivFn*FcDivFn + 2.298 * FcDivFn - 0.057;
C5 = 0.197677870244868;
C6 = 0.091406247201227;
C8 = C5 / lookup;//a
C9 = C6 / lookup;//b
C10 = C1 * C9;//c
C11 = C2 * C8;//d
C12 = C3 * C9;//e
C13 = C4 * C8;//f
C14 = 16 * (C10 * C11 * C12 * C13);
C15 = 8 * (C11 * C12 * C13);
C16 = 4 * (C10 * C11 + C10 * C13 + C12 * C13);
double C17 = 2 * (C11 + C13);
// Order matters here: setA1 copies A3 and setA0 copies A4, so those two must be set first.
setA4(1);//coefficients to be calculated for model H(z)= (sum of a's)/(sum of b's)
setA3(4);
setA2(6);
setA1(getA3());//a3;
setA0(getA4());//a4
setB0(C14 + C16 + C15 + C17 + 1);//sum of b's
setB1(4 - 2 * C15 - 4 * C14 + 2 * C17);
setB2(6 * C14 - 2 * C16 + 6);
setB3(-4 * C14 - 2 * C17 + 2 * C15 + 4);
setB4(C14 + C16 - C17 - C15 + 1);
    // Dividing by b0 makes the leading denominator term 1. b0 must stay unchanged until every
    // division is done. It is never divided itself, and execute never reads it.
    setA0( a0/b0 );
    setA1( a1/b0 );
    setA2( a2/b0 );
    setA3( a3/b0 );
    setA4( a4/b0 );
    setB1( b1/b0 );
    setB2( b2/b0 );
    setB3( b3/b0 );
    setB4( b4/b0 );
	// Negating the odd-index taps replaces z^-1 with -z^-1. This mirrors the response about Fs/4,
	// turning the lowpass at Fs/2 - Fc into a highpass at Fc.
	if( getType().equalsIgnoreCase("highpass") )
	{
		setA3(-getA3());
		setA1(-getA1());
		setB3(-getB3());
		setB1(-getB1());
	}


}


public void computeCoefficients(double Fs,boolean reset)
{
// Coefficients are rebuilt only when the sample rate changes or a reset is forced. The cutoff is
// clamped into the selector's range first.
if (  getSampleRate() != Fs  || reset)
{
setSampleRate(Fs);

if ( getCutoffFreq() > getCutoffSelector().getMaxCutoffValueFor(this) )
{
setCutoffFreq( getCutoffSelector().getMaxCutoffValueFor(this) );
}
else if ( getCutoffFreq() < getCutoffSelector().getMinCutoffValueFor(this) )
{
setCutoffFreq( getCutoffSelector().getMinCutoffValueFor(this));
}

double cutoffOverSampleRate = (getCutoffFreq()/getSampleRate());
  computeFilter();
setFilterEnable(true);
}
}

public String defaultSettingString() {

	return(super.defaultSettingString());
}

public ShortWaveform execute(ShortWaveform origWfm, ShortWaveform newWfm) {
	
	return(execute(origWfm, newWfm, getFilterSourceType()));
}


public ShortWaveform execute(ShortWaveform origWfm, ShortWaveform newWfm,
	String source) {

	int i = 0;
	int waveformLength = origWfm.getLength();
	short[] wfmData = origWfm.getData();
	
	setFilterSourceType(source);

	double out;
	double y1 = 0.0;
	double y2 = 0.0;
	double y3 = 0.0;
	double y4 = 0.0;

	double a0 = getA0();
    double a1 = getA1();
    double a2 = getA2();
    double a3 = getA3();
    double a4 = getA4();
    double b1 = getB1();
    double b2 = getB2();
    double b3 = getB3();
    double b4 = getB4();


	// Starting at 4 keeps every i-4 index inside the array, so waveforms of 4 samples or fewer are
	// left unchanged. The output history y1..y4 starts at zero on each call.
	for(i = 4; i < waveformLength; ++i)
	{
	out = (a0*wfmData[i] + a1*wfmData[i-1] + a2*wfmData[i-2]+a3*wfmData[i-3]+a4*wfmData[i-4] - y1*b1 - y2*b2 - y3*b3 - y4*b4);
	wfmData[i-4] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, out));
	y4 = y3;
	y3 = y2;
	y2 = y1;
	y1 = out;
	}

	origWfm.data = wfmData;

	return(origWfm);
}



public double getA0 ( )
{
return ( this.a0 );
}

public double getA1 ( )
{
return ( this.a1 );
}

public double getA2 ( )
{
return ( this.a2 );
}

public double getA3 ( )
{
return ( this.a3 );
}

public double getA4 ( )
{
return ( this.a4 );
}


public double getB0 ( )
{
return ( this.b0 );
}

public double getB1 ( )
{
return ( this.b1 );
}

public double getB2 ( )
{
return ( this.b2 );
}

public double getB3 ( )
{
return ( this.b3 );
}

public double getB4 ( )
{
return ( this.b4 );
}


public void setA0 ( double a0 )
{
this.a0 = a0;
}

public void setA1 ( double a1 )
{
this.a1 = a1;
}

public void setA2 ( double a2 )
{
this.a2 = a2;
}

public void setA3 ( double a3 )
{
this.a3 = a3;
}

public void setA4 ( double a4 )
{
this.a4 = a4;
}


public void setB0 ( double b0 )
{
this.b0 = b0;
}

public void setB1 ( double b1 )
{
this.b1 = b1;
}

public void setB2 ( double b2 )
{
this.b2 = b2;
}

public void setB3 ( double b3 )
{
this.b3 = b3;
}

public void setB4 ( double b4 )
{
this.b4 = b4;
}

protected void showWarningMessage(String message) {
}
}
