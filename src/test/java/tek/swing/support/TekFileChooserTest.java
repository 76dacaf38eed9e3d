/*
 * Runs one set of helpers over each chooser class. prepare creates the temporary folder and
 * log.csv before each test. use then binds the chooser, its text field and its folder and file
 * getters, records its last property change and sets its initial folder. The typing and keyboard
 * helpers commit paths, while the browse helpers click the browse button and answer the Swing or
 * AWT dialog. assertChosen checks the result on the event dispatch thread.
 */
package tek.swing.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static tek.swing.support.SwingTest.*;

import java.awt.Container;
import java.awt.FileDialog;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/**
 * The six file choosers: typed, keyboard-typed and browsed paths give the chosen folder and file
 * and fire "textChanged"; an empty field browses the initial folder, an existing file its own.
 */
public class TekFileChooserTest {
	/**
	 * log.csv must exist, so that browsing from it opens its own folder and, for the AWT dialog,
	 * names it.
	 */
	private final File folder = new File(System.getProperty("java.io.tmpdir"), "tekFileChooserTest");
	private final File log = new File(folder, "log.csv");
	/**
	 * The last property change the chosen panel fired, written by the listener that use adds.
	 */
	private PropertyChangeEvent last;
	private JPanel panel;
	private JTextField field;
	/**
	 * The getters are held as Callables, so the same helpers serve each chooser class.
	 */
	private Callable<String> dir;
	private Callable<String> file;

	@Before
	public void prepare() throws Exception {
		folder.mkdirs();
		// createNewFile only returns false when the file is already there, so reruns are
		// unaffected.
		log.createNewFile();
	}

	private void use(JPanel chooser, String fieldName, Callable<String> dirChosen, Callable<String> fileChosen) throws Throwable {
		panel = chooser;
		field = find(chooser, fieldName);
		dir = dirChosen;
		file = fileChosen;
		chooser.addPropertyChangeListener(e -> last = e);
		// setInitialDirPath is reached through reflection because the chooser is held as a JPanel;
		// it runs on the event dispatch thread.
		edt(() -> { chooser.getClass().getMethod("setInitialDirPath", String.class).invoke(chooser, folder.getPath()); return null; });
	}

	private void assertChosen(String folderPath, String name) throws Throwable {
		assertEquals(folderPath, edt(dir));
		assertEquals(name, edt(file));
		assertEquals("textChanged", last.getPropertyName());
		// The event's new value must equal the field's text at that point.
		assertEquals(edt(field::getText), last.getNewValue());
	}

	/** A path typed into the field and committed by Enter, then one typed on the on-screen keyboard. */
	private void typeAndKeyboardType() throws Throwable {
		edt(() -> {
			field.setText(log.getPath());
			// The Enter press goes straight to the field's key listeners rather than through the
			// event queue.
			KeyEvent enter = new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
			for (KeyListener l : field.getKeyListeners()) {
				l.keyPressed(enter);
			}
			return null;
		});
		assertChosen(folder.getPath(), "log.csv");
		edt(() -> { click(panel, "EditButton"); return null; });
		// The keyboard dialog is found by its name after the event-thread click has returned.
		Container popup = ((javax.swing.JDialog) window("KeyboardPopup1")).getContentPane();
		edt(() -> {
			((JTextField) find(popup, "ResultTextField")).setText(new File(folder, "typed.csv").getPath());
			click(popup, "EnterButton");
			return null;
		});
		assertChosen(folder.getPath(), "typed.csv");
	}

	private void browse(String text) throws Throwable {
		edt(() -> { field.setText(text); return null; });
		AbstractButton browse = find(panel, "fileButton");
		// invokeLater leaves the test thread free to poll with waitFor while the dialog opened by
		// the click is up.
		SwingUtilities.invokeLater(browse::doClick);
	}

	/** Browses with an empty field, then from an existing file, and approves a choice. */
	private void browseSwing() throws Throwable {
		browse("");
		waitFor(() -> chooser() != null);
		JFileChooser fc = chooser();
		// With an empty field there is no selected file, the initial folder is current, and the
		// field already shows the folder plus a separator.
		assertNull(edt(fc::getSelectedFile));
		assertEquals(folder, edt(fc::getCurrentDirectory));
		assertEquals(folder.getPath() + File.separator, edt(field::getText));
		edt(() -> { fc.cancelSelection(); return null; });
		browse(log.getPath());
		// The second browse is expected to reuse the same chooser, so only its showing state is
		// awaited.
		waitFor(() -> fc.isShowing());
		assertEquals(folder, edt(fc::getCurrentDirectory));
		edt(() -> { fc.setSelectedFile(new File(folder, "browsed.csv")); fc.approveSelection(); return null; });
		// The choice is awaited because it is applied after the dialog closes, on the event
		// thread.
		waitFor(() -> "browsed.csv".equals(file.call()));
		assertChosen(folder.getPath(), "browsed.csv");
	}

