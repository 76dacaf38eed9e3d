package tek.swing.support;

import javax.swing.JLabel;

/**
 * The framework's label; it takes its colours and font from the look and feel.
 */
public class TekLabel extends JLabel {

public TekLabel() {
	super();
}
}
