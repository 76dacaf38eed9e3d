package tek.dso.meas.utilities;

/**
 * Provides a set of default values for setting center and span (of an
 * histogram) for various variable types.
 */
public class DefaultCenterSpanSelector
{
/**
 * Returns the resolution of the center.
 *
 */
public double getCenterResolutionFor(AutoscalingHistogram parameterClass) 
{
  // Return one thousandth of the range of the center.
  return (getMaxCenterValueFor(parameterClass)-getMinCenterValueFor(parameterClass))/1000.0;
}
/**
 * Returns the default center value, midway between the minimum and maximum.
 *
 */
public double getDefaultCenterFor(AutoscalingHistogram parameterClass) 
{
 double result;
 double minValue = getMinCenterValueFor(parameterClass);
 double maxValue = getMaxCenterValueFor(parameterClass);
 // With the fixed limits of 0 and 100, the default center is 50.
 result=(maxValue-minValue)/2.0+minValue;
  return result;
}
/**
 * Returns the default span value.
 *
 */
public double getDefaultSpanFor(AutoscalingHistogram parameterClass) 
{
 double result;
 // The default span is the widest allowed, for example 10 for "V" and 1 for "s".
 result=getMaxSpanValueFor(parameterClass);
  return result;
}
/**
 * Returns the maximum value of the center for the class.
 */
public double getMaxCenterValueFor(AutoscalingHistogram parameterClass) 
{
 double result;
 // Fixed for every unit, so the center resolution is always (100 - 0)/1000 = 0.1.
 result=100.0;
  return result;
}
/**
 * Returns the maximum value of the span for the class.
 */
public double getMaxSpanValueFor(AutoscalingHistogram parameterClass) 
{
  double result;

  // Units must not be null. The match is exact and case-sensitive, so "v" falls back to 100.
  String units = parameterClass.getValueUnits();
  if (units.equals("s")) {result=1.0;} // one second default max
  else if (units.equals("Hz")) {result=1000000000.0;} // One billion Hz
  else if (units.equals("V")) {result=10.0;} // ten volts
  else result=100.0;
  
  return result;
}
/**
 * Returns the minimum value of the center for the class.
 */
public double getMinCenterValueFor(AutoscalingHistogram parameterClass) 
{
  double result;
  result=0.0;
  return result;
}
/**
 * Returns the minimum value of the span for the class.
 */
public double getMinSpanValueFor(AutoscalingHistogram parameterClass) 
{
  // This minimum feeds getSpanResolutionFor: for "V" that gives (10 - 0.01)/1000 = 0.00999, and
  // for unknown units (100 - 0)/1000 = 0.1.
  double result;
  String units = parameterClass.getValueUnits();
  if (units.equals("s")) {result=10.0e-12;} // ten pico-seconds default min
  else if (units.equals("Hz")) {result=1.0;} // One Hz
  else if (units.equals("V")) {result=0.01;} // ten millivolts
  else result=0.0;
  return result;
}
/**
 * Returns the resolution of the span.
 * Called by AutoscalingHistogram.autoScale to limit the size of
 * the modifications in the Histogram display range so that the
 * display appears stable as autoscaling proceeds.
 *
 */
public double getSpanResolutionFor(AutoscalingHistogram parameterClass) 
{
  // Return one thousandth of the range of the span.
  return (getMaxSpanValueFor(parameterClass)-getMinSpanValueFor(parameterClass))/1000.0;
}
}
