/*
 * Exercises the SaveRecallDispatcher singleton with a Sequencer and a PositionGate, registered
 * once for the whole class, saving to and recalling from a class-wide temporary folder. Each saved
 * file holds the application header, a section for each object in registration order, and a
 * [Checksum] section. The tests recompute that checksum as the Adler-32 of the trimmed text before
 * it, encoded in ISO-8859-1. Events fired by the dispatcher are collected as "name=value" strings,
 * so the order of messages can be checked. Dialogs are found among the showing windows and
 * answered on the event dispatch thread.
 */
package tek.util;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.*;
import static tek.swing.support.SwingTest.*;

import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.zip.Adler32;

import javax.swing.JButton;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.swing.support.MsgBox;
import tek.tds.proxies.HorizontalSystemProxy;

/** Save, recall and defaults of application settings as an application joins them; the checks and checksums they rest on */
public class SaveRecallDispatcherTest {
	/**
	 * Saved files must start with this header. Its Version=2.0 is what sets a Version=1.0 file
	 * apart as one needing conversion.
	 */
	static final String HEADER = "[Application]\r\nApplication Name=Bench\r\nVersion=2.0\r\n";
	static final SaveRecallDispatcher dispatcher = SaveRecallDispatcher.getSaveRecallDispatcher();
	/**
	 * The order in this Vector is the order of the sections in a saved file: Sequencer, then
	 * Position Gate.
	 */
	static final Vector objects = new Vector(List.of(new Sequencer(), new PositionGate()));
	static final Sequencer sequencer = (Sequencer) objects.get(0);
	static final PositionGate gate = (PositionGate) objects.get(1);
	/**
	 * A Vector, whose methods are synchronized, because recallAnsweringYes runs the recall on
	 * another thread while the test thread reads the list.
	 */
	static final List<String> events = new Vector<>();
	@ClassRule
	public static final TemporaryFolder folder = new TemporaryFolder();
	static File dir;

	@BeforeClass
	public static void register() throws Exception {
		dir = folder.getRoot();
		dispatcher.setApplicationStates(HEADER);
		dispatcher.addSaveRecallObjects(objects);
		// Every property change the dispatcher fires is recorded, so the tests can compare exact
		// sequences after clearing the list.
		dispatcher.addPropertyChangeListener(e -> events.add(e.getPropertyName() + "=" + e.getNewValue()));
		dispatcher.setSaveDirectory(dir.getPath());
		dispatcher.setRecallDirectory(dir.getPath());
	}

	@AfterClass
	public static void unregister() throws Exception {
		// Shared singleton state is undone so that other test classes start without these
		// participants.
		dispatcher.removeSaveRecallParticipants(objects);
		// a file recall holds the event dispatcher in its initial state
		ScopeProxyRegistry.getRegistry().getEventDispatcherProxy().setInitialState(false);
	}

	/**
	 * Uses the same ISO-8859-1 encoding that read uses, so the bytes match those in the file.
	 */
	static long adler(String text) {
		Adler32 adler = new Adler32();
		adler.update(text.getBytes(ISO_8859_1));
		return adler.getValue();
	}

	static String read(String name) throws Exception {
		return Files.readString(new File(dir, name).toPath(), ISO_8859_1);
	}

	@Test
	public void savesRecallsAndDefaultsTheObjectsWithTheScopeSetup() throws Exception {
		HorizontalSystemProxy horizontal = (HorizontalSystemProxy) ScopeProxyRegistry.getRegistry().getHorizontalSystemProxy();
		sequencer.setSequencingMode("Free Run");
		gate.setActive("On");
		horizontal.setMainScale(2.0E-3);
		events.clear();
		dispatcher.setSaveName("bench.ini");
		// the remote "setup" variable, as the event dispatcher delivers it
		dispatcher.propertyChange(new PropertyChangeEvent(this, "setup", null, "Save"));
		// A successful save reports the name, then a success message, then an empty
		// setupDirectory.
		assertEquals(List.of("saveName=bench.ini", "saveSucceeds=saved successfully.", "setupDirectory="), events);
		String text = read("bench.ini");
		int checksum = text.indexOf("[Checksum]\r\nChecksum=");
		assertTrue(text, text.startsWith(HEADER + "\r\n") && checksum > 0);
		assertTrue(text, text.contains("\r\n[Sequencer]\r\nMode=Free Run\r\n\r\n[Position Gate]\r\nState=On\r\n\r\n[Checksum]"));
		// 21 is the length of "[Checksum]\r\nChecksum=" (10 + 2 + 9 characters), so the rest of
		// the file is the stored number.
		assertEquals(adler(text.substring(0, checksum).trim()), Long.parseLong(text.substring(checksum + 21)));

		// Every value, the horizontal scale included, is changed after the save, so the recall
		// below has to restore all three.
		sequencer.setSequencingMode("Single");
		gate.setActive("Off");
		horizontal.setMainScale(5.0E-3);
		events.clear();
		dispatcher.setRecallName("bench.ini");
		dispatcher.recallState();
		assertEquals(List.of("recallName=bench.ini", "recallSucceeds=recalled successfully."), events);
		assertEquals("Free Run", sequencer.getSequencingMode());
		assertEquals("On", gate.getActive());
		// The restored scale shows that the scope setup is recalled along with the application
		// file.
		assertEquals(2.0E-3, horizontal.getMainScale(), 0);

		events.clear();
		dispatcher.setRecallName("Default");
		// Defaults set the Sequencer to Single and the gate to Off, whatever was recalled before.
		dispatcher.recallDefaultState();
		assertEquals(List.of("recallName=Default", "defaultSucceeds=Default state recalled successfully."), events);
		assertEquals("Single", sequencer.getSequencingMode());
		assertEquals("Off", gate.getActive());
	}

