/*
 * Designs and runs a cascaded lowpass or highpass IIR filter built from second-order sections.
 * computeFilter turns the sample rate, cutoff and order into feedback pairs for each section,
 * stored through setB, plus a shared numerator (A1, A2) and one overall gain A0. execute then
 * passes the waveform through IIRBiquadCononicalFilter, which reads those values back and
 * overwrites the samples in place. A highpass is designed as a lowpass at Fs/2 - Fc and then
 * mirrored by sign flips, as in the parent class, so computeFilter must run before execute.
 */
package tek.dso.meas.utilities;

import tek.api.tds.waveform.ShortWaveform;

//****************************************************************************
//class FilterIIRButterworth
//
//This class is based on IIR ButterWorth's Filter algorithm using
//cononical 2nd order biquad cascading technique.
//****************************************************************************

// used where I use the following index sequence in the code:
// x[n] = x[k] = data[k] = input
// a[0] = a0 = A0 ,etc
// y[n] = y[k] = output

public class FilterIIRButterworth extends FilterIIRBesselThompson {

// coefficients used for IIR cononical filter calculations
private double A0 = 0.0;
private double A1 = 0.0;
private double A2 = 0.0;
/**
 * Holds, for each section, the pair (d1, d2) computed in computeFilter, stored side by side.
 */
private double[] filterPoleLocations = new double[20];


public FilterIIRButterworth(String name, String filterType, double centerFreq, String sourceType, String cutoffSelector)
{

	super(name, filterType, centerFreq, sourceType, cutoffSelector);

}


protected void computeFilter() {
 double a1temp;
  double a0temp;
  double a2temp;
  double const1,const2;

    double  sampFreqTemp = getSampleRate();
    double cutFreqTemp = getCutoffFreq();
    double desiredOrdTemp = getFilterOrder();
    String desiredFreqTemp = getType();

    if (desiredFreqTemp.equalsIgnoreCase("Highpass"))
	{
      cutFreqTemp = (sampFreqTemp * 0.5 ) - cutFreqTemp;
    }

    double[] BptrTemp= new double[20];
    double[] locArray= new double[20];

    a0temp = 0.0;
    a1temp = 0.0;
    a2temp = 0.0;

    const1 = 0.0;
    const2 = 0.0;

    int ii = 0;
    int ii1 = 0;

double tempValue = 0.0;
double  limit1 = 0.0;
double common = 0.0;
double pi = Math.PI;
double  a,b,
		c,d, af, d5, ef, f, h, d1,d2;
d5 = 4.834;
ef = -0.087;

 // h is a fifth-order polynomial in the normalized cutoff f = Fc/Fs, and tan(pi*h) below sets the
 // frequency scale shared by every section.
 f = cutFreqTemp/sampFreqTemp;
 double[] coef = new double[]{991.039,-953.54,337.068,-53.618,d5,ef};

 h = coef[0]*(Math.pow(f,5)) + coef[1]*(Math.pow(f,4)) + coef[2]*(Math.pow(f,3))  + coef[3]*(Math.pow(f,2)) + (coef[4]*f) + coef[5];

 // Walks kk from N to 3N/2 - 1, one section per step. For order 4, limit1 is 5, so kk takes 4 and
 // 5, giving angles 9pi/8 and 11pi/8 and two sections in BptrTemp[0..3]. An odd order such as 3
 // gives limit1 3.5 and a single section.
 limit1  = 3.0 * desiredOrdTemp / 2.0  - 1.0 ;
  for (double kk = desiredOrdTemp; kk <= limit1;kk+=1.0 )
   {
     common = (2.0 * kk + 1.0 )/( 2.0 * desiredOrdTemp );
     tempValue  = common * pi;
     a = h * pi ;
       af = Math.tan( a );
     a2temp = af * af;
     b = 2 * af;
     c = Math.cos( tempValue );

     d  = 1.0 - ( b *c ) +  a2temp ;
     d1 = ( 1.0 - a2temp ) / d;
     d2 = ( b * Math.sin( tempValue )) / d;
     // Each section stores -2*d1 and d1^2+d2^2, the terms of the denominator 1 + b1 z^-1 + b2 z^-2
     // for a pole pair at d1 ± j d2, which matches how IIRBiquadCononicalFilter subtracts them.
     BptrTemp[ii] = -2.0 * d1;
     BptrTemp[ii+1] = ( d1 * d1 ) + ( d2 * d2 ) ;

     if (desiredFreqTemp.equalsIgnoreCase("Highpass"))
	 {
       // Negating the z^-1 term moves the pole pair to -d1 ± j d2, turning the lowpass designed at
       // Fs/2 - Fc into a highpass at Fc.
       BptrTemp[ii] = -BptrTemp[ii] ;
     }
     locArray[ii] = d1;
     locArray[ii+1] = d2;
     ii = ii + 2 ;

   }

   // -- Filter Coefficients about zero -- //
   a0temp = 1.0 ;
   ii1 = 0 ;
   a1temp = 2.0 ;
   a2temp = 1.0 ;
   const1 = desiredOrdTemp / 2.0 ;
   const2 = 0 ;

   // Divides the numerator sum 1+2+1 = 4 by each section's denominator, at z = 1 for Lowpass or at
   // z = -1 otherwise, where the flipped b1 enters with a plus sign. A0 = 1/a0temp then scales the
   // passband gain of the cascade to one. The loop runs N/2 times, rounded down for odd N.
   for (double kk = 1.0; kk <= const1 ; kk += 1 )
   {
     const2 = -1.0 * BptrTemp[ii1];

     if((desiredFreqTemp.equalsIgnoreCase("Lowpass")))
	{
	  const2 = BptrTemp[ii1];
	}

     a0temp = a0temp * ( 1.0 + a1temp + a2temp ) / ( 1.0 + const2 + BptrTemp[ii1+1] );
     ii1 = ii1 + 2 ;
   }

   // -- Filter Coefficients are set -- //
   setA0 ( 1.0 / a0temp );
   // Every section shares the numerator 1 + A1 z^-1 + z^-2. A1 = 2 puts a double zero at z = -1
   // for Lowpass; A1 = -2 puts it at z = 1 otherwise.
   setA2( +1 );
   setA1 ( -2.0 );

   if ((desiredFreqTemp.equalsIgnoreCase("Lowpass")))
     {
      setA1 ( 2.0 );
     }

  setB(BptrTemp);
  setFilterPoleLocations(locArray) ;

}



public ShortWaveform execute ( ShortWaveform origWfm , ShortWaveform newWfm )
{
	// runs the cascaded biquad stages on the waveform in place
	String sourceTypeStr = getFilterSourceType();

    return execute(origWfm ,origWfm ,sourceTypeStr);
}

public ShortWaveform execute( ShortWaveform origWfm , ShortWaveform newWfm , String sourceTypeStr  )
{
	// does the cascading of biquad stages
	double aa0 = getA0( ) ;
	double filterOrder = getFilterOrder();
	int currStage = 0;
	int step = 0;

	// Runs once, since IIRBiquadCononicalFilter itself runs
	// every section.
	for (currStage=0; currStage < filterOrder && currStage < 2; currStage+=2 )
	{
		if( currStage != 0 )
		{
			aa0 = 1.0;
		}

		origWfm = IIRBiquadCononicalFilter( origWfm );

	}

	return (origWfm);

}


