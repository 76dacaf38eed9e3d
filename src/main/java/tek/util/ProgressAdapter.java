package tek.util;

import java.awt.Component;

import javax.swing.ProgressMonitor;

/**
 * <p>Title: ProgressAdapter.java (ProgressMonitor Adapter)</p>
 *
 * <p>Description: 
 * Used to provide a way to put up ProgressMonitor's by simply instantiating
 * a new ProgressAdapter object, e.g. <br> 
 *	progressMonitor = new ProgressAdapter(rootWindow,"Message", "",0,100);
 *
 * <p>The only other method that needs to be called to put up progress would be:
 *	progressMonitor.setProgress(currentProgress);
 *
 * <p>Finally, to remove the ProgressMonitor from the screen, simple call: 
 *	progressMonitor.close();
 *</p>
 * <p>A ProgressMonitor is only created when running on Windows.</p>
 */
public class ProgressAdapter 
{
	/**
	 * Stays null wherever os.name lacks "Windows", so every public method below checks for null
	 * and becomes a no-op there.
	 */
	private ProgressMonitor progressMonitor;
	private Component parentComponent       = null;
	private Object message;
	private String note;
	private int min, max;

	/**
	 * Creates a new ProgressAdapter
	 * @param inParentComponent Parent Environmental Component
	 * @param inMessage Object containing message string at top of ProgressMonitor
	 * @param inNote  String containing message note to go under message at top of ProgressMonitor  
	 * @param inMin int containing minimum progressbar increment value
	 * @param inMax int containing maximum progressbar increment value
	 */
	public ProgressAdapter(Component inParentComponent, Object inMessage, String inNote, int inMin, int inMax) 
	{
		parentComponent = inParentComponent;
		message = inMessage;
		note = inNote;
		min = inMin;
		max = inMax;
		// initialize() builds the monitor from these fields, so they must all be assigned before
		// it runs.
		initialize();
	}

	/**
	 * <p>
	 * Method called when the progress task is complete or terminated.<br>
	 * This will remove the progress window from the screen.
	 * </p>
	 */
	public void close() 
	{
		// The reference is kept after closing. No monitor can be put up again, because
		// initialize() is only called from the constructor.
		if (progressMonitor != null)
		{
			progressMonitor.close();
		}
	}
	
	/**
	 * @return Returns the max.
	 */
	public int getMax() 
	{
		return max;
	}
	
	/**
	 * @return Returns the message.
	 */
	public Object getMessage() 
	{
		return message;
	}
	
	/**
	 * @return Returns the min.
	 */
	public int getMin() 
	{
		return min;
	}
	
	/**
	 * @return Returns the note.
	 */
	public String getNote() 
	{
		return note;
	}
	
	/**
	 * @return Returns the parentComponent.
	 */
	public Component getParentComponent() 
	{
		return parentComponent;
	}
	
	/**
	 * @return Returns the progressMonitor.
	 */
	private ProgressMonitor getProgressMonitor() 
	{
		return progressMonitor;
	}

	/**
	 * <p>
	 * Method called to create the ProgressMonitor when running on Windows.
	 * </p>
	 */
	private void initialize() 
	{
		// ProgressMonitor only put up on Windows based platforms
		if (isWindows())
		{
			// Create a ProgressMonitor to this parent component with the Message of the Window
			// title, the note string and the min and max values for the progress monitor
			progressMonitor =   new ProgressMonitor(parentComponent, message, note, min, max);
		}
	}

	/**
	 * <p>
	 * Method to return whether this object is running on a Windows operating system with the
	 * "os.name" system property.
	 * </p>
	 * @return boolean True if Windows || False if not Windows
	 */
	private boolean isWindows()
	{
		// This is a case-sensitive substring match, so any os.name containing "Windows" (e.g.
		// "Windows 10") gets a monitor.
		if(System.getProperty("os.name").indexOf("Windows") >= 0)
		{
			return true;
		}
		return false;
	}

