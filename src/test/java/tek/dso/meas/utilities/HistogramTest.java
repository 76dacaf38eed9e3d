/*
 * Tests a histogram fed with results by a measurement's algorithm, and an exporter that writes it
 * to a scope reference. The histogram bins each result, counts those outside its limits, keeps
 * mean, deviation, minimum and maximum of those inside, and rescales itself around the mean. Its
 * settings save and recall in text and Properties form. The exporter drives the scope through the
 * GPIB device of the proxy registry: it selects its reference, sends the histogram at a chosen
 * resolution with a linear or log axis, follows remote settings and reports the bin under a
 * cursor.
 */
package tek.dso.meas.utilities;

import static org.junit.Assert.assertEquals;

import java.beans.PropertyChangeEvent;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.StringReader;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import org.junit.Test;

import tek.api.gpib.GpibDevice;
import tek.api.tds.waveform.ScopeWaveformImporter;
import tek.api.tds.waveform.ShortWaveform;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.WatchdogDispatcher;
import tek.dso.meas.AbstractMeasurement;
import tek.dso.meas.MeasurementTest;
import tek.util.ScaleByPeakValue;

public class HistogramTest {
	final AbstractMeasurement measurement = new AbstractMeasurement();
	final MeasurementTest.Simple algorithm = new MeasurementTest.Simple(measurement);
	// units without a table entry: center 50, span 100, so 25 of the 2500 bins per unit
	final AutoscalingHistogram histogram;

	public HistogramTest() {
		// The algorithm is set before the histogram is built; events fired on the algorithm then
		// reach the histogram through the measurement.
		measurement.setAlgorithm(algorithm);
		histogram = new AutoscalingHistogram(measurement);
	}

	void report(double... values) {
		Vector results = new Vector();
		for (double v : values) {
			results.addElement(v);
		}
		// A "results" event carries several values at once, each binned as one hit.
		algorithm.firePropertyChange("results", null, results);
	}

	@Test
	public void histogramBinsResultsKeepsStatisticsAndAutoscales() {
		assertEquals(0.0, histogram.getLowerLimit(), 0);
		assertEquals(100.0, histogram.getUpperLimit(), 0);
		algorithm.firePropertyChange("result", null, 2.0);
		algorithm.firePropertyChange("result", null, 4.0);
		// fewer than three results: autoscale leaves the limits
		histogram.autoScale();
		assertEquals(100.0, histogram.getUpperLimit(), 0);
		algorithm.firePropertyChange("result", null, 6.0);
		assertEquals(3, histogram.getNumberOfHits(), 0);
		assertEquals(4.0, histogram.getMean(), 1e-12);
		// Deviations -2, 0 and 2 square to 8, over n-1 = 2 gives 4, root 2.
		assertEquals(2.0, histogram.getStdev(), 1e-12);
		assertEquals(2.0, histogram.getMin(), 0);
		assertEquals(6.0, histogram.getMax(), 0);
		// At 25 bins per unit, 2, 4 and 6 land in bins 50, 100 and 150, so 1 + 1 - 1 = 1.
		assertEquals(1, histogram.getHistoArray()[50] + histogram.getHistoArray()[100] - histogram.getHistoArray()[150]);
		// centre on the mean, span 1.5 times the widest side on both sides
		histogram.autoScale();
		// Widest side: max(4-2, 6-4) = 2, times 1.5 is 3 on each side, giving span 6 and limits 1
		// to 7.
		assertEquals(4.0, histogram.getBaseCenter(), 1e-9);
		assertEquals(6.0, histogram.getBaseSpan(), 1e-9);
		assertEquals(1.0, histogram.getLowerLimit(), 1e-9);
		assertEquals(7.0, histogram.getUpperLimit(), 1e-9);
		// Bin 100 is empty once the limits have moved.
		assertEquals(0, histogram.getHistoArray()[100]);
		report(7.5, 0.5, 8.0);
		// Results outside the limits still count as hits: 7.5 and 8.0 are above 7, 0.5 below 1.
		assertEquals(6, histogram.getNumberOfHits(), 0);
		assertEquals(2, histogram.getUpperOutsideCount());
		assertEquals(1, histogram.getLowerOutsideCount());
		// the provider's reset clears it only while it is on
		algorithm.firePropertyChange("reset", null, null);
		assertEquals(6, histogram.getNumberOfHits(), 0);
		// The remote "histogram" property set to On turns the histogram on.
		histogram.propertyChange(new PropertyChangeEvent(this, "histogram", null, "On"));
		algorithm.firePropertyChange("reset", null, null);
		assertEquals(0, histogram.getNumberOfHits(), 0);
		assertEquals(0, histogram.getUpperOutsideCount());
	}

	@Test
	public void statisticsLeaveOutResultsOutsideTheLimits() {
		report(2.0, 4.0, 6.0, 150.0, -20.0);
		assertEquals(5, histogram.getNumberOfHits(), 0);
		// 150 and -20 fall outside 0 to 100, so the statistics come from 2, 4 and 6 alone.
		assertEquals(4.0, histogram.getMean(), 1e-12);
		assertEquals(2.0, histogram.getStdev(), 1e-12);
	}

