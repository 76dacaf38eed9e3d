/*
 * Describes the SaveRecallPanelBase class to the JavaBeans Introspector as two properties, nine
 * methods and no event sets. Each descriptor method looks its target up by reflection, first by
 * exact signature on getBeanClass() and then by name and argument count through findMethod, and
 * wraps the result in a PropertyDescriptor or MethodDescriptor. The Class objects needed for those
 * signatures are loaded once through loadClass and kept in static fields shared by all instances.
 * Every failure goes to handleException, which discards it, so any descriptor method may return
 * null and the arrays from getMethodDescriptors and getPropertyDescriptors can then hold null
 * entries.
 */
package tek.swing.support;

import java.beans.IntrospectionException;

public class SaveRecallPanelBaseBeanInfo extends java.beans.SimpleBeanInfo {

	/**
	 * Class caches filled on first use by the inline pattern field == null ? (field =
	 * loadClass(...)) : field at each lookup site; stringClass and focusEventClass are each shared
	 * by more than one descriptor method, so whichever runs first does the load.
	 */
	private static Class componentOrientationClass;
	private static Class stringClass;
	/**
	 * Cache of the bean class itself, filled by getBeanClass or getBeanDescriptor, whichever is
	 * called first.
	 */
	private static Class saveRecallPanelBaseClass;
	private static Class focusEventClass;
	/**
	 * Holds the String[] class, loaded by its JVM binary name "[Ljava.lang.String;" because
	 * Class.forName takes binary names for array types.
	 */
	private static Class stringArrayClass;

	//--------------------------------------------------------------------------------
	/**
	*  Returns bean's property information.
	*/
	public java.beans.PropertyDescriptor componentOrientationPropertyDescriptor() {
		// Builds the componentOrientation descriptor from getComponentOrientation() and
		// setComponentOrientation(ComponentOrientation), then attaches an "enumerationValues"
		// attribute. That array is laid out in triples of display name, constant and the source
		// text naming that constant, covering UNKNOWN, LEFT_TO_RIGHT and RIGHT_TO_LEFT. The result
		// is null only when the fallback constructor also fails, because the outer catch then
		// skips setValue.
		java.beans.PropertyDescriptor componentOrientationPDesc = null;
		try {
			try {
				java.lang.reflect.Method getComponentOrientationMeth = null;
				try {
									// The empty Class array asks for the no-argument overload; a
									// NoSuchMethodException lands in the catch and the
									// name-and-count search runs instead.
									getComponentOrientationMeth = getBeanClass().getMethod("getComponentOrientation", new Class[] { });
				} catch (Throwable th) {
					handleException(th);
					// Method doesn't exist or is overloaded. Search through the public methods to get a match
									getComponentOrientationMeth = findMethod(getBeanClass(), "getComponentOrientation", 0);
				}
				java.lang.reflect.Method setComponentOrientationMeth = null;
				try {
									// The parameter type is resolved and cached inline, so the
									// first call here is what triggers loadClass for
									// java.awt.ComponentOrientation.
									setComponentOrientationMeth = getBeanClass().getMethod("setComponentOrientation", new Class[] { componentOrientationClass == null ? (componentOrientationClass = loadClass("java.awt.ComponentOrientation")) : componentOrientationClass });
				} catch (Throwable th) {
					handleException(th);
					// Method doesn't exist or is overloaded. Search through the public methods to get a match
									setComponentOrientationMeth = findMethod(getBeanClass(), "setComponentOrientation", 1);
				}
				// Any exception from this constructor, for example when the accessors' types
				// disagree, sends control to the name-based constructor below.
				componentOrientationPDesc = new java.beans.PropertyDescriptor("componentOrientation", getComponentOrientationMeth, setComponentOrientationMeth);
			} catch (Throwable th) {
				handleException(th);
				// This constructor derives accessor names from the property name by the JavaBeans
				// convention (isComponentOrientation or getComponentOrientation, and
				// setComponentOrientation) and throws IntrospectionException if they are absent,
				// which the outer catch turns into a null result.
				componentOrientationPDesc = new java.beans.PropertyDescriptor("componentOrientation", getBeanClass());
			}
			// Java enumeration, time to add some attributes
						componentOrientationPDesc.setValue("enumerationValues", new Object[] {
							"UNKNOWN", java.awt.ComponentOrientation.UNKNOWN, "java.awt.ComponentOrientation.UNKNOWN",
							"LEFT_TO_RIGHT", java.awt.ComponentOrientation.LEFT_TO_RIGHT, "java.awt.ComponentOrientation.LEFT_TO_RIGHT",
							"RIGHT_TO_LEFT", java.awt.ComponentOrientation.RIGHT_TO_LEFT, "java.awt.ComponentOrientation.RIGHT_TO_LEFT"
						});
		} catch (Throwable th) {
			handleException(th);
		}
		// The caller places this value into the property array as it is, null included.
		return componentOrientationPDesc;
	}

