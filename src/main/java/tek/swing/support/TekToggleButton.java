package tek.swing.support;

import java.awt.Dimension;

import javax.swing.JToggleButton;

/**
 * The framework's toggle button.
 */
public class TekToggleButton extends JToggleButton {

public TekToggleButton() {
	super();
}
/**
 * Fixes the button to a square as wide as a standard button, the size of the icon-only selector
 * buttons.
 */
public void setSizeToSquare() {
	int side = DisplayCharacteristics.getStandardButtonDimension().width;
	Dimension square = new Dimension(side, side);
	setMinimumSize(square);
	setPreferredSize(square);
	setMaximumSize(square);
}
}
