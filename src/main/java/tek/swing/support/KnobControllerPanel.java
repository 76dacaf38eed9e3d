package tek.swing.support;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

import tek.apps.dso.proxies.ApplicationBridgeInterface;
import tek.apps.dso.proxies.GPKnobOwner;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.swing.plaf.PhoenixLookAndFeel;

/**
 * Panel that shows a knob-controlled value and, when clicked,
 * requests control of the scope's knob for this application.
 */
public class KnobControllerPanel extends JPanel
    implements GPKnobOwner, PropertyChangeListener
	{
    /**
	 * This component has no knob associated with it
	 */
	static final int NO_KNOB = 0;
	/**
	 * This component expects to get the lower knob
	 */
	static final int LOWER_KNOB = 1;
	/**
	 * This component expects to get the upper knob
	 */
	static final int UPPER_KNOB = 2;
	private javax.swing.JLabel label;
	private javax.swing.JLabel currentValue;
	private javax.swing.JPanel valuePanel;
	private KnobOwnerIcon knobPanel;
	/**
	 * Holds one of NO_KNOB, LOWER_KNOB or UPPER_KNOB. initialize sets it to UPPER_KNOB.
	 */
	private int desiredKnob;
	/**
	 * Has this component acquired the knobset
	 */
	private boolean knobOwner;
	/**
	 * The model associated with this panel
	 */
	private KnobControllerModel model;

/**
 * This panel has no model yet. getModel later creates a default one, but this panel does not
 * register as a listener on it.
 */
public KnobControllerPanel()
	{
    super();
	this.initialize();
	}
public KnobControllerPanel(String title, KnobControllerModel theModel )
	{
	super();
	// initialize builds the label and value field, and setTitle and setModel rely on them.
	this.initialize();
    this.setTitle( title );
    this.setModel( theModel );
	}
public KnobControllerPanel(boolean isDoubleBuffered)
	{
	super( isDoubleBuffered );
	this.initialize();
	}
/**
 * Activate this controller and prepare it for receiving knob values
 *
 * Send a message to the bridge and request this application
 * be given control of the knobs
 */
public void activate()
    {
	// getBridge returns null when the registry throws. In that case only the local owner flag and
	// the icon change.
	if ( null !=  this.getBridge())
		{
		// The bridge is given the owner, range, resolution, units, label and value first. The knob
		// is switched on only after all of these have been sent.
		this.getBridge().setKnobOwner( this );
		this.getBridge().setKnobMinValue( this.getModel().getMinimumValue() );
		this.getBridge().setKnobMaxValue( this.getModel().getMaximumValue() );
		this.getBridge().setKnobResolution( this.getModel().getResolution() );
		this.getBridge().setKnobUnits( this.getModel().getUnits() );
		this.getBridge().setKnobLabel( this.getTitle());
		this.getBridge().setKnobValue(this.getModel().getValue());  
		this.getBridge().setKnobActive( true );

		// Selection colors mark the panel that owns the knob. releaseKnob restores the list
		// colors.
		this.getCurrentValue().setForeground(UIManager.getColor("List.selectionForeground"));
        this.getCurrentValue().setBackground(UIManager.getColor("List.selectionBackground"));
		}
    this.setKnobOwner( true );
	this.repaint();
    }

/**
 * Get the application bridge
 * @return ApplicationBridgeInterface
 */
protected ApplicationBridgeInterface getBridge()
{
	// Any registry failure yields null, so callers must check. The registry is queried on every
	// call.
	ApplicationBridgeInterface proxy;
	try
	{
		proxy = ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy();
	}
	catch ( Exception exc )
	{
	proxy = null;
	}
	
	return proxy;
}
/**
 * @return javax.swing.JLabel
 */
protected javax.swing.JLabel getCurrentValue() {
	return currentValue;
}
    /**
	 * Gets the desiredKnob property (int) value.
	 * @return The desiredKnob property value.
     */
    public int getDesiredKnob()
    {
		return desiredKnob;
	}
/**
 * Gets the knobPanel property.
 */
protected KnobOwnerIcon getKnobPanel()
{
// Built on first use, with a fixed size taken from DisplayCharacteristics.
if ( this.knobPanel == null )
	{
	this.knobPanel = new KnobOwnerIcon();
	Dimension dim = DisplayCharacteristics.getKnobIconPanelDimension();
	this.getKnobPanel().setMinimumSize(dim);
	this.getKnobPanel().setPreferredSize(dim);
	this.getKnobPanel().setMaximumSize(dim);
	}

return this.knobPanel;
}
/**
 * @return javax.swing.JLabel
 */
protected javax.swing.JLabel getLabel() {
	return label;
}
/**
 * @return tek.swing.support.KnobControllerModel
 */
public KnobControllerModel getModel() {

   if ( this.model == null )
	   {
	   this.model = new KnobControllerModel();
	   }

   return this.model;
}
    /**
	 * Gets the title property (java.lang.String) value.
	 * @return The title property value.
     */
    public String getTitle()
    {
		return this.getLabel().getText();
	}
/**
 * Gets the valuePanel property.
 */
protected javax.swing.JPanel getValuePanel()
	{
	if ( this.valuePanel == null )
		{

		// The title font is one point larger than the look and feel's label font.
		int fontSize = ((Font)UIManager.get("Label.font")).getSize();

		javax.swing.JLabel title = new JLabel("Unnamed");
		javax.swing.JLabel value = new JLabel();

		Dimension valuePanelDim = DisplayCharacteristics.getKnobValuePanelDimension();
		Dimension fieldDim = DisplayCharacteristics.getKnobValueFieldDimension();
		
		title.setMinimumSize(fieldDim);
		title.setPreferredSize(fieldDim);
		title.setMaximumSize(fieldDim);
		title.setAlignmentX(0.5f);
		title.setHorizontalAlignment(SwingConstants.CENTER);
        title.setHorizontalTextPosition(SwingConstants.CENTER);
		title.setFont( new Font("dialog.bold", Font.BOLD, fontSize+1));
		title.setForeground(UIManager.getColor("Label.foreground"));
		
		// getLabel and getCurrentValue return null until this method has run. initialize triggers
		// it.
		this.setLabel( title );										// Guarantees valid label
		value.setBorder( BorderFactory.createLoweredBevelBorder());
        value.setOpaque(true);
		// The cast requires the look and feel to supply a ColorUIResource here, otherwise it
		// throws ClassCastException.
		value.setForeground((ColorUIResource)UIManager.get("List.foreground"));
		value.setBackground((ColorUIResource)UIManager.get("List.background"));
		value.setMinimumSize(fieldDim);
		value.setPreferredSize(fieldDim);
		value.setMaximumSize(fieldDim);
		value.setAlignmentX(0.5f);
		value.setHorizontalAlignment(SwingConstants.CENTER);
        value.setHorizontalTextPosition(SwingConstants.CENTER);

		this.setCurrentValue( value );								// Guarantees valid value

		this.valuePanel = new javax.swing.JPanel();
		this.valuePanel.setLayout(new BoxLayout(this.valuePanel, BoxLayout.Y_AXIS));
		this.valuePanel.setMinimumSize(valuePanelDim);
		this.valuePanel.setPreferredSize(valuePanelDim);
		this.valuePanel.setMaximumSize(valuePanelDim);
		this.valuePanel.add(this.getLabel());
		this.valuePanel.add(this.getCurrentValue());
		
		}
		return this.valuePanel;
	}
/**
 * Builds the panel layout.
 */
protected void initialize()
	{

	Dimension theDimension = DisplayCharacteristics.getKnobControlDimension();
	this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
	this.setDesiredKnob(UPPER_KNOB);	
	// Besides clearing ownership, this creates the icon panel and sets it to NO_KNOB.
	this.setKnobOwner(false);
	
	this.add(this.getValuePanel());
	this.add(this.getKnobPanel());
	this.setMinimumSize(theDimension);
	this.setPreferredSize(theDimension);
	this.setMaximumSize(theDimension);
	// Any click activates the panel; a second click does not release it.
	this.addMouseListener(new MouseMonitor());
	
	}
    /**
	 * Returns the state of knobOwner.
	 * @return boolean
	 */
	public boolean isKnobOwner()
		{
		return knobOwner;
		}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args)
    {
	try
		{
		UIManager.setLookAndFeel( new PhoenixLookAndFeel());
		javax.swing.JFrame jd = new javax.swing.JFrame();
		jd.getContentPane().add("Center", new KnobControllerPanel());
		jd.setSize( new Dimension(100, 100) );
		jd.setVisible(true);
		}
	catch ( java.lang.Throwable exc )
		{
	    System.err.println("Exception occurred in main() of javax.swing.JPanel");
	    exc.printStackTrace(System.out);
		}	
	}