	/**
	*  Returns bean's method information.
	*/
	public java.beans.MethodDescriptor default_ActionEventsMethodDescriptor() {
		// Descriptor for the no-argument default_ActionEvents(); fileNameFieldGetText,
		// recall_ActionEvents and save_ActionEvents follow the same shape with only the name
		// changed.
		java.beans.MethodDescriptor default_ActionEventsMethodDesc = null;
		try {
			java.lang.reflect.Method default_ActionEventsMeth = null;
			try {
							default_ActionEventsMeth = getBeanClass().getMethod("default_ActionEvents", new Class[] { });
			} catch (Throwable th) {
				handleException(th);
				// Method doesn't exist or is overloaded. Search through the public methods to get a match
							default_ActionEventsMeth = findMethod(getBeanClass(), "default_ActionEvents", 0);
			}
			try {
				// An empty parameter array matches the zero-argument method. If both lookups left
				// the Method null, MethodDescriptor dereferences it and throws, the fallback below
				// throws the same way, and the outer catch leaves the result null.
				java.beans.ParameterDescriptor[] parameterDescriptors = new java.beans.ParameterDescriptor[] {
				};
				default_ActionEventsMethodDesc = new java.beans.MethodDescriptor(default_ActionEventsMeth, parameterDescriptors);
			} catch (Throwable th) {
				handleException(th);
				// Fallback without parameter metadata, reached only when the constructor above
				// threw.
				default_ActionEventsMethodDesc = new java.beans.MethodDescriptor(default_ActionEventsMeth);
			}
		} catch (Throwable th) {
			handleException(th);
		}
		// null when the method could not be found or described.
		return default_ActionEventsMethodDesc;
	}

	/**
	*  Returns bean's method information.
	*/
	public java.beans.MethodDescriptor fileNameFieldGetTextMethodDescriptor() {
		java.beans.MethodDescriptor fileNameFieldGetTextMethodDesc = null;
		try {
			java.lang.reflect.Method fileNameFieldGetTextMeth = null;
			try {
							fileNameFieldGetTextMeth = getBeanClass().getMethod("fileNameFieldGetText", new Class[] { });
			} catch (Throwable th) {
				handleException(th);
				// Method doesn't exist or is overloaded. Search through the public methods to get a match
							fileNameFieldGetTextMeth = findMethod(getBeanClass(), "fileNameFieldGetText", 0);
			}
			try {
				java.beans.ParameterDescriptor[] parameterDescriptors = new java.beans.ParameterDescriptor[] {
				};
				fileNameFieldGetTextMethodDesc = new java.beans.MethodDescriptor(fileNameFieldGetTextMeth, parameterDescriptors);
			} catch (Throwable th) {
				handleException(th);
				fileNameFieldGetTextMethodDesc = new java.beans.MethodDescriptor(fileNameFieldGetTextMeth);
			}
		} catch (Throwable th) {
			handleException(th);
		}
		return fileNameFieldGetTextMethodDesc;
	}

