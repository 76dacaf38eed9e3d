package tek.swing.support;

import javax.swing.JTextField;

import tek.swing.plaf.PhoenixLookAndFeel;

/**
 * The framework's text field: white text on dark blue, so the light green of a browsed path and
 * the white of a disabled field stay readable.
 */
public class TekTextField extends JTextField {

public TekTextField() {
	super();
	setBackground(new java.awt.Color(39, 78, 117));
	setForeground(PhoenixLookAndFeel.PHX_WHITE);
	setCaretColor(PhoenixLookAndFeel.PHX_WHITE);
}
}
