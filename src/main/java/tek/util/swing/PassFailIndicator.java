/*
 * A button that shows a pass, fail or conditional-pass icon and, when clicked, shows the stored
 * remarks in a dialog. setState records the state and swaps the icon, and setRemarks sets the
 * dialog text. A click travels from IvjEventHandler through connEtoC1 to pFIndicator_ActionEvents,
 * which chooses the information, error or warning message type from the state.
 */
package tek.util.swing;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class PassFailIndicator extends JButton {
	/**
	 * Starts at 0, the pass state, which matches the pass icon that initialize sets.
	 */
	private int fieldState = 0;
	private String fieldRemarks = new String();
	
	/**
	 * These public static fields are not final. setState compares against them, while the dialog
	 * code compares against the literals 0, 1 and 2 they start with.
	 */
	public static int PFI_PASS      	= 0;
	public static int PFI_FAIL 			= 1;
	public static int PFI_COND_PASS 	= 2;

	/**
	 * A single handler instance, which each constructor registers as this button's action
	 * listener.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

/**
 * PassFailIndicator constructor comment.
 */
public PassFailIndicator() {
	super();
	initialize();
}
/**
 * PassFailIndicator constructor comment.
 * @param text java.lang.String
 */
public PassFailIndicator(String text) {
	// Only the no-arg constructor calls initialize(). Here no pass icon is set.
	super(text);
	this.addActionListener(ivjEventHandler);
}
/**
 * PassFailIndicator constructor comment.
 * @param text java.lang.String
 * @param icon javax.swing.Icon
 */
public PassFailIndicator(String text, Icon icon) {
	// Registers the click handler directly, because initialize, which would otherwise do this, is
	// not run here.
	super(text, icon);
	this.addActionListener(ivjEventHandler);
}
/**
 * PassFailIndicator constructor comment.
 * @param icon javax.swing.Icon
 */
public PassFailIndicator(Icon icon) {
	super(icon);
	this.addActionListener(ivjEventHandler);
}
/**
 * connEtoC1:  (PassFailIndicator.action.actionPerformed(java.awt.event.ActionEvent) --> PassFailIndicator.pFIndicator_ActionEvents()V)
 */
private void connEtoC1() {
	try {
		this.pFIndicator_ActionEvents();
	} catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
}

public int getState() {
	return fieldState;
}
/**
 * Ignores the given exception.
 */
private void handleException(Throwable exception) {
}
/**
 * Initializes connections
 *
 */
private void initConnections() throws java.lang.Exception {
	this.addActionListener(ivjEventHandler);
}
/**
 * Initializes the Bean.
 *
 */
private void initialize() {
	try {
		setName("PFI");
		initConnections();
		setIcon(new ImageIcon(getClass().getResource("/pass.gif")));
		setText("");
		// Sets the size to 77x30. The maximum size is set after the try, to 59x23, and is applied
		// even if loading the icon fails.
		setSize(77, 30);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
		ivjExc.printStackTrace();
	}
	
	setMaximumSize(new Dimension(59,23));
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		JFrame aPFI = new JFrame();
		PassFailIndicator aPFIPanel = new PassFailIndicator();
		aPFI.setContentPane(aPFIPanel);
		aPFI.setSize(aPFIPanel.getSize());
		aPFI
			.addWindowListener(
				new WindowAdapter() {
					 public void windowClosing(WindowEvent e) {
						System.exit(0);
					};
				});
		
		// After the window is shown its insets are known. They are added to the size so the
		// content area stays 77x30; for example, insets of 4 on every side give an 85x38 frame.
		aPFI.show();
		Insets insets = aPFI.getInsets();
		aPFI.setSize(aPFI.getWidth() + insets.left + insets.right, aPFI.getHeight() + insets.top + insets.bottom);
		aPFI.setVisible(true);
	} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of tek.apps.dso.cpm.swing.util.PFI");
			exception.printStackTrace(System.out);
	}
}
public void pFIndicator_ActionEvents() {
	// A state other than 0, 1 or 2 shows no dialog.
	if (fieldState == 0)
		JOptionPane.showMessageDialog(this, fieldRemarks, "Detail",JOptionPane.INFORMATION_MESSAGE);
	else if (fieldState == 1)
		JOptionPane.showMessageDialog(this, fieldRemarks, "Detail",JOptionPane.ERROR_MESSAGE);
	else if (fieldState == 2)
		JOptionPane.showMessageDialog(this, fieldRemarks, "Detail",JOptionPane.WARNING_MESSAGE);
}
public void setRemarks(String s) {
	fieldRemarks = s;
}
/**
 * The state is stored before the icon lookup, so an unknown value is kept but the previous icon
 * stays. A failed image load is only printed.
 */
public void setState(int s) {
	fieldState = s;

	try {
		if (s == PFI_PASS ) {
			setIcon(new ImageIcon(getClass().getResource("/pass.gif")));
		} else if (s == PFI_FAIL) {
			setIcon(new ImageIcon(getClass().getResource("/fail.gif")));
		} else if (s == PFI_COND_PASS) {
			setIcon(new ImageIcon(getClass().getResource("/cond.gif")));
		}
		
	} catch (Exception e) {
		System.out.println("Exception :\n" + e);
		e.printStackTrace();
	}
}
    class IvjEventHandler implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // Reacts only to actions fired by this button.
            if (e.getSource() == PassFailIndicator.this) 
				connEtoC1();
        };
    };	
}
