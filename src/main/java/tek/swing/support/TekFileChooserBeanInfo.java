package tek.swing.support;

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
 * BeanInfo for TekFileChooser, found by the Introspector through the bean class name plus
 * "BeanInfo" in the same package. Every descriptor is built by reflection on the loaded class, and
 * each helper returns null rather than throwing when its lookups fail.
 */
public class TekFileChooserBeanInfo extends SimpleBeanInfo {
  /**
   * This field and stringClass and stringArrayClass are filled lazily by the ternaries at their
   * first use, then reused. A race can only store the same Class object twice.
   */
  static Class componentOrientationClass;

  /**
   * This method returns a PropertyDescriptor object for the "componentOrientation"
   * property of TekFileChooser.
   * 
   * @return A PropertyDescriptor for the "componentOrientation" property of TekFileChooser.
   */
  public PropertyDescriptor componentOrientationPropertyDescriptor() {
    PropertyDescriptor retVal = null;
    try {
      try {
        Method getter = null;
        try {
          // getMethod needs the exact public signature. When it throws, findMethod retries by name
          // and parameter count alone.
          getter = getBeanClass().getMethod("getComponentOrientation", new Class[0]);
        }
        catch (Throwable exc) {
          handleException(exc);
          getter = findMethod(getBeanClass(), "getComponentOrientation", 0);
        }
        
        Method setter = null;
        try {
          setter = getBeanClass().getMethod("setComponentOrientation", new Class[] { componentOrientationClass == null ? (componentOrientationClass = classForName("java.awt.ComponentOrientation")) : componentOrientationClass });
        }
        catch (Throwable exc) {
          handleException(exc);
          setter = findMethod(getBeanClass(), "setComponentOrientation", 1);
        }
        retVal = new PropertyDescriptor("componentOrientation", getter, setter);
      }
      catch (Throwable exc) {
        handleException(exc);
        // If the explicit getter/setter pair is rejected, the accessors are looked up here by
        // naming convention. If that also throws, control jumps to the outer catch, the
        // enumeration values are never set, and null is returned.
        retVal = new PropertyDescriptor("componentOrientation", getBeanClass());
        
      }
      // Entries come in triples of display name, value and the Java expression a builder writes
      // into generated code to recreate that value. The three orientations give nine elements, and
      // another constant would need three more in the same order.
      retVal.setValue("enumerationValues", new Object[] { "UNKNOWN", java.awt.ComponentOrientation.UNKNOWN, "java.awt.ComponentOrientation.UNKNOWN", "LEFT_TO_RIGHT", java.awt.ComponentOrientation.LEFT_TO_RIGHT, "java.awt.ComponentOrientation.LEFT_TO_RIGHT", "RIGHT_TO_LEFT", java.awt.ComponentOrientation.RIGHT_TO_LEFT, "java.awt.ComponentOrientation.RIGHT_TO_LEFT" });
    }
    catch (Throwable exc) {
      handleException(exc);
    }
    // This is null when even the conventional lookup failed.
    return retVal;
  }
  
  /**
   * This method returns a simpleMethodDescriptor object for the
   * fileButton_ActionPerformed(ActionEvent) method of TekFileChooser.
   * 
   * @return A simpleMethodDescriptor for the fileButton_ActionPerformed(ActionEvent) method of TekFileChooser.
   */
  public MethodDescriptor fileButton_ActionEvents1MethodDescriptor() {
    MethodDescriptor retVal = null;
    try {
      Method meth = null;
      
      try {
        meth = getBeanClass().getMethod("fileButton_ActionPerformed", new Class[] { java.awt.event.ActionEvent.class });
      }
      catch (Throwable exc) {
        handleException(exc);
        meth = findMethod(getBeanClass(), "fileButton_ActionPerformed", 1);
      }
      try {
        // The ParameterDescriptor array describes the method's one ActionEvent parameter; if this
        // constructor throws, the plain form below is used without parameter info. meth is null
        // here when neither lookup found the method.
        ParameterDescriptor actionEvent = new ParameterDescriptor();
        actionEvent.setName("arg1");
        actionEvent.setDisplayName("actionEvent");
        retVal = new MethodDescriptor(meth, new ParameterDescriptor[] { actionEvent });
      }
      catch (Throwable exc) {
        handleException(exc);
        retVal = new MethodDescriptor(meth);
      }
    }
    catch (Throwable exc) {
      handleException(exc);
    }
    return retVal;
  }
  
