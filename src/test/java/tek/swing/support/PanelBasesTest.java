/*
 * Tests the shared panel bases and small Swing pieces. Anonymous subclasses log their hook calls
 * into one list, and pressAll shows a panel, checks that its buttons are visible and presses them.
 * Further tests cover the on-screen keyboard feeding a file name field, the string combo box
 * model, and the menu bar and button images. They also cover the text area adapter, the bean infos
 * found by name, and the keys the look and feel supplies.
 */
package tek.swing.support;

import static org.junit.Assert.*;
import static tek.swing.support.SwingTest.*;

import java.beans.BeanInfo;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

import org.junit.Test;

import tek.swing.plaf.PhoenixLookAndFeel;

public class PanelBasesTest {
	/**
	 * Hook calls in the order they happened; JUnit 4 builds a new test instance per test method,
	 * so each test starts with an empty list.
	 */
	private final List<String> calls = new ArrayList<>();

	/** Shows the panel, presses its buttons and checks its hooks ran; returns the frame. */
	private JFrame pressAll(JComponent panel, String... buttons) {
		JFrame frame = new JFrame();
		frame.setContentPane(panel);
		frame.pack();
		frame.setVisible(true);
		for (String button : buttons) {
			// Each button must be on screen before it is pressed; the failure message is the
			// button's name.
			assertTrue(button, find(panel, button).isShowing());
		}
		click(panel, buttons);
		return frame;
	}

	@Test
	public void resultLogPanelsShowTheirControlsAndCallTheirHooks() throws Throwable {
		edt(() -> {
			ResultLogStatisticsBase log = new ResultLogStatisticsBase() {
				public void clearButton_ActionEvents() { calls.add("delete"); }
				public void saveCurrentButton_ActionEvents() { calls.add("save"); }
			};
			ResultLogStatisticsBaseAwt awtLog = new ResultLogStatisticsBaseAwt() {
				public void clearButton_ActionEvents() { calls.add("awt delete"); }
				public void saveCurrentButton_ActionEvents() { calls.add("awt save"); }
			};
			// Each frame is disposed as soon as its buttons have been pressed.
			pressAll(log, "logOnOffButton", "ClearButton", "saveCurrentButton").dispose();
			pressAll(awtLog, "logOnOffButton", "ClearButton", "saveCurrentButton").dispose();
			assertEquals(Arrays.asList("delete", "save", "awt delete", "awt save"), calls);
			// One press of the log toggle leaves it selected, showing "On".
			assertTrue(log.logOnOffButtonIsSelected() && awtLog.logOnOffButtonIsSelected());
			assertEquals("On", log.getlogOnOffButton().getText());
			// Null directory and file name fall back to "c:\jitterapp" plus the separator and to
			// "results.csv".
			log.setDirectory(null);
			log.setFilename(null);
			assertEquals("c:\\jitterapp" + File.separator, log.getDirectory());
			assertEquals("results.csv", log.getFilename());
			return null;
		});
	}

	@Test
	public void saveRecallPanelCallsItsHooksAndTakesTheKeyboardsFileName() throws Throwable {
		SaveRecallPanelBase panel = edt(() -> new SaveRecallPanelBase() {
			public void save_ActionEvents() { calls.add("save"); }
			public void recall_ActionEvents() { calls.add("recall"); }
			public void default_ActionEvents() { calls.add("default"); }
		});
		// EditButton opens the on-screen keyboard, a dialog named KeyboardPopup1, which is looked
		// up once the event-thread call returns.
		JFrame frame = edt(() -> pressAll(panel, "Save", "Recall", "Default", "EditButton"));
		assertEquals(Arrays.asList("save", "recall", "default"), calls);
		JDialog popup = (JDialog) window("KeyboardPopup1");
		edt(() -> {
			((JTextField) find(popup.getContentPane(), "ResultTextField")).setText("setup1.set");
			// Enter copies the keyboard's result text into the panel's file name field.
			click(popup.getContentPane(), "EnterButton");
			frame.dispose();
			return null;
		});
		assertEquals("setup1.set", panel.fileNameFieldGetText());
	}

	@Test
	public void stringComboBoxModelKeepsStringsAndMovesTheSelectionOnRemove() throws Throwable {
		edt(() -> {
			StringComboBoxModel model = new StringComboBoxModel();
			JComboBox combo = new JComboBox(model);
			// An Integer is kept as the string "5", and the first element added becomes the
			// selection.
			model.addElement(Integer.valueOf(5));
			model.addElement("Log");
			assertEquals("5", combo.getSelectedItem());
			combo.setSelectedItem("Log");
			assertEquals("Log", model.getSelectedString());
			// Removing the selected element moves the selection to the one left.
			model.removeElement("Log");
			assertEquals("5", combo.getSelectedItem());
			assertEquals(1, combo.getItemCount());
			// An index past the end gives an empty string rather than an exception.
			assertEquals("", model.getElementAt(3));
			return null;
		});
	}

