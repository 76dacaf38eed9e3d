/*
 * Saves a waveform's scaling, units and samples to a binary file through a DataOutputStream, and
 * reads them back into the same waveform through a DataInputStream. Both directions use one fixed
 * layout: an int type code, horizontal offset and scale as doubles, horizontal units as a UTF
 * string, vertical offset, scale and units in the same form, an int sample count, and then the
 * samples. The constructor captures the client's data type, and both methods cast the client to
 * the matching array-holding subclass on that type. I/O failures are never thrown to the caller;
 * each one prints a message to standard error and ends the method early, while a finally block
 * still closes the stream.
 */
package tek.api.tds.waveform;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves and recalls a waveform to and from a binary file.
 */

public class WfmFilePersistenceAgent extends WfmPersistenceAgent {

    /* Local data type codes used in the binary byte stream.
     */

    final int BYTE    = 0;
    /**
     * These codes pick the sample width on disk: 2 bytes for SHORT, 4 for INT and FLOAT, 8 for
     * DOUBLE; no switch branch below matches BYTE, so a code of 0 moves no samples.
     */
    final int SHORT   = 1;
    final int INT     = 2;
    final int FLOAT   = 3;
    final int DOUBLE  = 4;


    /**
     * Constructs a file persistence agent for a waveform client. The specified file
     * is used to save or recall the waveform.
     * @param   client      a waveform client
     * @param   sourceName  the file name
     */
    public WfmFilePersistenceAgent(Waveform client, String sourceName) {
        this.client = client;
        // The type is read once here and cached, so every later switch casts the client according
        // to the type it had at construction.
        clientDataType = client.getDataType();
        this.sourceName = sourceName;
    }

