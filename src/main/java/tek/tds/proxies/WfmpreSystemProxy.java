package tek.tds.proxies;

import java.util.StringTokenizer;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.WfmpreSystemInterface;

/**
 * Proxy for the waveform preamble (WFMOUTPRE) and DATA transfer settings of a GPIB scope. Each
 * overload that takes a source or channel points DATA:SOURCE at it for one query and then puts the
 * previous source back, so the caller's selected source is the same after the call as before it.
 */
public class WfmpreSystemProxy extends AbstractGpibProxy implements WfmpreSystemInterface 
{
    public WfmpreSystemProxy(GpibDevice d) 
    {
        setDevice(d);
    }


    /**
     * Reads how many points the instrument reports for chan when the whole record is selected.
     * DATA:START and DATA:STOP are read first and written back at the end, so the caller's
     * transfer window is unchanged after a normal return.
     */
    public int getAvailableRecLength(String chan) 
    {
        int    old_start_value = getDataStart();
        int    old_stop_value  = getDataStop();
        // The record length is taken from the WFID text, so it is known before the window is
        // widened.
        int    max = getRecordLength(chan);

        // Widening the window to 1..max makes NR_PT describe the full record rather than the
        // caller's window. For example, a 10000-point record with a window of 500..600 reports
        // 10000 here instead of 101.
        setDataStart(1);
        setDataStop(max);

        int    new_max = getNr_pt(chan);

        // The restore uses the values read at entry. getNr_pt(chan) has already put the source
        // back by this point.
        setDataStart(old_start_value);
        setDataStop(old_stop_value);

        return(new_max);
    }


    /** 
    * Returns the number of bits per binary point. 
    **/
    public int getBit_nr () 
    {
        String          reply;
        Integer         iBit_nr;

        reply = getDevice().getReplyForQuery("WFMOUTPRE:BIT_NR?");
        iBit_nr = new Integer(reply);
        return (iBit_nr.intValue());
    }


    /** 
    * Returns the number of bits per binary point. 
    **/
    public int getBit_nr (String source) 
    {
        String                  reply;
        Integer                 iBit_nr;
        String                  old_source;
        boolean                 need_to_change_source = true;

        old_source = getSource();
        // DATA:SOURCE? may echo a name in a different case from the argument, so the comparison
        // ignores case to avoid a needless switch. A null source throws NullPointerException
        // before anything is sent.
        if (source.equalsIgnoreCase(old_source))
        {
            need_to_change_source = false;
        }
        else
        {
            setSource(source);
        }

        reply = getDevice().getReplyForQuery("WFMOUTPRE:BIT_NR?");

        // The source is restored before the reply is converted. A non-numeric reply therefore
        // throws only after the original source is back in place.
        if (need_to_change_source == true) {
            setSource(old_source);
        }

        // Integer parsing accepts only a plain decimal integer. A reply such as "8.0", or one with
        // surrounding whitespace, throws NumberFormatException.
        iBit_nr = new Integer(reply);
        return (iBit_nr.intValue());
    }


    /** 
    * Returns the binary number format of the data. 
    **/
    public String getBn_Fmt () 
    {
        return getDevice().getReplyForQuery("WFMOUTPRE:BN_FMT?");
    }


    /** 
    * Returns the binary number format of the data. 
    **/
    public String getBn_Fmt (String source) 
    {
        String                  bn_fmt;
        String                  old_source;
        boolean                 need_to_change_source = true;

        old_source = getSource();
        if (source.equalsIgnoreCase(old_source))
        {
            need_to_change_source = false;
        }
        else
        {
            setSource(source);
        }

        bn_fmt = getDevice().getReplyForQuery("WFMOUTPRE:BN_FMT?");

        if (need_to_change_source == true) {
            setSource(old_source);
        }

        return (bn_fmt);
    }


    /** 
    * Returns the number of bytes per binary point. 
    **/
    public int getByte_nr() 
    {
        String      reply;
        Integer     i;

        reply = getDevice().getReplyForQuery("WFMOUTPRE:BYTE_NR?");
        i = new Integer(reply);
        return (i.intValue());
    }


