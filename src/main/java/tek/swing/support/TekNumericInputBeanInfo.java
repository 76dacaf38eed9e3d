/*
 * Describes tek.swing.support.TekLabelledNumericInput to JavaBeans introspection:
 * getPropertyDescriptors and getMethodDescriptors each collect the results of their own builder
 * methods, and getAdditionalBeanInfo adds the introspected info of the bean's superclass. Every
 * builder gets the bean class through getBeanClass and looks each member up with an exact
 * getMethod call, falling back to findMethod by name and parameter count. Parameter classes and
 * the bean class are loaded through classForName on first use and kept in static fields that all
 * instances and builders share. Failures go to handleException, which does nothing, so a builder
 * that cannot finish returns null.
 */
package tek.swing.support;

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

/**
 * Bean info for the labelled numeric input.
 */
public class TekNumericInputBeanInfo extends SimpleBeanInfo {
	/**
	 * Class caches: each starts null and is filled by a conditional assignment at its first use,
	 * so Class.forName runs once per class name across all instances; labelledNumericInputClass
	 * holds the bean class itself and is read by getBeanClass and getBeanDescriptor.
	 */
	static Class componentOrientationClass;
	static Class labelledNumericInputClass;
	static Class stringClass;
	static Class stringArrayClass;
	static Class knobControllerModelClass;
	static Class propertyChangeEventClass;

/**
 * Builds the componentOrientation property in three stages: find the getter and setter, build the
 * descriptor from them (or from naming conventions if that throws), then attach the enumeration
 * values; a failure in the last stage, including a null descriptor, ends in a null return.
 */
public PropertyDescriptor componentOrientationPropertyDescriptor() {

	PropertyDescriptor resultPropertyDescriptor = null;
	try {
		try {

			Method getter = null; 
			Method setter = null;

		try {
			Class[] getterTypes = new Class[0];
			getter = getBeanClass().getMethod("getComponentOrientation", getterTypes);
		} catch (Throwable e) {
			handleException(e);
			// If the exact lookup throws, findMethod takes the first public
			// getComponentOrientation with no parameters, or null if there is none.
			getter = findMethod(getBeanClass(), "getComponentOrientation", 0);
		}

		try {
			Class[] setterTypes = new Class[1];
			// The setter type must be java.awt.ComponentOrientation exactly, because getMethod
			// matches parameter types precisely.
			setterTypes[0] = componentOrientationClass == null ?
								(componentOrientationClass = classForName("java.awt.ComponentOrientation")) :
								componentOrientationClass;
			setter = getBeanClass().getMethod("setComponentOrientation", setterTypes);
		} catch (Throwable e) {
			handleException(e);
			setter = findMethod(getBeanClass(), "setComponentOrientation", 1);
		}

		// The constructor throws IntrospectionException when the two methods do not fit one
		// property, for example when the getter's return type differs from the setter's parameter
		// type; the catch below then retries.
		resultPropertyDescriptor = new PropertyDescriptor("componentOrientation", getter, setter);

		} catch (Throwable e) {
			handleException(e);
			// This constructor lets the JavaBeans library find the read and write methods on the
			// bean class itself, from the property name and the get and set naming pattern.
			resultPropertyDescriptor = new PropertyDescriptor("componentOrientation", getBeanClass());
		}

		// The array is read in groups of three, giving three choices: a display name, the
		// ComponentOrientation constant, and the Java expression that produces it.
		resultPropertyDescriptor.setValue("enumerationValues", new Object[] {"UNKNOWN", ComponentOrientation.UNKNOWN, 
												"java.awt.ComponentOrientation.UNKNOWN", "LEFT_TO_RIGHT", 
												ComponentOrientation.LEFT_TO_RIGHT, 
												"java.awt.ComponentOrientation.LEFT_TO_RIGHT", "RIGHT_TO_LEFT", 
												ComponentOrientation.RIGHT_TO_LEFT, 
												"java.awt.ComponentOrientation.RIGHT_TO_LEFT"});
		
		} catch (Throwable e) {
			// Reached, for example, when both descriptor constructions failed and setValue ran on
			// null; the method then returns null.
			handleException(e);
		}

	return resultPropertyDescriptor;
}

/**
 * Same three-stage pattern as the componentOrientation builder, for a property whose setter takes
 * a primitive int and which is marked as bound instead of given enumeration values.
 */
public PropertyDescriptor desiredMPKnobPropertyDescriptor() {

	PropertyDescriptor resultPropertyDescriptor = null;
	try {
		try {

			Method getter = null; 
			Method setter = null;

		try {
			Class[] getterTypes = new Class[0];
			getter = getBeanClass().getMethod("getDesiredMPKnob", getterTypes);
		} catch (Throwable e) {
			handleException(e);
			getter = findMethod(getBeanClass(), "getDesiredMPKnob", 0);
		}

		try {
			Class[] setterTypes = new Class[1];
			// Integer.TYPE is the primitive int class, so this matches setDesiredMPKnob(int) and
			// not a method that takes Integer.
			setterTypes[0] = Integer.TYPE;
			setter = getBeanClass().getMethod("setDesiredMPKnob", setterTypes);
		} catch (Throwable e) {
			handleException(e);
			setter = findMethod(getBeanClass(), "setDesiredMPKnob", 1);
		}

		resultPropertyDescriptor = new PropertyDescriptor("desiredMPKnob", getter, setter);

		} catch (Throwable e) {
			handleException(e);
			resultPropertyDescriptor = new PropertyDescriptor("desiredMPKnob", getBeanClass());
		}

		// Marks the property as bound, which tells tools that changes to it fire
		// PropertyChangeEvents.
		resultPropertyDescriptor.setBound(true);
		
		} catch (Throwable e) {
			handleException(e);
		}

	return resultPropertyDescriptor;
}
/**
 * Finds the first public method with the given name and parameter count.
 */
public static Method findMethod(Class targetClass, String methodName, int numParams) {
	
	Method retval = null;
	try {

		// getMethods returns the public methods, inherited ones included, so a match may be
		// declared in a superclass.
		Method[] methods = targetClass.getMethods();
		
		for (int i = 0; i < methods.length; i++) {
			Method curMethod = methods[i];
			
			Class[] params = curMethod.getParameterTypes();
			int numCurParam = params.length;
			
			// Parameter count is checked before the name; for example, ("setTitle", 1) skips
			// getTitle() with 0 parameters and takes a one-parameter setTitle, whatever that
			// parameter's type.
			if (numCurParam == numParams) {
				
				if (curMethod.getName().equals(methodName)) {
					retval = curMethod;
					// Stopping at the first match means that, among overloads with equal parameter
					// counts, the result depends on the order getMethods returns.
					break;
				}
			}
		}
			
	} catch (Throwable e) {
		// Any failure during the scan gives null, the same result as finding no match.
		return null;
	}

	return retval;
}
/**
 * Gets the additional bean infos as the one that this class extends.
 */
public BeanInfo[] getAdditionalBeanInfo() {
	BeanInfo superBeanInfo = null;
	Class superClass;

	try {
		// Throws when getBeanDescriptor returned null because the bean class could not be loaded;
		// then no additional info is reported.
		superClass = getBeanDescriptor().getBeanClass().getSuperclass();
	} catch (Throwable t) {
		return null;
	}

	// try to get the bean info
	try {
		// Introspector runs its full analysis on the superclass; an IntrospectionException leaves
		// superBeanInfo null, so the method returns null.
		superBeanInfo = Introspector.getBeanInfo(superClass);
	} catch (IntrospectionException ie) {
		// disregard the exception
	}

	// if we got the bean info, create a new array of 1, if we didn't
	// found, return null
	if (superBeanInfo != null) {
		// A one-element array, which the Introspector combines with the descriptors given here,
		// this class's own taking precedence.
		BeanInfo[] beanInfoArray = new BeanInfo[1];
		beanInfoArray[0] = superBeanInfo;
		return beanInfoArray;
	} else
		return null;
}

public static Class getBeanClass() {
	// Loads the bean class on the first call and returns the cached Class afterwards; if the class
	// cannot be found, classForName throws NoClassDefFoundError, which the Throwable handlers in
	// the builders catch.
	return labelledNumericInputClass == null ?
	 labelledNumericInputClass = classForName("tek.swing.support.TekLabelledNumericInput") :
	 labelledNumericInputClass;
}

public static String getBeanClassName() {
	// The same name that getBeanClass and getBeanDescriptor load.
	return "tek.swing.support.TekLabelledNumericInput";
}

public BeanDescriptor getBeanDescriptor() {
	BeanDescriptor bdesc = null;
	
	try {
		// Shares the labelledNumericInputClass cache with getBeanClass; a new BeanDescriptor is
		// built on each call, and a load failure leaves the result null.
		bdesc = new BeanDescriptor(
			labelledNumericInputClass == null ?
			labelledNumericInputClass = classForName("tek.swing.support.TekLabelledNumericInput") :
			labelledNumericInputClass);
	} catch (Throwable e) {}

	return bdesc;
}

/**
 * Every method-descriptor builder follows this form: an exact lookup with a fallback to
 * findMethod, then a MethodDescriptor with an explicit parameter-descriptor array, or the plain
 * constructor if that throws.
 */
public MethodDescriptor getDesiredMPKnobMethodDescriptor() {

	MethodDescriptor resultMethodDescriptor = null;
	try {
		try {

			Method desiredMPKnobMethod = null;
			
		try {
			Class[] desiredMPKnobParams = new Class[0];
			desiredMPKnobMethod = getBeanClass().getMethod("getDesiredMPKnob", desiredMPKnobParams);
		} catch (Throwable e) {
			handleException(e);
			desiredMPKnobMethod = findMethod(getBeanClass(), "getDesiredMPKnob", 0);
		}

		try {
			ParameterDescriptor[] desiredMPKnobParamDescriptors = new ParameterDescriptor[0];
			// An empty parameter-descriptor array matches the getter, which takes no parameters.
			resultMethodDescriptor = new MethodDescriptor(desiredMPKnobMethod, desiredMPKnobParamDescriptors);
		} catch (Throwable e) {
			handleException(e);
			resultMethodDescriptor = new MethodDescriptor(desiredMPKnobMethod);
		}

		} catch (Throwable e) {
			handleException(e);
		}
		
		} catch (Throwable e) {
			handleException(e);
		}

	// Null when every construction attempt failed.
	return resultMethodDescriptor;
}

public EventSetDescriptor[] getEventSetDescriptors() {
	try {

		// An empty array reports that the bean has no event sets; null would instead make the
		// Introspector find them by its own analysis of the class.
		return new EventSetDescriptor[] {};

	} catch (Throwable e) {
		handleException(e);
		return null;
	}
}

public MethodDescriptor[] getMethodDescriptors() {
	try {

		// Thirteen descriptors in a fixed order; an entry is null when its builder failed, because
		// the builders catch their own errors and this catch sees only failures outside them.
		return new MethodDescriptor[] {
			getDesiredMPKnobMethodDescriptor(),
			getModelMethodDescriptor(),
			getTitleMethodDescriptor(),
			labelGetTextMethodDescriptor(),
			labelSetText_javalangStringMethodDescriptor(),
			main_javalangString__MethodDescriptor(),
			propertyChange_javabeansPropertyChangeEventMethodDescriptor(),
			releaseKnobMethodDescriptor(),
			setDesiredMPKnob_intMethodDescriptor(),
			setModel_tekswingsupportKnobControllerModelMethodDescriptor(),
			setTitle_javalangStringMethodDescriptor(),
			textFieldGetTextMethodDescriptor(),
			textFieldSetText_javalangStringMethodDescriptor()
		};

	} catch (Throwable e) {
		handleException(e);
		return null;
	}
}

/**
 * Describes the no-argument getModel, the same getter that modelPropertyDescriptor looks up.
 */
public MethodDescriptor getModelMethodDescriptor() {

	MethodDescriptor resultMethodDescriptor = null;
	try {
		try {

			Method modelMethod = null;
			
		try {
			Class[] modelParams = new Class[0];
			modelMethod = getBeanClass().getMethod("getModel", modelParams);
		} catch (Throwable e) {
			handleException(e);
			modelMethod = findMethod(getBeanClass(), "getModel", 0);
		}

		try {
			ParameterDescriptor[] modelParamDescriptors = new ParameterDescriptor[0];
			resultMethodDescriptor = new MethodDescriptor(modelMethod, modelParamDescriptors);
		} catch (Throwable e) {
			handleException(e);
			resultMethodDescriptor = new MethodDescriptor(modelMethod);
		}

		} catch (Throwable e) {
			handleException(e);
		}
		
		} catch (Throwable e) {
			handleException(e);
		}

	return resultMethodDescriptor;
}

/**
 * Entries keep the order of the builders and can be null, because each builder returns null on
 * failure instead of throwing.
 */
public PropertyDescriptor[] getPropertyDescriptors() {
	try {

		return new PropertyDescriptor[] {
			componentOrientationPropertyDescriptor(),
			desiredMPKnobPropertyDescriptor(),
			modelPropertyDescriptor(),
			titlePropertyDescriptor()
		};
	} catch (Throwable e) {
		handleException(e);
		return null;
	}
}

/**
 * Describes the no-argument getTitle, which titlePropertyDescriptor also looks up as its getter.
 */
public MethodDescriptor getTitleMethodDescriptor() {

	MethodDescriptor resultMethodDescriptor = null;
	try {
		try {

			Method titleMethod = null;
			
		try {
			Class[] titleParams = new Class[0];
			titleMethod = getBeanClass().getMethod("getTitle", titleParams);
		} catch (Throwable e) {
			handleException(e);
			titleMethod = findMethod(getBeanClass(), "getTitle", 0);
		}

		try {
			ParameterDescriptor[] titleParamDescriptors = new ParameterDescriptor[0];
			resultMethodDescriptor = new MethodDescriptor(titleMethod, titleParamDescriptors);
		} catch (Throwable e) {
			handleException(e);
			resultMethodDescriptor = new MethodDescriptor(titleMethod);
		}

		} catch (Throwable e) {
			handleException(e);
		}
		
		} catch (Throwable e) {
			handleException(e);
		}

	return resultMethodDescriptor;
}
/**
 * Ignores the exception.
 */
private void handleException(java.lang.Throwable exception) 
{
}

/**
 * Describes labelGetText, a public method of the bean class that takes no parameters.
 */
public MethodDescriptor labelGetTextMethodDescriptor() {

	MethodDescriptor resultMethodDescriptor = null;
	try {
		try {

			Method labelGetTextMethod = null;
			
		try {
			Class[] labelGetTextParams = new Class[0];
			labelGetTextMethod = getBeanClass().getMethod("labelGetText", labelGetTextParams);
		} catch (Throwable e) {
			handleException(e);
			labelGetTextMethod = findMethod(getBeanClass(), "labelGetText", 0);
		}

		try {
			ParameterDescriptor[] labelGetTextParamDescriptors = new ParameterDescriptor[0];
			resultMethodDescriptor = new MethodDescriptor(labelGetTextMethod, labelGetTextParamDescriptors);
		} catch (Throwable e) {
			handleException(e);
			resultMethodDescriptor = new MethodDescriptor(labelGetTextMethod);
		}

		} catch (Throwable e) {
			handleException(e);
		}
		
		} catch (Throwable e) {
			handleException(e);
		}

	return resultMethodDescriptor;
}

/**
 * One-parameter method builders add a ParameterDescriptor for the argument.
 */
public MethodDescriptor labelSetText_javalangStringMethodDescriptor() {

	MethodDescriptor resultMethodDescriptor = null;
	try {
		try {

			Method labelSetText_javalangStringMethod = null;
			
		try {
			Class[] labelSetText_javalangStringParams = new Class[1];
			// Uses the String class cache that the title and textFieldSetText builders share.
			labelSetText_javalangStringParams[0] =
			stringClass == null ?
			stringClass = classForName("java.lang.String") :
			stringClass;
			labelSetText_javalangStringMethod = getBeanClass().getMethod("labelSetText", labelSetText_javalangStringParams);
		} catch (Throwable e) {
			handleException(e);
			labelSetText_javalangStringMethod = findMethod(getBeanClass(), "labelSetText", 1);
		}

		try {
			ParameterDescriptor[] labelSetText_javalangStringParamDescriptors = new ParameterDescriptor[1];
			labelSetText_javalangStringParamDescriptors[0] = new ParameterDescriptor();
			// arg1 is the parameter's programmatic name; the display name is the one a builder
			// tool shows.
			labelSetText_javalangStringParamDescriptors[0].setName("arg1");
			labelSetText_javalangStringParamDescriptors[0].setDisplayName("text");
			resultMethodDescriptor = new MethodDescriptor(labelSetText_javalangStringMethod, labelSetText_javalangStringParamDescriptors);
		} catch (Throwable e) {
			handleException(e);
			resultMethodDescriptor = new MethodDescriptor(labelSetText_javalangStringMethod);
		}

		} catch (Throwable e) {
			handleException(e);
		}
		
		} catch (Throwable e) {
			handleException(e);
		}

	return resultMethodDescriptor;
}

/**
 * Describes the bean class's static main method, which takes a String array.
 */
public MethodDescriptor main_javalangString__MethodDescriptor() {

	MethodDescriptor resultMethodDescriptor = null;
	try {
		try {

			Method main_javalangString__Method = null;
			
		try {
			Class[] main_javalangString__Params = new Class[1];
			// "[Ljava.lang.String;" is the binary name that Class.forName needs in order to load
			// the String[] class; the source form String[] is not accepted.
			main_javalangString__Params[0] =
			stringArrayClass == null ?
			stringArrayClass = classForName("[Ljava.lang.String;") :
			stringArrayClass;
			main_javalangString__Method = getBeanClass().getMethod("main", main_javalangString__Params);
		} catch (Throwable e) {
			handleException(e);
			main_javalangString__Method = findMethod(getBeanClass(), "main", 1);
		}

		try {
			ParameterDescriptor[] main_javalangString__ParamDescriptors = new ParameterDescriptor[1];
			main_javalangString__ParamDescriptors[0] = new ParameterDescriptor();
			main_javalangString__ParamDescriptors[0].setName("arg1");
			main_javalangString__ParamDescriptors[0].setDisplayName("args");
			resultMethodDescriptor = new MethodDescriptor(main_javalangString__Method, main_javalangString__ParamDescriptors);
		} catch (Throwable e) {
			handleException(e);
			resultMethodDescriptor = new MethodDescriptor(main_javalangString__Method);
		}

		} catch (Throwable e) {
			handleException(e);
		}
		
		} catch (Throwable e) {
			handleException(e);
		}

	return resultMethodDescriptor;
}

/**
 * Same pattern for the bound model property; its setter type is cached in a field shared with the
 * setModel method builder.
 */
public PropertyDescriptor modelPropertyDescriptor() {

	PropertyDescriptor resultPropertyDescriptor = null;
	try {
		try {

			Method getter = null; 
			Method setter = null;

		try {
			Class[] getterTypes = new Class[0];
			getter = getBeanClass().getMethod("getModel", getterTypes);
		} catch (Throwable e) {
			handleException(e);
			getter = findMethod(getBeanClass(), "getModel", 0);
		}

		try {
			Class[] setterTypes = new Class[1];
			setterTypes[0] = knobControllerModelClass == null ?
								(knobControllerModelClass = classForName("tek.swing.support.KnobControllerModel")) :
								knobControllerModelClass;
			setter = getBeanClass().getMethod("setModel", setterTypes);
		} catch (Throwable e) {
			handleException(e);
			setter = findMethod(getBeanClass(), "setModel", 1);
		}

		resultPropertyDescriptor = new PropertyDescriptor("model", getter, setter);

		} catch (Throwable e) {
			handleException(e);
			resultPropertyDescriptor = new PropertyDescriptor("model", getBeanClass());
		}

		resultPropertyDescriptor.setBound(true);
		
		} catch (Throwable e) {
			handleException(e);
		}

	return resultPropertyDescriptor;
}

/**
 * Describes propertyChange, whose PropertyChangeEvent parameter class is loaded through
 * classForName and cached on first use.
 */
public MethodDescriptor propertyChange_javabeansPropertyChangeEventMethodDescriptor() {

	MethodDescriptor resultMethodDescriptor = null;
	try {
		try {

			Method propertyChange_javabeansPropertyChangeEventMethod = null;
			
		try {
			Class[] propertyChange_javabeansPropertyChangeEventParams = new Class[1];
			propertyChange_javabeansPropertyChangeEventParams[0] =
			propertyChangeEventClass == null ?
			propertyChangeEventClass = classForName("java.beans.PropertyChangeEvent") :
			propertyChangeEventClass;
			propertyChange_javabeansPropertyChangeEventMethod = getBeanClass().getMethod("propertyChange", propertyChange_javabeansPropertyChangeEventParams);
		} catch (Throwable e) {
			handleException(e);
			propertyChange_javabeansPropertyChangeEventMethod = findMethod(getBeanClass(), "propertyChange", 1);
		}

		try {
			ParameterDescriptor[] propertyChange_javabeansPropertyChangeEventParamDescriptors = new ParameterDescriptor[1];
			propertyChange_javabeansPropertyChangeEventParamDescriptors[0] = new ParameterDescriptor();
			propertyChange_javabeansPropertyChangeEventParamDescriptors[0].setName("arg1");
			propertyChange_javabeansPropertyChangeEventParamDescriptors[0].setDisplayName("evt");
			resultMethodDescriptor = new MethodDescriptor(propertyChange_javabeansPropertyChangeEventMethod, propertyChange_javabeansPropertyChangeEventParamDescriptors);
		} catch (Throwable e) {
			handleException(e);
			resultMethodDescriptor = new MethodDescriptor(propertyChange_javabeansPropertyChangeEventMethod);
		}

		} catch (Throwable e) {
			handleException(e);
		}
		
		} catch (Throwable e) {
			handleException(e);
		}

	return resultMethodDescriptor;
}

/**
 * Describes releaseKnob, which takes no parameters.
 */
public MethodDescriptor releaseKnobMethodDescriptor() {

	MethodDescriptor resultMethodDescriptor = null;
	try {
		try {

			Method releaseKnobMethod = null;
			
		try {
			Class[] releaseKnobParams = new Class[0];
			releaseKnobMethod = getBeanClass().getMethod("releaseKnob", releaseKnobParams);
		} catch (Throwable e) {
			handleException(e);
			releaseKnobMethod = findMethod(getBeanClass(), "releaseKnob", 0);
		}

		try {
			ParameterDescriptor[] releaseKnobParamDescriptors = new ParameterDescriptor[0];
			resultMethodDescriptor = new MethodDescriptor(releaseKnobMethod, releaseKnobParamDescriptors);
		} catch (Throwable e) {
			handleException(e);
			resultMethodDescriptor = new MethodDescriptor(releaseKnobMethod);
		}

		} catch (Throwable e) {
			handleException(e);
		}
		
		} catch (Throwable e) {
			handleException(e);
		}

	return resultMethodDescriptor;
}

public MethodDescriptor setDesiredMPKnob_intMethodDescriptor() {

	MethodDescriptor resultMethodDescriptor = null;
	try {
		try {

			Method setDesiredMPKnob_intMethod = null;
			
		try {
			Class[] setDesiredMPKnob_intParams = new Class[1];
			// Primitive int, as in the desiredMPKnob property's setter lookup, so both builders
			// resolve the same method.
			setDesiredMPKnob_intParams[0] = Integer.TYPE;
			setDesiredMPKnob_intMethod = getBeanClass().getMethod("setDesiredMPKnob", setDesiredMPKnob_intParams);
		} catch (Throwable e) {
			handleException(e);
			setDesiredMPKnob_intMethod = findMethod(getBeanClass(), "setDesiredMPKnob", 1);
		}

		try {
			ParameterDescriptor[] setDesiredMPKnob_intParamDescriptors = new ParameterDescriptor[1];
			setDesiredMPKnob_intParamDescriptors[0] = new ParameterDescriptor();
			setDesiredMPKnob_intParamDescriptors[0].setName("arg1");
			setDesiredMPKnob_intParamDescriptors[0].setDisplayName("knob");
			resultMethodDescriptor = new MethodDescriptor(setDesiredMPKnob_intMethod, setDesiredMPKnob_intParamDescriptors);
		} catch (Throwable e) {
			handleException(e);
			resultMethodDescriptor = new MethodDescriptor(setDesiredMPKnob_intMethod);
		}

		} catch (Throwable e) {
			handleException(e);
		}
		
		} catch (Throwable e) {
			handleException(e);
		}

	return resultMethodDescriptor;
}

/**
 * Describes setModel with a KnobControllerModel argument; if that class cannot be loaded, the
 * error is caught and the lookup falls back to the first one-parameter setModel.
 */
public MethodDescriptor setModel_tekswingsupportKnobControllerModelMethodDescriptor() {

	MethodDescriptor resultMethodDescriptor = null;
	try {
		try {

			Method setModel_tekswingsupportKnobControllerModelMethod = null;
			
		try {
			Class[] setModel_tekswingsupportKnobControllerModelParams = new Class[1];
			setModel_tekswingsupportKnobControllerModelParams[0] =
			knobControllerModelClass == null ?
			knobControllerModelClass = classForName("tek.swing.support.KnobControllerModel") :
			knobControllerModelClass;
			setModel_tekswingsupportKnobControllerModelMethod = getBeanClass().getMethod("setModel", setModel_tekswingsupportKnobControllerModelParams);
		} catch (Throwable e) {
			handleException(e);
			setModel_tekswingsupportKnobControllerModelMethod = findMethod(getBeanClass(), "setModel", 1);
		}

		try {
			ParameterDescriptor[] setModel_tekswingsupportKnobControllerModelParamDescriptors = new ParameterDescriptor[1];
			setModel_tekswingsupportKnobControllerModelParamDescriptors[0] = new ParameterDescriptor();
			setModel_tekswingsupportKnobControllerModelParamDescriptors[0].setName("arg1");
			setModel_tekswingsupportKnobControllerModelParamDescriptors[0].setDisplayName("newModel");
			resultMethodDescriptor = new MethodDescriptor(setModel_tekswingsupportKnobControllerModelMethod, setModel_tekswingsupportKnobControllerModelParamDescriptors);
		} catch (Throwable e) {
			handleException(e);
			resultMethodDescriptor = new MethodDescriptor(setModel_tekswingsupportKnobControllerModelMethod);
		}

		} catch (Throwable e) {
			handleException(e);
		}
		
		} catch (Throwable e) {
			handleException(e);
		}

	return resultMethodDescriptor;
}

/**
 * Describes setTitle(String), the method the title property also uses as its setter.
 */
public MethodDescriptor setTitle_javalangStringMethodDescriptor() {

	MethodDescriptor resultMethodDescriptor = null;
	try {
		try {

			Method setTitle_javalangStringMethod = null;
			
		try {
			Class[] setTitle_javalangStringParams = new Class[1];
			setTitle_javalangStringParams[0] =
			stringClass == null ?
			stringClass = classForName("java.lang.String") :
			stringClass;
			setTitle_javalangStringMethod = getBeanClass().getMethod("setTitle", setTitle_javalangStringParams);
		} catch (Throwable e) {
			handleException(e);
			setTitle_javalangStringMethod = findMethod(getBeanClass(), "setTitle", 1);
		}

		try {
			ParameterDescriptor[] setTitle_javalangStringParamDescriptors = new ParameterDescriptor[1];
			setTitle_javalangStringParamDescriptors[0] = new ParameterDescriptor();
			setTitle_javalangStringParamDescriptors[0].setName("arg1");
			setTitle_javalangStringParamDescriptors[0].setDisplayName("newTitle");
			resultMethodDescriptor = new MethodDescriptor(setTitle_javalangStringMethod, setTitle_javalangStringParamDescriptors);
		} catch (Throwable e) {
			handleException(e);
			resultMethodDescriptor = new MethodDescriptor(setTitle_javalangStringMethod);
		}

		} catch (Throwable e) {
			handleException(e);
		}
		
		} catch (Throwable e) {
			handleException(e);
		}

	return resultMethodDescriptor;
}

/**
 * Describes textFieldGetText, which takes no parameters.
 */
public MethodDescriptor textFieldGetTextMethodDescriptor() {

	MethodDescriptor resultMethodDescriptor = null;
	try {
		try {

			Method textFieldGetTextMethod = null;
			
		try {
			Class[] textFieldGetTextParams = new Class[0];
			textFieldGetTextMethod = getBeanClass().getMethod("textFieldGetText", textFieldGetTextParams);
		} catch (Throwable e) {
			handleException(e);
			textFieldGetTextMethod = findMethod(getBeanClass(), "textFieldGetText", 0);
		}

		try {
			ParameterDescriptor[] textFieldGetTextParamDescriptors = new ParameterDescriptor[0];
			resultMethodDescriptor = new MethodDescriptor(textFieldGetTextMethod, textFieldGetTextParamDescriptors);
		} catch (Throwable e) {
			handleException(e);
			resultMethodDescriptor = new MethodDescriptor(textFieldGetTextMethod);
		}

		} catch (Throwable e) {
			handleException(e);
		}
		
		} catch (Throwable e) {
			handleException(e);
		}

	return resultMethodDescriptor;
}

/**
 * Describes textFieldSetText(String); tools show its parameter under the display name t.
 */
public MethodDescriptor textFieldSetText_javalangStringMethodDescriptor() {

	MethodDescriptor resultMethodDescriptor = null;
	try {
		try {

			Method textFieldSetText_javalangStringMethod = null;
			
		try {
			Class[] textFieldSetText_javalangStringParams = new Class[1];
			textFieldSetText_javalangStringParams[0] =
			stringClass == null ?
			stringClass = classForName("java.lang.String") :
			stringClass;
			textFieldSetText_javalangStringMethod = getBeanClass().getMethod("textFieldSetText", textFieldSetText_javalangStringParams);
		} catch (Throwable e) {
			handleException(e);
			textFieldSetText_javalangStringMethod = findMethod(getBeanClass(), "textFieldSetText", 1);
		}

		try {
			ParameterDescriptor[] textFieldSetText_javalangStringParamDescriptors = new ParameterDescriptor[1];
			textFieldSetText_javalangStringParamDescriptors[0] = new ParameterDescriptor();
			textFieldSetText_javalangStringParamDescriptors[0].setName("arg1");
			textFieldSetText_javalangStringParamDescriptors[0].setDisplayName("t");
			resultMethodDescriptor = new MethodDescriptor(textFieldSetText_javalangStringMethod, textFieldSetText_javalangStringParamDescriptors);
		} catch (Throwable e) {
			handleException(e);
			resultMethodDescriptor = new MethodDescriptor(textFieldSetText_javalangStringMethod);
		}

		} catch (Throwable e) {
			handleException(e);
		}
		
		} catch (Throwable e) {
			handleException(e);
		}

	return resultMethodDescriptor;
}

/**
 * Builds the bound title property from getTitle and setTitle(String), with the same
 * naming-convention fallback as the other property builders.
 */
public PropertyDescriptor titlePropertyDescriptor() {

	PropertyDescriptor resultPropertyDescriptor = null;
	try {
		try {

			Method getter = null; 
			Method setter = null;

		try {
			Class[] getterTypes = new Class[0];
			getter = getBeanClass().getMethod("getTitle", getterTypes);
		} catch (Throwable e) {
			handleException(e);
			getter = findMethod(getBeanClass(), "getTitle", 0);
		}

		try {
			Class[] setterTypes = new Class[1];
			setterTypes[0] = stringClass == null ?
								(stringClass = classForName("java.lang.String")) :
								stringClass;
			setter = getBeanClass().getMethod("setTitle", setterTypes);
		} catch (Throwable e) {
			handleException(e);
			setter = findMethod(getBeanClass(), "setTitle", 1);
		}

		resultPropertyDescriptor = new PropertyDescriptor("title", getter, setter);

		} catch (Throwable e) {
			handleException(e);
			resultPropertyDescriptor = new PropertyDescriptor("title", getBeanClass());
		}

		// If both constructions above failed, this call throws on null, and the outer handler
		// makes the method return null.
		resultPropertyDescriptor.setBound(true);
		
		} catch (Throwable e) {
			handleException(e);
		}

	return resultPropertyDescriptor;
}
/**
 * Method to convert a type name to a class object
 *
 * @param className The name of the class to be fetched
 *
 * @return The Class object matching the name.
 */
static Class classForName(String className) {
	// Wraps ClassNotFoundException in NoClassDefFoundError, an Error, so callers need no throws
	// clause; the original exception stays available as the cause.
	try {
		return Class.forName(className);
	} catch (ClassNotFoundException e) {
		throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
	}
}
}
