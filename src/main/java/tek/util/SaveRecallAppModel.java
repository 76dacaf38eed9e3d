package tek.util;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import tek.apps.dso.proxies.SaveRecallSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;

/**
 * This class is responsible for creation of setup files and recalling setup files.
 */

public class SaveRecallAppModel {
// INSTANCE-VALUES
	private String currentOperation = "NONE";
	private boolean scopeSettingStatus;
	private boolean lastRecalledSettings;
	// Property Change Listeners
	protected transient PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);
	// Stores reference to the singleton
	private static SaveRecallAppModel aSaveRecallAppModel = null;
	//Save Name
	private String saveName;
	//Save Directory
	private String saveDirectory;
	//Recall Directory
	private String recallDirectory;
	//Modules which implement SaveRecallObject
	Vector modulesList = new Vector();
	//Flag which indicates scope settings to be included
	private boolean includeScopeSettings = true;

	private String directory;
	//ContentValidation class instance
	ContentValidation contentValidation = new ContentValidation();
	//FileConversion class instance
	FileConversion fileConversion = FileConversion.getFileConversion();
	//Application States 
	private String applicationStates;
	//Recall Succeeds
	private boolean recallSucceeds;
	//Checksum Error
	private boolean checksumError;
	//File Exists
	private boolean fileExists;
	//Save Succeeds
	private boolean saveSucceeds;
	//Default Succeeded
	private boolean defaultSucceeded;
	//Recall Flag
	private boolean recallFlag;
	//A String For Header Properties
	private String checkStartHeader;
	//Default FileName
	private String defaultFileName;
	//Flag for start up option
	private boolean startUpOption;

	//Default properties file
	protected String rfFile = "recentfileslist.txt";
	//FileNames of the recent saved files
	public Vector fullPathSaveVector = new Vector();
	//FilesNames of the recent recalled files
	public Vector fullPathRecallVector = new Vector();
	//FileName of the recent files
	public Vector fullPathVector = new Vector();
	//Prefix part of the file name
	String prefixPart;
	//Suffix part of the file name
	String suffixPart;
	//File Path
	String filePath;
	//Ellipsis
	private static String ellipsis = "...";
	//Counter for the number of entries in recently accessed files list
	int fileCount = 0;
	//Vector for entries in the Save menu
	public Vector saveVector = new Vector();
	//Vector for entries in the Recall menu
	public Vector recallVector = new Vector();
	//Vector for entries in the Recent Files menu
	public Vector recentFilesVector = new Vector();
	//Properties object
	Properties properties = new Properties();
	//Output stream for the recent files list
	FileOutputStream                          recentListOutput;
	//Recall Name
	private String recallName = "Default";
	//Flag to maintain recently accessed files list
	private boolean recentFilesList;
	//Cached default setting string
	private String defaultString = null;
	//Flag to get the setup string first time only.
	private boolean firstTime = true;
	//Flag of reading file for read operation
	boolean recallOperationFlag =true;

	/**
	 * Creates a SaveRecallAppModel object.
	 */
	protected SaveRecallAppModel() {
		super();
	}
	/**
	 * Does nothing; listeners are not registered.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
	}
	/**
	 * Does nothing; listeners are not registered.
	 */
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
	}
	/**
	 * Adds the modules implementing SaveRecallObject.
	 */
	protected void addSaveRecallParticipants(Vector list) {
		// Participants change the default string, so the cache is rebuilt on the next request.
		// Duplicates are kept.
		firstTime = true;
		for (Enumeration myParticipants = list.elements(); myParticipants.hasMoreElements();)
			modulesList.addElement(myParticipants.nextElement());
	}
	/**
	 * Removes the already added modules implementing SaveRecallObject.
	 */
	protected void removeSaveRecallParticipants(Vector list) {
		// removeElement removes only the first occurrence of each module.
		firstTime = true;
		for (Enumeration myParticipants = list.elements(); myParticipants.hasMoreElements();)
			modulesList.removeElement(myParticipants.nextElement());
	}
	/**
	 * Adds a file to Recall Vector.
	 */
	protected void addToRecallVector(String FileString) throws Exception {
		int fileWidthEllipsis = 4;
		String recallName;
		try {
			// fullPathRecallVector and recallVector are parallel: index i holds the full path and
			// its display name. Every change must be made to both at the same index.
			if (fullPathRecallVector.contains(FileString) != true) {
				fullPathRecallVector.insertElementAt(FileString, 0);
				recallName = (new File(FileString)).getName();
				// Names longer than 20 characters become the first 8 characters, "..." and the
				// last 8, giving 19 characters. For example, measurement_setup_01.ini becomes
				// measurem...p_01.ini.
				if (recallName.length() > 20) {
					prefixPart = recallName.substring(0, 8);
					suffixPart = recallName.substring((recallName.length() - 8), recallName.length());
					recallName = prefixPart + ellipsis + suffixPart;
				}
				recallVector.insertElementAt(recallName, 0);
				// The list holds at most 4 entries, and the oldest, at index 4, is dropped.
				if (recallVector.size() > fileWidthEllipsis) {
					recallVector.remove(fileWidthEllipsis);
					fullPathRecallVector.remove(fileWidthEllipsis);
				}
			} else if (fullPathRecallVector.elementAt(0) != FileString) {
				int tempInt = fullPathRecallVector.indexOf(FileString);
				fullPathRecallVector.remove(tempInt);
				fullPathRecallVector.insertElementAt(FileString, 0);
				recallVector.remove(tempInt);
				recallName = (new File(FileString)).getName();
				if (recallName.length() > 20) {
					prefixPart = recallName.substring(0, 8);
					suffixPart = recallName.substring((recallName.length() - 8), recallName.length());
					recallName = prefixPart + ellipsis + suffixPart;
				}
				recallVector.insertElementAt(recallName, 0);
			}
		} catch (Exception e) {
			throw e;
		}
		try {
			saveRecentFiles();
		} catch (Exception e) {
			throw e;
		}
	}
	/**
	 * Adds a file to the Recent Files Vector.
	 */
	protected void addToRecentListVector(String FileString) throws Exception {
		int fileWidthEllipsis = 4;
		String fileName;
		try {
			// Same most-recent-first scheme as addToRecallVector, using fullPathVector and
			// recentFilesVector as the parallel pair.
			if (fullPathVector.contains(FileString) != true) {
				fullPathVector.insertElementAt(FileString, 0);
				fileName = (new File(FileString)).getName();
				if (fileName.length() > 20) {
					prefixPart = fileName.substring(0, 8);
					suffixPart = fileName.substring((fileName.length() - 8), fileName.length());
					fileName = prefixPart + ellipsis + suffixPart;
				}
				recentFilesVector.insertElementAt(fileName, 0);
				if (recentFilesVector.size() > fileWidthEllipsis) {
					recentFilesVector.remove(fileWidthEllipsis);
					fullPathVector.remove(fileWidthEllipsis);
				}
			} else if (fullPathVector.elementAt(0) != FileString) {
				int tempInt = fullPathVector.indexOf(FileString);
				fullPathVector.remove(tempInt);
				fullPathVector.insertElementAt(FileString, 0);
				recentFilesVector.remove(tempInt);
				fileName = (new File(FileString)).getName();
				if (fileName.length() > 20) {
					prefixPart = fileName.substring(0, 8);
					suffixPart = fileName.substring((fileName.length() - 8), fileName.length());
					fileName = prefixPart + ellipsis + suffixPart;
				}
				recentFilesVector.insertElementAt(fileName, 0);
			}
		} catch (Exception e) {
			throw e;
		}
		try {
			saveToRecentFiles();
		} catch (Exception e) {
			throw e;
		}
	}
	/**
	 * Adds a file to Save Vector.
	 */
	protected void addToSaveVector(String FileString) throws Exception {
		int fileWidthEllipsis = 4;
		String saveName;
		try {
			// Same most-recent-first scheme as addToRecallVector, using fullPathSaveVector and
			// saveVector as the parallel pair.
			if (fullPathSaveVector.contains(FileString) != true) {
				fullPathSaveVector.insertElementAt(FileString, 0);
				saveName = (new File(FileString)).getName();
				if (saveName.length() > 20) {
					prefixPart = saveName.substring(0, 8);
					suffixPart = saveName.substring((saveName.length() - 8), saveName.length());
					saveName = prefixPart + ellipsis + suffixPart;
				}
				saveVector.insertElementAt(saveName, 0);
				if (saveVector.size() > fileWidthEllipsis) {
					saveVector.remove(fileWidthEllipsis);
					fullPathSaveVector.remove(fileWidthEllipsis);
				}
			} else if (fullPathSaveVector.elementAt(0) != FileString) {
				int tempInt = fullPathSaveVector.indexOf(FileString);
				fullPathSaveVector.remove(tempInt);
				fullPathSaveVector.insertElementAt(FileString, 0);
				saveVector.remove(tempInt);
				saveName = (new File(FileString)).getName();
				if (saveName.length() > 20) {
					prefixPart = saveName.substring(0, 8);
					suffixPart = saveName.substring((saveName.length() - 8), saveName.length());
					saveName = prefixPart + ellipsis + suffixPart;
				}
				saveVector.insertElementAt(saveName, 0);
			}
		} catch (Exception e) {
			throw e;
		}
		try {
			saveRecentFiles();
		} catch (Exception e) {
			throw e;
		}
	}
	/**
	 * Doubles each backslash in the file name so it can be stored in a properties file.
	 */
	protected String fileCheck(String fileString) throws Exception {
		// For example, C:\setups\a.ini becomes C:\\setups\\a.ini. A string without backslashes is
		// returned as is, and null makes indexOf throw.
		int index = 0;
		String part = "";
		String outputString = "";

		try {
			while (index != -1) {
				index = fileString.indexOf("\\");
				if (index != -1) {
					part = fileString.substring(0, index);    
					outputString = outputString + part + "\\\\";        
					fileString = fileString.substring(part.length()+1, fileString.length());
				}
			}        
			return outputString + fileString;
		} catch (Exception e) {
			throw e;
		}
	}
	/**
	 * Does nothing; no property change events are fired.
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
	}
	/**
	 * Accessor methods
	 */
	protected String getApplicationStates() {
		return applicationStates;
	}
	/**
	 * Accessor methods
	 */
	protected String getCurrentOperation() {
		return this.currentOperation;
	}
	/**
	 * Gets the setup string of the modules and forms a string. 
	 */
	protected String getDefaultSettingString() throws Exception {
		// The string is cached, and only add/removeSaveRecallParticipants clear the cache. A later
		// setApplicationStates is not reflected until then.
		if (true == firstTime) {
			StringBuffer totalString = new StringBuffer();
			try {
				String lineSeparator = System.getProperty("line.separator");
				// Layout is the application-states line, then one default line per module in
				// modulesList order.
				totalString.append(getApplicationStates() + lineSeparator);
				for (Enumeration enumerated = modulesList.elements(); enumerated.hasMoreElements();) {
					SaveRecallObject listObject = (SaveRecallObject) enumerated.nextElement();
					totalString.append(listObject.defaultSettingString() + lineSeparator);
				}
			} catch (Exception e) {
				throw e;
			}
			//The string is built only once, until the participants change.
			firstTime = false;
			defaultString = totalString.toString();
		}
		return defaultString;
	}
	/**
	 * Returns the default value string.
	 */
	protected String getDefaultValueString() {
		return "=invalid";
	}
	/**
	 * Gets a double from the reader.
	 */
	public double getDoubleFromReader(BufferedReader readerString) throws Exception {
		double tempDouble;
		try {
			String string = getStringFromReader(readerString);
			// "invalid", as in getDefaultValueString, and "null" map to 1.0. Any other non-numeric
			// text throws NumberFormatException.
			if ((string.equals("invalid")) || (string.equals("null"))) {
				tempDouble = 1.0;
			} else {
				tempDouble = new Double(string).doubleValue();
			}
			return tempDouble;
		} catch (Exception e) {
			throw e;
		}
	}
	/**
	 * Gets an integer from the reader.
	 */
	public int getIntegerFromReader(BufferedReader readerString) throws Exception {
		int tempInt;
		try {
			String string = getStringFromReader(readerString);
			// "invalid" and "null" map to 0. Any other non-numeric text, including surrounding
			// spaces, throws NumberFormatException.
			if ((string.equals("invalid")) || (string.equals("null"))) {
				tempInt = 0;
			} else {
				tempInt = new Integer(string).intValue();
			}
			return tempInt;
		} catch (Exception e) {
			throw e;
		}
	}
	/**
	 * Gets an output stream .
	 */
	protected OutputStream getOutputStream() throws IOException {
		OutputStream tekStream , fileOps  = null ;
		// Removes the Leading and Trailing White spaces in the filename.        
		String fullpath = getSaveDirectory() + SaveRecallInterface.FILE_SEPARATOR + getSaveName();
		// trim applies to the whole path, so spaces at the start of the directory or the end of
		// the name are removed. An existing file is truncated.
		fullpath = fullpath.trim();
		try {
			tekStream = new FileOutputStream(fullpath);
			fileOps   = tekStream;
			return(fileOps) ;
		} catch (IOException eName) {
			throw eName;
		}

	}
	/**
	 * Gets a reader Object for the recall file.
	 * Returns null when the checksum of the file is invalid.
	 */
	protected Reader getReader() throws Exception {
		Reader myReader = null;
		try {
			String mypathname = getRecallDirectory() + SaveRecallInterface.FILE_SEPARATOR + getRecallName();
			BufferedReader myBufferedReader = new BufferedReader(new FileReader(mypathname));
			String myString = "", lineString = "";
			try {
				while ((lineString = myBufferedReader.readLine()) != null)  {
					myString += lineString + "\r\n";
				}
			} finally {
				myBufferedReader.close();
			}
			firePropertyChange("setup", null, "Default");
			try {
				// The file is re-joined with "\r\n" and trimmed so the text matches what
				// saveToFile checksummed, whatever line endings the file has on disk.
				if (contentValidation.isChecksumValid(myString.trim()) == true) {
					setRecallSucceeds(true);
					setChecksumError(false);
					// A fresh reader is opened so the caller starts at the beginning of the file.
					// A checksum mismatch returns null instead of throwing.
					myReader = new FileReader(mypathname);
				} else {
					setChecksumError(true);
				}
			} catch (Exception e) {
				throw e;
			}
			return myReader;
		} catch (IOException recall) {
			throw recall;

		}

	}
	/**
	 * Accessor method
	 */
	protected String getRecallDirectory() {
		return recallDirectory;
	}
	/**
	 * Accessor method
	 */
	protected String getRecallName() {
		return this.recallName;
	}
	/**
	 * Accessor method
	 */
	protected String getRecentListFile() {
		return rfFile;
	}
	/**
	 * Accessor Method
	 */
	protected String getSaveDirectory() {
		return saveDirectory;
	}
	/**
	 * Accessor Method.
	 */
	protected String getSaveName() {
		return saveName;
	}

	/**
	 * Gets the singleton SaveRecallAppModel.
	 * @return 	tek.util.SaveRecallAppModel
	 */
	protected static SaveRecallAppModel getSaveRecallAppModel() {
		// Lazily created on the first call; all callers share this one instance.
		if (aSaveRecallAppModel == null)          
			aSaveRecallAppModel = new SaveRecallAppModel();                                        
		return aSaveRecallAppModel;
	}
	/**
	 * Gets the SaveRecall System Proxy.
	 * @return 	tek.apps.dso.proxies.SaveRecallSystemInterface
	 */
	protected SaveRecallSystemInterface getSaveRecallProxy() {
		return ScopeProxyRegistry.getRegistry().getSaveRecallSystemProxy();
	}
	/**
	 * Gets a String from the reader.
	 */
	public String getStringFromReader(BufferedReader readerString) throws Exception {
		String fullString;
		try {
			fullString = readerString.readLine();
			// Returns the text after the first '='. A line without '=' is returned whole, since
			// indexOf gives -1, and reading past the end throws NullPointerException.
			return fullString.substring(fullString.indexOf("=")+1);
		} catch (Exception e) {
			throw e;
		}
	}
	/**
	 * Accessor method.
	 */
	protected Vector getSubmitPropertyNames() {
		// A new vector is built on every call, so submitPropertyNames can append to it without the
		// list growing across calls.
		Vector propertyNames = new Vector();
		propertyNames.addElement("setup");
		propertyNames.addElement("saveName");
		propertyNames.addElement("recallName");

		return propertyNames;
	}
	/**
	 * Returns true when the checksum of the recalled file is invalid.
	 */
	protected boolean isChecksumError() {
		return this.checksumError;
	}
	/**
	 * Returns true when the default settings were recalled.
	 */
	protected boolean isDefaultSucceeded() {
		return defaultSucceeded;
	}
	/**
	 * Returns the file exists flag.
	 */
	protected boolean isFileExists() {
		return fileExists;
	}
	/**
	 * Returns true when scope settings are included.
	 */
	protected boolean isIncludeScopeSettings() {
		return includeScopeSettings;
	}
	/**
	 * Returns true when the recall operation succeeded.
	 */
	protected boolean isRecallSucceeds() {
		return this.recallSucceeds;
	}
	/**
	 * Return true when recently accessed file list is maintained.
	 */
	protected boolean isRecentlyAccessedFileList() {
		return recentFilesList;
	}
	/**
	 * Returns true when the save operation succeeded.
	 */
	protected boolean isSaveSucceeds() {
		return saveSucceeds;
	}
	/**
	 * Return true for start up time
	 */
	public boolean isStartUpOption() {
		return startUpOption;
	}
	/**
	 * Loads the Recent Files list

	 */
	protected void loadRecentFiles() throws Exception {
		FileInputStream recentListFile = null ;
		try {
			recentListFile = new FileInputStream(getRecentListFile());
			properties.load(recentListFile);
			try {
				fileCount = Integer.parseInt(properties.getProperty("RF.RecentFiles"));
			} catch (Exception e) {
				// Missing or unparsable count, so the default of 4 is used.
				fileCount = 4;
			}
			// Reads from the highest index down to 1 because each add inserts at the front, so
			// RF.1 ends up first. A missing or unparsable count falls back to 4, and blank entries
			// are skipped.
			for (int index = fileCount; index > 0; index--) {
				if ((properties.getProperty("RF." + Integer.toString(index)) !=null) && (properties.getProperty("RF." + Integer.toString(index)).length() != 0)) {
					// Each add rewrites the list file, so loading also rewrites the file once per
					// entry.
					addToRecentListVector(properties.getProperty("RF." + Integer.toString(index)));
				}
			}
			try {
				recentListFile.close();
			} catch (Exception e) {
				throw e;
			}
		} catch (FileNotFoundException ex) {
			// A missing list file is created empty and the lists stay empty.
			try {
				// Creates a file if not exist.
				File myRfFile = new File(rfFile);
				myRfFile.createNewFile();
			} catch (Exception e) {
				throw e;
			}
		} catch (Exception e) {
			// Other failures close the stream and are not rethrown; entries already added are
			// kept.
			try {
				recentListFile.close();
			} catch (Exception fe) {
				throw fe;
			}
		}
	}
	/**
	 * Loads the Recently Recalled Files list
	 */
	protected void loadRecentRecalledFiles() throws Exception {
		FileInputStream recentListFile = null ;
		try {
			recentListFile = new FileInputStream (getRecentListFile());
			properties.load(recentListFile);
			try {
				fileCount = Integer.parseInt(properties.getProperty("RF.RecalledTotalFiles"));
			} catch (Exception e) {
				fileCount = 4;
			}
			for (int index = fileCount; index > 0; index--) {
				if ((properties.getProperty("RF.r" + Integer.toString(index)) != null) && (properties.getProperty("RF.r" + Integer.toString(index)).length() != 0)) {
					addToRecallVector(properties.getProperty("RF.r" + Integer.toString(index)));
				}
			}

			try {
				recentListFile.close();
			} catch (Exception e) {
				throw e;
			}
		} catch (FileNotFoundException ex) {
			try {
				File myRfFile = new File(getRecentListFile());
				myRfFile.createNewFile();
			} catch (Exception e) {
				throw e;
			}
		} catch (Exception e) {
			try {
				recentListFile.close();
			} catch (Exception fe) {
				throw fe;
			}
		}

	}
	/**
	 * Loads the Saved Files list

	 */
	protected void loadRecentSavedFiles() throws Exception {
		FileInputStream recentListFile = null ;
		try {
			recentListFile = new FileInputStream(getRecentListFile());
			properties.load(recentListFile);
			try {
				fileCount = Integer.parseInt(properties.getProperty("RF.SavedTotalFiles"));
			} catch (Exception e) {
				fileCount = 4;
			}
			for (int index = fileCount; index > 0; index--) {
				if ((properties.getProperty("RF.s" + Integer.toString(index)) != null) && (properties.getProperty("RF.s" + Integer.toString(index)).length() != 0)) {
					addToSaveVector(properties.getProperty("RF.s" + Integer.toString(index)));
				}
			}
			// Close failures are ignored here, unlike the other loaders.
			try {
				recentListFile.close();
			} catch (Exception e) {
			}
		} catch (FileNotFoundException ex) {
			try {
				// Creates a file if not exist.
				File myRfFile = new File(getRecentListFile());
				myRfFile.createNewFile();
			} catch (Exception e) {
				throw e;
			}
		} catch (Exception e) {
			try {
				recentListFile.close();
			} catch (Exception fe) {
				throw fe;
			}
		}
	}
	/**
	 * Loads the Default Settings.
	 */
	protected void recallDefaultSettings() throws Exception {
		Reader myReader;
		try {
			myReader = new StringReader(getDefaultSettingString());
		} catch (Exception e) {
			throw e;
		}
		setCurrentOperation("Default");

		recallStateFromReader(myReader);
		setDefaultSucceeded(true);
		setCurrentOperation("None");
		try {
			myReader.close();
		} catch (IOException e) {
			throw e;
		}
		// A second close of a StringReader has no effect.
		try {
			myReader.close();
		} catch (IOException e) {
			throw e;
		}
	}
	/**
	 * Gets the System information according to the Setup Files.
	 */
	protected void recallFromFile() throws Exception {
		ScopeProxyRegistry.getRegistry().getEventDispatcherProxy().setInitialState(true);
		try {
			if (isIncludeScopeSettings()) {
				String tempDirectory = getRecallDirectory();
				// Only one trailing separator is removed: D:\setups\ becomes D:\setups.
				if (tempDirectory.endsWith(SaveRecallInterface.FILE_SEPARATOR))
					tempDirectory = tempDirectory.substring(0 ,tempDirectory.length()-1);
				setRecallDirectory(tempDirectory);
			}
			File recallFile = new File((getRecallDirectory()) + (SaveRecallInterface.FILE_SEPARATOR) + (getRecallName()));            
			fileConversion.getAppInfo(getDefaultSettingString(),recallFile.toString());
			Reader checkReader = null;
			// A different application name ends the recall without flagging a checksum error.
			// recallState resets recallOperationFlag to true after a failed recall.
			if (!fileConversion.hasSameAppName()) {
				recallOperationFlag = false;
				setChecksumError(false);
			} else if (null == (checkReader = getReader())) {
				recallFlag = false;
				recallOperationFlag = false;
				setDefaultSucceeded(false);
				setChecksumError(true);
			} else {
				recallFlag = true;
				checkReader.close();
				boolean makeCompatibility = false;
				if (!fileConversion.hasSameVersion()) {
					if (!fileConversion.canMakeCompatible()) {
						recallOperationFlag = false;
					} else {
						makeCompatibility = true;
					}
				}
				if (makeCompatibility == true) {
					fileConversion.getFileContents(getDefaultSettingString(),recallFile.toString());
				}
				if (recallOperationFlag) {                   
					// The reader is requested again after any compatibility conversion, so the
					// checksum is checked once more and reading starts at the top of the file.
					Reader aReader = getReader();
					recallStateFromReader(aReader);
					recallFlag = false;
					aReader.close();
				} 
			}
		} catch (Exception e) {
			throw e;
		}
	}
	/**
	 * In general loads the state given in a setup file.
	 */
	protected void recallState() throws Exception {
		try {
			File aFile = new File(getRecallDirectory() + SaveRecallInterface.FILE_SEPARATOR +getRecallName()) ;
			// "Default" recalls the built-in defaults without touching the disk. A missing file
			// throws FileNotFoundException, which the dispatcher reports in its IOError box.
			if (getRecallName().equals("Default")) {
				setCurrentOperation("Default");
				setRecallSucceeds(false);
				recallDefaultSettings();
			} else if (aFile.exists()) {
				setCurrentOperation("Recall");
				recallFromFile();
				if(recallOperationFlag) {
					setCurrentOperation("None");
					setRecallSucceeds(true);
					
                                        if (isChecksumError()!=true && (isIncludeScopeSettings())) {
                                            // The scope setup name is the recall name up to its
                                            // last '.': a.b.ini gives a.b.set. A name without '.'
                                            // recalls no scope setup.
                                            int length = getRecallName().lastIndexOf(".");
                                            if (-1 != length ) {
                                                String setFileName = getRecallName().substring(0,length);
                                                try{
                                                    StringBuffer setDir = new StringBuffer(getRecallDirectory());
                                                    if (!setDir.toString().substring(setDir.length()-1).equals(File.separator)) {
                                                        setDir.append(SaveRecallInterface.FILE_SEPARATOR);
                                                    }    
                                                    getSaveRecallProxy().recallSetup(setDir + setFileName + ".set"); 
                                                } catch (Exception targetException) {
                                                    // A failed scope recall is reported but does not
                                                    // fail the recall of the setup file.
                                                    System.err.println("TDS setup file: " + setFileName + " not found");                                                                                    
                                                }
                                            }
                                        }
				} else {
					setRecallSucceeds(false);
					recallOperationFlag = true;
				}
			} else  {
				setFileExists(false); 
				throw new FileNotFoundException(aFile + " not found");
			}
		}catch (Exception e) {
			throw e;
		}
	}
	/**
	 * In general loads the state given in a setup file.
	 */
	protected void recallStateFromReader(Reader givenReader) throws Exception {
		Enumeration enumerated = modulesList.elements();
		BufferedReader reader = new BufferedReader(givenReader);

		try {
			// Four header lines are consumed before the first module section, and the value after
			// '=' on the second is read through getStringFromReader.
			String temp = reader.readLine();
			String temp1 = getStringFromReader(reader);
			temp = reader.readLine();
			temp = reader.readLine();

			// Each module reads its own section and one separator line is then skipped, so modules
			// must be listed in the same order, with the same null entries skipped, as when
			// saveState wrote the file. Changing the participants makes older files misalign.
			while (enumerated.hasMoreElements()) {
				SaveRecallObject arg = (SaveRecallObject) enumerated.nextElement();
				if (arg != null) {
					arg.recallFromReader(reader);        //Calls the client modules
					try {
						reader.readLine();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			reader.close();
		} catch (Exception e) {
			throw e;
		}
	}
	/**
	 * Does nothing; listeners are not registered.
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
	}
	/**
	 * Remove a PropertyChangeListener for a specific property.
	 */
	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		propertyChange.removePropertyChangeListener(propertyName, listener);
	}
	/**
	 * Saves the Recently Accessed files into a properties file
	 */
	protected void saveRecentFiles() throws Exception {
		int                                                          fileCount = 0;
		String                                                          string;
		int                                                          atmostFiles = 4 ;
		fileCount = fullPathSaveVector.size();
		int recallCount = fullPathRecallVector.size();

		StringBuffer whatToWrite = new StringBuffer();

		if (fileCount > 0) {
			// The add methods keep each list at 4 or fewer, so the fallback to the last loaded
			// count is used only when a public vector has been filled directly.
			if (fileCount > atmostFiles) {
				fileCount = this.fileCount;
			}
			// Keys are numbered from 1 with the newest first. For example, two saved paths give
			// RF.SavedTotalFiles=2, RF.s1=<newest> and RF.s2=<older>.
			whatToWrite.append("RF.SavedTotalFiles=" + Integer.toString(fileCount) + "\r\n");
			for (int index = 0; index < fileCount; index++) {
				string = (String) fullPathSaveVector.elementAt(index);
				// Backslashes are doubled because Properties.load treats a single backslash as an
				// escape.
				whatToWrite.append("RF.s" + Integer.toString(index+1) + "=" + fileCheck(string) + "\r\n");
			}
		}
		if (recallCount > 0) {
			if (recallCount > atmostFiles) {
				recallCount = this.fileCount;
			}
			whatToWrite.append("RF.RecalledTotalFiles=" + Integer.toString(recallCount) + "\r\n");
			for (int index = 0; index < recallCount; index++) {
				string = (String) fullPathRecallVector.elementAt(index);
				whatToWrite.append("RF.r" + Integer.toString(index+1) + "=" + fileCheck(string) + "\r\n");
			}
		}
		try {
			// The file is replaced, not merged, so it holds only the saved and recalled keys
			// written here.
			recentListOutput = new FileOutputStream(rfFile);
			String fileString = whatToWrite.toString();
			// getBytes uses the platform default charset, which Properties.load then reads as
			// ISO-8859-1.
			recentListOutput.write(fileString.getBytes());
			recentListOutput.flush();
			recentListOutput.close();

		} catch (Exception e) {
			recentListOutput.close();
			throw e;
		}
	}
	/**
	 * Saves the state into a setup file.
	 */
	protected void saveState() throws Exception {
		Enumeration enumerated = modulesList.elements();
		String setFileName = "";
		setCurrentOperation("Save");
		try {
			OutputStream stream = getOutputStream();
			DataOutputStream tekStream = new DataOutputStream(stream);
			String myString = getApplicationStates();
			// The application-states line comes first and each module's section ends with "\r\n",
			// the separator recallStateFromReader skips.
			tekStream.writeBytes(myString + "\r\n");

			while (enumerated.hasMoreElements()) {
				SaveRecallObject arg = (SaveRecallObject) enumerated.nextElement();
				if (arg != null) {
					arg.saveToStream(tekStream);
					tekStream.writeBytes("\r\n");
				}
			}
			tekStream.flush();
			stream.flush();
			tekStream.close();
			stream.close();
		} catch (IOException e) {
			throw e;
		}
		try {
			saveToFile();
		} catch (Exception e) {
			throw e;
		}
		if (isIncludeScopeSettings()) {
			try {
				setFileName = getSaveName();
				// Uses the last '.': a.b.ini gives a.b.set. A name without '.' makes substring
				// throw, which is caught here, so no .set file is written.
				setFileName = setFileName.substring(0, (setFileName.lastIndexOf(".")));
				StringBuffer setDir = new StringBuffer(getSaveDirectory());
				// An empty save directory makes substring throw, which is caught here like other
				// scope-save failures.
				if (!setDir.toString().substring(setDir.length()-1).equals(File.separator))
					setDir.append(File.separator);
				getSaveRecallProxy().saveSetup(setDir + setFileName + ".set");
			} catch (Exception targetException) {
				System.err.println("failed to save TDS setup file: " + setFileName + ".set");
			} finally {
				setCurrentOperation("None");
			}
		} else {
			setCurrentOperation("None");
		}
	}
	/**
	 * Appends a checksum section to the saved setup file.
	 */
	protected void saveToFile() throws Exception {
		Reader myReader = null;
		ByteArrayInputStream inStream = null;
		String header ="[Checksum]\r\n" ;
		String prop = "Checksum=";
		if (isIncludeScopeSettings()) {
			String tempDirectory = getSaveDirectory();
			if (tempDirectory.endsWith(SaveRecallInterface.FILE_SEPARATOR))
				tempDirectory = tempDirectory.substring(0, tempDirectory.length()-1);
			setSaveDirectory(tempDirectory);
		}
		try {
			StringBuffer myStringBuffer = new StringBuffer();
			String myString = "";
			String pathName = getSaveDirectory() + SaveRecallInterface.FILE_SEPARATOR + getSaveName() ;
			//Removes the Leading and Trailing White spaces in the filename.
			pathName = pathName.trim();
			BufferedReader myBufferedReader = new BufferedReader(new FileReader(pathName));
			String lineString = "";
			//Reads the entire setup file.
			while ((lineString = myBufferedReader.readLine()) != null)  {
				myStringBuffer.append(lineString + "\r\n");
			}
			myBufferedReader.close();
			//Calculates the Checksum after Reading the setup File.
			myString = myStringBuffer.toString();
			// Drops the final "\r\n" so the checksum covers exactly the text before the appended
			// section; this needs at least one line in the file, since an empty file makes
			// substring throw.
			myString = myString.substring(0,myString.length()-2);
			long checkSum = contentValidation.getChecksum(myString.trim());
			// Opened in append mode, so the "[Checksum]" header and the "Checksum=" line follow
			// the module data written by saveState, which must be closed before this runs.
			BufferedWriter  output = new BufferedWriter(new FileWriter(pathName, true));
			output.write(header , 0 , header.length());
			output.write(prop ,0 ,prop.length()) ;
			String csum = new Long(checkSum).toString();
			output.write(csum,0,csum.length()) ;
			output.flush() ;
			output.close();
			setSaveSucceeds(true);
			try {
				myReader.close();
				inStream.close();
				myBufferedReader.close();
				output.close();
			} catch (NullPointerException e) {
			}
		} catch (Exception e) {
			throw e;
		}
	}
	

	/**
	 * Saves the Recently Accessed files into a properties file.
	 */
	protected void saveToRecentFiles() throws Exception {
		int atmostFiles = 4 , fileSize = 0 ;
		String string ;     
		fileSize = fullPathVector.size();
		StringBuffer whatToWrite = new StringBuffer( ) ;
		if (fileSize > 0) {
			if (fileSize > atmostFiles) {
				fileSize = this.fileCount;
			}
			whatToWrite.append("RF.RecentFiles=" + Integer.toString(fileSize) + "\r\n");
			for (int index = 0; index < fileSize; index++)
			{
				string = (String) fullPathVector.elementAt(index);
				whatToWrite.append("RF." + Integer.toString(index+1) + "=" +  fileCheck(string) + "\r\n");
			}
		}
		try {
			// The file is replaced, not merged, so it holds only RF.RecentFiles and the RF.n keys
			// written here.
			recentListOutput = new FileOutputStream(getRecentListFile());
			String fileString = whatToWrite.toString();
			recentListOutput.write(fileString.getBytes());
			recentListOutput.flush();
			recentListOutput.close();
		} catch (Exception e) {
			recentListOutput.close();
			throw e;
		}
	}
	/**
	 * Accessor method.
	 */
	protected void setApplicationStates(String ordinal) {
		applicationStates = ordinal;
	}
	/**
	 * Sets the checksum error flag.
	 */
	protected void setChecksumError(boolean checksumError) {
		this.checksumError = checksumError;
	}
	/**
	 * Accessor method.
	 */
	protected void setCurrentOperation(String operation) {
		this.currentOperation = operation;
	}
	/**
	 * Sets the flag for a successful default recall.
	 */
	protected void setDefaultSucceeded(boolean boolFile ) {
		this.defaultSucceeded = boolFile;
	}
	/**
	 * Sets the file exists flag.
	 */
	protected void setFileExists(boolean file) {
		this.fileExists = file;
	}
	/**
	 * Accessor method.
	 */
	protected void setIncludeScopeSettings(boolean includeSource) {
		this.includeScopeSettings = includeSource;
	}
	/**
	 * Accessor method.
	 */
	protected void setRecallDirectory(String setupdirectory) {
		this.recallDirectory = setupdirectory;
	}
	/**
	 * Accessor method
	 */
	protected void setRecallName(String setupname) {
		this.recallName = setupname;
	}
	/**
	 * Sets the flag for a successful recall.
	 */
	protected void setRecallSucceeds(boolean boolFile ) {
		this.recallSucceeds = boolFile;
	}
	/**
	 * Accessor method.
	 */
	protected void setRecentListFile(String filename) {
		this.rfFile = filename;
	}
	/**
	 * Maintains recently accessed files list.
	 */
	public void setRecentlyAccessedFileList(boolean flag) {
		this.recentFilesList = flag;
	}
	/**
	 * Accessor method.
	 */
	protected void setSaveDirectory(String path) {
		saveDirectory = path;
	}
	/**
	 * Accessor method.
	 */
	protected void setSaveName(String path) {
		saveName = path;
	}
	/**
	 * Sets the flag for a successful save operation.
	 */
	protected void setSaveSucceeds(boolean boolFile) {
		this.saveSucceeds = boolFile;
	}
	/**
	 * Sets the start up option flag.
	 */
	public void setStartUpOption(boolean flag) {
		startUpOption = flag;
	}
	/**
	 * Accessor method.
	 */
	protected Vector submitPropertyNames() {
		Vector v = getSubmitPropertyNames();
		v.addElement("setupDirectory");
		return v;
	}


	/**
	 * Returns the registered modules.
	 */
	protected Vector getModulesList() {
		return modulesList;
	}

}
