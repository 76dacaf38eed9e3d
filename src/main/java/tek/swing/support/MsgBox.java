/*
 * Builds a small dialog that shows a message in a read-only, wrapping text area beside a level
 * icon, with an Ok button that hides and disposes it. Every constructor reaches initialize()
 * through jbInit(). initialize() builds the content pane, label, text area and button through lazy
 * getters and wires the button to an inner listener. The text, title and level constructors then
 * apply those values in that order. The level picks one of three icons, each cached in a static
 * field and chosen once by display size. On an XVGA display all sizes are rescaled through
 * DisplaySizeMapper, and getLocation() centres the dialog on its first call.
 */
package tek.swing.support;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicTextUI;

import tek.swing.plaf.PhoenixLookAndFeel;
import tek.util.swing.DisplaySizeMapper;

public class MsgBox extends JDialog {
	private JLabel ivjJLabel1 = null;

	private JTextArea ivjJTextArea1 = null;

	private TekPushButton ivjOkButton = null;

	/**
	 * Holds the title passed to setTitleStr, so getTitleStr returns it.
	 */
	private String titleStr = "Error";

	private IvjEventHandler ivjEventHandler = new IvjEventHandler();

	private JPanel ivjMsgBoxContentPane = null;

	/**
	 * Shared by all instances: each icon is loaded on first use and then reused, so the
	 * display-size choice made on that first load holds for the rest of the run.
	 */
	private static ImageIcon warningIcon = null;

	private static ImageIcon errorIcon = null;

	private static ImageIcon informationIcon = null;

	/**
	 * MsgBoxWorker.INFORMATION_MESSAGE matches the information icon the label starts
	 * with.
	 */
	private int messageLevel = MsgBoxWorker.INFORMATION_MESSAGE;

	/**
	 * Stays null until getLocation() first runs; that first call fills it with the centred point,
	 * and later calls refresh it from the AWT location.
	 */
	private Point location = null;

	public MsgBox() {
		super();
		jbInit();
	}

	/**
	 * @param owner
	 *            java.awt.Frame
	 */
	public MsgBox(Frame owner) {
		super(owner);
		jbInit();
	}

	/**
	 * The constructors that take text build the whole dialog first, so setText always finds the
	 * text area already created by the lazy getter.
	 */
	public MsgBox(String text) {
		this();

		try {
			setText(text);

		} catch (Throwable exception) {
			System.out.println(getClass().getName() + ".JIT2MsgBox(String):");
			handleException(exception);
		}
	}

	public MsgBox(Frame owner, String text) {
		this(owner);

		try {
			setText(text);

		} catch (Throwable exception) {
			System.out.println(getClass().getName() + ".JIT2MsgBox(String):");
			handleException(exception);
		}
	}

	public MsgBox(String text, String title) {
		this();

		try {
			setTitleStr(title);
			setText(text);

		} catch (Throwable exception) {
			System.out.println(getClass().getName()
					+ ".MsgBox(String,String):");
			handleException(exception);
		}
	}

	public MsgBox(Frame owner, String text, String title) {
		this(owner);

		try {
			setTitleStr(title);
			setText(text);

		} catch (Throwable exception) {
			System.out.println(getClass().getName()
					+ ".MsgBox(String,String):");
			handleException(exception);
		}
	}

	/**
	 * Title and text are applied before the level; the label's initial information icon is
	 * replaced only when a warning or error level is given.
	 */
	public MsgBox(String text, String title, int level) {
		this();

		try {
			setTitleStr(title);
			setText(text);
			setMessageLevel(level);

		} catch (Throwable exception) {
			System.out.println(getClass().getName()
					+ ".MsgBox(String,String):");
			handleException(exception);
		}
	}

	public MsgBox(Frame owner, String text, String title, int level) {
		this(owner);

		try {
			setTitleStr(title);
			setText(text);
			setMessageLevel(level);

		} catch (Throwable exception) {
			System.out.println(getClass().getName()
					+ ".MsgBox(String,String):");
			handleException(exception);
		}
	}

