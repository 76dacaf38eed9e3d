/*
 * Drives the save/recall dispatcher through the property changes it listens for: saveName and
 * recallName pick names, and setup set to Save, Recall or Default runs the action. A shared App
 * subclass and Sequencer serve both tests. The listener records each change as name=value, so a
 * test clears the list and compares the exact sequence. Files go to the instrument's file system
 * unless PC mode is on, and the Sequencer's mode shows what was saved and restored.
 */
package tek.tds.util;

import static org.junit.Assert.*;
import static tek.swing.support.SwingTest.*;

import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.swing.support.MsgBox;
import tek.util.Sequencer;

/** The abstract save/recall dispatcher with an application's subclass, driven by its "setup" commands */
public class EnhancedSaveRecallDispatcherTest {

	/** The application's part: its header and the check of its name */
	static class App extends EnhancedSaveRecallDispatcher {
		public String getApplicationInfo() {
			return "[Application]\r\nApplication Name=Bench\r\nVersion=1.0\r\n";
		}

		/**
		 * Any name but Bench counts as another application's, so its files are not recalled.
		 */
		protected boolean isAppNameInvalid(String name) {
			return !"Bench".equals(name);
		}
	}

	@ClassRule
	public static final TemporaryFolder folder = new TemporaryFolder();
	static final App app = new App();
	static final Sequencer sequencer = new Sequencer();
	static final List<String> events = new Vector<>();
	static {
		// Registered so its mode is written to and read from each setup file, as the [Sequencer]
		// section checked later shows.
		app.addSaveRecallObject(sequencer);
		app.addPropertyChangeListener(e -> events.add(e.getPropertyName() + "=" + e.getNewValue()));
	}

	static void send(String name, String value) {
		app.propertyChange(new PropertyChangeEvent(ScopeProxyRegistry.getRegistry(), name, null, value));
	}

	@Test
	public void setupCommandsSaveRecallAndDefaultOnTheInstrumentsFileSystem() {
		assertFalse(app.isPcBased());
		app.setDirectory("C:/bench");
		app.setIncludeScopeSettings(true);
		app.availableRecallNames();
		sequencer.setSequencingMode("Free Run");
		events.clear();
		send("saveName", "bench1");
		send("setup", "Save");
		// The save echoes the name and ends with setup=Ready twice; the recall list then offers
		// Default and the new .ini file.
		assertEquals(List.of("saveName=bench1", "setup=Ready", "setup=Ready"), events);
		assertEquals(List.of("Default", "bench1.ini"), app.availableRecallNames());
		// With scope settings included, a .set file is also written to the instrument's directory.
		assertTrue(ScopeProxyRegistry.getRegistry().getFileSystemProxy().getDir().contains("bench1.set"));

		sequencer.setSequencingMode("Single");
		events.clear();
		send("recallName", "Bench1");
		send("setup", "Recall");
		// The name is taken in lower case, and recalling restores the Free Run mode saved above.
		assertEquals(List.of("recallName=bench1", "recallState=null", "setup=Ready", "setup=Ready"), events);
		assertEquals("Free Run", sequencer.getSequencingMode());

		events.clear();
		send("setup", "Default");
		// Default resets both names and the Sequencer, whose mode becomes Single.
		assertEquals(List.of("recallName=Default", "saveName=setup1", "recallState=null", "setup=Ready", "setup=Ready"), events);
		assertEquals("Single", sequencer.getSequencingMode());
	}

	@Test
	public void namesAreCheckedAndFilesOfAnotherApplicationOrMissingAreNotRecalled() throws Throwable {
		app.setDirectory("C:/bench");
		app.setIncludeScopeSettings(false);
		app.setSaveName("setup1");
		app.setRecallName("Default");
		events.clear();
		send("saveName", "my_set");
		send("saveName", "ninechars");
		send("recallName", "nosuch");
		// Each rejected name is answered by an event restoring the previous one.
		assertEquals(List.of("saveName=setup1", "saveName=setup1", "recallName=Default"), events);
		// missing on the instrument: only printed
		app.setRecallName("nosuch.ini");
		// A missing instrument file only makes recallState false; nothing is shown.
		assertFalse(app.recallState());

		// the PC path: files in a folder of this machine
		app.setPcBased(true);
		try {
			File dir = folder.getRoot();
			app.setDirectory(dir.getPath());
			sequencer.setSequencingMode("Free Run");
			send("saveName", "pc1");
			send("setup", "Save");
			assertTrue(Files.readString(new File(dir, "pc1.ini").toPath()).contains("[Sequencer]\r\nMode=Free Run\r\n"));
			// Written by another application with mode Single; recalling it must leave Free Run in
			// place, yet setup still reports Ready twice.
			Files.writeString(new File(dir, "other.ini").toPath(), "[Application]\r\nApplication Name=Other\r\nVersion=1.0\r\n\r\n[Sequencer]\r\nMode=Single\r\n\r\n");
			events.clear();
			send("recallName", "other");
			send("setup", "Recall");
			assertEquals(List.of("recallName=other", "setup=Ready", "setup=Ready"), events);
			assertEquals("Free Run", sequencer.getSequencingMode());

			// missing on the PC: reported in a message box
			send("recallName", "gone");
			assertFalse(app.recallState());
			MsgBox[] box = new MsgBox[1];
			// Polls the windows until a showing message box titled IOError appears; its OK button
			// is then clicked so the box does not stay open.
			waitFor(() -> {
				for (Window w : Window.getWindows()) {
					if (w.isShowing() && w instanceof MsgBox && "IOError".equals(((MsgBox) w).getTitle())) box[0] = (MsgBox) w;
				}
				return box[0] != null;
			});
			assertTrue(box[0].getText(), box[0].getText().contains("gone.ini"));
			edt(() -> { click(box[0].getContentPane(), "OkButton"); return null; });
		} finally {
			app.setPcBased(false);
		}
	}
}
