/*
 * Checks the panels and dialogs of the swing package through the SwingTest helpers, as used here.
 * edt runs a task and returns its result, find searches a container's components, click presses
 * buttons by name, and waitFor polls until a condition holds. The tests cover each part's main, a
 * listener chain after a removal, disabling, the mapping of button places between display sizes,
 * the histogram combo box models and the BeanInfo classes.
 */
package tek.util.swing;

import static org.junit.Assert.*;
import static tek.swing.support.SwingTest.*;

import java.awt.Container;
import java.awt.Window;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventObject;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;

import org.junit.Test;

import tek.dso.meas.AbstractMeasurement;
import tek.dso.meas.utilities.AutoscalingHistogram;
import tek.dso.meas.utilities.HistogramExporter;
import tek.util.ScaleByPeakValue;

/** The programs of the application's parts, and the descriptions builders read of them */
public class ApplicationPanelsTest {

	/** Each main shows its part in a window of its own (the dialogs' mains wait until it closes) */
	@Test
	public void everyMainShowsItsPart() throws Throwable {
		// Each part's main runs on a thread of its own, so the test can find and close the window
		// it shows before joining that thread.
		for (Class part : List.of(AppControlPanel.class, HideExitControlPanel.class, SequencerControlPanel.class,
				SequencerModeControlPanel.class, SequencerControlPanel2.class, StatePanel.class, ChannelSelectorPanel.class,
				AbstractSelectorPanel.class, AllChannelSelectorPanel.class, PassFailIndicator.class, TekAboutDialog.class,
				KeyboardPopup.class, DataLoggingControlPanel.class, ResultProfilerControlPanel.class,
				HistogramControlPanel.class, UtilityControlPanel.class, MainMenuPanel.class, TekApplicationPanel.class)) {
			// A snapshot of the windows already open, so that only a window this main opens
			// counts.
			List<Window> before = Arrays.asList(Window.getWindows());
			Thread main = new Thread(() -> {
				try {
					// The cast to Object passes the empty array as main's single argument instead
					// of spreading it as the varargs of invoke.
					part.getMethod("main", String[].class).invoke(null, (Object) new String[0]);
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			});
			main.start();
			Window[] shown = new Window[1];
			waitFor(() -> {
				for (Window w : Window.getWindows()) {
					// A window matches when it is showing, is new, and either is the part itself
					// or contains a component of that class.
					if (w.isShowing() && !before.contains(w) && (part.isInstance(w) || find(w, part::isInstance) != null)) shown[0] = w;
				}
				return shown[0] != null;
			});
			// Disposing the window on the event thread lets a dialog's main return.
			edt(() -> { shown[0].dispose(); return null; });
			main.join(5000);
			// A main still running after 5 seconds fails with the class name as the message.
			assertFalse(part.getName(), main.isAlive());
		}
	}

	/** Removing the first of four listeners rebuilds nested links of the chain. */
	@Test
	public void startListenersAfterTheFirstOfFourIsRemovedAreStillTold() throws Throwable {
		SequencerControlPanel2 panel = edt(SequencerControlPanel2::new);
		List<EventObject> events = new ArrayList<>();
		// Held in a variable so that this exact listener can be removed.
		SequencerControlPanel2Listener first = events::add;
		panel.addSequencerControlPanel2Listener(first);
		for (int i = 0; i < 3; i++) {
			panel.addSequencerControlPanel2Listener(events::add);
		}
		panel.removeSequencerControlPanel2Listener(first);
		panel.fireStartToggleButtonAction_actionPerformed(new EventObject(panel));
		// Each of the three remaining listeners adds the event once.
		assertEquals(3, events.size());
	}

	/** A disabled panel disables every button nested in it */
	@Test
	public void disabledPanelsDisableTheirNestedButtons() throws Throwable {
		edt(() -> {
			HistogramExporter exporter = new HistogramExporter(new AutoscalingHistogram(new AbstractMeasurement()));
			// The exporter with its scaling strategy supplies HistogramControlPanel's histogram
			// and exporter.
			exporter.setScalingStrategy(new ScaleByPeakValue(exporter));
			for (JPanel panel : List.of(new SequencerControlPanel(), new ResultProfilerControlPanel(), new HistogramControlPanel(exporter.getParentHisto(), exporter))) {
				panel.setEnabled(false);
				// find returns null when no enabled AbstractButton is found anywhere inside the
				// panel.
				assertNull(find(panel, c -> c instanceof AbstractButton && c.isEnabled()));
			}
			return null;
		});
	}

	/** Reset before a profiler is set does nothing */
	@Test
	public void resetWithoutAProfilerDoesNothing() throws Throwable {
		// The test passes as long as the click throws nothing.
		edt(() -> { click(new ResultProfilerControlPanel(), "ResetButton"); return null; });
	}

	/** A button moved to XGA lands where mapping its bounds puts it */
	@Test
	public void movingAButtonToXgaScalesItsPlaceLikeItsBounds() {
		JButton moved = new JButton(), bounded = new JButton();
		moved.setBounds(100, 40, 50, 20);
		// Both buttons start with the same bounds, so their places must agree after the two
		// mappings.
		bounded.setBounds(100, 40, 50, 20);
		DisplaySizeMapper.getDisplaySizeMapper().mapButtonLocationVGAToXGA(moved);
		DisplaySizeMapper.getDisplaySizeMapper().mapButtonBoundsVGAToXGA(bounded);
		assertEquals(bounded.getLocation(), moved.getLocation());
	}

	/** Picking a histogram destination or resolution while an exporter is set tells the combo box of the new one */
	@Test
	public void pickingAHistogramDestinationOrResolutionIsSeenByTheComboBox() throws Throwable {
		List<Object> picked = edt(() -> {
			HistogramExporter exporter = new HistogramExporter(new AutoscalingHistogram(new AbstractMeasurement()));
			// Set before the models are given the exporter, so the destination box starts on Ref1.
			exporter.setDestinationName("Ref1");
			HistogramDestinationComboModel destination = new HistogramDestinationComboModel();
			HistogramResolutionComboModel resolution = new HistogramResolutionComboModel();
			destination.setExporter(exporter);
			resolution.setExporter(exporter);
			List<Object> items = new ArrayList<>();
			// JComboBox reports a change as the deselected old item followed by the selected new
			// one. The expected list therefore reads old and new for each box: Ref1 then Ref2, and
			// Medium (the resolution shown before the pick) then High.
			new JComboBox(destination).addItemListener(e -> items.add(e.getItem()));
			new JComboBox(resolution).addItemListener(e -> items.add(e.getItem()));
			destination.setSelectedItem("Ref2");
			resolution.setSelectedItem("High");
			return items;
		});
		assertEquals(List.of("Ref1", "Ref2", "Medium", "High"), picked);
	}

	static Object method(BeanInfo info, String name) {
		// Takes the first descriptor with that name; get() throws NoSuchElementException when
		// there is none.
		return Arrays.stream(info.getMethodDescriptors()).filter(d -> d.getName().equals(name)).findFirst().get().getMethod();
	}

	@Test
	public void beanInfosFindTheMethodsWhereTheyAreWritten() throws Exception {
		BeanInfo panel = Introspector.getBeanInfo(TekApplicationPanel.class);
		// The descriptor must carry the Method declared by MainMenuPanel, not a copy of it on the
		// subclass.
		assertEquals(MainMenuPanel.class.getMethod("getInputsButton"), method(panel, "getInputsButton"));
		assertEquals(TekApplicationPanel.class.getMethod("setAppLabels", String.class, String.class), method(panel, "setAppLabels"));
		// The descriptor's method is named sequencerControlPanelSetModelObject, not after the
		// descriptor.
		MethodDescriptor setModel = new AppControlPanelBeanInfo().setSequencerControlPanelModelObject_tekutilSequencerMethodDescriptor();
		assertEquals("sequencerControlPanelSetModelObject", setModel.getMethod().getName());
		PropertyDescriptor logger = new DataLoggingControlPanelBeanInfo().fieldResultLoggerPropertyDescriptor();
		assertEquals(List.of("getResultLogger", "setResultLogger"), List.of(logger.getReadMethod().getName(), logger.getWriteMethod().getName()));
	}
}
