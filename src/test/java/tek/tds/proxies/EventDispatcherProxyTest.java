/*
 * Checks how the registry's event dispatcher turns events posted on the simulated instrument into
 * deliveries. User interface events become bridge property changes, and a knob turn sends the knob
 * value to its owner. Variable changes go to the Programmable that names them or end the
 * application, and any other code lands in the error queue. The dispatcher is started once for the
 * class, and every test reads the same received queue, fed both by the bridge listener and by the
 * programmable, so each test must take every event it causes. next pairs each event with the end
 * of a dispatcher pass.
 */
package tek.tds.proxies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.beans.PropertyChangeEvent;
import java.util.Vector;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

import tek.api.gpib.GpibDevice;
import tek.api.gpib.SimulatedInstrument;
import tek.apps.dso.proxies.ApplicationBridgeInterface;
import tek.apps.dso.proxies.EventDispatcherInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.WatchdogDispatcher;
import tek.util.Programmable;
import tek.util.RemoteVariableDispatcher;

/** The dispatcher thread is one per JVM: these tests share the one the registry's dispatcher runs. */
public class EventDispatcherProxyTest {
	static final SimulatedInstrument instrument = SimulatedInstrument.getInstrument();
	static final GpibDevice device = ScopeProxyRegistry.getRegistry().getGpibDevice();
	static final ApplicationBridgeInterface bridge = ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy();
	/**
	 * Fed by the bridge listener and the programmable alike, so next sees either kind of event.
	 */
	static final BlockingQueue<PropertyChangeEvent> received = new LinkedBlockingQueue<>();
	/**
	 * Released by the callback passed to setApplication, which the exit variable event is expected
	 * to run.
	 */
	static final CountDownLatch terminated = new CountDownLatch(1);
	static EventDispatcherInterface dispatcher;

	@BeforeClass
	public static void startDispatching() {
		dispatcher = ScopeProxyRegistry.getRegistry().getEventDispatcherProxy();
		dispatcher.setApplication(terminated::countDown);
		dispatcher.startDispatching();
		dispatcher.setInitialState(false);
		bridge.addPropertyChangeListener(received::add);
		// Naming "gain" makes variable events for gain come to this programmable.
		RemoteVariableDispatcher.getDispatcher().addProgrammable(new Programmable() {
			public Vector submitPropertyNames() {
				return new Vector(java.util.List.of("gain"));
			}

			public void propertyChange(PropertyChangeEvent event) {
				received.add(event);
			}
		});
	}

	/** Waits for the next event a listener receives, then for the end of the dispatcher's pass */
	static PropertyChangeEvent next() throws InterruptedException {
		PropertyChangeEvent event = received.poll(5, TimeUnit.SECONDS);
		// Waiting for the watchdog to run means the pass that delivered the event is over, so any
		// further event of that pass is already queued; both waits give up after five seconds
		// without failing.
		CountDownLatch pass = new CountDownLatch(1);
		Runnable watchdog = pass::countDown;
		WatchdogDispatcher.getDispatcher().addWatchdog(watchdog);
		pass.await(5, TimeUnit.SECONDS);
		WatchdogDispatcher.getDispatcher().removeWatchdog(watchdog);
		return event;
	}

	@Test
	public void scopeUserInterfaceEventsReachBridgeListeners() throws Exception {
		// Codes 469, 470 and 471 each map to their own bridge property name, delivered in the
		// order posted.
		instrument.postEvent(469, "Application button pressed");
		instrument.postEvent(470, "Scope window minimized");
		instrument.postEvent(471, "Scope window restored");
		assertEquals("AppButtonPressed", next().getPropertyName());
		assertEquals("ScopeWindowMinimized", next().getPropertyName());
		assertEquals("ScopeWindowRestored", next().getPropertyName());
	}

	@Test
	public void knobEventSendsValueToKnobOwnerOnlyWhenLastInPass() throws Exception {
		BlockingQueue<PropertyChangeEvent> owner = new LinkedBlockingQueue<>();
		bridge.setKnobOwner(owner::add);
		bridge.setKnobValue(2.5);
		instrument.postEvent(468, "Knob turned");
		assertEquals("knobValue", next().getPropertyName());
		// Alone in its pass, the knob turn sends the bridge's knob value, 2.5, to the owner.
		assertEquals(2.5, (Double) owner.poll().getNewValue(), 0);
		owner.clear();
		// Both events are posted while holding the device's lock so they are read in one pass
		// where the knob turn is not last; no knobValue event may then follow the button's.
		synchronized (device) {
			instrument.postEvent(468, "Knob turned");
			instrument.postEvent(469, "Application button pressed");
		}
		assertEquals("AppButtonPressed", next().getPropertyName());
		assertTrue(received.isEmpty());
	}

	@Test
	public void variableEventsReachTheirProgrammableOrExitTheApplication() throws Exception {
		// The text after the marker reads name, old value, new value: here gain, 1 and 5.
		instrument.postEvent(472, "Variable changed - gain,1,5");
		PropertyChangeEvent event = next();
		assertEquals("gain", event.getPropertyName());
		assertEquals("1", event.getOldValue());
		assertEquals("5", event.getNewValue());
		// the two-space marker wins over an earlier one; ",," means no old value
		instrument.postEvent(472, "Set - remotely  - gain,,7");
		event = next();
		assertNull(event.getOldValue());
		assertEquals("7", event.getNewValue());
		instrument.postEvent(472, "Variable changed - application,run,exit");
		assertTrue(terminated.await(5, TimeUnit.SECONDS));
	}

	@Test
	public void otherEventsGoToTheErrorQueue() throws Exception {
		// Code 221 has no handler, so it is queued as an error; the loop polls every 50 ms for up
		// to five seconds.
		instrument.postEvent(221, "Settings conflict");
		long end = System.currentTimeMillis() + 5000;
		while (!dispatcher.isError() && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		// Reading takes the code off the queue, and an empty queue reads as 0.
		assertEquals(221, dispatcher.readError());
		assertFalse(dispatcher.isError());
		assertEquals(0, dispatcher.readError());
	}

	@Test
	public void parsingRulesAndPendingEvents() {
		// A fresh proxy on the same device, never started, so its parsing methods are called
		// directly without a dispatcher thread.
		EventDispatcherProxy proxy = new EventDispatcherProxy(device);
		// Neither a stray quote nor a missing value list yields a variable event.
		proxy.processVariableEvent("Variable changed - gain,1,\"5");
		proxy.processVariableEvent("Variable changed - gain");
		assertTrue(proxy.getVariableEventQueue().empty());
		// a number that is not one is skipped, the rest is read
		proxy.processAllevString("x,\"bad\",221,\"Settings conflict\"");
		assertEquals(221, proxy.readError());
		// events not yet made readable by *ESR? are reported pending, then read after *ESR?
		synchronized (device) {
			instrument.postEvent(469, "Application button pressed");
			assertEquals("469,\"Application button pressed\"", proxy.getAllEventString());
		}
	}
}
