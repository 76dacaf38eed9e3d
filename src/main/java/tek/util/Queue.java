package tek.util;

import java.util.LinkedList;

/**
 * A first-in first-out queue that several threads may share.
 */
public class Queue {
	private LinkedList items = new LinkedList();

/**
 * Queue constructor
 */
public Queue() {
	super();
}

/**
 * Removes every item
 */
public synchronized void clear() {
	items.clear();
}

/**
 * Returns whether the queue holds nothing
 * @return true when empty
 */
public synchronized boolean empty() {
	return items.isEmpty();
}

/**
 * Removes and returns the oldest item
 * @return the oldest item
 * @exception java.util.NoSuchElementException if the queue is empty
 */
public synchronized Object read() {
	return items.removeFirst();
}

/**
 * Adds an item at the end
 * @param item the item
 */
public synchronized void write(Object item) {
	items.addLast(item);
}
}
