/*
 * A panel meant as a JFileChooser accessory, holding one button that opens an on-screen keyboard
 * popup. When the popup fires a "keyboardValue" property change with non-blank text, that text
 * becomes the chooser's selected file. The constructor's order matters: jbInit builds the button
 * and popup, then the chooser is stored, and only then is this panel registered as the popup's
 * listener. Failures are printed to standard output rather than thrown.
 */
package tek.swing.support;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JPanel;

import tek.util.swing.KeyboardPopup;

public class JFileChooserWithKeyboard extends JPanel
	implements PropertyChangeListener
{
	private TekPushButton ivjKeyboardJButton1 = null;
	private JFileChooser chooser = null;
	private KeyboardPopup ivjKeyboardPopUp = null;
/**
 * JFileChooserWithKeyboard constructor.
 */
protected JFileChooserWithKeyboard(JFileChooser chooser)
{
	super();
	this.jbInit();
	this.chooser = chooser;
	// After this, every popup property change reaches propertyChange, but only keyboardValue is
	// acted on.
	this.getKeyboardPopUp().addPropertyChangeListener( this );
}
private TekPushButton getKeyboardJButton1()
{
	if (ivjKeyboardJButton1 == null)
	{
		try
		{
			ivjKeyboardJButton1 = new TekPushButton();
			
ivjKeyboardJButton1.setName("KeyboardJButton1");
ivjKeyboardJButton1.setText("");
// Clicks go through the adapter class to ivjKeyboardJButton1_actionPerformed.
ivjKeyboardJButton1.addActionListener( new JFileChooserWithKeyboard_ivjKeyboardJButton1_actionAdapter( this ));
ivjKeyboardJButton1.setMaximumSize(new java.awt.Dimension(47, 30));
ivjKeyboardJButton1.setIcon( new javax.swing.ImageIcon( this.getClass().getResource("/keyboard.gif")));
ivjKeyboardJButton1.setPreferredSize(new java.awt.Dimension(22, 16));
ivjKeyboardJButton1.setAlignmentX(0.5F);
ivjKeyboardJButton1.setMinimumSize(new java.awt.Dimension(22, 16));

		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjKeyboardJButton1;
}
private KeyboardPopup getKeyboardPopUp()
{
	if (ivjKeyboardPopUp == null)
	{
		try
		{
		ivjKeyboardPopUp = new KeyboardPopup();
		ivjKeyboardPopUp.setName("KeyboardPopUp");
		ivjKeyboardPopUp.setDefaultCloseOperation( javax.swing.WindowConstants.DISPOSE_ON_CLOSE );
		// APPLICATION_EXCLUDE lets the popup take input while the modal chooser dialog is blocking
		// the rest of the application.
		ivjKeyboardPopUp.setModalExclusionType( java.awt.Dialog.ModalExclusionType.APPLICATION_EXCLUDE );
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjKeyboardPopUp;
}
private void handleException(Throwable exception)
{
	System.out.println("--------- CAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
private void jbInit()
{
	try
	{
		this.setName("KeyboardPopUp");
		this.setLayout(new java.awt.GridBagLayout());
		this.setSize(new java.awt.Dimension(150, 144));
		java.awt.GridBagConstraints constraintsKeyboardJButton1;
		constraintsKeyboardJButton1 = new java.awt.GridBagConstraints();
		constraintsKeyboardJButton1.gridx = 0;
		constraintsKeyboardJButton1.gridy = 0;
		// The button spans two grid rows and stretches vertically, with a 4-pixel margin on each
		// side.
		constraintsKeyboardJButton1.gridheight = 2;
		constraintsKeyboardJButton1.fill = java.awt.GridBagConstraints.VERTICAL;
		constraintsKeyboardJButton1.insets = new java.awt.Insets(4, 4, 4, 4);
		this.add(this.getKeyboardJButton1(), constraintsKeyboardJButton1);
		// Creates the popup early, so it already exists when the constructor registers the
		// listener.
		this.getKeyboardPopUp();
		
	}
	catch (java.lang.Throwable ex)
	{
		handleException(ex);		
	}
}
public static void main(java.lang.String[] args)
{
	try
	{
		JFileChooser chooser = new JFileChooser();
		
		chooser.setAccessory( new JFileChooserWithKeyboard(chooser));
		// Demo: the accessory appears in the open dialog, and the program exits once the dialog
		// closes.
		chooser.showOpenDialog( null );
		java.lang.System.exit(0);
	}
	catch (Throwable exception)
	{
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
public void propertyChange(PropertyChangeEvent value)
{

	try
	{

		if ( value != null )
			{
			String property = value.getPropertyName();
			if ( value.getPropertyName().equals("keyboardValue"))
				{
				// A null or non-String new value throws here and is caught and logged below.
				String newString = (String)value.getNewValue();
				// Blank or whitespace-only text is ignored, so the current selection is kept.
				if ( ! newString.trim().equals(""))
					{
					File file = new File( newString );
					
					this.chooser.setSelectedFile( file );		
					}
				
				
				}
			}
	}
	catch ( Exception exc )
	{
	System.out.println( this.getClass().getName()+".PropertyChangeEvent "+exc.getMessage());
	this.handleException( exc );
	}

}
void ivjKeyboardJButton1_actionPerformed(java.awt.event.ActionEvent event)
{	
	try
	{
		// Each click shows the same popup instance.
		this.getKeyboardPopUp().show();
	}
	catch ( Throwable exception )
	{
		this.handleException( exception );
	}
}
}