  /**
   * This method returns a PropertyDescriptor object for the "fileChosen"
   * property of TekFileChooser.
   * 
   * @return A PropertyDescriptor for the "fileChosen" property of TekFileChooser.
   */
  public PropertyDescriptor fileChosenPropertyDescriptor() {
    PropertyDescriptor retVal = null;
    try {
      try {
        Method getter = null;
        try {
          getter = getBeanClass().getMethod("getFileChosen", new Class[0]);
        }
        catch (Throwable exc) {
          handleException(exc);
          getter = findMethod(getBeanClass(), "getFileChosen", 0);
        }
        // A null write method makes fileChosen read-only for builders.
        retVal = new PropertyDescriptor("fileChosen", getter, null);
      }
      catch (Throwable exc) {
        handleException(exc);
        // This conventional lookup also needs setFileChosen, so it cannot produce the read-only
        // descriptor built above. If it fails, the outer catch leaves the result null.
        retVal = new PropertyDescriptor("fileChosen", getBeanClass());
        
      }
      // A bound property tells builders to listen for a PropertyChangeEvent with this name, so
      // TekFileChooser has to fire one whenever fileChosen changes.
      retVal.setBound(true);
    }
    catch (Throwable exc) {
      handleException(exc);
    }
    return retVal;
  }
  
  /**
   * A helper method that searches for the specified
   * method with a specific number of parameters in a
   * given class.
   * 
   * @param beanClass    the Class object of the bean.
   * @param methodName   the name of the method.
   * @param parmCount    the number of parameters the method should have.
   * 
   * @return             the Method object found or null if it couldn't be found.
   */
  public static Method findMethod(Class beanClass, String methodName, int parmCount) {
    // Any Throwable, such as one caused by a null beanClass, yields null, as does finding no
    // match.
    try {
      Method[] methods = beanClass.getMethods();
      for (int i = 0; i < methods.length; i++) {
        Method method = methods[i];
        // This matches by parameter count and name only and takes the first hit in getMethods()
        // order, which is unspecified. With overloads of equal arity it can return a different one
        // than intended. Only public methods, including inherited ones, are searched.
        if (method.getParameterTypes().length != parmCount) {
          continue;
        }
        if (method.getName().equals(methodName)) {
          return method;
        }
      }
    }
    catch (Throwable exc) {
      // fall through and return null
      }
    return null;
  }
  
  /**
   * This method returns an array of BeanInfo objects which describe
   * the inherited BeanInfo objects.
   * 
   * @return An array of BeanInfo objects which describe the inherited
   *         BeanInfo objects.
   */
  public BeanInfo[] getAdditionalBeanInfo() {
    Class beanClass = null;
    BeanInfo beanInfo = null;
    try {
      // The superclass's BeanInfo is returned so that inherited features are merged with the
      // explicit lists in this class. A null bean descriptor makes this line throw, and the catch
      // returns null.
      beanClass = getBeanDescriptor().getBeanClass().getSuperclass();
    }
    catch (Throwable exc) {
      return null;
      }
    
    try {
      // An introspection failure also means no additional info. When an array is returned, it
      // always holds exactly one element.
      beanInfo = Introspector.getBeanInfo(beanClass);
    }
    catch (IntrospectionException exc) {
      return null;
      }
    BeanInfo results[] = { beanInfo };
    return results;
  }
  static Class tekFileChooserClass;
  public static Class getBeanClass() {
    // The class is loaded on the first call and cached. Two threads racing here both store the
    // same Class object. If the class cannot be loaded, this throws NoClassDefFoundError.
    return tekFileChooserClass == null ? (tekFileChooserClass = classForName("tek.swing.support.TekFileChooser")) : tekFileChooserClass;
  }
  
  /**
   * This must name the same class as the strings in getBeanClass and getBeanDescriptor.
   */
  public static String getBeanClassName() {
    return "tek.swing.support.TekFileChooser";
  }
  
  /**
   * This method returns a BeanDescriptor object that describes
   * the TekFileChooser.
   * 
   * @return A BeanDescriptor object that describes the TekFileChooser.
   */

  public BeanDescriptor getBeanDescriptor() {
    BeanDescriptor retVal = null;
    try {
      // A load failure is caught below and leaves the descriptor null, which in turn makes
      // getAdditionalBeanInfo return null.
      retVal = new BeanDescriptor(tekFileChooserClass == null ? (tekFileChooserClass = classForName("tek.swing.support.TekFileChooser")) : tekFileChooserClass);
    }
    catch (Throwable exc) {
      // fall through and return the null BeanDescriptor
      }
    return retVal;
  }
  
