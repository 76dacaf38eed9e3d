package tek.api.gpib;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN: the oscilloscope behind InstGpibBus. These machines have no instrument, so this class
 * simulates one: it keeps every setting it is sent and answers a query from what was set, or from
 * the instrument's initial value for that setting. Headers match as the instrument matches them:
 * without regard to case, in long or short form (HORizontal accepts HOR, HORIZ, HORIZONTAL).
 * A query it has no value for gets no reply, so the read times out.
 * There is one instrument per process; every InstGpibBus talks to it at address 1.
 */
public class SimulatedInstrument {
	/** The instrument's GPIB address */
	public static final int ADDRESS = 1;
	/** The identity string the instrument answers to *IDN? and ID? */
	public static final String IDENTITY = "TEK/SIM4000,CF:91.1CT,FV:1.0.0";

	/**
	 * Initial values of the settings, by header. The upper-case part of each mnemonic is its short
	 * form; a header may use any prefix of the long form that is at least that long.
	 */
	private static final String[][] INITIAL_VALUES = {
		{"HORizontal:MAIn:SCAle", "5.0E-7"},
	};

	private static SimulatedInstrument instrument = null;
	private final List mnemonics = new ArrayList();
	private final Map initialValues = new HashMap();
	private final Map settings = new HashMap();
	private final ByteArrayOutputStream input = new ByteArrayOutputStream();
	private byte[] output = new byte[0];
	private int outputPosition = 0;
	private boolean remote = false;
	private boolean lockedOut = false;
	private int triggerCount = 0;

/**
 * SimulatedInstrument constructor: the instrument as it is at power-on
 */
protected SimulatedInstrument() {
	for (int i = 0; i < INITIAL_VALUES.length; i++) {
		String[] tokens = INITIAL_VALUES[i][0].split(":");
		for (int j = 0; j < tokens.length; j++) {
			if (!mnemonics.contains(tokens[j])) {
				mnemonics.add(tokens[j]);
			}
		}
		initialValues.put(canonicalHeader(INITIAL_VALUES[i][0]), INITIAL_VALUES[i][1]);
	}
}

/**
 * Returns the one simulated instrument of this process
 * @return the instrument
 */
public static synchronized SimulatedInstrument getInstrument() {
	if (instrument == null) {
		instrument = new SimulatedInstrument();
	}
	return instrument;
}

/**
 * Returns the long upper-case form of a header, so every spelling of one setting gives one key.
 * Each mnemonic is matched apart from a trailing number (CH1, REF2); an unknown one is kept.
 * @param header the header as sent
 * @return the canonical header
 */
public String canonicalHeader(String header) {
	String text = header.trim().toUpperCase();
	if (text.startsWith(":")) {
		text = text.substring(1);
	}
	String[] tokens = text.split(":");
	StringBuffer result = new StringBuffer();
	for (int i = 0; i < tokens.length; i++) {
		String token = tokens[i];
		int end = token.length();
		while (end > 0 && Character.isDigit(token.charAt(end - 1))) {
			end--;
		}
		String name = token.substring(0, end);
		for (int j = 0; j < mnemonics.size(); j++) {
			String mnemonic = (String) mnemonics.get(j);
			int shortLength = 0;
			while (shortLength < mnemonic.length() && !Character.isLowerCase(mnemonic.charAt(shortLength))) {
				shortLength++;
			}
			if (name.length() >= shortLength && mnemonic.toUpperCase().startsWith(name)) {
				name = mnemonic.toUpperCase();
				break;
			}
		}
		if (i > 0) {
			result.append(':');
		}
		result.append(name).append(token.substring(end));
	}
	return result.toString();
}

/**
 * Clears the instrument's input and output buffers (device clear)
 */
public synchronized void deviceClear() {
	input.reset();
	output = new byte[0];
	outputPosition = 0;
}

/**
 * Executes one program message: a setting is kept, a query queues its reply
 * @param message the message, without its terminator
 */
protected synchronized void execute(String message) {
	String text = message.trim();
	if (text.length() == 0) {
		return;
	}
	int blank = text.indexOf(' ');
	String header = blank < 0 ? text : text.substring(0, blank);
	String argument = blank < 0 ? "" : text.substring(blank + 1).trim();
	if (header.endsWith("?")) {
		String reply = query(canonicalHeader(header.substring(0, header.length() - 1)), argument);
		if (reply != null) {
			setOutput(reply + "\n");
		}
	} else {
		settings.put(canonicalHeader(header), argument);
	}
}

/**
 * Returns whether the instrument has reply bytes not yet read
 * @return true when a reply is waiting
 */
public synchronized boolean hasOutput() {
	return outputPosition < output.length;
}

/**
 * Returns whether the instrument is in remote mode
 * @return true in remote
 */
public synchronized boolean isRemote() {
	return remote;
}

/**
 * Returns whether the front panel is locked out (remote with lockout)
 * @return true when locked out
 */
public synchronized boolean isLockedOut() {
	return lockedOut;
}

/**
 * Returns the number of device triggers received
 * @return the trigger count
 */
public synchronized int getTriggerCount() {
	return triggerCount;
}

/**
 * Answers a query from the settings, or from the initial values
 * @param header the canonical header, without the question mark
 * @param argument what follows the header, or ""
 * @return the reply, or null when the instrument has no answer
 */
protected String query(String header, String argument) {
	if (header.equals("*IDN") || header.equals("ID")) {
		return IDENTITY;
	}
	if (settings.containsKey(header)) {
		return (String) settings.get(header);
	}
	return (String) initialValues.get(header);
}

/**
 * Reads up to count reply bytes
 * @param buffer the destination
 * @param count the most bytes to read
 * @return the number of bytes read, 0 when no reply is waiting
 */
public synchronized int read(byte[] buffer, int count) {
	int n = Math.min(count, output.length - outputPosition);
	System.arraycopy(output, outputPosition, buffer, 0, n);
	outputPosition += n;
	return n;
}

/**
 * Sets remote mode, with or without front-panel lockout
 * @param newRemote true for remote
 * @param lockout true to lock the front panel out
 */
public synchronized void setRemote(boolean newRemote, boolean lockout) {
	remote = newRemote;
	lockedOut = newRemote && lockout;
}

/**
 * Replaces the pending reply
 * @param reply the reply text
 */
protected void setOutput(String reply) {
	setOutput(reply.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
}

/**
 * Replaces the pending reply
 * @param reply the reply bytes
 */
protected synchronized void setOutput(byte[] reply) {
	output = reply;
	outputPosition = 0;
}

/**
 * Counts a device trigger
 */
public synchronized void trigger() {
	triggerCount++;
}

/**
 * Receives bytes from the controller. A message is executed when its last byte arrives with
 * EOI (end is true).
 * @param data the bytes
 * @param count how many of them
 * @param end true when EOI ends the message
 */
public synchronized void write(byte[] data, int count, boolean end) {
	input.write(data, 0, count);
	if (end) {
		String message = new String(input.toByteArray(), java.nio.charset.StandardCharsets.ISO_8859_1);
		input.reset();
		execute(message);
	}
}
}
