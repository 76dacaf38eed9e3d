package tek.util.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.SystemColor;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.TekJDialog;

/**
 * About dialog showing the application name, nomenclature, version and copyright.
 */
public class TekAboutDialog extends TekJDialog {
	private JLabel ivjAppNameJLabel = null;
	private JLabel ivjCopyrightJLabel = null;
	private JLabel ivjNomeclatureJLabel = null;
	private JPanel ivjTekJDialogContentPane = null;
	private JLabel ivjVersionJLabel = null;
	private JButton ivjOkJButton = null;
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	private JLabel ivjTekLogoJLabel = null;
	private JPanel ivjTekLogoJPanel = null;

/**
 * Reacts only to events whose source is the OK button; any other source is ignored.
 */
class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == TekAboutDialog.this.getOkJButton()) 
				connEtoC1();
		};
	};

/**
 * TekJDialog constructor comment.
 */
public TekAboutDialog() {
	super();
	initialize();
}




/**
 * TekJDialog constructor comment.
 * @param owner java.awt.Dialog
 */
public TekAboutDialog(java.awt.Dialog owner) {
	// Each owner constructor calls initialize, so such a dialog gets its content, OK listener,
	// size and centering.
	super(owner);
	initialize();
}




/**
 * TekJDialog constructor comment.
 * @param owner java.awt.Dialog
 * @param title java.lang.String
 */
public TekAboutDialog(java.awt.Dialog owner, String title) {
	super(owner, title);
	initialize();
	setTitle(title);
}




/**
 * TekJDialog constructor comment.
 * @param owner java.awt.Dialog
 * @param title java.lang.String
 * @param modal boolean
 */
public TekAboutDialog(java.awt.Dialog owner, String title, boolean modal) {
	super(owner, title, modal);
	initialize();
	setTitle(title);
	setModal(modal);
}




/**
 * TekJDialog constructor comment.
 * @param owner java.awt.Dialog
 * @param modal boolean
 */
public TekAboutDialog(java.awt.Dialog owner, boolean modal) {
	super(owner, modal);
	initialize();
	setModal(modal);
}




/**
 * TekJDialog constructor comment.
 * @param owner java.awt.Frame
 */
public TekAboutDialog(Frame owner) {
	super(owner);
	initialize();
}




/**
 * TekJDialog constructor comment.
 * @param owner java.awt.Frame
 * @param title java.lang.String
 */
public TekAboutDialog(Frame owner, String title) {
	super(owner, title);
	initialize();
	setTitle(title);
}




/**
 * TekJDialog constructor comment.
 * @param owner java.awt.Frame
 * @param title java.lang.String
 * @param modal boolean
 */
public TekAboutDialog(Frame owner, String title, boolean modal) {
	super(owner, title, modal);
	initialize();
	setTitle(title);
	setModal(modal);
}




/**
 * TekJDialog constructor comment.
 * @param owner java.awt.Frame
 * @param modal boolean
 */
public TekAboutDialog(Frame owner, boolean modal) {
	super(owner, modal);
	initialize();
	setModal(modal);
}




/**
 * Connects the OK button action to okJButton_ActionEvents.
 */
