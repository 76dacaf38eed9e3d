/*
 * A JDialog subclass whose constructors each pass their owner, title and modality straight to the
 * matching JDialog constructor, adding no behaviour of their own.
 */
package tek.swing.support;

import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JDialog;

/**
 * The framework's dialog.
 */
public class TekJDialog extends JDialog {

/**
 * With no owner given, Swing makes a shared hidden frame the dialog's owner.
 */
public TekJDialog() {
	super();
}
public TekJDialog(Dialog owner) {
	super(owner);
}
public TekJDialog(Dialog owner, String title) {
	super(owner, title);
}
public TekJDialog(Dialog owner, String title, boolean modal) {
	super(owner, title, modal);
}
public TekJDialog(Dialog owner, boolean modal) {
	super(owner, modal);
}
public TekJDialog(Frame owner) {
	super(owner);
}
public TekJDialog(Frame owner, String title) {
	super(owner, title);
}
public TekJDialog(Frame owner, String title, boolean modal) {
	super(owner, title, modal);
}
public TekJDialog(Frame owner, boolean modal) {
	super(owner, modal);
}
}