	private void browseAwt(FileDialog fd) throws Throwable {
		browse("");
		waitFor(fd::isShowing);
		assertEquals(folder.getPath(), edt(fd::getDirectory));
		assertNull(edt(fd::getFile));
		// Clearing the file and hiding the dialog stands for cancelling it.
		edt(() -> { fd.setFile(null); fd.setVisible(false); return null; });
		waitFor(() -> !fd.isShowing());
		browse(log.getPath());
		waitFor(fd::isShowing);
		assertEquals(folder.getPath(), edt(fd::getDirectory));
		assertEquals("log.csv", edt(fd::getFile));
		// Hiding the dialog with a file set counts as choosing that file.
		edt(() -> { fd.setFile("browsed.csv"); fd.setVisible(false); return null; });
		waitFor(() -> "browsed.csv".equals(file.call()));
		assertChosen(folder.getPath(), "browsed.csv");
	}

	@Test
	public void tekFileChooser() throws Throwable {
		TekFileChooser c = edt(TekFileChooser::new);
		use(c, "TekFileChooserTextField", c::getDirChosen, c::getFileChosen);
		browseSwing();
		typeAndKeyboardType();
	}

	@Test
	public void tekFileChooserNoLabel() throws Throwable {
		TekFileChooserNoLabel c = edt(TekFileChooserNoLabel::new);
		use(c, "TekFileChooserTextField", c::getDirChosen, c::getFileChosen);
		browseSwing();
		typeAndKeyboardType();
	}

	/** Browses from the folder and approves the root of its file system. */
	private void browseRoot() throws Throwable {
		// The root of the file system holding the temporary folder.
		File root = folder.toPath().getRoot().toFile();
		browse(folder.getPath());
		waitFor(() -> chooser() != null);
		JFileChooser fc = chooser();
		edt(() -> { fc.setSelectedFile(root); fc.approveSelection(); return null; });
		waitFor(() -> root.getPath().equals(dir.call()));
		// Approving a root gives the root as the folder and an empty file name.
		assertChosen(root.getPath(), "");
	}

	@Test
	public void swingChoosersTakeARootAsTheFolder() throws Throwable {
		TekFileChooser c = edt(TekFileChooser::new);
		use(c, "TekFileChooserTextField", c::getDirChosen, c::getFileChosen);
		browseRoot();
		TekFileChooserNoLabel n = edt(TekFileChooserNoLabel::new);
		use(n, "TekFileChooserTextField", n::getDirChosen, n::getFileChosen);
		browseRoot();
	}

	@Test
	public void tekFileChooserAwt() throws Throwable {
		TekFileChooserAwt c = edt(TekFileChooserAwt::new);
		use(c, "textField", c::getDirChosen, c::getFileChosen);
		browseAwt(c.getFileDialog());
		typeAndKeyboardType();
	}

	@Test
	public void tekFileChooserNoLabelAwt() throws Throwable {
		TekFileChooserNoLabelAwt c = edt(TekFileChooserNoLabelAwt::new);
		use(c, "textField", c::getDirChosen, c::getFileChosen);
		browseAwt(c.getFileDialog());
		typeAndKeyboardType();
	}

	@Test
	public void unlabelledShowsTheBrowsedName() throws Throwable {
		TekFileChooserUnlabelled c = edt(TekFileChooserUnlabelled::new);
		// FILES_ONLY makes the dialog pick files, and the field then shows only the chosen name.
		edt(() -> { c.setInitialDirPath(folder.getPath()); c.setType(JFileChooser.FILES_ONLY); return null; });
		SwingUtilities.invokeLater(((AbstractButton) find(c, "fileButton"))::doClick);
		waitFor(() -> chooser() != null);
		JFileChooser fc = chooser();
		assertEquals(folder, edt(fc::getCurrentDirectory));
		edt(() -> { fc.setSelectedFile(log); fc.approveSelection(); return null; });
		waitFor(() -> "log.csv".equals(c.getFileChosen()));
		assertEquals("log.csv", edt(() -> ((JTextField) find(c, "textField")).getText()));
	}

	@Test
	public void keyboardAccessorySelectsTheTypedFile() throws Throwable {
		JFileChooser fc = edt(JFileChooser::new);
		JFileChooserWithKeyboard accessory = edt(() -> new JFileChooserWithKeyboard(fc));
		// This accessory's keyboard dialog is named KeyboardPopUp, with a capital U unlike the
		// others.
		edt(() -> { click(accessory, "KeyboardJButton1"); return null; });
		Container popup = ((javax.swing.JDialog) window("KeyboardPopUp")).getContentPane();
		edt(() -> {
			((JTextField) find(popup, "ResultTextField")).setText(log.getPath());
			click(popup, "EnterButton");
			return null;
		});
		// Entering a path on the keyboard makes that file the chooser's selection.
		assertEquals(log, fc.getSelectedFile());
	}
}
