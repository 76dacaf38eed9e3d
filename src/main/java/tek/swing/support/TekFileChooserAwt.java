/*
 * A Swing panel that combines a label, a text field, a keyboard-popup button and a "Browse" button
 * to pick a file path through an AWT FileDialog. Browse seeds the dialog from the text field, or
 * from initialDirPath and the last chosen file when the field is empty. It then waits for the
 * modal dialog to close and, on a selection, stores the directory and file, rewrites the field and
 * fires "textChanged". Pressing Enter in the field, or a "keyboardValue" change from the keyboard
 * popup, splits the field text into parent and name the same way and fires the same event.
 * Children are built lazily by their getters and laid out and wired by initialize, which the
 * constructor runs once.
 */
package tek.swing.support;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

import tek.swing.plaf.PhoenixLookAndFeel;

/**
 * tek.swing.support compound bean for file choosing using java.awt.FileDialog box.
 */
public class TekFileChooserAwt extends JPanel implements PropertyChangeListener {
	/**
	 * Created at field initialization so it already exists when initialize() calls initConnections
	 * and registers it on both buttons.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private TekPushButton ivjfileButton = null;
	private TekLabel ivjlabel = null;
	private TekTextField ivjtextField = null;
	/**
	 * Holds only the name part of the path, while dirChosen holds its parent; all three update
	 * paths set both together.
	 */
	private String fileChosen = null;
	private String dirChosen;
	protected String labelStr;
	/**
	 * Also becomes the text field's initial text.
	 */
	protected String initialDirPath = "c:\\temp";
	/**
	 * Each "textChanged" event is fired with a null old value, so listeners receive it even when
	 * the text did not change.
	 */
	PropertyChangeSupport pcs = new PropertyChangeSupport(this);
	private TekPushButton ivjEditButton = null;
	private tek.util.swing.KeyboardPopup ivjKeyboardPopup1 = null;
	private java.awt.FileDialog ivjFileDialog = null;

class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Identity comparison works because each getter returns the same cached button after
			// its first call.
			if (e.getSource() == TekFileChooserAwt.this.getfileButton())
				connEtoC1(e);
			if (e.getSource() == TekFileChooserAwt.this.getEditButton())
				connEtoM1(e);
		};
	}


public TekFileChooserAwt() {
	super();
	initialize();
}

public void addPropertyChangeListener(PropertyChangeListener pcl) {
		pcs.addPropertyChangeListener(pcl);
	}

