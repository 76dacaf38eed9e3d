/*
 * Tells the JavaBeans Introspector and builder tools which properties, public methods and listener
 * event set the class tek.swing.support.TekLabelledEnumToggleButton exposes, with display names
 * and editor hints. Each per-member method loads the classes it needs lazily into static Class
 * caches through loadClass, looks the accessor up by exact signature, falls back to findMethod by
 * name and argument count, and swallows failures so it returns null instead of throwing.
 * getPropertyDescriptors, getMethodDescriptors and getEventSetDescriptors gather those results
 * into arrays, and getAdditionalBeanInfo adds the superclass's BeanInfo. No instance state exists;
 * all caches are static.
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

public class TekLabelledEnumToggleButtonBeanInfo extends SimpleBeanInfo {

    /**
     * Builds the method descriptor for the listener registration method, which takes one
     * TekLabelledEnumToggleButtonListener. The exact-signature lookup runs first; if the listener
     * class cannot be loaded or that signature is absent, findMethod picks any public method of
     * that name with one parameter. If attaching the parameter descriptor fails, a plain
     * descriptor for the same Method is built instead; if that also throws, for example because
     * the Method is null, md stays null and null is returned.
     */
    public MethodDescriptor
    addTekLabelledEnumToggleButtonListener_tekswingsupportTekLabelledEnumToggleButtonListenerMethodDescriptor() {
        MethodDescriptor md = null;
        try {
            Method _addTekLabelledEnumToggleButtonListener = null;
            try {
                // The ternary fills the shared listenerClass cache on first use, so later calls in
                // every descriptor method reuse the same Class object.
                _addTekLabelledEnumToggleButtonListener = getBeanClass().getMethod("addTekLabelledEnumToggleButtonListener", new Class[]{(listenerClass == null ? (listenerClass = loadClass("tek.swing.support.TekLabelledEnumToggleButtonListener")) : listenerClass)});
            } catch(Throwable t2) {
                handleException(t2);
                _addTekLabelledEnumToggleButtonListener = findMethod(getBeanClass(),"addTekLabelledEnumToggleButtonListener",1);
            }
            try {
                // One ParameterDescriptor per parameter; its display name is what a builder tool
                // shows for the argument, while the name stays the positional arg1.
                ParameterDescriptor[] pds = { new ParameterDescriptor() };
                pds[0].setName("arg1");
                pds[0].setDisplayName("newListener");
                md = new MethodDescriptor(_addTekLabelledEnumToggleButtonListener,pds);
            } catch(Throwable t3) {
                handleException(t3);
                md = new MethodDescriptor(_addTekLabelledEnumToggleButtonListener);
            }
        } catch(Throwable t) {
            handleException(t);
        }
        return md;
    }
    /**
     * Lazily loaded cache of the listener interface, shared by the registration, callback and
     * event-set descriptors. It is not synchronized, so two threads may both load it on first use,
     * but both store the same Class.
     */
    static Class listenerClass;
        /**
         * Describes componentOrientation as a read/write property whose setter takes a
         * java.awt.ComponentOrientation. The getter is looked up with no parameters and the setter
         * with that one type, each with its own findMethod fallback, before both are handed to the
         * PropertyDescriptor constructor.
         */
        public PropertyDescriptor componentOrientationPropertyDescriptor() {        PropertyDescriptor pd = null;
        try {
            try {
                Method getComponentOrientation = null;
                try {
                    getComponentOrientation = getBeanClass().getMethod("getComponentOrientation", new Class[]{});
                } catch(Throwable t2) {
                    handleException(t2);
                    getComponentOrientation = findMethod(getBeanClass(),"getComponentOrientation",0);
                }
                Method setComponentOrientation = null;
                try {
                    setComponentOrientation = getBeanClass().getMethod("setComponentOrientation", new Class[]{(componentOrientationClass == null ? (componentOrientationClass = loadClass("java.awt.ComponentOrientation")) : componentOrientationClass)});
                } catch(Throwable t2) {
                    handleException(t2);
                    setComponentOrientation = findMethod(getBeanClass(),"setComponentOrientation",1);
                }
                // Building from explicit Methods keeps whichever methods the exact lookup or the
                // fallback found, instead of searching the class again.
                pd = new PropertyDescriptor("componentOrientation",getComponentOrientation,setComponentOrientation);
            } catch(Throwable t3) {
                handleException(t3);
                // Fallback when the explicit constructor throws: PropertyDescriptor searches the
                // bean class itself for the conventional accessor names; if that fails too, the
                // outer catch leaves pd null.
                pd = new PropertyDescriptor("componentOrientation",getBeanClass());
            }
            // Property editors read the enumerationValues attribute as repeating triples of the
            // label shown, the actual value, and the Java initializer text written out for that
            // choice. Nine entries make three choices: UNKNOWN, LEFT_TO_RIGHT and RIGHT_TO_LEFT.
            // If pd is null here, the NullPointerException is swallowed below.
            pd.setValue("enumerationValues", new Object[] { "UNKNOWN", ComponentOrientation.UNKNOWN, "java.awt.ComponentOrientation.UNKNOWN",            "LEFT_TO_RIGHT", ComponentOrientation.LEFT_TO_RIGHT, "java.awt.ComponentOrientation.LEFT_TO_RIGHT",            "RIGHT_TO_LEFT", ComponentOrientation.RIGHT_TO_LEFT, "java.awt.ComponentOrientation.RIGHT_TO_LEFT"            });
        } catch(Throwable t) {
            handleException(t);
        }
        return pd;
    }
    /**
     * Cache for the ComponentOrientation class used as the setter's parameter type.
     */
    static Class componentOrientationClass;
    /**
     * Builds a descriptor for the listener callback enumToggleButtonAction_actionPerformed,
     * resolved on the listener interface rather than the bean class, with a java.util.EventObject
     * parameter. It follows the same steps as the callback descriptor used by the event set, and
     * in addition sets an explicit display name on the result.
     */
    public MethodDescriptor
    enumToggleButtonAction_actionPerformed_javaawteventActionEventMethodEventDescriptor() {
        MethodDescriptor md = null;
        try {
            Method _enumToggleButtonAction_actionPerformed = null;
            try {
                _enumToggleButtonAction_actionPerformed = (listenerClass == null ? (listenerClass = loadClass("tek.swing.support.TekLabelledEnumToggleButtonListener")) : listenerClass).getMethod("enumToggleButtonAction_actionPerformed", new Class[]{(eventObjectClass == null ? (eventObjectClass = loadClass("java.util.EventObject")) : eventObjectClass)});
            } catch(Throwable t2) {
                handleException(t2);
                // The fallback also needs the listener class, so if loading it failed above it
                // throws again here and the outer catch leaves md null.
                _enumToggleButtonAction_actionPerformed = findMethod((listenerClass == null ? (listenerClass = loadClass("tek.swing.support.TekLabelledEnumToggleButtonListener")) : listenerClass),"enumToggleButtonAction_actionPerformed",1);
            }
            try {
                ParameterDescriptor[] pds = { new ParameterDescriptor() };
                pds[0].setName("arg1");
                pds[0].setDisplayName("newEvent");
                md = new MethodDescriptor(_enumToggleButtonAction_actionPerformed,pds);
            } catch(Throwable t3) {
                handleException(t3);
                md = new MethodDescriptor(_enumToggleButtonAction_actionPerformed);
            }
            // setDisplayName runs only after md was assigned; if md is still null, the resulting
            // NullPointerException is caught below and null is returned.
            md.setDisplayName("enumToggleButtonAction_actionPerformed(java.awt.event.ActionEvent)");        } catch(Throwable t) {
            handleException(t);
        }
        return md;
    }
    /**
     * Cache for java.util.EventObject, the callback's declared parameter type.
     */
    static Class eventObjectClass;
        /**
         * Describes enumToggleButton as a bound read/write property whose setter is looked up with
         * a String parameter.
         */
        public PropertyDescriptor enumToggleButtonPropertyDescriptor() {        PropertyDescriptor pd = null;
        try {
            try {
                Method getEnumToggleButton = null;
                try {
                    getEnumToggleButton = getBeanClass().getMethod("getEnumToggleButton", new Class[]{});
                } catch(Throwable t2) {
                    handleException(t2);
                    getEnumToggleButton = findMethod(getBeanClass(),"getEnumToggleButton",0);
                }
                Method setEnumToggleButton = null;
                try {
                    setEnumToggleButton = getBeanClass().getMethod("setEnumToggleButton", new Class[]{(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass)});
                } catch(Throwable t2) {
                    handleException(t2);
                    setEnumToggleButton = findMethod(getBeanClass(),"setEnumToggleButton",1);
                }
                pd = new PropertyDescriptor("enumToggleButton",getEnumToggleButton,setEnumToggleButton);
            } catch(Throwable t3) {
                handleException(t3);
                pd = new PropertyDescriptor("enumToggleButton",getBeanClass());
            }
            // Marking the property bound tells tools the bean fires a PropertyChangeEvent when
            // this value changes; a null pd here is swallowed like any other failure.
            pd.setBound(true);        } catch(Throwable t) {
            handleException(t);
        }
        return pd;
    }
    /**
     * Cache for java.lang.String, shared by every setter descriptor that takes text.
     */
    static Class stringClass;
        /**
         * Describes enumToggleButtonSelected as a boolean read/write property. Unlike the text
         * properties it is never marked bound, so tools will not expect change events for it.
         */
        public PropertyDescriptor enumToggleButtonSelectedPropertyDescriptor() {        PropertyDescriptor pd = null;
        try {
            try {
                Method getEnumToggleButtonSelected = null;
                try {
                    getEnumToggleButtonSelected = getBeanClass().getMethod("getEnumToggleButtonSelected", new Class[]{});
                } catch(Throwable t2) {
                    handleException(t2);
                    getEnumToggleButtonSelected = findMethod(getBeanClass(),"getEnumToggleButtonSelected",0);
                }
                Method setEnumToggleButtonSelected = null;
                try {
                    // boolean.class is a primitive type that needs no loading, so no cache field
                    // exists for it.
                    setEnumToggleButtonSelected = getBeanClass().getMethod("setEnumToggleButtonSelected", new Class[]{boolean.class});
                } catch(Throwable t2) {
                    handleException(t2);
                    setEnumToggleButtonSelected = findMethod(getBeanClass(),"setEnumToggleButtonSelected",1);
                }
                pd = new PropertyDescriptor("enumToggleButtonSelected",getEnumToggleButtonSelected,setEnumToggleButtonSelected);
            } catch(Throwable t3) {
                handleException(t3);
                pd = new PropertyDescriptor("enumToggleButtonSelected",getBeanClass());
            }
        } catch(Throwable t) {
            handleException(t);
        }
        return pd;
    }
    /**
     * Scans the public methods of clazz, inherited ones included, for the first whose name equals
     * methodName and whose parameter count equals args, ignoring parameter types. When two
     * overloads share that count, the one returned depends on the order getMethods reports, which
     * is unspecified. No match yields null, and so does any throwable, such as a null clazz;
     * callers pass that null into a descriptor constructor and rely on their own catches.
     */
    public static Method
    findMethod(Class clazz,String methodName,int args) {
        try {            Method[] methods = clazz.getMethods();            for (int i = 0; i < methods.length; i++) {                Method m = methods[i];                if (m.getParameterTypes().length == args && m.getName().equals(methodName)) return m;            }            return null;        } catch(Throwable t) {            return null;        }
    }
    /**
     * Returns the superclass's BeanInfo, obtained from Introspector, as a one-element array so the
     * Introspector combines inherited properties, methods and events with those declared here. If
     * getBeanDescriptor returns null, the chained getBeanClass call throws and null is returned;
     * an IntrospectionException for the superclass also ends in null, meaning no additional info.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        BeanInfo[] rv;        BeanInfo beanInfo = null;
        Class superclass = null;
        try {            superclass = getBeanDescriptor().getBeanClass().getSuperclass();        } catch(Throwable t) {            return null;        }
        try {            beanInfo = Introspector.getBeanInfo(superclass);        } catch(IntrospectionException ie) {}
        // A missing superclass BeanInfo gives a null array, not an empty one.
        if (beanInfo != null) {            rv = new BeanInfo[1];            rv[0] = beanInfo;        } else rv = null;
        return rv;
    }
    /**
     * Lazily filled cache of the described bean class, shared by getBeanClass and
     * getBeanDescriptor.
     */
    static Class beanClass;
    /**
     * Static so the descriptor methods can call it without an instance; if the class cannot load,
     * loadClass throws NoClassDefFoundError, which each calling descriptor method's catch absorbs.
     */
    public static Class
    getBeanClass() {        return beanClass == null ? (beanClass = loadClass("tek.swing.support.TekLabelledEnumToggleButton")) :            beanClass;
    }
    /**
     * Returns the bean's fully qualified name as a constant, without loading the class.
     */
    public static String
    getBeanClassName() {
        return "tek.swing.support.TekLabelledEnumToggleButton";
    }
    /**
     * Builds a descriptor holding only the bean class, with no customizer; any failure, including
     * the class not loading, is swallowed and null is returned.
     */
    public BeanDescriptor
    getBeanDescriptor() {        BeanDescriptor resultBeanDescriptor = null;
        try {            resultBeanDescriptor = new BeanDescriptor(beanClass == null ? (beanClass = loadClass("tek.swing.support.TekLabelledEnumToggleButton")) : beanClass);
        } catch(Throwable t) {
        }
        return resultBeanDescriptor;
    }
    /**
     * Reports exactly one event set. If building the array throws, null is returned; if the
     * event-set builder swallowed its own error, the array instead holds a single null element.
     */
    public EventSetDescriptor[]
    getEventSetDescriptors() {
        EventSetDescriptor[] rv;
        try {
            rv = new EventSetDescriptor[]{
                tekLabelledEnumToggleButtonEventSetDescriptor()
            };
        } catch(Throwable t) {
            handleException(t);
            rv = null;
        }
        return rv;
    }
    /**
     * Lists the ten public methods builder tools may offer for this bean, in name order. Each
     * entry comes from its own descriptor method, which returns null rather than throwing, so an
     * unresolvable method appears as a null element while the array itself is still returned.
     */
    public MethodDescriptor[]
    getMethodDescriptors() {
        MethodDescriptor[] rv;
        try {
            rv = new MethodDescriptor[]{
                addTekLabelledEnumToggleButtonListener_tekswingsupportTekLabelledEnumToggleButtonListenerMethodDescriptor(),
                getOffTextMethodDescriptor(),
                getOnTextMethodDescriptor(),
                getTitleMethodDescriptor(),
                isOnMethodDescriptor(),
                main_javalangString__MethodDescriptor(),
                removeTekLabelledEnumToggleButtonListener_tekswingsupportTekLabelledEnumToggleButtonListenerMethodDescriptor(),
                setOffText_javalangStringMethodDescriptor(),
                setOnText_javalangStringMethodDescriptor(),
                setTitle_javalangStringMethodDescriptor()
            };
        } catch(Throwable t) {
            handleException(t);
            rv = null;
        }
        return rv;
    }
    /**
     * Descriptor for the no-argument getOffText. An empty ParameterDescriptor array states
     * explicitly that there are no parameters; the plain constructor is used only if that throws.
     */
    public MethodDescriptor
    getOffTextMethodDescriptor() {        MethodDescriptor md = null;
        try {            Method _getOffText = null;            try {                _getOffText = getBeanClass().getMethod("getOffText", new Class[]{});            } catch(Throwable t2) {                handleException(t2);                _getOffText = findMethod(getBeanClass(),"getOffText",0);            }            try {                ParameterDescriptor[] pds = new ParameterDescriptor[0];                md = new MethodDescriptor(_getOffText,pds);            } catch(Throwable t3) {                handleException(t3);                md = new MethodDescriptor(_getOffText);            }        } catch(Throwable t) {            handleException(t);        }        return md;
    }
    /**
     * Same pattern as getOffTextMethodDescriptor, for the no-argument getOnText.
     */
    public MethodDescriptor        getOnTextMethodDescriptor() {        MethodDescriptor md = null;        try {            Method _getOnText = null;            try {                _getOnText = getBeanClass().getMethod("getOnText", new Class[]{});            } catch(Throwable t2) {                handleException(t2);                _getOnText = findMethod(getBeanClass(),"getOnText",0);            }            try {                ParameterDescriptor[] pds = new ParameterDescriptor[0];                md = new MethodDescriptor(_getOnText,pds);            } catch(Throwable t3) {                handleException(t3);                md = new MethodDescriptor(_getOnText);            }        } catch(Throwable t) {            handleException(t);        }        return md;    }
    /**
     * Lists seven properties in name order. componentOrientation is listed here with its own
     * accessors, so the enumerationValues hint set on it takes precedence over what the superclass
     * BeanInfo from getAdditionalBeanInfo would describe.
     */
    public PropertyDescriptor[]
    getPropertyDescriptors() {
        PropertyDescriptor[] rv;
        try {
            rv = new PropertyDescriptor[]{
                componentOrientationPropertyDescriptor(),
                enumToggleButtonPropertyDescriptor(),
                enumToggleButtonSelectedPropertyDescriptor(),
                offTextPropertyDescriptor(),
                onPropertyDescriptor(),
                onTextPropertyDescriptor(),
                titlePropertyDescriptor()
            };
        } catch(Throwable t) {
            handleException(t);
            rv = null;
        }
        return rv;
    }
    /**
     * Same pattern as getOffTextMethodDescriptor, for the no-argument getTitle.
     */
    public MethodDescriptor        getTitleMethodDescriptor() {        MethodDescriptor md = null;        try {            Method _getTitle = null;            try {                _getTitle = getBeanClass().getMethod("getTitle", new Class[]{});            } catch(Throwable t2) {                handleException(t2);                _getTitle = findMethod(getBeanClass(),"getTitle",0);            }            try {                ParameterDescriptor[] pds = new ParameterDescriptor[0];                md = new MethodDescriptor(_getTitle,pds);            } catch(Throwable t3) {                handleException(t3);                md = new MethodDescriptor(_getTitle);            }        } catch(Throwable t) {            handleException(t);        }        return md;    }
    // Introspection failures are deliberately ignored.
    private void
    handleException(Throwable t) {
        ;
    }
    /**
     * Descriptor for isOn, which also serves as the only accessor of the read-only on property.
     */
    public MethodDescriptor        isOnMethodDescriptor() {        MethodDescriptor md = null;        try {            Method _isOn = null;            try {                _isOn = getBeanClass().getMethod("isOn", new Class[]{});            } catch(Throwable t2) {                handleException(t2);                _isOn = findMethod(getBeanClass(),"isOn",0);            }            try {                ParameterDescriptor[] pds = new ParameterDescriptor[0];                md = new MethodDescriptor(_isOn,pds);            } catch(Throwable t3) {                handleException(t3);                md = new MethodDescriptor(_isOn);            }        } catch(Throwable t) {            handleException(t);        }        return md;    }
    /**
     * Descriptor for the static main method. Its parameter type is loaded by the JVM binary name
     * for String[], the form Class.forName accepts for array classes, and the argument is shown as
     * args.
     */
    public MethodDescriptor        main_javalangString__MethodDescriptor() {        MethodDescriptor md = null;        try {            Method _main = null;            try {                _main = getBeanClass().getMethod("main", new Class[]{(stringArrayClass == null ? (stringArrayClass = loadClass("[Ljava.lang.String;")) : stringArrayClass)});            } catch(Throwable t2) {                handleException(t2);                _main = findMethod(getBeanClass(),"main",1);            }            try {                ParameterDescriptor[] pds = { new ParameterDescriptor() };                pds[0].setName("arg1");                pds[0].setDisplayName("args");                md = new MethodDescriptor(_main,pds);            } catch(Throwable t3) {                handleException(t3);                md = new MethodDescriptor(_main);            }        } catch(Throwable t) {            handleException(t);        }        return md;    }
    /**
     * Cache for the String[] class used only by main's descriptor.
     */
    static Class stringArrayClass;
        /**
         * Describes offText as a bound read/write String property, by the same lookup and fallback
         * steps as enumToggleButtonPropertyDescriptor.
         */
        public PropertyDescriptor offTextPropertyDescriptor() {        PropertyDescriptor pd = null;
        try {            try {                Method getOffText = null;                try {                    getOffText = getBeanClass().getMethod("getOffText", new Class[]{});                } catch(Throwable t2) {                    handleException(t2);                    getOffText = findMethod(getBeanClass(),"getOffText",0);                }                Method setOffText = null;                try {                    setOffText = getBeanClass().getMethod("setOffText", new Class[]{(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass)});                } catch(Throwable t2) {                    handleException(t2);                    setOffText = findMethod(getBeanClass(),"setOffText",1);                }                pd = new PropertyDescriptor("offText",getOffText,setOffText);            } catch(Throwable t3) {                handleException(t3);                pd = new PropertyDescriptor("offText",getBeanClass());            }            pd.setBound(true);        } catch(Throwable t) {            handleException(t);        }        return pd;    }
    /**
     * Describes on as a bound, read-only property: only isOn is looked up and null is passed as
     * the write method, so tools offer no way to set it.
     */
    public PropertyDescriptor onPropertyDescriptor() {        PropertyDescriptor pd = null;        try {            try {                Method isOn = null;                try {                    isOn = getBeanClass().getMethod("isOn", new Class[]{});                } catch(Throwable t2) {                    handleException(t2);                    isOn = findMethod(getBeanClass(),"isOn",0);                }                pd = new PropertyDescriptor("on",isOn,null);            } catch(Throwable t3) {                handleException(t3);                pd = new PropertyDescriptor("on",getBeanClass());            }            pd.setBound(true);        } catch(Throwable t) {            handleException(t);        }        return pd;    }
    /**
     * Describes onText as a bound read/write String property, by the same steps as
     * offTextPropertyDescriptor.
     */
    public PropertyDescriptor onTextPropertyDescriptor() {        PropertyDescriptor pd = null;        try {            try {                Method getOnText = null;                try {                    getOnText = getBeanClass().getMethod("getOnText", new Class[]{});                } catch(Throwable t2) {                    handleException(t2);                    getOnText = findMethod(getBeanClass(),"getOnText",0);                }                Method setOnText = null;                try {                    setOnText = getBeanClass().getMethod("setOnText", new Class[]{(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass)});                } catch(Throwable t2) {                    handleException(t2);                    setOnText = findMethod(getBeanClass(),"setOnText",1);                }                pd = new PropertyDescriptor("onText",getOnText,setOnText);            } catch(Throwable t3) {                handleException(t3);                pd = new PropertyDescriptor("onText",getBeanClass());            }            pd.setBound(true);        } catch(Throwable t) {            handleException(t);        }        return pd;    }
    /**
     * Descriptor for the method that unregisters a TekLabelledEnumToggleButtonListener; it mirrors
     * the registration descriptor, including the newListener display name for its argument.
     */
    public MethodDescriptor
    removeTekLabelledEnumToggleButtonListener_tekswingsupportTekLabelledEnumToggleButtonListenerMethodDescriptor() {
        MethodDescriptor md = null;
        try {
            Method _removeTekLabelledEnumToggleButtonListener = null;
            try {
                _removeTekLabelledEnumToggleButtonListener = getBeanClass().getMethod("removeTekLabelledEnumToggleButtonListener", new Class[]{(listenerClass == null ? (listenerClass = loadClass("tek.swing.support.TekLabelledEnumToggleButtonListener")) : listenerClass)});
            } catch(Throwable t2) {
                handleException(t2);
                _removeTekLabelledEnumToggleButtonListener = findMethod(getBeanClass(),"removeTekLabelledEnumToggleButtonListener",1);
            }
            try {
                ParameterDescriptor[] pds = { new ParameterDescriptor() };
                pds[0].setName("arg1");
                pds[0].setDisplayName("newListener");
                md = new MethodDescriptor(_removeTekLabelledEnumToggleButtonListener,pds);
            } catch(Throwable t3) {
                handleException(t3);
                md = new MethodDescriptor(_removeTekLabelledEnumToggleButtonListener);
            }
        } catch(Throwable t) {
            handleException(t);
        }
        return md;
    }
    /**
     * Descriptor for setOffText(String), with its argument shown as newText.
     */
    public MethodDescriptor        setOffText_javalangStringMethodDescriptor() {        MethodDescriptor md = null;        try {            Method _setOffText = null;            try {                _setOffText = getBeanClass().getMethod("setOffText", new Class[]{(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass)});            } catch(Throwable t2) {                handleException(t2);                _setOffText = findMethod(getBeanClass(),"setOffText",1);            }            try {                ParameterDescriptor[] pds = { new ParameterDescriptor() };                pds[0].setName("arg1");                pds[0].setDisplayName("newText");                md = new MethodDescriptor(_setOffText,pds);            } catch(Throwable t3) {                handleException(t3);                md = new MethodDescriptor(_setOffText);            }        } catch(Throwable t) {            handleException(t);        }        return md;    }
    /**
     * Same as setOffText_javalangStringMethodDescriptor, for setOnText(String).
     */
    public MethodDescriptor        setOnText_javalangStringMethodDescriptor() {        MethodDescriptor md = null;        try {            Method _setOnText = null;            try {                _setOnText = getBeanClass().getMethod("setOnText", new Class[]{(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass)});            } catch(Throwable t2) {                handleException(t2);                _setOnText = findMethod(getBeanClass(),"setOnText",1);            }            try {                ParameterDescriptor[] pds = { new ParameterDescriptor() };                pds[0].setName("arg1");                pds[0].setDisplayName("newText");                md = new MethodDescriptor(_setOnText,pds);            } catch(Throwable t3) {                handleException(t3);                md = new MethodDescriptor(_setOnText);            }        } catch(Throwable t) {            handleException(t);        }        return md;    }
    /**
     * Same pattern for setTitle(String), with its argument shown as newTitle.
     */
    public MethodDescriptor        setTitle_javalangStringMethodDescriptor() {        MethodDescriptor md = null;        try {            Method _setTitle = null;            try {                _setTitle = getBeanClass().getMethod("setTitle", new Class[]{(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass)});            } catch(Throwable t2) {                handleException(t2);                _setTitle = findMethod(getBeanClass(),"setTitle",1);            }            try {                ParameterDescriptor[] pds = { new ParameterDescriptor() };                pds[0].setName("arg1");                pds[0].setDisplayName("newTitle");                md = new MethodDescriptor(_setTitle,pds);            } catch(Throwable t3) {                handleException(t3);                md = new MethodDescriptor(_setTitle);            }        } catch(Throwable t) {            handleException(t);        }        return md;    }
    /**
     * Descriptor for the single listener callback, consumed by
     * tekLabelledEnumToggleButtonEventSetDescriptor. The method is resolved on the listener
     * interface with an EventObject parameter, falling back to any one-argument method of that
     * name there; no display name is set.
     */
    public MethodDescriptor
    tekLabelledEnumToggleButtonenumToggleButtonAction_actionPerformed_javautilEventObjectMethodEventDescriptor() {
        MethodDescriptor md = null;
        try {
            Method _enumToggleButtonAction_actionPerformed = null;
            try {
                _enumToggleButtonAction_actionPerformed = (listenerClass == null ? (listenerClass = loadClass("tek.swing.support.TekLabelledEnumToggleButtonListener")) : listenerClass).getMethod("enumToggleButtonAction_actionPerformed", new Class[]{(eventObjectClass == null ? (eventObjectClass = loadClass("java.util.EventObject")) : eventObjectClass)});
            } catch(Throwable t2) {
                handleException(t2);
                _enumToggleButtonAction_actionPerformed = findMethod((listenerClass == null ? (listenerClass = loadClass("tek.swing.support.TekLabelledEnumToggleButtonListener")) : listenerClass),"enumToggleButtonAction_actionPerformed",1);
            }
            try {
                ParameterDescriptor[] pds = { new ParameterDescriptor() };
                pds[0].setName("arg1");
                pds[0].setDisplayName("newEvent");
                md = new MethodDescriptor(_enumToggleButtonAction_actionPerformed,pds);
            } catch(Throwable t3) {
                handleException(t3);
                md = new MethodDescriptor(_enumToggleButtonAction_actionPerformed);
            }
        } catch(Throwable t) {
            handleException(t);
        }
        return md;
    }
    /**
     * Builds the tekLabelledEnumToggleButton event set from the listener type, its callback
     * descriptor, and the bean's add and remove methods. The first route passes resolved Method
     * objects; if any step in it throws, including the EventSetDescriptor constructor itself, the
     * fallback constructor looks the callback and the add and remove methods up again by name. A
     * failure there, or a listener class that cannot load, leaves esd null.
     */
    public EventSetDescriptor
    tekLabelledEnumToggleButtonEventSetDescriptor() {
        EventSetDescriptor esd = null;
        try {
            // The callback descriptor array may hold a null element when the callback could not be
            // described; it is passed to the constructor as is.
            try {                MethodDescriptor[] listenerMethodDescriptors = new MethodDescriptor[]{                    tekLabelledEnumToggleButtonenumToggleButtonAction_actionPerformed_javautilEventObjectMethodEventDescriptor()                };                Method addMethod = null;                try {                    addMethod = getBeanClass().getMethod("addTekLabelledEnumToggleButtonListener",new Class[]{(listenerClass == null ? (listenerClass = loadClass("tek.swing.support.TekLabelledEnumToggleButtonListener")) : listenerClass)});                } catch(Throwable t) {                    handleException(t);                    addMethod = findMethod(getBeanClass(),"addTekLabelledEnumToggleButtonListener",1);                }                Method removeMethod = null;                try {                    removeMethod = getBeanClass().getMethod("removeTekLabelledEnumToggleButtonListener",new Class[]{(listenerClass == null ? (listenerClass = loadClass("tek.swing.support.TekLabelledEnumToggleButtonListener")) : listenerClass)});                } catch(Throwable t) {                    handleException(t);                    removeMethod = findMethod(getBeanClass(),"removeTekLabelledEnumToggleButtonListener",1);                }                esd = new EventSetDescriptor("tekLabelledEnumToggleButton",(listenerClass == null ? (listenerClass = loadClass("tek.swing.support.TekLabelledEnumToggleButtonListener")) : listenerClass),listenerMethodDescriptors,addMethod,removeMethod);            } catch(Throwable t) {                handleException(t);                String[] methods = new String[]{ "enumToggleButtonAction_actionPerformed" };                esd = new EventSetDescriptor(getBeanClass(),"tekLabelledEnumToggleButton",(listenerClass == null ? (listenerClass = loadClass("tek.swing.support.TekLabelledEnumToggleButtonListener")) : listenerClass),methods,"addTekLabelledEnumToggleButtonListener","removeTekLabelledEnumToggleButtonListener");
            }
        } catch(Throwable t) {
            handleException(t);
        }
        return esd;
    }
    /**
     * Describes title as a bound read/write String property, using the same lookup and fallback
     * steps as the other text properties.
     */
    public
    PropertyDescriptor
    titlePropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                Method getTitle = null;
                try {
                    getTitle = getBeanClass().getMethod("getTitle", new Class[]{});
                } catch(Throwable t2) {
                    handleException(t2);
                    getTitle = findMethod(getBeanClass(),"getTitle",0);
                }
                Method setTitle = null;
                try {
                    setTitle = getBeanClass().getMethod("setTitle", new Class[]{(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass)});
                } catch(Throwable t2) {
                    handleException(t2);
                    setTitle = findMethod(getBeanClass(),"setTitle",1);
                }
                pd = new PropertyDescriptor("title",getTitle,setTitle);
            } catch(Throwable t3) {
                handleException(t3);
                pd = new PropertyDescriptor("title",getBeanClass());
            }
            // Runs after either construction route, so the convention-based fallback descriptor is
            // bound as well.
            pd.setBound(true);
        } catch(Throwable t) {
            handleException(t);
        }
        return pd;
    }
    // Resolves a class by name, reporting a missing class as NoClassDefFoundError.
    static Class
    loadClass(String className) {
        try {
            // Class.forName with one argument uses the class loader that loaded this BeanInfo
            // class.
            return Class.forName(className);
        } catch(ClassNotFoundException cnfe) {
            // Converting to an Error lets the lazy cache ternaries call loadClass inside
            // expressions without a checked throws clause, while initCause keeps the original
            // ClassNotFoundException for diagnosis.
            NoClassDefFoundError ncdfe = new NoClassDefFoundError();
            ncdfe.initCause(cnfe);
            throw ncdfe;
        }
    }
}
