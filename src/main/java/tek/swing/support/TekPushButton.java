package tek.swing.support;

import javax.swing.JButton;

/**
 * The framework's push button. A key cap shows two legends: what the key types with Shift above
 * what it types without.
 */
public class TekPushButton extends JButton {

public TekPushButton() {
	super();
}
/**
 * Shows the shifted legend above the unshifted one.
 * @param shifted what the key types with Shift
 * @param unshifted what the key types without Shift
 */
public void setText(String shifted, String unshifted) {
	setText("<html><center>" + escape(shifted) + "<br>" + escape(unshifted) + "</center></html>");
}
/**
 * The legend as HTML text: the characters HTML gives a meaning are written as entities.
 */
private static String escape(String legend) {
	return legend.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
}
}
