/*
 * Coordinates saving and recalling application settings as a text .ini file built from blocks: an
 * application header from getApplicationInfo, then one block per registered SaveRecallObject.
 * saveState writes the header and then each object's block in registration order.
 * recallStateFromReader reads the header, checks the application name, and hands the same reader
 * to each object in that same order, so the list order is the file layout. On a PC the file is
 * read and written under getDirectory(); otherwise the bytes go through the scope file-system
 * proxy. Save and recall can be requested remotely through the "setup" property, and completion is
 * announced by firing "setup" with "Ready".
 */
package tek.util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.Vector;

import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.swing.support.MsgBoxWorker;

public abstract class SaveRecallDispatcher1 implements Programmable {

    /**
     * Singleton set by the first instance constructed; later instances leave it unchanged and skip
     * the registration and platform check in the constructor.
     */
    private static SaveRecallDispatcher1 theDispatcher = null;

    /**
     * When true, settings use local files under getDirectory(); when false, they use the scope
     * file-system proxy. It is set from os.name only for the first instance.
     */
    boolean pcBased = false;

    protected transient PropertyChangeSupport propertyChange;

    /**
     * Registered objects in the order their blocks appear in the file; save and recall both walk
     * it front to back, so reordering it breaks recall of files already written.
     */
    private Vector saveRecallObjects;

    public SaveRecallDispatcher1() {
        super();
        propertyChange = new PropertyChangeSupport(this);
        saveRecallObjects = new Vector();
        // Only the first instance registers itself remotely (when the tekProgrammable system
        // property exists) and checks the platform: an os.name containing "Windows" sets pcBased.
        if (null == getDispatcher()) {
            setDispatcher(this);
            if (null != System.getProperties().getProperty("tekProgrammable"))
                RemoteVariableDispatcher.getDispatcher().addProgrammable(this);
            String os_name = System.getProperties().getProperty("os.name");
            if (os_name != null) {
                setPcBased(os_name.indexOf("Windows") >= 0);
            }
        }
    }

