/*
 * Builds a one-row panel with a keyboard-popup button, a path text field and a Browse button, and
 * turns a path typed or picked in it into a directory part (dirChosen) and a name part
 * (fileChosen). A path can arrive three ways: the Enter key in the field, a "keyboardValue" event
 * from the popup, or a file picked in the AWT FileDialog. Each way updates the field and both
 * parts, then fires "textChanged" to listeners held in pcs. Each child component is built on the
 * first call to its getter and cached, so every caller shares one instance. initialize places the
 * children and connects both buttons to one shared IvjEventHandler.
 */
package tek.swing.support;

import java.awt.Color;
import java.awt.FileDialog;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.UIManager;

import tek.swing.plaf.PhoenixLookAndFeel;

public class TekFileChooserNoLabelAwt extends JPanel implements java.beans.PropertyChangeListener {
	/**
	 * One handler instance serves both buttons. It is created as a field so that it already exists
	 * when initialize registers it.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private TekPushButton ivjfileButton = null;
	private TekTextField ivjtextField = null;
	private String fileChosen = null;

	private String dirChosen;
	protected String labelStr;
	/**
	 * Used as the field's first text and as the dialog's directory when the field is empty. It
	 * must be non-empty there, because fileButton_ActionPerformed reads its last character.
	 */
	protected String initialDirPath = "c:\\temp";
	// Default initialization for specifying directories only
	protected int type = javax.swing.JFileChooser.DIRECTORIES_ONLY;

	/**
	 * The overridden add and remove methods route listeners here, so they receive only the
	 * "textChanged" events this class fires. Because every fire passes null as the old value, each
	 * event is delivered even when the text is unchanged.
	 */
	PropertyChangeSupport pcs = new PropertyChangeSupport(this);

	private tek.util.swing.KeyboardPopup ivjKeyboardPopup1=null;
	private TekPushButton ivjEditButton = null;
	private FileDialog ivjFileDialog = null;

/**
 * Routes both buttons' actions; each handler passes any Throwable to handleException.
 */
class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// The check compares by identity against the cached getter result, which works only
			// because each getter returns the same button on every call.
			if (e.getSource() == TekFileChooserNoLabelAwt.this.getfileButton()) 
				connEtoC1(e);
			if (e.getSource() == getEditButton()) 
				connEtoM1(e);
		};
	};

	/**
	 * Only Enter commits the typed path. Other keys leave dirChosen and fileChosen unchanged.
	 */
	class MyListener implements KeyListener {
		public void keyPressed(KeyEvent e) {  
			if( e.getKeyCode() == KeyEvent.VK_ENTER ) {   
				enterPressed( e ); 
			} 
		}
		public void keyReleased(KeyEvent e) { ; }
		public void keyTyped(KeyEvent e) { ; }
	};

public TekFileChooserNoLabelAwt() {
	super();
	initialize();
}
/**
 * Overrides the JComponent method so that registrations go to pcs and not to the panel's own
 * bound-property support.
 */
