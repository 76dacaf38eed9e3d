/*
 * Tests measurements that hold an algorithm and listen to it. A DynamicMeasurement builds its
 * algorithm by reflection from a class name registered under a display name, and keeps the current
 * algorithm when a name or class cannot be used. An AbstractMeasurement passes on the result
 * events of its current algorithm only. Simple and Other do nothing when executed and record in
 * finalize that they were released, which the switch test reads after each selection.
 */
package tek.dso.meas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

public class MeasurementTest {

	/** The smallest algorithm: it reports what it is told to through firePropertyChange. */
	public static class Simple extends MeasurementAlgorithm {
		public boolean released;

		public Simple(AbstractMeasurement measurement) {
			super(measurement);
		}

		public void execute() {
		}

		public String getName() {
			// The simple class name is what the measurement reports as the algorithm name, so the
			// switch event in the second test reads "algorithm=Simple".
			return getClass().getSimpleName();
		}

		/**
		 * Set when the measurement lets go of this algorithm; the switch test expects the flag
		 * right after another algorithm is selected, not at some later collection.
		 */
		public void finalize() {
			released = true;
		}
	}

	public static class Other extends Simple {
		public Other(AbstractMeasurement measurement) {
			super(measurement);
		}
	}

	@Test
	public void dynamicMeasurementSwitchesToNamedClassAndKeepsOldOnFailure() {
		DynamicMeasurement m = new DynamicMeasurement();
		m.addAlgorithmNamed("Simple", Simple.class.getName());
		m.addAlgorithmNamed("Other", Other.class.getName());
		m.addAlgorithmNamed("Missing", "tek.dso.meas.NoSuchAlgorithm");
		m.addAlgorithmNamed("Wrong", "java.lang.String");
		m.selectAlgorithmNamed("Simple");
		Simple first = (Simple) m.getAlgorithm();
		assertEquals(Simple.class, first.getClass());
		assertSame(m, first.getParent());
		// unknown name, missing class, class without an (AbstractMeasurement) constructor
		for (String name : new String[] {"Unknown", "Missing", "Wrong"}) {
			m.selectAlgorithmNamed(name);
			assertSame(name, first, m.getAlgorithm());
			assertEquals("Simple", m.getAlgorithmName());
		}
		// None of the three failed selections released the current algorithm.
		assertFalse(first.released);
		m.selectAlgorithmNamed("Other");
		assertEquals(Other.class, m.getAlgorithm().getClass());
		assertEquals("Other", m.getAlgorithmName());
		assertTrue(first.released);
	}

	@Test
	public void measurementPassesOnTheResultsOfItsCurrentAlgorithm() {
		AbstractMeasurement m = new AbstractMeasurement();
		Simple a = new Simple(m);
		Simple b = new Simple(m);
		m.setAlgorithm(a);
		List<String> heard = new ArrayList<>();
		// Each event the measurement passes on is recorded as name=value, so the order of events
		// can be compared as strings.
		m.addPropertyChangeListener(e -> heard.add(e.getPropertyName() + "=" + e.getNewValue()));
		a.firePropertyChange("result", null, 2.5);
		assertEquals(List.of(2.5), m.getResults());
		a.firePropertyChange("results", null, new Vector(List.of(1.0, 3.0)));
		assertEquals(List.of(1.0, 3.0), m.getResults());
		a.firePropertyChange("reset", null, null);
		assertTrue(m.getResults().isEmpty());
		// From here on only b is listened to, so a's result of 9.0 is absent from the list, and
		// the switch itself is announced as "algorithm" with b's name.
		m.setAlgorithm(b);
		a.firePropertyChange("result", null, 9.0);
		assertEquals(List.of("result=2.5", "results=[1.0, 3.0]", "reset=null", "algorithm=" + b.getName()), heard);
		// sources decide validity; hysteresis is 6400 digitizer levels per unit
		assertFalse(b.isValidSourceDefinitions());
		m.setSources(new Vector(List.of("CH1")));
		// The algorithm judges its sources by its parent's sources, so setting them on the
		// measurement is enough.
		assertTrue(b.isValidSourceDefinitions());
		m.setHysteresis(0.5);
		// 0.5 × 6400 = 3200.
		assertEquals(3200, b.getHysteresisInDLs());
	}
}