    /** 
    * Returns the number of bytes per binary point. 
    **/
    public int getByte_nr(String chan) 
    {
        String      reply;
        String      old_source;
        boolean     need_to_change_source = true;
        Integer     i;


        old_source = getSource();
        if (chan.equalsIgnoreCase(old_source))
        {
            need_to_change_source = false;
        }
        else
        {
            setSource(chan);
        }

        reply = getDevice().getReplyForQuery("WFMOUTPRE:BYTE_NR?");

        if (need_to_change_source == true) {
            setSource(old_source);
        }

        i = new Integer(reply);

        return (i.intValue());
    }


    /** 
    * Returns the data
    **/
    public String getData() 
    {
        return getDevice().getReplyForQuery("DATA?");
    }


    /** 
    * Returns the start point for waveform data transfer. 
    **/
    public int getDataStart() 
    {
        // The reply goes through Double and is truncated toward zero, so a value in floating form
        // such as "5.0E+0" still gives 5.
        String reply = getDevice().getReplyForQuery("DATA:START?");

        try
        {
            return (Double.valueOf(reply).intValue());
        }
        catch (NumberFormatException e)
        {
            if (null == reply)
            {
                System.out.println("null responce from DATA:START? query\n");
            }
            else
            {
                System.out.println("DATA:START? query yielded non-numeric responce: " + reply + "\n");
            }

            // The failure is logged to standard output, and then the same exception is rethrown so
            // the caller sees the original error.
            throw e;
        }
    }


    /** 
    * Returns the stop point for waveform data transfer. 
    **/
    public int getDataStop() 
    {
        String  reply =  getDevice().getReplyForQuery("DATA:STOP?");

        try
        {
            return (Double.valueOf(reply).intValue());
        }
        catch (NumberFormatException e)
        {
            if (null == reply)		    	
            {
                System.out.println("null responce from DATA:STOP? query\n");
            }
            else
            {
                System.out.println("DATA:STOP? query yielded non-numeric responce: " + reply + "\n");
            }

            throw e;
        }
    }


    /** 
    * Returns the waveform(s) destination. 
    **/
    public String getDestination() 
    {
        return getDevice().getReplyForQuery("DATA:DESTINATION?");
    }


    /** 
    * Describes the encoding format of the Curve data. 
    **/
    public String getEncdg() 
    {
        return getDevice().getReplyForQuery("WFMOUTPRE:ENCDG?");
    }


    /** 
    * Describes the encoding format of the Curve data. 
    **/
    public String getEncdg(String source) 
    {
        String                  encdg;
        String                  old_source;
        boolean                 need_to_change_source = true;

        old_source = getSource();
        if (source.equalsIgnoreCase(old_source))
        {
            need_to_change_source = false;
        }
        else
        {
            setSource(source);
        }

        encdg = getDevice().getReplyForQuery("WFMOUTPRE:ENCDG?");

        if (need_to_change_source == true) {
            setSource(old_source);
        }

        return (encdg);
    }


    /** 
    * Returns the length of the waveform. 
    **/
    public int getNr_pt () 
    {
        String                  reply;
        Integer                 i;

        reply = getDevice().getReplyForQuery("WFMOUTPRE:NR_PT?");

        i = new Integer(reply);

        return (i.intValue());
    }


    /** 
    * Returns the number of points in the specified waveform. 
    **/
    public int getNr_pt (String source) 
    {
        String                  reply;
        Integer                 i;
        String                  old_source;
        boolean                 need_to_change_source = true;

        old_source = getSource();
        if (source.equalsIgnoreCase(old_source))
        {
            need_to_change_source = false;
        }
        else
        {
            setSource(source);
        }

        reply = getDevice().getReplyForQuery("WFMOUTPRE:NR_PT?");

        if (need_to_change_source == true) {
            setSource(old_source);
        }

        i = new Integer(reply);
        return (i.intValue());
    }


    /** 
    * Returns the point format of the waveform. 
    **/
    public String getPt_fmt() 
    {
        return getDevice().getReplyForQuery("WFMOUTPRE:PT_FMT?");
    }


    /** 
    * Returns the point format of the waveform. 
    **/
    public String getPt_fmt(String chan) 
    {
        String      f;
        String      old_source;
        boolean     need_to_change_source = true;

        old_source = getSource();
        if (chan.equalsIgnoreCase(old_source))
        {
            need_to_change_source = false;
        }
        else
        {
            setSource(chan);
        }

        f = getDevice().getReplyForQuery("WFMOUTPRE:PT_FMT?");

        if (need_to_change_source == true) {
            setSource(old_source);
        }

        return (f);
    }


