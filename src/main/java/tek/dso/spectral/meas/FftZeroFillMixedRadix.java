/*
 * Computes a discrete Fourier transform in place over the parent's real and imaginary vectors, for
 * lengths made only of factors 2 and 5. Each execute call first lets the parent window, zero-fill
 * and digit-reverse the samples. It builds the twiddle table on first use or after the flag is
 * raised again. It then runs one radix-5 stage per factor of 5, then one radix-2 stage per factor
 * of 2, and finally scales every bin by 1/N. The twiddle arrays are shared by all butterflies and
 * must hold at least getFftLength() entries.
 */
package tek.dso.spectral.meas;

import java.beans.PropertyChangeEvent;

import tek.api.tds.waveform.ShortWaveform;
import tek.util.RemoteVariableDispatcher;

/**
 * This class completes the execution of this algorithm
 * using an in-place, base 2 & 5 decimation in time implementation.
 */

public class FftZeroFillMixedRadix extends FftAlgorithm {     
/**
 * Starts true so the first execute builds the twiddle table; propertyChange can set it true again.
 */
private boolean complexBasisFlag = true; 
/**
 * Twiddle factors: entry i holds cos and -sin of 2*pi*i/N, so together they form e^(-j*2*pi*i/N).
 */
protected float basisReal[], basisImag[];    
/** 
 * Class constructor. Calls the parent class constructor
 *
 * @see FftAlgorithm
 */ 
public FftZeroFillMixedRadix(String label, int ts, int ds, int lds, int hds) {
    // The arguments pass on by position to the parent constructor, whose second parameter is the
    // maximum FFT length.
    super(label, ts, ds, lds, hds);
    // The ascending length table must exist before setFftLength, which looks lengths up in it.
    initializeFftLengths();
}
void butterflyRadix2(int index1, int index2, int index3) {
    int realFftLength   = getFftLength();    
    float insReal       = realX[index1];
    float insImag       = imagX[index1];    
    float outsReal      = realX[index2];
    float outsImag      = imagX[index2];  

    // All four inputs were read into locals first, because both outputs overwrite them in place.
    realX[index1] = insReal + 
                                    outsReal*basisReal[index3] -
                                    outsImag*basisImag[index3];
    imagX[index1] = insImag + 
                                    outsImag*basisReal[index3] +
                                    outsReal*basisImag[index3];
    // The twiddle half a period later is the negated one, so the second output equals the first
    // input minus the rotated second input. For N=50 and index3=3 the lookup is entry 28.
    int newIndex = ((index3+realFftLength/2) % realFftLength);
    realX[index2] = insReal + 
                                    outsReal*basisReal[newIndex] -
                                    outsImag*basisImag[newIndex]; 
    imagX[index2] = insImag + 
                                    outsImag*basisReal[newIndex] +
                                    outsReal*basisImag[newIndex]; 
}
void butterflyRadix5(int index, int nPerGroup, int k) {
    int realFftLength   = getFftLength();    
    float[] basisReal   = getBasisReal();
    float[] basisImag   = getBasisImag();
    float r0            = realX[index];
    float i0            = imagX[index];    
    float r1            = realX[index + nPerGroup];
    float i1            = imagX[index + nPerGroup];    
    float r2            = realX[index + nPerGroup*2];
    float i2            = imagX[index + nPerGroup*2];    
    float r3            = realX[index + nPerGroup*3];
    float i3            = imagX[index + nPerGroup*3];    
    float r4            = realX[index + nPerGroup*4];
    float i4            = imagX[index + nPerGroup*4];    
    int   k0            = k;
    int   k1            = 0;
    
    // Each pass computes one of the five outputs. Output n sums input m times twiddle m*k0, where
    // k0 = k + n*N/5 mod N and k1 accumulates k0 to give m*k0. The inputs were copied first, so
    // writing output n back to index + n*nPerGroup is safe.
    for (int n = 0; n < 5; n++) {        
            float summerReal    = r0;
            float summerImag    = i0;

            k1                  = (k1 + k0) % realFftLength;                    
            summerReal          = summerReal + r1*basisReal[k1] - i1*basisImag[k1];                     
            summerImag          = summerImag + i1*basisReal[k1] + r1*basisImag[k1];

            k1                  = (k1 + k0) % realFftLength;                    
            summerReal          = summerReal + r2*basisReal[k1] - i2*basisImag[k1];                     
            summerImag          = summerImag + i2*basisReal[k1] + r2*basisImag[k1];
            
            k1                  = (k1 + k0) % realFftLength;                    
            summerReal          = summerReal + r3*basisReal[k1] - i3*basisImag[k1];                     
            summerImag          = summerImag + i3*basisReal[k1] + r3*basisImag[k1];
            
            k1                  = (k1 + k0) % realFftLength;                    
            summerReal          = summerReal + r4*basisReal[k1] - i4*basisImag[k1];                     
            summerImag          = summerImag + i4*basisReal[k1] + r4*basisImag[k1];

            realX[index]        = summerReal;
            imagX[index]        = summerImag;

            index               += nPerGroup;            
            k0                  = (k0 + realFftLength/5) % realFftLength;
            k1                  = 0;
    }
}
public void execute(double[] rawData, WindowSelector windowSelector) {
    super.execute(rawData, windowSelector);
    if (getComplexBasisFlag()) {
        initializeComplexBasis();
        setComplexBasisFlag(false);
    }         
    mixedRadixFft();
}
public void execute(ShortWaveform timeSamples, 
    WindowSelector windowSelector) {

/* 
 * Zero fill the input array and compute the FFT.
 */
    super.execute(timeSamples, windowSelector);
    if (getComplexBasisFlag()) {
        initializeComplexBasis();
        setComplexBasisFlag(false);
    }                 
    mixedRadixFft();
}
protected float[] getBasisImag() {
    return basisImag;
}
protected float[] getBasisReal() {
    return basisReal;
}
protected boolean getComplexBasisFlag() {
    return complexBasisFlag;
}
/**
 * The basis arrays are sized by nSamples, which bounds the FFT lengths that initializeComplexBasis
 * can fill.
 */
protected void initialize(String label, int nSamples) {
    super.initialize(label, nSamples);
    setBasisImag(new float[nSamples]);
    setBasisReal(new float[nSamples]);
}
void initializeComplexBasis() {
    float basisReal[]        = getBasisReal();
    float basisImag[]        = getBasisImag();
    double N                 = getFftLength();

    double fMaxTimes2 = (2*Math.PI/N); 
    int i;            
    for (i=0; i<N; i++) {
            basisReal[i] = (float)(Math.cos(i*fMaxTimes2));
            basisImag[i] = -(float)(Math.sin(i*fMaxTimes2));
    }                     
}
protected void initializeFftLengths() {
    setValidFftLengths(new double[] {32.0, 40.0,    50.0,   64.0,   
        80.0,   100.0,  125.0,  128.0,  160.0,  200.0,  256.0,  320.0, 
        400.0,  500.0,  512.0,  625.0,  640.0,  800.0,  1000.0, 1250.0, 
        1280.0, 1600.0, 2000.0, 2500.0, 2560.0, 3125.0, 3200.0, 4000.0, 
        5000.0, 6250.0, 6400.0, 8000.0, 10000.0,12500.0,12800.0,15625.0,
        16000.0,20000.0,25000.0,31250.0,40000.0,50000.0});
}
private void mixedRadixFft() {
    int s;

    long fftLength = getFftLength(); 
    long aFftLength = fftLength;

// determine the maximum powers of 2 and 5 that make up fftLength
// separate out the all 5's, then all the 2's

    while((aFftLength % 5) == 0)
    {
        // The 5s are removed before the 2s to match scrambleTheData, which factors in the same
        // order; changing one order without the other puts bins in the wrong places. For N=50 the
        // calls are stage5(10), stage5(2), then stage2(1).
        aFftLength=aFftLength/5;
        stage5((int)aFftLength);
    }
                    
    while((aFftLength % 2) == 0)
    {
        aFftLength=aFftLength/2;
        stage2((int)aFftLength);
    }

// weight the data by 1/N (N=number of datapoints in input)

    float reals[]         = getRealX();
    float imags[]         = getImagX();          
    int realFftLength = getFftLength();
    // For N=50 each bin is multiplied by 0.02.
    float scaleFactor = 1.0f/realFftLength;

    for (s=0; s<realFftLength; s++)
    {
        reals[s]=reals[s]*scaleFactor;                    
        imags[s]=imags[s]*scaleFactor;
    }

}
public void propertyChange(PropertyChangeEvent event) {
    String propertyName = event.getPropertyName();
        
    RemoteVariableDispatcher 
        dispatcher = RemoteVariableDispatcher.getDispatcher();
        
    // This only raises the flag; the basis is rebuilt on the next execute.
    if (propertyName.equals("computeBasis")) {
        if (null != 
        dispatcher.toRefString((String)event.getNewValue()))
            setComplexBasisFlag(true);
    }            
}
protected void setBasisImag(float[] bImag) {
    basisImag = bImag;
}
protected void setBasisReal(float[] bReal) {
    basisReal = bReal;
}
public void setComplexBasisFlag(boolean computeBasisFlag) {
    complexBasisFlag = computeBasisFlag;
}
public void setFftLength(int fftLength) {
// Recompute the basis only when the length changes.               
    if (fftLength != getFftLength()) {
        super.setFftLength(fftLength);
        initializeComplexBasis();
    }                
}
void stage2(int nGroups) {
/*
 * Performs one radix-2 stage over nGroups groups of complex 
 * butterflies.  Each group has nPerGroup butterflies in it.  
 */                
    int realFftLength   = getFftLength();
    // For N=50, stage2(1) gives 25 butterflies with stepSize 1, pairing k with k+25 and using
    // twiddle j=k.
    int nPerGroup       = (realFftLength/nGroups)/2;
    int stepSize        = (realFftLength/2)/nPerGroup;
    int n,s,j,k;

    for (n=0; n<nGroups; n++) {
        for (s=0,k=n*nPerGroup*2,j=0; 
            s<nPerGroup; s++,k++,j+=stepSize) {
            butterflyRadix2(k, k + nPerGroup, j);
        }
    }
}
void stage5(int nGroups) {
/*
 * Performs one radix-5 stage over nGroups groups of complex 
 * butterflies.  Each group has nPerGroup butterflies in it.  
 */                
    int realFftLength   = getFftLength();
    // For N=50, stage5(10) gives nPerGroup 1 and stepSize 10, so it runs plain 5-point DFTs on
    // neighbouring samples; stage5(2) gives nPerGroup 5 and stepSize 2.
    int nPerGroup       = (realFftLength/nGroups)/5;
    int stepSize        = (realFftLength/5)/nPerGroup;
    int n,s,j,k;

    for (n=0; n<nGroups; n++) {
        for (s=0,k=n*nPerGroup*5,j=0; 
            s<nPerGroup; s++,k++,j+=stepSize) {
            butterflyRadix5(k, nPerGroup, j);                    
        }
    }
}
}
