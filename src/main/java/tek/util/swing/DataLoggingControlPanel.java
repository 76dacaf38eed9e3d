/*
 * Lets the user point a ResultLogger at a CSV log file and switch logging on or off. The path
 * comes from the Browse file chooser or from text typed into the filename field, and chosenDir and
 * simpleFilename hold it split into directory and base name. Pressing On re-reads the text field
 * and passes both parts to the logger before its state changes. Clear Log asks the logger to
 * reset, and setResultLogger swaps loggers, turning the old one off and enabling or disabling
 * every child. Children are created lazily by their getters and placed with fixed bounds in a null
 * layout; only the no-argument constructor builds them.
 */
package tek.util.swing;

import java.awt.Component;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JPanel;

import tek.swing.support.ExampleFileFilter;
import tek.util.ResultLogger;

public class DataLoggingControlPanel extends JPanel {
	private javax.swing.JTextField ivjLogFilenameTextField = null;
	private StatePanel ivjStatePanel = null;
	private javax.swing.JButton ivjBrowsePushButton = null;
	private javax.swing.JButton ivjClearLogPushButton = null;
	/**
	 * Handles only Browse button events; the Clear Log and state listeners are attached separately
	 * in initialize.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private javax.swing.JPanel ivjFileChooserContentPane = null;
	private javax.swing.JFrame ivjFileChooserFrame = null;
	private javax.swing.JFileChooser ivjLogFileChooser = null;
	private javax.swing.JLabel ivjLogFilenameLabel = null;
	/**
	 * Appended to the parent directory in getFileFromTextField so that chosenDir followed by
	 * simpleFilename forms a path.
	 */
	final String fileSeparator = System.getProperty("file.separator");
	/**
	 * A logger exists from construction; setResultLogger may replace it with null, which every use
	 * here checks for.
	 */
	private ResultLogger fieldResultLogger = new ResultLogger();
	/**
	 * Example: the typed text /data/run.csv gives chosenDir "/data/" and simpleFilename "run",
	 * while a chooser selection of the same file gives "/data" with no trailing separator.
	 */
	private String chosenDir;
	private String simpleFilename;
class IvjEventHandler implements java.awt.event.ActionListener 
{
	public void actionPerformed(java.awt.event.ActionEvent e) 
	{
		if (e.getSource() == DataLoggingControlPanel.this.getBrowsePushButton()) 
			connEtoM1(e);
	};
};
class StateButtonProcessor implements ActionListener 
{
	public void actionPerformed(ActionEvent e)
	{
		try
		{
			// Re-reading the text field lets a typed path win over an earlier Browse selection,
			// and the directory and name reach the logger before setState is called.
			if (e.getActionCommand().equalsIgnoreCase("On"))
			{
				// Called to make sure the Filename Text String is up-to-date
				getFileFromTextField();  
				
				if (getResultLogger() != null)
				{
					getResultLogger().setDirectory(getChosenDir());
					getResultLogger().setDestinationName(getSimpleFilename());
				}
				
			}
			
			// Any command, not only "On" and "Off", is passed straight to setState. Exceptions
			// thrown here are reported to the user.
			if (getResultLogger() != null)
				getResultLogger().setState(e.getActionCommand());  
		}
		catch(Exception err)
		{
			// The panel shows Off unless the logger itself went on before the failure.
			if (e.getActionCommand().equalsIgnoreCase("On") && (getResultLogger() == null || !getResultLogger().isActive()))
				getStatePanel().getOffButton().setSelected(true);
			javax.swing.JOptionPane.showMessageDialog(DataLoggingControlPanel.this,
				"Logging state could not be changed: " + err.getMessage(),
				"Data Logging", javax.swing.JOptionPane.ERROR_MESSAGE);
		}

	}
}

public DataLoggingControlPanel() {
	super();
	initialize();
}
public DataLoggingControlPanel(LayoutManager layout) {
	// This constructor and the next two skip initialize, so the panel has no children and no
	// listeners.
	super(layout);
}
public DataLoggingControlPanel(LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}
public DataLoggingControlPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}
/**
 * Returns the chooser's result code. On approval the selected file's parent goes to chosenDir, its
 * name with .csv stripped goes to simpleFilename, and its absolute path goes to the text field; a
 * cancel leaves all three unchanged.
 */
