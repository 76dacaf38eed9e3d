/*
 * Drives the command window only through its named components, all inside one invokeAndWait call
 * on the event dispatch thread. A setting followed by a query appends the reply. A query with no
 * answer shows an error dialog owned by the window and appends nothing. A lower-case abbreviated
 * query appends the same reply again, and Clear empties the reply area.
 */
package tek.gpib.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.Test;

public class GpibCommanderTest {

	/**
	 * Depth-first search by component name; returns the first match in child order, or null when
	 * no descendant has the name.
	 */
	static Component find(Container c, String name) {
		for (Component child : c.getComponents()) {
			if (name.equals(child.getName())) {
				return child;
			}
			if (child instanceof Container) {
				Component found = find((Container) child, name);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void sendQueryClearAndUnansweredQuery() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			GpibCommander commander = new GpibCommander();
			commander.setVisible(true);
			Container pane = commander.getContentPane();
			JTextField command = (JTextField) find(pane, "JTextField1");
			AbstractButton send = (AbstractButton) find(pane, "SendButton");
			JTextArea replies = (JTextArea) find(pane, "ReplyArea");

			command.setText("HORIZONTAL:MAIN:SCALE 2.0E-6");
			send.doClick();
			command.setText("HOR:MAIN:SCA?");
			send.doClick();
			assertEquals("2.0E-6\n", replies.getText());

			// the unanswered query is reported in an error dialog, which is closed here
			command.setText("NOSUCH:SETTING?");
			JDialog[] error = new JDialog[1];
			// Polls every 100 ms for a showing dialog owned by the commander, keeps it in the
			// one-element array so the lambda can hand it back, and disposes it.
			Timer closer = new Timer(100, e -> {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.getOwner() == commander && w.isShowing()) {
						error[0] = (JDialog) w;
						w.dispose();
					}
				}
			});
			closer.start();
			send.doClick();
			closer.stop();
			assertNotNull("no error shown", error[0]);
			// The unanswered query leaves the reply area as it was.
			assertEquals("2.0E-6\n", replies.getText());

			// Lower case and the shortened "horiz" header still find the stored setting.
			command.setText("horiz:main:scale?");
			send.doClick();
			assertEquals("2.0E-6\n2.0E-6\n", replies.getText());

			((AbstractButton) find(pane, "ClearButton")).doClick();
			assertEquals("", replies.getText());
			commander.dispose();
		});
	}
}
