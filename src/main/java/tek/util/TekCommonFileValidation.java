package tek.util;

import java.io.File;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * This class provides some basic common file validation methods.
 */
public class TekCommonFileValidation {
	
	/**
	 * Created lazily on first request. The getter is not synchronized.
	 */
	private static TekCommonFileValidation aTekCommonFileValidation = null;
    
    /**
     * CommonFileValidation construct (private).
     */
    private TekCommonFileValidation() {
    }
    /**
     * Check whether can overwrite
     *
     * @param path string with path and filename
     * @return boolean
     */        
    public boolean canOverwrite(String path) {
        path = path.toLowerCase();
        // The name after the last backslash. With no backslash, lastIndexOf gives -1 and the whole
        // path is shown, lowercased.
        String filename = path.substring(path.lastIndexOf("\\") + 1, path.length());
        int confirm = JOptionPane.showConfirmDialog(null, "File " + filename + " already exists - overwrite settings ?","Save", JOptionPane.YES_NO_OPTION);
        if(confirm == JOptionPane.YES_OPTION) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Check whether can write
     *
     * @param path string with path and filename
     * @return boolean
     */        
    public boolean canWrite(String path) {
        path = path.toLowerCase();
        // The lowercased path is checked, so the result matches the given path only where file
        // names are case-insensitive.
        if (new File(path).canWrite()) {
            return true;
        }
        return false;
    }
    /**
     * Create a directory
     *
     * @param file file class
     */        
    public void createDirectory(File file) {
        if (!file.exists()) {
            try {
                // Creates only the parent directories, never the file itself. A bare file name has
                // no parent, and the resulting NullPointerException is printed and swallowed.
                new File((file.getParent()).toLowerCase()).mkdirs();
            } catch (Exception ex) {
				ex.printStackTrace();
			}
        }
    }
    /**
     * Create a directory
     *
     * @param path string with path and filename
     */        
    public void createDirectory(String path) {
        path = path.toLowerCase();
        File l_file = new File (path);
        if (!l_file.exists()) {
            try {
                new File(l_file.getParent()).mkdirs();
            } catch (Exception ex) {
				ex.printStackTrace();
			}
        }
    }
    /**
     * File with extension
     *
     * @param filename name of file
     * @param extension extension to count for
     * @return string
     */        
    public String fileWithExtension(String filename, String extension) {
        filename = filename.toLowerCase();
        extension = extension.toLowerCase();
        // Cuts at the first dot, so fileWithExtension("Report.v1.csv", ".txt") gives "report.txt".
        // The extension must carry its own dot. The result is always lowercase.
        int index = filename.indexOf(".");
        if (index == -1) {
            filename = filename;
        } else {
            filename = filename.substring(0, index);
        }
        return filename + extension;
    } 
    /**
     * File without extension
     *
     * @param filename name of file
     * @return string
     */        
    public String fileWithoutExtension(String filename) {
        filename = filename.toLowerCase();
        // Cuts at the first dot: "a.b.c" gives "a". A leading dot gives "".
        int index = filename.indexOf(".");
        if (index == -1) {
            filename = filename;
        } else {
            filename = filename.substring(0, index);
        }
        return filename;
    } 
    /**
     * Get class reference
     * 
     * @return CommonFileValidation
     */        
    public static TekCommonFileValidation getTekCommonFileValidation() {
        if (null == aTekCommonFileValidation) {
            aTekCommonFileValidation = new TekCommonFileValidation();
        }        
        return aTekCommonFileValidation;
    }
    /**
     * Does have extension
     *
     * @param filename name of file
     * @return boolean
     */        
    public boolean hasExtension(String filename) {
        filename = filename.toLowerCase();
        // Any dot counts, including a leading or trailing one.
        int index = filename.indexOf(".");
        if (index == -1) {
            return false;
        } else {
            return true;
        }
    }	
    /**
     * Does have invalid characters - some characters are not allowed by Windows
     *
     * @param path string with path and filename
     * @return boolean
     * @exception Exception
     */        
    public boolean hasInvalidChar(String path) throws Exception {
        try {
            path = path.toLowerCase();
            String filename = path.substring(path.lastIndexOf("\\") + 1, path.length());
            boolean detected = false;
            // Only the part after the last backslash is checked, so the separator itself is not
            // listed.
            String[] invalid_chars = {"|", ":", "/", ",", "<", ">", "*", "\"", "?"};
            for(int i = 0;i< invalid_chars.length; i++) {
                if (filename.indexOf(invalid_chars[i]) != -1) {
                    detected = true;
                } else if (filename.startsWith(invalid_chars[i])) {
                    detected = true;
                } else if (filename.endsWith(invalid_chars[i])) {
                    detected = true;
                }        
            }
            return detected;
        } catch(Exception ex) {
            throw ex;
        }
    }
    /**
     * Is file exists
     *
     * @param file filename of file
     * @return boolean
     */        
    public boolean isFileExists(File file) {
        boolean isfile = false;
        if (file.exists()) {
            isfile = true;
        }
        return isfile;
    }	
    /**
     * Is file name length valid - some operating systems have a maximum file length
     *
     * @param filename name of file
     * @param maxLength maximum allowed length
     * @return boolean
     */        
    public boolean isFileNameLengthValid(String filename, int maxLength) {
        filename = filename.toLowerCase();
        // Counts characters. A length equal to maxLength is valid.
        if (filename.length() > maxLength) {
            return false;
        } else {
            return true;    
        }
    }
    /**
     * Is file/directory hidden
     *
     * @param path string with path and filename
     * @return boolean
     */        
    public boolean isHidden(String path) {
        path = path.toLowerCase();
        boolean found = false;
        if (new File(path).isHidden()) {
            found = true;
        }
        return found;
    }
    /**
     * Is valid extension
     *
     * @param filename name of file
     * @param extension extension to count for
     * @return boolean
     */        
    public boolean isValidExtension(String filename, String extension) {
        filename = filename.toLowerCase();
        extension = extension.toLowerCase();
        boolean valid = false;
        if (filename.endsWith(extension)) {
            valid = true;
        }
        return valid;
    }
    /**
     * Is within available drives
     *
     * @param path string with path and filename
     * @return boolean
     * @exception Exception
     */        
    public boolean withinAvailableDrives(String path) throws Exception {
        path = path.toLowerCase();
        boolean found = false;
        try {
            // Example: "C:\\data\\x.set" gives root "c:\\", which is compared with the lowercased
            // listRoots entries. With no colon, indexOf returns -1 and root is just the first
            // character. A path shorter than the colon index plus two throws
            // StringIndexOutOfBoundsException, which is rethrown.
            String root = path.substring(0, path.indexOf(":") + 2); // get drive letter
            File[] drives = File.listRoots();
            Vector vdrives = new Vector();
            for(int i=0; i<= drives.length - 1;i++) {
                vdrives.addElement(((drives[i].toString()).toLowerCase()));
            }
            if (vdrives.contains(root.toLowerCase())) {
                found = true;
            }
            return found;
        } catch (Exception ex) {
            throw ex;
        }
    }    
    /**
     * Get directory name
     *
     * @param path string with path and filename
     * @return String
     * @exception Exception
     */        
    public String getDirectoryName(String path) throws Exception {
        String directoryName = "";
        try {
            // With no backslash, substring(0, -1) throws StringIndexOutOfBoundsException, which is
            // rethrown to the caller.
            int index = path.lastIndexOf("\\");
            directoryName = path.substring(0, index);
            return directoryName;
        } catch (Exception ex) {
            throw ex;
        }    
    }
    /**
     * Is absolute
     *
     * @param file File class
     * @return boolean
     * @exception Exception
     */        
    public boolean isAbsolute(File file) throws Exception {
        boolean condition =false;
        try {
            condition = true;
            if (file.isAbsolute() == false)
                condition = false;
        } catch (Exception ex) {
            throw ex;
        }    
        return condition;
    }
    /**
     * Is directory
     *
     * @param path string with path and filename of directory
     * @return boolean
     * @exception Exception
     */        
    public boolean isDirectory(String path) throws Exception {
        boolean condition =false;
        try {
            condition = true;
            File file = new File(path);
            if (file.isDirectory() == false)
                condition = false;
        } catch (Exception ex) {
            throw ex;
        }    
        return condition;
    }
    /**
     * Is file
     *
     * @param path string with path and filename
     * @return boolean
     * @exception Exception
     */        
    public boolean isFile(String path) throws Exception {
        boolean condition =false;
        try {
            condition = true;
            File file = new File(path);
            if (file.isFile() == false)
                condition = false;
        } catch (Exception ex) {
            throw ex;
        }    
        return condition;
    }
    /**
     * Is file readable
     *
     * @param path string with path and filename
     * @return boolean
     * @exception Exception
     */        
    public boolean isFileReadable(String path) throws Exception {
        boolean condition =false;
        try {
            condition = true;
            File file = new File(path);
            if (file.canRead() == false)
                condition = false;
        } catch (Exception ex) {
            throw ex;
        }    
        return condition;
    }    
    /**
     * Set file read only 
     *
     * @param path string with path and filename
     * @return boolean
     * @exception Exception
     */        
    public boolean isFileSetReadOnly(String path) throws Exception {
        // Despite the name, this changes the file: it makes it read-only and returns whether that
        // succeeded.
        boolean condition =false;
        try {
            condition = true;
            File file = new File(path);
            if (file.setReadOnly() == false)
                condition = false;
        } catch (Exception ex) {
            throw ex;
        }    
        return condition;
    }     
}
