package tek.swing.support;

/**
 * Listener of a TekLabelledComboBox: told of each action of its combo box.
 */
public interface TekLabelledComboBoxListener extends java.util.EventListener {
	void actionPerformed(java.util.EventObject newEvent);
}
