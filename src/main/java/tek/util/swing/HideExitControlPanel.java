/*
 * Puts Exit and Hide buttons side by side in a panel and runs the modal exit confirmation dialog
 * that Exit opens. One IvjEventHandler receives the action events of all five buttons and hands
 * each to a connEto wrapper, which calls the matching handler and passes any Throwable to
 * handleException. Every component is built lazily by its getter and cached in an ivj field, so
 * the dialog tree is only created when Exit is first pressed. OK may recall a stored scope setup
 * and then terminates the application, while Cancel or closing the dialog re-enables Exit. Hide
 * and OK both call into the TDSApplication, so setTdsApplication must run before either is
 * pressed.
 */
package tek.util.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;

import tek.apps.dso.TDSApplication;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.TekPushButton;
import tek.swing.support.TekToggleButton;

/**
 * This class embodies the two buttons used to either hide or exit the application
 *
 */

public class HideExitControlPanel extends JPanel {
    /**
     * Each ivj component field stays null until its getter first runs; after that the getter
     * returns this same instance, which is why the handler can test event sources by identity.
     */
    private TekPushButton ivjExitPushButton = null;
    private TekPushButton ivjHidePushButton = null;
    /**
     * The one listener instance shared by all five buttons; initConnections registers it.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
	/**
	 * Stays null until setTdsApplication is called, and hidePushButton_ActionPerformed and
	 * okButton_ActionPerformed call methods on it.
	 */
	private TDSApplication tdsApplication;
	
// additional components used to bring up the dialog
	private JPanel ivjBottomJPanel = null;
	private TekPushButton ivjCancelButton = null;
	private JDialog ivjExitJDialog = null;
	private javax.swing.JPanel ivjJDialogContentPane = null;
	private javax.swing.JLabel ivjMessageJLabel = null;
	private TekPushButton ivjOkButton = null;
	private javax.swing.JLabel ivjRestoreJLabel = null;
	private TekToggleButton ivjRestoreScopeSettingsButton = null;
	private javax.swing.JPanel ivjTopJPanel = null;

    /**
     * Because the getters return the cached instances, these identity checks build nothing new
     * once initConnections has run, and a given event source matches exactly one branch.
     */
    class IvjEventHandler implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == HideExitControlPanel.this.getHidePushButton())
                connEtoC2(e);
            if (e.getSource() == HideExitControlPanel.this.getExitPushButton())
                connEtoM1(e);
			if (e.getSource() == HideExitControlPanel.this.getOkButton())
				connEtoC1(e);
			if (e.getSource() == HideExitControlPanel.this.getRestoreScopeSettingsButton())
				connEtoC3(e);
			if (e.getSource() == HideExitControlPanel.this.getCancelButton())
				connEtoC4(e);
        }
    };

    /**
     * Class constructor
     */
    public HideExitControlPanel() {
        super();
        // Only this constructor lays out the buttons and registers the listener.
        initialize();
    }

    
    /**
     * Constructs a HideExitControlPanel with the given layout manager.
     * 
     * @param layout java.awt.LayoutManager
     */
    public HideExitControlPanel(LayoutManager layout) {
        // Unlike the no-argument constructor, this one and the two below skip initialize, so the
        // panel has no buttons and no listeners.
        super(layout);
    }

    public HideExitControlPanel(LayoutManager layout, boolean isDoubleBuffered) {
        super(layout, isDoubleBuffered);
    }

    public HideExitControlPanel(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
    }

/**
 * Method to handle events for the ActionListener interface.
 * @param newEvent ActionEvent
 */
	public void cancelButton_ActionPerformed(java.awt.event.ActionEvent newEvent) {
		
		// Disposing the cached dialog is enough to hide it: the next Exit press calls show on the
		// same instance again.
		getExitJDialog().dispose();
		// Exit was disabled when the dialog opened, so Cancel has to enable it again or the user
		// could never reopen the dialog.
		getExitPushButton().setEnabled(true);
	
		return;
	}

    /**
     * connEtoC1:  (OkButton.action.actionPerformed(java.awt.event.ActionEvent) --> HideExitControlPanel.okButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
     * @param newEvent ActionEvent
     */
    private void connEtoC1(ActionEvent newEvent) {
        // Any Throwable from the handler ends up in handleException, whose body is empty, so it
        // goes no further and nothing is printed.
        try {
            okButton_ActionPerformed(newEvent);
        } catch (Throwable ivjExc) {	
        		handleException(ivjExc);
        	}
        	return;
    }


    /**
     * connEtoC2:  (HidePushButton.action.actionPerformed(java.awt.event.ActionEvent) --> HideExitControlPanel.hidePushButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
     * @param newEvent ActionEvent
     */
    private void connEtoC2(ActionEvent newEvent) {
        try {
            hidePushButton_ActionPerformed(newEvent);
        } catch (Throwable ivjExc) {	
        		handleException(ivjExc);
        	}
        	return;
    }
