/*
 * Builds a titled panel with a Logging label, an On/Off toggle, a TekFileChooserAwt log-file
 * chooser and Delete and Save Current buttons on a GridBagLayout. The no-argument constructor
 * alone runs initialize, which creates each child through a lazy getter, places it in the grid and
 * then attaches one shared action listener to the three buttons. Clicks are routed by source
 * identity to wrapper methods that call public hooks and print any Throwable to standard output.
 * Logging state, directory and file name are read and set through methods that delegate to the
 * toggle and the chooser.
 */
package tek.swing.support;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import tek.swing.plaf.PhoenixLookAndFeel;

/*
 *	Panel for the results log: turns logging on and off, selects the log file
 *	and offers the delete and save current buttons.
 *	The default directory is c:\jitterapp.
 */
public class ResultLogStatisticsBaseAwt extends TekLabelledPanel implements PropertyChangeListener {
	/**
	 * Each ivj field is null until its getter builds it, and that same instance is returned on
	 * every later call; the event handler depends on this for its identity checks.
	 */
	private TekPushButton ivjClearButton = null;
	private TekFileChooserAwt ivjLogFileSelector = null;
	private TekLabel ivjloggingLabel = null;
	private TekToggleButton ivjlogOnOffButton = null;
	private TekPushButton ivjsaveCurrentButton = null;
	/**
	 * Set by setFilename and setDirectory after null defaults are applied; the getters read the
	 * chooser, not these fields.
	 */
	private String filename;
	private String directory;

	/**
	 * setFilename falls back to this name when it is passed null.
	 */
	protected final String defaultFile = "results.csv";
	private final String defaultDir = "c:\\jitterapp";

	/**
	 * A single handler shared by all three buttons, attached in initConnections.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	
	



/**
 * Matches e.getSource() by identity against each button getter, so only the three wired buttons
 * reach a hook, and each click triggers exactly one of them.
 */
class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == ResultLogStatisticsBaseAwt.this.getlogOnOffButton())
				connEtoC1();
			if (e.getSource() == ResultLogStatisticsBaseAwt.this.getClearButton())
				connEtoC2();
			if (e.getSource() == ResultLogStatisticsBaseAwt.this.getsaveCurrentButton())
				connEtoC3();
		}
	};
/**
 * The only constructor that calls initialize; the other three leave the panel empty, with no
 * children and no listeners.
 */
public ResultLogStatisticsBaseAwt() {
	super();
	initialize();
}


public ResultLogStatisticsBaseAwt(java.awt.LayoutManager layout) {
	super(layout);
}


public ResultLogStatisticsBaseAwt(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}


public ResultLogStatisticsBaseAwt(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}


/**
 * Empty here, so Delete has no effect unless a subclass overrides this public method.
 */
public void clearButton_ActionEvents() {}


/**
 * Any Throwable from the hook is caught and printed, so an override that fails does not propagate
 * out of actionPerformed.
 */