    /**
     *  Reads (recalls) data to the client waveform.
     */
    public void recall() {
        // If the file cannot be opened, the method returns before touching the client, so the
        // waveform keeps its previous contents.
        FileInputStream fileStream = null;
        try {
            fileStream = new FileInputStream(sourceName);
        } catch (IOException e) {
            System.err.println("Can't open " + sourceName);
            return;
        }

        // Only this wrapper is closed in the finally block; closing it also closes the wrapped
        // file stream.
        DataInputStream dataStream = new DataInputStream(fileStream);
        // Each early return below still passes through the finally block, so the file is closed on
        // every read error as well as on success.
        try {

        int storedType = 0;
        try {
            // The first four bytes hold the type code that save wrote; it is the sample format on
            // disk, which may differ from the client's own type.
            storedType = dataStream.readInt();
        } catch (IOException e) {
            System.err.println("Read error on " + sourceName);
            return;
        }
        try {
            // Header values are applied to the client one at a time, so a read error partway
            // through leaves the client with some new values and some old ones.
            client.setHorizontalOffset(dataStream.readDouble());

        } catch (IOException e) {
            System.err.println("Read error on " + sourceName);
            return;
        }
        try {
            client.setHorizontalScale(dataStream.readDouble());
        } catch (IOException e) {
            System.err.println("Read error on " + sourceName);
            return;
        }
        try {
            // readUTF first reads a two-byte length and then that many bytes of modified UTF-8,
            // matching writeUTF in save.
            client.setHorizontalUnits(dataStream.readUTF());
        } catch (IOException e) {
            System.err.println("Read error on " + sourceName);
            return;
        }
        try {
            client.setVerticalOffset(dataStream.readDouble());
        } catch (IOException e) {
            System.err.println("Read error on " + sourceName);
            return;
        }
        try {
            client.setVerticalScale(dataStream.readDouble());
        } catch (IOException e) {
            System.err.println("Read error on " + sourceName);
            return;
        }
        try {
            client.setVerticalUnits(dataStream.readUTF());
        } catch (IOException e) {
            System.err.println("Read error on " + sourceName);
            return;
        }
        try {
            // The count is set before any samples are read, and each sample loop below is bounded
            // by getLength() after this call.
            client.setLength(dataStream.readInt());
        } catch (IOException e) {
            System.err.println("Read error on " + sourceName);
            return;
        }
        // The outer switch chooses the destination array from the client's type and the inner one
        // chooses how to read from the stored type, converting each sample with Java's cast rules.
        switch (clientDataType) {
            case SHORT:
                switch (storedType) {
                    case SHORT:
                        // A read error inside a loop returns at once, leaving the samples before
                        // it already replaced and those after it unchanged.
                        for (int i = 0; i < client.getLength(); i++) {
                            try {
                                ((ShortWaveform) client).getData()[i] = dataStream.readShort();
                            } catch (IOException e) {
                                System.err.println("Read error on " + sourceName);
                                return;
                            }
                        }
                        break;
                    // Narrowing int to short keeps only the low 16 bits, so a stored 70000 becomes
                    // 70000 - 65536 = 4464.
                    case INT:
                        for (int i = 0; i < client.getLength(); i++) {
                            try {
                                ((ShortWaveform) client).getData()[i] = (short) dataStream.readInt();
                            } catch (IOException e) {
                                System.err.println("Read error on " + sourceName);
                                return;
                            }
                        }
                        break;
                    // A float cast to short is first truncated toward zero to an int and then
                    // narrowed, so 3.7 becomes 3 and -2.9 becomes -2.
                    case FLOAT:
                        for (int i = 0; i < client.getLength(); i++) {
                            try {
                                ((ShortWaveform) client).getData()[i] = (short) dataStream.readFloat();
                            } catch (IOException e) {
                                System.err.println("Read error on " + sourceName);
                                return;
                            }
                        }
                        break;
                    case DOUBLE:
                        for (int i = 0; i < client.getLength(); i++) {
                            try {
                                ((ShortWaveform) client).getData()[i] = (short) dataStream.readDouble();
                            } catch (IOException e) {
                                System.err.println("Read error on " + sourceName);
                                return;
                            }
                        }
                        break;
                }
                break;
            case INT:
                switch (storedType) {
                    // Widening a short to int is exact, so each stored value is kept unchanged.
                    case SHORT:
                        for (int i = 0; i < client.getLength(); i++) {
                            try {
                                ((IntWaveform) client).getData()[i] = dataStream.readShort();
                            } catch (IOException e) {
                                System.err.println("Read error on " + sourceName);
                                return;
                            }
                        }
                        break;
                    case INT:
                        for (int i = 0; i < client.getLength(); i++) {
                            try {
                                ((IntWaveform) client).getData()[i] = dataStream.readInt();
                            } catch (IOException e) {
                                System.err.println("Read error on " + sourceName);
                                return;
                            }
                        }
                        break;
                    // A float or double cast to int truncates toward zero, clamps values beyond
                    // the int range to Integer.MAX_VALUE or MIN_VALUE, and turns NaN into 0.
                    case FLOAT:
                        for (int i = 0; i < client.getLength(); i++) {
                            try {
                                ((IntWaveform) client).getData()[i] = (int) dataStream.readFloat();
                            } catch (IOException e) {
                                System.err.println("Read error on " + sourceName);
                                return;
                            }
                        }
                        break;
                    case DOUBLE:
                        for (int i = 0; i < client.getLength(); i++) {
                            try {
                                ((IntWaveform) client).getData()[i] = (int) dataStream.readDouble();
                            } catch (IOException e) {
                                System.err.println("Read error on " + sourceName);
                                return;
                            }
                        }
                        break;
                }
                break;
            case FLOAT:
                switch (storedType) {
                    case SHORT:
                        for (int i = 0; i < client.getLength(); i++) {
                            try {
                                ((FloatWaveform) client).getData()[i] = dataStream.readShort();
                            } catch (IOException e) {
                                System.err.println("Read error on " + sourceName);
                                return;
                            }
                        }
                        break;
                    // An int stored in a float keeps only 24 bits of precision, so 16777217 is
                    // recalled as 16777216.
                    case INT:
                        for (int i = 0; i < client.getLength(); i++) {
                            try {
                                ((FloatWaveform) client).getData()[i] = dataStream.readInt();
                            } catch (IOException e) {
                                System.err.println("Read error on " + sourceName);
                                return;
                            }
                        }
                        break;
                    case FLOAT:
                        for (int i = 0; i < client.getLength(); i++) {
                            try {
                                ((FloatWaveform) client).getData()[i] = dataStream.readFloat();
                            } catch (IOException e) {
                                System.err.println("Read error on " + sourceName);
                                return;
                            }
                        }
                        break;
                    // The double is rounded to the nearest float, and values too large for a float
                    // become infinity.
                    case DOUBLE:
                        for (int i = 0; i < client.getLength(); i++) {
                            try {
                                ((FloatWaveform) client).getData()[i] = (float) dataStream.readDouble();
                            } catch (IOException e) {
                                System.err.println("Read error on " + sourceName);
                                return;
                            }
                        }
                        break;
                }
                break;
            case DOUBLE:
                switch (storedType) {
                    case SHORT:
                        for (int i = 0; i < client.getLength(); i++) {
                            try {
                                ((DoubleWaveform) client).getData()[i] = dataStream.readShort();
                            } catch (IOException e) {
                                System.err.println("Read error on " + sourceName);
                                return;
                            }
                        }
                        break;
                    // Every short, int and float value fits exactly in a double, so these branches
                    // lose nothing.
                    case INT:
                        for (int i = 0; i < client.getLength(); i++) {
                            try {
                                ((DoubleWaveform) client).getData()[i] = dataStream.readInt();
                            } catch (IOException e) {
                                System.err.println("Read error on " + sourceName);
                                return;
                            }
                        }
                        break;
                    case FLOAT:
                        for (int i = 0; i < client.getLength(); i++) {
                            try {
                                ((DoubleWaveform) client).getData()[i] = dataStream.readFloat();
                            } catch (IOException e) {
                                System.err.println("Read error on " + sourceName);
                                return;
                            }
                        }
                        break;
                    case DOUBLE:
                        for (int i = 0; i < client.getLength(); i++) {
                            try {
                                ((DoubleWaveform) client).getData()[i] = dataStream.readDouble();
                            } catch (IOException e) {
                                System.err.println("Read error on " + sourceName);
                                return;
                            }
                        }
                        break;
                }
                break;
        }
        } finally {
            // A failure to close is only printed; the data already read stays in the client.
            try {
                dataStream.close();
            } catch (IOException e) {
                System.err.println("Can't close " + sourceName);
            }
        }

    }

