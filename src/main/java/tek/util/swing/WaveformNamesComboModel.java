package tek.util.swing;

import java.util.Vector;

import tek.swing.support.StringComboBoxModel;

public class WaveformNamesComboModel extends StringComboBoxModel
    {

    public WaveformNamesComboModel()
        {
        initialize();                                // fill in the reference waveform names
        }
        
    /**
     * Appends the four reference names to whatever the parent already lists and selects Ref1, so
     * each call adds another four entries.
     */
    protected void initialize()
        {
        Vector v1 = getSelectableStrings();            // grab the selectable strings from the parent
        v1.addElement("Ref1");
        v1.addElement("Ref2");
        v1.addElement("Ref3");
        v1.addElement("Ref4");
        setSelectedItem("Ref1");              
        }
    }
