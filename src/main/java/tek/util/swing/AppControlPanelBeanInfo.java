/*
 * Describes the tek.util.swing.AppControlPanel bean to JavaBeans introspection: one
 * componentOrientation property with enumerated values, four method descriptors, no event sets,
 * and the superclass's BeanInfo as additional information. Each descriptor factory first looks up
 * its method by exact signature through getBeanClass, and if that throws it falls back to
 * findMethod, which matches only name and parameter count. Parameter classes are loaded lazily
 * through loadClass and cached in static fields. Errors go to an empty handleException, so a
 * failed lookup shows up as a null or partly filled descriptor rather than as an exception.
 */
package tek.util.swing;

import java.awt.ComponentOrientation;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class AppControlPanelBeanInfo extends SimpleBeanInfo
{
	/**
	 * Class caches shared by all instances; each stays null until the first factory that needs it
	 * calls loadClass, and later calls reuse the stored Class.
	 */
	static java.lang.Class classComponentOrientation;
	static java.lang.Class classAppControlPanel;
	static java.lang.Class classStringArray;
	static java.lang.Class classSequencer;
	static java.lang.Class classString;


/**
 * The read method must take no arguments and the write method one, and findMethod is tried only
 * when the exact getMethod lookup throws. If the three-argument PropertyDescriptor constructor
 * throws, the fallback constructor derives getter and setter from the bean class by the get/set
 * naming rule.
 */
public PropertyDescriptor componentOrientationPropertyDescriptor() {
	PropertyDescriptor result = null;
  try {
	  try {

	    Method rm = null;
  	  try {
    	 Class[] args = {};
	       rm = getBeanClass().getMethod("getComponentOrientation", args);
  	  } catch (Throwable th) {
     	  handleException(th);
    	  rm = findMethod(getBeanClass(), "getComponentOrientation", 0);
		  }

	    Method wm = null;
	    try {
    	      Class[] args = {classComponentOrientation==null? (classComponentOrientation = loadClass("java.awt.ComponentOrientation")) : classComponentOrientation};
    	  wm = getBeanClass().getMethod("setComponentOrientation", args);  
      } catch (Throwable th) {
    	    handleException(th);
    	    wm = findMethod(getBeanClass(), "setComponentOrientation", 1);
		  }

  	  result = new PropertyDescriptor("componentOrientation", rm, wm);
	  } catch (Throwable t) { 
	  handleException(t);
  	result = new PropertyDescriptor("componentOrientation", getBeanClass());
	  }
	  
	  // The enumerationValues array is read in triples of display name, value and Java source
	  // expression, the form bean property editors use to offer a choice list. If both
	  // constructors failed, result is null here, the NullPointerException is swallowed by the
	  // outer catch, and the method returns null.
	  result
    .setValue("enumerationValues", new Object[] { 
    	"UNKNOWN", ComponentOrientation.UNKNOWN,"java.awt.ComponentOrientation.UNKNOWN",
      "LEFT_TO_RIGHT", ComponentOrientation.LEFT_TO_RIGHT,"java.awt.ComponentOrientation.LEFT_TO_RIGHT",
	    "RIGHT_TO_LEFT", ComponentOrientation.RIGHT_TO_LEFT,"java.awt.ComponentOrientation.RIGHT_TO_LEFT"
    }); 
	  
  } catch (Throwable t) { handleException(t); };
	return result;
}
/**
 * This method returns the value of the first method in the class
 * whose name and number of parameters match a given value
 * @returns java.reflect.Method - first matching method
 */
public static Method findMethod(Class cls, String methodName, int args)
{
  // Scans the public methods, inherited ones included, and returns the first with the given name
  // and parameter count. getMethods has no fixed order, so among overloads of the same arity the
  // one returned is not predictable. Any Throwable, including one from a null cls, gives null.
  try
  {
    Method methods[] = cls.getMethods();
    for (int i = 0; i < methods.length; ++i)
       if (methods[i].getParameterTypes().length == args && methods[i].getName().equals(methodName)) return methods[i];
  }
  catch (Throwable ex)
  {
  }
  return null;
}
/**
 * @returns java.beans.BeanInfo[] - additional BeanInfo objects.
 */
public BeanInfo[] getAdditionalBeanInfo() {
	BeanInfo superbi = null;
	Class superclass = null;
  try {
	// If getBeanDescriptor returned null because the bean class could not be loaded, this throws
	// NullPointerException and the method returns null. Otherwise the superclass's BeanInfo is
	// returned in a one-element array so Introspector merges in the inherited features; an
	// IntrospectionException also leads to null.
	superclass = getBeanDescriptor().getBeanClass().getSuperclass();
  }
  catch (Throwable th)
  {
	return null;
  }
	try
	{
	  superbi = Introspector.getBeanInfo(superclass);
	} catch (IntrospectionException ex) {
		superbi = null;
		}
  if (superbi != null)
	return new BeanInfo[] { superbi };
  else
	return null;
  
}
/**
 * @returns Class - the Bean
 */
public static Class getBeanClass() {
	// Loads and caches the bean class on the first call; if the class is absent, loadClass throws
	// NoClassDefFoundError, which the callers' Throwable catches absorb.
	return classAppControlPanel==null? (classAppControlPanel = loadClass("tek.util.swing.AppControlPanel")) : classAppControlPanel;
	
}
/**
 * @returns String - Bean class Name.
 */
public static String getBeanClassName() {
	return "tek.util.swing.AppControlPanel";
	
}
/**
 * @returns java.beans.BeanDescriptor - the bean descriptor.
 */
public BeanDescriptor getBeanDescriptor() {
	BeanDescriptor bd = null;
  try {
	  
    bd = new BeanDescriptor( classAppControlPanel==null? (classAppControlPanel = loadClass("tek.util.swing.AppControlPanel")) : classAppControlPanel);
  }
  catch (Throwable th)
  {
  }

    return bd;
}
/**
 * @returns java.beans.EventSetDescriptor[]  - all defined event sets
 */
public EventSetDescriptor[] getEventSetDescriptors() {
  try {
    return new EventSetDescriptor[] { };
  } catch (Throwable t) { handleException(t); };
	return null;
   
}
/**
 * @returns java.beans.MethodDescriptor[] - all defined methods.
 */
public MethodDescriptor[] getMethodDescriptors() {
  try {
    // Each factory catches its own errors and returns null on failure, so this array can hold null
    // entries instead of reaching the catch below.
    return new MethodDescriptor[] {
        main_javalangString__MethodDescriptor()
       ,sequencerControlPanelGetModelObjectMethodDescriptor()
       ,sequencerControlPanelSetModelObject_tekutilSequencerMethodDescriptor()
       ,setAppLabels_javalangString_javalangStringMethodDescriptor()
    };
  } catch (Throwable t) { handleException(t); };
	return null;
}
/**
 * @returns java.beans.PropertyDescriptor - get all the property descriptors
 */
public PropertyDescriptor[] getPropertyDescriptors() {
  try {
    // The property factory handles its own errors, so a failure gives a null element here rather
    // than a null array.
    return new PropertyDescriptor[] { componentOrientationPropertyDescriptor()
    };
  } catch (Throwable t) { handleException(t); };
	return null;
}
/**
 * Error handling routine
*/
private void handleException(Throwable t) {
}
public MethodDescriptor main_javalangString__MethodDescriptor() {
	MethodDescriptor result = null;
  try {
	  
	    Method m = null;
      try
      {
        // Class.forName accepts the JVM binary name "[Ljava.lang.String;" for String[], the
        // parameter type of a main method.
        Class[] args = { classStringArray==null? (classStringArray = loadClass("[Ljava.lang.String;")) : classStringArray };
        m = getBeanClass().getMethod("main", args);
      }	catch (Throwable th) {
	      handleException(th);
        m = findMethod(getBeanClass(), "main", 1);
      }
	  
  	  try {
  	      ParameterDescriptor[] pd = new ParameterDescriptor[1];
  	{
		  	ParameterDescriptor _pd = new ParameterDescriptor();
		  	_pd.setName("arg1");
		  	_pd.setDisplayName("args");
		  	pd[0] = _pd;
			  }
        // If this constructor throws, the catch retries without parameter information; if that
        // also throws, the outer catch leaves result null.
        result = new MethodDescriptor(m, pd);
  	  } catch (Throwable t) { 
    	handleException(t);
	      result = new MethodDescriptor(m);
    }
  } catch (Throwable t) { handleException(t);    };
	return result;

}
public MethodDescriptor sequencerControlPanelGetModelObjectMethodDescriptor() {
	MethodDescriptor result = null;
  try {
	  
	    Method m = null;
      try
      {
        Class[] args = { };
        m = getBeanClass().getMethod("sequencerControlPanelGetModelObject", args);
      }	catch (Throwable th) {
	      handleException(th);
        m = findMethod(getBeanClass(), "sequencerControlPanelGetModelObject", 0);
      }
	  
  	  try {
  	      ParameterDescriptor[] pd = new ParameterDescriptor[0];
        result = new MethodDescriptor(m, pd);
  	  } catch (Throwable t) { 
    	handleException(t);
	      result = new MethodDescriptor(m);
    }
  } catch (Throwable t) { handleException(t);    };
	return result;

}
public MethodDescriptor sequencerControlPanelSetModelObject_tekutilSequencerMethodDescriptor() {
	MethodDescriptor result = null;
  try {
	  
	    Method m = null;
      try
      {
        Class[] args = { classSequencer==null? (classSequencer = loadClass("tek.util.Sequencer")) : classSequencer };
        m = getBeanClass().getMethod("sequencerControlPanelSetModelObject", args);
      }	catch (Throwable th) {
	      handleException(th);
        m = findMethod(getBeanClass(), "sequencerControlPanelSetModelObject", 1);
      }
	  
  	  try {
  	      ParameterDescriptor[] pd = new ParameterDescriptor[1];
  	{
		  	ParameterDescriptor _pd = new ParameterDescriptor();
		  	_pd.setName("arg1");
		  	_pd.setDisplayName("newValue");
		  	pd[0] = _pd;
			  }
        result = new MethodDescriptor(m, pd);
  	  } catch (Throwable t) { 
    	handleException(t);
	      result = new MethodDescriptor(m);
    }
  } catch (Throwable t) { handleException(t);    };
	return result;

}
public MethodDescriptor setAppLabels_javalangString_javalangStringMethodDescriptor() {
	MethodDescriptor result = null;
  try {
	  
	    Method m = null;
      try
      {
        // Both slots evaluate the same cache expression; the first loads java.lang.String if
        // needed, so the second only reads the field.
        Class[] args = { classString==null? (classString = loadClass("java.lang.String")) : classString, classString==null? (classString = loadClass("java.lang.String")) : classString};
        m = getBeanClass().getMethod("setAppLabels", args);
      }	catch (Throwable th) {
	      handleException(th);
        m = findMethod(getBeanClass(), "setAppLabels", 2);
      }
	  
  	  try {
  	      ParameterDescriptor[] pd = new ParameterDescriptor[2];
  	{
		  	ParameterDescriptor _pd = new ParameterDescriptor();
		  	_pd.setName("arg1");
		  	_pd.setDisplayName("nomenclature");
		  	pd[0] = _pd;
	  	}
	  	{
		  	ParameterDescriptor _pd = new ParameterDescriptor();
		  	_pd.setName("arg2");
		  	_pd.setDisplayName("fullName");
		  	pd[1] = _pd;
			  }
        result = new MethodDescriptor(m, pd);
  	  } catch (Throwable t) { 
    	handleException(t);
	      result = new MethodDescriptor(m);
    }
  } catch (Throwable t) { handleException(t);    };
	return result;

}
/** Method descriptor for the bean method sequencerControlPanelSetModelObject.
 */
public MethodDescriptor setSequencerControlPanelModelObject_tekutilSequencerMethodDescriptor() {
	MethodDescriptor result = null;
  try {
	  
	    Method m = null;
      try
      {
        Class[] args = { classSequencer==null? (classSequencer = loadClass("tek.util.Sequencer")) : classSequencer };
        m = getBeanClass().getMethod("sequencerControlPanelSetModelObject", args);
      }	catch (Throwable th) {
	      handleException(th);
        m = findMethod(getBeanClass(), "sequencerControlPanelSetModelObject", 1);
      }
	  
  	    try {
  	      // Looks up the same method as the sequencerControlPanelSetModelObject factory above, but
  	      // its single parameter gets arg1 as its display name.
  	      ParameterDescriptor[] pd = new ParameterDescriptor[1];
			ParameterDescriptor _pd = new ParameterDescriptor();
  		_pd.setName("arg1");
  		_pd.setDisplayName("arg1");
          pd[0] = _pd;
        result = new MethodDescriptor(m, pd);
  	    } catch (Throwable t) { 
          handleException(t);
	      result = new MethodDescriptor(m);
        }
  } catch (Throwable t) { handleException(t);    };
	return result;

}
  /**
   * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError so the cache
   * expressions need no throws clauses; initCause keeps the original exception, and the cast is
   * needed because initCause returns Throwable.
   */
  static Class loadClass(String className) { try { return Class.forName(className); } catch (ClassNotFoundException t) { throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(t); } }
}
