/*
 * Chains SequencerControlPanel2Listener instances into a binary tree of multicaster nodes held in
 * AWTEventMulticaster's a and b fields, so one listener reference can forward events to many. The
 * static add and remove methods return the new head, which callers store in place of the old one.
 */
package tek.util.swing;

import java.awt.AWTEventMulticaster;
import java.util.EventListener;
import java.util.EventObject;

public class SequencerControlPanel2ListenerEventMulticaster extends AWTEventMulticaster
									  implements SequencerControlPanel2Listener {
  /**
   * Creates an event multicaster instance which chains listener-a
   * with listener-b. Input parameters <code>a</code> and <code>b</code>
   * should not be <code>null</code>.
   */
  protected SequencerControlPanel2ListenerEventMulticaster(
    EventListener a, EventListener b) { super(a, b); }

  public static SequencerControlPanel2Listener add(
    SequencerControlPanel2Listener a, SequencerControlPanel2Listener b) {

      return (SequencerControlPanel2Listener)addInternal(a, b); }

  protected static EventListener addInternal(EventListener a,  EventListener b) {
      if (a == null)  return b;
      if (b == null)  return a;
      return new SequencerControlPanel2ListenerEventMulticaster(a, b); }

  protected EventListener remove(SequencerControlPanel2Listener oldl) {
      if (oldl == a)  return b;
      if (oldl == b)  return a;
      // Searches both subtrees; for example, removing y from M(M(x,y),z) gives a2 = x and b2 = z,
      // so the result is M(x,z).
      EventListener a2 = remove((SequencerControlPanel2Listener)a, oldl);
      EventListener b2 = remove((SequencerControlPanel2Listener)b, oldl);
      if (a2 == a && b2 == b)  {  return this;  // it's not here
      }
      return addInternal(a2, b2); }

  public static SequencerControlPanel2Listener remove(
    SequencerControlPanel2Listener l, SequencerControlPanel2Listener oldl) {

      if (l == oldl || l == null)  {  return null;
      } else if (l instanceof SequencerControlPanel2ListenerEventMulticaster)  {
          return (SequencerControlPanel2Listener)
            ((SequencerControlPanel2ListenerEventMulticaster)l).remove(oldl);
      } else {  return l; } }  // it's not here

  /**
   * Calls a before b, so in a chain built by successive add calls, earlier listeners run first;
   * addInternal never wraps a null, so both casts succeed on non-null values.
   */
  public void startToggleButtonAction_actionPerformed(EventObject newEvent) {
  ((SequencerControlPanel2Listener)a).startToggleButtonAction_actionPerformed(newEvent);
  ((SequencerControlPanel2Listener)b).startToggleButtonAction_actionPerformed(newEvent);
  }

}
