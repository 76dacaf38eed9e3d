package tek.api.gpib;

/**
 * Thrown when a GPIB I/O operation times out, for example when a query gets no reply.
 * It is unchecked, so callers catch it only where they can recover.
 */
public class GpibTimeoutException extends RuntimeException {

/**
 * GpibTimeoutException constructor
 * @param message the bus status that timed out
 */
public GpibTimeoutException(String message) {
	super(message);
}
}
