package tek.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberToScientificFormatterTest {

	static String text(int digits, double value) {
		NumberToScientificFormatter formatter = new NumberToScientificFormatter(digits);
		formatter.setValueToConvert(value);
		return formatter.stringForValue();
	}

	@Test
	public void valuesGetAnEngineeringPrefixAndTheSetDigits() {
		assertEquals("1.23m", text(4, 0.0012345));
		assertEquals("47.0M", text(4, 47e6));
		assertEquals("123.46", text(6, 123.456));
		assertEquals("2.50T", text(4, 2.5e12));
		assertEquals("1.00f", text(4, 1e-15));
	}

	@Test
	public void roundingSignAndRangeRules() {
		// rounding on the last digit carries into the next prefix or place
		assertEquals("1.00k", text(4, 999.7));
		assertEquals("10", text(3, 9.97));
		assertEquals("5", text(2, 4.6));
		// a minus sign takes a place of its own
		assertEquals("-1.23m", text(4, -0.0012345));
		// zero and values past the prefixes are zeros cut to the width
		assertEquals("  0.", text(4, 0));
		assertEquals("  0.", text(4, 1e16));
	}

	@Test
	public void valuesRoundedToARangeKeepItsResolution() {
		NumberToScientificFormatter formatter = new NumberToScientificFormatter();
		assertEquals("12m", formatter.stringForValue(0.012, 0.001));
		assertEquals("12.3m", formatter.stringForValue(0.0123456, 1e-4));
		assertEquals("0m", formatter.stringForValue(0, 0.001));
		assertEquals("0", formatter.stringForValue(0, 1));
		assertEquals(4, formatter.getNumberOfDigits());
	}
}
