package tek.tds.util;

import java.beans.PropertyChangeEvent;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.util.Enumeration;
import java.util.Vector;

import tek.apps.dso.proxies.FileSystemInterface;
import tek.apps.dso.proxies.SaveRecallSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.ScopeSystemInterface;
import tek.util.SaveRecallDispatcher1;

/**
 * Class to provide interface between application and the Save/Recall System.
 * Optionally saves and recalls the scope settings together with the
 * application state.
 */
public abstract class EnhancedSaveRecallDispatcher extends SaveRecallDispatcher1 {
	/**
	 * Holds the bare save name, without extension; saveState appends ".ini" for the application
	 * state and ".set" for the scope setup.
	 */
	protected String fieldSaveName;
	/**
	 * Holds "Default" or a lowercase name ending in ".ini", as built by propertyChange; the ".ini"
	 * form is what recallState and getReader use.
	 */
	protected String fieldRecallName;
	/**
	 * Stays null until setDirectory is called or, on PC-based systems only, until getDirectory
	 * fills it in.
	 */
	private String directory;
	private String fileName;
	private boolean includeScopeSettings;
	
	
	public EnhancedSaveRecallDispatcher() {
		
		super();
		// Runs after the superclass constructor, so the initial name changes are fired through the
		// superclass property change mechanism.
		initialize();
	}


	/**
	 * The list always starts with "Default". Directory entries are lowercased and kept if ".ini"
	 * appears anywhere in the name, so propertyChange can match its lowercased "name.ini" against
	 * it.
	 */
	public Vector availableRecallNames() {
		
		Vector availableFiles 	      = new Vector();

		FileSystemInterface aFileSystem =
			ScopeProxyRegistry.getRegistry().getFileSystemProxy();
        // This changes the scope file system's current directory as a side effect, and that change
        // is not undone.
        aFileSystem.setCwd(getDirectory());
        Enumeration directoryElements = aFileSystem.getDir().elements();
        
        availableFiles.addElement("Default");
        
        while (directoryElements.hasMoreElements()) {
            
        	String anElement = ((String) directoryElements.nextElement()).toLowerCase();
			if (-1 != anElement.indexOf(".ini"))
				availableFiles.addElement(anElement);
        }
        
        return availableFiles;
	}


	/**
     *  Override SaveRecallDispatcher defaults by overriding in this subclass
     */
     protected String defaultSettingString() {
     	
    	 //
    	 //  Overrides the superclass default save/recall names
	     //
	     setRecallName("Default");
	     // Both names are reset, firing property changes, before the superclass default string is
	     // returned.
	     setSaveName("setup1");
	     
	     return super.defaultSettingString();
	   }
	 
  
	/**
     *  Returns the current directory where save/recall files are retrieved
     *  from, on PC based systems by default this is the current user.dir
     *
     *  @return a String with the directory of the location of the files
     */
     public String getDirectory() {
     	
     	 // Filled in once, then cached, so later changes to user.dir are not seen. On other
     	 // systems null is returned until setDirectory is called.
     	 if (null == directory)
     	     if (isPcBased()) {
     	     	 directory = System.getProperty("user.dir");
     	     }
		 
		 return directory;
	}
	 
	 
	/**
      * Returns the current setup file name
      * 
      * @return a String with the name of the setup file to open
      */
     protected String getFileName() {
	     return fileName;
     }
     
     
	 /**
	  * Returns whether or not the scope settings will be included in the save and recall.
	  * Example XXX.ini will indicate State file XXX.set.
	  * 
	  * @return Boolean value indicating whether scope settings will be included.
	  */
	 public boolean getIncludeScopeSettings() {
	     return includeScopeSettings;
	 }
	 
	 /**
	  * Returns a {@link java.io.Reader Reader} to recall the current setup file.
	  * The file name is set to the current recall name first.
	  * 
	  * @exception java.io.IOException - Any IO error
	  * @return a {@link java.io.Reader Reader} to recall the current setup file
	  */
	 public Reader getReader() throws IOException {
		 
	     // The recall name already carries ".ini", except for "Default", so it is used as the file
	     // name unchanged.
	     setFileName(getRecallName());
	     return super.getReader();
	 }
	 
	 /**
	  *  Returns the current recall name.
	  *
	  *  @return a String with the name of the recall file
	  */
	 public String getRecallName() {
	
		return fieldRecallName;
	 }
	 
	 
	 /**
	 *  Returns the current save name.
	 *
	 *  @return a String with the name of the save file
	 */
	public String getSaveName() {
	
		return fieldSaveName;
	}
	
