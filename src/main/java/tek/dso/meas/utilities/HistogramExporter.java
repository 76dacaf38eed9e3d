/*
 * Keeps a 500-element copy of a parent histogram, regrouped into 20, 100 or 500 display bins, and
 * writes it through a vertical scaling strategy into a reference waveform on the instrument. The
 * constructor subscribes to the parent histogram. While the state is on, events whose names
 * contain "result" rebuild and re-export the copy, and "reset" clears it. Turning the state on or
 * off runs activate or deactivate, which switch the destination waveform and the cursor
 * subscriptions that choose a selected bin. Settings travel as INI text, as Properties keys or as
 * four remote variable names. A scaling strategy must be set before exporting.
 */
package tek.dso.meas.utilities;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.Vector;

import tek.api.tds.waveform.ScopeWaveformExporter;
import tek.api.tds.waveform.ShortWaveform;
import tek.api.tds.waveform.WaveformExportException;
import tek.apps.dso.proxies.CursorSystemInterface;
import tek.apps.dso.proxies.HorizontalSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.SourceInvalidException;
import tek.apps.dso.proxies.WaveformAccessInterface;
import tek.apps.dso.proxies.ZoomSystemInterface;
import tek.util.DataProvider;
import tek.util.Programmable;
import tek.util.RemoteVariableDispatcher;
import tek.util.SaveRecallDispatcher;
import tek.util.SaveRecallIniFormatInterface;
import tek.util.SaveRecallObject;
import tek.util.VerticalScalingStrategy;

/**
 * Exports the data of a parent AutoscalingHistogram as a waveform into a reference waveform.
 * The parent histogram bins are summed into groups according to the display resolution.
 */
