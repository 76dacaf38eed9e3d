/*
 * Supplies JavaBeans introspection metadata for ResultLogStatisticsBase: one componentOrientation
 * property, ten method descriptors, no event sets, and the superclass's BeanInfo as additional
 * information. Each descriptor builder first looks up its method by exact signature with
 * getMethod. If that throws, it falls back to findMethod, which matches only by name and parameter
 * count. It then builds a descriptor with named parameters, and falls back to a plain descriptor
 * if that fails. Every caught failure goes to handleException, which does nothing, so a builder
 * whose steps all fail returns null rather than throwing. The instance methods share no fields and
 * take the bean class from the static getBeanClass.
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
import java.beans.PropertyChangeEvent;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * Overrides only the descriptor getters and getAdditionalBeanInfo; anything else the Introspector
 * asks for, such as icons or default indexes, keeps the SimpleBeanInfo defaults.
 */
public class ResultLogStatisticsBaseBeanInfo extends SimpleBeanInfo {

    /**
     * Describes the no-argument clearButton_ActionEvents method; the remaining method-descriptor
     * builders below follow the same two-stage lookup and two-stage construction.
     */
    public MethodDescriptor clearButton_ActionEventsMethodDescriptor() {
        MethodDescriptor descriptor = null;
        try {
            Method method;
            try {
                Class[] parameterTypes = new Class[0];
                // getMethod matches public methods, inherited ones included, by exact parameter
                // types and throws NoSuchMethodException when none matches.
                method = getBeanClass().getMethod("clearButton_ActionEvents", parameterTypes);
            } catch (Throwable e) {
                handleException(e);
                // Name-and-arity fallback; it may return null, and that makes the descriptor
                // construction below fail in turn.
                method = findMethod(getBeanClass(), "clearButton_ActionEvents", 0);
            }
            try {
                ParameterDescriptor[] parameters = new ParameterDescriptor[0];
                // A zero-length parameter array matches the method's zero parameters.
                descriptor = new MethodDescriptor(method, parameters);
            } catch (Throwable e) {
                handleException(e);
                // Fallback that carries no parameter metadata at all.
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable e) {
            // Reached only when the fallback construction also throws, leaving descriptor null.
            handleException(e);
        }
        return descriptor;
    }

    /**
     * Builds the componentOrientation property from an explicit getter and setter, and attaches
     * enumeration values so a property editor can offer the three named orientations.
     */
    public PropertyDescriptor componentOrientationPropertyDescriptor() {
        PropertyDescriptor descriptor = null;
        try {
            try {
                Method getter;
                try {
                    Class[] parameterTypes = new Class[0];
                    // The getter takes no parameters, so an empty type array is passed.
                    getter = getBeanClass().getMethod("getComponentOrientation", parameterTypes);
                } catch (Throwable e) {
                    handleException(e);
                    getter = findMethod(getBeanClass(), "getComponentOrientation", 0);
                }
                Method setter;
                try {
                    // The setter is looked up by the exact ComponentOrientation parameter type;
                    // the fallback only requires one parameter.
                    Class[] parameterTypes = {ComponentOrientation.class};
                    setter = getBeanClass().getMethod("setComponentOrientation", parameterTypes);
                } catch (Throwable e) {
                    handleException(e);
                    setter = findMethod(getBeanClass(), "setComponentOrientation", 1);
                }
                // This constructor checks that getter and setter agree on the property type and
                // throws IntrospectionException if they do not or if a method is null.
                descriptor = new PropertyDescriptor("componentOrientation", getter, setter);
            } catch (Throwable e) {
                handleException(e);
                // Fallback that lets PropertyDescriptor find the accessors itself by the get/is
                // and set naming convention on the bean class; it throws again if they are not
                // found.
                descriptor = new PropertyDescriptor("componentOrientation", getBeanClass());
            }
            // Triples of display name, value and Java initialization string for property editors
            descriptor.setValue("enumerationValues",
                    new Object[]{"UNKNOWN", ComponentOrientation.UNKNOWN, "java.awt.ComponentOrientation.UNKNOWN",
                    "LEFT_TO_RIGHT", ComponentOrientation.LEFT_TO_RIGHT, "java.awt.ComponentOrientation.LEFT_TO_RIGHT",
                    "RIGHT_TO_LEFT", ComponentOrientation.RIGHT_TO_LEFT, "java.awt.ComponentOrientation.RIGHT_TO_LEFT"});
        } catch (Throwable e) {
            // If both constructions throw, descriptor is still null when setValue is reached, so
            // control lands here and null is returned.
            handleException(e);
        }
        return descriptor;
    }

    /**
     * Finds the first public method with the given name and number of parameters.
     *
     * @return the method, or null if none matches
     */
    public static Method findMethod(Class beanClass, String methodName, int parameterCount) {
        try {
            // getMethods returns only public methods, inherited ones included, in no specified
            // order, so when overloads share a name and arity, which one is returned is not
            // defined.
            Method[] methods = beanClass.getMethods();
            for (int index = 0; index < methods.length; index++) {
                Method method = methods[index];
                // The cheap arity test runs before the string comparison; for example,
                // findMethod(c, "main", 1) skips every zero-argument method without comparing
                // names.
                if (method.getParameterTypes().length == parameterCount && method.getName().equals(methodName)) {
                    return method;
                }
            }
            return null;
        } catch (Throwable e) {
            // Any failure, such as a null beanClass, yields the same null as "not found", so
            // callers cannot tell the two apart.
            return null;
        }
    }

    /**
     * Hands the Introspector the superclass's BeanInfo so that features inherited from the
     * superclass are merged with the ones described here.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        BeanInfo info = null;
        Class superclass;
        try {
            // getBeanDescriptor can return null; the resulting exception is caught and means "no
            // additional info".
            superclass = getBeanDescriptor().getBeanClass().getSuperclass();
        } catch (Throwable e) {
            return null;
        }
        try {
            // An IntrospectionException leaves info null, which falls through to the null return
            // below.
            info = Introspector.getBeanInfo(superclass);
        } catch (IntrospectionException e) {
        }
        // Wraps the single superclass BeanInfo in a one-element array, the form BeanInfo expects.
        if (info != null) {
            BeanInfo[] infos = new BeanInfo[1];
            infos[0] = info;
            return infos;
        }
        // Null rather than an empty array when the superclass could not be introspected.
        return null;
    }

    /**
     * Static so that the static findMethod callers and every descriptor builder share one source
     * for the target class.
     */
    public static Class getBeanClass() {
        return ResultLogStatisticsBase.class;
    }

    /**
     * Fully qualified name of the same class getBeanClass returns.
     */
    public static String getBeanClassName() {
        return "tek.swing.support.ResultLogStatisticsBase";
    }

    /**
     * Gets the bean's <code>BeanDescriptor</code>.
     *
     * @return BeanDescriptor describing this bean, or null on failure.
     */
    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor descriptor = null;
        try {
            // Only the bean class is given, so no customizer class is registered.
            descriptor = new BeanDescriptor(ResultLogStatisticsBase.class);
        } catch (Throwable e) {
        }
        return descriptor;
    }

