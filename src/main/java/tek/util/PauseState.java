package tek.util;

/**
 * The Sequencer's "Paused" state: sequencing waits between two items until it is continued.
 */
public class PauseState extends SequencerState {

public PauseState(Sequencer parent) {
	setParent(parent);
}

/**
 * Continues sequencing: the Sequencer goes back to "Sequencing", whose worker resumes with the
 * next item.
 */
public void continueSequencing() {
	getParent().activateState("Sequencing");
}
}
