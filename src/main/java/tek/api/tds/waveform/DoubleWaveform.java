/*
 * Stores samples as doubles and converts them to and from real values with the inherited vertical
 * scale and offset, with no rounding in either direction.
 */
package tek.api.tds.waveform;

/** An implementation of  {@link tek.api.tds.waveform.Waveform}  that contains double precision values (signed 64 bit floating point data)	*/

public class DoubleWaveform extends Waveform{
	
	final int DOUBLE = 4;
	public double[] data;
	
	public DoubleWaveform() {
		data = new double[500];
	}

public double[] getData(){
	return data;
}

public int getDataType(){
	return DOUBLE;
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
	// The index is clamped first; with scale 2, offset 1 and stored 3, the result is 5.0.
	return (( ( ( getVerticalScale() * data[index] ) - getVerticalOffset()) ) );
	
}

public void setLength(int newLength){
	data = null;
	System.gc();
	Thread.yield();
	// A negative length becomes an empty array rather than failing the allocation.
	if(-1 >= newLength ){		
		newLength = 0;
	}
	data = new double[newLength];
}

public void setValueAt(double newValue, int index){
	if(index < 0){
		return;
	} else if(index >= data.length){
		return;
	}
	// Out-of-range indexes return above without writing.
	data[index] = ( ((newValue + getVerticalOffset()) / getVerticalScale()) );
}
}
