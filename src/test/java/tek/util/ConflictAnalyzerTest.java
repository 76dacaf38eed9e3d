/*
 * Exercises the single shared ConflictAnalyzer: a resource type is registered, items are added
 * with an owner, conflicts are checked per owner, and errors are read from getErrorString. Because
 * the analyzer is shared, each test unregisters the types it registered.
 */
package tek.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ConflictAnalyzerTest {
	final ConflictAnalyzer analyzer = ConflictAnalyzer.getConflictAnalyzer();
	final Object profiler = new Object(), histogram = new Object();

	@Test
	public void anItemHeldByOneOwnerConflictsForAnother() {
		analyzer.registerResourceType("Reference");
		analyzer.addResourceItem("Reference", "REF1", profiler);
		assertFalse(analyzer.isConflictDetectedUsing("Reference", "REF1", profiler));
		// Held by profiler, REF1 conflicts only for another owner; unheld REF2 conflicts for no
		// one.
		assertTrue(analyzer.isConflictDetectedUsing("Reference", "REF1", histogram));
		assertFalse(analyzer.isConflictDetectedUsing("Reference", "REF2", histogram));
		// the other owner's item is refused and the conflict described
		analyzer.addResourceItem("Reference", "REF1", histogram);
		assertTrue(analyzer.getErrorString().endsWith("Conflict detected using Reference, REF1 and " + histogram));
		assertSame(profiler, analyzer.getOwner("Reference", "REF1"));
		// once released the item is free for the other owner
		analyzer.removeResourceItem("Reference", "REF1", profiler);
		assertFalse(analyzer.isConflictDetectedUsing("Reference", "REF1", histogram));
		assertNull(analyzer.getOwner("Reference", "REF1"));
		analyzer.unregisterResourceType("Reference");
	}

	@Test
	public void unregisteredTypesAreConflictsAndRegisteringTwiceIsReported() {
		// An unregistered type counts as a conflict.
		assertTrue(analyzer.isConflictDetectedUsing("Knob", "knob", profiler));
		assertEquals("Resource Type Knob not found while checking for conflict on knob", analyzer.getErrorString());
		analyzer.registerResourceType("Math");
		analyzer.addResourceItem("Math", "MATH1", profiler);
		// Registering again is refused without dropping the items already held.
		analyzer.registerResourceType("Math");
		assertEquals("Resource Math already registered", analyzer.getErrorString());
		assertSame(profiler, analyzer.getOwner("Math", "MATH1"));
		analyzer.unregisterResourceType("Math");
		assertFalse(analyzer.isResourceTypeRegistered("Math"));
		analyzer.unregisterResourceType("Math");
		assertEquals("Resource Math not registered", analyzer.getErrorString());
	}
}
