/*
 * Keeps the shared state of a histogram of measurement results: running sums, extremes, derived
 * statistics, outside-range counts, the bin array, and the base center and span that set the
 * limits. Subclasses supply addResult and the bin array setup. updateStats derives mean and
 * standard deviation from the sums, and reset returns them to their starting values. Center, span
 * and autorange type are the only persisted settings, written and read as a three-line [Histogram]
 * section or as Properties under separate keys.
 */
package tek.dso.meas.utilities;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Properties;

import tek.util.SaveRecallDispatcher;
import tek.util.SaveRecallIniFormatInterface;
import tek.util.SaveRecallObject;

public abstract class Histogram implements SaveRecallObject,SaveRecallIniFormatInterface
{

/**
  * Domain specific inetrface to use for all subclasses of histogram.  Requires that any class implementing this interface must have a parmater that holds the size of the histogram it uses.
  */

    public abstract void addResult(double value) ;
    protected abstract void initializeHistogramArray( int numBins ) ;

    /**
     * Bin count. reset clears histoArray up to this value, so a bin array, once set, needs at
     * least this many entries.
     */
    protected int size = 0 ;
    protected double numberOfHits = 0 ;
    protected double accumulation = 0 ;
    protected double accumulationSquared = 0 ;
    protected double mean = 0 ;
    /**
     * These match defaultMin and defaultMax, which reset restores.
     */
    protected double min = 1E21 ;
    protected double max = -1E21 ;
    protected double stdev = 0 ;
    /**
     * Initial window is 90e-9 to 110e-9 until updateHistoLimits recomputes it from center and
     * span.
     */
    protected double upperLimit = 1.1E-7 ;
    protected double lowerLimit = 9.0E-8 ;
    protected double median = 0 ;
    protected int[] histoArray = null;
    protected double[] histoBuffer = null;
    protected int histoBufferIndex = 0;
    protected int histoBufferSize = 200;
    protected double binWidth ;

    boolean onOff = false;
    /**
     * Persisted by saveToStream, setProperties and recallFromReader; the defaults match
     * defaultSettingString.
     */
    public String autorangeType = "Off";
    public long upperOutsideCount = 0;
    public long lowerOutsideCount = 0;
    public double baseSpan = 4.0E-9;
    public double baseCenter = 100.0E-9;
    public final double defaultMin = 1E21;
    public final double defaultMax = -1E21;

    /**
     * Sets 500 bins but leaves histoArray null, which reset tolerates.
     */
    public Histogram()
    {
        this.size = 500;
        this.numberOfHits = 0;
        this.onOff = false;

    }

    /**
     * Uses the same section layout that saveToStream writes, with default values, so
     * recallFromReader reads either one.
     */
    public String defaultSettingString()
    {
        StringBuffer defaultSettingBuffer = new StringBuffer();

        defaultSettingBuffer.append( "[Histogram]\r\n" );
        defaultSettingBuffer.append( "Autorange Type=Off\r\n" );
        defaultSettingBuffer.append( "Center=100.0e-9\r\n" );
        defaultSettingBuffer.append( "Span=4.0e-9\r\n" );

        return defaultSettingBuffer.toString();
    }


    public double getAccumulationSquared()
    {
        return this.accumulationSquared ;
    }


    public String getAutorangeType()
    {
        return this.autorangeType ;
    }


    public double getBaseCenter()
    {
        return this.baseCenter ;
    }


    public double getBaseSpan()
    {
        return this.baseSpan ;
    }


    public double getBinWidth()
    {
        return this.binWidth ;
    }


    public final double getDefaultMax()
    {
        return this.defaultMax ;
    }


    public final double getDefaultMin()
    {
        return this.defaultMin ;
    }


    public int[] getHistoArray()
    {
        return this.histoArray ;
    }


    public double[] getHistoBuffer()
    {
        return this.histoBuffer ;
    }


    protected int getHistoBufferIndex()
    {
        return this.histoBufferIndex ;
    }


    public double getLowerLimit()
    {
        return this.lowerLimit ;
    }


    public long getLowerOutsideCount()
    {
        return this.lowerOutsideCount ;
    }


    protected double getMax()
    {
        return this.max ;
    }


    public double getMean()
    {
        return this.mean ;
    }


    public double getMedian()
    {
        return this.median ;
    }


    protected double getMin()
    {
        return this.min ;
    }


    public double getNumberOfHits()
    {
        return this.numberOfHits ;
    }