	@Test
	public void scopeSetupOfANameWithSeveralDotsIsRecalled() throws Exception {
		HorizontalSystemProxy horizontal = (HorizontalSystemProxy) ScopeProxyRegistry.getRegistry().getHorizontalSystemProxy();
		horizontal.setMainScale(2.0E-3);
		// The name has more than one dot, and the scale restored afterwards shows the scope setup
		// is still found for it.
		dispatcher.setSaveName("scope.v2.ini");
		dispatcher.saveState();
		horizontal.setMainScale(5.0E-3);
		dispatcher.setRecallName("scope.v2.ini");
		dispatcher.recallState();
		assertEquals(2.0E-3, horizontal.getMainScale(), 0);
	}

	@Test
	public void editedFileFailsItsChecksumAndInvalidNamesAndDrivesAreRefused() throws Exception {
		gate.setActive("Off");
		dispatcher.setSaveName("edited.ini");
		dispatcher.saveState();
		File file = new File(dir, "edited.ini");
		// The edit leaves the stored checksum unchanged, so it no longer matches the text.
		Files.writeString(file.toPath(), read("edited.ini").replace("State=Off", "State=On"), ISO_8859_1);
		events.clear();
		dispatcher.setRecallName("edited.ini");
		dispatcher.recallState();
		// A checksum failure is reported as chkResult, and nothing from the file is applied, so
		// the gate stays Off.
		assertEquals(List.of("recallName=edited.ini", "chkResult= CHECKSUM ERROR WHILE RECALLING FILE ! "), events);
		assertEquals("Off", gate.getActive());

		events.clear();
		// 47 characters plus ".ini" makes 51, over the 50 allowed.
		dispatcher.setSaveName("a".repeat(47) + ".ini");
		dispatcher.setSaveName("a?b.ini");
		dispatcher.setSaveName("bench.txt");
		dispatcher.setRecallName("x|y.ini");
		dispatcher.setSaveDirectory("Q:\\setups");
		// Each refused save name is followed by a saveName event with an empty value, yet
		// getSaveName still returns edited.ini. The refused recall name is answered with the
		// current one, and the Q: drive is refused while the directory stays unchanged.
		assertEquals(List.of("invalidLength=File name should not have more than 50 char(s).", "saveName=",
				"invalidCharacters=File name has invalid char(s).", "saveName=",
				"invalidExtention=File name has invalid extention.", "saveName=",
				"invalidCharacters=File name has invalid char(s).", "recallName=edited.ini",
				"invalidDrive=File name has invalid drive."), events);
		assertEquals("edited.ini", dispatcher.getSaveName());
		assertEquals("edited.ini", dispatcher.getRecallName());
		assertEquals(dir.getPath(), dispatcher.getSaveDirectory());
	}

	@Test
	public void fileOfAnotherVersionIsConvertedWhenTheUserAgrees() throws Throwable {
		// A Version=1.0 file with no Position Gate section; its checksum below is valid, so only
		// the version differs.
		String old = "[Application]\r\nApplication Name=Bench\r\nVersion=1.0\r\n\r\n[Sequencer]\r\nMode=Free Run\r\n\r\n";
		Files.writeString(new File(dir, "old.ini").toPath(), old + "[Checksum]\r\nChecksum=" + adler(old.trim()), ISO_8859_1);
		sequencer.setSequencingMode("Single");
		gate.setActive("On");
		recallAnsweringYes("old.ini");
		assertEquals("Free Run", sequencer.getSequencingMode());
		// the old version had no position gate: it takes its default
		assertEquals("Off", gate.getActive());
		// The conversion rewrites the file in place: the header now says 2.0, and the gate's
		// default section is added before a fresh checksum.
		String text = read("old.ini");
		assertTrue(text, text.startsWith("[Application]\r\nApplication Name=Bench\r\nVersion=2.0\r\n\r\n[Sequencer]\r\nMode=Free Run\r\n\r\n[Position Gate]\r\nState=Off\r\n[Checksum]"));
		assertTrue(ContentValidation.getContentValidation().isChecksumValid(text.trim()));
	}

