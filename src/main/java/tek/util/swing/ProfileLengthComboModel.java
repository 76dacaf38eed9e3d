/*
 * A combo model with five fixed length strings, whose selection lives in a ResultProfiler as an
 * int. The list comes from fieldLengths instead of the parent's storage. Reads of the selection
 * come from the profiler, and writes are parsed and passed to it. Without a profiler, selecting
 * does nothing and the selection always reads "500". The listener methods are empty, so views
 * attached to this model never receive list-change events.
 */
package tek.util.swing;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.event.ListDataListener;

import tek.util.ResultProfiler;

public class ProfileLengthComboModel extends DefaultComboBoxModel {


    /*------------------------------------------------------------------------
     | Members
     +-----------------------------------------------------------------------*/
    private                         ResultProfiler fieldResultProfiler = null;
    /**
     * The field initializer runs before the constructor body, so the vector exists when initialize
     * fills it.
     */
    private                         Vector fieldLengths = new Vector();


    public ProfileLengthComboModel() {
        super();
        initialize();
    }

    /*----------------------------------------------------------------------
      | Extended - DefaultComboBoxModel
      +---------------------------------------------------------------------*/
    public void
    addListDataListener( ListDataListener l ) {
    }

    public Object
    getElementAt( int index ) {

        Object          item;

        // An index outside 0 to 4 throws ArrayIndexOutOfBoundsException from the vector.
        item = getLengths().elementAt(index);

        return item;
    }

    public int
    getSize() {
        return getLengths().size();
    }

    protected void
    initialize() {

        Vector          lengths = getLengths();

        lengths.addElement("500");
        lengths.addElement("1000");
        lengths.addElement("2500");
        lengths.addElement("5000");
        lengths.addElement("15000");
    }

    public void
    removeListDataListener( ListDataListener l ) {
    }

    public Object
    getSelectedItem() {

        Object          selection = "500";

        if (null != getResultProfiler()) {
            // The profiler's int is turned into a string, for example 2500 becomes "2500", which
            // matches a list entry. A length not in the list is still returned as is.
            selection = String.valueOf(getResultProfiler().getLength());
        }

        return selection;
    }

    public Vector
    getLengths() {
        return fieldLengths;
    }

    public ResultProfiler
    getResultProfiler() {
        return fieldResultProfiler;
    }

   /*----------------------------------------------------------------------
   |
   |    Set the ResultProfiler used by this model
   |
   |----------------------------------------------------------------------*/
    public void
    setResultProfiler( ResultProfiler profiler ) {
        fieldResultProfiler = profiler;
    }

  /*----------------------------------------------------------------------
  |
  |    Pass the selected length to the profiler
  |
  |----------------------------------------------------------------------*/
    public void
    setSelectedItem( Object obj ) {
        if (null != getResultProfiler()) {
            // The item must be a numeric String, for example "5000" becomes 5000. Null or
            // non-numeric text throws NumberFormatException, and nothing is stored locally.
            getResultProfiler().setLength((Integer.valueOf((String)obj)).intValue());
        }
    }
}
