/*
 * Fronts one shared SaveRecallAppModel for saving and recalling application setup files. Most
 * getters, loaders and participant methods pass straight through to that static model and rethrow
 * whatever it throws, so all dispatcher instances share the same participants, names, directories
 * and outcome flags. The name and directory setters check their input first: length up to 50,
 * allowed characters, the ".ini" extension and an available drive. They report each rejection, and
 * each save or recall outcome, to registered listeners as PropertyChangeEvents. propertyChange
 * lets remote variables start the same operations by name, and getSaveRecallDispatcher hands out
 * one lazily built instance.
 */
package tek.util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.NoSuchElementException;
import java.util.Vector;

import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.swing.support.MsgBoxWorker;

public class SaveRecallDispatcher implements SaveRecallInterface, Programmable{

	// has a reference to the save recall app model - the model for the save and recall in
	// the application.
	private static SaveRecallAppModel saveRecallAppModel = SaveRecallAppModel.getSaveRecallAppModel();
	/**
	 * Built on the first call to getSaveRecallDispatcher; the public constructors can still create
	 * further instances, and those share the same static model.
	 */
	private static SaveRecallDispatcher saveRecallDispatcherInstance = null;
	
	/**
	 * Listeners here receive both the rejection messages from the setters and the outcome messages
	 * from saveState, recallState and recallDefaultState.
	 */
	private transient PropertyChangeSupport propertyChange = 
		new PropertyChangeSupport(this);
	
	/**
	 * These three flags are true when a name has failed that check. The setter that set a flag
	 * clears it again after reporting the rejection, so a failure does not carry over to the next
	 * call.
	 */
	private boolean validCharacters = false;
	private boolean validExtention = false;
	private boolean validLength = false;	
	private boolean recallSucceeded = false;
	private boolean defaultSucceeded = false;
	private boolean fileExists = false;
	private boolean saveSucceeded = false;
	private boolean accessDenied = false;
	private boolean pcBased = true;
	private TekCommonFileValidation tekValidator = TekCommonFileValidation.getTekCommonFileValidation();

	/**
	 * Registers with the RemoteVariableDispatcher whenever the tekProgrammable system property is
	 * present, whatever its value; without it, this instance is not added as a Programmable.
	 */
	public SaveRecallDispatcher() {
		super();
		if (null != System.getProperties().getProperty("tekProgrammable")) {
			RemoteVariableDispatcher.getDispatcher().addProgrammable(this);
		}
	}
	
	/**
	 * @param p_includeScopeSettings
	 * @param p_recentlyAccessedFileList
	 * @param p_startUpOption
	 */
	public SaveRecallDispatcher(
		boolean p_includeScopeSettings, 
		boolean p_recentlyAccessedFileList, 
		boolean p_startUpOption) 
	{
		// Does not register with the RemoteVariableDispatcher. The three options are written to
		// the shared static model, so they change what every dispatcher instance reports.
		super();
		setIncludeScopeSettings(p_includeScopeSettings);
		setRecentlyAccessedFileList(p_recentlyAccessedFileList);
		setStartUpOption(p_startUpOption);	
	}

