/*
 * A Swing panel that drives a ResultProfiler: on/off buttons, a reset button, destination and
 * length combo boxes, and a height knob in divs. The no-argument constructor lays out two vertical
 * columns side by side, building each child through a getter that creates it on first call and
 * caches it in a field. Listeners then forward button presses and knob changes to the profiler
 * held by the panel. setResultProfiler must follow construction before the controls have any
 * effect, because the combo models and height model only get the profiler there.
 */
package tek.util.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import tek.swing.support.ButtonSeparator;
import tek.swing.support.KnobControllerModel;
import tek.swing.support.KnobControllerPanel;
import tek.swing.support.TekLabelledComboBox;
import tek.util.ResultProfiler;

public class ResultProfilerControlPanel extends JPanel {
	/**
	 * Both listener instances exist from field initialisation, so initialize can register them;
	 * they read the profiler only when an event arrives, not when they are registered.
	 */
	private HeightListener fieldHeightListener = new HeightListener();
	private ResetButtonListener fieldResetListener = new ResetButtonListener();
	/**
	 * Stays null until setResultProfiler is called; the reset listener checks for null, and the
	 * other listeners swallow the resulting exception.
	 */
	private ResultProfiler fieldResultProfiler = null;
	private StatePanel ivjStatePanel = null;
	private JButton ivjResetButton = null;
	private TekLabelledComboBox ivjLengthComboBox = null;
	private JPanel ivjJPanel1 = null;
	private JSeparator ivjJSeparator1 = null;
	private BoxLayout ivjJPanel1BoxLayout = null;
	private JPanel ivjJPanel2 = null;
	private JSeparator ivjJSeparator2 = null;
	private JSeparator ivjJSeparator4 = null;
	private JSeparator ivjPanelSeparator1 = null;
	private BoxLayout ivjJPanel2BoxLayout = null;
	private KnobControllerPanel ivjHeightPanel = null;
	private JSeparator ivjTopSeparator = null;
	private TekLabelledComboBox ivjDestination = null;
	private ButtonSeparator ivjButtonSeparator1 = null;
	private ButtonSeparator ivjButtonSeparator2 = null;
/**
 * The only constructor that calls initialize, so it is the only one that yields a panel with
 * controls and listeners.
 */
public ResultProfilerControlPanel() {
	super();
	initialize();
}
/**
 * Skips initialize: no children are added and no listeners or combo models are installed.
 */
public ResultProfilerControlPanel(LayoutManager layout) {
	super(layout);
}
public ResultProfilerControlPanel(LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}
public ResultProfilerControlPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}
/**
 * Each lazy getter follows the same pattern: create, configure, cache. Because handleException
 * ignores errors, a failed creation leaves the field null and the next call tries again.
 */
private ButtonSeparator getButtonSeparator1() {
	if (ivjButtonSeparator1 == null) {
		try {
			ivjButtonSeparator1 = new ButtonSeparator();
			ivjButtonSeparator1.setName("ButtonSeparator1");
		} catch (java.lang.Throwable ivjExc) { handleException(ivjExc); }
	}
	return ivjButtonSeparator1;
}
private ButtonSeparator getButtonSeparator2() {
	if (ivjButtonSeparator2 == null) {
		try {
			ivjButtonSeparator2 = new ButtonSeparator();
			ivjButtonSeparator2.setName("ButtonSeparator2");
		} catch (java.lang.Throwable ivjExc) { handleException(ivjExc); }
	}
	return ivjButtonSeparator2;
}
private TekLabelledComboBox getDestination() {
	if (ivjDestination == null) {
		try {
			ivjDestination = new TekLabelledComboBox();
			ivjDestination.setName("Destination");
			ivjDestination.setAlignmentX(Component.LEFT_ALIGNMENT);
			ivjDestination.setTitle("Destination");
		} catch (java.lang.Throwable ivjExc) { handleException(ivjExc); }
	}
	return ivjDestination;
}
private KnobControllerPanel getHeightPanel() {
	if (ivjHeightPanel == null) {
		try {
			ivjHeightPanel = new KnobControllerPanel();
			ivjHeightPanel.setName("HeightPanel");
			ivjHeightPanel.setBorder(null);
			ivjHeightPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
			ivjHeightPanel.setTitle("Height (in divs)");
		} catch (java.lang.Throwable ivjExc) { handleException(ivjExc); }
	}
	return ivjHeightPanel;
}
/**
 * Left column, top to bottom: hidden separator, on/off state panel, then the reset button between
 * two button separators. The nested getJPanel1() calls return the cached panel, because the field
 * is assigned before them.
 */
