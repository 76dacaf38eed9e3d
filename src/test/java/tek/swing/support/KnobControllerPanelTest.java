/*
 * Tests the knob controls against the simulated instrument reached through the proxy registry.
 * Clicking a control claims the instrument's knob and sends its range, resolution, units, label
 * and value. After that, a knob value written to the instrument and announced through the bridge
 * sets the claiming control's model, rounded to the resolution and clamped to the limits. A second
 * control takes the lower knob, and releasing it stops updates. The owner icon draws green only
 * for a selected knob. A window iconifies and restores its owner on bridge UI events only while it
 * listens.
 */
package tek.swing.support;

import static org.junit.Assert.*;
import static tek.swing.support.SwingTest.edt;

import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

import org.junit.Test;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.ApplicationBridgeInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.swing.plaf.PhoenixLookAndFeel;

/**
 * The knob control through the application bridge and the simulated instrument, and the window
 * the bridge's events iconify.
 */
public class KnobControllerPanelTest {
	/**
	 * The instrument that the test writes knob values to and queries, and the bridge whose knob
	 * and UI events the controls react to.
	 */
	private final GpibDevice scope = ScopeProxyRegistry.getRegistry().getGpibDevice();
	private final ApplicationBridgeInterface bridge = ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy();

	private static KnobControllerModel model() {
		KnobControllerModel model = new KnobControllerModel();
		// With resolution 0.5 over 0 to 10, a knob value of 3.7 rounds to 3.5, 12.3 clamps to 10
		// and -4 clamps to 0.
		model.setResolution(0.5);
		model.setMinimumValue(0);
		model.setMaximumValue(10);
		model.setUnits("V");
		return model;
	}

	/** The instrument's knob is turned to the value; the event loop tells the bridge. */
	private void turnKnob(String value) throws Throwable {
		scope.send("APPLICATION:KNOB:VALUE " + value);
		// The bridge is told of the change on the event dispatch thread, because it updates Swing
		// components such as the value label.
		edt(() -> { bridge.knobChangeEventReceived(); return null; });
	}

	private static void clickOn(KnobControllerPanel panel) {
		// A synthetic single click at (5, 5), dispatched straight to the panel rather than through
		// the event queue.
		panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
	}

	@Test
	public void clickClaimsTheKnobAndKnobValuesSetTheModelRoundedAndClamped() throws Throwable {
		KnobControllerModel model = model();
		KnobControllerPanel panel = edt(() -> new KnobControllerPanel("Level", model));
		// The value is set before the click, so claiming the knob sends 2.0 as its value.
		edt(() -> { model.setValue(2.0); clickOn(panel); return null; });
		assertEquals("1", scope.getReplyForQuery("APPLICATION:KNOB:ACTIVE?"));
		assertEquals("10.0", scope.getReplyForQuery("APPLICATION:KNOB:MAXVALUE?"));
		assertEquals("0.5", scope.getReplyForQuery("APPLICATION:KNOB:RESOLUTION?"));
		assertEquals("\"V\"", scope.getReplyForQuery("APPLICATION:KNOB:UNITS?"));
		assertEquals("\"Level\"", scope.getReplyForQuery("APPLICATION:KNOB:LABEL?"));
		assertEquals("2.0", scope.getReplyForQuery("APPLICATION:KNOB:VALUE?"));
		// A plain panel claims the upper knob.
		assertEquals(KnobControllerPanel.UPPER_KNOB, panel.getKnobPanel().getSelectedKnob());
		turnKnob("3.7");
		assertEquals(3.5, model.getValue(), 0);
		assertEquals("3.5 V", panel.getCurrentValue().getText());
		turnKnob("12.3");
		assertEquals(10.0, model.getValue(), 0);
		turnKnob("-4");
		assertEquals(0.0, model.getValue(), 0);

		KnobControllerModel other = model();
		TekLabelledNumericInput input = edt(TekLabelledNumericInput::new);
		// setDesiredMPKnob(1) makes this input claim the lower knob. The first model then stays at
		// 0.0 while the next knob value moves only this one.
		edt(() -> { input.setModel(other); input.setDesiredMPKnob(1); clickOn(input); return null; });
		assertEquals(KnobControllerPanel.LOWER_KNOB, input.getKnobPanel().getSelectedKnob());
		turnKnob("6");
		assertEquals(6.0, other.getValue(), 0);
		assertEquals(0.0, model.getValue(), 0);
		edt(() -> { input.releaseKnob(); return null; });
		assertEquals("0", scope.getReplyForQuery("APPLICATION:KNOB:ACTIVE?"));
		assertEquals(KnobControllerPanel.NO_KNOB, input.getKnobPanel().getSelectedKnob());
		// Once the knob is released, new knob values no longer reach the model, which keeps 6.0.
		turnKnob("8");
		assertEquals(6.0, other.getValue(), 0);
	}

	/** The owner icon draws the bright green knob only while a knob is selected. */
	@Test
	public void ownerIconShowsTheSelectedKnob() throws Throwable {
		edt(() -> {
			KnobOwnerIcon icon = new KnobOwnerIcon();
			icon.setSize(22, 47);
			// Knob 0 must draw no bright green pixels, and knobs 1 and 2 must draw some.
			for (int knob = 0; knob < 3; knob++) {
				icon.setSelectedKnob(knob);
				BufferedImage image = new BufferedImage(22, 47, BufferedImage.TYPE_INT_RGB);
				icon.paint(image.getGraphics());
				int green = 0;
				for (int x = 0; x < 22; x++) {
					for (int y = 0; y < 47; y++) {
						// Only pixels that exactly match the bright green colour count.
						green += image.getRGB(x, y) == PhoenixLookAndFeel.PHX_BRIGHT_GREEN.getRGB() ? 1 : 0;
					}
				}
				assertEquals(knob != 0, green > 0);
			}
			return null;
		});
	}

	@Test
	public void windowIconifiesAndRestoresItsOwnerOnBridgeEvents() throws Throwable {
		JFrame owner = edt(JFrame::new);
		TekJWindow window = edt(() -> { owner.setVisible(true); TekJWindow w = new TekJWindow(owner); w.setVisible(true); return w; });
		// The listener is added and later removed off the event thread; the bridge events
		// themselves are sent on it.
		window.addListenerForScopeProxyRegistry();
		edt(() -> { bridge.forwardScopeUIEvent("ScopeWindowMinimized"); return null; });
		assertEquals(Frame.ICONIFIED, owner.getState());
		edt(() -> { bridge.forwardScopeUIEvent("AppButtonPressed"); return null; });
		assertEquals(Frame.NORMAL, owner.getState());
		// After removal, a minimize event leaves the owner in its normal state.
		window.removeListenerForScopeProxyRegistry();
		edt(() -> { bridge.forwardScopeUIEvent("ScopeWindowMinimized"); return null; });
		assertEquals(Frame.NORMAL, owner.getState());
		assertSame(owner, window.getWindowOwner());
		edt(() -> { owner.dispose(); return null; });
	}
}
