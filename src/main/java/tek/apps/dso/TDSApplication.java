package tek.apps.dso;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.Vector;

import javax.swing.UIManager;

import tek.api.tds.waveform.ScopeWaveformImporter;
import tek.api.tds.waveform.ShortWaveform;
import tek.api.tds.waveform.WaveformIOException;
import tek.apps.dso.proxies.EventDispatcherInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.dso.meas.AbstractMeasurement;
import tek.dso.meas.DynamicMeasurement;
import tek.dso.meas.MeasurementAlgorithm;
import tek.dso.meas.swing.MeasurementSelectionPanel;
import tek.dso.meas.utilities.AutoscalingHistogram;
import tek.dso.meas.utilities.HistogramExporter;
import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.TekJWindow;
import tek.swing.support.TekLabelledChannelSelector;
import tek.util.ResultLogger;
import tek.util.ResultProfiler;
import tek.util.SaveRecallDispatcher;
import tek.util.SaveRecallInterface;
import tek.util.ScaleByPeakValue;
import tek.util.Sequencer;
import tek.util.SequencingState;
import tek.util.swing.AllChannelSelectorPanel;
import tek.util.swing.DataLoggingControlPanel;
import tek.util.swing.HistogramControlPanel;
import tek.util.swing.MainMenuPanel;
import tek.util.swing.ResultProfilerControlPanel;
import tek.util.swing.TekApplicationPanel;
import tek.util.swing.UtilityControlPanel;

/**
 * The application: main starts it. It sets up the scope link (the registry's instrument and the
 * event dispatcher) and the model (a sequencer running the measurement, a measurement, a histogram
 * with its exporter, a result logger and a result profiler, saved and recalled through the
 * save/recall dispatcher),
 * then shows the application window: the main menu above the application-specific area, where
 * each menu button shows its panel, and the application control panel (labels, run control,
 * Hide and Exit).
 */
public class TDSApplication implements DsoApplication {
	/** The application header of the settings files */
	public static final String APPLICATION_STATES = "[Application]\r\nApplication Name=TSTAPP\r\nVersion=1.0\r\n";
	/** The name of the settings file the Utility panel saves and recalls */
	public static final String SETUP_NAME = "TSTAPP.ini";
	private Sequencer ivjSequencer = null;
	private DynamicMeasurement ivjMeasurement = null;
	private AutoscalingHistogram ivjHistogram = null;
	private HistogramExporter ivjHistogramExporter = null;
	private ResultLogger ivjResultLogger = null;
	private ResultProfiler ivjResultProfiler = null;
	private TekJWindow ivjApplicationWindow = null;
	private TekApplicationPanel ivjApplicationPanel = null;
	private MainMenuPanel ivjMainMenuPanel = null;
	private MeasurementSelectionPanel ivjMeasurementSelectionPanel = null;
	private TekLabelledChannelSelector ivjChannelSelector = null;
	private ResultProfilerControlPanel ivjResultProfilerControlPanel = null;
	private HistogramControlPanel ivjHistogramControlPanel = null;
	private DataLoggingControlPanel ivjDataLoggingControlPanel = null;
	private UtilityControlPanel ivjUtilityControlPanel = null;
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	/**
	 * Shows the panel of the menu button pressed; sets the measurement's source to the channel
	 * chosen in the Inputs selector.
	 */
	class IvjEventHandler implements ActionListener, PropertyChangeListener {
		public void actionPerformed(ActionEvent e) {
			MainMenuPanel menu = getMainMenuPanel();
			if (e.getSource() == menu.getMeasurementsButton())
				getApplicationPanel().setActiveAppComponent(getMeasurementSelectionPanel());
			if (e.getSource() == menu.getInputsButton())
				getApplicationPanel().setActiveAppComponent(getChannelSelector());
			if (e.getSource() == menu.getViewButton())
				getApplicationPanel().setActiveAppComponent(getResultProfilerControlPanel());
			if (e.getSource() == menu.getPlotButton())
				getApplicationPanel().setActiveAppComponent(getHistogramControlPanel());
			if (e.getSource() == menu.getLogButton())
				getApplicationPanel().setActiveAppComponent(getDataLoggingControlPanel());
			if (e.getSource() == menu.getUtilityButton())
				getApplicationPanel().setActiveAppComponent(getUtilityControlPanel());
		};
		public void propertyChange(PropertyChangeEvent evt) {
			if (evt.getPropertyName().equals("AllChannelSelector")) {
				Vector sources = new Vector();
				sources.addElement(AllChannelSelectorPanel.SHORT_NAMES[((Integer) evt.getNewValue()).intValue()]);
				getMeasurement().setSources(sources);
			}
		};
	};

	/**
	 * The application's measurement algorithm: the peak value of the measurement's first source,
	 * read from the instrument.
	 */
	public static class Peak extends MeasurementAlgorithm {
		public Peak(AbstractMeasurement measurement) {
			super(measurement);
		}

