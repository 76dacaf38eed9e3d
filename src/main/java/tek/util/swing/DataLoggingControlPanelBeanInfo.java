/*
 * Builds JavaBeans introspection metadata for DataLoggingControlPanel: two property descriptors,
 * one method descriptor for main(String[]), an empty event set and the superclass's bean info.
 * Each descriptor builder first asks for the accessor by exact name and parameter types, falls
 * back to findMethod by name and argument count, and for properties falls back again to the
 * name-only PropertyDescriptor constructor. Class objects are loaded once through loadClass and
 * kept in static fields shared by every builder. handleException discards every failure, so a
 * failed builder yields null instead of throwing, and the array getters can hold null entries.
 */
package tek.util.swing;

/**
 * Bean information for DataLoggingControlPanel.
 */
public class DataLoggingControlPanelBeanInfo extends java.beans.SimpleBeanInfo {
	// Cached Class objects used for reflective method lookups
   static Class classComponentOrientation;
   static Class classResultLogger;
   static Class classDataLoggingControlPanel;
   static Class stringArrayClass;
/**
 * Describes the componentOrientation property.
 */
public java.beans.PropertyDescriptor componentOrientationPropertyDescriptor() {

 	
	java.beans.PropertyDescriptor pd = null;
	try {
		try {
			java.lang.reflect.Method readMethod = null;
			try {
				Class[] cls = new Class[0];
				readMethod = getBeanClass().getMethod("getComponentOrientation", cls);
			} catch (Throwable th) {
				handleException(th);
				// Fallback matches any public method named getComponentOrientation with zero
				// parameters, whatever its return type.
				readMethod = findMethod(getBeanClass(), "getComponentOrientation", 0 );
			}
			java.lang.reflect.Method writeMethod = null;
			try {
				Class[] cls = new Class[1]; 
				
				cls[0] = (classComponentOrientation == null) 
				? (classComponentOrientation = loadClass("java.awt.ComponentOrientation"))
				: classComponentOrientation;
	  
				writeMethod = getBeanClass().getMethod("setComponentOrientation", cls);
			} catch (Throwable th) {
				handleException(th);
				writeMethod = findMethod(getBeanClass(), "setComponentOrientation", 1);
			}

			// If this constructor throws, the catch below tries the two-argument form, which
			// derives getComponentOrientation and setComponentOrientation from the property name
			// by bean naming rules.
			pd = new java.beans.PropertyDescriptor("componentOrientation", readMethod, writeMethod);
		} catch (Throwable th) {
			handleException(th);
			pd = new java.beans.PropertyDescriptor("componentOrientation", getBeanClass() );
		}
		// Entries come in triples of display name, value and Java source text, the layout property
		// editors read from "enumerationValues"; three constants give nine elements.
		pd.setValue("enumerationValues", new Object[] { "UNKNOWN", java.awt.ComponentOrientation.UNKNOWN, "java.awt.ComponentOrientation.UNKNOWN", "LEFT_TO_RIGHT", java.awt.ComponentOrientation.LEFT_TO_RIGHT, "java.awt.ComponentOrientation.LEFT_TO_RIGHT", "RIGHT_TO_LEFT", java.awt.ComponentOrientation.RIGHT_TO_LEFT, "java.awt.ComponentOrientation.RIGHT_TO_LEFT" }); 
	} catch (Throwable th) {
		handleException(th);
	}
	return pd;	 	
}
/**
 * Describes the fieldResultLogger property.
 */
public java.beans.PropertyDescriptor fieldResultLoggerPropertyDescriptor() {
	
	java.beans.PropertyDescriptor pd = null;
	try {
		try {
			java.lang.reflect.Method readMethod = null;
			try {
				Class[] cls = new Class[0];
				readMethod = getBeanClass().getMethod("getResultLogger", cls);
			} catch (Throwable th) {
				handleException(th);
				readMethod = findMethod(getBeanClass(), "getResultLogger", 0 );
			}
			java.lang.reflect.Method writeMethod = null;
			try {
				Class[] cls = new Class[1]; 
				
				cls[0] = (classResultLogger == null) 
				? (classResultLogger = loadClass("tek.util.ResultLogger"))
				: classResultLogger;
			
				writeMethod = getBeanClass().getMethod("setResultLogger", cls);
			} catch (Throwable th) {
				handleException(th);
				writeMethod = findMethod(getBeanClass(), "setResultLogger", 1);
			}

			// The property name differs from the accessor names, so the name-only fallback at 88
			// would look for getFieldResultLogger and setFieldResultLogger instead.
			pd = new java.beans.PropertyDescriptor("fieldResultLogger", readMethod, writeMethod);
		} catch (Throwable th) {
			handleException(th);
			pd = new java.beans.PropertyDescriptor("fieldResultLogger", getBeanClass() );
		}
	} catch (Throwable th) {
		handleException(th);
	}
	return pd;	 	
}
/**
 * Finds a public method by name and parameter count, or null if none matches.
 */
public static java.lang.reflect.Method findMethod(Class cls, String methodName, int args) {
	try {
		java.lang.reflect.Method methods[] = cls.getMethods();
		for(int i = 0; i < methods.length; i++) {
			java.lang.reflect.Method method = methods[i];
			// Count is checked before name; with several overloads of equal arity, whichever
			// getMethods lists first is returned.
			if (method.getParameterTypes().length == args) {
				if (method.getName().equals(methodName)) {
					return method;
				}
			}
		}
		return null;
	} catch (Throwable th) {
		// Any failure while listing methods, such as a SecurityException, also gives null.
		return null;
	}
}
/**
 * Returns the bean info of the bean's superclass, if available.
 */
public java.beans.BeanInfo[] getAdditionalBeanInfo() {
	java.beans.BeanInfo superBeanInfo = null;
	Class beanSuperClass;
	try {
		// getBeanDescriptor returns null when the class cannot be loaded; the resulting
		// NullPointerException lands in this catch and yields null.
		beanSuperClass = getBeanDescriptor().getBeanClass().getSuperclass();
	} catch (Throwable th) {
		return null;
	}
	try {
	    // An IntrospectionException leaves superBeanInfo null, so the method returns null rather
	    // than an empty array.
	    superBeanInfo = java.beans.Introspector.getBeanInfo(beanSuperClass);
	} catch (java.beans.IntrospectionException ex) {}
	
	if (superBeanInfo != null) {
		java.beans.BeanInfo[] si = new java.beans.BeanInfo[1];
		si[0] = superBeanInfo;
		return si;
	}
	return null;

}
/**
 * Returns the described bean class.
 */
public static Class getBeanClass() {
	// Shares its cache field with getBeanDescriptor, so whichever runs first loads the class for
	// both.
	return (classDataLoggingControlPanel == null) 
		? (classDataLoggingControlPanel = loadClass("tek.util.swing.DataLoggingControlPanel"))
		: classDataLoggingControlPanel;
}
/**
 * Returns the name of the described bean class.
 */
public static String getBeanClassName() {
	return "tek.util.swing.DataLoggingControlPanel";
}
/**
 * Returns the bean descriptor.
 */
public java.beans.BeanDescriptor getBeanDescriptor() {

	java.beans.BeanDescriptor beanDescriptor = null;
	try { 
		beanDescriptor = new java.beans.BeanDescriptor((classDataLoggingControlPanel == null) 
		? (classDataLoggingControlPanel = loadClass("tek.util.swing.DataLoggingControlPanel"))
		: classDataLoggingControlPanel);
	} catch(Throwable th) {}

	return beanDescriptor;
	
}
/**
 * Returns the event set descriptors (none).
 */
public java.beans.EventSetDescriptor[] getEventSetDescriptors() {
	try {
		// An empty array declares that the bean fires no events, whereas the null return below
		// would let the Introspector fall back to its own analysis.
		java.beans.EventSetDescriptor[] esds = new java.beans.EventSetDescriptor[0];
		return esds;
	} catch (Throwable th) {
		handleException(th);
	}
	return null;
}
/**
 * Returns the method descriptors.
 */
public java.beans.MethodDescriptor[] getMethodDescriptors() {
	try {
		java.beans.MethodDescriptor[] mds = new java.beans.MethodDescriptor[1];
		// Holds null if the main descriptor could not be built.
		mds[0] = main_javalangString__MethodDescriptor();
		return mds;
	} catch (Throwable th) {
		handleException(th);
	}
	return null;
}
/**
 * @return java.beans.PropertyDescriptor[]
 */
public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
	try {
		java.beans.PropertyDescriptor[] pds = 
			new java.beans.PropertyDescriptor[2];
		// Array order is fixed; a builder that failed entirely leaves a null element here.
		pds[0] = componentOrientationPropertyDescriptor();
		pds[1] = fieldResultLoggerPropertyDescriptor();
		return pds;
	} catch (Throwable th) {
		handleException(th);
	}
	return null;
}
/**
 * Ignores exceptions raised while building descriptors.
 */
