/*
 * Holds one waveform filter's settings (type, cutoff, slope, state, destination) and publishes
 * each change as two property events: one named after the filter ID and one with the generic
 * "filter" prefix. Settings come from defaults at construction, from remote property events, from
 * Properties objects, or from an INI-style text block; they go out as Properties or the same text
 * block. The sample rate is taken from the horizontal proxy, and the list of reference sources
 * from the vertical proxy. Subclasses compute coefficients and run the filter, and two in-place
 * biquad IIR helpers are provided for them.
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

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import tek.api.tds.waveform.ShortWaveform;
import tek.apps.dso.proxies.HorizontalSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.VerticalSystemInterface;
import tek.util.Programmable;
import tek.util.RemoteVariableDispatcher;
import tek.util.SaveRecallDispatcher;
import tek.util.SaveRecallIniFormatInterface;
import tek.util.SaveRecallObject;

/**
 * Abstract base class for waveform filters.
 *
 */

public abstract class Filter implements SaveRecallObject, Programmable, SaveRecallIniFormatInterface {

    /**
     * Transient, so it is null after deserialization; getPropertyChange recreates it lazily rather
     * than relying on the field initializer.
     */
    protected transient PropertyChangeSupport propertyChange;
    /**
     * Supplies the default cutoff by inspecting this filter; it is replaceable through
     * setCutoffSelector.
     */
    private DefaultCutoffSelector cutoffSelector = new DefaultCutoffSelector();
    private String type;             // filter type
    private double sampleRate;           // filter sample rate
    private double cutoffFreq;        // filter cutoff frequency
    private double centerFreq;       // filter center frequency
    private double bandwidth;        // filter bandwidth
    private String filterOnOff;   // on: filter calculations needed; off: filter calculations not needed
    protected final double pi = Math.PI;
    protected final double twoPi = 2 * Math.PI;

    private String destinationName = "None";  // filter output destination
    private String filterID = "filter1";    // filter ID; eg filter1
    private boolean filterEnable = true;
    private String filterMessage = "Filter: off, disabled";
    private String filterWarningMessage = " Filter Warning Message ... change as needed.";
    private String filterSlope;    // filter slope.
    private String filterSourceType = "LIVE"; // filter source type ... eg., LIVE source, REF source
    private double filterOrder = 4.0;           // filter order; derived from the slope
    private String defaultType;
    private double defaultFreq;
    private String defaultTarget;
    private String defaultSlope;
    /**
     * getB hands out this array and setB stores the caller's array, so coefficient storage is
     * shared with whoever holds the reference.
     */
    private double[] b = new double[20];   // filter coefficients

    private VerticalSystemInterface verticalSystemProxy;
    /**
     * Slot 0 is always "None", followed by up to two or four reference source names; it is rebuilt
     * on each initialize call.
     */
    private String[] refArray;

    /**
     * The ID is set first because every setter builds its event names from getFilterID. The
     * defaults are set before initialize because initialize reads them back.
     */
    public Filter(String filterId, String defaultType, double defaultFreq, String defaultSlope, String defaultTarget) {

        // initialize parameters
        setFilterID(filterId);
        setDefaultType(defaultType);
        setDefaultFreq(defaultFreq);
        setDefaultSlope(defaultSlope);
        setDefaultTarget(defaultTarget);
        // setDefaultTarget has already fallen back to "None" if the requested target is not an
        // available source, so initialize starts from a valid destination.
        initialize();
    }

