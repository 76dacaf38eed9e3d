package tek.util;

import java.io.File;

import javax.swing.JFileChooser;

/**
 *  The FileChooser class wraps access to the JFileChooser object
 *  contained in javax.swing class.
 *  <P>
 *  Maintains a direct reference to the instance of the JFileChooser
 *  object so that a change in the filter details can be forced
 *  between invocation of the filter.
 *  <P>
 *  Ensures that a new instance of a TekFileFilter object is created
 *  whenever the filter details are set, and that this filter is used
 *  by the JFileChooser object when either the open or save dialog
 *  box is shown.
 */
public class FileChooser {

	/**
	 * One JFileChooser serves both dialogs, so its current directory carries over between open and
	 * save.
	 */
	public JFileChooser fileChooser = new JFileChooser();
    private static FileChooser aFileChooser = null;
    /**
     * Replaced, never changed in place, by setFilterDetails. The new filter takes effect the next
     * time a dialog is shown.
     */
    public TekFileFilter aFilter = new TekFileFilter();
    String[] filter = null;   
    String filterString = " ";
    private File selectedSaveFileName;
    private File selectedRecallFileName;
 
/**
 * Private so that getFileChooser controls the single shared instance.
 */
private FileChooser() {
        // Constructor should not be called.
        // Use getFileChooser() method to get instance of this object.
}

    /**
     * Instantiates and returns a FileChooser object.
	 *  If FileChooser object already instantiated, returns previously
	 *  instantiated object.
	 *  
	 *  @return Reference to FileChooser object.
	 */
	protected static FileChooser getFileChooser() {
		// Created on first request and shared after that.
		if (null == aFileChooser) {
			aFileChooser = new FileChooser();
		} 
		
		return aFileChooser;
	}
	
	/**
	 *  Returns the selected recall file name.
	 */
	public File getSelectedRecallFileName(){
		return selectedRecallFileName;
	}
	
	/**
	 *  Returns the selected save file name.
	 */
	public File getSelectedSaveFileName(){
		return selectedSaveFileName;
	}
	
	/**
     *  Sets the filter details of the filter used by the JFileChooser.
     *
     *  @param filterCodes   String array with filter codes to be added to the filter
     *  @param description   description for set of filter codes (not used)
     */ 
    public void setFilterDetails(String[] filterCodes, String description)
    {  
        // The array is kept as given and the description is ignored.
        filter = filterCodes;    
        aFilter = new TekFileFilter(filter);
    }


    /**
     *  Sets the filter details of the filter used by the JFileChooser.
     *
     *  @param filterCode  String with the filter code to be added to the filter
     *  @param description description for set of filter codes (not used)
     */    
    public void setFilterDetails(String filterCode, String description)    
    {
        filterString = filterCode;        
        // The description is ignored here as well.
        aFilter = new TekFileFilter(filterString);               
    }
    
    /**
     * Sets the file name when recall was done
     * 
     * @param name a File object with the name set to the the file name
     */
    private void setSelectedRecallFileName(File name) {
        
        this.selectedRecallFileName = name;        
    }
	
    /**
     * Sets the file name when save was done
     * 
     * @param name a File object with the name set to the the file name
     */
    private void setSelectedSaveFileName(File name) {
        
        this.selectedSaveFileName = name;        
    }
	
	 /**
     * Presents the file dialog box and returns boolean indicating
     * if a file name was selected.
     * Sets the current recall file name to the file name returned,
     * which can be retrieved using getSelectedRecallFileName
     *
     * @param recallFile File initially selected in the dialog.
     * @return      boolean indicates whether a valid file name was selected.
     */
    public boolean showOpenFileDialogBox(File recallFile){
     	 
     	boolean isFileNameSelected = false;
     	int ans=0;
		
     	fileChooser.setDialogTitle("Recall File");
     	fileChooser.setApproveButtonText("Open");
		fileChooser.setApproveButtonMnemonic('O');
        // Rescanning makes files created since the last dialog show up.
        fileChooser.rescanCurrentDirectory();
		// Applies whichever filter was set most recently.
		fileChooser.setFileFilter(aFilter);
         		
    	fileChooser.setSelectedFile(recallFile);
 		
		ans = fileChooser.showOpenDialog(null);
        
		// Recorded even when the user cancels, so callers must check the return value before using
		// the selected file.
		setSelectedRecallFileName(fileChooser.getSelectedFile());
	
        // Called only after the selection has been read, so the value stored above is not
        // affected.
        fileChooser.cancelSelection();
        if(ans == JFileChooser.APPROVE_OPTION) isFileNameSelected =true;
        		
		return isFileNameSelected;
		
	}
    /**
     * Presents the file dialog box and returns boolean indicating
     * if a file name was selected.
     * Sets the current save file name to the file name returned,
     * which can be retrieved using getSelectedSaveFileName
     *
     * @param saveFile File initially selected in the dialog.
     * @return      boolean indicates whether a valid file name was selected.
     */
    public boolean showSaveFileDialogBox(File saveFile){
     	
     	boolean isFileNameSelected	= false;
     	int ans=0;

	   	fileChooser.setDialogTitle("Save File");
        fileChooser.setApproveButtonText("Save");
		fileChooser.setApproveButtonMnemonic('S');
        fileChooser.rescanCurrentDirectory();
		
		// Applies whichever filter was set most recently.
		fileChooser.setFileFilter(aFilter);
         		
    	fileChooser.setSelectedFile(saveFile);
        ans = fileChooser.showSaveDialog(null);
			
		// Recorded even on cancel, as in showOpenFileDialogBox.
		setSelectedSaveFileName(fileChooser.getSelectedFile());
        // Called only after the selection has been read.
        fileChooser.cancelSelection();
		
		if(ans == JFileChooser.APPROVE_OPTION) isFileNameSelected =true;
        return isFileNameSelected;
		
	}
}
