/*
 * Swing panel that drives a Sequencer model through Start, Stop, Pause and Reset buttons, a
 * read-only state field and a mode selector. A single inner handler receives every button, mouse,
 * combo box and model event and routes each one by its source to a connEto wrapper. Each wrapper
 * runs the real work inside try/catch and passes any Throwable to handleException, which prints
 * it. Model property changes flow back through modelObject_PropertyChange, which updates the state
 * text, the Start icon, the window cursor and the selected mode. Only the no-argument constructor
 * builds and wires the children, and the button handlers call getModelObject() without a null
 * check, so setModelObject must be called before the buttons are used.
 */
package tek.util.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.EventObject;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.TekJWindow;
import tek.swing.support.TekLabelledComboBox;
import tek.swing.support.TekLabelledComboBoxListener;
import tek.swing.support.TekPushButton;
import tek.swing.support.TekTextField;
import tek.util.Sequencer;

public class SequencerControlPanel2 extends JPanel implements PropertyChangeListener{
	

	private TekPushButton ivjPauseToggleButton = null;
	private TekPushButton ivjStartToggleButton = null;
	private TekPushButton ivjStopToggleButton = null;
	private Sequencer ivjModelObject = null;
	/**
	 * The one handler instance is added to every child and to the model; setComboBox1 and
	 * setModelObject remove it by reference, so it must stay the same object.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private TekTextField ivjStateLabel = null;
	/**
	 * Head of the listener chain kept by SequencerControlPanel2ListenerEventMulticaster; null
	 * means no listener is registered.
	 */
	protected transient SequencerControlPanel2Listener fieldSequencerControlPanel2ListenerEventMulticaster = null;
	private TekPushButton ivjResetToggleButton = null;
	private TekLabelledComboBox ivjModeComboBox = null;
	/**
	 * Re-entrancy guard for connPtoP1SetTarget; true only while that method is assigning
	 * ComboBox1.
	 */
	private boolean ivjConnPtoP1Aligning = false;
	/**
	 * Mirrors the inner JComboBox of the mode box, so that its action events also reach the
	 * handler and set the sequencing mode.
	 */
	private JComboBox ivjComboBox1 = null;	
	/**
	 * Dispatches by comparing each event source against the lazily built children; a source that
	 * matches nothing is ignored.
	 */
	class IvjEventHandler implements ActionListener, MouseListener, PropertyChangeListener, TekLabelledComboBoxListener {
		
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == SequencerControlPanel2.this.getStopToggleButton()) 
				connEtoM2(e);
			if (e.getSource() == SequencerControlPanel2.this.getPauseToggleButton()) 
				connEtoM1(e);
			// Start causes two separate calls: first the model action, then the notice to panel
			// listeners. Each has its own try/catch, so a failure in the first does not stop the
			// second.
			if (e.getSource() == SequencerControlPanel2.this.getStartToggleButton()) 
				connEtoC3();
			if (e.getSource() == SequencerControlPanel2.this.getResetToggleButton()) 
				connEtoC4();
			if (e.getSource() == SequencerControlPanel2.this.getStartToggleButton()) 
				connEtoC2(e);
			if (e.getSource() == SequencerControlPanel2.this.getComboBox1()) 
				connEtoC6(e);
		};
		/**
		 * Events from the labelled mode box arrive through this EventObject overload and are
		 * passed on only when their source is that box.
		 */
		public void actionPerformed(EventObject e) {
			if (e.getSource() == SequencerControlPanel2.this.getModeComboBox()) 
				connEtoC5(e);
		};
		public void mouseClicked(java.awt.event.MouseEvent e) {};
		/**
		 * Only Stop and Pause get mouse-entered handling; their cursor is set to the default so
		 * they still show an arrow while the window shows the wait cursor.
		 */
		public void mouseEntered(java.awt.event.MouseEvent e) {
			if (e.getSource() == SequencerControlPanel2.this.getStopToggleButton()) 
				connEtoC8(e);
			if (e.getSource() == SequencerControlPanel2.this.getPauseToggleButton()) 
				connEtoC9(e);
		};
		public void mouseExited(java.awt.event.MouseEvent e) {};
		public void mousePressed(java.awt.event.MouseEvent e) {};
		public void mouseReleased(java.awt.event.MouseEvent e) {};
		public void propertyChange(java.beans.PropertyChangeEvent e) {
			if (e.getSource() == SequencerControlPanel2.this.getModelObject()) 
				connEtoC1(e);
			// A "comboBox" property change from the mode box means its inner combo may have
			// changed, so ComboBox1 is re-pointed to the current one.
			if (e.getSource() == SequencerControlPanel2.this.getModeComboBox() && e.getPropertyName().equals("comboBox"))
				connPtoP1SetTarget();
		};
	};
