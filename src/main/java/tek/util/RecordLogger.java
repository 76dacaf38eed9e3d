package tek.util;

import java.beans.PropertyChangeEvent;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.Vector;

/**
 * RecordLogger
 * <pre>
 *      This Logger records ResultRecords. This class maintains a reference to
 * the RecordProvider that provides the Records to be logged.
 * The setRecordProvider() method is used to set the RecordProvider reference
 * if one had not been supplied in the constructor.
 * </pre>
 */
public class RecordLogger extends ResultLogger
{
	// *******************************************************************************
	//  Constructors
	// *******************************************************************************

	/**
	 * <pre>
	 * This constructor sets the reference to the RecordProvider if one is supplied.
	 * Call setRecordProvider() to set a RecordProvider after this constructor or to change it.
	 * </pre>
	 * @param  inRecordProvider RecordProvider; can be null.
	 */
	public RecordLogger(RecordProvider inRecordProvider)
	{
		super(inRecordProvider);
	}

	/**
	 * <pre>
	 * Method adds the set of RecordProvider result records to a log file.
	 * Each record is written as one comma separated line.
	 *
	 * post: result records are added to the end of the log file.
	 * </pre>
	 * @param inResultVector Vector containing the set of collected results.
	 */
	protected void addRecordsToFile(Vector inResultVector)
	{
		// initialize local Vector variables
		Enumeration resultEnum = inResultVector.elements();
		Enumeration recordEnum;
		Vector record;
		Object object;
		RandomAccessFile fileDestination = null;

		try
		{
			// Create the RandomAccessFile object
			fileDestination =   new RandomAccessFile(getDirectory() + getDestinationName() + ".csv", "rw");

			// Seek the end of the file so that we can add data at the end of the file
			fileDestination.seek(fileDestination.length());

			// loop while there are still ResultRecords
			while (resultEnum.hasMoreElements())
			{
				//Get next ResultRecord and put its rows on next line of the file
				record = (Vector)resultEnum.nextElement();
				// Each result record must itself be a Vector of fields. Any other type throws, the
				// catch below reports it, and only the records already written stay in the file.
				recordEnum = record.elements();

 				// build string buffer from field strings
				StringBuffer sb = new StringBuffer();
				while (recordEnum.hasMoreElements())
				{
					object = recordEnum.nextElement();
					// A null field leaves an empty column so that later columns keep their
					// position, e.g. [1, null, 3] writes "1,,3".
					if(null != object)
					{
	     				sb.append(object);
					}
					// The comma goes only between fields, so no line ends with a trailing
					// separator.
					if (recordEnum.hasMoreElements())
					{
						sb.append(",");
					}
				}
				// The line ending is a fixed CRLF on every platform, not endOfRecord.
				sb.append("\r\n");
				// writeBytes keeps only the low byte of each char, so text outside Latin-1 does
				// not survive unchanged.
				fileDestination.writeBytes(sb.toString());  // Write the data to the file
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
			if (fileDestination != null)
			{
				try
				{
					fileDestination.close();
				}
				catch (IOException closeException)
				{
					System.err.println("File Close Error");
				}
			}
		}
	}

	/**
	 * <pre>
	 * Method that returns a reference to the RecordProvider.
	 * </pre>
	 * @return RecordProvider Reference to this objects RecordProvider.
	 */
	public RecordProvider getRecordProvider()
	{
		// The cast holds while the source is set through this class's constructor or
		// setRecordProvider, which accept only RecordProviders.
		return (RecordProvider) getValueSource();
	}

	/**
	 * <pre>
	* This method overrides the base class (ResultLogger) method.
	* It gets the set of records from the ResultProvider (Record Provider)
	* and adds them to the log file.
	 *
	 * pre:  this object is the target of a property change.
	 * post: records have been added to log file.
	 * </pre>
	 * @param inEvent PropertyChangeEvent notifying the RecordLogger of a result.
	 */
	protected void processResultEvent(PropertyChangeEvent inEvent)
	{
		// A single 'result' event also appends the provider's whole current record set; the value
		// carried by the event is not used.
		addRecordsToFile(getRecordProvider().getResultRecords());
	}

	/**
	 * <pre>
	 * Handles a 'results' property change event by passing it to the
	 * processResultEvent(PropertyChangeEvent inEvent) method.
	 *
	 * pre:  this object is the target of a property change.
	 * post: records have been added to log file.
	 * </pre>
	 * @param inEvent PropertyChangeEvent notifying the RecordLogger of a result.
	 */
	protected void processResultsEvent(PropertyChangeEvent inEvent)
	{
		// Both 'result' and 'results' events therefore append every current record, so each event
		// repeats the records already held by the provider.
		processResultEvent(inEvent);
	}

	/**
	 * <pre>
	 * Method that sets the RecordProvider of this object. The log file is reset
	 * if the provider changes, this object is removed as a listener from the old
	 * provider and, when active, registered as a listener with the new one.
	 *
	 * post: this objects RecordProvider has been set.
	 * </pre>
	 * @param  inRecordProvider RecordProvider This object's RecordProvider
	 */
	public void setRecordProvider(RecordProvider inRecordProvider)
	{
		// When the provider changes, setValueSource deletes the current log file before switching
		// listeners.
		setValueSource(inRecordProvider);
	}
}
