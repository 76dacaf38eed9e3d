/*
 * Builds a JWindow that sends itself a WINDOW_ACTIVATED event when it is created and whenever it
 * gains focus. Each new instance also replaces the one stored for getTekJWindow. After
 * addListenerForScopeProxyRegistry registers it with the application bridge proxy, it restores its
 * owner frame on "AppButtonPressed" and iconifies it on "ScopeWindowMinimized". Callers pair the
 * add and remove methods to start and stop that handling.
 */
package tek.swing.support;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JFrame;
import javax.swing.JWindow;

import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.tds.proxies.ApplicationBridgeProxy;
import tek.util.swing.IconifiableWindow;

public class TekJWindow extends JWindow implements FocusListener, PropertyChangeListener, IconifiableWindow {

	/**
	 * Holds the most recently constructed instance, because every constructor runs initialize,
	 * which overwrites it.
	 */
	private static TekJWindow tekJWindow = null;
	public TekJWindow() {
		// Gives the window a fresh hidden JFrame as owner, so getWindowOwner has a Frame to cast
		// to.
		super(new JFrame());
		initialize();
	}

	public TekJWindow(Frame owner) {
		super(owner);
		initialize();
	}
	
	/**
     * Registers this window as a PropertyChangeListener on the application
     * bridge proxy.
     */
    public void addListenerForScopeProxyRegistry(){
    	try{
			ApplicationBridgeProxy aBProxy = (ApplicationBridgeProxy) ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy();
			// Failures in looking up or registering with the proxy are printed, not thrown, so the
			// window still works without the bridge.
			aBProxy.addPropertyChangeListener((PropertyChangeListener)this);
    	}catch(Exception e){
    		System.out.println(getClass().getName()+".TekJWindow "+e.getMessage());
    		e.printStackTrace();
    	}
    }
    
    public void removeListenerForScopeProxyRegistry(){
    	try{
			ApplicationBridgeProxy aBProxy = (ApplicationBridgeProxy) ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy();
			aBProxy.removePropertyChangeListener(this);
    	}catch(Exception e){
    		System.out.println(getClass().getName()+".TekJWindow "+e.getMessage());
    		e.printStackTrace();
    	}
    }

	public TekJWindow(Window owner) {
		super(owner);
		initialize();
	}

	/**
	 * Overriding finalize is a BAD idea !!
	 * 
	 * @throws Throwable
	 */

	protected void finalize() throws Throwable {
		super.finalize();
	}

	public void focusGained(FocusEvent e) {
		// Re-sends activation on each focus gain so that activation listeners react as they would
		// for a framed window.
		dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_ACTIVATED));

	}

	public void focusLost(FocusEvent e) {
	}

	public static TekJWindow getTekJWindow() {
		return tekJWindow;
	}

	/**
	 * @return the frame that owns this window, the one iconified and restored for it
	 */
	public Frame getWindowOwner() {
		return (Frame) getOwner();
	}

	private void initialize() {
		addFocusListener(this);
		// mark the window as activated
		dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_ACTIVATED));
		tekJWindow = this;
	}

	/**
	 * This event comes through bridge initiated by application.
	 */

	public void propertyChange(PropertyChangeEvent pe){
		try{
			if(null != pe){
				String propertyName = pe.getPropertyName();
				if(propertyName.equals("AppButtonPressed")){
					// The root pane's parent is this window, so the cast resolves to this instance
					// and getWindowOwner returns its owner frame.
					IconifiableWindow iWindow = (IconifiableWindow) this.getRootPane().getParent();
					Frame frame = iWindow.getWindowOwner();
					frame.setState(Frame.NORMAL);
				}else if(propertyName.equals("ScopeWindowMinimized")){
					IconifiableWindow iWindow = (IconifiableWindow) this.getRootPane().getParent();
					Frame frame = iWindow.getWindowOwner();
					frame.setState(Frame.ICONIFIED);
				}
			}
		}catch(Exception e){
			// A null property name makes equals throw, and that exception lands here and is
			// printed.
			e.printStackTrace();
		}
	}
}