	//
	//  Returns an instance of SaveRecall System
	//
	protected SaveRecallSystemInterface getSaveRecallProxy() {
		 	 
		 return ScopeProxyRegistry.getRegistry().getSaveRecallSystemProxy();
	 }
	 
	 
	/**
	 * Set the default state of this Enhanced Save Recall Dispatcher.  It
	 * starts with a save name of setup1, a recall name of Default, and
	 * save/recall of scope state turned off.
	 */
	protected void initialize() {
		
		setIncludeScopeSettings(false);
		setRecallName("Default");
		setSaveName("setup1");
	}
	 
	 
	/** 
     *  Checks a file name to determine if it is valid.
     *
     *  @param fileName a String with the name of the file to check
     *  @return boolean value indicating validity
     */
     protected boolean isValidFileName(String fileName) {
	 	 
	     // Valid means 1 to 8 characters, each a letter or digit, for example "setup1". "my_set",
	     // "a.ini" and a 9-character name are rejected, so no extension can be given. A null name
	     // throws.
	     boolean valid   = true;
		 int     len     = fileName.length();
 	  	 	   
	     if (0 >= len || len > 8) {
	     	valid = false;
		 } else {
		  	 char[] seg = fileName.toCharArray();
			 for (int i=0; i<len; i++)
			     if (false == Character.isLetterOrDigit(seg[i]))
			 		 return false;
	      }
	      
	      return valid;
	 }

 
 	/**
 	 *  Invoked when a bound property is changed.
 	 *  The registrar of a PropertyChangeListener will receive the
 	 *  notification via this method.
 	 *
 	 *  @param evt PropertyChangeEvent
 	 */
 	public void propertyChange(PropertyChangeEvent evt) {
                    
     	String propertyName = evt.getPropertyName();
     	String proposedValue = (String)evt.getNewValue();
     	ScopeSystemInterface aScope =
 			ScopeProxyRegistry.getRegistry().getScopeSystemProxy();
 		
     	if (propertyName.equals("saveName")) {
             // The property being changed is Save State file name.
             // Check if the proposed file name is valid
             
             if (true == isValidFileName(proposedValue)) {
                 setSaveName(proposedValue);
             } else {
             	
                 // Re-announces the unchanged name so a listener still showing the rejected text
                 // reverts to it.
                 firePropertyChange("saveName", null, getSaveName());
                 aScope.setBell();
             }
             
         } else if (propertyName.equals("recallName")) {
         	
             // Any name other than "Default" is turned into its file form. For example, "Setup1"
             // becomes "setup1.ini".
             if (false == proposedValue.equals("Default"))
         	     proposedValue = (proposedValue + ".ini").toLowerCase();

			 // On PC-based systems any name is accepted without checking the directory. Elsewhere
			 // it must be in the listing, which also moves the scope's current directory.
			 if (!availableRecallNames().contains(proposedValue) &&
			     !isPcBased()) {

             	 firePropertyChange("recallName", null, getRecallName());
                 aScope.setBell();
             } else {
             	
                 // setRecallName stores the ".ini" form but fires the name without it.
                 setRecallName(proposedValue);
             }
         } else {
         	
             super.propertyChange(evt);
         }
     
 	}
	
	 
	/**
     *  Recalls the state of the application from a configuration file.
     *  The configuration state values are the values that come from a
     *  pull down menu or other such user interface component.
     *
     *  @return boolean indicates whether the state was recalled successfully
     */
     public boolean recallState() {
     	
         boolean stateRecalled = false;
			
		 //
	     //  First restore the application state.
	     //
		 if (getRecallName().equals("Default")) {
			 // "Default" is never read from a file.
			 stateRecalled = recallDefaultState();
	     } else {
	     	 // Any other recall name goes through the superclass recall.
	     	 stateRecalled = super.recallState();
	     }
	     
	     // The scope setup is recalled only after the application state was restored.
	     if (stateRecalled) {
	     	if (getIncludeScopeSettings()) {
	         
		     	// Takes the prefix up to the first '.', for example "setup1.ini" gives
		     	// "setup1.set". "Default" has no '.', so it never recalls a scope setup.
		     	int extensionOffset = getRecallName().indexOf(".");
		     	if (-1 != extensionOffset) {
		     		
		     		String filePrefix = getRecallName().substring(0, extensionOffset);
					try {
	                    if (isPcBased()) {
							// Adds a separator only when the directory lacks a trailing one. A
							// null or empty directory throws here and ends in the catch below.
							StringBuffer aBuffer = new StringBuffer(getDirectory());
							if (!aBuffer.toString().
									substring(aBuffer.length()-1).
									equals(File.separator))
								aBuffer.append(System.getProperty("file.separator"));
							SaveRecallSystemInterface aSaveRecallSystem = 
								getSaveRecallProxy();
							aSaveRecallSystem.recallSetup(aBuffer.toString() + 
									filePrefix + ".set");
	                    } else{
	                    	
	                    	// Off PC the setup is named relative to the scope's current directory,
	                    	// so that directory is set first.
	                    	ScopeProxyRegistry.getRegistry().getFileSystemProxy().setCwd(getDirectory());
	                    	getSaveRecallProxy().
	                    	    recallSetup(filePrefix + ".set");

	                    }  
					} catch (Exception e) {
						// scope setup file could not be recalled
						System.err.println("TDS setup file: " +
								filePrefix + " not found");
						
						// A missing scope setup makes the whole recall report failure, even though
						// the application state was already restored.
						stateRecalled = false;
					}				
		    	}
	         }
	     }
		
		return stateRecalled;
	}			
		  	
		
	/**
     * Saves the current state of the configuration.
     * The results are in the property manager of the abstract application.
     */
     public void saveState() {
     	
         // Must be set before the superclass save. For example, "setup1" is saved as "setup1.ini"
         // and its scope setup as "setup1.set".
         setFileName(getSaveName() + ".ini");
		 super.saveState();
		 
		 if (getIncludeScopeSettings()) {
			 
	         try {
                 if (isPcBased()) {
					 // Same trailing-separator handling as recallState; a null or empty directory
					 // throws and is caught below.
					 StringBuffer aBuffer =  new StringBuffer(getDirectory());
					 
					 if (!aBuffer.toString().
						 substring(aBuffer.length()-1).
						 equals(File.separator))
						 aBuffer.append(File.separator);
					 
					 SaveRecallSystemInterface aSaveRecallSystem =
					     getSaveRecallProxy();
					 aSaveRecallSystem.saveSetup(aBuffer.toString() +
					     getSaveName() + ".set");
                 } else{
                 	ScopeProxyRegistry.getRegistry().getFileSystemProxy().setCwd(getDirectory());
                 	
                 	getSaveRecallProxy().
                 	    saveSetup(getSaveName()+ ".set");
                 }
              } catch (Exception e) {
				// A failed scope save is only logged. The ".ini" file written above stays, and the
				// caller is not told.
				System.err.println("failed to save TDS setup file: " +
				    getSaveName());
			  } 
              
		 }
	 }


