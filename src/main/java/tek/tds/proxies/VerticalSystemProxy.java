/*
 * Wraps the vertical-system commands of a GPIB-connected instrument. Each getter builds a query
 * from a channel or math name, sends it, and returns the reply, either raw or parsed to a double
 * or int. Each setter sends the matching command with its value appended. On construction the
 * proxy queries "SELECT?" once and builds a list of source names from the reply. That list gates
 * the three select-related calls, which do nothing on the device for a name not in it.
 * verifyProxyCommands runs set-then-get pairs on CH1 and MATH1 and prints the comparisons.
 */
package tek.tds.proxies;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.VerticalSystemInterface;

public class VerticalSystemProxy extends AbstractGpibProxy implements VerticalSystemInterface {
    /**
     * Holds names in the order Ch1..ChN, Ref1..RefN, Math1..MathN, all with the same N. It is
     * assigned only through setSourceList from determineAvailableSources, so it is set once the
     * constructor returns.
     */
    private ArrayList sourceList ;

    public VerticalSystemProxy(GpibDevice aDevice) {
        super();
        // The device must be set first, because determineAvailableSources calls getDevice() to run
        // its query.
        setDevice(aDevice);
        determineAvailableSources();
    }
    /**
     *	Determine what sources are available on the device.
     */
     private void determineAvailableSources() {
        String selectString = ""; // this variable will hold all the source names.
  
        selectString = getDevice().getReplyForQuery(" SELECT? ");
        // The reply is split on semicolons, and only the number of fields is used, not their
        // contents.
        StringTokenizer st = new StringTokenizer(selectString, ";"); 
        // One field is left out and the rest are counted in groups of three. For example, 13
        // fields give (13-1)/3 = 4 sources per kind, so 12 names in all. With 14 fields, integer
        // division still gives 4. An empty reply gives 0 fields, and (0-1)/3 truncates to 0 in
        // Java, so the list is empty and every availability check fails.
        int numSources = (st.countTokens()-1)/3; // each source contributes 3 fields to the reply.
        ArrayList theSources = new ArrayList(12);
        for (int i = 0; i < numSources; i++){ 
            // Names are stored as "Ch1" and so on, but isSourceAvailable ignores case, so callers
            // may pass "CH1".
            theSources.add("Ch"+(i + 1));
        } 
        for (int i = 0; i < numSources; i++){
            theSources.add("Ref"+(i + 1));
        }
        for (int i = 0; i < numSources; i++){
            theSources.add("Math"+(i + 1));
        }    
        // The initial capacity of 12 matches four sources of each kind; trimming drops any unused
        // slots when there are fewer.
        theSources.trimToSize();
        setSourceList(theSources);
    }
    /*****************************************************************************************
     *
     *  Implementation of the commands specific to the vertical system command group.
     *
     *
     *****************************************************************************************/
    public String getBandwidthForChannel (String channel) {
        return getDevice().getReplyForQuery((channel + ":BANDWIDTH? "));
    }
    public String getCouplingForChannel (String channel) {
        return getDevice().getReplyForQuery((channel + ":COUPLING? "));
    }
    public String getDefinitionForMath (String mathChan) {
        String result = getDevice().getReplyForQuery((mathChan + ":DEFINE? "));
        // Drops the first and last characters, which are the double quotes around the reply;
        // setDefinitionForMath adds them when sending. A reply shorter than two characters makes
        // substring throw StringIndexOutOfBoundsException.
        result = result.substring(1, result.length()-1);
        return result;			
    }
    public double getDeskewForChannel (String channel) {
        String result = getDevice().getReplyForQuery((channel + ":DESKEW? "));
        // Parses the reply with Double's string rules, which allow surrounding whitespace and
        // exponent form. A non-numeric reply throws NumberFormatException.
        return (new Double(result)).doubleValue();
    }
    public String getImpedanceForChannel (String channel) {
        return getDevice().getReplyForQuery((channel + ":IMPEDANCE? "));
    }
    public String getLabelForChannel (String channel) {
        String result = "";
        result = getDevice().getReplyForQuery(channel + ":LABEL:NAME? ");
        // The label reply is quoted like the math definition, so its enclosing quotes are removed
        // the same way.
        result = result.substring(1,result.length()-1);
        return result;
    }
    public int getNumavgForMath (String mathChan) {
        String result = getDevice().getReplyForQuery((mathChan + ":NUMAVG? "));
        // Integer parsing does not trim whitespace, so the reply must be a bare decimal integer or
        // NumberFormatException is thrown.
        return (new Integer(result)).intValue();
    }
    public double getOffsetForChannel (String channel) {
        String result = getDevice().getReplyForQuery((channel + ":OFFSET? "));
        return (new Double(result)).doubleValue();
    }
    public double getPositionForChannel (String channel) {
        String result = getDevice().getReplyForQuery((channel + ":POSITION? "));
        return (new Double(result)).doubleValue();
    }
    public String getProbeCalForChannel (String channel) {
        return getDevice().getReplyForQuery((channel + ":PROBECAL? "));
    }
    public double getProbeForChannel (String channel) {
        String result = getDevice().getReplyForQuery((channel + ":PROBE? "));
        return (new Double(result)).doubleValue();
    }
    public double getProbefuncExtattenForChannel (String channel) {
        String result = getDevice().getReplyForQuery((channel + ":PROBEFUNC:EXTATTEN? "));
        return (new Double(result)).doubleValue();
    }
    public double getProbefuncExtdbattenForChannel (String channel) {
        String result = getDevice().getReplyForQuery((channel + ":PROBEFUNC:EXTDBATTEN? "));
        return (new Double(result)).doubleValue();
    }
    public String getProcessingForMath (String mathChan) {
        return getDevice().getReplyForQuery((mathChan + ":PROCESSING? "));
    }
    public double getScaleForChannel (String channel) {
        String result = getDevice().getReplyForQuery((channel + ":SCALE? "));
        return (new Double(result)).doubleValue();
    }
    public String getSelectControl() {
        return getDevice().getReplyForQuery("SELECT:CONTROL?");
    } 
    public String getSelectedStateForWaveform(String chan){
        // An unknown source is never queried and reports "0", so isSelectedWaveform returns false
        // for it.
        String result = "0"; // set to a default value of off.
        if (isSourceAvailable(chan)){
            result = getDevice().getReplyForQuery(" SELECT:" + chan + "? ");
        }
        else {
            System.out.println(this.getClass().getName() + ": " + chan + " not valid.");
        }
        return result;
    }
    /**
     *	Return the sourceList entry for this device.
     */
     public final ArrayList getSourceList() {
        return sourceList;
    }
    public boolean isSelectedWaveform(String chan) {
        // Only a reply of exactly "1" counts as selected. Any other text, including one with
        // trailing whitespace, reads as not selected.
        return (getSelectedStateForWaveform(chan)).equals("1");
    }
    public boolean isSourceAvailable(String source) {
        boolean isAvailable = false;
        // A linear, case-insensitive scan that stops at the first match. For example, "math2"
        // matches "Math2" when at least two sources were found.
        for (ListIterator iter = getSourceList().listIterator(); iter.hasNext(); ) {
            if (((String)(iter.next())).equalsIgnoreCase(source)){
                isAvailable = true;
                break;
            }
        }
        return isAvailable;
    }
    /**
     *	Same as isSelectedWaveform.
     */
    public boolean isWaveformDisplayed(String chan) {
        return isSelectedWaveform(chan);
    }
    public void setBandwidthForChannel(String channel, String value) {
        getDevice().send((channel + ":BANDWIDTH " + value));
    }