private void connEtoC1() {
	try {
		// An exception from the OK handler is printed here instead of reaching the event dispatch
		// thread.
		okJButton_ActionEvents();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}




/**
 * Return the application name text.
 * @return String
 */
public String getAppName() {
	// The label is created on first use, so text can be read or set before the dialog is shown.
	JLabel label = getAppNameJLabel();
	return label.getText();	
}




/**
 * Return the AppNameJLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getAppNameJLabel() {
	if (ivjAppNameJLabel == null) {
		try {
			ivjAppNameJLabel = new javax.swing.JLabel();
			ivjAppNameJLabel.setName("AppNameJLabel");
			// Style 1 is Font.BOLD; size is 14 points.
			ivjAppNameJLabel.setFont(new java.awt.Font("dialog.bold", 1, 14));
			ivjAppNameJLabel.setText("App Name");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAppNameJLabel;
}




private static void getBuilderData() {
}




/**
 * Return the copyright text.
 * @return String
 */
public String getCopyright() {
	JLabel label = getCopyrightJLabel();
	return label.getText();	
}




/**
 * Return the CopyrightJLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getCopyrightJLabel() {
	if (ivjCopyrightJLabel == null) {
		try {
			ivjCopyrightJLabel = new javax.swing.JLabel();
			ivjCopyrightJLabel.setName("CopyrightJLabel");
			ivjCopyrightJLabel.setText("Copyright");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCopyrightJLabel;
}




/**
 * Return the nomenclature text.
 * @return String
 */
public String getNomeclature() {
	JLabel label = getNomeclatureJLabel();
	return label.getText();	
}




/**
 * Return the NomeclatureJLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getNomeclatureJLabel() {
	if (ivjNomeclatureJLabel == null) {
		try {
			ivjNomeclatureJLabel = new javax.swing.JLabel();
			ivjNomeclatureJLabel.setName("NomeclatureJLabel");
			ivjNomeclatureJLabel.setText("Nomeclature");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjNomeclatureJLabel;
}




/**
 * Return the OkJButton property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getOkJButton() {
	if (ivjOkJButton == null) {
		try {
			ivjOkJButton = new javax.swing.JButton();
			ivjOkJButton.setName("OkJButton");
			ivjOkJButton.setText("OK");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOkJButton;
}




/**
 * Return the JDialogContentPane property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getTekJDialogContentPane() {
	if (ivjTekJDialogContentPane == null) {
		try {
			ivjTekJDialogContentPane = new javax.swing.JPanel();
			ivjTekJDialogContentPane.setName("TekJDialogContentPane");
			ivjTekJDialogContentPane.setLayout(new java.awt.GridBagLayout());

			java.awt.GridBagConstraints constraintsAppNameJLabel = new java.awt.GridBagConstraints();
			constraintsAppNameJLabel.gridx = 0; constraintsAppNameJLabel.gridy = 1;
			constraintsAppNameJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
			getTekJDialogContentPane().add(getAppNameJLabel(), constraintsAppNameJLabel);

			java.awt.GridBagConstraints constraintsNomeclatureJLabel = new java.awt.GridBagConstraints();
			constraintsNomeclatureJLabel.gridx = 0; constraintsNomeclatureJLabel.gridy = 2;
			constraintsNomeclatureJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
			getTekJDialogContentPane().add(getNomeclatureJLabel(), constraintsNomeclatureJLabel);

			java.awt.GridBagConstraints constraintsVersionJLabel = new java.awt.GridBagConstraints();
			constraintsVersionJLabel.gridx = 0; constraintsVersionJLabel.gridy = 3;
			constraintsVersionJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
			getTekJDialogContentPane().add(getVersionJLabel(), constraintsVersionJLabel);

			java.awt.GridBagConstraints constraintsCopyrightJLabel = new java.awt.GridBagConstraints();
			constraintsCopyrightJLabel.gridx = 0; constraintsCopyrightJLabel.gridy = 4;
			constraintsCopyrightJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
			getTekJDialogContentPane().add(getCopyrightJLabel(), constraintsCopyrightJLabel);

			java.awt.GridBagConstraints constraintsOkJButton = new java.awt.GridBagConstraints();
			constraintsOkJButton.gridx = 0; constraintsOkJButton.gridy = 5;
			constraintsOkJButton.insets = new java.awt.Insets(4, 4, 4, 4);
			getTekJDialogContentPane().add(getOkJButton(), constraintsOkJButton);

			java.awt.GridBagConstraints constraintsTekLogoJPanel = new java.awt.GridBagConstraints();
			constraintsTekLogoJPanel.gridx = 0; constraintsTekLogoJPanel.gridy = 0;
			// Only the logo panel has weights, so it takes all spare space. Fill is vertical only,
			// so it stretches in height but keeps its preferred width.
			constraintsTekLogoJPanel.fill = java.awt.GridBagConstraints.VERTICAL;
			constraintsTekLogoJPanel.weightx = 1.0;
			constraintsTekLogoJPanel.weighty = 1.0;
			constraintsTekLogoJPanel.insets = new java.awt.Insets(2, 8, 2, 8);
			getTekJDialogContentPane().add(getTekLogoJPanel(), constraintsTekLogoJPanel);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTekJDialogContentPane;
}




/**
 * Return the TekLogoJLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getTekLogoJLabel() {
	if (ivjTekLogoJLabel == null) {
		try {
			ivjTekLogoJLabel = new javax.swing.JLabel();
			ivjTekLogoJLabel.setName("TekLogoJLabel");
			// If the resource is not on the classpath, getResource returns null and ImageIcon
			// throws. The error is printed, and the rest of this label's setup is skipped.
			ivjTekLogoJLabel.setIcon(new ImageIcon(getClass().getResource("/COLOR.JPG")));
			ivjTekLogoJLabel.setText("");
			ivjTekLogoJLabel.setBackground(SystemColor.window);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTekLogoJLabel;
}




/**
 * Return the TekLogoJPanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getTekLogoJPanel() {
	if (ivjTekLogoJPanel == null) {
		try {
			ivjTekLogoJPanel = new javax.swing.JPanel();
			ivjTekLogoJPanel.setName("TekLogoJPanel");
			ivjTekLogoJPanel.setBorder(new EtchedBorder());
			ivjTekLogoJPanel.setLayout(new GridBagLayout());
			ivjTekLogoJPanel.setBackground(Color.white);

			java.awt.GridBagConstraints constraintsTekLogoJLabel = new java.awt.GridBagConstraints();
			constraintsTekLogoJLabel.gridx = 0; constraintsTekLogoJLabel.gridy = 0;
			constraintsTekLogoJLabel.weighty = 1.0;
			// Safe self-call for the same reason: the field was already assigned above.
			getTekLogoJPanel().add(getTekLogoJLabel(), constraintsTekLogoJLabel);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTekLogoJPanel;
}




/**
 * Return the version text.
 * @return String
 */
public String getVersion() {
	JLabel label = getVersionJLabel();
	return label.getText();	
}




/**
 * Return the VersionJLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getVersionJLabel() {
	if (ivjVersionJLabel == null) {
		try {
			ivjVersionJLabel = new javax.swing.JLabel();
			ivjVersionJLabel.setName("VersionJLabel");
			ivjVersionJLabel.setText("Version");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjVersionJLabel;
}




/**
 * Called whenever the part throws an exception; prints it to stdout.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {

	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}




/**
 * Initializes connections
 * @exception java.lang.Exception The exception description.
 */
private void initConnections() throws java.lang.Exception {
	getOkJButton().addActionListener(ivjEventHandler);
}




/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("TekAboutDialog");
		// Closing hides the dialog instead of disposing it, so the same instance can be shown
		// again.
		setDefaultCloseOperation(javax.swing.JDialog.HIDE_ON_CLOSE);
		setResizable(false);
		setSize(260, 219);
		// Being modal, setVisible(true) blocks the caller until OK or close hides the dialog.
		setModal(true);
		setTitle("About");
		setContentPane(getTekJDialogContentPane());
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Center on the screen
	Dimension theFrameSize = Toolkit.getDefaultToolkit().getScreenSize(); 

	// Centering uses the dialog's own size as set above.
	Dimension d = getSize();
	int x = (theFrameSize.width - d.width) / 2;
	int y = (theFrameSize.height - d.height) / 2;
	// On a screen smaller than the box the offsets go negative. Clamping to 0 keeps the top-left
	// corner on screen.
	if (x < 0 ) {
		x = 0;
	}

	if (y < 0) {
		y = 0;
	}

	setLocation(x, y);		
}




