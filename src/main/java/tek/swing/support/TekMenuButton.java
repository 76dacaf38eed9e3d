/*
 * Builds a fixed-size radio button drawn only through its images: both constructors run
 * initialize, which loads a normal image, uses a pressed image for both the pressed and selected
 * states, hides the border and content area, and sets the size, minimum, maximum and preferred
 * sizes to 48 by 22; main shows one button alone in a frame.
 */
package tek.swing.support;

import javax.swing.SwingConstants;

public class TekMenuButton extends javax.swing.JRadioButton  {

public TekMenuButton() {
	super();
	initialize();
}
/**
 * @param text java.lang.String
 */
public TekMenuButton(String text) {
	super();
	initialize();
	// Text is set after initialize so that it replaces the text initialize puts in.
	setText(text);
}
/**
 * Ignores the exception.
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Sets up the button's icons, size and look.
 */
private void initialize() {
	 // A throw at any step leaves the later steps undone, and the button keeps only what was set
	 // so far, because handleException does nothing with the exception.
	 try {
		setName("TekMenuButton");
		setSelectedIcon(new javax.swing.ImageIcon(getClass().getResource("/menubutton_pressed.gif")));
		setFocusPainted(false);
		setHorizontalTextPosition(SwingConstants.CENTER);
		setSize(48, 22);
		setMargin(new java.awt.Insets(0, 0, 0, 0));
		setPressedIcon(new javax.swing.ImageIcon(getClass().getResource("/menubutton_pressed.gif")));
		setMinimumSize(new java.awt.Dimension(48, 22));
		setText("?????");
		setMaximumSize(new java.awt.Dimension(48, 22));
		setIcon(new javax.swing.ImageIcon(getClass().getResource("/menubutton_normal.gif")));
		setBorderPainted(false);
		setPreferredSize(new java.awt.Dimension(48, 22));
		setContentAreaFilled(false);
	} catch (java.lang.Throwable exception) {
		handleException(exception);
	}
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		javax.swing.JFrame			frame;
		TekMenuButton	content;

		frame = new javax.swing.JFrame();
		content = new TekMenuButton();
		frame.setContentPane(content);
		frame.setSize(content.getSize());
		
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			}
		});
		// pack resizes the frame to fit the content's preferred size, so it replaces the size set
		// just above.
		frame.pack();
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of tek.swing.support.TekMenuButton");
		exception.printStackTrace(System.out);
	}
}
}