private JPanel getJPanel1() {
	if (ivjJPanel1 == null) {
		try {
			ivjJPanel1 = new JPanel();
			ivjJPanel1.setName("JPanel1");
			// getJPanel1BoxLayout calls getJPanel1() again; it gets this same panel, since the
			// field is already set. BoxLayout only accepts the container it was built for.
			ivjJPanel1.setLayout(getJPanel1BoxLayout());
			ivjJPanel1.setMaximumSize(new Dimension(120, 210));
			getJPanel1().add(getJSeparator1(), getJSeparator1().getName());
			getJPanel1().add(getStatePanel(), getStatePanel().getName());
			getJPanel1().add(getButtonSeparator1(), getButtonSeparator1().getName());
			getJPanel1().add(getResetButton(), getResetButton().getName());
			getJPanel1().add(getButtonSeparator2(), getButtonSeparator2().getName());
		} catch (java.lang.Throwable ivjExc) { handleException(ivjExc); }
	}
	return ivjJPanel1;
}
/**
 * The local variable shadows the field, so a new layout is built on each call and the field itself
 * stays null.
 */
private BoxLayout getJPanel1BoxLayout() {
	BoxLayout ivjJPanel1BoxLayout = null;
	try {
		ivjJPanel1BoxLayout = new BoxLayout(getJPanel1(), BoxLayout.Y_AXIS);
	} catch (Throwable e) {
		handleException(e);
	};
	return ivjJPanel1BoxLayout;
}
/**
 * Right column: destination combo, length combo and height knob, each preceded by a hidden spacer
 * separator.
 */
private JPanel getJPanel2() {
	if (ivjJPanel2 == null) {
		try {
			ivjJPanel2 = new JPanel();
			ivjJPanel2.setName("JPanel2");
			ivjJPanel2.setLayout(getJPanel2BoxLayout());
			ivjJPanel2.setMaximumSize(new Dimension(200, 200));
			getJPanel2().add(getTopSeparator(), getTopSeparator().getName());
			getJPanel2().add(getDestination(), getDestination().getName());
			getJPanel2().add(getJSeparator2(), getJSeparator2().getName());
			getJPanel2().add(getLengthComboBox(), getLengthComboBox().getName());
			getJPanel2().add(getJSeparator4(), getJSeparator4().getName());
			getJPanel2().add(getHeightPanel(), getHeightPanel().getName());
		} catch (java.lang.Throwable ivjExc) { handleException(ivjExc); }
	}
	return ivjJPanel2;
}
private BoxLayout getJPanel2BoxLayout() {
	BoxLayout ivjJPanel2BoxLayout = null;
	try {
		ivjJPanel2BoxLayout = new BoxLayout(getJPanel2(), BoxLayout.Y_AXIS);
	} catch (Throwable e) {
		handleException(e);
	};
	return ivjJPanel2BoxLayout;
}
/**
 * Hidden separators like this one get zero size from BoxLayout, so their size hints only matter if
 * they are made visible.
 */
private JSeparator getJSeparator1() {
	if (ivjJSeparator1 == null) {
		try {
			ivjJSeparator1 = new JSeparator();
			ivjJSeparator1.setName("JSeparator1");
			ivjJSeparator1.setPreferredSize(new Dimension(1, 2));
			ivjJSeparator1.setMaximumSize(new Dimension(1, 20));
			ivjJSeparator1.setVisible(false);
		} catch (java.lang.Throwable ivjExc) { handleException(ivjExc); }
	}
	return ivjJSeparator1;
}
private JSeparator getJSeparator2() {
	if (ivjJSeparator2 == null) {
		try {
			ivjJSeparator2 = new JSeparator();
			ivjJSeparator2.setName("JSeparator2");
			ivjJSeparator2.setPreferredSize(new Dimension(1, 5));
			ivjJSeparator2.setMaximumSize(new Dimension(1, 10));
			ivjJSeparator2.setMinimumSize(new Dimension(1, 5));
			ivjJSeparator2.setVisible(false);
		} catch (java.lang.Throwable ivjExc) { handleException(ivjExc); }
	}
	return ivjJSeparator2;
}
private JSeparator getJSeparator4() {
	if (ivjJSeparator4 == null) {
		try {
			ivjJSeparator4 = new JSeparator();
			ivjJSeparator4.setName("JSeparator4");
			ivjJSeparator4.setPreferredSize(new Dimension(1, 5));
			ivjJSeparator4.setMaximumSize(new Dimension(1, 10));
			ivjJSeparator4.setMinimumSize(new Dimension(1, 5));
			ivjJSeparator4.setVisible(false);
		} catch (java.lang.Throwable ivjExc) { handleException(ivjExc); }
	}
	return ivjJSeparator4;
}
private TekLabelledComboBox getLengthComboBox() {
	if (ivjLengthComboBox == null) {
		try {
			ivjLengthComboBox = new TekLabelledComboBox();
			ivjLengthComboBox.setName("LengthComboBox");
			ivjLengthComboBox.setAlignmentX(Component.LEFT_ALIGNMENT);
			ivjLengthComboBox.setTitle("Length");
		} catch (java.lang.Throwable ivjExc) { handleException(ivjExc); }
	}
	return ivjLengthComboBox;
}
/**
 * Vertical gap between the two columns, 10 to 40 pixels wide if shown; hidden, it takes no space.
 */
