/*
 * Declares read access to a set of waveform preamble values, mostly as pairs of overloads: one
 * form takes no argument and the other takes a source ID string. A small group of setters
 * configures the encoding, width, data and dataframe start and stop, source and destination. Two
 * record-length queries take only a source ID.
 */
package tek.apps.dso.proxies;

/**
 * This interface defines the Accessor methods for the WFMPre system interface class
 */

public interface WfmpreSystemInterface {
	
  /**
   * Verifies the proxy commands.
   */
  public void verifyProxyCommands();
  
  /**
   * Each getter from here through getZunit has an overload taking a source ID string.
   */
  public int getBit_nr();
  public int getBit_nr(String sourceID); 
  public int getByte_nr();
  public int getByte_nr(String sourceID); 
  public String getBn_Fmt();
  public String getBn_Fmt(String sourceID);
  public String getEncdg();
  public String getWfmId();
  public String getWfmId(String sourceID);
  public int getNr_pt();
  public int getNr_pt(String sourceID);
  public String getPt_fmt();
  public String getPt_fmt(String sourceID);
  public double getXzero();
  public double getXzero(String sourceID);
  public double getXincr();
  public double getXincr(String sourceID);
  public int getPt_off();
  public int getPt_off(String sourceID);
  public double getYzero();
  public double getYzero(String sourceID);
  public double getYoff();
  public double getYoff(String sourceID);
  public double getYmult();
  public double getYmult(String sourceID);
  public double getZzero();
  public double getZzero(String sourceID);
  public double getZoff();
  public double getZoff(String sourceID);
  public double getZmult();
  public double getZmult(String sourceID);
  public String getXunit();
  public String getXunit(String sourceID);
  public String getYunit();
  public String getYunit(String sourceID);
  public String getZunit();
  public String getZunit(String sourceID);
  /**
   * Source, destination, encoding, data start and data stop are read only without a source ID, and
   * each has a matching setter below.
   */
  public String getSource();
  public String getDestination();
  public int getDataStart();
  public int getDataStop();
  public void setEncdg (String type);
  public void setWidth (int number);
  public void setDataStart (int number);
  public void setDataStop (int number);
  /**
   * Width and the dataframe start and stop have setters only, with no getter here.
   */
  public void setDataframeStart (int number);
  public void setDataframeStop (int number);
  public void setSource (String type);
  public void setDestination (String type);
  public int getRecordLength(String sourceID);
  public int getAvailableRecLength(String sourceID);
}
