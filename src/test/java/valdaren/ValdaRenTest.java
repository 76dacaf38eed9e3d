/*
 * Tests ValdaRen, a per-thread singleton whose eng methods open an engine, put values into it,
 * evaluate text in it and read results back. printed captures what main writes to the console. One
 * test starts a child JVM whose library path holds no library, and checks that every native call's
 * failure is caught and logged.
 */
package valdaren;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class ValdaRenTest {
	/** Runs r with System.out and System.err caught; returns what they printed. */
	private static String printed(Runnable r) {
		// The original streams are restored in the finally block, even when r throws.
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		try {
			// Both streams share one buffer so that their output stays in the order written;
			// autoflush makes each println reach the buffer.
			System.setOut(new PrintStream(b, true));
			System.setErr(new PrintStream(b, true));
			r.run();
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return b.toString();
	}

	@Test
	public void mainRunsItsDemonstrationToTheEnd() throws Exception {
		String log = printed(() -> ValdaRen.main(new String[0]));
		assertTrue(log, log.contains("ThatThread = thread1"));
		assertTrue(log, log.contains("Time for FFT on 100000 size array"));
		// The demonstration in main closes the engine before it returns.
		assertFalse(log, ValdaRen.getInstance().isEngOpen());
	}

	@Test
	public void bridgeComputesOnPutValues() throws Exception {
		ValdaRen m = ValdaRen.getInstance();
		m.engOpen();
		assertTrue(m.isEngOpen());
		m.engPutScalarDouble("k", 2);
		m.engPut1DDoubleArray("v", new double[] {1, 2, 3});
		// With k = 2 and v = {1, 2, 3}, w is {2, 4, 6} and s is 2 + 4 + 6 = 12.
		m.engEvalString("w = k * v; s = sum(w); name = 'scope'; e = []; c = 'ab';");
		assertArrayEquals(new double[] {2, 4, 6}, m.engGet1DDoubleArray("w"), 0);
		assertEquals(12, m.engGetScalarDouble("s"), 0);
		assertEquals("scope", m.engGetString("name"));
		// missing -> null/NaN; wrong kind -> empty array/NaN/empty string
		assertNull(m.engGet1DDoubleArray("missing"));
		assertNull(m.engGetString("missing"));
		assertTrue(Double.isNaN(m.engGetScalarDouble("missing")));
		assertEquals(0, m.engGet1DDoubleArray("c").length);
		assertEquals(0, m.engGet1DDoubleArray("e").length);
		assertTrue(Double.isNaN(m.engGetScalarDouble("v")));
		assertTrue(Double.isNaN(m.engGetScalarDouble("c")));
		assertEquals("", m.engGetString("s"));
		// The unclosed bracket makes the evaluation return the engine's error text instead of
		// throwing.
		assertTrue(m.engEvalStringandCatchError("x=[").contains("parse error"));
		ValdaRen.engClose();
		assertFalse(m.isEngOpen());
		// After engClose, reads give NaN instead of the earlier value.
		assertTrue(Double.isNaN(m.engGetScalarDouble("s")));
	}

	@Test
	public void secondThreadIsRefused() throws Exception {
		// The first call on the test thread makes this thread the instance's owner.
		ValdaRen.getInstance();
		AtomicReference<Object> got = new AtomicReference<>();
		Thread t = new Thread(() -> {
			try {
				got.set(ValdaRen.getInstance());
			} catch (Exception e) {
				got.set(e);
			}
		});
		t.start();
		t.join();
		// The other thread must get a plain Exception, not a subclass.
		assertEquals(Exception.class, got.get().getClass());
	}

	/** Runs main with no library, then the one wrapper main leaves out, in a JVM of its own. */
	public static class NoLibrary {
		public static void main(String[] args) throws Exception {
			ValdaRen.main(args);
			ValdaRen.getInstance().engPutScalarDouble("k", 1);
			// Exit status 0 shows that neither call let its failure escape.
			System.exit(0);
		}
	}

	@Test
	public void withoutTheLibraryEachCallFailsIntoItsCatch() throws Exception {
		// Uses the same Java and class path, but the library path names a folder that does not
		// exist, so loading the library fails.
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-Djava.library.path=" + new File("no-such-dir").getAbsolutePath(),
				"-cp", System.getProperty("java.class.path"), NoLibrary.class.getName())
				.redirectErrorStream(true).start();
		// Reads all output before waitFor, so the child cannot block on a full pipe.
		String log = new String(p.getInputStream().readAllBytes());
		assertEquals(log, 0, p.waitFor());
		assertTrue(log, log.contains("ValdaRen: no TekJava2MATLAB in java.library.path"));
		for (String call : new String[] {"engOpen", "engEvalString", "engGetString", "engPut1DDoubleArray",
				"engGet1DDoubleArray", "engGetScalarDouble", "engPutScalarDouble", "engClose"})
			assertTrue(call + "\n" + log, log.contains("UnsatisfiedLinkError: '") && log.contains("ValdaRen." + call + "NATIVE("));
	}
}