private JSeparator getPanelSeparator1() {
	if (ivjPanelSeparator1 == null) {
		try {
			ivjPanelSeparator1 = new JSeparator();
			ivjPanelSeparator1.setName("PanelSeparator1");
			ivjPanelSeparator1.setMaximumSize(new Dimension(40, 1));
			ivjPanelSeparator1.setVisible(false);
			ivjPanelSeparator1.setPreferredSize(new Dimension(10, 1));
			ivjPanelSeparator1.setMinimumSize(new Dimension(10, 1));
			ivjPanelSeparator1.setOrientation(javax.swing.SwingConstants.VERTICAL);
		} catch (java.lang.Throwable ivjExc) { handleException(ivjExc); }
	}
	return ivjPanelSeparator1;
}
/**
 * Equal minimum, preferred and maximum sizes pin the button at 47x30 in the BoxLayout. The
 * listener calls resetProfile directly and never reads the action command.
 */
private JButton getResetButton() {
	if (ivjResetButton == null) {
		try {
			ivjResetButton = new JButton();
			ivjResetButton.setName("ResetButton");
			ivjResetButton.setText("Reset");
			ivjResetButton.setMaximumSize(new Dimension(47, 30));
			ivjResetButton.setActionCommand("resetProfile");
			ivjResetButton.setPreferredSize(new Dimension(47, 30));
			ivjResetButton.setAlignmentX(Component.CENTER_ALIGNMENT);
			ivjResetButton.setMinimumSize(new Dimension(47, 30));
			ivjResetButton.setMargin(new Insets(2, 4, 2, 4));
		} catch (java.lang.Throwable ivjExc) { handleException(ivjExc); }
	}
	return ivjResetButton;
}
/**
 * Return the ResultProfiler property value.
 * @return tek.util.ResultProfiler
 */
public ResultProfiler getResultProfiler() {
	return fieldResultProfiler;
}
private StatePanel getStatePanel() {
	if (ivjStatePanel == null) {
		try {
			ivjStatePanel = new StatePanel();
			ivjStatePanel.setName("StatePanel");
		} catch (java.lang.Throwable ivjExc) { handleException(ivjExc); }
	}
	return ivjStatePanel;
}
private JSeparator getTopSeparator() {
	if (ivjTopSeparator == null) {
		try {
			ivjTopSeparator = new JSeparator();
			ivjTopSeparator.setName("TopSeparator");
			ivjTopSeparator.setPreferredSize(new Dimension(1, 5));
			ivjTopSeparator.setMaximumSize(new Dimension(1, 10));
			ivjTopSeparator.setMinimumSize(new Dimension(1, 5));
			ivjTopSeparator.setVisible(false);
		} catch (java.lang.Throwable ivjExc) { handleException(ivjExc); }
	}
	return ivjTopSeparator;
}
/**
 * Discards every exception passed in, so failures while building components leave no trace.
 */
private void handleException(Throwable exception) {
}
/**
 * Builds the layout, then wires listeners and models. The wiring sits outside the try block, so it
 * runs even if building failed. The two combo models installed here are the types
 * setResultProfiler casts to.
 */