    /**
     * Gets the bean's <code>EventSetDescriptor</code>s.
     *
     * @return An empty array, or null on failure.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            // An empty array tells the Introspector the bean has no event sets, whereas null would
            // ask it to discover them by reflection.
            return new EventSetDescriptor[0];
        } catch (Throwable e) {
            handleException(e);
            return null;
        }
    }

    /**
     * Gets the bean's <code>MethodDescriptor</code>s.
     *
     * @return An array of MethodDescriptors describing the methods
     * implemented by this bean, or null on failure.
     */
    public MethodDescriptor[] getMethodDescriptors() {
        try {
            // Ten entries in alphabetical order; an entry is null whenever its builder failed, and
            // the array is returned as is.
            return new MethodDescriptor[]{clearButton_ActionEventsMethodDescriptor(),
                    logFileSelectorGetInitialDirPathMethodDescriptor(),
                    logFileSelectorSetInitialDirPath_javalangStringMethodDescriptor(),
                    logFileSelectorTextFieldSetText_javalangStringMethodDescriptor(),
                    logOnOffButton_ActionEventsMethodDescriptor(), logOnOffButtonIsSelectedMethodDescriptor(),
                    logOnOffButtonSetSelected_booleanMethodDescriptor(), main_javalangString__MethodDescriptor(),
                    propertyChange_javabeansPropertyChangeEventMethodDescriptor(),
                    saveCurrentButton_ActionEventsMethodDescriptor()};
        } catch (Throwable e) {
            handleException(e);
            return null;
        }
    }