	/**
	 * @param listener
	 */
	public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
		propertyChange.addPropertyChangeListener(listener);
	}

	/**
	 * @param propertyName
	 * @param listener
	 */
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		propertyChange.addPropertyChangeListener(propertyName, listener);
	}

	/**
	 * @param p_saveRecallObject
	 */
	public synchronized void addSaveRecallObject(SaveRecallObject p_saveRecallObject) {
		// A null argument becomes an empty Vector rather than being skipped. Unlike
		// addSaveRecallObjects, any exception is printed here and not passed to the caller.
		try {
			Vector v = new Vector();
			if (p_saveRecallObject != null) {
				v.addElement(p_saveRecallObject);
			}
			addSaveRecallParticipants(v);
		}catch(Exception ex){
			ex.printStackTrace();
		}

	}

	/**
	 * @param p_objectVector
	 */
	public void addSaveRecallObjects(Vector p_objectVector) 
		throws Exception
	{
		try {
			addSaveRecallParticipants(p_objectVector);	
		}catch(NoSuchElementException ex){
			throw ex;
		}catch(Exception ex){
			throw ex;
		}
	}

	/**
	 * @param p_objects
	 */
	public void addSaveRecallParticipants(Vector p_objects)
		throws Exception
	{		
		try {
			// Participants are held by the static model, so adding them through any instance makes
			// them visible to all instances.
			saveRecallAppModel.addSaveRecallParticipants(p_objects);		
		}catch(Exception ex){
			throw ex;
		}

	}
	
	/**
	 * @param p_objects
	 */
	public void removeSaveRecallParticipants(Vector p_objects)
		throws Exception
	{		
		try {
			saveRecallAppModel.removeSaveRecallParticipants(p_objects);		
		}catch(Exception ex){
			throw ex;
		}

	}	

	protected void addToRecallVector(String val) throws Exception {
		try {
			saveRecallAppModel.addToRecallVector(val);
		}catch(Exception ex){
			throw ex;
		}

	}
	
	protected void addToRecentListVector(String val) throws Exception {
		try {
			saveRecallAppModel.addToRecentListVector(val);
		}catch(Exception ex){
			throw ex;
		}

	}	

	protected void addToSaveVector(String val) throws Exception {
		try {
			saveRecallAppModel.addToSaveVector(val);
		}catch(Exception ex){
			throw ex;
		}

	}
	
	public String defaultSettingsString() throws Exception {
		try {
		    return saveRecallAppModel.getDefaultSettingString();
		}catch(Exception ex){
		    throw ex;
		}

	}
	
	protected String defaultSettingString() throws Exception {
		String ds = "";
		try {
			ds = defaultSettingsString();
		}catch(Exception ex){
		    throw ex;
		}		

		return ds;
	}
	/**
	 * @param propertyName
	 * @param oldObj
	 * @param newObj
	 */
	public void firePropertyChange(String propertyName, Object oldObj, Object newObj) {
		propertyChange.firePropertyChange(propertyName, oldObj, newObj);
	}

	public String getApplicationInfo() {
		return saveRecallAppModel.getApplicationStates();
	}
	
	protected String getCurrentOperation() {
		return saveRecallAppModel.getCurrentOperation();	
	}

	public static SaveRecallDispatcher getDispatcher() {
		return getSaveRecallDispatcher();
	}

	/**
	 * "invalid" or "null" maps to 1.0. Any other text is parsed, so "gain=2.5" becomes "2.5" and
	 * then 2.5. A parse or read failure is printed and gives 0.0.
	 */
	public double getDoubleFromReader(BufferedReader br) {
		double retDouble = 0.0;
		try {
			String aLine = getStringFromReader(br);
			if (aLine.equals("invalid") || (aLine.equals("null"))) {
				retDouble = 1.0;
			} else {
				Double dbl = new Double(aLine);
				retDouble = dbl.doubleValue();
			}
		} catch (Exception ioe) {
			System.out.println("recallFromReader::IOException! \n");
		}		
		return retDouble;
	}

	public boolean getIncludeScopeSettings() {
		return saveRecallAppModel.isIncludeScopeSettings();
	}
	
	/**
	 * "invalid" or "null" maps to 0. "count=7" becomes 7, while "count=abc" throws
	 * NumberFormatException, which is caught and printed, also giving 0.
	 */
	public int getIntegerFromReader(BufferedReader br) {
		int retInt = 0;
		try {
			String aLine = getStringFromReader(br);
			if (aLine.equals("invalid") || (aLine.equals("null"))) {
				retInt = 0;
			} else {
				Integer myInt = new Integer(aLine);
				retInt = myInt.intValue();
			}
		} catch (Exception ioe) {
			System.out.println("recallFromReader::IOException! \n");
		}
		return retInt;
	}

	protected Reader getReader() throws Exception {
		return saveRecallAppModel.getReader();
	}

	public String getRecallDirectory() {
		return saveRecallAppModel.getRecallDirectory();
	}

	public String getRecallName() {
		return saveRecallAppModel.getRecallName();
	}

	public String getSaveDirectory() {
		return saveRecallAppModel.getSaveDirectory();
	}

	public String getSaveName() {
		return saveRecallAppModel.getSaveName();
	}

	public static SaveRecallAppModel getSaveRecallAppModel() {
		// Fetches the model again if the static field is null, so later calls through this
		// accessor never return null unless the model's own factory does.
		if (saveRecallAppModel == null) {
			saveRecallAppModel = SaveRecallAppModel.getSaveRecallAppModel();	
		}
		
		return saveRecallAppModel;
	}

	public static SaveRecallDispatcher getSaveRecallDispatcher() {
		if (saveRecallDispatcherInstance == null) {
			saveRecallDispatcherInstance = new SaveRecallDispatcher();	
		}
		
		return saveRecallDispatcherInstance;
	}

	public String getStringFromReader(BufferedReader br) {
		String resString = "";
		try {
			resString = saveRecallAppModel.getStringFromReader(br);
			// Keeps the text after the first "=": "name=a=b" gives "a=b". With no "=", indexOf
			// returns -1, so substring(0) keeps the whole line. If the model call throws, the
			// result is "".
			resString = resString.substring(resString.indexOf("=") + 1);
		} catch (Exception ioe) {
			System.out.println("recallFromReader::IOException! \n");
		}		
		return resString;
	}

	/**
	 * @return Vector
	 */
	public Vector getSubmitPropertyNames() {
		return saveRecallAppModel.getSubmitPropertyNames();
	}

	protected boolean isAccessDenied() {
		return accessDenied;
	}
	
	protected boolean isChecksumError() {
		return saveRecallAppModel.isChecksumError();	
	}
	
	public boolean isDefaultSucceeded() {
		return saveRecallAppModel.isDefaultSucceeded();
	}
	
	protected boolean isFileExists() {
		return saveRecallAppModel.isFileExists();
	}		

	/**
	 * Returns true whatever setPcBased stored, so handleIOException shows its message box for
	 * every IOException it receives.
	 */
	public boolean isPcBased() {
		return true;
	}

	public boolean isRecallSucceeded() {
		return saveRecallAppModel.isRecallSucceeds();
	}

	public boolean isRecentlyAccessedFileList() {
		return saveRecallAppModel.isRecentlyAccessedFileList();
	}

	public boolean isSaveSucceeded() {
		return saveRecallAppModel.isSaveSucceeds();
	}

	public boolean isScopeSettings() {
		return saveRecallAppModel.isIncludeScopeSettings();
	}

	public boolean isStartUpOption() {
		return saveRecallAppModel.isStartUpOption();
	}

	protected boolean isValidCharacters() {
		return validCharacters;
	}

	protected boolean isValidExtention() {
		return validExtention;
	}

	protected boolean isValidLength() {
		return validLength;
	}

	public void loadRecentFiles() throws Exception {
		try {
			saveRecallAppModel.loadRecentFiles();
		}catch(Exception ex){
			throw ex;
		}
	}

	public void loadRecentRecalledFiles() throws Exception {
		try {
			saveRecallAppModel.loadRecentRecalledFiles();
		}catch(Exception ex){
			throw ex;
		}
	}

	public void loadRecentSavedFiles() throws Exception {
		try {
			saveRecallAppModel.loadRecentSavedFiles();	
		}catch(Exception ex){
			throw ex;
		}
	}

	public void propertyChange(PropertyChangeEvent e) {
		try {
			String propName = e.getPropertyName();			
			String propValue = (String) e.getNewValue();
			// A null property name, or a new value that is not a String, ends in an exception that
			// is caught and printed below. The remote "setup" variable carries the command
			// (Save, Recall or Default) as its value.
			if ("setup".equals(propName)) propName = propValue;
			// The value "Default" points both directories at SAVE_RECALL_DIRECTORY. Any other
			// value only fires the refresh event below.
			if (propName.equals("setupDirectory")) {
				if (propValue.equals("Default")) {
				    try {
						this.setSaveDirectory(SAVE_RECALL_DIRECTORY);
						this.setRecallDirectory(SAVE_RECALL_DIRECTORY);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} 
				// Each handled command except recallName ends with this event. Its null old value
				// means PropertyChangeSupport never suppresses it as unchanged, so listeners can
				// treat it as a refresh signal.
				this.firePropertyChange("setupDirectory",null,"");
			}else 
			if (propName.equals("Save")) {
				// Errors are printed rather than propagated, so the refresh event still fires
				// after a failed save; Recall and Default below behave the same way.
				try {
					saveState();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				this.firePropertyChange("setupDirectory",null,"");			
			} else
			if (propName.equals("Recall")) {
				try {
					recallState();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				this.firePropertyChange("setupDirectory",null,"");			
			} else
			if (propName.equals("Default")) {
				try {
					recallDefaultState();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				this.firePropertyChange("setupDirectory",null,"");
			} else if (propName.equals("saveName")) {
				try {
					setSaveName(propValue);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				this.firePropertyChange("setupDirectory",null,"");
			} else if (propName.equals("recallName")) {
				try {
					setRecallName(propValue);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			} else { 
				// Property names not handled here return without firing any event.
				return;
			}			
			
		} catch (java.lang.ClassCastException ex) {
			ex.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void recallDefaultState() throws Exception {
		boolean isRecallSucceeded = false;
		try {
			try {			
				// The defaults, whatever the recall name (the model's recallState recalls a named file).
				saveRecallAppModel.setRecallSucceeds(false);
				saveRecallAppModel.recallDefaultSettings();
			
			} catch (Exception ex) {			
			    throw ex;
			}
			
			// Read right after the recall; the model flag was reset just before it, so this
			// reflects only the recall made here.
			isRecallSucceeded = saveRecallAppModel.isRecallSucceeds();
						
			// A checksum error forces both outcomes false, whatever the model reported.
			if (!saveRecallAppModel.isChecksumError()) {
				if (isRecallSucceeded) {
					setRecallSucceeded(isRecallSucceeded);
					// Only one outcome is kept: a successful recall stores recallSucceeded true
					// and defaultSucceeded false.
					setDefaultSucceeded(!isRecallSucceeded);	
				} else {
					setRecallSucceeded(isRecallSucceeded);
					setDefaultSucceeded(saveRecallAppModel.isDefaultSucceeded());
				}
			} else {
				setRecallSucceeded(false);
				setDefaultSucceeded(false);
			}
			//If  not found .ini file...
			if (isFileExists()) {
				firePropertyChange("iniFile",null,".ini file not found.");										
				setFileExists(false);
				
			} else if (saveRecallAppModel.isChecksumError()) {				
				firePropertyChange("chkResult",null," CHECKSUM ERROR WHILE RECALLING FILE ! ");
			}
						
			//If recall successful 
			if (isRecallSucceeded()) {
				firePropertyChange("recallSucceeds",null,"recalled successfully.");				
			}else if(isDefaultSucceeded()) {
				firePropertyChange("defaultSucceeds",null,"Default state recalled successfully.");
				saveRecallAppModel.setDefaultSucceeded(false);	
			}			
		}catch(Exception ex){
			    throw ex;
		}		

		try {
			// Reached only when nothing above threw.
			ScopeProxyRegistry.getRegistry().getEventDispatcherProxy().setInitialState(false);
		}catch(Exception ex){
			throw ex;
		}
		
	}

	public void recallState() throws Exception {
		try {
			// An IOException is shown to the user and then rethrown. Nothing below runs in that
			// case: no outcome events and no setInitialState call.
			saveRecallAppModel.recallState();	
		} catch (IOException ex) {
			handleIOException(ex);
			throw ex;
		} catch (Exception ex) {
		    throw ex;
		}
		
		boolean isRecallSucceeded = saveRecallAppModel.isRecallSucceeds();
		
		if((!saveRecallAppModel.isChecksumError())) {
			if (isRecallSucceeded) {
				setRecallSucceeded(isRecallSucceeded);
				setDefaultSucceeded(!isRecallSucceeded);			
			} else {
				setRecallSucceeded(isRecallSucceeded);
				setDefaultSucceeded(saveRecallAppModel.isDefaultSucceeded());
			}
		} else {
			// The model flag is cleared here as well as the field, because isRecallSucceeded below
			// reads the model; otherwise a checksummed recall could still fire recallSucceeds.
			saveRecallAppModel.setRecallSucceeds(false);
			setRecallSucceeded(false);
			setDefaultSucceeded(false);
		}
		//If  not found .ini file...
		if (isFileExists()) {
			firePropertyChange("iniFile",null,".ini file not found.");										
			setFileExists(false);
			
		} else if (saveRecallAppModel.isChecksumError()) {
			firePropertyChange("chkResult",null," CHECKSUM ERROR WHILE RECALLING FILE ! ");
		}
		
		//If recall successful
		if (isRecallSucceeded()) {
			firePropertyChange("recallSucceeds",null,"recalled successfully.");										

		}else if(isDefaultSucceeded()) {
			firePropertyChange("defaultSucceeds",null,"Default state recalled successfully.");										
			saveRecallAppModel.setDefaultSucceeded(false);	
		}
		// A file recall holds the event dispatcher in its initial state; it dispatches again once
		// the recall is done, as after recallDefaultState.
		ScopeProxyRegistry.getRegistry().getEventDispatcherProxy().setInitialState(false);
	}

	public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
		propertyChange.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		propertyChange.removePropertyChangeListener(propertyName, listener);
	}

	public void saveState() throws Exception {
		try {
			saveRecallAppModel.saveState();
		}catch(IOException ex){
			handleIOException(ex);
			throw ex;
		}catch(Exception ex){
			throw ex;
		}		
		
		// The field copies the model's flag, but the test below goes through isSaveSucceeded,
		// which reads the model directly.
		setSaveSucceeded(saveRecallAppModel.isSaveSucceeds());			
		
		if (isSaveSucceeded()) {
			firePropertyChange("saveSucceeds",null,"saved successfully.");
			setSaveSucceeded(false);
		}
					
	}
	
	protected void setAccessDenied(boolean p_access) {
		accessDenied = p_access;
	}
	
	public void setApplicationStates(String apps) {
		saveRecallAppModel.setApplicationStates(apps);
	}
	
	protected void setDefaultSucceeded(boolean defaultSucceeded) {
		this.defaultSucceeded = defaultSucceeded;
	}
	
	protected void setFileExists(boolean fileExists) {
		this.fileExists = fileExists;
	}
	
	/**
	 * @param p_includeScopeSettings
	 */
	public void setIncludeScopeSettings(boolean p_includeScopeSettings) {
		saveRecallAppModel.setIncludeScopeSettings(p_includeScopeSettings);
	}

	/**
	 * @param p_recallDirectory
	 */
	public void setRecallDirectory(String p_recallDirectory) throws Exception {
		// The old value is always "", so recallDirectory events never carry the previous
		// directory.
		final String oldStr = "";
		String driveName = "";
		try {

			if (p_recallDirectory.length() >= 3) {
				// Takes the text up to one character past the colon: "C:\data" has the colon at 1,
				// giving "C:\". A path without a drive (no colon) is stored as it is. A colon in the
				// last position throws StringIndexOutOfBoundsException.
				driveName = p_recallDirectory.substring(0, p_recallDirectory.indexOf(":") + 2);
				if(driveName.indexOf(":") != -1) {				
					// A drive that withinAvailableDrives rejects leaves the model unchanged and
					// empties the parameter, so the closing event announces "".
					if(!tekValidator.withinAvailableDrives(driveName)) {
						p_recallDirectory = oldStr;					
						firePropertyChange("invalidDrive",null,"File name has invalid drive.");
					} else {
						saveRecallAppModel.setRecallDirectory(p_recallDirectory);
					}			
				} else {
					saveRecallAppModel.setRecallDirectory(p_recallDirectory);
				}
			} else {
				saveRecallAppModel.setRecallDirectory(p_recallDirectory);				
			}
		}catch(Exception ex){
			throw ex;
		}

		// Fires on acceptance and on a rejected drive alike; only an exception skips it.
		firePropertyChange("recallDirectory", oldStr, p_recallDirectory);
	}
	
	public void setRecallName(String p_recallName) throws Exception {		
		// Captured before any change so a rejected name can be announced back as the current one.
		final String oldStr = getRecallName();
		String validName = "";				
		try {			
			// "Default" skips every check and is always accepted as it stands.
			if (p_recallName.equals("Default"))  {
				validName = p_recallName;				
			} else if(!tekValidator.isFileNameLengthValid(p_recallName,50)) {			
				setValidLength(true);			
				firePropertyChange("invalidLength",null,"File name should not have more than 50 char(s).");				
			} else if (tekValidator.hasInvalidChar(p_recallName)) {				
				setValidCharacters(true);					
				firePropertyChange("invalidCharacters",null,"File name has invalid char(s).");				
			} else if (tekValidator.isValidExtension(p_recallName, ".ini")) {
				validName = p_recallName;
			} else {		
				setValidExtention(true);			
				firePropertyChange("invalidExtention",null,"File name has invalid extention.");
			}
			
			if (isValidCharacters() || isValidExtention() || isValidLength())  {
					// On rejection the model keeps its name, and the recallName event carries the
					// previous name so listeners can restore their display.
					p_recallName = oldStr;				
					
					setValidCharacters(false);
					setValidExtention(false);
					setValidLength(false);
					firePropertyChange("recallName", null, oldStr);
			} else {							
				// Send notification.
				firePropertyChange("recallName", null, p_recallName);
				saveRecallAppModel.setRecallName(p_recallName);
			}
		}catch(Exception ex){
			throw ex;
		}

	}
	
	protected void setRecallSucceeded(boolean recallSucceeded) {
		this.recallSucceeded = recallSucceeded;
	}

	public void setRecentFileName(String fileName) {
		saveRecallAppModel.setRecentListFile(fileName);
	}
	
	/**
	 * @param p_accessedFileList
	 */
	public void setRecentlyAccessedFileList(boolean p_accessedFileList) {
		saveRecallAppModel.setRecentlyAccessedFileList(p_accessedFileList);
	}

	/**
	 * @param p_saveDirectory
	 */
	public void setSaveDirectory(String p_saveDirectory) throws Exception {
		final String oldStr = "";
		String driveName = "" ;
		try {			
			if (p_saveDirectory.length() >= 3) {			
				// Same drive extraction as setRecallDirectory: "D:\x" gives "D:\"; no drive is stored.
				driveName = p_saveDirectory.substring(0, p_saveDirectory.indexOf(":") + 2);
				if(driveName.indexOf(":") != -1) {									
					if(!tekValidator.withinAvailableDrives(driveName)) {
						p_saveDirectory = oldStr;
						firePropertyChange("invalidDrive",null,"File name has invalid drive.");				
					} else {
						saveRecallAppModel.setSaveDirectory(p_saveDirectory);
					}
				} else {
					saveRecallAppModel.setSaveDirectory(p_saveDirectory);
				}
			} else {
				saveRecallAppModel.setSaveDirectory(p_saveDirectory);
			}
		}catch(Exception ex){
			throw ex;
		}		

		firePropertyChange("saveDirectory", oldStr, p_saveDirectory);
	}

	/**
	 * @param p_saveName
	 */
	public void setSaveName(String p_saveName) throws Exception {
		// Unlike setRecallName, there is no "Default" exemption, and a rejected name is announced
		// as "" instead of the previous save name.
		final String newStr = p_saveName;
		String validName = "", emptyName = "";

		try {
			if (!(tekValidator.isFileNameLengthValid(newStr,50))) {
				setValidLength(true);							
				firePropertyChange("invalidLength",null,"File name should not have more than 50 char(s).");
			} else if (tekValidator.hasInvalidChar(p_saveName)) {
				setValidCharacters(true);					
				firePropertyChange("invalidCharacters",null,"File name has invalid char(s).");				
			} else if (tekValidator.isValidExtension(p_saveName, ".ini")) {
				validName = p_saveName;
			} else {		
				setValidExtention(true);			
				firePropertyChange("invalidExtention",null,"File name has invalid extention.");			
			}
		
			// accessDenied is set only through setAccessDenied. It rejects the name here and is
			// cleared with the other flags, so it affects only the next call to setSaveName.
			if (this.isAccessDenied() || isValidCharacters() || isValidExtention() || isValidLength())  {
				p_saveName = emptyName;
				
				setAccessDenied(false);
				setValidCharacters(false);
				setValidExtention(false);
				setValidLength(false);
				firePropertyChange("saveName", null, emptyName);
			} else {					
				// As in setRecallName, listeners are notified before the model holds the new name.
				firePropertyChange("saveName", null, p_saveName);    
				saveRecallAppModel.setSaveName(p_saveName);
			}
		}catch(Exception ex){
			throw ex;
		}

	}

	protected void setSaveSucceeded(boolean saveSucceeded) {
		this.saveSucceeded = saveSucceeded;
	}

	/**
	 * @param p_startUpOption
	 */
	public void setStartUpOption(boolean p_startUpOption) {
		saveRecallAppModel.setStartUpOption(p_startUpOption);
	}

	protected void setValidCharacters(boolean validCharacters) {
		this.validCharacters = validCharacters;
	}

	protected void setValidExtention(boolean validExtention) {
		this.validExtention = validExtention;
	}

	protected void setValidLength(boolean validLength) {
		this.validLength = validLength;
	}	

	public Vector submitPropertyNames() {
		return saveRecallAppModel.submitPropertyNames();
	}
	
	/**
	 * @param p_ioException
	 */
	protected void handleIOException(IOException p_ioException) {
		// Logs the message, then shows it in an error box run by a MsgBoxWorker thread; the yield
		// gives that thread a chance to run before the caller rethrows.
		System.out.println(getClass().getName() + ": " + p_ioException.getMessage());
		if(isPcBased()) {
			(new MsgBoxWorker(p_ioException.getMessage(), "IOError", MsgBoxWorker.ERROR_MESSAGE, 30000)).start();
			Thread.yield();
		}
	}
	
	/**
	 * @param reader
	 */
   protected void recallStateFromReader(Reader reader) {
		try {
			// Any exception from the model is printed and swallowed, so callers cannot tell
			// whether the recall from the reader worked.
			getSaveRecallAppModel().recallStateFromReader(reader);
		} catch (java.lang.Exception ex) {
			ex.printStackTrace();
		}
	}

	public void setPcBased(boolean pcBased) {
		this.pcBased = pcBased;
	}

    protected Vector getSaveRecallObjects() {
        // The participants come back from the model's modules list, the same store that
        // addSaveRecallParticipants fills.
        return getSaveRecallAppModel().getModulesList();
    }

}
