package tek.swing.support;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.JPanel;

import tek.swing.plaf.PhoenixLookAndFeel;
import tek.util.swing.KeyboardPopup;

/**
 * Class used for saving, recalling, and defaulting application state.
 * Can be extended to provide whatever application-specific functionality
 * is needed for the save, recall and default actions.
 *
 * @see KeyboardPopup Keyboard Popup
 */
public class SaveRecallPanelBase extends JPanel implements java.awt.event.FocusListener, java.beans.PropertyChangeListener {
	/**
	 * Each child component is null until its getter first runs. The getter then builds it and
	 * caches it here.
	 */
	private TekPushButton ivjDefault = null;
	private TekLabel ivjDefaultLabel = null;
	private TekTextField ivjFileNameField = null;
	private TekLabel ivjFileNameLabel = null;
	private TekPushButton ivjRecall = null;
	private TekLabel ivjRecallLabel = null;
	private TekPushButton ivjSave = null;
	private TekLabel ivjsaveLabel = null;

	class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// The handler tells buttons apart by identity against the getters. This works only
			// because each getter creates its component once and then returns that same instance.
			if (e.getSource() == SaveRecallPanelBase.this.getSave())
				connEtoC1();
			if (e.getSource() == SaveRecallPanelBase.this.getRecall())
				connEtoC2();
			if (e.getSource() == SaveRecallPanelBase.this.getDefault())
				connEtoC3();
			if (e.getSource() == SaveRecallPanelBase.this.getEditButton())
				connEtoM1(e);
		}
	};
	/**
	 * One handler instance serves all four buttons. It is registered once per button in
	 * initConnections().
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private TekPushButton ivjEditButton = null;
	/**
	 * The popup is built on the first Edit click, not during initialize().
	 */
	private KeyboardPopup ivjKeyboardPopup1 = null;

	public SaveRecallPanelBase() {
		super();

		initialize();
	}

	/**
	 * @param layout java.awt.LayoutManager
	 */
	public SaveRecallPanelBase(java.awt.LayoutManager layout) {
		// Unlike the no-argument constructor, this does not call initialize(). The panel starts
		// empty, with no child components and no button listeners.
		super(layout);
	}

	/**
	 * @param layout java.awt.LayoutManager
	 * @param isDoubleBuffered boolean
	 */
	public SaveRecallPanelBase(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
		// This does not call initialize(), so no children are added and no listeners are wired.
		super(layout, isDoubleBuffered);
	}

	/**
	 * @param isDoubleBuffered boolean
	 */
	public SaveRecallPanelBase(boolean isDoubleBuffered) {
		// This does not call initialize(), so no children are added and no listeners are wired.
		super(isDoubleBuffered);
	}

	private void connEtoC1() {
		try {
			// Any exception from an overriding save_ActionEvents() ends up in handleException()
			// and is printed to standard error.
			this.save_ActionEvents();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC2() {
		try {
			this.recall_ActionEvents();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC3() {
		try {
			this.default_ActionEvents();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Opens the keyboard popup, preloaded with the current file name.
	 */
	private void connEtoM1(ActionEvent e) {
		try {
			// The popup is preloaded with the current field text before it is shown, so editing
			// starts from the existing name.
			getKeyboardPopup1().setText(getFileNameField().getText());
		getKeyboardPopup1().show();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	}

	/**
	 * Template method implementation of action event handler for <code>getDefault()</code>
	 * if this SaveRecallPanel is registered with getDefault() as an action listener. <p>
	 * Adds behavior when Default button is pressed.  This method should be overridden by
	 * any class extending this class if there is any functionality attached to this event.
	 * @see TekPushButton
	 */
	public void default_ActionEvents() {}

	/**
	 * This returns the file name field's current text, whether typed or set through the keyboard
	 * popup.
	 */
	public String fileNameFieldGetText() {
		return getFileNameField().getText();
	}

	/**
	 * This has the same effect as setTextFieldText().
	 */
	public void fileNameFieldSetText(String arg1) {
		getFileNameField().setText(arg1);
	}

	/**
	 * This is a hook, like focusLost(). The panel registers itself as its own focus listener in
	 * initialize().
	 */
	public void focusGained(FocusEvent e) {}

	/**
	 * Method is a hook.  Override this method if there should be behavior associated
	 * with this component losing focus.
	 *
	 * @param  e java.awt.event.FocusEvent
	 * @see java.awt.event.FocusListener
	 */
	public void focusLost(FocusEvent e) {}

	/**
	 * Return the Default property value.
	 * @return tek.swing.support.TekPushButton
	 */
	private TekPushButton getDefault() {
		if (ivjDefault == null) {
			try {
				ivjDefault = new tek.swing.support.TekPushButton();
				ivjDefault.setName("Default");
				ivjDefault.setToolTipText("Recall the application defaults");
				ivjDefault.setFocusPainted(false);
				ivjDefault.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
				ivjDefault.setActionCommand("Default");
				// Under GridBagLayout the bounds and location set here are replaced at layout
				// time. The layout uses minimum and preferred sizes and ignores the maximum size
				// and alignmentX.
				ivjDefault.setBounds(new java.awt.Rectangle(55, 147, 63, 30));
				ivjDefault.setMargin(new java.awt.Insets(2, 2, 2, 2));
				ivjDefault.setMinimumSize(new java.awt.Dimension(47, 30));
				ivjDefault.setLocation(new java.awt.Point(55, 147));
				ivjDefault.setText("Default");
				ivjDefault.setMaximumSize(new java.awt.Dimension(47, 30));
				ivjDefault.setAlignmentX(0.5F);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDefault;
	}

	/**
	 * Return the DefaultLabel property value.
	 * @return tek.swing.support.TekLabel
	 */
	private TekLabel getDefaultLabel() {
		if (ivjDefaultLabel == null) {
			try {
				ivjDefaultLabel = new tek.swing.support.TekLabel();
				ivjDefaultLabel.setName("DefaultLabel");
				ivjDefaultLabel.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
				ivjDefaultLabel.setBounds(new java.awt.Rectangle(14, 128, 146, 16));
				ivjDefaultLabel.setMinimumSize(new java.awt.Dimension(137, 16));
				ivjDefaultLabel.setLocation(new java.awt.Point(14, 128));
				ivjDefaultLabel.setText("Recall default values:");
				ivjDefaultLabel.setMaximumSize(new java.awt.Dimension(137, 16));
				ivjDefaultLabel.setForeground(new java.awt.Color(226, 226, 226));
				// Style 1 is Font.BOLD.
				ivjDefaultLabel.setFont(new java.awt.Font("Arial", 1, 13));
				ivjDefaultLabel.setAlignmentX(0.5F);
				ivjDefaultLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDefaultLabel;
	}

	/**
	 * Return the EditButton property value.
	 * @return tek.swing.support.TekPushButton
	 * @see KeyboardPopup
	 */
	private TekPushButton getEditButton() {
		if (ivjEditButton == null) {
			try {
				ivjEditButton = new tek.swing.support.TekPushButton();
				ivjEditButton.setName("EditButton");
				ivjEditButton.setToolTipText("Keyboard Popup");
				ivjEditButton.setText("");
				// The button is already assigned before the icon is loaded. If loading fails, the
				// button survives without an icon and without the sizes below.
				ivjEditButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/keyboard.gif")));
				ivjEditButton.setPreferredSize(new java.awt.Dimension(22, 16));
				ivjEditButton.setMinimumSize(new java.awt.Dimension(22, 16));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjEditButton;
	}

	/**
	 * Return the FileNameField property value.
	 * @return tek.swing.support.TekTextField
	 */
	private TekTextField getFileNameField() {
		if (ivjFileNameField == null) {
			try {
				ivjFileNameField = new tek.swing.support.TekTextField();
				ivjFileNameField.setName("FileNameField");
				ivjFileNameField.setLocation(new java.awt.Point(181, 150));
				ivjFileNameField.setBackground(new java.awt.Color(54, 108, 161));
				ivjFileNameField.setForeground(new java.awt.Color(255, 255, 255));
				ivjFileNameField.setBounds(new java.awt.Rectangle(181, 150, 185, 24));
				// A minimum width of 0 lets the field shrink all the way when the panel is
				// narrower than its preferred width.
				ivjFileNameField.setMinimumSize(new java.awt.Dimension(0, 17));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFileNameField;
	}

	/**
	 * Return the FileNameLabel property value.
	 * @return tek.swing.support.TekLabel
	 */
	private TekLabel getFileNameLabel() {
		if (ivjFileNameLabel == null) {
			try {
				ivjFileNameLabel = new tek.swing.support.TekLabel();
				ivjFileNameLabel.setName("FileNameLabel");
				ivjFileNameLabel.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
				ivjFileNameLabel.setBounds(new java.awt.Rectangle(184, 130, 176, 16));
				ivjFileNameLabel.setMinimumSize(new java.awt.Dimension(169, 16));
				ivjFileNameLabel.setLocation(new java.awt.Point(184, 130));
				ivjFileNameLabel.setText("File name for Save/Recall:");
				ivjFileNameLabel.setMaximumSize(new java.awt.Dimension(169, 16));
				ivjFileNameLabel.setForeground(new java.awt.Color(226, 226, 226));
				ivjFileNameLabel.setFont(new java.awt.Font("Arial", 1, 13));
				ivjFileNameLabel.setAlignmentX(0.5F);
				ivjFileNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFileNameLabel;
	}

	/**
	 * 
	 * @return The keyboard popup object used to edit the file name in <code>getFileNameField()</code>
	 * 
	 */
	private KeyboardPopup getKeyboardPopup1() {
		if (ivjKeyboardPopup1 == null) {
			try {
				ivjKeyboardPopup1 = new tek.util.swing.KeyboardPopup();
				ivjKeyboardPopup1.setName("KeyboardPopup1");
				// Closing the popup disposes its window. The cached instance is kept, and a later
				// show() displays it again.
				ivjKeyboardPopup1.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
				// The panel registers as listener only when the popup is created, so each
				// "keyboardValue" change reaches propertyChange() exactly once.
				ivjKeyboardPopup1.addPropertyChangeListener(this);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjKeyboardPopup1;
	}

	/**
	 * Return the Recall property value.
	 * @return tek.swing.support.TekPushButton
	 */
	private TekPushButton getRecall() {
		if (ivjRecall == null) {
			try {
				ivjRecall = new tek.swing.support.TekPushButton();
				ivjRecall.setName("Recall");
				ivjRecall.setToolTipText("Show the Recall File Chooser");
				ivjRecall.setFocusPainted(false);
				ivjRecall.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
				ivjRecall.setActionCommand("Recall...");
				ivjRecall.setBounds(new java.awt.Rectangle(244, 74, 63, 30));
				ivjRecall.setMargin(new java.awt.Insets(2, 2, 2, 2));
				ivjRecall.setMinimumSize(new java.awt.Dimension(47, 30));
				ivjRecall.setLocation(new java.awt.Point(244, 74));
				ivjRecall.setText("Recall...");
				ivjRecall.setMaximumSize(new java.awt.Dimension(47, 30));
				ivjRecall.setAlignmentX(0.5F);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjRecall;
	}

	/**
	 * Return the RecallLabel property value.
	 * @return tek.swing.support.TekLabel
	 */
	private TekLabel getRecallLabel() {
		if (ivjRecallLabel == null) {
			try {
				ivjRecallLabel = new tek.swing.support.TekLabel();
				ivjRecallLabel.setName("RecallLabel");
				ivjRecallLabel.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
				ivjRecallLabel.setBounds(new java.awt.Rectangle(13, 80, 204, 16));
				ivjRecallLabel.setMinimumSize(new java.awt.Dimension(197, 16));
				ivjRecallLabel.setLocation(new java.awt.Point(13, 80));
				ivjRecallLabel.setText("Select file name to recall from:");
				ivjRecallLabel.setMaximumSize(new java.awt.Dimension(197, 16));
				ivjRecallLabel.setForeground(new java.awt.Color(226, 226, 226));
				ivjRecallLabel.setFont(new java.awt.Font("Arial", 1, 13));
				ivjRecallLabel.setAlignmentX(0.5F);
				ivjRecallLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjRecallLabel;
	}

	/**
	 * Return the Save property value.
	 * @return tek.swing.support.TekPushButton
	 */
	private TekPushButton getSave() {
		if (ivjSave == null) {
			try {
				ivjSave = new tek.swing.support.TekPushButton();
				ivjSave.setName("Save");
				ivjSave.setToolTipText("Show the Save File Chooser");
				ivjSave.setFocusPainted(false);
				ivjSave.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
				ivjSave.setActionCommand("Save...");
				ivjSave.setBounds(new java.awt.Rectangle(244, 39, 63, 30));
				ivjSave.setMargin(new java.awt.Insets(2, 2, 2, 2));
				ivjSave.setMinimumSize(new java.awt.Dimension(47, 30));
				ivjSave.setLocation(new java.awt.Point(244, 39));
				ivjSave.setText("Save...");
				ivjSave.setMaximumSize(new java.awt.Dimension(47, 30));
				ivjSave.setAlignmentX(0.5F);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSave;
	}

	/**
	 * Return the saveLabel property value.
	 * @return tek.swing.support.TekLabel
	 */
	private TekLabel getsaveLabel() {
		if (ivjsaveLabel == null) {
			try {
				ivjsaveLabel = new tek.swing.support.TekLabel();
				ivjsaveLabel.setName("saveLabel");
				ivjsaveLabel.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
				ivjsaveLabel.setBounds(new java.awt.Rectangle(23, 50, 194, 16));
				ivjsaveLabel.setMinimumSize(new java.awt.Dimension(185, 16));
				ivjsaveLabel.setLocation(new java.awt.Point(23, 50));
				ivjsaveLabel.setText("Select file name to save into:");
				ivjsaveLabel.setMaximumSize(new java.awt.Dimension(185, 16));
				ivjsaveLabel.setForeground(new java.awt.Color(226, 226, 226));
				ivjsaveLabel.setFont(new java.awt.Font("Arial", 1, 13));
				ivjsaveLabel.setAlignmentX(0.5F);
				ivjsaveLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjsaveLabel;
	}

	/**
	 * This prints everything it receives to standard error. Failures while building components,
	 * and exceptions thrown by the save, recall and default hooks, are not rethrown to callers or to Swing.
	 */
	private void handleException(Throwable ivjExc) {
		System.err.println("--------- UNCAUGHT EXCEPTION ---------");
		ivjExc.printStackTrace(System.err);
	}

	/**
	 * Initialize the connections.
	 */
	private void initConnections() throws java.lang.Exception {
		// Each button is registered exactly once. A second registration would run its hook twice
		// per click.
		getSave().addActionListener(ivjEventHandler);
		getRecall().addActionListener(ivjEventHandler);
		getDefault().addActionListener(ivjEventHandler);
		getEditButton().addActionListener(ivjEventHandler);
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			addFocusListener(this);
			setName("SaveRecallPanelBase");
			setLayout(new java.awt.GridBagLayout());
			// This size is only an initial value. main() copies it to the frame, whose size
			// includes its decorations, so the panel ends up slightly smaller than 420 x 199.
			setSize(420, 199);

			java.awt.GridBagConstraints constraintsDefault = new java.awt.GridBagConstraints();
			// Default sits in column 1 and spans rows 2 and 3. SOUTHEAST aligns it with the file
			// name field in row 3.
			constraintsDefault.gridx = 1;
			constraintsDefault.gridy = 2;
			constraintsDefault.gridheight = 2;
			constraintsDefault.anchor = java.awt.GridBagConstraints.SOUTHEAST;
			constraintsDefault.insets = new java.awt.Insets(4, 1, 2, 4);
			add(getDefault(), constraintsDefault);

			java.awt.GridBagConstraints constraintsSave = new java.awt.GridBagConstraints();
			// Column 3 holds Save, Recall, the file name label and the field. Its weightx lets it
			// take a share of any extra width.
			constraintsSave.gridx = 3;
			constraintsSave.gridy = 0;
			constraintsSave.anchor = java.awt.GridBagConstraints.WEST;
			constraintsSave.weightx = 1.0;
			constraintsSave.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getSave(), constraintsSave);

			java.awt.GridBagConstraints constraintsFileNameField = new java.awt.GridBagConstraints();
			constraintsFileNameField.gridx = 3;
			constraintsFileNameField.gridy = 3;
			// The field starts in column 3 and spans four columns, so it widens with the panel.
			constraintsFileNameField.gridwidth = 4;
			constraintsFileNameField.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsFileNameField.weightx = 1.0;
			constraintsFileNameField.insets = new java.awt.Insets(4, 1, 4, 4);
			add(getFileNameField(), constraintsFileNameField);

			java.awt.GridBagConstraints constraintsFileNameLabel = new java.awt.GridBagConstraints();
			constraintsFileNameLabel.gridx = 3;
			constraintsFileNameLabel.gridy = 2;
			constraintsFileNameLabel.gridwidth = 2;
			constraintsFileNameLabel.insets = new java.awt.Insets(8, 4, 4, 4);
			add(getFileNameLabel(), constraintsFileNameLabel);

			java.awt.GridBagConstraints constraintsDefaultLabel = new java.awt.GridBagConstraints();
			// The default label shares rows 2 and 3 with Default. SOUTHWEST puts it on the same
			// baseline as the field row.
			constraintsDefaultLabel.gridx = 0;
			constraintsDefaultLabel.gridy = 2;
			constraintsDefaultLabel.gridheight = 2;
			constraintsDefaultLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsDefaultLabel.anchor = java.awt.GridBagConstraints.SOUTHWEST;
			constraintsDefaultLabel.insets = new java.awt.Insets(4, 4, 4, 1);
			add(getDefaultLabel(), constraintsDefaultLabel);

			java.awt.GridBagConstraints constraintssaveLabel = new java.awt.GridBagConstraints();
			// The save and recall labels span columns 0 and 1, above the default label and button.
			constraintssaveLabel.gridx = 0;
			constraintssaveLabel.gridy = 0;
			constraintssaveLabel.gridwidth = 2;
			constraintssaveLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintssaveLabel.anchor = java.awt.GridBagConstraints.WEST;
			constraintssaveLabel.weightx = 1.0;
			constraintssaveLabel.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getsaveLabel(), constraintssaveLabel);

			java.awt.GridBagConstraints constraintsRecallLabel = new java.awt.GridBagConstraints();
			constraintsRecallLabel.gridx = 0;
			constraintsRecallLabel.gridy = 1;
			constraintsRecallLabel.gridwidth = 2;
			constraintsRecallLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsRecallLabel.anchor = java.awt.GridBagConstraints.WEST;
			constraintsRecallLabel.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getRecallLabel(), constraintsRecallLabel);

			java.awt.GridBagConstraints constraintsRecall = new java.awt.GridBagConstraints();
			constraintsRecall.gridx = 3;
			constraintsRecall.gridy = 1;
			constraintsRecall.anchor = java.awt.GridBagConstraints.WEST;
			constraintsRecall.weightx = 1.0;
			constraintsRecall.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getRecall(), constraintsRecall);

			java.awt.GridBagConstraints constraintsEditButton = new java.awt.GridBagConstraints();
			// The Edit button sits in column 2, immediately left of the file name field in row 3.
			constraintsEditButton.gridx = 2;
			constraintsEditButton.gridy = 3;
			constraintsEditButton.insets = new java.awt.Insets(4, 4, 4, 1);
			add(getEditButton(), constraintsEditButton);
			// Listeners are attached only after every component has been added. If anything above
			// throws, this call is skipped and all four buttons stay inert, and the error is printed.
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Main method for testing a SaveRecallPanelBase
	 * @param args java.lang.String[]
	 */
	public static void main(java.lang.String[] args) {
		try {
			javax.swing.UIManager.getLookAndFeel();
			// The look and feel is installed before any component is created, so the panel's
			// components pick it up.
			javax.swing.UIManager.setLookAndFeel(new PhoenixLookAndFeel());
			javax.swing.JFrame frame = new javax.swing.JFrame();
			SaveRecallPanelBase aSaveRecallPanelBase;
			aSaveRecallPanelBase = new SaveRecallPanelBase();
			frame.setContentPane(aSaveRecallPanelBase);
			aSaveRecallPanelBase.setPreferredSize(aSaveRecallPanelBase.getSize());
			frame.pack();
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					// Closing the test frame ends the whole JVM.
					System.exit(0);
				}
			});
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Copies the value entered in the keyboard popup into the file name field.
	 */
	public void propertyChange(java.beans.PropertyChangeEvent evt) {
		evt.getPropertyName();
		// The event's new value must be a String. Anything else throws ClassCastException out of
		// this listener, since it is not routed through handleException().
		if (evt.getPropertyName().equals("keyboardValue"))
			setTextFieldText((String) evt.getNewValue());
	}

	/**
	 * Template method implementation of action event handler for <code>getRecall()</code>
	 * if this SaveRecallPanel is registered with getRecall() as an action listener. <p>
	 * Adds behavior when Recall button is pressed.  This method should be overridden by
	 * any class extending this class.
	 * @see TekPushButton
	 */
	public void recall_ActionEvents() {}

	/**
	 * Template method implementation of action event handler for <code>getSave()</code> if 
	 * this SaveRecallPanel is registered with getSave() as an action listener. <p> Adds 
	 * behavior when save button is pressed.  This method should be overridden by any class
	 * extending this class.
	 * @see TekPushButton
	 */
	public void save_ActionEvents() {}

	/**
	 * The keyboard popup feeds its entered value into the field through this method.
	 */
	public void setTextFieldText(String arg1) {
		getFileNameField().setText(arg1);
	}
}
