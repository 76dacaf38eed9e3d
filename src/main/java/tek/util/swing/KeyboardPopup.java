/*
 * Shows a modal dialog with an on-screen keyboard that edits a single right-aligned text field and
 * reports the accepted text to property change listeners. initialize builds an absolutely
 * positioned panel through lazy getters, wires every non-filler key to one ButtonMonitor and
 * physical Enter presses in the field to a TextFieldMonitor, and only then creates the
 * PropertyChangeSupport. handleButtonPresses finds the pressed key by identity, picks its
 * character from the shared shiftOn and capsLockOn flags, splices it in at the caret and repaints
 * the Shift and Caps Lock keys to show those flags. Callers load a starting value with
 * reInitializeDialog, which also records oldValue. An unshifted Enter fires a "keyboardValue"
 * change from oldValue to the field text and disposes the dialog, while Esc disposes it without
 * firing.
 */
package tek.util.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.TekPushButton;

/**
 * KeyboardPopup
 * This class allows user input from an onscreen keyboard.
 */
public class KeyboardPopup extends JDialog 
{
	/**
	 * Panel with a null layout, so each child sits exactly at the bounds its getter sets. It is
	 * built once by getJDialogContentPane and installed as the content pane in initialize.
	 */
	private JPanel jDialogContentPane = null;
	/**
	 * The single edit target for every key press. Its caret and selection decide where characters
	 * are inserted or removed.
	 */
	private JTextField resultTextField = null;
	/**
	 * Each key button below is created on first use by its getter and reused afterwards. The rest
	 * of the class goes through the getters, except the Shift and Caps Lock color updates at the
	 * end of handleButtonPresses, which read these fields directly.
	 */
	private TekPushButton aButton = null;
	private TekPushButton backQuoteButton = null;
	private TekPushButton backSlashButton = null;
	private TekPushButton backspaceButton = null;
	private TekPushButton bButton = null;
	private TekPushButton capsLockButton = null;
	private TekPushButton cButton = null;
	private TekPushButton commaButton = null;
	private TekPushButton dButton = null;
	private TekPushButton dashButton = null;
	private TekPushButton eButton = null;
	private TekPushButton eightButton = null;
	private TekPushButton enterButton = null;
	private TekPushButton equalsButton = null;
	private TekPushButton fButton = null;
	/**
	 * Filler buttons are disabled, get no listener in initialize and use the panel's own blue, so
	 * they only pad the rows out to the edges.
	 */
	private TekPushButton filler1Button = null;
	private TekPushButton filler2Button = null;
	private TekPushButton filler3Button = null;
	private TekPushButton filler4Button = null;
	private TekPushButton filler5Button = null;
	private TekPushButton filler6Button = null;
	private TekPushButton filler7Button = null;
	private TekPushButton fiveButton = null;
	private TekPushButton forwardSlashButton = null;
	private TekPushButton fourButton = null;
	private TekPushButton gButton = null;
	private TekPushButton hButton = null;
	private TekPushButton iButton = null;
	private TekPushButton jButton = null;
	private TekPushButton kButton = null;
	private TekPushButton lButton = null;
	private TekPushButton leftBracketButton = null;
	private TekPushButton mButton = null;
	private TekPushButton nButton = null;
	private TekPushButton nineButton = null;
	private TekPushButton oButton = null;
	private TekPushButton oneButton = null;
	private TekPushButton pButton = null;
	private TekPushButton periodButton = null;
	private TekPushButton qButton = null;
	private TekPushButton quoteButton = null;
	private TekPushButton rButton = null;
	private TekPushButton rightBracketButton = null;
	private TekPushButton sButton = null;
	private TekPushButton semicolonButton = null;
	private TekPushButton sevenButton = null;
	private TekPushButton shift1Button = null;
	private TekPushButton shift2Button = null;
	private TekPushButton sixButton = null;
	private TekPushButton spaceButton = null;
	private TekPushButton tButton = null;
	private TekPushButton threeButton = null;
	private TekPushButton twoButton = null;
	private TekPushButton uButton = null;
	private TekPushButton vButton = null;
	private TekPushButton wButton = null;
	private TekPushButton xButton = null;
	private TekPushButton yButton = null;
	private TekPushButton zButton = null;
	private TekPushButton zeroButton = null;
	private TekPushButton escapeButton = null;

	/**
	 * Toggled by the Caps Lock key and cleared by reInitializeDialog. It only affects letters;
	 * digits and punctuation look at shiftOn alone.
	 */
	private boolean capsLockOn = false;
	/**
	 * One-shot shift shared by both Shift keys. A Shift press toggles it and inserting any
	 * character clears it, while Backspace and Caps Lock leave it as it is.
	 */
	private boolean shiftOn = false;
    /**
     * Baseline sent as the old value of the "keyboardValue" event. Only reInitializeDialog sets
     * it, and it is null when that call got null or an empty string.
     */
    private String oldValue = null;
	/**
	 * Created near the end of initialize. The add/remove listener methods and both Enter paths
	 * dereference it, so it must exist before any of them run.
	 */
	private PropertyChangeSupport pcs = null;
  
	// Action monitor for button presses
	class ButtonMonitor implements ActionListener 
	{
		/**
		 * Every key button shares one instance of this listener, so handleButtonPresses tells keys
		 * apart by comparing the event source with each getter's cached button.
		 */
		public void actionPerformed(ActionEvent e) { handleButtonPresses(e); }
	}
	