    /**
     * Writes the data to the specified target location.
     */
    public void save() {
        FileOutputStream fileStream = null;
        try {
            // FileOutputStream creates the file or truncates an existing one, so a failed save can
            // leave a shorter file than before.
            fileStream = new FileOutputStream(sourceName);
        } catch (IOException e) {
            System.err.println("Can't open " + sourceName);
            return;
        }
        DataOutputStream dataStream = new DataOutputStream(fileStream);
        // As in recall, every early return below passes through the finally block, which closes
        // the stream.
        try {


        try {
            // The code written here is read back by recall as the stored type, and it decides how
            // recall decodes every sample.
            dataStream.writeInt(client.getDataType());
        } catch (IOException e) {
            System.err.println("Write error on " + sourceName);
            return;
        }
        try {
            // The header fields must be written in exactly the order recall reads them; swapping
            // any two would shift every later field on recall.
            dataStream.writeDouble(client.getHorizontalOffset());
        } catch (IOException e) {
            System.err.println("Write error on " + sourceName);
            return;
        }
        try {
            dataStream.writeDouble(client.getHorizontalScale());
        } catch (IOException e) {
            System.err.println("Write error on " + sourceName);
            return;
        }
        try {
            // writeUTF fails with an IOException when the encoded string exceeds 65535 bytes,
            // which is then reported as a write error.
            dataStream.writeUTF(client.getHorizontalUnits());
        } catch (IOException e) {
            System.err.println("Write error on " + sourceName);
            return;
        }
        try {
            dataStream.writeDouble(client.getVerticalOffset());
        } catch (IOException e) {
            System.err.println("Write error on " + sourceName);
            return;
        }
        try {
            dataStream.writeDouble(client.getVerticalScale());
        } catch (IOException e) {
            System.err.println("Write error on " + sourceName);
            return;
        }
        try {
            dataStream.writeUTF(client.getVerticalUnits());
        } catch (IOException e) {
            System.err.println("Write error on " + sourceName);
            return;
        }
        try {
            // The sample count comes right before the samples because recall sets the length from
            // it before reading them.
            dataStream.writeInt(client.getLength());
        } catch (IOException e) {
            System.err.println("Write error on " + sourceName);
            return;
        }
        // Sample width follows the client's type; a FLOAT waveform of 100 points with units "s"
        // and "V" takes 4+8+8+3+8+8+3+4 = 46 header bytes plus 100*4 = 400, for 446 bytes in
        // total.
        switch (clientDataType) {
            case SHORT:
                for (int i = 0; i < client.getLength(); i++) {
                    try {
                        // DataOutputStream writes each value in big-endian order, which is the
                        // order DataInputStream expects in recall.
                        dataStream.writeShort(((ShortWaveform) client).getData()[i]);
                    } catch (IOException e) {
                        System.err.println("Write error on " + sourceName);
                        return;
                    }
                }
                break;
            case INT:
                for (int i = 0; i < client.getLength(); i++) {
                    try {
                        dataStream.writeInt(((IntWaveform) client).getData()[i]);
                    } catch (IOException e) {
                        System.err.println("Write error on " + sourceName);
                        return;
                    }
                }
                break;
            case FLOAT:
                for (int i = 0; i < client.getLength(); i++) {
                    try {
                        dataStream.writeFloat(((FloatWaveform) client).getData()[i]);
                    } catch (IOException e) {
                        System.err.println("Write error on " + sourceName);
                        return;
                    }
                }
                break;
            case DOUBLE:
                for (int i = 0; i < client.getLength(); i++) {
                    try {
                        dataStream.writeDouble(((DoubleWaveform) client).getData()[i]);
                    } catch (IOException e) {
                        System.err.println("Write error on " + sourceName);
                        return;
                    }
                }
                break;
        }
        } finally {
            // Closing the data stream flushes it and then closes the file, so a close failure may
            // mean the file is incomplete; it prints the same message as any other write error.
            try {
                dataStream.close();
            } catch (IOException e) {
                System.err.println("Write error on " + sourceName);
            }
        }

    }

}