	/**
	*  Returns bean's method information.
	*/
	public java.beans.MethodDescriptor fileNameFieldSetText_javalangStringMethodDescriptor() {
		java.beans.MethodDescriptor fileNameFieldSetText_javalangStringMethodDesc = null;
		try {
			java.lang.reflect.Method fileNameFieldSetText_javalangStringMeth = null;
			try {
							// The exact signature fileNameFieldSetText(String) is tried first; the
							// String class cached here is reused by both setTextFieldText lookups.
							fileNameFieldSetText_javalangStringMeth = getBeanClass().getMethod("fileNameFieldSetText", new Class[] { stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass });
			} catch (Throwable th) {
				handleException(th);
				// Method doesn't exist or is overloaded. Search through the public methods to get a match
							fileNameFieldSetText_javalangStringMeth = findMethod(getBeanClass(), "fileNameFieldSetText", 1);
			}
			try {
				// One descriptor for the single argument: the programmatic name is the generic
				// "arg1", while the display name set next is the text tools show.
				java.beans.ParameterDescriptor[] parameterDescriptors = new java.beans.ParameterDescriptor[] {
					new java.beans.ParameterDescriptor()
				};
				// Init method and parm descriptions
									parameterDescriptors[0].setName("arg1");
					parameterDescriptors[0].setDisplayName("t");
				fileNameFieldSetText_javalangStringMethodDesc = new java.beans.MethodDescriptor(fileNameFieldSetText_javalangStringMeth, parameterDescriptors);
			} catch (Throwable th) {
				handleException(th);
				fileNameFieldSetText_javalangStringMethodDesc = new java.beans.MethodDescriptor(fileNameFieldSetText_javalangStringMeth);
			}
		} catch (Throwable th) {
			handleException(th);
		}
		return fileNameFieldSetText_javalangStringMethodDesc;
	}

	/**
	 * Scans cls.getMethods(), which includes inherited public methods. The order of that array is
	 * unspecified, so when several overloads share a name and parameter count, which one comes
	 * back is not fixed. Returns null when nothing matches or when the scan itself throws.
	 */
	public static java.lang.reflect.Method findMethod(Class cls, String methodName, int argCount) {
		// Finds the first public method with the given name and parameter count.
		try {
			java.lang.reflect.Method[] ms = cls.getMethods();
			if (ms != null) {
				java.lang.reflect.Method match;
				for (int i = 0; i < ms.length; i++) {
					match = ms[i];
					Class[] parms = match.getParameterTypes();
					if (parms.length == argCount && match.getName().equals(methodName)) {
						return match;
					}
				}
				return null;
			}
		} catch (Throwable th) {
		}
		return null;
	}

	/**
	*  Returns bean's method information.
	*/
	public java.beans.MethodDescriptor focusGained_javaawteventFocusEventMethodDescriptor() {
		java.beans.MethodDescriptor focusGained_javaawteventFocusEventMethodDesc = null;
		try {
			java.lang.reflect.Method focusGained_javaawteventFocusEventMeth = null;
			try {
							// focusGained(FocusEvent) and focusLost(FocusEvent) share the
							// focusEventClass cache, so the FocusEvent class is loaded by
							// whichever of the two descriptor methods runs first.
							focusGained_javaawteventFocusEventMeth = getBeanClass().getMethod("focusGained", new Class[] { focusEventClass == null ? (focusEventClass = loadClass("java.awt.event.FocusEvent")) : focusEventClass });
			} catch (Throwable th) {
				handleException(th);
				// Method doesn't exist or is overloaded. Search through the public methods to get a match
							focusGained_javaawteventFocusEventMeth = findMethod(getBeanClass(), "focusGained", 1);
			}
			try {
				java.beans.ParameterDescriptor[] parameterDescriptors = new java.beans.ParameterDescriptor[] {
					new java.beans.ParameterDescriptor()
				};
				// Init method and parm descriptions
									parameterDescriptors[0].setName("arg1");
					parameterDescriptors[0].setDisplayName("fe");
				focusGained_javaawteventFocusEventMethodDesc = new java.beans.MethodDescriptor(focusGained_javaawteventFocusEventMeth, parameterDescriptors);
			} catch (Throwable th) {
				handleException(th);
				focusGained_javaawteventFocusEventMethodDesc = new java.beans.MethodDescriptor(focusGained_javaawteventFocusEventMeth);
			}
		} catch (Throwable th) {
			handleException(th);
		}
		return focusGained_javaawteventFocusEventMethodDesc;
	}

