package tek.dso.meas;

import java.lang.reflect.Constructor;

/**
 Subclass of AbstractMeasurement which can switch its algorithm.

 Class names of available dynamic algorithms are passed via
 addAlgorithmNamed().
*/
public class DynamicMeasurement 
 extends AbstractMeasurement
{
  /**
  Add an algorithm to the list of available algorithms
  @param algorithmName The name to be displayed
  @param className The name of the class that implements it
  */
  protected void addAlgorithmNamed(String algorithmName,String className) {
    // Registering the same display name again replaces the class name stored under it.
    getAvailableAlgorithms().put(algorithmName,className);
  }

  /**
  Replace the current algorithm class with the named class.

  @param algorithmName Name of the algorithm to be installed.
  */
  public void selectAlgorithmNamed(String algorithmName) {

    MeasurementAlgorithm newAlgorithm=null;
    Class paramClasses[] = new Class[1]; //the AbstractMeasurement class
    Constructor algConstructor;    //the algorithm class's constructor
    Object argArray[] = new Object[1]; //this measurement
    Class algClass;

    // An unknown name does nothing. Any exception is swallowed; one thrown before setAlgorithm
    // leaves the current algorithm and name as they were.
    if (getAvailableAlgorithms().containsKey(algorithmName)) try {
      paramClasses[0] = Class.forName("tek.dso.meas.AbstractMeasurement");
      algClass = Class.forName((String)getAvailableAlgorithms().get(algorithmName));
      // The class needs a public constructor whose single parameter is declared exactly as
      // AbstractMeasurement; getConstructor does not match a subclass parameter type.
      algConstructor = algClass.getConstructor(paramClasses);
      argArray[0] = this;
      newAlgorithm = (MeasurementAlgorithm)algConstructor.newInstance(argArray);
      // The old algorithm is released only after the new one was built, so a failed construction
      // leaves it in place.
      if (null != getAlgorithm()) {
        // Get rid of the old algorithm but leave the new one un-inited
        getAlgorithm().finalize();
      }
      setAlgorithm(newAlgorithm);
      setAlgorithmName(algorithmName);
    }
    catch(Exception e){};
  }
}
