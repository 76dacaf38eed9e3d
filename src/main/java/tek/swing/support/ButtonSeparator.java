package tek.swing.support;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JSeparator;

/**
 * The standard gap between two buttons in a row or column of buttons. It draws no line.
 */
public class ButtonSeparator extends JSeparator {

public ButtonSeparator() {
	super();
	int spacing = DisplayCharacteristics.getButtonSpacing();
	Dimension gap = new Dimension(spacing, spacing);
	setMinimumSize(gap);
	setPreferredSize(gap);
	setMaximumSize(gap);
}
protected void paintComponent(Graphics g) {
}
}
