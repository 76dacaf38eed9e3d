/*
 * Builds a titled selector: a label above four square toggle buttons in a 2x2 grid, grouped so
 * that at most one can be selected at a time. Each child is created on the first call to its
 * private getter and cached in a field, and later calls return that same object. The no-argument
 * constructor runs initialize, which pulls in the title label and the button panel, which in turn
 * pulls in the grid panel and all four buttons. Callers then use getButton, getSelectedButton,
 * setButtonImage and setTitle, all of which reach the same cached buttons and label.
 */
package tek.util.swing;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import tek.swing.support.DisplayCharacteristics;
import tek.swing.support.TekLabel;
import tek.swing.support.TekToggleButton;

public class AbstractSelectorPanel extends JPanel {		
	private javax.swing.JPanel ivjButtonJPanel = null;
	private TekLabel ivjTitleJLabel = null;
	private TekToggleButton ivjToggleButton1 = null;
	private TekToggleButton ivjToggleButton2 = null;
	private TekToggleButton ivjToggleButton3 = null;
	private TekToggleButton ivjToggleButton4 = null;
	private JPanel ivjJPanel1 = null;
	/**
	 * The group returned by getButtonGroup; getButtonJPanel adds all four buttons to it.
	 */
	private ButtonGroup ivjButtonGroup = null;
	
	/**
	 * Constructor
	 */
	public AbstractSelectorPanel() {super();initialize();}
	/**
	 * Only the no-argument constructor calls initialize, so with these three nothing is added to
	 * the panel and the title and buttons are not shown.
	 */
	public AbstractSelectorPanel(java.awt.LayoutManager layout) {super(layout);}
	public AbstractSelectorPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {super(layout, isDoubleBuffered);}
	public AbstractSelectorPanel(boolean isDoubleBuffered) {super(isDoubleBuffered);}

	/**
	 * Returns the button with the given index (1 to 4).
	 * @return Toggle button object, or null for any other index.
	 */
	public TekToggleButton getButton(int index){
		// Indexes are 1-based and map straight to the cached buttons, so for example getButton(3)
		// returns the bottom-left button of the grid.
		switch (index){
			case 1:
				return getToggleButton1();			
			case 2:
				return getToggleButton2();
			case 3:
				return getToggleButton3();
			case 4:
				return getToggleButton4();
			default:
				return null;		
		}
	}

	/**
	 * Accessor method of ButtonGroup.
	 * @return javax.swing.ButtonGroup
	 */
	public ButtonGroup getButtonGroup(){
		// Created on first use, so the getter always hands back the group the buttons were added
		// to, as long as setButtonGroup has not replaced it.
		if(ivjButtonGroup == null)
			ivjButtonGroup = new ButtonGroup();
		return ivjButtonGroup;
	}

