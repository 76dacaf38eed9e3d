/*
 * Each test of the outer class names one method of Jobs. child() starts a JVM that runs
 * TDSApplication.main and then that method through JUnitCore. The test passes when that JVM exits
 * with 0; otherwise the child's whole output becomes the failure message. Inside the child, the
 * helpers act on Swing components on the event dispatch thread through SwingTest.edt and then poll
 * with waitFor until the application has followed. The exit jobs are checked from the last line
 * that the shutdown hook prints.
 */
package tek.apps.dso;

import static org.junit.Assert.*;
import static tek.swing.support.SwingTest.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;

import tek.api.gpib.GpibDevice;
import tek.api.gpib.SimulatedInstrument;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.dso.meas.swing.MeasurementSelectionPanel;
import tek.swing.support.SwingTest;
import tek.swing.support.TekJWindow;
import tek.swing.support.TekLabelledChannelSelector;
import tek.swing.support.TekLabelledComboBox;
import tek.swing.support.TekLabelledEnumToggleButton;
import tek.util.SaveRecallInterface;
import tek.util.swing.DataLoggingControlPanel;
import tek.util.swing.HideExitControlPanel;
import tek.util.swing.HistogramControlPanel;
import tek.util.swing.ResultProfilerControlPanel;
import tek.util.swing.TekApplicationPanel;
import tek.util.swing.UtilityControlPanel;

/**
 * The jobs of the application, each run the way a user runs it: the start (TDSApplication.main) in
 * a child JVM of its own, so ending the program ends only that JVM, and its event dispatcher and
 * settings are its own. The child runs one method of Jobs after the start and prints, as it ends,
 * the external application state the simulated instrument holds.
 */
public class TDSApplicationTest {
	/**
	 * A fresh temporary folder per test holds the child's working folder, its output file and its
	 * instrument folder, so setups and logs saved by one job never reach another.
	 */
	@Rule
	public final TemporaryFolder folder = new TemporaryFolder();

