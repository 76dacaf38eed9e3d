package tek.api.tds.waveform;

/**
 * Defines methods for a waveform persistence agent. Types of
 * persistence methods include recall and save.
 */
public abstract class WfmPersistenceAgent {

    /* Local data type codes used by the persistence agents.
     */

    final int BYTE    = 0;
    /**
     * Subclasses compare these codes with the values of Waveform.getDataType().
     */
    final int SHORT   = 1;
    final int INT     = 2;
    final int FLOAT   = 3;
    final int DOUBLE  = 4;

    /**
     * Nothing here sets client. A subclass or setWaveform must set it before recall or save
     * dereference it.
     */
    protected Waveform client;
    protected String sourceName;
    protected int    clientDataType;
    
    

    /**
     *  Returns potential waveform source name, if available.
     */
    public String    getSourceName() {
        return sourceName;
    }

    /**
     *  Returns recalled waveform.
     */
    public Waveform getWaveform() {
        return client;
    }

    /*
     *  Reads (recalls) the source waveform to the client (destination) object.
     */
    public abstract void recall();

    /**
     *  Sets potential waveform source name.
     */
    public void setSourceName(String name) {
        sourceName = name;

    }

    /**
     *  Sets waveform target if using default constructor.
     */
     public void setWaveform(Waveform recalledWaveform) {
        client = recalledWaveform;
        // Keeps the cached type code in step with the new client. A null argument throws
        // NullPointerException here.
        clientDataType = client.getDataType();
    }

    /*
     *  Writes (saves) the client (source) object to the destination.
     */
    public abstract void save();
 
}
