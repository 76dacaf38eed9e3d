/*
 * A Swing window for typing commands to a GPIB device and reading the replies. Components are
 * created lazily by getters and placed with absolute bounds in a null-layout content pane. Send
 * passes the text field's contents to a DeviceAdapter. The adapter's "response" change event comes
 * back to propertyChange, which appends the response to the reply area. Clear empties that area.
 * initialize must build the content pane before initConnections registers the listeners, because
 * each getter creates its component on first call.
 */
package tek.gpib.debug;

import java.beans.PropertyChangeListener;

import tek.api.gpib.GpibDevice;

public class GpibCommander extends javax.swing.JFrame implements java.awt.event.ActionListener, PropertyChangeListener {
	private javax.swing.JPanel ivjJFrameContentPane = null;
	private javax.swing.JTextField ivjJTextField1 = null;
		
	private javax.swing.JLabel ivjResponseLabel = null;
	private javax.swing.JButton ivjSendButton = null;
	private javax.swing.JLabel ivjCommandLabel = null;
	/**
	 * The single adapter the frame listens to; the frame registers itself for its change events in
	 * initConnections.
	 */
	private DeviceAdapter ivjdevice = null;
	private javax.swing.JButton ivjClearButton = null;
	private javax.swing.JTextArea ivjReplyArea = null;
	private javax.swing.JScrollPane ivjJScrollPane1 = null;
	static Class windowClass;

public GpibCommander() {
	initialize();
}
public GpibCommander(String title) {
	// Unlike the other constructors, this one only sets the title: no components are built and no
	// listeners are registered.
	super(title);
}
public GpibCommander(GpibDevice gpib) {
    // Initializing first creates the adapter and registers the listener; setDevice then supplies
    // the device, which the adapter uses instead of building its own default.
    initialize();
    getdevice().setDevice(gpib);
}
public void actionPerformed(java.awt.event.ActionEvent e) {
	// The two checks are independent, and each compares against the lazily created button, so an
	// event from any other source is ignored.
	if (e.getSource() == getSendButton()) 
		connEtoM1(e);
	if (e.getSource() == getClearButton()) 
		connEtoC1(e);
}
public void clearButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	getReplyArea().setText(""); return;
}
private void connEtoC1(java.awt.event.ActionEvent arg1) {
	try {
		this.clearButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM1(java.awt.event.ActionEvent arg1) {
	try {
		// Failures from the device are shown to the user in an error dialog.
		getdevice().setCommand(getJTextField1().getText());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
		// The error message is the throwable's string form, and the dialog is titled with the
		// frame's title.
		javax.swing.JOptionPane.showMessageDialog(this, String.valueOf(ivjExc), getTitle(), javax.swing.JOptionPane.ERROR_MESSAGE);
	}
}
private void connEtoM3(java.beans.PropertyChangeEvent arg1) {
	try {
		// Reads the adapter's stored response rather than the event's new value. After a non-query
		// this appends "", and after a query it appends the reply plus its newline.
		getReplyArea().append(getdevice().getResponse());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private javax.swing.JButton getClearButton() {
	if (ivjClearButton == null) {
		try {
			ivjClearButton = new javax.swing.JButton();
			ivjClearButton.setName("ClearButton");
			ivjClearButton.setText("Clear");
			ivjClearButton.setBounds(325, 187, 85, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjClearButton;
}
private javax.swing.JLabel getCommandLabel() {
	if (ivjCommandLabel == null) {
		try {
			ivjCommandLabel = new javax.swing.JLabel();
			ivjCommandLabel.setName("CommandLabel");
			ivjCommandLabel.setText("Command");
			ivjCommandLabel.setBounds(24, 22, 63, 15);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCommandLabel;
}
/**
 * Return the device property value.
 * @return tek.gpib.debug.DeviceAdapter
 */
private DeviceAdapter getdevice() {
	if (ivjdevice == null) {
		try {
			ivjdevice = new tek.gpib.debug.DeviceAdapter();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjdevice;
}
/**
 * Return the JFrameContentPane property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJFrameContentPane() {
	if (ivjJFrameContentPane == null) {
		try {
			ivjJFrameContentPane = new javax.swing.JPanel();
			ivjJFrameContentPane.setName("JFrameContentPane");
			ivjJFrameContentPane.setPreferredSize(new java.awt.Dimension(425, 200));
			// With a null layout, children appear only where their setBounds calls place them; the
			// 425-wide frame fits the rightmost components, which end at x = 325 + 85 = 410.
			ivjJFrameContentPane.setLayout(null);
			ivjJFrameContentPane.setMinimumSize(new java.awt.Dimension(425, 240));
			ivjJFrameContentPane.setMaximumSize(new java.awt.Dimension(32000, 32000));
			// The field is already assigned at this point, so the nested getter calls return it
			// instead of recursing; each child is added under its component name.
			getJFrameContentPane().add(getCommandLabel(), getCommandLabel().getName());
			getJFrameContentPane().add(getJTextField1(), getJTextField1().getName());
			getJFrameContentPane().add(getResponseLabel(), getResponseLabel().getName());
			getJFrameContentPane().add(getSendButton(), getSendButton().getName());
			getJFrameContentPane().add(getClearButton(), getClearButton().getName());
			getJFrameContentPane().add(getJScrollPane1(), getJScrollPane1().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJFrameContentPane;
}
private javax.swing.JScrollPane getJScrollPane1() {
	if (ivjJScrollPane1 == null) {
		try {
			ivjJScrollPane1 = new javax.swing.JScrollPane();
			ivjJScrollPane1.setName("JScrollPane1");
			ivjJScrollPane1.setBounds(96, 63, 314, 105);
			// The reply area scrolls inside this viewport, so long output in the 314-wide pane
			// wraps and grows vertically.
			getJScrollPane1().setViewportView(getReplyArea());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPane1;
}
/**
 * Return the JTextField1 property value.
 * @return javax.swing.JTextField
 */
private javax.swing.JTextField getJTextField1() {
	if (ivjJTextField1 == null) {
		try {
			ivjJTextField1 = new javax.swing.JTextField();
			ivjJTextField1.setName("JTextField1");
			ivjJTextField1.setBounds(96, 19, 314, 19);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextField1;
}
private javax.swing.JTextArea getReplyArea() {
	if (ivjReplyArea == null) {
		try {
			ivjReplyArea = new javax.swing.JTextArea();
			ivjReplyArea.setName("ReplyArea");
			// Line wrapping keeps long instrument replies inside the pane's width instead of
			// needing horizontal scrolling.
			ivjReplyArea.setLineWrap(true);
			ivjReplyArea.setBounds(0, 0, 314, 92);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjReplyArea;
}
private javax.swing.JLabel getResponseLabel() {
	if (ivjResponseLabel == null) {
		try {
			ivjResponseLabel = new javax.swing.JLabel();
			ivjResponseLabel.setName("ResponseLabel");
			ivjResponseLabel.setText("Responses");
			ivjResponseLabel.setBounds(24, 58, 64, 15);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjResponseLabel;
}
private javax.swing.JButton getSendButton() {
	if (ivjSendButton == null) {
		try {
			ivjSendButton = new javax.swing.JButton();
			ivjSendButton.setName("SendButton");
			ivjSendButton.setText("Send");
			ivjSendButton.setBounds(96, 187, 85, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSendButton;
}
private void handleException(java.lang.Throwable exception) {
}
private void initConnections() {
	getSendButton().addActionListener(this);
	// The frame subscribes to every property change from the adapter; propertyChange then keeps
	// only the "response" events.
	getdevice().addPropertyChangeListener(this);
	getClearButton().addActionListener(this);
}
/**
 * Initializes the frame and its connections
 */
private void initialize() {
	setName("GpibCommander");
	// Closing disposes only this frame, so a host application that opened it keeps running.
	setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
	setResizable(true);
	setSize(425, 240);
	setTitle("TDS GPIB Controller");
	// Setting the content pane triggers creation of every component, which initConnections then
	// wires.
	setContentPane(getJFrameContentPane());
	initConnections();
}
/**
 * main entrypoint - starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	try {
		GpibCommander aGpibCommander;
		aGpibCommander = new tek.gpib.debug.GpibCommander();
		try {
			// Loads an optional window-closer helper by name and constructs it around the frame.
			// Any failure, including the class being absent, is swallowed so the window still
			// opens.
			Class aCloserClass = Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
			Class[] parmTypes = { windowClass == null ? (windowClass = classForName("java.awt.Window")) : windowClass };
			Object[] initArgs = { aGpibCommander };
			aCloserClass.getConstructor(parmTypes).newInstance(initArgs);
		} catch (java.lang.Throwable exc) {
		}
		aGpibCommander.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of com.sun.java.swing.JFrame");
		exception.printStackTrace(System.out);
	}
}
public void propertyChange(java.beans.PropertyChangeEvent evt) {
	// Checking the source guards against events from any other bean; checking the name limits
	// reactions to the response property.
	if (evt.getSource() == getdevice() && (evt.getPropertyName().equals("response"))) 
		connEtoM3(evt);
}
    /**
     * Loads a class by name, turning a missing class into an error
     */
    static Class classForName(String c) 
	{
		try
		{
			return Class.forName(c); 
		}
		catch (ClassNotFoundException x)
		{
			// This is the same wrapping as the helper in the bean info: a checked
			// ClassNotFoundException becomes an error with the original as its cause, so the call
			// fits inside the array initializer in main.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(x);
		}
    }
}