	/** Runs the start and the job in a child JVM (working folder and instrument folder in the temporary folder); returns what it printed */
	String child(String job) throws Exception {
		File out = new File(folder.getRoot(), job + ".out");
		// The child reuses this JVM's java executable, class path and native library path, and
		// points the simulated instrument at its own folder through the system property.
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", System.getProperty("java.class.path"), "-Djava.library.path=" + System.getProperty("java.library.path"),
				"-D" + SimulatedInstrument.FOLDER_PROPERTY + "=" + folder.newFolder("instrument"), Child.class.getName(), job)
				.directory(folder.getRoot()).redirectErrorStream(true).redirectOutput(out).start();
		// A child still running after 90 seconds is killed; its exit code is then not 0, so the
		// test fails with whatever the child printed.
		if (!p.waitFor(90, TimeUnit.SECONDS)) {
			p.destroyForcibly();
		}
		// Output is read only after the process has ended or been killed, so the file is complete.
		String printed = Files.readString(out.toPath());
		assertEquals(printed, 0, p.waitFor());
		return printed;
	}

	@Test
	public void windowOpensWithTheMenuTheLabelsAndTheRunControl() throws Exception {
		child("windowOpens");
	}

	@Test
	public void startRunsTheSequencerFreeRunUntilStopPauseAndContinue() throws Exception {
		child("runControl");
	}

	@Test
	public void startMeasuresEachPassAndResetClearsTheResults() throws Exception {
		child("start");
	}

	@Test
	public void hideHidesOrIconifiesWhenTheScopeWindowIsMinimized() throws Exception {
		child("hide");
	}

	@Test
	public void exitAsksThenTurnsTheExternalApplicationOffAndEnds() throws Exception {
		// The shutdown hook's last line must show that exiting set the external application state
		// to 0.
		assertTrue(child("exit").contains("APPLICATION:EXTAPP:STATE 0"));
	}

	@Test
	public void menuButtonsShowPanelsThatDriveTheirModels() throws Exception {
		child("menuPanels");
	}

	@Test
	public void utilitySavesRecallsRecallsTheFactorySetupAndOpensTheKeypad() throws Exception {
		child("utility");
	}

	@Test
	public void utilityExitApplicationAsksAndEnds() throws Exception {
		child("utilityExit");
	}

	@Test
	public void applicationExitVariableFromTheInstrumentEndsTheApplication() throws Exception {
		// Same check as the exit test, but here the end comes from an instrument event instead of
		// a button.
		assertTrue(child("remoteExit").contains("APPLICATION:EXTAPP:STATE 0"));
	}

	/** The child: the start, then one job; exits 0 when the job passes (or the application ends the program) */
	public static class Child {
		public static void main(String[] args) {
			// The hook runs on System.exit whether the application ends the program or Child ends
			// it below, so the external application state is printed last.
			Runtime.getRuntime().addShutdownHook(new Thread(() -> System.out.println("APPLICATION:EXTAPP:STATE " + extApp())));
			TDSApplication.main(new String[0]);
			// Request.method runs only the job named by the argument; Jobs' static fields are
			// initialised at that point, after main has returned.
			Result result = new JUnitCore().run(Request.method(Jobs.class, args[0]));
			result.getFailures().forEach(f -> System.out.println(f.getTrace()));
			// The exit code is 0 only when the job passed; the traces printed above carry any
			// failures to the parent's message.
			System.exit(result.wasSuccessful() ? 0 : 1);
		}

		/** Asked of the instrument itself: the program may end while it holds the GPIB device */
		static String extApp() {
			SimulatedInstrument instrument = SimulatedInstrument.getInstrument();
			// The reply, at most 64 bytes, is trimmed so that only the state value follows the
			// prefix the hook prints.
			synchronized (instrument) {
				byte[] query = "APPLICATION:EXTAPP:STATE?".getBytes();
				instrument.write(query, query.length, true);
				byte[] reply = new byte[64];
				return new String(reply, 0, instrument.read(reply, reply.length)).trim();
			}
		}
	}

	/** The jobs, run in the child after the start, on the application it shows */
	public static class Jobs {
		/**
		 * These fields are resolved once, when JUnitCore first loads Jobs in the child. window()
		 * finds the application window by name, and the HideExitControlPanel inside it leads to
		 * the TDSApplication.
		 */
		static final GpibDevice device = ScopeProxyRegistry.getRegistry().getGpibDevice();
		static final SimulatedInstrument instrument = SimulatedInstrument.getInstrument();
		static final TekJWindow window = (TekJWindow) window("TDSApplicationWindow");
		static final TDSApplication app = ((HideExitControlPanel) find(window, "HideExitControlPanel")).getTdsApplication();
		static final TekApplicationPanel panel = app.getApplicationPanel();

		static void click(Container c, String name) throws Throwable {
			// Runs the click on the event dispatch thread and waits for it, so the caller sees the
			// click's direct effects.
			edt(() -> { SwingTest.click(c, name); return null; });
		}

		/** Clicks a button that opens a modal dialog: the click returns once the dialog is closed */
		static void clickLater(Container c, String name) {
			// Posting instead of waiting keeps the test thread free to find and answer the dialog
			// through answer().
			SwingUtilities.invokeLater(() -> SwingTest.click(c, name));
		}

		static String text(String name) throws Throwable {
			return edt(() -> ((JTextComponent) find(window, name)).getText());
		}

		static void waitForText(String name, String text) throws Throwable {
			// Polls until the named text component shows exactly this text; the component is
			// looked up again on each poll.
			waitFor(() -> text.equals(((JTextComponent) find(window, name)).getText()));
		}

		static void select(Container c, String name, String item) throws Throwable {
			// Setting the item on the inner combo box fires its selection events, as a user's
			// choice would.
			edt(() -> { ((TekLabelledComboBox) find(c, name)).getComboBox().setSelectedItem(item); return null; });
		}

		/** Waits for the showing dialog with this title and answers it with the button named */
		static void answer(String title, String button) throws Throwable {
			Dialog[] dialog = new Dialog[1];
			waitFor(() -> {
				for (Window w : Window.getWindows()) {
					// If several showing dialogs share the title, the last one listed wins.
					if (w.isShowing() && w instanceof Dialog && title.equals(((Dialog) w).getTitle())) dialog[0] = (Dialog) w;
				}
				return dialog[0] != null;
			});
			// The button is matched by its displayed text; doClick(0) presses it with no press
			// delay.
			edt(() -> { ((AbstractButton) find(dialog[0], c -> c instanceof AbstractButton && button.equals(((AbstractButton) c).getText()))).doClick(0); return null; });
			// Waiting for the dialog to close keeps the next step from racing the code that runs
			// after the answer.
			waitFor(() -> !dialog[0].isShowing());
		}

		/** Shows the panel of the menu button and returns it */
		static <T> T menu(String button, Class<T> type) throws Throwable {
			click(app.getMainMenuPanel(), button);
			// The panel shown must be of the expected type and must be the first component in the
			// application-specific area.
			Component shown = edt(panel::getActiveAppComponent);
			assertTrue(type.isInstance(shown));
			assertSame(shown, edt(() -> panel.getApplicationSpecificJPanel().getComponent(0)));
			return (T) shown;
		}

		/** Claims the instrument's knob for the control, turns the knob there and waits for the model to follow */
		static void knob(Container c, String name, double value, Callable<Double> model) throws Throwable {
			Component input = find(c, name);
			// A synthetic click at (5, 5) on the input is what claims the knob for that control.
			edt(() -> { input.dispatchEvent(new MouseEvent(input, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)); return null; });
			device.send("APPLICATION:KNOB:VALUE " + value);
			instrument.postEvent(468, "Knob turned");
			// The model value is compared exactly with the value sent, so it must arrive
			// unrounded.
			waitFor(() -> model.call() == value);
		}

		/** Waits until the program has ended it (the shutdown hook prints what the instrument holds) */
		static void awaitEnd() throws InterruptedException {
			// Twenty seconds is the grace period for the program to exit on its own; an exit
			// during the sleep ends the JVM, so reaching fail means it did not end.
			Thread.sleep(20000);
			fail("still running");
		}

		@Test
		public void windowOpens() throws Throwable {
			assertTrue(window.isShowing());
			// Worked layout: the window is 640 by 236 at y 244. Inside it the menu fills y 0 to 27
			// and the application area the remaining 209, since 27 + 209 = 236.
			assertEquals(new Rectangle(0, 244, 640, 236), window.getBounds());
			// the main menu above the application-specific area
			Rectangle menu = edt(() -> app.getMainMenuPanel().getBounds());
			Rectangle area = edt(() -> panel.getApplicationSpecificJPanel().getBounds());
			assertSame(app.getMainMenuPanel().getParent(), panel.getApplicationSpecificJPanel().getParent());
			assertEquals(List.of(0, 27, 27, 209), List.of(menu.y, menu.height, area.y, area.height));
			assertEquals("TSTAPP", edt(() -> ((JLabel) find(window, "AppNomenclatureLabel")).getText()));
			assertEquals("Test Application", edt(() -> ((JLabel) find(window, "AppFullNameLabel")).getText()));
			// The run-control panel must be bound to the application's own sequencer, and the
			// event dispatcher must hold this application.
			assertSame(app.getSequencer(), panel.sequencerControlPanelGetModelObject());
			assertEquals("Ready", text("StateLabel"));
			assertSame(app, ScopeProxyRegistry.getRegistry().getEventDispatcherProxy().getApplication());
		}

		@Test
		public void runControl() throws Throwable {
			BlockingQueue<Object> states = new LinkedBlockingQueue<>();
			// Records each sequencerState value in order, so the transitions can be checked one by
			// one with a timeout.
			app.getSequencer().addPropertyChangeListener(e -> { if (e.getPropertyName().equals("sequencerState")) states.add(e.getNewValue()); });
			click(window, "StartToggleButton");
			// In the mode the application starts in, one Start runs a pass and returns to Ready
			// without further input.
			assertEquals("Sequencing", states.poll(5, TimeUnit.SECONDS));
			assertEquals("Ready", states.poll(5, TimeUnit.SECONDS));
			waitForText("StateLabel", "Ready");

			select(window, "ModeComboBox", "Free Run");
			assertEquals("Free Run", app.getSequencer().getSequencingMode());
			click(window, "StartToggleButton");
			waitForText("StateLabel", "Sequencing");
			// In Free Run the sequencer must still be running 300 ms later instead of stopping
			// after one pass.
			Thread.sleep(300);
			assertEquals("Sequencing", text("StateLabel"));
			click(window, "PauseToggleButton");
			waitForText("StateLabel", "Paused");
			// While paused, Start brings the sequencer back to Sequencing; Stop then returns it to
			// Ready.
			click(window, "StartToggleButton");
			waitForText("StateLabel", "Sequencing");
			click(window, "StopToggleButton");
			waitForText("StateLabel", "Ready");
		}

		@Test
		public void start() throws Throwable {
			// Ch2 is set to 0.5 per division, with the logger, histogram and profiler all on, so
			// one pass must show up in each of them.
			device.send("CH2:SCALE 0.5");
			app.getMeasurement().setSources(new Vector(List.of("Ch2")));
			File logs = new File("logs");
			logs.mkdir();
			// The appended separator puts the logger's results.csv inside the logs folder, where
			// it is read below.
			app.getResultLogger().setDirectory(logs.getAbsolutePath() + File.separator);
			app.getResultLogger().setState("On");
			app.getHistogram().setBaseCenter(1.0);
			// A base centre of 1.0 and span of 2.0 cover the expected result of about 1.0, so that
			// result counts as one hit.
			app.getHistogram().setBaseSpan(2.0);
			app.getResultProfiler().setState("On");
			BlockingQueue<Object> states = new LinkedBlockingQueue<>();
			app.getSequencer().addPropertyChangeListener(e -> { if (e.getPropertyName().equals("sequencerState")) states.add(e.getNewValue()); });
			click(window, "StartToggleButton");
			assertEquals("Sequencing", states.poll(5, TimeUnit.SECONDS));
			assertEquals("Ready", states.poll(5, TimeUnit.SECONDS));
			// one pass, one Peak of the Ch2 sine (two divisions of 0.5 V high)
			List<String> logged = Files.readAllLines(new File(logs, "results.csv").toPath());
			assertEquals(1, logged.size());
			// One line for one pass, holding a result of 1.0 within 0.01.
			assertEquals(1.0, Double.parseDouble(logged.get(0)), 0.01);
			assertEquals(1.0, app.getHistogram().getNumberOfHits(), 0);
			// After one result, the profiler's data holds exactly two distinct values.
			assertEquals(2, Arrays.stream(app.getResultProfiler().getData()).distinct().count());

			// Reset must clear both the histogram's hits and the measurement's results.
			click(window, "ResetToggleButton");
			assertEquals(0.0, app.getHistogram().getNumberOfHits(), 0);
			assertTrue(app.getMeasurement().getResults().isEmpty());
		}

		@Test
		public void hide() throws Throwable {
			// With the scope window reported as restored, Hide only hides the application window;
			// with it minimized, Hide iconifies the owner frame instead.
			device.send("APPLICATION:SCOPEAPP:WINDOW RESTORED");
			click(window, "HidePushButton");
			assertFalse(window.isShowing());

			edt(() -> { window.setVisible(true); return null; });
			device.send("APPLICATION:SCOPEAPP:WINDOW MINIMIZED");
			click(window, "HidePushButton");
			assertEquals(Frame.ICONIFIED, window.getWindowOwner().getState());
			// the window follows the instrument's application button and scope window
			instrument.postEvent(469, "Application button pressed");
			waitFor(() -> window.getWindowOwner().getState() == Frame.NORMAL);
			instrument.postEvent(470, "Scope window minimized");
			waitFor(() -> window.getWindowOwner().getState() == Frame.ICONIFIED);
		}

		@Test
		public void exit() throws Throwable {
			// Turning the external application on first makes the 0 printed at the end a change
			// caused by the exit.
			device.send("APPLICATION:EXTAPP:STATE ON");
			clickLater(window, "ExitPushButton");
			answer("Exit", "Cancel");
			// Cancel must leave the program running and the Exit button usable again.
			assertTrue(edt(() -> find(window, "ExitPushButton").isEnabled()));
			clickLater(window, "ExitPushButton");
			answer("Exit", "OK");
			awaitEnd();
		}

		@Test
		public void menuPanels() throws Throwable {
			// Each menu button swaps its panel into the application area, and each panel is
			// checked to drive the application's own model object.
			MeasurementSelectionPanel meas = menu("MeasurementsButton", MeasurementSelectionPanel.class);
			assertSame(app.getMeasurement(), meas.getMeasurement());
			assertEquals("Peak", edt(() -> meas.getComboBox().getSelectedItem()));
			// Choosing Peak must install the Peak algorithm in the application's measurement.
			select(meas.getParent(), "MeasurementSelectionPanel", "Peak");
			assertTrue(app.getMeasurement().getAlgorithm() instanceof TDSApplication.Peak);

			TekLabelledChannelSelector source = menu("InputsButton", TekLabelledChannelSelector.class);
			assertEquals("Ch1", source.getText());
			// A synthetic mouse release on the selector comes before the click on the Ch2 button
			// of its all-channel panel.
			edt(() -> { source.tekChannelMouseReleased(new MouseEvent(source, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false)); return null; });
			click(source.getAllChannelSelectorPanel(), "Ch2ToggleButton");
			assertEquals("Ch2", source.getText());
			assertEquals(List.of("Ch2"), app.getMeasurement().getSources());

			ResultProfilerControlPanel view = menu("ViewButton", ResultProfilerControlPanel.class);
			assertSame(app.getResultProfiler(), view.getResultProfiler());
			// Ref3 is turned off first, so the "1" read back afterwards shows that the profiler
			// turned it on.
			device.send("SELECT:REF3 OFF");
			select(view, "Destination", "Ref3");
			select(view, "LengthComboBox", "1000");
			click(view, "OnButton");
			assertEquals(List.of("Ref3", 1000, "On", "1"), List.of(app.getResultProfiler().getDestinationName(),
					app.getResultProfiler().getLength(), app.getResultProfiler().getState(), device.getReplyForQuery("SELECT:REF3?")));
			// Running the algorithm once feeds the profiler; Reset then leaves one distinct value
			// in its data.
			app.getMeasurement().getAlgorithm().execute();
			assertEquals(2, Arrays.stream(app.getResultProfiler().getData()).distinct().count());
			click(view, "ResetButton");
			assertEquals(1, Arrays.stream(app.getResultProfiler().getData()).distinct().count());
			click(view, "OffButton");
			assertEquals("Off", app.getResultProfiler().getState());

			HistogramControlPanel plot = menu("PlotButton", HistogramControlPanel.class);
			assertSame(app.getHistogram(), plot.getHistogram());
			assertSame(app.getHistogramExporter(), plot.getExporter());
			// Likewise, Ref4 is turned off first, so its "1" below comes from the histogram
			// export.
			device.send("SELECT:REF4 OFF");
			select(plot, "DestinationPanel", "Ref4");
			select(plot, "DisplayResolutionPanel", "Low");
			// The on/off toggle is pressed through its inner button; the second press below turns
			// the export off again.
			edt(() -> { ((TekLabelledEnumToggleButton) find(plot, "OnOffButton")).getEnumToggleButton().doClick(0); return null; });
			click(plot, "LogButton");
			assertEquals(List.of("Ref4", "Low", "Log", "On", "1"), List.of(app.getHistogramExporter().getDestinationName(),
					app.getHistogramExporter().getDisplayResolution(), app.getHistogramExporter().getVerticalAxis(),
					app.getHistogramExporter().getState(), device.getReplyForQuery("SELECT:REF4?")));
			click(plot, "LinearButton");
			assertEquals("Linear", app.getHistogramExporter().getVerticalAxis());
			// centre, span and height by the instrument's knob, once the control has claimed it
			knob(plot, "CenterInput", 5.0, () -> app.getHistogram().getBaseCenter());
			knob(plot, "SpanInput", 8.0, () -> app.getHistogram().getBaseSpan());
			knob(plot, "HeightInput", 3.0, () -> app.getHistogramExporter().getScalingStrategy().getMaxHeight());
			// Results 2, 4 and 6 are fired as result events of the algorithm; Autoset must then
			// give a centre of 4.0 and a span of 6.0.
			for (double result : new double[] {2, 4, 6}) {
				app.getMeasurement().getAlgorithm().firePropertyChange("result", null, result);
			}
			click(plot, "AutosetButton");
			assertEquals(List.of(4.0, 6.0), List.of(app.getHistogram().getBaseCenter(), app.getHistogram().getBaseSpan()));
			edt(() -> { ((TekLabelledEnumToggleButton) find(plot, "OnOffButton")).getEnumToggleButton().doClick(0); return null; });
			assertEquals("Off", app.getHistogramExporter().getState());

			DataLoggingControlPanel log = menu("LogButton", DataLoggingControlPanel.class);
			assertSame(app.getResultLogger(), log.getResultLogger());
			File logs = new File("logs");
			logs.mkdir();
			// The file name is typed as an absolute path into the logs folder inside the child's
			// working folder.
			edt(() -> { ((JTextField) find(log, "LogFilenameTextField")).setText(new File(logs, "run.csv").getAbsolutePath()); return null; });
			click(log, "OnButton");
			app.getMeasurement().getAlgorithm().firePropertyChange("result", null, 1.5);
			File csv = new File(logs, "run.csv");
			assertEquals(List.of("On", "1.5"), List.of(app.getResultLogger().getState(), Files.readString(csv.toPath()).trim()));
			// Clear Log must delete the file, not just empty it.
			click(log, "ClearLogPushButton");
			assertFalse(csv.exists());
			click(log, "OffButton");
			assertEquals("Off", app.getResultLogger().getState());
		}

		@Test
		public void utility() throws Throwable {
			UtilityControlPanel utility = menu("UtilityButton", UtilityControlPanel.class);
			// Free Run is set before saving, so the saved file and the later recall can be told
			// apart from the Single mode set below.
			app.getSequencer().setSequencingMode("Free Run");
			clickLater(utility, "SaveSetupButton");
			answer("Setup Saved", "OK");
			File saved = new File(SaveRecallInterface.SAVE_RECALL_DIRECTORY, TDSApplication.SETUP_NAME);
			// The setup file uses CRLF line ends, and its Sequencer section must hold the mode.
			assertTrue(Files.readString(saved.toPath()).contains("[Sequencer]\r\nMode=Free Run\r\n"));

			app.getSequencer().setSequencingMode("Single");
			clickLater(utility, "RecallSetupButton");
			answer("Setup Recalled", "OK");
			assertEquals("Free Run", app.getSequencer().getSequencingMode());

			// Length 1000 is set so the factory recall visibly brings it back to 500, as it brings
			// the mode back to Single.
			app.getResultProfiler().setLength(1000);
			clickLater(utility, "RecallFactorySetupButton");
			answer("Factory Setup Recalled", "OK");
			assertEquals("Single", app.getSequencer().getSequencingMode());
			assertEquals(500, app.getResultProfiler().getLength());

			click(utility, "TestKeypadButton");
			// The keypad opens as a window of its own named TestKeypad, found by polling.
			waitFor(() -> window("TestKeypad") != null);
		}

		@Test
		public void utilityExit() throws Throwable {
			UtilityControlPanel utility = menu("UtilityButton", UtilityControlPanel.class);
			clickLater(utility, "ExitAppButton");
			// No must leave the window showing; Yes ends the program, which awaitEnd expects.
			answer("Exit Application?", "No");
			assertTrue(window.isShowing());
			clickLater(utility, "ExitAppButton");
			answer("Exit Application?", "Yes");
			awaitEnd();
		}

		@Test
		public void remoteExit() throws Throwable {
			device.send("APPLICATION:EXTAPP:STATE ON");
			// The "application,run,exit" variable event must end the program as the exit button
			// does, turning the external application off.
			instrument.postEvent(472, "Variable changed - application,run,exit");
			awaitEnd();
		}
	}
}
