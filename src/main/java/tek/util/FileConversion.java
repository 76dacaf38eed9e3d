/*
 * Reconciles a recalled ini-style settings file with the current application's settings text and
 * writes the merged result back to that file. getAppInfo and getFileContents scan lines for
 * "Application Name" and "Version" and store the text after the first "=" in shared fields.
 * hasSameAppName and hasSameVersion compare those fields, so one of the reads must run first.
 * canMakeCompatible decides, from the flags or a yes/no dialog, whether conversion may go ahead.
 * getFileContents then passes the recalled text to makeFileCompatible, which merges it key by key
 * and hands the result to updateAfterRecall to overwrite the file and append a [Checksum] section.
 */
package tek.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.StringReader;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

public class FileConversion {
  private static FileConversion aFileConversion = null;
  private static ContentValidation aContentValidattion = null;
  private boolean fileCompatibleEnabled;
  private boolean silentModeEnabled;

  protected String recalledVersion = " ";
  protected String currentVersion = " ";
  protected String recalledAppName = " ";
  protected String currentAppName = " ";

  /**
   * Conversion starts enabled and the confirm dialog starts shown; callers change either one
   * through the public setters.
   */
  protected FileConversion() {
    setFileCompatibleEnabled(true);
    setSilentModeEnabled(false);
  }

  /**
   * Disabled conversion gives false and silent mode gives true with no dialog; otherwise only a
   * Yes answer gives true, while No or closing the dialog leaves the initial false.
   */
  protected boolean canMakeCompatible() {
    boolean result = false;
    if (isFileCompatibleEnabled()) {
      if (!isSilentModeEnabled()) {
        int choice = JOptionPane.showConfirmDialog(null,"Recalled ini file is not compatible with current application.\r\nDo you want to convert it and recall ?","Recall",JOptionPane.YES_NO_OPTION);
	if(choice == JOptionPane.YES_OPTION) {
	  result = true;
	}
	else if(choice == JOptionPane.NO_OPTION) {
	  result = false;
	}
      }
      else {
	result = true;
      }
    }
    else {
      result = false;
    }
    return result;
  }

  /**
   * The current identity comes from fileString split on CR and LF, and the recalled one from the
   * file at the trimmed path; because of the else-if, a line containing both keywords sets only
   * the application name.
   */
  protected void getAppInfo(String fileString, String path) throws Exception {
    String currentFileString = " ";
    StringBuffer recalledFileBuffer = new StringBuffer();
    BufferedReader reader = null;
    StringTokenizer currentFileStringTokenizer = new StringTokenizer(fileString,"\r\n");
    String recalledLine;
    try {
      while(currentFileStringTokenizer.hasMoreTokens()) {
	currentFileString = currentFileStringTokenizer.nextToken();
	if(currentFileString.indexOf("Application Name") != -1) {
	  // Takes the text after the first "=", so "Version=2.1" gives "2.1"; a line with no "=" gives
	  // indexOf -1 plus 1, and the whole line is stored.
	  currentAppName = currentFileString.substring(currentFileString.indexOf("=")+1,currentFileString.length());
	} else if (currentFileString.indexOf("Version") != -1) {
	  currentVersion = currentFileString.substring(currentFileString.indexOf("=")+1,currentFileString.length());
	}
      }
    } catch(Exception e) {
      throw e;
    }

    try {
      reader = new BufferedReader(new FileReader(path.trim()));
      while((recalledLine = reader.readLine()) != null) {
	if(recalledLine.indexOf("Application Name") != -1) {
	  recalledAppName = recalledLine.substring(recalledLine.indexOf("=")+1,recalledLine.length());
	} else if (recalledLine.indexOf("Version") != -1) {
	  recalledVersion = recalledLine.substring(recalledLine.indexOf("=")+1,recalledLine.length());
	}
	recalledFileBuffer.append(recalledLine).append("\r\n");
      }
      reader.close();
    } catch(Exception e) {
      throw e;
    } finally {
      if (reader != null) {
	reader.close();
      }
    }
  }

  /**
   * Reads the recalled file, updating recalledAppName and recalledVersion, and passes its full
   * text with CRLF line ends to makeFileCompatible, which rewrites this same file.
   */
  public void getFileContents(String currentFileString, String recalledFilePath) throws Exception {
    StringBuffer recalledFileBuffer = new StringBuffer();
    BufferedReader reader = null;
    String recalledLine = " ";
    try {
      reader = new BufferedReader(new FileReader(recalledFilePath.trim()));
      while((recalledLine = reader.readLine()) != null) {
	if(recalledLine.indexOf("Application Name") != -1) {
	  recalledAppName = recalledLine.substring(recalledLine.indexOf("=")+1,recalledLine.length());
	} else if (recalledLine.indexOf("Version") != -1) {
	  recalledVersion = recalledLine.substring(recalledLine.indexOf("=")+1,recalledLine.length());
	}
	recalledFileBuffer.append(recalledLine).append("\r\n");
      }
      reader.close();
    } catch(Exception e) {
      throw e;
    } finally {
      if (reader != null) {
	reader.close();
      }
    }

    try {
      makeFileCompatible(recalledFilePath,currentFileString,recalledFileBuffer.toString());
    } catch(Exception e) {
      throw e;
    }
  }


  protected static FileConversion getFileConversion() {
    if(null == aFileConversion) {
      aFileConversion = new FileConversion();
    }
    return aFileConversion;
  }

