/*
 * Tests the JTekISWDWrapper singleton against a temporary folder named by the system property
 * "tek.iswd.dir", which is set before each test and cleared after it. The put helper writes text
 * files under that root, creating parent folders, so each test builds the layout the wrapper
 * reads: a per-application "version" file, named release files under "releases" and a "work"
 * folder. The tests check the trimmed values the wrapper reads, and its null answers for missing,
 * blank or out-of-root entries.
 */
package tek.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JTekISWDWrapperTest {
	@Rule
	public TemporaryFolder iswd = new TemporaryFolder();

	/**
	 * One instance serves every test, so the tests rely on the wrapper reading the property at
	 * call time; the last test switches roots mid-test and expects the change.
	 */
	private final JTekISWDWrapper wrapper = JTekISWDWrapper.getInstance();

	@Before
	public void useDirectory() {
		System.setProperty("tek.iswd.dir", iswd.getRoot().getPath());
	}

	@After
	public void dropDirectory() {
		System.clearProperty("tek.iswd.dir");
	}

	private File put(String path, String text) throws Exception {
		File f = new File(iswd.getRoot(), path);
		f.getParentFile().mkdirs();
		Files.writeString(f.toPath(), text);
		return f;
	}

	@Test
	public void mainPrintsInstalledVersion() throws Exception {
		// The application folder name contains spaces; main is expected to print the trimmed
		// content of its version file.
		put("Jitter Analysis 3 v2/version", "2.1.0\n");
		PrintStream out = System.out;
		InputStream in = System.in;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			System.setOut(new PrintStream(printed, true));
			// Standard input holds one newline. Both streams are restored in finally, so later
			// tests keep the real console even if main throws.
			System.setIn(new ByteArrayInputStream("\n".getBytes()));
			JTekISWDWrapper.main(new String[0]);
		} finally {
			System.setOut(out);
			System.setIn(in);
		}
		assertTrue(printed.toString(), printed.toString().contains("Version = 2.1.0"));
	}

	@Test
	public void methodsAnswerFromTheDirectory() throws Exception {
		assertEquals(iswd.getRoot().getPath(), wrapper.getISWDPath());
		// Surrounding spaces and the newline are stripped from the answer.
		put("Scope App/version", "  1.4.2 \n");
		assertEquals("1.4.2", wrapper.getVersion("Scope App"));
		put("Firmware/releases/FW 3.1", "3.1.7\n");
		put("Firmware/releases/FW 3.2", "3.2.0\n");
		put("Firmware/releases/FW 4.0", "4.0.1\n");
		// Both "FW 3.1" and "FW 3.2" begin with the prefix, and the answer is taken from FW 3.2.
		// "FW 4.0" does not match.
		assertEquals("3.2.0", wrapper.getComponentVersion("Firmware", "FW 3."));
		assertEquals("4.0.1", wrapper.getComponentVersion("Firmware", "FW 4"));
		// Leading zeros go from each part (02.10.003 becomes 2.10.3), and the trailing " build 7"
		// is dropped.
		assertEquals("2.10.3", wrapper.convertStringToVerNumber("V02.10.003 build 7"));
		// Two getParentFile calls give "Scope App/work". Its removal must leave the sibling
		// version file readable.
		File work = put("Scope App/work/run1/result.csv", "1,2\n").getParentFile().getParentFile();
		wrapper.removeWorkProduct("Scope App");
		assertFalse(work.exists());
		assertEquals("1.4.2", wrapper.getVersion("Scope App"));
	}

	@Test
	public void nullWhereTheDirectoryHasNothing() throws Exception {
		put("Blank App/version", "\n");
		assertNull(wrapper.getVersion("Missing App"));
		assertNull(wrapper.getVersion("Blank App"));
		// A name that climbs out of the root gives null rather than reading outside the folder.
		assertNull(wrapper.getVersion(".."));
		put("Firmware/releases/FW 3.1", "3.1.7\n");
		assertNull(wrapper.getComponentVersion("Firmware", "FW 5"));
		assertNull(wrapper.getComponentVersion("Missing App", "FW"));
		assertNull(wrapper.convertStringToVerNumber("no number"));
		// Removing work for an application that has no folder must complete without throwing.
		wrapper.removeWorkProduct("Missing App");
		// A root that does not exist makes both the path and every version lookup null.
		System.setProperty("tek.iswd.dir", new File(iswd.getRoot(), "absent").getPath());
		assertNull(wrapper.getISWDPath());
		assertNull(wrapper.getVersion("Blank App"));
	}
}
