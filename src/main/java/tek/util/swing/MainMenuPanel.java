/*
 * Builds the fixed-size menu bar panel. The top row holds an icon and a row of labelled menu
 * buttons, and a one-pixel separator sits below it. Each child is created lazily by its getter and
 * cached in a field, and the container getters pull in their children as they are first built.
 * initialize assembles the tree and then puts the six menu buttons into one ButtonGroup, so that
 * at most one of them is selected. The button getters are public so other code can reach the
 * buttons.
 */
package tek.util.swing;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.UIManager;

import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.TekMenuButton;

public class MainMenuPanel extends JPanel {
    private BoxLayout ivjMainMenuPanelBoxLayout = null;
    private JPanel ivjButtonPanel = null;
    private JSeparator ivjHorizontalSeparator = null;
    private TekMenuButton ivjLogButton = null;
    private JSeparator ivjVerticalSeparator1 = null;
    private JSeparator ivjVerticalSeparator2 = null;
    private FlowLayout ivjButtonPanelFlowLayout = null;
    private ButtonGroup ivjButtonGroup = null;
    private TekMenuButton ivjUtilityButton = null;
    private TekMenuButton ivjInputsButton = null;
    private TekMenuButton ivjMeasurementsButton = null;
    private TekMenuButton ivjPlotButton = null;
    private JLabel ivjResultsLabel = null;
    private JLabel ivjSetupLabel = null;
    private TekMenuButton ivjViewButton = null;
    private JLabel ivjJavaCupIcon = null;
    private JPanel ivjSpaceHolderPanel = null;
    private JPanel ivjJavaIconAndButtonPanel = null;
/**
 * MainMenuPanel constructor comment.
 */
public MainMenuPanel() {
	super();
	initialize();
}
/**
 * Return the ButtonGroup property value.
 * @return javax.swing.ButtonGroup
 */
private javax.swing.ButtonGroup getButtonGroup() {
	// Every cached getter follows this pattern: build on the first call, return the same object
	// afterwards. If construction throws, the error is dropped and the getter returns whatever the
	// field holds, possibly null.
	if (ivjButtonGroup == null) {
		try {
			ivjButtonGroup = new javax.swing.ButtonGroup();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonGroup;
}
/**
 * Unlike the other getters, this one builds a new 48x22 panel on every call and caches nothing.
 */
private JPanel getButtonHolder() {
	JPanel panel = new JPanel();
	panel.setName("ButtonHolderPanel");
	panel.setMaximumSize(new Dimension(48, 22));
	panel.setMinimumSize(new Dimension(48, 22));
	panel.setPreferredSize(new Dimension(48, 22));
	panel.setSize(48, 22);
	panel.setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
	return panel;
}
/**
 * Return the ButtonPanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getButtonPanel() {
	// The row is fixed at 504 wide, and the 20-pixel icon beside it brings the top row to 524, the
	// width of the panel and of the separator.
	if (ivjButtonPanel == null) {
		try {
			ivjButtonPanel = new javax.swing.JPanel();
			ivjButtonPanel.setName("ButtonPanel");
			ivjButtonPanel.setPreferredSize(new Dimension(504, 26));
			ivjButtonPanel.setLayout(getButtonPanelFlowLayout());
			ivjButtonPanel.setMaximumSize(new Dimension(504, 26));
			ivjButtonPanel.setMinimumSize(new Dimension(504, 26));
			// Calling getButtonPanel() inside its own builder does not recurse, because the field
			// was assigned just above and the call returns it. The add order fixes the
			// left-to-right order under FlowLayout: Setup label, Meas, Inputs, separator, Results
			// label, View, Plot, Log, spacer, separator, Utility.
			getButtonPanel().add(getSetupLabel(), 			getSetupLabel().getName());
			getButtonPanel().add(getMeasurementsButton(), 	getMeasurementsButton().getName());
			getButtonPanel().add(getInputsButton(), 		getInputsButton().getName());
			getButtonPanel().add(getVerticalSeparator1(), 	getVerticalSeparator1().getName());
			getButtonPanel().add(getResultsLabel(), 		getResultsLabel().getName());
			getButtonPanel().add(getViewButton(), 			getViewButton().getName());
			getButtonPanel().add(getPlotButton(), 			getPlotButton().getName());
			getButtonPanel().add(getLogButton(), 			getLogButton().getName());
			getButtonPanel().add(getSpaceHolderPanel(), 	getSpaceHolderPanel().getName());
			getButtonPanel().add(getVerticalSeparator2(), 	getVerticalSeparator2().getName());
			getButtonPanel().add(getUtilityButton(), 		getUtilityButton().getName());
			getButtonPanel().setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonPanel;
}
/**
 * Return the ButtonPanelFlowLayout property value.
 * @return java.awt.FlowLayout
 */
private java.awt.FlowLayout getButtonPanelFlowLayout() {
	// A new FlowLayout is made on each call and kept in a local variable of the same name, so the
	// field of that name is not assigned here.
	java.awt.FlowLayout ivjButtonPanelFlowLayout = null;
	try {
		ivjButtonPanelFlowLayout = new java.awt.FlowLayout();
		// The gaps of 2 vertical and 8 horizontal pixels space the items inside the 26-pixel-high
		// row.
		ivjButtonPanelFlowLayout.setVgap(2);
		ivjButtonPanelFlowLayout.setHgap(8);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjButtonPanelFlowLayout;
}
/**
 * Return the HorizontalSeparator property value.
 * @return javax.swing.JSeparator
 */
private javax.swing.JSeparator getHorizontalSeparator() {
	if (ivjHorizontalSeparator == null) {
		try {
			ivjHorizontalSeparator = new javax.swing.JSeparator();
			ivjHorizontalSeparator.setName("HorizontalSeparator");
			// One pixel high and 524 wide, so it spans the whole panel under the top row.
			ivjHorizontalSeparator.setPreferredSize(new java.awt.Dimension(524, 1));
			ivjHorizontalSeparator.setMinimumSize(new java.awt.Dimension(524, 1));
			ivjHorizontalSeparator.setMaximumSize(new java.awt.Dimension(524, 1));
			ivjHorizontalSeparator.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjHorizontalSeparator;
}
/**
 * Return the InputsButton property value.
 * @return tek.swing.support.TekMenuButton
 */
public TekMenuButton getInputsButton() {
	if (ivjInputsButton == null) {
		try {
			ivjInputsButton = new TekMenuButton();
			ivjInputsButton.setName("InputsButton");
			ivjInputsButton.setText("Inputs");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjInputsButton;
}
/**
 * Return the JavaCupIcon property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getJavaCupIcon() {
	if (ivjJavaCupIcon == null) {
		try {
			// The field is set before configuration, so an exception on a later step returns a
			// label that is only partly set up.
			ivjJavaCupIcon = new javax.swing.JLabel();
			ivjJavaCupIcon.setName("JavaCupIcon");
			ivjJavaCupIcon.setText("");
			ivjJavaCupIcon.setMaximumSize(new java.awt.Dimension(20, 22));
			// The image is looked up at the root of the classpath through this class's loader.
			ivjJavaCupIcon.setIcon(new ImageIcon(getClass().getResource("/java_cup.gif")));
			ivjJavaCupIcon.setPreferredSize(new java.awt.Dimension(20, 22));
			ivjJavaCupIcon.setAlignmentX(0.5F);
			ivjJavaCupIcon.setMinimumSize(new java.awt.Dimension(20, 22));
			ivjJavaCupIcon.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJavaCupIcon;
}
/**
 * Return the JavaIconAndButtonPanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJavaIconAndButtonPanel() {
	if (ivjJavaIconAndButtonPanel == null) {
		try {
			ivjJavaIconAndButtonPanel = new javax.swing.JPanel();
			ivjJavaIconAndButtonPanel.setName("JavaIconAndButtonPanel");
			// As with the button panel, the getter returns the field already assigned, so the
			// layout is bound to this same panel. The X_AXIS layout puts the icon to the left of
			// the button row.
			ivjJavaIconAndButtonPanel.setLayout(new BoxLayout(getJavaIconAndButtonPanel(), BoxLayout.X_AXIS));
			getJavaIconAndButtonPanel().add(getJavaCupIcon(), getJavaCupIcon().getName());
			getJavaIconAndButtonPanel().add(getButtonPanel(), getButtonPanel().getName());
			getJavaIconAndButtonPanel().setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJavaIconAndButtonPanel;
}
/**
 * Return the LogButton property value.
 * @return tek.swing.support.TekMenuButton
 */
public TekMenuButton getLogButton() {
	if (ivjLogButton == null) {
		try {
			ivjLogButton = new TekMenuButton();
			ivjLogButton.setName("LogButton");
			ivjLogButton.setText("Log");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLogButton;
}
/**
 * Return the MainMenuPanelBoxLayout property value.
 * @return javax.swing.BoxLayout
 */
private javax.swing.BoxLayout getMainMenuPanelBoxLayout() {
	// Builds a new Y_AXIS layout tied to this panel on each call. It stacks the top row above the
	// separator.
	javax.swing.BoxLayout ivjMainMenuPanelBoxLayout = null;
	try {
		ivjMainMenuPanelBoxLayout = new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjMainMenuPanelBoxLayout;
}
/**
 * Return the MeasurementsButton property value.
 * @return tek.swing.support.TekMenuButton
 */
public TekMenuButton getMeasurementsButton() {
	if (ivjMeasurementsButton == null) {
		try {
			ivjMeasurementsButton = new TekMenuButton();
			ivjMeasurementsButton.setName("MeasurementsButton");
			ivjMeasurementsButton.setText("Meas");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMeasurementsButton;
}
/**
 * Return the PlotButton property value.
 * @return tek.swing.support.TekMenuButton
 */
public TekMenuButton getPlotButton() {
	if (ivjPlotButton == null) {
		try {
			ivjPlotButton = new TekMenuButton();
			ivjPlotButton.setName("PlotButton");
			ivjPlotButton.setText("Plot");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPlotButton;
}
/**
 * Return the ResultsLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getResultsLabel() {
	if (ivjResultsLabel == null) {
		try {
			ivjResultsLabel = new javax.swing.JLabel();
			ivjResultsLabel.setName("ResultsLabel");
			ivjResultsLabel.setText("Results:");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjResultsLabel;
}
/**
 * Return the SetupLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getSetupLabel() {
	if (ivjSetupLabel == null) {
		try {
			ivjSetupLabel = new javax.swing.JLabel();
			ivjSetupLabel.setName("SetupLabel");
			ivjSetupLabel.setText("Setup:");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSetupLabel;
}
/**
 * Return the SpaceHolderPanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getSpaceHolderPanel() {
	if (ivjSpaceHolderPanel == null) {
		try {
			ivjSpaceHolderPanel = new javax.swing.JPanel();
			ivjSpaceHolderPanel.setName("SpaceHolderPanel");
			// The spacer is fixed at 38x22 with no layout and the bar's background, so it acts as
			// a blank gap before the last separator and Utility.
			ivjSpaceHolderPanel.setPreferredSize(new java.awt.Dimension(38, 22));
			ivjSpaceHolderPanel.setLayout(null);
			ivjSpaceHolderPanel.setMaximumSize(new java.awt.Dimension(38, 22));
			ivjSpaceHolderPanel.setMinimumSize(new java.awt.Dimension(38, 22));
			ivjSpaceHolderPanel.setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSpaceHolderPanel;
}
/**
 * Return the UtilityButton property value.
 * @return tek.swing.support.TekMenuButton
 */
public TekMenuButton getUtilityButton() {
	if (ivjUtilityButton == null) {
		try {
			ivjUtilityButton = new TekMenuButton();
			ivjUtilityButton.setName("UtilityButton");
			ivjUtilityButton.setText("Utility");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUtilityButton;
}
/**
 * Return the VerticalSeparator1 property value.
 * @return javax.swing.JSeparator
 */
private javax.swing.JSeparator getVerticalSeparator1() {
	if (ivjVerticalSeparator1 == null) {
		try {
			ivjVerticalSeparator1 = new javax.swing.JSeparator();
			ivjVerticalSeparator1.setName("VerticalSeparator1");
			// A 1x20 vertical bar separates the setup buttons from the results buttons.
			ivjVerticalSeparator1.setPreferredSize(new java.awt.Dimension(1, 20));
			ivjVerticalSeparator1.setMinimumSize(new java.awt.Dimension(1, 20));
			ivjVerticalSeparator1.setOrientation(javax.swing.SwingConstants.VERTICAL);
			ivjVerticalSeparator1.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjVerticalSeparator1;
}
/**
 * Return the VerticalSeparator2 property value.
 * @return javax.swing.JSeparator
 */
private javax.swing.JSeparator getVerticalSeparator2() {
	if (ivjVerticalSeparator2 == null) {
		try {
			ivjVerticalSeparator2 = new javax.swing.JSeparator();
			ivjVerticalSeparator2.setName("VerticalSeparator2");
			// Same size as the first vertical separator. No foreground is set, so the look and
			// feel's default colour is used.
			ivjVerticalSeparator2.setPreferredSize(new java.awt.Dimension(1, 20));
			ivjVerticalSeparator2.setMinimumSize(new java.awt.Dimension(1, 20));
			ivjVerticalSeparator2.setOrientation(javax.swing.SwingConstants.VERTICAL);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjVerticalSeparator2;
}
/**
 * Return the ViewButton property value.
 * @return tek.swing.support.TekMenuButton
 */
public TekMenuButton getViewButton() {
	if (ivjViewButton == null) {
		try {
			ivjViewButton = new TekMenuButton();
			ivjViewButton.setName("ViewButton");
			ivjViewButton.setText("View");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjViewButton;
}
/**
 * Ignores the given exception.
 */
private void handleException(Throwable exception) {
}
/**
 * Builds the panel and groups the menu buttons.
 */
private void initialize() {
	// The panel is fixed at 524x27: the 26-pixel top row plus the 1-pixel separator.
	try {
		setName("MainMenuPanel");
		setPreferredSize(new java.awt.Dimension(524, 27));
		setLayout(getMainMenuPanelBoxLayout());
		setSize(524, 27);
		setMaximumSize(new java.awt.Dimension(524, 27));
		setMinimumSize(new java.awt.Dimension(524, 27));
		add(getJavaIconAndButtonPanel(), getJavaIconAndButtonPanel().getName());
		add(getHorizontalSeparator(), getHorizontalSeparator().getName());
	} catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }

	// The grouping sits outside the try, so it happens even if building the layout failed. Only
	// the six TekMenuButtons join the group; the labels and separators stay out of it.
	getButtonGroup().add(getMeasurementsButton());
	getButtonGroup().add(getInputsButton());
	getButtonGroup().add(getViewButton());
	getButtonGroup().add(getPlotButton());
	getButtonGroup().add(getLogButton());
	getButtonGroup().add(getUtilityButton());
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		// The look and feel is installed before any component is built, so the new components take
		// their UI delegates from it.
		UIManager.setLookAndFeel(new PhoenixLookAndFeel());

		JFrame aMainMenuPanel = new JFrame();
		MainMenuPanel aMainMenuPanelPanel = new MainMenuPanel();
		aMainMenuPanel.setContentPane(aMainMenuPanelPanel);
		// The frame sizes itself to the panel's 524x27 size plus the window insets.
		aMainMenuPanel.pack();
		// Closing the demo window ends the JVM.
		aMainMenuPanel
			.addWindowListener(
				new WindowAdapter() {
					 public void windowClosing(WindowEvent e) {
						System.exit(0);
					};
				});
		aMainMenuPanel.setVisible(true);
	} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
	}
}
}