/**
 * Only this constructor calls initialize; the three below build a bare JPanel with no children and
 * no listeners.
 */
public SequencerControlPanel2() {
	super();
	initialize();
}
public SequencerControlPanel2(LayoutManager layout) {
	super(layout);
}
public SequencerControlPanel2(LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}
public SequencerControlPanel2(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}
/**
 * The multicaster returns the new chain head, which must be stored back for the listener to take
 * effect.
 */
public void addSequencerControlPanel2Listener(SequencerControlPanel2Listener newListener) {
	fieldSequencerControlPanel2ListenerEventMulticaster = SequencerControlPanel2ListenerEventMulticaster.add(fieldSequencerControlPanel2ListenerEventMulticaster, newListener);
	return;
}
public void comboBox1_ActionPerformed(ActionEvent actionEvent) {
    // The selected item is cast to String; if nothing is selected, null is passed on to the model.
    getModelObject().setSequencingMode((String)getComboBox1().getSelectedItem());
	return;
}
/**
 * Each connEto wrapper catches every Throwable, so no failure from a handler escapes to the Swing
 * event thread; errors are printed only.
 */
private void connEtoC1(PropertyChangeEvent value1) {
	try {
		this.modelObject_PropertyChange(value1);
	} catch (java.lang.Throwable ivjExc) {
		this.handleException(ivjExc);
	}
}
private void connEtoC2(ActionEvent value1) {
	try {
		this.fireStartToggleButtonAction_actionPerformed(value1);
	} catch (java.lang.Throwable ivjExc) {
		this.handleException(ivjExc);
	}
}
private void connEtoC3() {
	try {
		this.startToggleButton_ActionEvents();
	} catch (java.lang.Throwable ivjExc) {
		this.handleException(ivjExc);
	}
}
private void connEtoC4() {
	try {
		this.resetToggleButton_ActionEvents();
	} catch (java.lang.Throwable ivjExc) {
		this.handleException(ivjExc);
	}
}
private void connEtoC5(EventObject comboBoxEvent1) {
	try {
		this.modeComboBox_ActionPerformed(comboBoxEvent1);
	} catch (java.lang.Throwable ivjExc) {
		this.handleException(ivjExc);
	}
}
private void connEtoC6(ActionEvent actionEvent) {
	try {
		this.comboBox1_ActionPerformed(actionEvent);
	} catch (java.lang.Throwable ivjExc) {
		this.handleException(ivjExc);
	}
}
private void connEtoC8(MouseEvent mouseEvent) {
	try {
		this.stopToggleButton_MouseEntered(mouseEvent);
	} catch (java.lang.Throwable ivjExc) {
		this.handleException(ivjExc);
	}
}
private void connEtoC9(MouseEvent mouseEvent) {
	try {
		this.pauseToggleButton_MouseEntered(mouseEvent);
	} catch (java.lang.Throwable ivjExc) {
		this.handleException(ivjExc);
	}
}
/**
 * Pause goes straight to the model; the panel changes the icon only when the model reports its new
 * state.
 */
