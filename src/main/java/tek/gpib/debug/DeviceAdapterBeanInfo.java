/*
 * Describes DeviceAdapter to the java.beans Introspector as exactly two bound String properties,
 * command and response. The getters and setters are found reflectively by exact signature, with a
 * fallback that matches on name and argument count. Event sets and methods are declared as empty
 * arrays. The superclass's BeanInfo is chained in as additional info. Caught throwables go to a
 * handler with an empty body, so a failed lookup shows up only as a null descriptor or array.
 */
package tek.gpib.debug;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class DeviceAdapterBeanInfo extends SimpleBeanInfo {
	
	// Cached class references
	static Class stringClass;
	/**
	 * Filled lazily by classForName and then reused; the checks are unsynchronized, so concurrent
	 * first calls may each load the class, which resolves to the same Class.
	 */
	static Class deviceAdapterClass;
	
	//
	// Gets the descriptor of the command property
	//
	public PropertyDescriptor commandPropertyDescriptor()
	{
		PropertyDescriptor property= null;
		try
		{
			Method mget= null;
			Method mset= null;
			String getMethodName= "getCommand";
			try 
			{
				try 
				{
					Class[] cfget = new Class [] { };
					mget = getBeanClass().getMethod(getMethodName, cfget);
				} 
				catch (Throwable lt) 
				{
					handleException(lt);
					// The fallback returns the first public method with this name and no
					// parameters, or null, which lets PropertyDescriptor fail and hands control to
					// the outer catch.
					mget = findMethod(getBeanClass(), getMethodName, 0);
				}
				String setMethodName= "setCommand";
				try 
				{
					Class[] cfset = new Class[] { stringClass == null ? (stringClass = classForName(("java.lang.String"))) : stringClass };
					mset = getBeanClass().getMethod(setMethodName, cfset);
				} 
				catch (Throwable lt) 
				{
					handleException(lt);
					mset = findMethod(getBeanClass(), setMethodName, 1);
				}
				property= new PropertyDescriptor("command", mget, mset);
			} 
			catch (Throwable t) 
			{
				handleException(t);
				// Fall back to the default descriptor
				property= new PropertyDescriptor("command", getBeanClass());
			}
			// Marking the property bound tells bean tools that DeviceAdapter fires change events
			// for it. If both descriptor attempts threw, property is still null, so this line
			// throws and the method returns null.
			property.setBound(true);
		}
		catch (Throwable t)
		{
			handleException(t);
		}
		return property;
	}
	//
	// Retrieve a method using reflection.  Does not use a parm signature.
	//
	public static Method findMethod(Class cls, String methodName, int argCount) 
	{
		try 
		{
			Method methodList[] = cls.getMethods();
			// Parameter types are ignored, so with overloads the match depends on the order
			// returned by getMethods, which is unspecified.
			for (int i = 0; i < methodList.length; i++) 
			{
				Method method = methodList[i];		
				if (method.getParameterTypes().length == argCount) 
				{
					if (method.getName().equals(methodName) == true) 
						return method;
				}
			}
		} 
		catch (Throwable t) 
		{
			/* fall through */
		}
		return null;
	}
	//
	// We would like this BeanInfo to find the additional BeanInfo of our superclasses.
	//
	public BeanInfo[] getAdditionalBeanInfo()
	{
		Class superclass= null;
		try 
		{
			// getBeanDescriptor returns null when the class cannot be loaded, so the resulting
			// NullPointerException lands in this catch.
			superclass = getBeanDescriptor().getBeanClass().getSuperclass();
		} 
		catch (Throwable t) 
		{
			// If we got a throwable then there is no BeanDescriptor.
			return null;
		}
		
		BeanInfo superBeanInfo = null;
		try 
		{
			// For DeviceAdapter the superclass is Object, so Object's introspected info is added
			// alongside this BeanInfo.
			superBeanInfo = Introspector.getBeanInfo(superclass);
		} 
		catch (IntrospectionException ie) 
		{
			// Ignore for now.
		}
	
		if (superBeanInfo != null) 
		{
			BeanInfo[] result = new BeanInfo[1];
			result[0] = superBeanInfo;	
			return result;
		}
		return null;
	}
	//
	// Gets the bean class corresponding to this bean info
	//
	public static Class getBeanClass() 
	{
		return deviceAdapterClass == null ? (deviceAdapterClass = classForName("tek.gpib.debug.DeviceAdapter")) : deviceAdapterClass;
	}
	
	public static String getBeanClassName() 
	{
		return "tek.gpib.debug.DeviceAdapter";
	}
	
	public BeanDescriptor getBeanDescriptor()
	{
		BeanDescriptor beanDescriptor = null;
		try 
		{
			beanDescriptor =  
				new BeanDescriptor(deviceAdapterClass == null ? (deviceAdapterClass = classForName("tek.gpib.debug.DeviceAdapter")) : deviceAdapterClass);
		} 
		catch (Throwable t)
		{
		}
		return beanDescriptor;
	}
	
	public EventSetDescriptor[] getEventSetDescriptors() 
	{
		EventSetDescriptor eventSet[] = null;
		try 
		{
			// An empty array, unlike null, tells the Introspector not to derive event sets by
			// reflection for this bean.
			eventSet = new EventSetDescriptor[] 
			{
			};
		} 
		catch (Throwable t) 
		{
			handleException(t);
		}
		return eventSet;
	}
	
	public MethodDescriptor[] getMethodDescriptors()
	{
		MethodDescriptor method[] = null;
		try 
		{
			// As with event sets, an empty array means no methods are advertised apart from what
			// the property descriptors name.
			method = new MethodDescriptor[] 
			{
			};
		} 
		catch (Throwable t) 
		{
			handleException(t);
		}
		return method;
	}
	
	public PropertyDescriptor[] getPropertyDescriptors()
	{
		PropertyDescriptor property[] = null;
		try 
		{
			// Only these two are listed, so the device is not exposed as a property. If either
			// builder returned null, the array holds that null.
			return new PropertyDescriptor[] 
			{
				commandPropertyDescriptor(),
				responsePropertyDescriptor()
			}; 
			
		} 
		catch (Throwable t) 
		{
			handleException(t);
		}
		return property;
	}
	
	private void handleException(Throwable t) 
	{
	}
	//
	// Gets the descriptor of the response property
	//
	public PropertyDescriptor responsePropertyDescriptor()
	{
		PropertyDescriptor property = null;
		try
		{
			Method mget= null;
			Method mset= null;
			String getMethodName= "getResponse";
			try 
			{
				try
				{
					Class[] cfget = new Class[] { };
					mget = getBeanClass().getMethod(getMethodName, cfget);
				} 
				catch (Throwable lt)
				{
					handleException(lt);
					mget = findMethod(getBeanClass(), getMethodName, 0);
				}
				String setMethodName= "setResponse";
				try
				{
					Class[] cfset = new Class[] { stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass };
					mset = getBeanClass().getMethod(setMethodName, cfset);
				} 
				catch (Throwable lt)
				{
					handleException(lt);
					mset = findMethod(getBeanClass(), setMethodName, 1);
				}
				property = new PropertyDescriptor("response", mget, mset);
			} 
			catch (Throwable t)
			{
				handleException(t);
				// Fall back to the default descriptor
				property = new PropertyDescriptor("response", getBeanClass());
			}
			property.setBound(true);
		}
		catch (Throwable t)
		{
			handleException(t);
		}
		return property;
	}
	// Loads a class by name, turning a missing class into an error
	static Class classForName(String c) 
	{
		try 
		{
			return Class.forName(c);
		} 
		catch (ClassNotFoundException x)
		{
			// A checked ClassNotFoundException becomes an unchecked error carrying the original as
			// its cause, so callers can use this inside expressions such as the cached-field
			// initializers.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(x);
		}
	}
}
