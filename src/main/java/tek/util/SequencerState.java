/*
 * Base for the sequencer's states: each holds its parent Sequencer and may override activate and
 * deactivate, which the parent calls when switching states. isActiveState checks against the
 * parent's current state, so setParent must be called first.
 */
package tek.util;

abstract class SequencerState {
    private Sequencer parent = null;

    public SequencerState() {
        super();
    }

    /* Default implementation of these does nothing */
    public void activate() {
        ;
    }

    public void deactivate() {
        ;
    }

    public Sequencer getParent() {
        return parent;
    }

    protected boolean isActiveState() {
        return this.equals(getParent().getActiveState());
    }

    public void setParent(Sequencer parent) {
        this.parent = parent;
    }
}
