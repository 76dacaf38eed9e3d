package tek.swing.support;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JMenuBar;

/**
 * Menu bar that shows the java cup icon at its end.
 */
public class TekMenuBar extends JMenuBar {
	//the java cup icon
	JLabel cupLabel = new JLabel();

/**
 * Creates the menu bar with the java cup icon.
 */
 public TekMenuBar() {
	 //try to get the image
	 //if we fail, do nothing and continue
	 try {
 		// A missing image gives a null resource URL, which makes this line throw; the catch then
 		// leaves the bar without the icon.
 		ImageIcon ic = new ImageIcon(getClass().getResource("/java_cup.gif"));
 		cupLabel.setIcon(ic);

 		add(cupLabel);
 	} catch (Throwable e) {}
	}
	
	
/**
 * Creates the menu bar without the java cup icon.
 */
public TekMenuBar(boolean noCup) {
	}


/**
 * Shows or hides the java cup icon.
 * @param visible boolean
 */
public void setCupVisible(boolean visible) {
	if (! visible) {
		remove(cupLabel);
	} else if (visible) {
		// Adding places the label after any menus already in the bar.
		add(cupLabel);
	}
}
}
