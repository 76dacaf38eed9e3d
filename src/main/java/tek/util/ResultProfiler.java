package tek.util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.Vector;

import tek.api.tds.waveform.ScopeWaveformExporter;
import tek.api.tds.waveform.ScopeWaveformImporter;
import tek.api.tds.waveform.ShortWaveform;
import tek.api.tds.waveform.StaticAllocatedShortWaveform;
import tek.api.tds.waveform.WaveformExportException;
import tek.api.tds.waveform.WaveformImportException;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.SourceInvalidException;
import tek.apps.dso.proxies.VerticalSystemInterface;
import tek.apps.dso.proxies.WaveformAccessInterface;

/**
 * DataProvider implementation that returns a sequence of values over time.
		
This class exists to provide a Strategy object for View objects that need
an array of double as the data source for the course of an Element's value 
over time.

The design approach taken for this reference application was to use the
Observer pattern.  Moreover, instances of DataProviders
are set up to respond to property change events that are issued by providers
of a single value.  

Time may be specified either implicitly or parametrically depending upon the
particular use of this DataProvider.  Because the class implements the 
DataProvider Strategy for a View, the consumer of the data provided by 
instances of this class is the View.

The Observable objects that can be handled by this class are required to
provide property change events in one of two events:
<UL>
<LI>A value has been updated
<LI>An array of values has been provided.
</UL>

Note that this class maintains a cache of values for these purposes.  

The default length of the cache is given by the constant LENGTH.

All interpretation of what property changes produce a new list of data to be
associated with this object is handled by the propertyChange() method.  Event
notifications of result changes (via a custom, "result", or "results" 
description.)

A double is used to store the provided data.  Care should be taken if using
primitive double to ensure that the wrapped value is / was a true double and
not a float or integer (which should be automatically cast)

Data scaling is delegated to a VerticalScalingStrategy object.
*/

