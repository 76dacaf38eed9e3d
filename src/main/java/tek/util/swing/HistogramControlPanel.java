/*
 * Builds the control surface for a histogram and its waveform exporter, and keeps it in step with
 * both in each direction. Lazy getters create each control the first time it is needed, and the
 * layout methods nest them into Vertical, Horizontal and Control panels. initialize lays these out
 * and then calls initConnections, which attaches one shared IvjEventHandler to the controls. User
 * actions travel through that handler, then a connEtoC wrapper, then an *_ActionPerformed method
 * that writes to the exporter or the histogram. Property changes fired by the exporter and the
 * histogram come back through propertyChange, which updates the controls. The histogram and
 * exporter must be set before initialize runs, because the getters read them to seed each control.
 */
package tek.util.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.UIManager;

import tek.dso.meas.utilities.AutoscalingHistogram;
import tek.dso.meas.utilities.HistogramExporter;
import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.TekEnumToggleButton;
import tek.swing.support.TekLabelledComboBox;
import tek.swing.support.TekLabelledEnumToggleButton;
import tek.swing.support.TekLabelledNumericInput;
import tek.swing.support.TekLabelledPanel;
import tek.swing.support.TekLabelledReadOnlyTextField;
import tek.swing.support.TekPushButton;
import tek.swing.support.TekToggleButton;
import tek.util.NumberToScientificFormatter;

/**
 * The panel registers itself as a listener on the histogram and the exporter, so their state
 * changes reach propertyChange and are shown in the controls.
 */
public class HistogramControlPanel extends JPanel implements PropertyChangeListener {
	private TekLabelledComboBox ivjDisplayResolutionPanel = null;
	private TekPushButton ivjAutosetButton = null;
	/**
	 * Backs the center and span knobs and the Min/Max readouts. Replace it only through
	 * setHistogram, which moves the panel's listener to the new object.
	 */
	private AutoscalingHistogram histogram;
	private TekLabelledNumericInput ivjCenterInput = null;
	private JPanel ivjControlPanel = null;
	private TekLabelledNumericInput ivjHeightInput = null;
	private TekLabelledPanel ivjHorizontalPanel = null;
	private TekToggleButton ivjLinearButton = null;
	private TekToggleButton ivjLogButton = null;
	private TekLabelledReadOnlyTextField ivjMaxTextField = null;
	private TekLabelledReadOnlyTextField ivjMinTextField = null;
	private TekLabelledEnumToggleButton ivjOnOffButton = null;
    private TekPushButton ivjRefreshButton = null;
	private JLabel ivjScaleLabel = null;
	private TekLabelledPanel ivjVerticalPanel = null;
	private ButtonGroup ivjButtonGroup = null;
	/**
	 * Re-entry guards for the two combo box syncs. Each is true only while its sync is assigning
	 * its target, so a nested "comboBox" event raised during that assignment is ignored.
	 */
	private boolean ivjConnPtoP1Aligning = false;
	private boolean ivjConnPtoP2Aligning = false;

