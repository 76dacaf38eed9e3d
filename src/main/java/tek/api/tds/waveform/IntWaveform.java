package tek.api.tds.waveform;

/** An implementation of  {@link tek.api.tds.waveform.Waveform}  that contains int values (signed 32 bit integer datum). It is created with 500 points. */

public class IntWaveform extends Waveform{
	
	/**
	 * Type code 2 matches INT in ScopeWaveformImporter.
	 */
	final int INT = 2;
	public int[] data;

public IntWaveform() {
	data = new int[500];
}

public int[] getData(){
	return data;
}

public int getDataType(){
	return INT;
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
	data = new int[newLength];
}

public void setValueAt(double newValue, int index){
	if(index < 0){
		return;
	} else if(index >= data.length){
		return;
	}
	data[index] = (int)Math.round(((newValue + getVerticalOffset()) / (getVerticalScale())));
}
}
