/*
 * Describes TekApplicationPanel to JavaBeans introspection: the Introspector asks for a bean
 * descriptor, one property (componentOrientation), ten method descriptors, an empty event set and
 * the superclass's BeanInfo as additional info. Each descriptor method first asks for a public
 * method by exact name and parameter types and, if that throws, falls back to findMethod, which
 * matches by name and parameter count only. Every failure is passed to handleException, whose body
 * is empty, so a failed lookup returns a null descriptor or array slot rather than throwing. Class
 * objects are loaded once by name through loadClass and kept in static fields that all the methods
 * share.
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
 BeanInfo class for TekApplicationPanel.
 */
public class TekApplicationPanelBeanInfo extends SimpleBeanInfo {
//-------------------------
// PropertyDescriptorMethods
//-------------------------
public PropertyDescriptor componentOrientationPropertyDescriptor () {
	//----------------------------------------------------------------
	// Methods for accessing 'componentOrientation' feature definition
	//----------------------------------------------------------------
	PropertyDescriptor feature = null;
	// The outer catch also covers the two fallback constructions and the setValue call, so if
	// every route fails the method returns null instead of throwing.
	try {
	// The inner catch handles failure of the explicit getter/setter construction by letting
	// PropertyDescriptor search the bean class itself, using the standard is/get and set naming
	// for "componentOrientation".
	try {
	// *** Set up accessor methods
	Method getter = null;
	Method setter = null;	
	// *** get the appropriate method handles
	try{
	Class[] getP_ = new Class[0];
	// An empty parameter-type array selects the no-argument overload; getMethod searches public
	// methods, inherited ones included.
	getter = getBeanClass().getMethod( "getComponentOrientation", getP_ );
	} catch (Throwable t) {
	handleException( t );
	// findMethod returns null when nothing matches, so getter may still be null when the
	// descriptor is built below.
	getter = findMethod ( getBeanClass(), "getComponentOrientation", 0 );
	}
	try{
	// The class is loaded on first use and cached in a static field, so later calls reuse it
	// without another Class.forName.
	Class[] setP_ = { componentOrientationClass != null ? componentOrientationClass : ( componentOrientationClass = loadClass( "java.awt.ComponentOrientation" ) ) };
	setter = getBeanClass().getMethod( "setComponentOrientation", setP_ );
	} catch (Throwable t) {
	handleException( t );
	// The fallback takes the first public one-argument setComponentOrientation found, whatever its
	// parameter type.
	setter = findMethod ( getBeanClass(), "setComponentOrientation", 1);
	}
	// *** construct a feature with the appropriate getter and setter methods
	feature = new PropertyDescriptor( "componentOrientation", getter, setter );
	} catch ( Throwable t ) {
	handleException( t );
	feature = new PropertyDescriptor( "componentOrientation", getBeanClass() );
	}
	// The array is read in groups of three: a display name, the constant itself and the source
	// expression that produces it. Builder tools can then offer UNKNOWN, LEFT_TO_RIGHT and
	// RIGHT_TO_LEFT as a choice list.
	feature.setValue( "enumerationValues", new Object[] { "UNKNOWN", ComponentOrientation.UNKNOWN, "java.awt.ComponentOrientation.UNKNOWN", "LEFT_TO_RIGHT", ComponentOrientation.LEFT_TO_RIGHT, "java.awt.ComponentOrientation.LEFT_TO_RIGHT", "RIGHT_TO_LEFT", ComponentOrientation.RIGHT_TO_LEFT, "java.awt.ComponentOrientation.RIGHT_TO_LEFT" } );
	} catch ( Throwable t ) {
	handleException( t );
	}
	return feature;
}
//-----------------------------------------------------
//---------------
// HELPER METHODS
//---------------
public static Method findMethod( Class targetClass, String methodName, int numParams )
{
	// Any failure, such as a null targetClass, ends in the catch below and yields null, the same
	// result as no match.
	try {
		// getMethods returns public methods, inherited ones included, in no guaranteed order, so
		// with two public overloads of equal arity either one may be returned.
		Method[] methodArray = targetClass.getMethods();
		
		for ( int i = 0; i < methodArray.length; i++ )
		{
			Method targetMethod = methodArray[i];
			
			// Parameter types are ignored. For example, findMethod(cls, "setAppLabels", 2) accepts
			// any public two-argument setAppLabels, and the first one in array order wins.
			if ( targetMethod.getParameterTypes().length == numParams && targetMethod.getName().equals( methodName ) )
			return targetMethod;
		}

		return null;
	}
	catch ( Throwable t ) {
		return null;
	}
}
//-----------------------------------------------------
public BeanInfo[] getAdditionalBeanInfo() {
	Class superClass = null;
	BeanInfo superClassInfo = null;
	try {
		// If getBeanDescriptor returned null, the NullPointerException is caught and no additional
		// info is supplied.
		superClass = getBeanDescriptor().getBeanClass().getSuperclass();
	}
	catch ( Throwable t ) {
		return null;
	}
	//------------------
	// LookUp BeanInfo
	//------------------
	// *** allow superclass to supply BeanInfo
	try {
		// An IntrospectionException leaves superClassInfo null, which falls through to the null
		// return.
		superClassInfo = Introspector.getBeanInfo( superClass );
	}
	catch ( IntrospectionException e ) {
	}
	if ( superClassInfo != null ) {
		// A one-element array makes the Introspector merge the superclass's features with those
		// described here; the features given by this class take precedence over it.
		BeanInfo[] additional = new BeanInfo[1];
		additional[0] = superClassInfo;
		return additional;
		}
	return null;
}
//-----------------------------------------------------
public static Class getBeanClass() {
	// Lazily caches the bean class. If the class is missing, loadClass throws
	// NoClassDefFoundError, which callers catch as a Throwable.
	return tekApplicationPanelClass != null ? tekApplicationPanelClass : ( tekApplicationPanelClass = loadClass( "tek.util.swing.TekApplicationPanel" ) );
	}
//-----------------------------------------------------
public static String getBeanClassName() {
	// Must stay equal to the name loaded in getBeanClass and getBeanDescriptor.
	return "tek.util.swing.TekApplicationPanel";
}
//-----------------------------------------------------
public BeanDescriptor getBeanDescriptor() {
	BeanDescriptor feature = null;
	try {
		// Uses the same cached field as getBeanClass. On failure feature stays null, and
		// getAdditionalBeanInfo then returns null too.
		feature = new BeanDescriptor( tekApplicationPanelClass != null ? tekApplicationPanelClass : ( tekApplicationPanelClass = loadClass( "tek.util.swing.TekApplicationPanel" ) ) );
	}
	catch ( Throwable t ) {
	}
	return feature;
}
//-----------------------------------------------------
//---------------------------
// EventSetDescriptorMethods
//---------------------------
public EventSetDescriptor[] getEventSetDescriptors() {
	EventSetDescriptor[] list = null;
	try {
		// An empty array declares that the bean has no event sets; returning null instead would
		// tell the Introspector to find events by reflection.
		list = new EventSetDescriptor[0];
	}
	catch (Throwable t) {
		handleException( t );
	}
	return list;
}
//-----------------------------------------------------
//------------------------
// MethodDescriptorMethods
//------------------------	
public MethodDescriptor getInputsButtonMethodDescriptor() {
	//-----------------------------------------------------
	// Methods for accessing 'inputsButton' feature definition
	//-----------------------------------------------------
	MethodDescriptor feature = null;	
	try {
		Method method = null;
		try {
			Class[] p = new Class[0];
			// This descriptor wraps a method of MainMenuPanel, not of the bean class. That class
			// is looked up by name on every call, without caching.
			method = loadClass( "tek.util.swing.MainMenuPanel" ).getMethod( "getInputsButton", p );
		}
		catch (Throwable t) {
			handleException( t );
			// If MainMenuPanel cannot be loaded, loadClass throws again here, the outer catch
			// takes it and the method returns null.
			method = findMethod ( loadClass( "tek.util.swing.MainMenuPanel" ), "getInputsButton", 0);
		}
		try {
			// The empty array matches the zero-argument method; the one-argument constructor below
			// is the fallback if this form fails.
			ParameterDescriptor[] pd = new ParameterDescriptor[0];
			feature = new MethodDescriptor( method, pd );
		}
		catch (Throwable t) {
			handleException( t );
			feature = new MethodDescriptor( method );
		}
		} catch (Throwable t) {
		handleException( t );
	}
	return feature;
}
//-----------------------------------------------------
public MethodDescriptor getLogButtonMethodDescriptor() {
	//-----------------------------------------------------
	// Methods for accessing 'logButton' feature definition
	//-----------------------------------------------------
	MethodDescriptor feature = null;	
	try {
		Method method = null;
		try {
			Class[] p = new Class[0];
			// Same pattern as getInputsButtonMethodDescriptor, for getLogButton on MainMenuPanel.
			method = loadClass( "tek.util.swing.MainMenuPanel" ).getMethod( "getLogButton", p );
		}
		catch (Throwable t) {
			handleException( t );
			method = findMethod ( loadClass( "tek.util.swing.MainMenuPanel" ), "getLogButton", 0);
		}
		try {
			ParameterDescriptor[] pd = new ParameterDescriptor[0];
			feature = new MethodDescriptor( method, pd );
		}
		catch (Throwable t) {
			handleException( t );
			feature = new MethodDescriptor( method );
		}
		} catch (Throwable t) {
		handleException( t );
	}
	return feature;
}
//-----------------------------------------------------
public MethodDescriptor getMainMenuPanelMeasurementsButtonMethodDescriptor() {
	//-----------------------------------------------------
	// Methods for accessing 'mainMenuPanelMeasurementsButton' feature definition
	//-----------------------------------------------------
	MethodDescriptor feature = null;	
	try {
		Method method = null;
		try {
			Class[] p = new Class[0];
			// Resolves the same MainMenuPanel method, getMeasurementsButton, as
			// getMeasurementsButtonMethodDescriptor.
			method = loadClass( "tek.util.swing.MainMenuPanel" ).getMethod( "getMeasurementsButton", p );
		}
		catch (Throwable t) {
			handleException( t );
			method = findMethod ( loadClass( "tek.util.swing.MainMenuPanel" ), "getMeasurementsButton", 0);
		}
		try {
			ParameterDescriptor[] pd = new ParameterDescriptor[0];
			feature = new MethodDescriptor( method, pd );
		}
		catch (Throwable t) {
			handleException( t );
			feature = new MethodDescriptor( method );
		}
		} catch (Throwable t) {
		handleException( t );
	}
	return feature;
}
//-----------------------------------------------------
public MethodDescriptor getMeasurementsButtonMethodDescriptor() {
	//-----------------------------------------------------
	// Methods for accessing 'measurementsButton' feature definition
	//-----------------------------------------------------
	MethodDescriptor feature = null;	
	try {
		Method method = null;
		try {
			Class[] p = new Class[0];
			// This descriptor fills slot 2 of getMethodDescriptors.
			method = loadClass( "tek.util.swing.MainMenuPanel" ).getMethod( "getMeasurementsButton", p );
		}
		catch (Throwable t) {
			handleException( t );
			method = findMethod ( loadClass( "tek.util.swing.MainMenuPanel" ), "getMeasurementsButton", 0);
		}
		try {
			ParameterDescriptor[] pd = new ParameterDescriptor[0];
			feature = new MethodDescriptor( method, pd );
		}
		catch (Throwable t) {
			handleException( t );
			feature = new MethodDescriptor( method );
		}
		} catch (Throwable t) {
		handleException( t );
	}
	return feature;
}
//-----------------------------------------------------
public MethodDescriptor[] getMethodDescriptors() {
	MethodDescriptor[] list = null;
	try {
		// The size must match the number of slots filled below. Each helper catches all its own
		// errors, so a slot gets null rather than aborting the list; the catch below only guards
		// the allocation.
		list = new MethodDescriptor[10];
		list[0] = getInputsButtonMethodDescriptor();
		list[1] = getLogButtonMethodDescriptor();
		list[2] = getMeasurementsButtonMethodDescriptor();
		list[3] = getPlotButtonMethodDescriptor();
		list[4] = getUtilityButtonMethodDescriptor();
		list[5] = getViewButtonMethodDescriptor();
		// Slots 0 to 5 describe MainMenuPanel methods, and slots 6 to 9 describe methods of the
		// bean class.
		list[6] = main_javalangString__MethodDescriptor();
		list[7] = sequencerControlPanelGetModelObjectMethodDescriptor();
		list[8] = sequencerControlPanelSetModelObject_tekutilSequencerMethodDescriptor();
		list[9] = setAppLabels_javalangString_javalangStringMethodDescriptor();
	}
	catch (Throwable t) {
		handleException( t );
	}
	return list;
}
//-----------------------------------------------------
public MethodDescriptor getPlotButtonMethodDescriptor() {
	//-----------------------------------------------------
	// Methods for accessing 'plotButton' feature definition
	//-----------------------------------------------------
	MethodDescriptor feature = null;	
	try {
		Method method = null;
		try {
			Class[] p = new Class[0];
			// Same pattern, for getPlotButton on MainMenuPanel.
			method = loadClass( "tek.util.swing.MainMenuPanel" ).getMethod( "getPlotButton", p );
		}
		catch (Throwable t) {
			handleException( t );
			method = findMethod ( loadClass( "tek.util.swing.MainMenuPanel" ), "getPlotButton", 0);
		}
		try {
			ParameterDescriptor[] pd = new ParameterDescriptor[0];
			feature = new MethodDescriptor( method, pd );
		}
		catch (Throwable t) {
			handleException( t );
			feature = new MethodDescriptor( method );
		}
		} catch (Throwable t) {
		handleException( t );
	}
	return feature;
}
//-----------------------------------------------------
//-------------------------
// PropertyDescriptorMethods
//-------------------------
public PropertyDescriptor[] getPropertyDescriptors() {
	PropertyDescriptor[] list = null;
	try {
		// componentOrientation is the only property listed. Because the array is not null, the
		// Introspector uses it instead of finding this class's properties by reflection.
		list = new PropertyDescriptor[1];
		// Holds null if the descriptor could not be built at all.
		list[0] = componentOrientationPropertyDescriptor ();
	}
	catch (Throwable t) {
		handleException( t );
	}
	return list;
}
//-----------------------------------------------------
public MethodDescriptor getUtilityButtonMethodDescriptor() {
	//-----------------------------------------------------
	// Methods for accessing 'utilityButton' feature definition
	//-----------------------------------------------------
	MethodDescriptor feature = null;	
	try {
		Method method = null;
		try {
			Class[] p = new Class[0];
			// Same pattern, for getUtilityButton on MainMenuPanel.
			method = loadClass( "tek.util.swing.MainMenuPanel" ).getMethod( "getUtilityButton", p );
		}
		catch (Throwable t) {
			handleException( t );
			method = findMethod ( loadClass( "tek.util.swing.MainMenuPanel" ), "getUtilityButton", 0);
		}
		try {
			ParameterDescriptor[] pd = new ParameterDescriptor[0];
			feature = new MethodDescriptor( method, pd );
		}
		catch (Throwable t) {
			handleException( t );
			feature = new MethodDescriptor( method );
		}
		} catch (Throwable t) {
		handleException( t );
	}
	return feature;
}
//-----------------------------------------------------
public MethodDescriptor getViewButtonMethodDescriptor() {
	//-----------------------------------------------------
	// Methods for accessing 'viewButton' feature definition
	//-----------------------------------------------------
	MethodDescriptor feature = null;	
	try {
		Method method = null;
		try {
			Class[] p = new Class[0];
			// Same pattern, for getViewButton on MainMenuPanel.
			method = loadClass( "tek.util.swing.MainMenuPanel" ).getMethod( "getViewButton", p );
		}
		catch (Throwable t) {
			handleException( t );
			method = findMethod ( loadClass( "tek.util.swing.MainMenuPanel" ), "getViewButton", 0);
		}
		try {
			ParameterDescriptor[] pd = new ParameterDescriptor[0];
			feature = new MethodDescriptor( method, pd );
		}
		catch (Throwable t) {
			handleException( t );
			feature = new MethodDescriptor( method );
		}
		} catch (Throwable t) {
		handleException( t );
	}
	return feature;
}
//-----------------------------------------------------
//------------------
// GENERAL EXCEPTION
//------------------
private void handleException( Throwable t ) {
	
}
//-----------------------------------------------------
//------------------------
// MethodDescriptorMethods
//------------------------	
public MethodDescriptor main_javalangString__MethodDescriptor() {
	//------------------------------------------------------
	// Methods for accessing 'main(String)' feature definition
	//------------------------------------------------------
	MethodDescriptor feature = null;	
	try {
		Method method = null;
		try {
			Class[] p_ = new Class[1];

			// The name is the binary class name of String[], so this matches a main(String[])
			// signature.
			p_[0] = stringArrayClass != null ? stringArrayClass : ( stringArrayClass = loadClass( "[Ljava.lang.String;" ) );

			method = getBeanClass().getMethod( "main", p_ );
		}
		catch (Throwable t) {
			handleException( t );
			// The fallback takes any public one-argument method named main.
			method = findMethod ( getBeanClass(), "main", 1);
		}
		try {
			ParameterDescriptor[] pd = new ParameterDescriptor[1];
			ParameterDescriptor descriptor = new ParameterDescriptor();
			// The programmatic name is the generic arg1, while tools show the display name "args".
			descriptor.setName( "arg1" );
			descriptor.setDisplayName( "args" );
			pd[0] = descriptor;
			feature = new MethodDescriptor( method, pd );
		}
		catch (Throwable t) {
			handleException( t );
			feature = new MethodDescriptor( method );
		}
		} catch (Throwable t) {
		handleException( t );
	}
	return feature;
}
//-----------------------------------------------------
//------------------------
// MethodDescriptorMethods
//------------------------	
public MethodDescriptor mainMenuPanelGetMeasurementsButtonMethodDescriptor() {
	//-----------------------------------------------------
	// Methods for accessing 'mainMenuPanelGetMeasurementsButton' feature definition
	//-----------------------------------------------------
	MethodDescriptor feature = null;	
	try {
		Method method = null;
		try {
			Class[] p = new Class[0];
			// Resolves getMeasurementsButton on MainMenuPanel exactly as the other
			// measurements-button descriptor methods do.
			method = loadClass( "tek.util.swing.MainMenuPanel" ).getMethod( "getMeasurementsButton", p );
		}
		catch (Throwable t) {
			handleException( t );
			method = findMethod ( loadClass( "tek.util.swing.MainMenuPanel" ), "getMeasurementsButton", 0);
		}
		try {
			ParameterDescriptor[] pd = new ParameterDescriptor[0];
			feature = new MethodDescriptor( method, pd );
		}
		catch (Throwable t) {
			handleException( t );
			feature = new MethodDescriptor( method );
		}
		} catch (Throwable t) {
		handleException( t );
	}
	return feature;
}
//-----------------------------------------------------
//-------------------------
// PropertyDescriptorMethods
//-------------------------
public PropertyDescriptor mainMenuPanelMeasurementsButtonPropertyDescriptor() {
	//-----------------------------------------------------
	// Methods for accessing 'mainMenuPanelMeasurementsButton' feature definition
	//-----------------------------------------------------
	PropertyDescriptor feature = null;
	try {
		try{
		// Null read and write methods give a descriptor with no accessors, so only its name and
		// bound flag carry information.
		feature = new PropertyDescriptor( "mainMenuPanelMeasurementsButton", null, null );
		} catch (Throwable t) {
		handleException( t );
		// This fallback requires a matching getter on the bean class; if there is none, the outer
		// catch returns null.
		feature = new PropertyDescriptor( "mainMenuPanelMeasurementsButton", getBeanClass() );
	}
	// Marks the property as one whose changes are announced by PropertyChange events.
	feature.setBound( true );
	} catch (Throwable t) {
	handleException( t );
	}
	return feature;
}
//-----------------------------------------------------
public MethodDescriptor sequencerControlPanelGetModelObjectMethodDescriptor() {
	//-----------------------------------------------------
	// Methods for accessing 'sequencerControlPanelGetModelObject' feature definition
	//-----------------------------------------------------
	MethodDescriptor feature = null;	
	try {
		Method method = null;
		try {
			Class[] p = new Class[0];
			// Unlike the button descriptors, this is looked up on the bean class itself.
			method = getBeanClass().getMethod( "sequencerControlPanelGetModelObject", p );
		}
		catch (Throwable t) {
			handleException( t );
			method = findMethod ( getBeanClass(), "sequencerControlPanelGetModelObject", 0);
		}
		try {
			ParameterDescriptor[] pd = new ParameterDescriptor[0];
			feature = new MethodDescriptor( method, pd );
		}
		catch (Throwable t) {
			handleException( t );
			feature = new MethodDescriptor( method );
		}
		} catch (Throwable t) {
		handleException( t );
	}
	return feature;
}
//-----------------------------------------------------
public MethodDescriptor sequencerControlPanelSetModelObject_tekutilSequencerMethodDescriptor() {
	//------------------------------------------------------
	// Methods for accessing 'sequencerControlPanelSetModelObject(Sequencer)' feature definition
	//------------------------------------------------------
	MethodDescriptor feature = null;	
	try {
		Method method = null;
		try {
			Class[] p_ = new Class[1];

			// Cached like the other class fields, so a second call skips loading
			// tek.util.Sequencer.
			p_[0] = sequencerClass != null ? sequencerClass : ( sequencerClass = loadClass( "tek.util.Sequencer" ) );

			method = getBeanClass().getMethod( "sequencerControlPanelSetModelObject", p_ );
		}
		catch (Throwable t) {
			handleException( t );
			method = findMethod ( getBeanClass(), "sequencerControlPanelSetModelObject", 1);
		}
		try {
			ParameterDescriptor[] pd = new ParameterDescriptor[1];
			ParameterDescriptor descriptor = new ParameterDescriptor();
			descriptor.setName( "arg1" );
			// Tools show "newValue" for the single Sequencer parameter.
			descriptor.setDisplayName( "newValue" );
			pd[0] = descriptor;
			feature = new MethodDescriptor( method, pd );
		}
		catch (Throwable t) {
			handleException( t );
			feature = new MethodDescriptor( method );
		}
		} catch (Throwable t) {
		handleException( t );
	}
	return feature;
}
//-----------------------------------------------------
//------------------------
// MethodDescriptorMethods
//------------------------	
public MethodDescriptor setAppLabels_javalangString_javalangStringMethodDescriptor() {
	//------------------------------------------------------
	// Methods for accessing 'setAppLabels(String, String)' feature definition
	//------------------------------------------------------
	MethodDescriptor feature = null;	
	try {
		Method method = null;
		try {
			Class[] p_ = new Class[2];

			p_[0] = stringClass != null ? stringClass : ( stringClass = loadClass( "java.lang.String" ) );

			// By this point the first slot's lookup has already filled stringClass, so the cached
			// value is reused.
			p_[1] = stringClass != null ? stringClass : ( stringClass = loadClass( "java.lang.String" ) );

			method = getBeanClass().getMethod( "setAppLabels", p_ );
		}
		catch (Throwable t) {
			handleException( t );
			// The fallback takes any public two-argument setAppLabels, whatever its parameter
			// types.
			method = findMethod ( getBeanClass(), "setAppLabels", 2);
		}
		try {
			ParameterDescriptor[] pd = new ParameterDescriptor[2];
			ParameterDescriptor descriptor = new ParameterDescriptor();
			descriptor.setName( "arg1" );
			// The display names of the two parameters are, in order, "nomenclature" and
			// "fullName".
			descriptor.setDisplayName( "nomenclature" );
			pd[0] = descriptor;
			descriptor = new ParameterDescriptor();
			descriptor.setName( "arg2" );
			descriptor.setDisplayName( "fullName" );
			pd[1] = descriptor;
			feature = new MethodDescriptor( method, pd );
		}
		catch (Throwable t) {
			handleException( t );
			feature = new MethodDescriptor( method );
		}
		} catch (Throwable t) {
		handleException( t );
	}
	return feature;
}
//-----------------------------------------------------
/**
 Loads a class by name, turning a missing class into a NoClassDefFoundError.
 */
static Class loadClass( String name ) {
	try {
	// Class.forName(String) uses this class's own class loader and initializes the class it loads.
	return Class.forName( name );

    }
    catch ( ClassNotFoundException e ) {

	// A checked ClassNotFoundException becomes an Error, so callers need not declare it; initCause
	// keeps the original, and the cast is needed because initCause returns Throwable.
	throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
}
//-----------------------------------------------------
static Class componentOrientationClass;
//-----------------------------------------------------
static Class tekApplicationPanelClass;
//-----------------------------------------------------
static Class stringArrayClass;
//-----------------------------------------------------
static Class sequencerClass;
//-----------------------------------------------------
static Class stringClass;
//-----------------------------------------------------
}
