package tek.swing.support;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.UIManager;

import tek.swing.plaf.PhoenixLookAndFeel;
import tek.util.swing.DisplaySizeMapper;

/**
 * Panel with a label above a combo box. The combo box's action events are forwarded to
 * TekLabelledComboBoxListener instances.
 */
public class TekLabelledComboBox extends javax.swing.JPanel {
	private TekLabel label = null;
	private javax.swing.JComboBox comboBox = null;

	class EventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == TekLabelledComboBox.this.getComboBox())
				onComboBoxActionPerformed(e);
		};
	};
	/**
	 * Null while no listener is registered. Marked transient, so listeners are not serialized with
	 * the panel.
	 */
	protected transient TekLabelledComboBoxListener listenerMulticaster = null;
	EventHandler eventHandler = new EventHandler();
/**
 * Creates the labelled combo box.
 */
public TekLabelledComboBox() {
	super();
	initialize();
}
/**
 * @param layout java.awt.LayoutManager
 */
public TekLabelledComboBox(LayoutManager layout) {
	super(layout);
	initialize();
}
/**
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public TekLabelledComboBox(LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
	initialize();
}
/**
 * @param isDoubleBuffered boolean
 */
public TekLabelledComboBox(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
	initialize();
}
/**
 * Adds a listener to the listenerMulticaster field.
 */
public void addTekLabelledComboBoxListener(TekLabelledComboBoxListener aListener) {
	// The multicaster returns the combined listener chain, which replaces the field.
	listenerMulticaster = TekLabelledComboBoxListenerEventMulticaster.add(listenerMulticaster, aListener);
}
/**
 * Forwards combo box actions to the registered listeners.
 */
