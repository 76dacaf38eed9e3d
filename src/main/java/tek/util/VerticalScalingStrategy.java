/*
 * Converts the double samples of a DataProvider into short codes in a
 * StaticAllocatedShortWaveform, on a linear, log10 or dB vertical axis chosen by the verticalAxis
 * string. scaleValuesBetween clamps the index range and hands it to one of three scaling methods.
 * Each of these sets the waveform's vertical scale as the value spanned by 6400 codes, sets the
 * vertical offset, then writes codes, using blankValue where a point cannot be shown. maxHeight
 * and verticalAxis are saved and recalled as bracket-headed INI text or as Properties keys, and
 * setting either fires a property change event. reset, resetData and the shift methods edit the
 * code array directly, filling vacated slots with blankValue.
 */
package tek.util;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import tek.api.tds.waveform.ShortWaveform;
import tek.api.tds.waveform.StaticAllocatedShortWaveform;

/**

 * Contains a StaticAllocatedShortWaveform and a strategy for filling it
 * from whatever form is used by the data and measuring software.
 */


public class VerticalScalingStrategy
	implements SaveRecallObject, SaveRecallIniFormatInterface
{
	private StaticAllocatedShortWaveform scaledWaveform;
	private DataProvider provider;
	/**
	 * Window height in divisions: the scaling methods put maxHeight/2 divisions above the vertical
	 * offset and maxHeight/2 below it.
	 */
	private double maxHeight = 4.0;

	/**
	 * Transient and created lazily by getPropertyChange, so an instance rebuilt by deserialization
	 * gets a fresh support object on first use.
	 */
	protected transient PropertyChangeSupport propertyChange;
	private String verticalAxis;

	/**
	 * The smallest short value, written into any slot that has no displayable point.
	 */
	public static final short blankValue = -32768;
	

	/**
	 * Provider and waveform must be set before initialize, because initialize and reset read the
	 * waveform's length and write its array.
	 */
	public VerticalScalingStrategy(DataProvider newProvider)
	{
		StaticAllocatedShortWaveform newWaveform = new StaticAllocatedShortWaveform(1000);
		newWaveform.setLength(1000);
		setProvider(newProvider);
		setScaledWaveform(newWaveform);
		initialize();
	}


	/**
	 * Keeps the given waveform's current length, so reset blanks exactly that many entries.
	 */
	public VerticalScalingStrategy(DataProvider newProvider, StaticAllocatedShortWaveform newWaveform)
	{
		setProvider(newProvider);
		setScaledWaveform(newWaveform);
		initialize();
	}

	public synchronized void addPropertyChangeListener(PropertyChangeListener listener)
	{
		try
		{
			getPropertyChange().addPropertyChangeListener(listener);
		} 
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Produces the same text layout as saveToStream, but with the default values 4.0 and Linear.
	 */
	public String defaultSettingString()
	{
		return new StringBuffer().append("[").append(getHeadingName()).append("]\r\n")
		  .append("Maximum Height=").append(4.0).append("\r\n")
		  .append("Vertical Axis=").append("Linear").append("\r\n")
		  .toString();
	}
	
	/**
	 * Writes the defaults under the same two keys that setProperties and loadProperties use.
	 */
	public void setDefaultProperties(Properties properties)
	{
		try
		{
			properties.setProperty("VerticalScalingMaximumHeight",Double.toString(4.0));
			properties.setProperty("VerticalScalingVerticalAxis","Linear");
		} catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public void setProperties(Properties properties)
	{
		try
		{
			properties.setProperty("VerticalScalingMaximumHeight",Double.toString(getMaxHeight()));
			properties.setProperty("VerticalScalingVerticalAxis",getVerticalAxis());
		} catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * A missing or non-numeric height key throws here before the axis line runs, so the axis keeps
	 * its old value; the exception is printed and not rethrown.
	 */
	public void loadProperties(Properties properties)
	{
		try
		{
			setMaxHeight(Double.parseDouble(properties.getProperty("VerticalScalingMaximumHeight")));
			setVerticalAxis(properties.getProperty("VerticalScalingVerticalAxis"));
		} catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public void firePropertyChange(String propertyName, Object oldValue, Object newValue)
	{
		getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
	}

	/**
	 * Reverses setCurrentScaleFactor, giving the value spanned by 6400 codes. After reset this is
	 * 6400, which no table entry equals, so the first linear scaling always rescales from index 0.
	 */
	protected double getCurrentScaleFactor()
	{
		return getScaledWaveform().getVerticalScale() * 6400.0;
	}

	public int getDataLength()
	{
		return getScaledWaveform().getLength();
	}

	protected String getHeadingName()
	{
		return "Default Scaling";
	}

	public int getMaxDataLength()
	{
		return getScaledWaveform().getMaximumSize();
	}

	public double getMaxHeight()
	{
		return maxHeight;
	}

	protected PropertyChangeSupport getPropertyChange()
	{
		if(propertyChange == null)
		{
			propertyChange = new PropertyChangeSupport(this);
		}

		return propertyChange;
	}

	public DataProvider getProvider()
	{
		return provider;
	}

	public StaticAllocatedShortWaveform getScaledWaveform()
	{
		return scaledWaveform;
	}

	public String getVerticalAxis()
	{
		return verticalAxis;
	}

	/**
	 * Horizontal scale and offset are also set by reset; only the empty horizontal units and the
	 * Linear axis are unique to this step.
	 */
	protected void initialize()
	{
		getScaledWaveform().setHorizontalScale(1.0);
		getScaledWaveform().setHorizontalOffset(0.0);
		getScaledWaveform().setHorizontalUnits("");
		setVerticalAxis("Linear");
			
		reset();
	}
	
	/**
	 * Returns the first table entry not below range / maxHeight, so the full height always covers
	 * the range. For example, a range of 3.0 with maxHeight 4 needs 0.75 and gets 1.0. A range of
	 * zero or less gives 1.0.
	 */
	protected double nearestVerticalScaleFor(double range)
	{
		if(0.0 >= range)
		{
			return 1.0;
		}
		
		double[] verticalScaleTable =
		{
			     1.0e-15,	     2.0e-15,      5.0e-15, 1.0e-14, 2.0e-14, 5.0e-14, 
			1.0e-13,      2.0e-13,      5.0e-13, 1.0e-12, 2.0e-12, 5.0e-12,
			1.0e-11,      2.0e-11, 	 5.0e-11, 1.0e-10, 2.0e-10, 5.0e-10,
			1.0e-09,      2.0e-09, 	 5.0e-09, 1.0e-08, 2.0e-08, 5.0e-08,
			1.0e-07,      2.0e-07,      5.0e-07, 1.0e-06, 2.0e-06, 5.0e-06,
			1.0e-05,      2.0e-05,      5.0e-05, 1.0e-04, 2.0e-04, 5.0e-04,
			1.0e-03,	    2.0e-03, 	 5.0e-03, 1.00e-02, 2.00e-02, 5.00e-02,
			1.0e-01,	    2.0e-01, 	 5.0e-01, 1.00, 2.00, 5.00, 
			1.0e+01,      2.0e+01, 	 5.0e+01, 1.0e+02, 2.0e+02, 5.0e+02,
			1.0e+03,      2.0e+03, 	 5.0e+03, 1.0e+04, 2.0e+04, 5.0e+04,
			1.0e+05,      2.0e+05,      5.0e+05, 1.0e+06, 2.0e+06, 5.0e+06,
			1.0e+07,      2.0e+07,      5.0e+07, 1.0e+08, 2.0e+08, 5.0e+08,
			1.0e+09,      2.0e+09,      5.0e+09
		};
		
		double requiredScale = range / getMaxHeight();
		
		int i = 0;
		
		// Stopping at length - 1 means a required scale above every entry returns the last and
		// largest entry.
		for(;i < (verticalScaleTable.length - 1); i++)
		{
			if(verticalScaleTable[i] >= requiredScale)
			{
				break;
			}
		}
		
		return verticalScaleTable[i];
	}

	/**
	 * Consumes this object's section only when the next line contains the heading. Otherwise the
	 * reader is reset to its mark so another object can read the line.
	 */
	public void recallFromReader(BufferedReader input)
	{
		String headingName = getHeadingName();
		String line = " ";
	
		try
		{
			SaveRecallAppModel mySaveRecallAppModel = SaveRecallDispatcher.getSaveRecallAppModel();

			try
			{		
				// The 500-character mark limit bounds how far this read can go and still be undone
				// by reset.
				input.mark(500);
			} 
			catch(java.io.IOException e)
			{
				System.err.println("Failed to mark Reader in VerticalScalingStrategy recallFromReader \n");
				return;
			}
			
			try
			{		
				line = input.readLine();
			}
			catch(IOException e)
			{
				line = "";
			}
		
			int position = line.indexOf(headingName);
		
			if(-1 == position)
			{
				try
				{		
					input.reset();
				} catch(java.io.IOException e)
				{
					System.err.println("recallFromReader::VerticalScalingStrategy failed to reset Reader \n");
					return;
				}
			}
			else
			{
				try
				{
					// Reads the height and then the axis, in the order saveToStream writes them;
					// the literal "invalid" falls back to the default.
					String maxHeightString = mySaveRecallAppModel.getStringFromReader(input);
					if(maxHeightString.equals("invalid"))
					{
						maxHeightString = "4.0";
					}
					setMaxHeight(new Double(maxHeightString).doubleValue());

					String axisTypeString = mySaveRecallAppModel.getStringFromReader(input);
					
					if(axisTypeString.equals("invalid"))
					{
						axisTypeString = "Linear";
					}
					setVerticalAxis(axisTypeString);
				}	
				catch(Exception e)
				{
					System.err.println("recallFromReader::Exceptiojn in VerticalScalingStrategy \n");
					return;
				}	
			}
		} catch(Exception e)
		{
			e.printStackTrace();
		}		
	}

	public synchronized void removePropertyChangeListener(PropertyChangeListener listener)
	{
		getPropertyChange().removePropertyChangeListener(listener);
	}

	/**
	 * Blanks every entry from 0 to length - 1. A zero length gives end -1, so no entry is touched.
	 */
	public void reset()
	{
		resetData(0, getDataLength() - 1);
		
		getScaledWaveform().setVerticalOffset(0.0);
		
		getScaledWaveform().setVerticalScale(1.0);

		getScaledWaveform().setHorizontalOffset(0.0);
		
		getScaledWaveform().setHorizontalScale(1.0);
	}
	
	/**
	 * Both bounds are inclusive. An index outside the array throws, the exception is printed, and
	 * entries before it stay blanked.
	 */
	public void resetData(int start, int end)
	{
		try
		{
			short[] scaledData = getScaledWaveform().getData();
			for(int i = start; i <= end; i++)
			{
				scaledData[i] = blankValue;
			}
		} catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	/**
	 * Writes the heading line, then the height and axis lines, each ending in CRLF. A write
	 * failure is silently ignored.
	 */
	public void saveToStream(DataOutputStream output)
	{
		String headingName = getHeadingName();
		
		String dataHeaderString = new StringBuffer().append("[").append(headingName).append("]").append("\r\n").
			append("Maximum Height=").append(getMaxHeight()).append("\r\n").
			append("Vertical Axis=").append(getVerticalAxis()).append("\r\n").
			toString();
			
		try
		{			
			output.writeBytes(dataHeaderString);
		} catch(IOException e){}
		
	}


	/**
	 * dB axis: codes are 20·log10(value) in dB. The top rail is the provider maximum rounded up to
	 * a multiple of 10 dB, and the window spans decibelsPerDivision × maxHeight below it.
	 */
	public void scaledBBetween(int start, int end)
	{
		try
		{
			ShortWaveform waveform = getScaledWaveform();

			waveform.setVerticalUnits(new StringBuffer().append("dB").append(getProvider().getValueUnits()).toString());

			double maxHeight = getMaxHeight();
			
			double decibelsPerDivision = 0.0;
			
			// A maxHeight of at least 4 gives 10 dB per division, at least 2 gives 20, and
			// anything smaller gives 40, so lower windows still span a wide dB range.
			if(4.0 <= maxHeight)
			{
				decibelsPerDivision = 10.0;
			} 
			else if(2.0 <= maxHeight)
			{
				decibelsPerDivision = 20.0;
			}
			else
			{
				decibelsPerDivision = 40.0;
			}
			
			setCurrentScaleFactor(decibelsPerDivision);
			
			double dataWaveformScale = 6400.0 / decibelsPerDivision;

			
			// Multiplying a natural log by 20/ln 10 gives 20·log10.
			double logScale = (20.0 / (Math.log(10)));
			double logMagnitude = Math.log(getProvider().getMaxValue());
			double decibelMagnitude = logScale * logMagnitude; 

			
			double railceil = 10.0 * Math.ceil(decibelMagnitude / 10.0);
			double railfloor = railceil - (decibelsPerDivision * maxHeight);
				
			// Centers the window. For a maximum of 350 with maxHeight 4: 50.9 dB rounds up to 60,
			// the floor is 20, the offset is 40, and a value of 100 (40 dB) maps to code 0.
			double newVerticalOffset = (railceil - (decibelsPerDivision * maxHeight / 2.0));
				
			waveform.setVerticalOffset(-newVerticalOffset);
				
				
			// The code of the floor rail; in that example it is (20 − 40) × 640 = −12800.
			short nullCode = (short) ((railfloor - newVerticalOffset) * dataWaveformScale);
				
			// The rails converted back into raw values, so each sample can be classified before
			// taking its log.
			double valueClipCode = Math.pow(10.0, railceil / 20.0);
			double valueNullCode = Math.pow(10.0, railfloor / 20.0);
			
			
			short[] waveformData = waveform.getData();
				
			double[] rawData = getProvider().getData();
				
			// Values above the top rail or at or below zero are blanked, and values at or below
			// the floor are pinned to nullCode.
			for(int i = start; i <= end; i++)
			{
				double value = rawData[i];
				
				if(value > valueClipCode)
				{
					waveformData[i] = blankValue;
				}
				else if(value <= 0.0)
				{
					waveformData[i] = blankValue;
				}
				else if(value <= valueNullCode)
				{
					waveformData[i] = nullCode;
				}
				else
				{
					waveformData[i] = (short) ((logScale * Math.log(Math.abs(value)) - newVerticalOffset) * dataWaveformScale );
				}
			}
				
		} catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Linear axis. Whenever the scale or offset must change, startIndex drops to 0, so entries
	 * 0..end are recoded with the new settings rather than mixed with old ones.
	 */
	public void scaleLinearBetween(int start, int end)
	{
		try
		{
			ShortWaveform waveform = getScaledWaveform();
			waveform.setVerticalUnits(getProvider().getValueUnits());
			double maxValue = getProvider().getMaxValue();
			double minValue = getProvider().getMinValue();
			
			// Swapping keeps the rest of the method correct when the provider reports its limits
			// reversed.
			if(maxValue < minValue)
			{
				double swapValue = maxValue;
				maxValue = minValue;
				minValue = swapValue;
			}
			else if(maxValue == minValue)
			{
				// Widening equal limits to a nonzero range keeps nearestVerticalScaleFor from
				// returning its default of 1.0 for a flat signal.
				maxValue += 5.0e-12;
				minValue -= 5.0e-12;
			}
			double valueScale = nearestVerticalScaleFor(maxValue - minValue);
			
			int startIndex = start;

			if(valueScale != getCurrentScaleFactor())
			{
				setCurrentScaleFactor(valueScale);
				startIndex = 0;
			}
			
			// A Waveform reads scale * code - offset, so its offset is minus the value at code 0.
			double verticalOffset = -waveform.getVerticalOffset();
			
			// The current window edges, maxHeight/2 scale units either side of the offset.
			double topValue = verticalOffset + (valueScale * getMaxHeight() / 2.0);
			double bottomValue = verticalOffset - (valueScale * getMaxHeight() / 2.0);
			
			// Recenter when the data spills past either edge, or when the offset is more than
			// twice the maximum or less than twice the minimum.
			if(
				(topValue < maxValue)
				|| (bottomValue > minValue)
				|| (verticalOffset < (minValue * 2.0))
				|| (verticalOffset > (maxValue * 2.0))
			)
			{
				double newOffset;
				// Non-negative data with max/min above 20 that fits the full height gets its
				// bottom edge at zero. For example, min 0 and max 3 at scale 1.0 with maxHeight 4
				// gives offset 2, so 3 maps to 6400 and 0 maps to −12800. Other data is centered
				// on the midpoint.
				if((minValue >= 0.0) && ((maxValue / minValue) > 20.0) && ((maxValue/valueScale) <= getMaxHeight()))
				{
					newOffset = (valueScale * getMaxHeight()) / 2.0;
				}
				else
				{
					newOffset = (maxValue+minValue)/2.0;
				}
				waveform.setVerticalOffset(-newOffset);
				verticalOffset = newOffset;
				startIndex = 0;
			}
			
			short[] waveformData = waveform.getData();
			
			double[] rawData = getProvider().getData();

			double dataWaveformScale = 6400.0 / valueScale;
			
			for(int i = startIndex; i <= end; i++)
			{
				double value = rawData[i];
				
				// Samples outside the provider's reported limits are blanked rather than coded.
				if((value < minValue)||(value > maxValue))
				{
					waveformData[i] = blankValue;
				} 
				else
				{
					waveformData[i] = (short) ((value - verticalOffset) * dataWaveformScale);
				}
			}
		} 
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

	}


	/**
	 * Log axis, working like the dB path but in decades. For a maximum of 350 with maxHeight 4: 1
	 * decade per division, ceil(2.54) = 3, floor −1, offset 1, so a value of 100 maps to 6400 and
	 * values at or below 0.1 map to −12800.
	 */
	public void scaleLogBetween(int start, int end)
	{
		try
		{
			ShortWaveform waveform = getScaledWaveform();

			waveform.setVerticalUnits(new StringBuffer().append("log10(").append(getProvider().getValueUnits()).append(")").toString());

			double maxHeight = getMaxHeight();
			
			double decadesPerDivision = 0.0;
			
			// Same 4/2/other thresholds as the dB path, giving 1, 2 or 4 decades per division.
			if(4.0 <= maxHeight)
			{
				decadesPerDivision = 1.0;
			} 
			else if(2.0 <= maxHeight)
			{
				decadesPerDivision = 2.0;
			}
			else
			{
				decadesPerDivision = 4.0;
			}
			
			setCurrentScaleFactor(decadesPerDivision);
			
			double dataWaveformScale = 6400.0 / decadesPerDivision;

			
			// Multiplying a natural log by 1/ln 10 gives log10.
			double logScale = (1/(Math.log(10)));
			double logMagnitude = Math.log(getProvider().getMaxValue());
			double decadeMagnitude = logScale * logMagnitude; 

			
			double railceil = Math.ceil(decadeMagnitude);
			double railfloor = railceil - (decadesPerDivision * maxHeight);
				
			double newVerticalOffset = (railceil - (decadesPerDivision * maxHeight / 2.0));
				
			waveform.setVerticalOffset(-newVerticalOffset);
				
				
			short nullCode = (short) ((railfloor - newVerticalOffset) * dataWaveformScale);
				
			double valueClipCode = Math.pow(10.0, railceil);
			double valueNullCode = Math.pow(10.0, railfloor);
			
			
			short[] waveformData = waveform.getData();
				
			double[] rawData = getProvider().getData();
				
			for(int i = start; i <= end; i++)
			{
				double value = rawData[i];
				
				if(value > valueClipCode)
				{
					waveformData[i] = blankValue;
				}
				else if(value <= 0.0)
				{
					waveformData[i] = blankValue;
				}
				else if(value <= valueNullCode)
				{
					waveformData[i] = nullCode;
				}
				else
				{
					waveformData[i] = (short) ((logScale * Math.log(Math.abs(value)) - newVerticalOffset) * dataWaveformScale );
				}
			}
				
		} catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void scaleValueAtIndex(int index)
	{
		scaleValuesBetween(index,index);
	}

	public void scaleValuesAtIndexes(Vector indexList)
	{
		Enumeration e = indexList.elements();
		
		while(e.hasMoreElements())
		{
			int index = ((Integer) e.nextElement()).intValue();
			scaleValuesBetween(index,index);
		}
	}

	/**
	 * Ranges starting at or past the length are ignored, and the end is clipped to length − 1. Any
	 * axis string other than Log or dB is scaled linearly.
	 */
	public void scaleValuesBetween(int start, int end)
	{
		int maxIndex = getScaledWaveform().getLength();
		
		if(start >= maxIndex)
		{
			return;
		}

		end = Math.min(end, maxIndex - 1);
		
		if(getVerticalAxis().equals("Log"))
		{
			scaleLogBetween(start,end);
		}
		else if(getVerticalAxis().equals("dB"))
		{
			scaledBBetween(start,end);
		}
		else
		{
			scaleLinearBetween(start,end);
		}
	}

	/**
	 * Sets the vertical scale so that 6400 codes span the given value.
	 */
	protected void setCurrentScaleFactor(double value)
	{
		getScaledWaveform().setVerticalScale(value / 6400.0);
	}

	public void setDataLength(int value)
	{
		getScaledWaveform().setLength(value);
	}

	/**
	 * Only stores the height and notifies listeners; existing codes keep their old scaling until
	 * they are rescaled.
	 */
	public void setMaxHeight(double value)
	{
		double oldValue = maxHeight;
		maxHeight = value;
		firePropertyChange("maxHeight", new Double(oldValue), new Double(maxHeight));
	}

	public void setProvider(DataProvider value)
	{
		provider = value;
	}

	public void setScaledWaveform(StaticAllocatedShortWaveform value)
	{
		scaledWaveform = value;
	}

	public void setVerticalAxis(String newVerticalAxis)
	{
		String oldVerticalAxis = verticalAxis;
		verticalAxis = newVerticalAxis;
		
		firePropertyChange("verticalAxis",oldVerticalAxis,verticalAxis);
	}
	
	/**
	 * A negative shift moves contents toward index 0, a positive one toward the end, and zero
	 * leaves them unchanged.
	 */
	public void shiftContents(int shift)
	{
		try
		{
			if(shift < 0)
			{
				shiftLeft(-shift);
			} 
			else if(shift > 0)
			{
				shiftRight(shift);
			}
		} catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Moves entries n..length−1 down to 0..length−1−n and blanks the last n. For example, [a b c d
	 * e] shifted by 2 becomes [c d e _ _].
	 */
	protected void shiftLeft(int maxIndex)
	{
		try
		{
			short[] dataArray = getScaledWaveform().getData();
			int dataLength = getScaledWaveform().getLength();
			
			// Copying forward is correct here because each source index is ahead of its
			// destination, so no unread entry is overwritten.
			for(int src=0, dest=maxIndex;dest<dataLength;src++,dest++)
			{
				dataArray[src] = dataArray[dest];
			}
			for(int i=dataLength-maxIndex;i<dataLength;i++)
			{
				dataArray[i] = blankValue;
			}
		} catch(Exception e)
		{
			e.printStackTrace();
		} 
	}

	/**
	 * Moves entries up by n and blanks the first n. For example, [a b c d e] shifted by 2 becomes
	 * [_ _ a b c].
	 */
	protected void shiftRight(int minIndex)
	{
		try
		{
			short[] dataArray = getScaledWaveform().getData();
			int dataLength = getScaledWaveform().getLength();
			
			// Copying from the end backward keeps each source entry from being overwritten before
			// it is read, because destinations lie above sources.
			for(int destIndex=dataLength-1, srcIndex=dataLength-1-minIndex;srcIndex>=0;destIndex--,srcIndex--)
			{
				dataArray[destIndex] = dataArray[srcIndex];
			}
			for(int i=minIndex-1;i>=0;i--)
			{
				dataArray[i] = blankValue;
			}
		} catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