private void initialize() {
	try {
		setName("ResulProfilerControlPanel");
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		setMaximumSize(new Dimension(640, 300));
		setPreferredSize(new Dimension(320, 175));
		// main copies this size into the preferred size before packing, so the demo frame opens at
		// 320x177, not 320x175.
		setSize(320, 177);
		setMinimumSize(new Dimension(320, 175));
		add(getJPanel1(), getJPanel1().getName());
		add(getPanelSeparator1(), getPanelSeparator1().getName());
		add(getJPanel2(), getJPanel2().getName());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	StateButtonProcessor stateProc = new StateButtonProcessor();
	getStatePanel().getOnButton().addActionListener(stateProc);
	getStatePanel().getOffButton().addActionListener(stateProc);
	getResetButton().addActionListener(fieldResetListener);
	getHeightPanel().addPropertyChangeListener(fieldHeightListener);
	getDestination().setModel(new ProfileDestinationComboModel());
	getLengthComboBox().setModel(new ProfileLengthComboModel());
}
/**
 * Stand-alone demo: sets the look and feel, puts a panel with no profiler into a frame and shows
 * it. Any exception is printed rather than rethrown.
 */
public static void main(java.lang.String[] args) {
	try {
		javax.swing.UIManager.setLookAndFeel(new tek.swing.plaf.PhoenixLookAndFeel());
		javax.swing.JFrame frame = new javax.swing.JFrame();
		ResultProfilerControlPanel aResultProfilerControlPanel;
		aResultProfilerControlPanel = new ResultProfilerControlPanel();
		frame.getContentPane().add("Center", aResultProfilerControlPanel);
		aResultProfilerControlPanel.setPreferredSize(aResultProfilerControlPanel.getSize());
		frame.pack();
		frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Enables or disables this panel and all of its child components.
 */
public void setEnabled(boolean isEnabled) {
	super.setEnabled(isEnabled);
	// getComponents() returns only the direct children: the two column panels and the vertical
	// separator. JComponent.setEnabled does not cascade, so each child's subtree is walked as well.
	Component[] components = getComponents();
	for (int i = 0; i < components.length; ++i) {
		AppControlPanel.setTreeEnabled(components[i], isEnabled);
	}
}
/**
 * Set the ResultProfiler property value.
 * @param resultProfiler tek.util.ResultProfiler
 */
public void setResultProfiler(ResultProfiler resultProfiler) {
	// These casts rely on the models installed by initialize; a panel from another constructor has
	// no such models.
	ProfileDestinationComboModel destinationModel = (ProfileDestinationComboModel)getDestination().getComboBox().getModel();
	ProfileLengthComboModel lengthModel = (ProfileLengthComboModel)getLengthComboBox().getComboBox().getModel();
	
	fieldResultProfiler = resultProfiler;
	destinationModel.setResultProfiler(resultProfiler);
	lengthModel.setResultProfiler(resultProfiler);
	// The height control runs from 1 to 10 divs in steps of 1, starting at the profiler's height.
	KnobControllerModel heightModel = new KnobControllerModel();
	heightModel.setResolution(1);
	heightModel.setMinimumValue(1);
	heightModel.setMaximumValue(10);
	heightModel.setUnits("divs");
	heightModel.setValue(resultProfiler.getVerticalScaler().getMaxHeight());
	getHeightPanel().setModel(heightModel);
}
/**
 * Receives every property change the height panel fires. It treats the new value as a Double, for
 * example 4.0 when the knob shows 4, and passes it to setMaxHeight. Values of another type, or a
 * missing profiler, raise exceptions that are silently dropped.
 */
public class HeightListener implements java.beans.PropertyChangeListener {
	public void propertyChange(java.beans.PropertyChangeEvent pce) {
		try {
			Double val = (Double)pce.getNewValue();
			getResultProfiler().getVerticalScaler().setMaxHeight(val);
		} catch (Exception e) {}
	}
}
/**
 * Calls resetProfile directly, whichever button command fired the event.
 */
public class ResetButtonListener implements java.awt.event.ActionListener {
	public void actionPerformed(ActionEvent arg1) {
		// Pressing Reset before setResultProfiler does nothing.
		if (getResultProfiler() != null) {
			getResultProfiler().resetProfile();
		}
	}
}
/**
 * Shared by the on and off buttons: each button's action command string is passed unchanged to
 * setState, so the button's command sets the state. Exceptions, including the one from a null
 * profiler, are discarded.
 */
class StateButtonProcessor implements ActionListener {
	public void actionPerformed(ActionEvent event) {
		try {
			getResultProfiler().setState(event.getActionCommand());
		} catch (Exception e) {}
	}
}
}
