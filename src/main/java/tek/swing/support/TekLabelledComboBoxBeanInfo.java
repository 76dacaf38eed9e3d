/*
 * Describes the bean class named by getBeanClassName to JavaBeans introspection and GUI builder
 * tools: its bound properties, its public methods and one listener event set. Each descriptor
 * method follows the same pattern. It looks up a Method by exact signature with getMethod, and if
 * that throws, falls back to findMethod, which matches on name and argument count only. It then
 * wraps the result in a descriptor, with a simpler constructor as a second fallback. Every caught
 * Throwable goes to the empty handleException, so a descriptor that cannot be built comes back as
 * null instead of an error. Static Class fields cache each class loaded through loadClass, and
 * every method shares them.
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
 * Extends SimpleBeanInfo, so any descriptor query not overridden here returns SimpleBeanInfo's
 * default null, and the Introspector then falls back to reflection for that part.
 */
public class TekLabelledComboBoxBeanInfo extends SimpleBeanInfo{
	/**
	 * Looks up actionPerformed on the listener type, not on the bean class, taking a
	 * java.util.EventObject argument.
	 */
	public MethodDescriptor actionPerformed_javaawteventActionEventMethodEventDescriptor(){
		MethodDescriptor actionPerformedMD = null;
		try {
			Method actionPerformedMethod = null;
			try {
				// Lazy cache: the conditional assignment loads the class on first use and stores
				// it in the static field, so later calls reuse it without calling Class.forName
				// again.
				Class[] args = new Class[]{ eventObjectClass != null ? eventObjectClass : (eventObjectClass = loadClass("java.util.EventObject")) };
				actionPerformedMethod = (listenerClass != null ? listenerClass : (listenerClass = loadClass("tek.swing.support.TekLabelledComboBoxListener"))).getMethod("actionPerformed", args);
			} catch(Throwable th) {
				handleException(th);
				// Fallback when the exact signature is not found: it takes the first public
				// one-argument method named actionPerformed, whatever its parameter type.
				actionPerformedMethod = findMethod(listenerClass != null ? listenerClass : (listenerClass = loadClass("tek.swing.support.TekLabelledComboBoxListener")), "actionPerformed", 1);
			}
			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[1];
				
				pds[0] = new ParameterDescriptor();
				// The name arg1 is the parameter's programmatic name; the display name is what
				// builder tools show to users.
				pds[0].setName("arg1");
				pds[0].setDisplayName("newEvent");
				actionPerformedMD = new MethodDescriptor(actionPerformedMethod, pds);
			} catch(Throwable th) {
				handleException(th);
				// Second fallback, used if building the parameter metadata throws: the descriptor
				// is built without ParameterDescriptors.
				actionPerformedMD = new MethodDescriptor(actionPerformedMethod);
			}
			// If neither construction succeeded, actionPerformedMD is still null here, and the
			// resulting exception is swallowed by the outer catch, so the method returns null.
			actionPerformedMD.setDisplayName("actionPerformed(java.awt.event.ActionEvent)");
		} catch(Throwable th) {
			handleException(th);
		}
		return actionPerformedMD;
	}
	/**
	 * Descriptor for the bean's listener-registration method, whose single parameter is the
	 * listener type.
	 */
	public MethodDescriptor addTekLabelledComboBoxListener_tekswingsupportTekLabelledComboBoxListenerMethodDescriptor(){
		MethodDescriptor addListenerMD = null;
		try {
			Method addListenerMethod = null;
			try {
				Class[] args = new Class[]{ listenerClass != null ? listenerClass : (listenerClass = loadClass("tek.swing.support.TekLabelledComboBoxListener")) };
				// getMethod searches public methods only, including inherited ones, so a
				// non-public add method would only be missed here and then also missed by
				// findMethod.
				addListenerMethod = getBeanClass().getMethod("addTekLabelledComboBoxListener", args);
			} catch(Throwable th) {
				handleException(th);
				addListenerMethod = findMethod(getBeanClass(), "addTekLabelledComboBoxListener", 1);
			}
			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[1];
				
				pds[0] = new ParameterDescriptor();
				pds[0].setName("arg1");
				pds[0].setDisplayName("newListener");
				addListenerMD = new MethodDescriptor(addListenerMethod, pds);
			} catch(Throwable th) {
				handleException(th);
				addListenerMD = new MethodDescriptor(addListenerMethod);
			}
		} catch(Throwable th) {
			handleException(th);
		}
		return addListenerMD;
	}
	/**
	 * Read-only bound property: only getComboBox is looked up.
	 */
	public PropertyDescriptor comboBoxPropertyDescriptor(){
		PropertyDescriptor comboBoxPD = null;
		try {
			try {
				Method getComboBoxMethod = null;
				try {
					Class[] args = new Class[]{  };
					getComboBoxMethod = getBeanClass().getMethod("getComboBox", args);
				} catch(Throwable th) {
					handleException(th);
					getComboBoxMethod = findMethod(getBeanClass(), "getComboBox", 0);
				}
				// Passing null as the write method makes the property read-only to builder tools.
				comboBoxPD = new PropertyDescriptor("comboBox", getComboBoxMethod, null);
			} catch(Throwable th) {
				handleException(th);
				// This two-argument constructor resolves getComboBox/setComboBox by naming
				// convention and throws IntrospectionException if either is absent; that exception
				// reaches the outer catch, and null is returned.
				comboBoxPD = new PropertyDescriptor("comboBox", getBeanClass());
			}
			// Marking the property bound tells tools that the bean fires PropertyChangeEvents when
			// the value changes, so they can wire listeners to it.
			comboBoxPD.setBound(true);
		} catch(Throwable th) {
			handleException(th);
		}
		return comboBoxPD;
	}
	public PropertyDescriptor componentOrientationPropertyDescriptor(){
		PropertyDescriptor componentOrientationPD = null;
		try {
			try {
				Method getComponentOrientationMethod = null;
				try {
					Class[] args = new Class[]{  };
					getComponentOrientationMethod = getBeanClass().getMethod("getComponentOrientation", args);
				} catch(Throwable th) {
					handleException(th);
					getComponentOrientationMethod = findMethod(getBeanClass(), "getComponentOrientation", 0);
				}
				Method setComponentOrientationMethod = null;
				try {
					// The setter parameter type must be exactly ComponentOrientation for getMethod
					// to match; a subtype or overload falls through to findMethod.
					Class[] args = new Class[]{ componentOrientationClass != null ? componentOrientationClass : (componentOrientationClass = loadClass("java.awt.ComponentOrientation")) };
					setComponentOrientationMethod = getBeanClass().getMethod("setComponentOrientation", args);
				} catch(Throwable th) {
					handleException(th);
					setComponentOrientationMethod = findMethod(getBeanClass(), "setComponentOrientation", 1);
				}
				componentOrientationPD = new PropertyDescriptor("componentOrientation", getComponentOrientationMethod, setComponentOrientationMethod);
			} catch(Throwable th) {
				handleException(th);
				componentOrientationPD = new PropertyDescriptor("componentOrientation", getBeanClass());
			}
			// The enumerationValues attribute is a flat array of triples: a display name, the
			// actual value, and the Java source text a tool writes into generated code. Nine
			// elements therefore give three choices, for example "LEFT_TO_RIGHT",
			// ComponentOrientation.LEFT_TO_RIGHT, "java.awt.ComponentOrientation.LEFT_TO_RIGHT".
			componentOrientationPD.setValue("enumerationValues", new Object[]{ "UNKNOWN", ComponentOrientation.UNKNOWN, "java.awt.ComponentOrientation.UNKNOWN", "LEFT_TO_RIGHT", ComponentOrientation.LEFT_TO_RIGHT, "java.awt.ComponentOrientation.LEFT_TO_RIGHT", "RIGHT_TO_LEFT", ComponentOrientation.RIGHT_TO_LEFT, "java.awt.ComponentOrientation.RIGHT_TO_LEFT" });
		} catch(Throwable th) {
			handleException(th);
		}
		return componentOrientationPD;
	}
	/**
	 * Linear scan over all public methods, including inherited ones, returning the first whose
	 * name and parameter count both match. When several overloads share that count, which one wins
	 * depends on the order getMethods returns them in. It returns null when nothing matches, and
	 * also when the scan throws, for example on a null beanClass.
	 */
	public static Method findMethod(Class beanClass, String methodName, int argCount){
		try {
			Method[] methods = beanClass.getMethods();
			for (int i = 0; i < methods.length; i++)
				if (methods[i].getParameterTypes().length == argCount && methods[i].getName().equals(methodName))
					return methods[i];
			return null;
		} catch(Throwable th) {
			return null;
		}
	}
	/**
	 * Hands the superclass's BeanInfo to the Introspector, so inherited properties, methods and
	 * events are merged with the ones declared here.
	 */
	public BeanInfo[] getAdditionalBeanInfo(){
		BeanInfo superBeanInfo = null;
		Class beanSuperclass = null;
		try {
			// getBeanDescriptor returns null when the bean class cannot be loaded; the chained
			// call then throws, and this method returns null instead of propagating.
			beanSuperclass = getBeanDescriptor().getBeanClass().getSuperclass();
		} catch(Throwable th) {
			return null;
		}
		try {
			// Introspector.getBeanInfo runs full introspection on the superclass, which may in
			// turn find and use that class's own BeanInfo.
			superBeanInfo = Introspector.getBeanInfo(beanSuperclass);
		} catch(IntrospectionException e) {
			superBeanInfo = null;
		}
		return superBeanInfo != null ? new BeanInfo[] { superBeanInfo } : null;
	}
	/**
	 * Loads and caches the bean class on first call. Unlike most methods here, it lets a load
	 * failure escape as an unchecked NoClassDefFoundError; callers in this class invoke it inside
	 * try blocks.
	 */
	public static Class getBeanClass(){
		return comboBoxBeanClass != null ? comboBoxBeanClass : (comboBoxBeanClass = loadClass(getBeanClassName()));
	}
	public static String getBeanClassName(){
		return "tek.swing.support.TekLabelledComboBox";
	}
	public BeanDescriptor getBeanDescriptor(){
		BeanDescriptor beanDescriptor = null;
		try {
			// Uses the same lazy cache as getBeanClass, but catches any load failure and returns
			// null.
			beanDescriptor = new BeanDescriptor(comboBoxBeanClass != null ? comboBoxBeanClass : (comboBoxBeanClass = loadClass(getBeanClassName())));
		} catch(Throwable th) {
			beanDescriptor = null;
		}
		return beanDescriptor;
	}
	public MethodDescriptor getComboBoxMethodDescriptor(){
		MethodDescriptor getComboBoxMD = null;
		try {
			Method getComboBoxMethod = null;
			try {
				Class[] args = new Class[]{  };
				getComboBoxMethod = getBeanClass().getMethod("getComboBox", args);
			} catch(Throwable th) {
				handleException(th);
				getComboBoxMethod = findMethod(getBeanClass(), "getComboBox", 0);
			}
			try {
				// A zero-length ParameterDescriptor array matches the no-argument getter.
				ParameterDescriptor[] pds = new ParameterDescriptor[0];
				
				getComboBoxMD = new MethodDescriptor(getComboBoxMethod, pds);
			} catch(Throwable th) {
				handleException(th);
				getComboBoxMD = new MethodDescriptor(getComboBoxMethod);
			}
		} catch(Throwable th) {
			handleException(th);
		}
		return getComboBoxMD;
	}
	public EventSetDescriptor[] getEventSetDescriptors(){
		try {
			// A single event set. If tekLabelledComboBoxEventSetDescriptor returned null, that
			// null becomes the array's only element; it is not dropped.
			return new EventSetDescriptor[]{ tekLabelledComboBoxEventSetDescriptor() };
		} catch(Throwable th) {
			handleException(th);
		}
		return null;
	}
	public MethodDescriptor[] getMethodDescriptors(){
		try {
			// Eight method descriptors in a fixed order; each helper swallows its own failures, so
			// this outer catch only sees errors thrown while building the array itself.
			return new MethodDescriptor[]{ addTekLabelledComboBoxListener_tekswingsupportTekLabelledComboBoxListenerMethodDescriptor(), getComboBoxMethodDescriptor(), getModelObjectMethodDescriptor(), getTitleMethodDescriptor(), main_javalangString__MethodDescriptor(), removeTekLabelledComboBoxListener_tekswingsupportTekLabelledComboBoxListenerMethodDescriptor(), setModel_javaxswingComboBoxModelMethodDescriptor(), setTitle_javalangStringMethodDescriptor() };
		} catch(Throwable th) {
			handleException(th);
		}
		return null;
	}
	public MethodDescriptor getModelObjectMethodDescriptor(){
		MethodDescriptor getModelObjectMD = null;
		try {
			Method getModelObjectMethod = null;
			try {
				Class[] args = new Class[]{  };
				getModelObjectMethod = getBeanClass().getMethod("getModelObject", args);
			} catch(Throwable th) {
				handleException(th);
				getModelObjectMethod = findMethod(getBeanClass(), "getModelObject", 0);
			}
			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[0];
				
				getModelObjectMD = new MethodDescriptor(getModelObjectMethod, pds);
			} catch(Throwable th) {
				handleException(th);
				getModelObjectMD = new MethodDescriptor(getModelObjectMethod);
			}
		} catch(Throwable th) {
			handleException(th);
		}
		return getModelObjectMD;
	}
	public PropertyDescriptor[] getPropertyDescriptors(){
		try {
			// Five property descriptors, all bound except componentOrientation, which has no
			// setBound call.
			return new PropertyDescriptor[]{ comboBoxPropertyDescriptor(), componentOrientationPropertyDescriptor(), modelObjectPropertyDescriptor(), modelPropertyDescriptor(), titlePropertyDescriptor() };
		} catch(Throwable th) {
			handleException(th);
		}
		return null;
	}
	public MethodDescriptor getTitleMethodDescriptor(){
		MethodDescriptor getTitleMD = null;
		try {
			Method getTitleMethod = null;
			try {
				Class[] args = new Class[]{  };
				getTitleMethod = getBeanClass().getMethod("getTitle", args);
			} catch(Throwable th) {
				handleException(th);
				getTitleMethod = findMethod(getBeanClass(), "getTitle", 0);
			}
			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[0];
				
				getTitleMD = new MethodDescriptor(getTitleMethod, pds);
			} catch(Throwable th) {
				handleException(th);
				getTitleMD = new MethodDescriptor(getTitleMethod);
			}
		} catch(Throwable th) {
			handleException(th);
		}
		return getTitleMD;
	}
	/**
	 * Deliberately does nothing, so every caught failure in this class is discarded; the only
	 * observable effects are the fallback paths taken and the null descriptors returned.
	 */
	private void handleException(Throwable th){
	}
	public MethodDescriptor main_javalangString__MethodDescriptor(){
		MethodDescriptor mainMD = null;
		try {
			Method mainMethod = null;
			try {
				// "[Ljava.lang.String;" is the JVM binary name of String[], which is the form
				// Class.forName accepts for array types; it matches a main(String[]) entry point.
				Class[] args = new Class[]{ stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass( "[Ljava.lang.String;")) };
				mainMethod = getBeanClass().getMethod("main", args);
			} catch(Throwable th) {
				handleException(th);
				mainMethod = findMethod(getBeanClass(), "main", 1);
			}
			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[1];
				
				pds[0] = new ParameterDescriptor();
				pds[0].setName("arg1");
				pds[0].setDisplayName("args");
				mainMD = new MethodDescriptor(mainMethod, pds);
			} catch(Throwable th) {
				handleException(th);
				mainMD = new MethodDescriptor(mainMethod);
			}
		} catch(Throwable th) {
			handleException(th);
		}
		return mainMD;
	}
	public PropertyDescriptor modelObjectPropertyDescriptor(){
		PropertyDescriptor modelObjectPD = null;
		try {
			try {
				Method getModelObjectMethod = null;
				try {
					Class[] args = new Class[]{  };
					getModelObjectMethod = getBeanClass().getMethod("getModelObject", args);
				} catch(Throwable th) {
					handleException(th);
					getModelObjectMethod = findMethod(getBeanClass(), "getModelObject", 0);
				}
				// Read-only, like comboBox: no setter is looked up.
				modelObjectPD = new PropertyDescriptor("modelObject", getModelObjectMethod, null);
			} catch(Throwable th) {
				handleException(th);
				modelObjectPD = new PropertyDescriptor("modelObject", getBeanClass());
			}
			modelObjectPD.setBound(true);
		} catch(Throwable th) {
			handleException(th);
		}
		return modelObjectPD;
	}
	public PropertyDescriptor modelPropertyDescriptor(){
		PropertyDescriptor modelPD = null;
		try {
			try {
				Method  getModelMethod = null;
				// Only the setter is looked up, so the descriptor is built with getModelMethod
				// still null, which makes model a write-only property.
				Method setModelMethod = null;
				try {
					Class[] args = new Class[]{ comboBoxModelClass != null ? comboBoxModelClass : (comboBoxModelClass = loadClass("javax.swing.ComboBoxModel")) };
					setModelMethod = getBeanClass().getMethod("setModel", args);
				} catch(Throwable th) {
					handleException(th);
					setModelMethod = findMethod(getBeanClass(), "setModel", 1);
				}
				modelPD = new PropertyDescriptor("model", getModelMethod, setModelMethod);
			} catch(Throwable th) {
				handleException(th);
				// This fallback needs both getModel and setModel to exist by naming convention;
				// otherwise it throws and the method returns null.
				modelPD = new PropertyDescriptor("model", getBeanClass());
			}
			modelPD.setBound(true);
		} catch(Throwable th) {
			handleException(th);
		}
		return modelPD;
	}
	/**
	 * Mirrors the add-listener descriptor, with the same parameter type and display name.
	 */
	public MethodDescriptor removeTekLabelledComboBoxListener_tekswingsupportTekLabelledComboBoxListenerMethodDescriptor(){
		MethodDescriptor removeListenerMD = null;
		try {
			Method removeListenerMethod = null;
			try {
				Class[] args = new Class[]{ listenerClass != null ? listenerClass : (listenerClass = loadClass("tek.swing.support.TekLabelledComboBoxListener")) };
				removeListenerMethod = getBeanClass().getMethod("removeTekLabelledComboBoxListener", args);
			} catch(Throwable th) {
				handleException(th);
				removeListenerMethod = findMethod(getBeanClass(), "removeTekLabelledComboBoxListener", 1);
			}
			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[1];
				
				pds[0] = new ParameterDescriptor();
				pds[0].setName("arg1");
				pds[0].setDisplayName("newListener");
				removeListenerMD = new MethodDescriptor(removeListenerMethod, pds);
			} catch(Throwable th) {
				handleException(th);
				removeListenerMD = new MethodDescriptor(removeListenerMethod);
			}
		} catch(Throwable th) {
			handleException(th);
		}
		return removeListenerMD;
	}
	public MethodDescriptor setModel_javaxswingComboBoxModelMethodDescriptor(){
		MethodDescriptor setModelMD = null;
		try {
			Method setModelMethod = null;
			try {
				Class[] args = new Class[]{ comboBoxModelClass != null ? comboBoxModelClass : (comboBoxModelClass = loadClass("javax.swing.ComboBoxModel")) };
				setModelMethod = getBeanClass().getMethod("setModel", args);
			} catch(Throwable th) {
				handleException(th);
				setModelMethod = findMethod(getBeanClass(), "setModel", 1);
			}
			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[1];
				
				pds[0] = new ParameterDescriptor();
				pds[0].setName("arg1");
				pds[0].setDisplayName("aModel");
				setModelMD = new MethodDescriptor(setModelMethod, pds);
			} catch(Throwable th) {
				handleException(th);
				setModelMD = new MethodDescriptor(setModelMethod);
			}
		} catch(Throwable th) {
			handleException(th);
		}
		return setModelMD;
	}
	public MethodDescriptor setTitle_javalangStringMethodDescriptor(){
		MethodDescriptor setTitleMD = null;
		try {
			Method setTitleMethod = null;
			try {
				// The setter must take exactly java.lang.String for getMethod to match.
				Class[] args = new Class[]{ stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) };
				setTitleMethod = getBeanClass().getMethod("setTitle", args);
			} catch(Throwable th) {
				handleException(th);
				setTitleMethod = findMethod(getBeanClass(), "setTitle", 1);
			}
			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[1];
				
				pds[0] = new ParameterDescriptor();
				pds[0].setName("arg1");
				pds[0].setDisplayName("aTitle");
				setTitleMD = new MethodDescriptor(setTitleMethod, pds);
			} catch(Throwable th) {
				handleException(th);
				setTitleMD = new MethodDescriptor(setTitleMethod);
			}
		} catch(Throwable th) {
			handleException(th);
		}
		return setTitleMD;
	}
	/**
	 * The per-listener-method descriptor that tekLabelledComboBoxEventSetDescriptor puts into the
	 * event set.
	 */
	public MethodDescriptor tekLabelledComboBoxactionPerformed_javautilEventObjectMethodEventDescriptor(){
		MethodDescriptor actionPerformedMD = null;
		try {
			Method actionPerformedMethod = null;
			try {
				Class[] args = new Class[]{ eventObjectClass != null ? eventObjectClass : (eventObjectClass = loadClass("java.util.EventObject")) };
				actionPerformedMethod = (listenerClass != null ? listenerClass : (listenerClass = loadClass("tek.swing.support.TekLabelledComboBoxListener"))).getMethod("actionPerformed", args);
			} catch(Throwable th) {
				handleException(th);
				actionPerformedMethod = findMethod(listenerClass != null ? listenerClass : (listenerClass = loadClass("tek.swing.support.TekLabelledComboBoxListener")), "actionPerformed", 1);
			}
			try {
				ParameterDescriptor[] pds = new ParameterDescriptor[1];
				
				pds[0] = new ParameterDescriptor();
				pds[0].setName("arg1");
				pds[0].setDisplayName("newEvent");
				actionPerformedMD = new MethodDescriptor(actionPerformedMethod, pds);
			} catch(Throwable th) {
				handleException(th);
				actionPerformedMD = new MethodDescriptor(actionPerformedMethod);
			}
		} catch(Throwable th) {
			handleException(th);
		}
		return actionPerformedMD;
	}
	public EventSetDescriptor tekLabelledComboBoxEventSetDescriptor(){
		EventSetDescriptor tekLabelledComboBoxED = null;
		try {
			try {
				// This is evaluated first, so if it returns null the array still holds a null
				// element, and the descriptor constructor below receives it.
				MethodDescriptor[] methodDescriptors = { tekLabelledComboBoxactionPerformed_javautilEventObjectMethodEventDescriptor() };
				Method addListenerMethod = null;
				try {
					Class[] args = new Class[]{ listenerClass != null ? listenerClass : (listenerClass = loadClass("tek.swing.support.TekLabelledComboBoxListener")) };
					addListenerMethod = getBeanClass().getMethod("addTekLabelledComboBoxListener", args);
				} catch(Throwable th) {
					handleException(th);
					addListenerMethod = findMethod(getBeanClass(), "addTekLabelledComboBoxListener", 1);
				}
				Method removeListenerMethod = null;
				try {
					Class[] args = new Class[]{ listenerClass != null ? listenerClass : (listenerClass = loadClass("tek.swing.support.TekLabelledComboBoxListener")) };
					removeListenerMethod = getBeanClass().getMethod("removeTekLabelledComboBoxListener", args);
				} catch(Throwable th) {
					handleException(th);
					removeListenerMethod = findMethod(getBeanClass(), "removeTekLabelledComboBoxListener", 1);
				}
				// Explicit form: the event set name is "tekLabelledComboBox", and the listener
				// type, listener methods and add/remove methods are all given as the objects
				// resolved above.
				tekLabelledComboBoxED = new EventSetDescriptor("tekLabelledComboBox", ( listenerClass != null ) ? listenerClass : ( listenerClass = loadClass( "tek.swing.support.TekLabelledComboBoxListener")), methodDescriptors, addListenerMethod, removeListenerMethod);
			} catch(Throwable th) {
				handleException(th);
				String eventMethods[] = new String[]{ "actionPerformed" };
				// String-based fallback: the constructor itself resolves actionPerformed on the
				// listener type and the add/remove methods on the bean class. It throws
				// IntrospectionException if any of them is missing, which the outer catch turns
				// into a null return.
				tekLabelledComboBoxED = new EventSetDescriptor( getBeanClass(), "tekLabelledComboBox", ( listenerClass != null ) ? listenerClass : ( listenerClass = loadClass( "tek.swing.support.TekLabelledComboBoxListener")), eventMethods, "addTekLabelledComboBoxListener", "removeTekLabelledComboBoxListener");
			}
		} catch(Throwable th) {
			handleException(th);
		}
		return tekLabelledComboBoxED;
	}
	public PropertyDescriptor titlePropertyDescriptor(){
		PropertyDescriptor titlePD = null;
		try {
			try {
				Method getTitleMethod = null;
				try {
					Class[] args = new Class[]{  };
					getTitleMethod = getBeanClass().getMethod("getTitle", args);
				} catch(Throwable th) {
					handleException(th);
					getTitleMethod = findMethod(getBeanClass(), "getTitle", 0);
				}
				Method setTitleMethod = null;
				try {
					Class[] args = new Class[]{ stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) };
					setTitleMethod = getBeanClass().getMethod("setTitle", args);
				} catch(Throwable th) {
					handleException(th);
					setTitleMethod = findMethod(getBeanClass(), "setTitle", 1);
				}
				// Read/write property: both title accessors go to the constructor, and a null in
				// either position would make it read-only or write-only.
				titlePD = new PropertyDescriptor("title", getTitleMethod, setTitleMethod);
			} catch(Throwable th) {
				handleException(th);
				titlePD = new PropertyDescriptor("title", getBeanClass());
			}
			titlePD.setBound(true);
		} catch(Throwable th) {
			handleException(th);
		}
		return titlePD;
	}
	
	/**
	 * Class caches shared across all instances and both static and instance methods. Each field is
	 * null until its class is first loaded and is never reset afterwards.
	 */
	static Class eventObjectClass;
	static Class listenerClass;
	static Class componentOrientationClass;
	static Class comboBoxBeanClass;
	static Class stringArrayClass;
	static Class comboBoxModelClass;
	static Class stringClass;
	/**
	 * Uses Class.forName with the loader of this class. A missing class becomes a
	 * NoClassDefFoundError with the original ClassNotFoundException as its cause, so callers do
	 * not have to declare a checked exception.
	 */
	static Class loadClass(String className){
		try {
			try {
				return Class.forName(className);
			} catch(ClassNotFoundException e) {
				throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(e);
			}
		} catch(Throwable th){throw rethrow(th);}
	}
	/**
	 * The unchecked cast to T lets any Throwable, checked or not, escape without a throws clause.
	 * The RuntimeException return type exists only so callers can write "throw rethrow(th)" and
	 * satisfy the compiler; the method never actually returns.
	 */
	static private <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
		throw (T)th;
	}
};
