package tek.util.swing;

import java.awt.Component;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.UIManager;

import tek.swing.support.ButtonSeparator;
import tek.swing.support.DisplayCharacteristics;
import tek.util.Sequencer;

/**
 * A panel with buttons to run, pause and stop a Sequencer.
 */
public class SequencerControlPanel extends JPanel implements ActionListener, PropertyChangeListener {
	private Sequencer ivjModelObject = null;
	private SequencerModeControlPanel ivjModePanel = null;
	private JButton ivjPauseButton = null;
	private JButton ivjRunButton = null;
	private JLabel ivjStateLabel = null;
	private JButton ivjStopButton = null;
	private JPanel ivjJPanel1 = null;
	private JPanel ivjJPanel2 = null;
	private ButtonSeparator ivjPauseStopSeparator = null;
	private ButtonSeparator ivjRunPauseSeparator = null;
	private JSeparator ivjStatusModeSeparator = null;

/**
 * Create a new control panel with a new model Sequencer.
 */
public SequencerControlPanel() {
	super();
	initialize();
}


/**
 * Create a new control panel with no model sequencer and the given LayoutManager.
 */
public SequencerControlPanel(LayoutManager layout) {
	// No children, connections or model are built here. initialize() runs only from the
	// no-argument constructor, so getModelObjectThis() returns null until setSequencer is called.
	super(layout);
}


/**
 * Create a new control panel with no model sequencer and the given double buffered and
 * LayoutManager attributes.
 */
public SequencerControlPanel(LayoutManager layout, boolean isDoubleBuffered) {
	// Like the layout-only constructor, this builds no children and no model.
	super(layout, isDoubleBuffered);
}


/**
 * Create a new control panel with no model sequencer and the given double buffered attribute.
 */
public SequencerControlPanel(boolean isDoubleBuffered) {
	// Like the layout-only constructor, this builds no children and no model.
	super(isDoubleBuffered);
}


/**
 * Dispatches presses of the Run, Pause and Stop buttons.
 */
public void actionPerformed(ActionEvent event) {
	if (event.getSource() == getRunButton()) {
		connEtoC1();
	}

	if (event.getSource() == getPauseButton()) {
		connEtoM2(event);
	}

	if (event.getSource() == getStopButton()) {
		connEtoM1(event);
	}

}


/**
 * Adds a property change listener.
 */
public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
	getPropertyChange().addPropertyChangeListener(listener);
}


/**
 * Starts or continues the sequencer when the Run button is pressed.
 */
private void connEtoC1() {
	try {
		this.runButton_ActionEvents();
	} catch (Throwable e) {
		handleException(e);
	}
}


/**
 * connEtoC2:  (Model.propertyChange.propertyChange(java.beans.PropertyChangeEvent) --> SequencerControlPanel.modelObject_PropertyChange(Ljava.beans.PropertyChangeEvent;)V)
 * 
 */
private void connEtoC2(PropertyChangeEvent event) {
	try {
		this.modelObject_PropertyChange(event);
	} catch (Throwable e) {
		handleException(e);
	}
}


/**
 * connEtoM1:  (StopButton.action.actionPerformed(java.awt.event.ActionEvent) --> Model.stopSequencing()V)
 * 
 */
private void connEtoM1(ActionEvent event) {
	try {
		// A Stop press with no model throws here, and handleException prints it.
		this.getModelObject().stopSequencing();
	} catch (Throwable e) {
		handleException(e);
	}
}


/**
 * connEtoM2:  (PauseButton.action.actionPerformed(java.awt.event.ActionEvent) --> Model.pauseSequencing()V)
 * 
 */
private void connEtoM2(ActionEvent event) {
	try {
		// A Pause press with no model throws here, and handleException prints it.
		this.getModelObject().pauseSequencing();
	} catch (Throwable e) {
		handleException(e);
	}
}

private boolean ivjConnPtoP1Aligning = false;
/**
 * connPtoP1SetSource:  (ModePanel.modelObjectThis --> SequencerControlPanel.setModelObject)
 * 
 */
private void connPtoP1SetSource() {
	try {
		if (ivjConnPtoP1Aligning == false) {
			this.ivjConnPtoP1Aligning = true;
			// The guard stops the feedback loop: setModelObject pushes the model to the mode panel
			// through connPtoP1SetTarget, and if the mode panel reports "modelObjectThis" back,
			// this method is skipped. A null from the mode panel is accepted and detaches this
			// panel from its model.
			this.setModelObject(getModePanel().getModelObjectThis());
			this.ivjConnPtoP1Aligning = false;
		}
	} catch (Throwable e) {
		// The flag is cleared on failure too, otherwise every later alignment in either direction
		// would be skipped for good.
		this.ivjConnPtoP1Aligning =false;
		handleException(e);
	}
}