private void onComboBoxActionPerformed(ActionEvent event) {
	try {
		fireActionPerformed(event);
		return;
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Method to support listener events.
 */
protected void fireActionPerformed(java.util.EventObject newEvent) {
	// With no listeners registered, the event is dropped.
	if (listenerMulticaster == null) {
		return ;
	}
	// The combo box's own ActionEvent is passed on, so its source is the combo box, not this
	// panel.
	listenerMulticaster.actionPerformed(newEvent);
}
/**
 * Return the ComboBox property value.
 * @return javax.swing.JComboBox
 */
public JComboBox getComboBox() {
	try {
		if (comboBox == null) {
			comboBox = new JComboBox();
			comboBox.setName("ComboBox");
			comboBox.setPreferredSize(new Dimension(90, 20));
			comboBox.setMaximumSize(new Dimension(90, 20));
			comboBox.setMinimumSize(new Dimension(90, 20));
		}
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return comboBox;
}
/**
 * Return the Label property value.
 * @return TekLabel
 */
protected TekLabel getLabel() {
	try {
		if (label == null) {
			label = new TekLabel();
			label.setName("Label");
			label.setPreferredSize(new Dimension(90, 19));
			label.setMaximumSize(new Dimension(90, 19));
			label.setMinimumSize(new Dimension(90, 19));
		}
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return label;
}
/**
 * Returns the combo box model.
 */
public javax.swing.ComboBoxModel getModelObject() {
	return getComboBox().getModel();
}
/**
 * Returns the label text.
 */
public String getTitle() {
	return getLabel().getText();
}
/**
 * Exceptions are reported on the standard error stream.
 */
private void handleException(Throwable exception) {
	System.err.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.err);

}
/**
 * Initializes connections
 * @exception java.lang.Exception The exception description.
 */
private void initConnections() throws java.lang.Exception {
	getComboBox().addActionListener(eventHandler);
}
/**
 * Initializes the receiver
 */
private void initialize() {
	try {
		setName("TekLabelledComboBox");
		setPreferredSize(new Dimension(94, 47));
		setLayout(new GridBagLayout());
		setSize(94,47);
		setMaximumSize(new Dimension(94, 47));
		setMinimumSize(new Dimension(94, 47));
			GridBagConstraints constraintsLabel = new GridBagConstraints();
			// Same column: the label is in row 1 and the combo box in row 2.
			constraintsLabel.gridx = 1; constraintsLabel.gridy = 1;
			constraintsLabel.insets = new Insets(0, 2, 0, 2);
		add(getLabel(), constraintsLabel);
			GridBagConstraints constraintsComboBox = new GridBagConstraints();
			constraintsComboBox.gridx = 1; constraintsComboBox.gridy = 2;
			// The combo box takes any extra width. The 90-pixel children plus 2-pixel side insets
			// give 90 + 2 + 2 = 94, matching the panel width.
			constraintsComboBox.fill = GridBagConstraints.HORIZONTAL;
			constraintsComboBox.weightx = 1.0;
			constraintsComboBox.insets = new Insets(0, 2, 0, 2);
		add(getComboBox(), constraintsComboBox);
		initConnections();
		// Runs after the children are added and sized, so the mapper scales the final bounds.
		if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
			mapToXGA();
		}
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Starts the application.
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	try {
		UIManager.setLookAndFeel(new  PhoenixLookAndFeel() );
		JFrame frame = new javax.swing.JFrame();
	
		TekLabelledComboBox aTekLabelledComboBox = new TekLabelledComboBox();
		frame.getContentPane().add("Center", aTekLabelledComboBox);
		frame.setVisible(true);
		frame.pack();
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Removes a listener from the listenerMulticaster field.
 */
public void removeTekLabelledComboBoxListener(TekLabelledComboBoxListener aListener) {
	listenerMulticaster = TekLabelledComboBoxListenerEventMulticaster.remove(listenerMulticaster, aListener);
}
/**
 * Set the ComboBox to the specified value.
 * @param newValue javax.swing.JComboBox
 */
protected void setComboBox(javax.swing.JComboBox newValue) {
	// Only replaces the field. The new box is not added to the panel or connected to eventHandler.
	this.comboBox = newValue;
}
/** 
 * Sets the enabled state of the component, graying the components
 * if apropriate.
 *
 * @param enable true to activate the component.
 */
public void setEnabled(boolean enable) {
    // Also applies the state to each child (the label and the combo box), so both gray out
    // together.
    super.setEnabled(enable);
    //Apply the same state to every child component.
    Component componentsArray[] = getComponents();
    for(int i = 0; i < componentsArray.length; i++) {
    	componentsArray[i].setEnabled(enable);
    }
}
/**
 * Set the Label to the specified value.
 * @param newValue TekLabel
 */
protected void setLabel(TekLabel newValue) {
	this.label = newValue;
}
/**
 * Sets the combo box model.
 */
public void setModel(javax.swing.ComboBoxModel model) {
	getComboBox().setModel(model);
}
/**
 * Sets the label text.
 */
public void setTitle(String text) {
	getLabel().setText(text);
} 
/**
 * Maps the components in this component from 640x480 to 1024x768.
 */
private void mapToXGA (){
	DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
        mapper.mapPanelBoundsVGAToXGA(this);
        // The base sizes passed here are the same values set in getComboBox and getLabel.
        mapper.mapPanelSizeVGAToXGA(getComboBox(), 90, 20);
        mapper.mapPanelPreferredSizeVGAToXGA(getComboBox(), 90, 20);
        mapper.mapPanelMinimumSizeVGAToXGA(getComboBox(), 90, 20);
        mapper.mapPanelMaximumSizeVGAToXGA(getComboBox(), 90, 20);
        mapper.mapPanelSizeVGAToXGA(getLabel(), 90, 19);
        mapper.mapPanelPreferredSizeVGAToXGA(getLabel(), 90, 19);
        mapper.mapPanelMinimumSizeVGAToXGA(getLabel(), 90, 19);
        mapper.mapPanelMaximumSizeVGAToXGA(getLabel(), 90, 19);

 }
//Add the Java property 'name' to the subcomponents.
public void setName(String name) {
	super.setName(name);
	getComboBox().setName(name+"ComboBox");
}
}