	/**
	*  Returns bean's method information.
	*/
	public java.beans.MethodDescriptor focusLost_javaawteventFocusEventMethodDescriptor() {
		java.beans.MethodDescriptor focusLost_javaawteventFocusEventMethodDesc = null;
		try {
			java.lang.reflect.Method focusLost_javaawteventFocusEventMeth = null;
			try {
							focusLost_javaawteventFocusEventMeth = getBeanClass().getMethod("focusLost", new Class[] { focusEventClass == null ? (focusEventClass = loadClass("java.awt.event.FocusEvent")) : focusEventClass });
			} catch (Throwable th) {
				handleException(th);
				// Method doesn't exist or is overloaded. Search through the public methods to get a match
							focusLost_javaawteventFocusEventMeth = findMethod(getBeanClass(), "focusLost", 1);
			}
			try {
				java.beans.ParameterDescriptor[] parameterDescriptors = new java.beans.ParameterDescriptor[] {
					new java.beans.ParameterDescriptor()
				};
				// Init method and parm descriptions
									parameterDescriptors[0].setName("arg1");
					parameterDescriptors[0].setDisplayName("fe");
				focusLost_javaawteventFocusEventMethodDesc = new java.beans.MethodDescriptor(focusLost_javaawteventFocusEventMeth, parameterDescriptors);
			} catch (Throwable th) {
				handleException(th);
				focusLost_javaawteventFocusEventMethodDesc = new java.beans.MethodDescriptor(focusLost_javaawteventFocusEventMeth);
			}
		} catch (Throwable th) {
			handleException(th);
		}
		return focusLost_javaawteventFocusEventMethodDesc;
	}

	//--------------------------------------------------------------------------------
	/**
	*  Returns beans additional bean info.
	*/
	public java.beans.BeanInfo[] getAdditionalBeanInfo() {
		// Returns the introspected BeanInfo of SaveRecallPanelBase's superclass, so the
		// Introspector merges the superclass's features with the ones declared here, or null when
		// that BeanInfo cannot be obtained.
		java.lang.Class superClass = null;
		java.beans.BeanInfo superClassBeanInfo = null;
		try {
			// If getBeanDescriptor returned null, this dereference throws and the catch makes the
			// method return null.
			superClass = getBeanDescriptor().getBeanClass().getSuperclass();
		} catch (Throwable th) {
			// We don't have a beaninfo if we don't have a superclass
						return null;
		}
		try {
			// An IntrospectionException leaves superClassBeanInfo null, which leads to the null
			// return below.
			superClassBeanInfo = java.beans.Introspector.getBeanInfo(superClass);
		} catch (IntrospectionException e) {
		}
		if (superClassBeanInfo != null) {
			return new java.beans.BeanInfo[] { superClassBeanInfo };
		} else {
			return null;
		}
	}

	/**
	 * Loads and caches the bean class on first call; a missing class surfaces as
	 * NoClassDefFoundError, which the descriptor methods absorb in their catch Throwable blocks.
	 */
	public static java.lang.Class getBeanClass() {
		return (saveRecallPanelBaseClass == null ? (saveRecallPanelBaseClass = loadClass("tek.swing.support.SaveRecallPanelBase")) : saveRecallPanelBaseClass);
	}

	/**
	 * Returns the same name that getBeanClass loads, without loading the class.
	 */
	public static String getBeanClassName() {
	    return "tek.swing.support.SaveRecallPanelBase";
	}

	/**
	*  Returns beans descriptor information.
	*/
	public java.beans.BeanDescriptor getBeanDescriptor() {
		java.beans.BeanDescriptor beanDescription = null;
		try {
			// Shares the saveRecallPanelBaseClass cache with getBeanClass; a load failure is
			// swallowed here and the descriptor stays null.
			beanDescription = new java.beans.BeanDescriptor((saveRecallPanelBaseClass == null ? (saveRecallPanelBaseClass = loadClass("tek.swing.support.SaveRecallPanelBase")) : saveRecallPanelBaseClass));
		} catch (Throwable th) {
		}
		return beanDescription;
	}

	//--------------------------------------------------------------------------------
	/**
	*  Returns information on bean events.
	*/
	public java.beans.EventSetDescriptor[] getEventSetDescriptors() {
		try {
						// An empty array, unlike null, tells the Introspector the bean declares no
						// event sets rather than asking it to analyse the class itself.
						java.beans.EventSetDescriptor[] eventSets = new java.beans.EventSetDescriptor[] {
						};
			return eventSets;
		} catch (Throwable th) {
			handleException(th);
			return null;
		}
	}

	/**
	*  Returns information on bean methods.
	*/
	public java.beans.MethodDescriptor[] getMethodDescriptors() {
		try {
			// Every entry is built fresh on each call, so repeated calls repeat all reflection
			// lookups; an entry is null when its lookup failed, and this order is the order tools
			// see.
			java.beans.MethodDescriptor[] methodSets = new java.beans.MethodDescriptor[] {
								default_ActionEventsMethodDescriptor(),
								fileNameFieldGetTextMethodDescriptor(),
								fileNameFieldSetText_javalangStringMethodDescriptor(),
								focusGained_javaawteventFocusEventMethodDescriptor(),
								focusLost_javaawteventFocusEventMethodDescriptor(),
								main_javalangString__MethodDescriptor(),
								recall_ActionEventsMethodDescriptor(),
								save_ActionEventsMethodDescriptor(),
								setTextFieldText_javalangStringMethodDescriptor()
			};
			return methodSets;
		} catch (Throwable th) {
			handleException(th);
			return null;
		}
	}

