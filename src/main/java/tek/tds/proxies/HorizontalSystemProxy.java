package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.HorizontalSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;

/**
 * TDS implementation of the HorizontalSystemInterface.
 */

public class HorizontalSystemProxy
	extends AbstractGpibProxy
	implements HorizontalSystemInterface {

    /**
     * Every query and command in this class goes through the device stored here, so it must be set
     * before any getter or setter is called.
     */
    public HorizontalSystemProxy( GpibDevice device ) {
    
	setDevice(device);
    }


  /**
   * get AcqDuration.
   *
   * @return the AcqDuration.
   */
  public double getAcqDuration () {

    // Double.valueOf throws NumberFormatException on a non-numeric reply and NullPointerException
    // on a null reply; neither is caught here.
    return (Double.valueOf(getDevice().getReplyForQuery("HORIZ:ACQDURATION?"))).doubleValue();

  } // getAcqDuration() 

  /**
   * get AcqLength.
   *
   * @return the AcqLength.
   */
  public int getAcqLength () {
    
    String temp = getDevice().getReplyForQuery("HORIZ:ACQLENGTH?");
    // new Integer accepts only a plain decimal integer, so a reply such as "500.0" or "5.0E2"
    // throws NumberFormatException to the caller.
    return (new Integer(temp)).intValue();
    
  } // getAcqLength() 

  /**
   * get DelayMode.
   *
   * @return the DelayMode.
   */
  public String getDelayMode () {
    
    // The raw reply is returned untrimmed; callers must compare against the scope's own reply
    // form, e.g. "RUNSA" after sending "RUNSAFTER".
    return (getDevice().getReplyForQuery("HORIZONTAL:DELAY:MODE?"));
    
  } // getDelayMode() 

  /**
   * get DelayScale.
   *
   * @return the DelayScale.
   */
  public double getDelayScale () {
    
    String temp = getDevice().getReplyForQuery("HORIZ:DELAY:SCALE?");
    return (new Double(temp)).doubleValue();
    
  } // getDelayScale() 

  /**
   * get DelayTime.
   *
   * @return the DelayTime.
   */
  public double getDelayTime () {
    
    String temp = getDevice().getReplyForQuery("HORIZ:DELAY:TIME?");
    return (new Double(temp)).doubleValue();
    
  } // getDelayTime() 

  /**
   * get DelayTimeRunsAfter.
   *
   * @return the DelayTimeRunsAfter.
   */
  public double getDelayTimeRunsAfter () {
    
    String temp = getDevice().getReplyForQuery("HORIZ:DELAY:TIME:RUNSAFTER?");
    return (new Double(temp)).doubleValue();
    
  } // getDelayTimeRunsAfter() 

  /**
   * get DelayTimeTrigAfter.
   *
   * @return the DelayTimeTrigAfter.
   */
  public double getDelayTimeTrigAfter () {
    
    String temp = getDevice().getReplyForQuery("HORIZ:DELAY:TIME:TRIGAFTER?");
    return (new Double(temp)).doubleValue();
    
  } // getDelayTimeTrigAfter() 

  /**
   * get ExtdAcqState.
   *
   * @return the ExtdAcqState.
   */
  public String getExtdAcqState () {
    
    return (getDevice().getReplyForQuery("HORIZONTAL:EXTDACQ?"));
    
  } // getExtdAcqState() 

  /**
   * get FastframeCount.
   *
   * @return the FastframeCount.
   */
  public int getFastframeCount () {
    
    String temp = getDevice().getReplyForQuery("HORIZ:FASTFRAME:COUNT?");
    return (new Integer(temp)).intValue();
    
  } // getFastframeCount() 

  /**
   * get FastframeFramelockState.
   *
   * @return the FastframeFramelockState.
   */
  public String getFastframeFramelockState () {
    
    return (getDevice().getReplyForQuery("HORIZONTAL:FASTFRAME:FRAMELOCK?"));
    
  } // getFastframeFramelockState() 

  /**
   * get FastframeLength.
   *
   * @return the FastframeLength.
   */
  public int getFastframeLength () {
    
    String temp = getDevice().getReplyForQuery("HORIZ:FASTFRAME:LENGTH?");
    return (new Integer(temp)).intValue();
    
  } // getFastframeLength() 

  /**
   * get FastframePosition.
   *
   * @return the FastframePosition.
   */
  public int getFastframePosition () {
    
    String temp = getDevice().getReplyForQuery("HORIZ:FASTFRAME:POSITION?");
    return (new Integer(temp)).intValue();
    
  } // getFastframePosition() 

  /**
   * get FastframeRef.
   *
   * @return the FastframeRef.
   */
  public int getFastframeRef () {
    
    String temp = getDevice().getReplyForQuery("HORIZ:FASTFRAME:REF?");
    return (new Integer(temp)).intValue();
    
  } // getFastframeRef() 

  /**
   * get FastframeSelected.
   *
   * @return the FastframeSelected.
   */
  public int getFastframeSelected ( String waveform_selector ) {

    // The selector is pasted into the header unchecked, e.g. selector "X" gives
    // "HORIZ:FASTFRAME:SELECTED:X?".
    String query_string  = "HORIZ:FASTFRAME:SELECTED:"+waveform_selector+"?";
    String temp = getDevice().getReplyForQuery(query_string);
    return (new Integer(temp)).intValue();
    
  } // getFastframeSelected() 


  /**
   * get FastframeState.
   *
   * @return the FastframeState, "0" on a TDS6000.
   */
  public String getFastframeState () {

    // "0" is returned without querying on a TDS6000, and also whenever the query fails.
    String result = "0";

    // Catching Throwable means a failure in isTDS6000 or in the query never reaches the caller;
    // only a stack trace is printed.
    try {
      if(!isTDS6000()) {
	result = getDevice().getReplyForQuery("HORIZONTAL:FASTFRAME:STATE?");
      }
    } catch ( Throwable e ) {
      e.printStackTrace();
    }
    
    return result;
    
  } // getFastframeState() 

  /**
   * get FastframeTimestampBetween.
   *
   * @param arg_1 first frame.
   * @param arg_2 second frame.
   * @return the FastframeTimestampBetween.
   */
  public String getFastframeTimestampBetween ( int arg_1, int arg_2 ) {
    
    // The two frames go after a space and are separated by a comma, e.g. 1 and 5 give
    // "HORIZONTAL:FASTFRAME:TIMESTAMP:BETWEEN? 1,5".
    return (getDevice().getReplyForQuery("HORIZONTAL:FASTFRAME:TIMESTAMP:BETWEEN? "+
                                        arg_1+","+arg_2));
    
  } // getFastframeTimestampBetween() 

  /**
   * get FastframeTimestampDelta.
   *
   * @return the FastframeTimestampDelta.
   */
  public String getFastframeTimestampDelta () {
    
    return (getDevice().getReplyForQuery("HORIZONTAL:FASTFRAME:TIMESTAMP:DELTA?"));
    
  } // getFastframeTimestampDelta() 

  /**
   * get FastframeTimestampFrame.
   *
   * @param arg_1 the frame.
   * @return the FastframeTimestampFrame.
   */
  public String getFastframeTimestampFrame ( int arg_1 ) {
    
    return (getDevice().getReplyForQuery("HORIZONTAL:FASTFRAME:TIMESTAMP:FRAME? "+arg_1));
    
  } // getFastframeTimestampFrame() 

  /**
   * get FastframeTimestampPosition.
   *
   * @return the FastframeTimestampPosition.
   */
  public String getFastframeTimestampPosition () {
    
    return (getDevice().getReplyForQuery("HORIZONTAL:FASTFRAME:TIMESTAMP:POSITION?"));
    
  } // getFastframeTimestampPosition() 

  /**
   * get FastframeTimestampRef.
   *
   * @return the FastframeTimestampRef.
   */
  public String getFastframeTimestampRef () {
    
    return (getDevice().getReplyForQuery("HORIZONTAL:FASTFRAME:TIMESTAMP:REF?"));
    
  } // getFastframeTimestampRef() 

  /**
   * get FastframeTimestampState.
   *
   * @return the FastframeTimestampState.
   */
  public String getFastframeTimestampState () {
    
    return (getDevice().getReplyForQuery("HORIZONTAL:FASTFRAME:TIMESTAMP?"));
    
  } // getFastframeTimestampState() 

  /**
   * get FitToScreen.
   *
   * @return the FitToScreen.
   */
  public String getFitToScreen () {
    
    return (getDevice().getReplyForQuery("HORIZONTAL:FITTOSCREEN?"));
    
  } // getFitToScreen() 

  /**
   * get HorizontalMode.
   *
   * @return the HorizontalMode.
   */
  public String getHorizontalMode () {
    
    return (getDevice().getReplyForQuery("HORIZONTAL:MODE?"));
    
  } // getHorizontalMode() 

  /**
   * get MainScale.
   *
   * @return the MainScale.
   */
  public double getMainScale () {
     // Sends the same query as getScale, so the two return the same value.
     String temp = getDevice().getReplyForQuery("HORIZ:MAIN:SCALE?");
     return (new Double(temp)).doubleValue();
    
  } // getMainScale() 

  /**
   * get Position.
   *
   * @return the Position.
   */
  public double getPosition () {
    
    String temp = getDevice().getReplyForQuery("HORIZONTAL:POSITION?");
    return (new Double(temp)).doubleValue();
    
  } // getPosition() 

  /**
   * get RecordLength.
   *
   * @return the RecordLength.
   */
  public int getRecordLength () {
    
    String temp = getDevice().getReplyForQuery("HORIZ:RECORD?");
    return (new Integer(temp)).intValue();
    
  } // getRecordLength() 

  /**
   * get Recordstart.
   *
   * @return the Recordstart.
   */
  public double getRecordstart () {
    
    String temp = getDevice().getReplyForQuery("HORIZONTAL:RECORDSTART?");
    return (new Double(temp)).doubleValue();
    
  } // getRecordstart() 

  /**
   * get Resolution.
   *
   * @return the Resolution.
   */
  public int getResolution () {
    
    String temp = getDevice().getReplyForQuery("HORIZONTAL:RESOlUTION?");
    return (new Integer(temp)).intValue();
    
  } // getResolution() 

  /**
   * get SampleRate.
   *
   * @return the SampleRate.
   */
  public double getSampleRate () {

    return (Double.valueOf(getDevice().getReplyForQuery("HORIZ:MAIN:SAMPLERATE?"))).doubleValue();

  } // getSampleRate() 

  /**
   * get scale.
   *
   * @return the scale.
   */
  public double getScale () {

    return (Double.valueOf(getDevice().getReplyForQuery("HORIZ:MAIN:SCALE?"))).doubleValue();

  } // getScale() 

  /**
   * get TriggerPos.
   *
   * @return the TriggerPos, 50.0 if the scope's reply is not a number.
   */
  public double getTriggerPos () {

    // Fallback used only when the reply fails to parse; a null reply throws NullPointerException,
    // which is not caught.
    double result = 50.0;

    String temp = getDevice().getReplyForQuery("HORIZ:TRIGGER:POSIT?");
    try {
      result = (new Double(temp)).doubleValue();
    } catch ( NumberFormatException nfe ) {
      System.out.println(getClass().getName()+": bad value received from scope := "+temp);
      nfe.printStackTrace();
    }
    return result;
    
  } // getTriggerPos() 

  /**
   * get TriggerPosition.
   *
   * @return the TriggerPosition.
   */
  public int getTriggerPosition () {
    
    // Same query as getTriggerPos, but parsed as an int with no fallback, so a decimal reply such
    // as "23.0" throws NumberFormatException.
    String temp = getDevice().getReplyForQuery("HORIZ:TRIGGER:POSIT?");
    return (new Integer(temp)).intValue();
  } // getTriggerPosition() 
  

  /**
   * set DelayMode.
   *
   * @param mode new Delay Mode.
   */
  public void setDelayMode ( String mode ) {

    getDevice().send("HORIZONTAL:DELAY:MODE "+mode);

  } // setDelayMode() 
  
  /**
   * set DelayScale.
   *
   * @param scale new Delay Scale.
   */
  public void setDelayScale ( double scale ) {

    // Doubles are formatted by Double.toString, which switches to exponent form below 0.001, e.g.
    // 0.0001 is sent as "1.0E-4".
    getDevice().send("HORIZONTAL:DELAY:SCALE "+scale);

  } // setDelayScale() 
  
  /**
   * set DelayTime.
   *
   * @param time new Delay Time.
   */
  public void setDelayTime ( double time ) {

    getDevice().send("HORIZONTAL:DELAY:TIME "+time);

  } // setDelayTime() 
  
  /**
   * set DelayTimeRunsAfter.
   *
   * @param time new DelayTimeRunsAfter.
   */
  public void setDelayTimeRunsAfter ( double time ) {

    getDevice().send("HORIZONTAL:DELAY:TIME:RUNSAFTER "+time);

  } // setDelayTimeRunsAfter() 
  
  /**
   * set DelayTimeTrigAfter.
   *
   * @param time new DelayTimeTrigAfter.
   */
  public void setDelayTimeTrigAfter ( double time ) {

    getDevice().send("HORIZONTAL:DELAY:TIME:TRIGAFTER "+time);

  } // setDelayTimeTrigAfter() 
  
  /**
   * set ExtdAcqState.
   *
   * @param state new ExtdAcqState.
   */
  public void setExtdAcqState ( String state ) {

    getDevice().send("HORIZONTAL:EXTDACQ "+state);

  } // setExtdAcqState() 
  
  /**
   * set FastframeCount.
   *
   * @param count new FastframeCount.
   */
  public void setFastframeCount ( int count ) {

    getDevice().send("HORIZONTAL:FASTFRAME:COUNT "+count);

  } // setFastframeCount() 
  
  /**
   * set FastframeFramelockState.
   *
   * @param state new FastframeFramelockState.
   */
  public void setFastframeFramelockState ( String state ) {

    getDevice().send("HORIZONTAL:FASTFRAME:FRAMELOCK "+state);

  } // setFastframeFramelockState() 
  
  /**
   * set FastframeLength.
   *
   * @param length new FastframeLength.
   */
  public void setFastframeLength ( int length ) {

    getDevice().send("HORIZONTAL:FASTFRAME:LENGTH "+length);

  } // setFastframeLength() 
  
  /**
   * set FastframePosition.
   *
   * @param position new FastframePosition.
   */
  public void setFastframePosition ( int position ) {

    getDevice().send("HORIZONTAL:FASTFRAME:POSITION "+position);

  } // setFastframePosition() 
  
  /**
   * set FastframeRef.
   *
   * @param ref new FastframeRef.
   */
  public void setFastframeRef ( int ref ) {

    getDevice().send("HORIZONTAL:FASTFRAME:REF "+ref);

  } // setFastframeRef() 
  
  /**
   * set FastframeSelected.
   *
   * @param waveform_selector the waveform, appended to the command header.
   * @param waveform_value value for the specified waveform.
   */
  public void setFastframeSelected ( String waveform_selector, int waveform_value ) {

    String command = "HORIZONTAL:FASTFRAME:SELECTED:";
    // The space separates header from value, e.g. "X" and 3 give "HORIZONTAL:FASTFRAME:SELECTED:X
    // 3".
    command += waveform_selector + " ";
    command += waveform_value;
    getDevice().send(command);

  } // setFastframeSelected() 
  
  /**
   * set FastframeState.
   *
   * @param state new FastframeState.
   */
  public void setFastframeState ( String state ) {

    getDevice().send("HORIZONTAL:FASTFRAME:STATE "+state);

  } // setFastframeState() 
  
  /**
   * set FastframeTimestampSnapshot.
   *
   * @param snapshot new FastframeTimestampSnapshot.
   */
  public void setFastframeTimestampSnapshot ( String snapshot ) {

    getDevice().send("HORIZONTAL:FASTFRAME:TIMESTAMP:SNAPSHOT "+snapshot);

  } // setFastframeTimestampSnapshot() 
  
  /**
   * set FastframeTimestampState.
   *
   * @param state new FastframeTimestampState.
   */
  public void setFastframeTimestampState ( String state ) {

    getDevice().send("HORIZONTAL:FASTFRAME:TIMESTAMP:STATE "+state);

  } // setFastframeTimestampState() 
  
  /**
   * set FitToScreen.
   *
   * @param state new FitToScreen.
   */
  public void setFitToScreen ( String state ) {

    getDevice().send("HORIZONTAL:FITTOSCREEN "+state);

  } // setFitToScreen() 
  
  /**
   * set HorizontalMode.
   *
   * @param mode new HorizontalMode.
   */
  public void setHorizontalMode ( String mode ) {

    getDevice().send("HORIZONTAL:MODE "+mode);

  } // setHorizontalMode() 
  
  /**
   * set MainScale.
   *
   * @param scale new MainScale.
   */
  public void setMainScale ( double scale ) {

    // Sends the same command as setScale.
    getDevice().send("HORIZONTAL:MAIN:SCALE "+scale);

  } // setMainScale() 
  
  /**
   * set Position.
   *
   * @param position new Position.
   */
  public void setPosition ( double position ) {

    getDevice().send("HORIZONTAL:POSITION "+position);

  } // setPosition() 
  
  /**
   * set RecordLength.
   *
   * @param length new RecordLength.
   */
  public void setRecordLength ( int length ) {

    getDevice().send("HORIZ:RECORD "+length);

  } // setRecordLength() 
  
  /**
   * set Recordstart.
   *
   * @param start new Recordstart.
   */
  public void setRecordstart ( double start ) {

    getDevice().send("HORIZONTAL:RECORDSTART "+start);

  } // setRecordstart() 
  
  /**
   * set Resolution.
   *
   * @param resolution new Resolution.
   */
  public void setResolution ( int resolution ) {

    getDevice().send("HORIZONTAL:RESOlUTION "+resolution);

  } // setResolution() 
  
  /**
   * set SampleRate.
   *
   * @param rate new SampleRate.
   */
  public void setSampleRate ( double rate ) {

    getDevice().send("HORIZONTAL:MAIN:SAMPLERATE "+rate);

  } // setSampleRate() 
  
  /**
   * set scale.
   *
   * @param scale new scale.
   */
  public void setScale ( double scale ) {

    getDevice().send("HORIZONTAL:MAIN:SCALE "+scale);

  } // setScale() 
  
  /**
   * set TriggerPos.
   *
   * @param position new TriggerPos.
   */
  public void setTriggerPos ( double position ) {

    // This overload and the two int setters below send the same header; a double is sent with a
    // fraction, e.g. 23 becomes "23.0".
    getDevice().send("HORIZ:TRIGGER:POSITION "+position);

  } // setTriggerPos() 

  /**
   * set TriggerPos.
   *
   * @param position new TriggerPos.
   */
  public void setTriggerPos ( int position ) {

    getDevice().send("HORIZ:TRIGGER:POSITION "+position);

  } // setTriggerPos() 

  /**
   * set TriggerPosition.
   *
   * @param position new TriggerPosition.
   */
  public void setTriggerPosition ( int position ) {

    getDevice().send("HORIZ:TRIGGER:POSITION "+position);

  } // setTriggerPosition() 

  /**
   * Changes live scope settings and does not restore them; the scope is left in the last state set
   * below, and verbose output stays off after it returns.
   */
  public void verifyProxyCommands() {

    System.out.println("Begin HorizontalSystemProxy verification");

    // go quiet
    ScopeProxyRegistry.getRegistry().getScopeSystemProxy().setVerbose(false);

    // AcqDuration and AcqLength are read without a preceding set, so these checks pass only if the
    // scope is already in that state.
    printDoubleComparisonResultFor("AcqDuration", 0.005, getAcqDuration(), 1.01);
    printIntComparisonResultFor("AcqLength", 500, getAcqLength());

    setDelayMode("RUNSAFTER");
    // The expected strings are the abbreviated forms the scope replies with, since the getters
    // return the reply unchanged.
    printStringComparisonResultFor("DelayMode", "RUNSA", getDelayMode());

    setDelayMode("TRIGAFTER");
    printStringComparisonResultFor("DelayMode", "TRIGA", getDelayMode());

    setDelayScale(1.234);
    printDoubleComparisonResultFor("DelayScale", 1.234, getDelayScale(), 1.01);

    setDelayTime(1.234);
    printDoubleComparisonResultFor("DelayTime", 1.234, getDelayTime(), 1.01);

    setDelayTimeRunsAfter(1.234);
    printDoubleComparisonResultFor("DelayTimeRunsAfter", 1.234, getDelayTimeRunsAfter(), 1.01);

    setDelayTimeTrigAfter(1.234);
    printDoubleComparisonResultFor("DelayTimeTrigAfter", 1.234, getDelayTimeTrigAfter(), 1.01);

    setExtdAcqState("ON");
    printStringComparisonResultFor("ExtdAcqState", "1", getExtdAcqState());
    setExtdAcqState("OFF");
    printStringComparisonResultFor("ExtdAcqState", "0", getExtdAcqState());

    setFastframeCount(12);
    printIntComparisonResultFor("FastframeCount", 12, getFastframeCount());

    setFastframeLength(250);
    printIntComparisonResultFor("FastframeLength", 250, getFastframeLength());

    // On a TDS6000 getFastframeState always returns "0", so this check reports a mismatch there.
    setFastframeState("ON");
    printStringComparisonResultFor("FastframeState", "1", getFastframeState());
    // Position is set and read while FastFrame is ON, before the state is turned off again.
    setFastframePosition(2);
    printIntComparisonResultFor("FastframePosition", 2, getFastframePosition());
    setFastframeState("OFF");
    printStringComparisonResultFor("FastframeState", "0", getFastframeState());

    setFitToScreen("ON");
    printStringComparisonResultFor("FitToScreen", "1", getFitToScreen());
    setFitToScreen("OFF");
    printStringComparisonResultFor("FitToScreen", "0", getFitToScreen());

    setHorizontalMode("DELAYED");
    printStringComparisonResultFor("HorizontalMode", "DELAYE", getHorizontalMode());
    setHorizontalMode("MAIN");
    printStringComparisonResultFor("HorizontalMode", "MAI", getHorizontalMode());

    setMainScale(0.005);
    printDoubleComparisonResultFor("MainScale", 0.005, getMainScale(), 1.01);

    setPosition(23.0);
    printDoubleComparisonResultFor("Position", 23.0, getPosition(), 1.01);

    setRecordLength(2500);
    printIntComparisonResultFor("RecordLength", 2500, getRecordLength());

    setRecordstart(23.0);
    printDoubleComparisonResultFor("Recordstart", 23.0, getRecordstart(), 1.01);

    // Goes through the int setter and getter; the getter throws if the scope replies with a
    // decimal value.
    setTriggerPosition(23);
    printIntComparisonResultFor("TriggerPosition", 23, getTriggerPosition());

    // Resolution and TriggerPos are not verified

    System.out.println("HorizontalSystemProxy verification complete\n");
  }

}