private void connEtoC1() {
	try {
		this.logOnOffButton_ActionEvents();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


private void connEtoC2() {
	try {
		this.clearButton_ActionEvents();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


private void connEtoC3() {
	try {
		this.saveCurrentButton_ActionEvents();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * Return the ClearButton property value.
 * @return TekPushButton
 */

private TekPushButton getClearButton() {
	// If any setter throws, the field already holds the button, so that partly configured button
	// is returned from then on.
	if (ivjClearButton == null) {
		try {
			ivjClearButton = new TekPushButton();
			ivjClearButton.setName("ClearButton");
			ivjClearButton.setFocusPainted(false);
			ivjClearButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjClearButton.setActionCommand("Clear");
			// GridBagLayout replaces these bounds and this location when the panel lays out its
			// children.
			ivjClearButton.setBounds(new java.awt.Rectangle(228, 117, 63, 30));
			ivjClearButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
			ivjClearButton.setMinimumSize(new java.awt.Dimension(47, 30));
			ivjClearButton.setLocation(new java.awt.Point(228, 117));
			ivjClearButton.setText("Delete");
			ivjClearButton.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjClearButton.setAlignmentX(0.5F);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjClearButton;
}

/**
 * Adds File.separator only when the chosen directory does not already end with it: c:\data becomes
 * c:\data\ when the separator is a backslash. A null directory makes the StringBuffer constructor
 * throw, and an empty one makes substring(-1) throw.
 */
protected String getDirectory() {
	StringBuffer ret = new StringBuffer(getLogFileSelector().getDirChosen());
	if (!ret.substring(ret.length()-1).equals(File.separator))
		ret.append(File.separator);
	return ret.toString();
}

protected String getFilename() {
	return getLogFileSelector().getFileChosen();
}

public TekFileChooserAwt getFileSelector() {

	return getLogFileSelector();
}


/**
 * Return the logFileSelector property value.
 * @return TekFileChooserAwt
 */
protected TekFileChooserAwt getLogFileSelector() {
	// Sets only the name, initial path and label; no property-change listener is added here, so
	// propertyChange runs only if other code registers this panel on the chooser.
	if (ivjLogFileSelector == null) {
		try {
			ivjLogFileSelector = new TekFileChooserAwt();
			ivjLogFileSelector.setName("LogFileSelector");
			ivjLogFileSelector.setInitialDirPath("c:\\temp");
			ivjLogFileSelector.setLabelStr("Log file name:");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLogFileSelector;
}


/**
 * Return the loggingLabel property value.
 * @return TekLabel
 */
private TekLabel getloggingLabel() {
	if (ivjloggingLabel == null) {
		try {
			ivjloggingLabel = new TekLabel();
			ivjloggingLabel.setName("loggingLabel");
			ivjloggingLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			ivjloggingLabel.setBounds(new java.awt.Rectangle(47, 47, 70, 22));
			ivjloggingLabel.setMinimumSize(new java.awt.Dimension(52, 16));
			ivjloggingLabel.setLocation(new java.awt.Point(47, 47));
			ivjloggingLabel.setText("Logging");
			ivjloggingLabel.setMaximumSize(new java.awt.Dimension(52, 16));
			// Light grey text in Arial 13 with style 1, which is Font.BOLD.
			ivjloggingLabel.setForeground(new java.awt.Color(226, 226, 226));
			ivjloggingLabel.setFont(new java.awt.Font("Arial", 1, 13));
			ivjloggingLabel.setAlignmentX(0.5F);
			ivjloggingLabel.setHorizontalAlignment(SwingConstants.CENTER);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjloggingLabel;
}


/**
 * Return the logOnOffButton property value.
 * @return TekToggleButton
 */
protected TekToggleButton getlogOnOffButton() {
	if (ivjlogOnOffButton == null) {
		try {
			ivjlogOnOffButton = new TekToggleButton();
			ivjlogOnOffButton.setName("logOnOffButton");
			ivjlogOnOffButton.setFocusPainted(false);
			// The action command is fixed at Off even when the text changes, which has no effect
			// because the handler dispatches on the source.
			ivjlogOnOffButton.setActionCommand("Off");
			ivjlogOnOffButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjlogOnOffButton.setBounds(new java.awt.Rectangle(52, 71, 63, 30));
			ivjlogOnOffButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
			ivjlogOnOffButton.setMinimumSize(new java.awt.Dimension(47, 30));
			ivjlogOnOffButton.setLocation(new java.awt.Point(52, 71));
			ivjlogOnOffButton.setText("Off");
			ivjlogOnOffButton.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjlogOnOffButton.setAlignmentX(0.5F);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjlogOnOffButton;
}


/**
 * Return the saveCurrentButton property value.
 * @return TekPushButton
 */

private TekPushButton getsaveCurrentButton() {
	if (ivjsaveCurrentButton == null) {
		try {
			ivjsaveCurrentButton = new TekPushButton();
			ivjsaveCurrentButton.setName("saveCurrentButton");
			ivjsaveCurrentButton.setFocusPainted(false);
			ivjsaveCurrentButton.setHorizontalTextPosition(SwingConstants.LEFT);
			ivjsaveCurrentButton.setActionCommand("Save Current");
			// The final size comes from GridBagLayout, which ignores both these bounds and the
			// 47-pixel maximum size; the ipadx of 50 set in initialize adds width.
			ivjsaveCurrentButton.setBounds(new java.awt.Rectangle(317, 117, 120, 30));
			ivjsaveCurrentButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
			ivjsaveCurrentButton.setMinimumSize(new java.awt.Dimension(47, 30));
			ivjsaveCurrentButton.setLocation(new java.awt.Point(317, 117));
			ivjsaveCurrentButton.setText("Save Current");
			ivjsaveCurrentButton.setMaximumSize(new java.awt.Dimension(47, 30));
			ivjsaveCurrentButton.setAlignmentX(0.5F);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjsaveCurrentButton;
}

/**
 * Prints an uncaught exception to stdout.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
	// The banner and the trace are written to System.out, not System.err.
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}


/**
 * Initializes connections
 */
private void initConnections() throws java.lang.Exception {
	// Each button is already in the grid when this runs, and the getters return those same
	// instances, so the listener is attached to the visible buttons.
	this.getlogOnOffButton().addActionListener(ivjEventHandler);
	this.getClearButton().addActionListener(ivjEventHandler);
	this.getsaveCurrentButton().addActionListener(ivjEventHandler);
}


/**
 * Initializes the class.
 */
private void initialize() {
	// One try block covers every step, so a throw part-way stops the remaining adds and skips
	// initConnections.
	try {
		setName("ResultLogStatisticsBaseGiri");
		setLayout(new java.awt.GridBagLayout());
		setPreferredSize(new java.awt.Dimension(502, 160));
		// Bounds of 502 by 181 are then cut by setSize to 502 by 160, the same as the preferred
		// size.
		setBounds(new java.awt.Rectangle(0, 0, 502, 181));
		setSize(502, 160);
		setMinimumSize(new java.awt.Dimension(450, 160));
		setTitle("Log Statistics");

		// Grid plan: the label is at column 0 row 0 and the toggle at column 0 row 1, the chooser
		// spans columns 1 to 2 over rows 0 to 1, and row 2 holds Delete in column 1 and Save
		// Current in column 2.
		java.awt.GridBagConstraints constraintsTekPushButton1 = new java.awt.GridBagConstraints();
		constraintsTekPushButton1.gridx = 2; 
		constraintsTekPushButton1.gridy = 2;
		// Internal padding of 50 pixels widens Save Current.
		constraintsTekPushButton1.ipadx = 50;
		constraintsTekPushButton1.insets = new java.awt.Insets(2, 2, 2, 2);
		add(getsaveCurrentButton(), constraintsTekPushButton1);

		java.awt.GridBagConstraints constraintsClearButton = new java.awt.GridBagConstraints();
		constraintsClearButton.gridx = 1; 
		constraintsClearButton.gridy = 2;
		constraintsClearButton.insets = new java.awt.Insets(2, 2, 2, 2);
		add(getClearButton(), constraintsClearButton);

		java.awt.GridBagConstraints constraintslogOnOffButton = new java.awt.GridBagConstraints();
		constraintslogOnOffButton.gridx = 0; 
		constraintslogOnOffButton.gridy = 1;
		constraintslogOnOffButton.insets = new java.awt.Insets(2, 2, 2, 2);
		add(getlogOnOffButton(), constraintslogOnOffButton);

		java.awt.GridBagConstraints constraintsloggingLabel = new java.awt.GridBagConstraints();
		constraintsloggingLabel.gridx = 0; 
		constraintsloggingLabel.gridy = 0;
		constraintsloggingLabel.insets = new java.awt.Insets(2, 2, 2, 2);
		add(getloggingLabel(), constraintsloggingLabel);

		java.awt.GridBagConstraints constraintsLogFileSelector = new java.awt.GridBagConstraints();
		constraintsLogFileSelector.gridx = 1; 
		constraintsLogFileSelector.gridy = 0;
		// Spanning 2 columns and 2 rows puts the chooser above both bottom buttons and beside the
		// label and toggle.
		constraintsLogFileSelector.gridwidth = 2; 
		constraintsLogFileSelector.gridheight = 2;
		constraintsLogFileSelector.ipadx = 1;
		constraintsLogFileSelector.ipady = 1;
		constraintsLogFileSelector.insets = new java.awt.Insets(2, 2, 2, 2);
		add(getLogFileSelector(), constraintsLogFileSelector);
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


public String logFileSelectorGetInitialDirPath() {
	return getLogFileSelector().getInitialDirPath();
}


public void logFileSelectorSetInitialDirPath(String path) {
	getLogFileSelector().setInitialDirPath(path);
}


public void logFileSelectorTextFieldSetText(String args) {
	getLogFileSelector().textFieldSetText(args);
}


/**
 * Reads the toggle's selection when the action arrives and shows On if it is selected, Off
 * otherwise.
 */
public void logOnOffButton_ActionEvents() {
	getlogOnOffButton().setText(getlogOnOffButton().isSelected()?"On":"Off");
}


public boolean logOnOffButtonIsSelected() {
	return getlogOnOffButton().isSelected();
}


/**
 * Sets the caption directly as well, so it tracks the selection even when no action event reaches
 * the handler.
 */
public void logOnOffButtonSetSelected(boolean selected) {
	getlogOnOffButton().setSelected(selected);
	getlogOnOffButton().setText(getlogOnOffButton().isSelected()?"On":"Off");
}


/**
 * main entrypoint - starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	try {
		JFrame frame = new javax.swing.JFrame();
		// Installed before the panel is constructed, so every child is created under
		// PhoenixLookAndFeel.
		UIManager.setLookAndFeel(new PhoenixLookAndFeel());
		ResultLogStatisticsBaseAwt aResultLogStatisticsBase = new ResultLogStatisticsBaseAwt();
		frame.setContentPane(aResultLogStatisticsBase);
		// The frame takes the 502 by 160 size set in initialize, plus the window insets.
		aResultLogStatisticsBase.setPreferredSize(aResultLogStatisticsBase.getSize());
		// pack sizes the frame from the content pane's preferred size, so that size must be set
		// before this call.
		frame.pack();
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		// Only the message goes to standard error; the stack trace goes to standard output.
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}

/**
 * Every property other than textChanged is ignored.
 */
public void propertyChange(PropertyChangeEvent evt) {
	if (evt.getPropertyName().equals("textChanged")) {
		getLogFileSelector().getFileChosen();
		getLogFileSelector().getDirChosen();
	}
}


/**
 * Empty here; connEtoC3 routes Save Current clicks to it, so an override supplies any action.
 */
public void saveCurrentButton_ActionEvents() {
}

/**
 * null becomes defaultDir before the value reaches the chooser, and getDirectory later reads it
 * back with a trailing separator.
 */
protected void setDirectory(String sDirectory) {
	directory = sDirectory;
	if (directory == null)
		directory = defaultDir;
	getLogFileSelector().setDirChosen(directory);		
}


/**
 * null becomes results.csv, so the chooser never receives a null file name from this method.
 */
protected void setFilename(String sFilename) {
	filename = sFilename;
	if (filename == null)
		filename = defaultFile;
	getLogFileSelector().setFileChosen(filename);
}
}
