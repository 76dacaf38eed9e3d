/*
 * Builds a fixed-size panel with a text field and a Browse toggle button that opens a Swing
 * JFileChooser. A successful choice stores only the chosen file's name, shows it in the field and
 * recolors the text. The panel uses absolute positioning: each child's setBounds values set its
 * place inside the 283x25 panel. type sets whether files, directories or both can be picked, and
 * initialDirPath sets where the chooser opens.
 */
package tek.swing.support;

import java.awt.Color;

import javax.swing.UIManager;

import tek.swing.plaf.PhoenixLookAndFeel;

public class TekFileChooserUnlabelled extends javax.swing.JPanel {
	/**
	 * One handler instance is created with the panel and attached to the Browse button in
	 * initConnections.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private TekToggleButton ivjfileButton = null;
	private javax.swing.JFrame ivjJFrame1 = null;
	private javax.swing.JPanel ivjJFrameContentPane = null;
	private TekTextField ivjtextField = null;
	private String fileChosen;

	/**
	 * Starts null. JFileChooser treats a null path as the user's default directory.
	 */
	protected String initialDirPath;
	// Default initialization for specifying directories only
	protected int type = javax.swing.JFileChooser.DIRECTORIES_ONLY;

	class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// The identity check relies on getfileButton returning the same cached button on every
			// call.
			if (e.getSource() == TekFileChooserUnlabelled.this.getfileButton()) 
				connEtoC1();
		};
	};

public TekFileChooserUnlabelled() {
	super();
	initialize();
}
private void connEtoC1() {
	try {
		this.fileButton_ActionEvents();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
public void fileButton_ActionEvents() {

	javax.swing.JFileChooser ff = new javax.swing.JFileChooser(getInitialDirPath());
	ff.setDialogType(javax.swing.JFileChooser.SAVE_DIALOG);
	// The default DIRECTORIES_ONLY allows picking only folders until setType changes it.
	ff.setFileSelectionMode(type);
	// A null parent centers the modal chooser on screen. The call returns only after the user
	// approves, cancels or closes it.
	int ans = ff.showOpenDialog(null);

	// Cancelling or an error leaves fileChosen and the field unchanged.
	if (ans == javax.swing.JFileChooser.APPROVE_OPTION) {
		// Only the last path element is kept. For example, choosing "c:\temp\logs" stores "logs",
		// and the directory is dropped.
		setFileChosen(ff.getSelectedFile().getName());
		gettextField().setForeground(new Color(150,250,170));
		gettextField().setText(ff.getSelectedFile().getName());
	}
}
/**
 * Return the fileButton property value.
 * @return TekToggleButton
 */
private TekToggleButton getfileButton() {
	if (ivjfileButton == null) {
		try {
			ivjfileButton = new TekToggleButton();
			ivjfileButton.setName("fileButton");
			ivjfileButton.setText("Browse");
			// Places the button just right of the field, which starts at x 7 and is 194 wide. Both
			// are 17 pixels high at y 5.
			ivjfileButton.setBounds(200, 5, 77, 17);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjfileButton;
}
public String getFileChosen() {
	return fileChosen;
}
public String getInitialDirPath() {
	return initialDirPath;
}
/**
 * Return the JFrame1 property value.
 * @return javax.swing.JFrame
 */
private javax.swing.JFrame getJFrame1() {
	if (ivjJFrame1 == null) {
		try {
			ivjJFrame1 = new javax.swing.JFrame();
			ivjJFrame1.setName("JFrame1");
			ivjJFrame1.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
			ivjJFrame1.setBounds(152, 144, 283, 25);
			getJFrame1().setContentPane(getJFrameContentPane());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJFrame1;
}
/**
 * Return the JFrameContentPane property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJFrameContentPane() {
	if (ivjJFrameContentPane == null) {
		try {
			ivjJFrameContentPane = new javax.swing.JPanel();
			ivjJFrameContentPane.setName("JFrameContentPane");
			ivjJFrameContentPane.setLayout(null);
			getJFrameContentPane().add(gettextField(), gettextField().getName());
			getJFrameContentPane().add(getfileButton(), getfileButton().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJFrameContentPane;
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
			// With a null layout these bounds alone decide where the field appears.
			ivjtextField.setBounds(7, 5, 194, 17);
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
	getfileButton().addActionListener(ivjEventHandler);
}
/**
 * Initializes the layout and connections.
 */
private void initialize() {
	try {
		setName("TekFileChooserUnlabelled");
		// Null layout: children are placed only by their setBounds values within the 283x25
		// panel, which holds the field and the Browse button beside it.
		setLayout(null);
		setSize(283, 25);
		add(gettextField(), gettextField().getName());
		add(getfileButton(), getfileButton().getName());
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		javax.swing.JFrame jFrame = new javax.swing.JFrame();
		javax.swing.LookAndFeel lf = UIManager.getLookAndFeel();
		UIManager.setLookAndFeel(new PhoenixLookAndFeel());
		TekFileChooserUnlabelled aTekFileChooser;
		aTekFileChooser = new TekFileChooserUnlabelled();
		jFrame.setContentPane(aTekFileChooser);
		// Fixes the preferred size to the 283x25 set in initialize, so pack sizes the frame to fit
		// it.
		aTekFileChooser.setPreferredSize(aTekFileChooser.getSize());
		jFrame.pack();
		jFrame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		jFrame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of java.lang.Object");
		exception.printStackTrace(System.out);
	}
}
public void setFileChosen(String newFileChosen) {
	fileChosen = newFileChosen;
}
public void setInitialDirPath(String pathString) {
	initialDirPath = pathString;
}
/**
 * Takes a JFileChooser selection-mode constant, which fileButton_ActionEvents passes to the
 * chooser.
 */
public void setType(int newType) {
	type = newType;
}
}
