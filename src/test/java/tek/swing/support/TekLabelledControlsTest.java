/*
 * Drives the labelled Swing controls the way a user would and checks what reaches their models and
 * listeners. The controls covered are a text input whose second press opens a keyboard popup, a
 * combo box, an enum toggle button, a channel selector, a read-only field and a combo arrow
 * button's painting. Components are built and touched on the event dispatch thread through the
 * SwingTest helpers. Only the tests that need real showing or focus put the control in a frame,
 * and they dispose it at the end.
 */
package tek.swing.support;

import static org.junit.Assert.*;
import static tek.swing.support.SwingTest.*;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import javax.swing.CellRendererPane;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class TekLabelledControlsTest {

	/**
	 * Packs before showing so the component has a real size and can be found showing; callers run
	 * it on the event dispatch thread and own the returned frame, disposing it when done.
	 */
	private static JFrame show(Component c) {
		JFrame frame = new JFrame();
		frame.getContentPane().add(c);
		frame.pack();
		frame.setVisible(true);
		return frame;
	}

	/**
	 * Builds an event at (5, 5) inside the component, with time and modifiers 0, a click count of
	 * 1 and no popup trigger.
	 */
	private static MouseEvent mouse(Component c, int id) {
		return new MouseEvent(c, id, 0, 0, 5, 5, 1, false);
	}

	/** The first press on the focused field does not open the keyboard; the second does. */
	@Test
	public void textInputOpensTheKeyboardOnTheSecondPressAndCommitsToItsModel() throws Throwable {
		TekLabelledTextInput input = edt(TekLabelledTextInput::new);
		edt(() -> { input.setTitle("Freq"); return null; });
		List<PropertyChangeEvent> events = new ArrayList<>();
		input.addPropertyChangeListener("textInputValue", events::add);
		JTextField field = find(input, "TextField");
		JFrame frame = edt(() -> show(input));
		// Focus is requested and then polled for, since requestFocusInWindow only asks for it and
		// the first-press rule depends on the field already holding focus.
		edt(field::requestFocusInWindow);
		waitFor(field::hasFocus);
		// Dispatched and waited for on the event thread, so the check for no popup below runs
		// after the press was fully handled.
		edt(() -> { field.dispatchEvent(mouse(field, MouseEvent.MOUSE_PRESSED)); return null; });
		assertNull(window("KeyboardPopup"));
		// Posted without waiting, so the test thread stays free to poll for the popup even while
		// the press handler is still busy showing it.
		SwingUtilities.invokeLater(() -> field.dispatchEvent(mouse(field, MouseEvent.MOUSE_PRESSED)));
		waitFor(() -> window("KeyboardPopup") != null);
		JDialog popup = (JDialog) window("KeyboardPopup");
		assertEquals("Freq", popup.getTitle());
		// The popup's result field is filled and its enter button clicked; the commit reaches the
		// model later, hence the wait below.
		edt(() -> {
			((JTextField) find(popup.getContentPane(), "ResultTextField")).setText("run 7");
			click(popup.getContentPane(), "EnterButton");
			return null;
		});
		waitFor(() -> "run 7".equals(input.getModel().getValue()));
		assertEquals("run 7", field.getText());
		assertEquals("run 7", events.get(events.size() - 1).getNewValue());
		edt(() -> {
			field.setText("run 8");
			KeyEvent enter = new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
			// Enter is handed straight to the field's key listeners rather than dispatched, so it
			// reaches them whatever holds focus; this path commits without the popup.
			for (KeyListener l : field.getKeyListeners()) {
				l.keyPressed(enter);
			}
			frame.dispose();
			return null;
		});
		// Read without waiting: the enter key is expected to commit to the model during keyPressed
		// itself.
		assertEquals("run 8", input.getModel().getValue());
	}

	@Test
	public void comboBoxSelectionReachesItsListeners() throws Throwable {
		// One selection reaches both listeners; after the first is removed, a second selection
		// reaches only the other, so the counts end at 1 and 2.
		edt(() -> {
			TekLabelledComboBox box = new TekLabelledComboBox();
			StringComboBoxModel model = new StringComboBoxModel();
			model.addElement("Run");
			model.addElement("Single");
			box.setModel(model);
			List<EventObject> first = new ArrayList<>(), second = new ArrayList<>();
			// Kept in a variable because removal needs the very object that was added.
			TekLabelledComboBoxListener one = first::add;
			box.addTekLabelledComboBoxListener(one);
			box.addTekLabelledComboBoxListener(second::add);
			box.getComboBox().setSelectedItem("Single");
			assertEquals("Single", model.getSelectedString());
			assertEquals(1, first.size());
			// The event's source is the inner JComboBox, not the labelled wrapper.
			assertSame(box.getComboBox(), second.get(0).getSource());
			box.removeTekLabelledComboBoxListener(one);
			box.getComboBox().setSelectedIndex(0);
			assertEquals(1, first.size());
			assertEquals(2, second.size());
			return null;
		});
	}

	@Test
	public void enumToggleButtonShowsItsStateAndTellsItsListeners() throws Throwable {
		edt(() -> {
			TekLabelledEnumToggleButton button = new TekLabelledEnumToggleButton();
			button.setOnText("On");
			button.setOffText("Off");
			List<EventObject> events = new ArrayList<>();
			button.addTekLabelledEnumToggleButtonListener(events::add);
			assertEquals("Off", button.getEnumToggleButton().getText());
			click(button, "EnumToggleButton");
			assertTrue(button.isOn());
			assertEquals("On", button.getEnumToggleButton().getText());
			// Unlike the combo box, this control names itself as the source.
			assertSame(button, events.get(0).getSource());
			return null;
		});
	}

	/** Removing the first of four listeners rebuilds nested links of the chain. */
	@Test
	public void listenersAfterTheFirstOfFourIsRemovedAreStillTold() throws Throwable {
		// Each control gets four listeners and loses its first, so the one selection and the one
		// click each reach three, giving six events.
		edt(() -> {
			TekLabelledComboBox box = new TekLabelledComboBox();
			StringComboBoxModel model = new StringComboBoxModel();
			model.addElement("Run");
			box.setModel(model);
			TekLabelledEnumToggleButton button = new TekLabelledEnumToggleButton();
			List<EventObject> events = new ArrayList<>();
			TekLabelledComboBoxListener first = events::add;
			TekLabelledEnumToggleButtonListener firstOfButton = events::add;
			box.addTekLabelledComboBoxListener(first);
			button.addTekLabelledEnumToggleButtonListener(firstOfButton);
			for (int i = 0; i < 3; i++) {
				box.addTekLabelledComboBoxListener(events::add);
				button.addTekLabelledEnumToggleButtonListener(events::add);
			}
			box.removeTekLabelledComboBoxListener(first);
			button.removeTekLabelledEnumToggleButtonListener(firstOfButton);
			box.getComboBox().setSelectedItem("Run");
			click(button, "EnumToggleButton");
			assertEquals(6, events.size());
			return null;
		});
	}

	@Test
	public void channelSelectorShowsTheChosenShortName() throws Throwable {
		// The selector is shown in a frame, since the test checks whether its channel panel is
		// showing.
		TekLabelledChannelSelector selector = edt(TekLabelledChannelSelector::new);
		JFrame frame = edt(() -> show(selector));
		edt(() -> {
			Component label = find(selector, "JLabel1");
			// The release is handed straight to the label's mouse listeners and is expected to pop
			// up the panel of all channels.
			for (MouseListener l : label.getMouseListeners()) {
				l.mouseReleased(mouse(label, MouseEvent.MOUSE_RELEASED));
			}
			assertTrue(selector.getAllChannelSelectorPanel().isShowing());
			// Choosing a channel sets the selector's short name and closes the panel.
			click(selector.getAllChannelSelectorPanel(), "Math2ToggleButton");
			assertEquals("Math2", selector.getText());
			assertFalse(selector.getAllChannelSelectorPanel().isShowing());
			frame.dispose();
			return null;
		});
	}

	@Test
	public void readOnlyFieldShowsWhatIsSetButIsNotEditable() throws Throwable {
		edt(() -> {
			TekLabelledReadOnlyTextField max = new TekLabelledReadOnlyTextField();
			max.setTitle("Max");
			max.setText("2.5E-3");
			assertEquals("2.5E-3", max.getText());
			assertFalse(max.isEditable());
			return null;
		});
	}

	/** The arrow button paints the selected item beside its icon unless it shows only the icon. */
	@Test
	public void arrowButtonHonoursItsIconOnlyFlag() throws Throwable {
		edt(() -> {
			// A plain JComboBox with a counting renderer, so the test can see whether the selected
			// item was painted.
			JComboBox combo = new JComboBox(new Object[] {"Ch1"});
			int[] rendered = {0}, at = {0, 0};
			combo.setRenderer((list, value, index, selected, focus) -> { rendered[0]++; return new JLabel("" + value); });
			Icon arrow = new Icon() {
				public void paintIcon(Component c, Graphics g, int x, int y) { at[0] = x; at[1] = y; }
				public int getIconWidth() { return 8; }
				public int getIconHeight() { return 4; }
			};
			ComboBoxArrowButton button = new ComboBoxArrowButton(combo, arrow, true, new CellRendererPane(), new JList());
			// No border, so insets do not shift where the icon lands in the 100 by 20 button.
			button.setBorder(null);
			button.setSize(100, 20);
			button.paint(new BufferedImage(100, 20, BufferedImage.TYPE_INT_RGB).getGraphics());
			assertEquals(0, rendered[0]);
			// Icon only: the renderer is not called and the 8 by 4 icon sits centred, at ((100 -
			// 8) / 2, (20 - 4) / 2) = (46, 8).
			assertArrayEquals(new int[] {46, 8}, at);
			button.setIconOnly(false);
			// With the item shown, the renderer runs once and the icon moves to (91, 7).
			button.paint(new BufferedImage(100, 20, BufferedImage.TYPE_INT_RGB).getGraphics());
			assertEquals(1, rendered[0]);
			assertArrayEquals(new int[] {91, 7}, at);
			return null;
		});
	}
}
