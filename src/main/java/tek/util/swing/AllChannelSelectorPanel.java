/*
 * Builds a selector of twelve mutually exclusive toggle buttons and reports each click as a
 * property change. The buttons sit in three titled columns of four, with separators between
 * neighbouring buttons. Every constructor runs initialize, which creates the column panels and
 * buttons through their lazy getters, lays the columns side by side, wires one shared action
 * handler to every button, puts all buttons in one ButtonGroup and then creates the change
 * support. A click passes from the handler to the matching connEtoC method, which records the
 * button's int constant through setSelectedButton and then calls processActionEvent to notify
 * listeners. The int constants index SHORT_NAMES and are the keys that getButton and the enable
 * methods accept.
 */
package tek.util.swing;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;

import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.ButtonSeparator;
import tek.swing.support.TekLabelledPanel;
import tek.swing.support.TekToggleButton;

/**
 * AllChannelSelector is a panel with three group boxes, containing toggle
 * buttons for the Ch1,...,Ch4, Math1, ..., Math4, and Ref1, ..., Ref4
 * respectively.
 */
public class AllChannelSelectorPanel extends javax.swing.JPanel {
	/**
	 * Titled containers for the three columns, each created once by its getter and added to this
	 * panel by initialize.
	 */
	private TekLabelledPanel ivjChannelPanel = null;
	private javax.swing.BoxLayout ivjChannelPanelBoxLayout = null;
	private TekLabelledPanel ivjMathPanel = null;
	private javax.swing.BoxLayout ivjMathPanelBoxLayout = null;
	private TekLabelledPanel ivjRefPanel = null;
	private javax.swing.BoxLayout ivjRefPanelBoxLayout = null;
	/**
	 * One button per constant from CH_ONE to REF_FOUR; each getter creates its button once, sets
	 * its icon, clears its text and squares it.
	 */
	private TekToggleButton ivjCh1ToggleButton = null;
	private TekToggleButton ivjCh2ToggleButton = null;
	private TekToggleButton ivjCh3ToggleButton = null;
	private TekToggleButton ivjCh4ToggleButton = null;
	private TekToggleButton ivjMath1ToggleButton = null;
	private TekToggleButton ivjMath2ToggleButton = null;
	private TekToggleButton ivjMath3ToggleButton = null;
	private TekToggleButton ivjMath4ToggleButton = null;
	private TekToggleButton ivjRef1ToggleButton = null;
	private TekToggleButton ivjRef2ToggleButton = null;
	private TekToggleButton ivjRef3ToggleButton = null;
	private TekToggleButton ivjRef4ToggleButton = null;
	/**
	 * Separators between neighbouring buttons: 1 to 3 go in the channel column, 4 to 6 in the math
	 * column and 7 to 9 in the reference column.
	 */
	private ButtonSeparator ivjButtonSeparator1 = null;
	private ButtonSeparator ivjButtonSeparator2 = null;
	private ButtonSeparator ivjButtonSeparator3 = null;
	private ButtonSeparator ivjButtonSeparator4 = null;
	private ButtonSeparator ivjButtonSeparator5 = null;
	private ButtonSeparator ivjButtonSeparator6 = null;
	private ButtonSeparator ivjButtonSeparator7 = null;
	private ButtonSeparator ivjButtonSeparator8 = null;
	private ButtonSeparator ivjButtonSeparator9 = null;
	/**
	 * Holds all twelve buttons, so selecting one deselects the rest across all three columns; it
	 * is filled at the end of initialize.
	 */
	private javax.swing.ButtonGroup ivjButtonGroup = null;

