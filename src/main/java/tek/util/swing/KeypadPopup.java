package tek.util.swing;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.BadLocationException;

import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.TekPushButton;

/**
 * KeypadPopup
 * The numeric counterpart of KeyboardPopup: an on-screen keypad that types a number into its
 * field. Enter fires "keyboardValue" with the typed text and closes the keypad; Esc closes it
 * without.
 */
public class KeypadPopup extends JDialog {
	/**
	 * The keys, row by row; each key's button is named "Key" and its legend.
	 */
	private static final String[] KEYS = {
		"7", "8", "9", "Bksp",
		"4", "5", "6", "Esc",
		"1", "2", "3", "Enter",
		"0", ".", "-", "E"};
	private JTextField resultTextField = null;
	private JPanel keyPanel = null;

	/**
	 * All keys share one listener, which acts on the key's legend.
	 */
	class ButtonMonitor implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			handleButtonPress(e.getActionCommand());
		}
	}

public KeypadPopup() {
	super();
	initialize();
}
/**
 * Return the KeyPanel property value: the keys in a grid.
 */
private JPanel getKeyPanel() {
	if (keyPanel == null) {
		keyPanel = new JPanel(new GridLayout(4, 4, 4, 4));
		keyPanel.setName("KeyPanel");
		keyPanel.setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
		ButtonMonitor monitor = new ButtonMonitor();
		for (int i = 0; i < KEYS.length; i++) {
			TekPushButton key = new TekPushButton();
			key.setName("Key" + KEYS[i]);
			key.setText(KEYS[i]);
			key.setMargin(new java.awt.Insets(2, 2, 2, 2));
			// The field keeps the focus, and with it its caret.
			key.setRequestFocusEnabled(false);
			key.addActionListener(monitor);
			if (KEYS[i].equals("Enter"))
				key.setBackground(PhoenixLookAndFeel.PHX_BRIGHT_GREEN);
			keyPanel.add(key);
		}
	}
	return keyPanel;
}
/**
 * Return the ResultTextField property value.
 */
private JTextField getResultTextField() {
	if (resultTextField == null) {
		resultTextField = new JTextField();
		resultTextField.setName("ResultTextField");
		resultTextField.setHorizontalAlignment(JTextField.RIGHT);
		resultTextField.setBackground(java.awt.Color.white);
	}
	return resultTextField;
}
/**
 * Types the pressed key into the field at its caret, in place of any selection.
 */
private void handleButtonPress(String key) {
	JTextField field = getResultTextField();
	if (key.equals("Enter")) {
		firePropertyChange("keyboardValue", null, field.getText());
		dispose();
	} else if (key.equals("Esc")) {
		dispose();
	} else if (key.equals("Bksp")) {
		int caret = field.getCaretPosition();
		if (field.getSelectionStart() != field.getSelectionEnd())
			field.replaceSelection("");
		else if (caret > 0) {
			try {
				field.getDocument().remove(caret - 1, 1);
			} catch (BadLocationException e) {
				handleException(e);
			}
		}
	} else
		field.replaceSelection(key);
	field.requestFocus();
}
private void handleException(Throwable e) {
	e.printStackTrace(System.out);
}
private void initialize() {
	setName("KeypadPopup");
	setTitle("Keypad");
	setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	JPanel contentPane = new JPanel(new BorderLayout(4, 4));
	contentPane.setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
	contentPane.setBorder(javax.swing.BorderFactory.createEmptyBorder(6, 6, 6, 6));
	contentPane.add(getResultTextField(), BorderLayout.NORTH);
	contentPane.add(getKeyPanel(), BorderLayout.CENTER);
	setContentPane(contentPane);
	setSize(240, 200);
	setLocation(8, 125);
}
}