  /**
   * This method returns an EventSetDescriptor describing
   * the EventSets supported by the bean (TekFileChooser).
   * 
   * @return An EventSetDescriptor describing the EventSets supported by TekFileChooser.
   */
  public EventSetDescriptor[] getEventSetDescriptors() {
    try {
      // The Introspector uses a non-null array, even an empty one, in place of reflection, so no
      // event sets are reported for this class by reflection. Returning null would let reflection
      // look for them instead.
      EventSetDescriptor[] esds = new EventSetDescriptor[0];
      try {
        esds  = new EventSetDescriptor[] {
          
        };
      }
      catch (Throwable exc) {
        handleException(exc);
      }
      return esds;
    }
    catch (Throwable exc) {
      handleException(exc);
    }
    return null;
  }
  
  /**
   * This method returns a simpleMethodDescriptor object for the
   * getFileChosen() method of TekFileChooser.
   * 
   * @return A simpleMethodDescriptor for the getFileChosen() method of TekFileChooser.
   */
  public MethodDescriptor getFileChosenMethodDescriptor() {
    MethodDescriptor retVal = null;
    try {
      Method meth = null;
      
      try {
        meth = getBeanClass().getMethod("getFileChosen", new Class[0]);
      }
      catch (Throwable exc) {
        handleException(exc);
        meth = findMethod(getBeanClass(), "getFileChosen", 0);
      }
      try {
        retVal = new MethodDescriptor(meth, new ParameterDescriptor[0]);
      }
      catch (Throwable exc) {
        handleException(exc);
        retVal = new MethodDescriptor(meth);
      }
    }
    catch (Throwable exc) {
      handleException(exc);
    }
    return retVal;
  }
  
  /**
   * This method returns a simpleMethodDescriptor object for the
   * getInitialDirPath() method of TekFileChooser.
   * 
   * @return A simpleMethodDescriptor for the getInitialDirPath() method of TekFileChooser.
   */
  public MethodDescriptor getInitialDirPathMethodDescriptor() {
    MethodDescriptor retVal = null;
    try {
      Method meth = null;
      
      try {
        meth = getBeanClass().getMethod("getInitialDirPath", new Class[0]);
      }
      catch (Throwable exc) {
        handleException(exc);
        meth = findMethod(getBeanClass(), "getInitialDirPath", 0);
      }
      try {
        retVal = new MethodDescriptor(meth, new ParameterDescriptor[0]);
      }
      catch (Throwable exc) {
        handleException(exc);
        retVal = new MethodDescriptor(meth);
      }
    }
    catch (Throwable exc) {
      handleException(exc);
    }
    return retVal;
  }
  
  /**
   * This method returns a simpleMethodDescriptor object for the
   * getLabelStr() method of TekFileChooser.
   * 
   * @return A simpleMethodDescriptor for the getLabelStr() method of TekFileChooser.
   */
  public MethodDescriptor getLabelStrMethodDescriptor() {
    MethodDescriptor retVal = null;
    try {
      Method meth = null;
      
      try {
        meth = getBeanClass().getMethod("getLabelStr", new Class[0]);
      }
      catch (Throwable exc) {
        handleException(exc);
        meth = findMethod(getBeanClass(), "getLabelStr", 0);
      }
      try {
        retVal = new MethodDescriptor(meth, new ParameterDescriptor[0]);
      }
      catch (Throwable exc) {
        handleException(exc);
        retVal = new MethodDescriptor(meth);
      }
    }
    catch (Throwable exc) {
      handleException(exc);
    }
    return retVal;
  }
  
  /**
   * This method returns an array of MethodDescriptor objects for the
   * methods of TekFileChooser.
   * 
   * @return An array of MethodDescriptor objects for the methods of TekFileChooser.
   */
  public MethodDescriptor[] getMethodDescriptors() {
    MethodDescriptor retVal[] = null;
    
    try {
      // Only the methods listed here are exposed for TekFileChooser itself, so a new public method
      // needs its own descriptor helper and an entry here. A helper that fails contributes a null
      // element rather than being left out.
      retVal = new MethodDescriptor[] { 
        fileButton_ActionEvents1MethodDescriptor(),
        getFileChosenMethodDescriptor(),
        getInitialDirPathMethodDescriptor(),
        getLabelStrMethodDescriptor(),
        getTypeMethodDescriptor(),
        main_javalangString__MethodDescriptor(),
        setInitialDirPath_javalangStringMethodDescriptor(),
        setLabelStr_javalangStringMethodDescriptor(),
        setType_intMethodDescriptor(),
        textFieldGetTextMethodDescriptor(),
        textFieldSetText_javalangStringMethodDescriptor(),
      };
    }
    catch (Throwable exc) {
      handleException(exc);
    }
    return retVal;
  }
  
