package tek.util;

/**
 * A source of data to be shown as a waveform, with the range and units of its values.
 */
public interface DataProvider {

	public double[] getData();

	public double getMaxValue();

	public double getMinValue();

	public String getValueUnits();
}
