package tek.util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.ScopeSystemInterface;

/**
 * ResultLogger
 * <pre>
 *        ResultLogger provides a simple base class for 
 * ResultLoggers. The physical format of the results is
 * Determined by subclasses. This class maintains a 
 * reference to the ResultProvider that provides the
 * result(s) to be logged. Upon reception of results 
 * via Property Change events, the results are appended
 * to a file.
 * 
 * Note: the default "Destination Name" is "results" and
 *       the extension ".csv" is added when the file is
 *       written. Any extension given in a new Destination
 *       Name (including the period '.') is stripped off.
 * </pre>
 */
public class ResultLogger implements PropertyChangeListener,
									 SaveRecallObject,
									 Programmable,
									 SaveRecallIniFormatInterface
{
    /**
     * Kept without the ".csv" extension, which each write appends: "results" becomes
     * "results.csv" in the directory getDirectory() gives.
     */
    private String destinationName;
    /**
     * Stored exactly as given; isActive() compares it to "On" ignoring case.
     */
    private String state = "Off";
    private ResultProvider fieldValueSource;
	protected PropertyChangeSupport propertyChange = new PropertyChangeSupport( this );
	protected final String endOfRecord = System.getProperty( "line.separator" );
	protected final String fileSeparator = System.getProperty( "file.separator" );  // JVM defined

	// **********************************************************************
	// VxWorks compatible variables
	//
	/**
	 * Disk driver for the logger files
	 */
	public String directory;
	/**
	 * Contains the annotate string
	 */
	protected String annotateString = "";
	// End - VxWorks compatible variables

    // **********************************************************************
    // Constructors
    // **********************************************************************

    /**
     * <pre>
     * Creates a ResultLogger without a ResultProvider. Call setValueSource() 
     * to set a ResultProvider after this constructor.
     * </pre>
     */
    public ResultLogger()
    {
		initialize();
    }

    /**
     * <pre>
     * Creates a ResultLogger with the reference to the ResultProvider (fieldValueSource).
     * Call setValueSource() to change it. 
     * </pre>
     */
  	public ResultLogger(ResultProvider inField)
  	{
        basicSetValueSource(inField);
		initialize();
	}

	/**
	 * <pre>
	 * Method that updates the fieldValueSource of this ResultLogger object and adds the 
	 * ResultLogger object as a PropertyChange listener to the fieldValueSource, if 
	 * it is non-null. 
	 * </pre>
	 * @return boolean always true.
	 */
  	protected boolean activate()
 	{
		// The subclass hook runs first, so any source it swaps in is the one registered below.
		updateValueSource();

		if( null != getValueSource() )
		{
			// PropertyChangeSupport keeps duplicate listeners. A second activate() without
			// deactivate() would deliver each event twice.
			getValueSource().addPropertyChangeListener( this );
		}

		return true;
	}

	/**
	 * <pre>
	 * This method adds a parameter PropertyChangeListener to this classes PropertyChangeSupport.
	 *
	 * post: The listener reference has been added to this classes PropertyChangeSupport.
	 * </pre>
	 * @param inListener PropertyChangeListener.
	 */
	public void addPropertyChangeListener(PropertyChangeListener inListener)
	{
		try
		{
			propertyChange.addPropertyChangeListener(inListener);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * <pre>
	 * Method adds the set of ResultProvider results to the log file.
	 *
	 * post: results have been added to the end of the log file.
	 * </pre>
	 * @param inResultVector Vector Collection of results to be added.
	 */
	protected void addResultsToFile(Vector inResultVector)
	{
		// initialize local variables
		Enumeration resultEnum;
		Double result;
		RandomAccessFile fileDestination = null;

		try
		{
			//Create the RandomAccessFile object
			fileDestination =   new RandomAccessFile(getDirectory() + getDestinationName() + ".csv", "rw");
			//Seek the end of the file so that we can add data at the end of the file
			fileDestination.seek(fileDestination.length());

			// Each element is cast to Double. Any other type throws, the catch reports "File Write
			// Error", and only the values already written stay in the file.
			resultEnum = inResultVector.elements();
			// Get next double value and put its value on next line of the file
			while (resultEnum.hasMoreElements())
			{
				result = (Double)resultEnum.nextElement();
				// Written in Double.toString form with CRLF, e.g. 0.5 gives "0.5" and 1e-9 gives
				// "1.0E-9".
				fileDestination.writeBytes(result.doubleValue() + "\r\n");
			}
			// close the file when finished
			fileDestination.close();
		}
		catch (Exception e)
		{
			System.err.println("File Write Error");
		}
		finally
		{
			if (null != fileDestination)
			{
				try { fileDestination.close(); } catch (IOException e) {}
			}
		}
	}

	/**
	 * <pre>
	 * Method adds a single ResultProvider result to file 'destinationName'.
	 *
	 * post: result has been added to the end of destinationName log file.
	 * </pre>
	 * @param inResult double value with the current log result.
	 */
	protected void addResultToFile(double inResult)
	{
		RandomAccessFile fileDestination = null;
		try
		{
			//Create the RandomAccessFile object
			fileDestination =   new RandomAccessFile(getDirectory() + getDestinationName() + ".csv", "rw");
			//Seek the end of the file so that we can add data at the end of the file
			fileDestination.seek(fileDestination.length());
			// Same format as addResultsToFile: one value per CRLF-terminated line.
			fileDestination.writeBytes(inResult + "\r\n");
			// close the file when finished
			fileDestination.close();
		}
		catch (Exception e)
		{
			System.err.println("File Write Error");
		}
		finally
		{
			if (null != fileDestination)
			{
				try { fileDestination.close(); } catch (IOException e) {}
			}
		}
	}

	/**
	 * <pre>
	 * Method that sets the state attribute of this object without checking or 
	 * updating any of the other attributes of this object.
	 *
	 * post: state of this object has been set to inState.
	 * </pre>
	 * @param inState String Either 'On' or 'Off' indicating whether the object is active.
	 */
    protected void basicSetState(String inState)
    {
        state = inState;
    }

	/**
	 * <pre>
	 * Method that sets this objects fieldValueSource without checking or 
	 * updating any of the other attributes of this object.
	 *
	 * post: fieldValueSource attribute of this object has been set to inField.
	 * </pre>
	 * @param inField ResultProvider This object's ResultProvider
	 */
	protected void basicSetValueSource(ResultProvider inField)
	{
		fieldValueSource = inField;
	}

	/**
	 * <pre>
	 * This method removes itself as a PropertyChange listener from the 
	 * fieldValueSource of this object, if fieldValueSource is non-null.
	 * </pre>
	 */
	protected void deactivate()
	{
		if( null != getValueSource() )
		{
			getValueSource().removePropertyChangeListener( this );
		}
	}

	/**
	 * <pre>
	 * This method returns a String representation of the ResultLogger object's default settings.
	 * </pre>
	 */
	public String defaultSettingString()
	{
		// This text mirrors the layout saveToStream writes and the defaults recallFromReader falls
		// back to.
		return new String (
		"[Result Logger]\r\n" +
		"State=Off\r\n" +
		"Destination Name=results\r\n" + "\r\n"
		);
	}

	/**
	 * <pre>
	 * This method sets the default property values for this object.
	 *
	 * post: default property values for this object have been set in inProperties.
	 * </pre>
	 * @param inProperties Properties This object's property value.
	 */
	public void setDefaultProperties(Properties inProperties)
	{
		try
		{
			// These keys must match those read back in loadProperties.
			inProperties.setProperty("ResultLoggerState", "Off");
			inProperties.setProperty("ResultLoggerDestinationName", "results");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * <pre>
	 * This method sets the current property values for this object.
	 *
	 * post: current property values for this object have been set in inProperties.
	 * </pre>
	 * @param inProperties Properties This object's property value.
	 */
	public void setProperties(Properties inProperties)
	{
		try
		{
			inProperties.setProperty("ResultLoggerState", getState());
			inProperties.setProperty("ResultLoggerDestinationName", getDestinationName());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * <pre>
	 * This method loads the state and destination name of this object from inProperties.
	 * </pre>
	 * @param inProperties Properties This object's property value.
	 */
	public void loadProperties(Properties inProperties)
	{
		try
		{
			// State is applied first, so a change to On registers with the provider before the
			// destination name is updated.
			setState(inProperties.getProperty("ResultLoggerState"));
			setDestinationName(inProperties.getProperty("ResultLoggerDestinationName"));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * <pre>
	 * This method fires PropertyChangeEvent's to this objects 
	 * PropertyChangeSupport listeners.
	 *
	 * post: PropertyChangeEvent's for propertyName have been 
	 *       fired to the current list of PropertyChangeListeners.
	 * </pre>
     * @param inPropertyName String the name of the property to be changed.
     * @param inOldValue Object holds the old value of the property.
	 * @param inNewValue Object holds the new value of the property.
     */
    public void firePropertyChange(String inPropertyName, Object inOldValue, Object inNewValue)
    {
        propertyChange.firePropertyChange(inPropertyName, inOldValue, inNewValue);
    }

	/**
	 * <pre>
	 * Method returning current ResultLogger AnnotateString.
	 * </pre>
	 * @return String String containing current annotate string
	 */
	public String getAnnotateString()
	{
		return annotateString;
	}

	/**
	 * <pre>
	 * Method returning name of file being used by ResultLogger
	 * </pre>
	 * @return String name of file being used by ResultLogger
	 */
	public String getDestinationName()
	{
		return destinationName;
	}

	/**
	 * <pre>
	 * Method returning logger file directory
	 * </pre>
	 * @return String Logger file directory
	 */
	public String getDirectory()
	{
		// check to see if this application is running on VxWorks
		if (((String)System.getProperties().get("os.name")).equals("VxWorks"))
		{
			// The directory is used as a bare prefix, so it must end in a separator, as "fd0:/"
			// does.
			return directory;	// just return specified directory name
		}
		else
		{
			// Off VxWorks the logs go to the chosen directory; until one is chosen (the VxWorks
			// default is still set) they go to this machine's temp folder.
			return "fd0:/".equals(directory) ? new File(System.getProperty("java.io.tmpdir")).getPath() + fileSeparator : directory;
		}
	}

	/**
	 * <pre>
	 * Method returning the state of ResultLogger
	 * </pre>
	 * @return String state of ResultLogger; On/Off
	 */
	public String getState()
	{
		return state;
	}

	/**
	 * <pre>
	 * Method that returns the ResultProvider attribute of this object.
	 * </pre>
	 * @return ResultProvider This object's ResultProvider.
	 */
	protected ResultProvider getValueSource()
	{
		return fieldValueSource;
	}

	/**
	 * <pre>
	 * Initializes the ResultLogger. The default file name for writing log
	 * data is set to "results", the state to "Off" and the directory used
	 * on VxWorks to "fd0:/".
	 * </pre>
	 */
	protected void initialize()
	{
		// Register with the programmers interface when it is in use
		if ( null != System.getProperties().getProperty( "tekProgrammable" ) )
		{
		    // Any value of the tekProgrammable system property, even empty, enables registration.
		    RemoteVariableDispatcher.getDispatcher().addProgrammable( this );
		}

		// This fires "loggerDestination" with a null old value.
		setDestinationName( "results" ); // sets the log file name.
		// Sets the state without activate(), so a provider passed to the constructor is not
		// listened to until setState("On").
		basicSetState( "Off" );

		// Off VxWorks this default stands for the temp folder; see getDirectory().
		setDirectory("fd0:/");   // VxWorks compatible
	}

	/**
	 * <pre>
	 * checks to see if the ResultLogger is active.
	 * </pre>
	 * @return boolean true if ResultLogger is set "On"; false otherwise.
	 */
	public boolean isActive()
	{
		// Accepts "On" in any case, e.g. "ON" or "on".
		return getState().equalsIgnoreCase("On");
	}

	/**
	 * <pre>
	 * Method processes a single result event from the ResultProvider.
	 * It retrieves the double value from the inEvent and passes it 
	 * to the addResultToFile() method.
	 *
	 * pre:  propertyChange has fired for a single 'result'.
	 * post: result has been added to the log file.
	 * </pre>
     * @param inEvent PropertyChangeEvent for result
	 */
	protected void processResultEvent(PropertyChangeEvent inEvent)
	{
		try
		{
			// The new value should be a result in a Double
			addResultToFile(((Double)inEvent.getNewValue()).doubleValue());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * <pre>
	 * Method processes a results event from the ResultProvider.
	 * It gets the vector of results from its ResultProvider 
	 * and adds it to the log file via addResultsToFile().
	 *
	 * post: results have been added to log file.
	 * </pre>
	 * @param inEvent PropertyChangeEvent for results set
	 */
	protected void processResultsEvent(PropertyChangeEvent inEvent)
	{
		try
		{
			addResultsToFile(getValueSource().getResults());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * <pre>
	 * This method is called whenever a watched property has changed.
	 * Requests to change the destination name, the state, to reset the
	 * logger or to set the annotate string are handled here. Otherwise,
	 * when active, 'result' and 'results' events are logged.
	 * </pre>
	 * @param inEvent PropertyChangeEvent notifying the ResultLogger that a property has changed.
	 */
	public void propertyChange(PropertyChangeEvent inEvent)
	{
		try
		{
			String  property = inEvent.getPropertyName();      // get the property name.
		    RemoteVariableDispatcher dispatcher = RemoteVariableDispatcher.getDispatcher();
		    // Both lookups run on every event, including 'result' and 'results'.
		    ScopeSystemInterface scopeSystem     = ScopeProxyRegistry.getRegistry().getScopeSystemProxy();

			if( property.equals("loggerDestination") )
		    {
		        String strippedName  =  (String)inEvent.getNewValue();
		        // The name is validated with any extension still attached; setDestinationName
		        // strips it afterwards.
		        if( dispatcher.isValidFileName( strippedName ) )
		        {
		            setDestinationName( strippedName );
				}
				else
				{
					// Reset the logger file name loggerDestination to the original value
		            firePropertyChange("loggerDestination", null, getDestinationName());
					// The echo above uses a null old value, so PropertyChangeSupport fires it even
					// though the name is unchanged. The bell signals that the request was
					// rejected.
					scopeSystem.setBell();
		        }
			}
		    else if( property.equals("loggerState") )
			{
			    // A null return means the value was not recognised as on or off.
			    String newState = dispatcher.toOnOffString( (String)inEvent.getNewValue() );
			    if(  null != newState  )
			    {
			        setState( newState );
			    }
			    else
			    {
			    	// reset the loggerState to the original value
					firePropertyChange("loggerState", null, getState());
					scopeSystem.setBell();
			    }
			}
		    else if( property.equals("logger") && ((String)inEvent.getNewValue()).equals("Reset"))
			{
				String          resultReturn;   // message Result from this command
				// Reset is refused while On, so the file is not deleted while events are still
				// appending to it.
				if(( false == isActive()) )
				{
					resetLogging();
					resultReturn = " ";
				}
				else
				{
					resultReturn = "Error: Logger may not be reset when active";
				}
				// The outcome is reported back through the "logger" property: " " on success,
				// otherwise the error text.
				firePropertyChange("logger", null, resultReturn);  // return result
		    }
			else if (property.equalsIgnoreCase("logAnnotate"))
			{
				// Unlike the other names, "logAnnotate" is matched ignoring case.
				setAnnotateString((String)inEvent.getNewValue());
			}
			// If this is not an update of the destination or the state.
			else if (isActive())
			{
				// Result events are logged only while On, and all unmatched property names are
				// ignored.
				if (property.equals("result"))
				{
					processResultEvent(inEvent);
			  	}
				else if (property.equals("results"))
				{
					processResultsEvent(inEvent);
				}
			}
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}

	/**
	 * <pre>
	 * This method is used to recall this objects settings from a reader.
	 * If the next line is not the "Result Logger" section header, the reader is reset.
	 *
	 * post: this objects settings have been loaded from inReader; 
	 * </pre>
	 * @param inReader BufferedReader the reader from which to get the settings
	 */
    public void recallFromReader(BufferedReader inReader)
    {
		try
		{
			int val = 0;
			SaveRecallAppModel save = SaveRecallDispatcher.getSaveRecallAppModel();

			try
			{
				// Reset fails if the header line is longer than the 500-character mark limit.
				inReader.mark(500);       // allows the reader to be reset if the section is not found
			}
			catch (java.io.IOException e)
			{
				System.err.println("Failed to mark Reader in RsultLogger recallFromReader \n");
				return;
			}

		    String line; // string read from reader stream

			try
			{
				line =  inReader.readLine();
			}
			catch (java.io.IOException e)
			{
				// An empty line has no section header, so the reader is reset below.
				line = "";   // empty line if failed read
			}

			if ( -1 == line.indexOf("Result Logger"))
			{
				try
				{
					inReader.reset();
				}
				catch (IOException e)
				{
					System.err.println( "ResultLogger>>recallFromReader failed to reset Reader \n" );
				}
				return;
			}
			else
			{
				try
				{
					String state = save.getStringFromReader(inReader);
					// "invalid" falls back to the same defaults as defaultSettingString.
					if (state.equals("invalid"))
					{
						state = "Off";
					}
 					// State is set before the destination, in the order saveToStream writes them.
 					setState(state);

					String dest = save.getStringFromReader(inReader);
					if (dest.equals("invalid"))
					{
						dest = "results";
					}
					setDestinationName(dest); 
				}
				catch (Exception e)
				{
					System.out.println("recallFromReader::BaseResultLogger Exception! \n");
				}
			}

			try
			{
				// Consumes the blank line that saveToStream writes after the section.
				line =  inReader.readLine();
			}
			catch (java.io.IOException e)
			{
				System.out.println("recallFromReader::BaseResultLogger IOException! \n");
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * <pre>
	 * This method removes the parameter PropertyChangeListener to this classes PropertyChangeSupport.
	 *
	 * post: The PropertyChangeListener listener has been removed from this classes PropertyChangeSupport.
	 * </pre>
	 * @param inListener PropertyChangeListener.
	 */
	public void removePropertyChangeListener(PropertyChangeListener inListener)
	{
		propertyChange.removePropertyChangeListener(inListener);
	}

	/**
	 * <pre>
	 * Method that will delete (reset) the current ResultLogger destination file (name).
	 *
	 * post: current ResultLogger destination file has been deleted;
	 * </pre>
	 */
	public void resetLogging() 
	{
		try 
		{
			RandomAccessFile fileDestination =   // Create the RandomAccessFile object
				   new RandomAccessFile(getDirectory() + getDestinationName() + ".csv", "rw");
			// Opening in "rw" creates the file if it is missing, so an unwritable path fails here
			// before any delete.
			fileDestination.close();   //Close the file if it was opened
		}
		catch (Exception e)
		{
			// The failure is shown only on the event dispatch thread; elsewhere it returns
			// silently.
			if (SwingUtilities.isEventDispatchThread()) 
			{
				JOptionPane.showMessageDialog( null, e.getMessage() );
			}
			return;
		}
		// The boolean result of delete() is ignored.
		new File(getDirectory() + getDestinationName() + ".csv").delete();
	}

	/**
	 * <pre>
	 * This method saves this object's SaveRecall properties to the DataOutputStream outStream.
	 *
	 * post: this objects SaveRecall properties has been stored to outStream.
	 * </pre>
	 * @param outStream DataOutputStream where this object's SaveRecall properties will be saved.
	 */
    public void saveToStream(DataOutputStream outStream)
    {
        DataOutputStream output = null;
        String stringToSave = null;

		// construct the String set of property values for this object
	    stringToSave = "[Result Logger]\r\n" +
		    "State=" + getState() + "\r\n" +
		    "Destination Name=" + getDestinationName() + "\r\n" + "\r\n";

	    // Write the String to the output stream
   	    try {
			// The layout is the header line, State=, Destination Name= and a blank line;
			// recallFromReader reads these in that order.
			outStream.writeBytes(stringToSave);
	    }
	    catch(IOException e) {}
    }

	/**
	 * <pre>
	 * Method setting the ResultLogger AnnotateString.
	 *
	 * post: the annotate string of this object has been set to inAnnotate.
	 * </pre>
	 * @param inAnnotate String Annotate string to be added to file.
	 */
	public void setAnnotateString(String inAnnotate)
	{
		// The event fires only on a real change, so a listener echoing the same string back does
		// not cause another event.
		if (inAnnotate.equals(getAnnotateString()))
		{
			return; // annotate string already set, do nothing
		}
		else
		{
			annotateString = inAnnotate;
			firePropertyChange( "logAnnotate", null, inAnnotate );
		}
	}

	/**
	 * <pre>
	 * Method that sets the current Destination Name attribute for this object.
	 *
	 * post: the current Destination Name attribute associated with this object has been set to inDestinationName.
	 * </pre>
	 * @param inDestinationName String Name of the destination (can be a file, device, etc.)
	 */
	public void setDestinationName(String inDestinationName)
	{
	    // The extension is stripped before storing, e.g. "data.txt" becomes "data" and is written
	    // to "data.csv".
	    String oldDestinationName =  getDestinationName();
		// strip off any file extension (period and following data) and save the result
		destinationName = stripFileExtension(inDestinationName);
		// fire the property change event
		firePropertyChange( "loggerDestination", oldDestinationName, getDestinationName() );
	}

	/**
	 * <pre>
	 * Method that sets the current Destination Name attribute for this object
	 * without stripping the file extension.
	 *
	 * post: the current Destination Name attribute associated with this object has been set to inDestinationName.
	 * </pre>
	 * @param inDestinationName String Name of the destination (can be a file, device, etc.)
	 */
	public void setDestinationNameLeaveFileExt(String inDestinationName)
	{
        String oldDestinationName = getDestinationName();
		// The extension is kept, so "data.txt" is written to "data.txt.csv".
		destinationName = inDestinationName; // save result
		// fire the property change event
		firePropertyChange( "loggerDestination", oldDestinationName, getDestinationName() );
	}

	/**
	 * <pre>
	 * Method used to set data destination path.
	 *
	 * post: the current Destination Directory attribute associated with this object has been set to inDirectory.
	 * </pre>
	 * @param inDirectory String containing destination path (disk driver:path)
	 */
	public void setDirectory(String inDirectory)
	{
		directory = inDirectory;
	}

	/**
	 * <pre>
	 * Method that sets the ResultLogger state attribute for this object and either calls 
	 * activate() or deactivate(), depending on the value of the inState parameter.  
	 * Instances of this object fire a Property Change Event with the property name "loggerState".
	 *
	 * post: the current state attribute of this object has been set to inState.
	 * </pre>
	 * @param inState String representation of this object's new state
	 */
	public void setState(String inState)
	{
		String oldState = state;
		state = inState;

		if( false == state.equalsIgnoreCase(oldState) )
		{
			if( isActive() )
			{
				if( false == activate() )
				{
					state = oldState;
					oldState = inState;
				}
			}
			else
			{
				deactivate();
			}
		}

		// PropertyChangeSupport drops this event when the old and new states are equal and
		// non-null.
		firePropertyChange("loggerState", oldState, state);
	}

	/**
	 * <pre>
	 * Method that sets the ResultProvider of this object. If the provider changes,
	 * the log file is reset. This object is removed as a listener from the current
	 * provider, if it is non-null, and registered with the new provider when it is
	 * non-null and this object is active.
	 *
	 * post: this objects ResultProvider has been set.
	 * </pre>
	 * @param  inField ResultProvider This object's ResultProvider
	 */
	protected void setValueSource(ResultProvider inField)
	{
		if (inField != getValueSource())
		{
			// The log file is deleted whenever the provider differs, including a change from null,
			// and this happens before the listeners are switched.
			resetLogging();	// reset logging file if we have setup a new Result Provider
		}

		if( null != getValueSource() )
		{
			getValueSource().removePropertyChangeListener( this );
		}

		fieldValueSource = inField;

		// When Off, registration is left to activate() on the next setState("On").
		if( (null != getValueSource()) && isActive() )
		{
			getValueSource().addPropertyChangeListener(this);
		}
	}

	/**
	 * <pre>
	 * Method that strips off any file extension (period and following data) in string. 
	 * This method called by the setDestinationName method.
	 *
	 * post: inString is returned without a possible file name extension. 
	 * </pre>
	 * @param inString original string
	 * @return stripped version
	 */
	public String stripFileExtension(String inString)
	{
		StringBuffer truncString = new StringBuffer(inString);

		int fileExtIndex = truncString.toString().indexOf(".");
		
		// The check is "> 0", not ">= 0", so a leading dot is kept: ".log" stays ".log", while
		// "a.b.c" becomes "a".
		if (fileExtIndex > 0)
		{
			// delete '.' and file name extension
			truncString = truncString.delete(fileExtIndex,truncString.length());
		}
		return truncString.toString();
	}

	/**
	 * <pre>
	 * Method that returns the list of property names of this ResultLogger
	 * object that are watched for changes.
	 * </pre>
	 * @return Vector a Vector of String objects whose values are the names of the properties of this object.
	 */
	public Vector submitPropertyNames()
	{
		// "logAnnotate", "result" and "results" are handled in propertyChange but not listed here.
		Vector   result = new Vector();
	    result.addElement("loggerDestination");
	    result.addElement("loggerState");
		result.addElement("logger");

		return  result;
	}

	/**
	 * <pre>
	 * Hook for subclasses to update the fieldValueSource before activation.
	 * </pre>
	 */
	protected void updateValueSource()
	{
	}
}
