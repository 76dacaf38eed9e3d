package tek.tds.proxies;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

import tek.api.gpib.GpibBus;
import tek.api.gpib.GpibDevice;
import tek.api.gpib.GpibTimeoutException;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.FileSystemInterface;

/**
 * TDS implementation of the FileSystemInterface: files of the instrument's file system are read
 * and written whole.
 */
public class FileSystemProxy
	extends AbstractGpibProxy
	implements FileSystemInterface {

    public FileSystemProxy( GpibDevice device ) {

	setDevice(device);
    }

  /**
   * get Dir.
   *
   * @return the names in the current working directory.
   */
  public Vector getDir () {

    Vector names = new Vector();
    StringTokenizer tokens = new StringTokenizer(getDevice().getReplyForQuery("FILESYSTEM:DIR?"), ",");
    while (tokens.hasMoreTokens()) {
      String name = tokens.nextToken().trim();
      if (name.startsWith("\"") && name.endsWith("\"") && name.length() >= 2) {
        name = name.substring(1, name.length() - 1);
      }
      names.addElement(name);
    }
    return names;

  } // getDir()

  /**
   * Reads a whole file of the instrument.
   *
   * @param fileName the file, absolute or in the current working directory.
   * @return the contents.
   * @exception IOException if the instrument sends no file.
   */
  public ByteArrayInputStream read ( String fileName ) throws IOException {

    ByteArrayOutputStream contents = new ByteArrayOutputStream();
    byte[] buffer = new byte[1024];
    synchronized (getDevice()) {
      getDevice().send("FILESYSTEM:READFILE \"" + fileName + "\"");
      try {
        do {
          int n = getDevice().readBytes(buffer, buffer.length);
          contents.write(buffer, 0, n);
        } while ((getDevice().getGpibBus().ibsta() & GpibBus.END) == 0);
      } catch (GpibTimeoutException e) {
        throw new IOException("cannot read " + fileName);
      }
    }
    return new ByteArrayInputStream(contents.toByteArray());

  } // read()

  /**
   * set Cwd.
   *
   * @param directory the new current working directory.
   */
  public void setCwd ( String directory ) {

    getDevice().send("FILESYSTEM:CWD \"" + directory + "\"");

  } // setCwd()

  /**
   * Writes a whole file of the instrument, sending the contents as a definite-length block.
   *
   * @param fileName the file, absolute or in the current working directory.
   * @param contents the contents.
   */
  public void write ( String fileName, ByteArrayOutputStream contents ) throws IOException {

    String length = String.valueOf(contents.size());
    ByteArrayOutputStream message = new ByteArrayOutputStream();
    message.write(("FILESYSTEM:WRITEFILE \"" + fileName + "\",#" + length.length() + length).getBytes("ISO-8859-1"));
    contents.writeTo(message);
    getDevice().writeBytes(message.toByteArray(), message.size());

  } // write()
}