  /**
   * On a mismatch it also shows an error dialog, so callers need not report it again.
   */
  protected boolean hasSameAppName() {
    boolean result = false;
    if(currentAppName.equals(recalledAppName)) {
      result = true;
    }
    else {
      JOptionPane.showMessageDialog(null,"Cannot recall the file. Recalled file\r\ndoes not belong to current application.","Recall",JOptionPane.ERROR_MESSAGE);
      result = false;
    }
    return result;
  }

  protected boolean hasSameVersion() {
    boolean result = false;
    if(currentVersion.equals(recalledVersion)) {
      result = true;
    }
    else {
      result = false;
    }
    return result;
  }

  protected boolean isFileCompatibleEnabled() {
    return fileCompatibleEnabled;
  }

  protected boolean isSilentModeEnabled() {
    return silentModeEnabled;
  }

  /**
   * Output follows the current text line by line; each current line is looked up in the recalled
   * text by section header and key, so recalled values survive for every key the current layout
   * still has.
   */
  private void makeFileCompatible(String fileName, String currentFileString, String recalledFileString) throws Exception{
    String currentFieldName = " ";
    String recalledFieldName = " ";
    String currentInitHeaderName = " ";
    String recalledInitHeaderName = " ";
    String currentLine;
    String recalledLine;
    BufferedReader currentIniReader = new BufferedReader(new StringReader(currentFileString));
    StringBuffer updatedIniBuffer = new StringBuffer();

    try {
      while((currentLine = currentIniReader.readLine()) != null) {
	StringTokenizer recalledIniTokenizer = new StringTokenizer(recalledFileString.toString(),"\r\n");
	int isTokenSame = 0;
	if(!currentLine.equals("\r\n")) {
	  if(!currentLine.startsWith("[")) {
	    // The key keeps its "=", so "Gain=3" gives "Gain="; a header line also sets the section
	    // that the keys after it belong to.
	    currentFieldName = currentLine.substring(0,currentLine.indexOf("=")+1);
	  } else {
	    currentFieldName = currentLine;
	    currentInitHeaderName = currentLine;
	  }
	  while(recalledIniTokenizer.hasMoreTokens()) {
	    recalledLine = recalledIniTokenizer.nextToken();
	    if(!recalledLine.startsWith("[")) {
	      recalledFieldName = recalledLine.substring(0,recalledLine.indexOf("=")+1);
	    } else {
	      recalledFieldName = recalledLine;
	      recalledInitHeaderName = recalledLine;
	    }
	    // A match needs both the same section and the same key, and the break makes the first
	    // matching recalled line win.
	    if((currentInitHeaderName.equals(recalledInitHeaderName)) && (currentFieldName.equals(recalledFieldName))) {
	      // Version lines are the exception: the current line is kept, so the rewritten file
	      // carries the current version.
	      if(recalledLine.indexOf("Version") == -1) {
		updatedIniBuffer.append(recalledLine).append("\r\n");
		isTokenSame = 1;
	      }
	      else {
		updatedIniBuffer.append(currentLine).append("\r\n");
		isTokenSame =  1;
	      }
	      break;
	    }
	  }
	  // Current lines with no recalled match are copied unchanged; recalled keys missing from the
	  // current text are not written.
	  if(isTokenSame == 0) {
	    updatedIniBuffer.append(currentLine).append("\r\n");
	  }
	}
      }
    }
    catch(StringIndexOutOfBoundsException e) {
      throw e;
    }
    catch(Exception e){
      throw e;
    }
    // Trimming drops the trailing CRLF, so the checksum computed next covers exactly the text that
    // is written.
    updateAfterRecall(fileName,updatedIniBuffer.toString().trim());
  }

  public void setFileCompatibleEnabled(boolean fce) {
    fileCompatibleEnabled = fce;
  }

  public void setSilentModeEnabled(boolean sme) {
    silentModeEnabled = sme;
  }


  /**
   * The checksum is computed before the file is opened, so a checksum failure leaves the file
   * untouched; the content is written first, then the file is reopened in append mode for the
   * trailer.
   */
  private void updateAfterRecall(String path, String updatedFileString) throws Exception {
    BufferedWriter fw = null, bw = null;
    aContentValidattion = ContentValidation.getContentValidation();
    long updatedChecksum = 0;

    try {
      updatedChecksum = aContentValidattion.getChecksum(updatedFileString.trim());
    } catch(StringIndexOutOfBoundsException e) {
      throw e;
    } catch (Exception e) {
      throw e;
    }

    try {
      fw = new BufferedWriter(new FileWriter(path.trim()));
      fw.write(updatedFileString);
      fw.close();
      bw = new BufferedWriter(new FileWriter(path.trim(),true));
      // The trailer is a line break, the [Checksum] header and Checksum=<value>, and the checksum
      // covers only the text written before it.
      String header = "\r\n[Checksum]\r\n";
      String headerProp = "Checksum=";
      bw.write(header,0,header.length());
      bw.write(headerProp,0,headerProp.length());
      header = new Long(updatedChecksum).toString();
      bw.write(header,0,header.length());
      bw.flush();
      bw.close();
    } catch(Exception e) {
      throw e;
    } finally {
      if (fw != null) {
	fw.close();
      }
      if (bw != null) {
	bw.close();
      }
    }
  }
}
