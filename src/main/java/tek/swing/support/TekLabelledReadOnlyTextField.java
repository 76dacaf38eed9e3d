package tek.swing.support;

/**
 * A labelled text field the user cannot edit: it shows values the program sets.
 */
public class TekLabelledReadOnlyTextField extends TekLabelledTextField {

public TekLabelledReadOnlyTextField() {
	super();
	setEditable(false);
}
}