	/**
	 * Routes events to the matching connEtoC or connPtoP method by comparing the event source, by
	 * identity, with the control that the getters return.
	 */
	class IvjEventHandler implements ActionListener, PropertyChangeListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Each test is a separate if rather than an else-if, but each source is a different
			// object, so in practice one branch runs per event.
			if (e.getSource() == HistogramControlPanel.this.getenumToggleButton1())
				connEtoC1(e);
			if (e.getSource() == HistogramControlPanel.this.getRefComboBox())
				connEtoC2(e);
			if (e.getSource() == HistogramControlPanel.this.getLogButton())
				connEtoC3();
			if (e.getSource() == HistogramControlPanel.this.getLinearButton())
				connEtoC4();
			if (e.getSource() == HistogramControlPanel.this.getResolutionComboBox())
				connEtoC5(e);
            if (e.getSource() == HistogramControlPanel.this.getRefreshButton())
				connEtoC6(e);
			if (e.getSource() == HistogramControlPanel.this.getAutosetButton())
				connEtoC7(e);
		};

		/**
		 * A "comboBox" property event from a labelled panel means its inner combo box may have
		 * changed, so the matching sync re-reads it and moves the action listener onto it.
		 */
		public void propertyChange(java.beans.PropertyChangeEvent evt) {
			if (evt.getSource() == HistogramControlPanel.this.getDestinationPanel()
						&& (evt.getPropertyName().equals("comboBox")))
				connPtoP1SetTarget();
			if (evt.getSource() == HistogramControlPanel.this.getDisplayResolutionPanel()
						&& (evt.getPropertyName().equals("comboBox")))
				connPtoP2SetTarget();
		};
	};

	/**
	 * The setters add and remove this one instance by identity, so every control must be
	 * registered with this same object.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private TekEnumToggleButton ivjenumToggleButton1 = null;
	/**
	 * Used as the model for the Bin Resolution combo box. The exporter's resolution string is
	 * selected at build time only if it matches one of these entries.
	 */
	public static final String[] validResolutionValues = { "High", "Medium", "Low" };

	private JComboBox ivjRefComboBox = null;
	private JComboBox ivjResolutionComboBox = null;
	private TekLabelledNumericInput ivjSpanInput = null;
	private TekLabelledComboBox ivjDestinationPanel = null;
	/**
	 * A single formatter is shared by both readouts and by propertyChange. It is created lazily in
	 * getNumFormatter.
	 */
	private NumberToScientificFormatter numFormatter;
	private HistogramExporter exporter;

	/**
	 * Creates the panel without a histogram or exporter.
	 */
	public HistogramControlPanel() {
		// Runs initialize while no histogram or exporter is attached. main uses this form.
		super();
		initialize();
	}

	/**
	 * Creates an empty panel with the given layout manager.
	 *
	 * @param layout java.awt.LayoutManager
	 */
	public HistogramControlPanel(LayoutManager layout) {
		// This constructor and the two below never call initialize. No child controls are built or
		// wired unless a getter is later called.
		super(layout);
	}

	/**
	 * Creates an empty panel with the given layout manager and buffering.
	 *
	 * @param layout java.awt.LayoutManager
	 * @param isDoubleBuffered boolean
	 */
	public HistogramControlPanel(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	/**
	 * Creates an empty panel with the given buffering.
	 *
	 * @param isDoubleBuffered boolean
	 */
	public HistogramControlPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	/**
	 * Constructs a histogram control panel for the given histogram and exporter.
	 *
	 * @param hist The histogram to display
	 * @param exp The exporter that exports the histogram as a waveform
	 */
	public HistogramControlPanel(AutoscalingHistogram hist, HistogramExporter exp) {
		// Both are attached before initialize, because getters such as getLinearButton and
		// getCenterInput read the exporter and the histogram while building their controls.
		setHistogram(hist);
		setExporter(exp);

		initialize();
	}

	public void autosetButton_ActionPerformed(java.awt.event.ActionEvent e) {
		// Only asks the histogram to rescale. The Min/Max readouts change when the histogram then
		// fires "histogramAutoScale", which propertyChange handles.
		getHistogram().autoScale();
	}

	/**
	 * connEtoC1:  (enumToggleButton1.action.actionPerformed(java.awt.event.ActionEvent) --> HistogramControlPanel.enumToggleButton1_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 *
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoC1(java.awt.event.ActionEvent arg1) {
		// Each connEtoC method wraps one handler call, so a Throwable is logged by handleException
		// instead of escaping to the event dispatcher. connEtoC2 through connEtoC7 follow the same
		// pattern.
		try {
			enumToggleButton1_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC2:  (refComboBox.action.actionPerformed(java.awt.event.ActionEvent) --> HistogramControlPanel.refComboBox_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 *
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoC2(java.awt.event.ActionEvent arg1) {
		try {
			refComboBox_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC3:  (HistogramControlPanel.logButton.actionEvents() --> HistogramControlPanel.logButton_ActionEvents()V)
	 *
	 */
	private void connEtoC3() {
		try {
			logButton_ActionEvents();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC4:  (HistogramControlPanel.linearButton.actionEvents() --> HistogramControlPanel.linearButton_ActionEvents()V)
	 *
	 */
	private void connEtoC4() {
		try {
			linearButton_ActionEvents();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC5:  (resolutionComboBox.action.actionPerformed(java.awt.event.ActionEvent) --> HistogramControlPanel.resolutionComboBox_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 *
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoC5(java.awt.event.ActionEvent arg1) {
		try {
			resolutionComboBox_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

    /**
     * connEtoC6:  (refreshButton.action.actionPerformed(java.awt.event.ActionEvent) --> HistogramControlPanel.refreshButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
     *
     * @param arg1 java.awt.event.ActionEvent
     */
    private void connEtoC6(java.awt.event.ActionEvent arg1) {
        try {
            refreshButton_ActionPerformed(arg1);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

	/**
	 * connEtoC7:  (autosetButton.action.actionPerformed(java.awt.event.ActionEvent) --> HistogramControlPanel.autosetButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 *
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoC7(java.awt.event.ActionEvent arg1) {
		try {
			autosetButton_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP1SetTarget:  (DestinationPanel.comboBox <--> HistogramControlPanel.refComboBox)
	 */
	private void connPtoP1SetTarget() {
		/* Set the target from the source */
		try {
			// If setting the target raises a "comboBox" event that calls back in here, the flag
			// makes the nested call do nothing.
			if (ivjConnPtoP1Aligning == false) {
				ivjConnPtoP1Aligning = true;
				// setRefComboBox removes the handler from the old box and adds it to this panel's
				// current box.
				this.setRefComboBox(getDestinationPanel().getComboBox());
				ivjConnPtoP1Aligning = false;
			};
		} catch (java.lang.Throwable ivjExc) {
			// The flag is cleared on failure as well. Otherwise every later sync would be skipped
			// for good.
			ivjConnPtoP1Aligning = false;
			handleException(ivjExc);
		};
	}

	/**
	 * connPtoP2SetTarget:  (DisplayResolutionPanel.comboBox <--> HistogramControlPanel.resolutionComboBox)
	 */
	private void connPtoP2SetTarget() {
		/* Set the target from the source */
		try {
			// Same guarded sync as above, for the Bin Resolution combo box.
			if (ivjConnPtoP2Aligning == false) {
				ivjConnPtoP2Aligning = true;
				this.setResolutionComboBox(getDisplayResolutionPanel().getComboBox());
				ivjConnPtoP2Aligning = false;
			};
		} catch (java.lang.Throwable ivjExc) {
			ivjConnPtoP2Aligning = false;
			handleException(ivjExc);
		};
	}

	/**
	 * connPtoP3SetTarget:  (OnOffButton.enumToggleButton <--> HistogramControlPanel.enumToggleButton1)
	 */
	private void connPtoP3SetTarget() {
		/* Set the target from the source */
		try {
			// Unlike the two combo box syncs, this one is called only from initConnections and is
			// not triggered by a property event, so it has no re-entry flag.
			setenumToggleButton1(getOnOffButton().getEnumToggleButton());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	}

	public void enumToggleButton1_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		String state = "Off";
		// The cast holds because the handler calls this method only when the source is the on/off
		// TekEnumToggleButton.
		JToggleButton button = (JToggleButton) actionEvent.getSource();
		if (button.isSelected())
			state = "On";

		// Sends exactly "On" or "Off". propertyChange compares incoming state values against "On"
		// without regard to case.
		getExporter().setState(state);

		return;
	}

	/**
	 * Return the AutosetButton property value.
	 *
	 * @return tek.swing.support.TekPushButton
	 */
	private TekPushButton getAutosetButton() {
		// Each ivj getter below follows the same pattern: it builds the control once and then
		// returns the cached field. If a call inside the try throws, the error is only logged, and
		// the field keeps whatever was assigned before the failure.
		if (ivjAutosetButton == null) {
			try {
				ivjAutosetButton = new TekPushButton();
				ivjAutosetButton.setName("AutosetButton");
				ivjAutosetButton.setText("Autoset");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjAutosetButton;
	}

	/**
	 * Return the ButtonGroup property value.
	 *
	 * @return javax.swing.ButtonGroup
	 */
	private ButtonGroup getButtonGroup() {
		// The Log and Linear buttons are added to this group at the end of initialize, so at most
		// one of them is selected at a time.
		if (ivjButtonGroup == null) {
			ivjButtonGroup = new javax.swing.ButtonGroup();
		}
		return ivjButtonGroup;
	}

	/**
	 * Return the CenterInput property value.
	 *
	 * @return tek.swing.support.TekLabelledNumericInput
	 */
	private TekLabelledNumericInput getCenterInput() {
		if (ivjCenterInput == null) {
			try {
				ivjCenterInput = new TekLabelledNumericInput();
				ivjCenterInput.setName("CenterInput");
				ivjCenterInput.setPreferredSize(new java.awt.Dimension(106, 47));
				ivjCenterInput.setMinimumSize(new java.awt.Dimension(106, 47));
				ivjCenterInput.setMaximumSize(new java.awt.Dimension(106, 47));
				ivjCenterInput.setTitle("Center");
				// The center knob is bound to the histogram itself, not to the exporter.
				HistogramCenterKnobControllerModel model = new HistogramCenterKnobControllerModel(getHistogram());
				ivjCenterInput.setModel(model);
				ivjCenterInput.setDesiredMPKnob(1);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCenterInput;
	}

	/**
	 * Return the ControlPanel property value.
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getControlPanel() {
		if (ivjControlPanel == null) {
			try {
				ivjControlPanel = new javax.swing.JPanel();
				ivjControlPanel.setName("ControlPanel");
				ivjControlPanel.setLayout(new GridBagLayout());
				java.awt.GridBagConstraints constraintsOnOffButton = new java.awt.GridBagConstraints();
				constraintsOnOffButton.gridx = 0;
				constraintsOnOffButton.gridy = 0;
				constraintsOnOffButton.weightx = 1.0;
				constraintsOnOffButton.weighty = 1.0;
				constraintsOnOffButton.insets = new Insets(0, 4, 0, 4);
				// The field is already assigned at this point, so this inner getControlPanel()
				// call returns the same panel instead of recursing. The other layout getters rely
				// on the same fact.
				getControlPanel().add(getOnOffButton(), constraintsOnOffButton);

				java.awt.GridBagConstraints constraintsDestinationPanel = new java.awt.GridBagConstraints();
				constraintsDestinationPanel.gridx = 1;
				constraintsDestinationPanel.gridy = 0;
				constraintsDestinationPanel.weightx = 1.0;
				constraintsDestinationPanel.weighty = 1.0;
				constraintsDestinationPanel.insets = new Insets(0, 4, 0, 4);
				getControlPanel().add(getDestinationPanel(), constraintsDestinationPanel);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjControlPanel;
	}

	/**
	 * Return the DestinationPanel property value.
	 *
	 * @return tek.swing.support.TekLabelledComboBox
	 */
	private TekLabelledComboBox getDestinationPanel() {
		if (ivjDestinationPanel == null) {
			try {
				ivjDestinationPanel = new tek.swing.support.TekLabelledComboBox();
				ivjDestinationPanel.setName("DestinationPanel");
				ivjDestinationPanel.setTitle("Reference");
				// Offers four fixed reference destinations.
				ivjDestinationPanel.getComboBox()
					.setModel(new DefaultComboBoxModel(new String[] {
				                                             	"Ref1",
				                                             	"Ref2",
				                                             	"Ref3",
				                                             	"Ref4" }));
				// For an uneditable JComboBox, a destination name that is not one of the four
				// leaves the current selection unchanged.
				ivjDestinationPanel.getComboBox().setSelectedItem(getExporter().getDestinationName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDestinationPanel;
	}

	/**
	 * Return the DisplayResolutionPanel property value.
	 *
	 * @return tek.swing.support.TekLabelledComboBox
	 */
	private TekLabelledComboBox getDisplayResolutionPanel() {
		if (ivjDisplayResolutionPanel == null) {
			try {
				ivjDisplayResolutionPanel = new tek.swing.support.TekLabelledComboBox();
				ivjDisplayResolutionPanel.setName("DisplayResolutionPanel");
				ivjDisplayResolutionPanel.setTitle("Bin Resolution");
				ivjDisplayResolutionPanel.getComboBox().setModel(new DefaultComboBoxModel(validResolutionValues));
				// Shows the exporter's current resolution. Selection works the same way as for the
				// destination list above.
				ivjDisplayResolutionPanel.getComboBox().setSelectedItem(getExporter().getDisplayResolution());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDisplayResolutionPanel;
	}

	/**
	 * Return the enumToggleButton1 property value.
	 *
	 * @return tek.swing.support.TekEnumToggleButton
	 */
	private TekEnumToggleButton getenumToggleButton1() {
		if (ivjenumToggleButton1 == null) {
			// Reads the inner button of the on/off panel without adding a listener. The listener
			// is added only by setenumToggleButton1, through connPtoP3SetTarget.
			ivjenumToggleButton1 = getOnOffButton().getEnumToggleButton();
			;
		}
		return ivjenumToggleButton1;
	}

	public HistogramExporter getExporter() {
		return exporter;
	}

	/**
	 * Return the HeightInput property value.
	 *
	 * @return tek.swing.support.TekLabelledNumericInput
	 */
	private TekLabelledNumericInput getHeightInput() {
		if (ivjHeightInput == null) {
			try {
				ivjHeightInput = new tek.swing.support.TekLabelledNumericInput();
				ivjHeightInput.setName("HeightInput");
				ivjHeightInput.setPreferredSize(new java.awt.Dimension(106, 47));
				ivjHeightInput.setTitle("Height");
				// The height knob is bound to the exporter, whereas center and span are bound to
				// the histogram. Only a preferred size is set here, so this input may stretch or
				// shrink with the layout.
				HistogramHeightKnobControllerModel model = new HistogramHeightKnobControllerModel(getExporter());
				ivjHeightInput.setModel(model);
				ivjHeightInput.setDesiredMPKnob(1);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHeightInput;
	}

	/**
	 * Return the histogram.
	 *
	 * @return AutoscalingHistogram
	 */
	public AutoscalingHistogram getHistogram() {
		return histogram;
	}

	/**
	 * Return the HorizontalPanel property value.
	 *
	 * @return tek.swing.support.TekLabelledPanel
	 */
	private TekLabelledPanel getHorizontalPanel() {
		if (ivjHorizontalPanel == null) {
			try {
				ivjHorizontalPanel = new tek.swing.support.TekLabelledPanel();
				ivjHorizontalPanel.setName("HorizontalPanel");
				ivjHorizontalPanel.setLayout(new GridBagLayout());
				ivjHorizontalPanel.setTitle("Horizontal");
				// The grid has two columns: Center and Span in column 0, Min and Max beside them
				// in column 1, Refresh and Autoset in row 2, and the resolution list across both
				// columns in row 3.
				java.awt.GridBagConstraints constraintsCenterInput = new java.awt.GridBagConstraints();
				constraintsCenterInput.gridx = 0;
				constraintsCenterInput.gridy = 0;
				constraintsCenterInput.insets = new Insets(0, 4, 0, 4);
				getHorizontalPanel().add(getCenterInput(), constraintsCenterInput);

				java.awt.GridBagConstraints constraintsSpanInput = new java.awt.GridBagConstraints();
				constraintsSpanInput.gridx = 0;
				constraintsSpanInput.gridy = 1;
				constraintsSpanInput.insets = new Insets(0, 4, 0, 4);
				getHorizontalPanel().add(getSpanInput(), constraintsSpanInput);

				java.awt.GridBagConstraints constraintsMinTextField = new java.awt.GridBagConstraints();
				constraintsMinTextField.gridx = 1;
				constraintsMinTextField.gridy = 0;
				constraintsMinTextField.insets = new Insets(0, 4, 0, 4);
				getHorizontalPanel().add(getMinTextField(), constraintsMinTextField);

				java.awt.GridBagConstraints constraintsMaxTextField = new java.awt.GridBagConstraints();
				constraintsMaxTextField.gridx = 1;
				constraintsMaxTextField.gridy = 1;
				constraintsMaxTextField.insets = new Insets(0, 4, 0, 4);
				getHorizontalPanel().add(getMaxTextField(), constraintsMaxTextField);

				java.awt.GridBagConstraints constraintsRefreshButton = new java.awt.GridBagConstraints();
				constraintsRefreshButton.gridx = 0;
				constraintsRefreshButton.gridy = 2;
				constraintsRefreshButton.insets = new Insets(0, 4, 0, 4);
				getHorizontalPanel().add(getRefreshButton(), constraintsRefreshButton);


				java.awt.GridBagConstraints constraintsAutosetButton = new java.awt.GridBagConstraints();
				constraintsAutosetButton.gridx = 1;
				constraintsAutosetButton.gridy = 2;
				constraintsAutosetButton.insets = new Insets(0, 4, 0, 4);
				getHorizontalPanel().add(getAutosetButton(), constraintsAutosetButton);

				java.awt.GridBagConstraints constraintsDisplayResolutionPanel = new java.awt.GridBagConstraints();
				constraintsDisplayResolutionPanel.gridx = 0;
				constraintsDisplayResolutionPanel.gridy = 3;
				constraintsDisplayResolutionPanel.gridwidth = 2;
				constraintsDisplayResolutionPanel.insets = new Insets(2, 4, 0, 4);
				getHorizontalPanel().add(getDisplayResolutionPanel(), constraintsDisplayResolutionPanel);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHorizontalPanel;
	}

	/**
	 * Return the linearButton property value.
	 *
	 * @return tek.swing.support.TekToggleButton
	 */
	private TekToggleButton getLinearButton() {
		if (ivjLinearButton == null) {
			try {
				ivjLinearButton = new tek.swing.support.TekToggleButton();
				ivjLinearButton.setName("LinearButton");
				ivjLinearButton.setText("Linear");
				// Selected only when the exporter's axis equals "Linear", ignoring case. Any other
				// value leaves this button off.
				ivjLinearButton.setSelected(getExporter().getVerticalAxis().equalsIgnoreCase("Linear"));

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLinearButton;
	}

	/**
	 * Return the logButton property value.
	 *
	 * @return tek.swing.support.TekToggleButton
	 */
	private TekToggleButton getLogButton() {
		if (ivjLogButton == null) {
			try {
				ivjLogButton = new tek.swing.support.TekToggleButton();
				ivjLogButton.setName("LogButton");
				ivjLogButton.setText("Log");
				ivjLogButton.setSelected(getExporter().getVerticalAxis().equalsIgnoreCase("Log"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLogButton;
	}

	/**
	 * Return the MaxTextField property value.
	 *
	 * @return tek.swing.support.TekLabelledReadOnlyTextField
	 */
	private TekLabelledReadOnlyTextField getMaxTextField() {
		if (ivjMaxTextField == null) {
			try {
				ivjMaxTextField = new tek.swing.support.TekLabelledReadOnlyTextField();
				ivjMaxTextField.setName("MaxTextField");
				ivjMaxTextField.setTitle("Max");
				NumberToScientificFormatter numberToScientificFormatter = getNumFormatter();
				// Max is center plus half the span: for center 5 and span 4 this gives 7, and the
				// readout is the formatted number followed by the histogram's unit string.
				numberToScientificFormatter
					.setValueToConvert(getHistogram().getBaseCenter() + (getHistogram().getBaseSpan() / 2.0));
				ivjMaxTextField
					.setText(numberToScientificFormatter.stringForValue() + getHistogram().getValueUnits());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			};
		}
		return ivjMaxTextField;
	}

	/**
	 * Return the MinTextField property value.
	 *
	 * @return tek.swing.support.TekLabelledReadOnlyTextField
	 */
	private TekLabelledReadOnlyTextField getMinTextField() {
		if (ivjMinTextField == null) {
			try {
				ivjMinTextField = new tek.swing.support.TekLabelledReadOnlyTextField();
				ivjMinTextField.setName("MinTextField");
				ivjMinTextField.setTitle("Min");
				NumberToScientificFormatter numberToScientificFormatter = getNumFormatter();
				// Min is center minus half the span: for center 5 and span 4 this gives 3.
				numberToScientificFormatter
					.setValueToConvert(getHistogram().getBaseCenter() - (getHistogram().getBaseSpan() / 2.0));
				ivjMinTextField
					.setText(numberToScientificFormatter.stringForValue() + getHistogram().getValueUnits());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			};
		}
		return ivjMinTextField;
	}

	private NumberToScientificFormatter getNumFormatter() {
		// The formatter is shared, so each caller sets a value and reads the string right away.
		// Keep those two calls together, or one caller could format another's value.
		if (numFormatter == null) {
			numFormatter = new NumberToScientificFormatter();
			numFormatter.setNumberOfDigits(6);
		}

		return numFormatter;
	}

	/**
	 * Return the OnOffButton property value.
	 *
	 * @return tek.swing.support.TekLabelledEnumToggleButton
	 */
	private TekLabelledEnumToggleButton getOnOffButton() {
		if (ivjOnOffButton == null) {
			try {
				ivjOnOffButton = new TekLabelledEnumToggleButton();
				ivjOnOffButton.setName
				        ("OnOffButton");
				ivjOnOffButton.setOffText
				        ("Off");
				ivjOnOffButton.setOnText
				        ("On");
				ivjOnOffButton.setTitle
				        ("");
				// The toggle starts selected only when the exporter's state equals "On", ignoring
				// case.
				ivjOnOffButton.getEnumToggleButton().setSelected
				        (getExporter().getState().equalsIgnoreCase("On"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			};
		}
		return ivjOnOffButton;
	}

	/**
	 * Return the refComboBox property value.
	 *
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getRefComboBox() {
		if (ivjRefComboBox == null) {
            // Caches the destination panel's box without adding a listener. connPtoP1SetTarget
            // must run before this getter is first called; if it runs later, the field already
            // holds the same box and setRefComboBox skips adding the handler.
            ivjRefComboBox = getDestinationPanel().getComboBox();
		}
		return ivjRefComboBox;
	}

    /**
     * Return the RefreshButton property value.
     *
     * @return tek.swing.support.TekPushButton
     */
    private TekPushButton getRefreshButton()
    {
        if (ivjRefreshButton == null)
        {
            try
            {
                ivjRefreshButton = new TekPushButton();
                ivjRefreshButton.setName("RefreshButton");
                ivjRefreshButton.setText("Refresh");
             }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjRefreshButton;
    }

	/**
	 * Return the resolutionComboBox property value.
	 *
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getResolutionComboBox() {
		if (ivjResolutionComboBox == null) {
			// Follows the same order rule as getRefComboBox, here with connPtoP2SetTarget.
			ivjResolutionComboBox = getDisplayResolutionPanel().getComboBox();
		}
		return ivjResolutionComboBox;
	}

	/**
	 * Return the ScaleLabel property value.
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getScaleLabel() {
		if (ivjScaleLabel == null) {
			try {
				ivjScaleLabel = new javax.swing.JLabel();
				ivjScaleLabel.setName("ScaleLabel");
				ivjScaleLabel.setText("Scale");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjScaleLabel;
	}

	/**
	 * Return the SpanInput property value.
	 *
	 * @return tek.swing.support.TekLabelledNumericInput
	 */
	private TekLabelledNumericInput getSpanInput() {
		if (ivjSpanInput == null) {
			try {
				ivjSpanInput = new tek.swing.support.TekLabelledNumericInput();
				ivjSpanInput.setName("SpanInput");
				ivjSpanInput.setPreferredSize(new java.awt.Dimension(106, 47));
				ivjSpanInput.setMaximumSize(new java.awt.Dimension(106, 47));
				ivjSpanInput.setMinimumSize(new java.awt.Dimension(106, 47));
				ivjSpanInput.setTitle("Span");
				// The span knob is bound to the histogram, as the center knob is.
				HistogramSpanKnobControllerModel model = new HistogramSpanKnobControllerModel(getHistogram());
				ivjSpanInput.setModel(model);
				ivjSpanInput.setDesiredMPKnob(1);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSpanInput;
	}

	/**
	 * Return the VerticalPanel property value.
	 *
	 * @return tek.swing.support.TekLabelledPanel
	 */
	private TekLabelledPanel getVerticalPanel() {
		if (ivjVerticalPanel == null) {
			try {
				ivjVerticalPanel = new tek.swing.support.TekLabelledPanel();
				ivjVerticalPanel.setName("VerticalPanel");
				ivjVerticalPanel.setLayout(new GridBagLayout());
				ivjVerticalPanel.setTitle("Vertical");
				// The grid puts Height on row 0 across both columns, the Scale label on row 1, and
				// Log and Linear side by side on row 2.
				GridBagConstraints constraintsHeightInput = new GridBagConstraints();
				constraintsHeightInput.gridx = 0;
				constraintsHeightInput.gridy = 0;
				constraintsHeightInput.gridwidth = 2;
				constraintsHeightInput.insets = new Insets(0, 4, 0, 4);
				getVerticalPanel().add(getHeightInput(), constraintsHeightInput);

				GridBagConstraints constraintsScaleLabel = new GridBagConstraints();
				constraintsScaleLabel.gridx = 0;
				constraintsScaleLabel.gridy = 1;
				constraintsScaleLabel.gridwidth = 2;
				constraintsScaleLabel.insets = new Insets(0, 4, 0, 4);
				getVerticalPanel().add(getScaleLabel(), constraintsScaleLabel);

				GridBagConstraints constraintsLogButton = new GridBagConstraints();
				constraintsLogButton.gridx = 0;
				constraintsLogButton.gridy = 2;
				constraintsLogButton.insets = new Insets(0, 4, 0, 4);
				getVerticalPanel().add(getLogButton(), constraintsLogButton);

				GridBagConstraints constraintsLinearButton = new GridBagConstraints();
				constraintsLinearButton.gridx = 1;
				constraintsLinearButton.gridy = 2;
				constraintsLinearButton.insets = new Insets(0, 4, 0, 4);
				getVerticalPanel().add(getLinearButton(), constraintsLinearButton);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjVerticalPanel;
	}

	/**
	 * Called whenever the part throws an exception.
	 *
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {

		// Writes a banner and the stack trace to standard output and then returns. The caller goes
		// on as if nothing had failed.
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * Initializes connections
	 */
	private void initConnections() throws java.lang.Exception {
		// The labelled panels get property listeners and the plain buttons get action listeners.
		// The two combo boxes and the on/off toggle get their action listener through the three
		// sync calls below.
		getDestinationPanel().addPropertyChangeListener(ivjEventHandler);
		getDisplayResolutionPanel().addPropertyChangeListener(ivjEventHandler);
		getLogButton().addActionListener(ivjEventHandler);
		getLinearButton().addActionListener(ivjEventHandler);
		getRefreshButton().addActionListener(ivjEventHandler);
		getAutosetButton().addActionListener(ivjEventHandler);

		// The syncs run last, after every getter above has built its control, so each sync finds
		// the inner combo box or toggle it attaches to.
		connPtoP1SetTarget();
		connPtoP2SetTarget();
		connPtoP3SetTarget();
	}

	/**
	 * Initializes the class.
	 */
	private void initialize() {
		try {
			setName("HistoDemo");
			setPreferredSize(new java.awt.Dimension(524, 209));
			// The top level is a GridBagLayout: Vertical at column 0 row 0, Control at column 0
			// row 1, and Horizontal in column 1 across both rows.
			setLayout(new GridBagLayout());
			setSize(500, 209);
			setMinimumSize(new Dimension(390, 209));


			java.awt.GridBagConstraints constraintsVerticalPanel = new java.awt.GridBagConstraints();
			constraintsVerticalPanel.gridx = 0;
			constraintsVerticalPanel.gridy = 0;
			constraintsVerticalPanel.fill = GridBagConstraints.BOTH;
			constraintsVerticalPanel.insets = new Insets(0, 4, 0, 4);
			add(getVerticalPanel(), constraintsVerticalPanel);

			java.awt.GridBagConstraints constraintsHorizontalPanel = new java.awt.GridBagConstraints();
			constraintsHorizontalPanel.gridx = 1;
			constraintsHorizontalPanel.gridy = 0;
			constraintsHorizontalPanel.gridheight = 2;
			// Only the Horizontal panel has horizontal weight, so it takes any extra width.
			constraintsHorizontalPanel.weightx = 1.0;
			constraintsHorizontalPanel.weighty = 1.0;

			constraintsHorizontalPanel.insets = new Insets(4, 4, 4, 4);
			add(getHorizontalPanel(), constraintsHorizontalPanel);

			java.awt.GridBagConstraints constraintsControlPanel = new java.awt.GridBagConstraints();
			constraintsControlPanel.gridx = 0;
			constraintsControlPanel.gridy = 1;
			constraintsControlPanel.fill = GridBagConstraints.BOTH;
			constraintsControlPanel.weighty = 1.0;
			constraintsControlPanel.insets = new Insets(4, 4, 4, 4);
			add(getControlPanel(), constraintsControlPanel);
			// Wiring happens after every control has been added, so each listener is attached to
			// the instance that is actually displayed.
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// This runs outside the try, so the Log and Linear buttons are grouped even if the layout
		// or the wiring threw.
		getButtonGroup().add(getLinearButton());
		getButtonGroup().add(getLogButton());
	}

	public void linearButton_ActionEvents() {

		boolean isLinearSelected = getLinearButton().isSelected();
		// With the group in place, clicking Linear selects it, so "Linear" is sent. The "Log"
		// branch applies only if Linear is not selected when this runs.
		String axisSelected = isLinearSelected ? "Linear" : "Log";

		getExporter().setVerticalAxis(axisSelected);

		return;
	}

	public void logButton_ActionEvents() {

		boolean isLogSelected = getLogButton().isSelected();
		// Mirrors the Linear handler: clicking Log while Linear is on selects Log and sends "Log".
		String axisSelected = isLogSelected ? "Log" : "Linear";


		getExporter().setVerticalAxis(axisSelected);

		return;
	}

	/**
	 * Starts the application.
	 *
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			UIManager.getLookAndFeel();
			// The look-and-feel is installed before any component is created, so the panel is
			// built with that look-and-feel's UI delegates.
			PhoenixLookAndFeel pnxlaf = new PhoenixLookAndFeel();
			UIManager.setLookAndFeel(pnxlaf);

			JFrame frame = new javax.swing.JFrame();
			HistogramControlPanel aHistogramControlPanel;
			// The demo frame takes its size from the panel's setSize in initialize, 500 by 209, plus
			// the window insets.
			aHistogramControlPanel = new HistogramControlPanel();
			frame.setContentPane(aHistogramControlPanel);
			// Making the preferred size match the current size keeps pack from shrinking the frame
			// below it.
			aHistogramControlPanel.setPreferredSize(aHistogramControlPanel.getSize());
			frame.pack();
			// Closing the window ends the process.
			frame.addWindowListener(
			    new java.awt.event.WindowAdapter() {
			    public void windowClosing(java.awt.event.WindowEvent e) {
				    System.exit(0);
			    };
		    });

			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Handles the named properties from the exporter and the histogram, and ignores any other
	 * name. The new value is cast to String for the first four names.
	 */
	public void propertyChange(java.beans.PropertyChangeEvent evt) {

		if (evt.getPropertyName().equals("histogramState")) {
			String newState = (String) evt.getNewValue();
			// Calling setSelected on a toggle fires no ActionEvent, so updating the toggle here
			// does not send the state back to the exporter.
			getenumToggleButton1().setSelected(newState.equalsIgnoreCase("On"));
		} else if (evt.getPropertyName().equals("histogramDestination")) {
			String newDestination = (String) evt.getNewValue();
			// Calling setSelectedItem on a JComboBox does fire an ActionEvent, so this also
			// reaches refComboBox_ActionPerformed, which passes the name back to the exporter.
			getRefComboBox().setSelectedItem(newDestination);
		} else if (evt.getPropertyName().equals("histogramResolution")) {
			String newResolution = (String) evt.getNewValue();

			// For the same reason, this reaches resolutionComboBox_ActionPerformed, which stores
			// the resolution, updates the export histogram and exports it again.
			getResolutionComboBox().setSelectedItem(newResolution);
		} else if (evt.getPropertyName().equals("histogramVAxis")) {
			String newVAxis = (String) evt.getNewValue();

			getLogButton().setSelected(newVAxis.equalsIgnoreCase("Log"));
			// Both buttons are set so the pair matches the new axis value. The button group keeps
			// no more than one of them on.
			getLinearButton().setSelected(newVAxis.equalsIgnoreCase("Linear"));
		} else if (evt.getPropertyName().equals("histogramAutoScale") ||
		            evt.getPropertyName().equals("histogramSpan") ||
		            evt.getPropertyName().equals("histogramCenter")) {
			// For any of these three events, both readouts are recomputed from the histogram's
			// current base center and span, as in the readout getters.
			AutoscalingHistogram histogram = getHistogram();
			NumberToScientificFormatter n2sf = getNumFormatter();

			n2sf.setValueToConvert(histogram.getBaseCenter() - (histogram.getBaseSpan() / 2.0));
			getMinTextField().setText(n2sf.stringForValue() + histogram.getValueUnits());

			n2sf.setValueToConvert(histogram.getBaseCenter() + (histogram.getBaseSpan() / 2.0));
			getMaxTextField().setText(n2sf.stringForValue() + histogram.getValueUnits());
		}

		return;
	}

	public void refComboBox_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

		// The item is cast to String, which holds because both combo models are built from String
		// arrays.
		String newDestination = (String) getRefComboBox().getSelectedItem();

		getExporter().setDestinationName(newDestination);

		return;
	}

	public void refreshButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

		// Refresh exports only when the on/off toggle is on. With it off, the click does nothing.
		if (getenumToggleButton1().isSelected()) {
			getExporter().exportHistogramWaveform();
		}

		return;
	}

	public void resolutionComboBox_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

		// Unlike Refresh, this handler does not check the on/off toggle. It stores the new
		// resolution first, then asks for an update and an export, in that order.
		String newResolution = (String) getResolutionComboBox().getSelectedItem();

		getExporter().setDisplayResolution(newResolution);

		getExporter().updateExportHistogram();
		getExporter().exportHistogramWaveform();

		return;
	}

	/**
	 * Set the ButtonGroup property value.
	 *
	 * @param newValue javax.swing.ButtonGroup
	 */
	private void setButtonGroup(ButtonGroup newValue) {
		// Only the field is replaced. The Log and Linear buttons stay in the group they were added
		// to in initialize.
		if (ivjButtonGroup != newValue) {
			try {
				ivjButtonGroup = newValue;
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	}

	/**
	 * Container.setEnabled does not recurse. This walks every nested component, so the controls
	 * inside the Vertical, Horizontal and Control panels follow the panel's state.
	 */
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		Component[] components = getComponents();
		for (int i = 0; i < components.length; i++)
		    AppControlPanel.setTreeEnabled(components[i], enabled);
	}

	/**
	 * Set the enumToggleButton1 property value.
	 *
	 * @param newValue tek.swing.support.TekEnumToggleButton
	 */
	private void setenumToggleButton1(
	    TekEnumToggleButton newValue) {
		// Moves the shared handler from the previous toggle to the new one. Passing the current
		// instance again does nothing, so the handler is never added twice.
		if (ivjenumToggleButton1 != newValue) {
			try {
				/* Stop listening for events from the current object */
				if (ivjenumToggleButton1 != null) {
					ivjenumToggleButton1.removeActionListener
					        (ivjEventHandler);
				};
				ivjenumToggleButton1 = newValue;

				/* Listen for events from the new object */
				if (ivjenumToggleButton1 != null) {
					ivjenumToggleButton1.addActionListener
					        (ivjEventHandler);
				};
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			};
		}
	}

	public void setExporter(HistogramExporter e) {

		// Detaching from the old exporter stops its events from reaching this panel.
		if (exporter != null) {
			exporter.removePropertyChangeListener(this);
		}

		exporter = e;
		// e must not be null, because the panel registers itself on it right away.
		exporter.addPropertyChangeListener(this);

		return;
	}

	/**
	 * Set the histogram.
	 *
	 * @param newValue AutoscalingHistogram
	 */
	public void setHistogram(AutoscalingHistogram newValue) {
		// Only the listener moves to the new histogram. The center and span knob models received
		// the histogram that was set when they were built, and they are not rebuilt here.
		if (this.histogram != null) {
			this.histogram.removePropertyChangeListener(this);
		}
		this.histogram = newValue;
		this.histogram.addPropertyChangeListener(this);
	}

	private void setNumFormatter(NumberToScientificFormatter numFormatter) {
		// The new formatter is used the next time a readout is formatted, and the text already
		// shown stays as it was.
		this.numFormatter = numFormatter;
	}

	/**
	 * Set the refComboBox property value.
	 *
	 * @param newValue javax.swing.JComboBox
	 */
	private void setRefComboBox(JComboBox newValue) {
		// Moves the shared handler to the new box. Passing the current box again does nothing, so
		// it never receives the handler twice.
		if (ivjRefComboBox != newValue) {
			try {
				/* Stop listening for events from the current object */
				if (ivjRefComboBox != null) {
					ivjRefComboBox.removeActionListener(ivjEventHandler);
				}
				ivjRefComboBox = newValue;

				/* Listen for events from the new object */
				if (ivjRefComboBox != null) {
					ivjRefComboBox.addActionListener(ivjEventHandler);
				}
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	}

	/**
	 * Set the resolutionComboBox property value.
	 *
	 * @param newValue javax.swing.JComboBox
	 */
	private void setResolutionComboBox(JComboBox newValue) {
		// Same handler move as setRefComboBox, for the Bin Resolution combo box.
		if (ivjResolutionComboBox != newValue) {
			try {
				/* Stop listening for events from the current object */
				if (ivjResolutionComboBox != null) {
					ivjResolutionComboBox.removeActionListener(ivjEventHandler);
				}
				ivjResolutionComboBox = newValue;

				/* Listen for events from the new object */
				if (ivjResolutionComboBox != null) {
					ivjResolutionComboBox.addActionListener(ivjEventHandler);
				}
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	}
}
