/*
 * Exercises Sequencer through App, a subclass that sequences items 1 and 2. App records every hook
 * call in a log and turns each property change it fires into a "name=value" string on a queue.
 * Tests start, pause, continue and stop sequencing from the test thread, from inside a hook via
 * at(), or from other threads. They then read the queue with next() and compare the log with the
 * expected hook order. Hooks run on the sequencing worker, so actions placed by at() run there
 * too, and worker remembers that thread for the tests that join it.
 */
package tek.util;

import static org.junit.Assert.*;

import java.beans.PropertyChangeEvent;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.junit.Test;

import tek.api.gpib.GpibTimeoutException;

public class SequencerTest {

	/** The application's part: a sequencer over items 1 and 2 whose sequencing state logs each hook */
	static class App extends Sequencer {
		/**
		 * A Vector, because hooks append on the worker thread while the test thread reads and
		 * clears the log.
		 */
		final List<String> log = new Vector<>();
		/**
		 * A blocking queue, so that next() can wait for events that the worker thread fires.
		 */
		final BlockingQueue<String> events = new LinkedBlockingQueue<>();
		/**
		 * Volatile because the test thread sets it and the worker calls it; by default it does
		 * nothing.
		 */
		volatile Consumer<String> hook = s -> {};
		volatile Thread worker;

		App(boolean killing) {
			// With killing set, only processItem is overridden, so the log holds just "do"
			// entries; otherwise each item logs pre, do and post in that order.
			getStates().put("Sequencing", killing ? new ThreadKillingSequencingState(this) {
				protected void processItem(Object i) { step("do" + i); }
			} : new SequencingState(this) {
				protected void preProcessItem(Object i) { step("pre" + i); }
				protected void processItem(Object i) { step("do" + i); }
				protected void postProcessItem(Object i) { step("post" + i); }
			});
			// A change of state to Ready, for example, is queued as "sequencerState=Ready".
			addPropertyChangeListener(e -> events.add(e.getPropertyName() + "=" + e.getNewValue()));
		}

		public Enumeration getSequenceEnumeration() {
			// The tests' expected logs show that this yields item 1 and then item 2.
			return new RangeEnumerator(1, 2);
		}

		void step(String s) {
			// Stored on every hook, so after a pass it holds the last thread that ran one.
			worker = Thread.currentThread();
			log.add(s);
			hook.accept(s);
		}

		/** Runs the action once, when the hook named reaches it */
		void at(String name, Runnable action) {
			// The hook swaps itself for a no-op before running the action. The action therefore
			// fires once even if it re-enters step, and an at() called from within the action
			// stays in place afterwards.
			hook = s -> { if (s.equals(name)) { hook = x -> {}; action.run(); } };
		}

		String last;

		/** The next event; a second Ready (fired when a start finds the pass already over) is skipped */
		String next() throws InterruptedException {
			String e;
			do {
				// After 5 seconds without an event, poll returns null; that value is returned and
				// fails the caller's assertEquals.
				e = events.poll(5, TimeUnit.SECONDS);
			} while ("sequencerState=Ready".equals(e) && e.equals(last));
			return last = e;
		}
	}

	@Test
	public void singlePassThroughTheHooksThenReadyAndFreeRunRepeatsUntilStopped() throws Exception {
		App app = new App(false);
		// The default mode runs one pass of six hooks and then fires Ready.
		app.startSequencing();
		assertEquals("sequencerState=Sequencing", app.next());
		assertEquals("sequencerState=Ready", app.next());
		assertEquals(List.of("pre1", "do1", "post1", "pre2", "do2", "post2"), app.log);

		app.setSequencingMode("Free Run");
		assertEquals("sequencerMode=Free Run", app.next());
		app.log.clear();
		app.startSequencing();
		assertEquals("sequencerState=Sequencing", app.next());
		while (app.log.size() < 12) Thread.sleep(5);
		app.stopSequencing();
		assertEquals("sequencerState=Ready", app.next());
		// The second pass starts again from item 1 with the same hook order.
		assertEquals(List.of("pre1", "do1", "post1", "pre2", "do2", "post2"), app.log.subList(6, 12));
	}