	/**
	 * <p>
	 * Returns the isCanceled value from the progress monitor.
	 * This indicates that the "Cancel" button was pressed on the ProgressMonitor.
	 * </p>
	 * @return boolean True if Cancel button pressed or no ProgressMonitor exists, False otherwise
	 */
	public boolean isCanceled()
	{
		// Without a monitor this reports cancelled. A caller that loops until isCanceled() returns
		// true leaves the loop at its first check.
		if (progressMonitor != null)
		{
			return progressMonitor.isCanceled();
		}
		// return True to indicate to thread to terminate when no Progress Monitor in use
		return true;
	}
	
	/**
	 * <p>
	 * Method to set the maximum increment value for the progress bar.<br>
	 * The current progress monitor is then adjusted to the new values.
	 * </p>
	 * @param inMax int New maximum increment value
	 */
	public void setMaximum(int inMax)
	{
		// The value is stored even when there is no monitor, so getMax() always returns the last
		// value set.
		max = inMax;
		if (progressMonitor != null)
		{
			progressMonitor.setMaximum(max);
		}
	}

	/**
	 * <p>
	 * Method called to set the class message object.<br>
	 * NOTE:  This method does not effect the ProgressMonitor
	 * </p>
	 */
	private void setMessage(Object inMessage)
	{
		message = inMessage;
	}

	/**
	 * <p>
	 * Method called to set the time interval at which a non-zero message will 
	 *  cause the progress monitor to pop up.
	 *</p>
	 *  @param inInterval non-zero timer value
	 */
	public void setMillisToDecideToPopup(int inInterval)
	{
		// Without a monitor the delay is dropped, not remembered.
		if (progressMonitor != null)
		{
			progressMonitor.setMillisToDecideToPopup(inInterval);
		}
	}

	/**
	 * <p>
	 * method called to set the time period after which the progress monitor is forced
	 * to pop up, regardless of the results of the decide to pop up mechanism.
	 * </p>
	 *
	 * @param inInterval non-zero timer value
	 */
	public void setMillisToPopup(int inInterval)
	{
		if (progressMonitor != null)
		{
			progressMonitor.setMillisToPopup(inInterval);
		}
	}

	/**
	 * <p>
	 * Method to set the minimum increment value for the progress bar.<br>
	 * The current progress monitor is then adjusted to the new values.
	 * </p>
	 * @param inMin int New minimum increment value
	 */
	public void setMinimum(int inMin)
	{
		// Same as setMaximum: getMin() tracks the last value even without a monitor.
		min = inMin;
		if (progressMonitor != null)
		{
			progressMonitor.setMinimum(min);
		}
	}

	/**
	 * <p>
	 * Method called to set the message note that goes into the ProgressMonitor window.<br>
	 * NOTE:  This method does not effect the ProgressMonitor window message format which
	 * must be set at creation time
	 * </p>
	 */
	public void setNote(String inNote)
	{
		// The note is kept for getNote() whether or not a monitor exists.
		note = inNote;
		if (progressMonitor != null)
		{
			progressMonitor.setNote(note);
		}
	}
	
	/**
	 * <p>
	 * Method called to set the class Parent Component object
	 *</p>
	 */
	private void setParentComponent(Component inParentComponent)
	{
		parentComponent = inParentComponent;
	}

	/**
	 * <p>
	 * Method called to Set the progress incrementer in the progress bar.<br>
	 * The current progress monitor is then set to the new value.
	 * </p>
	 * @param inProgress new progress setting
	 */
	public void setProgress(int inProgress)
	{
		if (progressMonitor != null)
		{
			// Unlike min and max, the progress value is not stored here.
			progressMonitor.setProgress(inProgress);
		}

	}

	/**
	 * <p>
	 * Method called to set the ProgressMonitor Component object
	 *</p>
	 */
	private void setProgressMonitor(ProgressMonitor inProgressMonitor)
	{
		progressMonitor = inProgressMonitor;
	}
}