/**
 * connEtoC3:  (RestoreScopeSettingsButton.action.actionPerformed(java.awt.event.ActionEvent) --> HideExitControlPanel.restoreScopeSettingsButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param newEvent ActionEvent
 */
	private void connEtoC3(ActionEvent newEvent) {
		try {
			restoreScopeSettingsButton_ActionPerformed(newEvent);
		} catch (Throwable ivjExc) {	
			handleException(ivjExc);
		}
		return;
	}
/**
 * connEtoC4:  (CancelButton.action.actionPerformed(java.awt.event.ActionEvent) --> HideExitControlPanel.cancelButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param newEvent ActionEvent
 */
	private void connEtoC4(ActionEvent newEvent) {
		try {
			cancelButton_ActionPerformed(newEvent);
		} catch (Throwable ivjExc) {	
			handleException(ivjExc);
		}
		return;
	}

     /**
     * connEtoM1:  (ExitPushButton.action.actionPerformed(java.awt.event.ActionEvent) --> disables the exit button and shows the exit dialog)
     * @param newEvent ActionEvent
     */
    private void connEtoM1(ActionEvent newEvent) {
        try {
            // Exit is disabled before show because the dialog is modal: show blocks until the
            // dialog is disposed, and both Cancel and the window-closing listener enable Exit
            // again.
            getExitPushButton().setEnabled(false);
			getExitJDialog().show();
        } catch (Throwable ivjExc) {	
        		handleException(ivjExc);
        	}
        	return;
    }

