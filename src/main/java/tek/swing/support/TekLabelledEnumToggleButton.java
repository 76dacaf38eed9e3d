package tek.swing.support;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * A labelled toggle button which steps through an arbitrary enumeration
 * of states.
 * <p>
 */
public class TekLabelledEnumToggleButton extends JPanel {
	private BoxLayout ivjTekLabelledEnumToggleButtonBoxLayout = null;
	private TekEnumToggleButton ivjEnumToggleButton = null;
	private TekLabel ivjLabel = null;
	/**
	 * Head of the listener chain: null means no listener is registered, a single listener is
	 * stored as is, and two or more are wrapped in multicaster nodes. Being transient, the chain
	 * is not serialized with the panel.
	 */
	protected transient TekLabelledEnumToggleButtonListener fieldTekLabelledEnumToggleButtonListenerEventMulticaster = null;
	class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Only actions whose source is the toggle button are forwarded, since this handler
			// could also be registered elsewhere.
			if (e.getSource() == TekLabelledEnumToggleButton.this.getEnumToggleButton()) 
				connEtoC1(e);
		};
	};
	// forwards the toggle button's actions to the registered listeners
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	/**
	 * This String property is separate from the button component; setting it fires a property
	 * change but never touches the button.
	 */
	private String fieldEnumToggleButton = new String();

public TekLabelledEnumToggleButton() {
	super();
	initialize();
}
/**
 * @param layout java.awt.LayoutManager
 */
public TekLabelledEnumToggleButton(java.awt.LayoutManager layout) {
	super(layout);
	initialize();
}
/**
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public TekLabelledEnumToggleButton(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
	initialize();
}
/**
 * @param isDoubleBuffered boolean
 */
public TekLabelledEnumToggleButton(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
	initialize();
}
public void addTekLabelledEnumToggleButtonListener(TekLabelledEnumToggleButtonListener newListener) {
	fieldTekLabelledEnumToggleButtonListenerEventMulticaster = TekLabelledEnumToggleButtonListenerEventMulticaster
		.add(fieldTekLabelledEnumToggleButtonListenerEventMulticaster, newListener);
	return;
}
/**
 * Notifies the listeners when the toggle button fires an action.
 */