	/* helper method section - used by methods above */
	
   
	/**
     *  Sets the directory where save/recall files are retrieved from.
     *
     *  @param directory a String with the directory of the location of the files
     */
     public void setDirectory(String directory) {
     	
         // Not checked here; the value is used as is by later listing, save and recall calls.
         this.directory = directory;
	}


    /**
     * Sets the file name
     *
     * @param aName a String with the name to set the file name to
     */
     protected void setFileName(String aName) {
     	
         this.fileName = aName;
     }
     
 
	/**
     *  Sets whether or not the scope settings should be stored in
     *  order to be able to restore them at recall time.
     *
     *  @param value boolean
     */
     public void setIncludeScopeSettings(boolean value) {
     	
    	 includeScopeSettings = value;
     }
    
    
	//  helper method section - used by properties
	
    
    /**
     * Sets the new recall file name.
	 * Does not do filtering.
     *
     * @param proposedValue a String with the name to set the file name to
     */
     public void setRecallName(String proposedValue) {
     	
     	String oldValue = fieldRecallName;
    	fieldRecallName = proposedValue;
		
		//
		//  If Default then don't cut off the name
		//
		String cutNameOff = proposedValue;
		// Any name other than "Default" must contain ".ini", or substring(0, -1) throws. For
		// example, "setup1.ini" is stored but "setup1" is fired.
		if (!proposedValue.equals("Default"))
			cutNameOff = proposedValue.substring(0, proposedValue.indexOf(".ini"));
		firePropertyChange("recallName", oldValue, cutNameOff);
	}
    
    
	/**
	 * Sets a new save file name.
	 * Does not do filtering - see comment for setRecallName().
	 * 
	 * @param proposedValue a String with the name to set the file name to
	 */
	public void setSaveName(String proposedValue) {
		
		String oldValue = fieldSaveName;
		fieldSaveName = proposedValue;
		
		// Unlike setRecallName, the stored value and the fired value are the same.
		firePropertyChange("saveName", oldValue, proposedValue);
	}
     
 
 	/**
     *  Returns a vector with the names of the properties to
     *  submit for saving. The getter and setter method names
     *  are based on the capitalization of the property names
     *  with the prefix "set" and "get" and will therefore
     *  not be built into this list - and must be handled
     *  directly in the saveState and recallState methods.
     *
     *  @return Vector of all the property names that are
     *  to be saved / recalled
     */
     public Vector submitPropertyNames() {
     	
     	Vector propertyNames = super.submitPropertyNames();
    	
		//
		//  This must be hardcoded here since we don't want 
		//  the superclass to have these property names.
		//
    	propertyNames.addElement("saveName");
    	// Appended after the superclass names, so these two are saved and recalled along with
    	// them.
    	propertyNames.addElement("recallName");
    	
    	return propertyNames;
    }
}
