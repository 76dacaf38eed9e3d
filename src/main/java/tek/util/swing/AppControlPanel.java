/*
 * Lays out a fixed-width application side panel: a one-pixel vertical separator on the left and,
 * beside it, a column holding two name labels, a separator, a sequencer control panel, another
 * separator and a hide/exit control panel. As in the other panel classes, each child is built once
 * by its getter and cached, and building the column pulls in every child below it. The sequencer
 * control panel is exposed so that callers can get or set its Sequencer model through two
 * delegating methods. setEnabled is overridden so that enabling or disabling the panel also
 * reaches every nested component.
 */
package tek.util.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

import tek.swing.plaf.PhoenixLookAndFeel;
import tek.util.Sequencer;

/**
 * Application control panel.
 */

public class AppControlPanel extends JPanel {
	private BoxLayout ivjAppControlPanelBoxLayout = null;
	private JLabel ivjAppFullNameLabel = null;
	private JLabel ivjAppNomenclatureLabel = null;
	private HideExitControlPanel ivjHideExitControlPanel = null;
	private JPanel ivjJPanel1 = null;
	private BoxLayout ivjJPanel1BoxLayout = null;
	private SequencerControlPanel2 ivjSequencerControlPanel = null;
	private JSeparator ivjHorizontalSeparator1 = null;
	private JSeparator ivjHorizontalSeparator2 = null;
	private JSeparator ivjVerticalSeparator = null;
	private JPanel ivjNomenAndFullNameLabelPanel = null;
	private BoxLayout ivjNomenAndFullNameLabelPanelBoxLayout = null;

	/**
	 * Constructors.
	 */
	public AppControlPanel() {super();initialize();}
	/**
	 * These constructors skip initialize, so the panel gets none of its children, sizes or layout.
	 */
	public AppControlPanel(java.awt.LayoutManager layout) {super(layout);}
	public AppControlPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {super(layout, isDoubleBuffered);}
	public AppControlPanel(boolean isDoubleBuffered) {super(isDoubleBuffered);}

	/**
	 * Returns appControlPanelBoxLayout
	 * @return  javax.swing.BoxLayout
	 */
	private BoxLayout getAppControlPanelBoxLayout() {
		BoxLayout boxLayout = null;
		try {
			// Axis 0 is BoxLayout.X_AXIS, so children run left to right. A new layout is built on
			// every call and is bound to this panel, so it must not be installed on another
			// container.
			boxLayout = new BoxLayout(this,0);
		} catch ( Throwable ivjExc ) {
			handleException(ivjExc);
		}
		return boxLayout;
	}

	/**
	 * Returns appFullNameLabel.
	 * @return  javax.swing.JLabel
	 */
	private JLabel getAppFullNameLabel(){
		if(ivjAppFullNameLabel == null){
			try{
				ivjAppFullNameLabel = new JLabel();
				ivjAppFullNameLabel.setName("AppFullNameLabel");
				ivjAppFullNameLabel.setAlignmentX(Component.CENTER_ALIGNMENT); // set x alignment
				// The text stays as set here until setAppLabels replaces both labels.
				ivjAppFullNameLabel.setText("?????");
				ivjAppFullNameLabel.setForeground(Color.yellow);
			}catch(Throwable ivjExc){
				handleException(ivjExc);
			}
		}
		return ivjAppFullNameLabel;
	}
	
	/**
	 * Returns appNomenclatureLabel.
	 * @return  javax.swing.JLabel
	 */
	private JLabel getAppNomenclatureLabel(){
		if(ivjAppNomenclatureLabel == null){
			try{
				ivjAppNomenclatureLabel = new JLabel();
				ivjAppNomenclatureLabel.setName("AppNomenclatureLabel");
				ivjAppNomenclatureLabel.setAlignmentX(Component.CENTER_ALIGNMENT); // set x alignment
				ivjAppNomenclatureLabel.setText("?????");
				ivjAppNomenclatureLabel.setForeground(Color.yellow);
			}catch(Throwable ivjExc){
				handleException(ivjExc);
			}
		}
		return ivjAppNomenclatureLabel;
	}
	
