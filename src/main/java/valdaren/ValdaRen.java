package valdaren;

import java.io.IOException;

import tek.swing.support.MsgBoxWorker;

public class ValdaRen
    {
    
    /**
     * A failed library load does not stop class loading; it only logs and shows a box, and every
     * later native call then throws into the wrappers' catch blocks.
     */
    static
        {
        try
            {
            System.loadLibrary("TekJava2MATLAB");
            }
        catch (Throwable t)
            {
            System.out.println("ValdaRen: "+t.getMessage());
            MsgBoxWorker w = new MsgBoxWorker(t.getMessage(), "MATLAB Error", MsgBoxWorker.ERROR_MESSAGE, 0);
            w.start();
            Thread.yield();                            // give the message box a chance to execute
            }
        }
    
    private static ValdaRen instance = null;            // the singleton instance
    
    /**
     * Shared by both engOpen overloads, so only the first open of either kind prints or registers
     * MATLAB.
     */
    private static volatile boolean firstTimeOpen = true;
    private static volatile boolean engOpen = false;            // assume not open at start
    /**
     * Set once by the constructor, so the first thread to call getInstance owns the singleton for
     * the life of the process.
     */
    private static volatile Thread ownerThread = null;            // who owns this object

    /**
    * Returns the singleton instance
    */
    public static synchronized ValdaRen getInstance() throws Exception
        {
        if (instance == null)                        // is this the first call?
            instance = new ValdaRen();            // instantiate the singleton
            
        // ownerThread is never null here because the constructor above has already run.
        if (!Thread.currentThread().equals(ownerThread))    // is the caller not the owner thread?
            {                                    // yes
            System.err.println("ValdaRen.getInstance(): called from Thread "+
                                                                    Thread.currentThread().getName()+
                                                                    ", owner Thread is "+
                                                                    ownerThread.getName());
            throw new Exception();
            }
            
        return instance;
        }
        
    
    private ValdaRen()
        {
        ownerThread = Thread.currentThread();            // who owns this object
        System.out.println("ValdaRen is owned by Thread "+ownerThread.getName());
        }
                
    /**
    * Closes the connection to the MATLAB workspace
    */
    public static synchronized void engClose()
        {
        try
            {
            engCloseNATIVE();
            }
        catch (Throwable t)
            {
            t.printStackTrace();
            }
        setEngOpen(false);                        // no longer open
        }
    
    /**
    * Implements the native engClose command
    */    
    private static native void engCloseNATIVE();
    
    /**
    * Evaluates the passed string on the MATLAB workspace
    */
    public synchronized void engEvalString(String s)
        {
        try
            {
            engEvalStringNATIVE(s);
            }
        catch (Throwable t)
            {
            t.printStackTrace();
            }
        }
        
    /**
    * Implements the native engEvalString command
    */    
    private native void engEvalStringNATIVE(String s);
            
    /**
    * Returns the scalar double-valued MATLAB variable with the
    * passed name. Returns NaN if the variable is not double-valued or is not scalar
    */    
    public synchronized double engGetScalarDouble(String name)
        {
        try
            {
            double[] value = engGetScalarDoubleNATIVE(name);
            if (value == null)                            // can happen if no such variable exists
                {
                return Double.NaN;
                }
            else if (value.length < 1)                    // if not a scalar double
                {
                return Double.NaN;
                }
            else
                {
                return value[0];                // return as a scalar
                }
            }
        catch (Throwable t)
            {
            t.printStackTrace();
            return Double.NaN;
            }
        }

    /**
    * Implements the native engGetScalarDouble command
    */
    private native double[] engGetScalarDoubleNATIVE(String name);

    /**
    * Opens a connection to a local MATLAB workspace
    */
    public synchronized void engOpen()
        {
        if (isFirstTimeOpen())                        // is this the first time that engOpen has been called?
            {                                    // yes
            setFirstTimeOpen(false);                // not first time any more
            System.out.println(this.getClass().getName()+
                                    ": Launching MATLAB");
            }
            
        try
            {
            engOpenNATIVE();
            }
        catch (Throwable t)
            {
            t.printStackTrace();
            }
        // Set after the attempt whether or not the native open threw, so the flag records that an
        // open was tried.
        setEngOpen(true);                        // now is open
        }
        
    /**
    * Implements the native engOpen command
    */    
    private native void engOpenNATIVE();
    
    /**
    * Places a one-dimensional array of doubles in the MATLAB workspace
    */
    public synchronized void engPut1DDoubleArray(String varName, double[] varValue)
        {
        try
            {
            engPut1DDoubleArrayNATIVE(varName, varValue);
            }
        catch (Throwable t)
            {
            t.printStackTrace();
            }
        }
    
    /**
    * Implements the native engPut1DDoubleArray command
    */    
    private native void engPut1DDoubleArrayNATIVE(String varName, double[] varValue);
    
    /**
    * Places the passed scalar double value in the MATLAB workspace
    */
    public synchronized void engPutScalarDouble(String varName, double varValue)
        {
        try
            {
            engPutScalarDoubleNATIVE(varName, varValue);
            }
        catch (Throwable t)
            {
            t.printStackTrace();
            }
        }
            
    /**
    * Implements the native engPutScalarDouble command
    */    
    public native void engPutScalarDoubleNATIVE(String varName, double varValue);

    /**
     * Reads the static flag, so every caller sees one shared open state.
     */
    public synchronized boolean isEngOpen()
        {
        return engOpen;
        }
    
    /**
    * Demonstrates a MATLAB calculation
    */
    public static void main(String args[])
    {
        try    
        {
            ValdaRen tj2m = ValdaRen.getInstance();
            
            tj2m.engOpen("\\\\fs1.example\\edatools\\matlab13\\bin\\win32");
            
            tj2m.engEvalString("ThatThread = 'thread1'");
            System.out.println("ThatThread = "+tj2m.engGetString("ThatThread"));
            
            // Create a Runnable to start another thread
            // with a different MATLAB workspace
            Runnable r = new Runnable() {
            
                /**
                * Opens a different workspace here
                */
                public void run()
                    {
                    try
                        {
                        ValdaRen tj2m = ValdaRen.getInstance();
                        
                        // start a new MATLAB workspace
                        tj2m.engOpen("\\\\fs1.example\\edatools\\matlab13\\bin\\win32");
                          
                        // set and display a string variable
                        tj2m.engEvalString("ThisThread = 'thread2'");
                        System.out.println("ThisThread = "+tj2m.engGetString("ThisThread"));
                        }
                    catch (Exception e)
                        {
                        e.printStackTrace();
                        }
                    }
            } ;
            
            Thread secondThread = new Thread(r);        // get a new thread
            secondThread.start();                    // start the new thread
            try
                {
                Thread.sleep(100);                // wait a bit for the second engOpen to complete
                }
            catch (InterruptedException e)
                {
                }
                
            // Calculate the FFT for a 100,000 sample data array and
            // time the entire operation.
            int numSamples = 100000;            // how many samples in the array
            int numPeriods = 16;                    // how many periods in the array
            double sampleRate = 1E6;                // how fast are they sampled?
            // 16 * 1E6 = 1.6E7, so sampleRate/T = 1/16: each sine period spans 16 samples, giving
            // 6250 periods over 100,000 samples.
            double T = numPeriods*sampleRate;        // what is the period
            
            // create a sine wave
            double[] mu = new double[numSamples];        // put it in here
            for (int i=0; i<numSamples; i++)
                {
                mu[i] = Math.sin(2*Math.PI*i*(sampleRate/T));    // calculate the next sample
                }
            
            // Each interval brackets exactly one step: put, FFT evaluation, get.
            long ms0 = System.currentTimeMillis();        // get time before calculation
            tj2m.engPut1DDoubleArray("mu", mu);    // java to matlab time
            long ms1 = System.currentTimeMillis();        // save the time
            tj2m.engEvalString("FFT_of_mu = abs(fft(mu))/length(mu)");// calculate the FFT in the MATLAB workspace
            long ms2 = System.currentTimeMillis();        // save the time
            double[] fft_of_mu = tj2m.engGet1DDoubleArray("FFT_of_mu");
            long ms3 = System.currentTimeMillis();        // save the time
            System.out.println("Time for FFT on "+numSamples+" size array: "+
                (ms1-ms0)+" ms for J2M Transfer; "+
                (ms2-ms1)+" ms for MATLAB FFT Calc; "+
                (ms3-ms2)+" ms for M2J Data Transfer");
            
            // Test the engGetScalarDouble command
            tj2m.engEvalString("x = []");
            // These reads take the fallback paths: an empty matrix, an unknown name, and a char
            // value, each giving NaN.
            double x = tj2m.engGetScalarDouble("x");
            x = tj2m.engGetScalarDouble("non_existent");
            tj2m.engEvalString("non_double_scalar = 's';");
            x = tj2m.engGetScalarDouble("non_double_scalar");
            
            // Test the engGet1DDoubleArray command
            tj2m.engEvalString("x_array = []");
            // Same three fallback cases for arrays: empty result, null, and whatever the native
            // side returns for chars.
            fft_of_mu = tj2m.engGet1DDoubleArray("x_array");
            fft_of_mu = tj2m.engGet1DDoubleArray("non_existent");
            tj2m.engEvalString("non_double_array = ['s' 't'];");
            fft_of_mu = tj2m.engGet1DDoubleArray("non_double_array");
            
            // Test the engGetString command
            tj2m.engEvalString("empty_string = ''");
            String empty_string = tj2m.engGetString("empty_string");
            empty_string = tj2m.engGetString("non_existent");
            tj2m.engEvalString("non_string = 1;");
            empty_string = tj2m.engGetString("non_string");
            
            // "x=[" is a syntax error, so the eval catch branch stores lasterr and its text is
            // returned.
            tj2m.engEvalStringandCatchError("x=[");
        
            engClose();
            }
        catch (Exception e)
            {
            e.printStackTrace();            
            }
        }    

    /**
    * Returns a double array representing the MATLAB variable named by 'varName'
    */
    public synchronized double[] engGet1DDoubleArray(String varName)
        {
        double[] value = null;
        try
            {
            value = engGet1DDoubleArrayNATIVE(varName);
            }
        catch (Throwable t)
            {
            t.printStackTrace();
            }
            
        if (value != null)                        // did we get back an array?
            {                                    // yes
            if (value.length >= 1)                // is it an array
                {
                return value;                // yes
                }
            else
                {
                return new double[0];            // no, return an empty array
                }
            }
        else                                // no array
            {
            return null;
            }
        }
        
    /**
    * Implements the native engGet1DDoubleArray command
    */    
    private native double[] engGet1DDoubleArrayNATIVE(String varName);
    
    /**
    * Returns a string representing the MATLAB variable named by 'varName'
    */
    public synchronized String engGetString(String varName)
        {
        // The empty string is kept only when the native call throws; a null from the native side
        // is returned as null.
        String value = "";
        try
            {
            value = engGetStringNATIVE(varName);
            }
        catch (Throwable t)
            {
            t.printStackTrace();
            }
                
        return value;
        }
        
    /**
    * Implements the native engGetString command
    */
    private native String engGetStringNATIVE(String varName);
    
    /**
    * Opens a connection to a MATLAB workspace rooted at the passed directory
    */
    public synchronized void engOpen(String root)
        {
        // Registration runs at most once per process, and never if the no-argument engOpen was
        // called first.
        if (isFirstTimeOpen())                        // is this the first time that engOpen has been called?
            {                                    // yes
            setFirstTimeOpen(false);                // not first time any more
            
            try
                {
                // root is used as a Windows directory and the backslash is the separator.
                Runtime.getRuntime().exec(root+"\\matlab.exe /regserver /Automation");
                // The method holds the instance lock while sleeping, so every other synchronized
                // call on the instance waits these 10 s.
                Thread.sleep(10000);            // give the first-time MATLAB registration time to run
                }
            catch (IOException e)
                {
                e.printStackTrace();
                }
            catch (InterruptedException ie)
                {
                ie.printStackTrace();
                }
            }
            
        try
            {
            engOpenNATIVE();
            }
        catch (Throwable t)
            {
            t.printStackTrace();
            }
        setEngOpen(true);                        // now is open
        }
        
    public synchronized String engEvalStringandCatchError(String s)
        {
        // s is placed inside a MATLAB single-quoted literal, so any single quote in s must already
        // be doubled. Example: "x=[" becomes eval('x=[','lastErrorString = lasterr;');
        String cmd = "eval('"+s+"','lastErrorString = lasterr;');";
                                    // modify to catch the last error string
        try
            {
            engEvalStringNATIVE(cmd);            // evaluate it
            }
        catch (Throwable t)
            {
            t.printStackTrace();
            }
        // When s runs without error the catch string never runs, so this returns whatever
        // lastErrorString held before, or the engGetString fallback if it was never set.
        return engGetString("lastErrorString");
        }

    /**
     * Locks the class rather than the instance; the volatile field keeps the value visible to the
     * instance methods that call this.
     */
    private static synchronized void setEngOpen(boolean b)
        {
        engOpen = b;
        }
        
    private synchronized void setFirstTimeOpen(boolean b)
        {
        firstTimeOpen = b;
        }
        
    private boolean isFirstTimeOpen()
        {
        return firstTimeOpen;
        }
    }
