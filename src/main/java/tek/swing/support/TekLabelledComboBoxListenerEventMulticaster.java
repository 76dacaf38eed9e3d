/*
 * Chains TekLabelledComboBoxListeners into one listener as a tree of pairs: add joins two chains,
 * actionPerformed passes each event to both halves, and remove rebuilds only the pairs that held
 * the listener.
 */
package tek.swing.support;

/**
 * A subclass of AWTEventMulticaster that implements the 
 * TekLabelledComboBoxListener interface.
 */
public class TekLabelledComboBoxListenerEventMulticaster
	extends java.awt.AWTEventMulticaster
	implements TekLabelledComboBoxListener {
/**
 * Creates a multicaster chaining the two listeners.
 * @param first EventListener
 * @param second EventListener
 */
protected TekLabelledComboBoxListenerEventMulticaster(java.util.EventListener first, java.util.EventListener second) {
	super(first, second);
}
public static TekLabelledComboBoxListener add(TekLabelledComboBoxListener first, TekLabelledComboBoxListener second) {
	return (TekLabelledComboBoxListener) addInternal(first, second);
}
protected static java.util.EventListener addInternal(java.util.EventListener first, java.util.EventListener second) {
	// A null half yields the other, so a single listener is kept unwrapped and an empty chain is
	// null.
	if (first == null)
		return second;
	if (second == null)
		return first;
	return new TekLabelledComboBoxListenerEventMulticaster(first, second);
}
/**
 * Half a hears the event before half b.
 */
public void actionPerformed(java.util.EventObject event) {
	((TekLabelledComboBoxListener) a).actionPerformed(event);
	((TekLabelledComboBoxListener) b).actionPerformed(event);
}
protected java.util.EventListener remove(TekLabelledComboBoxListener oldl) {
	if (oldl == a)
		return b;
	if (oldl == b)
		return a;
	java.util.EventListener a2 = remove((TekLabelledComboBoxListener) a, oldl);
	java.util.EventListener b2 = remove((TekLabelledComboBoxListener) b, oldl);
	// Neither half held the listener, so this same chain is returned, not a copy.
	if (a2 == a && b2 == b) {
		return this;
	}
	// Rebuilds from the changed halves, e.g. removing X from ((A,X),B) gives (A,B).
	return addInternal(a2, b2);
}
public static TekLabelledComboBoxListener remove(TekLabelledComboBoxListener l, TekLabelledComboBoxListener oldl) {
	if (l == oldl || l == null) {
		return null;
	}
	if (l instanceof TekLabelledComboBoxListenerEventMulticaster) {
		return (TekLabelledComboBoxListener) ((TekLabelledComboBoxListenerEventMulticaster) l).remove(oldl);
	} else {
		return l;
	}
}
}