	/**
	 * Returns hideExitControlPanel.
	 * @return tek.util.swing.HideExitControlPanel
	 */
	public HideExitControlPanel getHideExitControlPanel(){
		if(ivjHideExitControlPanel == null){
			try{
				ivjHideExitControlPanel = new HideExitControlPanel();
				ivjHideExitControlPanel.setName("HideExitControlPanel");
				// Width is capped at 115 so it matches the column width; the height of 50 is one
				// of the five heights that add up to the column's 236.
				ivjHideExitControlPanel.setPreferredSize(new Dimension(115, 50));
				ivjHideExitControlPanel.setMaximumSize(new Dimension(115,50));
				ivjHideExitControlPanel.setMinimumSize(new Dimension(90,50));
			}catch( Throwable ivjExc ){
				handleException(ivjExc);
			}
		}
		return ivjHideExitControlPanel;
	}
	
	/**
	 * Returns horizontalSeparator1.
	 * @return JSeparator
	 */
	private JSeparator getHorizontalSeparator1(){
		if(ivjHorizontalSeparator1 == null){
			try{
				ivjHorizontalSeparator1 = new JSeparator();
				ivjHorizontalSeparator1.setName("HorizontalSeparator1");
				// Fixed at 105 by 1, slightly narrower than the 115-wide column, so the line does
				// not span the full width.
				ivjHorizontalSeparator1.setPreferredSize(new Dimension(105,1));
				ivjHorizontalSeparator1.setMaximumSize(new Dimension(105,1));
				ivjHorizontalSeparator1.setMinimumSize(new Dimension(105,1));
				ivjHorizontalSeparator1.setForeground(Color.black);
			} catch( Throwable ivjExc ){
				handleException(ivjExc);
			}
		}
		return ivjHorizontalSeparator1;
	}
	
	/**
	 * Returns horizontalSeparator2.
	 * @return JSeparator
	 */
	private JSeparator getHorizontalSeparator2() {
		if(ivjHorizontalSeparator2 == null){
			try{
				ivjHorizontalSeparator2 = new JSeparator();
				ivjHorizontalSeparator2.setName("HorizontalSeparator2");
				ivjHorizontalSeparator2.setPreferredSize(new Dimension(105,1));
				ivjHorizontalSeparator2.setMaximumSize(new Dimension(105,1));
				ivjHorizontalSeparator2.setMinimumSize(new Dimension(105,1));
				ivjHorizontalSeparator2.setForeground(Color.black);
			} catch( Throwable ivjExc ){
				handleException(ivjExc);
			}
		}
		return ivjHorizontalSeparator2;
	}

	/**
	 * Returns jPanel1.
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel1() {
		if ( ivjJPanel1 == null ) {
			try {
				ivjJPanel1 = new JPanel();
				ivjJPanel1.setName("JPanel1");
				// Height 236 is the sum of the stacked children: 35 + 1 + 149 + 1 + 50.
				ivjJPanel1.setPreferredSize(new Dimension(115, 236));
				// The field is already assigned, so getJPanel1BoxLayout's call to getJPanel1()
				// returns this panel instead of recursing into a second construction.
				ivjJPanel1.setLayout(getJPanel1BoxLayout());
				ivjJPanel1.setMaximumSize(new Dimension(115,236));
				ivjJPanel1.setMinimumSize(new Dimension(80,236));
				// Children stack top to bottom in call order. The name passed as the second
				// argument is a constraint that BoxLayout ignores, so it has no effect on
				// placement.
				getJPanel1().add(getNomenAndFullNameLabelPanel(), getNomenAndFullNameLabelPanel().getName());
				getJPanel1().add(getHorizontalSeparator1(), getHorizontalSeparator1().getName());
				getJPanel1().add(getSequencerControlPanel(), getSequencerControlPanel().getName());
				getJPanel1().add(getHorizontalSeparator2(), getHorizontalSeparator2().getName());
				getJPanel1().add(getHideExitControlPanel(), getHideExitControlPanel().getName());
				getJPanel1().setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
			} catch ( Throwable ivjExc ) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel1;
	}

    /**
     * Returns JPanel1BoxLayout.
     * @return  javax.swing.BoxLayout
     */
	private BoxLayout getJPanel1BoxLayout() {
		BoxLayout boxLayout = null;
		try {
			// Axis 1 is BoxLayout.Y_AXIS, giving a vertical stack; getJPanel1() returns the
			// already-assigned field here.
			boxLayout = new BoxLayout(getJPanel1(), 1);
		} catch ( Throwable ivjExc ) {
			handleException(ivjExc);
		}
		return boxLayout;
	}