    public void setCouplingForChannel(String channel, String value) {
        getDevice().send((channel + ":COUPLING " + value));
    }
    public void setDefinitionForMath(String mathChan, String definition) {
        // The definition is wrapped in double quotes on the command line. getDefinitionForMath
        // strips them again when reading back.
        getDevice().send((mathChan + ":DEFINE " + "\"" + definition + "\""));
    }
    public void setDeskewForChannel(String channel, double value) {
        // The double is appended using Java's default string form, so 1.2e-8 is sent as "1.2E-8"
        // and 0.123 as "0.123".
        getDevice().send((channel + ":DESKEW " + value));
    }
    public void setImpedanceForChannel(String channel, String value) {
        getDevice().send((channel + ":IMPEDANCE " + value));
    }
    public void setLabelForChannel(String channel, String value) {
        getDevice().send((channel + ":LABEL:NAME " + "\"" + value + "\""));
    }
    public void setNumavgForMath(String mathChan, int value) {
        getDevice().send(mathChan + ":NUMAVG " + value);		
    }
    public void setOffsetForChannel(String channel, double offset) {
        getDevice().send((channel + ":OFFSET " + offset));
    }
    public void setPositionForChannel(String channel, double value) {
        getDevice().send((channel + ":POSITION " + value));
    }
    public void setProbefuncExtattenForChannel(String channel, double value) {
        getDevice().send((channel + ":PROBEFUNC:EXTATTEN " + value));
    }
    public void setProbefuncExtdbattenForChannel(String channel, double value) {
        getDevice().send((channel + ":PROBEFUNC:EXTDBATTEN " + value));
    }
    public void setProcessingForMath(String mathChan, String processing) {
        getDevice().send((mathChan + ":PROCESSING " + processing));
    }
    public void setScaleForChannel(String channel, double value) {
        getDevice().send((channel + ":SCALE " + value));
    }
    /**
     * The command is sent only for a name in the source list. Otherwise a console message is
     * printed, plus a dialog when called on the Swing event thread, since other threads skip it.
     */
    public void setSelectControl(String chan){
        if (isSourceAvailable(chan)){
            getDevice().send("SELECT:CONTROL " + chan);
        }
        else {
            System.out.println(this.getClass().getName() + ": " + chan + " not valid.");
            if(SwingUtilities.isEventDispatchThread()){
                JOptionPane.showMessageDialog(null, chan + " not valid.");
            }
        }
    }
    /**
     * The state string is sent as given. The verification passes "ON" and "OFF" and expects "1"
     * and "0" back when reading.
     */
    public void setSelectedStateForWaveform(String chan, String onOffStateString){
        if (isSourceAvailable(chan)){
            getDevice().send("SELECT:" + chan + " " + onOffStateString);
        }
        else {
            System.out.println(this.getClass().getName() + ": " + chan + " not valid.");
            if(SwingUtilities.isEventDispatchThread()){
            JOptionPane.showMessageDialog(null, chan + " not valid.");
            }
        }
    }
    /**
     * Private and final, so the list is replaced only during construction through
     * determineAvailableSources.
     */
    private final void setSourceList(ArrayList sourceNames) {
        sourceList = sourceNames;
    }
    /**
     *
     *	Unit test for this class.
     *
     */
     public void verifyProxyCommands() {
        System.out.println("Begin VerticalSystemProxy verification");
        // Turns off verbose mode on the registry's scope system proxy before the run.
        ScopeProxyRegistry.getRegistry().getScopeSystemProxy().setVerbose(false);
  
        setBandwidthForChannel("CH1", "TWENTY");
        // The expected strings are shortened forms of the values sent, such as "TWE" after sending
        // "TWENTY", reflecting the reply the test anticipates from the instrument.
        printStringComparisonResultFor("BandwidthForChannel", "TWE", getBandwidthForChannel("CH1"));
        setBandwidthForChannel("CH1", "TWOFIFTY");
        printStringComparisonResultFor("BandwidthForChannel", "TWO", getBandwidthForChannel("CH1"));
        setCouplingForChannel("CH1", "AC");
        printStringComparisonResultFor("CouplingForChannel", "AC", getCouplingForChannel("CH1"));
        setCouplingForChannel("CH1", "DC");
        printStringComparisonResultFor("CouplingForChannel", "DC", getCouplingForChannel("CH1"));
        setDefinitionForMath("MATH1", "INV(Ch1)"); 
        printStringComparisonResultFor("DefinitionForMath", "INV(Ch1)", getDefinitionForMath("MATH1"));
        setDefinitionForMath("MATH1", "INT( CH1 )"); 
        // The definition is sent with spaces and an upper-case channel, yet "INT(Ch1)" is expected
        // back, so the test relies on the instrument returning its own normalized form.
        printStringComparisonResultFor("DefinitionForMath", "INT(Ch1)", getDefinitionForMath("MATH1"));
        setDeskewForChannel("CH1", 1.2e-8); 
        printDoubleComparisonResultFor("DeskewForChannel", 1.2e-8, getDeskewForChannel("CH1"), 1.01);
        setImpedanceForChannel("CH1", "FIFTY");
        printStringComparisonResultFor("ImpedanceForChannel", "FIF", getImpedanceForChannel("CH1"));
        setImpedanceForChannel("CH1", "MEG");
        printStringComparisonResultFor("ImpedanceForChannel", "MEG", getImpedanceForChannel("CH1"));
        setNumavgForMath("MATH1", 12);
        printIntComparisonResultFor("NumAvgForMath", 12, getNumavgForMath("MATH1"));
  
        setOffsetForChannel("CH1", .123);
        printDoubleComparisonResultFor("OffsetForChannel", .123, getOffsetForChannel("CH1"), 1.01);
        setPositionForChannel("CH1", 0.123); 
        printDoubleComparisonResultFor("PositionForChannel", 0.123, getPositionForChannel("CH1"), 1.01);
        setProbefuncExtattenForChannel("CH1", 1.23); 
        printDoubleComparisonResultFor("ProbefuncExtattenForChannel", 1.23, getProbefuncExtattenForChannel("CH1"), 1.01);
        setProbefuncExtdbattenForChannel("CH1", 1.23); 
        printDoubleComparisonResultFor("ProbefuncExtdbattenForChannel", 1.23, getProbefuncExtdbattenForChannel("CH1"), 1.01);
        setProcessingForMath("MATH1", "AVERAGE"); 
        printStringComparisonResultFor("ProcessingForMath", "AVE", getProcessingForMath("MATH1"));
        setProcessingForMath("MATH1", "OFF"); 
        printStringComparisonResultFor("ProcessingForMath", "OFF", getProcessingForMath("MATH1"));
        setScaleForChannel("CH1", .2);
        printDoubleComparisonResultFor("ScaleForChannel", .2, getScaleForChannel("CH1"), 1.01);
        // setSelectControl accepts "CH1" here because the lookup ignores case against the stored
        // "Ch1". Both steps need at least two channels in the source list, or the commands are
        // skipped.
        setSelectControl("CH1");
        printStringComparisonResultFor("SelectControl", "CH1", getSelectControl());
        setSelectControl("CH2");
        printStringComparisonResultFor("SelectControl", "CH2", getSelectControl());
        setSelectedStateForWaveform("CH1", "OFF");
        // Unlike the other string checks, this one compares the raw "0"/"1" reply rather than the
        // state word that was sent.
        printStringComparisonResultFor("SelectedStateForWaveform", "0", getSelectedStateForWaveform("CH1"));    
        setSelectedStateForWaveform("CH1", "ON");
        printStringComparisonResultFor("SelectedStateForWaveform", "1", getSelectedStateForWaveform("CH1"));    
  
        System.out.println("VerticalSystemProxy verification complete\n");
    }
}
