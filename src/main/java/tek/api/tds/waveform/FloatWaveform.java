package tek.api.tds.waveform;

/** An implementation of  {@link tek.api.tds.waveform.Waveform}  that contains float values (single precision floating point data). It is created with 500 points. */

public class FloatWaveform extends Waveform{
	
	/**
	 * Type code 3 matches FLOAT in ScopeWaveformImporter.
	 */
	final int FLOAT = 3;
	public float[] data;

public FloatWaveform() {
	data = new float[500];
}

public float[] getData(){
	return data;
}

public int getDataType(){
	return FLOAT;
}

public int getLength(){
	return data.length;
}

public double getValueAt(int index){
	if(index < 0){
		index = 0;
	} else if(index >= data.length){
		index = data.length - 1;
	}
	return (( (this.getVerticalScale() * ( (double) data[index]) ) - getVerticalOffset()) );
	
}

public void setLength(int newLength){
	data = null;
	System.gc();
	Thread.yield();
	data = new float[newLength];
}

public void setValueAt(double newValue, int index){
	if(index < 0){
		return;
	} else if(index >= data.length){
		return;
	}
	data[index] = (float)((newValue + getVerticalOffset()) / getVerticalScale());
}
}