	@Test
	public void pauseWaitsBetweenItemsAndStopsEndThePass() throws Exception {
		App app = new App(false);
		// pause and stop while Ready do nothing
		app.pauseSequencing();
		// If either call fired an event, the next() below would return it instead of Sequencing.
		app.stopSequencing();
		// Pausing inside do1 still lets post1 run; the worker then waits before item 2.
		app.at("do1", app::pauseSequencing);
		app.startSequencing();
		assertEquals("sequencerState=Sequencing", app.next());
		assertEquals("sequencerState=Paused", app.next());
		assertEquals(List.of("pre1", "do1", "post1"), app.log);
		// Continuing runs item 2, which brings the log to six entries.
		app.continueSequencing();
		assertEquals("sequencerState=Sequencing", app.next());
		assertEquals("sequencerState=Ready", app.next());
		assertEquals(6, app.log.size());

		// a stop skips the item's remaining hooks
		app.log.clear();
		app.at("do1", app::stopSequencing);
		app.startSequencing();
		assertEquals("sequencerState=Sequencing", app.next());
		assertEquals("sequencerState=Ready", app.next());
		assertEquals(List.of("pre1", "do1"), app.log);

		// stopped while paused, the next start runs a fresh pass
		app.log.clear();
		app.at("do1", app::pauseSequencing);
		app.startSequencing();
		assertEquals("sequencerState=Sequencing", app.next());
		assertEquals("sequencerState=Paused", app.next());
		app.stopSequencing();
		assertEquals("sequencerState=Ready", app.next());
		app.log.clear();
		app.startSequencing();
		assertEquals("sequencerState=Sequencing", app.next());
		assertEquals("sequencerState=Ready", app.next());
		assertEquals(List.of("pre1", "do1", "post1", "pre2", "do2", "post2"), app.log);

		// a GPIB error stops sequencing; the next start works
		app.log.clear();
		// The exception thrown from the worker's hook ends the pass after do1 and returns the
		// sequencer to Ready.
		app.at("do1", () -> { throw new GpibTimeoutException("TIMO"); });
		app.startSequencing();
		assertEquals("sequencerState=Sequencing", app.next());
		assertEquals("sequencerState=Ready", app.next());
		assertEquals(List.of("pre1", "do1"), app.log);
		app.startSequencing();
		assertEquals("sequencerState=Sequencing", app.next());
		assertEquals("sequencerState=Ready", app.next());
	}

	@Test
	public void stopAfterPauseDuringAPassEndsInReady() throws Exception {
		App app = new App(false);
		for (String mode : new String[] {"Single", "Free Run"}) {
			app.setSequencingMode(mode);
			// Clears the mode event fired by setSequencingMode, so that next() starts at
			// Sequencing.
			app.events.clear();
			app.log.clear();
			app.at("do1", () -> { app.pauseSequencing(); app.stopSequencing(); });
			app.startSequencing();
			assertEquals("sequencerState=Sequencing", app.next());
			// The mode is passed as the failure message, so a failure shows which mode failed.
			assertEquals(mode, "sequencerState=Ready", app.next());
			assertEquals(List.of("pre1", "do1"), app.log);
		}
	}

	@Test
	public void continuingWhileTheWorkerTurnsToPausedDoesNotDeadlock() throws Exception {
		App app = new App(false);
		// Runs on the worker after post1, once sequencing has been paused from the worker itself.
		app.at("post1", () -> {
			app.pauseSequencing();
			Thread worker = Thread.currentThread();
			CountDownLatch held = new CountDownLatch(1);
			// holds the sequencer, as activateState does, until the worker waits for it
			new Thread(() -> {
				synchronized (app) {
					held.countDown();
					while (worker.getState() != Thread.State.BLOCKED) Thread.onSpinWait();
					app.continueSequencing();
				}
			}).start();
			while (held.getCount() > 0) Thread.onSpinWait();
		});
		app.startSequencing();
		assertEquals("sequencerState=Sequencing", app.next());
		// A deadlock would leave next() returning null after its 5-second wait, failing here.
		assertEquals("sequencerState=Paused", app.next());
		app.continueSequencing();
		assertEquals("sequencerState=Sequencing", app.next());
		assertEquals("sequencerState=Ready", app.next());
	}