public abstract class ResultProfiler implements SaveRecallObject, DataProvider,
    Programmable, SaveRecallIniFormatInterface {
    // Default and minimum length of the result profile
    private static final int LENGTH = 500;
    private String destinationName;
    private VerticalScalingStrategy fieldScalingStrategy;
    private int currentIndex=0;
    private String state;
    private ResultProvider fieldValueSource = null;
    protected PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);
    private double minValue;
    private double maxValue;
    private double[] resultCache = new double[0];
    private static int[] validRefLengths = new int[]{500,1000,2500,5000,15000};
    private VerticalSystemInterface verticalSystemProxy;
    /**
     * ResultProfiler constructor using the default length.
     */
    public ResultProfiler() {
        super();
        // The profiler registers with the dispatcher whenever the system property tekProgrammable
        // is present, whatever its value.
        if ( null != System.getProperties().getProperty("tekProgrammable")) {
            RemoteVariableDispatcher.getDispatcher().addProgrammable(this);
        } // end if
        initialize(LENGTH);         // Assign a default length
    }
    /**
     * ResultProfiler constructor using the given length.
     */
    public ResultProfiler(int length) {
        super();
        if ( null != System.getProperties().getProperty("tekProgrammable")) {
            RemoteVariableDispatcher.getDispatcher().addProgrammable(this);
        } // end if
        initialize(length);
    }
    
    /**
    Starts the profiling after set up is complete.  This includes:
    <ol>
    <li>Updating the value source
    <li>Exporting the profile waveform to the destination ref and turning
    	that ref on
    <li>Since we are profiling an active waveform's data, we put ourselves 
    	in as a listener to data provided by that ValueSource.
    </ol>
    */
    protected void activate() {
        // The value source is refreshed before anything reads it. The waveform is exported before
        // the ref is turned on, so the ref shows current data, and listening starts last.
        updateValueSource();    // Subscribe to value source
        exportWaveform();       // Send the trace to the ref for profiling
        turnProfileWfmOn();
        getValueSource().addPropertyChangeListener(this);
    }
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		propertyChange.addPropertyChangeListener(listener);
	}
    protected void basicSetState(String state) {
        this.state = state;
    }
    protected void basicSetValueSource(ResultProvider fieldValueSource) {
        this.fieldValueSource = fieldValueSource;
    }
    /**
    Stops the profiling after active.  This includes:
    <ol>
    <li>Removing ourselves as a listener to data provided by that ValueSource.
    <li>Turning off the destination ref
    </ol>
    */
    protected void deactivate() {
        // Listening stops before the ref is turned off, so no further export follows the
        // switch-off.
        getValueSource().removePropertyChangeListener(this);
        turnProfileWfmOff();
    }
    public String defaultSettingString() {
        return "[Result Profiler]\r\nDestination Name=Ref1\r\nLength=" + LENGTH + "\r\nState=Off\r\n";
    }
    /**
     * This will set the profileDestination, State and length.
     */
    public void setDefaultProperties(Properties properties) 
    {
        try 
        {
            properties.setProperty("ResultProfilerDestinationName", "Ref1");
            properties.setProperty("ResultProfilerLength", Integer.toString(LENGTH));
            properties.setProperty("ResultProfilerState","Off");
        }
        catch (Exception ex) 
        {
            ex.printStackTrace();
        }
    }
    public  void setProperties(Properties properties) 
    {
        try 
        {
            properties.setProperty("ResultProfilerDestinationName", getDestinationName());
            properties.setProperty("ResultProfilerLength", Integer.toString(getLength()));
            properties.setProperty("ResultProfilerState",getState());
        }
        catch (Exception ex) 
        {
            ex.printStackTrace();
        }
    }
    public  void loadProperties(Properties properties)
    {
        try 
        {
            // Only NumberFormatException is caught, so a failure in setDestinationName or setState
            // propagates to the caller.
            setDestinationName(properties.getProperty("ResultProfilerDestinationName"));
            setLength(Integer.parseInt(properties.getProperty("ResultProfilerLength")));
            setState(properties.getProperty("ResultProfilerState"));
        }
        catch (NumberFormatException ex) 
        {
            ex.printStackTrace();
        }
    }
    /**
    Discard the oldest value in the cache in preparation for adding more data
    to the cache.
    */
    protected void discardOldestValue() {
        // This shifts every entry one slot toward the front and leaves the index on the last slot,
        // ready for the caller to overwrite it. The scaler is shifted by -1 so that its contents
        // stay aligned with the cache.
        int nextSource=1;
        int lastTarget=getLength()-1;
        int nextTarget=0;
        double[] data = getData();
        while ( nextSource <= lastTarget ) {
            data[nextTarget]=data[nextSource];
            ++nextSource;
            ++nextTarget;
        } // end while
        setCurrentIndex(lastTarget);
        // Keep the updater from tracking past front of cache
        getVerticalScaler().shiftContents(-1);
    }
   /**
     * Discard the 'number' of values requested.
     */
    protected void discardValues(int number) {
        // Entries number..currentIndex-1 move to the front and the index drops by number, never
        // below 0. For example, with index 500 and number 3, entries 3..499 land in 0..496 and the
        // index becomes 497.
        if ( 0>= number ) return;       // Zero means do nothing

        double[] data = getData();
        int nextTarget=0;
        for (int i=number; i < getCurrentIndex(); ++i ) { 
            data[nextTarget]=data[i];
            ++nextTarget;
        }
        setCurrentIndex(Math.max(0,getCurrentIndex()-number));
        // Keep the updater from tracking past front of cache
        getVerticalScaler().shiftContents(-number);
    }
	/**
	Export the current waveform to the destination ref waveform
	*/
	public void exportWaveform() {
		
		ScopeWaveformExporter exportAgent = 
		    new ScopeWaveformExporter(getWaveform(), getDestinationName());
        try {
    		ScopeProxyRegistry.getRegistry().getWaveformAccessProxy().
                exportWaveformFor(exportAgent);
		} catch (WaveformExportException ex) {
		    // An export failure is only logged, and the profile data is kept.
		    System.err.println("ResultProfiler>>exportWaveform failed!");
		}
	}
	/**
	Handle notification events, as per PropertyChange pattern
	*/
	public void firePropertyChange(	
		String propertyName, Object oldValue, Object newValue) 
	{
		propertyChange.firePropertyChange(
			propertyName, oldValue, newValue);
	}
    /**
    Answer the current index for accessing/modifying the data cache.
    */
    protected int getCurrentIndex() {
        return currentIndex;
    }
    /**
    Get the data to be used as the basis for creating an Element
    */