	/**
	 * Watches physical key presses in the text field only to catch Enter. Ordinary typing is left
	 * to the JTextField's own editing.
	 */
	class TextFieldMonitor implements KeyListener
	{
		public void keyPressed(KeyEvent e) 
		{ 
			// Only presses whose source is the result field are forwarded, tagged as KEY_PRESSED
			// for handleKeyboardInput.
			if (e.getSource() == getResultTextField())
                handleKeyboardInput(e, KeyEvent.KEY_PRESSED);
		}
		/**
		 * Release and typed events are ignored, so one physical Enter press is handled once.
		 */
		public void keyReleased(KeyEvent e) {}
		public void keyTyped(KeyEvent e) {}
	}

/**
 * Unlike the owner-taking constructors, this one leaves modality at JDialog's modeless default,
 * which is why main calls setModal(true) itself.
 */
public KeyboardPopup() 
{
	super();
	initialize();
}
/**
 * @param owner java.awt.Frame
 */
public KeyboardPopup(Frame owner) 
{
	super(owner);
    // Modality is forced on, so setVisible(true) blocks the caller until Enter, Esc or closing the
    // window disposes the dialog.
    setModal(true);
	initialize();
}
/**
 * @param owner java.awt.Frame
 * @param title java.lang.String
 */
public KeyboardPopup(Frame owner, String title) 
{
	super(owner, title);
    setModal(true);
	initialize();
}
/**
 * @param owner java.awt.Frame
 * @param title java.lang.String
 * @param modal boolean
 */
public KeyboardPopup(Frame owner, String title, boolean modal) 
{
	super(owner, title, modal);
    // The modal argument reaches the superclass, but this call overrides it right away, so the
    // dialog is modal whichever flag is passed.
    setModal(true);
	initialize();
}
/**
 * @param owner java.awt.Frame
 * @param modal boolean
 */
public KeyboardPopup(Frame owner, boolean modal) 
{
	super(owner, modal);
    setModal(true);
	initialize();
}
/**
 * Listeners receive "keyboardValue" events when the user accepts the text with Enter. pcs is
 * assigned inside initialize, so this works once a constructor has returned.
 */
public synchronized void addPropertyChangeListener(PropertyChangeListener l)
{
	pcs.addPropertyChangeListener(l);
}
/**
 * Return the AButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getAButton() 
{
	// The button is built only on the first call. Later calls return the cached field, so the
	// panel, the listener wiring and the identity checks in handleButtonPresses all see the same
	// instance.
	if (aButton == null) 
    {
		try 
        {
			aButton = new TekPushButton();
			aButton.setName("AButton");
			aButton.setText("A");
            // Bounds are absolute because the content pane has no layout manager. The A row sits
            // at y 117: A at 84, S at 124, then a key every 42 pixels (D 166, F 208, G 250, H 292,
            // J 334, K 376, L 418, ; 460, ' 502), with Enter at 544.
            aButton.setBounds(84, 117, 35, 31);
			aButton.setMargin(new Insets(2, 5, 2, 5));
			// With request-focus off, a mouse click on the key does not pull focus from the text
			// field, so the field's caret and selection are still intact when handleButtonPresses
			// reads them.
			aButton.setRequestFocusEnabled(false);
		
		} catch (java.lang.Throwable e) {
            // handleException does nothing, so after a failure the getter returns whatever the
            // field holds. That is null if construction itself threw, or a partly configured
            // button if a later setter threw.
            handleException(e);
        }
	}
	
    return aButton;
}
/**
 * Return the BackQuoteButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getBackQuoteButton() 
{
	if (backQuoteButton == null) 
    {
		try 
        {
			backQuoteButton = new TekPushButton();
			backQuoteButton.setName("BackQuoteButton");
			backQuoteButton.setText("");
            // The number row sits at y 38. Keys are 35 wide and step 41 pixels, from 1 at x 46 to
            // = at x 497, with the back quote key at the far left at x 6.
            backQuoteButton.setBounds(6, 38, 35, 31);
			backQuoteButton.setMargin(new Insets(2, 5, 2, 5));
			backQuoteButton.setRequestFocusEnabled(false);
			// The labels are given shifted first and unshifted second, the same pair
			// handleButtonPresses chooses between using shiftOn.
			backQuoteButton.setText("~", "`");

		} catch (java.lang.Throwable e) {
            handleException(e);
        }
	}
	
    return backQuoteButton;
}
/**
 * Return the BackSlashButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getBackSlashButton() 
{
	if (backSlashButton == null) 
    {
		try 
        {
			backSlashButton = new TekPushButton();
			backSlashButton.setName("BackSlashButton");
			backSlashButton.setText("");
            // Widened to 50 so its right edge lands at 567 + 50 = 617, the same edge as Backspace
            // (538 + 79), Enter (544 + 73), the right Shift (527 + 90) and the last filler (567 +
            // 50).
            backSlashButton.setBounds(567, 77, 50, 31);
			backSlashButton.setMargin(new Insets(2, 5, 2, 5));
			backSlashButton.setRequestFocusEnabled(false);
			// The Java literal "\\" is a single backslash, the unshifted label.
			backSlashButton.setText("|", "\\");
		
		} catch (java.lang.Throwable e) {
            handleException(e);
        }
	}
	
    return backSlashButton;
}
/**
 * Return the BackspaceButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getBackspaceButton() 
{
	if (backspaceButton == null) 
    {
		try 
        {
			backspaceButton = new TekPushButton();
			backspaceButton.setName("BackspaceButton");
			backspaceButton.setText("Backspace");
            backspaceButton.setBounds(538, 38, 79, 31);
			// Side insets of 3 instead of 5 leave the longer label more of the 79-pixel width.
			backspaceButton.setMargin(new Insets(2, 3, 2, 3));
			backspaceButton.setRequestFocusEnabled(false);
		
		} catch (java.lang.Throwable e) {
            handleException(e);
        }
	}
	
    return backspaceButton;
}
/**
 * Return the BButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getBButton() 
{
	if (bButton == null) 
    {
		try 
        {
			bButton = new TekPushButton();
			bButton.setName("BButton");
			bButton.setText("B");
            // The bottom letter row sits at y 157 and steps 42 pixels: Z 107, X 149, C 191, V 233,
            // B 275, N 317, M 359, then comma 401, period 443 and slash 485.
            bButton.setBounds(275, 157, 35, 31);
			bButton.setMargin(new Insets(2, 5, 2, 5));
			bButton.setRequestFocusEnabled(false);
		
		} catch (java.lang.Throwable e) {
            handleException(e);
        }
	}
	
    return bButton;
}
/**
 * Return the CapsLockButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getCapsLockButton() 
{
	if (capsLockButton == null) 
    {
		try 
        {
			capsLockButton = new TekPushButton();
			capsLockButton.setName("CapsLockButton");
			capsLockButton.setText("Caps Lock");
            capsLockButton.setBounds(6, 117, 69, 31);
			// Side margins of 1, the smallest of any key, leave the label the most room in 69
			// pixels. handleButtonPresses switches this button between white and medium gray to
			// show capsLockOn.
			capsLockButton.setMargin(new Insets(2, 1, 2, 1));
			capsLockButton.setRequestFocusEnabled(false);
		
		} catch (java.lang.Throwable e) {
            handleException(e);
        }
	}
	
    return capsLockButton;
}
/**
 * Return the CButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getCButton() 
{
	if (cButton == null) 
    {
		try 
        {
			cButton = new TekPushButton();
			cButton.setName("CButton");
			cButton.setText("C");
            cButton.setBounds(191, 157, 35, 31);
			cButton.setMargin(new Insets(2, 5, 2, 5));
			cButton.setRequestFocusEnabled(false);
		
		} catch (java.lang.Throwable e) {
            handleException(e);
        }
	}
	
    return cButton;
}
/**
 * Return the CommaButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getCommaButton() 
{
	if (commaButton == null) 
    {
		try 
        {
			commaButton = new TekPushButton();
			commaButton.setName("CommaButton");
			commaButton.setText("");
            commaButton.setBounds(401, 157, 35, 31);
			commaButton.setMargin(new Insets(2, 5, 2, 5));
			commaButton.setRequestFocusEnabled(false);
			commaButton.setText("<", ",");
		
		} catch (java.lang.Throwable e) {
            handleException(e);
        }
	}
	
    return commaButton;
}
/**
 * Return the DashButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getDashButton() 
{
	if (dashButton == null) 
    {
		try 
        {
			dashButton = new TekPushButton();
			dashButton.setName("DashButton");
			dashButton.setText("");
            dashButton.setBounds(456, 38, 35, 31);
			dashButton.setMargin(new Insets(2, 5, 2, 5));
			dashButton.setRequestFocusEnabled(false);
			// Dash and equals continue the number row at 456 and 497, and Backspace starts at 538.
			dashButton.setText("_", "-");
		
		} catch (java.lang.Throwable e) {
            handleException(e);
        }
	}
	
    return dashButton;
}
/**
 * Return the DButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getDButton() 
{
	if (dButton == null) 
    {
		try 
        {
			dButton = new TekPushButton();
			dButton.setName("DButton");
			dButton.setText("D");
            dButton.setBounds(166, 117, 35, 31);
			dButton.setMargin(new Insets(2, 5, 2, 5));
			dButton.setRequestFocusEnabled(false);
		
		} catch (java.lang.Throwable e) {
            handleException(e);
        }
	}
	
    return dButton;
}
/**
 * Return the EButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getEButton() 
{
	if (eButton == null) 
    {
		try 
        {
			eButton = new TekPushButton();
			eButton.setName("EButton");
			eButton.setText("E");
            // The Q row sits at y 77, starts at x 63 and steps 42: Q 63, W 105, E 147, R 189 and
            // so on to ] at 525, with the backslash key after it at 567.
            eButton.setBounds(147, 77, 35, 31);
			eButton.setMargin(new Insets(2, 5, 2, 5));
			eButton.setRequestFocusEnabled(false);
		
		} catch (java.lang.Throwable e) {
            handleException(e);
        }
	}
	
    return eButton;
}
/**
 * Return the EightButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getEightButton() 
{
	if (eightButton == null) 
    {
		try 
        {
			eightButton = new TekPushButton();
			eightButton.setName("EightButton");
			eightButton.setText("");
            eightButton.setBounds(333, 38, 35, 31);
			eightButton.setMargin(new Insets(2, 5, 2, 5));
			eightButton.setRequestFocusEnabled(false);
			eightButton.setText("*", "8");
		
		} catch (java.lang.Throwable e) {
            handleException(e);
        }
	}
	
    return eightButton;
}
/**
 * Return the EnterButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getEnterButton() 
{
	if (enterButton == null) 
    {
		try 
        {
			enterButton = new TekPushButton();
			enterButton.setName("EnterButton");
			enterButton.setText("Enter");
            enterButton.setBounds(544, 117, 73, 31);
			enterButton.setMargin(new Insets(2, 3, 2, 3));
			enterButton.setRequestFocusEnabled(false);
			// The green background marks the accept key. Unlike Esc, an unshifted press fires the
			// property change before disposing.
			enterButton.setBackground(PhoenixLookAndFeel.PHX_BRIGHT_GREEN);
		
		} catch (java.lang.Throwable e) {
            handleException(e);
        }
	}
	
    return enterButton;
}
/**
 * Return the EqualsButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getEqualsButton() 
{
	if (equalsButton == null) 
    {
		try 
        {
			equalsButton = new TekPushButton();
			equalsButton.setName("EqualsButton");
			equalsButton.setText("");
            equalsButton.setBounds(497, 38, 35, 31);
			equalsButton.setMargin(new Insets(2, 5, 2, 5));
			equalsButton.setRequestFocusEnabled(false);
			equalsButton.setText("+", "=");
		
		} catch (java.lang.Throwable e) {
            handleException(e);
        }
	}
	
    return equalsButton;
}
/**
 * Return the EscapeButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getEscapeButton() 
{
	if (escapeButton == null) 
    {
		try 
        {
			escapeButton = new TekPushButton();
			escapeButton.setName("EscapeButton");
			escapeButton.setText("Esc");
            // Esc shares the top strip at y 7 with the text field and is 23 pixels tall, against
            // 31 for the keys below.
            escapeButton.setBounds(7, 7, 35, 23);
			escapeButton.setMargin(new Insets(2, 3, 2, 3));
			escapeButton.setRequestFocusEnabled(false);
		
		} catch (java.lang.Throwable e) {
            handleException(e);
        }
	}
	
    return escapeButton;
}
/**
 * Return the FButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getFButton() 
{
	if (fButton == null) 
    {
		try 
        {
			fButton = new TekPushButton();
			fButton.setName("FButton");
			fButton.setText("F");
            fButton.setBounds(208, 117, 35, 31);
			fButton.setMargin(new Insets(2, 5, 2, 5));
			fButton.setRequestFocusEnabled(false);
		
		} catch (java.lang.Throwable e) {
            handleException(e);
        }
	}
	
    return fButton;
}
/**
 * Return the Filler1Button property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getFiller1Button() 
{
	if (filler1Button == null) 
    {
		try 
        {
			filler1Button = new TekPushButton();
			filler1Button.setName("Filler1Button");
			filler1Button.setText("");
            filler1Button.setBounds(6, 77, 50, 31);
			// Disabled and never given a listener, so it produces no action events. It fills the
			// gap left of Q with the panel's color.
			filler1Button.setEnabled(false);
			filler1Button.setRequestFocusEnabled(false);
			filler1Button.setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
		
		} catch (java.lang.Throwable e) {
            handleException(e);
        }
	}
	
    return filler1Button;
}
/**
 * Return the Filler2Button property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getFiller2Button() 
{
	if (filler2Button == null) 
    {
		try 
        {
			filler2Button = new TekPushButton();
			filler2Button.setName("Filler2Button");
			filler2Button.setText("");
            // Fillers 2 to 4 and 5 to 7 flank the Space key on the bottom row at y 195: fillers at
            // 6, 70 and 132, Space from 194 to 434, then fillers at 443, 505 and 567.
            filler2Button.setBounds(6, 195, 53, 31);
			filler2Button.setEnabled(false);
			filler2Button.setRequestFocusEnabled(false);
			filler2Button.setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
		
		} catch (java.lang.Throwable e) {
            handleException(e);
        }
	}
	
    return filler2Button;
}
/**
 * Return the Filler3Button property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getFiller3Button() 
{
	if (filler3Button == null) 
    {
		try 
        {
			filler3Button = new TekPushButton();
			filler3Button.setName("Filler3Button");
			filler3Button.setText("");
            filler3Button.setBounds(70, 195, 53, 31);
			filler3Button.setEnabled(false);
			filler3Button.setRequestFocusEnabled(false);
			filler3Button.setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
		
		} catch (java.lang.Throwable e) {
            handleException(e);
        }
	}
	
    return filler3Button;
}
/**
 * Return the Filler4Button property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getFiller4Button() 
{
	if (filler4Button == null) 
    {
		try 
        {
			filler4Button = new TekPushButton();
			filler4Button.setName("Filler4Button");
			filler4Button.setText("");
            filler4Button.setBounds(132, 195, 53, 31);
			filler4Button.setEnabled(false);
			filler4Button.setRequestFocusEnabled(false);
			filler4Button.setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
		
		} catch (java.lang.Throwable e) {
            handleException(e);
        }
	}
	
    return filler4Button;
}
/**
 * Return the Filler5Button property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getFiller5Button() 
{
	if (filler5Button == null)
    {
		try 
        {
			filler5Button = new TekPushButton();
			filler5Button.setName("Filler5Button");
			filler5Button.setText("");
            filler5Button.setBounds(443, 195, 53, 31);
			filler5Button.setEnabled(false);
			filler5Button.setRequestFocusEnabled(false);
			filler5Button.setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
        } 
        
        catch (java.lang.Throwable e) 
        {
            handleException(e);
        }
	}
	
    return filler5Button;
}
/**
 * Return the Filler6Button property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getFiller6Button()
{
	if (filler6Button == null) 
    {
		try 
        {
			filler6Button = new TekPushButton();
			filler6Button.setName("Filler6Button");
			filler6Button.setText("");
            filler6Button.setBounds(505, 195, 53, 31);
			filler6Button.setEnabled(false);
			filler6Button.setRequestFocusEnabled(false);
			filler6Button.setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
		
		} catch (java.lang.Throwable e) {
            handleException(e);
        }
	}
	
    return filler6Button;
}
/**
 * Return the Filler7Button property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getFiller7Button() 
{
	if (filler7Button == null) 
    {
		try 
        {
			filler7Button = new TekPushButton();
			filler7Button.setName("Filler7Button");
			filler7Button.setText("");
            filler7Button.setBounds(567, 195, 50, 31);
			filler7Button.setEnabled(false);
			filler7Button.setRequestFocusEnabled(false);
			filler7Button.setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
		
		} catch (java.lang.Throwable e) {
            handleException(e);
        }
	}
	
    return filler7Button;
}
/**
 * Return the FiveButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getFiveButton() 
{
	if (fiveButton == null) 
    {
		try 
        {
			fiveButton = new TekPushButton();
			fiveButton.setName("FiveButton");
			fiveButton.setText("");
            fiveButton.setBounds(210, 38, 35, 31);
			fiveButton.setMargin(new Insets(2, 5, 2, 5));
			fiveButton.setRequestFocusEnabled(false);
			fiveButton.setText("%", "5");
		
		} catch (java.lang.Throwable e) {
            handleException(e);
        }
	}
	
    return fiveButton;
}
/**
 * Return the ForwardSlashButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getForwardSlashButton() 
{
	if (forwardSlashButton == null) 
    {
		try 
        {
			forwardSlashButton = new TekPushButton();
			forwardSlashButton.setName("ForwardSlashButton");
			forwardSlashButton.setText("");
            forwardSlashButton.setBounds(485, 157, 35, 31);
			forwardSlashButton.setMargin(new Insets(2, 5, 2, 5));
			forwardSlashButton.setRequestFocusEnabled(false);
			forwardSlashButton.setText("?", "/");
		
		} catch (java.lang.Throwable e) {
            handleException(e);
        }
	}
	
    return forwardSlashButton;
}
/**
 * Return the FourButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getFourButton() 
{
	if (fourButton == null) 
    {
		try 
        {
			fourButton = new TekPushButton();
			fourButton.setName("FourButton");
			fourButton.setText("");
            fourButton.setBounds(169, 38, 35, 31);
			fourButton.setMargin(new Insets(2, 5, 2, 5));
			fourButton.setRequestFocusEnabled(false);
			fourButton.setText("$", "4");
		
		} catch (java.lang.Throwable e) {
            handleException(e);
        }
	}
	
    return fourButton;
}
/**
 * Return the GButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getGButton() 
{
	if (gButton == null) 
    {
		try 
        {
			gButton = new TekPushButton();
			gButton.setName("GButton");
			gButton.setText("G");
            gButton.setBounds(250, 117, 35, 31);
			gButton.setMargin(new Insets(2, 5, 2, 5));
			gButton.setRequestFocusEnabled(false);
		
		} catch (java.lang.Throwable e) {
            handleException(e);
        }
	}
	
    return gButton;
}
/**
 * Return the HButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getHButton() 
{
	if (hButton == null) 
    {
		try 
        {
			hButton = new TekPushButton();
			hButton.setName("HButton");
			hButton.setText("H");
            hButton.setBounds(292, 117, 35, 31);
			hButton.setMargin(new Insets(2, 5, 2, 5));
			hButton.setRequestFocusEnabled(false);
		
		} catch (java.lang.Throwable e) {
            handleException(e);
        }
	}
	
    return hButton;
}
/**
 * Return the IButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getIButton() 
{
	if (iButton == null) 
    {
		try 
        {
			iButton = new TekPushButton();
			iButton.setName("IButton");
			iButton.setText("I");
            iButton.setBounds(357, 77, 35, 31);
			iButton.setMargin(new Insets(2, 5, 2, 5));
			iButton.setRequestFocusEnabled(false);
		
		} catch (java.lang.Throwable e) {
            handleException(e);
        }
	}
	
    return iButton;
}
/**
 * Return the JButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getJButton() 
{
	if (jButton == null) 
    {
		try 
        {
			jButton = new TekPushButton();
			jButton.setName("JButton");
			jButton.setText("J");
            jButton.setBounds(334, 117, 35, 31);
			jButton.setMargin(new Insets(2, 5, 2, 5));
			jButton.setRequestFocusEnabled(false);
		
		} catch (java.lang.Throwable e) {
            handleException(e);
        }
	}
	
    return jButton;
}
/**
 * Return the JDialogContentPane property value.
 * @return javax.swing.JPanel
 */
private JPanel getJDialogContentPane() 
{
	if (jDialogContentPane == null) 
    {
		try 
        {
			jDialogContentPane = new JPanel();
			jDialogContentPane.setName("JDialogContentPane");
			// With a null layout every child depends on its own setBounds. A component added
			// without bounds keeps a zero size and does not show.
			jDialogContentPane.setLayout(null);
			// The field is assigned above before these self-calls, so getJDialogContentPane()
			// returns the panel under construction instead of recursing. Each add also builds the
			// child through its getter. The name passed as a constraint is not consulted, because
			// there is no layout manager.
			getJDialogContentPane().add(getResultTextField(), getResultTextField().getName());
			getJDialogContentPane().add(getEscapeButton(), getEscapeButton().getName());
			getJDialogContentPane().add(getBackQuoteButton(), getBackQuoteButton().getName());
			getJDialogContentPane().add(getOneButton(), getOneButton().getName());
			getJDialogContentPane().add(getTwoButton(), getTwoButton().getName());
			getJDialogContentPane().add(getThreeButton(), getThreeButton().getName());
			getJDialogContentPane().add(getFourButton(), getFourButton().getName());
			getJDialogContentPane().add(getFiveButton(), getFiveButton().getName());
			getJDialogContentPane().add(getSixButton(), getSixButton().getName());
			getJDialogContentPane().add(getSevenButton(), getSevenButton().getName());
			getJDialogContentPane().add(getEightButton(), getEightButton().getName());
			getJDialogContentPane().add(getNineButton(), getNineButton().getName());
			getJDialogContentPane().add(getZeroButton(), getZeroButton().getName());
			getJDialogContentPane().add(getDashButton(), getDashButton().getName());
			getJDialogContentPane().add(getEqualsButton(), getEqualsButton().getName());
			getJDialogContentPane().add(getBackspaceButton(), getBackspaceButton().getName());
			getJDialogContentPane().add(getFiller1Button(), getFiller1Button().getName());
			getJDialogContentPane().add(getQButton(), getQButton().getName());
			getJDialogContentPane().add(getWButton(), getWButton().getName());
			getJDialogContentPane().add(getEButton(), getEButton().getName());
			getJDialogContentPane().add(getRButton(), getRButton().getName());
			getJDialogContentPane().add(getTButton(), getTButton().getName());
			getJDialogContentPane().add(getYButton(), getYButton().getName());
			getJDialogContentPane().add(getUButton(), getUButton().getName());
			getJDialogContentPane().add(getIButton(), getIButton().getName());
			getJDialogContentPane().add(getOButton(), getOButton().getName());
			getJDialogContentPane().add(getPButton(), getPButton().getName());
			getJDialogContentPane().add(getLeftBracketButton(), getLeftBracketButton().getName());
			getJDialogContentPane().add(getRightBracketButton(), getRightBracketButton().getName());
			getJDialogContentPane().add(getBackSlashButton(), getBackSlashButton().getName());
			getJDialogContentPane().add(getCapsLockButton(), getCapsLockButton().getName());
			getJDialogContentPane().add(getAButton(), getAButton().getName());
			getJDialogContentPane().add(getSButton(), getSButton().getName());
			getJDialogContentPane().add(getDButton(), getDButton().getName());
			getJDialogContentPane().add(getFButton(), getFButton().getName());
			getJDialogContentPane().add(getGButton(), getGButton().getName());
			getJDialogContentPane().add(getHButton(), getHButton().getName());
			getJDialogContentPane().add(getJButton(), getJButton().getName());
			getJDialogContentPane().add(getKButton(), getKButton().getName());
			getJDialogContentPane().add(getLButton(), getLButton().getName());
			getJDialogContentPane().add(getSemicolonButton(), getSemicolonButton().getName());
			getJDialogContentPane().add(getQuoteButton(), getQuoteButton().getName());
			getJDialogContentPane().add(getEnterButton(), getEnterButton().getName());
			getJDialogContentPane().add(getShift1Button(), getShift1Button().getName());
			getJDialogContentPane().add(getZButton(), getZButton().getName());
			getJDialogContentPane().add(getXButton(), getXButton().getName());
			getJDialogContentPane().add(getCButton(), getCButton().getName());
			getJDialogContentPane().add(getVButton(), getVButton().getName());
			getJDialogContentPane().add(getBButton(), getBButton().getName());
			getJDialogContentPane().add(getNButton(), getNButton().getName());
			getJDialogContentPane().add(getMButton(), getMButton().getName());
			getJDialogContentPane().add(getCommaButton(), getCommaButton().getName());
			getJDialogContentPane().add(getPeriodButton(), getPeriodButton().getName());
			getJDialogContentPane().add(getForwardSlashButton(), getForwardSlashButton().getName());
			getJDialogContentPane().add(getShift2Button(), getShift2Button().getName());
			getJDialogContentPane().add(getFiller2Button(), getFiller2Button().getName());
			getJDialogContentPane().add(getFiller3Button(), getFiller3Button().getName());
			getJDialogContentPane().add(getFiller4Button(), getFiller4Button().getName());
			getJDialogContentPane().add(getSpaceButton(), getSpaceButton().getName());
			getJDialogContentPane().add(getFiller5Button(), getFiller5Button().getName());
			getJDialogContentPane().add(getFiller6Button(), getFiller6Button().getName());
			getJDialogContentPane().add(getFiller7Button(), getFiller7Button().getName());
			// The same blue is given to every filler button, so the fillers blend into the panel.
			jDialogContentPane.setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
		
		} catch (java.lang.Throwable e) {
            handleException(e);
        }
	}
	
    return jDialogContentPane;
}
/**
 * Return the KButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getKButton() {
	if (kButton == null) {
		try {
			kButton = new TekPushButton();
			kButton.setName("KButton");
			kButton.setText("K");
            // K continues the A row at 376, 42 pixels after J.
            kButton.setBounds(376, 117, 35, 31);
			kButton.setMargin(new Insets(2, 5, 2, 5));
			kButton.setRequestFocusEnabled(false);
		} catch (java.lang.Throwable e) {handleException(e); }
	}
	return kButton;
}
/**
 * Return the LButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getLButton() {
	if (lButton == null) {
		try {
			lButton = new TekPushButton();
			lButton.setName("LButton");
			lButton.setText("L");
            lButton.setBounds(418, 117, 35, 31);
			lButton.setMargin(new Insets(2, 5, 2, 5));
			lButton.setRequestFocusEnabled(false);
		} catch (java.lang.Throwable e) {handleException(e); }
	}
	return lButton;
}
/**
 * Return the LeftBracketButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getLeftBracketButton() {
	if (leftBracketButton == null) {
		try {
			leftBracketButton = new TekPushButton();
			leftBracketButton.setName("LeftBracketButton");
			leftBracketButton.setText("");
            // The bracket keys close the Q row at 483 and 525, just before the wider backslash
            // key.
            leftBracketButton.setBounds(483, 77, 35, 31);
			leftBracketButton.setMargin(new Insets(2, 5, 2, 5));
			leftBracketButton.setRequestFocusEnabled(false);
			leftBracketButton.setText("{", "[");

		} catch (java.lang.Throwable e) {handleException(e); }
	}
	return leftBracketButton;
}
/**
 * Return the MButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getMButton() {
	if (mButton == null) {
		try {
			mButton = new TekPushButton();
			mButton.setName("MButton");
			mButton.setText("M");
            mButton.setBounds(359, 157, 35, 31);
			mButton.setMargin(new Insets(2, 5, 2, 5));
			mButton.setRequestFocusEnabled(false);
		
		} catch (java.lang.Throwable e) {handleException(e); }
	}
	return mButton;
}
/**
 * Return the NButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getNButton() {
	if (nButton == null) {
		try {
			nButton = new TekPushButton();
			nButton.setName("NButton");
			nButton.setText("N");
            nButton.setBounds(317, 157, 35, 31);
			nButton.setMargin(new Insets(2, 5, 2, 5));
			nButton.setRequestFocusEnabled(false);
		
		} catch (java.lang.Throwable e) {handleException(e); }
	}
	return nButton;
}
/**
 * Return the NineButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getNineButton() 
{
	if (nineButton == null) 
    {
		try 
        {
			nineButton = new TekPushButton();
			nineButton.setName("NineButton");
			nineButton.setText("");
            // Nine and zero sit at 374 and 415, keeping the 41-pixel number-row step.
            nineButton.setBounds(374, 38, 35, 31);
			nineButton.setMargin(new Insets(2, 5, 2, 5));
			nineButton.setRequestFocusEnabled(false);
			nineButton.setText("(", "9");
		
		} catch (java.lang.Throwable e) {handleException(e); }
	}
	
    return nineButton;
}
/**
 * Return the OButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getOButton() {
	if (oButton == null) {
		try {
			oButton = new TekPushButton();
			oButton.setName("OButton");
			oButton.setText("O");
            oButton.setBounds(399, 77, 35, 31);
			oButton.setMargin(new Insets(2, 5, 2, 5));
			oButton.setRequestFocusEnabled(false);
		} catch (java.lang.Throwable e) {handleException(e); }
	}
	return oButton;
}
/**
 * Return the OneButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getOneButton() 
{
	if (oneButton == null) 
    {
		try 
        {
			oneButton = new TekPushButton();
			oneButton.setName("OneButton");
			oneButton.setText("");
			// Only this key also sets centered text position and alignment. Its bounds and margins
			// otherwise follow the number-row pattern.
			oneButton.setHorizontalTextPosition(SwingConstants.CENTER);
			oneButton.setAlignmentX(JComponent.CENTER_ALIGNMENT);
            oneButton.setBounds(46, 38, 35, 31);
			oneButton.setMargin(new Insets(2, 5, 2, 5));
			oneButton.setRequestFocusEnabled(false);
			oneButton.setText("!", "1");
        
        } 
        
        catch (java.lang.Throwable e) 
        {
            handleException(e);
        }
	}
	
    return oneButton;
}
/**
 * Return the PButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getPButton() {
	if (pButton == null) {
		try {
			pButton = new TekPushButton();
			pButton.setName("PButton");
			pButton.setText("P");
            pButton.setBounds(441, 77, 35, 31);
			pButton.setMargin(new Insets(2, 5, 2, 5));
			pButton.setRequestFocusEnabled(false);
		
		} catch (java.lang.Throwable e) {handleException(e); }
	}
	return pButton;
}
/**
 * Return the PeriodButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getPeriodButton() 
{
	if (periodButton == null) 
    {
		try 
        {
			periodButton = new TekPushButton();
			periodButton.setName("PeriodButton");
			periodButton.setText("");
            periodButton.setBounds(443, 157, 35, 31);
			periodButton.setMargin(new Insets(2, 5, 2, 5));
			periodButton.setRequestFocusEnabled(false);
			periodButton.setText(">", ".");
		
		} catch (java.lang.Throwable e) {handleException(e); }
	}
	
    return periodButton;
}
/**
 * Return the QButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getQButton() {
	if (qButton == null) {
		try {
			qButton = new TekPushButton();
			qButton.setName("QButton");
			qButton.setText("Q");
            qButton.setBounds(63, 77, 35, 31);
			qButton.setMargin(new Insets(2, 5, 2, 5));
			qButton.setRequestFocusEnabled(false);
		
		} catch (java.lang.Throwable e) {handleException(e); }
	}
	return qButton;
}
/**
 * Return the QuoteButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getQuoteButton() {
	if (quoteButton == null) {
		try {
			quoteButton = new TekPushButton();
			quoteButton.setName("QuoteButton");
			quoteButton.setText("");
            quoteButton.setBounds(502, 117, 35, 31);
			quoteButton.setMargin(new Insets(2, 5, 2, 5));
			quoteButton.setRequestFocusEnabled(false);
			// The Java literal "\"" is a lone double quote, the shifted label.
			quoteButton.setText("\"", "'");
		
		} catch (java.lang.Throwable e) {handleException(e); }
	}
	return quoteButton;
}
/**
 * Return the RButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getRButton() {
	if (rButton == null) {
		try {
			rButton = new TekPushButton();
			rButton.setName("RButton");
			rButton.setText("R");
            rButton.setBounds(189, 77, 35, 31);
			rButton.setMargin(new Insets(2, 5, 2, 5));
			rButton.setRequestFocusEnabled(false);
		} catch (java.lang.Throwable e) {handleException(e); }
	}
	return rButton;
}
/**
 * Return the ResultTextField property value.
 * @return javax.swing.JTextField
 */
private JTextField getResultTextField() {
	if (resultTextField == null) {
		try {
			resultTextField = new JTextField();
			resultTextField.setName("ResultTextField");
            // The field spans x 143 to 443 in the top strip, to the right of Esc.
            resultTextField.setBounds(143, 7, 300, 23);
			// Right alignment keeps short values against the right edge of the field.
			resultTextField.setHorizontalAlignment(JTextField.RIGHT);
			resultTextField.setBackground(Color.white);
		
		} catch (java.lang.Throwable e) {handleException(e); }
	}
	return resultTextField;
}
/**
 * Return the RightBracketButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getRightBracketButton() {
	if (rightBracketButton == null) {
		try {
			rightBracketButton = new TekPushButton();
			rightBracketButton.setName("RightBracketButton");
			rightBracketButton.setText("");
            rightBracketButton.setBounds(525, 77, 35, 31);
			rightBracketButton.setMargin(new Insets(2, 5, 2, 5));
			rightBracketButton.setRequestFocusEnabled(false);
			rightBracketButton.setText("}", "]");
		
		} catch (java.lang.Throwable e) {handleException(e); }
	}
	return rightBracketButton;
}
/**
 * Return the SButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getSButton() {
	if (sButton == null) {
		try {
			sButton = new TekPushButton();
			sButton.setName("SButton");
			sButton.setText("S");
            sButton.setBounds(124, 117, 35, 31);
			sButton.setMargin(new Insets(2, 5, 2, 5));
			sButton.setRequestFocusEnabled(false);
		
		} catch (java.lang.Throwable e) {handleException(e); }
	}
	return sButton;
}
/**
 * Return the SemicolonButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getSemicolonButton() 
{
	if (semicolonButton == null) 
    {
		try 
        {
			semicolonButton = new TekPushButton();
			semicolonButton.setName("SemicolonButton");
			semicolonButton.setText("");
            semicolonButton.setBounds(460, 117, 35, 31);
			semicolonButton.setMargin(new Insets(2, 5, 2, 5));
			semicolonButton.setRequestFocusEnabled(false);
			semicolonButton.setText(":", ";");
		
		} catch (java.lang.Throwable e) {handleException(e); }
	}
	
    return semicolonButton;
}
/**
 * Return the SevenButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getSevenButton() 
{
	if (sevenButton == null) 
    {
		try 
        {
			sevenButton = new TekPushButton();
			sevenButton.setName("SevenButton");
			sevenButton.setText("");
            sevenButton.setBounds(292, 38, 35, 31);
			sevenButton.setMargin(new Insets(2, 5, 2, 5));
			sevenButton.setRequestFocusEnabled(false);
			sevenButton.setText("&", "7");
		
		} catch (java.lang.Throwable e) {handleException(e); }
	}
	
    return sevenButton;
}
/**
 * Return the Shift1Button property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getShift1Button() {
	if (shift1Button == null) {
		try {
			shift1Button = new TekPushButton();
			shift1Button.setName("Shift1Button");
			shift1Button.setText("Shift");
            shift1Button.setBounds(6, 157, 93, 31);
			// Neither Shift key sets a margin, unlike the character keys. Both reflect the shared
			// shiftOn and turn white together when it is on.
			shift1Button.setRequestFocusEnabled(false);
		
		} catch (java.lang.Throwable e) {handleException(e); }
	}
	return shift1Button;
}
/**
 * Return the Shift2Button property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getShift2Button() {
	if (shift2Button == null) {
		try {
			shift2Button = new TekPushButton();
			shift2Button.setName("Shift2Button");
			shift2Button.setText("Shift");
            // The right Shift is 90 wide, ending at 617 like the other right-edge keys; the left
            // one is 93 wide from x 6.
            shift2Button.setBounds(527, 157, 90, 31);
			shift2Button.setRequestFocusEnabled(false);
		
		} catch (java.lang.Throwable e) {handleException(e); }
	}
	return shift2Button;
}
/**
 * Return the SixButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getSixButton() 
{
	if (sixButton == null) 
    {
		try 
        {
			sixButton = new TekPushButton();
			sixButton.setName("SixButton");
			sixButton.setText("");
            sixButton.setBounds(251, 38, 35, 31);
			sixButton.setMargin(new Insets(2, 5, 2, 5));
			sixButton.setRequestFocusEnabled(false);
			sixButton.setText("^", "6");
		
		} catch (java.lang.Throwable e) {handleException(e); }
	}
	
    return sixButton;
}
/**
 * Return the SpaceButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getSpaceButton() {
	if (spaceButton == null) {
		try {
			spaceButton = new TekPushButton();
			spaceButton.setName("SpaceButton");
			spaceButton.setText("Space");
            // Space is 240 wide and spans x 194 to 434 between the two groups of fillers.
            spaceButton.setBounds(194, 195, 240, 31);
			spaceButton.setRequestFocusEnabled(false);
		} catch (java.lang.Throwable e) {handleException(e); }
	}
	return spaceButton;
}
/**
 * Return The TButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getTButton() {
	if (tButton == null) {
		try {
			tButton = new TekPushButton();
			tButton.setName("TButton");
			tButton.setText("T");
            tButton.setBounds(231, 77, 35, 31);
			tButton.setMargin(new Insets(2, 5, 2, 5));
			tButton.setRequestFocusEnabled(false);
		
		} catch (java.lang.Throwable e) {handleException(e); }
	}
	return tButton;
}
/**
 * @return java.lang.String
 */
public String getText() {

	// Returns the live field text, so after Esc it still holds whatever was typed even though no
	// event fired.
	return getResultTextField().getText();
}
/**
 * Return the ThreeButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getThreeButton() 
{
	if (threeButton == null) 
    {
		try 
        {
			threeButton = new TekPushButton();
			threeButton.setName("ThreeButton");
			threeButton.setText("");
            // Two, three and four sit at 87, 128 and 169 in the number row.
            threeButton.setBounds(128, 38, 35, 31);
			threeButton.setMargin(new Insets(2, 5, 2, 5));
			threeButton.setRequestFocusEnabled(false);
			threeButton.setText("#", "3");
		
		} catch (java.lang.Throwable e) {handleException(e); }
	}
	
    return threeButton;
}
/**
 * Return the TwoButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getTwoButton() {
	if (twoButton == null) {
		try {
			twoButton = new TekPushButton();
			twoButton.setName("TwoButton");
			twoButton.setText("");
            twoButton.setBounds(87, 38, 35, 31);
			twoButton.setMargin(new Insets(2, 5, 2, 5));
			twoButton.setRequestFocusEnabled(false);
			twoButton.setText("@", "2");
		
		} catch (java.lang.Throwable e) {handleException(e); }
	}
	return twoButton;
}
/**
 * Return the UButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getUButton() {
	if (uButton == null) {
		try {
			uButton = new TekPushButton();
			uButton.setName("UButton");
			uButton.setText("U");
            uButton.setBounds(315, 77, 35, 31);
			uButton.setMargin(new Insets(2, 5, 2, 5));
			uButton.setRequestFocusEnabled(false);
		
		} catch (java.lang.Throwable e) {handleException(e); }
	}
	return uButton;
}
/**
 * Return the VButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getVButton() {
	if (vButton == null) {
		try {
			vButton = new TekPushButton();
			vButton.setName("VButton");
			vButton.setText("V");
            vButton.setBounds(233, 157, 35, 31);
			vButton.setMargin(new Insets(2, 5, 2, 5));
			vButton.setRequestFocusEnabled(false);
		
		} catch (java.lang.Throwable e) {handleException(e); }
	}
	return vButton;
}
/**
 * Return the WButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getWButton() {
	if (wButton == null) {
		try {
			wButton = new TekPushButton();
			wButton.setName("WButton");
			wButton.setText("W");
            wButton.setBounds(105, 77, 35, 31);
			wButton.setMargin(new Insets(2, 5, 2, 5));
			wButton.setRequestFocusEnabled(false);
		
		} catch (java.lang.Throwable e) {handleException(e); }
	}
	return wButton;
}
/**
 * Return the XButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getXButton() {
	if (xButton == null) {
		try {
			xButton = new TekPushButton();
			xButton.setName("XButton");
			xButton.setText("X");
            xButton.setBounds(149, 157, 35, 31);
			xButton.setMargin(new Insets(2, 5, 2, 5));
			xButton.setRequestFocusEnabled(false);
		
		} catch (java.lang.Throwable e) {handleException(e); }
	}
	return xButton;
}
/**
 * Return the YButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getYButton() {
	if (yButton == null) {
		try {
			yButton = new TekPushButton();
			yButton.setName("YButton");
			yButton.setText("Y");
            yButton.setBounds(273, 77, 35, 31);
			yButton.setMargin(new Insets(2, 5, 2, 5));
			yButton.setRequestFocusEnabled(false);
		
		} catch (java.lang.Throwable e) {handleException(e); }
	}
	return yButton;
}
/**
 * Return the ZButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getZButton() {
	if (zButton == null) {
		try {
			zButton = new TekPushButton();
			zButton.setName("ZButton");
			zButton.setText("Z");
            zButton.setBounds(107, 157, 35, 31);
			zButton.setMargin(new Insets(2, 5, 2, 5));
			zButton.setRequestFocusEnabled(false);
		
		} catch (java.lang.Throwable e) {handleException(e); }
	}
	return zButton;
}
/**
 * Return the ZeroButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getZeroButton() 
{
	if (zeroButton == null) 
    {
		try 
        {
			zeroButton = new TekPushButton();
			zeroButton.setName("ZeroButton");
			zeroButton.setText("");
            zeroButton.setBounds(415, 38, 35, 31);
			zeroButton.setMargin(new Insets(2, 5, 2, 5));
			zeroButton.setRequestFocusEnabled(false);
			zeroButton.setText(")", "0");
		
		} catch (java.lang.Throwable e) {handleException(e); }
	}
	
    return zeroButton;
}
/**
 * Applies a press of an on-screen key to the text field and the shift and caps lock state.
 */
private void handleButtonPresses(ActionEvent event) 
{
    // Caret and selection are read once into locals. Each branch adjusts the locals, and they are
    // written back to the field together at the end.
    int caretPos = getResultTextField().getCaretPosition(), 
        selectionStart = getResultTextField().getSelectionStart(), 
        selectionEnd = getResultTextField().getSelectionEnd();
    
    // Default to true to allow backspaces with and without text selection
    boolean allowBackspace = true;
    // Holds the rebuilt text after a selection cut or a Backspace. Each of those paths writes it
    // straight to the field.
    String inputValue = null;
    
    // If some text is selected, and a key other than shift, caps lock, esc, or enter is pressed, then delete the selected text
    if (selectionStart != selectionEnd && 
        event.getSource() != getShift1Button() && 
        event.getSource() != getShift2Button() && 
        event.getSource() != getCapsLockButton() && 
        event.getSource() != getEnterButton() && 
        event.getSource() != getEscapeButton()) 
    {
        // Selected text is cut first, so a character key replaces the selection. Example: "hello"
        // with 1..3 selected and a pressed becomes "hlo" with the caret at 1, then "halo" with the
        // caret at 2.
        inputValue = new StringBuffer(getResultTextField().getText().substring(0, selectionStart)).append(getResultTextField().getText().substring(selectionEnd)).toString();
        
        // Blocking Backspace after a cut keeps it from also deleting the character before the
        // selection. "hello" with 1..4 selected becomes "ho" with the caret at 1, not "o".
        allowBackspace = false;
        caretPos = selectionStart;
        // The selection collapses to the caret, so the final setSelectionStart/End calls do not
        // point at text that was removed.
        selectionStart = selectionEnd = caretPos;
        getResultTextField().setText(inputValue);
        getResultTextField().setCaretPosition(caretPos);
        getResultTextField().setSelectionStart(selectionStart);
        getResultTextField().setSelectionEnd(selectionEnd);
    }

    // Letters are capitalized when exactly one of Shift and Caps Lock is on. With Caps Lock and
    // Shift both on, a gives "a"; with only Caps Lock on, 1 still gives "1", because symbols use
    // shiftOn alone.
    boolean alphaCapitalize = false;
    if (shiftOn && capsLockOn)
        alphaCapitalize = false;
    else if (!shiftOn && capsLockOn)
        alphaCapitalize = true;
    else if (shiftOn && !capsLockOn)
        alphaCapitalize = true;
    else if (!shiftOn && !capsLockOn)
        alphaCapitalize = false;
    
    // value stays null for keys that change state or edit the text directly (Backspace, Caps Lock,
    // Shift). A non-null value is inserted at the caret after the branch chain.
    String value = null;

	// Keys are matched by identity against each getter's cached instance. The getters only build a
	// button on the first call, which initialize has already made.
	if (event.getSource() == getAButton()) 
    {
        if (alphaCapitalize)
            value = "A";
        else 
            value = "a";
	}  
    else if (event.getSource() == getBackQuoteButton()) 
    {
        // Symbol keys test shiftOn only, so with Caps Lock alone this key still gives the back
        // quote.
        if (shiftOn)
            value = "~";
        else 
            value = "`";
	}
    else if (event.getSource() == getBackSlashButton()) 
    {
        // The literal "\\" inserted here is one backslash character.
        if (shiftOn)
            value = "|";
        else 
            value = "\\";
	}
	else if (event.getSource() == getBackspaceButton()) 
    {
		// If at the beginning of the field, then don't do anything
		if (allowBackspace && caretPos != 0) 
        {
			// Removes the one character left of the caret: "abcd" with the caret at 3 becomes
			// "abd" and the caret moves to 2. At caret 0 nothing is removed, which keeps
			// substring(0, -1) from running.
			inputValue = new StringBuffer(getResultTextField().getText().substring(0, caretPos - 1)).append(getResultTextField().getText().substring(caretPos)).toString();
			getResultTextField().setText(inputValue);

			caretPos--;
			selectionStart = selectionEnd = caretPos;
		}
	}
    else if (event.getSource() == getBButton()) 
    {
        if (alphaCapitalize)
            value = "B";
        else 
            value = "b";
	}
	else if (event.getSource() == getCapsLockButton()) 
    {
		// Caps Lock only flips its flag. No text is inserted, and shiftOn is left alone.
		if (capsLockOn)
			capsLockOn = false;
		else 
			capsLockOn = true;
	}
	else if (event.getSource() == getCButton()) 
    {
        if (alphaCapitalize)
            value = "C";
        else 
            value = "c";
	}
    else if (event.getSource() == getCommaButton()) 
    {
        if (shiftOn)
            value = "<";
        else 
            value = ",";
	}
    else if (event.getSource() == getDButton()) 
    {
        if (alphaCapitalize)
            value = "D";
        else 
            value = "d";
	}
	else if (event.getSource() == getEButton()) 
    {
        if (alphaCapitalize)
            value = "E";
        else 
            value = "e";
	}
    else if (event.getSource() == getEightButton()) 
    {
        if (shiftOn)
            value = "*";
        else 
            value = "8";
	}
	else if (event.getSource() == getEnterButton()) 
    {
		// Unshifted Enter accepts. PropertyChangeSupport drops the event when oldValue and the
		// text are both non-null and equal, so an unchanged value notifies nobody; a null oldValue
		// lets any text through. Shift+Enter instead inserts the two characters "\r\n" and moves
		// the caret by 2.
		if (!shiftOn) 
        {
            // Fire a property change event if the value has changed
            pcs.firePropertyChange("keyboardValue", oldValue, getResultTextField().getText());
			// Returning right after dispose skips the caret, selection and key-color updates at
			// the end of the method.
			dispose();  // Destroy the dialog 
			return;
		} 
        else 
			value = "\r\n";
	} 
    else if (event.getSource() == getEqualsButton()) 
    {
        if (shiftOn)
            value = "+";
        else 
            value = "=";
	}
	else if (event.getSource() == getEscapeButton()) 
    {
		// Esc discards without notifying listeners. The typed text stays in the field, and getText
		// still returns it.
		dispose();  // Destroy the dialog 
        return;
	}
	else if (event.getSource() == getFButton()) 
    {
        if (alphaCapitalize)
            value = "F";
        else 
            value = "f";
	}
	else if (event.getSource() == getFiveButton()) 
    {
        if (shiftOn)
            value = "%";
        else 
            value = "5";
	}
    else if (event.getSource() == getForwardSlashButton()) 
    {
        if (shiftOn)
            value = "?";
        else 
            value = "/";
	}
	else if (event.getSource() == getFourButton()) 
    {
        if (shiftOn)
            value = "$";
        else 
            value = "4";
	}
	else if (event.getSource() == getGButton()) 
    {
        if (alphaCapitalize)
            value = "G";
        else 
            value = "g";
	}
	else if (event.getSource() == getHButton()) 
    {
        if (alphaCapitalize)
            value = "H";
        else 
            value = "h";
	}
	else if (event.getSource() == getIButton()) 
    {
        if (alphaCapitalize)
            value = "I";
        else 
            value = "i";
	}
	else if (event.getSource() == getJButton()) 
    {
        if (alphaCapitalize)
            value = "J";
        else 
            value = "j";
	}
	else if (event.getSource() == getKButton()) 
    {
        if (alphaCapitalize)
            value = "K";
        else 
            value = "k";
	}
	else if (event.getSource() == getLButton()) 
    {
        if (alphaCapitalize)
            value = "L";
        else 
            value = "l";
	}
	else if (event.getSource() == getLeftBracketButton()) 
    {
        if (shiftOn)
            value = "{";
        else 
            value = "[";
	}
	else if (event.getSource() == getMButton()) 
    {
        if (alphaCapitalize)
            value = "M";
        else 
            value = "m";
	}
	else if (event.getSource() == getNButton()) 
    {
        if (alphaCapitalize)
            value = "N";
        else 
            value = "n";
	}
	else if (event.getSource() == getNineButton()) 
    {
        if (shiftOn)
            value = "(";
        else 
            value = "9";
	}
	else if (event.getSource() == getOButton()) 
    {
        if (alphaCapitalize)
            value = "O";
        else 
            value = "o";
	}
	else if (event.getSource() == getOneButton()) 
    {
        if (shiftOn)
            value = "!";
        else 
            value = "1";
	}
	else if (event.getSource() == getPButton()) 
    {
        if (alphaCapitalize)
            value = "P";
        else 
            value = "p";
	}
    else if (event.getSource() == getPeriodButton()) 
    {
        if (shiftOn)
            value = ">";
        else 
            value = ".";
	}
	else if (event.getSource() == getQButton()) 
    {
        if (alphaCapitalize)
            value = "Q";
        else 
            value = "q";
	}
    else if (event.getSource() == getQuoteButton()) 
    {
        if (shiftOn)
            value = "\"";
        else 
            value = "'";
	}
	else if (event.getSource() == getRButton()) 
    {
        if (alphaCapitalize)
            value = "R";
        else 
            value = "r";
	}
	else if (event.getSource() == getRightBracketButton()) 
    {
        if (shiftOn)
            value = "}";
        else 
            value = "]";
	}
	else if (event.getSource() == getSButton()) 
    {
        if (alphaCapitalize)
            value = "S";
        else 
            value = "s";
	}
    else if (event.getSource() == getSemicolonButton()) 
    {
        if (shiftOn)
            value = ":";
        else 
            value = ";";
	}
    else if (event.getSource() == getSevenButton()) 
    {
        if (shiftOn)
            value = "&";
        else 
            value = "7";
	}
	else if (event.getSource() == getShift1Button()) 
    {
		// Both Shift keys toggle the same flag, so pressing one and then the other cancels the
		// shift.
		if (shiftOn)
			shiftOn = false;
		else 
			shiftOn = true;
	}
	else if (event.getSource() == getShift2Button()) 
    {
		if (shiftOn)
			shiftOn = false;
		else 
			shiftOn = true;
	}
    else if (event.getSource() == getSixButton()) 
    {
        if (shiftOn)
            value = "^";
        else 
            value = "6";
	}
	else if (event.getSource() == getSpaceButton())
		value = " ";
	else if (event.getSource() == getTButton()) 
    {
        if (alphaCapitalize)
            value = "T";
        else 
            value = "t";
	}
    else if (event.getSource() == getThreeButton()) 
    {
        if (shiftOn)
            value = "#";
        else 
            value = "3";
	}
    else if (event.getSource() == getTwoButton()) 
    {
        if (shiftOn)
            value = "@";
        else 
            value = "2";
	}
	else if (event.getSource() == getUButton()) 
    {
        if (alphaCapitalize)
            value = "U";
        else 
            value = "u";
	}
    else if (event.getSource() == getDashButton()) 
    {
        if (shiftOn)
            value = "_";
        else 
            value = "-";
	}
	else if (event.getSource() == getVButton()) 
    {
        if (alphaCapitalize)
            value = "V";
        else 
            value = "v";
	}
	else if (event.getSource() == getWButton()) 
    {
        if (alphaCapitalize)
            value = "W";
        else 
            value = "w";
	}
	else if (event.getSource() == getXButton()) 
    {
        if (alphaCapitalize)
            value = "X";
        else 
            value = "x";
	}
	else if (event.getSource() == getYButton()) 
    {
        if (alphaCapitalize)
            value = "Y";
        else 
            value = "y";
	}
	else if (event.getSource() == getZButton()) 
    {
        if (alphaCapitalize)
            value = "Z";
        else 
            value = "z";
	}
    else if (event.getSource() == getZeroButton()) 
    {
        if (shiftOn)
            value = ")";
        else 
            value = "0";
	}

	// Inserts at the caret, which after a selection cut is the selection start. Example: "abc"
	// with the caret at 1 and W pressed with only Caps Lock on gives "aWbc" and the caret at 2.
	if (value != null) 
    {
        StringBuffer tempBuffer = new StringBuffer(getResultTextField().getText());
        // caretPos is within 0..length here, because it came from the field or from the cut and
        // Backspace arithmetic above.
        tempBuffer.insert(caretPos, value);
        getResultTextField().setText(tempBuffer.toString());
        caretPos += value.length();
        selectionStart = selectionEnd = caretPos;
        // Clearing shiftOn after each inserted character makes Shift apply to one key; Caps Lock
        // persists until pressed again.
        shiftOn = false;
    }
    
    // Key colors are refreshed only here. State changed elsewhere, such as the reset in
    // reInitializeDialog, shows on the keys only from the next press on.
    if (shiftOn) 
    {
        // The fields are read directly, since initialize has already built these buttons through
        // their getters.
        shift1Button.setBackground(PhoenixLookAndFeel.PHX_WHITE);
        shift2Button.setBackground(PhoenixLookAndFeel.PHX_WHITE);
    } 
    else 
    {
        shift1Button.setBackground(PhoenixLookAndFeel.PHX_MED_GRAY);
        shift2Button.setBackground(PhoenixLookAndFeel.PHX_MED_GRAY);
    } 
    if (capsLockOn) 
    {
        capsLockButton.setBackground(PhoenixLookAndFeel.PHX_WHITE);
    } 
    else 
    {
        capsLockButton.setBackground(PhoenixLookAndFeel.PHX_MED_GRAY);
    } 
    
    // Focus returns to the field, and then caret and selection are written from the locals. After
    // any edit start and end equal the caret, so nothing stays selected. State-only keys with no
    // cut restore the original selection.
    getResultTextField().requestFocus();
    getResultTextField().setCaretPosition(caretPos);
    getResultTextField().setSelectionStart(selectionStart);
    getResultTextField().setSelectionEnd(selectionEnd);
}