	/**
	*  Returns information on bean properties.
	*/
	public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
		try {
			// Two properties; componentOrientation carries enumeration values, and textFieldText
			// is marked bound with, in its primary path, no read method.
			java.beans.PropertyDescriptor[] properties = new java.beans.PropertyDescriptor[] {
								componentOrientationPropertyDescriptor(),
								textFieldTextPropertyDescriptor()
				};
			return properties;
		} catch (Throwable th) {
			handleException(th);
			return null;
		}
	}

	/**
	 * Because the argument is dropped, a failure anywhere above shows up only as a null descriptor
	 * or null array entry.
	 */
	private void handleException(Throwable t) {
	// Exceptions are deliberately ignored.
	}

	/**
	*  Returns bean's method information.
	*/
	public java.beans.MethodDescriptor main_javalangString__MethodDescriptor() {
		java.beans.MethodDescriptor main_javalangString__MethodDesc = null;
		try {
			java.lang.reflect.Method main_javalangString__Meth = null;
			try {
							// main(String[]) is looked up with the array class cached in
							// stringArrayClass; the fallback accepts any one-argument main.
							main_javalangString__Meth = getBeanClass().getMethod("main", new Class[] { stringArrayClass == null ? (stringArrayClass = loadClass("[Ljava.lang.String;")) : stringArrayClass });
			} catch (Throwable th) {
				handleException(th);
				// Method doesn't exist or is overloaded. Search through the public methods to get a match
							main_javalangString__Meth = findMethod(getBeanClass(), "main", 1);
			}
			try {
				java.beans.ParameterDescriptor[] parameterDescriptors = new java.beans.ParameterDescriptor[] {
					new java.beans.ParameterDescriptor()
				};
				// Init method and parm descriptions
									parameterDescriptors[0].setName("arg1");
					parameterDescriptors[0].setDisplayName("args");
				main_javalangString__MethodDesc = new java.beans.MethodDescriptor(main_javalangString__Meth, parameterDescriptors);
			} catch (Throwable th) {
				handleException(th);
				main_javalangString__MethodDesc = new java.beans.MethodDescriptor(main_javalangString__Meth);
			}
		} catch (Throwable th) {
			handleException(th);
		}
		return main_javalangString__MethodDesc;
	}

	//--------------------------------------------------------------------------------
	/**
	*  Returns bean's method information.
	*/
	public java.beans.MethodDescriptor recall_ActionEventsMethodDescriptor() {
		java.beans.MethodDescriptor recall_ActionEventsMethodDesc = null;
		try {
			java.lang.reflect.Method recall_ActionEventsMeth = null;
			try {
							recall_ActionEventsMeth = getBeanClass().getMethod("recall_ActionEvents", new Class[] { });
			} catch (Throwable th) {
				handleException(th);
				// Method doesn't exist or is overloaded. Search through the public methods to get a match
							recall_ActionEventsMeth = findMethod(getBeanClass(), "recall_ActionEvents", 0);
			}
			try {
				java.beans.ParameterDescriptor[] parameterDescriptors = new java.beans.ParameterDescriptor[] {
				};
				recall_ActionEventsMethodDesc = new java.beans.MethodDescriptor(recall_ActionEventsMeth, parameterDescriptors);
			} catch (Throwable th) {
				handleException(th);
				recall_ActionEventsMethodDesc = new java.beans.MethodDescriptor(recall_ActionEventsMeth);
			}
		} catch (Throwable th) {
			handleException(th);
		}
		return recall_ActionEventsMethodDesc;
	}

	/**
	*  Returns bean's method information.
	*/
	public java.beans.MethodDescriptor save_ActionEventsMethodDescriptor() {
		java.beans.MethodDescriptor save_ActionEventsMethodDesc = null;
		try {
			java.lang.reflect.Method save_ActionEventsMeth = null;
			try {
							save_ActionEventsMeth = getBeanClass().getMethod("save_ActionEvents", new Class[] { });
			} catch (Throwable th) {
				handleException(th);
				// Method doesn't exist or is overloaded. Search through the public methods to get a match
							save_ActionEventsMeth = findMethod(getBeanClass(), "save_ActionEvents", 0);
			}
			try {
				java.beans.ParameterDescriptor[] parameterDescriptors = new java.beans.ParameterDescriptor[] {
				};
				save_ActionEventsMethodDesc = new java.beans.MethodDescriptor(save_ActionEventsMeth, parameterDescriptors);
			} catch (Throwable th) {
				handleException(th);
				save_ActionEventsMethodDesc = new java.beans.MethodDescriptor(save_ActionEventsMeth);
			}
		} catch (Throwable th) {
			handleException(th);
		}
		return save_ActionEventsMethodDesc;
	}

	/**
	*  Returns bean's method information.
	*/
	public java.beans.MethodDescriptor setTextFieldText_javalangStringMethodDescriptor() {
		java.beans.MethodDescriptor setTextFieldText_javalangStringMethodDesc = null;
		try {
			java.lang.reflect.Method setTextFieldText_javalangStringMeth = null;
			try {
							// Same lookup as in textFieldTextPropertyDescriptor, sharing the
							// stringClass cache.
							setTextFieldText_javalangStringMeth = getBeanClass().getMethod("setTextFieldText", new Class[] { stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass });
			} catch (Throwable th) {
				handleException(th);
				// Method doesn't exist or is overloaded. Search through the public methods to get a match
							setTextFieldText_javalangStringMeth = findMethod(getBeanClass(), "setTextFieldText", 1);
			}
			try {
				java.beans.ParameterDescriptor[] parameterDescriptors = new java.beans.ParameterDescriptor[] {
					new java.beans.ParameterDescriptor()
				};
				// Init method and parm descriptions
									parameterDescriptors[0].setName("arg1");
					parameterDescriptors[0].setDisplayName("newText");
				setTextFieldText_javalangStringMethodDesc = new java.beans.MethodDescriptor(setTextFieldText_javalangStringMeth, parameterDescriptors);
			} catch (Throwable th) {
				handleException(th);
				setTextFieldText_javalangStringMethodDesc = new java.beans.MethodDescriptor(setTextFieldText_javalangStringMeth);
			}
		} catch (Throwable th) {
			handleException(th);
		}
		return setTextFieldText_javalangStringMethodDesc;
	}

	/**
	*  Returns bean's property information.
	*/
	public java.beans.PropertyDescriptor textFieldTextPropertyDescriptor() {
		java.beans.PropertyDescriptor textFieldTextPDesc = null;
		try {
			try {
				java.lang.reflect.Method getTextFieldTextMeth = null;
				// The read method is never looked up and stays null, so the descriptor below has
				// setTextFieldText(String) as its only accessor.
				java.lang.reflect.Method setTextFieldTextMeth = null;
				try {
															setTextFieldTextMeth = getBeanClass().getMethod("setTextFieldText", new Class[] { stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass });
				} catch (Throwable th) {
					handleException(th);
					// Method doesn't exist or is overloaded. Search through the public methods to get a match
															setTextFieldTextMeth = findMethod(getBeanClass(), "setTextFieldText", 1);
				}
				// After construction the descriptor is marked bound, which advertises
				// property-change events for textFieldText to tools.
				textFieldTextPDesc = new java.beans.PropertyDescriptor("textFieldText", getTextFieldTextMeth, setTextFieldTextMeth);
			} catch (Throwable th) {
				handleException(th);
				// Name-based fallback that needs a getTextFieldText or isTextFieldText and a
				// setTextFieldText on the bean class; if they are absent it throws, the outer
				// catch skips setBound and null is returned.
				textFieldTextPDesc = new java.beans.PropertyDescriptor("textFieldText", getBeanClass());
			}
			// Set the remaining PropertyDescriptor attributes
						textFieldTextPDesc.setBound(true);
		} catch (Throwable th) {
			handleException(th);
		}
		return textFieldTextPDesc;
	}

	/**
	 * Resolves a class with Class.forName and converts ClassNotFoundException into
	 * NoClassDefFoundError with the original as cause; as an Error it escapes catch clauses for
	 * Exception but not the catch Throwable blocks used throughout.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException th) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(th);
		}
	}
}
