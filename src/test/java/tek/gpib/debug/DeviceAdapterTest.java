/*
 * Checks a debugging adapter that takes instrument command strings and reports each reply as a
 * bound "response" property, and checks that its bean info describes only the command and response
 * properties, both bound, for the adapter class.
 */
package tek.gpib.debug;

import static org.junit.Assert.assertEquals;

import java.beans.BeanInfo;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

public class DeviceAdapterTest {

	@Test
	public void commandFiresResponse() {
		DeviceAdapter adapter = new DeviceAdapter();
		List<PropertyChangeEvent> events = new ArrayList<>();
		adapter.addPropertyChangeListener(events::add);

		// A setting command still fires one "response" event, with an empty value; the short
		// header "HOR" and the full "HORIZONTAL" reach the same setting, so the query that follows
		// gets back the stored value with a trailing newline.
		adapter.setCommand("HOR:MAIN:SCALE 4.0E-3");
		adapter.setCommand("HORIZONTAL:MAIN:SCALE?");

		assertEquals(2, events.size());
		assertEquals("response", events.get(0).getPropertyName());
		assertEquals("", events.get(0).getNewValue());
		assertEquals("4.0E-3\n", events.get(1).getNewValue());
		assertEquals("4.0E-3\n", adapter.getResponse());
	}

	@Test
	public void beanInfoDescribesCommandAndResponse() throws Exception {
		BeanInfo info = new DeviceAdapterBeanInfo();
		Set<String> names = new TreeSet<>();
		// Every descriptor must be bound, and the collected names must be exactly these two.
		for (PropertyDescriptor property : info.getPropertyDescriptors()) {
			names.add(property.getName());
			assertEquals(true, property.isBound());
		}
		assertEquals(Set.of("command", "response"), names);
		assertEquals(DeviceAdapter.class, info.getBeanDescriptor().getBeanClass());
	}
}