public void addPropertyChangeListener(PropertyChangeListener listener) {
	pcs.addPropertyChangeListener(listener);
}
private void connEtoC1(java.awt.event.ActionEvent arg1) {
	try {
		this.fileButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM1(java.awt.event.ActionEvent arg1) {
	try {
		// Seeds the popup with the current text before showing it. The edited value comes back
		// later through propertyChange as "keyboardValue".
		getKeyboardPopup1().setText(gettextField().getText());
		getKeyboardPopup1().show();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
protected void enterPressed(KeyEvent e) {
	// Splits the trimmed text with File. For example, "c:\temp\a.txt" on Windows gives the parent
	// "c:\temp" and the name "a.txt". A bare "a.txt" has no parent, so dirChosen becomes null. The
	// event carries the untrimmed text.
	File f = new File(this.gettextField().getText().trim());
	setDirChosen(f.getParent());
	setFileChosen(f.getName());
	pcs.firePropertyChange("textChanged",null,gettextField().getText());
}

public void fileButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	File	xF;
	xF = new File(textFieldGetText());
	
	// The same cached dialog is pointed at a directory and file that come from the current field
	// text before it is shown.
	FileDialog ff = getFileDialog();

	if (textFieldGetText() == null || textFieldGetText().equals("") || null == xF) 
	{
		// Empty field: open in initialDirPath and prefill both dialog and field with that path
		// joined to fileChosen; with no file chosen the dialog gets no file.
		String tempDirChosen = getInitialDirPath();
		String tempFileChosen = getFileChosen();
		if (tempFileChosen == null)
			tempFileChosen = "";
		ff.setDirectory(tempDirChosen);
		
		// Avoids a doubled separator. For example, "c:\temp" with "a.txt" becomes "c:\temp\a.txt",
		// and "c:\temp\" also becomes "c:\temp\a.txt".
		if (!tempDirChosen.substring(tempDirChosen.length()-1).equals(File.separator))
		{
			ff.setFile(tempFileChosen.equals("") ? null : tempDirChosen + File.separator + tempFileChosen);
			gettextField().setText(tempDirChosen + File.separator + tempFileChosen);
		}
		else 
		{
			ff.setFile(tempFileChosen.equals("") ? null : tempDirChosen + tempFileChosen);
			gettextField().setText(tempDirChosen + tempFileChosen);
		}
	}
	else {
		// For an existing directory, the dialog opens inside it with no name preselected.
		if (xF.isDirectory()) 
		{
			ff.setDirectory(xF.getAbsolutePath());
			ff.setFile(null);
		}
		else if (xF.getParentFile() != null && xF.getParentFile().exists()) 
		{	
			if (xF.exists()) 
			{	
				ff.setDirectory(xF.getParentFile().getAbsolutePath());
				ff.setFile(xF.getName());
			}
			else 
			{ 
				ff.setDirectory(xF.getParentFile().getAbsolutePath());
				ff.setFile(xF.getName());
			}
		}
		else //parent not exist
		{
			// A bare name such as "a.txt" resolves against the working directory through
			// getAbsoluteFile, and that directory becomes the starting point.
			ff.setDirectory(xF.getAbsoluteFile().getParent());
			ff.setFile(xF.getName());
		}
		
	}
	ff.setMode(java.awt.FileDialog.LOAD);
	// FileDialog is modal, so this call returns only after the user closes the dialog. getFile
	// then returns null on cancel.
	ff.show();

	// Cancelling leaves the field, dirChosen, fileChosen and the text color as they were, and
	// fires no event.
	if (null != ff.getFile()) {
		setFileChosen(ff.getFile());
		setDirChosen(ff.getDirectory()); 
		// Nothing in this class resets this color, so it persists through later edits.
		gettextField().setForeground(new Color(150,250,170));
		StringBuffer dirPath = new StringBuffer(ff.getDirectory());
		// Adds a separator only when getDirectory lacks a trailing one. For example, "c:\docs" and
		// "b.txt" become "c:\docs\b.txt".
		if (!dirPath.substring(dirPath.length()-1).equals(File.separator))
			dirPath.append(File.separator);
		gettextField().setText(dirPath + ff.getFile());
		pcs.firePropertyChange("textChanged",null,gettextField().getText());
	}
	// Disposes the hidden Frame that owns the cached dialog after every Browse click, picked or
	// cancelled. The next click reuses the same dialog object.
	ff.getOwner().dispose();
}
public String getDirChosen() {
	return dirChosen;
}
/**
 * Built once. The icon is loaded from the classpath root, and any setup failure is printed.
 */
private TekPushButton getEditButton() {
	// Built on the first call and cached, like the other getters. If the "/keyboard.gif" resource
	// is absent, construction fails and the button stays null.
	if (ivjEditButton == null) 
	{
		try {
			ivjEditButton = new TekPushButton();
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
 * @return TekPushButton
 */
private TekPushButton getfileButton() {
	// Created once so the identity check in IvjEventHandler can match it.
	if (ivjfileButton == null) {
		try {
			ivjfileButton = new TekPushButton();
			ivjfileButton.setName("fileButton");
			ivjfileButton.setText("Browse");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjfileButton;
}
public String getFileChosen() {
	return fileChosen;
}
/**
 * Return the FileDialog property value.
 * @return java.awt.FileDialog
 */
public FileDialog getFileDialog() {
	if (ivjFileDialog == null) {
		try {
			// The owner is a separate invisible Frame made only for this dialog. Because the
			// getter is public, callers can configure the dialog before Browse is used.
			ivjFileDialog = new FileDialog(new java.awt.Frame());
			ivjFileDialog.setName("FileDialog");
			ivjFileDialog.setLayout(null);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFileDialog;
}
public String getInitialDirPath() {
	return initialDirPath;
}
/**
 * Return the KeyboardPopup1 property value.
 * @return tek.util.swing.KeyboardPopup
 */
private tek.util.swing.KeyboardPopup getKeyboardPopup1() {
	if (ivjKeyboardPopup1 == null) {
		try {
			ivjKeyboardPopup1 = new tek.util.swing.KeyboardPopup();
			ivjKeyboardPopup1.setName("KeyboardPopup1");
			ivjKeyboardPopup1.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
			// Registering this panel is how "keyboardValue" results reach propertyChange.
			ivjKeyboardPopup1.addPropertyChangeListener(this);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjKeyboardPopup1;
}
/**
 * Return the textField property value.
 * @return TekTextField
 */
private TekTextField gettextField() {
	if (ivjtextField == null) {
		try {
			ivjtextField = new TekTextField();
			ivjtextField.setName("textField");
			ivjtextField.setHorizontalAlignment(TekTextField.LEFT);
			ivjtextField.addKeyListener( new MyListener() );
			// Reads initialDirPath only at creation, so a later setInitialDirPath does not change
			// the text already shown.
			ivjtextField.setText(initialDirPath);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjtextField;
}
public int getType() {
	return type;
}
/**
 * Called whenever the part throws an exception; the stack trace is printed.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
	exception.printStackTrace();
}
private void initConnections() throws java.lang.Exception {
	// Both buttons share one handler, which tells them apart by event source.
	getfileButton().addActionListener(ivjEventHandler);
	getEditButton().addActionListener(ivjEventHandler);
}
/**
 * Initializes the layout and connections.
 */
private void initialize() {
	try {
		setName("TekFileChooser");
		setLayout( new java.awt.GridBagLayout() );
		setSize(280, 48);
		java.awt.GridBagConstraints constraintsFileDialog = null;
		constraintsFileDialog = new java.awt.GridBagConstraints();
		constraintsFileDialog.gridx = 1;constraintsFileDialog.gridy = 0;
		constraintsFileDialog.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsFileDialog.anchor = java.awt.GridBagConstraints.WEST;
		constraintsFileDialog.weightx = 1.0;
		// These constraints place the text field in column 1 and let it take the extra width,
		// padded by 162 pixels.
		constraintsFileDialog.ipadx = 162;
		constraintsFileDialog.ipady = 3;
		constraintsFileDialog.insets = new java.awt.Insets(2, 2, 5, 0);
		add(gettextField(), constraintsFileDialog);

		java.awt.GridBagConstraints constraintsFileText = null;
		constraintsFileText = new java.awt.GridBagConstraints();
		constraintsFileText.gridx = 2; constraintsFileText.gridy = 0;
		constraintsFileText.ipadx = 1;
		// The negative padding makes the Browse button 6 pixels shorter than its natural height.
		constraintsFileText.ipady = -6;
		constraintsFileText.insets = new java.awt.Insets(3, 1, 4, 2);
		add(getfileButton(), constraintsFileText);

		java.awt.GridBagConstraints constraints1 = null;
		constraints1 = new java.awt.GridBagConstraints();
		constraints1.gridx = 0;
		constraints1.gridy = 0;
		// The popup button sits in column 0 and is anchored against the field to its right.
		constraints1.anchor = java.awt.GridBagConstraints.EAST;
		constraints1.weightx = 1.0;
		constraints1.weighty = 1.0d;
		constraints1.insets = new java.awt.Insets(4, 4, 4, 0);
		add(getEditButton(), constraints1);	
		
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Runs outside the try, so the field shows initialDirPath even if layout or wiring threw.
	gettextField().setText(initialDirPath);
}
public boolean isEditable() {
	return gettextField().isEditable();
}
public boolean isEnabled() {
	return super.isEnabled();
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		javax.swing.JFrame jFrame = new javax.swing.JFrame();
		javax.swing.LookAndFeel lf = UIManager.getLookAndFeel();
		// The look and feel is set before the chooser is built, so its components are created with
		// that look and feel's UI delegates.
		UIManager.setLookAndFeel(new PhoenixLookAndFeel());
		TekFileChooserNoLabelAwt aTekFileChooser;
		aTekFileChooser = new TekFileChooserNoLabelAwt();
		jFrame.setContentPane(aTekFileChooser);
		jFrame.setSize(aTekFileChooser.getSize());
		jFrame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			};
		});
		jFrame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of java.lang.Object");
		exception.printStackTrace(System.out);
	}
}
public void propertyChange(java.beans.PropertyChangeEvent evt) {
	String s = evt.getPropertyName();
	  // Value entered on the keyboard popup
	if ( evt.getPropertyName().equals("keyboardValue") )  {
		// Update the text field with the value from the popup
		gettextField().setText((String)evt.getNewValue());
		// Splits the popup value the same way enterPressed does. The cast requires the popup to
		// send a String.
		File f = new File(this.gettextField().getText().trim());
		setDirChosen(f.getParent());
		setFileChosen(f.getName());
		pcs.firePropertyChange("textChanged",null,gettextField().getText());
	}
}


public void removePropertyChangeListener(PropertyChangeListener listener) {
	pcs.removePropertyChangeListener(listener);
}
public void setDirChosen(String newDirChosen) {
	dirChosen = newDirChosen;
}
public void setEditable(boolean flag) {
	gettextField().setEditable(flag);
}
/**
 * Sets the enabled property of the TekFilerChooser & its components
 * @see java.awt.Component#setEnabled
 */
 public void setEnabled(boolean state) {
	// Disables or enables every child as well as the panel. It also sets editability, so
	// setEnabled(true) makes the field editable again even after setEditable(false).
	java.awt.Component[] cpts = getComponents();
	for (int i=0; i<cpts.length; i++) 
		cpts[i].setEnabled(state);
	super.setEnabled(state);
	setEditable(state);
 }
public void setFileChosen(String newFileChosen) {
	fileChosen = newFileChosen;
}
public void setInitialDirPath(String pathString) {
	initialDirPath = pathString;
}
public void setType(int newType) {
	type = newType;
}
public String textFieldGetText() {
	return gettextField().getText();
}
/**
 * validate and repaint make the new text appear at once when it is set from outside the key path.
 */
public void textFieldSetText(String newText) {
	gettextField().setText(newText);
	gettextField().validate();
	gettextField().repaint();
}
}
