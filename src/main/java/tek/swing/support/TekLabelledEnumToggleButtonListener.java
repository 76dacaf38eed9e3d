package tek.swing.support;

/**
 * Listener of a TekLabelledEnumToggleButton: told of each action of its toggle button.
 */
public interface TekLabelledEnumToggleButtonListener extends java.util.EventListener {
	void enumToggleButtonAction_actionPerformed(java.util.EventObject newEvent);
}
