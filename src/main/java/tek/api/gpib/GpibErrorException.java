package tek.api.gpib;

/**
 * Thrown when a GPIB I/O operation ends with the bus error status set (other than a timeout).
 * It is unchecked and unrelated to GpibTimeoutException, so each can be caught on its own.
 */
public class GpibErrorException extends RuntimeException {

/**
 * GpibErrorException constructor
 * @param message the bus status and error code
 */
public GpibErrorException(String message) {
	super(message);
}
}
