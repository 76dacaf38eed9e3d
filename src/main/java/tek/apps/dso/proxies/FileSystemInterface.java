package tek.apps.dso.proxies;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * This interface defines the accessor methods for the instrument's file system
 */
public interface FileSystemInterface {

  public void setCwd(String directory);
  /**
   * Returns the names (Strings) in the current working directory.
   */
  public Vector getDir();
  public ByteArrayInputStream read(String fileName) throws IOException;
  public void write(String fileName, ByteArrayOutputStream contents) throws IOException;
}