  /**
   * This method returns an array of PropertyDescriptor objects for the
   * properties of TekFileChooser.
   * 
   * @return An array of PropertyDescriptor objects for the properties of TekFileChooser.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    PropertyDescriptor retVal[] = null;
    
    try {
      // The same rule holds for properties: anything missing from this list is not shown by
      // builders for this class, and a failed helper leaves a null element.
      retVal = new PropertyDescriptor[] { 
        componentOrientationPropertyDescriptor(),
        fileChosenPropertyDescriptor(),
        initialDirPathPropertyDescriptor(),
        labelStrPropertyDescriptor(),
        typePropertyDescriptor(),
      };
    }
    catch (Throwable exc) {
      handleException(exc);
    }
    return retVal;
  }
  
  /**
   * This method returns a simpleMethodDescriptor object for the
   * getType() method of TekFileChooser.
   * 
   * @return A simpleMethodDescriptor for the getType() method of TekFileChooser.
   */
  public MethodDescriptor getTypeMethodDescriptor() {
    MethodDescriptor retVal = null;
    try {
      Method meth = null;
      
      try {
        meth = getBeanClass().getMethod("getType", new Class[0]);
      }
      catch (Throwable exc) {
        handleException(exc);
        meth = findMethod(getBeanClass(), "getType", 0);
      }
      try {
        retVal = new MethodDescriptor(meth, new ParameterDescriptor[0]);
      }
      catch (Throwable exc) {
        handleException(exc);
        retVal = new MethodDescriptor(meth);
      }
    }
    catch (Throwable exc) {
      handleException(exc);
    }
    return retVal;
  }
  
  /**
   * This method handles all exceptions that occur during
   * the building of a BeanInfo object. This is a helper method that
   * is used internally by this class.
   * 
   * @param exc   the exception that occurred.
   */
  private void handleException(Throwable exc) {
    // to do: handle the exception
    }
  
  /**
   * This method returns a PropertyDescriptor object for the "initialDirPath"
   * property of TekFileChooser.
   * 
   * @return A PropertyDescriptor for the "initialDirPath" property of TekFileChooser.
   */
  public PropertyDescriptor initialDirPathPropertyDescriptor() {
    PropertyDescriptor retVal = null;
    try {
      try {
        Method getter = null;
        try {
          getter = getBeanClass().getMethod("getInitialDirPath", new Class[0]);
        }
        catch (Throwable exc) {
          handleException(exc);
          getter = findMethod(getBeanClass(), "getInitialDirPath", 0);
        }
        
        Method setter = null;
        try {
          setter = getBeanClass().getMethod("setInitialDirPath", new Class[] { stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass });
        }
        catch (Throwable exc) {
          handleException(exc);
          setter = findMethod(getBeanClass(), "setInitialDirPath", 1);
        }
        retVal = new PropertyDescriptor("initialDirPath", getter, setter);
      }
      catch (Throwable exc) {
        handleException(exc);
        retVal = new PropertyDescriptor("initialDirPath", getBeanClass());
        
      }
      // Same contract as fileChosen: changes to initialDirPath have to be announced with a
      // PropertyChangeEvent.
      retVal.setBound(true);
    }
    catch (Throwable exc) {
      handleException(exc);
    }
    return retVal;
  }
  static Class stringClass;
  
  /**
   * This method returns a PropertyDescriptor object for the "labelStr"
   * property of TekFileChooser.
   * 
   * @return A PropertyDescriptor for the "labelStr" property of TekFileChooser.
   */
  public PropertyDescriptor labelStrPropertyDescriptor() {
    PropertyDescriptor retVal = null;
    try {
      try {
        Method getter = null;
        try {
          getter = getBeanClass().getMethod("getLabelStr", new Class[0]);
        }
        catch (Throwable exc) {
          handleException(exc);
          getter = findMethod(getBeanClass(), "getLabelStr", 0);
        }
        
        Method setter = null;
        try {
          setter = getBeanClass().getMethod("setLabelStr", new Class[] { stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass });
        }
        catch (Throwable exc) {
          handleException(exc);
          setter = findMethod(getBeanClass(), "setLabelStr", 1);
        }
        retVal = new PropertyDescriptor("labelStr", getter, setter);
      }
      catch (Throwable exc) {
        handleException(exc);
        retVal = new PropertyDescriptor("labelStr", getBeanClass());
        
      }
      retVal.setBound(true);
    }
    catch (Throwable exc) {
      handleException(exc);
    }
    return retVal;
  }
  
