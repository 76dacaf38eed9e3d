/*
 * Runs a small state machine of named SequencerState objects held in a table. activateState
 * deactivates the current state, activates the new one and fires "sequencerState" with its name.
 * Remote "sequencerMode" and "sequencerState" changes arrive through propertyChange and become
 * start, pause, continue and stop calls on the Ready, Sequencing and pause state objects. The
 * mode, "Single" or "Free Run", decides whether sequencingComplete returns to Ready or starts
 * again. The mode is also persisted, both as a [Sequencer] block for the save/recall dispatcher
 * and as the SequencerMode entry of a Properties object.
 */
package tek.util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class Sequencer implements Programmable, SaveRecallObject, SaveRecallIniFormatInterface {

    protected TDSPropertyChangeSupport propertyChange = new TDSPropertyChangeSupport(this);

    /**
     * Maps state names to states; initializeStates fills it with Ready, Sequencing and Paused, and
     * a lookup by any other name returns null.
     */
    private Hashtable states = new Hashtable(10);

    /**
     * Set together with activeStateName by activateState; volatile so that threads reading it
     * without this object's lock see the latest state.
     */
    private volatile SequencerState activeState = null;

    private volatile String activeStateName = "";

    private volatile String sequencingMode;

    protected Vector validModeStrings;

    public Sequencer() {
        //  Add this instance to the programmables list in the RemoteVariableDispatcher
        if (null != System.getProperties().getProperty("tekProgrammable"))
            RemoteVariableDispatcher.getDispatcher().addProgrammable(this);
        init();
    }

    /**
     * The state object is swapped first, so deactivate and activate run before listeners hear the
     * new name; an unknown name is only logged and leaves the current state in place.
     */
    public synchronized void activateState(String aStateName) {
        if (getStates().containsKey(aStateName)) {
            setActiveState((SequencerState) getStates().get(aStateName));
            setActiveStateName(aStateName);
        } else {
            System.err.println("Attempted to activate invalid state named: " + aStateName);
        }
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChange.addPropertyChangeListener(listener);
    }

    /**
     * Resumes from whichever pause state is active: "PausedForAction" is looked up only while that
     * is the active name, and "Paused" is used otherwise.
     */
    public void continueSequencing() {
        PauseState theState = null;
        if ("PausedForAction".equals(getActiveStateName()))
            theState = (PauseState) getStates().get("PausedForAction");
        else
            theState = (PauseState) getStates().get("Paused");
        theState.continueSequencing();
    }

    /**
     * Same two lines saveToStream writes for the Single mode, so a default recall restores Single.
     */
    public String defaultSettingString() {
        return "[Sequencer]\r\n" + "Mode=Single\r\n";
    }

    public void setDefaultProperties(Properties p) {

        try {
            // Single is the default mode, matching init and defaultSettingString.
            p.setProperty("SequencerMode", "Single");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setProperties(Properties p) {

        try {
            p.setProperty("SequencerMode", getSequencingMode());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void loadProperties(Properties p) {

        try {
            // A missing SequencerMode gives null, which isValidMode rejects, so the current mode
            // stays and setSequencingMode still fires it.
            setSequencingMode(p.getProperty("SequencerMode"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    public void firePropertyChange(String arg1, Object arg2, Object arg3) {
        propertyChange.firePropertyChange(arg1, arg2, arg3);
    }

    /**
     * Not synchronized (the field is volatile): a sequencing worker checks it while holding its own
     * state's monitor, which activateState takes while holding this one.
     */
    protected SequencerState getActiveState() {
        return activeState;
    }

    public synchronized String getActiveStateName() {
        return activeStateName;
    }

    public Enumeration getSequenceEnumeration() {

        return new RangeEnumerator(1, 1);

    }

    public synchronized String getSequencingMode() {
        return sequencingMode;
    }

    public Hashtable getStates() {
        return this.states;
    }

    /**
     * Created lazily on first use with the two modes the rest of the class handles;
     * setValidModeStrings can replace the list and so change what setSequencingMode accepts.
     */
    public Vector getValidModeStrings() {

        if (this.validModeStrings == null) {
            this.validModeStrings = new Vector();

            this.validModeStrings.addElement("Single");

            this.validModeStrings.addElement("Free Run");
        }

        return this.validModeStrings;
    }

    public void init() {
        setSequencingMode("Single");
        initializeStates();
    }

    /**
     * States are registered before Ready is activated, because activateState accepts only names
     * already in the table.
     */
    protected void initializeStates() {
        getStates().put("Ready", new ReadyState(this));
        getStates().put("Sequencing", new SequencingState(this));
        getStates().put("Paused", new PauseState(this));
        activateState("Ready");
    }

    protected boolean isValidMode(String modeToTest) {
        boolean returnValue = false;
        returnValue = getValidModeStrings().contains(modeToTest);
        return returnValue;
    }

    /**
     * In any state other than Ready, the request goes to the Sequencing state object, which does
     * the pausing.
     */
    public void pauseSequencing() {
        if (getActiveStateName().equals("Ready")) {
            return;
        }
        SequencingState theState = (SequencingState) getStates().get("Sequencing");
        theState.pauseSequencing();
    }

    public void propertyChange(PropertyChangeEvent evt) {
        String propertyName = evt.getPropertyName();
        String aNewMode;
        String aNewState;

        // Any exception, such as one from a null or non-String new value, is caught and discarded
        // here.
        try {
            if (propertyName.equals("sequencerMode")) {
                aNewMode = (String) evt.getNewValue();
                // Compares against the two literals rather than isValidMode. Any other mode is
                // refused and the current mode is fired back.
                if (aNewMode.equals("Free Run") || aNewMode.equals("Single")) {
                    setSequencingMode(aNewMode);
                } else {
                    firePropertyChange("sequencerMode", null, getSequencingMode());
                }
            } else if (propertyName.equals("sequencerState")) {
                aNewState = (String) evt.getNewValue();
                // A request for the state that is already active is ignored, with no echo.
                if (false == aNewState.equals(getActiveStateName())) {
                    if (aNewState.equals("Ready")) {
                        stopSequencing();
                    } else if (aNewState.equals("Paused")) {
                        pauseSequencing();
                    } else if (aNewState.equals("Sequencing")) {
                        // Sequencing requested from Ready starts a new run; requested from any
                        // other state it resumes.
                        if (getActiveStateName().equals("Ready"))
                            startSequencing();
                        else
                            continueSequencing();
                    } else {
                        // Invalid state, simply fire property change
                        // back with old state.
                        firePropertyChange("sequencerState", null, getActiveStateName());
                    }
                }
            }
        } catch (Exception anException) {
        }
    }

    public void recallFromReader(BufferedReader inputReader) {
        try {
            int tempInteger = 0;
            SaveRecallAppModel theDispatcher = SaveRecallDispatcher.getSaveRecallAppModel();
            String ioData = "";
            String newSequencerMode = null;
            // Uses mark and reset to peek at the next line: if it does not mention "Sequencer" the
            // reader is rewound so the next object sees that line; otherwise the following Mode=
            // line sets the mode.
            try {
                // The 500-character read-ahead limit covers the single header line read before a
                // reset.
                inputReader.mark(500);
            } catch (IOException e) // Any error and return
            {
                System.err.println("Sequencer>>recallFromReader failed to mark "
                        + "Reader \n");
                return;
            }

            try {
                ioData = inputReader.readLine();
            } catch (IOException e) {
                ioData = "";
            }

            if (-1 == ioData.indexOf("Sequencer")) {
                try {
                    inputReader.reset();
                } catch (IOException e) {
                    System.err.println("Sequencer>>recallFromReader failed to reset "
                            + "Reader \n");
                }

            } else {
                try {
                    newSequencerMode = theDispatcher.getStringFromReader(inputReader);
                    // The value "invalid" falls back to Single; any other value still goes through
                    // setSequencingMode's validity check.
                    if (newSequencerMode.equals("invalid")) {
                        newSequencerMode = "Single";
                    }
                    setSequencingMode(newSequencerMode);
                } catch (Exception e) {

                    System.err.println("Sequencer>>Exception in " + "recallFromReader \n");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChange.removePropertyChangeListener(listener);
    }

    public void resetMeasurement() {
    }

    /**
     * Writes the block recallFromReader expects, e.g. "[Sequencer]\r\nMode=Free Run\r\n"; a write
     * failure is dropped without notice.
     */
    public void saveToStream(DataOutputStream anOutput) {
        String ioString;
        String sequencingModeName;

        sequencingModeName = getSequencingMode();
        ioString = "[Sequencer]\r\n" + "Mode=" + sequencingModeName + "\r\n";

        try {
            anOutput.writeBytes(ioString);
        } catch (IOException e) {
        }
    }

    /**
     * Free Run re-enters Sequencing for another run; Single returns to Ready.
     */
    public void sequencingComplete() {
        if (getSequencingMode().equals("Free Run")) {
            activateState("Sequencing");
        } else {
            activateState("Ready");
        }
    }

    /**
     * The outgoing state is deactivated before the new one is activated; on the first call there
     * is no outgoing state.
     */
    protected void setActiveState(SequencerState state) {
        if (null != activeState)
            activeState.deactivate();
        activeState = state;
        activeState.activate();
    }

    protected void setActiveStateName(String activeStateName) {
        String oldValue = this.activeStateName;

        this.activeStateName = activeStateName;

        firePropertyChange("sequencerState", oldValue, activeStateName);

    }

    /**
     * Only modes in getValidModeStrings are stored; firePropertyChange is called either way with
     * the old and current mode, so a rejected request passes the unchanged mode to listeners.
     */
    public void setSequencingMode(String aModeName) {
        String oldValue = this.sequencingMode;

        if (isValidMode(aModeName)) {
            synchronized (this) {
                this.sequencingMode = aModeName;
            }
        }

        firePropertyChange("sequencerMode", oldValue, this.sequencingMode);

    }

    public void setValidModeStrings(Vector validModeStrings) {
        this.validModeStrings = validModeStrings;
    }

    /**
     * Asks the Ready state object to start; if Ready is still the active state afterwards, "Ready"
     * is fired again so listeners see the state unchanged.
     */
    public void startSequencing() {
        ReadyState theState = (ReadyState) getStates().get("Ready");
        theState.startSequencing();
        if (theState == getActiveState())
            firePropertyChange("sequencerState", null, "Ready");
    }

    /**
     * No-op in Ready; otherwise stopping is delegated to the Sequencing state object.
     */
    public void stopSequencing() {
        if (getActiveStateName().equals("Ready")) {
            return;
        }
        SequencingState theState = (SequencingState) getStates().get("Sequencing");
        theState.stopSequencing();
    }

    /**
     * Names the two properties propertyChange acts on.
     */
    public Vector submitPropertyNames() {
        Vector returnValue = new Vector();

        returnValue.addElement("sequencerMode");

        returnValue.addElement("sequencerState");

        return returnValue;
    }
}
