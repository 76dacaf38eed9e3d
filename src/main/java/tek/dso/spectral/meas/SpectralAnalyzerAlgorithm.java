/*
 * Abstract base for spectral algorithms: it holds the working complex spectrum, the gate,
 * frequency, averaging and unit settings, and a property-change support created on first use. The
 * constructor allocates realX and imagX with numPoints entries, then calls the overridable
 * initialize hook, then stores the averaging limits. Subclasses supply execute.
 * differentiateSource can replace a short waveform with its clamped forward difference, in place.
 */
package tek.dso.spectral.meas;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import tek.api.tds.waveform.ShortWaveform;

public abstract class SpectralAnalyzerAlgorithm {
	/**
	 * Marked transient, so after deserialization this is null; getPropertyChange recreates it on
	 * demand.
	 */
	protected transient PropertyChangeSupport propertyChange;
	/**
	 * Working spectrum arrays with one real and one imaginary value per point. The getters return
	 * these same arrays, so any caller that writes into them changes the algorithm's state.
	 */
	protected float[] realX, imagX;

	private double gateWidth = 1;
	private double gatePosition = 0;
	private int gatePositionInSamples = 0;
	private double centerFreq = 1;
	private double sampleRate = 1;
	private double numberOfDisplayColumns = 500;
	private double freqSpan = 1;
	private double resolutionBandwidth;
	private String valueUnits = "";
	private String differentiateState = "Off";
	private double gateWidthInSamples = 500;

	private String source = "Ch1";
	private String errorMessage = "";

	private String name = "spectralAnalyzer1";

	private int numAverages = 1;
	private int maxNumAvg = 150;
	private int minNumAvg = 1;
	private int resolutionNumAvg = 1;

	protected final double pi = Math.PI;
	protected final double twoPi = 2 * Math.PI;

	///////////////////////////////////
	//	SpectralAnalyzerAlgorithm	 //
	///////////////////////////////////

	public SpectralAnalyzerAlgorithm(String name, int numPoints, int resolutionNumAvg, int minNumAvg, int maxNumAvg) {
		// Set up various variables
		this.setRealX(new float[numPoints]);
		this.setImagX(new float[numPoints]);
		// Runs after both arrays exist, so an override may use them. It runs inside the superclass
		// constructor, before any subclass field initializers.
		this.initialize(name, numPoints);
		this.setMinNumAvg(minNumAvg);
		this.setMaxNumAvg(maxNumAvg);
		this.setResolutionNumAvg(resolutionNumAvg);
	}

