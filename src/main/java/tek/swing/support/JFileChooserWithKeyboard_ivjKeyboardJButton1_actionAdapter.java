/*
 * Forwards the keyboard button's action events to JFileChooserWithKeyboard's package-private
 * handler, which opens the keyboard popup.
 */
package tek.swing.support;

class JFileChooserWithKeyboard_ivjKeyboardJButton1_actionAdapter
				implements java.awt.event.ActionListener
{
	private JFileChooserWithKeyboard adaptee;
JFileChooserWithKeyboard_ivjKeyboardJButton1_actionAdapter(JFileChooserWithKeyboard adaptee)
{
	this.adaptee = adaptee;
}
public void actionPerformed(java.awt.event.ActionEvent event)
{
	adaptee.ivjKeyboardJButton1_actionPerformed(event);
}
}
