package tek.util.swing;

import tek.dso.meas.utilities.HistogramExporter;

/**
 * This class manages a combo box model that allow you to select which waveform to export the histogram to
 *
 */

public class HistogramDestinationComboModel extends WaveformNamesComboModel {
    // The exporter whose destination name is selected
    private HistogramExporter exporter;

    /**
     * HistogramDestinationComboModel constructor comment.
     */
    public HistogramDestinationComboModel() {
        super();
    }

    /**
     * @return tek.dso.meas.utilities.HistogramExporter
     */
    public HistogramExporter getExporter() {
        return exporter;
    }

    /**
     * getSelectedItem method comment.
     */
    public Object getSelectedItem() {
        // With an exporter, the selection shown is the exporter's destination name, not the one
        // the superclass stored.
        if (null == getExporter())
            return super.getSelectedItem();
        else
            return getExporter().getDestinationName();    
    }

    /**
     * @param newExporter tek.dso.meas.utilities.HistogramExporter
     */
    public void setExporter(HistogramExporter newExporter) {
        exporter = newExporter;
    }

    /**
     * setSelectedItem method comment.
     */
    public void setSelectedItem(Object anObject) {
        // The exporter takes the choice before the superclass tells listeners, so they read the
        // new destination back. With an exporter set, anObject must be a String.
        if (null !=getExporter())
            getExporter().setDestinationName((String)anObject);
        super.setSelectedItem(anObject);
    }
}
