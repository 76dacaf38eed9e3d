/*
 * Shared constants and a bean-style contract for save/recall handling. The constants cover
 * property names such as "setup", the request values Save, Recall and Default, outcome keys,
 * directory defaults and user messages. The methods are getters and setters for the save and
 * recall names and directories, plus the three operations, each of which may throw any Exception.
 */
package tek.util;

import java.io.File;

public interface SaveRecallInterface {

	final public static String ON = "On";
	final public static String OFF = "Off";
	final public static String EMPTY = " ";
	final public static String NULL = "null";
	final public static boolean TRUE = true;
	/**
	 * SAVE, RECALL and DEFAULT are the request values the dispatcher's "setup" handler compares
	 * against, and SET_UP is that property name.
	 */
	final public static String SAVE = "Save";
	final public static boolean FALSE = false;
	final public static String SET_UP = "setup";
	final public static String RECALL = "Recall";
	/**
	 * NEW_LINE and CR are both CRLF, the separator saveState writes between blocks.
	 */
	final public static String NEW_LINE = "\r\n";
	final public static String DEFAULT = "Default";
	final public static String INI_FILE = "iniFile";
	final public static String SAVE_NAME = "saveName";
	final public static String VALID_EXTENTION = ".ini";
	final public static String CHK_RESULT = "chkResult";
	final public static String SAVE_STATE = "saveState";
	final public static String RECALL_NAME = "recallName";
	final public static String RECALL_STATE = "recallState";
	final public static String SAVE_SUCCEEDS = "saveSucceeds";
	final public static String INVALID_DRIVE = "invalidDrive";
	/**
	 * Some keys carry values that differ from their constant names: DRIVE_NOT_READY holds
	 * "accessDenied" and ACCESS_DENIED holds "permissionDenied", so compare against the constants
	 * rather than the names.
	 */
	final public static String DRIVE_NOT_READY = "accessDenied";
	final public static String INVALID_LENGTH = "invalidLength";
	final public static String SAVE_DIRECTORY = "saveDirectory";
	final public static String SETUP_DIRECTORY = "setupDirectory";
	final public static String ACCESS_DENIED = "permissionDenied";
	final public static String RECALL_SUCCEEDS = "recallSucceeds";
	final public static String DEFAULT_SUCCEEDS = "defaultSucceeds";
	final public static String RECALL_DIRECTORY = "recallDirectory";
	final public static String INVALID_EXTENTION = "invalidExtention";
	final public static String FILE_SEPARATOR = File.separator;
	final public static String INVALID_CHARACTERS = "invalidCharacters";
    /**
     * Matches the value getStringFromReader returns for a missing line, taken from the "=invalid"
     * default.
     */
    final public static String INVALID = "invalid";
	final public static String CR = "\r\n";
	final public static String OPERATION_NONE = "NONE";
	/**
	 * Relative to the working directory, e.g. "./setup" where the separator is "/".
	 */
	final public static String SAVE_RECALL_DIRECTORY = 
                            ("." + File.separator + "setup");

	final public static String SAVE_MESSAGE = "saved successfully.";
	final public static String RECALL_MESSAGE = "recalled successfully.";
	final public static String DEFAULT_MESSAGE = "Default state recalled "+
												"successfully.";
	final public static String NOT_FOUND = ".ini file not found.";
	final public static String SAVE_RECALL_INVALID_CHECKSUM = 
											" CHECKSUM ERROR "+
											"WHILE RECALLING FILE ! ";
	public static final String INVALID_EXTENTION_MESSAGE = "File name has invalid extention.";
	public static final String INVALID_CHARACTERS_MESSAGE = "File name has invalid char(s).";
	public static final String INVALID_DRIVE_MESSAGE = "File name has invalid drive.";
	public static final String INVALID_LENGTH_MESSAGE = "File name should not have more than 50 char(s).";
	public static final String ACCESS_DENIED_MESSAGE = "File do not have write permission.";

    public String getRecallDirectory();
    public String getRecallName();
    public String getSaveDirectory();
    public String getSaveName();
    public void recallDefaultState() throws Exception;
    public void recallState() throws Exception;
    public void saveState() throws Exception;
	public void setRecallDirectory(String name) throws Exception;
    public void setRecallName(String name) throws Exception;
	public void setSaveDirectory(String name) throws Exception;
    public void setSaveName(String name) throws Exception;
}
