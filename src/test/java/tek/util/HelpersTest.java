/*
 * Uses FileChooser, ProgressAdapter and Sequencer's property changes as their callers would.
 * Blocking dialogs run on the event dispatch thread inside a FutureTask while the test thread
 * finds the chooser, acts on it and reads the result with a timeout. The progress test changes
 * os.name only around one constructor call.
 */
package tek.util;

import static org.junit.Assert.*;
import static tek.swing.support.SwingTest.*;

import java.awt.Window;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JFileChooser;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import tek.swing.support.SwingTest;

/** Progress, file choosing and property change helpers as their callers use them */
public class HelpersTest {
	@Rule
	public final TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void fileChooserShowsItsFilterAndKeepsTheChosenFile() throws Throwable {
		File setup = folder.newFile("a.ini");
		FileChooser files = FileChooser.getFileChooser();
		files.setFilterDetails("ini", "Setup files");
		// The dialog blocks until closed, so it runs later on the event thread and its answer is
		// read from the task.
		FutureTask<Boolean> save = new FutureTask<>(() -> files.showSaveFileDialogBox(new File(folder.getRoot(), "new.ini")));
		SwingUtilities.invokeLater(save);
		waitFor(() -> chooser() != null);
		JFileChooser shown = edt(SwingTest::chooser);
		assertEquals("Save File", shown.getDialogTitle());
		assertTrue(shown.getFileFilter().accept(setup));
		assertFalse(shown.getFileFilter().accept(folder.newFile("b.txt")));
		edt(() -> { shown.approveSelection(); return null; });
		assertTrue(save.get(10, TimeUnit.SECONDS));
		// Approving without a change keeps the suggested file.
		assertEquals(new File(folder.getRoot(), "new.ini"), files.getSelectedSaveFileName());

		// With several extensions, a file matching any of them is accepted.
		files.setFilterDetails(new String[] {"ini", "set"}, "Setups");
		FutureTask<Boolean> open = new FutureTask<>(() -> files.showOpenFileDialogBox(setup));
		SwingUtilities.invokeLater(open);
		waitFor(() -> chooser() != null);
		assertTrue(chooser().getFileFilter().accept(folder.newFile("c.set")));
		edt(() -> { chooser().cancelSelection(); return null; });
		// Cancelling returns false.
		assertFalse(open.get(10, TimeUnit.SECONDS));
	}

	@Test
	public void progressMonitorIsPutUpOnlyOnWindows() throws Throwable {
		ProgressAdapter here = new ProgressAdapter(null, "Saving", "", 0, 100);
		here.setProgress(50);
		// no monitor: a caller looping until cancelled stops at once
		assertTrue(here.isCanceled());

		// the toolkit and look and feel start under this machine's name; then the Windows path
		edt(() -> new JProgressBar().getPreferredSize());
		// os.name is changed only around the constructor and restored in finally, so nothing else
		// sees the changed value.
		String os = System.getProperty("os.name");
		System.setProperty("os.name", "Windows 10");
		ProgressAdapter windows;
		try {
			windows = new ProgressAdapter(null, "Saving", "setup1.ini", 0, 100);
		} finally {
			System.setProperty("os.name", os);
		}
		// Zero delays make the monitor pop up on the first progress update.
		windows.setMillisToDecideToPopup(0);
		windows.setMillisToPopup(0);
		edt(() -> { windows.setProgress(50); return null; });
		Window[] shown = new Window[1];
		// Polls for a showing window that holds a progress bar.
		waitFor(() -> {
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && find(w, c -> c instanceof JProgressBar) != null) shown[0] = w;
			}
			return shown[0] != null;
		});
		assertFalse(windows.isCanceled());
		edt(() -> { windows.close(); return null; });
		assertFalse(shown[0].isShowing());
	}

	@Test
	public void propertyChangeSupportDeliversEachChangeOnceToEachListener() {
		Sequencer sequencer = new Sequencer();
		List<String> got = new Vector<>();
		PropertyChangeListener listener = e -> got.add(e.getPropertyName() + "=" + e.getNewValue());
		sequencer.addPropertyChangeListener(listener);
		// The same listener added twice still gets each change once; an unchanged value sends
		// nothing, the Burst call adds no entry either, and after removal nothing arrives, leaving
		// one entry.
		sequencer.addPropertyChangeListener(listener);
		sequencer.setSequencingMode("Free Run");
		sequencer.setSequencingMode("Free Run");
		sequencer.setSequencingMode("Burst");
		sequencer.removePropertyChangeListener(listener);
		sequencer.setSequencingMode("Single");
		assertEquals(List.of("sequencerMode=Free Run"), got);
	}
}