  /**
   * This method returns a simpleMethodDescriptor object for the
   * main(java.lang.String[]) method of TekFileChooser.
   * 
   * @return A simpleMethodDescriptor for the main(java.lang.String[]) method of TekFileChooser.
   */
  public MethodDescriptor main_javalangString__MethodDescriptor() {
    MethodDescriptor retVal = null;
    try {
      Method meth = null;
      
      try {
        // "[Ljava.lang.String;" is the binary name Class.forName expects for String[]; the source
        // form "java.lang.String[]" would not load.
        meth = getBeanClass().getMethod("main", new Class[] { stringArrayClass == null ? (stringArrayClass = classForName("[Ljava.lang.String;")) : stringArrayClass });
      }
      catch (Throwable exc) {
        handleException(exc);
        meth = findMethod(getBeanClass(), "main", 1);
      }
      try {
        ParameterDescriptor parm = new ParameterDescriptor();
        parm.setName("arg1");
        // arg1 is only the programmatic name; tools show the display name instead.
        parm.setDisplayName("args");
        retVal = new MethodDescriptor(meth, new ParameterDescriptor[] { parm });
      }
      catch (Throwable exc) {
        handleException(exc);
        retVal = new MethodDescriptor(meth);
      }
    }
    catch (Throwable exc) {
      handleException(exc);
    }
    return retVal;
  }
  static Class stringArrayClass;
  
  /**
   * This method returns a simpleMethodDescriptor object for the
   * setInitialDirPath(java.lang.String) method of TekFileChooser.
   * 
   * @return A simpleMethodDescriptor for the setInitialDirPath(java.lang.String) method of TekFileChooser.
   */
  public MethodDescriptor setInitialDirPath_javalangStringMethodDescriptor() {
    MethodDescriptor retVal = null;
    try {
      Method meth = null;
      
      try {
        meth = getBeanClass().getMethod("setInitialDirPath", new Class[] { stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass });
      }
      catch (Throwable exc) {
        handleException(exc);
        meth = findMethod(getBeanClass(), "setInitialDirPath", 1);
      }
      try {
        ParameterDescriptor parm = new ParameterDescriptor();
        parm.setName("arg1");
        parm.setDisplayName("newInitialDirPath");
        retVal = new MethodDescriptor(meth, new ParameterDescriptor[] { parm });
      }
      catch (Throwable exc) {
        handleException(exc);
        retVal = new MethodDescriptor(meth);
      }
    }
    catch (Throwable exc) {
      handleException(exc);
    }
    return retVal;
  }
  
  /**
   * This method returns a simpleMethodDescriptor object for the
   * setLabelStr(java.lang.String) method of TekFileChooser.
   * 
   * @return A simpleMethodDescriptor for the setLabelStr(java.lang.String) method of TekFileChooser.
   */
  public MethodDescriptor setLabelStr_javalangStringMethodDescriptor() {
    MethodDescriptor retVal = null;
    try {
      Method meth = null;
      
      try {
        meth = getBeanClass().getMethod("setLabelStr", new Class[] { stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass });
      }
      catch (Throwable exc) {
        handleException(exc);
        meth = findMethod(getBeanClass(), "setLabelStr", 1);
      }
      try {
        ParameterDescriptor parm = new ParameterDescriptor();
        parm.setName("arg1");
        parm.setDisplayName("newLabel");
        retVal = new MethodDescriptor(meth, new ParameterDescriptor[] { parm });
      }
      catch (Throwable exc) {
        handleException(exc);
        retVal = new MethodDescriptor(meth);
      }
    }
    catch (Throwable exc) {
      handleException(exc);
    }
    return retVal;
  }
  
