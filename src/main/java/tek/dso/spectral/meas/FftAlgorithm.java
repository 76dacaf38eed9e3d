package tek.dso.spectral.meas;

import java.util.Hashtable;

import tek.api.tds.waveform.ShortWaveform;

/**
 * This class is the root of the fast Fourier transform class hierarchy. 
 * The fast Fourier transform (FFT) algorithm is implemented in the 
 * {@link #execute(ShortWaveform, WindowSelector) execute} method. The 
 * <code>execute</code> method calls the 
 * <code>scrambleTheData</code> method to reorder the data in accordance
 * with a decimation-in-time scheme. The <code>FftZeroFillMixedRadix</code>
 * class actually performs the FFT computations.
 *
 * @see FftZeroFillMixedRadix 
 * @see #execute(ShortWaveform, WindowSelector) 
 * @see #scrambleTheData() 
 */

public abstract class FftAlgorithm extends SpectralAnalyzerAlgorithm { 
/**
 * The valid FFT lengths for the FFT zero fill mixed 
 * radix algorithm. 
 */

private double[] validFftLengths;    
/**
 * The number of points used to perform the FFT computations.
 */
private int fftLength;    
/** 
 * The peak response of the spectral analyzer.
 */
private double aP;    
/**
 * The span of the spectral analyzer's frequency 
 * scale in Hz. The default is 1.0.
 */
protected double freqSpan = 1.0;    
/** 
 * The normalized span of the spectral analyzer's frequency 
 * scale expressed in Nyquist units.
 */
private double nSpan = 1.0;    
/** 
 * The spectral analyzer's interpolation ratio.
 */
private double interpolationRatio = 1.0;    
/** 
 * The spectral analyzer's window.
 */
private Window spectralWindow;    
/**
 * Maps window names to the window objects built in windowObjectsInitialize; windowSelector looks
 * windows up here by exact key.
 */
private Hashtable windowObjectsHashtable;
/**
 * The maximum number of samples used to perform the FFT computations.
 */
private int maxFFTLength = 50000;
/** 
 * The bin width of the spectral window in Hz.
 */
private double windowBinWidth = 1.0;    
/** 
 * The index of the first point in the frequency array used to render 
 * spectral display on the UI.
 */
private int outputIndex = 0;    
/** 
 * The number of points displayed on the UI.
 */
private int outputLength = 10;    
/**
 * The number of columns across the spectral display.
 */
private double numberOfDisplayColumns = 500;    
/** 
 * The frequency interval of the spectral analyzer in Hz.
 */
private double frequencyInterval = 1.0;    
/**
 * Class constructor. Calls the parent class constructor and initializes 
 * some of the spectral analyzer's default parameter values.
 * 
 * @param label algorithm name
 * @param maxFFTLength maximum number of fft samples
 * @param ts rate at which values are to be acquired
 * @param lds lowest data type element 
 * @param hds highest data type element
 * @see SpectralAnalyzerAlgorithm
 * @see #computeRBW()
 */

public FftAlgorithm(String label, int maxFFTLength,int ts, 
    int lds, int hds) {
    super(label, maxFFTLength, ts, lds, hds);
    // The window table must exist before windowSelector below looks a name up in it.
    windowObjectsInitialize();
    setMaxFFTLength(maxFFTLength);
    // The window must be set before computeRBW reads it. A name that is not a key sets the
    // spectral window to null, and computeRBW then throws.
    windowSelector("Gaussian", 500);     
    setResolutionBandwidth(computeRBW());    
}
/**
 * Computes the narrowest actual span that encompasses the specified span. 
 * 
 * @param interpolationRatio the interpolation ratio
 * @param gatewidth the gate width
 * @param desiredSpan the desired span
 * @param sampleRate the sampling rate
 * @param centerFrequency the center frequency
 * @return the actual span
 */           

public double computeActualSpan(double interpolationRatio, 
    double gatewidth, double desiredSpan, double sampleRate, 
    double centerFrequency) {
    double actualSpan;    
    double N;          /* limit that n is compared against */    
    double n;          /* arbitrary value to compute actual span */
    
    N = gatewidth;
    actualSpan = desiredSpan;
    
    // The sign of n against the gate width decides which formula below gives the normalized span.
    // For example, with desiredSpan 0.5, centerFrequency 0.1 and n below N, the result is
    // 2/0.5*0.1 = 0.4.
    n = 2*interpolationRatio/sampleRate*(desiredSpan/2) - centerFrequency;    
    
    /* 
     * determine if centerFrequency is to the right or left of the  
     * desired span that is necessary to compute the actual span   
     */    
    if (n < N) actualSpan = 2/desiredSpan*centerFrequency;       
    else actualSpan = 2/desiredSpan*(centerFrequency + N);    
    
    // The span is normalized so that 1.0 is Nyquist; multiplying by sampleRate/2 turns it back
    // into Hz.
    return actualSpan*sampleRate/2;
}
/**
 * Computes the FFT input length. This is the smallest valid FFT 
 * length that will accommodate the specified span, or the first valid 
 * length that reaches the maximum FFT length.
 * 
 * @param interpolationRatio the interpolation ratio
 * @param freqSpan the frequency span
 * @return the length of the FFT inputs
 */

public int computeFFTInputLength(double interpolationRatio, 
    double freqSpan){
    // In setFftLength the second argument is the requested FFT length, so this is ratio times
    // requested length. For example, ratio 1.0 and 600 requested selects 625.
    double desiredFftInputLength     = interpolationRatio*freqSpan;
    double lowerFftInputLengthLimit  = 0; 
    double[] validFftLengths         = getValidFftLengths();
    int maxFFTLength                 = getMaxFFTLength(); 
    int arrayIndex;
    
    // Starting at -1 with a limit of 0 takes the first table entry whenever the desired length and
    // the maximum are both positive. If the desired length is 0 or less, the index stays -1 and
    // the return line throws.
    arrayIndex = -1;
        
    // The table must be in ascending order. Its last entry must reach maxFFTLength; otherwise a
    // request larger than every entry steps the index past the end.
    while (arrayIndex < validFftLengths.length){                
        if ((lowerFftInputLengthLimit < desiredFftInputLength)
            && (lowerFftInputLengthLimit < maxFFTLength))
        { arrayIndex++;
          lowerFftInputLengthLimit = 
                            validFftLengths[arrayIndex];}
        else break;}   
    return (int)validFftLengths[arrayIndex];}
/**
 * Computes the interpolation ratio. The interpolation ratio is the 
 * factor that rounds sampleRate*gateWidth/fftLength up to the next 
 * multiple of the window bin width.
 * 
 * @param sampleRate the sample rate
 * @param gateWidth the gate width
 * @param fftLength the number of fft samples
 * @param winBW   window bin width
 * @return the interpolation ratio.
 */

public double computeInterpolationRatio(double sampleRate, 
    double gateWidth, double fftLength, double winBW) {    
    // With positive inputs the ratio is always at least 1.0. For example, sampleRate 1000,
    // gateWidth 0.5, fftLength 500 and winBW 0.3 give n = 1.0, which rounds up to 1.2, so the
    // ratio is 1.2. A zero fftLength or winBW yields Infinity or NaN.
    double interpolationRatio = 0.0;    
    double n = 0.0;
     
    n = sampleRate*gateWidth/fftLength;    
    n = Math.ceil(n/winBW)*winBW;    
    interpolationRatio = n/(sampleRate*gateWidth/fftLength);
        
    return interpolationRatio;
}
/**
 * Computes the starting index and the number of points to be 
 * plotted in the spectrum display window on the UI.
 */

public void computeOutputIndexAndLength() {
    double outputLength, outputIndex, frequencyBinWidth;
    double halfBins, lowerBin, windowCenter, numberOfBins;
    double numberOfDisplayColumns;

    numberOfDisplayColumns = getNumberOfDisplayColumns();
    numberOfBins = getFftLength();
    // For example, sampleRate 1000 and 1000 bins give a bin width of 1 Hz.
    frequencyBinWidth = getSampleRate()/numberOfBins;
    
    // freqspan/frequencybinwidth = 
    // number of bins requested by calling program
    
    halfBins = getFreqSpan()/frequencyBinWidth;
    
    // halfBins holds the whole requested span in bins. The window is centered on the center
    // frequency's bin, so the start is that bin minus half the span. For example, center 250 Hz
    // and a span of 200 bins give 150.
    outputIndex = 
        numberOfBins*(getCenterFreq()/getSampleRate()) -halfBins/2;
    
    // Rounds the span to the nearest multiple of the display column count. With 500 columns, 800
    // bins round to 1000 and 200 bins round to 0. A span under half the column count therefore
    // yields a length of 0.
    if (halfBins%numberOfDisplayColumns < numberOfDisplayColumns/2)    
        outputLength = Math.floor(halfBins/numberOfDisplayColumns)*
                                 numberOfDisplayColumns;        
    else
        outputLength = Math.ceil(halfBins/numberOfDisplayColumns)*
                                 numberOfDisplayColumns;
 
    // if outputIndex out of bounds reset to zero

    if (outputIndex < 0 || outputIndex > numberOfBins/2) 
        outputIndex = 0;
    
    // if outputIndex + outputLength out of bounds reset to 
     // numberOfBins/2 - outputIndex
    
    if ((outputIndex + outputLength) > (numberOfBins/2))
        outputLength = numberOfBins/2 - outputIndex;  

    // Only bins 0 to numberOfBins/2 are shown. For example, center 250 and a span of 800 start at
    // -150, which is reset to 0, and the length 1000 is cut to 500. The casts truncate toward
    // zero.
    setOutputIndex((int) outputIndex);
    setOutputLength((int) outputLength);
}
/**
 * Computes the spectral analyzer's resolution bandwidth based on 
 * the spectral window used by the instrument.
 * 
 * @return the resolution bandwidth
 */

public double computeRBW() {
    double rbw;

    rbw = 0.0;
    // This reads the currently selected window, so a window must be chosen first.
    // The window's bandwidth in bins times the bin width of the gate, 1/gateWidth Hz.
    rbw = getSpectralWindow().getRbwInBins()/getGateWidth();      
    return rbw;
}        
/**
 * Performs an FFT on the specified input array.
 *
 * Calls the {@link #setupZeroFillVector(double[], WindowSelector)
 * setupZeroFillVector} and {@link #scrambleTheData() scrambleTheData}
 * methods.
 *
 * Sets the frequency interval. 
 *
 * @param rawData a <code>double[]</code> holding raw data 
 * @param windowSelector a <code>WindowSelector</code> instance
 * @see #setFrequencyInterval(double)
 * @see #setupZeroFillVector(double[], WindowSelector)
 * @see #scrambleTheData()
 */

public void execute(double[] rawData, WindowSelector windowSelector) {
    // The selector must compute its coefficients before setupZeroFillVector reads them through
    // getData.
    windowSelector.execute();      
    setupZeroFillVector(rawData, windowSelector);
    // Scrambling moves the windowed samples, just written to the imaginary array, into the real
    // array in the order the FFT stages expect.
    scrambleTheData();
    // The bin spacing in Hz. For example, sampleRate 1000 and length 500 give 2 Hz.
    setFrequencyInterval(getSampleRate()/getFftLength());            
}
/**
 * Performs an FFT on the specified input array.
 *
 * Calls the {@link #setupZeroFillVector(ShortWaveform, 
 * WindowSelector, float, float) setupZeroFillVector} 
 * method.
 *
 * Gets the vertical scale and position from the ShortWaveform.
 *
 * Calls the {@link #scrambleTheData() scrambleTheData} method.
 *
 * @param rawData a <code>ShortWaveform</code> instance
 * @param windowSelector a <code>WindowSelector</code> instance
 * @see #setupZeroFillVector(
 * ShortWaveform, WindowSelector, float, float)
 * @see #scrambleTheData()
 */

public void execute(ShortWaveform rawData, WindowSelector windowSelector) {    
    windowSelector.execute();    
    double verticalScale, verticalPosition;
    // Raw short samples are converted as sample*scale - offset, the waveform's values, before windowing.
    verticalScale = rawData.getVerticalScale();    
    verticalPosition = rawData.getVerticalOffset();            
    // The imaginary array must hold at least getFftLength() entries for the zero fill and the
    // copy.
    setImagX(setupZeroFillVector(rawData, windowSelector, 
        (float)verticalScale, (float)verticalPosition));
    scrambleTheData();
    setFrequencyInterval(getSampleRate()/getFftLength());
}
protected double getAP() {
    return aP;
}
/**
 * Gets the fast Fourier transform length.
 *
 * @return the fft length
 * @see #setFftLength(int)
 */
public int getFftLength() {
    return fftLength;
}

/**
 * Gets the frequency interval.
 *
 * @return the frequency interval 
 * @see #setFrequencyInterval(double)
 */

public double getFrequencyInterval() {
    return frequencyInterval;
}
/**
 * Gets the interpolation ratio.
 *
 * @return the interpolation ratio
 * @see #setInterpolationRatio(double)
 */
public double getInterpolationRatio() {
    return interpolationRatio;
}
/**
 * Gets the maximum fast Fourier transform length.
 *
 * @return the maximum fft length
 * @see #setMaxFFTLength(int)
 */
public int getMaxFFTLength() {
    return maxFFTLength;
}
/**
 * Gets the normalized frequency scale span.
 *
 * @return the normalized span
 * @see #setnSpan(double)
 */

public double getnSpan() {
    return nSpan;
}                
/**
 * Gets the number of columns in the spectral display.
 *
 * @return the number of columns
 * @see #setNumberOfDisplayColumns(double)
 */
public double getNumberOfDisplayColumns() {
    return numberOfDisplayColumns;
}
/**
 * Gets the index of the first point in the frequency array used to 
 * render spectral data.
 *
 * @return the output index
 * @see #setOutputIndex(int)
 */

public int getOutputIndex() {
    return outputIndex;
}
/**
 * Gets the number of points to be displayed.
 *
 * @return the output length
 * @see #setOutputLength(int)
 */
public int getOutputLength() {
    return outputLength;
}
/**
 * Gets the currently selected spectral window data values.
 *
 * @return the value of the spectral window 
 * @see #setSpectralWindow(Window)
 */

public Window getSpectralWindow() {
    return spectralWindow;
}
/**
 * Gets the valid FFT lengths for the FFT zero fill mixed 
 * radix algorithm. 
 *
 * @return the array of valid iterations of 
 * the fast Fourier transform input vector lengths
 * @see #setValidFftLengths(double[])
 */

protected double[] getValidFftLengths() {
    return validFftLengths;
}
public double getWindowBinWidth() {
    return windowBinWidth;
}
protected Hashtable getWindowObjectsHashtable() {
    return windowObjectsHashtable;
}
protected void initialize(String label, int fftLength) {
    super.initialize(label, fftLength);

    // Normalizes the span so that Nyquist is 1. For example, freqSpan 250 and sampleRate 1000 give
    // 0.5.
    setnSpan(2.0*getFreqSpan()/getSampleRate());
}
protected abstract void initializeFftLengths();
/**
 * Reorders the samples into decimation-in-time order for the radix 5 
 * and radix 2 stages. The samples are moved from the imaginary vector 
 * into the real vector and the imaginary vector is cleared. The number 
 * of points in the vectors remain unchanged.
 */ 
private void scrambleTheData() {
// The algorithm operates on the real and imaginary vectors.
                  
    float real[]        = getRealX();
    // The real and imaginary arrays must be distinct. Each sample is read from imag and written to
    // real, so a shared array would overwrite samples not yet read.
    float imag[]        = getImagX();
    int signalLength = getFftLength();
    int i;
    int index0, index1, index2, index3, index4;
    int index5, index6, index7, index8, index9, index10;
    int temp = 0;

// The number of stages in the radix algorithm should be enough for even a
// zero fill operation.

    int maxNumberOfStages = 20;
                  
    int level0 = 0, level1 = 0, level2 = 0, level3 = 0, level4 = 0;
    int level5 = 0, level6 = 0, level7 = 0, level8 = 0, level9 = 0;
    int level10= 0,level11 = 0,level12= 0,level13= 0,level14= 0;
    int level15= 0,level16= 0,level17= 0,level18= 0,level19=0;
    int level20 = 0;
                  
                  
    boolean isScrambled = false;
                  
// The following parameters are used to keep track of radix 
// 5 and radix 2 steps.

    int indx=0;
    // One slot per factor of the length. A length with more than maxNumberOfStages factors of 2
    // and 5 indexes past the end.
    int radixIndex[]       = new int [maxNumberOfStages];
    int radixIndexCompare[]= new int [maxNumberOfStages];

// loop factors
                   
    int curentArrayLength;
                  
    curentArrayLength=signalLength;

// initialize the controlling arrays
                  
    for (i=0;i<maxNumberOfStages;i++)
    {
        // Unused stages keep radix 1 and stride 0, so their loops run once and add nothing to the
        // index.
        radixIndex[i]        = 1;
        radixIndexCompare[i] = 0;
    }                     
 

// remove all five factors for a mod 5 radix algorithm
                  
    while (!isScrambled)
    {
// if not a factor of 5 we're done
                  
        if ((curentArrayLength % 5) != 0){
            // The 5s are factored out before the 2s. This order must match the stage order in the
            // FFT, which runs the radix-5 stages first.
            isScrambled = true;}
        else // factor out these 5's
        {
            curentArrayLength = (curentArrayLength/5);
            radixIndex[indx]=5;
            radixIndexCompare[indx]=curentArrayLength;
            indx++;                              
        }
    }
                  
// factor out the 2 factor

    while (curentArrayLength!=1)
    {
        // Only 2s are expected here. A length with any other prime factor still reaches 1 through
        // integer division, but it then visits fewer indices than the length.
        curentArrayLength=(curentArrayLength/2);
        radixIndex[indx]=2;
        radixIndexCompare[indx]=curentArrayLength;
        indx++;    
    }                         
 
    // Nested loops form a mixed-radix digit reversal, with level0 varying fastest. For example,
    // for length 50 the factors are 5, 5, 2 with strides 10, 2, 1, so the reading order is 0, 10,
    // 20, 30, 40, 2, 12, and so on.
    // Levels 10 to 19 take the stages past the tenth (12800 = 2^9*5^2 has 11, 2^20 has 20).
    for (level19=0;level19<radixIndex[19];level19++)
    for (level18=0;level18<radixIndex[18];level18++)
    for (level17=0;level17<radixIndex[17];level17++)
    for (level16=0;level16<radixIndex[16];level16++)
    for (level15=0;level15<radixIndex[15];level15++)
    for (level14=0;level14<radixIndex[14];level14++)
    for (level13=0;level13<radixIndex[13];level13++)
    for (level12=0;level12<radixIndex[12];level12++)
    for (level11=0;level11<radixIndex[11];level11++)
    for (level10=0;level10<radixIndex[10];level10++)
    { index10=level19*radixIndexCompare[19]+level18*radixIndexCompare[18]+
        level17*radixIndexCompare[17]+level16*radixIndexCompare[16]+
        level15*radixIndexCompare[15]+level14*radixIndexCompare[14]+
        level13*radixIndexCompare[13]+level12*radixIndexCompare[12]+
        level11*radixIndexCompare[11]+level10*radixIndexCompare[10];
    for (level9=0;level9<radixIndex[9];level9++)    
    { index9=index10+level9*radixIndexCompare[9];
      for (level8=0; level8<radixIndex[8]; level8++)
      { index8 = index9+level8*radixIndexCompare[8];
        for (level7 = 0; level7 < radixIndex[7]; level7++)
        { index7 = index8+level7*radixIndexCompare[7];                                   
          for (level6=0;level6<radixIndex[6];level6++)
          { index6 = index7+level6*radixIndexCompare[6];                                                                            
            for (level5=0; level5<radixIndex[5]; level5++)
            { index5 = index6+level5*radixIndexCompare[5];                                                                                                   
              for (level4=0; level4<radixIndex[4]; level4++)
              { index4 = index5+level4*radixIndexCompare[4];                                                                                                                   
                for (level3=0; level3<radixIndex[3]; level3++)
                { index3 = index4+level3*radixIndexCompare[3];                                                                                                                                           
                  for (level2=0; level2<radixIndex[2]; level2++)
                  { index2 = index3+level2*radixIndexCompare[2];                                                                                                                                                               
                    for (level1 = 0; level1 < radixIndex[1]; level1++)
                    { index1 = index2+level1*radixIndexCompare[1];                                                                                                                     
                      for (level0 = 0; level0 < radixIndex[0]; level0++)
                      { index0 = index1+level0*radixIndexCompare[0];                     
                        real[temp]=imag[index0];                     
                        // Each index is visited exactly once, so the imaginary array ends fully
                        // cleared and ready for the FFT.
                        imag[index0]=0.0f;                     
                        temp++;
                      }                     
                    }            
                  }         
                }          
              }               
            }
          }
        }
      }
    }
    }
}
protected void setAP(double aP) {
     this.aP = aP;
}
/**
 * Sets the number of points used to perform the FFT computations.
 *
 * @param fftLength the fft length
 * @see #getFftLength()
 */

public void setFftLength(int fftLength) {
    fftLength = computeFFTInputLength(getInterpolationRatio(), 
        fftLength);
    // The table lookup can return an entry above maxFFTLength, for example 625 when the maximum is
    // 600, so the result is lowered to the largest table entry not above the maximum.
    if (fftLength > maxFFTLength) {
        double[] lengths = getValidFftLengths();
        int limited = maxFFTLength;
        for (int k = 0; k < lengths.length; k++)
            if (lengths[k] <= maxFFTLength) limited = (int)lengths[k];
        fftLength = limited;
    }
    this.fftLength = fftLength;
}
/**
 * Sets the frequency scale interval.
 *
 * @param freqInterval the frequency interval
 * @see #getFrequencyInterval()
 */

public void setFrequencyInterval(double freqInterval) {
    this.frequencyInterval = freqInterval;
}
/**
 * Sets the interpolation ratio. 
 *
 * @param interpRatio the interpolation ratio
 * @see #getInterpolationRatio()
 */

public void setInterpolationRatio(double interpRatio) {
    this.interpolationRatio = interpRatio;
}
/**
 * Sets the maximum number of samples that can be used to compute an 
 * FFT transform.
 *
 * @param maxFFTLength the maximum number of fft samples
 * @see #getMaxFFTLength()
 */
public void setMaxFFTLength(int maxFFTLength) {
    this.maxFFTLength = maxFFTLength;
}
/**
 * Sets the normalized length of the displayed frequency axis.
 * 
 * @param nS normalized attribute. Nyquist = 1.
 * @see #getnSpan()
 */            
public void setnSpan(double nS) {
    nSpan = nS;
}            
/**
 * Sets the number of columns to be used to plot the 
 * spectrum on the screen.
 *
 * @param numberOfDisplayColumns the number of columns for spectral display
 * @see #getNumberOfDisplayColumns()
 */

public void setNumberOfDisplayColumns(double numberOfDisplayColumns) {
    this.numberOfDisplayColumns = numberOfDisplayColumns;
}
/**
 * Sets the starting index of the FftOutputArray to be 
 * used to render the spectral display on the UI.
 *
 * @param outputIndex the index of the first point in the frequency array
 * @see #getOutputIndex()
 */

public void setOutputIndex(int outputIndex) {
    this.outputIndex = outputIndex;
}
/**
 * Sets the number of output array points to be used to display 
 * the spectrum on the screen.
 *
 * @param outputLength the number of points
 * @see #getOutputLength()
 */

public void setOutputLength(int outputLength) {
    this.outputLength = outputLength;
}
/**
 * Sets the spectral window used by the spectral anlayzer
 *
 * @param spectralWindow the spectral window data values
 * @see #getSpectralWindow()
 */

public void setSpectralWindow(Window spectralWindow) {
    this.spectralWindow = spectralWindow;
}
/**
 * Zero fills the input (time domain samples) vector where such samples 
 * do not coincide with sampled points of the input vector. This method 
 * is an alternative to the <code>zeroFillInput</code> method defined 
 * by <code>FftAlgorithm</code>, which simply clears the input array.
 *
 * @param timeSamples a <code>double[]</code> holding time domain samples
 * @param windowSelector a <code>WindowSelector</code> instance
 * @return the zero-filled input array
 * @see #setupZeroFillVector(ShortWaveform, WindowSelector, float, float)
 * @see #zeroFillWithoutWindow(int, int, double[], float[], int)
 * @see #zeroFillWithWindow(int, int, float[], double[], float[], int)
 * @see #zeroFillInput(float[])
 */ 
protected float[] setupZeroFillVector(double timeSamples[], 
    WindowSelector windowSelector) {
    float[] imagX        = getImagX();
    double mixedRadixFftLength = getFftLength();
    double timeSamplesLength = timeSamples.length;            
    float[] windowCoefficients        = windowSelector.getData();
    int zeroFillVectorStartIndex = 0;
    int i;            
    // Centers the samples in the FFT input. For example, length 640 and 500 samples give 70:
    // indices 0 to 69 are zeroed, data occupies 70 to 569, and 570 to 639 are zeroed. The samples
    // must not outnumber the FFT length, or the data would start at a negative index.
    double halfOfDifference = 
        Math.floor(mixedRadixFftLength/2 - timeSamplesLength/2);                    
    
    // zero fill the front end of the input array
    
    for (i=0; i < halfOfDifference; i++) {imagX[i] = 0.0f;} 
            
    // zero fill the end of the input array
    
    int endOfInputArrayIndex = 
            (int)(mixedRadixFftLength - halfOfDifference);
    for (i=(int)mixedRadixFftLength-1; i >= endOfInputArrayIndex; i--) 
        imagX[i] = 0.0f;
    
    i = 0;
    
    // The rectangular type copies samples unweighted. Every other type multiplies each sample by
    // the window coefficient at the same offset, so the coefficient array needs at least one entry
    // per sample.
    if (windowSelector.getType().equals("Rectangular")) {
        imagX = zeroFillWithoutWindow((int)halfOfDifference, 
            (int)timeSamplesLength, timeSamples, imagX, 
            zeroFillVectorStartIndex);
    } else {
             imagX = zeroFillWithWindow((int)halfOfDifference, 
                        (int)timeSamplesLength, windowCoefficients, 
                        timeSamples, imagX, zeroFillVectorStartIndex);}
    return imagX;
}
protected float[] setupZeroFillVector(ShortWaveform timeSamples, 
    WindowSelector windowSelector, float verticalScale, 
    float verticalPosition) {
    short[] theData      = timeSamples.data;        
    float[] imagX        = getImagX();
    double mixedRadixFftLength = getFftLength();
    double timeSamplesLength = timeSamples.getLength();            
    float[] windowCoefficients        = windowSelector.getData();
    int zeroFillVectorStartIndex = 0;
    int i;            
    double halfOfDifference = Math.floor(mixedRadixFftLength/2 - 
        timeSamplesLength/2);
    
    // zero fill the front end of the input array
    
    for (i=0; i < halfOfDifference; i++) imagX[i] = 0.0f;                        
    
    // zero fill the end of the input array
    
    int endOfInputArrayIndex = (int)(mixedRadixFftLength - 
        halfOfDifference);
    for (i=(int)mixedRadixFftLength-1; i >= endOfInputArrayIndex; i--) 
        imagX[i] = 0.0f;
    
    i = 0;
    
    // Same layout as the double[] version, with the vertical scale and offset applied to each
    // short sample.
    if (windowSelector.getType().equals("Rectangular")) {
        imagX = zeroFillWithoutWindow((int)halfOfDifference, 
            (int)timeSamplesLength, theData, imagX, 
            zeroFillVectorStartIndex, verticalScale, verticalPosition);
    } else {
             imagX = zeroFillWithWindow((int)halfOfDifference, 
                        (int)timeSamplesLength, windowCoefficients, 
                        theData, imagX, zeroFillVectorStartIndex, 
                        verticalScale, verticalPosition);}                    
    return imagX;
}
/**
 * Sets valid FFT lengths for the FFT zero fill mixed 
 * radix algorithm.
 *
 * @param validFftLengths the array of valid iterations of the fast Fourier 
 * transform input vector length
 * @see #getValidFftLengths()
 */
protected void setValidFftLengths(double[] validFftLengths) {
    this.validFftLengths = validFftLengths;
}
/**
 * Sets the bin width of the spectral window in Hz.
 *
 * @param wbw the spectral window bin width
 * @see #getWindowBinWidth()
 */

public void setWindowBinWidth(double wbw) {
    windowBinWidth = wbw;
}
protected void setWindowObjectsHashtable(Hashtable wH) {
    windowObjectsHashtable = wH;
}
protected void windowObjectsInitialize() {
// Create the window objects and store the objects in a hashtable.

    WindowRectangular   r;
    WindowCosineSeries  ct;
    Hashtable hT                = new Hashtable();  
    String windowTypeString     = null;
    int numberOfWindowPoints = 500;
        
    windowTypeString = "Rectangular";
    r = new WindowRectangular(windowTypeString, 
        numberOfWindowPoints);
    hT.put(windowTypeString, r);
        
    windowTypeString = "Hamming";
    ct = new WindowCosineSeries(windowTypeString, 
        numberOfWindowPoints);
    hT.put(windowTypeString, ct);

    windowTypeString = "Hanning";
    ct = new WindowCosineSeries(windowTypeString, 
        numberOfWindowPoints); 
    hT.put(windowTypeString, ct);

    windowTypeString = "KaiserBessel";
    ct = new WindowCosineSeries(windowTypeString, 
        numberOfWindowPoints);
    hT.put(windowTypeString, ct);
            
    windowTypeString = "BlackHarris";
    ct = new WindowCosineSeries(windowTypeString, 
        numberOfWindowPoints);
    hT.put(windowTypeString, ct);
            
    windowTypeString = "Flattop2";
    ct = new WindowCosineSeries(windowTypeString, 
        numberOfWindowPoints);
    hT.put(windowTypeString, ct);
            
    windowTypeString =  "Gaussian";
    // The object is built with the name "Gausian" but stored under the key "Gaussian", which the
    // constructor's default selection uses.
    WindowGaussian wG = new WindowGaussian
        ("Gausian", numberOfWindowPoints);
    hT.put(windowTypeString, wG);

    windowTypeString = "Pickerd";
    WindowPickerd wP = new WindowPickerd
        (windowTypeString, numberOfWindowPoints);
    hT.put(windowTypeString, wP);

    setWindowObjectsHashtable(hT);
}        
public void windowSelector(String windowName, int numberOfPoints) {
    // The number of points plays no part in the lookup. A name that is not a key sets the window
    // to null.
    setSpectralWindow((Window)getWindowObjectsHashtable().get(windowName));        
}
/**
 * This is simply a method to zero fill the FFT input vector before the 
 * vector is filled with sampled data.
 */ 
protected void zeroFillInput(float[] dt)  {
    // dt must hold at least getFftLength() entries.
    for (int i = 0; i < getFftLength(); i++)
        dt[i] = 0.0f;
}
/**
 * Zeroes the input array and places the contents of the timeSamples
 * array in the center of the output array.  No windowing takes place.
 *
 * @param startIndex the starting array element
 * @param zeroFillLength the length of the array
 * @param timeSamples points to sample data
 * @param imagX the imaginary part of the transform
 * @param startIndex2 the starting index of the transform
 * @return the zero-filled array
 * @see #zeroFillWithoutWindow(int, int, short[], float[], int, float, float)
 */ 

public float[] zeroFillWithoutWindow(int startIndex, int zeroFillLength,                        
                        double[] timeSamples, float[] imagX, int startIndex2) {

    int n = 0, j=0;
    double fMaxTimes2 = (Math.PI/zeroFillLength);    
    // Copies zeroFillLength samples, reading from startIndex2 onward and writing from startIndex
    // onward.
    for (n=startIndex; n<startIndex+zeroFillLength; n++) {
        imagX[n] = (float)timeSamples[j+startIndex2]; 
        j++;
    }
    return imagX;
}
/**
 * Zeroes the input array and places the contents of the timeSamples
 * array in the center of the output array.  No windowing takes place.
 *
 * @param startIndex the starting array element
 * @param zeroFillLength the length of the array
 * @param timeSamples points to sample data
 * @param imagX the imaginary part of the transform
 * @param startIndex2 the starting index of the transform
 * @param verticalScale the vertical scale
 * @param verticalPosition the vertical position
 * @return the zero-filled array
 * @see #zeroFillWithoutWindow(int, int, double[], float[], int)
 */                       
public float[] zeroFillWithoutWindow(int startIndex, int zeroFillLength,                        
                        short[] timeSamples, float[] imagX, int startIndex2, 
                        float verticalScale, float verticalPosition) {

    int n = 0, j=0;
    double fMaxTimes2 = (Math.PI/zeroFillLength);    
    for (n=startIndex; n<startIndex+zeroFillLength; n++) {
        // The scale multiplies each raw sample and the offset is then subtracted.
        imagX[n] = 
                           (float)timeSamples[j+startIndex2] *
                        verticalScale - verticalPosition; 
        j++;
    }
    return imagX;
}                                                        
/**
 * Zeroes the input array and places the contents of the timeSamples
 * array in the center of the output array.  Data is weighted with 
 * the spectral window coefficients.
 *
 * @param startIndex the starting array element
 * @param zeroFillLength the length of the array
 * @param windowCoefficients the spectral window values
 * @param timeSamples the collected sample points
 * @param imagX the imaginary part of the transform
 * @param startIndex2 the starting index of the transform
 * @return the windowed array
 * @see #zeroFillWithWindow(int, int, float[], 
 * short[], float[], int, float, float)
 */                        
public float[] zeroFillWithWindow(int startIndex, int zeroFillLength, 
                        float[] windowCoefficients, double[] timeSamples, float[] imagX, 
                        int startIndex2) {
// The input waveform is scaled with the window coefficients.                
                    
    int n = 0, j=0;
        
    // The window index j starts at 0 regardless of startIndex2, so coefficient j always weights
    // the j-th copied sample.
    for (n=startIndex; n<startIndex+zeroFillLength; n++) {
         imagX[n] = ((float)timeSamples[j+startIndex2] 
                  *windowCoefficients[j]); 
        j++;
     }
     return imagX;
}                                                                                                                    
/**
 * Zeroes the input array and places the contents of the timeSamples
 * array in the center of the output array.  Data is weighted with 
 * the spectral window coefficients.
 *
 * @param startIndex the starting array element
 * @param zeroFillLength the length of the array
 * @param windowCoefficients the spectral window values
 * @param timeSamples the collected sample points
 * @param imagX the imaginary part of the transform
 * @param startIndex2 the starting index of the transform
 * @param verticalScale the vertical scale
 * @param verticalPosition the vertical position
 * @return the windowed array
 * @see #zeroFillWithWindow(int, int, float[], double[], 
 * float[], int)
 */                        
public float[] zeroFillWithWindow(int startIndex, int zeroFillLength, 
                        float[] windowCoefficients, short[] timeSamples, 
                        float[] imagX, int startIndex2, float verticalScale, 
                        float verticalPosition) {
// The input waveform is scaled with the window coefficients.                
                    
    int n = 0, j=0;
        
     for (n=startIndex; n<startIndex+zeroFillLength; n++) {
         // The offset is subtracted before weighting, so it is shaped by the window too.
         imagX[n] = ((timeSamples[j+startIndex2] 
                  *verticalScale - verticalPosition)
                  *windowCoefficients[j]);             
             j++;
     }
     return imagX;
}                        
}