    /** 
    * Indicates the offset of the first Data point to be 
    * transferred relative to the record. 
    **/
    public int getPt_off () 
    {
        String                  reply;
        Integer                 i;

        reply = getDevice().getReplyForQuery("WFMOUTPRE:PT_OFF?");

        i = new Integer(reply);
        return (i.intValue());
    }


    /** 
    * Indicates the offset of the first Data point to be 
    * transferred relative to the record. 
    **/
    public int getPt_off (String source) 
    {
        String                  reply;
        Integer                 i;
        String                  old_source;
        boolean                 need_to_change_source = true;

        old_source = getSource();
        if (source.equalsIgnoreCase(old_source))
        {
            need_to_change_source = false;
        }
        else
        {
            setSource(source);
        }

        reply = getDevice().getReplyForQuery("WFMOUTPRE:PT_OFF?");

        if (need_to_change_source == true) {
            setSource(old_source);
        }

        i = new Integer(reply);

        return (i.intValue());
    }


    /** 
    * Returns the length of the record in points for the specified channel,
    * taken from the token preceding "points," in the WFM_ID. 
    **/
    public int getRecordLength(String chan) 
    {
        StringTokenizer st = null;
        String token = null;
        String token2 = null;
        String wfm_id = getWfmId(chan);

        // Tokens are split on whitespace only, so commas stay attached to the words. The marker
        // therefore has to match "points," exactly, including case and the trailing comma.
        st = new StringTokenizer(wfm_id);

        while (st.hasMoreTokens())
        {
            // token2 trails token by one, so when the loop breaks on the marker, token2 holds the
            // number in front of it.
            token2 = token;

            token = st.nextToken();

            if ( token.equals("points,") ) 
            {
                break;
            }
        }

        // If the marker is missing, token2 is the next-to-last token of the WFID and the
        // conversion most likely throws. If the WFID has fewer than two tokens, token2 is null and
        // Integer conversion throws NumberFormatException.
        return new Integer(token2);
    }


    /** 
    * Returns the source of the Data transfer. 
    **/
    public String getSource() 
    {
        return getDevice().getReplyForQuery("DATA:SOURCE?");
    }


    /** 
    * Returns the WFM_ID information for the current source. 
    **/
    public String getWfmId () 
    {
        String      wfm_id = null;

        wfm_id = getDevice().getReplyForQuery("WFMOUTPRE:WFID?");

        return wfm_id;
    }


    /** 
    * Returns the WFM_ID information for the specified channel. 
    **/
    public String getWfmId(String chan) 
    {
        String                  wfm_id;
        String                  old_source;
        boolean                 need_to_change_source = true;


        old_source = getSource();
        if (chan.equalsIgnoreCase(old_source))
        {
            need_to_change_source = false;
        }
        else
        {
            setSource(chan);
        }

        wfm_id = getDevice().getReplyForQuery("WFMOUTPRE:WFID?");

        if (need_to_change_source == true) {
            setSource(old_source);
        }

        return (wfm_id);
    }


    /** 
    * Returns the time difference between data points of the waveform. 
    **/
    public double getXincr () 
    {
        String tmpStr = getDevice().getReplyForQuery("WFMOUTPRE:XINCR?");
        return (Double.parseDouble(tmpStr));
    }


    /** 
    * Returns the time difference between data points of the waveform. 
    **/
    public double getXincr (String chan) 
    {
        String tmpStr;
        String old_source;
        boolean need_to_change_source = true;
        
        old_source = getSource();
        if (chan.equalsIgnoreCase(old_source))
        {
        	need_to_change_source = false;
        }
        else
        {
        	setSource(chan);
        }

        tmpStr = getDevice().getReplyForQuery("WFMOUTPRE:XINCR?");
        
        if (need_to_change_source == true)
	       setSource(old_source);
	       
        return (Double.parseDouble(tmpStr));
    }


    /** 
    * Returns a quoted string defining the units for 
    * the horizontal Axis. 
    **/
    public String getXunit () 
    {
        String unit = getDevice().getReplyForQuery("WFMOUTPRE:XUNIT?");
        // The first and last characters are dropped to remove the surrounding quotes, e.g. "\"s\""
        // becomes "s". A reply shorter than two characters throws StringIndexOutOfBoundsException.
        return (unit.substring(1, unit.length()-1));
    }


