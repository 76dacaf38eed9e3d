/*
 * Tests ResultLogger and RecordLogger as they listen to a ResultSource and append its fired
 * results, or its records, to "<name>.csv" in their directory. The logger helper points a logger
 * at the test's temporary folder, and log reads the file back or gives null when it is absent. The
 * tests cover switching on and off, reset deleting the log, record formatting, remote settings
 * with their refusals, and ini-style save and recall.
 */
package tek.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static tek.util.ResultSource.remote;

import java.beans.PropertyChangeEvent;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ResultLoggingTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** A logger of the source writing into the test's folder */
	ResultLogger logger(ResultLogger logger) {
		// The directory carries a trailing separator, the same form as the default checked in the
		// save and recall test.
		logger.setDirectory(folder.getRoot().getPath() + File.separator);
		return logger;
	}

	/** The log file's text, or null when there is none */
	String log(String name) throws Exception {
		File file = new File(folder.getRoot(), name + ".csv");
		return file.exists() ? Files.readString(file.toPath()) : null;
	}

	@Test
	public void resultLoggerAppendsEachFiredResultWhileOn() throws Exception {
		ResultSource source = new ResultSource();
		ResultLogger logger = logger(new ResultLogger(source));
		// The ".txt" extension is not kept: the log is written to run1.csv.
		logger.setDestinationName("run1.txt");
		// Fired before the logger is on, so this result is not written.
		source.result(0.5);
		logger.setState("On");
		source.result(0.5);
		// Each value in the batch gets a line of its own, written in Double.toString form, so 1e-9
		// appears as 1.0E-9.
		source.results(1.0, 1e-9);
		logger.setState("Off");
		source.result(2.0);
		assertEquals("0.5\r\n1.0\r\n1.0E-9\r\n", log("run1"));
		// A reset while off deletes the log file.
		logger.resetLogging();
		assertNull(log("run1"));
	}

	@Test
	public void recordLoggerWritesEachRecordAsOneLine() throws Exception {
		ResultSource source = new ResultSource();
		// Record fields are joined with commas, and a null field is written as an empty field.
		source.records = new Vector(Arrays.asList(new Vector(Arrays.asList(1.5, "a", null, 3)), new Vector(Arrays.asList(2))));
		RecordLogger logger = (RecordLogger) logger(new RecordLogger(source));
		logger.setDestinationName("records");
		logger.setState("On");
		source.results();
		assertEquals("1.5,a,,3\r\n2\r\n", log("records"));
		// a record that is no Vector ends the write; the records before it stay
		source.records = new Vector(Arrays.asList(new Vector(Arrays.asList(4)), "bad", new Vector(Arrays.asList(5))));
		// A single "result" event is enough to make the record logger write the source's current
		// records.
		source.result(4);
		assertEquals("1.5,a,,3\r\n2\r\n4\r\n", log("records"));
		// another provider starts a new log
		logger.setRecordProvider(new ResultSource());
		assertNull(log("records"));
	}

	@Test
	public void remoteControlSetsDestinationAndStateAndRefusesBadValues() throws Exception {
		ResultSource source = new ResultSource();
		ResultLogger logger = logger(new ResultLogger(source));
		List<PropertyChangeEvent> fired = new ArrayList<>();
		logger.addPropertyChangeListener(fired::add);
		remote(logger, "loggerDestination", "run2.csv");
		// "1" is accepted as On.
		remote(logger, "loggerState", "1");
		source.result(3.0);
		remote(logger, "logger", "Reset");
		// A reset is refused while logging, and the refusal arrives as the new value of the last
		// fired event.
		assertEquals("Error: Logger may not be reset when active", fired.get(fired.size() - 1).getNewValue());
		// a bad name or state is answered with the current one
		fired.clear();
		// The refused name is answered with "run2", the current name without its ".csv".
		remote(logger, "loggerDestination", "a/b");
		remote(logger, "loggerState", "maybe");
		assertEquals(Arrays.asList("run2", "On"), Arrays.asList(fired.get(0).getNewValue(), fired.get(1).getNewValue()));
		assertEquals("3.0\r\n", log("run2"));
		remote(logger, "loggerState", "off");
		remote(logger, "logger", "Reset");
		// Once off, the reset succeeds, is reported with a single space, and deletes run2.csv.
		assertEquals(" ", fired.get(fired.size() - 1).getNewValue());
		assertNull(log("run2"));
	}

	@Test
	public void settingsSaveAndRecallWithoutListeningTwiceAndDefaultFolderIsTemp() throws Exception {
		// With no directory set, the logger uses java.io.tmpdir plus a separator.
		assertEquals(new File(System.getProperty("java.io.tmpdir")).getPath() + File.separator, new ResultLogger().getDirectory());
		ResultSource source = new ResultSource();
		ResultLogger logger = logger(new ResultLogger(source));
		logger.setDestinationName("run3");
		logger.setState("On");
		ByteArrayOutputStream saved = new ByteArrayOutputStream();
		logger.saveToStream(new DataOutputStream(saved));
		// The logger's section ends with a blank line of its own.
		assertEquals("[Result Logger]\r\nState=On\r\nDestination Name=run3\r\n\r\n", saved.toString());
		// recalling "On" while on keeps one registration with the source
		logger.recallFromReader(new BufferedReader(new StringReader(saved.toString())));
		source.result(4.0);
		assertEquals("4.0\r\n", log("run3"));
	}

	@Test
	public void recallWithoutTheLoggersSectionLeavesTheNextSection() throws Exception {
		ResultLogger logger = logger(new ResultLogger(new ResultSource()));
		BufferedReader reader = new BufferedReader(new StringReader("[Position Gate]\r\nState=On\r\n"));
		// When the section is absent, recall must not consume the next section's header line.
		logger.recallFromReader(reader);
		assertEquals("[Position Gate]", reader.readLine());
	}
}