	@Test
	public void minAndMaxLeaveOutAFirstResultOutsideTheLimits() {
		report(150.0, 2.0, 4.0);
		assertEquals(2.0, histogram.getMin(), 0);
		assertEquals(4.0, histogram.getMax(), 0);
	}

	@Test
	public void histogramSettingsSaveAndRecallInBothForms() {
		histogram.setAutorangeType("On");
		histogram.setBaseSpan(6.0);
		histogram.setBaseCenter(4.0);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		histogram.saveToStream(new DataOutputStream(out));
		assertEquals("[Histogram]\r\nAutorange Type=On\r\nCenter=4.0\r\nSpan=6.0\r\n", out.toString());
		Properties p = new Properties();
		histogram.setProperties(p);
		AutoscalingHistogram recalled = new AutoscalingHistogram(measurement);
		recalled.recallFromReader(new BufferedReader(new StringReader(out.toString())));
		AutoscalingHistogram loaded = new AutoscalingHistogram(measurement);
		loaded.loadProperties(p);
		for (AutoscalingHistogram h : new AutoscalingHistogram[] {recalled, loaded}) {
			assertEquals("On", h.getAutorangeType());
			// Center 4 and span 6 rebuild limits 1 and 7.
			assertEquals(1.0, h.getLowerLimit(), 0);
			assertEquals(7.0, h.getUpperLimit(), 0);
		}
	}

	/** The reference's samples, as values */
	static double[] reference(String name) throws Exception {
		ShortWaveform w = new ShortWaveform();
		// After updateProperties, getLength and getValueAt read the reference's samples.
		ScopeWaveformImporter importer = new ScopeWaveformImporter(w, name);
		w.setImportAgent(importer);
		w.updateProperties();
		double[] values = new double[w.getLength()];
		for (int i = 0; i < values.length; i++) {
			values[i] = w.getValueAt(i);
		}
		return values;
	}

	@Test
	public void exporterSendsTheHistogramToItsReferenceAndTracksTheCursor() throws Exception {
		GpibDevice device = ScopeProxyRegistry.getRegistry().getGpibDevice();
		HistogramExporter exporter = new HistogramExporter(histogram);
		exporter.setScalingStrategy(new ScaleByPeakValue(exporter));
		exporter.setDestinationName("Ref3");
		// The reference is switched off first, so the "1" below shows that turning the exporter on
		// selects it.
		device.send("SELECT:REF3 OFF");
		exporter.setState("On");
		assertEquals("1", device.getReplyForQuery("SELECT:REF3?"));
		// medium resolution: 100 groups of 25 bins, each 5 of the 500 envelope pairs
		report(10.0, 10.0, 11.0, 30.0);
		double[] ref = reference("REF3");
		assertEquals(1000, ref.length);
		assertEquals(2.0, ref[100], 1e-9);
		assertEquals(2.0, ref[108], 1e-9);
		assertEquals(0.0, ref[101], 1e-9);
		assertEquals(1.0, ref[110], 1e-9);
		assertEquals(1.0, ref[300], 1e-9);
		assertEquals(0.0, ref[310], 1e-9);

		// remote: low resolution (20 groups of 125 bins), then a log axis (20 log10(hits) + 6.021)
		exporter.propertyChange(new PropertyChangeEvent(this, "histogramResolution", null, "low"));
		// In groups of 125 bins (5 units), 10, 10 and 11 share group 2 (samples 100 to 149) with 3
		// hits, and the two 30s make 2 hits in group 6 (samples 300 to 349).
		report(30.0);
		exporter.propertyChange(new PropertyChangeEvent(this, "histogramVAxis", null, "LOG"));
		ref = reference("REF3");
		assertEquals(20 * Math.log10(3) + 6.021, ref[100], 1e-3);
		assertEquals(20 * Math.log10(3) + 6.021, ref[148], 1e-3);
		assertEquals(20 * Math.log10(2) + 6.021, ref[300], 1e-3);
		// An empty group reads 0 on the log axis.
		assertEquals(0.0, ref[350], 1e-3);

		// the vertical bar at 30% of the record, while the reference is selected: export bin 150
		device.send("SELECT:CONTROL REF3");
		device.send("HORIZONTAL:MAIN:SCALE 0.5");
		device.send("HORIZONTAL:POSITION 0");
		device.send("CURSOR:VBARS:SELECT CURSOR2");
		device.send("CURSOR:VBARS:POSITION2 1.5");
		// The exporter sees the cursor only while watchdogs are dispatched, so they run in a loop
		// for up to 5 s until index 150 shows.
		for (long end = System.currentTimeMillis() + 5000; exporter.getSelectedIndex() != 150 && System.currentTimeMillis() < end;) {
			WatchdogDispatcher.getDispatcher().dispatchWatchdogs();
		}
		assertEquals(150, exporter.getSelectedIndex());
		// Pair 150 is sample 300, the group holding the two 30s, so the selected value is the
		// count 2, not its log value.
		assertEquals(2.0, exporter.getSelectedValue(), 0);

		exporter.propertyChange(new PropertyChangeEvent(this, "histogramState", null, "off"));
		// The remote "off" is normalised to Off, and the reference is deselected.
		assertEquals("Off", exporter.getState());
		assertEquals("0", device.getReplyForQuery("SELECT:REF3?"));
	}
}