    public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
        getPropertyChange().addPropertyChangeListener(listener);
    }

    // abstract methodes
    public abstract void computeCoefficients(double sampleRate, boolean isReversed);

    /**
     * Package-private abstract execute methods mean only subclasses in this package can implement
     * them.
     */
    protected abstract void computeFilter();


    /**
     * Builds the same text block that saveToStream writes, but with defaults: State is always Off
     * and Type, Slope and Target are the defaults. It also changes this object, because type and
     * cutoff are set (firing events) while state, slope and destination are left as they were.
     */
    public String defaultSettingString() {
        StringBuffer settings = new StringBuffer("[");
        initializeSampleRate();
        settings.append(getFilterID()).append("]\r\n");
        settings.append("State=Off").append("\r\n");
        setType(getDefaultType());
        settings.append("Type=").append(getDefaultType()).append("\r\n");
        // Called after initializeSampleRate, so any use of getSampleRate by the selector sees the
        // freshly read rate.
        setCutoffFreq(getCutoffSelector().getDefaultCutoffFor(this));
        settings.append("Freq=").append(getCutoffFreq()).append("\r\n");
        settings.append("Slope=").append(getDefaultSlope()).append("\r\n");
        settings.append("Target=").append(getDefaultTarget()).append("\r\n");
        return settings.toString();
    }

    /**
     * Writes default values into the caller's Properties rather than reading from it; the cutoff
     * is recomputed and stored on this filter first. Any exception is printed and the properties
     * may be partly filled.
     */
    public void setDefaultProperties(java.util.Properties props) {

        try {
            this.initializeSampleRate();
            setCutoffFreq(getCutoffSelector().getDefaultCutoffFor(this));

            props.setProperty("FilterTarget", getDefaultTarget());
            props.setProperty("FilterType", getDefaultType());
            props.setProperty("FilterFreq", Double.toString(getCutoffFreq()));
            props.setProperty("FilterSlope", getDefaultSlope());
            props.setProperty("FilterState", "Off");
        } catch (Exception pe) {
            pe.printStackTrace();
        }
    }

    /**
     * Copies the current settings into props under the same five keys that loadProperties reads
     * back.
     */
    public void setProperties(java.util.Properties props) {

        try {
            props.setProperty("FilterTarget", this.getDestinationName());
            props.setProperty("FilterType", this.getType());
            props.setProperty("FilterFreq", Double.toString(this.getCutoffFreq()));
            props.setProperty("FilterSlope", this.getFilterSlope());
            props.setProperty("FilterState", this.getState());
        } catch (Exception pe) {
            pe.printStackTrace();
        }
    }

    /**
     * Keys are applied in the order Target, Type, Freq, Slope, State. Only NumberFormatException
     * is caught, so settings applied before a failing parse keep their new values and the later
     * ones are skipped.
     */
    public void loadProperties(java.util.Properties props) {
        try {

            this.setDestinationName(props.getProperty("FilterTarget"));
            this.setType(props.getProperty("FilterType"));
            double freq = Double.parseDouble(props.getProperty("FilterFreq"));
            this.setCutoffFreq(freq);
            this.setFilterSlope(props.getProperty("FilterSlope"));
            this.setState(props.getProperty("FilterState"));
        } catch (NumberFormatException npe) {
            npe.printStackTrace();
        }
    }

    abstract ShortWaveform execute(ShortWaveform data, ShortWaveform refData);

    abstract ShortWaveform execute(ShortWaveform data, ShortWaveform refData, String threadName);

    /**
     * Goes through getPropertyChange so that events fired during construction or after
     * deserialization still find a support object.
     */
    protected void firePropertyChange(String key, Object oldValue, Object newValue) {
        getPropertyChange().firePropertyChange(key, oldValue, newValue);
    }

    public double[] getB() {
        return this.b;
    }

    public double getBandwidth() {

        return this.bandwidth;
    }

    public double getCenterFreq() {

        return this.centerFreq;
    }

    public double getCutoffFreq() {

        return this.cutoffFreq;
    }

    public DefaultCutoffSelector getCutoffSelector() {
        return this.cutoffSelector;
    }

    protected double getDefaultFreq() {
        return this.defaultFreq;
    }

    protected String getDefaultSlope() {
        return this.defaultSlope;
    }

    public String getDefaultTarget() {
        return this.defaultTarget;
    }

    protected String getDefaultType() {
        return this.defaultType;
    }

    public String getDestinationName() {

        return this.destinationName;
    }

    public boolean getFilterEnable() {

        return this.filterEnable;
    }

    /**
     * The leading space lets the result be appended directly after the state, as in " filter1 Off
     * enable\n".
     */
    public String getFilterEnableString() {
        if (getFilterEnable()) {
            return " enable";
        } else {
            return " disable";
        }
    }

    public String getFilterID() {

        return this.filterID;
    }

    public String getFilterMessage() {

        return this.filterMessage;
    }

    public double getFilterOrder() {

        return this.filterOrder;
    }

    public String getFilterSlope() {

        return this.filterSlope;
    }

    public String getFilterSourceType() {
        return this.filterSourceType;
    }

    public String getFilterWarningMessage() {

        return this.filterWarningMessage;
    }

    /**
     * Lazy creation covers both the constructor path, where setters fire before any listener
     * exists, and a deserialized object whose transient field is null.
     */
    protected PropertyChangeSupport getPropertyChange() {
        if (propertyChange == null) {
            propertyChange = new PropertyChangeSupport(this);
        }
        return propertyChange;
    }

    public String[] getRefArray() {
        return this.refArray;
    }

    public double getSampleRate() {

        return this.sampleRate;
    }

    public String getState() {

        return this.filterOnOff;
    }

    public String getType() {

        return this.type;
    }

    public String getValueUnits() {

        return "Hz";
    }

    /**
     * Runs a second-order section in place over data.data. The state d = b0*x - a1*d1 - a2*d2
     * feeds back, and the output is d + b1*d1 + b2*d2.
     */
    ShortWaveform IIRBiquadCononicalFilter(ShortWaveform data, double b0, double b1, double b2, double a1, double a2) {
        int k = 0;
        double d = 0.0;
        double d1 = 0.0;
        double d2 = 0.0;
        double d3 = 0.0;
        short adata[] = data.data;
        int i = data.getLength();
        // Starting at k=2 means the first two input samples never enter the filter.
        for(k = 2; k < i; k++) {
            d = b0*adata[k] - a1*d1 - a2*d2;
            // The output lands two samples earlier than its input, so the last two samples keep
            // their original values. The index k-2 has already been read, so no input still needed
            // is overwritten. The (short) cast drops the fraction.
            adata[k - 2] = (short)(d + d1*b1 + d2*b2);
            d2 = d1;
            d1 = d;
        }
        data.data = adata;
        return data;
    }

    /**
     * Resets every setting to its default and rebuilds the reference list. Setters fire events for
     * each change, and the filter message ends up like " filter1 Off enable\n".
     */
    public void initialize() {
        String apacket = System.getProperties().getProperty("tekProgrammable");
        // Registration with the remote dispatcher happens only when the JVM property
        // tekProgrammable is present, whatever its value.
        if (null != apacket) {
            RemoteVariableDispatcher.getDispatcher().addProgrammable(this);
        }

        setState("Off");
        initializeSampleRate();
        setDestinationName(getDefaultTarget());
        setType(getDefaultType());
        setCutoffFreq(getCutoffSelector().getDefaultCutoffFor(this));
        // Both values derive from the sample rate read just above. For example, 1e9 samples/s
        // gives a bandwidth of 62.5e6 and a centre of 250e6.
        setBandwidth(this.getSampleRate() / 16.0);
        setCenterFreq(this.getSampleRate() / 4.0);
        setFilterSlope(getDefaultSlope());
        setFilterOrder(4.0);

        setFilterEnable(true);
        setFilterMessage(" " + getFilterID() + " " + getState() + getFilterEnableString() + "\n");

        // apacket is reused here as a scratch variable for source names; the dispatcher check
        // above is already done.
        Object sourObj[] = getVerticalSystemProxy().getSourceList().toArray();
        apacket = "";
        // The value fetched here is immediately replaced by a new array; only the size decision
        // below matters.
        String[] refArray = getRefArray();
        // When REF4 exists there is room for four references, otherwise two. With sources CH1,
        // REF1, REF2, REF3, REF4 the result is [None, REF1, REF2, REF3, REF4]; without REF4 it is
        // [None, REF1, REF2].
        if (getVerticalSystemProxy().isSourceAvailable("REF4")) {
            refArray = new String[5];
        } else {
            refArray = new String[3];
        }
        // slot 0 is "None"; the reference sources follow
        refArray[0] = "None";
        int rti = 1;
        for (int i = 0; i < sourObj.length; i++) {
            apacket = (String)sourObj[i];
            // Matching is a case-insensitive substring test for "REF", taken in source-list order.
            // Extra matches are dropped once the array is full, and unfilled slots stay null.
            if (rti < refArray.length && apacket.toUpperCase().indexOf("REF") > -1) {
                refArray[rti] = apacket;
                rti++;
            }
        }
        setRefArray(refArray);
    }

    /**
     * Sample rate is acquisition length divided by acquisition duration. For example, 10000 points
     * over 1e-5 s gives 1e9. When the proxy is null, or a NullPointerException occurs, the
     * previous rate is kept.
     */
    public void initializeSampleRate() {

        try {
            HorizontalSystemInterface horProxy = ScopeProxyRegistry.getRegistry().getHorizontalSystemProxy();
            if (null != horProxy) {
                this.setSampleRate((horProxy.getAcqLength()) / horProxy.getAcqDuration());
            }
        }
        catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies remote or UI requests. Each setting is accepted under both its generic name and its
     * ID-prefixed name, and property names not listed are ignored.
     */
    public void propertyChange(PropertyChangeEvent event) {

        String propertyName = event.getPropertyName();
        String acqPacket = "INITIALIZE";         // acquisition packet
        String disRequest = "";         // display request
        RemoteVariableDispatcher modifier = RemoteVariableDispatcher.getDispatcher();

        if (propertyName.equals("filterDestinationName") || propertyName.equals(this.getFilterID() + "DestinationName")) {
            disRequest = (String)event.getNewValue();

            // toRefString converts the request into a reference source name; a null result sets
            // the destination to "None" instead of leaving it unchanged.
            disRequest = modifier.toRefString(disRequest);
            if (null != disRequest) {
                this.setDestinationName(disRequest);
            } else {
                this.setDestinationName("None");
            }
        } else if (propertyName.equals("filterState") || propertyName.equals(this.getFilterID() + "State")) {
            disRequest = (String)event.getNewValue();
            // A request that toOnOffString cannot map (null) leaves the state unchanged.
            disRequest = modifier.toOnOffString(disRequest);
            if (null != disRequest) {
                this.setState(disRequest);
            }
        } else if (propertyName.equals("filterType") || propertyName.equals(this.getFilterID() + "Type")) {
            disRequest = (String)event.getNewValue();
            // Known types are stored in fixed capitalization. Unrecognized strings and null leave
            // the type unchanged.
            disRequest = (null == disRequest) ? "" : disRequest.toUpperCase();
            if (disRequest.equalsIgnoreCase("LOWPASS")) {
                this.setType("Lowpass");
            } else if (disRequest.equalsIgnoreCase("HIGHPASS")) {
                this.setType("Highpass");
            } else if (disRequest.equalsIgnoreCase("BANDPASS")) {
                this.setType("Bandpass");
            } else if (disRequest.equalsIgnoreCase("BANDREJECT")) {
                this.setType("Bandreject");
            }
        } else if (propertyName.equals("filterSlope") || propertyName.equals(this.getFilterID() + "Slope")) {
            disRequest = (String)event.getNewValue();
            if (null != disRequest) {
                setFilterSlope(disRequest);
            }
        } else if (propertyName.equals("filterCutoffFreq") || propertyName.equals(this.getFilterID() + "CutoffFreq")) {
            disRequest = (String)event.getNewValue();
            try {
                if (null != disRequest) {
                    // The new value must arrive as a String; a non-numeric string leaves the
                    // cutoff unchanged.
                    double freq = (new Double(disRequest)).doubleValue();
                    setCutoffFreq(freq);
                }
            }
            catch (NumberFormatException npe) {
                // Re-announces the unchanged cutoff with a null old value so listeners that showed
                // the rejected text redisplay the current frequency.
                firePropertyChange(getFilterID() + "CutoffFreq", null, new Double(this.getCutoffFreq()));
            }
        }
    }

    /**
     * Reads a block written by saveToStream, but only when its header line contains this filter's
     * ID. Otherwise the reader is rewound so another object can try the same line.
     */
    public void recallFromReader(BufferedReader memoryReader) {
        int route = 0;
        String reStr = "";

        try {
            /*
             * If the first line read does not contain this filter's ID,
             * the memoryReader is reset to the marked position.
             */
            memoryReader.mark(500);     // 500 chars is more than enough to readLine
        } catch (IOException ioe) {
            System.err.println("Failed to mark Reader in recallFromReader::" + getFilterID() + "\n");
            return;
        }
        try {
            reStr = memoryReader.readLine();
        } catch (IOException ioe) {
            reStr = "";
        }
        // The header test is a substring match, so an ID that appears inside another block's
        // header line also matches.
        if (null == reStr || -1 == reStr.indexOf(getFilterID())) {
            try {
                memoryReader.reset();
            }
            catch (IOException ioe) {
                System.err.println("recallFromReader:: " + getFilterID() + " failed to reset Reader \n");
            }
        }

        else {
            // The five values are read in the order State, Type, Freq, Slope, Target, matching
            // saveToStream. The string "invalid" from the reader substitutes the matching default.
            try {
                reStr = SaveRecallDispatcher.getSaveRecallAppModel().getStringFromReader(memoryReader);
                if (reStr.equals("invalid")) {
                    reStr = "Off";
                }
                this.setState(reStr);

                reStr = SaveRecallDispatcher.getSaveRecallAppModel().getStringFromReader(memoryReader);
                if (reStr.equals("invalid")) {
                    reStr = this.getDefaultType();
                }
                this.setType(reStr);

                reStr = SaveRecallDispatcher.getSaveRecallAppModel().getStringFromReader(memoryReader);
                if (reStr.equals("invalid")) {
                    // The fallback here is the stored default frequency, not the selector's
                    // default used by initialize.
                    this.setCutoffFreq(this.getDefaultFreq());
                } else {
                    this.setCutoffFreq((new Double(reStr)).doubleValue());
                }

                reStr = SaveRecallDispatcher.getSaveRecallAppModel().getStringFromReader(memoryReader);
                if (reStr.equals("invalid")) {
                    reStr = this.getDefaultSlope();
                }
                this.setFilterSlope(reStr);

                reStr = SaveRecallDispatcher.getSaveRecallAppModel().getStringFromReader(memoryReader);
                if (reStr.equals("invalid")) {
                    reStr = this.getDefaultTarget();
                }
                this.setDestinationName(reStr);
            }
            catch (Exception npe) {
                System.err.println("recallFromReader:: " + getFilterID() + " failed to recall settings \n");
                npe.printStackTrace();
            }
        }
    }

    public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
        getPropertyChange().removePropertyChangeListener(listener);
    }

    /**
     * Writes the header line plus five key=value lines with CRLF endings. writeBytes keeps only
     * the low byte of each character, and write failures are silently ignored.
     */
    public void saveToStream(DataOutputStream memoryWriter) {
        StringBuffer str = null;
        String tempStr = "[" + getFilterID() + "]\r\n"
                         + "State=" + this.getState() + "\r\n"
                         + "Type=" + this.getType() + "\r\n"
                         + "Freq=" + this.getCutoffFreq() + "\r\n"
                         + "Slope=" + this.getFilterSlope() + "\r\n"
                         + "Target=" + this.getDestinationName() + "\r\n";

        try {

            memoryWriter.writeBytes(tempStr);
        } catch (IOException e) {}
    }

    public void setB(double[] b) {
        this.b = b;
    }

    /**
     * Each setter from here on that fires events uses the same pair of names, ID-prefixed and then
     * generic, both carrying the same old and new values.
     */
    public void setBandwidth(double bandwidth) {
        double oldValue = getBandwidth();
        this.bandwidth = bandwidth;
        firePropertyChange(getFilterID() + "Bandwidth", new Double(oldValue), new Double(bandwidth));
        firePropertyChange("filterBandwidth", new Double(oldValue), new Double(bandwidth));
    }

    public void setCenterFreq(double freq) {
        double oldValue = getCenterFreq();
        this.centerFreq = freq;
        firePropertyChange(getFilterID() + "CenterFreq", new Double(oldValue), new Double(freq));
        firePropertyChange("filterCenterFreq", new Double(oldValue), new Double(freq));
    }

    public void setCutoffFreq(double freq) {
        double oldValue = getCutoffFreq();
        this.cutoffFreq = freq;
        firePropertyChange(getFilterID() + "CutoffFreq", new Double(oldValue), new Double(freq));
        firePropertyChange("filterCutoffFreq", new Double(oldValue), new Double(freq));
    }

    public void setCutoffSelector(DefaultCutoffSelector selector) {
        this.cutoffSelector = selector;
    }

    protected void setDefaultFreq(double freq) {
        this.defaultFreq = freq;
    }

    protected void setDefaultSlope(String slope) {
        this.defaultSlope = slope;
    }

    /**
     * Falls back to "None" when the target is not an available source or when the vertical proxy
     * throws, for example if it is not yet registered.
     */
    protected void setDefaultTarget(String targ) {
        try {
            this.defaultTarget = "None";
            if (getVerticalSystemProxy().isSourceAvailable(targ)) {
                this.defaultTarget = targ;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void setDefaultType(String type) {
        this.defaultType = type;
    }

    /**
     * "None" is accepted in any case without consulting the proxy. Any other name must be an
     * available source, and a null name throws NullPointerException.
     */
    public void setDestinationName(String destName) {

        // check whether destination is viable.
        if (destName.equalsIgnoreCase("None") || getVerticalSystemProxy().isSourceAvailable(destName)) {
            String oldValue = this.destinationName;
            this.destinationName = destName;

            firePropertyChange(getFilterID() + "DestinationName", oldValue, destName);
            firePropertyChange("filterDestinationName", oldValue, destName);
        } else {
            // The dialog is shown only on the Swing event thread, so rejections from other threads
            // are silent apart from the event below.
            if(SwingUtilities.isEventDispatchThread()) {
                JOptionPane.showMessageDialog(null, destName + " not valid.");
            }

            // Only the generic name is fired, with a null old value, so listeners reset their
            // display to the destination that was kept.
            firePropertyChange("filterDestinationName", null, destinationName);
        }
    }

    /**
     * The message is rebuilt before the event, so listeners already see the new enable text. This
     * event has only the generic name and is not among submitPropertyNames.
     */
    public void setFilterEnable(boolean v) {
        boolean oldValue = filterEnable;
        filterEnable = v;
        this.setFilterMessage(" " + this.getFilterID() + " " + this.getState() + this.getFilterEnableString() + "\n");
        getPropertyChange().firePropertyChange("filterEnable", new Boolean(oldValue), new Boolean(filterEnable));
    }

    public void setFilterID(String filterID) {
        this.filterID = filterID;
    }

    public void setFilterMessage(String msg) {

        this.filterMessage = msg;
    }

    public void setFilterOrder(double order) {

        this.filterOrder = order;
    }

    /**
     * Stores the slope, then derives the order at 6 dB/oct per order: "24 dB/oct" gives 4.0 and
     * "84 dB/oct" gives 14.0. An unrecognized slope keeps the current order, and a null slope
     * throws NullPointerException.
     */
    public void setFilterSlope(String slope) {
        String oldValue = getFilterSlope();
        this.filterSlope = slope;

        // set filter order based on slope
        double order = this.getFilterOrder();
        if (slope.equalsIgnoreCase("12 dB/oct")) {
            order = 2.0;
        } else if (slope.equalsIgnoreCase("24 dB/oct")) {
            order = 4.0;
        } else if (slope.equalsIgnoreCase("36 dB/oct")) {
            order = 6.0;
        } else if (slope.equalsIgnoreCase("48 dB/oct")) {
            order = 8.0;
        } else if (slope.equalsIgnoreCase("60 dB/oct")) {
            order = 10.0;
        } else if (slope.equalsIgnoreCase("72 dB/oct")) {
            order = 12.0;
        } else if (slope.equalsIgnoreCase("84 dB/oct")) {
            order = 14.0;
        }
        setFilterOrder(order);

        firePropertyChange(getFilterID() + "Slope", oldValue, slope);
        firePropertyChange("filterSlope", oldValue, slope);
    }

    public void setFilterSourceType(String type) {

        this.filterSourceType = type;
    }

    public void setFilterWarningMessage(String message) {

        this.filterWarningMessage = message;
    }

    private void setRefArray(String[] array) {
        this.refArray = array;
    }

    public void setSampleRate(double sampleRate) {
        double oldValue = getSampleRate();
        this.sampleRate = sampleRate;

        firePropertyChange(getFilterID() + "SampleRate", new Double(oldValue), new Double(sampleRate));
        firePropertyChange("filterSampleRate", new Double(oldValue), new Double(sampleRate));
    }

    /**
     * The filter message is rebuilt from the new state before the events fire.
     */
    public void setState(String state) {
        String oldValue = this.filterOnOff;
        this.filterOnOff = state;
        this.setFilterMessage(" " + this.getFilterID() + " " + this.getState() + this.getFilterEnableString() + "\n");
        firePropertyChange(getFilterID() + "State", oldValue, state);
        firePropertyChange("filterState", oldValue, state);
    }

    public void setType(String type) {
        String oldValue = getType();
        this.type = type;
        firePropertyChange(getFilterID() + "Type", oldValue, type);
        firePropertyChange("filterType", oldValue, type);
    }

    /**
     * Lists the eight ID-prefixed names that the setters fire, so a remote dispatcher can track
     * this filter's events separately from other filters.
     */
    public Vector submitPropertyNames() {
        Vector devPropertyNames = new Vector();

        devPropertyNames.addElement(getFilterID() + "Bandwidth");
        devPropertyNames.addElement(getFilterID() + "CenterFreq");
        devPropertyNames.addElement(getFilterID() + "CutoffFreq");
        devPropertyNames.addElement(getFilterID() + "DestinationName");
        devPropertyNames.addElement(getFilterID() + "Slope");
        devPropertyNames.addElement(getFilterID() + "State");
        devPropertyNames.addElement(getFilterID() + "Type");
        devPropertyNames.addElement(getFilterID() + "SampleRate");
        return devPropertyNames;
    }

    /**
     * Resolved once from the registry and cached; if the registry has none yet, the lookup is
     * repeated on the next call.
     */
    public VerticalSystemInterface getVerticalSystemProxy() {
        if (null == verticalSystemProxy) {
            verticalSystemProxy = ScopeProxyRegistry.getRegistry().getVerticalSystemProxy();
        }
        return verticalSystemProxy;
    }

    /**
     * Direct-form second-order section run in place. Each output combines the current and two
     * previous raw inputs with the two previous outputs held in d1 and d2.
     */
    ShortWaveform IIRBiquadDirectFilter(ShortWaveform data, double b0, double b1, double b2, double a1, double a2) {

        int k = 0;
        double d = 0.0;
        double d1 = 0.0;
        double d2 = 0.0;
        short adata[] = data.data;
        int i = data.getLength();
        for(k = 2; k < i; k++) {
            // adata[k-1] and adata[k-2] are still raw inputs here, because each iteration
            // overwrites only index k-2 after reading it.
            d = b0*adata[k] + b1*adata[k - 1] + b2*adata[k - 2] - d1*a1 - d2*a2;
            // As in the canonical version, outputs are shifted two samples earlier, the last two
            // samples keep their input values, and the fraction is dropped by the cast.
            adata[k - 2] = (short)d;
            d2 = d1;
            d1 = d;
        }
        data.data = adata;
        return data;
    }
}