private void connEtoM1(ActionEvent value1) {
	try {
		getModelObject().pauseSequencing();
	} catch (java.lang.Throwable ivjExc) {
		this.handleException(ivjExc);
	}
}
private void connEtoM2(ActionEvent value1) {
	try {
		getModelObject().stopSequencing();
	} catch (java.lang.Throwable ivjExc) {
		this.handleException(ivjExc);
	}
}
private void connPtoP1SetTarget() {
	/* Set the target from the source */
	try {
		// Setting ComboBox1 can trigger events that reach this method again; the flag makes such
		// nested calls do nothing.
		if ((ivjConnPtoP1Aligning == false)) {
			ivjConnPtoP1Aligning = true;
			this.setComboBox1( getModeComboBox().getComboBox());
			ivjConnPtoP1Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) {
		// Clears the guard on failure so that later "comboBox" changes can still re-link.
		ivjConnPtoP1Aligning = false;
		handleException(ivjExc);
	}
}
protected void fireStartToggleButtonAction_actionPerformed(EventObject item) {
    // With no listener registered the notice is dropped.
    if (fieldSequencerControlPanel2ListenerEventMulticaster == null) {
		return;
	};
	fieldSequencerControlPanel2ListenerEventMulticaster.startToggleButtonAction_actionPerformed(item);
}
/**
 * Return the ComboBox1 property value.
 * @return ComboBox1
 */
private JComboBox getComboBox1() {
	return ivjComboBox1;
}
/**
 * Return the ModeComboBox property value.
 * @return tek.swing.support.TekLabelledComboBox
 */
protected TekLabelledComboBox getModeComboBox() {
	// Lazily built on first access; later calls return the same instance. The background is the
	// RGB triple 54, 108, 161.
	if (ivjModeComboBox == null) {
		try {
			ivjModeComboBox = new TekLabelledComboBox();
			ivjModeComboBox.setName("ModeComboBox");
			ivjModeComboBox.setBackground(new Color(54, 108, 161));
			ivjModeComboBox.setMinimumSize(new Dimension(70, 47));
			ivjModeComboBox.setTitle("Mode");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjModeComboBox;
}
/**
 * Return the ModelObject property value.
 * @return tek.util.Sequencer
 */
public Sequencer getModelObject() {
	return ivjModelObject;
}
private TekPushButton getPauseToggleButton() {
	if (ivjPauseToggleButton == null) {
		try {
			ivjPauseToggleButton = new TekPushButton();
			ivjPauseToggleButton.setName("PauseToggleButton");
			ivjPauseToggleButton.setToolTipText("Pause");
			ivjPauseToggleButton.setAlignmentY(0.5f);
			ivjPauseToggleButton.setText("");
			// If the image is missing, getResource returns null and the ImageIcon constructor
			// throws; the catch prints it and the button is returned without its icon or minimum
			// size.
			ivjPauseToggleButton.setIcon(new ImageIcon(getClass().getResource("/pause.gif")));
			ivjPauseToggleButton.setMinimumSize(new Dimension(30, 30));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPauseToggleButton;
}
private TekPushButton getResetToggleButton() {
	if (ivjResetToggleButton == null) {
		try {
			ivjResetToggleButton = new TekPushButton();
			ivjResetToggleButton.setName("ResetToggleButton");
			ivjResetToggleButton.setIcon(null);
			ivjResetToggleButton.setAlignmentY(0.5f);
			ivjResetToggleButton.setText("Reset");
			ivjResetToggleButton.setMinimumSize(new Dimension(30, 30));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjResetToggleButton;
}
private TekPushButton getStartToggleButton() {
	if (ivjStartToggleButton == null) {
		try {
			ivjStartToggleButton = new TekPushButton();
			ivjStartToggleButton.setName("StartToggleButton");
			ivjStartToggleButton.setToolTipText("Start");
			ivjStartToggleButton.setAlignmentY(0.5f);
			ivjStartToggleButton.setText("");
			ivjStartToggleButton.setIcon(new ImageIcon(getClass().getResource("/run.gif")));
			ivjStartToggleButton.setMinimumSize(new Dimension(30, 30));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjStartToggleButton;
}
/**
 * Starts with "Ready" and is not editable; modelObject_PropertyChange replaces the text with each
 * state the model reports.
 */
private TekTextField getStateLabel() {
	if (ivjStateLabel == null) {
		try {
			ivjStateLabel = new TekTextField();
			ivjStateLabel.setName("StateLabel");
			ivjStateLabel.setText("Ready");
			ivjStateLabel.setEditable(false);
			ivjStateLabel.setSelectionColor(PhoenixLookAndFeel.PHX_MED_BLUE);
			ivjStateLabel.setRequestFocusEnabled(false);
			ivjStateLabel.setHorizontalAlignment(SwingConstants.CENTER);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjStateLabel;
}
private TekPushButton getStopToggleButton() {
	if (ivjStopToggleButton == null) {
		try {
			ivjStopToggleButton = new TekPushButton();
			ivjStopToggleButton.setName("StopToggleButton");
			ivjStopToggleButton.setToolTipText("Stop");
			ivjStopToggleButton.setAlignmentY(0.5f);
			ivjStopToggleButton.setText("");
			// Stop starts in the selected state.
			ivjStopToggleButton.setSelected(true);
			ivjStopToggleButton.setIcon(new ImageIcon(getClass().getResource("/stop.gif")));
			ivjStopToggleButton.setMinimumSize(new Dimension(30, 30));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjStopToggleButton;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {

	// Output goes to standard out, not standard error, and execution continues after printing.
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
/**
 * Register the event listeners on the child components.
 */
private void initConnections() throws java.lang.Exception {
	// Requires the children to exist; each getter builds its child on first call, so the order
	// here does not matter.
	getStopToggleButton().addActionListener(ivjEventHandler);
	getPauseToggleButton().addActionListener(ivjEventHandler);
	getStartToggleButton().addActionListener(ivjEventHandler);
	getResetToggleButton().addActionListener(ivjEventHandler);
	getModeComboBox().addTekLabelledComboBoxListener(ivjEventHandler);
	getStopToggleButton().addMouseListener(ivjEventHandler);
	getPauseToggleButton().addMouseListener(ivjEventHandler);
	getModeComboBox().addPropertyChangeListener(ivjEventHandler);
	// Makes the first link from ComboBox1 to the mode box's current inner combo; later links come
	// from "comboBox" property changes.
	connPtoP1SetTarget();
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("SequencerControlPanel2");
		// Preferred size 112 by 185; the width may shrink to 80 and the height grow to 255.
		setPreferredSize(new Dimension( 112, 185 ) );
		setLayout(new GridBagLayout());
		setSize(112, 185);
		setMaximumSize(new Dimension(112, 255));
		setMinimumSize(new Dimension(80, 185));
		// Grid: row 0 is the state field across three columns, row 1 holds Start in column 0 and
		// Stop in column 2, row 2 holds Reset and Pause, and row 3 holds the mode box. Column 1
		// holds no component.
		GridBagConstraints constraintsStartToggleButton = new GridBagConstraints();
		constraintsStartToggleButton.gridx = 0; constraintsStartToggleButton.gridy = 1;
		constraintsStartToggleButton.fill = GridBagConstraints.BOTH;
		constraintsStartToggleButton.weightx = 1.0;
		constraintsStartToggleButton.insets = new Insets(4, 4, 4, 4);
		add(getStartToggleButton(), constraintsStartToggleButton);

		GridBagConstraints constraintsStopToggleButton = new GridBagConstraints();
		constraintsStopToggleButton.gridx = 2; constraintsStopToggleButton.gridy = 1;
		constraintsStopToggleButton.fill = GridBagConstraints.BOTH;
		constraintsStopToggleButton.weightx = 1.0;
		constraintsStopToggleButton.insets = new Insets(4, 4, 4, 4);
		add(getStopToggleButton(), constraintsStopToggleButton);

		GridBagConstraints constraintsResetToggleButton = new GridBagConstraints();
		constraintsResetToggleButton.gridx = 0; constraintsResetToggleButton.gridy = 2;
		constraintsResetToggleButton.fill = GridBagConstraints.BOTH;
		constraintsResetToggleButton.weightx = 1.0;
		constraintsResetToggleButton.insets = new Insets(4, 4, 2, 4);
		add(getResetToggleButton(), constraintsResetToggleButton);

		GridBagConstraints constraintsPauseToggleButton = new GridBagConstraints();
		constraintsPauseToggleButton.gridx = 2; constraintsPauseToggleButton.gridy = 2;
		constraintsPauseToggleButton.fill = GridBagConstraints.BOTH;
		constraintsPauseToggleButton.weightx = 1.0;
		constraintsPauseToggleButton.insets = new Insets(4, 4, 2, 4);
		add(getPauseToggleButton(), constraintsPauseToggleButton);

		GridBagConstraints constraintsStateLabel = new GridBagConstraints();
		constraintsStateLabel.gridx = 0; constraintsStateLabel.gridy = 0;
		constraintsStateLabel.gridwidth = 3;
		constraintsStateLabel.fill = GridBagConstraints.HORIZONTAL;
		constraintsStateLabel.weightx = 1.0;
		constraintsStateLabel.ipady = 4;
		constraintsStateLabel.insets = new Insets(4, 4, 4, 4);
		add(getStateLabel(), constraintsStateLabel);

		GridBagConstraints constraintsModeComboBox = new GridBagConstraints();
		constraintsModeComboBox.gridx = 0; constraintsModeComboBox.gridy = 3;
		constraintsModeComboBox.gridwidth = 3;
		constraintsModeComboBox.fill = GridBagConstraints.HORIZONTAL;
		constraintsModeComboBox.weightx = 1.0;
		// Only the mode row has vertical weight, so it takes all extra height.
		constraintsModeComboBox.weighty = 1.0;
		constraintsModeComboBox.insets = new Insets(2, 4, 2, 4);
		add(getModeComboBox(), constraintsModeComboBox);

		// Runs after every child is added; if anything above throws, no listeners are attached.
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Outside the try, so the background is set even when setup fails.
	setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
}
/**
 * main entrypoint - starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	try {
		UIManager.setLookAndFeel(new PhoenixLookAndFeel());
		// The demo sets no model, so pressing a button raises an exception that handleException
		// prints.
		JFrame aTekJWindow = new JFrame();
		
		SequencerControlPanel2 aSequencerControlPanel2;
		aSequencerControlPanel2 = new SequencerControlPanel2();
		aTekJWindow.setContentPane(aSequencerControlPanel2);
		aTekJWindow.setSize(130, 170);
		aTekJWindow.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		aTekJWindow.setVisible(true);
	} catch (Throwable exception) {
		// The message names the superclass, not this panel.
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
public void modeComboBox_ActionPerformed(EventObject actionEvent) {
    getModelObject().setSequencingMode((String)getModeComboBox().getComboBox().getSelectedItem());
}
public void modelObject_PropertyChange(PropertyChangeEvent evt) {
	/* If the PropertyChange is associated with the ModelObject, set the Gui accordingly */
	String stateString;
	String name = evt.getPropertyName();
	// Only "sequencerState" and "sequencerMode" are handled; any other property name is ignored.
	if (name.equals("sequencerState")){
		// The cast requires a String; a null value reaches setText and then throws at equals,
		// which connEtoC1 catches and prints.
		stateString = (String) evt.getNewValue();
		getStateLabel().setText(stateString);
		// "Ready" restores the run icon and default cursor. A state starting with "Paused", e.g.
		// "Paused at step 3" (indexOf 0), shows the resume icon. One starting with "Sequencing"
		// shows the wait cursor. Any other state only updates the text.
		if (stateString.equals("Ready")){
			getStartToggleButton().setIcon(new ImageIcon(getClass().getResource("/run.gif")));
			// The cursor is changed on the window returned by TekJWindow.getTekJWindow(); when
			// that is null, only the icon changes.
			Window activeWindow = TekJWindow.getTekJWindow();
			if (activeWindow != null){
				activeWindow.setCursor(Cursor.getDefaultCursor());
			}
		}
		else if (stateString.indexOf("Paused") == 0){
			getStartToggleButton().setIcon(new ImageIcon(getClass().getResource("/resume.gif")));
			Window activeWindow = TekJWindow.getTekJWindow();
			if (activeWindow != null){
				activeWindow.setCursor(Cursor.getDefaultCursor());
			}
		}
		else if (stateString.indexOf("Sequencing") == 0){
			Window activeWindow = TekJWindow.getTekJWindow();
			if (activeWindow != null){
				activeWindow.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			}
		}
	}
	else if (name.equals("sequencerMode")){
		String newMode = (String) evt.getNewValue();
		// Selecting the item programmatically can fire combo action events, which send the mode
		// back to the model through setSequencingMode.
		getModeComboBox().getComboBox().setSelectedItem(newMode);
	}
}
public void pauseToggleButton_MouseEntered(MouseEvent mouseEvent) {
	getPauseToggleButton().setCursor(Cursor.getDefaultCursor());
}
/**
 * Handles only "sequencerMode", with the same effect as the model path above; the state text is
 * not touched here.
 */
public void propertyChange(PropertyChangeEvent evt) {
	if (evt.getPropertyName().equals("sequencerMode")) {
			getModeComboBox().getComboBox().setSelectedItem((String) evt.getNewValue()); 
	}
}
public void removeSequencerControlPanel2Listener(SequencerControlPanel2Listener newListener){
		// Stores the chain head returned by the multicaster, as add does.
		fieldSequencerControlPanel2ListenerEventMulticaster = SequencerControlPanel2ListenerEventMulticaster.remove(fieldSequencerControlPanel2ListenerEventMulticaster, newListener);
	return;
}
public void resetToggleButton_ActionEvents() {
    getModelObject().resetMeasurement();
}
/**
 * Sets the ComboBox1 property value.
 * @param ivjComboBox1
 */
private void setComboBox1(JComboBox ivjComboBox1) {
	// Compares references; assigning the same combo again does nothing, so the handler is never
	// added twice.
	if (ivjComboBox1 != this.ivjComboBox1) {
		try {
			/* Stop listening for events from the current combo box */
			if (this.ivjComboBox1 != null) {
				this.ivjComboBox1.removeActionListener(ivjEventHandler);
			}
			this.ivjComboBox1 = ivjComboBox1;
			if (ivjComboBox1 != null) {
				this.ivjComboBox1.addActionListener(ivjEventHandler);
			};
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	}
}
/**
 * Propagates only to direct children; components nested inside the mode box are left to that box's
 * own setEnabled.
 */
public void setEnabled(boolean enabled){
	super.setEnabled(enabled);
	Component c[] = this.getComponents();
	for (int j = 0; j < c.length; j++){
		c[j].setEnabled(enabled);
	}
}
/**
 * Set the ModelObject to a new value.
 * @param newValue tek.util.Sequencer
 */
public void setModelObject(Sequencer newValue) {
	// Reference comparison; setting the current model again skips re-registration and the combo
	// reload.
	if (ivjModelObject != newValue) {
		try {
			Sequencer oldValue = getModelObject();
			/* Stop listening for events from the current object */
			if (ivjModelObject != null) {
				ivjModelObject.removePropertyChangeListener(ivjEventHandler);
			}
			ivjModelObject = newValue;
			/* Listen for events from the new object */
			if (ivjModelObject != null) {
				ivjModelObject.addPropertyChangeListener(ivjEventHandler);
			}
			// Fired after the listener swap, so panel observers see the new model already
			// connected.
			firePropertyChange("modelObject", oldValue, newValue);
			// The combo is refilled from getValidModeStrings. The row count equals the number of
			// modes, e.g. 4 modes give 4 rows, so the list shows them all without scrolling. With
			// a null model this throws, leaving the old items; the catch prints it.
			getModeComboBox().setModel(new DefaultComboBoxModel(getModelObject().getValidModeStrings().toArray()));
			getModeComboBox().getComboBox().setMaximumRowCount(getModelObject().getValidModeStrings().toArray().length);
			// Selects the model's current mode so the combo matches the model from the start.
			getModeComboBox().getComboBox().setSelectedItem(getModelObject().getSequencingMode());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
}
public void startToggleButton_ActionEvents() {
	try {
		// "Ready" starts sequencing. A name that contains "Paused" anywhere, unlike the prefix
		// test in modelObject_PropertyChange, resumes and restores the run icon. For any other
		// state Start does nothing here, but listeners are still notified by connEtoC2.
		String activeStateName = getModelObject().getActiveStateName();
		if (activeStateName.equals("Ready")){
			getModelObject().startSequencing();
		}
		else if (activeStateName.indexOf("Paused") > -1){
			getModelObject().continueSequencing();
			getStartToggleButton().setIcon(new ImageIcon(getClass().getResource("/run.gif")));
		}
	}
	catch (Throwable ex){
		handleException(ex);
	}
}
public void stopToggleButton_MouseEntered(MouseEvent mouseEvent) {
	getStopToggleButton().setCursor(Cursor.getDefaultCursor());
}
}