	/**
	 * Returns Panel for Buttons
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getButtonJPanel(){
		if(ivjButtonJPanel == null){
			try{
				// The field is assigned before this method calls getButtonJPanel() on itself a few
				// lines below, so that nested call sees a non-null field and returns this panel
				// instead of recursing.
				ivjButtonJPanel = new javax.swing.JPanel();
				ivjButtonJPanel.setName("ButtonJPanel");
				ivjButtonJPanel.setLayout(new GridBagLayout());
				
				// One cell with default zero weights, so the inner grid keeps its preferred size
				// and sits centred when the panel is larger.
				GridBagConstraints c1 = new GridBagConstraints();
				c1.gridx = 1; c1.gridy = 1;
				getButtonJPanel().add(getJPanel1(), c1);

				// Because the buttons share one ButtonGroup, selecting one deselects the rest;
				// getSelectedButton depends on this to return a single answer.
				getButtonGroup().add(getToggleButton1());
				getButtonGroup().add(getToggleButton2());
				getButtonGroup().add(getToggleButton3());
				getButtonGroup().add(getToggleButton4());
				
			}catch( Throwable ivjExc ){
					// handleException does nothing, so any failure here is dropped and the
					// possibly half-built panel is still returned.
					handleException(ivjExc);
			}
		}
		return ivjButtonJPanel;
	}

	/**
	 * Returns JPanel for Buttons.
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel1() {
		if ( ivjJPanel1 == null ) {
			try {
				ivjJPanel1 = new JPanel();
				ivjJPanel1.setName("JPanel1");
				ivjJPanel1.setLayout(new GridBagLayout());

				// Grid cells are (gridx, gridy): button 1 at (0,0), button 2 at (1,0), button 3 at
				// (0,1), button 4 at (1,1). Only buttons 1 and 4 carry weight 1.0.
				GridBagConstraints c = new GridBagConstraints();
				c.gridx = 0; c.gridy = 0;
				c.weightx = 1.0; c.weighty = 1.0;
				c.insets = new Insets(8, 8, 8, 8);
				getJPanel1().add(getToggleButton1(), c);
				GridBagConstraints c1 = new GridBagConstraints();
				c1.gridx = 0; c1.gridy = 1;
				c1.insets = new Insets(8, 8, 8, 8);
				getJPanel1().add(getToggleButton3(), c1);
				GridBagConstraints c2 = new GridBagConstraints();
				c2.gridx = 1; c2.gridy = 0;
				c2.insets = new Insets(8, 8, 8, 8);
				getJPanel1().add(getToggleButton2(), c2);
				GridBagConstraints c3 = new GridBagConstraints();
				c3.gridx = 1; c3.gridy = 1;
				c3.weightx = 1.0; c3.weighty = 1.0;
				c3.insets = new Insets(8, 8, 8, 8);
				getJPanel1().add(getToggleButton4(), c3);

				// set button spacing
				int spacing = DisplayCharacteristics.getButtonSpacing()/2;
				// Each button gets half the spacing on every side, so two neighbours end up a full
				// spacing apart; for example a spacing of 10 gives insets of 5 and a 10-pixel gap.
				Insets spacingInsets = new Insets(spacing, spacing, spacing, spacing);
				c.insets = spacingInsets;
				c2.insets = spacingInsets;
				c1.insets = spacingInsets;
				c3.insets = spacingInsets;
				// GridBagLayout keeps its own copy of the constraints passed to add, so changing
				// c, c1, c2 and c3 above has no effect until setConstraints stores them again.
				GridBagLayout gbl = (GridBagLayout) ivjJPanel1.getLayout();
				gbl.setConstraints(getToggleButton1(), c);
				gbl.setConstraints(getToggleButton2(), c2);
				gbl.setConstraints(getToggleButton3(), c1);
				gbl.setConstraints(getToggleButton4(), c3);

			} catch ( Throwable ivjExc ) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel1;
	}
	
	/**
	 * Returns selected button.
	 * @return TekToggleButton object
	 */
	public TekToggleButton getSelectedButton(){
		// Checks the buttons in index order and returns null when none is selected, which is the
		// state before the user clicks any of them.
		if(getToggleButton1().isSelected())
			return getToggleButton1();
		else if(getToggleButton2().isSelected())
			return getToggleButton2();
		else if(getToggleButton3().isSelected())
			return getToggleButton3();
		else if(getToggleButton4().isSelected())
			return getToggleButton4();
		else
			return null;
	}
	
	/**
	 * Returns title label.
	 * @return tek.swing.support.TekLabel
	 */
	private TekLabel getTitleJLabel(){
		if (ivjTitleJLabel == null){
			try{
				ivjTitleJLabel = new TekLabel();
				ivjTitleJLabel.setName("TitleJLabel");
				// Default title; setTitle replaces it.
				ivjTitleJLabel.setText("Selector");
				ivjTitleJLabel.setHorizontalAlignment(SwingConstants.CENTER);
			}catch( Throwable ivjExc ){
				handleException(ivjExc);
			}
		}
		return ivjTitleJLabel;
	}
	
	/**
	 * Returns button with icon
	 * @return tek.swing.support.TekToggleButton
	 */
	private TekToggleButton getToggleButton1(){
		if(ivjToggleButton1 == null){
			try{
				ivjToggleButton1 = new TekToggleButton();
				ivjToggleButton1.setName("ToggleButton1");
				ivjToggleButton1.setText("");
				ivjToggleButton1.setContentAreaFilled(true);
				ivjToggleButton1.setSizeToSquare();
				// Only button 1 gets an icon at creation; the other three have none until
				// setButtonImage gives them one.
				ivjToggleButton1.setIcon(new ImageIcon("c:\\java\\images\\smYellowBulbOne.gif"));
			}catch( Throwable ivjExc ){
				handleException(ivjExc);
			}
		}
		return ivjToggleButton1;
	}
	