/**
 * Applies knob values to the model and shows model value changes.
 */
public void propertyChange(final PropertyChangeEvent event)
{
	
	// The event must have a non-null property name, and a "knobValue" event must carry a Double.
	if ( event.getPropertyName().equals("knobValue"))
		{
		final Double knobValue = (Double)event.getNewValue();
		// Knob input goes through the model's setValue, so it is rounded and clamped there.
		this.updateAssociatedProperty( knobValue.doubleValue());

		
		}

	if ( event.getPropertyName().equals("value"))
		{
		// Shows the raw double followed by the units, for example "2.5 V".
		final StringBuffer strbuf = new StringBuffer( String.valueOf(this.getModel().getValue()));
		strbuf.append(" ");
		strbuf.append(this.getModel().getUnits());
		this.getCurrentValue().setText(strbuf.toString());
		this.getCurrentValue().repaint();
	
		}
}
/**
 * Gives up control of the knob.
 */
public void releaseKnob()
{
	// Requires a reachable bridge. Unlike activate, this does not check getBridge for null.
	this.getBridge().removePropertyChangeListener( this );
	this.getBridge().setKnobActive( false );
	this.setKnobOwner( false);
	this.getCurrentValue().setForeground((ColorUIResource)UIManager.get("List.foreground"));
	this.getCurrentValue().setBackground((ColorUIResource)UIManager.get("List.background"));
	this.repaint();

}
/**
 * @param newCurrentValue javax.swing.JLabel
 */
