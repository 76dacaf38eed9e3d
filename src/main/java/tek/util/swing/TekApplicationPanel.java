package tek.util.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.util.EventObject;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import tek.apps.dso.TDSApplication;
import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.TekMenuBar;
import tek.util.Sequencer;

/**
 * Horizontal row with the left panel (menu bar above the application-specific area) followed by
 * the AppControlPanel. Sequencer model calls are forwarded to the control panel.
 */
public class TekApplicationPanel extends JPanel implements SequencerControlPanel2Listener {
	private JPanel ivjLeftJPanel = null;
	private AppControlPanel ivjAppControlPanel = null;
	private JPanel ivjApplicationSpecificJPanel = null;
	private JLabel ivjApplicationSpecificJLabel = null;
	
	
	private Component activeAppComponent;
	/**
	 * Shared by all instances. It only affects a menu bar not yet built, so set it before the
	 * first getMenuBar call.
	 */
	private static boolean noGif = false;
	/**
	 * The no-argument constructor runs initialize before any caller can call setTDSApplication, so
	 * at that point this is null unless a subclass overrides getTDSApplication.
	 */
	protected TDSApplication tdsApplication;
	/**
 * TekApplicationPanel constructor comment.
 */
public TekApplicationPanel() {
	super();
	initialize();
}




/**
 * TekApplicationPanel constructor comment.
 * @param layout java.awt.LayoutManager
 */
public TekApplicationPanel(java.awt.LayoutManager layout) {
	// This constructor and the two below do not call initialize, so the panel stays empty.
	super(layout);
}




/**
 * TekApplicationPanel constructor comment.
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public TekApplicationPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}




/**
 * TekApplicationPanel constructor comment.
 * @param isDoubleBuffered boolean
 */
public TekApplicationPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}




protected void finalize()
	throws java.lang.Throwable
{
	super.finalize();
}




/**
 * Return the ActiveAppComponent property value.
 * @return java.awt.Component
 */
public Component getActiveAppComponent() {
	return activeAppComponent;
}




/**
 * Return the AppControlPanel property value.
 * @return tek.util.swing.AppControlPanel
 */