    /** 
    * Returns a quoted string defining the units for 
    * the horizontal Axis. 
    **/
    public String getXunit(String chan) 
    {
        String      sXunit;
        String      old_source;
        boolean     need_to_change_source = true;

        old_source = getSource();
        if (chan.equalsIgnoreCase(old_source))
        {
            need_to_change_source = false;
        }
        else
        {
            setSource(chan);
        }

        sXunit = getDevice().getReplyForQuery("WFMOUTPRE:XUNIT?");

        if (need_to_change_source == true) {
            setSource(old_source);
        }

        // Quotes are stripped after the source is restored, so a short reply fails with the
        // original source already back.
        return (sXunit.substring(1, sXunit.length()-1));
    }


    /** 
    * Returns the horizontal position in XUNITs of the first 
    * Data point in the Curve Data record. 
    **/
    public double getXzero () 
    {
        String                xzero_str = getDevice().getReplyForQuery("WFMOUTPRE:XZERO?");
        return (new Double(xzero_str).doubleValue());
    }


    /** 
    * Returns the horizontal position in XUNITs of the first 
    * Data point in the Curve Data record. 
    **/
    public double getXzero(String source) 
    {
    	double 		dXzero;
    	String      old_source;
    	boolean     need_to_change_source = true;
    
    	old_source = getSource();
    	if (source.equalsIgnoreCase(old_source))
    	{
    		need_to_change_source = false;
    	}
    	else
    	{
    	    setSource(source);
    	}
    
    	// The query and the parse are delegated to getXzero(). Unlike the other overloads, this
    	// means the conversion happens before the source is restored.
    	dXzero = getXzero();
    
    	if (need_to_change_source == true) {
    		setSource(old_source);
    	}
    
    	return (dXzero);
    }


    /** 
    * Returns the vertical scale factor per data point 
    * interval. 
    **/
    public double getYmult () 
    {
        String      ymult = getDevice().getReplyForQuery("WFMOUTPRE:YMULT?");
        double      d = new Double(ymult).doubleValue();

        // Only the magnitude is returned. A reply of -0.004 gives 0.004, so callers never see the
        // sign of YMULT.
        return(Math.abs(d));
    }


    /** 
    * Returns the vertical scale factor per data point 
    * interval. 
    **/
    public double getYmult(String source) 
    {
        String      ymult;
        double      d;
        String      old_source;
        boolean     need_to_change_source = true;

        old_source = getSource();
        if (source.equalsIgnoreCase(old_source))
        {
            need_to_change_source = false;
        }
        else
        {
            setSource(source);
        }

        ymult = getDevice().getReplyForQuery("WFMOUTPRE:YMULT?");

        if (need_to_change_source == true) {
            setSource(old_source);
        }

        d = new Double(ymult).doubleValue();

        // The sign is dropped here just as in getYmult().
        return(Math.abs(d));
    }


    /** 
    * Returns the vertical position measured in counts of 
    * the first data point of the Curve Data Record. 
    **/
    public double getYoff ()
    {
        String reply;
        double d;

        reply = getDevice().getReplyForQuery("WFMOUTPRE:YOFF?");
        d = new Double(reply).doubleValue();

        return (d);
    }


    /** 
    * Returns the vertical position measured in counts of 
    * the first data point of the Curve Data Record. 
    **/
    public double getYoff (String source) 
    {
        String      s;
        String      old_source;
        boolean     need_to_change_source = true;
        double      d;

        old_source = getSource();
        if (source.equalsIgnoreCase(old_source))
        {
            need_to_change_source = false;
        }
        else
        {
            setSource(source);
        }

        s = getDevice().getReplyForQuery("WFMOUTPRE:YOFF?");

        if (need_to_change_source == true) {
            setSource(old_source);
        }

        d = new Double(s).doubleValue();

        return (d);
    }


    /** 
    * Returns a quoted string defining the units for vertical 
    * axis. 
    **/
    public String getYunit () 
    {
        String unit = getDevice().getReplyForQuery("WFMOUTPRE:YUNIT?");
        return(unit.substring(1, unit.length()-1));
    }


