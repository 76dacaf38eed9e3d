/*
 * Checks GpibDevice against the simulated instrument at address 1 of bus 0. It covers text
 * commands and queries, a raw byte write and read under the device lock, and the bus operations
 * trigger, remote, local lockout and device clear. It also covers the failures of an unanswered
 * query, a failed receive and an absent address. The instrument is shared, so the trigger count is
 * checked against its value at the start of the test.
 */
package tek.api.gpib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class GpibDeviceTest {
	private final GpibDevice device = new GpibDevice(new InstGpibBus(0), 1);
	private final SimulatedInstrument instrument = SimulatedInstrument.getInstrument();

	@Test
	public void sendAndQueryInLongAndShortForm() {
		device.send("HORIZONTAL:MAIN:SCALE 1.0E-3");
		// The query uses the abbreviated header form yet returns the value set through the full
		// form.
		assertEquals("1.0E-3", device.getReplyForQuery("HOR:MAI:SCA?"));
		assertEquals(SimulatedInstrument.IDENTITY, device.getReplyForQuery("*IDN?"));
	}

	@Test
	public void binaryWriteAndRead() {
		byte[] query = "ID?".getBytes(StandardCharsets.ISO_8859_1);
		// a write and its read apart hold the instrument, as other clients may poll it
		device.lock();
		device.sendSetup();
		assertEquals(3, device.writeBytes(query, query.length));
		// After the three-byte query is written, status() has bit 0x10 set; below it is clear
		// again once the whole reply has been taken.
		assertEquals(0x10, device.status() & 0x10);
		byte[] buffer = new byte[8];
		device.receiveSetup();
		// Only the first 8 bytes of the reply fit the buffer; receive() then returns the rest.
		int n = device.readBytes(buffer, buffer.length);
		assertEquals(SimulatedInstrument.IDENTITY.substring(0, 8), new String(buffer, 0, n, StandardCharsets.ISO_8859_1));
		assertEquals(SimulatedInstrument.IDENTITY.substring(8), device.receive());
		assertEquals(0, device.status() & 0x10);
		device.unlock();
	}

	@Test
	public void clearTriggerLocalAndRemote() {
		int triggers = instrument.getTriggerCount();
		device.trigger();
		assertEquals(triggers + 1, instrument.getTriggerCount());
		device.enableRemote();
		assertTrue(instrument.isRemote());
		device.setRWLS();
		assertTrue(instrument.isLockedOut());
		device.enableLocal();
		assertFalse(instrument.isRemote());
		device.lock();
		device.send("ID?");
		device.devClear();
		// Device clear must discard the reply that the ID? query had queued.
		assertFalse(instrument.hasOutput());
		device.unlock();
	}

	@Test
	public void unansweredQueryTimesOut() {
		try {
			device.getReplyForQuery("NOSUCH:SETTING?");
			fail("no timeout");
		} catch (GpibTimeoutException expected) {
		}
		// the device was unlocked and keeps working
		assertEquals(SimulatedInstrument.IDENTITY, device.getReplyForQuery("ID?"));
	}

	@Test
	public void failedReceiveLeavesTheInstrumentToOtherClients() throws Exception {
		// Clearing the instrument's output first leaves the bare receive() nothing to read, so it
		// times out.
		device.devClear();
		try {
			device.receive();
			fail("no timeout");
		} catch (GpibTimeoutException expected) {
		}
		GpibDevice other = new GpibDevice(new InstGpibBus(0), 1);
		FutureTask<String> query = new FutureTask<>(() -> other.getReplyForQuery("ID?"));
		new Thread(query).start();
		// The query runs on another thread with a 5-second limit, so a device left held by the
		// failed receive shows up as a TimeoutException instead of a hung test.
		assertEquals(SimulatedInstrument.IDENTITY, query.get(5, TimeUnit.SECONDS));
	}

	@Test
	public void otherAddressIsAnError() {
		// No instrument answers at address 7, so both a send and a trigger must raise
		// GpibErrorException.
		GpibDevice absent = new GpibDevice(device.getGpibBus(), 7);
		try {
			absent.send("ID?");
			fail("no error");
		} catch (GpibErrorException expected) {
		}
		try {
			absent.trigger();
			fail("no error");
		} catch (GpibErrorException expected) {
		}
	}
}