   //------   Cononical IIR - Biquad 4th order Filter Section  -------//
ShortWaveform IIRBiquadCononical4Filter( ShortWaveform origWfm  )
{
    // Runs exactly two sections taken from B[0..3] and scales only the first section's input by
    // a0. Each result is written four samples earlier, like the general path with order 4.
    int nn4 = 4;
	double [] Barray = getB();
	int ii = 0;
    int waveformLength = origWfm.getLength();
    double in = 0.0;
    double out = 0.0;
    double x1 = 0.0;
    double x2x = 0.0;
    double y1 = 0.0;
    double II = 0.0;
    double QQ = 0.0;
    double WW = 0.0;
    double zz = 0.0;
 double a0 = getA0( );
 double a1 = getA1( );
 double a2 = getA2( );


    double b0 = Barray[0];
    double b1 = Barray[1];
    double b2 = Barray[2];
    double b3 = Barray[3];

    for(int n = nn4; n < waveformLength; ++n)
	{
       in = (double)origWfm.data[n];
       // first biquad stage
       WW = a0 * in - ( b0 * x1 ) - ( b1 * x2x );
       out = WW + a1 * x1 + a2 * x2x;
       x2x = x1;
       x1  = WW;
       // second biquad stage
       zz = out - ( b2 * II ) - ( b3 * QQ );
       y1 = zz + a1 * II + a2 * QQ;
       QQ = II;
       II = zz;
       origWfm.data[n-nn4] = (short) y1;
    }
  return ( origWfm );
  }


   //---- Cononical IIR Section ---//
ShortWaveform IIRBiquadCononicalFilter ( ShortWaveform origWfm )
{
  double [] cBptr = getB();
  // Section states sit in pairs x[gg], x[gg+1], holding that section's last two intermediate
  // values. With 20 entries here and in BptrTemp, the order must not exceed 20.
  double x[] = new double[20];
  int i = 0;
  int order = (int) getFilterOrder();
  int waveformLength = 0;
  int n = 0;
  double z = 0.0;
  double zz;
  double aa1;
  double a0 = getA0( );
  double a1 = getA1( );
  double a2 = getA2( );
  waveformLength=origWfm.getLength();

  // Output is written order samples earlier than its input, so the last order samples keep their
  // input values. Out-of-range results are clipped to the 16-bit range.
  for ( int nn = order ; nn < waveformLength; nn++ )
  {
      z = (double) origWfm.data[nn];
      for ( int gg = 0; gg < order; gg +=2 )
      {
        // Direct form II per section: zz removes the feedback of the two stored values, then the
        // shared numerator adds them back, and z carries each section's output into the next
        // section.
        zz = z - ( cBptr[gg] * x[gg]) - ( cBptr[gg+1] * x[gg+1]);
        z = zz + ( a1 * x[gg]) + ( a2 * x[gg+1]);
        x[gg+1] = x[gg];
        x[gg] = zz;
      }
        // The gain A0 is applied once after all sections; since every stage is linear, this equals
        // scaling the input.
        aa1 = a0 * z;
      origWfm.data[nn-order] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, aa1));
   }
   return( origWfm );
  }

public void setA0( double aa )
{
A0 = aa;
}

public void setA1( double aa1 )
{
A1 = aa1;
}

public void setA2( double aa2 )
{
A2 = aa2;
}

public double getA0( )
{
	return( A0 );
}

public double getA1( )
{
	return( A1 );
}

public double getA2( )
{
	return( A2 );
}

public double[] getFilterPoleLocations()
{
 return (filterPoleLocations) ;
}

public void setFilterPoleLocations( double[] pLocations )
{
filterPoleLocations = pLocations;
}


}