    /** 
    * Returns a quoted string defining the units for vertical 
    * axis. 
    **/
    public String getYunit (String source) 
    {
        String      u;
        String      old_source;
        boolean     need_to_change_source = true;

        old_source = getSource();
        if (source.equalsIgnoreCase(old_source))
        {
            need_to_change_source = false;
        }
        else
        {
            setSource(source);
        }

        u = getDevice().getReplyForQuery("WFMOUTPRE:YUNIT?");

        if (need_to_change_source == true) {
            setSource(old_source);
        }

        return(u.substring(1, u.length()-1));
    }


    /** 
    * Returns the vertical position, in YUNITs, of the first 
    * data point of the curve data record. 
    **/
    public double getYzero () 
    {
        String               yzero_str = getDevice().getReplyForQuery("WFMOUTPRE:YZERO?");
        return (new Double(yzero_str).doubleValue());
    }


    /** 
    * Returns the vertical position, in YUNITs, of the first 
    * data point of the curve data record. 
    **/
    public double getYzero(String source) 
    {
        String                yzero_str;
        String                old_source;
        boolean               need_to_change_source = true;

        old_source = getSource();
        if (source.equalsIgnoreCase(old_source))
        {
            need_to_change_source = false;
        }
        else
        {
            setSource(source);
        }

        yzero_str = getDevice().getReplyForQuery("WFMOUTPRE:YZERO?");

        if (need_to_change_source == true) {
            setSource(old_source);
        }

        return (new Double(yzero_str).doubleValue());
    }


    /** 
    * Returns the Z-axis scale factor per data point interval. 
    **/
    public double getZmult ()
    {
        String                zmult_str = getDevice().getReplyForQuery("WFMOUTPRE:ZMULT?");
        return (new Double(zmult_str).doubleValue());
    }


    /** 
    * Returns the Z-axis scale factor per data point interval. 
    **/
    public double getZmult (String source) 
    {
        String      zmult;
        String      old_source;
        boolean     need_to_change_source = true;

        old_source = getSource();
        if (source.equalsIgnoreCase(old_source))
        {
            need_to_change_source = false;
        }
        else
        {
            setSource(source);
        }

        zmult = getDevice().getReplyForQuery("WFMOUTPRE:ZMULT?");

        if (need_to_change_source == true) {
            setSource(old_source);
        }

        return (new Double(zmult).doubleValue());
    }


    /** 
    * Returns the Z-axis value, in ZUNITS, of the first data point. 
    **/
    public double getZoff ()
    {
        String reply = getDevice().getReplyForQuery("WFMOUTPRE:ZOFF?");
        return (new Double(reply).doubleValue());
    }


    /** 
    * Returns the Z-axis value, in ZUNITS, of the first data point. 
    **/
    public double getZoff (String source) 
    {
        String      zoff;
        String      old_source;
        boolean     need_to_change_source = true;

        old_source = getSource();
        if (source.equalsIgnoreCase(old_source))
        {
            need_to_change_source = false;
        }
        else
        {
            setSource(source);
        }

        zoff = getDevice().getReplyForQuery("WFMOUTPRE:ZOFF?");

        if (need_to_change_source == true) {
            setSource(old_source);
        }

        return (new Double(zoff).doubleValue());
    }


    /** 
    * Returns zunits 
    **/
    public String getZunit ()
    {
        String      zunit = getDevice().getReplyForQuery("WFMOUTPRE:ZUNIT?");

        // Unlike XUNIT and YUNIT, the ZUNIT reply is returned as received, including any quotes.
        return (zunit);
    }


    /** 
    * Returns zunits 
    **/
    public String getZunit (String chan) 
    {
        String      zunit;
        String      old_source;
        boolean     need_to_change_source = true;

        old_source = getSource();
        if (chan.equalsIgnoreCase(old_source))
        {
            need_to_change_source = false;
        }
        else
        {
            setSource(chan);
        }

        zunit = getDevice().getReplyForQuery("WFMOUTPRE:ZUNIT?");

        if (need_to_change_source == true) {
            setSource(old_source);
        }

        return (zunit);
    }


    /** 
    * Returns the Z-axis zero value. 
    **/
    public double getZzero () 
    {
        String      zzero = getDevice().getReplyForQuery("WFMOUTPRE:ZZERO?");

        return (new Double(zzero).doubleValue());
    }


