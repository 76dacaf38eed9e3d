package tek.dso.meas.utilities;

/**
 * Provides a set of default values for setting the cut-off frequency (of a
 * filter) for various sample rates.
 */
public class DefaultCutoffSelector
{
/**
 * Returns a cutoff resolution value.
 * Returns one ten-thousandth of the range of the cutoff.
 *
 */
public double getCutoffResolutionFor(Filter parameterClass) 
{
  // At a sample rate of 1000 the range is 50 to 350, giving a resolution of 0.03.
  return (getMaxCutoffValueFor(parameterClass)-getMinCutoffValueFor(parameterClass))/10000.0;
}
/**
 * Returns a default cutoff value.
 * Returns an appropriate cutoff value for a given sample rate.
 *
 */
public double getDefaultCutoffFor(Filter parameterClass) 
{
 double result;

 /**
  * Lowpass uses 0.15 times the sample rate, highpass 0.1 times the
  * sample rate, and any other type 0.25 times the sample rate.
  */ 
 if (parameterClass.getType().equalsIgnoreCase("lowpass")) {
  // The type is matched ignoring case, and getType must not return null. Each default (0.10, 0.15
  // or 0.25) lies inside the band of 0.05 to 0.35.
  result = 0.15 * parameterClass.getSampleRate();
 } else if (parameterClass.getType().equalsIgnoreCase("highpass")) {
  result = 0.10 * parameterClass.getSampleRate();
 } else {
  result = 0.25 * parameterClass.getSampleRate();
 }
  return result;
}
/**
 * Returns the maximum possible value of the cutoff
 * for a given sample rate: 0.35 times the sample rate.
 */
public double getMaxCutoffValueFor(Filter parameterClass) 
{
 double result;
 // At a sample rate of 1000 the maximum is 350.
 result = 0.35 * parameterClass.getSampleRate();
 return result;
}
/**
 * Returns the minimum possible value of cutoff
 * for a given sample rate: 0.05 times the sample rate.
 */
public double getMinCutoffValueFor(Filter parameterClass) 
{
 double result;
 result = 0.05 * parameterClass.getSampleRate();
 return result;
} 
}
