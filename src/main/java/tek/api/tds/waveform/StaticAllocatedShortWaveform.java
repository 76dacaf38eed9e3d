package tek.api.tds.waveform;

/** A concrete implementation of Waveform backed by an array of shorts. This implementation allows the same array to contain a variable length of data. */
	
	public class StaticAllocatedShortWaveform extends ShortWaveform{
		
		int fieldMaximumSize = 0;
		
		int fieldLength = 0;
		
		public StaticAllocatedShortWaveform(){
			super();
		}
		
		/** Create a StaticAllocatedShortWaveform with an array of shorts of the indicated maximum length. */
		public StaticAllocatedShortWaveform(int maxLength){
			// The maximum must be set before setLength, which clamps to it. In the other order the
			// length would clamp to 0.
			super();
			setMaximumSize(maxLength);
			setLength(maxLength);
			// setData then resets the maximum to the array length. With maxLength 1000, both the
			// length and the maximum are 1000.
			setData(new short[maxLength]);
		}
		
		/** Returns the current length of data in the Waveform. */
		public int getLength()
		{
			return fieldLength;
		}
		
		/** Returns the allocated size of the data array. */
		public int getMaximumSize()
		{
			return fieldMaximumSize;
		}
		
		public void setData(short[] newData){
			data = newData;
			setMaximumSize(data.length);
			// The length only shrinks to fit a new array and never grows. A length of 800 with a
			// 500-element array becomes 500, while with a 2000-element array it stays 800.
			if(getLength() > getMaximumSize())
			{
				setLength(getMaximumSize());
			}
		}
		
		/** Set the size of the data in the Waveform, limited to the maximum size. */
		public void setLength(int newLength)
		{
			 // No reallocation happens. With a maximum of 1000, setLength(1500) gives 1000.
			 fieldLength = (newLength < getMaximumSize()) ? (newLength) : (getMaximumSize());
		}
		
		protected void setMaximumSize(int size)
		{
			fieldMaximumSize = size;
		}
		
}
