package tek.util.swing;

import java.awt.Component;

import javax.swing.ButtonGroup;

import tek.swing.support.TekLabelledPanel;

/**
 * Titled panel holding an On and an Off toggle button that a ButtonGroup keeps mutually exclusive.
 * Only the no-argument constructor builds the buttons and the group.
 */
public class StatePanel extends TekLabelledPanel {
	private tek.swing.support.ButtonSeparator ivjButtonSeparator1 = null;
	private tek.swing.support.TekToggleButton ivjOffButton = null;
	private tek.swing.support.TekToggleButton ivjOnButton = null;
	private ButtonGroup stateButtonGroup;
/**
 * StatePanel constructor comment.
 */
public StatePanel() {
	super();
	initialize();
}




/**
 * StatePanel constructor comment.
 * @param layout java.awt.LayoutManager
 */
public StatePanel(java.awt.LayoutManager layout) {
	// This constructor and the two below do not call initialize, so the panel has no buttons and
	// getStateButtonGroup returns null.
	super(layout);
}




/**
 * StatePanel constructor comment.
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public StatePanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}




/**
 * StatePanel constructor comment.
 * @param isDoubleBuffered boolean
 */
public StatePanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}




/**
 * Return the ButtonSeparator1 property value.
 * @return tek.swing.support.ButtonSeparator
 */
private tek.swing.support.ButtonSeparator getButtonSeparator1() {
	if (ivjButtonSeparator1 == null) {
		try {
			ivjButtonSeparator1 = new tek.swing.support.ButtonSeparator();
			ivjButtonSeparator1.setName("ButtonSeparator1");
			ivjButtonSeparator1.setOrientation(1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonSeparator1;
}




/**
 * Return the OffButton property value.
 * @return tek.swing.support.TekToggleButton
 */
public tek.swing.support.TekToggleButton getOffButton() {
	if (ivjOffButton == null) {
		try {
			ivjOffButton = new tek.swing.support.TekToggleButton();
			ivjOffButton.setName("OffButton");
			// Off starts selected, so the group holds exactly one selected button from the start.
			ivjOffButton.setSelected(true);
			ivjOffButton.setText("Off");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOffButton;
}

/**
 * Return the OnButton property value.
 * @return tek.swing.support.TekToggleButton
 */
public tek.swing.support.TekToggleButton getOnButton() {
	if (ivjOnButton == null) {
		try {
			ivjOnButton = new tek.swing.support.TekToggleButton();
			ivjOnButton.setName("OnButton");
			ivjOnButton.setText("On");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOnButton;
}


protected ButtonGroup getStateButtonGroup() {
	return stateButtonGroup;
}
/**
 * Called whenever the part throws an exception; exceptions are ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}




/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("StatePanel");
		setSize(74, 103);
		setTitle("State");
		// Add order On, separator, Off fixes their order in the container.
		add(getOnButton(), getOnButton().getName());
		add(getButtonSeparator1(), getButtonSeparator1().getName());
		add(getOffButton(), getOffButton().getName());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// On and Off are mutually exclusive
	setStateButtonGroup(new ButtonGroup());
	// This runs outside the try, so the group is built even if adding the buttons threw, since
	// handleException swallows the error.
	getStateButtonGroup().add(getOnButton());
	getStateButtonGroup().add(getOffButton());
}




/**
 * Starts the application.
 * @param args An array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		javax.swing.JFrame frame = new  javax.swing.JFrame();
		StatePanel aStatePanel;
		aStatePanel = new tek.util.swing.StatePanel();
		frame.setContentPane(aStatePanel);
		aStatePanel.setPreferredSize(aStatePanel.getSize());
		frame.pack();
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of tek.swing.support.TekLabelledPanel");
		exception.printStackTrace(System.out);
	}
}

/**
 * Use to enable or disable all components on panel
 * @param b boolean - true to enable, false to disable
 */
 
public void setEnabled(boolean b) {
	// Only the direct children change; super.setEnabled is not called, so the panel's own enabled
	// state stays as it was.
	Component[] c = this.getComponents();
	for (int i=0;i<c.length;i++) {
			c[i].setEnabled(b);
	}
}
protected void setStateButtonGroup(ButtonGroup stateButtonGroup) {
	this.stateButtonGroup = stateButtonGroup;
}
}