  /**
   * This method returns a simpleMethodDescriptor object for the
   * setType(int) method of TekFileChooser.
   * 
   * @return A simpleMethodDescriptor for the setType(int) method of TekFileChooser.
   */
  public MethodDescriptor setType_intMethodDescriptor() {
    MethodDescriptor retVal = null;
    try {
      Method meth = null;
      
      try {
        // Primitive types cannot be loaded by name, so int.class is used directly rather than
        // going through classForName.
        meth = getBeanClass().getMethod("setType", new Class[] { int.class });
      }
      catch (Throwable exc) {
        handleException(exc);
        meth = findMethod(getBeanClass(), "setType", 1);
      }
      try {
        ParameterDescriptor parm = new ParameterDescriptor();
        parm.setName("arg1");
        parm.setDisplayName("newType");
        retVal = new MethodDescriptor(meth, new ParameterDescriptor[] { parm });
      }
      catch (Throwable exc) {
        handleException(exc);
        retVal = new MethodDescriptor(meth);
      }
    }
    catch (Throwable exc) {
      handleException(exc);
    }
    return retVal;
  }
  
  /**
   * This method returns a simpleMethodDescriptor object for the
   * textFieldGetText() method of TekFileChooser.
   * 
   * @return A simpleMethodDescriptor for the textFieldGetText() method of TekFileChooser.
   */
  public MethodDescriptor textFieldGetTextMethodDescriptor() {
    MethodDescriptor retVal = null;
    try {
      Method meth = null;
      
      try {
        meth = getBeanClass().getMethod("textFieldGetText", new Class[0]);
      }
      catch (Throwable exc) {
        handleException(exc);
        meth = findMethod(getBeanClass(), "textFieldGetText", 0);
      }
      try {
        retVal = new MethodDescriptor(meth, new ParameterDescriptor[0]);
      }
      catch (Throwable exc) {
        handleException(exc);
        retVal = new MethodDescriptor(meth);
      }
    }
    catch (Throwable exc) {
      handleException(exc);
    }
    return retVal;
  }
  
  /**
   * This method returns a simpleMethodDescriptor object for the
   * textFieldSetText(java.lang.String) method of TekFileChooser.
   * 
   * @return A simpleMethodDescriptor for the textFieldSetText(java.lang.String) method of TekFileChooser.
   */
  public MethodDescriptor textFieldSetText_javalangStringMethodDescriptor() {
    MethodDescriptor retVal = null;
    try {
      Method meth = null;
      
      try {
        meth = getBeanClass().getMethod("textFieldSetText", new Class[] { stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass });
      }
      catch (Throwable exc) {
        handleException(exc);
        meth = findMethod(getBeanClass(), "textFieldSetText", 1);
      }
      try {
        ParameterDescriptor parm = new ParameterDescriptor();
        parm.setName("arg1");
        parm.setDisplayName("t");
        retVal = new MethodDescriptor(meth, new ParameterDescriptor[] { parm });
      }
      catch (Throwable exc) {
        handleException(exc);
        retVal = new MethodDescriptor(meth);
      }
    }
    catch (Throwable exc) {
      handleException(exc);
    }
    return retVal;
  }
  
  /**
   * This method returns a PropertyDescriptor object for the "type"
   * property of TekFileChooser.
   * 
   * @return A PropertyDescriptor for the "type" property of TekFileChooser.
   */
  public PropertyDescriptor typePropertyDescriptor() {
    PropertyDescriptor retVal = null;
    try {
      try {
        Method getter = null;
        try {
          getter = getBeanClass().getMethod("getType", new Class[0]);
        }
        catch (Throwable exc) {
          handleException(exc);
          getter = findMethod(getBeanClass(), "getType", 0);
        }
        
        Method setter = null;
        try {
          setter = getBeanClass().getMethod("setType", new Class[] { int.class });
        }
        catch (Throwable exc) {
          handleException(exc);
          setter = findMethod(getBeanClass(), "setType", 1);
        }
        retVal = new PropertyDescriptor("type", getter, setter);
      }
      catch (Throwable exc) {
        handleException(exc);
        retVal = new PropertyDescriptor("type", getBeanClass());
        
      }
      retVal.setBound(true);
    }
    catch (Throwable exc) {
      handleException(exc);
    }
    return retVal;
  }
  
  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that keeps the
   * original as its cause, so lookups can sit inside the caching ternaries without a throws
   * clause. Callers inside catch (Throwable) blocks fall back to another lookup; getBeanClass lets
   * the error propagate.
   */
  static Class classForName(String s)  {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e) {
      throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);
    }
  }
}
