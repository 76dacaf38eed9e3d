/*
 * Exposes routines from the native TekISWDJavaWrapper library through one lazily created instance.
 * Each public method forwards to a private native method; if that throws an Exception, it prints
 * the stack trace and returns null, or returns nothing for removeWorkProduct.
 */
package tek.util;

public class JTekISWDWrapper {
  static {
    try {
      System.loadLibrary("TekISWDJavaWrapper");
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  private JTekISWDWrapper() {}

  static private JTekISWDWrapper instance = null;

  static public JTekISWDWrapper getInstance() {
    if(null == instance) {
      instance = new JTekISWDWrapper();
    }
    return(instance);
  }

  /**
   * Manual check: queries the install path and discards the result, prints the version for a fixed
   * application name, then waits for a key.
   */
  static public void main(String[] args) {
    try {
      System.out.println("in JTekISWDWrapper main");
      JTekISWDWrapper jw = JTekISWDWrapper.getInstance();
      jw.getISWDPath();
      String appName = "Jitter Analysis 3 v2";
      String ver = jw.getVersion(appName);
      System.out.println("Version = " + ver);
      System.out.println("Press any key to exit.");
      System.in.read();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  public String getISWDPath() {
    try {
      return (nGetISWDPath());
    } catch (Exception e) {
      e.printStackTrace();
      return(null);
    }
  }

  public String getVersion(String appName) {
    try {
      return (nGetVersion(appName));
    } catch (Exception e) {
      e.printStackTrace();
      return(null);
    }
  }

  public String getComponentVersion(String productName, String releasePrefix) {
    try {
      return (nGetComponentVersion(productName, releasePrefix));
    } catch (Exception e) {
      e.printStackTrace();
      return(null);
    }
  }

  public String convertStringToVerNumber(String verString) {
    try {
      return (nConvertStringToVerNumber(verString));
    } catch (Exception e) {
      e.printStackTrace();
      return(null);
    }
  }

  public void removeWorkProduct(String appName) {
    try {
      nRemoveWorkProduct(appName);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private native String nGetISWDPath();
  private native String nGetVersion(String appName);
  private native String nGetComponentVersion(String productName, String releasePrefix);
  private native String nConvertStringToVerNumber(String verString);
  private native void nRemoveWorkProduct(String appName);
}
