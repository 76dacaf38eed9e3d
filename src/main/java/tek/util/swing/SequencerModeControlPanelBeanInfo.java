/*
 * Describes the mode control panel to the JavaBeans Introspector: which of its methods and
 * properties a builder tool should expose, with display names for their parameters. Each
 * descriptor builder follows the same path. It loads the parameter classes it needs through
 * classForName into static caches, then asks the bean class for the exact public signature, then
 * falls back to findMethod by name and argument count, and finally wraps the method with
 * ParameterDescriptors. Any failure goes to an empty handleException, so a descriptor degrades to
 * a plainer form or to null rather than throwing. getMethodDescriptors and getPropertyDescriptors
 * gather the builders' results into the arrays the Introspector reads.
 */
package tek.util.swing;

public class SequencerModeControlPanelBeanInfo extends java.beans.SimpleBeanInfo {
	/**
	 * Class objects loaded on first use and kept for later calls; all are static, so every
	 * instance of this BeanInfo shares them.
	 */
	static Class actionEventClass;
	static Class propertyChangeListenerClass;
	static Class componentOrientationClass;
	static Class stringClass;
	static Class objectClass;
	/**
	 * The described bean class, filled in by getBeanClass or getBeanDescriptor on the first call
	 * to either.
	 */
	static Class beanClass;
	static Class stringArrayClass;
	static Class sequencerClass;
public SequencerModeControlPanelBeanInfo() {
	super();
}
/**
 * Gets the method descriptor for the actionPerformed(java.awt.event.ActionEvent) method.
 */
public java.beans.MethodDescriptor actionPerformed_javaawteventActionEventMethodDescriptor() {
	java.beans.MethodDescriptor methodDescriptor = null;
	try {
		Class aClass = null;
		java.lang.reflect.Method method = null;
		try {
			// Loaded only once; later calls reuse the cached ActionEvent class.
			if (actionEventClass == null) {
				actionEventClass = classForName("java.awt.event.ActionEvent");
			}
			// A one-element type array, matching the single ActionEvent parameter of
			// actionPerformed.
			Class[] cArgs = new Class[1];
			cArgs[0] = actionEventClass;

			// getMethod needs the exact parameter types and throws NoSuchMethodException if none
			// match; the catch then searches by name and parameter count instead.
			method = getBeanClass().getMethod("actionPerformed", cArgs);
		} catch (Throwable exc) {
			handleException(exc);
			// findMethod returns null when nothing matches. In that case both MethodDescriptor
			// constructors below throw on the null method, and the outer catch leaves the result
			// null.
			method = findMethod(getBeanClass(), "actionPerformed", 1);
		}

		try {
			java.beans.ParameterDescriptor aParameterDescriptor[] = { 	
				new java.beans.ParameterDescriptor()};
			// The internal name is a positional placeholder; the display name is what a builder
			// shows for the parameter.
			aParameterDescriptor[0].setName("arg1");
			aParameterDescriptor[0].setDisplayName("e");

			methodDescriptor = new java.beans.MethodDescriptor(method, aParameterDescriptor);
		} catch (Throwable exc) {
			handleException(exc);
			// Fallback descriptor without parameter names, used when building the named form
			// fails.
			methodDescriptor = new java.beans.MethodDescriptor(method);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}

	return methodDescriptor;
}
/**
 * Gets the method descriptor for the addPropertyChangeListener(java.beans.PropertyChangeListener) method.
 */
public java.beans.MethodDescriptor addPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor() {
	java.beans.MethodDescriptor methodDescriptor = null;
	try {
		Class aClass = null;
		java.lang.reflect.Method method = null;
		try {
			if (propertyChangeListenerClass == null) {
				// The same cache field serves the remove-listener descriptor, so whichever builder
				// runs first loads the class.
				propertyChangeListenerClass = classForName("java.beans.PropertyChangeListener");
			}
			Class[] cArgs = new Class[1];
			cArgs[0] = propertyChangeListenerClass;

			method = getBeanClass().getMethod("addPropertyChangeListener", cArgs);
		} catch (Throwable exc) {
			handleException(exc);
			method = findMethod(getBeanClass(), "addPropertyChangeListener", 1);
		}

		try {
			java.beans.ParameterDescriptor aParameterDescriptor[] = { 	
				new java.beans.ParameterDescriptor()};
			aParameterDescriptor[0].setName("arg1");
			aParameterDescriptor[0].setDisplayName("listener");

			methodDescriptor = new java.beans.MethodDescriptor(method, aParameterDescriptor);
		} catch (Throwable exc) {
			handleException(exc);
			methodDescriptor = new java.beans.MethodDescriptor(method);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}

	return methodDescriptor;
}
/**
 * Gets the property descriptor for Component Orientation.
 */
public java.beans.PropertyDescriptor componentOrientationPropertyDescriptor() {
	java.beans.PropertyDescriptor aPropertyDescriptor = null;
	try {
		try {
			Class aClass = null;
			java.lang.reflect.Method readMethod = null;		
			java.lang.reflect.Method writeMethod = null;

			java.lang.reflect.Method method;
			
			try {
				Class[] cArgs = new Class[0];

				// The getter takes no arguments, so an empty type array selects the public
				// no-argument getComponentOrientation that the panel inherits from the AWT
				// component hierarchy.
				method = getBeanClass().getMethod("getComponentOrientation", cArgs);
			} catch (Throwable exc) {
				handleException(exc);
				method = findMethod(getBeanClass(), "getComponentOrientation", 0);
			}
	
			try {
				// The method variable is reused for the setter lookup below, so the getter is
				// copied out here first.
				readMethod = method;
			} catch (Throwable exc) {
				handleException(exc);
			}
	
			try {
				if (componentOrientationClass == null) {
					componentOrientationClass = classForName("java.awt.ComponentOrientation");
				}
				// The setter takes a ComponentOrientation, loaded and cached like the other
				// parameter classes.
				Class[] cArgs = new Class[1];
				cArgs[0] = componentOrientationClass;

				method = getBeanClass().getMethod("setComponentOrientation", cArgs);
			} catch (Throwable exc) {
				handleException(exc);
				method = findMethod(getBeanClass(), "setComponentOrientation", 1);
			}
	
			try {
				writeMethod = method;
			} catch(Throwable exc) {
				handleException(exc);
			}
	
			aPropertyDescriptor = new java.beans.PropertyDescriptor("componentOrientation", readMethod, writeMethod);
		} catch (Throwable exc) {
			handleException(exc);
			// This constructor finds the accessors itself from the property name by the getX/isX
			// and setX naming pattern. It throws if they are missing, which leaves the descriptor
			// null.
			aPropertyDescriptor = new java.beans.PropertyDescriptor("componentOrientation", getBeanClass());
		}
		
		// The attribute holds triples: a display label, the ComponentOrientation constant, and the
		// Java source text that produces it. A property sheet can use them to offer the three
		// orientations as a choice list. If no descriptor was created above, this call throws on
		// null and the outer catch returns null.
		aPropertyDescriptor.setValue("enumerationValues", new Object [] { "UNKNOWN", java.awt.ComponentOrientation.UNKNOWN, "java.awt.ComponentOrientation.UNKNOWN", "LEFT_TO_RIGHT", java.awt.ComponentOrientation.LEFT_TO_RIGHT, "java.awt.ComponentOrientation.LEFT_TO_RIGHT", "RIGHT_TO_LEFT", java.awt.ComponentOrientation.RIGHT_TO_LEFT, "java.awt.ComponentOrientation.RIGHT_TO_LEFT"});
	} catch (Throwable exc) {
		handleException(exc);
	}

	return aPropertyDescriptor;
}
/**
 * Finds a public method of the class by name and parameter count.
 *
 * @return the first matching method, or null if none is found
 * @param c Class
 * @param methodName java.lang.String
 * @param parmCount int
 */
public static java.lang.reflect.Method findMethod(Class c, String methodName, int parmCount) {
	try {
		java.lang.reflect.Method method;
		// getMethods lists public methods, inherited ones included, in no fixed order. So when
		// overloads share a name and parameter count, which one is returned is not determined.
		java.lang.reflect.Method methods[] = c.getMethods();
		for (int i = 0; i < methods.length; i++) {
			method = methods[i];
			// Only the count and the name are compared, never the parameter types. A search for a
			// one-argument method therefore accepts any one-argument overload of that name.
			if (method.getParameterTypes().length == parmCount) {
				if (method.getName().equals(methodName)) {
					return method;
				}
			}
		}
		return null;
	} catch (Throwable throwable) {
		// Any failure while listing methods is reported the same way as not found.
		return null;
	}
}
/**
 * Gets the method descriptor for the firePropertyChange(java.lang.String, java.lang.Object, java.lang.Object) method.
 */
public java.beans.MethodDescriptor firePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptor() {
	java.beans.MethodDescriptor methodDescriptor = null;
	try {
		Class aClass = null;
		java.lang.reflect.Method method = null;
		try {
			if (stringClass == null) {
				stringClass = classForName("java.lang.String");
			}
			if (objectClass == null) {
				objectClass = classForName("java.lang.Object");
			}
			if (objectClass == null) {
				objectClass = classForName("java.lang.Object");
			}
			// Three slots for firePropertyChange(String, Object, Object); the cached Object class
			// fills both value slots.
			Class[] cArgs = new Class[3];
			cArgs[0] = stringClass;
			cArgs[1] = objectClass;
			cArgs[2] = objectClass;

			method = getBeanClass().getMethod("firePropertyChange", cArgs);
		} catch (Throwable exc) {
			handleException(exc);
			method = findMethod(getBeanClass(), "firePropertyChange", 3);
		}

		try {
			java.beans.ParameterDescriptor aParameterDescriptor[] = { 	
				new java.beans.ParameterDescriptor(), 	
				new java.beans.ParameterDescriptor(), 	
				new java.beans.ParameterDescriptor()};
			// Display names follow the panel method's own parameter names, so a builder shows them
			// in call order.
			aParameterDescriptor[0].setName("arg1");
			aParameterDescriptor[0].setDisplayName("propertyName");
			aParameterDescriptor[1].setName("arg2");
			aParameterDescriptor[1].setDisplayName("oldValue");
			aParameterDescriptor[2].setName("arg3");
			aParameterDescriptor[2].setDisplayName("newValue");

			methodDescriptor = new java.beans.MethodDescriptor(method, aParameterDescriptor);
		} catch (Throwable exc) {
			handleException(exc);
			methodDescriptor = new java.beans.MethodDescriptor(method);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}

	return methodDescriptor;
}
/**
 * Gets additional bean information from the superclass.
 */
public java.beans.BeanInfo[] getAdditionalBeanInfo() {
	Class superClass = null;
	try {
		// Going through getBeanDescriptor also loads and caches the bean class. If that fails,
		// null is returned, meaning no extra BeanInfo.
		superClass = getBeanDescriptor().getBeanClass().getSuperclass();
	} catch (Throwable exc) {
		return null;
	}
	java.beans.BeanInfo superBeanInfo = null;
	try {
		// Introspecting the superclass adds the parent panel's features to the ones listed here.
		// An IntrospectionException leaves superBeanInfo null, and the method then returns null.
		superBeanInfo = java.beans.Introspector.getBeanInfo(superClass);
	} catch (java.beans.IntrospectionException exc) {
	}
	if (superBeanInfo != null) {
		java.beans.BeanInfo[] beanInfoList = new java.beans.BeanInfo[1];
		beanInfoList[0] = superBeanInfo;
		return beanInfoList;
	}
	return null;
}
/**
 * Gets the bean class, loading it on first use.
 */
public static Class getBeanClass() {
	// The assignment inside the conditional caches the class, so classForName runs only until a
	// load succeeds. A missing class surfaces as NoClassDefFoundError from classForName.
	return (beanClass == null) ? beanClass = classForName("tek.util.swing.SequencerModeControlPanel") : beanClass;
}
public static String getBeanClassName() {
	// Returns the name as a constant, without loading the class.
	return "tek.util.swing.SequencerModeControlPanel";
}
/**
 * Gets the bean's BeanDescriptor.
 *
 * @return BeanDescriptor describing the editable
 *		 properties of this bean.  May return null if the
 *		 information should be obtained by automatic analysis.
 */
public java.beans.BeanDescriptor getBeanDescriptor() {
	java.beans.BeanDescriptor aBeanDescriptor = null;
	try {
		// Same lazy load as getBeanClass, written inline. If the class cannot be loaded, the Error
		// is caught and null is returned.
		aBeanDescriptor = new java.beans.BeanDescriptor((beanClass == null) ? beanClass = classForName("tek.util.swing.SequencerModeControlPanel") : beanClass);
	} catch (Throwable exc) {
		return aBeanDescriptor;
	}

	return aBeanDescriptor;
}
/**
 * Gets the bean's EventSetDescriptors.
 *
 * @return An array of EventSetDescriptors describing the kinds of 
 * events fired by this bean.  May return null if the information
 * should be obtained by automatic analysis.
 */
public java.beans.EventSetDescriptor[] getEventSetDescriptors() {
	java.beans.EventSetDescriptor[] aEventSetDescriptor = null;
	try {
		// An empty array, unlike null, declares that this class adds no event sets of its own,
		// rather than asking for automatic analysis.
		aEventSetDescriptor = new java.beans.EventSetDescriptor[0];
	} catch (Throwable exc) {
		handleException(exc);
		return null;
	}

	return aEventSetDescriptor;
}
/**
 * Gets the bean's MethodDescriptors.
 *
 * @return An array of MethodDescriptors describing the methods 
 * implemented by this bean.  May return null if the information
 * should be obtained by automatic analysis.
 */
public java.beans.MethodDescriptor[] getMethodDescriptors() {
	try {
		// Nine descriptors in a fixed order. Each builder swallows its own failures, so an entry
		// is null when its method could not be described; the array as a whole does not fail.
		java.beans.MethodDescriptor mds[] = { 	
			actionPerformed_javaawteventActionEventMethodDescriptor(), 	
			addPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor(), 	
			firePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptor(), 	
			getModelObjectThisMethodDescriptor(), 	
			main_javalangString__MethodDescriptor(), 	
			removePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor(), 	
			repetButtonSetSelected_booleanMethodDescriptor(), 	
			setModelObjectThis_tekutilSequencerMethodDescriptor(), 	
			singleButtonSetSelected_booleanMethodDescriptor()};
		return mds;
	} catch (Throwable exc) {
		handleException(exc);
		return null;
	}
}
/**
 * Gets the method descriptor for the getModelObjectThis() method.
 */
public java.beans.MethodDescriptor getModelObjectThisMethodDescriptor() {
	java.beans.MethodDescriptor methodDescriptor = null;
	try {
		Class aClass = null;
		java.lang.reflect.Method method = null;
		try {
			Class[] cArgs = new Class[0];

			method = getBeanClass().getMethod("getModelObjectThis", cArgs);
		} catch (Throwable exc) {
			handleException(exc);
			method = findMethod(getBeanClass(), "getModelObjectThis", 0);
		}

		try {
			// An empty array, since getModelObjectThis takes no arguments.
			java.beans.ParameterDescriptor aParameterDescriptor[] = { 	
				};

			methodDescriptor = new java.beans.MethodDescriptor(method, aParameterDescriptor);
		} catch (Throwable exc) {
			handleException(exc);
			methodDescriptor = new java.beans.MethodDescriptor(method);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}

	return methodDescriptor;
}
/**
 * Gets the bean's PropertyDescriptors.
 *
 * @return An array of PropertyDescriptors describing the editable
 * properties supported by this bean.  May return null if the
 * information should be obtained by automatic analysis.
 * <p>
 * If a property is indexed, then its entry in the result array will
 * belong to the subclass IndexedPropertyDescriptor.
 * <p>
 * A client of getPropertyDescriptors can use "instanceof" to check
 * if a given PropertyDescriptor is an IndexedPropertyDescriptor.
 */
public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
	try {
		// Two properties: componentOrientation, inherited from the AWT base, and the bound
		// modelObjectThis. An entry is null if its builder failed.
		java.beans.PropertyDescriptor pds[] = { 	
			componentOrientationPropertyDescriptor(), 	
			modelObjectThisPropertyDescriptor()};
		return pds;
	} catch (Throwable exc) {
		handleException(exc);
		return null;
	}
}
/**
 * Discards every exception passed to it; all failure handling in this class relies on the
 * fallbacks and null results around each call.
 */
private void handleException(Throwable exc) {}
/**
 * Gets the method descriptor for the main(java.lang.String[]) method.
 */
public java.beans.MethodDescriptor main_javalangString__MethodDescriptor() {
	java.beans.MethodDescriptor methodDescriptor = null;
	try {
		Class aClass = null;
		java.lang.reflect.Method method = null;
		try {
			if (stringArrayClass == null) {
				// The JVM binary name for String[], the form Class.forName needs to load an array
				// class.
				stringArrayClass = classForName("[Ljava.lang.String;");
			}
			Class[] cArgs = new Class[1];
			cArgs[0] = stringArrayClass;

			method = getBeanClass().getMethod("main", cArgs);
		} catch (Throwable exc) {
			handleException(exc);
			method = findMethod(getBeanClass(), "main", 1);
		}

		try {
			java.beans.ParameterDescriptor aParameterDescriptor[] = { 	
				new java.beans.ParameterDescriptor()};
			aParameterDescriptor[0].setName("arg1");
			aParameterDescriptor[0].setDisplayName("args");

			methodDescriptor = new java.beans.MethodDescriptor(method, aParameterDescriptor);
		} catch (Throwable exc) {
			handleException(exc);
			methodDescriptor = new java.beans.MethodDescriptor(method);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}

	return methodDescriptor;
}
/**
 * Gets the property descriptor for The Sequencer object for this panel..
 */
public java.beans.PropertyDescriptor modelObjectThisPropertyDescriptor() {
	java.beans.PropertyDescriptor aPropertyDescriptor = null;
	try {
		try {
			Class aClass = null;
			java.lang.reflect.Method readMethod = null;		
			java.lang.reflect.Method writeMethod = null;

			java.lang.reflect.Method method;
			
			try {
				Class[] cArgs = new Class[0];

				// The property's read and write methods are the public getModelObjectThis and
				// setModelObjectThis pair. These wrap the panel's private modelObject accessors.
				method = getBeanClass().getMethod("getModelObjectThis", cArgs);
			} catch (Throwable exc) {
				handleException(exc);
				method = findMethod(getBeanClass(), "getModelObjectThis", 0);
			}
	
			try {
				readMethod = method;
			} catch (Throwable exc) {
				handleException(exc);
			}
	
			try {
				if (sequencerClass == null) {
					sequencerClass = classForName("tek.util.Sequencer");
				}
				Class[] cArgs = new Class[1];
				cArgs[0] = sequencerClass;

				method = getBeanClass().getMethod("setModelObjectThis", cArgs);
			} catch (Throwable exc) {
				handleException(exc);
				method = findMethod(getBeanClass(), "setModelObjectThis", 1);
			}
	
			try {
				writeMethod = method;
			} catch(Throwable exc) {
				handleException(exc);
			}
	
			// Both accessors are passed explicitly, so the property does not depend on
			// naming-pattern discovery unless this constructor throws.
			aPropertyDescriptor = new java.beans.PropertyDescriptor("modelObjectThis", readMethod, writeMethod);
		} catch (Throwable exc) {
			handleException(exc);
			aPropertyDescriptor = new java.beans.PropertyDescriptor("modelObjectThis", getBeanClass());
		}
		// Marked bound because the panel's setModelObject fires a modelObjectThis change to its
		// listeners whenever a different model object is set. If no descriptor was built, this
		// call throws and the outer catch returns null.
		aPropertyDescriptor.setBound(true);
	} catch (Throwable exc) {
		handleException(exc);
	}

	return aPropertyDescriptor;
}
/**
 * Gets the method descriptor for the removePropertyChangeListener(java.beans.PropertyChangeListener) method.
 */
public java.beans.MethodDescriptor removePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor() {
	java.beans.MethodDescriptor methodDescriptor = null;
	try {
		Class aClass = null;
		java.lang.reflect.Method method = null;
		try {
			if (propertyChangeListenerClass == null) {
				propertyChangeListenerClass = classForName("java.beans.PropertyChangeListener");
			}
			Class[] cArgs = new Class[1];
			cArgs[0] = propertyChangeListenerClass;

			method = getBeanClass().getMethod("removePropertyChangeListener", cArgs);
		} catch (Throwable exc) {
			handleException(exc);
			method = findMethod(getBeanClass(), "removePropertyChangeListener", 1);
		}

		try {
			java.beans.ParameterDescriptor aParameterDescriptor[] = { 	
				new java.beans.ParameterDescriptor()};
			aParameterDescriptor[0].setName("arg1");
			aParameterDescriptor[0].setDisplayName("listener");

			methodDescriptor = new java.beans.MethodDescriptor(method, aParameterDescriptor);
		} catch (Throwable exc) {
			handleException(exc);
			methodDescriptor = new java.beans.MethodDescriptor(method);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}

	return methodDescriptor;
}
/**
 * Gets the method descriptor for the repetButtonSetSelected(boolean) method.
 */
public java.beans.MethodDescriptor repetButtonSetSelected_booleanMethodDescriptor() {
	java.beans.MethodDescriptor methodDescriptor = null;
	try {
		Class aClass = null;
		java.lang.reflect.Method method = null;
		try {
			Class[] cArgs = new Class[1];
			// A primitive parameter type is available as boolean.class, so no class loading or
			// cache field is needed.
			cArgs[0] = boolean.class;

			method = getBeanClass().getMethod("repetButtonSetSelected", cArgs);
		} catch (Throwable exc) {
			handleException(exc);
			method = findMethod(getBeanClass(), "repetButtonSetSelected", 1);
		}

		try {
			java.beans.ParameterDescriptor aParameterDescriptor[] = { 	
				new java.beans.ParameterDescriptor()};
			aParameterDescriptor[0].setName("arg1");
			aParameterDescriptor[0].setDisplayName("aBool");

			methodDescriptor = new java.beans.MethodDescriptor(method, aParameterDescriptor);
		} catch (Throwable exc) {
			handleException(exc);
			methodDescriptor = new java.beans.MethodDescriptor(method);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}

	return methodDescriptor;
}
/**
 * Gets the method descriptor for the setModelObjectThis(tek.util.Sequencer) method.
 */
public java.beans.MethodDescriptor setModelObjectThis_tekutilSequencerMethodDescriptor() {
	java.beans.MethodDescriptor methodDescriptor = null;
	try {
		Class aClass = null;
		java.lang.reflect.Method method = null;
		try {
			// Shares the Sequencer class cache with the modelObjectThis property descriptor.
			if (sequencerClass == null) {
				sequencerClass = classForName("tek.util.Sequencer");
			}
			Class[] cArgs = new Class[1];
			cArgs[0] = sequencerClass;

			method = getBeanClass().getMethod("setModelObjectThis", cArgs);
		} catch (Throwable exc) {
			handleException(exc);
			method = findMethod(getBeanClass(), "setModelObjectThis", 1);
		}

		try {
			java.beans.ParameterDescriptor aParameterDescriptor[] = { 	
				new java.beans.ParameterDescriptor()};
			aParameterDescriptor[0].setName("arg1");
			aParameterDescriptor[0].setDisplayName("arg1");

			methodDescriptor = new java.beans.MethodDescriptor(method, aParameterDescriptor);
		} catch (Throwable exc) {
			handleException(exc);
			methodDescriptor = new java.beans.MethodDescriptor(method);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}

	return methodDescriptor;
}
/**
 * Gets the method descriptor for the singleButtonSetSelected(boolean) method.
 */
public java.beans.MethodDescriptor singleButtonSetSelected_booleanMethodDescriptor() {
	java.beans.MethodDescriptor methodDescriptor = null;
	try {
		Class aClass = null;
		java.lang.reflect.Method method = null;
		try {
			Class[] cArgs = new Class[1];
			// As with the other button setter, the boolean primitive class is used directly.
			cArgs[0] = boolean.class;

			method = getBeanClass().getMethod("singleButtonSetSelected", cArgs);
		} catch (Throwable exc) {
			handleException(exc);
			method = findMethod(getBeanClass(), "singleButtonSetSelected", 1);
		}

		try {
			java.beans.ParameterDescriptor aParameterDescriptor[] = { 	
				new java.beans.ParameterDescriptor()};
			aParameterDescriptor[0].setName("arg1");
			aParameterDescriptor[0].setDisplayName("b");

			methodDescriptor = new java.beans.MethodDescriptor(method, aParameterDescriptor);
		} catch (Throwable exc) {
			handleException(exc);
			methodDescriptor = new java.beans.MethodDescriptor(method);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}

	return methodDescriptor;
}
/**
 * Loads a class by name
 * 
 * @return   the loaded Class; throws NoClassDefFoundError if it is not found
 * @param    className String containing the class name to load
 */
static Class classForName(String className) {
 	try {
    return Class.forName(className);
  } catch (ClassNotFoundException e) {
    // Wrapping in NoClassDefFoundError, an Error that needs no throws clause, keeps the original
    // ClassNotFoundException as its cause. The Throwable catches in the builders above intercept
    // it.
    throw (NoClassDefFoundError)(new NoClassDefFoundError().initCause(e));
  }
}
}
