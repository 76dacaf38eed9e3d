/*
 * Tests the message box and its worker. The box's icon follows its level, an unknown level falls
 * back to information, and OK disposes the box. A worker started from the test thread shows its
 * box. A positive delay then closes it on its own, while a delay of 0 leaves it open until OK is
 * pressed.
 */
package tek.swing.support;

import static org.junit.Assert.*;
import static tek.swing.support.SwingTest.*;

import javax.swing.Icon;
import javax.swing.JLabel;

import org.junit.Test;

public class MsgBoxTest {

	@Test
	public void levelsShowTheirIconsAndOkCloses() throws Throwable {
		edt(() -> {
			MsgBox box = new MsgBox("Disk full", "Save", MsgBoxWorker.ERROR_MESSAGE);
			JLabel label = find(box.getContentPane(), "JLabel1");
			Icon error = label.getIcon();
			box.setMessageLevel(MsgBoxWorker.WARNING_MESSAGE);
			Icon warning = label.getIcon();
			// 99 is not a defined level, so the box takes INFORMATION_MESSAGE with a third icon
			// that differs from the warning one.
			box.setMessageLevel(99);
			assertEquals(MsgBoxWorker.INFORMATION_MESSAGE, box.getMessageLevel());
			assertTrue(error.getIconWidth() > 0 && warning.getIconWidth() > 0 && label.getIcon().getIconWidth() > 0);
			assertNotSame(error, warning);
			assertNotSame(warning, label.getIcon());
			assertEquals("Save", box.getTitle());
			assertEquals("Disk full", box.getText());
			box.setVisible(true);
			click(box.getContentPane(), "OkButton");
			assertFalse(box.isDisplayable());
			return null;
		});
	}

	@Test
	public void workerShowsFromAnyThreadAndClosesAfterItsDelay() throws Throwable {
		MsgBoxWorker closing = new MsgBoxWorker("Saved", "Save", MsgBoxWorker.WARNING_MESSAGE, 300);
		MsgBoxWorker staying = new MsgBoxWorker("Kept", "Keep", MsgBoxWorker.ERROR_MESSAGE, 0);
		MsgBox closingBox = closing.getMsgBox();
		MsgBox stayingBox = staying.getMsgBox();
		closing.start();
		staying.start();
		// Both workers show their boxes from their own threads; waitFor polls on the event
		// dispatch thread for up to ten seconds.
		waitFor(() -> closingBox.isShowing() && stayingBox.isShowing());
		assertEquals("Saved", closingBox.getText());
		assertEquals("Save", closingBox.getTitle());
		assertEquals(MsgBoxWorker.WARNING_MESSAGE, closingBox.getMessageLevel());
		// The 300 ms delay disposes the warning box, while the box with delay 0 is still showing.
		waitFor(() -> !closingBox.isDisplayable());
		assertTrue(stayingBox.isShowing());
		edt(() -> { click(stayingBox.getContentPane(), "OkButton"); return null; });
		assertFalse(stayingBox.isShowing());
	}
}
