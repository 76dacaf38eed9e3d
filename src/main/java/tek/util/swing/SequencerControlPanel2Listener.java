package tek.util.swing;

/**
 * Listener of a SequencerControlPanel2: told of each action of its Start button, after the
 * sequencer has been asked to start or continue.
 */
public interface SequencerControlPanel2Listener extends java.util.EventListener {
	void startToggleButtonAction_actionPerformed(java.util.EventObject newEvent);
}
