package tek.swing.support;

import java.awt.Dimension;

/**
 * The standard sizes of the controls, for the scope's display: the VGA sizes, scaled as
 * DisplaySizeMapper scales buttons (1.3) and panels (1.6 wide, 1.3 high) on an XGA display.
 */
public class DisplayCharacteristics {

private DisplayCharacteristics() {
}
/**
 * The space between two neighbouring buttons.
 */
public static int getButtonSpacing() {
	return button(8);
}
/**
 * The knob owner icon beside a knob controlled value.
 */
public static Dimension getKnobIconPanelDimension() {
	return new Dimension(panelWidth(22), button(47));
}
/**
 * A knob controlled value: its value panel and owner icon side by side.
 */
public static Dimension getKnobControlDimension() {
	return new Dimension(panelWidth(106), button(47));
}
/**
 * The title and the value field of a knob controlled value, each.
 */
public static Dimension getKnobValueFieldDimension() {
	return new Dimension(panelWidth(84), button(23));
}
/**
 * The title above the value field.
 */
public static Dimension getKnobValuePanelDimension() {
	return new Dimension(panelWidth(84), button(47));
}
public static Dimension getStandardButtonDimension() {
	return new Dimension(button(47), button(30));
}
/**
 * One horizontal display unit: the width of a character cell, 80 to the screen's width.
 */
public static int getXUnitInPixels() {
	return panelWidth(8);
}
private static int button(int vgaSize) {
	return ScopeInfo.getScopeInfo().isXVGADisplay() ? (int) (vgaSize * 1.3) : vgaSize;
}
private static int panelWidth(int vgaWidth) {
	return ScopeInfo.getScopeInfo().isXVGADisplay() ? (int) (vgaWidth * 1.6) : vgaWidth;
}
}
