package tek.dso.meas.utilities;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

import tek.util.Programmable;
import tek.util.RemoteVariableDispatcher;
import tek.util.ResultProvider;

/**
 This is a specialized type of Histogram.
 Instances of this class create a histogram,
 compute histogram statistics 
 and display theresults of having histogrammed values.

 It features minimal off-screen storage.

 When the "tekProgrammable" system property is set,
 an instance registers with the RemoteVariableDispatcher.
 It broadcasts "results" and other property change events.
*/
public class AutoscalingHistogram 
extends Histogram
implements Programmable
{
  protected transient PropertyChangeSupport propertyChange;

  private ResultProvider fieldResultProvider;
  private DefaultCenterSpanSelector centerSpanSelector;

  /**
   * AutoscalingHistogram constructor.
  */
  public AutoscalingHistogram(ResultProvider newResultProvider) 
  {
    super();

    // Must be set before setResultProvider, which asks the selector for the default span and
    // center.
    centerSpanSelector = new DefaultCenterSpanSelector();

   //register for remote control if requested
    if (null != System.getProperties().getProperty("tekProgrammable")) 
    {
      // Only the presence of the property is checked, not its value.
      RemoteVariableDispatcher.getDispatcher().addProgrammable(this);
    }
  
 //do the rest of the setup tasks associated with creating a Histogram
      setSize(2500);
  
      //initialize the primary array of bins
      initializeHistogramArray(getSize());  
  
      //initialize the secondary array of buffered values
      histoBuffer = new double[histoBufferSize];  
  
    // Comes last because it sets the default span and center, which recompute limits and reset the
    // bins allocated above. A null provider sets no defaults.
    setResultProvider(newResultProvider);
  }
/**
 * Adds a listener for all property changes.
 */
public synchronized void addPropertyChangeListener(PropertyChangeListener newListener) {

  getPropertyChange().addPropertyChangeListener(newListener);

}
/**
 * Add a single result to the statistical distribution.
*/
public void addResult(double newResult) {

 // A single value takes the same path as a batch, including the "results" event.
 Vector newResults = new Vector(1);
 newResults.addElement(new Double(newResult));

 addResults(newResults);

}
/**
 * Update the statistical distribution with results from the
 * result provider.
*/
public void addResults() {

  // The provider must be set or this throws NullPointerException.
  Vector newResults = getResultProvider().getResults();
  addResults(newResults);
}
/**
 * Update the statistical distribution with the set of results
 * contained in the newResults Vector which consists solely of
 * Double objects.
 * This is an alternative to having the Histogram take its results
 * from a ResultProvider.
*/
public void addResults(Vector newResults) {

  // An empty batch changes nothing and fires no event.
  if (newResults.size()>0) {
    processNewValues(newResults);
    updateStats();
    firePropertyChange("results", null, "");
  }
}
/**
  * Automatically sets the horizontal scale and location of the histogram
  * so that distribution is most likely centered and fitting horizontally.
  *
  * The center is the mean rounded to twice the span resolution;
  * the span covers the larger distance from the center to min or max,
  * widened by half and rounded to the span resolution, on both sides.
  */
  public void autoScale() {
  double minval, maxval;
  double center, span, stepsize;
  double spanResolution;
  double minSpanNeededLow, minSpanNeededHigh, minSpanNeeded;
  // Autoscaling needs at least three hits; with fewer, the limits stay as they are.
  double overcapacityTrigger = 3.0;

  // If there isn't enough data, return.
  if (overcapacityTrigger > getNumberOfHits()) {
    return;
  }

  // If min is equal to max, return without changing anything.
  minval = getMin();
  maxval = getMax();
  if (minval == maxval) {
    return;
  }

  // Prepare for calculations....
  spanResolution = getCenterSpanSelector().getSpanResolutionFor(this);

  // Round the center to the resolution of the span, times a fudge factor
  stepsize = spanResolution;
  // Example with stepsize 0.1 and mean 3.37: round(16.85) = 17, so the center is 3.4. The center
  // is always a multiple of twice the stepsize.
  center = Math.round((getMean()/stepsize) * 0.5) * stepsize * 2.0;

  // Continuing with min 3.0 and max 4.0: the low side needs round(6) * 0.1 = 0.6 and the high side
  // needs round(9) * 0.1 = 0.9.
  minSpanNeededLow  = Math.round(((center-minval) * 1.5)/stepsize) * stepsize;
  minSpanNeededHigh = Math.round(((maxval-center) * 1.5)/stepsize) * stepsize;
  // The wider side decides, so both tails fit. In the example the span is 1.8 and the limits
  // become 2.5 and 4.3.
  minSpanNeeded = Math.max(minSpanNeededLow, minSpanNeededHigh);

  // The span covers the needed width on both sides of the center.
  span = 2.0 * minSpanNeeded;

  // Adjust limits, base center and span to
  // center the histogram.
  setUpperLimit(center + span/2.0);
  setLowerLimit(center - span/2.0);
  // The basic setters avoid the full reset and the histogramSpan and histogramCenter events that
  // the public setters fire.
  basicSetBaseSpan(span);
  basicSetBaseCenter(center);
  // Clears only the bins. Hit counts, sums, min and max carry over from values binned under the
  // old limits.
  resetForAutoScale();
  firePropertyChange("histogramAutoScale", null, null);
}
/**
 * Sets the base center without resetting the histogram.
 */
protected void basicSetBaseCenter(double spanCenter) {
  super.setBaseCenter(spanCenter);
}
/**
 * Sets the base span without resetting the histogram.
 */
protected void basicSetBaseSpan(double spanWidth) {
  super.setBaseSpan(spanWidth);
}
/**
 * Fires a property change to the registered listeners.
 * @param propertyName java.lang.String
 * @param oldValue java.lang.Object
 * @param newValue java.lang.Object
 */
public void firePropertyChange(java.lang.String propertyName, java.lang.Object oldValue, java.lang.Object newValue) {

  getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);

}
/**
 * Returns the selector for default center and span values.
 *
 */
