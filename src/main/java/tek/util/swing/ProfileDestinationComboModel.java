/*
 * A waveform-names combo that stores its selection as a ResultProfiler's destination name. Without
 * a profiler it acts like its parent. Once a profiler is set, the profiler's destination name is
 * reported as the selection, and each new selection is written to it.
 */
package tek.util.swing;

import tek.util.ResultProfiler;

public class ProfileDestinationComboModel extends WaveformNamesComboModel {


     /*----------------------------------------------------------------------
      | Members
      +---------------------------------------------------------------------*/
    private                         ResultProfiler fieldResultProfiler = null;

    /*----------------------------------------------------------------------
      | Extended - WaveformNamesComboModel
      +---------------------------------------------------------------------*/
    public Object                   getSelectedItem() {

        // With a profiler attached, the reported selection follows the profiler, so a destination
        // changed elsewhere shows here.
        Object          selection;

        if (null == getResultProfiler()) {
            selection = super.getSelectedItem();
        } else {
            selection = getResultProfiler().getDestinationName();
        }

        return selection;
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
        // Only stores the reference; the current selection is not copied into the profiler.
        fieldResultProfiler = profiler;
    }

  /*----------------------------------------------------------------------
  |
  |    Use the specified string as the destination for profiler
  |    generated data.
  |
  |----------------------------------------------------------------------*/
    public void
    setSelectedItem( Object obj ) {
        // The parent records the choice first, then the cast to String runs, so a non-String item
        // throws ClassCastException after the parent has updated.
        super.setSelectedItem(obj);
        if ( null != getResultProfiler() ) {
            getResultProfiler().setDestinationName((String)obj);
        }
    }


}
