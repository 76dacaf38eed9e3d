package tek.util;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * An Enumeration of the Integers from first to last, both included.
 */
public class RangeEnumerator implements Enumeration {
	private int next;
	private int last;

public RangeEnumerator(int first, int last) {
	this.next = first;
	this.last = last;
}

public boolean hasMoreElements() {
	return next <= last;
}

public Object nextElement() {
	if (next > last) {
		throw new NoSuchElementException();
	}
	return Integer.valueOf(next++);
}
}
