package tek.api.tds.waveform;

import java.beans.PropertyChangeListener;
import java.util.Date;

import tek.util.TDSPropertyChangeSupport;

/** Waveform defines the access interface for internal and remote Waveforms. Waveform specifies methods for retrieving object data and properties. It also specifies methods for getting import and export agents for the Waveform. The importers and exporters are used to initialize the waveform data from a known source (importer) and to place the Waveform data into a known destination (exporter). */  
	
	public abstract class Waveform{
		
	private double verticalScale = 1.0;
	
	private double verticalOffset = 0.0;
	
	private String verticalUnits = "";
	
	private double horizontalScale = 1.0;
	
	private double horizontalOffset = 0.0;
	
	private String horizontalUnits = "";
	
	private String pointFormat = "Y";
	
 	private Date timestamp;
	
	private WaveformImporter importAgent = null;
	
	private WaveformExporter exportAgent = null;
	
	/**
	 * transient: listeners are not kept across serialization.
	 */
	protected transient TDSPropertyChangeSupport propertyChange = new TDSPropertyChangeSupport(this); 
	
	public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChange.addPropertyChangeListener(listener);
    }
  public void firePropertyChange(String property, Object oldValue, Object newValue) {
        propertyChange.firePropertyChange(property, oldValue, newValue);
    }
	/** Returns the data type code of this Waveform  */
	public abstract int getDataType();
	
	
	 public WaveformExporter getExportAgent() {
		return exportAgent;
	}
	
	/** Copy the length and properties from the source Waveform to this object. The data values are not copied. */ 	
	public void getHeaderFrom(Waveform source){
		// The length is set first. ByteWaveform and DoubleWaveform reallocate here, discarding
		// existing data. Copying goes through the getters, so a non-positive source scale arrives
		// as 1.0. Point format and agents are not copied.
		this.setLength(source.getLength());
		this.setTimestamp(source.getTimestamp());
		this.setHorizontalOffset(source.getHorizontalOffset());
		this.setHorizontalScale(source.getHorizontalScale());
		this.setHorizontalUnits(source.getHorizontalUnits());
		this.setVerticalOffset(source.getVerticalOffset());
		this.setVerticalScale(source.getVerticalScale());
		this.setVerticalUnits(source.getVerticalUnits());
	}
	
	/**  Returns the horizontal offset for Waveform values.  */	
	public double getHorizontalOffset(){
		return horizontalOffset;
	}
	
	/**  Returns the horizontal scale for WaveForm values, or 1.0 if it is not positive.  */	
	public double getHorizontalScale(){
		// NaN passes through, since 0.0 >= NaN is false.
		return (((0.0 >= horizontalScale)) ? 1.0 : horizontalScale);
	}
	
	/** Returns the unit string for Waveform values.	*/	
	public String getHorizontalUnits(){
		return horizontalUnits;
	}
	
	/**  Returns the objects Waveform importer object  */
	public WaveformImporter getImportAgent(){
		return importAgent;
	}
	
	/** Abstract method for retrieving the length of the waveform data. */
	public abstract int getLength();
	
	/** Returns a String representation of the point format used in generating the Waveform */
	public String getPointFormat(){
		return pointFormat;
	}	
	
	/** Returns the timestamp of the Waveform. */
	public Date getTimestamp(){
		return timestamp;
	}
	
	/** Returns the value represented by the specified item within the waveform data.  */  
	public abstract double getValueAt(int index);
    	
	/**  Returns the vertical offset used to calculate true Waveform values  */	
	public double getVerticalOffset(){
		return verticalOffset;
	}
	
	/** Returns the scale factor used to calculate true Waveform values, or 1.0 if it is not positive  */		
	public double getVerticalScale(){		
		// Forcing non-positive values to 1.0 keeps setValueAt in the subclasses from dividing by
		// zero.
		return (((0.0 >= verticalScale)) ? 1.0 : verticalScale);
	}
	
	/** Returns the unit string for Waveform values.	*/	
	public String getVerticalUnits(){
		return verticalUnits;
	}
	
    public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChange.removePropertyChangeListener(listener);
    }
	
    
    public void setExportAgent(WaveformExporter exporter) {
		exportAgent = exporter;
	}
		
	
	/** Set the horizontal offset for Waveform values.  */			
	public void setHorizontalOffset(double newOffset){
		horizontalOffset = newOffset;
	}
	
	/** Set the horizontal scale for Waveform values. */	
	public void setHorizontalScale(double newScale){
		horizontalScale = newScale;
	}

	/** Set the unit string for Waveform values.	*/
	public void setHorizontalUnits(String newUnits){
		horizontalUnits = newUnits;
	}

	
	/** Set the Waveform importer object for the Waveform to initialize its data.  */	
	public void setImportAgent(WaveformImporter newImporter){
		importAgent = newImporter;
	}
	
	/** Abstract method for setting the length of the waveform data. */
	public abstract void setLength(int newLength);
	
	/** Set the point format for the Waveform values, currently the accepted formats are Y and ENV(envelope). */
	public void setPointFormat(String format){
		// A null format throws NullPointerException. Any other string is ignored and the current
		// format stays.
		if (0 == format.compareTo("Y") || 0 == format.compareTo("ENV")) {
			pointFormat = format;
		}
	}
	
	/** Sets the source for the Waveform. This source is used by the Waveforms Importer. */	
	public void setSourceName(String newSource){
		// Without an import agent, this and the two percent setters have no effect.
		if (null != getImportAgent()) {
			getImportAgent().setSourceName(newSource);
		}
	}
	
		/** Sets the starting percent for the Waveform data. This percent is used by the Waveforms importer. */	
	public void setStartPercent(double newStart){
		if (null != getImportAgent()) {
			getImportAgent().setStartPercent(newStart);
		}
	}
		/** Sets the stopping percent for the Waveform data. This percent is used by the Waveforms importer. */	
	public void setStopPercent(double newStop){
		if (null != getImportAgent()) {
			getImportAgent().setStopPercent(newStop);
		}
	}
	
	/** Sets the timestamp of the Waveform and notifies listeners of the change.*/		
	public void setTimestamp(Date newDate){
		Date oldDate = timestamp;
		timestamp = newDate;
		// The property name is "timeStamp", with a capital S.
		firePropertyChange("timeStamp",oldDate, newDate);
	}
	
	/** Abstract method for setting the value of a specified item within the waveform data.  */
	public abstract void setValueAt(double newValue, int index);
	
	/** Set the vertical offset for Waveform values.  */			
	public void setVerticalOffset(double newOffset){
		verticalOffset = newOffset;
	}
	
	/** Set the vertical scale for Waveform values. */	
	public void setVerticalScale(double newScale){
		verticalScale = newScale;
	}

	/** Set the unit string for Waveform values. */	
	public void setVerticalUnits(String newUnits){
		verticalUnits = newUnits;
	}
	
/** If the Waveform has associated Importers or Exporters, this method calls upon them to update. If there are neither associated Importers nor Exporters this method has no effect */	
public synchronized void updateProperties() throws WaveformIOException{
	// Import runs before export. A failure in import rethrows and skips the export step.
	if( null != getImportAgent()){
		try{
			getImportAgent().importWaveform();
		}catch(WaveformIOException e){
			System.out.println("WaveformException in Waveform>>updateProperties \n");
			throw e;
		}
		
		// A notification with property "all" is fired after each successful step, with null old
		// and new values.
		firePropertyChange("all", null, null);
		
	}
	if( null != getExportAgent()){
		try{
			getExportAgent().exportWaveform();
		}catch(WaveformIOException e){
			System.out.println("WaveformException in Waveform>>updateProperties \n");
			throw e;
		}
		firePropertyChange("all", null, null);
	
	}
}
}
