package tek.swing.support;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import tek.swing.plaf.PhoenixLookAndFeel;
import tek.util.swing.KeyboardPopup;

/**
 * A labelled text input which shows a keyboard popup when its text field
 * is clicked while it has the focus.
 */
public class TekLabelledTextInput extends JPanel implements PropertyChangeListener {
	
	private JPanel ivjEtchedPanel = null;
	private javax.swing.BoxLayout ivjEtchedPanelBoxLayout = null;
	private JLabel ivjKeyboardIcon = null;
	private JPanel ivjKeyboardIconAndTextFieldPanel = null;
	private TekLabel ivjLabel = null;
	private TekTextField ivjTextField = null;
	private KeyboardPopup keyboardPopup = null;
	private TextInputModel model = null;
	/**
	 * Cleared on every focus loss. The first press on the text field afterwards only sets it, and
	 * a later press opens the keyboard popup.
	 */
	private boolean focusGained = false;
public TekLabelledTextInput() {
	super();
	initialize();
}
/**
 * @param layout java.awt.LayoutManager
 */
public TekLabelledTextInput(java.awt.LayoutManager layout) {
	super(layout);
	initialize();
}
/**
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public TekLabelledTextInput(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
	initialize();
}
/**
 * @param isDoubleBuffered boolean
 */
public TekLabelledTextInput(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
	initialize();
}
/**
 * Shows the border and the keyboard icon.
 */
private void activate() {
	// The border and icon appear only while the text field has focus.
	getEtchedPanel().setBorder(getCustomBorder());
	this.getKeyboardIconAndTextFieldPanel().add(this.getKeyboardIcon(), BorderLayout.WEST);
	repaint();
}
/**
 * Commits the typed text and hides the border and the keyboard icon.
 */
private void deactivate() {
	// The text is committed before the visual state is cleared, so leaving the field keeps what
	// was typed.
	ensureTextFieldValueIsValid();
	getEtchedPanel().setBorder(null);
	this.getKeyboardIconAndTextFieldPanel().remove(this.getKeyboardIcon());
	repaint();
}
/**
 * Pushes the text field's content into the model.
 */
private void ensureTextFieldValueIsValid() {
	if (this.getModel() != null) {
		String originalValue = this.getModel().getValue();
		String currentValue = this.getTextField().getText();
		if (originalValue != currentValue)
			updateAssociatedProperty(currentValue);
	}
}
/**
 * Return the CustomBorder property value.
 * @return javax.swing.border.LineBorder
 */
private javax.swing.border.LineBorder getCustomBorder() {
	return new javax.swing.border.LineBorder(PhoenixLookAndFeel.PHX_LIGHT_BLUE);
}
/**
 * Return the EtchedPanel property value.
 * @return javax.swing.JPanel
 */
private JPanel getEtchedPanel() {
	if (ivjEtchedPanel == null) {
		try {
			ivjEtchedPanel = new JPanel();
			ivjEtchedPanel.setName("EtchedPanel");
			ivjEtchedPanel.setPreferredSize(new java.awt.Dimension(84, 47));
			// getEtchedPanelBoxLayout() calls getEtchedPanel() again. That returns the field
			// assigned above instead of recursing, so the field must be set before this call.
			ivjEtchedPanel.setLayout(getEtchedPanelBoxLayout());
			ivjEtchedPanel.setBounds(0, 0, 84, 47);
			ivjEtchedPanel.setMaximumSize(new java.awt.Dimension(84, 47));
			ivjEtchedPanel.setMinimumSize(new java.awt.Dimension(84, 47));
			// The label sits above the icon-and-field row in the vertical BoxLayout.
			this.getEtchedPanel().add(getLabel(), getLabel().getName());
			this.getEtchedPanel().add(this.getKeyboardIconAndTextFieldPanel(), this.getKeyboardIconAndTextFieldPanel().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEtchedPanel;
}
/**
 * Return the EtchedPanelBoxLayout property value.
 * @return javax.swing.BoxLayout
 */
private javax.swing.BoxLayout getEtchedPanelBoxLayout() {
	javax.swing.BoxLayout ivjEtchedPanelBoxLayout = null;
	try {
		/* Create part */
		ivjEtchedPanelBoxLayout = new javax.swing.BoxLayout(getEtchedPanel(), BoxLayout.Y_AXIS);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjEtchedPanelBoxLayout;
}
/**
 * Return the KeyboardIcon property value.
 * @return javax.swing.JLabel
 */
private JLabel getKeyboardIcon() {
	if (ivjKeyboardIcon == null) {
		try {
			ivjKeyboardIcon = new JLabel();
			ivjKeyboardIcon.setName("KeyboardIcon");
			// The image is looked up at the root of the classpath. If it is missing, the ImageIcon
			// constructor throws, handleException swallows it, and the label already exists
			// without an icon.
			ivjKeyboardIcon.setIcon(new ImageIcon(getClass().getResource("/keyboard.gif")));
			ivjKeyboardIcon.setText("");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjKeyboardIcon;
}
/**
 * Return the KeyboardIconAndTextFieldPanel property value.
 * @return javax.swing.JPanel
 */
private JPanel getKeyboardIconAndTextFieldPanel() {
	if (ivjKeyboardIconAndTextFieldPanel == null) {
		try {
			ivjKeyboardIconAndTextFieldPanel = new JPanel();
			ivjKeyboardIconAndTextFieldPanel.setName("KeyboardIconAndTextFieldPanel");
			ivjKeyboardIconAndTextFieldPanel.setPreferredSize(new java.awt.Dimension(75, 20));
			ivjKeyboardIconAndTextFieldPanel.setLayout(new BorderLayout());
			ivjKeyboardIconAndTextFieldPanel.setMaximumSize(new java.awt.Dimension(75, 20));
			ivjKeyboardIconAndTextFieldPanel.setMinimumSize(new java.awt.Dimension(75, 20));
			// Nested self-calls return the field assigned above; the icon is removed again by the
			// deactivate() at the end of initialize().
			getKeyboardIconAndTextFieldPanel().add(getKeyboardIcon(), BorderLayout.WEST);
			getKeyboardIconAndTextFieldPanel().add(getTextField(), BorderLayout.CENTER);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjKeyboardIconAndTextFieldPanel;
}
/**
 * Return the Label property value.
 * @return TekLabel
 */
protected TekLabel getLabel() {
	if (ivjLabel == null) {
		try {
			ivjLabel = new TekLabel();
			ivjLabel.setName("Label");
			ivjLabel.setText("?????");
			ivjLabel.setMaximumSize(new java.awt.Dimension(75, 19));
			ivjLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			ivjLabel.setPreferredSize(new java.awt.Dimension(75, 19));
			ivjLabel.setAlignmentX(0.5f);
			ivjLabel.setMinimumSize(new java.awt.Dimension(75, 19));
			ivjLabel.setHorizontalAlignment(SwingConstants.CENTER);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel;
}
/**
 * Return the Model property value.
 * @return TextInputModel
 */
public TextInputModel getModel() {
	// Created on first use. This panel listens so that model "value" changes are copied into the
	// text field.
	if (null == model) {
		model = new TextInputModel();
		model.addPropertyChangeListener(this);
	}
	return model;
}
/**
 * Return the TextField property value.
 * @return TekTextField
 */
protected TekTextField getTextField() {
	if (ivjTextField == null) {
		try {
			ivjTextField = new TekTextField();
			ivjTextField.setName("TextField");
			ivjTextField.setMaximumSize(new java.awt.Dimension(75, 20));
			ivjTextField.setPreferredSize(new java.awt.Dimension(75, 20));
			ivjTextField.setAlignmentX(0.0F);
			ivjTextField.setMinimumSize(new java.awt.Dimension(53, 20));
			ivjTextField.setHorizontalAlignment(TekTextField.CENTER);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextField;
}
public String getTitle() {
	return getLabel().getText();
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Commits the text field's content when Enter is pressed.
 */
private void handleKeyboardInput(KeyEvent k, int eventID) {
	// Only Enter commits. Other keys edit the text field without touching the model.
	if (eventID == KeyEvent.KEY_PRESSED)
		if (k.getKeyCode() == KeyEvent.VK_ENTER)
			ensureTextFieldValueIsValid();
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("TekTextInput");
		setPreferredSize(new java.awt.Dimension(84, 47));
		// With no layout manager, the etched panel is placed only by its own setBounds(0, 0, 84,
		// 47).
		setLayout(null);
		setSize(84, 47);
		setMaximumSize(new java.awt.Dimension(84, 47));
		setMinimumSize(new java.awt.Dimension(84, 47));
		add(getEtchedPanel(), getEtchedPanel().getName());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// The same monitor serves the panel and the text field. A press on the panel outside the field
	// moves focus to the field.
	MouseMonitor mouseMonitor = new MouseMonitor();
	this.addMouseListener(mouseMonitor);
	/* Mouse presses on the text field trigger the keyboard popup 
	 */
	this.getTextField().addMouseListener(mouseMonitor);
	/* Add a key listener to the textField component in order to monitor keyboard 
	 *input entered via the physical keyboard instead of the keyboard popup GUI.
	 */
	TextFieldMonitor textFieldMonitor = new TextFieldMonitor();
	this.getTextField().addKeyListener(textFieldMonitor);
	/* Add a focus listener to the text field to signify when the TekLabelledTextInput 
	 *component is being focused on and away from.
	 */
	FocusMonitor focusMonitor = new FocusMonitor();
	this.getTextField().addFocusListener(focusMonitor);
	/* Initialize the keyboard popup that is shown when the related text field 
	 *component is clicked. Make this component listen for events from the 
	 *popup's property change generators.
	 */
	keyboardPopup = new KeyboardPopup(null, this.getLabel().getText());
	keyboardPopup.addPropertyChangeListener(this);
	/* Finally, deactivate the entire component (removing the border and the 
	 *keyboard icon)
	 */
	deactivate();
}
public static void main(java.lang.String[] args) {
	try {
		/* Set LAF to Phoenix for testing */
		UIManager.setLookAndFeel(new tek.swing.plaf.PhoenixLookAndFeel());
		JFrame frame = new javax.swing.JFrame();
		/* Create part */
		TekLabelledTextInput aTekTextInput = new TekLabelledTextInput();
		frame.getContentPane().add("Center", aTekTextInput);
		frame.pack();
		frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * A popup result is written to the model, and the model's "value" event then calls
 * setTextFieldValue, so the field is updated through the model.
 */
public void propertyChange(PropertyChangeEvent p) {
	/* Display the results from the keyboardPopup */
	if (p.getPropertyName().equals("keyboardValue"))
		this.updateAssociatedProperty((String) p.getNewValue());
	/* Signify the model has changed */
	if (p.getPropertyName().equals("value"))
		this.setTextFieldValue(this.getModel().getValue());
}
/**
 * Enables or disables this panel and its child components, and makes the
 * text field editable accordingly.
 * <p>
 */
public void setEnabled(boolean flag) {
	super.setEnabled(flag);
	Component[] components = getComponents();
	for (int i = 0; i < components.length; i++)
		components[i].setEnabled(flag);
	// getComponents() returns only direct children, here the etched panel, so the text field's
	// editable state is set explicitly.
	getTextField().setEditable(flag);
}
/**
 * Set the Label property value.
 * @param newValue TekLabel
 */
protected void setLabel(TekLabel newValue) {
	ivjLabel = newValue;
}
/**
 * Replaces the model and shows its value in the text field.
 */
public void setModel(TextInputModel newModel) {
	// The old model is unhooked so its changes no longer reach this field. newModel must not be
	// null, since it is dereferenced right away.
	if (model != null)
		model.removePropertyChangeListener(this);
	model = newModel;
	this.model.addPropertyChangeListener(this);
	setTextFieldValue(model.getValue());
}
/**
 * Set the TextField property value.
 * @param newValue TekTextField
 */
protected void setTextField(TekTextField newValue) {
	ivjTextField = newValue;
}
/**
 * Shows the value in the text field with the caret at its end.
 */
public void setTextFieldValue(String newValue) {
	// newValue must not be null. Selection is cleared and the caret moves to the end, for example
	// to 5 for "12.50".
	getTextField().setText(newValue);
	getTextField().setSelectionStart(0);
	getTextField().setSelectionEnd(0);
	getTextField().setCaretPosition(newValue.length());
	getTextField().repaint();
}
public void setTitle(String aString) {
	getLabel().setText(aString);
	keyboardPopup.setTitle(aString);
}
/**
 * Stores the value in the model and notifies the listeners.
 */
protected void updateAssociatedProperty(String newValue) {
	if (null != this.getModel()) {
		String oldValue = this.getModel().getValue();
		/* Change the value of the textInputModel */
		this.getModel().setValue(newValue);
		/* Propagate a change event to the listening component 
		 *(i.e. the parent menu) which will request a setValue
		 */
		firePropertyChange("textInputValue", oldValue, newValue);
	} else
		System.out.println("Null knobModel... no action taken");
}
/**
 * Border and keyboard icon follow the text field's focus.
 */
class FocusMonitor implements FocusListener {

	public void focusGained(FocusEvent focusEvent) {
		if (focusEvent.getSource() == TekLabelledTextInput.this.getTextField()) {
			TekLabelledTextInput.this.activate();
		}
	}

	public void focusLost(FocusEvent focusEvent) {
		//reset the focusGained variable
		TekLabelledTextInput.this.focusGained = false;
		if (focusEvent.getSource() == TekLabelledTextInput.this.getTextField()) {
			TekLabelledTextInput.this.deactivate();
		}
	}
}
class MouseMonitor extends MouseAdapter {

	public void mousePressed(MouseEvent e) {
		// Press order: first press on the unfocused field only records it. A press while the field
		// lacks focus requests focus and stops. A press on the focused field opens the popup with
		// the current text.
		String textFieldText = null;

		//If the focusGained flag variable is false then the TekLabelledTextInput hasn't received focus
		// yet; the first press on the textField only records it and doesn't show the keyboard popup
		if (!TekLabelledTextInput.this.focusGained && e.getSource() == TekLabelledTextInput.this.getTextField()) {
			//set the focusGained flag variable to true 
			TekLabelledTextInput.this.focusGained = true;
			return;
		} else {
			//If the component still needs focus then request it and stop here
			if (!TekLabelledTextInput.this.getTextField().hasFocus()) {
				TekLabelledTextInput.this.getTextField().requestFocus();
				TekLabelledTextInput.this.focusGained = true;
				return;
			}
		}
		textFieldText = TekLabelledTextInput.this.getTextField().getText();
		//If the textfield has focus then display the keyboard popup
		TekLabelledTextInput.this.keyboardPopup.reInitializeDialog(textFieldText);
		// The popup's result comes back later as a "keyboardValue" property change.
		TekLabelledTextInput.this.keyboardPopup.show();
		//Consume the mouse event
		e.consume();
		TekLabelledTextInput.this.focusGained = true;
	}

}
class TextFieldMonitor implements KeyListener {

	public void keyPressed(KeyEvent k) {
		if (k.getSource() == TekLabelledTextInput.this.getTextField()) {
			// The event id is passed explicitly because only keyPressed forwards to
			// handleKeyboardInput.
			handleKeyboardInput(k, KeyEvent.KEY_PRESSED);
		}
	}

	public void keyReleased(KeyEvent k) {
	}

	public void keyTyped(KeyEvent k) {
	}
}
}
