/*
 * Stores raw signed bytes, starting at 500 points, and converts them to and from real values with
 * the inherited vertical scale and offset.
 */
package tek.api.tds.waveform;

/** An implementation of  {@link tek.api.tds.waveform.Waveform}  that contains byte values (signed 8 bit integer datum). It is created with 500 points. */

public class ByteWaveform extends Waveform{
	
	final int BYTE = 0;
	public byte[] data;

public ByteWaveform() {
	data = new byte[500];
}

public byte[] getData(){
	return data;
}

public int getDataType(){
	return BYTE;
}

public int getLength(){
	return data.length;
}

/**
 * Out-of-range indexes are clamped to the first or last sample; with scale 0.5, offset 1 and raw
 * 10, the result is 4.0.
 */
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
	data = new byte[newLength];
}

public void setValueAt(double newValue, int index){
	if(index < 0){
		return;
	} else if(index >= data.length){
		return;
	}
	// This is the inverse of getValueAt, rounded to the nearest step; results outside -128..127
	// wrap when cast to byte.
	data[index] = (byte)Math.round(((newValue + getVerticalOffset()) / (getVerticalScale())));
}
}
