package tek.swing.support;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A label placed above an editable text field.
 * <p>
 */
public class TekLabelledTextField extends JPanel {
	private JLabel ivjJLabel = null;
	private TekTextField ivjTextField = null;

public TekLabelledTextField() {
	super();
	initialize();
}
/**
 * @param layout java.awt.LayoutManager
 */
public TekLabelledTextField(java.awt.LayoutManager layout) {
	// These three constructors also run initialize(), which replaces the given layout with a
	// GridBagLayout.
	super(layout);
	initialize();
}
/**
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public TekLabelledTextField(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
	initialize();
}
/**
 * @param isDoubleBuffered boolean
 */
public TekLabelledTextField(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
	initialize();
}
/**
 * Return the JLabel property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel() {
	if (ivjJLabel == null) {
		try {
			ivjJLabel = new JLabel();
			ivjJLabel.setName("JLabel");
			ivjJLabel.setText("Label");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel;
}
public String getText() {
	return getTextField().getText();
}
/**
 * Return the TextField property value.
 * @return TekTextField
 */
private TekTextField getTextField() {
	if (ivjTextField == null) {
		try {
			ivjTextField = new TekTextField();
			ivjTextField.setName("TextField");
			ivjTextField.setPreferredSize(new java.awt.Dimension(60, 17));
			// The minimum width of 20 lets the field shrink below its preferred 60 when the panel
			// is narrow.
			ivjTextField.setMinimumSize(new java.awt.Dimension(20, 17));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextField;
}
public String getTitle() {
	return getJLabel().getText();
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("TekLabelledTextField");
		setLayout(new GridBagLayout());
		// main() sizes the frame to this 160x120.
		setSize(160, 120);
		// place the label in the first row, with a little space all the way around
		GridBagConstraints gbc1 = new GridBagConstraints();
		gbc1.gridx = 0;
		gbc1.gridy = 0;
		gbc1.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getJLabel(), gbc1);
		// place the text field in the second row, with a little space all the way around, and
		// make it expand the width of the panel
		GridBagConstraints gbc2 = new GridBagConstraints();
		gbc2.gridx = 0;
		gbc2.gridy = 1;
		gbc2.fill = GridBagConstraints.HORIZONTAL;
		// In the single column, weightx 1.0 gives the extra width to this column. With HORIZONTAL
		// fill the field stretches with the panel, while the label keeps its own width and is
		// centred.
		gbc2.weightx = 1.0;
		gbc2.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getTextField(), gbc2);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
public boolean isEditable() {
	return getTextField().isEditable();
}
public static void main(java.lang.String[] args) {
	try {
		/* Create part */
		JFrame frame = new javax.swing.JFrame();
		TekLabelledTextField aTekLabelledTextField = new TekLabelledTextField();
		frame.setContentPane(aTekLabelledTextField);
		frame.setSize(aTekLabelledTextField.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
public void setEditable(boolean flag) {
	getTextField().setEditable(flag);
}
/**
 * Enables or disables the panel together with its label and text field.
 * <p>
 */
public void setEnabled(boolean flag) {
	// JPanel.setEnabled does not reach children, so the label and the field are set here.
	super.setEnabled(flag);
	getJLabel().setEnabled(flag);
	getTextField().setEnabled(flag);
}
public void setText(String aString) {
	getTextField().setText(aString);
}
public void setTitle(String aString) {
	getJLabel().setText(aString);
}
}
