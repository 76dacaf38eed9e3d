package tek.swing.support;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

import tek.swing.plaf.PhoenixLookAndFeel;
import tek.util.swing.DisplaySizeMapper;
import tek.util.swing.KeyboardPopup;

/**
 * A panel with a label, a path text field, a keyboard-popup button and a Browse button. It keeps
 * the chosen directory and file, and fires "textChanged" whenever the path is committed by Enter,
 * the popup or the chooser.
 */
public class TekFileChooser extends JPanel implements PropertyChangeListener 
{
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private TekPushButton ivjfileButton = null;
	private TekLabel ivjlabel = null;
	private TekTextField ivjtextField = null;

	//local variables
	private String fileChosen = null;
	/**
	 * Null when the committed text has no parent directory.
	 */
	private String dirChosen;
	protected String labelStr;
	protected String initialDirPath = "c:\\temp";
	protected int type = JFileChooser.DIRECTORIES_ONLY;
	PropertyChangeSupport pcs = new PropertyChangeSupport(this);
	private JFileChooser ivjJFileChooser = null;
	private TekPushButton ivjEditButton = null;
	private KeyboardPopup ivjKeyboardPopup1 = null;
/**
 * TekFileChooser constructor comment.
 */
public TekFileChooser() {
	// jbInit creates the components and layout before initialize attaches listeners to the
	// buttons.
	jbInit();
	initialize();
}
public void addPropertyChangeListener(PropertyChangeListener listener)
{
	pcs.addPropertyChangeListener(listener);
}
/**
 * connEtoC1:  (fileButton.action.actionPerformed(java.awt.event.ActionEvent) --> TekFileChooser.fileButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC1(java.awt.event.ActionEvent arg1) {
	// Any throwable from the browse handler goes to handleException, which prints it. A failure
	// therefore leaves whatever state was already set.
	try {
		this.fileButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM1:  (EditButton.action.actionPerformed.java.awt.event.ActionEvent --> KeyboardPopup1.show()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoM1(java.awt.event.ActionEvent arg1) {
	try {
		// The popup is seeded with the current text so that editing starts from what is shown.
		getKeyboardPopup1().setText(gettextField().getText());
		getKeyboardPopup1().show();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
protected void enterPressed(KeyEvent key)
{
	//Yank in the contents of the textField
	File f = new File(gettextField().getText().trim());
	// getParent() returns null for a bare name with no directory part, so dirChosen can become
	// null here.
	setDirChosen(f.getParent());
	setFileChosen(f.getName());
	//Fire off the property change
	pcs.firePropertyChange("textChanged", null, gettextField().getText());
}
public void fileButton_ActionPerformed(java.awt.event.ActionEvent actionEvent)
{
	File tempFile = new File(textFieldGetText());
	
	JFileChooser chooser = getJFileChooser();
	// The selection mode is applied on each browse because setType can change it between calls.
	chooser.setFileSelectionMode(type);
	
	
	//An empty text field starts the chooser at the initial directory
	if(textFieldGetText()==null || textFieldGetText().equals(""))
	{
		//Start at the default location
		String dirPath = getInitialDirPath();
		// The previously chosen file name is reused, so reopening with an empty field keeps the
		// last file under the initial directory.
		String fName = getFileChosen();
		if(fName == null)
			fName = "";
		chooser.setCurrentDirectory(new java.io.File(dirPath));
		//set a full pathname
		if(!(dirPath.substring(dirPath.length()-1)).equals(File.separator)) //add file separator if needed
		{
			chooser.setSelectedFile(fName.equals("") ? null : new java.io.File(dirPath + File.separator + fName));
			gettextField().setText(dirPath+File.separator+fName);
		}
		else //don't add separator
		{
			chooser.setSelectedFile(fName.equals("") ? null : new java.io.File(dirPath + fName));
			gettextField().setText(dirPath+fName);
		}
	}
	else //show a pre-existing path
	{
		if(tempFile.isDirectory()) //fine as is
		{
			chooser.setCurrentDirectory(tempFile);
			chooser.setSelectedFile(null);
		}
		else //Could be a few other things
		{
			//Need to examine parent directory if one exists
			if(null == tempFile.getParentFile())
			{
				chooser.setSelectedFile(tempFile);
			}
			else if(!tempFile.getParentFile().exists() || // Parent Directory does not exist
					tempFile.exists())  // or the file exists
			{
				chooser.setSelectedFile(tempFile);
			}
			else 
			{
				chooser.setCurrentDirectory(tempFile.getParentFile());
				chooser.setSelectedFile(null);
			}
		}
	}
	

	
	// The same chooser instance is reused on every browse, so the listing is refreshed before it
	// is shown.
	chooser.rescanCurrentDirectory();

	// Blocks until the dialog closes; nothing is updated unless the user approves.
	int returnVal = chooser.showOpenDialog(this);

	if (returnVal == JFileChooser.APPROVE_OPTION)
	{
		//get filename and path and expose them

		// A selected top level directory has no parent, so its path
		// becomes the chosen directory and no file is chosen.
		if(chooser.getSelectedFile().isDirectory() &&
		   null ==chooser.getSelectedFile().getParentFile())
		{
			// An empty string rather than null keeps the concatenation below from appending the
			// text "null".
			setFileChosen("");
			setDirChosen(chooser.getSelectedFile().getPath());
		}
		else
		{
			setFileChosen(chooser.getSelectedFile().getName());
			// The directory is taken from the selected file's parent, not from the chooser's
			// current directory.
			setDirChosen(chooser.getSelectedFile().getParent());
		}

		gettextField().setForeground(new Color(150, 250, 170));			
		
		StringBuffer concatHelpBuf = new StringBuffer(getDirChosen());

		// getDirChosen() must be non-empty here. A trailing separator is added only when missing,
		// so "c:\temp" and "a.txt" give "c:\temp\a.txt".
		if(!(concatHelpBuf.substring(concatHelpBuf.length()-1)).equals(File.separator))
		{
			concatHelpBuf.append(File.separator);
		}

		gettextField().setText(concatHelpBuf.toString() +  getFileChosen());
		pcs.firePropertyChange("textChanged", null, gettextField().getText());
	}
}
public String getDirChosen()
{
	return dirChosen;
}
/**
 * Return the EditButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getEditButton() {
	if (ivjEditButton == null) {
		try {
			ivjEditButton = new tek.swing.support.TekPushButton();
			ivjEditButton.setName("EditButton");
			ivjEditButton.setToolTipText("Keyboard Popup");
			ivjEditButton.setText("");
			ivjEditButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
			ivjEditButton.setIcon(new ImageIcon(getClass().getResource("/keyboard.gif")));
			ivjEditButton.setPreferredSize(new java.awt.Dimension(22, 14));
			ivjEditButton.setContentAreaFilled(false);
			ivjEditButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
			ivjEditButton.setMinimumSize(new java.awt.Dimension(22, 14));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEditButton;
}
/**
 * Return the fileButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getfileButton() {
	if (ivjfileButton == null) {
		try {
			ivjfileButton = new tek.swing.support.TekPushButton();
			ivjfileButton.setName("fileButton");
			ivjfileButton.setText("Browse");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjfileButton;
}
public String getFileChosen()
{
	return fileChosen;
}
public String getInitialDirPath()
{
	return initialDirPath;
}
/**
 * Return the JFileChooser property value.
 * @return javax.swing.JFileChooser
 */
public javax.swing.JFileChooser getJFileChooser() {
	if (ivjJFileChooser == null) {
		try {
			ivjJFileChooser = new javax.swing.JFileChooser();
			ivjJFileChooser.setName("JFileChooser");
			ivjJFileChooser.setBounds(200, 191, 500, 300);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJFileChooser;
}
/**
 * Return the KeyboardPopup1 property value.
 * @return tek.util.swing.KeyboardPopup
 */
private KeyboardPopup getKeyboardPopup1() {
	if (ivjKeyboardPopup1 == null) {
		try {
			ivjKeyboardPopup1 = new tek.util.swing.KeyboardPopup();
			ivjKeyboardPopup1.setName("KeyboardPopup1");
			ivjKeyboardPopup1.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
			// The popup reports the edited text back through propertyChange as "keyboardValue".
			ivjKeyboardPopup1.addPropertyChangeListener(this);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjKeyboardPopup1;
}
/**
 * Return the label property value.
 * @return tek.swing.support.TekLabel
 */
private TekLabel getlabel() {
	if (ivjlabel == null) {
		try {
			ivjlabel = new tek.swing.support.TekLabel();
			ivjlabel.setName("label");
			ivjlabel.setText("Label");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjlabel;
}
public String getLabelStr()
{
	return getlabel().getText();
}
/**
 * Return the textField property value.
 * @return tek.swing.support.TekTextField
 */
private TekTextField gettextField() {
	if (ivjtextField == null) {
		try {
			ivjtextField = new tek.swing.support.TekTextField();
			ivjtextField.setName("textField");
			ivjtextField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			ivjtextField.addKeyListener(new MyListener());
			ivjtextField.setText(initialDirPath);
			ivjtextField.setPreferredSize(new java.awt.Dimension(202, 21));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjtextField;
}
public int getType()
{
	return type;
}
/**
 * Exceptions raised while building or driving the component are printed to standard error.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
	System.err.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.err);
}
/**
 * Initializes connections
 * @exception java.lang.Exception The exception description.
 */
private void initConnections() throws java.lang.Exception {
	getfileButton().addActionListener(ivjEventHandler);
	getEditButton().addActionListener(ivjEventHandler);
}
/**
 * Builds the layout of the label, text field and buttons.
 */
private void jbInit() {
	try {
		setName("TekFileChooser");
		setLayout(new GridBagLayout());
		setSize(new Dimension(280, 48));

		GridBagConstraints constraintstextField = new GridBagConstraints();
		constraintstextField.gridx = 1; constraintstextField.gridy = 1;
		constraintstextField.fill = GridBagConstraints.HORIZONTAL;
		constraintstextField.anchor = GridBagConstraints.WEST;
		constraintstextField.weightx = 1.0;
		constraintstextField.ipadx = 162;
		constraintstextField.ipady = 3;
		constraintstextField.insets = new Insets(2, 2, 5, 0);
		add(gettextField(), new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 5, 0), 3, 3));

		GridBagConstraints constraintslabel = new GridBagConstraints();
		constraintslabel.gridx = 0; constraintslabel.gridy = 0;
		constraintslabel.gridwidth = 2;
		constraintslabel.insets = new Insets(3, 4, 1, 0);
		add(getlabel(), constraintslabel);

		GridBagConstraints constraintsfileButton = new GridBagConstraints();
		constraintsfileButton.gridx = 2; constraintsfileButton.gridy = 1;
		constraintsfileButton.ipadx = 31;
		constraintsfileButton.ipady = -7;
		constraintsfileButton.insets = new Insets(3, 1, 4, 2);
		add(getfileButton(), constraintsfileButton);

		GridBagConstraints constraintsEditButton = new GridBagConstraints();
		constraintsEditButton.gridx = 0; constraintsEditButton.gridy = 1;
		constraintsEditButton.anchor = GridBagConstraints.EAST;
		constraintsEditButton.weightx = 1.0;
		constraintsEditButton.weighty = 1.0;
		constraintsEditButton.insets = new Insets(4, 4, 4, 0);
		add(getEditButton(), new GridBagConstraints(0, 1, 1, 1, 0.0, 1.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(4, 4, 4, 0), 0, 0));

		// On an XVGA display, sizes are remapped only after every component has been added.
		if (ScopeInfo.getScopeInfo().isXVGADisplay())
		{
			mapToXGA();
		}
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		initConnections();
		gettextField().setText(initialDirPath);
	} catch (java.lang.Exception e) {
		e.printStackTrace();
	}
}
public boolean isEditable()
{
	return gettextField().isEditable();
}
public boolean isEnabled()
{
	return super.isEnabled();
}
/**
 * main entrypoint - starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	try {
		UIManager.getLookAndFeel();
		UIManager.setLookAndFeel(new PhoenixLookAndFeel());
		JFrame frame = new JFrame();
		frame.setContentPane(new TekFileChooser());
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.pack();
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of java.lang.Object");
		exception.printStackTrace(System.out);
	}
}
/**
 * Method to handle events for the PropertyChange interface.
 * @param evt java.beans.PropertyChangeEvent
 */
//Used as a way to get info from the KeyboardPopup.
public void propertyChange(java.beans.PropertyChangeEvent evt)
{
	evt.getPropertyName();
	
	// Only "keyboardValue" events update the field; all other properties from the popup are
	// ignored.
	if(evt.getPropertyName().equals("keyboardValue"))
	{
		gettextField().setText((String)evt.getNewValue());
		//Yank in the contents of the textField
		File f = new File(gettextField().getText().trim());
		setDirChosen(f.getParent());
		setFileChosen(f.getName());
		//Fire off the property change
		pcs.firePropertyChange("textChanged",
								null, gettextField().getText());
	}
}
public void removePropertyChangeListener(PropertyChangeListener listener)
{
	pcs.removePropertyChangeListener(listener);
}
protected void setDirChosen(String dirStr)
{
	dirChosen = dirStr;
}
public void setEditable(boolean t)
{
	gettextField().setEditable(t);
}
/**
 * Children are switched first, then the panel. Editability always follows the enabled state.
 */
public void setEnabled(boolean t)
{
	Component [] kids = getComponents();
	for(int i = 0; i < kids.length; i++)
	kids[i].setEnabled(t);
	
	super.setEnabled(t);
	setEditable(t);
}
public void setFileChosen(String fileStr)
{
	fileChosen = fileStr;
}
public void setInitialDirPath(String initialPath)
{
	initialDirPath = initialPath;
}
public void setLabelStr(String str)
{
	labelStr = str;
	getlabel().setText(labelStr);
}
public void setType(int fileChooserType)
//Type is a JFileChooser file selection mode,
//JFileChooser.DIRECTORIES_ONLY by default
{
	type = fileChooserType;
}
public String textFieldGetText()
{
	return gettextField().getText();
}
public void textFieldSetText(String str)
{
	gettextField().setText(str);
	gettextField().validate();
	gettextField().repaint();
}
/**
 * The text field name follows the panel name. jbInit's setName("TekFileChooser") makes it
 * "TekFileChooserTextField", replacing "textField".
 */
public void setName(String name)
{
	super.setName(name);
	gettextField().setName(name + "TextField");
}
private void mapToXGA()
{
DisplaySizeMapper map = DisplaySizeMapper.getDisplaySizeMapper();

	// These base sizes must match the ones set in jbInit and the component getters, such as
	// 280x48, 22x14 and 202x21, or the two display modes will differ.
	map.mapPanelSizeVGAToXGA(this, 280, 48);

	map.mapPanelPreferredSizeVGAToXGA(getlabel());

	map.mapPanelPreferredSizeVGAToXGA(this, 280, 48);

	map.mapPanelMinimumSizeVGAToXGA(this, 280, 48);

	map.mapPanelMaximumSizeVGAToXGA(this, 280, 48);

	map.mapPanelPreferredSizeVGAToXGA(getfileButton(), 47, 30);

	map.mapPanelMinimumSizeVGAToXGA(getfileButton(), 47, 30);

	map.mapPanelBoundsVGAToXGA(getJFileChooser(), 200, 191, 500, 300);

	map.mapPanelPreferredSizeVGAToXGA(getEditButton(), 22, 14);

	map.mapPanelMinimumSizeVGAToXGA(getEditButton(), 22, 14);

	map.mapPanelPreferredSizeVGAToXGA(gettextField(), 202, 21);

	map.mapPanelMinimumSizeVGAToXGA(gettextField(), 202, 21);

	map.mapPanelMaximumSizeVGAToXGA(gettextField(), 202, 21);

	try
	{
		// If the larger icon cannot be loaded, the trace is printed and the icon set in
		// getEditButton stays.
		getEditButton().setIcon(new ImageIcon(getClass().getResource("/keyboard_Xga.gif")));
	}
	catch(Exception e)
	{
		e.printStackTrace();
	}
}
/**
 * A single handler serves both buttons and dispatches on the event source.
 */
class IvjEventHandler implements ActionListener { 
	public void actionPerformed(java.awt.event.ActionEvent e) {
		if (e.getSource() == TekFileChooser.this.getfileButton()) 
			connEtoC1(e);
		if (e.getSource() == TekFileChooser.this.getEditButton()) 
			connEtoM1(e);
	};
};



class MyListener implements KeyListener
{
	/** Handle the key pressed event from the text field.
	 */
	public void keyPressed(KeyEvent e) 
	{
		int keyCode = e.getKeyCode();

		//Enter key
		if(keyCode == 10)
		{
			enterPressed(e);
		}
	}

	public void keyTyped(KeyEvent e){}

	public void keyReleased(KeyEvent e) 
	{
	}
}

}