/**
 * connPtoP1SetTarget:  (SequencerControlPanel.setModelObject --> ModePanel.modelObjectThis)
 * 
 */
private void connPtoP1SetTarget() {
	try {
		if (ivjConnPtoP1Aligning == false) {
			this.ivjConnPtoP1Aligning = true;
			// A null model is never pushed to the mode panel; it keeps its previous sequencer.
			if (getModelObject() != null) {
				getModePanel().setModelObjectThis(getModelObject());
			}
			this.ivjConnPtoP1Aligning = false;
		}
	} catch (Throwable e) {
		this.ivjConnPtoP1Aligning =false;
		handleException(e);
	}
}


/**
 * Fires a PropertyChangeEvent to the registered listeners.
 */
public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
	getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
}


/**
 * Return the JPanel1 property value.
 * @return javax.swing.JPanel
 */
private JPanel getJPanel1() {
	if (ivjJPanel1 == null) {
		try {
			ivjJPanel1 = new JPanel();
			ivjJPanel1.setName("JPanel1");
			// A null layout places the separators, the state label and the mode panel at their own
			// setBounds values.
			ivjJPanel1.setLayout(null);
			ivjJPanel1.setMaximumSize(new java.awt.Dimension(1000, 1000));
			ivjJPanel1.setPreferredSize(new java.awt.Dimension(0, 0));
			ivjJPanel1.setAlignmentX(0.0F);
			// These bounds take effect because the outer panel has a null layout (line 568). For
			// example, JPanel1 spans x 6 to 151 and JPanel2 spans x 174 to 319, both inside the
			// 320-pixel width.
			ivjJPanel1.setBounds(6, 6, 145, 165);
			ivjJPanel1.setMinimumSize(new java.awt.Dimension(45, 105));
			// ivjJPanel1 was assigned at line 206, so these getJPanel1() calls return it rather
			// than building a new panel.
			getJPanel1().add(getTopStateSeparator(), getTopStateSeparator().getName());
			getJPanel1().add(getStateLabel(), getStateLabel().getName());
			getJPanel1().add(getStatusModeSeparator(), getStatusModeSeparator().getName());
			getJPanel1().add(getModePanel(), getModePanel().getName());
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return ivjJPanel1;
}


/**
 * Return the JPanel2 property value.
 * @return javax.swing.JPanel
 */
private JPanel getJPanel2() {
	if (ivjJPanel2 == null) {
		try {
			ivjJPanel2 = new JPanel();
			ivjJPanel2.setName("JPanel2");
			ivjJPanel2.setPreferredSize(new java.awt.Dimension(0, 0));
			// ivjJPanel2 is already assigned at line 233, so the getJPanel2() inside
			// getJPanel2BoxLayout returns this panel instead of recursing.
			ivjJPanel2.setLayout(getJPanel2BoxLayout());
			ivjJPanel2.setMaximumSize(new java.awt.Dimension(1000, 1000));
			ivjJPanel2.setBounds(174, 0, 145, 174);
			getJPanel2().add(getTopRunSeparator(), getTopRunSeparator().getName());
			getJPanel2().add(getRunButton(), getRunButton().getName());
			getJPanel2().add(getRunPauseSeparator(), getRunPauseSeparator().getName());
			getJPanel2().add(getPauseButton(), getPauseButton().getName());
			getJPanel2().add(getPauseStopSeparator(), getPauseStopSeparator().getName());
			getJPanel2().add(getStopButton(), getStopButton().getName());
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return ivjJPanel2;
}

private BoxLayout ivjJPanel2BoxLayout = null;
/**
 * Gets the jPanel2BoxLayout property (javax.swing.BoxLayout) value.
 * @return The jPanel2BoxLayout property value.
 */
private BoxLayout getJPanel2BoxLayout() {
	// The local hides the field, so each call builds a new BoxLayout and the field stays null.
	// Axis 1 is BoxLayout.Y_AXIS, which stacks the run, pause and stop buttons vertically.
	BoxLayout ivjJPanel2BoxLayout = null;
	try {
		ivjJPanel2BoxLayout = new BoxLayout(getJPanel2(), 1);
	} catch (Throwable e) {
		handleException(e);
	}
	return ivjJPanel2BoxLayout;
}


/**
 * Returns the Sequencer model being controlled.
 */
private Sequencer getModelObject() {
	return ivjModelObject;
}


/**
 * Returns the Sequencer model being controlled.
 */
public Sequencer getModelObjectThis() {
	return getModelObject();
}


/**
 * Returns the mode panel.
 *
 * @return tek.util.swing.SequencerModeControlPanel
 */
private SequencerModeControlPanel getModePanel() {
	if (ivjModePanel == null) {
		try {
			ivjModePanel = new SequencerModeControlPanel();
			ivjModePanel.setName("ModePanel");
			ivjModePanel.setAlignmentX(0.5f);
			ivjModePanel.setBounds(22, 43, 102, 118);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjModePanel;
}


/**
 * Return the PauseButton property value.
 * @return javax.swing.JButton
 */
private JButton getPauseButton() {
	if (ivjPauseButton == null) {
		try {
			ivjPauseButton = new JButton();
			ivjPauseButton.setName("PauseButton");
			ivjPauseButton.setBorder(BorderFactory.createEtchedBorder());
			ivjPauseButton.setText("Pause");
			ivjPauseButton.setActionCommand("pauseSequencing");
			java.awt.Insets ivjLocalInsets = new java.awt.Insets(2, 1, 2, 1);
			ivjPauseButton.setMargin(ivjLocalInsets);
			// Minimum, preferred and maximum are all the same size, so the BoxLayout cannot
			// stretch or shrink the button.
			java.awt.Dimension minSize = DisplayCharacteristics.getStandardButtonDimension();
			ivjPauseButton.setMinimumSize(minSize);
			ivjPauseButton.setPreferredSize(minSize);
			ivjPauseButton.setMaximumSize(minSize);
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return ivjPauseButton;
}


/**
 * Return the PauseStopSeparator property value.
 * @return tek.swing.support.ButtonSeparator
 */
private ButtonSeparator getPauseStopSeparator() {
	if (ivjPauseStopSeparator == null) {
		try {
			ivjPauseStopSeparator = new ButtonSeparator();
			ivjPauseStopSeparator.setName("PauseStopSeparator");
			ivjPauseStopSeparator.setVisible(false);
			ivjPauseStopSeparator.setOrientation(1);
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return ivjPauseStopSeparator;
}

/**
 * The support object is not serialized; getPropertyChange recreates it on first use.
 */
protected transient PropertyChangeSupport propertyChange;
/**
 * Gets the propertyChange property (java.beans.PropertyChangeSupport) value.
 * @return The propertyChange property value.
 */
protected PropertyChangeSupport getPropertyChange() {
	if (propertyChange == null) {
		propertyChange = new PropertyChangeSupport(this);
	};
	return propertyChange;
}


/**
 * Return the RunButton property value.
 * @return javax.swing.JButton
 */
private JButton getRunButton() {
	if (ivjRunButton == null) {
		try {
			ivjRunButton = new JButton();
			ivjRunButton.setName("RunButton");
			ivjRunButton.setBorder(BorderFactory.createEtchedBorder());
			ivjRunButton.setText("Run");
			ivjRunButton.setActionCommand("runSequencer");
			ivjRunButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
			java.awt.Insets ivjLocalInsets = new java.awt.Insets(2, 4, 2, 4);
			ivjRunButton.setMargin(ivjLocalInsets);
			java.awt.Dimension minSize = DisplayCharacteristics.getStandardButtonDimension();
			ivjRunButton.setMinimumSize(minSize);
			ivjRunButton.setPreferredSize(minSize);
			ivjRunButton.setMaximumSize(minSize);
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return ivjRunButton;
}


/**
 * Return the RunPauseSeparator property value.
 * @return tek.swing.support.ButtonSeparator
 */
private ButtonSeparator getRunPauseSeparator() {
	if (ivjRunPauseSeparator == null) {
		try {
			ivjRunPauseSeparator = new ButtonSeparator();
			ivjRunPauseSeparator.setName("RunPauseSeparator");
			ivjRunPauseSeparator.setVisible(false);
			ivjRunPauseSeparator.setOrientation(1);
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return ivjRunPauseSeparator;
}


/**
 * Returns the state label.
 */
private JLabel getStateLabel() {
	if (ivjStateLabel == null) {
		try {
			ivjStateLabel = new JLabel();
			ivjStateLabel.setName("StateLabel");
			ivjStateLabel.setText("Ready");
			ivjStateLabel.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
			// Style 1 is Font.BOLD.
			ivjStateLabel.setFont(new java.awt.Font("dialog.bold", 1, 12));
			ivjStateLabel.setAlignmentX(0.5f);
			ivjStateLabel.setBounds(20, 16, 107, 17);
			ivjStateLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjStateLabel;
}


/**
 * Return the StatusModeSeparator property value.
 * @return javax.swing.JSeparator
 */
private JSeparator getStatusModeSeparator() {
	if (ivjStatusModeSeparator == null) {
		try {
			ivjStatusModeSeparator = new JSeparator();
			ivjStatusModeSeparator.setName("StatusModeSeparator");
			ivjStatusModeSeparator.setPreferredSize(new java.awt.Dimension(0, 0));
			ivjStatusModeSeparator.setBounds(71, 33, 1, 40);
			ivjStatusModeSeparator.setMaximumSize(new java.awt.Dimension(1, 100));
			ivjStatusModeSeparator.setMinimumSize(new java.awt.Dimension(1, 10));
			ivjStatusModeSeparator.setVisible(false);
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return ivjStatusModeSeparator;
}


/**
 * Return the StopButton property value.
 * @return javax.swing.JButton
 */
private JButton getStopButton() {
	if (ivjStopButton == null) {
		try {
			ivjStopButton = new JButton();
			ivjStopButton.setName("StopButton");
			ivjStopButton.setBorder(BorderFactory.createEtchedBorder());
			ivjStopButton.setText("Stop");
			ivjStopButton.setActionCommand("stopSequencing");
			java.awt.Insets ivjLocalInsets = new java.awt.Insets(2, 4, 2, 4);
			ivjStopButton.setMargin(ivjLocalInsets);
			java.awt.Dimension minSize = DisplayCharacteristics.getStandardButtonDimension();
			ivjStopButton.setMinimumSize(minSize);
			ivjStopButton.setPreferredSize(minSize);
			ivjStopButton.setMaximumSize(minSize);
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return ivjStopButton;
}

private JSeparator ivjTopStateSeparator = null;
private ButtonSeparator ivjTopRunSeparator = null;
private javax.swing.JSeparator ivjVertSeparator = null;
/**
 * Return the TopRunSeparator property value.
 * @return tek.swing.support.ButtonSeparator
 */
private ButtonSeparator getTopRunSeparator() {
	if (ivjTopRunSeparator == null) {
		try {
			ivjTopRunSeparator = new ButtonSeparator();
			ivjTopRunSeparator.setName("TopRunSeparator");
			ivjTopRunSeparator.setOrientation(1);
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return ivjTopRunSeparator;
}


/**
 * Return the TopStateSeparator property value.
 * @return javax.swing.JSeparator
 */
private JSeparator getTopStateSeparator() {
	if (ivjTopStateSeparator == null) {
		try {
			ivjTopStateSeparator = new JSeparator();
			ivjTopStateSeparator.setName("TopStateSeparator");
			ivjTopStateSeparator.setPreferredSize(new java.awt.Dimension(0, 0));
			ivjTopStateSeparator.setBounds(71, 0, 1, 16);
			ivjTopStateSeparator.setMaximumSize(new java.awt.Dimension(1, 40));
			ivjTopStateSeparator.setMinimumSize(new java.awt.Dimension(1, 5));
			ivjTopStateSeparator.setVisible(false);
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return ivjTopStateSeparator;
}


/**
 * Gets the vertSeparator property (javax.swing.JSeparator) value.
 * @return The vertSeparator property value.
 */
private javax.swing.JSeparator getVertSeparator() {
	if (ivjVertSeparator == null) {
		try {
			ivjVertSeparator = new javax.swing.JSeparator();
			ivjVertSeparator.setName("VertSeparator");
			ivjVertSeparator.setVisible(false);
			ivjVertSeparator.setMaximumSize(new java.awt.Dimension(200, 1));
			ivjVertSeparator.setPreferredSize(new java.awt.Dimension(0, 0));
			ivjVertSeparator.setBounds(0, 65, 29, 1);
			ivjVertSeparator.setMinimumSize(new java.awt.Dimension(20, 1));
			// For a JSeparator, orientation 1 is SwingConstants.VERTICAL.
			ivjVertSeparator.setOrientation(1);
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return ivjVertSeparator;
}


/**
 * Reports exceptions raised while building, wiring or driving the panel.
 */
private void handleException(Throwable exception) {
	exception.printStackTrace(System.out);
}


/**
 * initConnections - Initialize connections
 */
private void initConnections() throws java.lang.Exception {
	getRunButton().addActionListener(this);
	getPauseButton().addActionListener(this);
	getStopButton().addActionListener(this);
	getModePanel().addPropertyChangeListener(this);
	// This aligns the mode panel again now that the listeners are in place. It has no effect when
	// the model is null.
	connPtoP1SetTarget();
}


/**
 * Initialize the container.
 */
private void initialize() {
	try {
		// The model is set before the children are added. This creates the mode panel early and
		// hands it the sequencer before this panel listens to the mode panel at line 556, so
		// nothing echoes back during construction.
		setModelObject(new Sequencer());
		setName("SequencerControlPanel");
		setLayout(null);
		setMaximumSize(new java.awt.Dimension(1000, 1000));
		setSize(320, 174);
		setMinimumSize(new java.awt.Dimension(320, 150));
		add(getVertSeparator(), getVertSeparator().getName());
		add(getJPanel1(), getJPanel1().getName());
		add(getJPanel2(), getJPanel2().getName());
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Shows the panel in a frame.
 */
public static void main(String[] args) {
	try {
		UIManager.setLookAndFeel( new tek.swing.plaf.PhoenixLookAndFeel());
		JFrame frame = new JFrame();
		SequencerControlPanel control = new SequencerControlPanel();
		frame.getContentPane().add("Center", control);
		// The frame sizes itself to the 320 by 174 size from initialize() plus the window insets.
		control.setPreferredSize(control.getSize());
		frame.pack();
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}


/**
 * Does nothing.
 */
public void modelObject_ActiveStateName(String name) {

}


/**
 * Update display of sequencer state names.
 */
public void modelObject_PropertyChange(PropertyChangeEvent evt) {
	// if name of state has changed, update display
	if (evt.getPropertyName().equals("sequencerState"))
		getStateLabel().setText((String)evt.getNewValue());
}


/**
 * Dispatches property changes from the model and the mode panel.
 */
public void propertyChange(PropertyChangeEvent evt) {
	
	// Events are compared by identity against the current model, so events from a replaced model
	// fall through.
	if (evt.getSource() == getModelObject()) {
		connEtoC2(evt);
	}

	// Only the mode panel's "modelObjectThis" change is mirrored back. Its other properties are
	// ignored.
	if (evt.getSource() == getModePanel()
			&& evt.getPropertyName().equals("modelObjectThis")) {
		connPtoP1SetSource();
	}

}


/**
 * Removes a property change listener.
 */
public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
	getPropertyChange().removePropertyChangeListener(listener);
}


/**
 * Starts the sequencer when it is ready, otherwise continues it.
 */
public void runButton_ActionEvents() {
		// Only the exact state name "Ready" starts a new run; any other state continues. The state
		// label starts with the same text "Ready". A null model or state name throws here, and
		// connEtoC1 passes that to handleException, which prints it.
		if(getModelObject().getActiveStateName().equals("Ready")) {
			getModelObject().startSequencing();
		} else {
			getModelObject().continueSequencing();	
		}
}


/**
 * Sets whether all components of this container is enabled.
 */
public void setEnabled(boolean enabled) {
	super.setEnabled(enabled);
	// Each direct child's subtree is toggled, because Swing does not pass enabled state down to the
	// buttons inside JPanel2 and the mode panel inside JPanel1.
	Component components[] = getComponents();
	for (int i = 0; i < components.length; i++)
		AppControlPanel.setTreeEnabled(components[i], enabled);
}


/**
 * Set the SequencerControl model.
 */
private void setModelObject(Sequencer modelObjectThis) {
	// Setting the same instance again is a no-op and fires nothing. This identity check also ends
	// the echo when line 686 makes the mode panel report back the model it was just given.
	if (ivjModelObject != modelObjectThis) {
		try {
			Sequencer old = getModelObject();

			// remove old listener
			if (ivjModelObject != null)
				ivjModelObject.removePropertyChangeListener(this);

			ivjModelObject = modelObjectThis;

			// set new listener
			if (ivjModelObject != null)
				ivjModelObject.addPropertyChangeListener(this);

			connPtoP1SetTarget();
			// Listeners get the "sequencer" property with the previous model, which is null on the
			// first call from initialize().
			firePropertyChange("sequencer", old, modelObjectThis);
			getModePanel().setModelObjectThis(modelObjectThis);
		} catch (Throwable e) {
			this.handleException(e);
		}
	}
}

/**
 * Set the SequencerControl model.
 */
public void setSequencer(Sequencer sequencer) {
	setModelObject(sequencer);
}
}