    /**
     * Before any result updates the extremes, this gives -1E21 - 1E21 = -2E21.
     */
    public double getPeakToPeak()
    {
        return this.getMax() - this.getMin();
    }


    public int getSize()
    {
        return this.size ;
    }


    public double getStdev()
    {
        return this.stdev ;
    }


    public double getUpperLimit()
    {
        return this.upperLimit ;
    }


    public long getUpperOutsideCount()
    {
        return this.upperOutsideCount ;
    }


    /**
     * Results are reported in seconds, matching the nanosecond-scale defaults for center and span.
     */
    public String getValueUnits()
    {
        return "Sec";
    }


    public boolean isOn()
    {
        return this.onOff ;
    }

    /**
     * Same effect as setOnOff.
     */
    public void onOff(boolean state)
    {
        this.onOff = state;
    }

    /**
     * Reads the [Histogram] section only if the next line contains that word. Otherwise it resets
     * the reader to the mark, so the line stays for whoever reads next. The mark keeps 500
     * characters, so a longer first line cannot be pushed back.
     */
    public void recallFromReader( BufferedReader reader )
    {
        try
        {
            try
            {
                reader.mark( 500 );
            }
            catch (IOException e)
            {
                System.err.println( "Failed to mark Reader in recallFromReader::Histogram \n" );
                return ;
            }
            String word = null;

            try
            {
                word = reader.readLine();
            }
            catch (IOException e2)
            {
                // A read failure becomes an empty line, which fails the header check and leads to
                // the reset.
                word = "";
            }

            // Check to see if there is a [Histogram] section

            if ( -1 == word.indexOf("Histogram") )
            {
                try
                {
                    reader.reset();
                }
                catch (IOException e1)
                {
                    System.err.println( "recallFromReader::Histogram failed to reset Reader \n" );
                }
            }
            else
            {
                try
                {
                    // Fields are read in the order written by saveToStream and
                    // defaultSettingString, with "invalid" replaced by the default. A parse
                    // failure is reported and leaves the remaining fields unchanged.
                    String histoAutorangeStr = SaveRecallDispatcher.getSaveRecallAppModel().getStringFromReader(reader);
                    if (histoAutorangeStr.equals("invalid"))
                    {
                        histoAutorangeStr = "Off";
                    }
                    this.setAutorangeType(histoAutorangeStr);

                    String histoCenterStr = SaveRecallDispatcher.getSaveRecallAppModel().getStringFromReader(reader);
                    if (histoCenterStr.equals("invalid"))
                    {
                        histoCenterStr = "100.0e-9";
                    }
                    this.setBaseCenter(new Double(histoCenterStr).doubleValue());

                    String histoSpanStr = SaveRecallDispatcher.getSaveRecallAppModel().getStringFromReader(reader);
                    if (histoSpanStr.equals("invalid"))
                    {
                        histoSpanStr = "4.0e-9";
                    }
                    this.setBaseSpan(new Double(histoSpanStr).doubleValue());
                }
                catch (Exception e)
                {
                    System.err.println( "recallFromReader::Histogram failed to recall settings \n" );
                    e.printStackTrace();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Restores statistics, counters and extremes and zeroes the first size bins. Center, span,
     * autorange type and limits are kept.
     */
    public void reset()
    {
        this.mean = 0 ;
        this.median = 0 ;
        this.min = getDefaultMin();
        this.max = getDefaultMax();
        this.stdev = 0 ;
        this.numberOfHits = 0;
        this.accumulation = 0 ;
        this.accumulationSquared = 0 ;
        this.lowerOutsideCount = 0 ;
        this.upperOutsideCount = 0 ;

        if ( null != histoArray )
        {
            for (int i = 0;  i < this.getSize();i ++)
            {
                histoArray[i] = 0;
            }
        }

    }

    /**
     * Writes the three settings with CRLF line ends. Doubles use their default text form, so a
     * center of 100e-9 is written as 1.0E-7, which new Double parses back on recall.
     */
    public void saveToStream( DataOutputStream dataOut )
    {
        String histoString = null ;

		StringBuffer histoBuffer = new StringBuffer( );

        histoBuffer.append( "[Histogram]\r\n" );
        histoBuffer.append( "Autorange Type=" + getAutorangeType() + "\r\n" );
        histoBuffer.append( "Center=" + getBaseCenter() + "\r\n" );
        histoBuffer.append( "Span=" + getBaseSpan() + "\r\n" );
        histoString = histoBuffer.toString();

        try
        {
            dataOut.writeBytes( histoString );  // Only the low 8 bits of each char are written.
        }
        catch (IOException e)
        {
        }
    }

    public void setAccumulationSquared(double value)
    {
        this.accumulationSquared = value;
    }

    public void setAutorangeType(String rangeType)
    {
        this.autorangeType = rangeType;
    }

    public void setBaseCenter(double baseCenter)
    {
        this.baseCenter = baseCenter;
    }

    public void setBaseSpan(double baseSpan)
    {
        this.baseSpan = baseSpan;
    }

    public void setBinWidth(double width)
    {
        this.binWidth = width;
    }

    public void setHistoArray(int[] histoArray)
    {
        this.histoArray = histoArray;
    }

    public void setHistoBuffer(double[] buffer)
    {
        this.histoBuffer = buffer;
    }

    protected void setHistoBufferIndex(int histoBufferIndex)
    {
        this.histoBufferIndex = histoBufferIndex;
    }

    public void setLowerLimit(double lowerLimit)
    {
        this.lowerLimit = lowerLimit;
    }

    public void setLowerOutsideCount(long lowerCount)
    {
        this.lowerOutsideCount = lowerCount;
    }

    protected void setMax(double max)
    {
        this.max = max;
    }

    public void setMedian(double median)
    {
        this.median = median;
    }


    public void setOnOff(boolean onOff)
    {
        this.onOff = onOff;
    }

    public void setSize(int size)
    {
        this.size = size;
    }

    public void setUpperLimit(double upperLimit)
    {
        this.upperLimit = upperLimit;
    }

    public void setUpperOutsideCount(long upperCount)
    {
        this.upperOutsideCount = upperCount;
    }

    public void show(boolean showHistPlotParms ,boolean showHistDisplayParms)
    {
    }


    /**
     * The window is center ± span/2: center 100e-9 and span 4e-9 give 98e-9 to 102e-9.
     */
    public void updateHistoLimits()
    {
        this.setUpperLimit( this.getBaseCenter() + this.getBaseSpan()/ 2.0);
        this.setLowerLimit( this.getBaseCenter() - this.getBaseSpan()/ 2.0);
    }

    /**
     * Example: in-range results 1, 2, 3 give N = 3, sum 6, sum of squares 14, mean 2 and stdev
     * sqrt((42 - 36)/(3*2)) = 1. With no in-range result the mean is 0/0 = NaN. With exactly one,
     * the stdev is 0/0 = NaN; no exception is thrown.
     */
    public void updateStats()
    {
        double inRangeHits = this.numberOfHits - this.lowerOutsideCount - this.upperOutsideCount;
        this.mean = this.accumulation / inRangeHits;

        // s = sqrt((N * sum(x^2) - sum(x)^2) / (N * (N-1)));
        //
        // sum(x) is the value of the accumulation accumulator
        // sum(x^2) is the value of the accumulationSquared accumulator
        // N is the numberOfHits accumulator less the results outside the limits, which stay out of the sums
        this.stdev = Math.sqrt((inRangeHits * accumulationSquared - accumulation * accumulation) / (inRangeHits * (inRangeHits - 1)));
    }

    /**
     * Uses property keys different from the INI section names, with the same default values as
     * defaultSettingString.
     */
    public void setDefaultProperties( Properties p )
    {
        try
        {   // Store default properties in the properties object.
            p.setProperty("HistogramAutorangeType", "Off");
            p.setProperty("HistogramCenter", "100.0e-9");
            p.setProperty("HistogramSpan", "4.0e-9");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void setProperties( Properties p )
    {
        try
        {   // Store current properties in the properties object.
            p.setProperty("HistogramAutorangeType", this.getAutorangeType());
            p.setProperty("HistogramCenter", Double.toString(this.getBaseCenter()));
            p.setProperty("HistogramSpan", Double.toString(this.getBaseSpan()));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * A missing key returns null: the autorange type becomes null, and a missing center or span
     * makes parseDouble throw. The exception is printed and the later fields stay unchanged.
     */
    public void loadProperties( Properties p )
    {
        try
        {   // Set current properties from the properties object.
            this.setAutorangeType(p.getProperty("HistogramAutorangeType"));
            this.setBaseCenter(Double.parseDouble(p.getProperty("HistogramCenter")));
            this.setBaseSpan(Double.parseDouble(p.getProperty("HistogramSpan")));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
