package tek.api.gpib;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.locks.ReentrantLock;

/**
 * STAND-IN: the instrument's own GPIB bus. The real one is the oscilloscope's GPIB board, which
 * these machines lack; this one connects the controller to the SimulatedInstrument at address 1
 * and sets the bus status (ibsta) each call ends with, as a board would: CMPL on success, END when
 * a reply has been read to its end, ERR with TIMO when nothing answers in time, ERR alone (no
 * listener) for any other device address. Like the board's driver, it lets one client at a time
 * hold the instrument between gpibLock and gpibUnlock, whichever InstGpibBus the client uses, so a
 * query and its reply are not split by another client's traffic. The user and variable event
 * queues are the instrument's events that *ESR? has made readable.
 */
public class InstGpibBus extends GpibBus {
	/** The largest reply chunk one gpibReceive returns */
	private static final int CHUNK = 1024;
	/** The lock of the instrument, shared by every client of the board */
	private static final ReentrantLock LOCK = new ReentrantLock();

/**
 * InstGpibBus constructor
 * @param board the board's own address
 */
public InstGpibBus(int board) {
	super(board);
}

/**
 * Returns the instrument at the device address, setting the no-listener error when there is none
 */
private SimulatedInstrument instrumentAt(int device) {
	if (device != SimulatedInstrument.ADDRESS) {
		ibsta = ERR | CMPL;
		iberr = ENOL;
		return null;
	}
	ibsta = CMPL;
	return SimulatedInstrument.getInstrument();
}

public void gpibDevClear(int board, int device, int timeout) {
	SimulatedInstrument instrument = instrumentAt(device);
	if (instrument != null) {
		instrument.deviceClear();
	}
}

public int gpibDeviceStatus(int board, int device, int timeout) {
	SimulatedInstrument instrument = instrumentAt(device);
	// Bit 4 (MAV): a reply is waiting
	return instrument != null && instrument.hasOutput() ? 0x10 : 0;
}

public void gpibEnableLocal(int board, int device, int timeout) {
	SimulatedInstrument instrument = instrumentAt(device);
	if (instrument != null) {
		instrument.setRemote(false, false);
	}
}

public void gpibEnableRemote(int board, int device, int timeout) {
	SimulatedInstrument instrument = instrumentAt(device);
	if (instrument != null) {
		instrument.setRemote(true, false);
	}
}

public void gpibLock(int board, int device, int timeout) {
	if (device == SimulatedInstrument.ADDRESS) {
		LOCK.lock();
	}
}

public int gpibReadBytes(int board, int device, byte[] buffer, int count, int termination, int timeout) {
	SimulatedInstrument instrument = instrumentAt(device);
	if (instrument == null) {
		return 0;
	}
	if (!instrument.hasOutput()) {
		ibsta = ERR | TIMO | CMPL;
		iberr = EABO;
		return 0;
	}
	int n = instrument.read(buffer, count);
	ibsta = instrument.hasOutput() ? CMPL : END | CMPL;
	return n;
}

public String gpibReceive(int board, int device, int termination, int timeout) {
	byte[] buffer = new byte[CHUNK];
	int n = gpibReadBytes(board, device, buffer, CHUNK, termination, timeout);
	return new String(buffer, 0, n, StandardCharsets.ISO_8859_1);
}

public void gpibReceiveSetup(int board, int device, int timeout) {
	instrumentAt(device);
}

public int gpibSend(int board, int device, String cmd, int eotMode, int timeout) {
	byte[] bytes = cmd.getBytes(StandardCharsets.ISO_8859_1);
	return gpibWriteBytes(board, device, bytes, bytes.length, eotMode, timeout);
}

public void gpibSendSetup(int board, int device, int timeout) {
	instrumentAt(device);
}

public void gpibSetRWLS(int board, int device, int timeout) {
	SimulatedInstrument instrument = instrumentAt(device);
	if (instrument != null) {
		instrument.setRemote(true, true);
	}
}

public void gpibTrigger(int board, int device, int timeout) {
	SimulatedInstrument instrument = instrumentAt(device);
	if (instrument != null) {
		instrument.trigger();
	}
}

public void gpibUnlock(int board, int device, int timeout) {
	if (LOCK.isHeldByCurrentThread()) {
		LOCK.unlock();
	}
}

public String gpibUserEventsGet(int board, int device, int termination, int timeout) {
	SimulatedInstrument instrument = instrumentAt(device);
	return instrument != null ? instrument.takeEvents(false) : "";
}

public String gpibVariableEventsGet(int board, int device, int termination, int timeout) {
	SimulatedInstrument instrument = instrumentAt(device);
	return instrument != null ? instrument.takeEvents(true) : "";
}

public int gpibWriteBytes(int board, int device, byte[] buffer, int count, int eotMode, int timeout) {
	SimulatedInstrument instrument = instrumentAt(device);
	if (instrument == null) {
		return 0;
	}
	instrument.write(buffer, count, eotMode != 0);
	return count;
}

public void offline() {
	ibsta = CMPL;
}

public void sendIFC() {
	ibsta = CMPL;
}

public boolean testSRQ() {
	ibsta = CMPL;
	return false;
}

public boolean waitSRQ() {
	ibsta = CMPL;
	return false;
}
}