private int connEtoM1(java.awt.event.ActionEvent arg1) {
	int result = 0;

	try {
				
	// The dialog's parent is the hidden chooser frame, created on first use, not this panel.
	result = getLogFileChooser().showOpenDialog(getFileChooserFrame());
	  
	   if (result==JFileChooser.APPROVE_OPTION)
	   {

			setChosenDir(getLogFileChooser().getSelectedFile().getParent());
	 
			setSimpleFilename(getLogFileChooser().getSelectedFile().getName());
	 		
			getLogFilenameTextField().setText(getLogFileChooser().getSelectedFile().getAbsolutePath());
	    }
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	
	return result;
}
private javax.swing.JButton getBrowsePushButton() {
	if (ivjBrowsePushButton == null) {
		try {
			ivjBrowsePushButton = new javax.swing.JButton();
			ivjBrowsePushButton.setName("BrowsePushButton");
			ivjBrowsePushButton.setText("Browse...");
			ivjBrowsePushButton.setBounds(289, 65, 87, 21);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBrowsePushButton;
}

/**
 * Returns the directory chosen by the file chooser.
 */
public String getChosenDir()
{
        return chosenDir;
}

private javax.swing.JButton getClearLogPushButton() {
	if (ivjClearLogPushButton == null) {
		try {
			ivjClearLogPushButton = new javax.swing.JButton();
			ivjClearLogPushButton.setName("ClearLogPushButton");
			ivjClearLogPushButton.setText("Clear Log");
			ivjClearLogPushButton.setBounds(191, 106, 113, 21);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjClearLogPushButton;
}
private javax.swing.JPanel getFileChooserContentPane() {
	if (ivjFileChooserContentPane == null) {
		try {
			ivjFileChooserContentPane = new javax.swing.JPanel();
			ivjFileChooserContentPane.setName("FileChooserContentPane");
			ivjFileChooserContentPane.setLayout(null);
			// getFileChooserContentPane calls itself here, but the field is already set, so the
			// call just returns it.
			getFileChooserContentPane().add(getLogFileChooser(), getLogFileChooser().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFileChooserContentPane;
}
/**
 * Return the FileChooserFrame property value.
 * @return javax.swing.JFrame
 */
private javax.swing.JFrame getFileChooserFrame() {
	if (ivjFileChooserFrame == null) {
		try {
			ivjFileChooserFrame = new javax.swing.JFrame();
			ivjFileChooserFrame.setName("FileChooserFrame");
			ivjFileChooserFrame.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
			ivjFileChooserFrame.setTitle("Select Log Filename");
			ivjFileChooserFrame.setBounds(485, 120, 518, 220);
			ivjFileChooserFrame.setResizable(false);
			// Same self-call as in getFileChooserContentPane; the field is already set, so it
			// returns at once.
			getFileChooserFrame().setContentPane(getFileChooserContentPane());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFileChooserFrame;
}

private void getFileFromTextField()
{
	// Empty text gives a File with no parent, so chosenDir becomes "" and simpleFilename becomes
	// "".
	File chosenFile = new File(getLogFilenameTextField().getText());
  
	//Split the text into directory and filename parts
	setChosenDir(null == chosenFile.getParent() ? "" : new StringBuffer().append(chosenFile.getParent()).append(fileSeparator).toString());
	setSimpleFilename(chosenFile.getName());
	
}

private javax.swing.JFileChooser getLogFileChooser() {
	
	if (ivjLogFileChooser == null) 
	{
		try 
		{
			ivjLogFileChooser = new javax.swing.JFileChooser();
			ivjLogFileChooser.setName("LogFileChooser");
			ivjLogFileChooser.setBounds(7, 8, 500, 200);
			// Opens in the working directory and lists csv files through the filter.
			ivjLogFileChooser.setCurrentDirectory(new File(System.getProperty("user.dir")));
			ivjLogFileChooser.setFileFilter(new ExampleFileFilter("csv"));
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjLogFileChooser;
}
private javax.swing.JLabel getLogFilenameLabel() {
	if (ivjLogFilenameLabel == null) {
		try {
			ivjLogFilenameLabel = new javax.swing.JLabel();
			ivjLogFilenameLabel.setName("LogFilenameLabel");
			ivjLogFilenameLabel.setText("Log Filename:");
			ivjLogFilenameLabel.setBounds(140, 43, 100, 17);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLogFilenameLabel;
}
private javax.swing.JTextField getLogFilenameTextField() {
	if (ivjLogFilenameTextField == null) {
		try {
			ivjLogFilenameTextField = new javax.swing.JTextField();
			ivjLogFilenameTextField.setName("LogFilenameTextField");
			ivjLogFilenameTextField.setBounds(140, 65, 142, 21);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLogFilenameTextField;
}

public ResultLogger getResultLogger()
{
	return fieldResultLogger;
}

public String getSimpleFilename()
{
	return simpleFilename;
}

private StatePanel getStatePanel() {
	if (ivjStatePanel == null) {
		try {
			ivjStatePanel = new StatePanel();
			ivjStatePanel.setName("StatePanel");
			ivjStatePanel.setBounds(17, 31, 97, 115);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjStatePanel;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Initializes connections
 */
private void initConnections() throws java.lang.Exception {
	getBrowsePushButton().addActionListener(ivjEventHandler);
}
/**
 * Initializes the class.
 */
private void initialize() {
	try {
		setName("DataLoggingControlPanel");
		setLayout(null);
		setSize(389, 179);
		add(getStatePanel(), getStatePanel().getName());
		add(getBrowsePushButton(), getBrowsePushButton().getName());
		add(getClearLogPushButton(), getClearLogPushButton().getName());
		add(getLogFilenameTextField(), getLogFilenameTextField().getName());
		add(getLogFilenameLabel(), getLogFilenameLabel().getName());
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	
	// These listeners are added outside the try, so an exception here leaves the constructor. The
	// On and Off buttons share one processor, which tells them apart by action command.
	ClearLogButtonListener clearButton = new ClearLogButtonListener();
	getClearLogPushButton().addActionListener(clearButton);
	
	StateButtonProcessor stateButtonProc = new StateButtonProcessor();
	getStatePanel().getOnButton().addActionListener(stateButtonProc);
	getStatePanel().getOffButton().addActionListener(stateButtonProc);
	
}
/**
 * Starts the application.
 * @param args An array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		DataLoggingControlPanel aDataLoggingControlPanel;
		aDataLoggingControlPanel = new DataLoggingControlPanel();
		frame.setContentPane(aDataLoggingControlPanel);
		// The frame sizes itself to the 389 by 179 size set in initialize plus the window insets.
		aDataLoggingControlPanel.setPreferredSize(aDataLoggingControlPanel.getSize());
		frame.pack();
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			}
		});
		frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/** Sets the chosen directory.
*
* @param chosenDir  the directory to store.
*/
public void setChosenDir(String chosenDir)
{
        this.chosenDir = chosenDir;
}
public void setEnabled(boolean enFlag)
{
	// Only direct children are enabled or disabled; components nested inside them are left to
	// those children.
	super.setEnabled(enFlag);
	Component[] allContainedComponents = getComponents();
	
	for (int i=0; i< allContainedComponents.length; i++)
	{
		allContainedComponents[i].setEnabled(enFlag);
	}
}
public void setResultLogger(ResultLogger newLogger)
{
	
	Component[] allContainedComponents = getComponents();
	
	// A null logger disables every child, so the panel cannot be operated without one.
	boolean enFlag =  (newLogger != null);

	// The outgoing logger is sent Off before it is replaced.
	if (fieldResultLogger != null)
		fieldResultLogger.setState("Off");
	
	fieldResultLogger = newLogger;
	
	if (fieldResultLogger != null)
	{
		this.setChosenDir(newLogger.getDirectory());
		// Appending .csv before setSimpleFilename strips it makes both "run" and "run.csv" end up
		// as "run"; for "run.csv" the string is "run.csv.csv", and the first .csv, at index 3, is
		// cut there.
		this.setSimpleFilename(newLogger.getDestinationName() + ".csv");
		
		// The new logger takes the On or Off state currently selected in the StatePanel.
		if (getStatePanel().getOnButton().isSelected())
			fieldResultLogger.setState("On");
		else
			fieldResultLogger.setState("Off");
	}
	else
	{
		this.setChosenDir("");
		this.setSimpleFilename("");
		getStatePanel().getOffButton().setSelected(true);
	}
	
	
	for (int i=0; i< allContainedComponents.length; i++)
	{
		allContainedComponents[i].setEnabled(enFlag);
	}
	
	//Make file name text box consistent with value in fields
	getLogFilenameTextField().setText(getChosenDir() + getSimpleFilename());
}

/** 
* Stores the filename with any ".csv" extension and what follows it removed.
*
* @param newSimpleFilename  the filename to store.
*/
public void setSimpleFilename(String newSimpleFilename)
{
	// Cuts at the first ".csv" and is case-sensitive. A match at index 0 is kept whole, so ".csv"
	// stays ".csv", and "run.csv.bak" becomes "run". A null argument throws NullPointerException.
	int location = newSimpleFilename.indexOf(".csv");
		
	if (location > 0)
		this.simpleFilename = newSimpleFilename.substring(0,location);
	else
		this.simpleFilename = newSimpleFilename;
}
	public class ClearLogButtonListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// Does nothing when no logger is set.
			if (getResultLogger() != null)
				getResultLogger().resetLogging();
		}
	}

}
