/*
 * Chains TekLabelledEnumToggleButtonListener instances into a binary tree on AWTEventMulticaster's
 * a and b fields, so that one reference can pass each event to every listener. add and addInternal
 * build the nodes and skip nulls, the event method calls a and then b, and remove walks the tree,
 * rebuilding only the branches that change.
 */
package tek.swing.support;

/**
 * A subclass of AWTEventMulticaster that implements the 
 * TekLabelledEnumToggleButtonListener interface.
 */
public class TekLabelledEnumToggleButtonListenerEventMulticaster
	extends java.awt.AWTEventMulticaster
	implements TekLabelledEnumToggleButtonListener {
/**
 * Creates a multicaster chaining the two listeners.
 * @param first EventListener
 * @param second EventListener
 */
protected TekLabelledEnumToggleButtonListenerEventMulticaster(java.util.EventListener first, java.util.EventListener second) {
	super(first, second);
}
public static TekLabelledEnumToggleButtonListener add(TekLabelledEnumToggleButtonListener first, TekLabelledEnumToggleButtonListener second) {
	return (TekLabelledEnumToggleButtonListener) addInternal(first, second);
}
/**
 * A null side returns the other side, so add(null, L1) gives L1 itself, and only add(L1, L2)
 * creates a node.
 */
protected static java.util.EventListener addInternal(java.util.EventListener first, java.util.EventListener second) {
	if (first == null)
		return second;
	if (second == null)
		return first;
	return new TekLabelledEnumToggleButtonListenerEventMulticaster(first, second);
}
public void enumToggleButtonAction_actionPerformed(java.util.EventObject event) {
	((TekLabelledEnumToggleButtonListener) a).enumToggleButtonAction_actionPerformed(event);
	((TekLabelledEnumToggleButtonListener) b).enumToggleButtonAction_actionPerformed(event);
}
protected java.util.EventListener remove(TekLabelledEnumToggleButtonListener oldl) {
	if (oldl == a)
		return b;
	if (oldl == b)
		return a;
	java.util.EventListener a2 = remove((TekLabelledEnumToggleButtonListener) a, oldl);
	java.util.EventListener b2 = remove((TekLabelledEnumToggleButtonListener) b, oldl);
	// Neither branch held oldl, so this node is returned unchanged rather than rebuilt.
	if (a2 == a && b2 == b) {
		return this;
	}
	return addInternal(a2, b2);
}
public static TekLabelledEnumToggleButtonListener remove(TekLabelledEnumToggleButtonListener l, TekLabelledEnumToggleButtonListener oldl) {
	// Removing a listener from itself leaves an empty chain, which is null.
	if (l == oldl || l == null) {
		return null;
	}
	if (l instanceof TekLabelledEnumToggleButtonListenerEventMulticaster) {
		return (TekLabelledEnumToggleButtonListener) ((TekLabelledEnumToggleButtonListenerEventMulticaster) l).remove(oldl);
	} else {
		return l;
	}
}
}
