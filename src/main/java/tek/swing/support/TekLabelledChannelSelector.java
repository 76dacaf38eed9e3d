package tek.swing.support;

import java.awt.Dimension;
import java.awt.LayoutManager;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;

import tek.swing.plaf.PhoenixLookAndFeel;
import tek.util.swing.AllChannelSelectorPanel;

/**
 * Panel with a label stacked above a read-only text field. Releasing the mouse on either one opens
 * a popup holding an AllChannelSelectorPanel. The chosen channel's short name is then written into
 * the text field.
 */
public class TekLabelledChannelSelector extends JPanel implements java.beans.PropertyChangeListener, javax.swing.event.PopupMenuListener {
	private AllChannelSelectorPanel allChannelSelectorPanel = null;
	private TekLabel labelComponent = null;
	private JPopupMenu popupMenu = null;
	private TekTextField textField = null;
	EventHandler eventHandler = new EventHandler();
	private BoxLayout channelBoxLayout = null;

/**
 * One shared instance listens to both the label and the text field. It tells them apart by the
 * event source.
 */
class EventHandler implements java.awt.event.MouseListener {
		public void mouseClicked(java.awt.event.MouseEvent e) {};
		public void mouseEntered(java.awt.event.MouseEvent e) {};
		public void mouseExited(java.awt.event.MouseEvent e) {};
		public void mousePressed(java.awt.event.MouseEvent e) {};
		public void mouseReleased(java.awt.event.MouseEvent e) {
			if (e.getSource() == TekLabelledChannelSelector.this.getLabelComponent()) 
				onLabelMouseReleased(e);
			if (e.getSource() == TekLabelledChannelSelector.this.getTextFieldComponent())
				onTextFieldMouseReleased(e);
		};
	};
/**
 * Creates the selector with its label and text field.
 */
public TekLabelledChannelSelector() {
	super();
	initialize();
}
/**
 * @param layout java.awt.LayoutManager
 */
public TekLabelledChannelSelector(LayoutManager layout) {
	super(layout);
	initialize();
}
/**
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public TekLabelledChannelSelector(LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
	initialize();
}
/**
 * @param isDoubleBuffered boolean
 */
public TekLabelledChannelSelector(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
	initialize();
}
/**
 * Opens the channel popup when the label is clicked.
 */
private void onLabelMouseReleased(java.awt.event.MouseEvent event) {
	// Any Throwable goes to handleException, which does nothing, so a failure to open the popup is
	// dropped without trace.
	try {
		tekChannelMouseReleased(event);
		return;
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Opens the channel popup when the text field is clicked.
 */
private void onTextFieldMouseReleased(java.awt.event.MouseEvent event) {
	try {
		tekChannelMouseReleased(event);
		return;
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * @return tek.util.swing.AllChannelSelectorPanel
 */
public AllChannelSelectorPanel getAllChannelSelectorPanel() {
	// Created once and reused. The same instance is placed in the popup and receives the
	// button-enable calls.
	if (allChannelSelectorPanel==null) {
		try {
			allChannelSelectorPanel = new AllChannelSelectorPanel();
			allChannelSelectorPanel.setName("AllChannelSelectorPanel");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return allChannelSelectorPanel;
}
/**
 * Get the Label property value.
 * @return TekLabel
 */
private TekLabel getLabelComponent() {
	if (labelComponent == null) {
		try {
			labelComponent = new TekLabel();
			labelComponent.setName("JLabel1");
			labelComponent.setPreferredSize(new Dimension(75, 19));
			labelComponent.setText("?????");
			labelComponent.setMaximumSize(new java.awt.Dimension(75, 19));
			labelComponent.setMinimumSize(new java.awt.Dimension(79, 19));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return labelComponent;
}
/**
 * Returns the popup holding the channel selector panel.
 */
private JPopupMenu getPopupMenu() {
	if (popupMenu==null) {
		try {
			popupMenu = new JPopupMenu();
			popupMenu.setName("JPopupMenu1");
			popupMenu.add(getAllChannelSelectorPanel());
			
		} catch (Throwable e) {
			handleException(e);
		};
	}
	return popupMenu;
}
/**
 * @return TekTextField
 */
private TekTextField getTextFieldComponent() {
	if (textField == null) {
		try {
			textField = new TekTextField();
			textField.setName("JTextField1");
			textField.setMaximumSize(new java.awt.Dimension(75, 20));
			textField.setPreferredSize(new java.awt.Dimension(75, 20));
			textField.setMinimumSize(new java.awt.Dimension(75, 20));

			textField.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			// Disabled, so the text can change only through setText or a popup selection.
			textField.setEnabled(false);
			textField.setRequestFocusEnabled(false);
			// Keeps the text white while the field is disabled.
			textField.setDisabledTextColor(PhoenixLookAndFeel.PHX_WHITE);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return textField;
}
/**
 * Returns the label text.
 */
public String getLabel() {
	return getLabelComponent().getText();
}
/**
 * Return the ChannelBoxLayout property value.
 * @return javax.swing.BoxLayout
 */
private BoxLayout getChannelBoxLayout() {
	// Builds a new vertical BoxLayout on every call. The layout is bound to this panel as its
	// target.
	BoxLayout channelBoxLayout = null;
	try {
		channelBoxLayout = new BoxLayout(this, BoxLayout.Y_AXIS);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return channelBoxLayout;
}
/**
 * Returns the text field's text.
 */
public String getText() {
	return getTextFieldComponent().getText();
}
/**
 * Exceptions are silently ignored.
 */
private void handleException(Throwable exception) {

}
/**
 * Initializes connections
 * @exception java.lang.Exception The exception description.
 */
private void initConnections() throws java.lang.Exception {

	getLabelComponent().addMouseListener(eventHandler);
	getTextFieldComponent().addMouseListener(eventHandler);
	
}
/**
 * Initializes the receiver
 */
private void initialize() {
	try {
		setName("TekChannelInputField");
		setPreferredSize(new Dimension(84, 47));
		// The layout is set before the children are added, so the label sits above the text field.
		setLayout(getChannelBoxLayout());
		setSize(84, 47);
		setMaximumSize(new Dimension(84, 47));
		setMinimumSize(new Dimension(84, 47));
		// BoxLayout ignores the name passed as a constraint. The order of the add calls alone sets
		// the stacking.
		add(getLabelComponent(), getLabelComponent().getName());
		add(getTextFieldComponent(), getTextFieldComponent().getName());
		// Runs after both components exist, because each getter creates its component on first
		// use.
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		/* Create the frame */
		javax.swing.JFrame frame = new javax.swing.JFrame();
	
		TekLabelledChannelSelector aTekLabelledChannelSelector = new TekLabelledChannelSelector();
		frame.setContentPane(aTekLabelledChannelSelector);
		// Uses the 84 x 47 size set in initialize, plus the window insets.
		aTekLabelledChannelSelector.setPreferredSize(aTekLabelledChannelSelector.getSize());
		frame.pack();
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}

public void popupMenuCanceled(PopupMenuEvent e) 
{ 
  getPopupMenu().setVisible(false);  
}

public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {}
public void popupMenuWillBecomeVisible(PopupMenuEvent e) {}
/**
 * Shows the chosen channel's short name and closes the popup.
 */
public void propertyChange(java.beans.PropertyChangeEvent event) {
	// Only the "AllChannelSelector" property is handled. Its new value must be an Integer that
	// indexes SHORT_NAMES. Any other type, or an index out of range, throws here.
	if (event.getPropertyName().equals("AllChannelSelector")) {
		getPopupMenu().setVisible(false);
		int idx = ((Integer)event.getNewValue()).intValue();
        getTextFieldComponent().setText(AllChannelSelectorPanel.SHORT_NAMES[idx]);
		// Pairs with the add in tekChannelMouseReleased, so the listener is registered only while
		// a selection is pending.
		getAllChannelSelectorPanel().removePropertyChangeListener((java.beans.PropertyChangeListener)this);
	}
}
/**
 * Enables or disables the channel buttons.
 */
public void setChButtonsEnabled(boolean enable) {
	getAllChannelSelectorPanel().setChButtonsEnabled(enable);
}
/**
 * Sets the label text.
 */
public void setLabel(String text) {
	getLabelComponent().setText(text);
}
/**
 * Enables or disables the math buttons.
 */
public void setMathButtonsEnabled(boolean enable) {
	getAllChannelSelectorPanel().setMathButtonsEnabled(enable);
}
/**
 * Enables or disables the reference buttons.
 */
public void setRefButtonsEnabled(boolean enable) {
	getAllChannelSelectorPanel().setRefButtonsEnabled(enable);
}
/**
 * Sets the text field's text.
 */
public void setText(String text) {
	getTextFieldComponent().setText(text);
}
/**
 * Shows the channel popup at the mouse position.
 * @param mouseEvent java.awt.event.MouseEvent
 */
public void tekChannelMouseReleased(java.awt.event.MouseEvent mouseEvent) {
	// Registered before the popup is shown, so the selection made in this popup reaches
	// propertyChange.
	getAllChannelSelectorPanel().removePropertyChangeListener((java.beans.PropertyChangeListener)this);
	getAllChannelSelectorPanel().addPropertyChangeListener((java.beans.PropertyChangeListener)this);
	// The event's x and y are applied relative to the text field's origin, whichever component was
	// clicked.
	getPopupMenu().show(getTextFieldComponent(),mouseEvent.getX(), mouseEvent.getY());
	// Called after show, because the popup needs a real size and an on-screen location.
	// getLocationOnScreen throws if the component is not showing.
	visibilizeComponent(getPopupMenu());
}
/**
 * Moves the component back onto the screen if it extends past the right or bottom edge.
 * @param component java.awt.Component
 */
public void visibilizeComponent (java.awt.Component component) {

	java.awt.Dimension size = component.getSize(); //the size of your popup
	java.awt.Point location = component.getLocationOnScreen();
	java.awt.Dimension screenSize =java.awt.Toolkit.getDefaultToolkit().getScreenSize();
	// Example: screen width 1024, popup width 200 at x 900. Then 900 + 200 > 1024, so x becomes
	// 1024 - 200 - 10 = 814, leaving a 10-pixel margin.
	if (location.getX()+size.getWidth()>screenSize.getWidth())
	{
		component.setLocation(new Double(screenSize.getWidth()-size.getWidth()-10).intValue(), 
					 new Double(location.getY()).intValue());
		// Re-read so the bottom-edge check uses the position after any horizontal move.
		location = component.getLocationOnScreen();  
	}
	if (location.getY()+size.getHeight()>screenSize.getHeight())
	{
		component.setLocation(new Double(location.getX()).intValue(), 
					 new Double(screenSize.getHeight()-size.getHeight()-10).intValue());
	}
}
}
