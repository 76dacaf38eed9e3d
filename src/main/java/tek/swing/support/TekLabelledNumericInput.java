package tek.swing.support;

/**
 * A titled numeric input driven by a KnobControllerModel and the instrument's knob: the knob
 * controller panel under the names its bean info and its users give it.
 */
public class TekLabelledNumericInput extends KnobControllerPanel {

public TekLabelledNumericInput() {
	super();
}
/**
 * The knob of the instrument's multipurpose knob set this input asks for.
 */
public int getDesiredMPKnob() {
	return getDesiredKnob();
}
public String labelGetText() {
	return getLabel().getText();
}
public void labelSetText(String text) {
	getLabel().setText(text);
}
public void setDesiredMPKnob(int knob) {
	int oldKnob = getDesiredKnob();
	setDesiredKnob(knob);
	firePropertyChange("desiredMPKnob", oldKnob, knob);
}
public String textFieldGetText() {
	return getCurrentValue().getText();
}
public void textFieldSetText(String t) {
	getCurrentValue().setText(t);
}
}
