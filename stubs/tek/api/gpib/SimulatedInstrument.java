package tek.api.gpib;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * STAND-IN: the oscilloscope behind InstGpibBus. These machines have no instrument, so this class
 * simulates one: it keeps every setting it is sent and answers a query from what was set, or from
 * the instrument's power-on value for that setting. Headers match without regard to case; a
 * mnemonic of a header it has an entry for matches in long or short form (HORizontal accepts HOR,
 * HORIZ, HORIZONTAL), any other is kept as typed.
 * Enumeration values are kept in long form and answered in short form while VERBOSE is OFF;
 * ON/OFF sent to a boolean setting is answered 1/0; with HEADER ON a reply carries its header.
 * Each channel holds a record it generates (CH<n>: a sine of n periods over the record, amplitude
 * two divisions of its scale); each reference holds the record last written to it by CURVE, with
 * the preamble WFMINPRE gave it. CURVE? sends the DATA:SOURCE record between DATA:START and
 * DATA:STOP as a definite-length block of signed samples of DATA:WIDTH bytes, most significant
 * byte first (or as ASCII numbers when DATA:ENCDG is ASCII).
 * The waveform preamble (WFMOUTPRE) answers for the current DATA:SOURCE; SELECT?, DATA? and the
 * event status and queue (*ESR?, EVQTY?, EVMSG?) are answered as the instrument answers them.
 * The instrument's file system (FILESYSTEM, SAVE:SETUP, RECALL:SETUP) is the folder named by the
 * system property simulatedInstrument.folder (by default simulated-instrument in the temp folder).
 * A query it has no value for gets no reply, so the read times out.
 * There is one instrument per process; every InstGpibBus talks to it at address 1.
 */
public class SimulatedInstrument {
	/** The instrument's GPIB address */
	public static final int ADDRESS = 1;
	/** The identity string the instrument answers to *IDN? and ID? */
	public static final String IDENTITY = "TEK/SIM4000,CF:91.1CT,FV:1.0.0";
	/** The system property naming the folder that holds the instrument's file system */
	public static final String FOLDER_PROPERTY = "simulatedInstrument.folder";
	/** The number of channels, and of math and reference waveforms */
	private static final int CHANNELS = 4;