    /** 
    * Returns the Z-axis zero value. 
    **/
    public double getZzero(String source) 
    {
        String      zzero;
        String      old_source;
        boolean     need_to_change_source = true;

        old_source = getSource();
        if (source.equalsIgnoreCase(old_source))
        {
            need_to_change_source = false;
        }
        else
        {
            setSource(source);
        }

        zzero = getDevice().getReplyForQuery("WFMOUTPRE:ZZERO?");

        if (need_to_change_source == true) {
            setSource(old_source);
        }

        return (new Double(zzero).doubleValue());
    }


    /** 
    * Sends the given argument with the DATA command. 
    **/
    public void setData (String argument) 
    {
        getDevice().send("DATA " + argument);
    }


    /** 
    * Sets the first waveform data to be transferred in 
    * a display frame. 
    **/
    public void setDataframeStart (int start) 
    {
        // Values of zero or below are raised to 1 before sending. For example,
        // setDataframeStart(0) sends "DATA:FRAMESTART 1".
        if (start <= 0)
        {
            start = 1;
        }
        getDevice().send("DATA:FRAMESTART " + start);
    }


    /** 
    * Sets the last waveform data to be transferred in 
    * a display frame. 
    **/
    public void setDataframeStop (int stop) 
    {
        // Values of zero or below are raised to 1, the same as for the frame start.
        if (stop <= 0)
        {
            stop = 1;
        }
        getDevice().send("DATA:FRAMESTOP " +stop );
    }


    /** 
    * Sets the starting point for waveform transfer. 
    **/
    public void setDataStart (int start) 
    {
        // Values of zero or below are raised to 1, so a start of 0 or -3 sends "DATA:START 1".
        if (start <= 0)
        {
            start = 1;
        }
        getDevice().send("DATA:START " + start);
    }


    /** 
    * Sets the ending point for waveform data transfer. 
    **/
    public void setDataStop (int stop) 
    {
        // Unlike setDataStart(), the stop value is sent as given, with no lower bound.
        getDevice().send("DATA:STOP " + stop );
    }


    /** 
    * Sets the destination for the waveform. 
    **/
    public void setDestination (String d) 
    {
        getDevice().send("DATA:DESTINATION " + d);
    }


    /** 
    * Sets the encoding format of the waveforms. 
    **/
    public void setEncdg (String e) 
    {
        getDevice().send("DATA:Encdg " + e);
    }


    /** 
    * Sets the source of the Data transfer. 
    **/
    public void setSource (String chan) 
    {
        // The channel name is appended unchanged. Every per-source query above depends on this
        // command to switch the source and to switch it back.
        getDevice().send("DATA:SOURCE " + chan);
    }


    /** 
    * Sets the data width. 
    **/
    public void setWidth (int width) 
    {
        getDevice().send("DATA:WIDTH " + width);
    }


    /** 
    * This method will verify method calls to the proxy. 
    **/
    public void verifyProxyCommands() 
    {
        double x;

        System.out.println("Begin WfmPreSystemProxy verification");

        // Verbose output of the scope system proxy is switched off for this run.
        ScopeProxyRegistry.getRegistry().getScopeSystemProxy().setVerbose(false);

        try
        {
            setWidth(1);
            System.out.println("\tsetWidth() succeded");
        }
        catch (Exception e){
            System.out.println("\tsetWidth() failed: " + e);
        }

        try
        {
            // The reply from DATA? is sent straight back as the DATA argument, which checks that a
            // queried setting can be written back unchanged.
            String s = getData();
            setData(s);
            System.out.println("\tsetData() succeded");
        }
        catch (Exception e){
            System.out.println("\tsetData() failed: " + e);
        }

        // From this point exceptions are no longer caught, so a failure here ends the verification
        // run.
        setDestination("REF1");
        printStringComparisonResultFor("Destination", "REF1", getDestination());

        // The encoding is set with DATA:Encdg and read back in short form from WFMOUTPRE:ENCDG?.
        setEncdg("ASCII");
        printStringComparisonResultFor("Encdg", "ASC", getEncdg());

        setDataStart(5);
        x = getDataStart();

        System.out.println("WfmPreSystemProxy verification complete\n");
    }
}
