/*
 * Offers "Linear" and "Log" as the vertical axis choices for a HistogramExporter. Until an
 * exporter is set, it acts as a plain string model. Once one is set, the exporter's vertical axis
 * becomes the reported selection, and each new selection is written to it.
 */
package tek.util.swing;

import java.util.Vector;

import tek.dso.meas.utilities.HistogramExporter;
import tek.swing.support.StringComboBoxModel;

public class HistogramVertAxisComboModel extends StringComboBoxModel {


    /*------------------------------------------------------------------------
     | Members
     +-----------------------------------------------------------------------*/
    private HistogramExporter       exporter;

    /*------------------------------------------------------------------------
     | Constructors
     +-----------------------------------------------------------------------*/
    public HistogramVertAxisComboModel() {
        super();
        initialize();
    }


    public HistogramExporter
    getExporter() {
        return exporter;
    }


    /**
     * With an exporter attached, its axis is reported instead of the locally stored choice, so a
     * change made elsewhere still shows here.
     */
    public Object
    getSelectedItem() {
        Object          selection;

        if (null == getExporter()) {
            selection = super.getSelectedItem();
        }
        else {
            selection = getExporter().getVerticalAxis();
        }

        return selection;
    }


    protected void
    initialize() {
        Vector          values = getSelectableStrings();

        values.addElement("Linear");
        values.addElement("Log");
        // Runs from the constructor before any exporter can exist, so "Linear" is stored only
        // locally.
        setSelectedItem("Linear");
    }

    /**
     * Only stores the reference; the current local selection is not pushed to the new exporter.
     */
    public void
    setExporter( HistogramExporter exporter ) {
        this.exporter = exporter;
    }

    /**
     * Stores the choice locally first, then casts it to String for the exporter, so a non-String
     * item throws ClassCastException after the local update.
     */
    public void setSelectedItem( Object anObject ) {
        super.setSelectedItem(anObject);
        if ( null != getExporter() ) {
            getExporter().setVerticalAxis((String)anObject);
        }
    }
}
