package tek.util.swing;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import tek.util.SaveRecallDispatcher;

/**
 * Panel with buttons to save and recall setups, test the keypad and exit the application.
 */
public class UtilityControlPanel extends JPanel {
	private JButton ivjExitAppButton = null;
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private KeypadPopup ivjTestKeypad = null;
	private JButton ivjTestKeypadButton = null;
	private JButton ivjRecallFactorySetupButton = null;
	private JButton ivjRecallSetupButton = null;
	private JButton ivjSaveSetupButton = null;

/**
 * Handles only the test keypad button. The other buttons get their own listener classes in
 * initialize.
 */
class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Compares by identity. This works because the getter always returns the same cached
			// button.
			if (e.getSource() == UtilityControlPanel.this.getTestKeypadButton())
				connEtoM1(e);
		};
	};
/**
 * UtilityControlPanel constructor comment.
 */
public UtilityControlPanel() {
	super();
	// Only this constructor builds the buttons. The other constructors leave the panel empty.
	initialize();
}
/**
 * UtilityControlPanel constructor comment.
 * @param layout java.awt.LayoutManager
 */
public UtilityControlPanel(java.awt.LayoutManager layout) {
	super(layout);
}
/**
 * UtilityControlPanel constructor comment.
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public UtilityControlPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}
/**
 * UtilityControlPanel constructor comment.
 * @param isDoubleBuffered boolean
 */
public UtilityControlPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}
/**
 * Shows the test keypad.
 */
