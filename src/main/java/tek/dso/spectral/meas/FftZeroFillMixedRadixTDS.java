package tek.dso.spectral.meas;

/**
 * Implements a specific FFT zero fill mixed radix algorithm, partly derived from 
 * {@link FftZeroFillMixedRadix FftZeroFillMixedRadix}, with a list of 
 * valid output lengths of 500, 1000, 2500, 5000, 15,000 and 50,000 points.
 */
public class FftZeroFillMixedRadixTDS extends FftZeroFillMixedRadix {     
/**
 * Read and replaced only through the accessors below.
 */
int[] validOutputLengths = 
new int[] {500, 1000, 2500, 5000, 15000, 50000};    

/** 
 * Class constructor.
 * @see FftZeroFillMixedRadix
 */ 
public FftZeroFillMixedRadixTDS(String label, int ts, int ds, 
    int lds, int hds) {
    super(label, ts, ds, lds, hds);
}
/**
 * Computes the output index for TDS instruments.
 *
 * @see FftAlgorithm
 */

public void computeOutputIndexAndLength(){
    double fftLength, outputIndex;
    double fracSpan, freqInc;

    fftLength = getFftLength();
    freqInc        = getSampleRate()/fftLength;
    fracSpan       = getFreqSpan()/freqInc;    

    // For example, with length 1000, sampleRate 1000, center 400 and span 300 bins, the start is
    // 400 - 150 = 250.
    outputIndex = fftLength*(getCenterFreq()/getSampleRate()) - fracSpan/2.0;

    // check underflow
    if (outputIndex < 0) 
    { outputIndex = 0;}
    
    // check overflow
    if (outputIndex > fftLength/2) 
    { outputIndex = 0;}     

    // check right side
    if ((outputIndex + fracSpan) > (fftLength/2))
    { fracSpan = fftLength/2 - outputIndex;}
    
    // The checked index is stored (250 in the example). The output length is left unchanged.
    setOutputIndex((int) outputIndex);
}
/**
 * Gets the valid iterations of the FFT output array length
 * for the spectral analyzer's UI display.
 *
 * @return valid iterations of output array lengths
 * @see #setValidOutputLengths(int[])
 */            

public int[] getValidOutputLengths() {
    return validOutputLengths;
}
/**
 * Sets the valid iterations of the FFT output array length
 * for the spectral analyzer's UI display.
 *
 * @param validOutputLengths valid iterations of output array lengths
 * @see #getValidOutputLengths()
 */            

public void setValidOutputLengths(int[] validOutputLengths) {
    this.validOutputLengths = validOutputLengths;
}


}