    /**
     * Method addPropertyChangeListener.
     *
     * @param listener the method parameter : PropertyChangeListener
     */
    public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChange.addPropertyChangeListener(listener);
    }

    /**
     * Method addSaveRecallObject.
     *
     * @param anObj the method parameter : SaveRecallObject
     */
    public synchronized void addSaveRecallObject(SaveRecallObject anObj) {
        // Null is ignored; an object added twice is kept twice and so saves and recalls two
        // blocks.
        if (anObj != null)
            getSaveRecallObjects().addElement(anObj);
    }

    /**
     * Method defaultSettingString.
     *
     * @return String
     */
    protected String defaultSettingString() {
        // Builds the same layout saveState writes, but from each object's defaultSettingString,
        // joined with the platform line separator instead of CRLF; recallDefaultState parses it
        // through recallStateFromReader.
        StringBuffer buffer = new StringBuffer();
        String newLine = System.getProperty("line.separator");

        // Stuff application type data onto stream
        buffer.append(getApplicationInfo() + newLine);

        for (Enumeration e = getSaveRecallObjects().elements(); e.hasMoreElements();) {
            SaveRecallObject obj = (SaveRecallObject) e.nextElement();
            buffer.append(obj.defaultSettingString() + newLine);
        }
        return buffer.toString();
    }

    /**
     * Method firePropertyChange.
     *
     * @param arg1 the method parameter : String
     * @param arg2 the method parameter : Object
     * @param arg3 the method parameter : Object
     */
    protected void firePropertyChange(String arg1, Object arg2, Object arg3) {
        propertyChange.firePropertyChange(arg1, arg2, arg3);
    }

    /**
     * Method getApplicationInfo.
     *
     * @return String
     */
    public abstract String getApplicationInfo();

    /**
     * Method getBlockIDFromReader.
     *
     * @param inputReader the method parameter : BufferedReader
     * @return String
     * @throws IOException
     */
    public String getBlockIDFromReader(BufferedReader inputReader) throws IOException {
        // Returns the text between the first "[" and the first "]" of the next non-empty line,
        // e.g. "[Sequencer]" gives "Sequencer"; read failures are logged and rethrown.
        String blockIDString = null;
        // Skips empty lines. Reaching the end of the reader is reported as a bad block.
        do {
            try {
                blockIDString = inputReader.readLine();
            } catch (IOException e) {
                System.out.println("getBlockIDFromReader::SaveRecallDispatcher " + "failed to read line from Reader\n");
                throw e;
            }

        } while (blockIDString != null && 0 == blockIDString.length());
        int braceOpen = (null == blockIDString) ? -1 : blockIDString.indexOf("[");
        if (-1 == braceOpen) {
            System.out.println("getBlockIDFromReader::SaveRecallDispatcher " + "block contains no ID\n");
            throw new IOException("bad block");
        }
        return blockIDString.substring(braceOpen + 1, blockIDString.indexOf("]"));

    }

    /**
     * Method getDefaultValueString.
     *
     * @return String
     */
    protected String getDefaultValueString() {
        // The leading "=" lets getStringFromReader strip up to it, so a missing line reads as the
        // value "invalid".
        return "=invalid";
    }

    /**
     * Method getDirectory.
     *
     * @return String
     */
    public abstract String getDirectory();

    /**
     * Method getDispatcher.
     *
     * @return SaveRecallDispatcher1
     */
    public static SaveRecallDispatcher1 getDispatcher() {
        return theDispatcher;
    }

    /**
     * Method getDoubleFromReader.
     *
     * @param inputReader the method parameter : BufferedReader
     * @return double
     */
    public double getDoubleFromReader(BufferedReader inputReader) {
        // A line whose value is "invalid", including a missing line at end of input, yields 1.0;
        // any other value is parsed by Double(String), which throws NumberFormatException for text
        // like "abc".
        Double absTime;
        String ioData = getStringFromReader(inputReader);
        if (ioData.equals("invalid"))
            absTime = 1.0;
        else {
            absTime = new Double(ioData);
        }
        return absTime.doubleValue();
    }

    /**
     * Method getFileName.
     *
     * @return String
     */
    protected abstract String getFileName();

    /**
     * Method getInputStream.
     *
     * @return InputStream
     * @throws IOException
     */
    protected InputStream getInputStream() throws IOException {
        // Opens the recall source as bytes: on PC getFileName() is opened as given, without the
        // getDirectory() prefix that getReader and getOutputStream add; otherwise the proxy
        // supplies the file's bytes.
        InputStream fd;
        try {
            if (isPcBased()) {
                fd = new FileInputStream(getFileName());
            } else {
                fd = ScopeProxyRegistry.getRegistry().getFileSystemProxy().read(getFileName());
            }
        } catch (IOException e) {
            throw e;
        }
        return fd;
    }

    /**
     * Method getOutputStream.
     *
     * @return OutputStream
     * @throws IOException
     */
    protected OutputStream getOutputStream() throws IOException {
        OutputStream inFD;
        StringBuffer fName;
        try {
            // On PC the path is directory, platform separator and file name, e.g. "setup" + "/" +
            // "app.ini". Any missing parent directories are created before the file is opened for
            // overwrite.
            if (isPcBased()) {
                fName = new StringBuffer();
                fName.append(getDirectory());
                fName.append(System.getProperty("file.separator"));
                fName.append(getFileName());

                File iniFileName = new File(fName.toString());
                File pathDir = iniFileName.getParentFile();

                if (!pathDir.exists()) {
                    try {
                        pathDir.mkdirs();
                    } catch (SecurityException e) {
                        // A SecurityException here is only printed, and the open below is still
                        // attempted.
                        e.printStackTrace();
                    }
                }

                inFD = new FileOutputStream(iniFileName);
            } else {
                // Off the PC the output is buffered in memory; saveState relies on this exact
                // type, casting it to ByteArrayOutputStream to hand the bytes to the file-system
                // proxy.
                inFD = new ByteArrayOutputStream();
            }
        } catch (IOException e) {
            throw e;
        }

        return inFD;
    }

    /**
     * Method getReader.
     *
     * @return Reader
     * @throws IOException
     */
    public Reader getReader() throws IOException {
        Reader inputReader;
        ByteArrayInputStream byteReader = null;
        try {
            // Recall source as characters: on PC a file under getDirectory(), otherwise the
            // proxy's bytes. Both paths decode with the platform default charset.
            if (isPcBased()) {
                StringBuffer fileString = new StringBuffer();
                fileString.append(getDirectory());
                fileString.append(System.getProperty("file.separator"));
                fileString.append(getFileName());
                inputReader = new FileReader(fileString.toString());
            } else {
                byteReader = ScopeProxyRegistry.getRegistry().getFileSystemProxy().read(getFileName());
                inputReader = new InputStreamReader(byteReader);
            }
        } catch (IOException e) {
            throw e;
        }
        return inputReader;
    }

    /**
     * Method getSaveRecallObjects.
     *
     * @return Vector
     */
    protected Vector getSaveRecallObjects() {
        return saveRecallObjects;
    }

    /**
     * Method getStringFromReader.
     *
     * @param inputReader the method parameter : BufferedReader
     * @return String
     */
    public String getStringFromReader(BufferedReader inputReader) {
        String ioData;
        try {
            // Returns the text after the first "=" of the next line, e.g. "Mode=Free Run" gives
            // "Free Run". A line without "=" is returned whole, since indexOf gives -1 and
            // substring starts at 0. End of input or a read error yields "invalid" through
            // getDefaultValueString.
            ioData = inputReader.readLine();
        } catch (IOException e) {
            ioData = getDefaultValueString();
        }
        if (ioData == null)
            ioData = getDefaultValueString();
        return ioData.substring(ioData.indexOf("=") + 1);
    }

    /**
     * Method handleIOException.
     *
     * @param e the method parameter : IOException
     */
    protected void handleIOException(IOException e) {
        // Always logs; the error box is raised only on PC, so failures off the PC appear only on
        // standard output.
        System.out.println(this.getClass().getName() + ": " + e.getMessage());
        if (isPcBased()) {
            new MsgBoxWorker(e.getMessage(), "IOError", MsgBoxWorker.ERROR_MESSAGE, 30000).start();
            // give message thread a chance to start
            Thread.yield();
        }
    }

    /**
     * Method isAppNameInvalid.
     *
     * @return boolean
     */
    protected abstract boolean isAppNameInvalid(String str);

    /**
     * Method isPcBased.
     *
     * @return boolean
     */
    public boolean isPcBased() {
        return pcBased;
    }

    /**
     * Method propertyChange.
     *
     * @param evt the method parameter : PropertyChangeEvent
     */
    public void propertyChange(PropertyChangeEvent evt) {
        // Acts only on the "setup" property, whose new value must be a String naming Default,
        // Recall or Save; other values get no acknowledgement. On success each of the three
        // operations already fires setup/Ready itself, and the acknowledgement below fires it
        // again with the request as the old value.
        String name = evt.getPropertyName();
        String newState = (String) evt.getNewValue();
        boolean do_ack = false;
        if (name.equals("setup")) {
            if (newState.equals("Default")) {
                recallDefaultState();
                do_ack = true;
            } else if (newState.equals("Recall")) {
                recallState();
                do_ack = true;
            } else if (newState.equals("Save")) {
                saveState();
                do_ack = true;
            }
            if (do_ack) {
                firePropertyChange(name, newState, "Ready");
            }
        }
    }

    /**
     * Method recallDefaultState.
     */
    public boolean recallDefaultState() {
        boolean success = true;
        // Recalls from the in-memory default text, so no file is touched; returns false only when
        // closing the StringReader fails.
        Reader reader = new StringReader(defaultSettingString());
        recallStateFromReader(reader);
        firePropertyChange("setup", null, "Ready");
        try {
            reader.close();
        } catch (IOException e) {
            System.err.println("IOException encountered when closing defaultValueReader " + "in SaveRecallDispatcher \n");
            handleIOException(e);
            success = false;
        }
        return success;
    }

    /**
     * Method recallState.
     */
    public boolean recallState() {
        // Returns false without recalling anything when the source cannot be opened, and "Ready"
        // is then not fired. The finally block closes the reader even if an object throws during
        // recall.
        boolean success = true;
        Reader reader = null;
        try {
            reader = getReader();
        } catch (IOException e) {
            System.err.println(".ini file not found \n");
            handleIOException(e);
            return false;
        }
        try {
            recallStateFromReader(reader);
            firePropertyChange("setup", null, "Ready");
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                System.err.println("IOException encountered when closing .ini file in " + "SaveRecallDispatcher \n");
                handleIOException(e);
                success = false;
            }
        }
        return success;
    }

    /**
     * Method recallStateFromReader.
     *
     * @param reader the method parameter : Reader
     */
    protected void recallStateFromReader(Reader reader) {
        SaveRecallObject anObj;
        String line;
        Enumeration objects = getSaveRecallObjects().elements();
        BufferedReader inputReader = new BufferedReader(reader);
        // Four lines are consumed before the first object block: one is discarded, the value of
        // one name=value line is checked by isAppNameInvalid, and two more are skipped. The header
        // from getApplicationInfo plus the line break after it must therefore fill exactly four
        // lines for the object blocks to line up.
        try {
            // Process application info block
            line = inputReader.readLine();
            // An incompatible file stops the recall before any object is touched and without
            // firing "recallState"; the reader is closed here.
            if (isAppNameInvalid(getStringFromReader(inputReader))) {
                System.err.println("Incompatible .ini file\n");
                inputReader.close();
                return;
            }

            line = inputReader.readLine();
            line = inputReader.readLine();
        } catch (IOException e) {
            // If exception then just carry on.
        }
        // Each object consumes its own block from the shared reader, then one more line is skipped
        // for the blank separator written after every block; a null entry is only logged and reads
        // nothing.
        while (objects.hasMoreElements()) {
            anObj = (SaveRecallObject) objects.nextElement();
            if (anObj != null) {
                anObj.recallFromReader(inputReader);
                try {
                    line = inputReader.readLine();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                System.out.println("SaveRecallDispatcher.recallStateFromReader: " + "anObj is null.");
            }
        }
        // Fired after all objects have read their blocks; with both values null,
        // PropertyChangeSupport always delivers it.
        firePropertyChange("recallState", null, null);
        try {
            inputReader.close();
        } catch (IOException e) {
            System.err.println("IOException on stream close in SaveRecallDispatcher>>" + "recallStateFromReader \n");
        }
    }

    /**
     * Method removePropertyChangeListener.
     *
     * @param listener the method parameter : PropertyChangeListener
     */
    public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChange.removePropertyChangeListener(listener);
    }

    /**
     * Method removeSaveRecallObject.
     *
     * @param anObj the method parameter : SaveRecallObject
     */
    public synchronized void removeSaveRecallObject(SaveRecallObject anObj) {
        getSaveRecallObjects().removeElement(anObj);
    }

    /**
     * Method runningOnPc.
     */
    public void runningOnPc() {
        // Same effect as setPcBased(true).
        pcBased = true;
    }

    /**
     * Method saveState.
     */
    public void saveState() {
        OutputStream fd;
        SaveRecallObject anObj;
        // Writes in the order recall expects: the header and CRLF, then, for each non-null object,
        // its block followed by CRLF, which gives the blank separator line recallStateFromReader
        // skips. DataOutputStream.writeBytes keeps only the low eight bits of each char.
        Enumeration objects = getSaveRecallObjects().elements();

        // Open the output stream for the .ini file
        try {
            fd = getOutputStream();
        } catch (IOException e) {
            handleIOException(e);
            // If the output cannot be opened, nothing is written and "Ready" is not fired.
            return;
        }
        DataOutputStream ioCache = new DataOutputStream(fd);

        // Stuff application data onto stream
        String appInfo = getApplicationInfo();
        try {
            ioCache.writeBytes(appInfo + "\r\n");
        } catch (IOException e) {
            // A failed header write is reported, and saving continues with the object blocks.
            handleIOException(e);
        }

        while (objects.hasMoreElements()) {
            anObj = (SaveRecallObject) objects.nextElement();
            if (anObj != null) {
                anObj.saveToStream(ioCache);
                try {
                    ioCache.writeBytes("\r\n");
                } catch (IOException e) {
                    handleIOException(e);
                }
            }
            try {
                ioCache.flush();
            } catch (IOException e) {
                System.err.println("IOException in SaveRecallDispatcher>>saveState " + "\n");
            }
        }
        try {
            ioCache.flush();

            // On PC the file already holds the bytes. Otherwise the in-memory buffer from
            // getOutputStream is handed to the proxy under getFileName() in one call, after every
            // block is in it.
            if (isPcBased()) {
                fd.flush();
            } else {
                ScopeProxyRegistry.getRegistry().getFileSystemProxy().write(getFileName(), (ByteArrayOutputStream) fd);
            }
            // "Ready" is fired before the streams are closed. A write, flush or close failure is
            // reported through handleIOException.
            firePropertyChange("setup", null, "Ready");
            ioCache.close();
            fd.close();
        } catch (IOException e) {
            System.err.println("stream exception in SaveRecallDispatcher>>" + "saveState \n");
            handleIOException(e);
        }
    }

    /**
     * Method setDispatcher.
     *
     * @param newDispatcher the method parameter : SaveRecallDispatcher1
     */
    private void setDispatcher(SaveRecallDispatcher1 newDispatcher) {
        theDispatcher = newDispatcher;
    }

    /**
     * Method setPcBased.
     *
     * @param set the method parameter : boolean
     */
    public void setPcBased(boolean set) {
        pcBased = set;
    }

    /**
     * Method submitPropertyNames.
     *
     * @return Vector
     */
    public Vector submitPropertyNames() {
        // Advertises only "setup", the one property propertyChange acts on.
        Vector allSupportedStrings = new Vector();
        allSupportedStrings.addElement("setup");
        return allSupportedStrings;
    }
}
