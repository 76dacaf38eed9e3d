package tek.apps.dso.proxies;

import java.util.ArrayList;

/**
 * This interface defines the accessor methods for the vertical system
 */
public interface VerticalSystemInterface {

  public ArrayList getSourceList();
  public boolean isSourceAvailable(String source);
  public boolean isSelectedWaveform(String source);
  public String getSelectControl();
}