	/**
	 * Power-on values of the settings, by header. The upper-case part of each mnemonic is its short
	 * form; a header may use any prefix of the long form that is at least that long. A header
	 * without its trailing number (CH:SCAle) serves every numbered one (CH1:SCALE, CH2:SCALE); a
	 * header followed by an argument (HWA:STATus 3) answers the query with that argument.
	 * A setting whose value is 0 or 1 is a boolean.
	 */
	private static final String[][] INITIAL_VALUES = {
		{"HORizontal:ACQDURation", "0.005"},
		{"HORizontal:ACQLENgth", "500"},
		{"HORizontal:DELay:MODe", "TRIGAFTER"},
		{"HORizontal:DELay:SCAle", "5.0E-4"},
		{"HORizontal:DELay:TIMe", "0.0"},
		{"HORizontal:DELay:TIMe:RUNSAfter", "0.0"},
		{"HORizontal:DELay:TIMe:TRIGAfter", "0.0"},
		{"HORizontal:EXTDACQ", "0"},
		{"HORizontal:FITTOSCReen", "0"},
		{"HORizontal:FASTframe:COUNt", "2"},
		{"HORizontal:FASTframe:FRAMELock", "0"},
		{"HORizontal:FASTframe:LENgth", "500"},
		{"HORizontal:FASTframe:POSition", "1"},
		{"HORizontal:FASTframe:REF", "1"},
		{"HORizontal:FASTframe:SELECTED:CH", "1"},
		{"HORizontal:FASTframe:STATE", "0"},
		{"HORizontal:FASTframe:TIMEStamp", "0"},
		{"HORizontal:FASTframe:TIMEStamp:BETWeen", "0.0"},
		{"HORizontal:FASTframe:TIMEStamp:DELta", "0.0"},
		{"HORizontal:FASTframe:TIMEStamp:FRAMe", "\"00:00:00.000 000 000 000\""},
		{"HORizontal:FASTframe:TIMEStamp:POSition", "\"00:00:00.000 000 000 000\""},
		{"HORizontal:FASTframe:TIMEStamp:REF", "\"00:00:00.000 000 000 000\""},
		{"HORizontal:MODe", "MAIN"},
		{"HORizontal:MAIn:SCAle", "5.0E-4"},
		{"HORizontal:MAIn:SAMPLERate", "1.0E5"},
		{"HORizontal:POSition", "50.0"},
		{"HORizontal:RECOrdlength", "500"},
		{"HORizontal:RECORDStart", "0.0"},
		{"HORizontal:RESOlution", "500"},
		{"HORizontal:TRIGger:POSition", "50"},
		{"CH:BANdwidth", "FULL"},
		{"CH:COUPling", "DC"},
		{"CH:DESKew", "0.0"},
		{"CH:IMPedance", "MEG"},
		{"CH:LABel:NAMe", "\"\""},
		{"CH:OFFSet", "0.0"},
		{"CH:POSition", "0.0"},
		{"CH:PRObe", "1.0"},
		{"CH:PROBECal", "INIT"},
		{"CH:PROBEFunc:EXTAtten", "1.0"},
		{"CH:PROBEFunc:EXTDBatten", "0.0"},
		{"CH:SCAle", "0.1"},
		{"MATH:DEFine", "\"Ch1\""},
		{"MATH:NUMAVg", "2"},
		{"MATH:PROCessing", "OFF"},
		{"MATH:SCAle", "0.1"},
		{"REF:SCAle", "0.1"},
		{"SELect:CH", "0"},
		{"SELect:CH1", "1"},
		{"SELect:MATH", "0"},
		{"SELect:REF", "0"},
		{"SELect:CONTROl", "CH1"},
		{"DATa:DESTination", "REF1"},
		{"DATa:ENCdg", "RIBINARY"},
		{"DATa:SOUrce", "CH1"},
		{"DATa:STARt", "1"},
		{"DATa:STOP", "500"},
		{"DATa:WIDth", "1"},
		{"WFMOutpre:PT_Fmt", "Y"},
		{"WFMOutpre:PT_Off", "0"},
		{"WFMOutpre:XUNit", "\"s\""},
		{"WFMOutpre:XZEro", "0.0"},
		{"WFMOutpre:YOFf", "0.0"},
		{"WFMOutpre:YUNit", "\"V\""},
		{"WFMOutpre:YZEro", "0.0"},
		{"WFMOutpre:ZMUlt", "1.0"},
		{"WFMOutpre:ZOFf", "0.0"},
		{"WFMOutpre:ZUNit", "V"},
		{"WFMOutpre:ZZEro", "0.0"},
		{"WFMInpre:XINcr", "1.0E-5"},
		{"WFMInpre:XZEro", "0.0"},
		{"WFMInpre:XUNit", "\"s\""},
		{"WFMInpre:YMUlt", "1.0"},
		{"WFMInpre:YOFf", "0.0"},
		{"WFMInpre:YZEro", "0.0"},
		{"WFMInpre:YUNit", "\"V\""},
		{"HWA:SERial", "B010101"},
		{"HWA:STATus", "PERMANENT"},
		{"HWA:STATus 3", "TEMPORARY"},
		{"HEADer", "0"},
		{"VERBose", "1"},
		{"DESE", "255"},
		{"*ESE", "0"},
		{"*SRE", "0"},
		{"APPLication:SCOPEApp:WINDow", "RESTORED"},
		{"APPLication:EXTAPP:STATE", "0"},
		{"APPLication:KNOB:ACTive", "0"},
		{"APPLication:KNOB:LABel", "\"\""},
		{"APPLication:KNOB:MAXValue", "1.0"},
		{"APPLication:KNOB:MINValue", "0.0"},
		{"APPLication:KNOB:RESOlution", "0.01"},
		{"APPLication:KNOB:UNIts", "\"\""},
		{"APPLication:KNOB:VALue", "0.0"},
		{"CURSor:FUNCtion", "OFF"},
		{"CURSor:VBArs:POSition", "0.0"},
		{"CURSor:VBArs:SELect", "CURSOR1"},
		{"ZOOm:STATE", "OFF"},
		{"ZOOm:HORizontal:LOCk", "ALL"},
		{"ZOOm:HORizontal:POSition", "50.0"},
		{"ZOOm:HORizontal:SCAle", "1.0"},
		{"ZOOm:VERTical:SCAle", "1.0"},
		{"FILESystem:CWD", "\"C:/\""},
	};
	/** Headers that hold no setting: computed queries and commands that act */
	private static final String[] COMMANDS = {
		"WFMOutpre:BIT_Nr:BN_Fmt:BYT_Nr:ENCdg:NR_Pt:WFId:XINcr:YMUlt", "EVQty", "EVMsg",
		"FILESystem:DIR:READFile:WRITEFile", "SAVe:SETUp", "RECAll:SETUp", "CURVe",
	};
	/** Enumeration values, in the same long/short notation as the headers */
	private static final String[] ENUMERATIONS = {
		"RUNSAfter", "TRIGAfter", "DELAYEd", "MAIn", "FULl", "TWEnty", "TWOfifty", "FIFty", "AVErage",
		"ASCIi", "RIBinary", "RPBinary", "SRIbinary", "SRPbinary", "HBArs", "VBArs",
	};
	private static final String QUEUE_EMPTY = "0,\"No events to report - queue empty\"";
	private static final String EVENTS_PENDING = "1,\"No events to report - new events pending *ESR?\"";