/**
 * Starts the application.
 * @param args An array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		javax.swing.UIManager.getLookAndFeel();
		javax.swing.UIManager.setLookAndFeel(new PhoenixLookAndFeel());
		TekAboutDialog aTekJDialog;
		aTekJDialog = new TekAboutDialog();
		aTekJDialog.setModal(true);
		aTekJDialog.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		aTekJDialog.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of tek.swing.support.TekJDialog");
		exception.printStackTrace(System.out);
	}
}




/**
 * Hides the dialog when OK is pressed.
 */
public void okJButton_ActionEvents() {
	// Hides without disposing; a later setVisible(true) reuses the dialog.
	setVisible(false);
}




/**
 * Set the application name text.
 * @param newAppNameJLabel String
 */
public void setAppName(String newAppNameJLabel) {
	// The label is created here if needed, so text can be set before the dialog is shown.
	JLabel label = getAppNameJLabel();
	label.setText(newAppNameJLabel);
}




/**
 * Set the copyright text.
 * @param newCopyrightJLabel String
 */
public void setCopyright(String newCopyrightJLabel) {
	JLabel label = getCopyrightJLabel();
	label.setText(newCopyrightJLabel);
}




/**
 * Set the nomenclature text.
 * @param newNomeclatureJLabel String
 */
public void setNomeclature(String newNomeclatureJLabel) {
	JLabel label = getNomeclatureJLabel();
	label.setText(newNomeclatureJLabel);
}




/**
 * Set the version text.
 * @param newVersionJLabel String
 */
public void setVersion(String newVersionJLabel) {
	JLabel label = getVersionJLabel();
	label.setText(newVersionJLabel);
}
}
