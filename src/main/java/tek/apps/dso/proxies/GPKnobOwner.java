package tek.apps.dso.proxies;

import java.beans.PropertyChangeListener;

/**
 * An owner of the instrument's general purpose knob. While it owns the knob, the application
 * bridge sends it the knob's new value as a "knobValue" property change carrying a Double.
 */
public interface GPKnobOwner extends PropertyChangeListener {
}
