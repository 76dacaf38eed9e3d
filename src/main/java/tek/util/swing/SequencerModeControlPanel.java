package tek.util.swing;

import java.beans.PropertyChangeSupport;

import javax.swing.ButtonGroup;
import javax.swing.UIManager;

import tek.swing.support.ButtonSeparator;
import tek.swing.support.TekToggleButton;
import tek.util.Sequencer;

/**
 * Mode selector with two toggle buttons, "Single" and "Free Run". A ButtonGroup keeps them
 * mutually exclusive, and pressing one sets the matching sequencing mode on the Sequencer model.
 */
public class SequencerModeControlPanel extends tek.swing.support.TekLabelledPanel implements java.awt.event.ActionListener {
	private ButtonGroup ivjModeButtonGroup = null;
	private TekToggleButton ivjSingleButton = null;
	/**
	 * Contains the sequencer control panels model object.
	 */
	private Sequencer ivjModelObject = null;
	protected transient PropertyChangeSupport propertyChange;
	private TekToggleButton ivjRepetButton = null;
	private ButtonSeparator ivjSingleRepetSeparator = null;
public SequencerModeControlPanel() {
	super();
	initialize();
}
/**
 * @param layout java.awt.LayoutManager
 */
public SequencerModeControlPanel(java.awt.LayoutManager layout) {
	// Like the two constructors below, this does not call initialize(). The panel gets no buttons
	// and getModelObjectThis() returns null.
	super(layout);
}
/**
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public SequencerModeControlPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}
/**
 * @param isDoubleBuffered boolean
 */
public SequencerModeControlPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}
/**
 * Switches the model's sequencing mode according to the pressed button.
 */
public void actionPerformed(java.awt.event.ActionEvent evt) {
	evt.getActionCommand();
	// The mode is chosen by comparing the event source, not the button text, so the trailing space
	// in "Single " has no effect. Any other source, including the Free Run button, selects "Free
	// Run". The model must be non-null here.
	if (evt.getSource() == getSingleButton())
		getModelObject().setSequencingMode("Single");
	else {
		getModelObject().setSequencingMode("Free Run");
	}
}
/**
 * Add a PropertyChangeListener to the listener list.
 * The listener is registered for all properties.
 *
 * @param listener java.beans.PropertyChangeListener
 */
public synchronized void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
	getPropertyChange().addPropertyChangeListener(listener);
}
/**
 * Reports a bound property update to any registered listeners. 
 * No event is fired if old and new are equal and non-null.
 *
 * @param propertyName java.lang.String
 * @param oldValue java.lang.Object
 * @param newValue java.lang.Object
 */
public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
	getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
}
/**
 * Return the ModeButtonGroup property value.
 * @return javax.swing.ButtonGroup
 */