protected void setCurrentValue(javax.swing.JLabel newCurrentValue) {
		currentValue = newCurrentValue;
	}
/**
 * Sets the desiredKnob property (int) value.
 * @param desiredKnob The new value for the property.
 */
public void setDesiredKnob(int desiredKnob)
{
this.desiredKnob = desiredKnob;
}
/**
 * Sets the value of the knobOwner property.
 * @param newKnobOwner true for the owner of the knobs, false otherwise.
 */
public void setKnobOwner(final boolean newKnobOwner) 
    {
	knobOwner = newKnobOwner;
    this.updateIcon();
	}
/**
 * Sets the knobPanel property.
 */
protected void setKnobPanel(KnobOwnerIcon p)
 {
knobPanel = p;
 }
/**
 * @param newLabel javax.swing.JLabel
 */
protected void setLabel(javax.swing.JLabel newLabel) {
	label = newLabel;
}
/**
 * Define the model associated with this panel.  The panel registers
 * as a listener on the new model and shows its current value.
 *
 * @param newModel tek.swing.support.KnobControllerModel
 */
public void setModel(KnobControllerModel newModel) {

this.model = newModel;
// newModel must be non-null.
this.model.addPropertyChangeListener( this );
// The initial text shows no units, unlike the text set in propertyChange.
this.getCurrentValue().setText(String.valueOf(newModel.getValue()));
this.getCurrentValue().repaint();

}
    /**
	 * Sets the title property (java.lang.String) value.
	 * @param title The new value for the property.
     */
    public void setTitle( final String title )
    {
		this.getLabel().setText(title);
	}
/**
 * Sets the valuePanel property.
 */
protected void setValuePanel(javax.swing.JPanel p)
{
valuePanel = p;
}
/**
 * Update the interface with the new value
 *
 * @param value double
 */
protected void updateAssociatedProperty(double value) 
	{

	if ( null != this.getModel() )
		{
		Double oldVal = new Double(this.getModel().getValue());
		this.getModel().setValue( value );
		// The event carries the knob value as received, not the value the model stored. For
		// example, 10.3 with maximum 10 stores 10 but reports 10.3.
		this.firePropertyChange("knobControlledValue", oldVal, new Double(value));
		}
	else
		{
		System.out.println("Null knobModel... no action taken");
		}
	
	}
/**
 * Shows the desired knob when this panel owns the knob, otherwise none.
 */
protected void updateIcon()
    {
	int newIconVal;

    // The icon shows the desired knob only while this panel owns the knob.
    if ( this.isKnobOwner())
		{
		newIconVal = this.getDesiredKnob();
		}
	else
		{
		newIconVal = KnobControllerPanel.NO_KNOB;
		}

    this.getKnobPanel().setSelectedKnob(newIconVal);
	}
/**
 * An inner class, so a click can call activate on the enclosing panel.
 */
class MouseMonitor extends MouseAdapter 
    {

	/**
	 * Invoked when the mouse has been clicked on a component.
	 */
	public void mouseClicked(MouseEvent e)
	    {
		KnobControllerPanel.this.activate();
		}
	}
}