		public void execute() {
			ShortWaveform record = new ShortWaveform();
			record.setImportAgent(new ScopeWaveformImporter(record, (String) getParent().getSources().firstElement()));
			try {
				record.updateProperties();
			} catch (WaveformIOException e) {
				e.printStackTrace();
				return;
			}
			double peak = record.getValueAt(0);
			for (int i = 1; i < record.getLength(); i++) {
				peak = Math.max(peak, record.getValueAt(i));
			}
			firePropertyChange("result", null, Double.valueOf(peak));
		}

		public void reset() {
			firePropertyChange("reset", null, null);
		}

		public String getName() {
			return "Peak";
		}
	}

	/**
	 * The application's result profiler: it profiles the results of the measurement.
	 */
	class MeasurementProfiler extends ResultProfiler {
		MeasurementProfiler() {
			super(15000);
		}

		protected void updateValueSource() {
			basicSetValueSource(getMeasurement());
		}
	}

public TDSApplication() {
	super();
}

/**
 * The application panel: its getTDSApplication answers this application while the panel is
 * being built, so the panel's initialize sets up the scope link and the model first.
 */
public TekApplicationPanel getApplicationPanel() {
	if (ivjApplicationPanel == null) {
		try {
			ivjApplicationPanel = new TekApplicationPanel() {
				{
					// The main menu takes the menu bar's place above the application-specific area.
					getLeftJPanel().remove(getMenuBar());
					getLeftJPanel().add(getMainMenuPanel(), "North");
				}
				protected TDSApplication getTDSApplication() {
					return TDSApplication.this;
				}
			};
			ivjApplicationPanel.setAppLabels("TSTAPP", "Test Application");
			ivjApplicationPanel.sequencerControlPanelSetModelObject(getSequencer());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjApplicationPanel;
}

/**
 * The application window, at the size and place of the application panel on the instrument's
 * screen. It follows the instrument's application button and scope window events.
 */
public TekJWindow getApplicationWindow() {
	if (ivjApplicationWindow == null) {
		try {
			ivjApplicationWindow = new TekJWindow();
			ivjApplicationWindow.setName("TDSApplicationWindow");
			ivjApplicationWindow.setContentPane(getApplicationPanel());
			ivjApplicationWindow.setSize(getApplicationPanel().getSize());
			ivjApplicationWindow.setLocation(0, 244);
			ivjApplicationWindow.addListenerForScopeProxyRegistry();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjApplicationWindow;
}

public TekLabelledChannelSelector getChannelSelector() {
	if (ivjChannelSelector == null) {
		try {
			ivjChannelSelector = new TekLabelledChannelSelector();
			ivjChannelSelector.setLabel("Source");
			ivjChannelSelector.setText((String) getMeasurement().getSources().firstElement());
			ivjChannelSelector.getAllChannelSelectorPanel().addPropertyChangeListener(ivjEventHandler);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjChannelSelector;
}

public DataLoggingControlPanel getDataLoggingControlPanel() {
	if (ivjDataLoggingControlPanel == null) {
		try {
			ivjDataLoggingControlPanel = new DataLoggingControlPanel();
			ivjDataLoggingControlPanel.setResultLogger(getResultLogger());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDataLoggingControlPanel;
}

/**
 * The histogram of the measurement's results; it is on, so a reset of the measurement clears it.
 */
public AutoscalingHistogram getHistogram() {
	if (ivjHistogram == null) {
		ivjHistogram = new AutoscalingHistogram(getMeasurement());
		ivjHistogram.setOnOff(true);
	}
	return ivjHistogram;
}

public HistogramControlPanel getHistogramControlPanel() {
	if (ivjHistogramControlPanel == null) {
		try {
			ivjHistogramControlPanel = new HistogramControlPanel(getHistogram(), getHistogramExporter());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjHistogramControlPanel;
}

public HistogramExporter getHistogramExporter() {
	if (ivjHistogramExporter == null) {
		ivjHistogramExporter = new HistogramExporter(getHistogram());
		ivjHistogramExporter.setScalingStrategy(new ScaleByPeakValue(ivjHistogramExporter));
	}
	return ivjHistogramExporter;
}

public MainMenuPanel getMainMenuPanel() {
	if (ivjMainMenuPanel == null) {
		try {
			ivjMainMenuPanel = new MainMenuPanel();
			ivjMainMenuPanel.getMeasurementsButton().addActionListener(ivjEventHandler);
			ivjMainMenuPanel.getInputsButton().addActionListener(ivjEventHandler);
			ivjMainMenuPanel.getViewButton().addActionListener(ivjEventHandler);
			ivjMainMenuPanel.getPlotButton().addActionListener(ivjEventHandler);
			ivjMainMenuPanel.getLogButton().addActionListener(ivjEventHandler);
			ivjMainMenuPanel.getUtilityButton().addActionListener(ivjEventHandler);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMainMenuPanel;
}

/**
 * The measurement, on Ch1, with its one algorithm (Peak) selected; the Meas panel selects it.
 */
public DynamicMeasurement getMeasurement() {
	if (ivjMeasurement == null) {
		ivjMeasurement = new DynamicMeasurement() {
			{
				addAlgorithmNamed("Peak", Peak.class.getName());
				selectAlgorithmNamed("Peak");
			}
		};
		Vector sources = new Vector();
		sources.addElement(AllChannelSelectorPanel.SHORT_NAMES[AllChannelSelectorPanel.CH_ONE]);
		ivjMeasurement.setSources(sources);
	}
	return ivjMeasurement;
}

public MeasurementSelectionPanel getMeasurementSelectionPanel() {
	if (ivjMeasurementSelectionPanel == null) {
		try {
			ivjMeasurementSelectionPanel = new MeasurementSelectionPanel();
			ivjMeasurementSelectionPanel.setMeasurement(getMeasurement());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMeasurementSelectionPanel;
}

public ResultLogger getResultLogger() {
	if (ivjResultLogger == null) {
		ivjResultLogger = new ResultLogger(getMeasurement());
	}
	return ivjResultLogger;
}

public ResultProfiler getResultProfiler() {
	if (ivjResultProfiler == null) {
		ivjResultProfiler = new MeasurementProfiler();
	}
	return ivjResultProfiler;
}

public ResultProfilerControlPanel getResultProfilerControlPanel() {
	if (ivjResultProfilerControlPanel == null) {
		try {
			ivjResultProfilerControlPanel = new ResultProfilerControlPanel();
			ivjResultProfilerControlPanel.setResultProfiler(getResultProfiler());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjResultProfilerControlPanel;
}

/**
 * The sequencer: each item of a pass executes the measurement's algorithm; Reset resets it.
 */
public Sequencer getSequencer() {
	if (ivjSequencer == null) {
		ivjSequencer = new Sequencer() {
			{
				getStates().put("Sequencing", new SequencingState(this) {
					protected void processItem(Object item) {
						getMeasurement().getAlgorithm().execute();
					}
				});
			}
			public void resetMeasurement() {
				getMeasurement().getAlgorithm().reset();
			}
		};
	}
	return ivjSequencer;
}

public UtilityControlPanel getUtilityControlPanel() {
	if (ivjUtilityControlPanel == null) {
		try {
			ivjUtilityControlPanel = new UtilityControlPanel();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUtilityControlPanel;
}

/**
 * Called whenever the part throws an exception; prints it to stdout.
 */
private void handleException(java.lang.Throwable exception) {
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}

/**
 * Hides the application window.
 */
public void hideApplication() {
	getApplicationWindow().setVisible(false);
}

/**
 * Sets up the scope link and the model: the event dispatcher hands the application's exit to this
 * application; the model's objects are saved and recalled in a folder of the working folder
 * (./setup), and their defaults are recalled, after which the event dispatcher dispatches.
 */
public void initializeProxiesAndModel() {
	try {
		EventDispatcherInterface eventDispatcher = ScopeProxyRegistry.getRegistry().getEventDispatcherProxy();
		eventDispatcher.setApplication(this);
		eventDispatcher.startDispatching();

		SaveRecallDispatcher saveRecall = SaveRecallDispatcher.getSaveRecallDispatcher();
		saveRecall.setApplicationStates(APPLICATION_STATES);
		Vector objects = new Vector();
		objects.addElement(getSequencer());
		objects.addElement(getHistogram());
		objects.addElement(getHistogramExporter());
		objects.addElement(getResultLogger());
		objects.addElement(getResultProfiler());
		saveRecall.addSaveRecallObjects(objects);
		new File(SaveRecallInterface.SAVE_RECALL_DIRECTORY).mkdirs();
		saveRecall.setSaveDirectory(SaveRecallInterface.SAVE_RECALL_DIRECTORY);
		saveRecall.setRecallDirectory(SaveRecallInterface.SAVE_RECALL_DIRECTORY);
		saveRecall.setSaveName(SETUP_NAME);
		saveRecall.setRecallName(SETUP_NAME);
		// Leaves the event dispatcher's initial state (setInitialState(false)) once recalled.
		saveRecall.recallDefaultState();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		UIManager.setLookAndFeel(new PhoenixLookAndFeel());
		new TDSApplication().getApplicationWindow().setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of tek.apps.dso.TDSApplication");
		exception.printStackTrace(System.out);
	}
}

/**
 * Turns the external application off at the instrument and ends the program.
 */
public void terminateApplication() {
	try {
		ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy().setExtAppState(false);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	System.exit(0);
}
}