	/**
	 * Handle the General exception
	 * @param e	java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable e) {
	}

/**
 * Accepts the current value when Enter is pressed in the text field.
 */
private void handleKeyboardInput(KeyEvent event, int id) {
    
    // Only the key code is tested, not shiftOn, so a physical Enter accepts even while the
    // on-screen Shift is on. It fires the same "keyboardValue" event as the on-screen Enter, with
    // the same equal-value suppression.
    if ((id == KeyEvent.KEY_PRESSED) && (event.getKeyCode() == KeyEvent.VK_ENTER)) 
	{
        // Fire a property change event if the value has changed
        pcs.firePropertyChange("keyboardValue", oldValue, getResultTextField().getText());
	    // The dialog is disposed right after the event, so listeners run while the field still
	    // holds the accepted text.
	    dispose();  // Destroy the dialog 
	}
}

	/**
	 * Initializes connections
	 */
	private void initialize() {
	
		try {
            setName("KeyboardPopup");
			// Closing from the window frame disposes the dialog without firing the property
			// change, as Esc does.
			setDefaultCloseOperation(DISPOSE_ON_CLOSE);
			// The keys end at x 617 and at y 195 + 31 = 226, inside this 630 by 258 size.
			setSize(630, 258);
			// Building the content pane creates every button, so the listener wiring below reuses
			// the same instances.
			setContentPane(getJDialogContentPane());
		} catch (java.lang.Throwable e) {handleException(e); }
		
		// Create the monitors and add them to the necessary components
		ButtonMonitor myButtonMonitor = new ButtonMonitor();
		// The filler buttons are skipped. Every other key routes through handleButtonPresses via
		// this one monitor.
		getAButton().addActionListener(myButtonMonitor);
		getBackQuoteButton().addActionListener(myButtonMonitor);
		getBackSlashButton().addActionListener(myButtonMonitor);
		getBackspaceButton().addActionListener(myButtonMonitor);
		getBButton().addActionListener(myButtonMonitor);
		getCapsLockButton().addActionListener(myButtonMonitor);
		getCButton().addActionListener(myButtonMonitor);
		getCommaButton().addActionListener(myButtonMonitor);
		getDButton().addActionListener(myButtonMonitor);
		getEButton().addActionListener(myButtonMonitor);
		getEightButton().addActionListener(myButtonMonitor);
		getEnterButton().addActionListener(myButtonMonitor);
		getEqualsButton().addActionListener(myButtonMonitor);
		getEscapeButton().addActionListener(myButtonMonitor);
		getFButton().addActionListener(myButtonMonitor);
		getFiveButton().addActionListener(myButtonMonitor);
		getForwardSlashButton().addActionListener(myButtonMonitor);
		getFourButton().addActionListener(myButtonMonitor);
		getGButton().addActionListener(myButtonMonitor);
		getHButton().addActionListener(myButtonMonitor);
		getIButton().addActionListener(myButtonMonitor);
		getJButton().addActionListener(myButtonMonitor);
		getKButton().addActionListener(myButtonMonitor);
		getLButton().addActionListener(myButtonMonitor);
		getLeftBracketButton().addActionListener(myButtonMonitor);
		getMButton().addActionListener(myButtonMonitor);
		getNButton().addActionListener(myButtonMonitor);
		getNineButton().addActionListener(myButtonMonitor);
		getOButton().addActionListener(myButtonMonitor);
		getOneButton().addActionListener(myButtonMonitor);
		getPButton().addActionListener(myButtonMonitor);
		getPeriodButton().addActionListener(myButtonMonitor);
		getQButton().addActionListener(myButtonMonitor);
		getQuoteButton().addActionListener(myButtonMonitor);
		getRButton().addActionListener(myButtonMonitor);
		getRightBracketButton().addActionListener(myButtonMonitor);
		getSButton().addActionListener(myButtonMonitor);
		getSemicolonButton().addActionListener(myButtonMonitor);
		getSevenButton().addActionListener(myButtonMonitor);
		getShift1Button().addActionListener(myButtonMonitor);
		getShift2Button().addActionListener(myButtonMonitor);
		getSixButton().addActionListener(myButtonMonitor);
		getSpaceButton().addActionListener(myButtonMonitor);
		getTButton().addActionListener(myButtonMonitor);
		getThreeButton().addActionListener(myButtonMonitor);
		getTwoButton().addActionListener(myButtonMonitor);
		getUButton().addActionListener(myButtonMonitor);
		getDashButton().addActionListener(myButtonMonitor);
		getVButton().addActionListener(myButtonMonitor);
		getWButton().addActionListener(myButtonMonitor);
		getXButton().addActionListener(myButtonMonitor);
		getYButton().addActionListener(myButtonMonitor);
		getZButton().addActionListener(myButtonMonitor);
		getZeroButton().addActionListener(myButtonMonitor);
		TextFieldMonitor myTextFieldMonitor = new TextFieldMonitor();
		// Only the result field gets the key monitor, which matches the source check inside
		// TextFieldMonitor.
		getResultTextField().addKeyListener(myTextFieldMonitor);
		// pcs exists from here on. The listener methods and both Enter paths rely on it.
		pcs = new PropertyChangeSupport(this);
		// Focus and caret are set up front. reInitializeDialog sets them again when a value is
		// loaded.
		getResultTextField().requestFocus();
		getResultTextField().setCaretPosition(0);
        // A fixed screen position, independent of any owner frame.
        setLocation(new Point(8, 125));
	}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) 
{
	try 
	{
    	KeyboardPopup aKeyboardPopup;
		// The no-arg constructor leaves the dialog modeless, so modality is set here.
		// setVisible(true) then blocks until the dialog is disposed.
		aKeyboardPopup = new KeyboardPopup();
		aKeyboardPopup.setModal(true);
		aKeyboardPopup.addWindowListener(new WindowAdapter() 
        {
			public void windowClosing(WindowEvent e) 
            {
				// Closing from the window frame ends the process with status 0.
				System.exit(0);
			};
		});
		aKeyboardPopup.setVisible(true);
	} 
    
    catch (Throwable exception) 
    {
		// The message goes to System.err, while the stack trace goes to System.out.
		System.err.println("Exception occurred in main() of javax.swing.JDialog");
		exception.printStackTrace(System.out);
	}
}
/**
 * Resets shift and caps lock and loads the given value into the text field.
 */