	@Test
	public void threadKillingVariantEndsItsWorkerEachTime() throws Exception {
		App app = new App(true);
		app.startSequencing();
		assertEquals("sequencerState=Sequencing", app.next());
		assertEquals("sequencerState=Ready", app.next());
		// The worker that ran the hooks must end once its single pass is over.
		app.worker.join(5000);
		assertFalse(app.worker.isAlive());
		assertEquals(List.of("do1", "do2"), app.log);

		app.setSequencingMode("Free Run");
		app.startSequencing();
		while (app.log.size() < 6) Thread.sleep(5);
		// Taken before the stop, so that the join checks the thread that was running.
		Thread worker = app.worker;
		app.stopSequencing();
		worker.join(5000);
		assertFalse(worker.isAlive());
		assertEquals("Ready", app.getActiveStateName());
	}

	@Test
	public void threadKillingRestartWhileTheStoppedWorkerEndsItsPassRunsAWholePass() throws Exception {
		App app = new App(true);
		app.at("do1", () -> {
			Thread old = Thread.currentThread();
			// the new worker goes on only once the old one has ended
			app.at("do1", () -> { try { old.join(); } catch (InterruptedException e) {} });
			Thread restart = new Thread(() -> { app.stopSequencing(); app.startSequencing(); });
			restart.start();
			// Joined so that the stop and the new start both happen while the old worker is still
			// inside do1.
			try { restart.join(); } catch (InterruptedException e) {}
		});
		app.startSequencing();
		assertEquals("sequencerState=Sequencing", app.next());
		assertEquals("sequencerState=Ready", app.next());
		assertEquals("sequencerState=Sequencing", app.next());
		assertEquals("sequencerState=Ready", app.next());
		app.worker.join(5000);
		// Sorted because the two workers' entries can interleave; two of each item means both
		// passes ran to their end.
		assertEquals(List.of("do1", "do1", "do2", "do2"), app.log.stream().sorted().toList());
		assertEquals("Ready", app.getActiveStateName());
	}

	@Test
	public void remoteModeAndStateAreObeyedAndInvalidValuesFiredBack() throws Exception {
		App app = new App(false);
		// These are the two property names the sequencer accepts from a remote source.
		assertEquals(new Vector<>(List.of("sequencerMode", "sequencerState")), app.submitPropertyNames());
		app.propertyChange(new PropertyChangeEvent(this, "sequencerMode", "Single", "Free Run"));
		assertEquals("sequencerMode=Free Run", app.next());
		// An unknown mode is not applied; the current mode is fired back instead.
		app.propertyChange(new PropertyChangeEvent(this, "sequencerMode", "Free Run", "Triggered"));
		assertEquals("sequencerMode=Free Run", app.next());
		app.propertyChange(new PropertyChangeEvent(this, "sequencerMode", "Free Run", "Single"));
		assertEquals("sequencerMode=Single", app.next());
		// An unknown state leaves the sequencer Ready and fires Ready back.
		app.propertyChange(new PropertyChangeEvent(this, "sequencerState", "Ready", "Running"));
		assertEquals("sequencerState=Ready", app.next());

		// A remote request for Paused, made from inside do1, pauses the pass.
		app.at("do1", () -> app.propertyChange(new PropertyChangeEvent(this, "sequencerState", "Sequencing", "Paused")));
		app.propertyChange(new PropertyChangeEvent(this, "sequencerState", "Ready", "Sequencing"));
		assertEquals("sequencerState=Sequencing", app.next());
		assertEquals("sequencerState=Paused", app.next());
		// A remote Sequencing while paused continues the pass to its end.
		app.propertyChange(new PropertyChangeEvent(this, "sequencerState", "Paused", "Sequencing"));
		assertEquals("sequencerState=Sequencing", app.next());
		assertEquals("sequencerState=Ready", app.next());
	}
}