	/**
	 * One listener shared by all twelve buttons. It finds the clicked button by comparing the
	 * event source with each getter's result, which after initialize is the stored instance rather
	 * than a new button.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// These are separate ifs, not else-ifs, but each source is a distinct button, so at
			// most one branch matches per event.
			if (e.getSource() == AllChannelSelectorPanel.this.getCh1ToggleButton())
				connEtoC1(e);
			if (e.getSource() == AllChannelSelectorPanel.this.getCh2ToggleButton())
				connEtoC2(e);
			if (e.getSource() == AllChannelSelectorPanel.this.getCh3ToggleButton())
				connEtoC3(e);
			if (e.getSource() == AllChannelSelectorPanel.this.getCh4ToggleButton())
				connEtoC4(e);
			if (e.getSource() == AllChannelSelectorPanel.this.getMath1ToggleButton())
				connEtoC5(e);
			if (e.getSource() == AllChannelSelectorPanel.this.getMath2ToggleButton())
				connEtoC6(e);
			if (e.getSource() == AllChannelSelectorPanel.this.getMath3ToggleButton())
				connEtoC7(e);
			if (e.getSource() == AllChannelSelectorPanel.this.getMath4ToggleButton())
				connEtoC8(e);
			if (e.getSource() == AllChannelSelectorPanel.this.getRef1ToggleButton())
				connEtoC9(e);
			if (e.getSource() == AllChannelSelectorPanel.this.getRef2ToggleButton())
				connEtoC10(e);
			if (e.getSource() == AllChannelSelectorPanel.this.getRef3ToggleButton())
				connEtoC11(e);
			if (e.getSource() == AllChannelSelectorPanel.this.getRef4ToggleButton())
				connEtoC12(e);
		}
	}
	/**
	 * Field initializers run before the constructor body, so this exists by the time initialize
	 * calls initConnections.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	/**
	 * The constants run from 0 to 11 in column order and double as indexes into SHORT_NAMES; for
	 * example MATH_ONE is 4 and SHORT_NAMES[4] is Math1. isValidButtonTag depends on REF_FOUR
	 * being the largest value.
	 */
	public static final int CH_ONE = 0;
	public static final int CH_TWO = 1;
	public static final int CH_THREE = 2;
	public static final int CH_FOUR = 3;
	public static final int MATH_ONE = 4;
	public static final int MATH_TWO = 5;
	public static final int MATH_THREE = 6;
	public static final int MATH_FOUR = 7;
	public static final int REF_ONE = 8;
	public static final int REF_TWO = 9;
	public static final int REF_THREE = 10;
	public static final int REF_FOUR = 11;
	/**
	 * Means no selection; it is the starting value of both selection fields and the fixed old
	 * value that processActionEvent sends.
	 */
	public static final int UNKNOWN_SELECTION = -1;

	/**
	 * Constant of the last accepted selection, or UNKNOWN_SELECTION before any click or after an
	 * out-of-range value reaches setSelectedButton.
	 */
	private int selectedButton = UNKNOWN_SELECTION;
	/**
	 * Backs this class's own listener methods and is null until the last step of initialize.
	 */
	private java.beans.PropertyChangeSupport pcs;
	/**
	 * The selection held just before the last accepted call to setSelectedButton; an out-of-range
	 * call leaves it unchanged.
	 */
	private int oldSelectedButton = UNKNOWN_SELECTION;
	/**
	 * The labels are in constant order, so SHORT_NAMES[getSelectedButton()] gives the label for
	 * any real selection. The index -1 of UNKNOWN_SELECTION would throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final String[] SHORT_NAMES = {"Ch1","Ch2","Ch3","Ch4","Math1","Math2","Math3","Math4","Ref1","Ref2","Ref3","Ref4"};

public AllChannelSelectorPanel() {
	super();
	initialize();
}

/**
 * This constructor runs initialize, so the panels, buttons and pcs are created. The listener
 * methods and processActionEvent need pcs.
 */
public AllChannelSelectorPanel(java.awt.LayoutManager manager) {
	// The layout passed in does not last, because initialize replaces it with an X_AXIS BoxLayout
	// on this panel.
	super(manager);
	initialize();
}

public AllChannelSelectorPanel(java.awt.LayoutManager manager, boolean doubleBuffered) {
	// As with the single-argument form, initialize overrides the given layout; only the
	// double-buffering choice lasts.
	super(manager, doubleBuffered);
	initialize();
}

public AllChannelSelectorPanel(boolean doubleBuffered) {
	super(doubleBuffered);
	initialize();
}

public void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
	// This overrides the component method, so listeners added here are held by pcs and receive
	// only the AllChannelSelector events fired by processActionEvent. Swing's own property changes
	// go through the component's separate support.
	pcs.addPropertyChangeListener(listener);
}

/**
 * Each connEtoC method stores its fixed constant before firing, so a listener that reads
 * getSelectedButton inside its callback sees the new value. Any exception is printed and not
 * passed on.
 */