/**
 * Return the BottomJPanel property value.
 * @return JPanel
 */
	private JPanel getBottomJPanel() {
		// The field is assigned first, so the getBottomJPanel() calls below return this new panel
		// instead of building another one.
		if (ivjBottomJPanel == null) {
			try {
				ivjBottomJPanel = new JPanel();
				ivjBottomJPanel.setName("BottomJPanel");
				ivjBottomJPanel.setLayout(new GridBagLayout());
				GridBagConstraints constraints;
	
				// The message label spans both columns of row 0, above OK at (0,1) and Cancel at
				// (1,1).
				constraints = new GridBagConstraints();
				constraints.gridx = 0;
				constraints.gridy = 0;
				constraints.gridwidth = 2;
				constraints.insets = new Insets(4, 4, 4, 4);
				getBottomJPanel().add(getMessageJLabel(), constraints);
	
				constraints = new GridBagConstraints();
				constraints.gridx = 0;
				constraints.gridy = 1;
				constraints.insets = new Insets(4, 4, 4, 4);
				getBottomJPanel().add(getOkButton(), constraints);
	
				constraints = new GridBagConstraints();
				constraints.gridx = 1;
				constraints.gridy = 1;
				constraints.insets = new Insets(4, 4, 4, 4);
				getBottomJPanel().add(getCancelButton(), constraints);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	
		return ivjBottomJPanel;
	}
/**
 * Return the CancelButton property value.
 * @return tek.swing.support.TekPushButton
 */
	private TekPushButton getCancelButton() {
		if (ivjCancelButton == null) {
			try {
				ivjCancelButton = new TekPushButton();
				ivjCancelButton.setName("CancelButton");
				ivjCancelButton.setText("Cancel");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	
		return ivjCancelButton;
	}
/**
 * Return the ExitJDialog property value.
 * @return javax.swing.JDialog
 */
	private JDialog getExitJDialog() {
		// Runs first when Exit is pressed, not during initialize, so the whole dialog tree is
		// built at that point.
		if (ivjExitJDialog == null) {
			try {
				ivjExitJDialog = new JDialog();
				ivjExitJDialog.setName("ExitJDialog");
				// Closing from the title bar disposes the dialog, and the listener added below
				// enables Exit again, matching what Cancel does.
				ivjExitJDialog.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
				ivjExitJDialog.setResizable(false);
				ivjExitJDialog.setBounds(31, 109, 248, 171);
				ivjExitJDialog.setModal(true);
				ivjExitJDialog.setTitle("Exit");
				// Setting the content pane triggers getJDialogContentPane, which builds the top
				// and bottom panels and their components.
				getExitJDialog().setContentPane(getJDialogContentPane());
				ivjExitJDialog.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent e) {
						getExitJDialog().dispose();
						getExitPushButton().setEnabled(true);
					}
				});
				// This replaces the 31,109 location from setBounds with one relative to this
				// panel, keeps the 248 x 171 size, and runs only once because the dialog is
				// cached.
				ivjExitJDialog.setLocationRelativeTo(this);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	
		return ivjExitJDialog;
	}

    /**
     * Return the ExitPushButton property value.
     * @return TekPushButton
     */
    private TekPushButton getExitPushButton() {
        if (ivjExitPushButton == null) {
            try {
                ivjExitPushButton = new TekPushButton();
                ivjExitPushButton.setName("ExitPushButton");
                ivjExitPushButton.setAlignmentY(0.5F);
                ivjExitPushButton.setText("Exit");
                // Both buttons share this 30 x 30 minimum so the layout cannot shrink them to
                // nothing.
                ivjExitPushButton.setMinimumSize(new Dimension(30, 30));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjExitPushButton;
    }

    /**
     * Return the HidePushButton property value.
     * @return TekPushButton
     */
    private TekPushButton getHidePushButton() {
        if (ivjHidePushButton == null) {
            try {
                ivjHidePushButton = new TekPushButton();
                ivjHidePushButton.setName("HidePushButton");
                ivjHidePushButton.setAlignmentY(0.5F);
                ivjHidePushButton.setText("Hide");
                ivjHidePushButton.setMinimumSize(new Dimension(30, 30));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjHidePushButton;
    }

/**
 * Return the JDialogContentPane property value.
 * @return JPanel
 */
	private JPanel getJDialogContentPane() {
		// Top and bottom panels each get their own row; with fill BOTH and equal weights they
		// split any extra dialog space evenly.
		if (ivjJDialogContentPane == null) {
			try {
				ivjJDialogContentPane = new JPanel();
				ivjJDialogContentPane.setName("JDialogContentPane");
				ivjJDialogContentPane.setLayout(new GridBagLayout());
				GridBagConstraints constraints;
	
				constraints = new GridBagConstraints();
				constraints.gridx = 0;
				constraints.gridy = 0;
				constraints.fill = GridBagConstraints.BOTH;
				constraints.weightx = 1.0;
				constraints.weighty = 1.0;
				constraints.insets = new Insets(4, 4, 4, 4);
				getJDialogContentPane().add(getTopJPanel(), constraints);
	
				constraints = new GridBagConstraints();
				constraints.gridx = 0;
				constraints.gridy = 1;
				constraints.fill = GridBagConstraints.BOTH;
				constraints.weightx = 1.0;
				constraints.weighty = 1.0;
				constraints.insets = new Insets(4, 4, 4, 4);
				getJDialogContentPane().add(getBottomJPanel(), constraints);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	
		return ivjJDialogContentPane;
	}
/**
 * Return the MessageJLabel property value.
 * @return JLabel
 */
	private JLabel getMessageJLabel() {
		if (ivjMessageJLabel == null) {
			try {
				ivjMessageJLabel = new JLabel();
				ivjMessageJLabel.setName("MessageJLabel");
				ivjMessageJLabel.setText("Exit the Application?");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	
		return ivjMessageJLabel;
	}

/**
 * Return the OkButton property value.
 * @return TekPushButton
 */
	private TekPushButton getOkButton() {
		if (ivjOkButton == null) {
			try {
				ivjOkButton = new TekPushButton();
				ivjOkButton.setName("OkButton");
				ivjOkButton.setText("OK");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	
		return ivjOkButton;
	}

/**
 * Return the RestoreJLabel property value.
 * @return JLabel
 */
	private JLabel getRestoreJLabel() {
		if (ivjRestoreJLabel == null) {
			try {
				ivjRestoreJLabel = new JLabel();
				ivjRestoreJLabel.setName("RestoreJLabel");
				ivjRestoreJLabel.setText("Restore Scope Settings?");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	
		return ivjRestoreJLabel;
	}

/**
 * Return the RestoreScopeSettingsButton property value.
 * @return TekToggleButton
 */
	private TekToggleButton getRestoreScopeSettingsButton() {
		if (ivjRestoreScopeSettingsButton == null) {
			try {
				ivjRestoreScopeSettingsButton = new TekToggleButton();
				ivjRestoreScopeSettingsButton.setName("RestoreScopeSettingsButton");
				ivjRestoreScopeSettingsButton.setText("No");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	
		return ivjRestoreScopeSettingsButton;
	}

	/**
	 * @return tek.apps.dso.TDSApplication
	 */
	public TDSApplication getTdsApplication() {
		return tdsApplication;
	}
	
/**
 * Return the TopJPanel property value.
 * @return JPanel
 */
	private JPanel getTopJPanel() {
		// The etched border marks off the restore question and its toggle, which is stacked below
		// the label in column 0.
		if (ivjTopJPanel == null) {
			try {
				ivjTopJPanel = new JPanel();
				ivjTopJPanel.setName("TopJPanel");
				ivjTopJPanel.setBorder(new EtchedBorder());
				ivjTopJPanel.setLayout(new GridBagLayout());
				GridBagConstraints constraints;
	
				constraints = new GridBagConstraints();
				constraints.gridx = 0;
				constraints.gridy = 0;
				constraints.insets = new Insets(4, 4, 4, 4);
				getTopJPanel().add(getRestoreJLabel(), constraints);
	
				constraints = new GridBagConstraints();
				constraints.gridx = 0;
				constraints.gridy = 1;
				constraints.insets = new Insets(4, 4, 4, 4);
				getTopJPanel().add(getRestoreScopeSettingsButton(), constraints);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	
		return ivjTopJPanel;
	}

/**
 * Exceptions raised while building or wiring the components are ignored.
 * @param newException java.lang.Throwable
 */
	private void handleException(Throwable newException) {}

/**
 * Minimizes the owning window when the scope application window is minimized,
 * otherwise hides the application.
 * @param newEvent ActionEvent
 */
	public void hidePushButton_ActionPerformed(ActionEvent newEvent) {
        // The scope window state is compared case-insensitively with "MINIMIZED": if it matches,
        // only the frame that owns this panel's window is iconified; otherwise the whole
        // application is hidden through the TDSApplication.
        if (ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy().getScopeAppWindow().equalsIgnoreCase("MINIMIZED")) {
            try {
                // The parent of the root pane is expected to be an IconifiableWindow; when it is
                // not, the ClassCastException is caught and Hide does nothing.
                IconifiableWindow window = (IconifiableWindow) getRootPane().getParent();
                Frame f = window.getWindowOwner();
                // Iconifying the owner frame rather than the panel's own window minimizes the
                // frame that getWindowOwner returns.
                f.setState(Frame.ICONIFIED);
            } catch (ClassCastException cce) {
                // Not inside an iconifiable window; nothing to minimize
            }
        } else
            getTdsApplication().hideApplication();
		return;
	}
/**
 * Registers the event handler on all buttons.
 * @exception java.lang.Exception
 */
	private void initConnections() throws Exception {
		// Calling these getters also builds the OK, Cancel and restore components now, even though
		// the dialog holding them is built only on the first Exit press.
		getHidePushButton().addActionListener(ivjEventHandler);
		getExitPushButton().addActionListener(ivjEventHandler);
		getOkButton().addActionListener(ivjEventHandler);
		getRestoreScopeSettingsButton().addActionListener(ivjEventHandler);
		getCancelButton().addActionListener(ivjEventHandler);
	}

    /**
     * Lays out the exit and hide buttons and wires their events.
     */
    private void initialize() {
        // Layout and wiring failures are handed to handleException, but the background colour
        // below is still set because it lies outside the try.
        try {
            setName("HideExitControlPanel");
            setLayout(new GridBagLayout());
            setAlignmentY(0.5F);
            // The preferred size and the actual size are 112 x 49, the minimum width is 80, and
            // the maximum allows a height of up to 106.
            setMaximumSize(new Dimension(112, 106));
            setPreferredSize(new Dimension(112, 49));
            setAlignmentX(0.5F);
            setSize(112, 49);
            setMinimumSize(new Dimension(80, 49));
            GridBagConstraints constraints;

            // Exit is in column 0 and Hide in column 1; both fill their cells with weightx 1.0, so
            // they split the panel width equally.
            constraints = new GridBagConstraints();
            constraints.gridx = 0;
            constraints.gridy = 0;
            constraints.fill = GridBagConstraints.BOTH;
            constraints.weightx = 1.0;
            constraints.insets = new Insets(4, 4, 4, 4);
            add(getExitPushButton(), constraints);

            constraints = new GridBagConstraints();
            constraints.gridx = 1;
            constraints.gridy = 0;
            constraints.fill = GridBagConstraints.BOTH;
            constraints.weightx = 1.0;
            constraints.insets = new Insets(4, 4, 4, 4);
            add(getHidePushButton(), constraints);

            initConnections();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
        //         Set the background color to medium blue
        setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
    }

    /**
     * Starts the application.
     * @param args java.lang.String[] An array of command-line arguments
     */
    public static void main(java.lang.String[] args) {
        try {
            UIManager.getLookAndFeel();
            // The look and feel is installed before the panel is built, so the new components use
            // it.
            UIManager.setLookAndFeel(new PhoenixLookAndFeel());
            JFrame aFrame = new JFrame();
            HideExitControlPanel aHideExitControlPanel = new HideExitControlPanel();
            aFrame.setContentPane(aHideExitControlPanel);
            // Sizes the frame to the 112 x 49 that initialize gives the panel plus the window insets.
            aHideExitControlPanel.setPreferredSize(aHideExitControlPanel.getSize());
            aFrame.pack();
            // In this stand-alone launch, closing the frame exits the JVM.
            aFrame.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    System.exit(0);
                };
            });
            aFrame.setVisible(true);
        } catch (Throwable exception) {
            System.err.println("Exception occurred in main() of javax.swing.JPanel");
            exception.printStackTrace(System.out);
        }
    }

	/**
	 * Method to handle events for the ActionListener interface.
	 * @param newEvent ActionEvent
	 */
	public void okButton_ActionPerformed(ActionEvent newEvent) {

		// The stored setup is recalled only when the restore toggle is selected, that is, when it
		// shows "Yes".
		if(getRestoreScopeSettingsButton().isSelected()) {
			try {
				String fileSep = System.getProperty("file.separator");
				// The recall runs only where the file separator is a backslash; with any other
				// separator this block does nothing and exit continues.
				if(fileSep.equals("\\")) {
					// The path is a fixed temp folder joined to "scopeOriginal.set", and the
					// save/recall proxy is asked to recall the setup from it.
					String scopeOriginal = "C:\\WINDOWS\\Temp" + fileSep + "scopeOriginal.set";
					ScopeProxyRegistry.getRegistry().getSaveRecallSystemProxy().recallSetup(scopeOriginal);
				}
			}catch(Exception exception) {
				System.err.println("failed to save TDS setup file: scopeOriginal.set");
			}
		}

		// The dialog is disposed before the application is told to terminate; Exit is not enabled
		// again on this path.
		getExitJDialog().dispose();
		getTdsApplication().terminateApplication();
		return;
	}
/**
 * Shows "Yes" or "No" on the restore toggle button according to its state.
 * @param newEvent ActionEvent
 */
	public void restoreScopeSettingsButton_ActionPerformed(ActionEvent newEvent) {
		getRestoreScopeSettingsButton().setText(getRestoreScopeSettingsButton().isSelected() ? "Yes" : "No");
		return;
	}

    /**
     * Unlike the plain JPanel behaviour, this also passes the state on to each direct child, which
     * are the Exit and Hide buttons; the dialog's components are not children and are not changed.
     */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        Component[] components = getComponents();
    
        for (int i = 0; i < components.length; i++)
            components[i].setEnabled(enabled);
    }
    /**
     * @param newApplication tek.apps.dso.TDSApplication
     */
    public void setTdsApplication(TDSApplication newApplication) {
        // Must be called before Hide is pressed while the scope window is not minimized, and
        // before OK is pressed, because both use this reference.
        tdsApplication = newApplication;
    }
}
