package tek.dso.meas.swing;

import java.awt.Dimension;
import java.awt.LayoutManager;

import javax.swing.DefaultComboBoxModel;

import tek.dso.meas.AbstractMeasurement;
import tek.swing.support.DisplayCharacteristics;
import tek.swing.support.TekLabelledComboBox;

/**
 * MeasurementSelectionPanel provides a labelled combo box for selecting
 * a measurement algorithm.
 */
public class MeasurementSelectionPanel 
 extends TekLabelledComboBox
{
  private AbstractMeasurement modelObject;  
  /**
  * Constructs a new MeasurementSelectionPanel.
  */
  public MeasurementSelectionPanel() 
  {
    super();
    // Only this constructor installs the MeasurementComboObject model that setMeasurement casts
    // to. Panels built with the other constructors need that model set before setMeasurement is
    // called.
    initialize();

  }

  /**
  * Constructs a new MeasurementSelectionPanel.
  * @param panelLayout the layout for the panel
  */
  public MeasurementSelectionPanel(LayoutManager panelLayout) {
    super(panelLayout);
  }
  /**
  * Constructs a new MeasurementSelectionPanel.
  * @param panelLayout the layout for the panel
  */
  public MeasurementSelectionPanel(LayoutManager panelLayout, boolean flag) {
    super(panelLayout,flag);
  }
  /**
  * Constructs a new MeasurementSelectionPanel.
  */
  public MeasurementSelectionPanel(boolean flag) {
    super(flag);
  }

  public AbstractMeasurement getMeasurement() {
    return modelObject;
  }

  /**
   * Any Throwable passed here is dropped.
   */
  private void handleException(java.lang.Throwable exception) {
  }

  /**
   * Sets up the panel and its combo box.
   */
  private void initialize() 
  {

    // Errors while naming, sizing or titling go to handleException, so the combo box set-up below
    // still runs.
    try 
    {
      this.setName("MeasurementSelectionPanel");
      this.setSize(154, 45);
      this.setTitle("Measurement");
    } 
    catch (java.lang.Throwable TekVuException) 
    {
      handleException(TekVuException);
    }

    // The box is given its minimum width plus six display X units.
    Dimension boxDim = this.getComboBox().getMinimumSize();
    boxDim.setSize(DisplayCharacteristics.getXUnitInPixels() * 6 + boxDim.width,
                    boxDim.height);
    // The same dimension serves as minimum, preferred and maximum, so layouts cannot stretch or
    // shrink the box.
    this.getComboBox().setMinimumSize(boxDim);
    this.getComboBox().setPreferredSize(boxDim);
    this.getComboBox().setMaximumSize(boxDim);
    this.getComboBox().setModel(new MeasurementComboObject() );
  }

  /**
  * main entrypoint starts the part when it is run as an application
  * @param args java.lang.String[]
  */
  public static void main(String[] args) {
    try {
      javax.swing.JFrame frame = new javax.swing.JFrame();
      MeasurementSelectionPanel aMeasurementSelectionPanel = new MeasurementSelectionPanel();
      frame.setContentPane(aMeasurementSelectionPanel);
      String[] firstCase={"one","two"};
      DefaultComboBoxModel cmboBox = new DefaultComboBoxModel(firstCase);
      // This demo replaces the model with a DefaultComboBoxModel; setMeasurement on this panel
      // would then throw ClassCastException.
      aMeasurementSelectionPanel.getComboBox().setModel(cmboBox);
        
      aMeasurementSelectionPanel.getComboBox().addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          System.out.println("actionPerformed");
        }
      });

      // The frame takes the 154 by 45 size set in initialize, plus the window insets.
      aMeasurementSelectionPanel.setPreferredSize(aMeasurementSelectionPanel.getSize());
      frame.pack();
      frame.addWindowListener(new java.awt.event.WindowAdapter() {
        public void windowClosing(java.awt.event.WindowEvent e) {
          System.exit(0);
        }
      });
      frame.setVisible(true);
    } catch (Throwable exception) {
      System.err.println("Exception occurred in main() of tek.dso.meas.swing.MeasurementSelectionPanel");
      exception.printStackTrace(System.out);
    }
  }

  /**
  * Sets the measurement and passes it to the combo box's data model.
  * @param newObject the measurement whose algorithms are listed
  */
  public void setMeasurement(AbstractMeasurement newObject) {
    // The model receives the same measurement and must be a MeasurementComboObject, or the cast
    // throws.
    modelObject = newObject;
    ((MeasurementComboObject)getComboBox().getModel()).setMeasurement(modelObject);
  }
}