	/**
	 * connEtoC1: (OkButton.action.actionPerformed(java.awt.event.ActionEvent)
	 * --> MsgBox.okButton_ActionEvents()V)
	 */
	private void connEtoC1() {
		// Runs for Ok-button action events that IvjEventHandler forwards; any failure is only
		// printed.
		try {
			this.okButton_ActionEvents();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Return the JLabel1 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabel1() {
		// Each lazy getter builds its component once and returns the same instance afterwards, so
		// initialize(), mapToXGA() and setMessageLevel all work on one label.
		if (ivjJLabel1 == null) {
			try {
				ivjJLabel1 = new javax.swing.JLabel();
				ivjJLabel1.setName("JLabel1");
				ivjJLabel1.setText("");
				ivjJLabel1
						.setMaximumSize(new java.awt.Dimension(60, 32));
				ivjJLabel1
						.setDisabledIcon(new javax.swing.ImageIcon());
				ivjJLabel1
						.setMinimumSize(new java.awt.Dimension(60, 32));
				// Starts with the information icon, which matches the initial messageLevel of
				// INFORMATION_MESSAGE.
				ivjJLabel1.setIcon(getInformationIcon());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel1;
	}

	/**
	 * Return the JTextArea1 property value.
	 * 
	 * @return javax.swing.JTextArea
	 */
	private javax.swing.JTextArea getJTextArea1() {
		if (ivjJTextArea1 == null) {
			try {
				// The caret blinks every 500 ms even though the area is read-only.
				BasicTextUI.BasicCaret editCaret = new BasicTextUI.BasicCaret();
				editCaret.setBlinkRate(500);

				ivjJTextArea1 = new javax.swing.JTextArea();
				ivjJTextArea1.setName("JTextArea1");
				ivjJTextArea1.setWrapStyleWord(true);
				ivjJTextArea1
						.setHighlighter(new BasicTextUI.BasicHighlighter());
				ivjJTextArea1.setCaret(editCaret);
				ivjJTextArea1.setEditable(false);
				ivjJTextArea1
						.setMinimumSize(new java.awt.Dimension(54, 34));
				// Line wrap together with word-style wrapping breaks long messages at word
				// boundaries to fit the dialog width.
				ivjJTextArea1.setLineWrap(true);
				ivjJTextArea1.setText("Message Here");
				// Light text on a dark blue background, set directly on the component.
				ivjJTextArea1.setBackground(new java.awt.Color(39, 78, 117));
				ivjJTextArea1.setForeground(new java.awt.Color(226, 226, 226));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJTextArea1;
	}

	public String getTitleStr() {
		return titleStr;
	}

	/**
	 * Prints the exception's stack trace to stdout.
	 */
	private void handleException(Throwable exception) {
		// Every caught failure ends here and is printed to stdout, then construction or the action
		// goes on.
		exception.printStackTrace(System.out);
	}

	private void initConnections() throws Exception {
		// Ok is the only control with a listener; the dialog closes only through
		// okButton_ActionEvents or the window itself.
		getOkButton().addActionListener(ivjEventHandler);
	}

	private void jbInit() {
		initialize();
	}

	private void initialize() {
		try {
			setName("MsgBox");
			setBackground(new java.awt.Color(212, 208, 200));
			setVisible(false);
			// setSize runs after setBounds, so the dialog ends up 300 by 154 at origin 0,0 before
			// any XGA mapping.
			setBounds(new java.awt.Rectangle(0, 0, 300, 140));
			setSize(new java.awt.Dimension(300, 154));
			setTitle("Error");
			// Building the content pane here also creates the label, text area and button, so
			// initConnections can attach the listener to the same button.
			setContentPane(getMsgBoxContentPane());
			initConnections();
			// Rescaling runs after the content pane exists, because mapToXGA resizes the
			// components it holds.
			if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
				mapToXGA();
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}

		this.setVisible(false);
		// Passes through the overridden getLocation(), which centres the dialog whenever no
		// location has been cached yet.
		this.setLocation(this.getLocation());
	}

	/**
	 * Starts the application.
	 * 
	 * @param args
	 *            an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		// Demo: shows a sample box, then replaces its text with a long run of digits so the
		// wrapping and pack() can be checked; closing the window exits the JVM.
		try {
			/* Set the Look and Feel */
			UIManager.getLookAndFeel();
			try {
				UIManager.setLookAndFeel(new PhoenixLookAndFeel());
			} catch (java.lang.Throwable error) {
			}

			MsgBox aMsgBox;
			aMsgBox = new MsgBox("This is a sample Message",
					"With this simple Title");
			aMsgBox.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				}
			});
			aMsgBox.setVisible(true);

			aMsgBox
					.setText(" 123456789 123456789 123456789 123456789 123456789 123456789 "
							+ " 123456789 123456789 123456789 123456789 123456789 123456789 "
							+ " 123456789 123456789 123456789 123456789 123456789 123456789 "
							+ " 123456789 123456789 123456789 123456789 123456789 123456789 "
							+ " 123456789 123456789 123456789 123456789 123456789 123456789 "
							+ " 123456789 123456789 123456789 123456789 123456789 123456789 "
							+ " 123456789 123456789 123456789 123456789 123456789 123456789 "
							+ " 123456789 123456789 123456789 123456789 123456789 123456789 "
							+ " 123456789 123456789 123456789 123456789 123456789 123456789 ");
			aMsgBox.pack();
		} catch (java.lang.Throwable exception) {
			System.err
					.println("Exception occurred in main() of javax.swing.JFrame");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Hides and disposes the dialog when Ok is pressed.
	 */
	private void okButton_ActionEvents()

	{
		// Hiding before dispose removes the dialog from the screen before its native resources are
		// released.
		this.setVisible(false);
		this.dispose();
	}

	public void setText(String text) {
		try {
			// Only replaces the text; the dialog is not resized or packed, so long text wraps
			// inside the current size.
			getJTextArea1().setText(text);
		} catch (Exception exception) {
			System.out.println(getClass().getName() + ".setText:");
			exception.printStackTrace();
		}
	}

	public String getText() {
		return getJTextArea1().getText();
	}

	public void setTitleStr(String title) {
		try {
			// The field and the window title are both set, so getTitleStr and the frame title
			// agree.
			titleStr = title;
			this.setTitle(titleStr);
		} catch (Exception exception) {
			System.out.println(getClass().getName() + ".setTitleStr:");
			handleException(exception);
		}
	}

	/**
	 * Returns the error icon, loaded once for the display size.
	 * 
	 * @return javax.swing.ImageIcon
	 */
	private ImageIcon getErrorIcon() {
		try {
			// Obtain error icon.
			if (null == errorIcon) {
				// Pick the icon for the display size.
				if (ScopeInfo.getScopeInfo().isVGADisplay()) {
					// A VGA display gets the small icon and any other display gets the XGA one;
					// getResource looks the name up from the classpath root because of the leading
					// slash.
					errorIcon = new ImageIcon(getClass().getResource(
							"/Error.gif"));
				} else {
					errorIcon = new ImageIcon(getClass().getResource(
							"/Error_Xga.gif"));
				}
			}
		} catch (java.lang.Exception e) {
			System.out.println(getClass().getName() + ".getErrorIcon:");
			e.printStackTrace();
		}

		return errorIcon;
	}

	/**
	 * Returns the information icon, loaded once for the display size.
	 * 
	 * @return javax.swing.ImageIcon
	 */
	private ImageIcon getInformationIcon() {
		try {
			// Obtain information icon.
			if (null == informationIcon) {
				// Pick the icon for the display size.
				if (ScopeInfo.getScopeInfo().isVGADisplay()) {
					informationIcon = new ImageIcon(getClass().getResource(
							"/Inform.gif"));
				} else {
					informationIcon = new ImageIcon(getClass().getResource(
							"/Inform_Xga.gif"));
				}
			}
		} catch (java.lang.Exception e) {
			System.out.println(getClass().getName() + ".getInformationIcon:");
			e.printStackTrace();
		}

		return informationIcon;
	}

	/**
	 * @return int
	 */
	public int getMessageLevel() {
		return messageLevel;
	}

	/**
	 * Return the MsgBoxContentPane property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getMsgBoxContentPane() {
		if (ivjMsgBoxContentPane == null) {
			try {
				ivjMsgBoxContentPane = new javax.swing.JPanel();
				ivjMsgBoxContentPane.setName("MsgBoxContentPane");
				// Grid layout: the icon sits at column 1, row 1; the text area at column 2, row 1
				// takes all spare space; Ok sits below the text at column 2, row 2, spanning two
				// columns and centred.
				ivjMsgBoxContentPane.setLayout(new java.awt.GridBagLayout());
				ivjMsgBoxContentPane.setForeground(new java.awt.Color(255,
						255, 255));
				ivjMsgBoxContentPane
						.setPreferredSize(new java.awt.Dimension(292, 128));
				ivjMsgBoxContentPane
						.setMinimumSize(new java.awt.Dimension(0, 0));
				java.awt.GridBagConstraints constraintsOkButton = new java.awt.GridBagConstraints();
				constraintsOkButton.gridx = 2;
				constraintsOkButton.gridy = 2;
				constraintsOkButton.gridwidth = 2;
				constraintsOkButton.insets = new java.awt.Insets(4, 4, 4, 4);
				// This recursive getter call returns the field assigned a few lines above, so it
				// adds to the pane under construction and does not build a second one.
				getMsgBoxContentPane().add(getOkButton(),
						new java.awt.GridBagConstraints(2, 2, 2, 1, 0.0, 0.0,
								java.awt.GridBagConstraints.CENTER,
								java.awt.GridBagConstraints.NONE,
								new java.awt.Insets(4, 4, 4, 4), 0, 0));
				java.awt.GridBagConstraints constraintsJTextArea1 = new java.awt.GridBagConstraints();
				constraintsJTextArea1.gridx = 2;
				constraintsJTextArea1.gridy = 1;
				constraintsJTextArea1.fill = java.awt.GridBagConstraints.BOTH;
				constraintsJTextArea1.weightx = 1.0;
				constraintsJTextArea1.weighty = 1.0;
				constraintsJTextArea1.insets = new java.awt.Insets(4, 4, 4, 4);
				// Weights of 1.0 with BOTH fill let the text area grow with the dialog while the
				// label and button keep their sizes.
				getMsgBoxContentPane().add(getJTextArea1(),
						new java.awt.GridBagConstraints(2, 1, 1, 1, 1.0, 1.0,
								java.awt.GridBagConstraints.NORTHWEST,
								java.awt.GridBagConstraints.BOTH,
								new java.awt.Insets(4, 4, 4, 4), 0, 0));
				java.awt.GridBagConstraints constraintsJLabel1 = new java.awt.GridBagConstraints();
				constraintsJLabel1.gridx = 1;
				constraintsJLabel1.gridy = 1;
				constraintsJLabel1.insets = new java.awt.Insets(4, 4, 4, 4);
				getMsgBoxContentPane().add(getJLabel1(), constraintsJLabel1);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMsgBoxContentPane;
	}

	/**
	 * Returns the warning icon, loaded once for the display size.
	 * 
	 * @return javax.swing.ImageIcon
	 */
	private ImageIcon getWarningIcon() {
		try {
			// Obtain warning icon.
			if (null == warningIcon) {
				// Pick the icon for the display size.
				if (ScopeInfo.getScopeInfo().isVGADisplay()) {
					warningIcon = new ImageIcon(getClass().getResource(
							"/Warn.gif"));
				} else {
					warningIcon = new ImageIcon(getClass().getResource(
							"/Warn_Xga.gif"));
				}
			}
		} catch (java.lang.Exception e) {
			System.out.println(getClass().getName() + ".getWarningIcon:");
			e.printStackTrace();
		}

		return warningIcon;
	}

	/**
	 * @param newMessageLevel
	 *            int
	 */
	public void setMessageLevel(int newMessageLevel) {
		try {
			// Only the warning and error constants keep their value. Any other number shows the
			// information icon and is stored as INFORMATION_MESSAGE, so setMessageLevel(99) then
			// getMessageLevel() returns 10.
			switch (newMessageLevel) {
			case MsgBoxWorker.WARNING_MESSAGE:
				getJLabel1().setIcon(getWarningIcon());
				messageLevel = newMessageLevel;
				break;
			case MsgBoxWorker.ERROR_MESSAGE:
				getJLabel1().setIcon(getErrorIcon());
				messageLevel = newMessageLevel;
				break;
			default:// Default is INFORMATION_MESSAGE
				getJLabel1().setIcon(getInformationIcon());
				messageLevel = MsgBoxWorker.INFORMATION_MESSAGE;
				break;
			}
		} catch (java.lang.Exception e) {
			System.out.println(getClass().getName() + ".setMessageLevel:");
			e.printStackTrace();
		}
	}

	/**
	 * Centers the dialog on the screen the first time, afterwards returns
	 * the current location.
	 * 
	 * @return java.awt.Point
	 */
	public java.awt.Point getLocation() {
		// Overrides Component.getLocation, so any caller, including initialize(), gets the centred
		// point on the first call.
		try {
			// Determine if location has been updated once.
			if (null == location) {
				// Attempt to center the dialog on the screen.
				try {
					// Centres with integer division: a 1024 by 768 screen and a 300 by 154 dialog
					// give ((1024-300)/2, (768-154)/2) = (362, 307).
					Dimension scopeDisplaySize = Toolkit.getDefaultToolkit()
							.getScreenSize();
					Dimension messageBoxSize = this.getSize();

					// Created the location point
					java.awt.Point calculatedMiddlePoint = new java.awt.Point(
							(scopeDisplaySize.width - messageBoxSize.width) / 2,
							(scopeDisplaySize.height - messageBoxSize.height) / 2);

					location = calculatedMiddlePoint;
				} catch (java.lang.Exception calculationException) {
					// Used when the toolkit cannot report a screen size, for example the
					// HeadlessException a headless toolkit throws.
					location = new java.awt.Point(20, 20);
				}
			} else {
				// Obtain location from AWT.
				location = super.getLocation();
			}
		} catch (java.lang.Exception e) {
			System.out.println(getClass().getName() + ".getLocation:");
			e.printStackTrace();
		}

		return location;
	}

	/**
	 * Return the OkButton property value.
	 * 
	 * @return TekPushButton
	 *  
	 */
	private TekPushButton getOkButton() {
		if (ivjOkButton == null) {
			try {
				// Ok is fixed at 47 by 30 through its minimum and maximum sizes, which mapToXGA
				// rescales on XGA displays.
				ivjOkButton = new TekPushButton();
				ivjOkButton.setName("OkButton");
				ivjOkButton
						.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
				ivjOkButton.setActionCommand("Ok");
				ivjOkButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
				ivjOkButton
						.setMinimumSize(new java.awt.Dimension(47, 30));
				ivjOkButton.setBorder(new javax.swing.border.BevelBorder(
						javax.swing.border.BevelBorder.RAISED));
				ivjOkButton.setText("Ok");
				ivjOkButton
						.setMaximumSize(new java.awt.Dimension(47, 30));
				ivjOkButton.setAlignmentX(0.5F);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjOkButton;
	}

	private void mapToXGA() {
		// Each call passes the VGA size that the component was given in its getter, so the mapper
		// can scale from a known base, e.g. 60 by 38 for the label and 292 by 128 for the pane.
		DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
		mapper.mapPanelBoundsVGAToXGA(this);

		mapper.mapButtonMaximumSizeVGAToXGA(getJLabel1(), 60, 38);
		mapper.mapButtonMinimumSizeVGAToXGA(getJLabel1(), 60, 38);
		mapper.mapButtonPreferredSizeVGAToXGA(getJLabel1(), 60, 38);

		// The text area's bounds are mapped like a panel's, not through the button-size calls used
		// for the other components.
		mapper.mapPanelBoundsVGAToXGA(getJTextArea1());

		mapper.mapButtonMaximumSizeVGAToXGA(getMsgBoxContentPane(), 292, 128);
		mapper.mapButtonMinimumSizeVGAToXGA(getMsgBoxContentPane(), 292, 128);
		mapper
				.mapButtonPreferredSizeVGAToXGA(getMsgBoxContentPane(), 292,
						128);

		mapper.mapButtonMaximumSizeVGAToXGA(getOkButton(), 47, 30);
		mapper.mapButtonMinimumSizeVGAToXGA(getOkButton(), 47, 30);
		mapper.mapButtonPreferredSizeVGAToXGA(getOkButton(), 47, 30);
	}

	private class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Checks the event source against the single lazily built button, so only Ok reaches
			// connEtoC1.
			if (e.getSource() == MsgBox.this.getOkButton())
				connEtoC1();
		}
	};

	private class KeyHandler implements java.awt.event.KeyListener {

		public void keyPressed(KeyEvent keyEvent) {
			setVisible(false);
			dispose();
		}

		public void keyReleased(KeyEvent keyEvent) {
		}

		public void keyTyped(KeyEvent keyEvent) {
		}
	}
}