	/** A typed selection is a String equal to, not the same as, the stored one. */
	@Test
	public void stringComboBoxModelDropsATypedSelectionWithItsElement() {
		StringComboBoxModel model = new StringComboBoxModel();
		model.addElement("Log");
		// new String makes the selection equal to the stored element but not the same object;
		// removing the element still clears it to null.
		model.setSelectedItem(new String("Log"));
		model.removeElement("Log");
		assertNull(model.getSelectedItem());
	}

	@Test
	public void menuBarAndMenuButtonShowTheirImages() throws Throwable {
		edt(() -> {
			TekMenuBar bar = new TekMenuBar();
			// The bar's first component is a label with a 16-pixel-wide image; hiding it, or
			// building with true, leaves the bar empty.
			assertEquals(16, ((JLabel) bar.getComponent(0)).getIcon().getIconWidth());
			bar.setCupVisible(false);
			assertEquals(0, bar.getComponentCount());
			assertEquals(0, new TekMenuBar(true).getComponentCount());
			TekMenuButton button = new TekMenuButton("Inputs");
			assertEquals("Inputs", button.getText());
			assertEquals(48, button.getIcon().getIconWidth());
			assertEquals(48, button.getSelectedIcon().getIconWidth());
			// The preferred size is the 48-pixel icon width by 22.
			assertEquals(new java.awt.Dimension(48, 22), button.getPreferredSize());
			return null;
		});
	}

	@Test
	public void textAreaAdapterShowsTheLatestTextOnTheEventThread() throws Throwable {
		JTextArea area = new JTextArea();
		// The subclass turns an event into text; a null new value turns into null text.
		PropertyChangeToTextAreaAdapter adapter = new PropertyChangeToTextAreaAdapter() {
			public void propertyChange(PropertyChangeEvent e) {
				setText(e.getNewValue() == null ? null : e.getPropertyName() + " " + e.getNewValue());
			}
		};
		adapter.setTextArea(area);
		adapter.propertyChange(new PropertyChangeEvent(this, "result", null, 1.5));
		adapter.propertyChange(new PropertyChangeEvent(this, "result", null, 2.5));
		// The area still reads "result 2.5" afterwards, so the null text from this event does not
		// replace it.
		adapter.propertyChange(new PropertyChangeEvent(this, "result", null, null));
		// The adapter is called off the event thread; reading the area on that thread lets any
		// update the adapter queued there run first.
		assertEquals("result 2.5", edt(area::getText));
	}

	@Test
	public void beanInfosDescribeTheirBeans() throws Exception {
		for (String name : new String[] {"ResultLogStatisticsBase", "SaveRecallPanelBase", "TekFileChooser",
				"TekLabelledComboBox", "TekLabelledEnumToggleButton", "TekNumericInput"}) {
			// Each bean info is loaded by name, and its static getBeanClassName must name the
			// class its bean descriptor describes.
			Class<?> infoClass = Class.forName("tek.swing.support." + name + "BeanInfo");
			BeanInfo info = (BeanInfo) infoClass.getDeclaredConstructor().newInstance();
			Class<?> bean = info.getBeanDescriptor().getBeanClass();
			assertEquals(bean.getName(), infoClass.getMethod("getBeanClassName").invoke(null));
			for (Object[] descriptors : new Object[][] {info.getPropertyDescriptors(), info.getMethodDescriptors(),
					info.getEventSetDescriptors(), info.getAdditionalBeanInfo()}) {
				// No descriptor array may contain a null entry.
				assertFalse(name, Arrays.asList(descriptors).contains(null));
			}
		}
	}

	/** The look and feel gives the keys the controls read, the list colours as ColorUIResource. */
	@Test
	public void lookAndFeelSuppliesWhatTheControlsRead() throws Throwable {
		// The previous look and feel is restored in finally, so later tests keep it even when a
		// check fails.
		LookAndFeel old = UIManager.getLookAndFeel();
		try {
			UIManager.setLookAndFeel(new PhoenixLookAndFeel());
			for (String key : new String[] {"ComboBox.background", "ComboBox.selectionBackground", "ComboBox.disabledBackground",
					"ComboBox.foreground", "ComboBox.selectionForeground", "ComboBox.disabledForeground", "ComboBox.disabledIcon",
					"Button.select", "Label.foreground", "List.selectionForeground", "List.selectionBackground"}) {
				assertNotNull(key, UIManager.getColor(key));
			}
			assertTrue(UIManager.get("List.foreground") instanceof ColorUIResource);
			assertTrue(UIManager.get("List.background") instanceof ColorUIResource);
			assertEquals(PhoenixLookAndFeel.PHX_MED_BLUE, UIManager.getColor("Panel.background"));
			// A knob panel built under this look and feel still has its value label.
			assertNotNull(edt(KnobControllerPanel::new).getCurrentValue());
		} finally {
			UIManager.setLookAndFeel(old);
		}
	}
}
