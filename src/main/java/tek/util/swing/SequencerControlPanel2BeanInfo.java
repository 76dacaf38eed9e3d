/*
 * Supplies JavaBeans introspection data for the panel class named by getBeanClassName: two
 * properties, one event set and seven methods, plus the superclass's BeanInfo as additional info.
 * Every descriptor is built the same way. The bean class and each parameter class are loaded
 * lazily through a static helper that caches the Class. The public method is then looked up by
 * exact signature, and on failure findMethod falls back to the first public method with a matching
 * name and parameter count. Each builder catches every Throwable, passes it to handleException,
 * and then returns either a simpler descriptor or null rather than propagating the error.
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

/**
 * Extends SimpleBeanInfo, so any getter not overridden here, such as getIcon or
 * getDefaultPropertyIndex, returns SimpleBeanInfo's null or -1, and the Introspector falls back to
 * reflection for that part.
 */
public class SequencerControlPanel2BeanInfo extends SimpleBeanInfo {

	/**
	 * Gets the bean's <code>BeanInfo</code>s for its superclass
	 *
	 * @return BeanInfo array describing the inherited properties of this bean,
	 * or null if the bean has no superclass or 
	 * no superclass BeanInfo.
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
		BeanInfo superBeanInfo = null;
		Class superclass;
		try {
			// getBeanDescriptor returns null when the bean class cannot be loaded; the resulting
			// NullPointerException, like any other failure here, is caught and makes this method
			// return null.
			superclass = getBeanDescriptor().getBeanClass()
					.getSuperclass();
		} catch (Throwable th) {
			return null;
		}

		try {
			// An IntrospectionException is ignored and leaves superBeanInfo null, which the check
			// below turns into a null return.
			superBeanInfo = Introspector.getBeanInfo(superclass);
		} catch (IntrospectionException e) {
		}

		if (superBeanInfo != null) {
			BeanInfo result[] = new BeanInfo[1];
			result[0] = superBeanInfo;
			return result;
		} else {
			return null;
		}
	}

	/*
	 * Handle an exception thrown during execution.
	 * @param th The <code>Throwable</code> to handle.
	 */
	private void handleException(Throwable th) {
	}

	/**
	 * Gets the BeanDescriptor with customized bean
	 * features.
	 *
	 * @return The <code>BeanDescriptor</code> to return.
	 */
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor beanDescriptor = null;
		try {
			// getBeanClass throws NoClassDefFoundError when the named class is absent; catching it
			// here makes this method return null instead of failing introspection.
			beanDescriptor = new BeanDescriptor(getBeanClass());
		} catch (Throwable th) {
			handleException(th);
		}
		return beanDescriptor;
	}

/**
* Gets the name of the bean class.
*/
  public static String getBeanClassName()
	{
	// Fully qualified name passed to Class.forName by getBeanClass; moving or renaming the panel
	// class requires changing this string.
	return "tek.util.swing.SequencerControlPanel2";
	}

public PropertyDescriptor[] getPropertyDescriptors() {
	PropertyDescriptor[] properties = null;
    try {

		// Each builder catches its own errors and returns null on failure, so a descriptor that
		// could not be built appears as a null element rather than emptying the whole array.
		properties = new PropertyDescriptor[] {
			componentOrientationPropertyDescriptor(),
			modelObjectPropertyDescriptor(),
         };
    
    }
    catch (Throwable t) {
		handleException(t);
		return null;
    }
	return properties;
}

/**
 * Cache for the bean class, shared by all instances of this BeanInfo and null until the first
 * successful getBeanClass call.
 */
private static Class beanClass;