public DefaultCenterSpanSelector getCenterSpanSelector() {
  return centerSpanSelector;
}
/**
 * Returns the property change support, creating it on first use.
 * @return PropertyChangeSupport
 */
protected PropertyChangeSupport getPropertyChange() {
  if (propertyChange == null) {
    propertyChange = new java.beans.PropertyChangeSupport(this);
  };
  return propertyChange;
}
/**
 * @return ResultProvider
 */
protected ResultProvider getResultProvider() {
  return fieldResultProvider;
}
/**
 * Returns the units of the histogram's value.
 *
 */
public String getValueUnits() {

  return getResultProvider().getValueUnits();
}
/**
  * Sets the histogram value array to a new size.
  */
  protected void initializeHistogramArray(int newSize) {
    // The bin count must stay 2500 because processNewValues clamps indices to 0 to 2499.
    histoArray = new int[newSize];
  }
/**
 * Retrieve default values for span and center
 *
 */
protected void initializeSpanAndCenter() {
  // Each setter recomputes the limits and resets the histogram, so any collected data is
  // discarded. The span setter needs the provider's units.
  setBaseSpan(getCenterSpanSelector().getDefaultSpanFor(this));
  setBaseCenter(getCenterSpanSelector().getDefaultCenterFor(this));
}
/**
  * Performs processing for one unit of independent data.
  *
  * Each value is counted as outside the limits or
  * binned into the histogram and added to the statistics.
  */
protected void processNewValues(Vector newValues) {

  int hitIndex;
  double dataItem;
  double lastControlValue = 0.0;
  double histoConstant;

  // Bins per unit are size/(upper - lower). With 2500 bins and limits 0 to 10 that is 250, so 3.2
  // lands in bin 800, and a value of exactly 10 rounds to 2500 and is clamped.
  hitIndex = 0;

  // We'll define the binning constant outside the loop
  histoConstant = size/(getUpperLimit()-getLowerLimit());

  // Add each new sample to the historical arrays
  // Efficiency is important.
  for (int i=0;i<newValues.size();i++) {

   // Take the next sample, whatever that is...
   dataItem = ((Double)newValues.elementAt(i)).doubleValue();

   boolean staySimple = true;

   // Values outside the limits count as hits but stay out of the bins, sums, min and max. Values
   // equal to a limit are binned.
   if (dataItem > upperLimit) {
     upperOutsideCount++;
     numberOfHits++;
     staySimple=false;
   }
   else if (dataItem < lowerLimit) {
     lowerOutsideCount++;
     numberOfHits++;
     staySimple=false;
   }

   // Process this sample
   if (staySimple) {
     // The following statement computes the equivalent of
     // valueAsFraction=(dataItem-lowerLimit)/(upperLimit-lowerLimit);
     // hitIndex=(int)(size*valueAsFraction);}
     hitIndex=(int)Math.round((dataItem-lowerLimit)*histoConstant);

     // Fix a potential off-by-one problem:
     if (hitIndex < 0) {hitIndex = 0;}
     // 2499 matches the 2500 bins allocated in the constructor; a different size needs this
     // changed too.
     if (hitIndex >= 2500) {hitIndex = 2499;}
     histoArray[hitIndex]++;

     // Update statistics
     // KEEP IN SYNCH WITH RESAMPLEHISTOPROC
     // KEEP IN SYNCH WITH UPDATESTATS
     if (0.0==numberOfHits-upperOutsideCount-lowerOutsideCount) { // Update the max and min if this is the first valid new sample
       min = dataItem;
       max = dataItem;
     }
     accumulation += dataItem;
     accumulationSquared+= dataItem * dataItem;
     if (dataItem > max) max = dataItem;
     else if (dataItem < min) min = dataItem; 
     numberOfHits++;
   } //endif
  } //endfor

}
/**
 * Handle property change events not already handled by the superclass.
 * These methods MUST be kept minimal.
*/
public void propertyChange(PropertyChangeEvent event) {

  String propertyName;

  propertyName = event.getPropertyName();

  // "result" must carry a Double. The other names that carry values must carry a String, or a
  // ClassCastException escapes the listener.
  if (propertyName.equals("result")) {
    addResult(((Double)event.getNewValue()).doubleValue());
  } else if (propertyName.equals("results")) {
    addResults();
  } else if (propertyName.equals("reset")) {
    // A reset from the provider is ignored while the histogram is off.
    if (isOn()) {
      reset();
    }
  } else if (propertyName.equals("histogram")) {
    // Any value other than exactly "On" or "Off" is ignored.
    if(((String)event.getNewValue()).equals("On")) {
      setOnOff(true);
    } else if(((String)event.getNewValue()).equals("Off")) {
      setOnOff(false);
    }
  }

  if (propertyName.equals("histogramSpan")) {
    // Text that is not a number throws NumberFormatException out of the listener.
    setBaseSpan((new Double((String)event.getNewValue())).doubleValue());
  }

  if (propertyName.equals("histogramCenter")) {
    setBaseCenter((new Double((String)event.getNewValue())).doubleValue());
  }

  // Must do last, since there may be intervening changes in SpanCenter
  if (propertyName.equals("histogramAutoscale")) {
    // Only "On" triggers a one-off rescale; "Off" does nothing.
    if (((String)event.getNewValue()).equals("On")) {autoScale();}
  }
}
/**
 * Removes a listener for all property changes.
 * @param newListener java.beans.PropertyChangeListener
 */
