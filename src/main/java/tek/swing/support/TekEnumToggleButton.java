package tek.swing.support;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JToggleButton;

/**
 * A toggle button that shows its on text while selected and its off text otherwise.
 */
public class TekEnumToggleButton extends JToggleButton {
	private String onText = "On";
	private String offText = "Off";

public TekEnumToggleButton() {
	super();
	addItemListener(new ItemListener() {
		public void itemStateChanged(ItemEvent e) {
			updateText();
		}
	});
	updateText();
}
public String getOffText() {
	return offText;
}
public String getOnText() {
	return onText;
}
public void setOffText(String text) {
	offText = text;
	updateText();
}
public void setOnText(String text) {
	onText = text;
	updateText();
}
/**
 * Shows the text of the present state.
 */
private void updateText() {
	setText(isSelected() ? onText : offText);
}
}