public double[] getData() {
    return resultCache;
}
    public synchronized  String getDestinationName() {
        return destinationName;
    }
    /**
    Answer the nominal length of the result profile.
    
    @return int Nominal length of user visible value cache
    */
    public synchronized int getLength() {
        // The length is delegated to the scaling strategy. The cache array may briefly differ in
        // size until resetResultCache runs.
        return getVerticalScaler().getDataLength();
    }
    /**
    Force the length of the result profile to be an interval of 500.
    
    @return int Length of user visible value cache
    */
    protected int getLengthFromString(String lengthAsString) {
        int lengthToReturn;
        try {
        
            // The request is rounded up to a multiple of LENGTH, never below LENGTH, then snapped
            // up to the first entry of validRefLengths that can hold it. For example, "1200" gives
            // ceil(2.4) = 3, so 1500, which snaps to 2500, and "-7" gives 500.
            int newLength = Math.max(LENGTH,LENGTH * 
            	(int)Math.ceil(Integer.parseInt(lengthAsString) / 
                	500.0));
                	
            int lengthIndex = 0;
            // Validate the length and adjust to the nearest standard length
            while ( lengthIndex < validRefLengths.length &&
                    newLength > validRefLengths[lengthIndex] ) {
                ++lengthIndex;
            }
            // A request above 15000 runs off the end of the table and is capped at the largest
            // standard length, so "20000" yields 15000.
            if ( lengthIndex == validRefLengths.length ) {
                --lengthIndex;  // newLength is too big!
            }
            // Length validated or set to biggest possible
            lengthToReturn = validRefLengths[lengthIndex]; 
        } catch (NumberFormatException ex) {
            lengthToReturn = 0;     // Invalid input, make no change
        }
        return lengthToReturn;
    }
    /**
     * Answer the maximum currently known data item in the cache
     */
    public double getMaxDisplayValue() {
        // Only the filled part of the cache is scanned. With an empty cache, -1E99 is returned as
        // is.
        double newMaxValue = -1E99;
        for ( int i = 0; i< getCurrentIndex(); ++i ) {
	        if ( getData()[i] > newMaxValue ) {
	            newMaxValue = getData()[i];
	        } // end if
        } // end for
        return newMaxValue;
    }
    /**
    Get the maximum length for the result profile.
    
    @return int Maximum size of the result profile.
    */
    public synchronized int getMaxLength() {
        return getVerticalScaler().getMaxDataLength();
    }
    /**
    Answer the maximum value received
    */
    public double getMaxValue() {
        return maxValue;
    }
    /**
     * Answer the minimum data item received
     */
    public double getMinDisplayValue() {
        double newMinValue = 1E99;
        for ( int i = 0; i< getCurrentIndex(); ++i ) {
	        if ( getData()[i] < newMinValue ) {
	            newMinValue = getData()[i];
	        } // end if
        } // end for
        return newMinValue;
    }
    /**
    Answer the minimum value received
    */
    public double getMinValue() {
        return minValue;
    }
    /**
     * Answer the results of the value source, or null if there is no
     * value source.
     */
    public Vector getResults() {
        if ( null == getValueSource()) {
            return null;
        } 
        return getValueSource().getResults();
    }
    /**
     * Answer the result positions of the value source, or null if there is
     * no value source.
     */
     public Vector getResultsPosition() {
        if ( null == getValueSource()) {
            return null;
        } 
        // This requires the value source to implement ResultPositionProvider, or the cast throws.
        return ((ResultPositionProvider)getValueSource()).getResultsPosition();
    }
    /**
     * Answer the size of the results vector.  If it is null, answer zero.
     */
    public int getResultsSize() {
        if ( null == getResults()) return 0;
        return getResults().size();
    }
    /**
     *	Answer the state of this result profiler.
     *  
     *  @return String that is the state of the result profiler, if it is
     *  	turned on or off.
     */
    public String getState() {
        return state;
    }
    /**
     * Answer a collection containing the names of the REFs currently 
     * available for use as destinations.
     */
    public Object[] getValidRefs() {
        Object[] currentSources = 
            getVerticalSystemProxy().getSourceList().toArray();
        // The array holds four refs when REF4 exists, otherwise two. It is filled in source-list
        // order with names containing "REF", and slots not filled stay null.
        String[] validRefs = 
            // Ref4 exists, use REF1-4
            (getVerticalSystemProxy().isSourceAvailable("REF4"))
            ? new String[4]
            // Use REF1-2 if Ref4 does not exist
            : new String[2]
             ;
 
        String argument = "";
        int refNumber = 0;
        for ( int counter=0; counter < currentSources.length; ++counter ) {
            String sourceName = (String)currentSources[counter];
			// Sources past the array's capacity are ignored, even if they are refs.
			if ( refNumber < validRefs.length && 
                 sourceName.toUpperCase().indexOf("REF") > -1 
			) { 
                // Make destination list have REF entries.
                validRefs[refNumber++] = sourceName;
            } // end if
        } // end for
        return validRefs;
    }
    /**
     * Answer the cached value at the given index, clamped to the cache bounds.
     */
    public double getValueAtIndex(int waveformIndex) {
        // Out-of-range indices are clamped. For example, on a 500-entry cache, -5 reads slot 0 and
        // 600 reads slot 499.
        int index = waveformIndex;
        if ( 0 > index ) {
            index = 0;
        } else if ( getData().length -1 < index) {
            index = getData().length -1;
        } 
        return getData()[index];
    }
    protected ResultProvider getValueSource() {
        // updateValueSource is expected to install the source through basicSetValueSource, and the
        // result can still be null.
        if ( null == fieldValueSource ) {
            updateValueSource();
        }
        return fieldValueSource;
    }
    /**
    Answer a String that describes the units that are in use in these results
    
    @return String the units of the value source
    */
    public String getValueUnits() {
        return getValueSource().getValueUnits();
    }
    public VerticalScalingStrategy getVerticalScaler() {
        return fieldScalingStrategy;
    }
    public final VerticalSystemInterface getVerticalSystemProxy() {
        if ( null == verticalSystemProxy ) {
            verticalSystemProxy = 
                ScopeProxyRegistry.getRegistry().getVerticalSystemProxy();
        }
        return verticalSystemProxy;
    }
    /**
    Answer the waveform updated by the scaling strategy with the currently 
    provided data.
    */
    protected ShortWaveform getWaveform() {
        return getVerticalScaler().getScaledWaveform();
    }
    protected void initialize(int length) {    
        // The waveform buffer is allocated with capacity max(LENGTH, length), but its visible
        // length starts at LENGTH. For example, initialize(15000) gives a 15000-point buffer
        // showing 500 points until setLength is called.
        StaticAllocatedShortWaveform tempWfm = new
        	StaticAllocatedShortWaveform(Math.max(LENGTH,length));
        tempWfm.setLength(LENGTH);
        setVerticalScaler( new VerticalScalingStrategy(this, tempWfm));
        // basicSetState is used so that construction never calls activate() or deactivate().
        basicSetState("Off");
        setDestinationName("Ref1");
        resetResultCache();
        firePropertyChange("profilerState", null, getState());
        firePropertyChange("profilerLength", null, new Integer(getLength()));
    }
    /**
    Answer a Boolean value indicating if the receiver is involved in
    profiling a data source.
    
    @return  boolean True if the receiver is profiling data, False otherwise
    */
    public boolean isActive() {
        return getState().equalsIgnoreCase("ON");
    }
    /**
    Set the new nominal length for the result profile.  Ensure that the length
    is at least the LENGTH constant and that the
    user visible result cache is made aware of the new length.
    
    @param newLength int New cache size preference
    */
    public synchronized void newLength(int newLength) {
        newLength(new Integer(newLength).toString());
    } // newLength
    /**
    Use a string to specify the new length.  Ensure that the
    request is rounded up to the nearest LENGTH quantity. No smaller
    than the static LENGTH specified on the class definition.
    
    @param newLengthString New cache size preference, must be a String
    */
    public synchronized void newLength(String newLengthString) {
        int lengthFromString = getLengthFromString(newLengthString);
        if ( 0 == lengthFromString ) return;    // Invalid length, make no change
        setLength(lengthFromString);
    } // newLength
    /**
    Respond to a result change.
    <P>
    When a result or results is received, the argument is the new value in 
    base units.
    
    @param resultFromEvent the new result passed in from the observable
    */
    protected void processResultChange(Double resultFromEvent) {
        double maxValue = getMaxValue();
        double minValue = getMinValue();
        if ( null == resultFromEvent ) {
            return;     // Kill request
        }
        double newResult = resultFromEvent.doubleValue();
        // Seeding happens only on an empty cache whose range is not yet established (max below
        // min, as resetResultCache leaves it). Otherwise the running extremes are kept and widened.
        if ( 0 == getCurrentIndex() && maxValue < minValue) {
            // Set up to force min and maxes to this value
            setMaxValue(newResult);
            setMinValue(newResult);
        } // end if
        // Only one extreme is updated per value. A value that raises the maximum is not also
        // tested against the minimum.
        if ((newResult > getMaxValue())) {
            setMaxValue(newResult);
        } else if (newResult < getMinValue() ) {
            // Use else to assume that if it is not max then it must be new min
            setMinValue(newResult);
        } 
        processValue(resultFromEvent);	// Add to cache
    	// Provide the latest information 
        exportWaveform();
    }
    /**
    Respond to a results changed event.
    <P>
    When a result or results is received, the argument is the new value in 
    base units.
    */
    protected void processResultsChange(Vector bufferOfResults) {
        double newMaxValue;
        double newMinValue;
        
        if ( null == bufferOfResults ) {
            return;     // Kill request
        }

        int resultCount = bufferOfResults.size();
        int spaceAvailable = getLength() - getCurrentIndex();
        int indexOfResult = 0;
        
        // Generate some more free space if needed
        if ( spaceAvailable < resultCount ) {
            
            // See if we can just present the last MAX values
            if ( resultCount >= getLength()) {
                // When the batch alone fills or exceeds the profile, only its newest getLength()
                // entries are kept and they overwrite from slot 0. For example, 700 results with
                // length 500 copy results 200..699.
                indexOfResult = resultCount - getLength();
                setCurrentIndex(0);
            } else {
                // Only enough old values are dropped to make room. For example, with length 500,
                // index 480 and 50 results, 30 are discarded, so the batch fills slots 450..499.
                discardValues(getCurrentIndex() + resultCount - getLength());
            }
        } // end if
        newMaxValue = getMaxValue();
        newMinValue = getMinValue();
        double newResult;
        
        // max < min is the marker left by resetResultCache (min 1.0, max -1.0), meaning no range
        // exists yet. The first result, widened by ±5e-12, becomes the baseline so the range is
        // never zero wide.
        if ( newMaxValue < newMinValue && 0 < resultCount ) {
            //set to first result in list
            newResult = ((Number)bufferOfResults.elementAt(0)).doubleValue();
            newMinValue = newResult - 5.E-12;
            newMaxValue = newResult + 5.E-12;
        } // end if
        
        // At this point the current index is the point from which we will be
        // scaling the results
        int caseToScaleFrom = getCurrentIndex();

        // caseToScaleFrom keeps the index from before this batch, so only the newly written slots
        // are rescaled afterwards. The loop also stops at the end of the cache array, whatever
        // resultCount is.
        synchronized (this) {
            int index = getCurrentIndex();
            for ( int i=indexOfResult; i<resultCount && index < getData().length; ++i,++index ) {
                newResult = ((Number)bufferOfResults.elementAt(i)).doubleValue();
                // Update the results in the cache
                getData()[index] = newResult;
                
                // Update the maxes
                if ( newMaxValue < newResult) {
		            newMaxValue =newResult;
		        } else if ( newMinValue > newResult) {
		            // Use else to assume that if it is not max then it must be min
		            newMinValue = newResult;
		        } 
            } // for
            // A full batch leaves the index equal to getLength(), so the scaled range ends at the
            // last slot and the next result first discards the oldest (see processValue).
            setCurrentIndex(index);
            setMaxValue(newMaxValue);
            setMinValue(newMinValue);
        } // synchronized;
        
        // Keep the current index within the cache
        if ( getCurrentIndex() > getLength()) setCurrentIndex(getLength());

        // Scale the newly added values
        getVerticalScaler().scaleValuesBetween(caseToScaleFrom,getCurrentIndex()-1);

        // Provide the latest information 
        exportWaveform();
        
    }
	protected void processValue(Double resultFromEvent) {
	    // If need be, drop the oldest result
        if ( getLength() == getCurrentIndex()) {
	        // When the cache is full, the oldest value is shifted out first, so the new value is
	        // written into the last slot rather than past the end.
	        discardOldestValue();
	    }
        //Update the values
        double newResult = resultFromEvent.doubleValue();
        // The order matters here: the value is stored, then that same slot is scaled, and only
        // then is the index advanced.
        getData()[getCurrentIndex()] = newResult;
	    getVerticalScaler().scaleValueAtIndex(getCurrentIndex());
        // Update the cache pointer
	    setCurrentIndex(getCurrentIndex()+1);
	} 
    public void propertyChange(PropertyChangeEvent evt) {
        // Accept values from other reference application objects.
        String propertyName = evt.getPropertyName();
 
        if (propertyName.equals("profilerDestination")){
            String localDest_refString = RemoteVariableDispatcher.getDispatcher().toRefString((String)evt.getNewValue());
            if ( null != localDest_refString ) {
                setDestinationName(localDest_refString);
            }
            return;
        }
        
        if (propertyName.equals("profilerLength")){
            if ( null != evt.getNewValue()) {
                newLength((String) evt.getNewValue());
            }
            return;
        }
        
        if (propertyName.equals("profilerState")){
        	String localDest_state = RemoteVariableDispatcher.getDispatcher().toOnOffString((String)evt.getNewValue());
            if ( null != localDest_state ) {
                setState(localDest_state);
            }
            return;
        }
        
    	// The new value is cast to String and compared directly, so a "profiler" event needs a
    	// non-null String value.
    	if (propertyName.equals("profiler")){
            if ((((String) evt.getNewValue()).equals("Reset"))) {
                resetProfile();
                return;     // No other attributes
            } 
        }
        
        // Configuration properties are handled whatever the state. Result events are ignored while
        // the profiler is off, and a "profiler" value other than "Reset" falls through to this
        // check.
        if ( isActive()) {
            if (propertyName.equals("result")) {
                processResultChange((Double)evt.getNewValue());
				firePropertyChange("result", null,null);
            } else if (propertyName.equals("results")) {
                // The "results" event value is not used here. The whole buffer is read back from
                // the value source, and each event is re-fired without values so that views
                // refresh.
                processResultsChange(getResults());
				firePropertyChange("results", null,null);
                return;
            }
        }
    }
    public void recallFromReader(BufferedReader reader) {
        final int BLOCK_SIZE = 500; //The buffer length to store reader
        String recallResult;
        SaveRecallAppModel model = SaveRecallDispatcher.getSaveRecallAppModel();
        try {
            // Up to 500 characters are marked so that a line that is not this section's header can
            // be pushed back for the next reader.
            reader.mark(BLOCK_SIZE);
        } catch (java.io.IOException ioe) {
            //could do nothing so skip recall from reader
            System.err.println("Failed to mark Reader in RsultProfiler recallFromReader \n");
            return;
        }
 
        try {
            //checking whether the reader has the right segment
            recallResult = reader.readLine();
        } catch (java.io.IOException ex) {
            recallResult = "";
        }
        // Any line containing "Result Profiler" is accepted as this section's header.
        if (null == recallResult || -1 == recallResult.indexOf("Result Profiler")) {
            try {
                //reset to initial position if has not arrived the segment
                reader.reset();
            } catch (java.io.IOException ioe) {
                //cannot reset reader. skip this recall
                System.err.println("ResultProfiler>>recallFromReader failed to reset Reader \n");
                return;
            }
        } else {
 
            try {
                //get Destination Name
                recallResult = model.getStringFromReader( reader);
                // "invalid" is replaced by the default. If the length fails to parse, the
                // exception skips restoring the state as well.
                if ( recallResult.equals("invalid")) recallResult = "Ref1";
                setDestinationName(recallResult);
                //get Length
                recallResult = model.getStringFromReader( reader);
                setLength( new Integer(recallResult).intValue());
                //get State
                recallResult = model.getStringFromReader( reader);
                if ( recallResult.equals("invalid")) recallResult = "Off";
                setState(recallResult);
            } catch (Exception ex) {
                System.err.println("ResultProfiler>>Exception in recallFromReader \n");
            }
        }
		return;
    }
	/**
	Handle notification events, as per PropertyChange pattern
	*/
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		propertyChange.removePropertyChangeListener(listener);
	}
    /**
    Reset the record keeping for this result Profiler.  
    
    <ul>
    <li>Set all stored data values in the cache to -1E19
    <li>Set the current index value to 0
    <li>Set the minimum value to 1.0
    <li>Set the maximum value to -1.0
    <li>Reset the vertical scaler
    </ul>
    */
    public void resetProfile() {
        resetResultCache();
        getVerticalScaler().reset();
        // The waveform is exported and the cursor notification fired only while the profiler is
        // on.
        if ( isActive() ) {
    		exportWaveform();
    		    firePropertyChange("cursorPosition", null, null);
        }
    }
    /**
     * Cause all values in this object's data array to be reset to negative
     * large values, reallocating the cache if its size changed.
     */
    protected void resetResultCache() {
        // The array is reallocated only when its size differs from getLength(). Every slot is then
        // filled with -1e19 and the index is rewound to 0.
        int newLength = getLength();
        if ( getData().length != newLength ) {
            double[] newResultCache = new double[newLength];
            setResultCache(newResultCache);
        } // end if
        double[] data =  getData();
        for (int storageIndex = 0; storageIndex < newLength; ++storageIndex ) {
            data[storageIndex] = -1.e+19;
        } // end for
        setCurrentIndex(0);
        // Setting min above max marks the range as not yet established. See processResultsChange
        // and updateMinMaxResults.
        setMinValue(1.0);
        setMaxValue(-1.0);
    }
    /**
     *	Write the result profiler settings (destination name, length and
     *  state) to the stream as a "[Result Profiler]" section.
     */
    public void saveToStream(DataOutputStream dataOutputStream) {
        Object localResult = null;
        String localSavedString = new StringBuffer().
                append("[Result Profiler]\r\n").
                append("Destination Name=").
                append(getDestinationName()).
                append("\r\n").
                append("Length=").append(getLength()).append("\r\n").
                append("State=").
                append(getState()).
                append("\r\n").
                toString();
        try {
            // writeBytes writes only the low byte of each character. The layout matches
            // defaultSettingString.
            dataOutputStream.writeBytes( localSavedString);
        } catch ( java.io.IOException ex) {
            //Save failure. No action required        
        }
    }
    /**
    Set the current index for accessing/modifying the data cache.
    */
    protected void setCurrentIndex(int newIndex) {
        currentIndex = newIndex;
    }
    public synchronized  void setDestinationName(String destRef_name) {

        try {
            // A name the vertical system does not report as available is rejected. The current
            // name is re-fired instead, so listeners can revert their display.
            if ( getVerticalSystemProxy().isSourceAvailable(
                destRef_name) ) {
                // The old ref is captured before the field changes so that, while active, the old
                // ref can be turned off and the new one turned on.
                String oldRef = destinationName;
                WaveformAccessInterface accessProxy =
                    ScopeProxyRegistry.getRegistry().getWaveformAccessProxy();
                destinationName = destRef_name;
                if ( isActive()) {
                    try {
                        accessProxy.turnOffSource(oldRef);
                        accessProxy.turnOnSource(destinationName);
                    } catch (tek.apps.dso.proxies.SourceInvalidException ex) {
                    }
                    ScopeProxyRegistry.getRegistry().getMenuSystemProxy().
                        activateApplicationMenu();
                } // end if
                firePropertyChange("profilerDestination",
                    oldRef, destRef_name);
            } else {
                firePropertyChange("profilerDestination", null, 
                    destinationName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } // end try/catch
    } // end setDestinationName

    /**
    Set the new data length for the result profile.
    
    @param newLength length of result cache
    */
    public synchronized void setLength(int newLength) {
        int oldLength;

        oldLength = getLength();
        
        // The scaler owns the length and may not accept the request, so the length is read back
        // and compared again.
        if (oldLength != newLength) {
            getVerticalScaler().setDataLength(newLength);
            int updatedLength = getLength();

            // The cache is reset only on an actual change, because the cached indices refer to the
            // old waveform length.
            if (updatedLength != oldLength) {
                // This needs to be cleared any time the waveform changes
                resetProfile();
                firePropertyChange("profilerLength", new Integer(oldLength), 
                    new Integer(updatedLength));
            }
        } // end length is ok
    }

    protected void setMaxValue(double newMaxValue) {
        maxValue = newMaxValue;
    }

    protected void setMinValue(double newMinValue) {
        minValue = newMinValue;
    }
    void setResultCache(double[] aResultCache) {
        resultCache = aResultCache;
    }
    public void setState(String newState) {
        String oldState = state;
        // state is assigned before isActive() is consulted, because activate() and deactivate()
        // both read it. Nothing is activated or fired when the state is unchanged.
        state = newState;
        if ( false == state.equalsIgnoreCase(oldState)) {
            if ( isActive()) {
                activate();
            } else {
                deactivate();
            }
        firePropertyChange("profilerState", oldState, state);
        } // no state change 
    } // end setState
    protected void setValueSource(ResultProvider newSource) {
        // Changing the source discards the old profile. The new source is subscribed to only while
        // the profiler is on, which matches activate().
        if ( newSource != getValueSource()) resetProfile();
        if ( null != getValueSource()) {
	        getValueSource().
	            removePropertyChangeListener(this);
        }
        fieldValueSource = newSource;
        if ( null != getValueSource() && isActive()) {
	        getValueSource().
	            addPropertyChangeListener(this);
        }
    }
    protected void setVerticalScaler(VerticalScalingStrategy newStrategy) {
        fieldScalingStrategy = newStrategy;
    }
    private final void setVerticalSystemProxy(VerticalSystemInterface newProxy) {
        verticalSystemProxy = newProxy;
    }
    public Vector submitPropertyNames() {
        Vector results = new Vector();
        results.addElement("profilerDestination");
        results.addElement("profilerLength");
        results.addElement("profilerState");
        results.addElement("profiler");
        return results;
    }
    /**
     *	Turn the profiled waveform off and reactivate the menu system. 
     */
    public synchronized void turnProfileWfmOff() {
	    ScopeProxyRegistry.getRegistry().getWaveformAccessProxy().
	        turnOffSource(getDestinationName());
	    ScopeProxyRegistry.getRegistry().getMenuSystemProxy().
	        activateApplicationMenu();
    }
    /**
     *	Turn the profiler's destination ref on and reactivate the menu
     *  system.
     */
    public synchronized void turnProfileWfmOn() {
        WaveformAccessInterface accessProxy =
            ScopeProxyRegistry.getRegistry().getWaveformAccessProxy();
        try {
            accessProxy.turnOnSource(getDestinationName());
        } catch (tek.apps.dso.proxies.SourceInvalidException ex) {
        }
        ScopeProxyRegistry.getRegistry().getMenuSystemProxy().
            activateApplicationMenu();
    }
    protected void updateMinMaxResults() {
        Vector resultsVector = getResults();
        // An empty results vector leaves min and max untouched.
        if ( 0 == resultsVector.size() ) return;
        double newMaxValue = getMaxValue();
        double newMinValue = getMinValue();
        // When the range is not valid, element 0 becomes the baseline ±5e-12, which is why the
        // loop starts at 1.
        synchronized (this) {
            double newResult;
            // Re-base the max and min if they are not a valid range
            if ( getMaxValue() <= getMinValue() ) {
                // Set to the first value in the array to serve as baseline
                newResult = ((Double)resultsVector.elementAt(0)).doubleValue();
                newMinValue = newResult - 5.E-12;
                newMaxValue = newResult + 5.E-12;
            } 
            for (int i=1; i < resultsVector.size(); ++i ) {
                newResult = ((Double)resultsVector.elementAt(i)).doubleValue();
                newMaxValue = Math.max(newMaxValue, newResult);
                newMinValue = Math.min(newMinValue, newResult);
            }
            setMaxValue(newMaxValue);
            setMinValue(newMinValue);
        } // synchronized
    }
    /**
    Create a (new) value source for this profiler.  Each subtype of result
    profiler needs to implement this method.
    */
    protected abstract void updateValueSource();
    /*
    * Validates the export of the profile wfm to the REF by importing the
    * REF and printing the first imported values next to the exported ones.
    */
    public void validateExportedWfm()  {
        // The first ten samples of both waveforms are printed, so each waveform must hold at least
        // ten points.
        ShortWaveform exportedWaveform = getWaveform();
        ShortWaveform importedWaveform = new ShortWaveform();
    	
        // Access the requested ref's waveform
        ScopeWaveformImporter importAgent =  
            new ScopeWaveformImporter(
            importedWaveform, getDestinationName());
        importedWaveform.setImportAgent(importAgent);
        try {
            ScopeProxyRegistry.getRegistry().getWaveformAccessProxy().
                importWaveformFor(importAgent);
        } catch (WaveformImportException ex) {
            System.err.println("TrackProfiler>>validateExportedWfm() failed on wfm import");
            return;
        }

        // Compare a few values
        for ( int i=0; i<10; ++i ) {
            String checkString;
            checkString = "Index: " + i + 
                " exportedValue: " + exportedWaveform.getData()[i];
            checkString = checkString + 
                " importedValue: " + importedWaveform.getData()[i] + "\n";
            System.out.println(checkString);
        }
    }
    
    // Utility for menu bar or property sheet
    
    /**
     * Answer an array of the valid sizes for the user visible result cache
     * as an array of strings using the integer array provided
     * as the argument and the maximum length currently defined.
     */
    public String[] validLengths(int[] LENGTHS) {
        // This counts the leading entries that do not exceed the maximum, so LENGTHS must be
        // ascending. For example, {500,1000,2500,5000,15000} with a maximum of 5000 gives four
        // strings.
        int lengthIndex = 0;
        String[] lengthsAvailable;
        int maxLength = getMaxLength();
        // Count the leading lengths that do not exceed the maximum
        while ( lengthIndex < LENGTHS.length &&
                LENGTHS[lengthIndex] <= maxLength ) {
            ++lengthIndex;
        }
        lengthsAvailable = new String[lengthIndex];
        for ( int i = 0; i < lengthIndex; ++i ) {
            lengthsAvailable[i] = new Integer(LENGTHS[i]).toString();
        }
        return lengthsAvailable;
    }
}
