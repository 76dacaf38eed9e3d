/*
 * Contract for keeping settings in a Properties object: seed defaults, store current values, or
 * load them back.
 */
package tek.util;

import java.util.Properties;

public interface SaveRecallIniFormatInterface {

  public void setDefaultProperties(Properties props);
  public void setProperties(Properties props);
  public void loadProperties(Properties props);
}