	private static SimulatedInstrument instrument = null;
	private final List mnemonics = new ArrayList();
	private final List enumerations = new ArrayList();
	private final Map initialValues = new HashMap();
	private final Map settings = new HashMap();
	private final ByteArrayOutputStream input = new ByteArrayOutputStream();
	private byte[] output = new byte[0];
	private int outputPosition = 0;
	private boolean remote = false;
	private boolean lockedOut = false;
	private int triggerCount = 0;
	/** The standard event status register (SESR) */
	private int eventStatus = 0;
	/** Events recorded since the last *ESR? */
	private final List pendingEvents = new ArrayList();
	/** Events *ESR? has made readable by EVMSG? */
	private final List events = new ArrayList();
	/** The records written to the references: name (REF2) -> Object[] {double[] values, Map preamble} */
	private final Map references = new HashMap();

/**
 * SimulatedInstrument constructor: the instrument as it is at power-on
 */
protected SimulatedInstrument() {
	for (int i = 0; i < INITIAL_VALUES.length; i++) {
		String[] header = INITIAL_VALUES[i][0].split(" ");
		addMnemonics(mnemonics, header[0].split(":"));
		String key = canonicalHeader(header[0]) + (header.length > 1 ? " " + header[1] : "");
		initialValues.put(key, INITIAL_VALUES[i][1]);
	}
	for (int i = 0; i < COMMANDS.length; i++) {
		addMnemonics(mnemonics, COMMANDS[i].split(":"));
	}
	addMnemonics(enumerations, ENUMERATIONS);
}

/**
 * Adds the mnemonics not yet in a list
 */
private static void addMnemonics(List list, String[] names) {
	for (int i = 0; i < names.length; i++) {
		if (!list.contains(names[i])) {
			list.add(names[i]);
		}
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
		// The one spelling the code sends that is not a prefix of its mnemonic (BYT_Nr)
		if (name.equals("BYTE_NR")) {
			name = "BYT_NR";
		}
		if (i > 0) {
			result.append(':');
		}
		result.append(longForm(mnemonics, name)).append(token.substring(end));
	}
	return result.toString();
}

/**
 * Returns the long upper-case form of a name: the first mnemonic it is a long enough prefix of,
 * or the name itself
 */
private static String longForm(List list, String name) {
	for (int j = 0; j < list.size(); j++) {
		String mnemonic = (String) list.get(j);
		if (name.length() >= shortForm(mnemonic).length() && mnemonic.toUpperCase().startsWith(name)) {
			return mnemonic.toUpperCase();
		}
	}
	return name;
}

/**
 * Returns the short form of a mnemonic: its upper-case part
 */
private static String shortForm(String mnemonic) {
	int length = 0;
	while (length < mnemonic.length() && !Character.isLowerCase(mnemonic.charAt(length))) {
		length++;
	}
	return mnemonic.substring(0, length);
}

/**
 * Returns the short form of a long upper-case name, or the name when no mnemonic is spelled so
 */
private static String shortFormOf(List list, String name) {
	for (int j = 0; j < list.size(); j++) {
		String mnemonic = (String) list.get(j);
		if (mnemonic.toUpperCase().equals(name)) {
			return shortForm(mnemonic);
		}
	}
	return name;
}

/**
 * Executes a command: a setting is kept, a few commands act on the instrument
 * @param header the canonical header
 * @param raw what follows the header, as sent (a block of bytes is not trimmed)
 */
protected void command(String header, String raw) {
	String argument = raw.trim();
	if (header.equals("*CLS")) {
		eventStatus = 0;
		pendingEvents.clear();
		events.clear();
	} else if (header.equals("FILESYSTEM:READFILE")) {
		byte[] contents = readFile(file(unquoted(argument)));
		if (contents != null) {
			setOutput(contents);
		}
	} else if (header.equals("FILESYSTEM:WRITEFILE")) {
		// "name",#<digits><length><bytes>
		int block = raw.indexOf(",#");
		int digits = raw.charAt(block + 2) - '0';
		int length = Integer.parseInt(raw.substring(block + 3, block + 3 + digits));
		int start = block + 3 + digits;
		writeFile(file(unquoted(raw.substring(0, block).trim())), raw.substring(start, start + length).getBytes(StandardCharsets.ISO_8859_1));
	} else if (header.equals("SAVE:SETUP")) {
		StringBuffer setup = new StringBuffer();
		for (Iterator i = new TreeMap(settings).entrySet().iterator(); i.hasNext();) {
			Map.Entry entry = (Map.Entry) i.next();
			setup.append(entry.getKey()).append(' ').append(entry.getValue()).append('\n');
		}
		writeFile(file(unquoted(argument)), setup.toString().getBytes(StandardCharsets.ISO_8859_1));
	} else if (header.equals("RECALL:SETUP")) {
		byte[] setup = readFile(file(unquoted(argument)));
		if (setup != null) {
			settings.clear();
			String[] lines = new String(setup, StandardCharsets.ISO_8859_1).split("\n");
			for (int i = 0; i < lines.length; i++) {
				int blank = lines[i].indexOf(' ');
				if (blank > 0) {
					settings.put(lines[i].substring(0, blank), lines[i].substring(blank + 1));
				}
			}
		}
	} else if (header.equals("CURVE")) {
		storeCurve(raw);
	} else if (header.equals("FILESYSTEM:CWD")) {
		settings.put(header, "\"" + instrumentPath(unquoted(argument)) + "\"");
	} else if (header.equals("HORIZONTAL:FASTFRAME:TIMESTAMP:STATE")) {
		// The time stamp state is set here and read back by HORIZONTAL:FASTFRAME:TIMESTAMP?
		settings.put("HORIZONTAL:FASTFRAME:TIMESTAMP", storedValue("HORIZONTAL:FASTFRAME:TIMESTAMP", argument));
	} else {
		settings.put(header, storedValue(header, argument));
	}
}

/**
 * Returns the value a setting keeps: a quoted string as sent (a math definition without blanks,
 * its sources spelled Ch1, Ref1, Math1), anything else in upper case, an enumeration in long form,
 * ON/OFF of a boolean setting as 1/0
 */
private String storedValue(String header, String argument) {
	if (argument.startsWith("\"")) {
		if (!header.endsWith(":DEFINE")) {
			return argument;
		}
		return argument.replaceAll("\\s", "").toUpperCase().replaceAll("CH(\\d)", "Ch$1").replaceAll("REF(\\d)", "Ref$1").replaceAll("MATH(\\d)", "Math$1");
	}
	String value = argument.toUpperCase();
	String initial = value(header);
	if (("0".equals(initial) || "1".equals(initial)) && (value.equals("ON") || value.equals("OFF"))) {
		return value.equals("ON") ? "1" : "0";
	}
	return value.matches("[A-Z]+") ? longForm(enumerations, value) : value;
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
	String text = message.replaceFirst("^\\s+", "");
	int blank = text.indexOf(' ');
	String header = (blank < 0 ? text : text.substring(0, blank)).trim();
	String raw = blank < 0 ? "" : text.substring(blank + 1);
	if (header.length() == 0) {
		return;
	}
	if (header.endsWith("?")) {
		String reply = query(canonicalHeader(header.substring(0, header.length() - 1)), raw.trim());
		if (reply != null) {
			setOutput(reply + "\n");
		}
	} else {
		command(canonicalHeader(header), raw);
	}
}

/**
 * Returns the file of the instrument's file system that a name stands for
 */
private File file(String name) {
	String folder = System.getProperty(FOLDER_PROPERTY, new File(System.getProperty("java.io.tmpdir"), "simulated-instrument").getPath());
	return new File(folder, instrumentPath(name).substring(2));
}

/**
 * Returns whether the instrument has reply bytes not yet read
 * @return true when a reply is waiting
 */
public synchronized boolean hasOutput() {
	return outputPosition < output.length;
}

/**
 * Returns the absolute path (with a drive, such as C:/dir/file) of a name of the instrument's file
 * system; a name without a drive or leading slash is in the current working directory
 */
private String instrumentPath(String name) {
	String path = name.replace('\\', '/');
	if (path.length() > 1 && path.charAt(1) == ':') {
		return path;
	}
	if (path.startsWith("/")) {
		return "C:" + path;
	}
	String directory = unquoted(value("FILESYSTEM:CWD"));
	return directory + (directory.endsWith("/") ? "" : "/") + path;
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
 * Returns a setting as a number
 */
private double number(String header) {
	return Double.parseDouble(value(header));
}

/**
 * Posts an event the way the instrument does when it happens (an application button press is
 * 469, the scope window minimized 470 and restored 471, the knob turned 468, a variable changed
 * 472 with the text "... - name,old,new"). An event of a kind enabled by DESE sets its bit of the
 * event status register and is recorded; *ESR? makes it readable by EVMSG?.
 * @param number the event number
 * @param text the event's text, without quotes
 */
public synchronized void postEvent(int number, String text) {
	// By hundreds: command error (CME, 32), execution error (EXE, 16), device error (DDE, 8),
	// system event or user request (URQ, 64), execution warning (EXE), internal warning (DDE)
	int[] bits = {8, 32, 16, 8, 64, 16, 8};
	int bit = bits[Math.min(number / 100, 6)];
	if ((bit & (int) number("DESE")) != 0) {
		eventStatus |= bit;
		pendingEvents.add(number + ",\"" + text + "\"");
	}
}

/**
 * Answers a query with a reply in the form HEADER and VERBOSE ask for
 * @param header the canonical header, without the question mark
 * @param argument what follows the header, or ""
 * @return the reply, or null when the instrument has no answer
 */
protected String query(String header, String argument) {
	String reply = answer(header, argument);
	if (reply == null || header.startsWith("*") || !"1".equals(value("HEADER"))) {
		return reply;
	}
	if ("1".equals(value("VERBOSE"))) {
		return ":" + header + " " + reply;
	}
	String[] tokens = header.split(":");
	StringBuffer shortHeader = new StringBuffer();
	for (int i = 0; i < tokens.length; i++) {
		String name = tokens[i].replaceAll("\\d+$", "");
		shortHeader.append(':').append(shortFormOf(mnemonics, name)).append(tokens[i].substring(name.length()));
	}
	return shortHeader + " " + reply;
}

/**
 * Answers a query from the state of the instrument, its settings or their power-on values
 */
private String answer(String header, String argument) {
	if (header.equals("*IDN") || header.equals("ID")) {
		return IDENTITY;
	}
	if (header.equals("*ESR")) {
		// Reading the register clears it and makes the events recorded so far readable
		int status = eventStatus;
		eventStatus = 0;
		events.addAll(pendingEvents);
		pendingEvents.clear();
		return String.valueOf(status);
	}
	if (header.equals("EVQTY")) {
		return String.valueOf(events.size());
	}
	if (header.equals("EVMSG")) {
		if (!events.isEmpty()) {
			return (String) events.remove(0);
		}
		return pendingEvents.isEmpty() ? QUEUE_EMPTY : EVENTS_PENDING;
	}
	if (header.equals("SELECT")) {
		// The display state of each channel, math and reference waveform, then the selected one
		String[] kinds = {"CH", "MATH", "REF"};
		StringBuffer states = new StringBuffer();
		for (int i = 0; i < kinds.length * CHANNELS; i++) {
			states.append(value("SELECT:" + kinds[i / CHANNELS] + (i % CHANNELS + 1))).append(';');
		}
		return states + value("SELECT:CONTROL");
	}
	if (header.equals("DATA")) {
		String[] parts = {"ENCDG", "DESTINATION", "SOURCE", "START", "STOP", "WIDTH"};
		StringBuffer data = new StringBuffer();
		for (int i = 0; i < parts.length; i++) {
			data.append(i > 0 ? ";" : "").append(replyValue(value("DATA:" + parts[i])));
		}
		return data.toString();
	}
	if (header.equals("FILESYSTEM:DIR")) {
		String[] names = file("").list();
		StringBuffer list = new StringBuffer();
		if (names != null) {
			Arrays.sort(names);
			for (int i = 0; i < names.length; i++) {
				list.append(i > 0 ? "," : "").append('"').append(names[i]).append('"');
			}
		}
		return list.toString();
	}
	if (header.equals("CURVE")) {
		return curve();
	}
	String value = header.startsWith("WFMOUTPRE:") ? preamble(header.substring(10)) : null;
	if (value != null) {
		return value;
	}
	value = argument.length() > 0 ? value(header + " " + argument) : null;
	return replyValue(value != null ? value : value(header));
}

/**
 * Returns the waveform preamble field computed from the DATA settings and the waveform that
 * DATA:SOURCE names, or null for a field that is a plain setting
 */
private String preamble(String field) {
	String source = value("DATA:SOURCE");
	int width = (int) number("DATA:WIDTH");
	Object[] reference = (Object[]) references.get(source);
	int length = reference != null ? ((double[]) reference[0]).length : source.startsWith("REF") ? 0 : (int) number("HORIZONTAL:RECORDLENGTH");
	double scale = number("HORIZONTAL:MAIN:SCALE");
	if (reference != null && ((Map) reference[1]).containsKey(field)) {
		// A reference keeps YMULT and YOFF per 16-bit sample; a byte sample is its high byte
		String value = (String) ((Map) reference[1]).get(field);
		if (field.equals("YMULT")) {
			return String.valueOf(Double.parseDouble(value) * Math.pow(256, 2 - width));
		} else if (field.equals("YOFF")) {
			return String.valueOf(Double.parseDouble(value) / Math.pow(256, 2 - width));
		}
		return value;
	}
	String encoding = value("DATA:ENCDG").equals("ASCII") ? "ASCII" : "BINARY";
	if (field.equals("BYT_NR")) {
		return String.valueOf(width);
	} else if (field.equals("BIT_NR")) {
		return String.valueOf(8 * width);
	} else if (field.equals("ENCDG")) {
		return "1".equals(value("VERBOSE")) ? encoding : encoding.substring(0, 3);
	} else if (field.equals("BN_FMT")) {
		return value("DATA:ENCDG").indexOf("RP") >= 0 ? "RP" : "RI";
	} else if (field.equals("NR_PT")) {
		return String.valueOf(Math.max(0, Math.min((int) number("DATA:STOP"), length) - (int) number("DATA:START") + 1));
	} else if (field.equals("XINCR")) {
		return String.valueOf(10 * scale / length);
	} else if (field.equals("YMULT")) {
		return String.valueOf(number(source + ":SCALE") / (25 * Math.pow(256, width - 1)));
	} else if (field.equals("WFID")) {
		return "\"" + source + ", " + number(source + ":SCALE") + " V/div, " + scale + " s/div, " + length + " points, Sample mode\"";
	}
	return null;
}

/**
 * Returns the values of a channel's or a reference's record, or null for an empty reference
 */
private double[] record(String source) {
	if (source.startsWith("REF")) {
		Object[] reference = (Object[]) references.get(source);
		return reference == null ? null : (double[]) reference[0];
	}
	int length = (int) number("HORIZONTAL:RECORDLENGTH");
	int periods = Integer.parseInt(source.replaceAll("\\D", ""));
	double amplitude = 2 * number(source + ":SCALE");
	double[] values = new double[length];
	for (int i = 0; i < length; i++) {
		values[i] = amplitude * Math.sin(2 * Math.PI * periods * i / length);
	}
	return values;
}

/**
 * Returns the curve of DATA:SOURCE between DATA:START and DATA:STOP, in the samples its preamble
 * gives, or null when the source holds no record
 */
private String curve() {
	double[] values = record(value("DATA:SOURCE"));
	if (values == null) {
		return null;
	}
	int width = (int) number("DATA:WIDTH");
	double ymult = Double.parseDouble(preamble("YMULT"));
	double yoff = Double.parseDouble(answer("WFMOUTPRE:YOFF", ""));
	double yzero = Double.parseDouble(answer("WFMOUTPRE:YZERO", ""));
	int start = Math.max(1, (int) number("DATA:START"));
	int stop = Math.min((int) number("DATA:STOP"), values.length);
	StringBuffer curve = new StringBuffer();
	for (int i = start - 1; i < stop; i++) {
		long limit = width == 1 ? 127 : 32767;
		long sample = Math.max(-limit - 1, Math.min(limit, Math.round((values[i] - yzero) / ymult + yoff)));
		if (value("DATA:ENCDG").equals("ASCII")) {
			curve.append(i >= start ? "," : "").append(sample);
		} else {
			curve.append(width == 1 ? "" : String.valueOf((char) ((sample >> 8) & 0xff))).append((char) (sample & 0xff));
		}
	}
	if (value("DATA:ENCDG").equals("ASCII")) {
		return curve.toString();
	}
	String count = String.valueOf(curve.length());
	return "#" + count.length() + count + curve;
}

/**
 * Stores a curve sent to the instrument (a definite-length block of signed samples of DATA:WIDTH
 * bytes, most significant byte first) as the record of the reference DATA:DESTINATION names, with
 * the preamble WFMINPRE gives it
 */
private void storeCurve(String block) {
	int digits = block.charAt(1) - '0';
	int count = Integer.parseInt(block.substring(2, 2 + digits));
	byte[] bytes = block.substring(2 + digits, 2 + digits + count).getBytes(StandardCharsets.ISO_8859_1);
	int width = (int) number("DATA:WIDTH");
	double ymult = number("WFMINPRE:YMULT");
	double yoff = number("WFMINPRE:YOFF");
	double yzero = number("WFMINPRE:YZERO");
	double[] values = new double[count / width];
	for (int i = 0; i < values.length; i++) {
		int sample = width == 1 ? bytes[i] : (short) ((bytes[2 * i] << 8) | (bytes[2 * i + 1] & 0xff));
		values[i] = (sample - yoff) * ymult + yzero;
	}
	Map preamble = new HashMap();
	String[] fields = {"XINCR", "XZERO", "XUNIT", "YUNIT", "YZERO"};
	for (int i = 0; i < fields.length; i++) {
		preamble.put(fields[i], value("WFMINPRE:" + fields[i]));
	}
	preamble.put("YMULT", String.valueOf(ymult / Math.pow(256, 2 - width)));
	preamble.put("YOFF", String.valueOf(yoff * Math.pow(256, 2 - width)));
	references.put(value("DATA:DESTINATION"), new Object[] {values, preamble});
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
 * Returns the contents of a file, or null when it cannot be read
 */
private static byte[] readFile(File file) {
	try (InputStream in = new FileInputStream(file)) {
		return in.readAllBytes();
	} catch (IOException e) {
		return null;
	}
}

/**
 * Returns a value as a reply: an enumeration in short form while VERBOSE is OFF
 */
private String replyValue(String value) {
	if (value == null || "1".equals(value("VERBOSE"))) {
		return value;
	}
	return shortFormOf(enumerations, value);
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
	setOutput(reply.getBytes(StandardCharsets.ISO_8859_1));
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
 * Removes the readable events of one kind and returns them joined by commas, as the instrument's
 * runtime hands on its user and variable event queues
 * @param variable true for variable events (472), false for the other user events (400-499)
 * @return the events, or ""
 */
public synchronized String takeEvents(boolean variable) {
	StringBuffer taken = new StringBuffer();
	for (Iterator i = events.iterator(); i.hasNext();) {
		String event = (String) i.next();
		int number = Integer.parseInt(event.substring(0, event.indexOf(',')));
		if (variable ? number == 472 : number >= 400 && number < 500 && number != 472) {
			taken.append(taken.length() > 0 ? "," : "").append(event);
			i.remove();
		}
	}
	return taken.toString();
}

/**
 * Counts a device trigger
 */
public synchronized void trigger() {
	triggerCount++;
}

/**
 * Returns a text without its surrounding quotes
 */
private static String unquoted(String text) {
	return text.length() >= 2 && text.startsWith("\"") && text.endsWith("\"") ? text.substring(1, text.length() - 1) : text;
}

/**
 * Returns the value of a setting: as set, or its power-on value
 */
private String value(String header) {
	if (settings.containsKey(header)) {
		return (String) settings.get(header);
	}
	if (initialValues.containsKey(header)) {
		return (String) initialValues.get(header);
	}
	return (String) initialValues.get(header.replaceAll("\\d+(?=:|$)", ""));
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
		String message = new String(input.toByteArray(), StandardCharsets.ISO_8859_1);
		input.reset();
		execute(message);
	}
}

/**
 * Writes a file, making its folder when needed
 */
private static void writeFile(File file, byte[] contents) {
	file.getParentFile().mkdirs();
	try (OutputStream out = new FileOutputStream(file)) {
		out.write(contents);
	} catch (IOException e) {
		// the instrument reports nothing; the file stays as it was
	}
}
}