	/**
	 * Returns nomenAndFullNameLabelPanel.
	 * @return  javax.swing.JPanel
	 */
	private JPanel getNomenAndFullNameLabelPanel(){
		if (ivjNomenAndFullNameLabelPanel == null){
			try{
				ivjNomenAndFullNameLabelPanel = new JPanel();
				ivjNomenAndFullNameLabelPanel.setName("NomenAndFullNameLabelPanel");
				ivjNomenAndFullNameLabelPanel.setPreferredSize(new Dimension(115, 35));
				// As in getJPanel1, the field is set before this layout is requested, because the
				// layout getter calls back into this method.
				ivjNomenAndFullNameLabelPanel.setLayout(getNomenAndFullNameLabelPanelBoxLayout());
				ivjNomenAndFullNameLabelPanel.setMaximumSize(new Dimension(115,35));
				ivjNomenAndFullNameLabelPanel.setMinimumSize(new Dimension(80,35));
				// The nomenclature label goes above the full-name label; both are centred by their
				// X alignment.
				getNomenAndFullNameLabelPanel().add(getAppNomenclatureLabel(), getAppNomenclatureLabel().getName());
				getNomenAndFullNameLabelPanel().add(getAppFullNameLabel(), getAppFullNameLabel().getName());
				getNomenAndFullNameLabelPanel().setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
			}catch(Throwable ivjExc){
				handleException(ivjExc);
			}
		}
		return ivjNomenAndFullNameLabelPanel;
	}

    /**
     * Returns NomenAndFullNameLabelPanelBoxLayout.
     * @return  javax.swing.BoxLayout
     */
	private BoxLayout getNomenAndFullNameLabelPanelBoxLayout() {
		BoxLayout boxLayout = null;
		try {
			boxLayout = new BoxLayout(getNomenAndFullNameLabelPanel(), 1);
		} catch ( Throwable ivjExc ) {
			handleException(ivjExc);
		}
		return boxLayout;
	}

	/**
	 * Returns sequencerControlPanel.
	 * @return tek.util.swing.SequencerControlPanel2
	 */
	public SequencerControlPanel2 getSequencerControlPanel(){
		if(ivjSequencerControlPanel == null){
			try{
				ivjSequencerControlPanel = new SequencerControlPanel2();
				ivjSequencerControlPanel.setName("SequencerControlPanel");
				// The 149-pixel height is the largest share of the 236-pixel column.
				ivjSequencerControlPanel.setPreferredSize(new Dimension(115, 149));
				ivjSequencerControlPanel.setMaximumSize(new Dimension(115,149));
				ivjSequencerControlPanel.setMinimumSize(new Dimension(80,149));
			}catch(Throwable ivjExc){
				handleException(ivjExc);
			}
		}
		return ivjSequencerControlPanel;
	}
	