    /**
     * Gets the bean's <code>PropertyDescriptor</code>s.
     *
     * @return An array of PropertyDescriptors describing the editable
     * properties supported by this bean, or null on failure.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // The only property declared at this class level; inherited properties arrive through
            // getAdditionalBeanInfo.
            return new PropertyDescriptor[]{componentOrientationPropertyDescriptor()};
        } catch (Throwable e) {
            handleException(e);
            return null;
        }
    }

    // Introspection failures are deliberately ignored
    private void handleException(Throwable e) {
    }

    /**
     * Describes the no-argument logFileSelectorGetInitialDirPath method.
     */
    public MethodDescriptor logFileSelectorGetInitialDirPathMethodDescriptor() {
        MethodDescriptor descriptor = null;
        try {
            Method method;
            try {
                Class[] parameterTypes = new Class[0];
                method = getBeanClass().getMethod("logFileSelectorGetInitialDirPath", parameterTypes);
            } catch (Throwable e) {
                handleException(e);
                method = findMethod(getBeanClass(), "logFileSelectorGetInitialDirPath", 0);
            }
            try {
                ParameterDescriptor[] parameters = new ParameterDescriptor[0];
                descriptor = new MethodDescriptor(method, parameters);
            } catch (Throwable e) {
                handleException(e);
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable e) {
            handleException(e);
        }
        return descriptor;
    }

    /**
     * Describes logFileSelectorSetInitialDirPath(String) and labels its single parameter
     * newInitialDirPath for display.
     */
    public MethodDescriptor logFileSelectorSetInitialDirPath_javalangStringMethodDescriptor() {
        MethodDescriptor descriptor = null;
        try {
            Method method;
            try {
                // Exact String signature first; the fallback accepts any one-parameter overload
                // with this name.
                Class[] parameterTypes = {String.class};
                method = getBeanClass().getMethod("logFileSelectorSetInitialDirPath", parameterTypes);
            } catch (Throwable e) {
                handleException(e);
                method = findMethod(getBeanClass(), "logFileSelectorSetInitialDirPath", 1);
            }
            try {
                ParameterDescriptor parameter = new ParameterDescriptor();
                // The programmatic name is positional, while the display name is what builder
                // tools show to users.
                parameter.setName("arg1");
                parameter.setDisplayName("newInitialDirPath");
                ParameterDescriptor[] parameters = {parameter};
                descriptor = new MethodDescriptor(method, parameters);
            } catch (Throwable e) {
                handleException(e);
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable e) {
            handleException(e);
        }
        return descriptor;
    }

    /**
     * Describes logFileSelectorTextFieldSetText(String), whose single parameter is displayed as t.
     */
    public MethodDescriptor logFileSelectorTextFieldSetText_javalangStringMethodDescriptor() {
        MethodDescriptor descriptor = null;
        try {
            Method method;
            try {
                Class[] parameterTypes = {String.class};
                method = getBeanClass().getMethod("logFileSelectorTextFieldSetText", parameterTypes);
            } catch (Throwable e) {
                handleException(e);
                method = findMethod(getBeanClass(), "logFileSelectorTextFieldSetText", 1);
            }
            try {
                ParameterDescriptor parameter = new ParameterDescriptor();
                parameter.setName("arg1");
                parameter.setDisplayName("t");
                ParameterDescriptor[] parameters = {parameter};
                descriptor = new MethodDescriptor(method, parameters);
            } catch (Throwable e) {
                handleException(e);
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable e) {
            handleException(e);
        }
        return descriptor;
    }

    /**
     * Describes the no-argument logOnOffButton_ActionEvents method.
     */
    public MethodDescriptor logOnOffButton_ActionEventsMethodDescriptor() {
        MethodDescriptor descriptor = null;
        try {
            Method method;
            try {
                Class[] parameterTypes = new Class[0];
                method = getBeanClass().getMethod("logOnOffButton_ActionEvents", parameterTypes);
            } catch (Throwable e) {
                handleException(e);
                method = findMethod(getBeanClass(), "logOnOffButton_ActionEvents", 0);
            }
            try {
                ParameterDescriptor[] parameters = new ParameterDescriptor[0];
                descriptor = new MethodDescriptor(method, parameters);
            } catch (Throwable e) {
                handleException(e);
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable e) {
            handleException(e);
        }
        return descriptor;
    }

    /**
     * Describes the no-argument logOnOffButtonIsSelected method.
     */
    public MethodDescriptor logOnOffButtonIsSelectedMethodDescriptor() {
        MethodDescriptor descriptor = null;
        try {
            Method method;
            try {
                Class[] parameterTypes = new Class[0];
                method = getBeanClass().getMethod("logOnOffButtonIsSelected", parameterTypes);
            } catch (Throwable e) {
                handleException(e);
                method = findMethod(getBeanClass(), "logOnOffButtonIsSelected", 0);
            }
            try {
                ParameterDescriptor[] parameters = new ParameterDescriptor[0];
                descriptor = new MethodDescriptor(method, parameters);
            } catch (Throwable e) {
                handleException(e);
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable e) {
            handleException(e);
        }
        return descriptor;
    }

    /**
     * Describes logOnOffButtonSetSelected(boolean), whose parameter is displayed as b.
     */
    public MethodDescriptor logOnOffButtonSetSelected_booleanMethodDescriptor() {
        MethodDescriptor descriptor = null;
        try {
            Method method;
            try {
                // Boolean.TYPE is the primitive boolean class, so this matches a boolean parameter
                // and not a Boolean one.
                Class[] parameterTypes = {Boolean.TYPE};
                method = getBeanClass().getMethod("logOnOffButtonSetSelected", parameterTypes);
            } catch (Throwable e) {
                handleException(e);
                method = findMethod(getBeanClass(), "logOnOffButtonSetSelected", 1);
            }
            try {
                ParameterDescriptor parameter = new ParameterDescriptor();
                parameter.setName("arg1");
                parameter.setDisplayName("b");
                ParameterDescriptor[] parameters = {parameter};
                descriptor = new MethodDescriptor(method, parameters);
            } catch (Throwable e) {
                handleException(e);
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable e) {
            handleException(e);
        }
        return descriptor;
    }

    /**
     * Describes the static main(String[]) entry point, exposing it as a bean method with its
     * parameter displayed as args.
     */
    public MethodDescriptor main_javalangString__MethodDescriptor() {
        MethodDescriptor descriptor = null;
        try {
            Method method;
            try {
                // String[].class is the array type that the main signature requires.
                Class[] parameterTypes = {String[].class};
                method = getBeanClass().getMethod("main", parameterTypes);
            } catch (Throwable e) {
                handleException(e);
                method = findMethod(getBeanClass(), "main", 1);
            }
            try {
                ParameterDescriptor parameter = new ParameterDescriptor();
                parameter.setName("arg1");
                parameter.setDisplayName("args");
                ParameterDescriptor[] parameters = {parameter};
                descriptor = new MethodDescriptor(method, parameters);
            } catch (Throwable e) {
                handleException(e);
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable e) {
            handleException(e);
        }
        return descriptor;
    }

    /**
     * Describes propertyChange(PropertyChangeEvent), with its parameter displayed as pce.
     */
    public MethodDescriptor propertyChange_javabeansPropertyChangeEventMethodDescriptor() {
        MethodDescriptor descriptor = null;
        try {
            Method method;
            try {
                // Looks up the method by the exact PropertyChangeEvent parameter type; as in the
                // other builders, the fallback matches any one-argument method with this name.
                Class[] parameterTypes = {PropertyChangeEvent.class};
                method = getBeanClass().getMethod("propertyChange", parameterTypes);
            } catch (Throwable e) {
                handleException(e);
                method = findMethod(getBeanClass(), "propertyChange", 1);
            }
            try {
                ParameterDescriptor parameter = new ParameterDescriptor();
                parameter.setName("arg1");
                parameter.setDisplayName("pce");
                ParameterDescriptor[] parameters = {parameter};
                descriptor = new MethodDescriptor(method, parameters);
            } catch (Throwable e) {
                handleException(e);
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable e) {
            handleException(e);
        }
        return descriptor;
    }

    /**
     * Describes the no-argument saveCurrentButton_ActionEvents method, the last of the ten entries
     * returned by getMethodDescriptors.
     */
    public MethodDescriptor saveCurrentButton_ActionEventsMethodDescriptor() {
        MethodDescriptor descriptor = null;
        try {
            Method method;
            try {
                Class[] parameterTypes = new Class[0];
                method = getBeanClass().getMethod("saveCurrentButton_ActionEvents", parameterTypes);
            } catch (Throwable e) {
                handleException(e);
                method = findMethod(getBeanClass(), "saveCurrentButton_ActionEvents", 0);
            }
            try {
                ParameterDescriptor[] parameters = new ParameterDescriptor[0];
                descriptor = new MethodDescriptor(method, parameters);
            } catch (Throwable e) {
                handleException(e);
                descriptor = new MethodDescriptor(method);
            }
        } catch (Throwable e) {
            // As in the other builders, descriptor stays null if both constructions fail.
            handleException(e);
        }
        return descriptor;
    }
}
