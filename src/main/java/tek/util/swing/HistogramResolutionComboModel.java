package tek.util.swing;

import java.util.Vector;

import tek.dso.meas.utilities.HistogramExporter;
import tek.swing.support.StringComboBoxModel;

/**
 * This class manages the resolution (High, Medium, Low) of the generated histogram
 *
 */

public class HistogramResolutionComboModel extends StringComboBoxModel {
    // The exporter to get the resolution
    private HistogramExporter exporter;

    /**
     * HistogramResolutionComboModel constructor comment.
     */
    public HistogramResolutionComboModel() {
        super();
        initialize();
    }

/**
 * @return tek.dso.meas.utilities.HistogramExporter
 */
public HistogramExporter getExporter()
{
	return exporter;
}

/**
 * getSelectedItem method comment.
 */
public Object getSelectedItem() {
    // With an exporter, its display resolution is reported, not the superclass's stored choice.
    if (null != getExporter()) {
        return getExporter().getDisplayResolution();    
    } else {
        return super.getSelectedItem();
    }
}

    /**
     * Fills in the selectable resolutions and selects "Low".
     */
    protected void initialize() {
        // The constructor calls this, so the list is High, Medium, Low in that order. "Low" is
        // selected before any exporter is attached, so only the superclass records it.
        Vector v = getSelectableStrings();
        v.addElement("High");
        v.addElement("Medium");
        v.addElement("Low");
        setSelectedItem("Low");
    }

/**
 * @param newExporter tek.dso.meas.utilities.HistogramExporter
 */
public void setExporter(HistogramExporter newExporter) 
{
	exporter = newExporter;
}

/**
 * @param anObject java.lang.Object
 */
public void setSelectedItem(Object anObject) {
    // The exporter takes the choice before the superclass tells listeners, so they read the new
    // resolution back. With an exporter set, anObject must be a String.
    if (null !=getExporter())
        getExporter().setDisplayResolution((String)anObject);
    super.setSelectedItem(anObject);
}
}
