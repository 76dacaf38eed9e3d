package tek.util;

/**
 * Base of the formatters that turn a number into text of a limited number of digits. A subclass
 * gives the text of the value to convert in stringForValue().
 */
public abstract class DigitLimitedNumberFormatter {
	private int numberOfDigits = 4;
	private Double valueToConvert = Double.valueOf(0.0);

/**
 * Creates a formatter with the default number of digits.
 */
public DigitLimitedNumberFormatter() {
	super();
}

/**
 * Returns the number of digits a new formatter uses.
 * @return int
 */
public int getDefaultNumberOfDigits() {
	return 4;
}

/**
 * Returns the number of digits of the text.
 * @return int
 */
public int getNumberOfDigits() {
	return numberOfDigits;
}

/**
 * Returns the value the text is made of.
 * @return java.lang.Double
 */
public Double getValueToConvert() {
	return valueToConvert;
}

/**
 * Sets the number of digits of the text.
 * @param newNumberOfDigits int
 */
public void setNumberOfDigits(int newNumberOfDigits) {
	numberOfDigits = newNumberOfDigits;
}

/**
 * Sets the value the text is made of.
 * @param newValue double
 */
public void setValueToConvert(double newValue) {
	valueToConvert = Double.valueOf(newValue);
}

/**
 * Returns the value to convert as text of the number of digits.
 * @return java.lang.String
 */
public abstract String stringForValue();
}