/**
    This method returns the bean class being
    introspected by this BeanInfo class.
	@return Bean class for which BeanInfo is being generated.
*/
public static Class getBeanClass() {

	Class loadClass = beanClass;
	if ( loadClass == null ) {
		// loadClass throws before the cache is written, so a failed load leaves beanClass null and
		// the load is attempted again on the next call.
		loadClass = loadClass(getBeanClassName());
		beanClass = loadClass;
	}
	return loadClass;
	}

	/*
	 * Gets the componentOrientation property descriptor.
	 * @return componentOrientation property descriptor
	 */
	public PropertyDescriptor componentOrientationPropertyDescriptor() {
		PropertyDescriptor property = null;
		try {
			try {
				Method getter = null;
				Method setter = null;

				try {
					// getMethod searches public methods of the bean class and its superclasses, so
					// an inherited getComponentOrientation is found here.
					getter = getBeanClass().getMethod("getComponentOrientation", new Class[] {});
				} catch (Throwable th) {
					handleException(th);
					// Fallback: the first public method with this name and no parameters, or null
					// if there is none.
					getter = findMethod(getBeanClass(),"getComponentOrientation",0);
				}
				try {
					// The exact setter signature needs the ComponentOrientation class, which comes
					// from its own cached loader.
					setter = getBeanClass().getMethod("setComponentOrientation", new Class[] {componentOrientationLoadClass()});
				} catch (Throwable th) {
					handleException(th);
					setter = findMethod(getBeanClass(),"setComponentOrientation",1);
				}
				// If the getter and setter do not fit together as a property, the constructor
				// throws IntrospectionException and the name-based constructor below is tried.
				property = new PropertyDescriptor("componentOrientation",getter,setter); //$NON-NLS-1$
			} catch (Throwable th) {
				handleException(th);
				// This constructor finds the accessors itself, by naming convention, on the bean
				// class; if it also throws, property stays null, setValue below throws
				// NullPointerException, and the outer catch leaves null as the result.
				property = new PropertyDescriptor("componentOrientation", getBeanClass()); //$NON-NLS-1$
			}
			// Entries come in groups of three: display label, the actual constant, and the Java
			// expression text for that constant; keep that grouping when adding or removing
			// values.
			property.setValue("enumerationValues", new Object[] {"UNKNOWN", ComponentOrientation.UNKNOWN, "java.awt.ComponentOrientation.UNKNOWN", "LEFT_TO_RIGHT", ComponentOrientation.LEFT_TO_RIGHT, "java.awt.ComponentOrientation.LEFT_TO_RIGHT", "RIGHT_TO_LEFT", ComponentOrientation.RIGHT_TO_LEFT, "java.awt.ComponentOrientation.RIGHT_TO_LEFT"} );
		} catch (Throwable th) {
			handleException(th);
		}
        return property;
	}

	private static Class componentOrientationLoadClass;
	/**
	 * On the first call this loads ComponentOrientation and stores it in the static field above.
	 * ClassNotFoundException is rethrown as NoClassDefFoundError with the original as its cause,
	 * and the descriptor builders catch that as a Throwable. Every other LoadClass helper below
	 * follows the same pattern.
	 */
	private static Class componentOrientationLoadClass() {
		Class loadClass = componentOrientationLoadClass;
		if ( loadClass == null ) {
			try {
				loadClass = Class.forName("java.awt.ComponentOrientation"); //$NON-NLS-1$
			} catch(ClassNotFoundException ex) {
				throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
			}
			componentOrientationLoadClass = loadClass;
		}
		return loadClass;
	}

	/*
	 * Gets the modelObject property descriptor.
	 * @return modelObject property descriptor
	 */
	public PropertyDescriptor modelObjectPropertyDescriptor() {
		PropertyDescriptor property = null;
		try {
			try {
				Method getter = null;
				Method setter = null;

				try {
					getter = getBeanClass().getMethod("getModelObject", new Class[] {});
				} catch (Throwable th) {
					handleException(th);
					getter = findMethod(getBeanClass(),"getModelObject",0);
				}
				try {
					// The setter is looked up with a tek.util.Sequencer parameter, loaded through
					// modelObjectLoadClass.
					setter = getBeanClass().getMethod("setModelObject", new Class[] {modelObjectLoadClass()});
				} catch (Throwable th) {
					handleException(th);
					setter = findMethod(getBeanClass(),"setModelObject",1);
				}
				property = new PropertyDescriptor("modelObject",getter,setter); //$NON-NLS-1$
			} catch (Throwable th) {
				handleException(th);
				property = new PropertyDescriptor("modelObject", getBeanClass()); //$NON-NLS-1$
			}
			// Declares to builder tools that changes to modelObject fire PropertyChangeEvents;
			// this line is reached only when one of the two constructors above produced a
			// descriptor.
			property.setBound(true);
		} catch (Throwable th) {
			handleException(th);
		}
		return property;
	}

	private static Class modelObjectLoadClass;
	private static Class modelObjectLoadClass() {
		Class loadClass = modelObjectLoadClass;
		if ( loadClass == null ) {
			try {
				// The class is loaded by name, so this file compiles without a direct reference to
				// Sequencer; a missing class surfaces as NoClassDefFoundError.
				loadClass = Class.forName("tek.util.Sequencer"); //$NON-NLS-1$
			} catch(ClassNotFoundException ex) {
				throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
			}
			modelObjectLoadClass = loadClass;
		}
		return loadClass;
	}

	/**
	 * Gets the bean's <code>EventSetDescriptor</code>s.
	 *
	 * @return An array of EventSetDescriptors describing the kinds of 
	 * events fired by this bean. May return null if the information
	 * should be obtained by automatic analysis.
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		EventSetDescriptor[] eventSets = null;
		try {
			// The array holds a single event set; a null element means its builder failed.
			eventSets = new EventSetDescriptor[] {
				sequencerControlPanel2EventSetDescriptor(),
				};
        }
		catch (Throwable th) {
            handleException(th);
			return null;
        }
		return eventSets;
	}

	/**
	 * Gets the bean's <code>MethodDescriptor</code>s.
	 *
	 * @return An array of MethodDescriptors describing the methods 
	 * implemented by this bean.  May return null if the information
	 * should be obtained by automatic analysis.
	 */
	public MethodDescriptor[] getMethodDescriptors() {
		MethodDescriptor[] methods = null;
		try {
			// Seven descriptors, each built by its own method; any element may be null because
			// every builder returns null on failure.
			methods = new MethodDescriptor[] {
				addSequencerControlPanel2Listener_tekutilswingSequencerControlPanel2ListenerMethodDescriptor(),
				getModelObjectMethodDescriptor(),
				main_javalangString__MethodDescriptor(),
				modelObject_PropertyChange_javabeansPropertyChangeEventMethodDescriptor(),
				propertyChange_javabeansPropertyChangeEventMethodDescriptor(),
				removeSequencerControlPanel2Listener_tekutilswingSequencerControlPanel2ListenerMethodDescriptor(),
				setModelObject_tekutilSequencerMethodDescriptor(),
				};
                }
		catch (Throwable th) {
			handleException(th);
			return null;
        }
		return methods;
	}

	/*
	 * Gets the addSequencerControlPanel2Listener method descriptor.
	 * @return addSequencerControlPanel2Listener method descriptor 
	 */
	public MethodDescriptor addSequencerControlPanel2Listener_tekutilswingSequencerControlPanel2ListenerMethodDescriptor() {
		MethodDescriptor method = null;
		try {

			// addSequencerControlPanel2Listener( tek.util.swing.SequencerControlPanel2Listener newListener)
			Method mth = null;
			try {
				// The parameter type is the listener interface, cached in a field separate from
				// the one used by the event-set helper, although both load the same class.
				mth = getBeanClass().getMethod("addSequencerControlPanel2Listener", new Class[] {addSequencerControlPanel2Listener_tekutilswingSequencerControlPanel2Listener0LoadClass()});
			} catch (Throwable th) {
				handleException(th);
				mth = findMethod(getBeanClass(),"addSequencerControlPanel2Listener",1);
			}
			try {
				// setName gives the programmatic parameter name and setDisplayName the label that
				// tools show; the same two-step setup repeats in every one-parameter builder
				// below.
				ParameterDescriptor paramDesc = new ParameterDescriptor();
				paramDesc.setName("arg1"); //$NON-NLS-1$
				paramDesc.setDisplayName("newListener"); //$NON-NLS-1$
				ParameterDescriptor paramList[] = {
					paramDesc,
				};
				method = new MethodDescriptor(mth, paramList);
			} catch (Throwable th) {
				handleException(th);
				// Used when building the parameter list failed. If mth is null, both
				// MethodDescriptor constructors throw NullPointerException, and the outer catch
				// leaves method null.
				method = new MethodDescriptor(mth);
			}
		} catch (Throwable th) {
			handleException(th);
		}
        return method;
	}

	private static Class addSequencerControlPanel2Listener_tekutilswingSequencerControlPanel2Listener0LoadClass;
	private static Class addSequencerControlPanel2Listener_tekutilswingSequencerControlPanel2Listener0LoadClass() {
		Class loadClass = addSequencerControlPanel2Listener_tekutilswingSequencerControlPanel2Listener0LoadClass;
		if ( loadClass == null ) {
			try {
				loadClass = Class.forName("tek.util.swing.SequencerControlPanel2Listener"); //$NON-NLS-1$
			} catch(ClassNotFoundException ex) {
				throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
			}
			addSequencerControlPanel2Listener_tekutilswingSequencerControlPanel2Listener0LoadClass = loadClass;
		}
		return loadClass;
	}

	/*
	 * Gets the getModelObject method descriptor.
	 * @return getModelObject method descriptor 
	 */
	public MethodDescriptor getModelObjectMethodDescriptor() {
		MethodDescriptor method = null;
		try {

			// getModelObject()
			Method mth = null;
			try {
				// getModelObject takes no arguments, so it is looked up with an empty
				// parameter-type array.
				mth = getBeanClass().getMethod("getModelObject", new Class[] {});
			} catch (Throwable th) {
				handleException(th);
				mth = findMethod(getBeanClass(),"getModelObject",0);
			}
			try {
				// An empty list still records that the method takes no parameters, unlike the
				// single-argument constructor.
				ParameterDescriptor paramList[] = {};
				method = new MethodDescriptor(mth, paramList);
			} catch (Throwable th) {
				handleException(th);
				method = new MethodDescriptor(mth);
			}
		} catch (Throwable th) {
			handleException(th);
		}
        return method;
	}

	/*
	 * Gets the main method descriptor.
	 * @return main method descriptor 
	 */
	public MethodDescriptor main_javalangString__MethodDescriptor() {
		MethodDescriptor method = null;
		try {

			// main( String[] args)
			Method mth = null;
			try {
				// getMethod also returns public static methods, so main is found on the bean
				// class.
				mth = getBeanClass().getMethod("main", new Class[] {main_javalangString__LoadClass()});
			} catch (Throwable th) {
				handleException(th);
				mth = findMethod(getBeanClass(),"main",1);
			}
			try {
				ParameterDescriptor paramDesc = new ParameterDescriptor();
				paramDesc.setName("arg1"); //$NON-NLS-1$
				paramDesc.setDisplayName("args"); //$NON-NLS-1$
				ParameterDescriptor paramList[] = {
					paramDesc,
				};
				method = new MethodDescriptor(mth, paramList);
			} catch (Throwable th) {
				handleException(th);
				method = new MethodDescriptor(mth);
			}
		} catch (Throwable th) {
			handleException(th);
		}
        return method;
	}

	private static Class main_javalangString__LoadClass;
	private static Class main_javalangString__LoadClass() {
		Class loadClass = main_javalangString__LoadClass;
		if ( loadClass == null ) {
			try {
				// Class.forName expects this JVM binary name for the String[] array class; the
				// form java.lang.String[] would throw ClassNotFoundException.
				loadClass = Class.forName("[Ljava.lang.String;"); //$NON-NLS-1$
			} catch(ClassNotFoundException ex) {
				throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
			}
			main_javalangString__LoadClass = loadClass;
		}
		return loadClass;
	}

	/*
	 * Gets the modelObject_PropertyChange method descriptor.
	 * @return modelObject_PropertyChange method descriptor 
	 */
	public MethodDescriptor modelObject_PropertyChange_javabeansPropertyChangeEventMethodDescriptor() {
		MethodDescriptor method = null;
		try {

			// modelObject_PropertyChange( java.beans.PropertyChangeEvent evt)
			Method mth = null;
			try {
				// The event parameter class is java.beans.PropertyChangeEvent, supplied by its own
				// cached loader.
				mth = getBeanClass().getMethod("modelObject_PropertyChange", new Class[] {modelObject_PropertyChange_javabeansPropertyChangeEventLoadClass()});
			} catch (Throwable th) {
				handleException(th);
				mth = findMethod(getBeanClass(),"modelObject_PropertyChange",1);
			}
			try {
				ParameterDescriptor paramDesc = new ParameterDescriptor();
				paramDesc.setName("arg1"); //$NON-NLS-1$
				paramDesc.setDisplayName("evt"); //$NON-NLS-1$
				ParameterDescriptor paramList[] = {
					paramDesc,
				};
				method = new MethodDescriptor(mth, paramList);
			} catch (Throwable th) {
				handleException(th);
				method = new MethodDescriptor(mth);
			}
		} catch (Throwable th) {
			handleException(th);
		}
        return method;
	}

	private static Class modelObject_PropertyChange_javabeansPropertyChangeEventLoadClass;
	private static Class modelObject_PropertyChange_javabeansPropertyChangeEventLoadClass() {
		Class loadClass = modelObject_PropertyChange_javabeansPropertyChangeEventLoadClass;
		if ( loadClass == null ) {
			try {
				// Loads the same class as the propertyChange helper, but caches it in a separate
				// field.
				loadClass = Class.forName("java.beans.PropertyChangeEvent"); //$NON-NLS-1$
			} catch(ClassNotFoundException ex) {
				throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
			}
			modelObject_PropertyChange_javabeansPropertyChangeEventLoadClass = loadClass;
		}
		return loadClass;
	}

	/*
	 * Gets the propertyChange method descriptor.
	 * @return propertyChange method descriptor 
	 */
	public MethodDescriptor propertyChange_javabeansPropertyChangeEventMethodDescriptor() {
		MethodDescriptor method = null;
		try {

			// propertyChange( java.beans.PropertyChangeEvent evt)
			Method mth = null;
			try {
				// Same lookup as modelObject_PropertyChange, with a different method name and its
				// own cache for PropertyChangeEvent.
				mth = getBeanClass().getMethod("propertyChange", new Class[] {propertyChange_javabeansPropertyChangeEventLoadClass()});
			} catch (Throwable th) {
				handleException(th);
				mth = findMethod(getBeanClass(),"propertyChange",1);
			}
			try {
				ParameterDescriptor paramDesc = new ParameterDescriptor();
				paramDesc.setName("arg1"); //$NON-NLS-1$
				paramDesc.setDisplayName("evt"); //$NON-NLS-1$
				ParameterDescriptor paramList[] = {
					paramDesc,
				};
				method = new MethodDescriptor(mth, paramList);
			} catch (Throwable th) {
				handleException(th);
				method = new MethodDescriptor(mth);
			}
		} catch (Throwable th) {
			handleException(th);
		}
        return method;
	}

	private static Class propertyChange_javabeansPropertyChangeEventLoadClass;
	private static Class propertyChange_javabeansPropertyChangeEventLoadClass() {
		Class loadClass = propertyChange_javabeansPropertyChangeEventLoadClass;
		if ( loadClass == null ) {
			try {
				loadClass = Class.forName("java.beans.PropertyChangeEvent"); //$NON-NLS-1$
			} catch(ClassNotFoundException ex) {
				throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
			}
			propertyChange_javabeansPropertyChangeEventLoadClass = loadClass;
		}
		return loadClass;
	}

	/*
	 * Gets the removeSequencerControlPanel2Listener method descriptor.
	 * @return removeSequencerControlPanel2Listener method descriptor 
	 */
	public MethodDescriptor removeSequencerControlPanel2Listener_tekutilswingSequencerControlPanel2ListenerMethodDescriptor() {
		MethodDescriptor method = null;
		try {

			// removeSequencerControlPanel2Listener( tek.util.swing.SequencerControlPanel2Listener newListener)
			Method mth = null;
			try {
				// Mirrors the add-listener builder; it uses the same listener interface with a
				// separate cache.
				mth = getBeanClass().getMethod("removeSequencerControlPanel2Listener", new Class[] {removeSequencerControlPanel2Listener_tekutilswingSequencerControlPanel2Listener0LoadClass()});
			} catch (Throwable th) {
				handleException(th);
				mth = findMethod(getBeanClass(),"removeSequencerControlPanel2Listener",1);
			}
			try {
				ParameterDescriptor paramDesc = new ParameterDescriptor();
				paramDesc.setName("arg1"); //$NON-NLS-1$
				paramDesc.setDisplayName("newListener"); //$NON-NLS-1$
				ParameterDescriptor paramList[] = {
					paramDesc,
				};
				method = new MethodDescriptor(mth, paramList);
			} catch (Throwable th) {
				handleException(th);
				method = new MethodDescriptor(mth);
			}
		} catch (Throwable th) {
			handleException(th);
		}
        return method;
	}

	private static Class removeSequencerControlPanel2Listener_tekutilswingSequencerControlPanel2Listener0LoadClass;
	private static Class removeSequencerControlPanel2Listener_tekutilswingSequencerControlPanel2Listener0LoadClass() {
		Class loadClass = removeSequencerControlPanel2Listener_tekutilswingSequencerControlPanel2Listener0LoadClass;
		if ( loadClass == null ) {
			try {
				loadClass = Class.forName("tek.util.swing.SequencerControlPanel2Listener"); //$NON-NLS-1$
			} catch(ClassNotFoundException ex) {
				throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
			}
			removeSequencerControlPanel2Listener_tekutilswingSequencerControlPanel2Listener0LoadClass = loadClass;
		}
		return loadClass;
	}

	/*
	 * Gets the setModelObject method descriptor.
	 * @return setModelObject method descriptor 
	 */
	public MethodDescriptor setModelObject_tekutilSequencerMethodDescriptor() {
		MethodDescriptor method = null;
		try {

			// setModelObject( tek.util.Sequencer newValue)
			Method mth = null;
			try {
				// The exact signature takes tek.util.Sequencer, matching the setter used by the
				// modelObject property descriptor.
				mth = getBeanClass().getMethod("setModelObject", new Class[] {setModelObject_tekutilSequencerLoadClass()});
			} catch (Throwable th) {
				handleException(th);
				mth = findMethod(getBeanClass(),"setModelObject",1);
			}
			try {
				ParameterDescriptor paramDesc = new ParameterDescriptor();
				paramDesc.setName("arg1"); //$NON-NLS-1$
				paramDesc.setDisplayName("newValue"); //$NON-NLS-1$
				ParameterDescriptor paramList[] = {
					paramDesc,
				};
				method = new MethodDescriptor(mth, paramList);
			} catch (Throwable th) {
				handleException(th);
				method = new MethodDescriptor(mth);
			}
		} catch (Throwable th) {
			handleException(th);
		}
        return method;
	}

	private static Class setModelObject_tekutilSequencerLoadClass;
	private static Class setModelObject_tekutilSequencerLoadClass() {
		Class loadClass = setModelObject_tekutilSequencerLoadClass;
		if ( loadClass == null ) {
			try {
				loadClass = Class.forName("tek.util.Sequencer"); //$NON-NLS-1$
			} catch(ClassNotFoundException ex) {
				throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
			}
			setModelObject_tekutilSequencerLoadClass = loadClass;
		}
		return loadClass;
	}

	/*
	 * Gets the eventSet descriptor.
	 * @return eventSet descriptor 
	 */
	public EventSetDescriptor sequencerControlPanel2EventSetDescriptor() {
		EventSetDescriptor eventSet = null;
		try {
			try {
				// The listener method is looked up on the listener interface, not on the bean
				// class, because that is where event-set listener methods are declared.
				MethodDescriptor mdl[] = {
					sequencerControlPanel2startToggleButtonAction_actionPerformed_javautilEventObjectMethodEventDescriptor(),
	            };
	            Method addListenerMethod = null;
	            try {
	                // The add and remove methods are resolved on the bean class with the listener
	                // interface as their parameter type; that type must match the listener type
	                // given to EventSetDescriptor below.
	                addListenerMethod = getBeanClass().getMethod("addSequencerControlPanel2Listener", new Class[] {
	                    	sequencerControlPanel2LoadClass(),
	                });
	            }catch(Throwable th) {
					handleException(th);
					addListenerMethod = findMethod(getBeanClass(),  "addSequencerControlPanel2Listener", 1); //$NON-NLS-1$
				}

	            Method removeListenerMethod = null;
	            try {
	                removeListenerMethod = getBeanClass().getMethod("removeSequencerControlPanel2Listener", new Class[] {
	                    	sequencerControlPanel2LoadClass(),
	                });
	            }catch(Throwable th) {
					handleException(th);
					removeListenerMethod = findMethod(getBeanClass(),  "removeSequencerControlPanel2Listener", 1); //$NON-NLS-1$
	            }

	            // This constructor takes the already resolved methods; if it throws, for example
	            // because a lookup above yielded null, the name-based constructor in the catch
	            // block is tried.
	            eventSet = new EventSetDescriptor(
					"sequencerControlPanel2",  //$NON-NLS-1$
					sequencerControlPanel2LoadClass(),
	                mdl,
	                addListenerMethod,
	                removeListenerMethod);

			} catch (Throwable th) {
				handleException(th);

				// In this path the constructor resolves the listener method and the add/remove
				// methods by name through reflection; if it throws too, the outer catch leaves
				// eventSet null.
				String listenerMethodNames[] = { "startToggleButtonAction_actionPerformed", }; //$NON-NLS-1$

				eventSet = new EventSetDescriptor(
					getBeanClass(),
					"sequencerControlPanel2",  //$NON-NLS-1$
					sequencerControlPanel2LoadClass(),
					listenerMethodNames,
					"addSequencerControlPanel2Listener",  //$NON-NLS-1$
					"removeSequencerControlPanel2Listener"); //$NON-NLS-1$
			}
		} catch (Throwable th) {
			handleException(th);
		}
    return eventSet;
	}

	private static Class sequencerControlPanel2LoadClass;
	private static Class sequencerControlPanel2LoadClass() {
		Class loadClass = sequencerControlPanel2LoadClass;
		if ( loadClass == null ) {
			try {
				loadClass = Class.forName("tek.util.swing.SequencerControlPanel2Listener"); //$NON-NLS-1$
			} catch(ClassNotFoundException ex) {
				throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
			}
			sequencerControlPanel2LoadClass = loadClass;
		}
		return loadClass;
	}

	/*
	 * Gets the startToggleButtonAction_actionPerformed method descriptor.
	 * @return startToggleButtonAction_actionPerformed method descriptor 
	 */
	public MethodDescriptor sequencerControlPanel2startToggleButtonAction_actionPerformed_javautilEventObjectMethodEventDescriptor() {
		MethodDescriptor method = null;
		try {

			// startToggleButtonAction_actionPerformed( java.util.EventObject newEvent)
			Method mth = null;
			try {
				// Looked up with a java.util.EventObject parameter, the type the listener method
				// takes in the multicaster.
				mth = sequencerControlPanel2LoadClass().getMethod("startToggleButtonAction_actionPerformed", new Class[] {sequencerControlPanel2startToggleButtonAction_actionPerformed_javautilEventObjectMethodEventDescriptor0LoadClass()});
			} catch (Throwable th) {
				handleException(th);
				mth = findMethod(sequencerControlPanel2LoadClass(),"startToggleButtonAction_actionPerformed",1);
			}
			try {
				ParameterDescriptor paramDesc = new ParameterDescriptor();
				paramDesc.setName("arg1"); //$NON-NLS-1$
				paramDesc.setDisplayName("newEvent"); //$NON-NLS-1$
				ParameterDescriptor paramList[] = {
					paramDesc,
				};
				method = new MethodDescriptor(mth, paramList);
			} catch (Throwable th) {
				handleException(th);
				method = new MethodDescriptor(mth);
			}
		} catch (Throwable th) {
			handleException(th);
		}
        return method;
	}

	private static Class sequencerControlPanel2startToggleButtonAction_actionPerformed_javautilEventObjectMethodEventDescriptor0LoadClass;
	private static Class sequencerControlPanel2startToggleButtonAction_actionPerformed_javautilEventObjectMethodEventDescriptor0LoadClass() {
		Class loadClass = sequencerControlPanel2startToggleButtonAction_actionPerformed_javautilEventObjectMethodEventDescriptor0LoadClass;
		if ( loadClass == null ) {
			try {
				loadClass = Class.forName("java.util.EventObject"); //$NON-NLS-1$
			} catch(ClassNotFoundException ex) {
				throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
			}
			sequencerControlPanel2startToggleButtonAction_actionPerformed_javautilEventObjectMethodEventDescriptor0LoadClass = loadClass;
		}
		return loadClass;
	}

	/*
	 * Gets the startToggleButtonAction_actionPerformed method descriptor
	 * shown with an ActionEvent signature.
	 * @return startToggleButtonAction_actionPerformed method descriptor 
	 */
	public MethodDescriptor startToggleButtonAction_actionPerformed_javaawteventActionEventMethodEventDescriptor() {
		MethodDescriptor method = null;
		try {

			// looked up with a java.util.EventObject parameter
			Method mth = null;
			try {
				// The lookup class is EventObject, the same one the event-set builder uses, so
				// both descriptors wrap the same Method.
				mth = sequencerControlPanel2LoadClass().getMethod("startToggleButtonAction_actionPerformed", new Class[] {startToggleButtonAction_actionPerformed_javaawteventActionEventMethodEventDescriptor0LoadClass()});
			} catch (Throwable th) {
				handleException(th);
				mth = findMethod(sequencerControlPanel2LoadClass(),"startToggleButtonAction_actionPerformed",1);
			}
			try {
				ParameterDescriptor paramDesc = new ParameterDescriptor();
				paramDesc.setName("arg1"); //$NON-NLS-1$
				paramDesc.setDisplayName("newEvent"); //$NON-NLS-1$
				ParameterDescriptor paramList[] = {
					paramDesc,
				};
				method = new MethodDescriptor(mth, paramList);
			} catch (Throwable th) {
				handleException(th);
				method = new MethodDescriptor(mth);
			}

			// Only the display name carries the ActionEvent signature. This line runs only when a
			// descriptor was built, because any failure above skips straight to the outer catch.
			method.setDisplayName("startToggleButtonAction_actionPerformed(java.awt.event.ActionEvent)");

		} catch (Throwable th) {
			handleException(th);
		}
        return method;
	}

	private static Class startToggleButtonAction_actionPerformed_javaawteventActionEventMethodEventDescriptor0LoadClass;
	private static Class startToggleButtonAction_actionPerformed_javaawteventActionEventMethodEventDescriptor0LoadClass() {
		Class loadClass = startToggleButtonAction_actionPerformed_javaawteventActionEventMethodEventDescriptor0LoadClass;
		if ( loadClass == null ) {
			try {
				loadClass = Class.forName("java.util.EventObject"); //$NON-NLS-1$
			} catch(ClassNotFoundException ex) {
				throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
			}
			startToggleButtonAction_actionPerformed_javaawteventActionEventMethodEventDescriptor0LoadClass = loadClass;
		}
		return loadClass;
	}

	/**
	 * Load a class
	 */
	static Class loadClass(final String name) {
		Class loadClass = null;
		try {
			// Converts the error in the same way as the cached helpers but does not cache;
			// getBeanClass stores the result itself.
			loadClass = Class.forName(name);
		} catch(ClassNotFoundException ex) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
		}
		return loadClass;
	}

	/**
	 * Finds the first public method with the given name and parameter count,
	 * or null if there is none.
	 */
	public static Method findMethod(Class cls, String methodName, int parametersCount) {
		try{
			// getMethods returns public methods, inherited ones included, in no particular order,
			// so when two overloads share a name and parameter count, whichever comes first in the
			// array is returned.
			Method[] methods = cls.getMethods();
			Method foundMethod;

			for(int i = 0; i < methods.length; i++) {
				foundMethod = methods[i];
				if (foundMethod.getParameterTypes().length == parametersCount && foundMethod.getName().equals(methodName)) {
					return foundMethod;
				}
			}

		}catch(Throwable th) {
			// A null cls throws NullPointerException at getMethods, and that is turned into a null
			// result here.
			return null;
		}
		return null;
	}
}
