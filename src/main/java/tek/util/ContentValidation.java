package tek.util;

import java.util.zip.Adler32;

/**
 * The ContentValidation class calculates the checksum and performs content
 * validation.
 */
public class ContentValidation {

	/**
	 * Runs when the class is initialized and creates the shared instance, with checksums enabled.
	 */
	private static ContentValidation aContentValidation =
		getContentValidation();
	private boolean checksumEnabled;

protected ContentValidation() {
	setChecksumEnabled(true);
}
/**
 * Constructor for ContentValidation.
 */
protected ContentValidation(boolean theChecksumValue) {
	setChecksumEnabled(theChecksumValue);
}
/**
 * getChecksum generates a checksum from a string
 * using the Adler32 checksum algorithm which is a standard included with java.
 * Leading and trailing whitespace is excluded from the checksum.
 * @param inputString the string from which the checksum is generated.
 * @return a long number containing the checksum.
 */
public long getChecksum(String inputString) {

	// Surrounding whitespace is trimmed first. For example, "  abc " and "abc" both give 38600999.
	// The bytes come from the platform default charset, so non-ASCII text can give different
	// checksums on different platforms.
	String stringMinusWhiteSpace =
		inputString.trim();
	Adler32 adlerCheckSumGenerator = new Adler32();

	adlerCheckSumGenerator.reset();
	adlerCheckSumGenerator.update(stringMinusWhiteSpace.getBytes());

	return adlerCheckSumGenerator.getValue();
}

/**
 * Returns the shared ContentValidation instance.
 * @return ContentValidation
 */
protected static ContentValidation getContentValidation() {

	if (null == aContentValidation) {
		aContentValidation = new ContentValidation();
	}

	return aContentValidation;
}

protected boolean isChecksumEnabled() {
	return checksumEnabled;
}

/**
 * isChecksumValid checks the validity of the checksum contained in the
 * input string by first removing the checksum from the input string,
 * calculating the checksum of the string and comparing it to the checksum that
 * was removed.
 * @param inputString the string containing the content and its checksum.
 * @return a boolean that contains a value of true if the checksums match.
 */
public boolean isChecksumValid(String inputString) throws Exception {

	String checksumString = "";
	String stringWithoutChecksum;
	long checksumValue = 0;
	boolean isValid;

	try {
		// Everything after "Checksum=" to the end of the string must parse as a long. Trailing
		// whitespace or a line break throws NumberFormatException. This check runs even when
		// checksums are disabled.
		int indexToNumber = inputString.indexOf("Checksum=") + 9;
		int stringLength = inputString.length();
		checksumString = inputString.substring(indexToNumber, stringLength);
		checksumValue = Long.parseLong(checksumString);

		//  If the checksum is enabled, then check the validity of the
		//  checksum and set the return value to true if it matched.
		if (isChecksumEnabled()) {
			// "[Checksum]" must be present and at least two characters in, otherwise substring
			// throws.
			indexToNumber = inputString.indexOf("[Checksum]");
			stringWithoutChecksum = inputString.substring(0, indexToNumber);
			//  The last two characters before the checksum section are
			//  left out of the checksum calculation.

			int stringWithoutCheckSumLength = stringWithoutChecksum.length();
			stringWithoutCheckSumLength = stringWithoutCheckSumLength - 2;
			stringWithoutChecksum =
				stringWithoutChecksum.substring(0, stringWithoutCheckSumLength);
			// For example, "a=1\r\n[Checksum]\r\nChecksum=..." leaves "a=1" as the content to
			// check.
			inputString = stringWithoutChecksum.trim();
			long checksum = 0; //to be used for comparison
			checksum = getChecksum(inputString);
			if (checksum == checksumValue) {

				isValid = true;
			} else {
				isValid = false;
			}
		} else {
			// With checksums disabled, any input whose checksum number parses counts as valid.
			isValid = true;
		}
	} catch (Exception e) {
		throw (e);
	}
	return isValid;
}

protected void setChecksumEnabled(boolean newChecksumValue) {
	checksumEnabled = newChecksumValue;
}
}