public class HistogramExporter implements Programmable, DataProvider, SaveRecallObject, SaveRecallIniFormatInterface
  {
    /**
     * Several methods bound indices with the literal 500, which equals this initial value, instead
     * of reading this field.
     */
    protected int histoForExportArraySize = 500;
    /**
     * Each display bin's summed hit count is repeated over a run of consecutive elements by
     * updateExportHistogram.
     */
    protected double[] histoArrayForExport = new double[histoForExportArraySize];

    /**
     * Being transient, this is null after deserialization; getPropertyChange recreates it on
     * demand.
     */
    protected transient PropertyChangeSupport propertyChange;

    private String fieldDestinationName;
    /**
     * isActive and setState compare this against "On" ignoring case.
     */
    private String fieldState = "Off";

    private String fieldVerticalAxis;
    private String fieldVerticalScale;
    private VerticalScalingStrategy fieldScalingStrategy;
    /**
     * initialize overwrites this with 100, and each updateExportHistogram sets it to 20, 100 or
     * 500.
     */
    private int fieldBinCount = 2500;
    /**
     * Center and span place the exported waveform horizontally: its offset is center minus half
     * the span, and the span is spread over the waveform's points.
     */
    private double fieldCenter = 0.5;
    private double fieldSpan = 1.0;
    /**
     * Set by reset and cleared at the end of each updateExportHistogram.
     */
    private boolean resetState = false;

    protected AutoscalingHistogram parentHisto;
    /**
     * In updateExportHistogram, "High" gives 500 display bins, "Low" gives 20, and any other value
     * gives 100.
     */
    private String fieldDisplayResolution = "Medium";
    /**
     * Kept within 0 to 499 by updateSelectedIndex.
     */
    private int fieldSelectedIndex = 0;
    

    public HistogramExporter(AutoscalingHistogram inputHistogram)
      {
        super();

        parentHisto = inputHistogram;
        // Result and reset events from the parent reach propertyChange through this subscription.
        parentHisto.addPropertyChangeListener(this);
        // The state is still "Off" here, so the setters that initialize calls fire events but
        // never activate.
        initialize();
      }


    protected void activate()
      {
        // The export array is refreshed from the parent and written out before the destination
        // waveform is turned on.
        updateExportHistogram();
        exportHistogramWaveform();
        turnHistWfmOn();

        // These monitors deliver "selected vbar position" events to propertyChange, which then
        // updates the selected index.
        CursorSystemInterface cursorProxy = ScopeProxyRegistry.getRegistry().getCursorSystemProxy();
        cursorProxy.addMonitorFor("cursor function");
        cursorProxy.addMonitorFor("selected vbar position");
        cursorProxy.addPropertyChangeListener(this);
      }


    public synchronized void addPropertyChangeListener(PropertyChangeListener listener)
      {
        getPropertyChange().addPropertyChangeListener(listener);
      }


    /**
     * Assure that the destination waveform zoom factors are set properly for the histogram.
     */
    protected void adjustDestinationZoomFactors()
      {
        final HorizontalSystemInterface hsys = ScopeProxyRegistry.getRegistry().getHorizontalSystemProxy();
        final ZoomSystemInterface zoom = ScopeProxyRegistry.getRegistry().getZoomSystemProxy();

        // The main horizontal position is centred at 50 and the zoom vertical scale is set to 1.0.
        hsys.setPosition(50.0);
        zoom.setVerticalScale(1.0);

        String horizontalLock = zoom.getHorizontalLock();
        // Unless the zoom horizontal lock is "ALL", zoom is switched on briefly if it was off, so
        // that horizontal scale 0.5 and position 50 can be set, and then its earlier state is
        // restored.
        if (!horizontalLock.equals("ALL"))
          {
            String zoomOnOff = zoom.getState();
            if (!zoomOnOff.equals("ON"))
              {
                zoom.setState("ON");
              }

            zoom.setHorizontalScale(0.5);
            zoom.setHorizontalPosition(50.0);

            if (!zoomOnOff.equals("ON"))
              {
                zoom.setState(zoomOnOff);
              }
          }
      }


    protected void deactivate()
      {
        CursorSystemInterface cursorProxy = ScopeProxyRegistry.getRegistry().getCursorSystemProxy();
        // This undoes the subscriptions made by activate, so vbar moves stop reaching
        // propertyChange.
        cursorProxy.removeMonitorFor("cursor function");
        cursorProxy.removeMonitorFor("selected vbar position");
        cursorProxy.removePropertyChangeListener(this);
        turnHistWfmOff();
      }


    public String defaultSettingString()
      {
        // This is the layout that saveToStream writes and recallFromReader reads, with the same
        // defaults that recallFromReader substitutes for "invalid".
        return "[Histogram Exporter]\r\n" +
                "Target=Ref2\r\n" +
                "Display Resolution=Medium\r\n" +
                "Vertical Axis=Linear\r\n" +
                "Center=0.5\r\n" +
                "Span=1.0\r\n" +
                "State=Off\r\n";
      }

    public void setDefaultProperties(Properties p)
      {
        try
          {
            // The keys are shared with setProperties and loadProperties.
            p.setProperty("HistogramExporterTarget", "Ref2");
            p.setProperty("HistogramExporterDisplayResolution", "Medium");
            p.setProperty("HistogramExporterVerticalAxis", "Linear");
            p.setProperty("HistogramExporterCenter", "0.5");
            p.setProperty("HistogramExporterSpan", "1.0");
            p.setProperty("HistogramExporterState", "Off");
          }
        catch (Exception e)
          {
            ( e ).printStackTrace();
          }
      }


    public void setProperties(Properties p)
      {
        try
          {
            p.setProperty("HistogramExporterTarget", getDestinationName());
            p.setProperty("HistogramExporterDisplayResolution", getDisplayResolution());
            p.setProperty("HistogramExporterVerticalAxis", getVerticalAxis());
            // Double.toString gives text that loadProperties can read back with
            // Double.parseDouble.
            p.setProperty("HistogramExporterCenter", Double.toString(getCenter()));
            p.setProperty("HistogramExporterSpan", Double.toString(getSpan()));
            p.setProperty("HistogramExporterState", getState());
          }
        catch (Exception e)
          {
            ( e ).printStackTrace();
          }
      }

    public void loadProperties(Properties p)
      {
        try
          {
            // State is applied last, so if it switches on, activate exports using the target,
            // resolution, axis, center and span already loaded. Only a NumberFormatException is
            // caught; settings applied before it stay, and later ones are skipped.
            setDestinationName(p.getProperty("HistogramExporterTarget"));
            setDisplayResolution(p.getProperty("HistogramExporterDisplayResolution"));
            setVerticalAxis(p.getProperty("HistogramExporterVerticalAxis"));
            setCenter(Double.parseDouble(p.getProperty("HistogramExporterCenter")));
            setSpan(Double.parseDouble(p.getProperty("HistogramExporterSpan")));
            setState(p.getProperty("HistogramExporterState"));
          }
        catch (NumberFormatException e)
          {
            (e).printStackTrace();
          }
      }

    /**
     * export the current histogram as a waveform.
     */
    public void exportHistogramWaveform()
      {
        // The horizontal scale and offset are derived from span and center. With 500 points,
        // center 0.5 and span 1.0, the scale is 0.002 per point and the offset is 0.0, so the
        // points cover 0.0 to 1.0 in the parent's value units.
        ShortWaveform wfm = getScalingStrategy().getScaledWaveform();

        int arrayLength = wfm.getLength();
        wfm.setHorizontalScale(getSpan() / arrayLength);
        wfm.setHorizontalOffset(getCenter() - getSpan() / 2.0);

        wfm.setPointFormat("ENV");
        // Every point is zeroed before the strategy is asked to scale the range 0 to 500, which
        // matches the export array length.
        for (int index = 0; index < arrayLength; index++)
          {
            wfm.data[index] = (short) 0;
          }
        getScalingStrategy().scaleValuesBetween(0, 500);

        // The vertical units are always "hits", and the horizontal units are taken from the parent
        // histogram.
        wfm.setVerticalUnits(getValueUnits());
        wfm.setHorizontalUnits(getParentHisto().getValueUnits());

        ScopeWaveformExporter exporter = new ScopeWaveformExporter(getScalingStrategy().getScaledWaveform(), getDestinationName());
        try
          {
            // A failed export is only logged, and the "exportedWaveform" event below still fires.
            // Because its old and new values are null, PropertyChangeSupport delivers it every
            // time.
            exporter.exportWaveform();
          }
        catch (WaveformExportException e1)
          {
            System.err.println("Failed to export histogram");
          }
        firePropertyChange("exportedWaveform", null, null);
      }


    protected void firePropertyChange(String name, Object oldValue, Object newValue)
      {
        getPropertyChange().firePropertyChange(name, oldValue, newValue);
      }


    public int getBinCount()
      {
        return fieldBinCount;
      }

    public double getCenter()
      {
        return fieldCenter;
      }

    public double[] getData()
      {
        return histoArrayForExport;
      }

    public synchronized String getDestinationName()
      {
        return fieldDestinationName;
      }

    public String getDisplayResolution()
      {
        return fieldDisplayResolution;
      }

    public long getHistoForExportArraySize()
      {
        return histoForExportArraySize;
      }

    public double getMaxValue()
      {
        return 0.0;
      }

    public double getMinValue()
      {
        return 0.0;
      }


    public AutoscalingHistogram getParentHisto()
      {
        return parentHisto;
      }

    protected PropertyChangeSupport getPropertyChange()
      {
        // Created lazily, which also covers the null left by deserializing the transient field.
        if (null == propertyChange)
          {
            propertyChange = new PropertyChangeSupport(this);
          }
        return propertyChange;
      }

    public Vector getResults()
      {
        Vector v = new Vector();
        return v;
      }


    public VerticalScalingStrategy getScalingStrategy()
      {
        return fieldScalingStrategy;
      }

    public int getSelectedIndex()
      {
        return fieldSelectedIndex;
      }

    public double getSelectedValue()
      {
        // This returns the raw hit count, without the Log conversion that getValueAtIndex applies.
        return getData()[getSelectedIndex()];
      }

    public double getSpan()
      {
        return fieldSpan;
      }

    public String getState()
      {
        return fieldState;
      }

    public double getValueAtIndex(int index)
      {
        double theValue = 0.0;
        // An index outside 0 to 499 yields 0.0.
        if (0 <= index && index < 500)
          {
            theValue = getData()[index];
            if (getVerticalAxis().equals("Log"))
              {
                // Convert the hit count to decibels, shifted by a fixed offset.
                double Kfactor = 20.0 / Math.log(10.0);
                // Kfactor is 20 / ln 10, about 8.686, so Kfactor * ln(v) equals 20 * log10(v). For
                // v = 100 this gives 40.0 + 6.021 = 46.021, and for v = 1 it gives 6.021.
                double Kbase = -6.021;
                // Zero counts stay at 0.0 instead of going to Math.log, which would return
                // negative infinity.
                if (theValue > 0.0)
                  {
                    theValue = Kfactor * Math.log(theValue) - Kbase;
                  }
              }
          }
        return theValue;
      }


    public String getValueUnits()
      {
        return "hits";
      }


    public String getVerticalAxis()
      {
        return fieldVerticalAxis;
      }


    public String getVerticalScale()
      {
        return fieldVerticalScale;
      }


    protected void initialize()
      {
        // Registration with the remote dispatcher happens only when the tekProgrammable system
        // property exists.
        if (null != System.getProperties().getProperty("tekProgrammable"))
          {
            RemoteVariableDispatcher.getDispatcher().addProgrammable(this);
          }

        // fieldDestinationName is still null, so the equality check in setDestinationName fails
        // and the name is stored.
        setDestinationName("Ref2");
        // 100 is the bin count that the default "Medium" resolution produces.
        setBinCountInitial(100);
        // No scaling strategy has been assigned by this point, so setVerticalAxis only records the
        // field and fires its event.
        setVerticalAxis("Linear");
        setVerticalScale("Auto");
        setCenter(0.5);
        setSpan(1.0);
        resetData();
      }

    /**
     * Are we on or off?
     *
     * @return The active value
     */
    public boolean isActive()
      {
        return getState().equalsIgnoreCase("ON");
      }

    /**
     * Determine if the specified waveform is selected.
     */
    protected boolean isDestinationWaveformSelected()
      {
        // The vertical system proxy decides whether the destination name is the selected waveform.
        return ScopeProxyRegistry.getRegistry().getVerticalSystemProxy().isSelectedWaveform(getDestinationName());
      }


/**
 * Have we been reset since the export histogram was last updated?
 *
 * @return The reset value
 */
    public boolean isReset()
      {
        return resetState;
      }

    /**
     * Handles remote variable, parent histogram and cursor property changes.
     */
    public void propertyChange(PropertyChangeEvent evt)
      {
        // The four remote variable names are handled whatever the state is; every other event is
        // acted on only while active.
        String name = evt.getPropertyName();
        RemoteVariableDispatcher dispatcher = RemoteVariableDispatcher.getDispatcher();

        if (name.equals("histogramDestination"))
          {
            // When the dispatcher cannot convert the value it returns null, and the destination is
            // left unchanged.
            String trgValue = dispatcher.toRefString((String) evt.getNewValue());
            if (null != trgValue)
              {
                setDestinationName(trgValue);
              }
          }
        else if (name.equals("histogramState"))
          {
            // setState already activates or deactivates on a real change. The calls below then
            // switch the destination again to match the final state, even when the value was
            // unchanged or not converted.
            String stateVal = dispatcher.toOnOffString((String) evt.getNewValue());
            if (null != stateVal)
              {
                setState(stateVal);
              }
            if (isActive())
              {
                turnHistWfmOn();
              }
            else
              {
                turnHistWfmOff();
              }
          }
        else if (name.equals("histogramResolution"))
          {
            // Upper-casing matches any letter case, and unrecognised values are ignored.
            String resVal = ((String) evt.getNewValue()).toUpperCase();
            if (resVal.equals("HIGH"))
              {
                setDisplayResolution("High");
              }
            else if (resVal.equals("MEDIUM"))
              {
                setDisplayResolution("Medium");
              }
            else if (resVal.equals("LOW"))
              {
                setDisplayResolution("Low");
              }
          }
        else if (name.equals("histogramVAxis"))
          {
            // As with resolution, matching ignores case and unknown values change nothing.
            String vaxVal = ((String) evt.getNewValue()).toUpperCase();
            if (vaxVal.equals("LINEAR"))
              {
                setVerticalAxis("Linear");
              }
            else if (vaxVal.equals("LOG"))
              {
                setVerticalAxis("Log");
              }
          }
        else if (isActive())
          {
            // Any event name that contains "result", not only an exact match, rebuilds the export
            // array from the parent and re-exports it.
            if (0 <= name.indexOf("result"))
              {
                updateExportHistogram();
                exportHistogramWaveform();
              }
            else if (name.equals("reset"))
              {
                // After reset clears the strategy and the data, the export writes out the cleared
                // result.
                reset();
                exportHistogramWaveform();
              }
            else if (name.equals("selected vbar position"))
              {
                // The event is acted on only when the control selected on the vertical system is
                // this exporter's destination, compared ignoring case.
                if (ScopeProxyRegistry.getRegistry().getVerticalSystemProxy().getSelectControl().equalsIgnoreCase(getDestinationName()))
                  {
                    updateSelectedIndex();
                  }
              }
          }             // end if(isActive())
      }


    public void recallFromReader(BufferedReader is)
      {
        int msgsize = 500;
        try
          {
            // Marking with a read-ahead limit of 500 lets the reader be rewound when the first
            // line is not this section's header, so another object can read it. If marking fails,
            // nothing is read.
            is.mark(msgsize);
          }
        catch (IOException e10)
          {
            System.err.println("Failed to mark Reader in ResultProfiler recallFromReader \n");
            return;
          }

        String upstring;
        try
          {
            upstring = is.readLine();
          }
        catch (IOException e7)
          {
            // A read failure is treated like a missing header, and the reader is rewound.
            upstring = "";
          }

        if (null == upstring || -1 == upstring.indexOf("Histogram Exporter"))
          {
            try
              {
                is.reset();
              }
            catch (IOException e5)
              {
                System.err.println("HistogramExporter>>recallFromReader failed to reset Reader \n");
              }
          }
        else
          {
            try
              {
                // The six values are read in the order saveToStream writes them, and each
                // "invalid" is replaced by the default from defaultSettingString. Any exception
                // stops the remaining fields, while those already set stay.
                String subString = SaveRecallDispatcher.getSaveRecallAppModel().getStringFromReader(is);
                if (subString.equals("invalid"))
                  {
                    subString = "Ref2";
                  }
                setDestinationName(subString);

                subString = SaveRecallDispatcher.getSaveRecallAppModel().getStringFromReader(is);
                if (subString.equals("invalid"))
                  {
                    subString = "Medium";
                  }
                setDisplayResolution(subString);

                subString = SaveRecallDispatcher.getSaveRecallAppModel().getStringFromReader(is);
                if (subString.equals("invalid"))
                  {
                    subString = "Linear";
                  }
                setVerticalAxis(subString);

                subString = SaveRecallDispatcher.getSaveRecallAppModel().getStringFromReader(is);
                if (subString.equals("invalid"))
                  {
                    subString = "0.5";
                  }
                // Malformed text makes new Double throw NumberFormatException, which the catch
                // below handles.
                setCenter(new Double(subString));

                subString = SaveRecallDispatcher.getSaveRecallAppModel().getStringFromReader(is);
                if (subString.equals("invalid"))
                  {
                    subString = "1.0";
                  }
                setSpan(new Double(subString));

                subString = SaveRecallDispatcher.getSaveRecallAppModel().getStringFromReader(is);
                if (subString.equals("invalid"))
                  {
                    subString = "Off";
                  }
                // State is recalled last, so activation uses the target, resolution, axis, center
                // and span already recalled.
                setState(subString);
              }
            catch (Exception e)
              {
                System.err.println("HistogramExporter>>recallFromReader failed to recall settings \n");
                e.printStackTrace();
              }
          }
      }

    public synchronized void removePropertyChangeListener(PropertyChangeListener listener)
      {
        getPropertyChange().removePropertyChangeListener(listener);
      }

    protected void reset()
      {
        getScalingStrategy().reset();
        resetData();
        // isReset reports true until the next updateExportHistogram clears this.
        resetState = true;
      }


    protected void resetData()
      {
        // The loop bound comes from histoForExportArraySize, not from the array length.
        for (int i = 0; i < (int) getHistoForExportArraySize(); i++)
          {
            histoArrayForExport[i] = 0.0;
          }
      }

    public void saveToStream(DataOutputStream os)
      {
        // Doubles are appended as text, for example "Center=0.5". writeBytes writes only the low
        // byte of each character.
        String datString = "[Histogram Exporter]\r\n" + "Target=" + this.getDestinationName() + "\r\n"
                + "Display Resolution=" + this.getDisplayResolution() + "\r\n"
                + "Vertical Axis=" + this.getVerticalAxis() + "\r\n"
                + "Center=" + this.getCenter() + "\r\n" + "Span=" + this.getSpan() + "\r\n"
                + "State=" + this.getState() + "\r\n";

        Object o = null;
        try
          {
            // A write failure is ignored, and the caller gets no signal.
            os.writeBytes(datString);
          }
        catch (IOException e)
          {
          }

      }


    public void setBinCount(int binCount)
      {
        int tempint = fieldBinCount;
        fieldBinCount = binCount;
        // PropertyChangeSupport skips the event when the old and new values are equal, so repeated
        // updates at the same resolution notify no one.
        firePropertyChange("binCount", new Integer(tempint), new Integer(fieldBinCount));
      }

    public void setBinCountInitial(int initialCount)
      {
        int tempint = fieldBinCount;
        fieldBinCount = initialCount;
        // Same behaviour as setBinCount; initialize uses it.
        firePropertyChange("binCount", new Integer(tempint), new Integer(fieldBinCount));
      }

    public void setCenter(double center)
      {
        double tempdouble = fieldCenter;
        fieldCenter = center;
        firePropertyChange("center", new Double(tempdouble), new Double(fieldCenter));
      }


    public synchronized void setDestinationName(String destinationName)
      {
        String tempDestination = fieldDestinationName;
        // Setting the same name returns early, with no event.
        if (destinationName.equals(tempDestination))
          {
            return;
          }
        
        // While active, the old destination is turned off before the name changes, and the new one
        // is turned on afterwards.
        if (isActive())
          {
            turnHistWfmOff();
          }
        
        fieldDestinationName = destinationName;
        
        if (isActive())
          {
            turnHistWfmOn();
          }

        firePropertyChange("histogramDestination", tempDestination, fieldDestinationName);
      }

    public void setDisplayResolution(String res)
      {
        String oldRes = fieldDisplayResolution;
        fieldDisplayResolution = res;

        // This only records and announces the value. The export array keeps its old grouping until
        // the next result event or activation.
        firePropertyChange("histogramResolution", oldRes, res);
      }

    public void setHistoForExportArraySize(int length)
      {
        // Only the count that resetData loops over changes; the array itself is not resized.
        histoForExportArraySize = length;
      }


    public void setScalingStrategy(VerticalScalingStrategy vss)
      {
        // exportHistogramWaveform, activate and reset use the strategy without a null check, so it
        // must be set before them.
        fieldScalingStrategy = vss;
      }

    public void setSpan(double span)
      {
        double tempdouble = fieldSpan;
        fieldSpan = span;
        firePropertyChange("span", new Double(tempdouble), new Double(fieldSpan));
      }


    public void setState(String state)
      {
        String oldState = fieldState;
        // activate and deactivate run before fieldState is updated, so isActive still reports the
        // previous state while they run. Only a change between on and off, ignoring case,
        // counts as a change.
        if (isActive() != state.equalsIgnoreCase("On"))
          {
            if (state.equalsIgnoreCase("On"))
              {
                activate();
              }
            else
              {
                deactivate();
              }
          }
        // The caller's exact spelling is stored, and isActive treats "on", "On" and "ON" alike.
        fieldState = state;
        firePropertyChange("histogramState", oldState, fieldState);
      }


    public void setVerticalAxis(String axisValue)
      {
        String oldString = fieldVerticalAxis;
        fieldVerticalAxis = axisValue;

        // With no strategy, only the field changes. While active, the waveform is re-exported with
        // the new axis.
        if (null != getScalingStrategy())
          {
            getScalingStrategy().setVerticalAxis(axisValue);
            if (isActive())
              {
                exportHistogramWaveform();
              }
          }
        firePropertyChange("histogramVAxis", oldString, axisValue);
      }


    public void setVerticalScale(String scale)
      {
        String oldString = fieldVerticalScale;
        fieldVerticalScale = scale;
        firePropertyChange("verticalScale", oldString, scale);
      }


    public Vector submitPropertyNames()
      {
        Vector v = new Vector();

        // These are the four names that propertyChange handles whatever the state is.
        v.addElement("histogramDestination");
        v.addElement("histogramResolution");
        v.addElement("histogramState");
        v.addElement("histogramVAxis");
        return v;
      }



    /**
     * Turn off the HistogramExporterWfm by setting it's state to be off
     */
    public synchronized void turnHistWfmOff()
      {
        // The destination source is turned off first, and then the application menu is activated.
        ScopeProxyRegistry.getRegistry().getWaveformAccessProxy().turnOffSource(getDestinationName());
        ScopeProxyRegistry.getRegistry().getMenuSystemProxy().activateApplicationMenu();
      }

    /**
     * Turn on the histogram exporter waveform by setting its state.
     */
    public synchronized void turnHistWfmOn()
      {
        WaveformAccessInterface accessProxy = ScopeProxyRegistry.getRegistry().getWaveformAccessProxy();
        try
          {
            // An invalid source is only printed, and the exporter's state is left as it was.
            accessProxy.turnOnSource(getDestinationName());
          }
        catch (SourceInvalidException e1)
          {
            e1.printStackTrace();
          }
      }


    /**
     * Sums consecutive groups of parent histogram bins, one group per display bin, and writes
     * each sum into the corresponding run of elements of histoArrayForExport.
     */
    public void updateExportHistogram()
      {
        // Example: with 1000 parent bins at "Medium", histoStep is 1000 / 100 = 10 and histStep is
        // 500 / 100 = 5, so group k sums parent bins 10k to 10k+9 and fills export elements 5k to
        // 5k+4.
        int[] histoArray = this.getParentHisto().getHistoArray();
        int histoSize = this.getParentHisto().getSize();

        int exportSize = histoArrayForExport.length;
        int histoStep;                                          //	source array element stride for extracting into export histo
        int binCount;

        // The number of display bins depends on the display resolution.
        if (getDisplayResolution().equals("High"))
          {
            // At "High", histStep is 500 / 500 = 1, so each group fills one export element. At
            // "Low" it is 25.
            binCount = 500;
          }
        else if (getDisplayResolution().equals("Low"))
          {
            binCount = 20;
          }
        else
          {
            binCount = 100;
          }

        setBinCount(binCount);

        // Integer division drops the remainder, so with 1005 parent bins the step is 10 and the
        // last 5 bins are not summed.
        histoStep = histoSize / binCount;       //	Stride length for access
        int histStep = exportSize / binCount;   //	Stride length for writing

        int sourceElIndex = 0;        //	Source element access index
        int exportElIndex = 0;        //	Export element access index

        double stackedHit = 0.0;
        // A group is taken only while a full histoStep of parent bins remains. With 1099 bins this
        // gives 109 groups, more than the display bin count.
        for (int bin = 0; bin + histoStep <= histoSize; bin += histoStep)
          {
            stackedHit = 0.0;                                     //	Re-initialize the stacked hit sum
            for (sourceElIndex = 0; sourceElIndex < histoStep; sourceElIndex++)               //	Stack the hits from histoStep consecutive parent values
              {
                stackedHit = stackedHit + (double) histoArray[bin + sourceElIndex];
              }

            for (int expBin = 0; expBin < histStep; expBin++)
              {
                int ebin = exportElIndex + expBin;
                // Groups past the end of the export array, such as the extra 9 above, are summed
                // but never written.
                if (ebin >= exportSize)
                  {
                    break;
                  }
                histoArrayForExport[ebin] = stackedHit;                   //	Set stacked hit sum value as hits per export waveform bin
              }
            exportElIndex += histStep;                          //   Advance to the next run of export elements
          }

        // The export array now reflects current data, so isReset reports false.
        resetState = false;
      }


    /**
     * Method updates the index of the histogram bin referenced by the VBars
     */
    public void updateSelectedIndex()
      {
        // Multiplying the vbar percentage by 5 maps 0 to 100 percent onto 0 to 500. For example,
        // 37.5 percent gives 187.5, which the cast truncates to 187.
        int selected = (int) (ScopeProxyRegistry.getRegistry().getCursorSystemProxy().getSelectedVbarsPositionAsPercent() * 5.0);

        if (0 > selected)
          {
            selected = 0;
          }
        // At exactly 100 percent the result is 500, so it is clamped to the last index, 499.
        if (500 <= selected)
          {
            selected = 500 - 1;
          }
        fieldSelectedIndex = selected;
        // Because the old and new values are null, this event is delivered every time.
        firePropertyChange("selectedIndex", null, null);
      }


  }
