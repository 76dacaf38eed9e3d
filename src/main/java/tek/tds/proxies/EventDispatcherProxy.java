package tek.tds.proxies;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import tek.api.gpib.GpibDevice;
import tek.api.gpib.GpibErrorException;
import tek.api.gpib.GpibTimeoutException;
import tek.apps.dso.DsoApplication;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.EventDispatcherInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.WatchdogDispatcher;
import tek.util.Programmable;
import tek.util.Queue;

/**
 * <p>
 * Title: EventDispatcherProxy
 * </p>
 * <p>
 * Description: <br>
 * This is a proxy object that is used to enable communication with the
 * TekScope hardware. <br>
 * It runs as the event dispatch thread: <br>
 * basically what this thread does is wait for any incomming events from the
 * instrument and <br>
 * notify proxy objects accordingly.
 * </p>
 */
public class EventDispatcherProxy extends AbstractGpibProxy implements
        EventDispatcherInterface {

    /**
     * Event numbers from 400 to 499 reach the user queue. VARIABLE_EVENT is tested first, so it
     * goes to the variable queue instead.
     */
    final static String copyRight = "Copyright 2004, Example Corp.";

    final static int VARIABLE_EVENT = 472;

    final static int KNOB_CHANGE_EVENT = 468;

    final static int APP_BUTTON_PRESSED = 469;

    final static int SCOPE_WINDOW_MINIMIZED_EVENT = 470;

    final static int SCOPE_WINDOW_RESTORED_EVENT = 471;

    // milliseconds
    final static int POLLING_INTERVAL = 250;

    /**
     * Placeholder held in currentPropertyChangeEvent whenever no listener call is in progress, so
     * the getter returns this object rather than null after initialize.
     */
    private final PropertyChangeEvent blankEvent = new PropertyChangeEvent(
            this, "", null, "");

    private final boolean doDispatch = true;

    private Queue userEventQueue;

    private Queue errorEventQueue;

    private Queue variableEventQueue;

    // String -> Programmable
    private Hashtable variableListeners = new Hashtable();

    private PropertyChangeEvent currentPropertyChangeEvent = null;

    private boolean remoteEvent = false;

    private boolean initialState = true;

    private DsoApplication theApplication = null;

    /**
     * Constructs an EventDispatcherProxy.
     * 
     * @param device
     *            GpibDevice
     */
    protected EventDispatcherProxy(GpibDevice device) {
        setDevice(device);

        // The device must be set first, because initialize sends the setup commands through it.
        initialize();
    }

    /**
     * Each object added here is later cast to PropertyChangeListener by dispatchVariableEvents, so
     * it must implement that interface too.
     */
    public void addProgrammable(Programmable prg) {
        Enumeration props = prg.submitPropertyNames().elements();

        while (props.hasMoreElements()) {
            getVariableListeners().put(props.nextElement(), prg);
        }
    }

    public void clearErrors() {
        errorEventQueue.clear();
    }

    /**
     * Returns null if building the device or proxy throws. The multi-queue subclass is chosen only
     * on VxWorks. Because of &&, eventRoute(0) runs only after the version check passes.
     */
    public static EventDispatcherInterface createEventDispatcher() {
        EventDispatcherProxy newEventDispatcherProxy = null;

        try {
            GpibDevice device = ScopeProxyRegistry.getRegistry().getGpibDevice();

            if (((String) System.getProperties().get("os.name"))
                    .equals("VxWorks")) {
                /*
                 * Check whether the Java RTE supports programmability before
                 * wiring in the JNI calls to the RTE internal event dispatcher
                 * that handles multiple queue events.
                 */
                if ((true == rteSupportsMultipleQueues())
                        && (-1 != eventRoute(0))) {
                    newEventDispatcherProxy = new MultiQueueEventDispatcherProxy(
                            device);
                } else {
                    // Without multi-queue support, the tekProgrammable property is dropped so
                    // other code sees no programmability.
                    System.getProperties().remove("tekProgrammable");

                    newEventDispatcherProxy = new EventDispatcherProxy(device);
                }
            } else {
                // We are not on an instrument, go ahead and live with out
                // Programmable.
                newEventDispatcherProxy = new EventDispatcherProxy(device);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (newEventDispatcherProxy);
    }

    /*
     * helper method for sending User and error events to the app...
     * 
     * @param event ActionEvent
     */
    protected void dispatchEvent(ActionEvent event) {
        try {
            // IDs other than these four are ignored. Exceptions are printed rather than thrown, so
            // the dispatch loop keeps running.
            if (KNOB_CHANGE_EVENT == event.getID()) {
                ScopeProxyRegistry.getRegistry()
                        .getApplicationBridgeProxy()
                        .knobChangeEventReceived();
            } else if (APP_BUTTON_PRESSED == event.getID()) {
                ScopeProxyRegistry.getRegistry()
                        .getApplicationBridgeProxy()
                        .forwardScopeUIEvent("AppButtonPressed");
            } else if (SCOPE_WINDOW_MINIMIZED_EVENT == event.getID()) {
                ScopeProxyRegistry.getRegistry()
                        .getApplicationBridgeProxy()
                        .forwardScopeUIEvent("ScopeWindowMinimized");
            } else if (SCOPE_WINDOW_RESTORED_EVENT == event.getID()) {
                ScopeProxyRegistry.getRegistry()
                        .getApplicationBridgeProxy()
                        .forwardScopeUIEvent("ScopeWindowRestored");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * helper method for dispatching variable events...
     */
    protected void dispatchVariableEvents() {
        PropertyChangeEvent currentEvent;

        // Drains the whole queue on each call. An event whose name has no listener is discarded,
        // except "application" set to "exit".
        while (false == variableEventQueue.empty()) {
            currentEvent = (PropertyChangeEvent) variableEventQueue.read();

            /*
             * Process the next event
             */
            String propName = currentEvent.getPropertyName();

            // Route the property change event to the appropriate
            // variableListeners
            PropertyChangeListener listener = (PropertyChangeListener) getVariableListeners()
                    .get(propName);

            // If the variable has Programmability, forward the event to the
            // variable
            if (null != listener) {
                /*
                 * Pack the propertyChange event. It contains a new value, the
                 * old value may be null.
                 */

                // FIXME - hack alert, retaining the event for when the call
                // to getApplication comes in from a listener
                setCurrentPropertyChangeEvent(currentEvent);
                // Set before the listener call so the listener can ask isRemoteEvent and
                // getCurrentPropertyChangeEvent about the event it is handling.
                setRemoteEvent(true);

                listener.propertyChange(currentEvent);

                setRemoteEvent(false);

                // FIXME - hack alert, appropriate for SyncBridge & UI path
                setCurrentPropertyChangeEvent(blankEvent);
            } else {
                // The app state has changed via the scope front panel.
                if (propName.equals("application")) {
                    if (currentEvent.getNewValue().equals("exit")) {
                        terminateApplication();
                    }
                }
            }
        } // end while queue has more data
    }

    protected static native int eventRoute(int e);

    /*
     * Since there is a path by which 0 events are returned, we need to loop
     * until we have real events to process
     */
    protected String getAllEventString() {
        // A first token of "1" means events are still pending. The loop retries every 250 ms until
        // the first token is something else, *ESR? reads "0", or a runtime exception occurs. An
        // empty response has no tokens and is returned as is.
        String response = getEventsWithEvmsg();

        StringTokenizer responseTokenizer = new StringTokenizer(response, ",");

        if (true == responseTokenizer.hasMoreTokens()) {
            String event = responseTokenizer.nextToken(",");

            while (event.equals("1")) {
                System.out
                        .println(getClass().getName()
                                + ".getAllEventString: \n"
                                + "\t1,\"No events to report - new events pending *ESR?\"");

                try {
                    // *ESR? no longer reports pending events
                    if (true == getDevice().getReplyForQuery("*ESR?").equals(
                            "0")) {
                        System.err
                                .println(getClass().getName()
                                        + ".getAllEventString: *ESR? went from \"1\" to \"0\", ouch!");

                        return (response);
                    }

                    response = getEventsWithEvmsg();

                    responseTokenizer = new StringTokenizer(response, ",");
                    // If the new response is empty, this throws NoSuchElementException, which is a
                    // RuntimeException. The catch below then returns the empty response.
                    event = responseTokenizer.nextToken(",");
                    // empty -> process the rest
                    if (true == event.equals("0")) {
                        System.err.println(getClass().getName()
                                + ".getAllEventString: pending events are gone!");
                        return (response);
                    } else if (false == event.equals("1")) {
                        System.out
                                .println(getClass().getName()
                                        + ".getAllEventString: pending events were retrieved!");
                        return (response);
                    } else {
                        try {
                            Thread.sleep(POLLING_INTERVAL);
                        } catch (InterruptedException e) {
                            // empty
                        }
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return (response);
                }
            }
        }

        return (response);
    }

    private String getEventsWithEvmsg() {
        StringBuffer strBuffer = new StringBuffer();

        try {
            // EVQTY? gives the count, and one EVMSG? is always read before the loop. For example,
            // a count of 3 gives three replies joined by two commas, and a count of 0 still reads
            // one. A non-numeric count, or one above 32767, fails parsing and yields "".
            short eventQty = Short.parseShort(getDevice().getReplyForQuery(
                    "EVQTY?"));

            strBuffer.append(getDevice().getReplyForQuery("EVMSG?"));

            for (int i = 1; i < eventQty; i++) {
                String bitAndPieces = getDevice().getReplyForQuery("EVMSG?");

                strBuffer.append(",").append(bitAndPieces);
            }

            // fix commas if response was terminated with a comma
            if (strBuffer.charAt(strBuffer.length() - 1) == ',') {
                strBuffer.deleteCharAt(strBuffer.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (strBuffer.toString());
    }

    public PropertyChangeEvent getCurrentPropertyChangeEvent() {
        return (currentPropertyChangeEvent);
    }

    /**
     * Synchronized because setInitialState is called from a thread other than the dispatch loop.
     */
    protected synchronized boolean getInitialState() {
        return (this.initialState);
    }

    /**
     * Returns null, which processAllevString treats as empty. User events therefore arrive here
     * only inside the variable event string, which is routed by number.
     */
    protected String getUserEvents() {
        return (null);
    }

    protected String getVariableEvents() {
        return (this.getAllEventString());
    }

    protected Hashtable getVariableListeners() {
        return (variableListeners);
    }

    /*
     * initialization method...
     */
    protected void initialize() {
        try {
            // The device is locked and synchronized for the whole setup, so no other command can
            // interleave with it.
            synchronized (getDevice()) {
                getDevice().lock();
                try {

                // Force header off so that replies come back without
                // command headers
                getDevice().sendNoLock("HEADER OFF");

                // Clears stale status before the enable registers are set.
                getDevice().sendNoLock("*CLS");

                /*
                 * Set the device event status enable register
                 */
                getDevice().sendNoLock(
                        "DESE " + getDevice().getDefaultDeseValue());

                /*
                 * Set the event status enable register
                 */
                getDevice().sendNoLock(
                        "*ESE " + getDevice().getDefaultEseValue());

                /*
                 * Set the service request enable register
                 */
                getDevice().sendNoLock(
                        "*SRE " + getDevice().getDefaultSreValue());

                } finally {
                    getDevice().unlock();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Created even when the device setup above failed, so the dispatch loop never meets null
        // queues.
        userEventQueue = new Queue();
        errorEventQueue = new Queue();

        variableEventQueue = new Queue();

        setCurrentPropertyChangeEvent(blankEvent);
    }

    /**
     * The instrument is read only when *ESR? is nonzero, and that read also fills the user and
     * variable queues. Any exception reports no error.
     */
    public boolean isError() {
        try {
            if (false == getDevice().getReplyForQuery("*ESR?").equals("0")) {
                processAllevString(getAllEventString());
            }

            return !errorEventQueue.empty();
        } catch (Exception e) {
            return (false);
        }
    }

    /**
     * Test if the current Thread is running in response to a remote event.
     * 
     * @return
     */
    public boolean isRemoteEvent() {
        return (remoteEvent);
    }

    /**
     * Expects number,"text" entries. Switching the delimiter to a quote keeps commas inside the
     * text together, such as "name,old,new". An empty token or a lone quote stops parsing of the
     * rest of the string. A non-numeric number is reported and skipped.
     */
    protected void processAllevString(String evALLString) {
        if (null == evALLString) {
            evALLString = "";
        }

        // Iterate over all the events
        StringTokenizer evALLTokenizer = new StringTokenizer(evALLString, ",");

        // loop through the event messages
        while (true == evALLTokenizer.hasMoreElements()) {
            try {
                String token = evALLTokenizer.nextToken(",");

                if ((null == token) || (true == "".equals(token))
                        || (true == "\"".equals(token))) {
                    return;
                }

                Integer number = Integer.valueOf(token);

                int eventNumber = number.intValue();

                // skip comma and then get the quoted user event tag
                evALLTokenizer.nextToken("\"");
                String tag = evALLTokenizer.nextToken("\"");

                // Route the event to the appropriate queue
                if (VARIABLE_EVENT == eventNumber) {
                    processVariableEvent(tag);
                } else if ((eventNumber >= 400) && (eventNumber < 500)) {
                    userEventQueue.write(number);
                } else if ((0 != eventNumber) && ( 1 != eventNumber)) {
                    errorEventQueue.write(number);
                }

                // skip the quoted event description
                evALLTokenizer.nextToken(",");
            } catch (Exception e) {
                System.err.println(e.getMessage()
                        + "\ninvalid event received in string: " + evALLString);
            }
        } // end while
    }

    /*
     * convenience method for processing PyhsicalValues...
     */
    protected void processVariableEvent(String evMsg) {
        try {
            /*
             * Form the variable event string as PropertyName, OldValue,
             * NewValue and then create a PropertChangeEvent. Note: evMsg
             * should have the form (verbiage) property,oldvalue,newvalue or
             * property,,newValue. The old value is optional in case of the
             * latter.
             */
            String varEvMsg;
            // A two-space marker wins even when a single-space one appears earlier.
            int ndx = evMsg.indexOf("  - ");
            if (ndx < 0) {
                varEvMsg = evMsg.substring(evMsg.indexOf(" - ") + 3);
            } else {
                varEvMsg = evMsg.substring(ndx + 4);
            }

            StringTokenizer varEvTokenizer = new StringTokenizer(varEvMsg, ",");

            String propertyName = (String) varEvTokenizer.nextElement();

            String oldValue = null;
            // ",," anywhere in the text means there is no old value. For example, "gain,,5" gives
            // old null and new "5", while "gain,1,5" gives old "1". Too few tokens throws, and the
            // event is dropped.
            if (-1 == varEvMsg.indexOf(",,")) {
                oldValue = (String) varEvTokenizer.nextElement();
            }

            String newValue = (String) varEvTokenizer.nextElement();

            /*
             * Do the specification's test of the variable events form
             */
            if (-1 < newValue.indexOf("\"")) {
                throw new Exception();
            }

            variableEventQueue.write(new PropertyChangeEvent(this,
                    propertyName, oldValue, newValue));
        } catch (Exception e) {
            System.err.println("invalid VARIABLE event received: " + evMsg);
        }
    }

    /**
     * Any exception from the read, such as a non-Integer entry, yields 0, the number
     * processAllevString never queues.
     */
    public int readError() {
        try {
            return (((Integer) errorEventQueue.read()).intValue());
        } catch (Exception e) {
            return (0);
        }
    }

    /**
     * Removes each name whichever Programmable currently owns it.
     */
    public void removeProgrammable(Programmable prg) {
        Enumeration props = prg.submitPropertyNames().elements();

        while (props.hasMoreElements()) {
            getVariableListeners().remove(props.nextElement());
        }
    }

    /*
     * Hack to check for Java RTE support for multiple queue events...
     */
    protected static boolean rteSupportsMultipleQueues() {
        boolean supportsMultipleQueues = false;

        try {
            String supportedDSORTEversion = "Version 1.1.2";

            String rteVersionVal = ScopeProxyRegistry.getRegistry()
                    .getProperties().getProperty("rte.fwversion", "");

            // Plain lexicographic String comparison. A missing property gives "", which sorts
            // below and fails. For example, "Version 1.2.0" passes.
            if (rteVersionVal.compareTo(supportedDSORTEversion) >= 0) {
                supportsMultipleQueues = true;
            }

            if (false == supportsMultipleQueues) {
                System.err.println("Java RTE: " + rteVersionVal
                        + " does not support programmability");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (supportsMultipleQueues);
    }

    public void run() {
        int currentEvent;

        try {
            while (true) {
                try {
                    /*
                     * @FIXME We assume that Status/SRQ bytes correlate with the
                     * presence of pending events. We hope that the queue is
                     * emptied, on the external side, of all events before
                     * restoring the Status/SRQ bytes.
                     * waitTillEventsAvailable(). Until this is true, event
                     * processing will suffer from an unacceptable overhead.
                     * Waits for events from the instrument.
                     */
                    currentEvent = 0;
                    // Blocks until *ESR? is nonzero. Only after that is the event queue read.
                    waitTillEventsAvailable();

                    // look for and queue any newly arrived events
                    String variableEvtString;
                    String userEvtString;

                    // Both reads run under the device monitor, so the EVQTY?/EVMSG? sequence is
                    // not interleaved with other GPIB traffic.
                    synchronized (getDevice()) {
                        variableEvtString = getVariableEvents();
                        userEvtString = getUserEvents();
                    }

                    processAllevString(variableEvtString);

                    /*
                     * Until the instrument has been fully instantiated,
                     * retrieve incoming events and ignore them.
                     */
                    if (true == getInitialState()) {
                        try {
                            Thread.sleep(100L);
                        } catch (InterruptedException e) {
                            System.err.println("Thread.sleep error");
                        }

                        continue;
                    }

                    // Dispatch Variable events to all Programmable proxies
                    dispatchVariableEvents();

                    // look for and queue any newly arrived events
                    processAllevString(userEvtString);

                    // Dispatch any queued user events
                    while (false == userEventQueue.empty()) {
                        // User events other than these three IDs are discarded.
                        currentEvent = ((Integer) userEventQueue.read())
                                .intValue();

                        if (currentEvent == APP_BUTTON_PRESSED) {
                            dispatchEvent(new ActionEvent(this,
                                    APP_BUTTON_PRESSED, "App_Button_Pressed"));

                            // discard any pending error events
                            clearErrors();
                        } else if (currentEvent == SCOPE_WINDOW_MINIMIZED_EVENT) {
                            dispatchEvent(new ActionEvent(this,
                                    SCOPE_WINDOW_MINIMIZED_EVENT,
                                    "Scope_Window_Minimized"));

                            // discard any pending error events
                            clearErrors();
                        } else if (currentEvent == SCOPE_WINDOW_RESTORED_EVENT) {
                            dispatchEvent(new ActionEvent(this,
                                    SCOPE_WINDOW_RESTORED_EVENT,
                                    "Scope_Window_Restored"));

                            // discard any pending error events
                            clearErrors();
                        }
                    }

                    // currentEvent holds the last user event drained in this pass, or 0.
                    // KNOB_CHANGE_EVENT is acted on only when it was the last one.
                    if (currentEvent == KNOB_CHANGE_EVENT) {
                        dispatchEvent(new ActionEvent(this,
                                KNOB_CHANGE_EVENT, "Bezel_Button"));

                        // discard any pending error events
                        clearErrors();
                    }

                    // Signal the watchers
                    WatchdogDispatcher.getDispatcher().dispatchWatchdogs();

                    // allow other threads to run...
                    Thread.yield();
                } catch (GpibTimeoutException e) {
                    // These exceptions are logged and the loop continues. Any other Throwable
                    // leaves the loop and ends the process with status -1.
                    System.out.println(getClass().getName() + ".run:");
                    e.printStackTrace();
                } catch (GpibErrorException e) {
                    System.out.println(getClass().getName() + ".run:");
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    System.out.println(getClass().getName() + ".run:");
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    System.out.println(getClass().getName() + ".run:");
                    e.printStackTrace();
                } catch (NumberFormatException e) {
                    System.out.println(getClass().getName() + ".run:");
                    e.printStackTrace();
                }
            }
        } catch (OutOfMemoryError e) {
            System.out.println(getClass().getName() + ".run: terminating app");

            e.printStackTrace();

            try {
                // The external application state is cleared before exiting. A failure here must
                // not block the exit.
                ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy()
                        .setExtAppState(false);
            } catch (Throwable t) {
                // Do nothing
            }

            System.exit(-1);
        } catch (Throwable t) {
            System.out.println(getClass().getName() + ".run: terminating app");

            t.printStackTrace();

            try {
                ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy()
                        .setExtAppState(false);
            } catch (Throwable t2) {
                // Do nothing
            }

            System.exit(-1);
        }
    }

    protected void setCurrentPropertyChangeEvent(
            PropertyChangeEvent currentPropertyChangeEvent) {
        this.currentPropertyChangeEvent = currentPropertyChangeEvent;
    }

    /**
     * Signal that the instrument has been fully instanciated.
     * 
     * @param initialState
     */
    public synchronized void setInitialState(boolean initialState) {
        this.initialState = initialState;
    }

    public void setRemoteEvent(boolean remoteEvent) {
        this.remoteEvent = remoteEvent;
    }

    /**
     * Starts the event dispatch thread.
     */
    public void startDispatching() {
        // Query the pending event queues before the thread starts
        getUserEvents();
        // Events pending at startup are read and thrown away before the thread starts.
        // getUserEvents contributes nothing here.
        getVariableEvents();

        new Thread(this, "eventThread").start();
    }

    /*
     * a method used to terminate the application...
     */
    protected void terminateApplication() {
        try {
            // With no application set, the bridge is reset and the VM exits directly. Otherwise
            // the application handles termination itself.
            DsoApplication app = getApplication();

            if (null == app) {
                ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy()
                        .resetAllVariables();

                ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy()
                        .setExtAppState(false);

                System.getProperties().remove("tekProgrammable");

                // Exit while holding the device lock
                synchronized (ScopeProxyRegistry.getRegistry().getGpibDevice()) {
                    // Threads that synchronize on the same device cannot start a new exchange
                    // while the VM shuts down.
                    Runtime.getRuntime().exit(0);
                }
            } else {
                app.terminateApplication();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * native method wait for events method provides possibility to asynch
     * sleeping to the eventDispatcher thread...
     */
    protected native void waitForEvents(int timeOut);

    /**
     * We assume that Status/SRQ bytes correlate with the presence of pending
     * events. Polls *ESR? until it reports pending events, signalling the
     * watchers while nothing is pending.
     */
    protected void waitTillEventsAvailable() {
        String response;
        int numDevices = 0;

        /*
         * See if anything is coming back from *ESR?
         */
        response = "";
        // Returns on the first reply other than "0". A runtime exception counts as "0". Watchdogs
        // fire on every idle poll, and each poll, including the last, sleeps 250 ms.
        while (0 == numDevices) {
            try {
                response = getDevice().getReplyForQuery("*ESR?");
            } catch (RuntimeException rte) {
                response = "0";
            }

            if (false == response.equals("0")) {
                try {
                    numDevices = 1;
                } catch (java.lang.NumberFormatException e) {
                    System.out
                            .println("EventDispatherProxy.waitTillEventsAvailable: ");
                    System.out.println("\tbogus response from GPIB parser, "
                            + "response = " + response + ", \n"
                            + "\ttrying again...");
                }
            } else {
                // Signal the watchers
                WatchdogDispatcher.getDispatcher().dispatchWatchdogs();
            }

            try {
                Thread.sleep(POLLING_INTERVAL);
            } catch (InterruptedException e) {
                // empty
            }
        }
    }

    public DsoApplication getApplication() {
        return (this.theApplication);
    }

    public void setApplication(DsoApplication application) {
        this.theApplication = application;
    }

    /*
     * @return Returns the variableEventQueue.
     */
    protected Queue getVariableEventQueue() {
        return variableEventQueue;
    }
}