	/**
	 * Returns verticalSeparator.
	 * @return JSeparator
	 */
	private JSeparator getVerticalSeparator() {
		if(ivjVerticalSeparator == null){
			try{
				ivjVerticalSeparator = new JSeparator();
				ivjVerticalSeparator.setName("VerticalSeparator");
				// Fixed at 1 by 236 and set to vertical, so it draws a full-height line along the
				// left edge.
				ivjVerticalSeparator.setPreferredSize(new Dimension(1,236));
				ivjVerticalSeparator.setMaximumSize(new Dimension(1,236));
				ivjVerticalSeparator.setMinimumSize(new Dimension(1,236));
				ivjVerticalSeparator.setOrientation(SwingConstants.VERTICAL);
				ivjVerticalSeparator.setForeground(Color.black);
			} catch( Throwable ivjExc ){ 
				handleException(ivjExc);
			}
		}
		return ivjVerticalSeparator;
	}

	/**
	 * Handles exception
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception){ }

	/**
	 *  initializes connection to GUI.
	 */
	private void initialize(){
		try{
			setName("AppControlPanel");
			// Width 116 is the 1-pixel vertical separator plus the 115-pixel column placed side by
			// side.
			setPreferredSize(new Dimension(116, 236));
			setLayout(getAppControlPanelBoxLayout());
			setSize(116, 236);
			setMaximumSize(new Dimension(116,236));
			// The very small minimum lets containers shrink the panel well below its preferred
			// 116x236.
			setMinimumSize(new Dimension(4,4));
			// Order sets left-to-right placement: the separator first, then the column.
			add(getVerticalSeparator(), getVerticalSeparator().getName());
			add(getJPanel1(), getJPanel1().getName());
		}catch( Throwable ivjExc ){
				handleException(ivjExc);
		}
	}

	/**
	 * main entry point for testing
	 */
	public static void main(java.lang.String[] args){
		try{
			JWindow aJWindow;
			aJWindow = new JWindow();
			AppControlPanel aAppControlPanel;
			aAppControlPanel = new AppControlPanel();
			aAppControlPanel.setAppLabels("App: TDSJIT2", "Jitter Analysis");
			aJWindow.setContentPane(aAppControlPanel);
			// JWindow has no frame decorations, so it is given exactly the 116x236 size set in
			// initialize.
			aJWindow.setSize(aAppControlPanel.getSize());
			aJWindow.addWindowListener(new WindowAdapter(){
				public void windowClosing(WindowEvent e){
					System.exit(0);
				}
			});
			aJWindow.setVisible(true);
		}catch( Throwable exception ){
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Returns sequencerControlPanel's model object.
	 */ 
	public Sequencer sequencerControlPanelGetModelObject(){
		// Delegates to the cached sequencer control panel, creating that panel if it does not
		// exist yet.
		return getSequencerControlPanel().getModelObject();
	}
	
	/**
	 * Sets sequencerControlPanel's model object.
	 */ 
	public void sequencerControlPanelSetModelObject(Sequencer aSequencer){
		getSequencerControlPanel().setModelObject(aSequencer);
	}

	/**
	 * Sets application labels.
	 */ 
	public void setAppLabels(String nomenclatureStr, String fullnameStr){
		getAppNomenclatureLabel().setText(nomenclatureStr);
		getAppFullNameLabel().setText(fullnameStr);
	}
	
	/**
	 * Sets whole panel enabled.
	 */ 
	public void setEnabled(boolean isEnabled){
		// A container's setEnabled alone leaves its children unchanged, so each direct child is
		// walked with setTreeEnabled to reach the nested buttons too.
		super.setEnabled(isEnabled);

		// disable/enable components
		Component[] components = this.getComponents();
		for (int i=0; i < components.length; i++)
			setTreeEnabled(components[i], isEnabled);
	}

	/**
	 * Sets a component and all components nested in it enabled.
	 */
	static void setTreeEnabled(Component component, boolean isEnabled){
		// Depth-first recursion: every Swing component is a Container, so the call descends
		// through all nested panels down to the leaf controls.
		component.setEnabled(isEnabled);
		if (component instanceof Container) {
			Component[] children = ((Container) component).getComponents();
			for (int i=0; i < children.length; i++)
				setTreeEnabled(children[i], isEnabled);
		}
	}
}