private void connEtoC1(java.awt.event.ActionEvent e) {
	try {
		// We reference constants not values for buttons
		this.setSelectedButton(CH_ONE);
		this.processActionEvent(e);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * The numbering of these methods follows the handler's order, not the constant value; connEtoC10
 * sets REF_TWO, which is 9.
 */
private void connEtoC10(java.awt.event.ActionEvent e) {
	try {
		// We reference constants not values for buttons
		this.setSelectedButton(REF_TWO);
		this.processActionEvent(e);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoC11(java.awt.event.ActionEvent e) {
	try {
		// We reference constants not values for buttons
		this.setSelectedButton(REF_THREE);
		this.processActionEvent(e);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoC12(java.awt.event.ActionEvent e) {
	try {
		// We reference constants not values for buttons
		this.setSelectedButton(REF_FOUR);
		this.processActionEvent(e);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoC2(java.awt.event.ActionEvent e) {
	try {
		// We reference constants not values for buttons
		this.setSelectedButton(CH_TWO);
		this.processActionEvent(e);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoC3(java.awt.event.ActionEvent e) {
	try {
		// We reference constants not values for buttons
		this.setSelectedButton(CH_THREE);
		this.processActionEvent(e);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoC4(java.awt.event.ActionEvent e) {
	try {
		// We reference constants not values for buttons
		this.setSelectedButton(CH_FOUR);
		this.processActionEvent(e);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoC5(java.awt.event.ActionEvent e) {
	try {
		// We reference constants not values for buttons
		this.setSelectedButton(MATH_ONE);
		this.processActionEvent(e);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoC6(java.awt.event.ActionEvent e) {
	try {
		// We reference constants not values for buttons
		this.setSelectedButton(MATH_TWO);
		this.processActionEvent(e);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoC7(java.awt.event.ActionEvent e) {
	try {
		// We reference constants not values for buttons
		this.setSelectedButton(MATH_THREE);
		this.processActionEvent(e);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoC8(java.awt.event.ActionEvent e) {
	try {
		// We reference constants not values for buttons
		this.setSelectedButton(MATH_FOUR);
		this.processActionEvent(e);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoC9(java.awt.event.ActionEvent e) {
	try {
		// We reference constants not values for buttons
		this.setSelectedButton(REF_ONE);
		this.processActionEvent(e);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Returns the toggle button for the given button constant, or null if unknown.
 */
public TekToggleButton getButton(int button) {
	// The switch covers exactly the twelve constants. UNKNOWN_SELECTION and any other value fall
	// to the default and give null, which setButtonEnabled checks for.
	switch (button) {
		case CH_ONE: return getCh1ToggleButton();
		case CH_TWO: return getCh2ToggleButton();
		case CH_THREE: return getCh3ToggleButton();
		case CH_FOUR: return getCh4ToggleButton();
		case MATH_ONE: return getMath1ToggleButton();
		case MATH_TWO: return getMath2ToggleButton();
		case MATH_THREE: return getMath3ToggleButton();
		case MATH_FOUR: return getMath4ToggleButton();
		case REF_ONE: return getRef1ToggleButton();
		case REF_TWO: return getRef2ToggleButton();
		case REF_THREE: return getRef3ToggleButton();
		case REF_FOUR: return getRef4ToggleButton();
		default: return null;
	}
}
/**
 * Return the ButtonGroup property value.
 * @return javax.swing.ButtonGroup
 */
private javax.swing.ButtonGroup getButtonGroup() {
	// The group is created on first use; initialize is the only caller in this class, so a single
	// group holds every button.
	if (ivjButtonGroup == null) {
		ivjButtonGroup = new javax.swing.ButtonGroup();
	}
	return ivjButtonGroup;
}
/**
 * Return the ButtonSeparator1 property value.
 * @return tek.swing.support.ButtonSeparator
 */
private ButtonSeparator getButtonSeparator1() {
	// Each separator getter builds its instance once and names it, and the panel getters pass that
	// name to add.
	if (ivjButtonSeparator1 == null) {
		try {
			ivjButtonSeparator1 = new ButtonSeparator();
			ivjButtonSeparator1.setName("ButtonSeparator1");
		} catch (Throwable ivjExc) {
			// If construction fails, the exception is only printed and the field stays null, so a
			// later call tries again.
			handleException(ivjExc);
		}
	}
	return ivjButtonSeparator1;
}
/**
 * Return the ButtonSeparator2 property value.
 * @return tek.swing.support.ButtonSeparator
 */
private ButtonSeparator getButtonSeparator2() {
	if (ivjButtonSeparator2 == null) {
		try {
			ivjButtonSeparator2 = new ButtonSeparator();
			ivjButtonSeparator2.setName("ButtonSeparator2");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonSeparator2;
}
/**
 * Return the ButtonSeparator3 property value.
 * @return tek.swing.support.ButtonSeparator
 */
private ButtonSeparator getButtonSeparator3() {
	if (ivjButtonSeparator3 == null) {
		try {
			ivjButtonSeparator3 = new ButtonSeparator();
			ivjButtonSeparator3.setName("ButtonSeparator3");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonSeparator3;
}
/**
 * Return the ButtonSeparator4 property value.
 * @return tek.swing.support.ButtonSeparator
 */
private ButtonSeparator getButtonSeparator4() {
	if (ivjButtonSeparator4 == null) {
		try {
			ivjButtonSeparator4 = new ButtonSeparator();
			ivjButtonSeparator4.setName("ButtonSeparator4");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonSeparator4;
}
/**
 * Return the ButtonSeparator5 property value.
 * @return tek.swing.support.ButtonSeparator
 */
private ButtonSeparator getButtonSeparator5() {
	if (ivjButtonSeparator5 == null) {
		try {
			ivjButtonSeparator5 = new ButtonSeparator();
			ivjButtonSeparator5.setName("ButtonSeparator5");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonSeparator5;
}
/**
 * Return the ButtonSeparator6 property value.
 * @return tek.swing.support.ButtonSeparator
 */
private ButtonSeparator getButtonSeparator6() {
	if (ivjButtonSeparator6 == null) {
		try {
			ivjButtonSeparator6 = new ButtonSeparator();
			ivjButtonSeparator6.setName("ButtonSeparator6");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonSeparator6;
}
/**
 * Return the ButtonSeparator7 property value.
 * @return tek.swing.support.ButtonSeparator
 */
private ButtonSeparator getButtonSeparator7() {
	if (ivjButtonSeparator7 == null) {
		try {
			ivjButtonSeparator7 = new ButtonSeparator();
			ivjButtonSeparator7.setName("ButtonSeparator7");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonSeparator7;
}
/**
 * Return the ButtonSeparator8 property value.
 * @return tek.swing.support.ButtonSeparator
 */
private ButtonSeparator getButtonSeparator8() {
	if (ivjButtonSeparator8 == null) {
		try {
			ivjButtonSeparator8 = new ButtonSeparator();
			ivjButtonSeparator8.setName("ButtonSeparator8");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonSeparator8;
}
/**
 * Return the ButtonSeparator9 property value.
 * @return tek.swing.support.ButtonSeparator
 */
private ButtonSeparator getButtonSeparator9() {
	if (ivjButtonSeparator9 == null) {
		try {
			ivjButtonSeparator9 = new ButtonSeparator();
			ivjButtonSeparator9.setName("ButtonSeparator9");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonSeparator9;
}
/**
 * Return the Ch1ToggleButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getCh1ToggleButton() {
	// The button getters share one pattern: create once, name it, set its icon from a classpath
	// resource, clear its text and make it square.
	if (ivjCh1ToggleButton == null) {
		try {
			ivjCh1ToggleButton = new TekToggleButton();
			ivjCh1ToggleButton.setName("Ch1ToggleButton");
			// The leading slash makes the lookup start at the classpath root. If this or a later
			// step throws, the field already holds the button, so it keeps its name but misses the
			// remaining setup, and later calls do not retry.
			ivjCh1ToggleButton.setIcon(new ImageIcon(getClass().getResource("/smYellowBulbOne.gif")));
			// The text is cleared before setSizeToSquare, so the square size is worked out for the
			// icon alone.
			ivjCh1ToggleButton.setText("");
			ivjCh1ToggleButton.setSizeToSquare();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCh1ToggleButton;
}
/**
 * Return the Ch2ToggleButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getCh2ToggleButton() {
	if (ivjCh2ToggleButton == null) {
		try {
			ivjCh2ToggleButton = new TekToggleButton();
			ivjCh2ToggleButton.setName("Ch2ToggleButton");
			ivjCh2ToggleButton.setIcon(new ImageIcon(getClass().getResource("/smBlueBulbTwo.gif")));
			ivjCh2ToggleButton.setText("");
			ivjCh2ToggleButton.setSizeToSquare();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCh2ToggleButton;
}
/**
 * Return the Ch3ToggleButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getCh3ToggleButton() {
	if (ivjCh3ToggleButton == null) {
		try {
			ivjCh3ToggleButton = new TekToggleButton();
			ivjCh3ToggleButton.setName("Ch3ToggleButton");
			ivjCh3ToggleButton.setIcon(new ImageIcon(getClass().getResource("/smVioletBulbThree.gif")));
			ivjCh3ToggleButton.setText("");
			ivjCh3ToggleButton.setSizeToSquare();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCh3ToggleButton;
}
/**
 * Return the Ch4ToggleButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getCh4ToggleButton() {
	if (ivjCh4ToggleButton == null) {
		try {
			ivjCh4ToggleButton = new TekToggleButton();
			ivjCh4ToggleButton.setName("Ch4ToggleButton");
			ivjCh4ToggleButton.setIcon(new ImageIcon(getClass().getResource("/smGreenBulbFour.gif")));
			ivjCh4ToggleButton.setText("");
			ivjCh4ToggleButton.setSizeToSquare();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCh4ToggleButton;
}
/**
 * Return the ChannelPanel property value.
 * @return tek.swing.support.TekLabelledPanel
 */
private TekLabelledPanel getChannelPanel() {
	if (ivjChannelPanel == null) {
		try {
			// The field is assigned before setLayout so that getChannelPanelBoxLayout, which calls
			// back into this getter, gets this same panel instead of recursing.
			ivjChannelPanel = new TekLabelledPanel();
			ivjChannelPanel.setName("ChannelPanel");
			ivjChannelPanel.setLayout(getChannelPanelBoxLayout());
			ivjChannelPanel.setTitle("Channel");
			// Buttons and separators alternate, giving Ch1, separator, Ch2, separator, Ch3,
			// separator, Ch4 from top to bottom.
			getChannelPanel().add(getCh1ToggleButton(), getCh1ToggleButton().getName());
			getChannelPanel().add(getButtonSeparator1(), getButtonSeparator1().getName());
			getChannelPanel().add(getCh2ToggleButton(), getCh2ToggleButton().getName());
			getChannelPanel().add(getButtonSeparator2(), getButtonSeparator2().getName());
			getChannelPanel().add(getCh3ToggleButton(), getCh3ToggleButton().getName());
			getChannelPanel().add(getButtonSeparator3(), getButtonSeparator3().getName());
			getChannelPanel().add(getCh4ToggleButton(), getCh4ToggleButton().getName());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjChannelPanel;
}
/**
 * Return the ChannelPanelBoxLayout property value.
 * @return javax.swing.BoxLayout
 */
private javax.swing.BoxLayout getChannelPanelBoxLayout() {
	// Returns a new Y_AXIS layout on each call, aimed at the channel panel. BoxLayout is bound to
	// its target and throws AWTError when set on another container, so this must run only after
	// ivjChannelPanel is assigned.
	javax.swing.BoxLayout ivjChannelPanelBoxLayout = null;
	try {
		ivjChannelPanelBoxLayout = new javax.swing.BoxLayout(getChannelPanel(), BoxLayout.Y_AXIS);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjChannelPanelBoxLayout;
}
/**
 * Return the Math1ToggleButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getMath1ToggleButton() {
	if (ivjMath1ToggleButton == null) {
		try {
			ivjMath1ToggleButton = new TekToggleButton();
			ivjMath1ToggleButton.setName("Math1ToggleButton");
			ivjMath1ToggleButton.setIcon(new ImageIcon(getClass().getResource("/smRedMathOne.gif")));
			ivjMath1ToggleButton.setText("");
			ivjMath1ToggleButton.setSizeToSquare();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMath1ToggleButton;
}
/**
 * Return the Math2ToggleButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getMath2ToggleButton() {
	if (ivjMath2ToggleButton == null) {
		try {
			ivjMath2ToggleButton = new TekToggleButton();
			ivjMath2ToggleButton.setName("Math2ToggleButton");
			ivjMath2ToggleButton.setIcon(new ImageIcon(getClass().getResource("/smRedMathTwo.gif")));
			ivjMath2ToggleButton.setText("");
			ivjMath2ToggleButton.setSizeToSquare();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMath2ToggleButton;
}
/**
 * Return the Math3ToggleButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getMath3ToggleButton() {
	if (ivjMath3ToggleButton == null) {
		try {
			ivjMath3ToggleButton = new TekToggleButton();
			ivjMath3ToggleButton.setName("Math3ToggleButton");
			ivjMath3ToggleButton.setIcon(new ImageIcon(getClass().getResource("/smRedMathThree.gif")));
			ivjMath3ToggleButton.setText("");
			ivjMath3ToggleButton.setSizeToSquare();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMath3ToggleButton;
}
/**
 * Return the Math4ToggleButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getMath4ToggleButton() {
	if (ivjMath4ToggleButton == null) {
		try {
			ivjMath4ToggleButton = new TekToggleButton();
			ivjMath4ToggleButton.setName("Math4ToggleButton");
			ivjMath4ToggleButton.setIcon(new ImageIcon(getClass().getResource("/smRedMathFour.gif")));
			ivjMath4ToggleButton.setText("");
			ivjMath4ToggleButton.setSizeToSquare();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMath4ToggleButton;
}
/**
 * Return the MathPanel property value.
 * @return tek.swing.support.TekLabelledPanel
 */
private TekLabelledPanel getMathPanel() {
	// Built the same way as the channel column, with the field set before the layout is created.
	if (ivjMathPanel == null) {
		try {
			ivjMathPanel = new TekLabelledPanel();
			ivjMathPanel.setName("MathPanel");
			// getMathPanelBoxLayout reads back the field assigned just above, so the layout
			// targets this panel.
			ivjMathPanel.setLayout(getMathPanelBoxLayout());
			ivjMathPanel.setTitle("Math");
			getMathPanel().add(getMath1ToggleButton(), getMath1ToggleButton().getName());
			getMathPanel().add(getButtonSeparator4(), getButtonSeparator4().getName());
			getMathPanel().add(getMath2ToggleButton(), getMath2ToggleButton().getName());
			getMathPanel().add(getButtonSeparator5(), getButtonSeparator5().getName());
			getMathPanel().add(getMath3ToggleButton(), getMath3ToggleButton().getName());
			getMathPanel().add(getButtonSeparator6(), getButtonSeparator6().getName());
			getMathPanel().add(getMath4ToggleButton(), getMath4ToggleButton().getName());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMathPanel;
}
/**
 * Return the MathPanelBoxLayout property value.
 * @return javax.swing.BoxLayout
 */
private javax.swing.BoxLayout getMathPanelBoxLayout() {
	// A new vertical layout is made on each call, and it is valid only for the math panel it
	// targets.
	javax.swing.BoxLayout ivjMathPanelBoxLayout = null;
	try {
		ivjMathPanelBoxLayout = new javax.swing.BoxLayout(getMathPanel(), BoxLayout.Y_AXIS);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjMathPanelBoxLayout;
}

/**
 * For example, clicking Ch2 and then Ref1 leaves this at 1 and getSelectedButton at 8.
 */
public int getOldSelectedButton() {
	return oldSelectedButton;
}
/**
 * Return the Ref1ToggleButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getRef1ToggleButton() {
	// Reference buttons follow the same one-time creation as the channel and math buttons.
	if (ivjRef1ToggleButton == null) {
		try {
			ivjRef1ToggleButton = new TekToggleButton();
			ivjRef1ToggleButton.setName("Ref1ToggleButton");
			ivjRef1ToggleButton.setIcon(new ImageIcon(getClass().getResource("/smGrayRefOne.gif")));
			ivjRef1ToggleButton.setText("");
			ivjRef1ToggleButton.setSizeToSquare();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRef1ToggleButton;
}
/**
 * Return the Ref2ToggleButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getRef2ToggleButton() {
	if (ivjRef2ToggleButton == null) {
		try {
			ivjRef2ToggleButton = new TekToggleButton();
			ivjRef2ToggleButton.setName("Ref2ToggleButton");
			ivjRef2ToggleButton.setIcon(new ImageIcon(getClass().getResource("/smGrayRefTwo.gif")));
			ivjRef2ToggleButton.setText("");
			ivjRef2ToggleButton.setSizeToSquare();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRef2ToggleButton;
}
/**
 * Return the Ref3ToggleButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getRef3ToggleButton() {
	if (ivjRef3ToggleButton == null) {
		try {
			ivjRef3ToggleButton = new TekToggleButton();
			ivjRef3ToggleButton.setName("Ref3ToggleButton");
			ivjRef3ToggleButton.setIcon(new ImageIcon(getClass().getResource("/smGrayRefThree.gif")));
			ivjRef3ToggleButton.setText("");
			ivjRef3ToggleButton.setSizeToSquare();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRef3ToggleButton;
}
/**
 * Return the Ref4ToggleButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getRef4ToggleButton() {
	if (ivjRef4ToggleButton == null) {
		try {
			ivjRef4ToggleButton = new TekToggleButton();
			ivjRef4ToggleButton.setName("Ref4ToggleButton");
			ivjRef4ToggleButton.setIcon(new ImageIcon(getClass().getResource("/smGrayRefFour.gif")));
			ivjRef4ToggleButton.setText("");
			ivjRef4ToggleButton.setSizeToSquare();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRef4ToggleButton;
}
/**
 * Return the RefPanel property value.
 * @return tek.swing.support.TekLabelledPanel
 */
private TekLabelledPanel getRefPanel() {
	// Third column, built like the other two, with Ref1 to Ref4 stacked and separators 7 to 9
	// between them.
	if (ivjRefPanel == null) {
		try {
			ivjRefPanel = new TekLabelledPanel();
			ivjRefPanel.setName("RefPanel");
			// Like the other columns, the layout getter depends on ivjRefPanel being assigned just
			// above.
			ivjRefPanel.setLayout(getRefPanelBoxLayout());
			ivjRefPanel.setTitle("Ref");
			getRefPanel().add(getRef1ToggleButton(), getRef1ToggleButton().getName());
			getRefPanel().add(getButtonSeparator7(), getButtonSeparator7().getName());
			getRefPanel().add(getRef2ToggleButton(), getRef2ToggleButton().getName());
			getRefPanel().add(getButtonSeparator8(), getButtonSeparator8().getName());
			getRefPanel().add(getRef3ToggleButton(), getRef3ToggleButton().getName());
			getRefPanel().add(getButtonSeparator9(), getButtonSeparator9().getName());
			getRefPanel().add(getRef4ToggleButton(), getRef4ToggleButton().getName());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRefPanel;
}
/**
 * Return the RefPanelBoxLayout property value.
 * @return javax.swing.BoxLayout
 */
private javax.swing.BoxLayout getRefPanelBoxLayout() {
	// The layout is created fresh on each call and tied to the reference panel.
	javax.swing.BoxLayout ivjRefPanelBoxLayout = null;
	try {
		ivjRefPanelBoxLayout = new javax.swing.BoxLayout(getRefPanel(), BoxLayout.Y_AXIS);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjRefPanelBoxLayout;
}

/**
 * The value comes only from setSelectedButton and is not read back from the ButtonGroup. Selecting
 * a button in code with setSelected does not fire an action event, so this value does not change
 * then.
 */
public int getSelectedButton() {
	return selectedButton;
}
/**
 * Handle Exceptions
 */
private void handleException(Throwable exception) {
	// It writes to standard output and returns, so every caller continues after a failure with
	// whatever state it had reached.
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}

private void initConnections() throws java.lang.Exception {
	// Every button gets the same handler. This runs once, from initialize; registering again would
	// deliver each click twice.
	getCh1ToggleButton().addActionListener(ivjEventHandler);
	getCh2ToggleButton().addActionListener(ivjEventHandler);
	getCh3ToggleButton().addActionListener(ivjEventHandler);
	getCh4ToggleButton().addActionListener(ivjEventHandler);
	getMath1ToggleButton().addActionListener(ivjEventHandler);
	getMath2ToggleButton().addActionListener(ivjEventHandler);
	getMath3ToggleButton().addActionListener(ivjEventHandler);
	getMath4ToggleButton().addActionListener(ivjEventHandler);
	getRef1ToggleButton().addActionListener(ivjEventHandler);
	getRef2ToggleButton().addActionListener(ivjEventHandler);
	getRef3ToggleButton().addActionListener(ivjEventHandler);
	getRef4ToggleButton().addActionListener(ivjEventHandler);
}
/**
 * Initialize the class.
 */
private void initialize() {
	// Layout building and wiring share one try, so if a column fails to build, initConnections is
	// skipped and the buttons get no listeners.
	try {
		setName("AllChannelSelectorPanel");
		// Horizontal layout on this panel puts the three vertical columns side by side.
		setLayout(new javax.swing.BoxLayout(this, BoxLayout.X_AXIS));
		// Initial size of 287 by 244, which main copies to its frame before pack.
		setSize(287, 244);
		// Columns are added left to right: channel, math, reference.
		add(getChannelPanel(), getChannelPanel().getName());
		add(getMathPanel(), getMathPanel().getName());
		add(getRefPanel(), getRefPanel().getName());
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Grouping runs outside the try, so it still happens when building or wiring failed; the
	// getters create any button not yet built.
	getButtonGroup().add(getCh1ToggleButton());
	getButtonGroup().add(getCh2ToggleButton());
	getButtonGroup().add(getCh3ToggleButton());
	getButtonGroup().add(getCh4ToggleButton());
	getButtonGroup().add(getMath1ToggleButton());
	getButtonGroup().add(getMath2ToggleButton());
	getButtonGroup().add(getMath3ToggleButton());
	getButtonGroup().add(getMath4ToggleButton());
	getButtonGroup().add(getRef1ToggleButton());
	getButtonGroup().add(getRef2ToggleButton());
	getButtonGroup().add(getRef3ToggleButton());
	getButtonGroup().add(getRef4ToggleButton());
	// pcs is created after the try block, so it still exists when layout or wiring throws. It is
	// created only here, and every constructor runs initialize.
	pcs = new java.beans.PropertyChangeSupport(this);
}
/**
 * True if the tag is one of the button constants or UNKNOWN_SELECTION.
 */
private boolean isValidButtonTag(int tag) {
	// Accepts -1 through 11 inclusive, so UNKNOWN_SELECTION passes and is stored like a real
	// selection, while for example 12 or -2 fail.
	return (tag >= UNKNOWN_SELECTION && tag <= REF_FOUR);
}
/**
 * Main method for testing this class.
 */
public static void main(String[] args) {
	try {
		// The look and feel is installed before any component is created, so the buttons pick it
		// up.
		javax.swing.UIManager.setLookAndFeel(new PhoenixLookAndFeel());
		javax.swing.JFrame frame = new javax.swing.JFrame();
		AllChannelSelectorPanel aAllChannelSelectorPanel;
		aAllChannelSelectorPanel = new AllChannelSelectorPanel();
		frame.setContentPane(aAllChannelSelectorPanel);
		// The frame first takes the panel's set size; pack then resizes it to the preferred size
		// after it is shown.
		frame.setSize(aAllChannelSelectorPanel.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			}
		});
		frame.setVisible(true);
		frame.pack();
		
		// Test for disabling references
		aAllChannelSelectorPanel.setRefButtonsEnabled(false);
		
		// Test for disabling Math 3
		aAllChannelSelectorPanel.setButtonEnabled(MATH_THREE, false);
	} catch (java.lang.Throwable exception) {
		// Both the message and the trace are printed, and main returns without exiting the
		// process.
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Fires the selection change; the old value is always UNKNOWN_SELECTION so
 * that re-selecting the same button still notifies listeners.
 */
public void processActionEvent(java.awt.event.ActionEvent e) {
	// PropertyChangeSupport skips firing when the old and new values are equal, so a selection of
	// UNKNOWN_SELECTION sends nothing, while any selection from 0 to 11 differs from -1 and fires.
	// The event argument is not read.
	pcs.firePropertyChange("AllChannelSelector", new Integer(UNKNOWN_SELECTION), new Integer(getSelectedButton()));	
}

public void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
	// Removes only listeners held by pcs, matching addPropertyChangeListener.
	pcs.removePropertyChangeListener(listener);
}

public void setButtonEnabled(int button, boolean doEnable) {
	// Unknown constants give null and are ignored. Disabling does not clear the selection, so a
	// disabled button can stay selected and remain the value of getSelectedButton.
	TekToggleButton tb = getButton(button);
	if (null != tb) {
		tb.setEnabled(doEnable);
	}
}
/**
 * Set the ButtonGroup to a new value.
 * @param newValue javax.swing.ButtonGroup
 */
private void setButtonGroup(javax.swing.ButtonGroup newValue) {
	// Only the field is replaced; buttons already added stay in the previous group, and the new
	// group holds none of them.
	if (this.ivjButtonGroup != newValue) {
		try {
			this.ivjButtonGroup = newValue;
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
}

public void setChButtonsEnabled(boolean doEnable) {
	// Covers CH_ONE through CH_FOUR; the math and reference variants below do the same for their
	// four constants.
	setButtonEnabled(AllChannelSelectorPanel.CH_ONE,doEnable);
	setButtonEnabled(AllChannelSelectorPanel.CH_TWO,doEnable);
	setButtonEnabled(AllChannelSelectorPanel.CH_THREE,doEnable);
	setButtonEnabled(AllChannelSelectorPanel.CH_FOUR,doEnable);
}

public void setMathButtonsEnabled(boolean doEnable) {
	setButtonEnabled(AllChannelSelectorPanel.MATH_ONE,doEnable);
	setButtonEnabled(AllChannelSelectorPanel.MATH_TWO,doEnable);
	setButtonEnabled(AllChannelSelectorPanel.MATH_THREE,doEnable);
	setButtonEnabled(AllChannelSelectorPanel.MATH_FOUR,doEnable);
}

public void setOldSelectedButton(int selection) {
	// Writes the field directly with no range check, unlike setSelectedButton.
	oldSelectedButton = selection;
}

public void setRefButtonsEnabled(boolean doEnable) {
	setButtonEnabled(AllChannelSelectorPanel.REF_ONE,doEnable);
	setButtonEnabled(AllChannelSelectorPanel.REF_TWO,doEnable);
	setButtonEnabled(AllChannelSelectorPanel.REF_THREE,doEnable);
	setButtonEnabled(AllChannelSelectorPanel.REF_FOUR,doEnable);
}

public void setSelectedButton(int selection) {

	// A valid tag moves the current value into oldSelectedButton before storing the new one; for
	// example with 2 selected, setSelectedButton(5) leaves old at 2 and current at 5. Neither the
	// buttons nor the listeners are updated here.
	if (isValidButtonTag(selection)) {
		// Set the process values
		setOldSelectedButton(this.selectedButton);
		this.selectedButton = selection;
		
	} else {
		// Out-of-range input clears the selection but keeps oldSelectedButton, so old can still
		// name a value from before the clear.
		this.selectedButton = UNKNOWN_SELECTION;
	}

}
}