	/**
	 * Returns button.
	 * @return tek.swing.support.TekToggleButton
	 */
	private TekToggleButton getToggleButton2(){
		if(ivjToggleButton2 == null){
			try{
				ivjToggleButton2 = new TekToggleButton();
				ivjToggleButton2.setName("ToggleButton2");
				ivjToggleButton2.setText("");
				ivjToggleButton2.setSizeToSquare();
			}catch( Throwable ivjExc ){
				handleException(ivjExc);
			}
		}
		return ivjToggleButton2;
	}
	
	/**
	 * Returns button.
	 * @return tek.swing.support.TekToggleButton
	 */
	private TekToggleButton getToggleButton3(){
		if(ivjToggleButton3 == null){
			try{
				ivjToggleButton3 = new TekToggleButton();
				ivjToggleButton3.setName("ToggleButton3");
				ivjToggleButton3.setText("");
				ivjToggleButton3.setSizeToSquare();
			}catch( Throwable ivjExc ){
				handleException(ivjExc);
			}
		}
		return ivjToggleButton3;
	}
	
	/**
	 * Returns button.
	 * @return tek.swing.support.TekToggleButton
	 */
	private TekToggleButton getToggleButton4(){
		if(ivjToggleButton4 == null){
			try{
				ivjToggleButton4 = new TekToggleButton();
				ivjToggleButton4.setName("ToggleButton4");
				ivjToggleButton4.setText("");
				ivjToggleButton4.setSizeToSquare();
			}catch( Throwable ivjExc ){
				handleException(ivjExc);
			}
		}
		return ivjToggleButton4;
	}

	/**
	 * Handles exception.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception){}
	
	/**
	 * initializes connection to GUI.
	 */
	private void initialize(){
		try{
			setName("AbstractSelectorPanel");
			setLayout(new BorderLayout());
			// This 160x131 size becomes the preferred size in main, which is what pack then sizes
			// the frame to.
			setSize(160, 131);
			add(getButtonJPanel(), "Center");
			add(getTitleJLabel(), "North");
		}catch( Throwable ivjExc ){
			handleException(ivjExc);
		}
	}
	
	/**
	 * main entry point for testing
	 */
	 
	public static void main(java.lang.String[] args){
		try{
			JFrame aJFrame;
			aJFrame = new JFrame();
			AbstractSelectorPanel aAbstractSelectorPanel;
			aAbstractSelectorPanel = new AbstractSelectorPanel();
			aJFrame.setContentPane(aAbstractSelectorPanel);
			// Copies the size set in initialize into the preferred size, since pack sizes the
			// frame from preferred sizes.
			aAbstractSelectorPanel.setPreferredSize(aAbstractSelectorPanel.getSize());
			aJFrame.pack();
			aJFrame.addWindowListener(new WindowAdapter(){
				public void windowClosing(WindowEvent e){
					System.exit(0);
				}
			});
			aJFrame.setVisible(true);
		}catch( Throwable exception ){
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Sets button group of the panel.
	 */ 
	 private void setButtonGroup(ButtonGroup newButtonGroup){
		// The identity check skips assignment when the same group is passed; only the stored
		// reference changes, and buttons already added stay in whichever group they joined.
		if(ivjButtonGroup != newButtonGroup){
			try{
				ivjButtonGroup = newButtonGroup;
			}catch( Throwable ivjExc ){
				handleException(ivjExc);
			}
		}
	}

	/**
	 * Sets button image for specified button
	 */ 
	 public void setButtonImage(int index, String imageFilenameStr){
		// The index must be 1 to 4; any other value makes getButton return null and this call
		// throws NullPointerException.
		getButton(index).setIcon(new ImageIcon(imageFilenameStr));
	}
	
	/**
	 * Sets title.
	 */ 
	 public void setTitle(String aTitle){
		// Lazily creates the label if needed, so this works even on an instance built by a
		// constructor that skipped initialize.
		getTitleJLabel().setText(aTitle);
	}
}