private void connEtoC1(java.awt.event.ActionEvent event) {
	try {
		// Listeners receive a plain EventObject whose source is this panel, not the button, and
		// the original ActionEvent is not passed on. Any Throwable from a listener goes to
		// handleException, which reports it on the error stream.
		this.fireEnumToggleButtonAction_actionPerformed(new EventObject(this));
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
protected void fireEnumToggleButtonAction_actionPerformed(java.util.EventObject event) {
	// Null chain means no listeners are registered, so there is no one to notify.
	if (fieldTekLabelledEnumToggleButtonListenerEventMulticaster == null)
		return;
	fieldTekLabelledEnumToggleButtonListenerEventMulticaster.enumToggleButtonAction_actionPerformed(event);
	return;
}
/**
 * Return the EnumToggleButton property value.
 * @return TekEnumToggleButton
 */
public TekEnumToggleButton getEnumToggleButton() {
	// Created on first call. handleException reports the error, but if construction throws, the
	// field stays null and callers get null.
	if (ivjEnumToggleButton == null) {
		try {
			ivjEnumToggleButton = new TekEnumToggleButton();
			ivjEnumToggleButton.setName("EnumToggleButton");
			ivjEnumToggleButton.setText("TekEnumToggleButton1");
			ivjEnumToggleButton.setOffText("?????");
			ivjEnumToggleButton.setOnText("?????");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEnumToggleButton;
}
public boolean getEnumToggleButtonSelected() {
	return getEnumToggleButton().isSelected();
}
/**
 * Return the IvjEnumToggleButton property value.
 * @return TekEnumToggleButton
 */
public TekEnumToggleButton getIvjEnumToggleButton() {
	// Returns the field without creating it, unlike getEnumToggleButton.
	return ivjEnumToggleButton;
}
/**
 * Return the Label property value.
 * @return TekLabel
 */
private TekLabel getLabel() {
	if (ivjLabel == null) {
		try {
			ivjLabel = new TekLabel();
			ivjLabel.setName("Label");
			ivjLabel.setPreferredSize(new java.awt.Dimension(75, 19));
			ivjLabel.setMaximumSize(new java.awt.Dimension(75, 19));
			ivjLabel.setMinimumSize(new java.awt.Dimension(75, 19));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel;
}
public String getOffText() {
	return getEnumToggleButton().getOffText();
}
public String getOnText() {
	return getEnumToggleButton().getOnText();
}
/**
 * Return the TekLabelledEnumToggleButtonBoxLayout property value.
 * @return javax.swing.BoxLayout
 */
private javax.swing.BoxLayout getTekLabelledEnumToggleButtonBoxLayout() {
	// The local variable shadows the field, so every call builds a new BoxLayout and the field is
	// never set.
	javax.swing.BoxLayout ivjTekLabelledEnumToggleButtonBoxLayout = null;
	try {
		/* Create part */
		ivjTekLabelledEnumToggleButtonBoxLayout = new javax.swing.BoxLayout(this, BoxLayout.Y_AXIS);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	return ivjTekLabelledEnumToggleButtonBoxLayout;
}
public String getTitle() {
	return getLabel().getText();
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
	System.err.println("Exception occurred in TekLabelledEnumToggleButton");
	exception.printStackTrace(System.err);
}
/**
 * Initializes connections
 * @exception java.lang.Exception The exception description.
 */
private void initConnections() throws java.lang.Exception {
	getEnumToggleButton().addActionListener(ivjEventHandler);
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("TekLabelledEnumToggleButton");
		// A BoxLayout is tied to the container it was built for, here this panel; Y_AXIS stacks
		// the children top to bottom.
		setLayout(getTekLabelledEnumToggleButtonBoxLayout());
		// Minimum, preferred and maximum are all 84x57, so layout managers keep the panel at that
		// size.
		setMaximumSize(new java.awt.Dimension(84, 57));
		setPreferredSize(new java.awt.Dimension(84, 57));
		setAlignmentX(0.5f);
		setSize(84, 57);
		setMinimumSize(new java.awt.Dimension(84, 57));
		// The label is added before the button, so the vertical layout shows it above the button.
		add(getLabel(), getLabel().getName());
		add(getEnumToggleButton(), getEnumToggleButton().getName());
		// Wiring comes after the button has been created and added, so the handler is attached to
		// the button shown in the panel.
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
public boolean isOn() {
	return getEnumToggleButton().isSelected();
}
public static void main(java.lang.String[] args) {
	try {
		/* Create part */
		JFrame frame = new javax.swing.JFrame();
		TekLabelledEnumToggleButton aTekLabelledEnumToggleButton = new TekLabelledEnumToggleButton();
		frame.setContentPane(aTekLabelledEnumToggleButton);
		// The frame takes the 84x57 size set in initialize().
		frame.setSize(aTekLabelledEnumToggleButton.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * If the listener is not in the chain, the chain comes back unchanged; removing the only listener
 * gives null.
 */
public void removeTekLabelledEnumToggleButtonListener(TekLabelledEnumToggleButtonListener newListener) {
	fieldTekLabelledEnumToggleButtonListenerEventMulticaster = TekLabelledEnumToggleButtonListenerEventMulticaster
		.remove(fieldTekLabelledEnumToggleButtonListenerEventMulticaster, newListener);
	return;
}
/**
 * Enables or disables this panel and all of its child components.
 * <p>
 */
public void setEnabled(boolean flag) {
	// JPanel.setEnabled does not reach child components, so each direct child is set explicitly.
	super.setEnabled(flag);
	Component[] components = getComponents();
	for (int i = 0; i < components.length; i++)
		components[i].setEnabled(flag);
}
/**
 * Set the EnumToggleButton property value.
 * @param newValue java.lang.String
 */
public void setEnumToggleButton(String newValue) {
	String oldValue = fieldEnumToggleButton;
	fieldEnumToggleButton = newValue;
	// PropertyChangeSupport sends no event when the old and new values are equal and non-null.
	firePropertyChange("enumToggleButton", oldValue, newValue);
}
/**
 * Set the IvjEnumToggleButton property value.
 * @param newValue TekEnumToggleButton
 */
public void setEnumToggleButton(TekEnumToggleButton newValue) {
	// Only the field is replaced. The new button is not added to the panel and gets no action
	// listener, but the getters and setters that go through getEnumToggleButton() use it from then
	// on.
	ivjEnumToggleButton = newValue;
}
public void setEnumToggleButtonSelected(boolean flag) {
	getEnumToggleButton().setSelected(flag);
}
public void setOffText(String aString) {
	getEnumToggleButton().setOffText(aString);
}
public void setOnText(String aString) {
	getEnumToggleButton().setOnText(aString);
}
public void setTitle(String aString) {
	getLabel().setText(aString);
}
}