private void connEtoC1(ActionEvent arg1) {
	try {
		fileButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoM1(ActionEvent arg1) {
	try {
		// Copies the current text into the popup so editing starts from it; the edited value comes
		// back through propertyChange as "keyboardValue".
		this.getKeyboardPopup1().setText(gettextField().getText());
		this.getKeyboardPopup1().show();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


protected void enterPressed(KeyEvent event) {
	// Example on Windows: "c:\temp\a.txt" gives dir "c:\temp" and file "a.txt"; a bare "a.txt"
	// gives a null directory.
	File temp = new File(gettextField().getText().trim());
	setDirChosen(temp.getParent());
	setFileChosen(temp.getName());
//	 Fire the propertyChanged event so listeners can update.
 pcs.firePropertyChange("textChanged",null,gettextField().getText());
}

public void fileButton_ActionPerformed(ActionEvent event) {
	File fname = new File(textFieldGetText());
	//Get FileDialog...
	java.awt.FileDialog fileDialog = getFileDialog();
	// fname is never null here, so only an empty field selects the initial-directory branch.
	if( textFieldGetText()==null || textFieldGetText().equals("") || null==fname) {
		//Default to Initial Directory and perhaps with the selection of an already registered file.
		String tempDirChosen = getInitialDirPath();
		String tempFileChosen = getFileChosen();
		if( tempFileChosen == null )
			tempFileChosen = "";
		fileDialog.setDirectory( tempDirChosen );
		// Avoids doubling the separator: "c:\temp" and "c:\temp\" with file "a.txt" both produce
		// "c:\temp\a.txt". The text field is rewritten before the dialog opens, so it keeps this
		// value even if the user cancels.
		if( tempDirChosen.substring(tempDirChosen.length()-1).equals(File.separator)==false ) {
			fileDialog.setFile( tempFileChosen.equals("") ? null : tempDirChosen+File.separator+tempFileChosen );
			gettextField().setText( tempDirChosen+File.separator+tempFileChosen );
		} else {
			fileDialog.setFile( tempFileChosen.equals("") ? null : tempDirChosen+""+tempFileChosen );
			gettextField().setText( tempDirChosen+tempFileChosen );
		}
	} else {
		//Default to the directory of the chosen file.
		if( fname.isDirectory() ) {
			fileDialog.setDirectory( fname.getAbsolutePath() );
			fileDialog.setFile(null);
		} else if( fname.getParentFile() != null && fname.getParentFile().exists() && fname.exists()==false ) {
			fileDialog.setDirectory( fname.getParentFile().getAbsolutePath() );
			fileDialog.setFile(fname.getName());
		} else {
			fileDialog.setDirectory( fname.getAbsoluteFile().getParent() );
			fileDialog.setFile(fname.getName());
		}
	}
	fileDialog.setMode( fileDialog.LOAD );
	// Blocks until the modal dialog closes; a null getFile() means the user cancelled, and nothing
	// is stored or fired.
	fileDialog.show();
	if( null != fileDialog.getFile()) {
		//A file has been selected, fire it back to the calling application.
		setFileChosen(fileDialog.getFile());
		setDirChosen(fileDialog.getDirectory());
		// Light green marks a path picked through the dialog; nothing in this class resets the
		// color.
		gettextField().setForeground(new java.awt.Color(150,250,170));
		StringBuffer temp = new StringBuffer(fileDialog.getDirectory());
		// Example: directory "c:\temp" becomes "c:\temp\" before the file name is appended;
		// "c:\temp\" is left as is.
		if(!temp.substring(temp.length()-1).equals(File.separator))
			temp.append(File.separator);
		gettextField().setText(temp + fileDialog.getFile());
		// Fire the propertyChanged event so listeners can update.
		 pcs.firePropertyChange("textChanged",null,gettextField().getText());	
	}
	// Disposes the invisible Frame that getFileDialog created as the owner; the cached dialog
	// object is kept and reused on the next Browse.
	fileDialog.getOwner().dispose();
}

public String getDirChosen() {
	return dirChosen;

}

private TekPushButton getEditButton() {
	if (ivjEditButton == null) {
		try {
			ivjEditButton = new TekPushButton();
			ivjEditButton.setName("EditButton");
			ivjEditButton.setToolTipText("Keyboard Popup");
			ivjEditButton.setText("");
			ivjEditButton.setHorizontalTextPosition(javax.swing.JButton.CENTER);
			// If the resource is missing, this line throws, and the catch logs it, leaving the
			// button with only the settings made above.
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

public java.awt.FileDialog getFileDialog() {
	if (ivjFileDialog == null) {
		try {
			// Owned by a fresh invisible Frame rather than by any window holding this panel.
			ivjFileDialog = new java.awt.FileDialog(new java.awt.Frame());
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

private tek.util.swing.KeyboardPopup getKeyboardPopup1() {
	if (ivjKeyboardPopup1 == null) {
		try {
			ivjKeyboardPopup1 = new tek.util.swing.KeyboardPopup();
			ivjKeyboardPopup1.setName("KeyboardPopup1");
			ivjKeyboardPopup1.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
			// Lets the popup's "keyboardValue" changes reach propertyChange on this panel.
			ivjKeyboardPopup1.addPropertyChangeListener(this);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjKeyboardPopup1;
}

/**
 * Reads the label itself, not the labelStr field.
 */
public String getLabelStr() {
	return getlabel().getText();
}

/**
 * Return the label property value.
 * @return TekLabel
 */
private TekLabel getlabel() {
	if (ivjlabel == null) {
		try {
			ivjlabel = new TekLabel();
			ivjlabel.setName("label");
			ivjlabel.setText("Label");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjlabel;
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
			ivjtextField.setHorizontalAlignment(javax.swing.JTextField.LEFT);
			// Enter is the only key the listener reacts to; it commits the typed path through
			// enterPressed.
			ivjtextField.addKeyListener(new MyListener());

			ivjtextField.setText(initialDirPath);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjtextField;
}

class MyListener implements KeyListener {
	public void keyPressed(KeyEvent k) {
		if( k.getKeyCode() == KeyEvent.VK_ENTER ) {
			enterPressed(k);
		}
	}

	public void keyReleased(KeyEvent k) {
	}

	public void keyTyped(KeyEvent k) {
	}

}

/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
	// Every lazy getter and initialize route their failures here, so errors are logged and
	// construction carries on with whatever was built.
	System.err.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.err);
}

/**
 * Initializes connections
 */
private void initConnections() throws java.lang.Exception {
	getfileButton().addActionListener(ivjEventHandler);
	getEditButton().addActionListener(ivjEventHandler);
}


private void initialize() {
	try {
		setName("TekFileChooser");
		// Row 0 holds the label across columns 0 and 1. Row 1 holds the keyboard button in column
		// 0, the text field in column 1 and Browse in column 2.
		setLayout(new java.awt.GridBagLayout());
		setSize(280, 48);

		java.awt.GridBagConstraints constraintsTextField = new java.awt.GridBagConstraints();
		constraintsTextField.gridx = 1; constraintsTextField.gridy = 1;
	constraintsTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsTextField.anchor = java.awt.GridBagConstraints.WEST;
		constraintsTextField.weightx = 1.0;
		// Adds 162 pixels to the field's minimum width, and 3 to its height.
		constraintsTextField.ipadx = 162;
		constraintsTextField.ipady = 3;
		constraintsTextField.insets = new java.awt.Insets(2, 2, 5, 0);
		add(gettextField(), constraintsTextField);

		java.awt.GridBagConstraints constraintsLabel = new java.awt.GridBagConstraints();
		constraintsLabel.gridx = 0; constraintsLabel.gridy = 0;
		constraintsLabel.gridwidth = 2;
		constraintsLabel.insets = new java.awt.Insets(3, 4, 1, 0);
		add(getlabel(), constraintsLabel);

		java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 2; gridBagConstraints1.gridy = 1;
		gridBagConstraints1.ipadx = 31;
		// A negative pad makes the Browse button 7 pixels shorter than its preferred height.
		gridBagConstraints1.ipady = -7;
		gridBagConstraints1.insets = new java.awt.Insets(3, 1, 4, 2);
		add(getfileButton(), gridBagConstraints1);

		java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
		gridBagConstraints2.gridx = 0; gridBagConstraints2.gridy = 1;
		gridBagConstraints2.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints2.weightx = 1.0;
		gridBagConstraints2.weighty = 1.0;
		gridBagConstraints2.insets = new java.awt.Insets(4, 4, 4, 0);
		add(getEditButton(), gridBagConstraints2);
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Outside the try, so it runs even when setup threw part way through.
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
		JFrame aFrame = new JFrame();
		UIManager.getLookAndFeel();
		UIManager.setLookAndFeel(new PhoenixLookAndFeel());

		TekFileChooserAwt aTekFileChooserAwt;
		aTekFileChooserAwt = new TekFileChooserAwt();
		aFrame.setContentPane(aTekFileChooserAwt);
		aFrame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			}
		});
		aFrame.setVisible(true);
		aFrame.setSize(480, 240);
		aFrame.validate();
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of java.lang.Object");
		exception.printStackTrace(System.out);
	}
}


public void propertyChange(PropertyChangeEvent pe) {
	pe.getPropertyName();
	// Only "keyboardValue" is handled; other properties from the popup are ignored.
	if( pe.getPropertyName().equals("keyboardValue") ) {
		// Assumes the popup sends a String; any other type throws ClassCastException.
		gettextField().setText( (String)pe.getNewValue() );
		File temp = new File(gettextField().getText().trim());
		setDirChosen(temp.getParent());
		setFileChosen(temp.getName());
//		 Fire the propertyChanged event so listeners can update.
		pcs.firePropertyChange("textChanged",null,gettextField().getText());
	}
}


public void removePropertyChangeListener(PropertyChangeListener pcl) {
		pcs.removePropertyChangeListener(pcl);
	}


public void setDirChosen(String dirChosen) {
	this.dirChosen = dirChosen;
}

public void setEditable(boolean isEditable) {
	gettextField().setEditable(isEditable);

}

/**
 * Applies the flag to every direct child, then to the panel, then to the field's editability, so
 * disabling also makes the field read-only.
 */
public void setEnabled(boolean x) {
	java.awt.Component[] comps = this.getComponents();

	for(int i=0; i<comps.length; i++) {
		comps[i].setEnabled(x);
	}
	super.setEnabled(x);
	// Re-enabling also makes the field editable again, undoing any earlier setEditable(false).
	setEditable(x);

}

public void setFileChosen(String fileChosen) {
	this.fileChosen = fileChosen;
}

/**
 * The existing text field keeps its text; the new path is used only when Browse runs with an empty
 * field.
 */
public void setInitialDirPath(String initialDirPath) {
	this.initialDirPath = initialDirPath;
}

public void setLabelStr(String labelStr) {
	// Stored for subclasses, but getLabelStr reads the label instead.
	this.labelStr = labelStr;
	getlabel().setText(this.labelStr);

}

public String textFieldGetText() {
	return gettextField().getText();
}

public void textFieldSetText(String text) {
	gettextField().setText(text);
	// Revalidates and repaints the field so the new text shows at once.
	gettextField().validate();
	gettextField().repaint();
}
}