private void handleException(Throwable th) {
}
/**
 * Describes the main(String[]) method.
 */
public java.beans.MethodDescriptor main_javalangString__MethodDescriptor() {

	java.beans.MethodDescriptor md = null;
	try {
		java.lang.reflect.Method mainMethod = null;
		
		try {
			Class[] cls = new Class[1]; 
			// "[Ljava.lang.String;" is the binary name Class.forName accepts for String[], the
			// parameter type of main.
			cls[0] = (stringArrayClass == null) 
			    ? (stringArrayClass = loadClass("[Ljava.lang.String;"))
			    : stringArrayClass;
			mainMethod = getBeanClass().getMethod("main", cls);
		} catch (Throwable th) {
			handleException(th);
			mainMethod = findMethod(getBeanClass(), "main", 1);
		}
		try {		
			java.beans.ParameterDescriptor parm0 = new java.beans.ParameterDescriptor();
			// The programmatic name is "arg1" while tools show "args".
			parm0.setName("arg1"); 
			parm0.setDisplayName("args"); 
			java.beans.ParameterDescriptor[] parms = { parm0 }; 
			md = new java.beans.MethodDescriptor(mainMethod, parms);
		} catch (Throwable th) {
			handleException(th);
			// Drops parameter metadata; if this constructor also throws, the outer catch leaves md
			// null.
			md = new java.beans.MethodDescriptor(mainMethod);
		}
	} catch (Throwable th) {
		handleException(th);
	}
	return md;	
}
/**
 * load a class by name
 * @return java.lang.Class
 * @param name java.lang.String class to be loaded
 */
static Class loadClass(String name) {
	try {
		return Class.forName(name);
	} catch (ClassNotFoundException exception ) {
		// initCause returns Throwable, so the cast restores the NoClassDefFoundError type for the
		// throw.
		throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(exception);
	}
}
}
