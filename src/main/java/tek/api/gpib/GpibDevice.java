package tek.api.gpib;

/** The GpibDevice class provides a software abstraction that models an external GPIB device (but does not provide any physical access to the actual device).
 
 As it is expected that there will be many such objects clients in a system, and since each GpibDevice needs a name or address by which to identify it to the instrument (which controls the external device), the GpibDevice client must be capable of being created and used in a dynamic manner.
*/

public class GpibDevice {
	
	/**
	 * Every bus call passes the board's own address first and this device's address second.
	 */
	private GpibBus board;
	private int address = 1;
	private int eotMode = 1;
	private int	termination = 256;
	private int	timeout = 14;
	static private final int DESE_DEF = 88;
	static private final int ESE_DEF  = 72;
	static private final int SRE_DEF  = 32;

/**
 * GpibDevice constructor
 * 
 * @param		board the GpibBus for this GpibDevice
 * @param		address the address for this GpibDevice
 */

public GpibDevice(GpibBus board, int address) {
	// The board is not checked here, but every later bus call uses it, so it must be set before
	// any I/O.
	this.board = board;
	this.address = address;
}

/**
 * Clears the device: placing it into a known state
 */
synchronized
public void devClear() {
	// Each I/O call locks, calls the bus and unlocks, then checks bus errors after the unlock, so
	// an error from the check does not leave the device locked.
	lock();
	board.gpibDevClear(board.getAddress(), address, timeout);	
	unlock();
	board.checkGpibErrors();
}

/**
 * Places the device into local mode (the front-panel is unlocked)
 */
synchronized
public void enableLocal() {
	lock();
	board.gpibEnableLocal(board.getAddress(), address, timeout);	
	unlock();
	board.checkGpibErrors();
}

/**
 * Places the device into remote mode (front-panel is unusable)
 */
synchronized
public void enableRemote() {
	lock();
	board.gpibEnableRemote(board.getAddress(), address, timeout);	
	unlock();
	board.checkGpibErrors();
}

/**
 * Returns the GPIB address of the receiver
 * @return		the GPIB address of the receiver
 */
public final int getAddress() {
	return address;
}

public final int getDefaultDeseValue() {
	return DESE_DEF;
}

public final int getDefaultEseValue() {
	return ESE_DEF;
}

public final int getDefaultSreValue() {
	return SRE_DEF;
}

/**
 * Returns the GPIB EOT mode of the receiver
 * @return		the GPIB EOT mode of the receiver
 */
public final int getEotMode() {
	return eotMode;
}

/**
 * Returns the GPIB bus of the receiver
 * @return		GpibBus
 */
public final GpibBus getGpibBus() {
	return board;
}

/** Handshakes a command to a device and then receives its response.

	@param	cmd			The command being sent
	@return				The string containing the results of the query
	@exception GpibTimeoutException	If the read operation times out.
	@see	GpibDevice#send
	@see	GpibDevice#receive
	@see	GpibTimeoutException
*/
synchronized
public String getReplyForQuery(String cmd) {
	// Query path: it sends and receives under one lock instead of two separate locked calls.
	String reply = null;
	// The empty default keeps the VxWorks comparison safe when the property is absent.
	String osname = System.getProperties().getProperty("os.name","");
	// Also holding the bus monitor means no other getReplyForQuery on a device sharing this bus
	// can run between this send and its reply.
	synchronized(getGpibBus()) {
	
		if(osname.equals("VxWorks")) {
			// On VxWorks an IFC is sent on the bus before every query.
			getGpibBus().sendIFC();
		}
		
		lock();			
		try {
			// The NoLock variants are used because the lock is already held across both steps.
			sendNoLock(cmd);
			try {
				reply = receiveNoLock();
			} catch(GpibTimeoutException x) {
				System.out.println("GpibDevice.getReplyForQuery(\"" + cmd + "\"): GpibTimeoutException");
				throw x;
			}
		} finally {
			unlock();
		}
	}
	return reply;
}

/**
 * Returns the terminator byte of the receiver
 * @return		terminator byte of the receiver
 */
public final int getTermination() {
	return termination;
}

/**
 * Returns the GPIB device I/O timeout for the receiver
 * @return		the timeout
 */
public final int getTimeout() {
	return timeout;
}

/**
 * Requests a lock for a particular GPIB Client (device)
 */
synchronized
public void lock() {
	try {
		// An Error from the bus lock is swallowed, so callers carry on whether or not the lock was
		// taken.
		board.gpibLock(board.getAddress(), address, timeout);    
	} catch (Error e) {
		// cannot lock
	}
}

/**
 * Takes the GpibBus of this device offline
 */
synchronized
public void offline() {
	try {
		// This takes the whole board offline, not just this address, so it affects every
		// GpibDevice built on the same board.
		board.offline();    
	} catch (Error e) {
			// cannot go offline
	}
}

/** Reads a specified number of bytes from a device.

@param buffer    The destination buffer
@param count Size of the buffer to receive bytes
@return Number of bytes received
@exception GpibTimeoutException     @see     GpibTimeoutException 
*/
synchronized
public int readBytes(byte[] buffer, int count) {
	lock();    		
	// The read stops at count bytes, at the termination setting or at the timeout. The result may
	// be fewer than count bytes.
	int n = board.gpibReadBytes(board.getAddress(), address,
			buffer, count, termination, timeout);
	unlock();
	board.checkGpibErrors();
	return n;
}

/** This method composes the entire string to be received and returns it.

The device is locked while the reply is received and unlocked afterwards.

@return String     The entire result of the query
@exception GpibTimeoutException     @see     GpibTimeoutException 
*/
synchronized
public String receive() {
	StringBuffer        reply = new StringBuffer();

	lock();    		
	// receiveNoLock checks bus errors itself, while the device is still locked.
	try {
		return receiveNoLock();
	} finally {
		unlock();
	}
}

/** This method accumulates successive chunks of the reply until the bus status reports the end of the transfer, a timeout or an error. The device must be locked prior to the call.

@return String     The trimmed query result
*/
synchronized
public String receiveNoLock() {
	StringBuffer  reply = new StringBuffer();

	// Always reads at least one chunk. The loop repeats until any of bits 13 to 15 (mask 0xe000)
	// of ibsta is set.
	do {
		reply.append(board.gpibReceive(board.getAddress(),
			address,
			termination,
			timeout));
	} while ((board.ibsta() & 0xe000) == 0);
	
	// Trimming strips leading and trailing whitespace, including any line terminators, from the
	// joined reply.
	String result = reply.toString().trim();
	board.checkGpibErrors();

	return result;
}

/**
 * This method is used to setup for bytes to be read from a device. A call to readBytes() is required to actually read the data.
  */
synchronized
public void receiveSetup() {
	// The lock is released between this setup and the readBytes that must follow it.
	lock();    		
	try {
		receiveSetupNoLock();
	} finally {
		unlock();
	}
}

/**
 * This method is used to setup for bytes to be read from a device. A call to readBytes() is required to actually read the data.
 */
synchronized
public void receiveSetupNoLock() {
	board.gpibReceiveSetup(board.getAddress(), address, timeout);
	board.checkGpibErrors();
}

/** Sends a command to a device.

      @param cmd           The command being sent
      @return int Number of bytes sent
      @exception GpibTimeoutException     @see     GpibTimeoutException 
*/
synchronized
public int send(String cmd) {
	int count;
	
	lock();    		
	try {
		count = sendNoLock(cmd);
	} finally {
		unlock();
	}
	return count;
}

/** Sends a command to a device. The client must be locked prior to sending the command.

@param cmd           The command being sent
@return Number of bytes sent
@exception GpibTimeoutException     @see     GpibTimeoutException 
*/
synchronized
public int sendNoLock(String cmd) {
	// eotMode is passed with every send, so a setEotMode change applies from the next send.
	int count = board.gpibSend(board.getAddress(),
				address,
				cmd,
				eotMode,
				timeout);
	board.checkGpibErrors();
	return count;
}

/**
 * This method is used to setup for bytes to be written to a device. A call to writeBytes() is required to actually write the data.
 */
synchronized
public void sendSetup() {
	lock();    		
	// This must be followed by writeBytes, which takes its own lock.
	board.gpibSendSetup(board.getAddress(), address, timeout);
	unlock();
	board.checkGpibErrors();
}

/**
 * Sets the GPIB address of the receiver
 * @param      newAddress the address to set
 */
public final void setAddress(int newAddress) {
	// The setters here are not synchronized. They take effect on the next bus call.
	address = newAddress;
}

/**
 * Sets the GPIB EOT mode of the receiver
 * @param      newMode the GPIB EOT mode to set
 */
public final void setEotMode(int newMode) {
	eotMode = newMode;
}

/**
 * Sets the GPIB bus of the receiver
 * @param      newBoard the GPIB bus to set
 */
public final void setGpibBus(GpibBus newBoard) {
	board = newBoard;
}

/**
 * This method controls the remote rwls (remote with local lockout) setting of the device.
 */
synchronized
public void setRWLS() {
	lock();    		
	board.gpibSetRWLS(board.getAddress(), address, timeout);
	unlock();
	board.checkGpibErrors();
}

/**
 * Sets the indicated character as the terminator for this GpibDevice
 * @param		newTermination the terminator to set
 */
public final void setTermination(int newTermination) {
	termination = newTermination;
}

/**
 * Sets the GPIB timeout of the receiver
 * @param      newTimeout the timeout to set for the receiver
 */
public final void setTimeout(int newTimeout) {
	timeout = newTimeout;
}

/**
 * Returns the status of the device (SerialPoll).
 */
synchronized
public int status() {
	lock();    		
	// Serial-polls the device and returns its status byte from the bus.
	int status = board.gpibDeviceStatus(board.getAddress(), address, timeout);
	unlock();
	board.checkGpibErrors();
	return status;
}

/**
 * Test to see if SRQ is asserted without blocking
 */
synchronized
public boolean testSRQ() {
	lock();    		
	// The board's result is returned unchanged. No bus error check follows.
	boolean failed = board.testSRQ();
	unlock();
	return failed;
}

/**
 * Transfer User Event messages to Reply String. Returns reply string.
 */
synchronized
public String transferUserEvents() {
	lock();    		
	// Unlike most calls here, no checkGpibErrors follows this call.
	String transfer = board.gpibUserEventsGet(board.getAddress(), address, termination, timeout);
	unlock();
	return transfer;
}


/**
 * Transfer Variable Event messages to Reply String. Returns reply string.
 */
synchronized
public String transferVariableEvents() {
	lock();    		
	String transfer = board.gpibVariableEventsGet(board.getAddress(), address, termination, timeout);
	unlock();
	return transfer;
}

/**
 * Trigger this GpibDevice.
 */
synchronized
public void trigger () {
	lock();    		
	board.gpibTrigger(board.getAddress(), address, timeout);
	unlock();
	board.checkGpibErrors();
}

/**
 * Unlocks the current GPIB device  and unblocks other GpiB clients so they can access the bus
 */
synchronized
public void unlock() {
	try {
		// An Error from unlocking is swallowed, like in lock().
		board.gpibUnlock(board.getAddress(), address, timeout);
	} catch (Error e) {
		// cannot unlock
	}
}

synchronized
public boolean waitSRQ() {
	lock();    		
	boolean failed = board.waitSRQ();
	unlock();
 	return failed;
}

/**
  * Writes a specified number of bytes to a device.
  * 
  * @param buffer   The source buffer
  * @param count    Size of the buffer to transmit
  */
 synchronized
public int writeBytes(byte[] buffer, int count) {
	lock();    		
	int n = board.gpibWriteBytes(board.getAddress(), address,
			buffer, count, eotMode, timeout);
	unlock();
	board.checkGpibErrors();
	return n;
}

}
