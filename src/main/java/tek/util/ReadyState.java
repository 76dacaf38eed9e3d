package tek.util;

/**
 * The Sequencer's "Ready" state: nothing runs until sequencing is started.
 */
public class ReadyState extends SequencerState {

public ReadyState(Sequencer parent) {
	setParent(parent);
}

/**
 * Starts sequencing: the Sequencer leaves Ready for "Sequencing".
 */
public void startSequencing() {
	getParent().activateState("Sequencing");
}
}