private javax.swing.ButtonGroup getModeButtonGroup() {
	if (ivjModeButtonGroup == null) {
		try {
			ivjModeButtonGroup = new javax.swing.ButtonGroup();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjModeButtonGroup;
}
/**
 * Gets the modelObject property (tek.util.Sequencer) value.
 * @return The modelObject property value.
 * @see #setModelObject
 */
private Sequencer getModelObject() {
	return ivjModelObject;
}
/**
 * Gets the modelObject property (tek.util.Sequencer) value.
 * @return The modelObject property value.
 * @see #setModelObject
 */
public Sequencer getModelObjectThis() {
	return getModelObject();
}
/**
 * Accessor for the propertyChange field.
 */
protected PropertyChangeSupport getPropertyChange() {
	// The field is transient, so after deserialization it is null. A fresh support object with no
	// listeners is then created on first use.
	if (propertyChange == null) {
		propertyChange = new PropertyChangeSupport(this);
	};
	return propertyChange;
}
/**
 * Return the RepetButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getRepetButton() {
	if (ivjRepetButton == null) {
		try {
			ivjRepetButton = new tek.swing.support.TekToggleButton();
			ivjRepetButton.setName("RepetButton");
			ivjRepetButton.setText("Free Run");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRepetButton;
}
/**
 * Return the SingleButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getSingleButton() {
	if (ivjSingleButton == null) {
		try {
			ivjSingleButton = new tek.swing.support.TekToggleButton();
			ivjSingleButton.setName("SingleButton");
			// Label text only; actionPerformed always passes the fixed string "Single" to the
			// model.
			ivjSingleButton.setText("Single ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSingleButton;
}
/**
 * Return the SingleRepetSeparator property value.
 * @return tek.swing.support.ButtonSeparator
 */
private ButtonSeparator getSingleRepetSeparator() {
	if (ivjSingleRepetSeparator == null) {
		try {
			ivjSingleRepetSeparator = new tek.swing.support.ButtonSeparator();
			ivjSingleRepetSeparator.setName("SingleRepetSeparator");
			ivjSingleRepetSeparator.setVisible(false);
			ivjSingleRepetSeparator.setOrientation(1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSingleRepetSeparator;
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
		// Assigned directly rather than through setModelObject, so no "modelObjectThis" change
		// event fires during construction.
		ivjModelObject = new Sequencer();
		setName("SequencerControlPanel");
		// main sizes its frame from this, 90 by 113.
		setSize(90, 113);
		setTitle("Mode");

		add(getSingleButton(), getSingleButton().getName());
		add(getSingleRepetSeparator(), getSingleRepetSeparator().getName());
		add(getRepetButton(), getRepetButton().getName());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Runs outside the try block, so the group and listeners are set up even if adding the
	// components failed. Single starts selected. The listeners are added afterwards, so this does
	// not reach setSequencingMode.
	getSingleButton().setSelected(true);
	// With both buttons in the group, selecting one deselects the other.
	getModeButtonGroup().add(getSingleButton());
	getModeButtonGroup().add(getRepetButton());
	getSingleButton().addActionListener(this);
	getRepetButton().addActionListener(this);
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		UIManager.setLookAndFeel(new tek.swing.plaf.PhoenixLookAndFeel());
		SequencerModeControlPanel aJPanel;
		aJPanel = new tek.util.swing.SequencerModeControlPanel();
		frame.getContentPane().add("Center", aJPanel);

		aJPanel.setPreferredSize(aJPanel.getSize());
		frame.pack();

		frame.setVisible(true);
	}
	catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Remove a PropertyChangeListener from the listener list.
 * This removes a PropertyChangeListener that was registered
 * for all properties.
 *
 * @param listener java.beans.PropertyChangeListener
 */
public synchronized void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
	getPropertyChange().removePropertyChangeListener(listener);
}
/**
 * 
 * @param aBool boolean
 */
public void repetButtonSetSelected(boolean aBool) {
	// Changes only the button state; the model's sequencing mode is not updated from here.
	getRepetButton().setSelected(aBool);
}
/**
 * Enable/disable component collectively.
 * @param value boolean
 */
public void setEnabled(boolean value) {
	// Also enables or disables each direct child, including the hidden separator. Components
	// nested inside those children are not visited.
	super.setEnabled(value);
	java.awt.Component[] components = getComponents();
	for (int i = 0; i < components.length; i++)
		components[i].setEnabled(value);
}
/**
 * Sets the modelObject property (tek.util.Sequencer) value.
 * @param modelObject The new value for the property.
 * @see #getModelObject
 */
private void setModelObject(Sequencer modelObject) {
	// Compared by reference, so setting the same Sequencer again fires nothing. The event name
	// "modelObjectThis" must match the bound property declared in
	// SequencerModeControlPanelBeanInfo.
	if (ivjModelObject != modelObject) {
		try {
			Sequencer oldValue = getModelObject();
			// The field is updated before listeners run. An exception from a listener is swallowed
			// and does not undo the change.
			ivjModelObject = modelObject;
			firePropertyChange("modelObjectThis", oldValue, modelObject);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
}
/**
 * Sets the modelObject property (tek.util.Sequencer) value.
 * @param modelObject The new value for the property.
 * @see #getModelObject
 */
public void setModelObjectThis(Sequencer modelObject) {
	setModelObject(modelObject);
}
/**
 * 
 * @param aBool boolean
 */
public void singleButtonSetSelected(boolean aBool) {
	// Changes only the button state; the model's sequencing mode is not updated from here.
	getSingleButton().setSelected(aBool);
}
}
