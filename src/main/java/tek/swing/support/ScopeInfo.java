/*
 * Holds one shared record of the display resolution and of identity data read from the instrument.
 * getScopeInfo creates it on first call, and the constructor samples the screen size once through
 * initialize. getScopeModel and getFirmwareVersion both parse the reply that getIdString fetches
 * with an "ID?" query, and getScopeSerialNumber fetches its own reply; each cached field stays
 * empty after a failed or unmatched query, so the work is repeated on the next call.
 */
package tek.swing.support;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.StringTokenizer;

import tek.apps.dso.proxies.ScopeProxyRegistry;

/**
 * This class holds information about the scope and its display.
 *
 */

public class ScopeInfo {

    private static ScopeInfo fieldScopeInfo = null;

    private Dimension screenSize = null;
    private boolean isVGADisplay = false;
    private boolean isXVGADisplay = false;
    private String idString = "";
    private String modelStr = "";
    private String firmwareVersion = "";
    private String serNumString = "";
    
	private ScopeInfo()
    {
        initialize();
    }

    public static ScopeInfo getScopeInfo()
    {
        if (fieldScopeInfo == null) {
            fieldScopeInfo = new ScopeInfo();
        }
        return fieldScopeInfo;
    }

    public Dimension getScreenSize()
    {
        return screenSize;
    }

    /**
     * Exactly 640x480 is VGA, at least 1024x768 in both dimensions is XVGA, and anything else,
     * such as 800x600, falls back to VGA, so exactly one flag ends up true.
     */
    public void initialize() {
        screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        isVGADisplay = isXVGADisplay = false;
        if (screenSize.width == 640 && screenSize.height == 480) {
            isVGADisplay = true;
            isXVGADisplay = false;
        }
        
        if (screenSize.width >= 1024 && screenSize.height >= 768) {
            isXVGADisplay = true;
            isVGADisplay = false;
        }
        
        // Any other resolution is treated as VGA
        if ((isVGADisplay || isXVGADisplay) == false) {
            isXVGADisplay = false;
            isVGADisplay = true;
        }
    }

    public boolean isVGADisplay() {
        return isVGADisplay;
    }
    
    public boolean isXVGADisplay() {
        return isXVGADisplay;
    }
    
    /**
	 * Query the device model
	 */
	public synchronized String getScopeModel() {
		if ("".equals(modelStr)) {
		    String idString = getIdString();
            // Tokens are appended to one growing buffer without separators, so each search also
            // covers earlier tokens; for a reply "ID TEK/ABC,FV:v1.0" the first token already
            // contains "TEK" and the model becomes "ABC", the text four characters past the match.
            StringTokenizer tokens = new StringTokenizer(idString,",",false);
			StringBuffer oneString = new StringBuffer();

            while (tokens.hasMoreTokens()) {
				oneString.append(tokens.nextToken());
				if(0 <= oneString.indexOf("TEK")) {
					modelStr	= oneString.substring(oneString.indexOf("TEK") + 4); // skips "TEK" and the following separator
					break;
				}
			}
		}
		return modelStr;
	}

    /**
	 * Query the device firmware version
	 */
	public synchronized String getFirmwareVersion() {
		if ("".equals(firmwareVersion)) {
            String idString = getIdString();
            StringTokenizer tokens = new StringTokenizer(idString,",",false);
            StringBuffer oneString = new StringBuffer();
            
            while (tokens.hasMoreTokens()) {
				oneString.append(tokens.nextToken());
				if(0 <= oneString.indexOf("FV:")) { // FV: Firmware Version
					// With tokens "ID TEK/ABC" and "FV:v1.0" the buffer becomes "ID
					// TEK/ABCFV:v1.0" and the version is "v1.0"; tokens after the match are never
					// appended because the loop stops there.
					firmwareVersion	= oneString.substring(oneString.indexOf("FV:") + "FV:".length());
					break;
				}
			}
		}
		return firmwareVersion;
	}

	/**
	 * Query the scope Serial number
	 */
	public synchronized String getScopeSerialNumber() {
		if ("".equals(serNumString)) { //if not already known
			try {
                // On failure the stack trace is printed and serNumString stays empty, so the next
                // call queries again.
                serNumString = ScopeProxyRegistry.getRegistry().getGpibDevice().getReplyForQuery("HWA:SERIAL?");
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return serNumString;
	}

    /**
     * Not synchronized itself; called only from the synchronized getters above, which guard its
     * cache.
     */
    private String getIdString() {
        if ("".equals(idString)) { //if not already known
			try {
				idString = ScopeProxyRegistry.getRegistry().getGpibDevice().getReplyForQuery("ID?");
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
        return idString;
    }
}