	public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
		this.getPropertyChange().addPropertyChangeListener(listener);
	}

	/**
	 * Acts only when differentiateState is exactly "On". Each sample becomes the next sample minus
	 * itself, written back in place, and the last sample becomes 0. The array needs at least one
	 * sample; with exactly one, that sample is simply zeroed.
	 */
	public void differentiateSource(ShortWaveform raw) {
		if (getDifferentiateState().equals("On")) {
			short[] src = raw.data;
			int extra = 0;

			int i = 0;

			while (i < src.length - 1) {
				// src[i+1] and src[i] are read before src[i] is overwritten, so every difference
				// uses original samples. extra adds back whatever was clipped from the previous
				// difference.
				int temp = extra + src[i + 1] - src[i];
				// Example: {-30000, 30000, 30000} first gives 60000, which is stored as 32767 with
				// 27233 carried. The next difference, 0, then becomes 27233, so the result is
				// {32767, 27233, 0}.
				if (temp > 32767) {
					extra = (temp - 32767);
					temp = 32767;
				} else if (temp < -32767) {
					extra = (temp + 32767);
					temp = -32767;
				} else
					extra = 0;
				src[i] = (short) temp;
				++i;
			}
			// i now equals length - 1; that slot has no following sample, so it is zeroed.
			src[i] = 0;
		}
	}

	abstract void execute(ShortWaveform rawSample, WindowSelector windowSelectorDialog);

	public void firePropertyChange(String propName, Object oldValue, Object newValue) {
		getPropertyChange().firePropertyChange(propName, oldValue, newValue);
	}

	public double getCenterFreq() {
		return this.centerFreq;
	}

	public String getDifferentiateState() {
		return this.differentiateState;
	}

	public String getErrorMessage() {
		return this.errorMessage;
	}

	public double getFreqSpan() {
		return this.freqSpan;
	}

	public double getGatePosition() {
		return this.gatePosition;
	}

	public int getGatePositionInSamples() {
		return this.gatePositionInSamples;
	}

	public double getGateWidth() {
		return this.gateWidth;
	}

	public double getGateWidthInSamples() {
		return this.gateWidthInSamples;
	}

	public float[] getImagX() {
		return this.imagX;
	}

	public int getMaxNumAvg() {
		return this.maxNumAvg;
	}

	public int getMinNumAvg() {
		return this.minNumAvg;
	}

	public String getName() {
		return this.name;
	}

	public int getNumAverages() {
		return this.numAverages;
	}

	protected double getNumberOfDisplayColumns() {
		return this.numberOfDisplayColumns;
	}

	protected PropertyChangeSupport getPropertyChange() {
		// Created on first use. This covers both a fresh instance and one whose transient field
		// came back null.
		if (propertyChange == null)
			propertyChange = new PropertyChangeSupport(this);
		return propertyChange;
	}

	public float[] getRealX() {
		return this.realX;
	}

	public double getResolutionBandwidth() {
		return this.resolutionBandwidth;
	}

	public int getResolutionNumAvg() {
		return this.resolutionNumAvg;
	}

	public double getSampleRate() {
		return this.sampleRate;
	}

	public String getSource() {
		return source;
	}

	public String getValueUnits() {
		return this.valueUnits;
	}

	protected void initialize(String name, int numPoints) {
		this.setName(name);
	}

	public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
		getPropertyChange().removePropertyChangeListener(listener);
	}

	public void setCenterFreq(double centerFreq) {
		this.centerFreq = centerFreq;
	}

	public void setDifferentiateState(String differentiateState) {
		this.differentiateState = differentiateState;
	}

	public void setErrorMessage(String val) {
		this.errorMessage = val;
	}

	public void setFreqSpan(double freqSpan) {
		this.freqSpan = freqSpan;
	}

	public void setGatePosition(double gatePosition) {
		this.gatePosition = gatePosition;
	}

	public void setGatePositionInSamples(int gatePositionInSamples) {
		this.gatePositionInSamples = gatePositionInSamples;
	}

	public void setGateWidth(double gateWidth) {
		this.gateWidth = gateWidth;
	}

	public void setGateWidthInSamples(double gateWidthInSamples) {
		this.gateWidthInSamples = gateWidthInSamples;

	}

	protected void setImagX(float[] imagX) {
		this.imagX = imagX;
	}

	public void setMaxNumAvg(int maxNumAvg) {
		this.maxNumAvg = maxNumAvg;
	}

	public void setMinNumAvg(int minNumAvg) {
		this.minNumAvg = minNumAvg;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNumAverages(int numAverages) {
		this.numAverages = numAverages;
	}

	public void setNumberOfDisplayColumns(double dispCol) {
		numberOfDisplayColumns = dispCol;
	}

	protected void setRealX(float[] realX) {
		this.realX = realX;
	}

	public void setResolutionBandwidth(double resolutionBandwidth) {
		this.resolutionBandwidth = resolutionBandwidth;
	}

	public void setResolutionNumAvg(int resolutionNumAvg) {
		this.resolutionNumAvg = resolutionNumAvg;
	}

	public void setSampleRate(double sampleRate) {
		this.sampleRate = sampleRate;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setValueUnits(String valueUnits) {
		this.valueUnits = valueUnits;
	}

}
