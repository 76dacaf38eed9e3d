/*
 * Drives KeyboardPopup and KeypadPopup by clicking their named buttons on the event thread. Each
 * test checks the text built in ResultTextField and the single keyboardValue property change that
 * Enter fires before the window is disposed.
 */
package tek.util.swing;

import static org.junit.Assert.*;
import static tek.swing.support.SwingTest.*;

import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

import org.junit.Test;

import tek.swing.support.TekPushButton;

public class KeyboardPopupTest {
	/**
	 * JUnit builds a new instance for each test, so this list starts empty every time.
	 */
	private final List<PropertyChangeEvent> events = new ArrayList<>();

	@Test
	public void typesWithShiftCapsLockAndBackspaceAndEnterFiresTheText() throws Throwable {
		edt(() -> {
			KeyboardPopup popup = new KeyboardPopup();
			popup.addPropertyChangeListener(events::add);
			// Sets the starting text to "ab", which becomes the old value of the fired event.
			popup.reInitializeDialog("ab");
			popup.setVisible(true);
			Container pane = popup.getContentPane();
			// Shift affects one key only: Shift1 C types "C" and the next C types "c". Caps Lock
			// makes D type "D". Shift2 E types one character, which Backspace removes. The two
			// Dash clicks type "_" then "-", and Shift1 Seven types "&".
			click(pane, "Shift1Button", "CButton", "CButton", "CapsLockButton", "DButton", "Shift2Button", "EButton",
				"BackspaceButton", "Shift1Button", "DashButton", "DashButton", "Shift1Button", "SevenButton");
			assertEquals("abCcD_-&", ((JTextField) find(pane, "ResultTextField")).getText());
			click(pane, "EnterButton");
			assertEquals(1, events.size());
			assertEquals("keyboardValue", events.get(0).getPropertyName());
			assertEquals("ab", events.get(0).getOldValue());
			assertEquals("abCcD_-&", events.get(0).getNewValue());
			// Enter disposes the popup after firing.
			assertFalse(popup.isDisplayable());
			return null;
		});
	}

	/** Every key with two legends types its upper legend with Shift and its lower one without. */
	@Test
	public void eachKeysUpperLegendIsWhatShiftTypes() throws Throwable {
		edt(() -> {
			KeyboardPopup popup = new KeyboardPopup();
			Container pane = popup.getContentPane();
			JTextField field = find(pane, "ResultTextField");
			int keys = 0;
			for (Component c : pane.getComponents()) {
				String text = c instanceof TekPushButton ? ((TekPushButton) c).getText() : "";
				// Only push buttons whose text is HTML carry two legends.
				if (text.startsWith("<html>")) {
					// Strips the html and center tags and unescapes the entities, then splits the
					// text into the upper and lower legend at the break.
					String[] legends = text.replaceAll("</?(html|center)>", "").replace("&lt;", "<").replace("&gt;", ">")
						.replace("&quot;", "\"").replace("&amp;", "&").split("<br>");
					field.setText("");
					// Shift lasts for one key, so the first press types the upper legend and the
					// second the lower one.
					click(pane, "Shift1Button", c.getName(), c.getName());
					assertEquals(c.getName(), legends[0] + legends[1], field.getText());
					keys++;
				}
			}
			assertEquals(21, keys);
			popup.dispose();
			return null;
		});
	}

	@Test
	public void keypadTypesANumberAndEnterFiresIt() throws Throwable {
		edt(() -> {
			KeypadPopup keypad = new KeypadPopup();
			keypad.addPropertyChangeListener("keyboardValue", events::add);
			keypad.setVisible(true);
			Container pane = keypad.getContentPane();
			// Bksp removes the 7, which leaves -12.5E3.
			click(pane, "Key-", "Key1", "Key2", "Key.", "Key5", "Key7", "KeyBksp", "KeyE", "Key3");
			assertEquals("-12.5E3", ((JTextField) find(pane, "ResultTextField")).getText());
			click(pane, "KeyEnter");
			assertEquals("-12.5E3", events.get(0).getNewValue());
			assertFalse(keypad.isDisplayable());
			KeypadPopup escaped = new KeypadPopup();
			escaped.addPropertyChangeListener("keyboardValue", events::add);
			escaped.setVisible(true);
			// Esc closes the keypad without firing, so the event count stays at one.
			click(escaped.getContentPane(), "Key4", "KeyEsc");
			assertFalse(escaped.isDisplayable());
			assertEquals(1, events.size());
			return null;
		});
	}
}
