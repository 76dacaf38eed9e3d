/*
 * Tests the Swing side of measurement selection. A panel fills its combo box with the algorithm
 * names of a DynamicMeasurement and changes the algorithm when another name is chosen. A slider
 * listener writes the hysteresis only once the slider stops adjusting. Swing work runs on the
 * event thread through edt, which returns the value the lambda gives.
 */
package tek.dso.meas.swing;

import static org.junit.Assert.assertEquals;
import static tek.swing.support.SwingTest.edt;

import java.util.Set;

import javax.swing.JComboBox;
import javax.swing.JSlider;

import org.junit.Test;

import tek.dso.meas.DynamicMeasurement;
import tek.dso.meas.MeasurementTest;

public class MeasurementSelectionPanelTest {

	@Test
	public void panelListsTheAlgorithmsAndSelectsOne() throws Throwable {
		// The names are registered in an initializer, so they exist before setMeasurement reads
		// them into the box.
		DynamicMeasurement m = new DynamicMeasurement() {
			{
				addAlgorithmNamed("Simple", MeasurementTest.Simple.class.getName());
				addAlgorithmNamed("Other", MeasurementTest.Other.class.getName());
			}
		};
		m.selectAlgorithmNamed("Simple");
		MeasurementSelectionPanel panel = edt(MeasurementSelectionPanel::new);
		JComboBox box = panel.getComboBox();
		edt(() -> {
			panel.setMeasurement(m);
			return null;
		});
		assertEquals("Measurement", panel.getTitle());
		// The box's order is not fixed, so the first two items are compared as a set.
		assertEquals(Set.of("Simple", "Other"), Set.of(box.getItemAt(0), box.getItemAt(1)));
		assertEquals("Simple", box.getSelectedItem());
		edt(() -> {
			box.setSelectedItem("Other");
			return null;
		});
		// Choosing in the box reaches the measurement, which now holds an Other.
		assertEquals(MeasurementTest.Other.class, m.getAlgorithm().getClass());
		assertEquals("Other", box.getSelectedItem());
	}

	@Test
	public void sliderSetsTheHysteresisOnceItSettles() throws Throwable {
		DynamicMeasurement m = new DynamicMeasurement();
		JSlider slider = edt(() -> new JSlider(0, 100, 0));
		slider.addChangeListener(new HysteresisSliderListener(m));
		edt(() -> {
			slider.setValueIsAdjusting(true);
			slider.setValue(25);
			return null;
		});
		// While the slider is still adjusting, nothing is written.
		assertEquals(0.0, m.getHysteresis(), 0);
		edt(() -> {
			slider.setValueIsAdjusting(false);
			return null;
		});
		// Slider value 25 gives 2.5, one tenth of the value.
		assertEquals(2.5, m.getHysteresis(), 1e-12);
	}
}