private void connEtoM1(java.awt.event.ActionEvent arg1) {
	try {
		// The popup is created on the first press and the same instance is shown on every later
		// press. Its dispose-on-close setting frees it when closed, but the field keeps the
		// reference.
		getTestKeypad().show();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Return the ExitAppButton property value.
 * @return javax.swing.JButton
 */
private JButton getExitAppButton() {
	// The button is created once. Later calls return the same instance.
	if (ivjExitAppButton == null) {
		try {
			ivjExitAppButton = new javax.swing.JButton();
			ivjExitAppButton.setName("ExitAppButton");
			ivjExitAppButton.setText("Exit Application");
			// Absolute bounds take effect only because the panel uses no layout manager.
			ivjExitAppButton.setBounds(17, 58, 151, 27);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjExitAppButton;
}
/**
 * Return the RecallFactorySetupButton property value.
 * @return javax.swing.JButton
 */
private JButton getRecallFactorySetupButton() {
	if (ivjRecallFactorySetupButton == null) {
		try {
			ivjRecallFactorySetupButton = new javax.swing.JButton();
			ivjRecallFactorySetupButton.setName("RecallFactorySetupButton");
			ivjRecallFactorySetupButton.setText("Recall Factory Setup");
			ivjRecallFactorySetupButton.setBounds(213, 99, 151, 27);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRecallFactorySetupButton;
}
/**
 * Return the RecallSetupButton property value.
 * @return javax.swing.JButton
 */
private JButton getRecallSetupButton() {
	if (ivjRecallSetupButton == null) {
		try {
			ivjRecallSetupButton = new javax.swing.JButton();
			ivjRecallSetupButton.setName("RecallSetupButton");
			ivjRecallSetupButton.setText("Recall Setup");
			ivjRecallSetupButton.setBounds(213, 58, 151, 27);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRecallSetupButton;
}
/**
 * Return the SaveSetupButton property value.
 * @return javax.swing.JButton
 */
private JButton getSaveSetupButton() {
	if (ivjSaveSetupButton == null) {
		try {
			ivjSaveSetupButton = new javax.swing.JButton();
			ivjSaveSetupButton.setName("SaveSetupButton");
			ivjSaveSetupButton.setText("Save Setup");
			ivjSaveSetupButton.setBounds(214, 22, 151, 27);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSaveSetupButton;
}
/**
 * Return the TestKeypad property value.
 * @return tek.util.swing.KeypadPopup
 */
private KeypadPopup getTestKeypad() {
	if (ivjTestKeypad == null) {
		try {
			ivjTestKeypad = new tek.util.swing.KeypadPopup();
			ivjTestKeypad.setName("TestKeypad");
			// Closing the keypad disposes the dialog rather than just hiding it.
			ivjTestKeypad.setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTestKeypad;
}
/**
 * Return the TestKeypadButton property value.
 * @return javax.swing.JButton
 */
private JButton getTestKeypadButton() {
	if (ivjTestKeypadButton == null) {
		try {
			ivjTestKeypadButton = new javax.swing.JButton();
			ivjTestKeypadButton.setName("TestKeypadButton");
			ivjTestKeypadButton.setText("Test Keypad");
			ivjTestKeypadButton.setBounds(17, 99, 148, 27);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTestKeypadButton;
}
/**
 * Called whenever the part throws an exception; exceptions are ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Initializes connections
 * @exception java.lang.Exception The exception description.
 */
private void initConnections() throws java.lang.Exception {
	// Only the test keypad button is wired through ivjEventHandler.
	getTestKeypadButton().addActionListener(ivjEventHandler);
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("UtilityControlPanel");
		// With a null layout, each button's setBounds decides its position. The panel has the
		// fixed size 394 by 144.
		setLayout(null);
		setSize(394, 144);	
		// The button name is passed as the constraint. With no layout manager, nothing reads it.
		add(getSaveSetupButton(), getSaveSetupButton().getName());
		add(getExitAppButton(), getExitAppButton().getName());
		add(getRecallFactorySetupButton(), getRecallFactorySetupButton().getName());
		add(getRecallSetupButton(), getRecallSetupButton().getName());
		add(getTestKeypadButton(), getTestKeypadButton().getName());
		// Runs after the buttons are added, so the getters return the instances already placed on
		// the panel.
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	
	// These listeners are attached outside the try block, after the generated setup has run.
	ExitAppButtonListener exitAppButtonListener = new ExitAppButtonListener();
	getExitAppButton().addActionListener(exitAppButtonListener);
	SaveSetupButtonListener saveSetupButtonListener = new SaveSetupButtonListener();
	getSaveSetupButton().addActionListener(saveSetupButtonListener);
	RecallSetupButtonListener recallSetupButtonListener = new RecallSetupButtonListener();
	getRecallSetupButton().addActionListener(recallSetupButtonListener);
	RecallFactorySetupButtonListener recallFactorySetupButtonListener = new RecallFactorySetupButtonListener();
	getRecallFactorySetupButton().addActionListener(recallFactorySetupButtonListener);
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		UtilityControlPanel aUtilityControlPanel;
		aUtilityControlPanel = new UtilityControlPanel();
		frame.setContentPane(aUtilityControlPanel);
		// The frame takes the fixed size that initialize gave the panel, plus the window insets.
		aUtilityControlPanel.setPreferredSize(aUtilityControlPanel.getSize());
		frame.pack();
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}

class ExitAppButtonListener implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			try {
				// The exit button's parent is this panel, so the dialog is positioned over it.
				int answer = JOptionPane.showConfirmDialog(getExitAppButton().getParent(),
					"Are you sure that you want to exit the application?", "Exit Application?",
					JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
				// Any answer other than Yes, including closing the dialog, leaves the application
				// running.
				if (answer != JOptionPane.YES_OPTION)
				{
					return;
				}
				// Ends the whole JVM, not just the window holding this panel.
				System.exit(0);
			} catch (Exception ex) {
				// Errors are ignored.
			}
		}
	};

class SaveSetupButtonListener implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			try {
				// The confirmation appears only if saveState returns normally. If it throws, the
				// user sees an error message instead.
				SaveRecallDispatcher.getSaveRecallDispatcher().saveState();
				JOptionPane.showConfirmDialog(getExitAppButton().getParent(),
					"The setup has been successfully saved.", "Setup Saved",
					JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE);	
			} catch (Exception ex) {
				// Errors are reported to the user; the dispatcher shows I/O errors in its own
				// IOError box.
				if (!(ex instanceof java.io.IOException))
					JOptionPane.showMessageDialog(getExitAppButton().getParent(),
						"The setup could not be saved.", "Save Setup Failed",
						JOptionPane.ERROR_MESSAGE);
			}
		}
	};

class RecallSetupButtonListener implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			try {
				// The success message appears only when recallState returns without throwing.
				SaveRecallDispatcher.getSaveRecallDispatcher().recallState();
				JOptionPane.showConfirmDialog(getExitAppButton().getParent(),
					"The setup has been successfully recalled.", "Setup Recalled",
					JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE);	
			} catch (Exception ex) {
				// Errors are reported to the user; the dispatcher shows I/O errors in its own
				// IOError box.
				if (!(ex instanceof java.io.IOException))
					JOptionPane.showMessageDialog(getExitAppButton().getParent(),
						"The setup could not be recalled.", "Recall Setup Failed",
						JOptionPane.ERROR_MESSAGE);
			}
		}
	};

class RecallFactorySetupButtonListener implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			try {
				// Restores the default state. The confirmation appears only when the call returns
				// normally.
				SaveRecallDispatcher.getSaveRecallDispatcher().recallDefaultState();
				JOptionPane.showConfirmDialog(getExitAppButton().getParent(),
					"The factory setup has been successfully recalled.", "Factory Setup Recalled",
					JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE);		
			} catch (Exception ex) {
				// Errors are reported to the user.
				JOptionPane.showMessageDialog(getExitAppButton().getParent(),
					"The factory setup could not be recalled.", "Recall Factory Setup Failed",
					JOptionPane.ERROR_MESSAGE);
			}
		}
	};
}
