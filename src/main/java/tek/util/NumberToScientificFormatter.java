package tek.util;

/**
 * Engineering-prefix formatting where the digit count is a character width: it counts the decimal
 * point and any minus sign.
 */
public class NumberToScientificFormatter extends DigitLimitedNumberFormatter {
/**
 * Creates a formatter using the default number of digits.
 */
  public NumberToScientificFormatter() {
    super();
    super.setNumberOfDigits(super.getDefaultNumberOfDigits());
  }
/**
 * Creates a formatter using the given number of digits.
 */
  public NumberToScientificFormatter(int numberOfDigits) {
    super();
    super.setNumberOfDigits(numberOfDigits);
  }

/*
sciExpFixPP returns the decimal exponent of the value (floor of log10 of its magnitude),
       limited to the range -16..16
*/

private int sciExpFixPP(double value) {
	double absVal = Math.abs(value);
	int exponent;
	
	// Comparing against exact powers of ten puts 1e3 in decade 3 with no log rounding. Zero gives
	// -16; NaN fails every test and gives 16.
	if(absVal < 1e+0) {
		if (absVal < 1e-08) {         //   X < +1e-08
			if(absVal <1e-12) {         //   X < +1e-12
				if(absVal <1e-14) {           //   X < +1e-14
					if(absVal < 1e-15) {			   //   X < +1e-15
					exponent = -16;
					} else {
					exponent = -15;
					}
				} else {
					if (absVal < 1e-13) {
					exponent = -14;
					} else {
					exponent = -13;
					}
				}
			} else {
				if (absVal < 1e-10) {   
					if (absVal < 1e-11) {
						exponent = -12;
					} else {
						exponent = -11;
					}
				} else {
					if (absVal < 1e-9) {
					exponent = -10;
					} else {
					exponent = -9;
					}
				}
			}
		} else {
			if (absVal < 1e-4) {
				if (absVal < 1e-6) {
					if (absVal < 1e-7){
						exponent = -8;
					} else {
						exponent = -7;
					}
				} else {
					if (absVal < 1e-5){
						exponent = -6;
					} else {
						exponent = -5;
					}
				}
			} else {
				if (absVal < 1e-2) {
					if (absVal < 1e-3) {
						exponent = -4;
					} else {
						exponent = -3;
					}
				} else {
					if (absVal < 1e-1) {
						exponent = -2;
					} else {
						exponent = -1;
					}
				}
			}
		}	
	} else {
		if (absVal < 1e+08) {          //  X < 1e+08
			if (absVal < 1e+4) {        //  X < 1e+4
				if (absVal < 1e+2) {      //  X < 1e+2
					if (absVal < 1e+1) {
						exponent = 0;
					} else {
						exponent = 1;
					}
				} else {
					if (absVal < 1e+3) {
						exponent = 2;
					} else {
						exponent = 3;
					}
				}
			} else {
				if (absVal < 1e+6) {
					if (absVal < 1e+5) {
						exponent = 4;
					} else {
						exponent = 5;
					}
				} else {
					if (absVal < 1e+7) {
						exponent = 6;
					} else {
						exponent = 7;
					}
				}
			}
		} else {
			if (absVal < 1e+12) {
				if (absVal < 1e+10) {
					if (absVal < 1e+9) {
						exponent = 8;
					} else {
						exponent = 9;
					}
				} else {
					if (absVal < 1e+11) {
						exponent = 10;
					} else {
						exponent = 11;
					}
				}
			} else {
				if (absVal < 1e+14) {
					if (absVal < 1e+13) {
						exponent = 12;
					} else {
						exponent = 13;
					}
				} else {								
					if (absVal < 1e+15) {
						exponent = 14;
					} else {
						if (absVal < 1e+16) {
							exponent = 15;
						} else {
							exponent = 16;
						}
					}
				}
			}
		}
	}
	return exponent;
}

/**
 * The 1e-12 nudge keeps an exact power from flooring one decade low when its log comes out
 * slightly under an integer. Zero gives a log of -Infinity, which the int cast turns into
 * Integer.MIN_VALUE.
 */
private int sciExpFltPP(double value) {
	int exponent;
	double threshold = 1e-12;
    double absVal = Math.abs(value);
	
	// log10 via natural log times 1/ln(10)
	exponent = (int)Math.floor(Math.log(absVal) * 0.43429448190325176 + threshold);
    return exponent;
}


/**
 * Formats the value to convert with an engineering prefix (T, G, M, k, m, u, n, p, f)
 * using the configured number of digits, rounding on the last shown digit.
 * Values outside the prefix range give a zero string.
 * @return java.lang.String
 */
public String stringForValue() {

	String returnString;
	double valueToConvert = getValueToConvert().doubleValue();
	int digits = getNumberOfDigits();
	
	double myValue;
	String result = "  ";
	String exponentString;
	double exponentDivider = 1e-12;	
	int fractionalDigits = digits;
	boolean minus = false;
	
	String sign = "";
	String digitString;
	String initString = "  0.00000000000000";
	String zeroFill = "00000000000000";

	if (valueToConvert < 0) {
		minus = true;
		valueToConvert = -valueToConvert;
	}

	if ((valueToConvert >= 1e12) && (valueToConvert < 1e15)) {
		exponentDivider = 1e12;
		exponentString = "T";
	} else if ((valueToConvert >= 1e9) && (valueToConvert < 1e12)) {
		exponentDivider = 1e9;
		exponentString = "G";
	} else if ((valueToConvert >= 1e6) && (valueToConvert < 1e9)) {
		exponentDivider = 1e6;
		exponentString = "M";
	} else if ((valueToConvert >= 1000.0) && (valueToConvert < 1e6)) {
		exponentDivider = 1e3;
		exponentString = "k";
	} else if ((valueToConvert >= 1.0) && (valueToConvert < 1000.0)) {
		exponentDivider = 1;
		exponentString = "";
	} else if ((valueToConvert >= .001) && (valueToConvert < 1.0)) {
		exponentDivider = .001;
		exponentString = "m";
	} else if ((valueToConvert >= .000001) && (valueToConvert < .001)) {
		exponentDivider = .000001;
		exponentString = "u";
	} else if ((valueToConvert >= .000000001) && (valueToConvert < .000001)) {
		exponentDivider = .000000001;
		exponentString = "n";
	} else if ((valueToConvert >= .000000000001) && (valueToConvert < .000000001)) {
		exponentDivider = .000000000001;
		exponentString = "p";
	} else if ((valueToConvert >= .000000000000001) && (valueToConvert < .000000000001)) {
		exponentDivider = .000000000000001;
		exponentString = "f";
	} else {
		// Zero and values outside the f..T range show zeros cut to the width, e.g. 5 digits gives
		// "  0.0".
		if (digits < 3) {
			result = "  0";
		} else {
			result = initString;
			result = result.substring(0, digits);
		}
		returnString = result;
		return returnString;
	}

	// The scaled value lies in [1, 1000). Example: 0.0012345 with 4 digits scales to 1.2345, is
	// bumped by 0.005 to 1.2395, cut to "1.23" and shown as "1.23m".
	myValue = valueToConvert / exponentDivider; //scale into the prefix range
	if(myValue >= 100.0) {
		if (digits <= 4) {
			fractionalDigits = 3;
			myValue = myValue + .5; //round on the units digit
			// Rounding up to 1000 moves to the next prefix: 999.7 with 4 digits becomes 1.0002 and
			// shows "1.00k".
			if (myValue >= 1000) {				//this is rollover
				if (digits == 2) {
					fractionalDigits = 1;
				} else {
					fractionalDigits = digits;
				}
			}
		} else {
			// With 6 digits the bump is 0.005, half the last shown place of "123.45".
			myValue = myValue + 5.0 * Math.pow(10, 3 - digits);    //put a bump on the last decimal place to be round off
		}

		if (myValue >= 1000) {
			myValue = myValue / 1000;
			// charAt(0) on the empty base prefix would throw, so it becomes a placeholder that the
			// switch maps to "k".
			if (exponentDivider == 1.0) {
				exponentString = " ";
			}
			switch (exponentString.charAt(0)) {
				case ' ': exponentString = "k"; break;
				case 'k': exponentString = "M"; break;
				case 'M': exponentString = "G"; break;
				case 'G': exponentString = "T"; break;

				case 'm': exponentString = ""; break;
				case 'u': exponentString = "m"; break;
				case 'n': exponentString = "u"; break;
				case 'p': exponentString = "n"; break;
				case 'f': exponentString = "p"; break;
			}
		}
	} else {
		if (myValue >= 10.0) {
			if (digits <= 3) {
				fractionalDigits = 2;
				myValue = myValue + .5; //round on the units digit
				if (myValue >= 100) {			//this is rollover
					fractionalDigits ++;
				}
			} else {
				myValue = myValue + 5.0 * Math.pow(10, 2 - digits);    //put a bump on the last decimal place to be round off
				if ((myValue >= 100) && (digits == 4)) {        //this is "real" rollover
					fractionalDigits = 3;
				}
			}
		} else {
			if (digits <= 2) {
				fractionalDigits = 1;
				myValue = myValue + .5; //round on the units digit
				if (myValue >= 10) {			//this is rollover
					fractionalDigits ++;
				}
			} else {
				myValue = myValue + 5.0 * Math.pow(10, 1 - digits);    //put a bump on the last decimal place to be round off
				if ((myValue >= 10) && (digits == 3)) {     //this is "real" rollover
					fractionalDigits = 2;
				}
			}
		}
	}
	
	if(minus == true) {
		sign = "-";
		fractionalDigits ++;
	}

	digitString = zeroFill;	
	// Double.toString of a value under 1000 is plain decimal. The zero fill pads short forms such
	// as "1.5" to the full width before cutting.
	digitString = sign + (myValue + digitString);
	digitString = digitString.substring(0, fractionalDigits);  //end before the exponent
	result = digitString + exponentString;
	return(result);
}


/**
 * Rounds the value to a multiple of the range and formats it with no more
 * digits than the range resolution allows.
 */
public String stringForValue(double measValue, double xRange) {

	String theString;

	double range = xRange;
    double value = measValue;

	int dpAsInt = getNumberOfDigits();
	
	double epsilon = 0.0000000001;
	int kRange, kExponent, kTheScale, kTheScaledPtMax;

	boolean dC = false;
	
	double fT;
	
	// Engineering exponent of the range: floor of decade/3, times 3. So 0.001 gives -3, and 1e-4
	// gives -6.
	kRange = (int) Math.floor((sciExpFixPP(range) / 3.0) + 1E-12);
	kTheScale = kRange * 3;
	
	
	// Rounds to the nearest multiple of the range. The 1e-10 factor nudges a product that falls
	// just short of a power of ten up into it.
	value = (range * (Math.floor((value / range) + 0.5))) * (1 + epsilon);

	// A zero result in base units is "0". Otherwise it takes the range's prefix, e.g. range 0.001
	// gives "0m".
	if (value == 0.0) {
		if ((range >= 1.0) && (range < 1000.0)) {
			return ("0");
		} else {
			dC = true;
		}
	}
 
	fT = Math.pow(10.0,(double)kTheScale);
	kExponent = sciExpFixPP(value);

	// Integer digits of the value in the range's prefix units: 0.012 with range 0.001 gives -2+3+1
	// = 2, hence "12m". Past 3 digits the value moves to the next prefix and needs one more
	// character for the point.
	kTheScaledPtMax = (kExponent - kTheScale + 1);
	if (kTheScaledPtMax > 3) {
		kTheScaledPtMax++; 
	}
	

	// The digit count is shared formatter state, so it is set for this call and then restored.
	if (dC) {
		setNumberOfDigits(5);
		setValueToConvert(fT);
		theString = stringForValue();

		theString = "0" + theString.substring(theString.length() - 1);
		setNumberOfDigits(dpAsInt);
		return(theString);
	}
	else {

		if (kTheScaledPtMax < dpAsInt) {
			setNumberOfDigits(kTheScaledPtMax);
			setValueToConvert(value);
			theString = stringForValue();
			setNumberOfDigits(dpAsInt);
			return theString;
		} else {
			setValueToConvert(value);
			theString = stringForValue();
			return theString;
		}
	}
}
}
