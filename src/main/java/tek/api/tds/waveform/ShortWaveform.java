package tek.api.tds.waveform;

/** An implementation of  {@link tek.api.tds.waveform.Waveform}  that contains short values (signed 16 bit integer datum). It is created with 500 points. */

public class ShortWaveform extends Waveform{
	
	/**
	 * Type code 1 matches SHORT in ScopeWaveformImporter.
	 */
	final int SHORT = 1;
	public short[] data;

public ShortWaveform() {
	data = new short[500];
}

public short[] getData(){
	return data;
}

public int getDataType(){
	return SHORT;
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
	data = new short[newLength];
}

public void setValueAt(double newValue, int index){
	if(index < 0){
		return;
	} else if(index >= data.length){
		return;
	}
	data[index] = (short)Math.round(((newValue + getVerticalOffset()) / (getVerticalScale())));
}
}