public synchronized void removePropertyChangeListener(PropertyChangeListener newListener) {

  getPropertyChange().removePropertyChangeListener(newListener);

}
/**
 * Resets the storage for this class.
 */
public void reset() {

  // Listeners are told only after the superclass reset has finished.
  super.reset();
  //inform parent/gui to update the view
  firePropertyChange("reset", null, null);
}
/**
 * Clears the bins but keeps counts and statistics. autoScale relies on this so the statistics
 * carry over a rescale.
 */
public void resetForAutoScale() {

  //clear the bins only
  for(int i = 0; i < getSize(); i++) {
    histoArray[i] = 0;
  }
  // Uses the same event name as a full reset, so listeners cannot tell the two apart.
  firePropertyChange("reset", null, null);
}
/**
 * Sets the base center and resets the histogram.
 * @param newSpanCenter double
 */
public void setBaseCenter(double newSpanCenter) {

  super.setBaseCenter(newSpanCenter);

  // Limits must be recomputed before the reset so that new values are binned against them.
  updateHistoLimits();
  // The histo contents are meaningless when this changes
  reset();
  // The value is sent as text, the same form propertyChange parses for "histogramCenter".
  firePropertyChange("histogramCenter", null, ""+getBaseCenter());
}
/**
 * Sets the base span and resets the histogram.
 */
public void setBaseSpan(double newSpanWidth) {

  super.setBaseSpan(newSpanWidth);

  updateHistoLimits();
  // The histo contents are meaningless when this changes
  reset();
  firePropertyChange("histogramSpan", null, ""+getBaseSpan());
}
/**
 * Sets an object responsible for selecting the center & span
 * parameters for this histogram.
 *
 * Sets new defaults for center and span.
*/
public void setCenterSpanSelector(DefaultCenterSpanSelector newCenterSpanSelector) {
  centerSpanSelector = newCenterSpanSelector;
  // Applying the new defaults resets the histogram, and the provider must already be set.
  initializeSpanAndCenter();
}
/**
 * Replaces the result provider this histogram listens to.
 * @param newProvider tek.util.ResultProvider
 */
protected void setResultProvider(ResultProvider newProvider) {

  // Detach from the old provider first so that it stops feeding results here.
  if (null != fieldResultProvider) {
    fieldResultProvider.removePropertyChangeListener(this);
  }

  fieldResultProvider = newProvider;

  // With null, the histogram listens to nothing and keeps its current span and center.
  if (null != fieldResultProvider) {
    fieldResultProvider.addPropertyChangeListener(this);

    // Set default span and center;
    initializeSpanAndCenter();
  }
}
/**
  * For remote control
  */
  public Vector submitPropertyNames() {
    // Each of these names is also one that propertyChange handles.
    Vector returnValue = new Vector();
    returnValue.addElement("histogram");
    returnValue.addElement("histogramCenter");
    returnValue.addElement("histogramSpan");
    returnValue.addElement("histogramAutoscale");
    return returnValue;
  }
}