public void reInitializeDialog(String value) 
{
    // Both toggles are reset so a reused dialog starts unshifted. The Shift and Caps Lock key
    // colors are not refreshed here; they update on the next key press.
    capsLockOn = false;
    shiftOn = false;
    
    getResultTextField().requestFocus();
    
    // Null and empty both mean no baseline. oldValue becomes null, so the next Enter fires an
    // event even for an empty field.
    if (value != null && value.length() != 0) 
    {
        // This becomes the old value listeners receive. The caret goes to the end so typing
        // appends: "12.5" puts the caret at 4.
        oldValue = value;
        getResultTextField().setText(value);
        getResultTextField().setCaretPosition(value.length());
    } 
    else 
    {
        oldValue = null;
        getResultTextField().setText("");
        getResultTextField().setCaretPosition(0);
    }
}
public synchronized void removePropertyChangeListener(PropertyChangeListener listener)
{
	// Removes a listener from the same pcs used by addPropertyChangeListener. Both methods lock on
	// the dialog instance.
	pcs.removePropertyChangeListener(listener);
}
/**
 * Enables or disables the dialog, its direct children and editing of the text field.
 */
public void setEnabled(boolean value) 
{
    super.setEnabled(value);
    
    // For a JDialog, getComponents returns its direct children, which is the root pane holding the
    // content pane rather than the individual keys.
    Component[] children = getComponents();
    for (int i = 0; i < children.length; i++) {
        (children[i]).setEnabled(value);
    }
    
    // Editable follows the enabled flag, so the field stops accepting physical typing while the
    // dialog is disabled.
    getResultTextField().setEditable(value);
}
public void setText(String value) {
	// Replaces the field text without touching oldValue, so the next Enter still compares against
	// the value given to reInitializeDialog.
	getResultTextField().setText(value);
}
}
