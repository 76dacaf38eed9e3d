package tek.api.gpib;

/**
 * The abstract base of a GPIB board. A GpibDevice passes every I/O call to its board, always with
 * the board's own address first and the device address second. After each call the board's status
 * word (ibsta) tells how the call ended, and checkGpibErrors turns that status into exceptions.
 */
public abstract class GpibBus {
	/** ibsta bit: the last call ended in an error */
	public static final int ERR = 0x8000;
	/** ibsta bit: the last call timed out */
	public static final int TIMO = 0x4000;
	/** ibsta bit: the last read ended with EOI or the end-of-string byte */
	public static final int END = 0x2000;
	/** ibsta bit: a service request is asserted */
	public static final int SRQI = 0x1000;
	/** ibsta bit: the last call completed */
	public static final int CMPL = 0x0100;
	/** iberr code: no listener on the bus */
	public static final int ENOL = 2;
	/** iberr code: the I/O was aborted (timeout) */
	public static final int EABO = 6;

	private int address = 0;
	/** The status word of the last bus call */
	protected int ibsta = 0;
	/** The error code of the last bus call that set ERR */
	protected int iberr = 0;

/**
 * GpibBus constructor
 * @param address the board's own address
 */
public GpibBus(int address) {
	this.address = address;
}

/**
 * Throws the exception that the status of the last bus call stands for: a timeout before any
 * other error.
 * @exception GpibTimeoutException if the TIMO bit is set
 * @exception GpibErrorException if the ERR bit is set
 */
public void checkGpibErrors() {
	int status = ibsta();
	if ((status & TIMO) != 0) {
		throw new GpibTimeoutException("GPIB timeout, ibsta=0x" + Integer.toHexString(status));
	}
	if ((status & ERR) != 0) {
		throw new GpibErrorException("GPIB error " + iberr + ", ibsta=0x" + Integer.toHexString(status));
	}
}

/**
 * Returns the board's own GPIB address
 * @return the board address
 */
public int getAddress() {
	return address;
}

/**
 * Returns the status word of the last bus call
 * @return ibsta
 */
public int ibsta() {
	return ibsta;
}

public abstract void gpibDevClear(int board, int device, int timeout);

public abstract int gpibDeviceStatus(int board, int device, int timeout);

public abstract void gpibEnableLocal(int board, int device, int timeout);

public abstract void gpibEnableRemote(int board, int device, int timeout);

public abstract void gpibLock(int board, int device, int timeout);

public abstract int gpibReadBytes(int board, int device, byte[] buffer, int count, int termination, int timeout);

public abstract String gpibReceive(int board, int device, int termination, int timeout);

public abstract void gpibReceiveSetup(int board, int device, int timeout);

public abstract int gpibSend(int board, int device, String cmd, int eotMode, int timeout);

public abstract void gpibSendSetup(int board, int device, int timeout);

public abstract void gpibSetRWLS(int board, int device, int timeout);

public abstract void gpibTrigger(int board, int device, int timeout);

public abstract void gpibUnlock(int board, int device, int timeout);

public abstract String gpibUserEventsGet(int board, int device, int termination, int timeout);

public abstract String gpibVariableEventsGet(int board, int device, int termination, int timeout);

public abstract int gpibWriteBytes(int board, int device, byte[] buffer, int count, int eotMode, int timeout);

public abstract void offline();

public abstract void sendIFC();

public abstract boolean testSRQ();

public abstract boolean waitSRQ();
}