protected AppControlPanel getAppControlPanel() {
	if (ivjAppControlPanel == null) {
		try {
			ivjAppControlPanel = new AppControlPanel();
			ivjAppControlPanel.setName("AppControlPanel");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAppControlPanel;
}




private JLabel getApplicationSpecificJLabel() {
	if (ivjApplicationSpecificJLabel == null) {
		try {
			ivjApplicationSpecificJLabel = new JLabel();
			ivjApplicationSpecificJLabel.setName("ApplicationSpecificJLabel");
			ivjApplicationSpecificJLabel.setAlignmentX(0.5F);
			ivjApplicationSpecificJLabel.setText("Application Specific Area");
			ivjApplicationSpecificJLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjApplicationSpecificJLabel;
}




/**
 * Return the ApplicationSpecificJPanel property value.
 * @return javax.swing.JPanel
 */
public javax.swing.JPanel getApplicationSpecificJPanel() {
	if (ivjApplicationSpecificJPanel == null) {
		try {
			ivjApplicationSpecificJPanel = new javax.swing.JPanel();
			ivjApplicationSpecificJPanel.setName("ApplicationSpecificJPanel");
			ivjApplicationSpecificJPanel.setLayout(new java.awt.BorderLayout());
			ivjApplicationSpecificJPanel.setMaximumSize(new java.awt.Dimension(1024, 768));
			ivjApplicationSpecificJPanel.setPreferredSize(new java.awt.Dimension(524, 209));
			ivjApplicationSpecificJPanel.setAlignmentX(0.5F);
			ivjApplicationSpecificJPanel.setMinimumSize(new java.awt.Dimension(524, 209));
			getApplicationSpecificJPanel().add(getApplicationSpecificJLabel(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjApplicationSpecificJPanel;
}




/**
 * Return the AppControlPanel property value.
 * @return tek.util.swing.AppControlPanel
 */
private AppControlPanel getIvjAppControlPanel() {
	return ivjAppControlPanel;
}




/**
 * Return the ApplicationSpecificJLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getIvjApplicationSpecificJLabel() {
	return ivjApplicationSpecificJLabel;
}




/**
 * Return the ApplicationSpecificJPanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getIvjApplicationSpecificJPanel() {
	return ivjApplicationSpecificJPanel;
}




/**
 * Return the LeftJPanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getIvjLeftJPanel() {
	return ivjLeftJPanel;
}




/**
 * Return the LeftJPanel property value.
 * @return javax.swing.JPanel
 */
protected javax.swing.JPanel getLeftJPanel() {
	if (ivjLeftJPanel == null) {
		try {
			ivjLeftJPanel = new javax.swing.JPanel();
			ivjLeftJPanel.setName("LeftJPanel");
			ivjLeftJPanel.setLayout(new java.awt.BorderLayout());
			ivjLeftJPanel.setMaximumSize(new java.awt.Dimension(524, 236));
			ivjLeftJPanel.setPreferredSize(new java.awt.Dimension(524, 236));
			ivjLeftJPanel.setAlignmentX(0.5F);
			ivjLeftJPanel.setMinimumSize(new java.awt.Dimension(524, 236));
			getLeftJPanel().add(getApplicationSpecificJPanel(), "Center");
			getLeftJPanel().add(getMenuBar(), "North");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLeftJPanel;
}




public TekMenuBar getMenuBar() {
	if (menuBar == null) {
		try {
			// The flag is passed only when true; otherwise the no-argument TekMenuBar constructor
			// is used.
			if (isNoGif()) {
				menuBar = new TekMenuBar(isNoGif());
			}
			else {
				menuBar = new TekMenuBar();
			}
			menuBar.setName("JavaAppMenubar");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return menuBar;
}
private TekMenuBar menuBar;




protected TDSApplication getTDSApplication() {
	
	return tdsApplication;
}




/**
 * Called whenever the part throws an exception; prints it to stdout.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {

	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}




/**
 * Initialize the class.
 */
protected void initialize() {
	try {
		// Runs before the UI is built, so the model exists when the control panels are created.
		initializeProxiesAndModelFromUI();
		setName("TekApplicationPanel");
		setPreferredSize(new Dimension(640, 236));
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		setSize(640, 236);
		setMaximumSize(new Dimension(1024, 768));
		setMinimumSize(new Dimension(640, 236));
		add(getLeftJPanel(), getLeftJPanel().getName());
		add(getAppControlPanel(), getAppControlPanel().getName());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Runs outside the try even if layout failed, and passes the application on, possibly null.
	getAppControlPanel().getHideExitControlPanel().setTdsApplication(getTDSApplication());
}




/**
 * Called by the initialize method to set up the proxies and model
 * of the TDS application, if one is set.
 */
protected void initializeProxiesAndModelFromUI() {
	if (null != getTDSApplication()) {
		getTDSApplication().initializeProxiesAndModel();
	}
	
}




/**
 * Returns whether the menu bar is built without GIF images.
 * @return boolean
 */
public static boolean isNoGif() {
	return noGif;
}




/**
 * Starts the application.
 * @param args An array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	System.out.println("TekApplicationPanel.main entered");
	try {
		javax.swing.JWindow aJWindow = new javax.swing.JWindow();
		javax.swing.UIManager.setLookAndFeel(new PhoenixLookAndFeel());
		TekApplicationPanel aTekApplicationPanel;
		aTekApplicationPanel = new TekApplicationPanel();
		aTekApplicationPanel.setAppLabels("TSTAPP", "Test Application");
		aJWindow.setContentPane(aTekApplicationPanel);
		aJWindow.setSize(aTekApplicationPanel.getSize());
		aJWindow.setLocation(0,244);
		aJWindow.show();
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}

/**
 * getModelObject method comment.
 */
public Sequencer sequencerControlPanelGetModelObject() {
	return getAppControlPanel().sequencerControlPanelGetModelObject();
}




/**
 * setModelObject method comment.
 */
public void sequencerControlPanelSetModelObject(Sequencer newModel) {
	getAppControlPanel().sequencerControlPanelSetModelObject(newModel);
}




/**
 * Set the ActiveAppComponent property value.
 * @param newActiveAppComponent java.awt.Component
 */
public void setActiveAppComponent(Component newActiveAppComponent) {
	try {
		// Comparison is by reference; setting the same component again does nothing.
		if (activeAppComponent != newActiveAppComponent) {
			activeAppComponent = newActiveAppComponent;

			JPanel p = getApplicationSpecificJPanel();
			try {
				// Clears everything, including the placeholder label, so only one application
				// component is shown at a time.
				p.removeAll();
			} catch (NullPointerException ex2) {}
			// A null component makes add throw. The outer catch prints it, but the field is
			// already updated and the area is already empty.
			p.add(newActiveAppComponent, "Center");
			p.validate();
			p.repaint();
		}
	} catch (NullPointerException ex) {
		System.out.println(this.getClass().getName() + ".setActiveAppComponent");
		ex.printStackTrace();
	}
}




/**
 * Set the application labels on the control panel.
 */
public void setAppLabels(String appName, String appTitle) {
	getAppControlPanel().setAppLabels(appName, appTitle);
}




/**
 * Enables or disables this panel and all of its components.
 */
public void setEnabled(boolean b) {
	// Sets this panel and its direct children. Deeper descendants are left to each child's own
	// setEnabled.
	super.setEnabled(b);
	Component [] cmps = getComponents();
	for (int i = 0; i < cmps.length; i++) {
		cmps[i].setEnabled(b);	
	}
}




/**
 * Set the AppControlPanel property value.
 * @param newValue tek.util.swing.AppControlPanel
 */
private void setIvjAppControlPanel(AppControlPanel newValue) {
	this.ivjAppControlPanel = newValue;
}




/**
 * Set the ApplicationSpecificJLabel property value.
 * @param newValue javax.swing.JLabel
 */
private void setIvjApplicationSpecificJLabel(javax.swing.JLabel newValue) {
	this.ivjApplicationSpecificJLabel = newValue;
}




/**
 * Set the ApplicationSpecificJPanel property value.
 * @param newValue javax.swing.JPanel
 */
private void setIvjApplicationSpecificJPanel(javax.swing.JPanel newValue) {
	this.ivjApplicationSpecificJPanel = newValue;
}




/**
 * Set the LeftJPanel property value.
 * @param newValue javax.swing.JPanel
 */
private void setIvjLeftJPanel(javax.swing.JPanel newValue) {
	this.ivjLeftJPanel = newValue;
}




/**
 * Set the MenuBar property value.
 * @param newMenuBar tek.swing.support.TekMenuBar
 */
public void setMenuBar(TekMenuBar newMenuBar) {
	menuBar = newMenuBar;
}




/**
 * Sets whether the menu bar is built without GIF images.
 * @param v boolean
 */
public static void setNoGif(boolean v) {
	noGif = v;
}




protected void setTDSApplication(TDSApplication tdsApplication) {
	this.tdsApplication = tdsApplication;
}




public void startToggleButtonAction_actionPerformed(EventObject event) {
}
}
