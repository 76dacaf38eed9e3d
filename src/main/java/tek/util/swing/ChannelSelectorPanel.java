/*
 * A selector panel titled Channel whose buttons 1 to 4 get icons loaded from fixed absolute file
 * paths. Every constructor calls the matching superclass constructor and then initialize, so the
 * buttons must exist once super returns. main shows the panel in a frame under PhoenixLookAndFeel.
 */
package tek.util.swing;

import java.awt.LayoutManager;

import javax.swing.ImageIcon;
import javax.swing.UIManager;

import tek.swing.plaf.PhoenixLookAndFeel;

public class ChannelSelectorPanel extends AbstractSelectorPanel
{

public ChannelSelectorPanel() {
	super();
	initialize();
}
public ChannelSelectorPanel(LayoutManager layout) {
	super(layout);
	initialize();
}
public ChannelSelectorPanel(LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
	initialize();
}
public ChannelSelectorPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
	initialize();
}
/**
 * Sets the title and the channel button icons
 */
private void initialize() {
	setTitle("Channel");
    
    // ImageIcon does not throw for a missing file; the button just gets an icon with no image.
    getButton(1).setIcon(new ImageIcon("c:\\java\\images\\smYellowBulbOne.gif"));
    getButton(2).setIcon(new ImageIcon("c:\\java\\images\\smBlueBulbTwo.gif"));
    getButton(3).setIcon(new ImageIcon("c:\\java\\images\\smVioletBulbThree.gif"));
    getButton(4).setIcon(new ImageIcon("c:\\java\\images\\smGreenBulbFour.gif"));

}
/**
 * Starts the application
 */
public static void main(java.lang.String[] args) {
	try {
		UIManager.setLookAndFeel(new PhoenixLookAndFeel());
		javax.swing.JFrame frame = new javax.swing.JFrame();
		ChannelSelectorPanel aChannelSelectorPanel;
		aChannelSelectorPanel = new ChannelSelectorPanel();
		frame.setContentPane(aChannelSelectorPanel);
		frame.setSize(aChannelSelectorPanel.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			}
		});
		// The frame is first sized to the panel's current size, then pack resizes it to the
		// preferred size after it is shown.
		frame.setVisible(true);
		frame.pack();
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
}