	/** Recalls the file of another version, answering Yes to its conversion */
	static void recallAnsweringYes(String name) throws Throwable {
		dispatcher.setRecallName(name);
		// The recall runs on its own thread because it waits for the user's answer. The FutureTask
		// passes any failure on to get.
		FutureTask<Object> recall = new FutureTask<>(() -> { dispatcher.recallState(); return null; });
		new Thread(recall).start();
		JButton[] yes = new JButton[1];
		waitFor(() -> {
			for (Window w : Window.getWindows()) {
				// Searches only showing windows for a button labelled "Yes".
				yes[0] = w.isShowing() ? (JButton) find(w, c -> c instanceof JButton && "Yes".equals(((JButton) c).getText())) : null;
				if (yes[0] != null) return true;
			}
			return false;
		});
		// The click is made on the event dispatch thread, as Swing requires.
		edt(() -> { yes[0].doClick(); return null; });
		// Waits at most 10 seconds, and any exception from recallState is thrown from here.
		recall.get(10, TimeUnit.SECONDS);
	}

	@Test
	public void convertedFileRecallsTheSectionAfterAResultLoggerNowAndNextTime() throws Throwable {
		// the gate's section follows the logger's, which ends with a blank line of its own
		ResultLogger logger = new ResultLogger(new ResultSource());
		Vector after = new Vector(List.of(logger, gate));
		// The gate is taken out and added again after the logger, so the section order matches the
		// file below.
		dispatcher.removeSaveRecallParticipants(new Vector(List.of(gate)));
		dispatcher.addSaveRecallObjects(after);
		try {
			// The logger's section is followed by an extra blank line before [Position Gate], and
			// conversion must still find the gate's section after it.
			String old = "[Application]\r\nApplication Name=Bench\r\nVersion=1.0\r\n\r\n[Sequencer]\r\nMode=Free Run\r\n\r\n"
					+ "[Result Logger]\r\nState=Off\r\nDestination Name=bench\r\n\r\n\r\n[Position Gate]\r\nState=On\r\n\r\n";
			Files.writeString(new File(dir, "logged.ini").toPath(), old + "[Checksum]\r\nChecksum=" + adler(old.trim()), ISO_8859_1);
			gate.setActive("Off");
			recallAnsweringYes("logged.ini");
			assertEquals("bench", logger.getDestinationName());
			assertEquals("On", gate.getActive());
			gate.setActive("Off");
			// This second recall reads the file as rewritten by the conversion, and the gate's
			// section must still be found.
			dispatcher.recallState();
			assertEquals("On", gate.getActive());
		} finally {
			// Restores the class's registration of the gate, so later tests keep their expected
			// participants.
			dispatcher.removeSaveRecallParticipants(after);
			dispatcher.addSaveRecallObjects(new Vector(List.of(gate)));
		}
	}

	@Test
	public void missingFileIsReportedInAMessageBoxAndNotAsRecalled() throws Throwable {
		events.clear();
		dispatcher.setRecallName("absent.ini");
		try {
			dispatcher.recallState();
			// A missing file must make recallState throw FileNotFoundException.
			fail();
		} catch (FileNotFoundException e) {
		}
		// Only the name is reported; there is no recallSucceeds event.
		assertEquals(List.of("recallName=absent.ini"), events);
		MsgBox[] box = new MsgBox[1];
		waitFor(() -> {
			for (Window w : Window.getWindows()) {
				// The error appears in a MsgBox titled "IOError", found by scanning the showing
				// windows.
				if (w.isShowing() && w instanceof MsgBox && "IOError".equals(((MsgBox) w).getTitle())) box[0] = (MsgBox) w;
			}
			return box[0] != null;
		});
		assertTrue(box[0].getText(), box[0].getText().contains("absent.ini"));
		// The box is dismissed through its OkButton, so later tests do not find a leftover dialog.
		edt(() -> { click(box[0].getContentPane(), "OkButton"); return null; });
	}

	@Test
	public void folderThatCannotBeWrittenIsReportedInAMessageBox() throws Throwable {
		// The subfolder does not exist, so writing the file there fails with
		// FileNotFoundException.
		dispatcher.setSaveDirectory(new File(dir, "missing").getPath());
		dispatcher.setSaveName("lost.ini");
		try {
			dispatcher.saveState();
			fail();
		} catch (FileNotFoundException e) {
		} finally {
			// The directory is restored in finally, so later saves go back to the temporary folder
			// even if the assertion fails.
			dispatcher.setSaveDirectory(dir.getPath());
		}
		MsgBox[] box = new MsgBox[1];
		waitFor(() -> {
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && w instanceof MsgBox && "IOError".equals(((MsgBox) w).getTitle())) box[0] = (MsgBox) w;
			}
			return box[0] != null;
		});
		assertTrue(box[0].getText(), box[0].getText().contains("missing"));
		edt(() -> { click(box[0].getContentPane(), "OkButton"); return null; });
		// Clicking OK must close the box.
		assertFalse(box[0].isShowing());
	}
}
