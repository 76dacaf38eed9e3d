package tek.util;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * <P>The ConflictAnalyzer class detects possible resource conflicts.  It is
 * developed to detect any resource conflict before any action occurs to modify
 * the resource use, whether by acquiring or releasing it.
 *
 * <P>To detect conflict, you must use the {@link #registerResourceType registerResourceType()}
 * method to register a resource type.  These resources are defined to be either hardware or
 * software resources that are uniquely identifiable by name and by category.  Categories
 * are defined by the <B><I>resourceType</I></B> string passed to the {@link #registerResourceType
 * registerResourceType()}, {@link #addResourceItem addResourceItem() } and {@link #removeResourceItem
 * removeResourceItem() } methods.  Names are defined by the <B><I>item</I></B> string passed to
 * {@link #addResourceItem addResourceItem()}, {@link #removeResourceItem removeResourceItem()} and
 * {@link #isConflictDetectedUsing isConflictDetectedUsing()} methods.
 *
 * <P>To use the class, you must register the resource type of the resources you want to
 * track using the {@link #registerResourceType registerResourceType()} method.  Then to
 * track an item of that type, you use the {@link #addResourceItem addResourceItem()}
 * method to add the item to the list of items of that resource type.  Once you add the item
 * to the list, the ConflictAnalyzer can detect conflict for any resource registered at same
 * resource type and item name.
 *
 * <P>Clients must use the object ID of the calling object (that owns the resource) to register
 * ownership of the resource.
 *
 */
public class ConflictAnalyzer {

	/**
	 * Each registered type starts with room for 10 items and grows 5 at a time.
	 */
	private static final int INITIAL_CAPACITY = 10;
	private static final int CAPACITY_INCREMENT = 5;
	private String errorString;
	/**
	 * Created on the first getConflictAnalyzer call and shared after that.
	 */
	private static ConflictAnalyzer fieldConflictAnalyzer;
	private Hashtable resourceHashTable;
	//
	//  Recall state flag keeps the ConflictAnalyzer from doing anything
	//  when the recall state flag is true
	//
	private boolean recallState= false;

/**
 * Constructor for ConflictAnalyzer.
 */
protected ConflictAnalyzer() {

	//
	//  Initialization
	//
	errorString       = "";
	// Maps each resource type name to a Vector of ResourceObject entries; a type counts as
	// registered while its key is present.
	resourceHashTable = new Hashtable();
}

/**
 * <P>Adds an item to the index of resources of that type.  This would normally
 * occur when a recall operation has occurred, or an action producing changes to
 * the resource allocation, (such as acquiring a resource) has occurred.
 *
 * <P>This method causes the conflict detector to record the resource use.  Once
 * this item is added, any attempt to add the same resource type and item name with
 * a different owner will be recognized as a potential conflict.
 *
 * <P>The item name and the object ID of the calling object are stored in a Vector
 * under the <B><I>resourceType</I></B> key in a hash table.
 *
 * @param resourceType The resource category
 * @param item Index of the item to check for conflict
 * @param owner Object ID of the calling object
 */
public void addResourceItem(String resourceType, String item, Object owner) {

	// The type must already be registered; this method never creates the Vector.
	Vector currentResourceVector =
		(Vector) getResourceHashTable().get(resourceType);
	ResourceObject aResourceObject = new ResourceObject(item, owner);

	// Adding the same item again for the same owner is not a conflict, so a second identical entry
	// is stored, and removeResourceItem takes out only one per call.
	if (false == isConflictDetectedUsing(resourceType, item, owner)) {
		currentResourceVector.addElement(aResourceObject);
	} else {
		// Appends to the existing error text rather than replacing it. For an unregistered type
		// the text set by isConflictDetectedUsing comes first.
		setErrorString(getErrorString() + "\nConflict detected " +
		    "using " + resourceType + ", " + item + " and " + owner);
	}
}

/**
 * <P>This method unregisters all resource types. This would normally
 * occur when a shutdown or power off operation has occurred.
 */
public void clearAllResourceTypes() {

	Enumeration resourceTypeEnumeration = getResourceHashTable().keys();

	while (resourceTypeEnumeration.hasMoreElements()) {

		// Each type is dropped together with all of its items.
		unregisterResourceType((String) resourceTypeEnumeration.nextElement());
	}
}

/**
 * <P>Get the ConflictAnalyzer Singleton
 */
public static ConflictAnalyzer getConflictAnalyzer() {

	if (null == fieldConflictAnalyzer) {
		fieldConflictAnalyzer = new ConflictAnalyzer();
	}

	return fieldConflictAnalyzer;
}

/**
 * <P>Get the Error String when conflict occurs.
 *
 * @return The last error String generated by the last conflict detected state
 */
public String getErrorString() {
	return errorString;
}

/**
 * <P>getOwner returns the ObjectID of the owner of the selected resource.
 *
 * <P>Note that the owner is an ObjectID as a java.lang.Object.
 *
 * @param resourceType The resource category
 * @param itemName Name of the item whose owner is looked up
 * @return the owner of the first matching item, or null if none is found
 */
public Object getOwner(String resourceType, String itemName) {

	// Returns the owner of the first matching entry. It returns null, without setting the error
	// text, when the type is unregistered or the item is absent.
	ResourceObject aResourceObject = null;
	Object owner                   = null;
	//
	//  Grab the Vector for the resourceType passed in
    //
	Vector currentResourceVector =
		(Vector) getResourceHashTable().get(resourceType);

	if (null != currentResourceVector) {

		Enumeration resourceVectorEnumeration  = currentResourceVector.elements();

		//
		//  Search through the Vector for a ResourceObject with the given itemName
		//
		while (resourceVectorEnumeration.hasMoreElements()) {

			aResourceObject = (ResourceObject) resourceVectorEnumeration.nextElement();

			if (aResourceObject.getItem().equals(itemName)) {
				owner = aResourceObject.getOwner();
				break;
			}
		}
	}

	return owner;
}

/**
 * <P>Return the resourceHashTable
 *
 * @return A hashtable containing Vectors of objects keyed by resourceType
 */
protected Hashtable getResourceHashTable() {
	return resourceHashTable;
}

/**
 * <P>The primary method is used to determine if conflict is detected.  It does this
 * by detecting if the <B><I>item</I></B> in the class index uses a different object
 * ID for any identical item.
 *
 * <P>If the resource type is not registered, it stores a string that details the
 * error, provides it to a calling routine through a public method and reports a
 * conflict.
 *
 * @param resourceType The resource category
 * @param item Index of the item to has conflict check
 * @param owner Object ID of the calling object
 * @return boolean true if the item conflict detected
 */
public boolean isConflictDetectedUsing(String resourceType, String item, Object owner) {

	ResourceObject aResourceObject = null;
	//
	//  Grab the Vector for the resourceType passed in
	//
	Vector currentResourceVector =
		(Vector) getResourceHashTable().get(resourceType);
	//
	//  Assume that no error occurs until proven otherwise
	//
	boolean error = false;
	
	// While recallState is set no check is made and no error text is set, whether or not the type
	// is registered.
	if (true == recallState)
		return false;

	if (null != currentResourceVector) {

		Enumeration resourceVectorEnumeration  = currentResourceVector.elements();

		//
		//  Search through the Vector for a ResourceObject with the given item
		//
		while (resourceVectorEnumeration.hasMoreElements()) {

			aResourceObject = (ResourceObject) resourceVectorEnumeration.nextElement();

			//
			//  If there is an item match then compare the object owners (pointers)
			//  If the owners are different then return error == true
			//
			if (aResourceObject.getItem().equals(item) &&
			    aResourceObject.getOwner() != owner) {
				// Owners are compared by identity, not equals, so two distinct but equal owner
				// objects still conflict on the same item.
				error = true;
				break;
			}
		}
	} else {

		// An unregistered type is itself reported as a conflict.
		setErrorString("Resource Type " + resourceType + " not found while " +
		    "checking for conflict on " + item);
	    error = true;
	}

	return error;
}

/**
 * <P>isResourceTypeRegistered returns a true if the resource type has been
 * registered.
 *
 * @param resourceType The resource category
 * @return boolean true if the resource type is registered
 */
public boolean isResourceTypeRegistered(String resourceType) {

	boolean isRegistered = true;

	// A registered type with no items still counts as registered.
	if (null == (Vector) getResourceHashTable().get(resourceType)) {
		isRegistered = false;
	}

	return isRegistered;
}

/**
 * <P>Registers a use resource type in the hash table to a <I>Vector</I> of <I>ResouceObjects</I>.
 * <P>This method is used to setup the ConflictAnalyzer for use, and registers that a new Vector is to
 * be put in place in the resource hash table.
 *
 * @param resourceType String The resource category
 */
public void registerResourceType(String resourceType) {

	// A second registration keeps the existing Vector and its items and only records an error
	// text.
	if (null == (Vector) getResourceHashTable().get(resourceType)) {
		//
		//  Make a new Vector to hold the objects
		//
	    getResourceHashTable().put(resourceType,
			    new Vector(INITIAL_CAPACITY, CAPACITY_INCREMENT));
	} else {
		setErrorString("Resource " + resourceType +
		    " already registered");
	}
}

/**
 * <P>Removes all resource items from the vector associated with the
 * resourceType value passed in.  This is when a user has recalled state,
 * or there is a need for this class to remove all items from the index.
 *
 * @param resourceType The resource category
 */
public void removeAllResourceItems(String resourceType) {

	Vector currentResourceVector =
		(Vector) getResourceHashTable().get(resourceType);

	// An unregistered type gives a null Vector here, and this call then throws
	// NullPointerException.
	currentResourceVector.removeAllElements();
}
/**
 * <P>Removes an item from the index of resource types. This would normally
 * occur when a power off, or shutdown operation has occurred.
 *
 * <P>This method removes ResourceObjects in the Vector associated with the
 * resourceType value passed in.  The item passed in and the objectID passed in
 * are used as the search parameters.
 *
 * @param resourceType Index of the type of resource to check for conflict
 * @param item Index of the item to check for conflict
 * @param owner Object ID of the calling object
 */
public void removeResourceItem(String resourceType, String item, Object owner) {

	ResourceObject aResourceObject = null;
	//
	//  Grab the Vector for the resourceType passed in
	//
	Vector currentResourceVector =
		(Vector) getResourceHashTable().get(resourceType);

	if (null != currentResourceVector) {

		Enumeration resourceVectorEnumeration  = currentResourceVector.elements();

		while (resourceVectorEnumeration.hasMoreElements()) {

			aResourceObject = (ResourceObject) resourceVectorEnumeration.nextElement();

			// Matches on the item name and the identical owner object.
			if (aResourceObject.getItem().equals(item) &&
			    (aResourceObject.getOwner() == owner)) {

			//
			//  At this point the resource and owner were found in the resource table
			//  so remove the resource object from the table.
			//
			currentResourceVector.removeElement(aResourceObject);
			// Leaving at once matters because the Vector was just changed under the enumeration;
			// only the first matching entry is removed.
			break;
			}
		}
	} else {

		// A missing item for a registered type is ignored silently; only an unregistered type
		// records an error.
		setErrorString("Resource Type " + resourceType + " not found while " +
		    "removing " + item + " for owner " + owner);
	}
}

/**
 * <P>Set the Error String when conflict occurs.
 *
 * @param errorString the error string to store
 */
protected void setErrorString(String errorString) {
	this.errorString = errorString;
}

/**
 * UnRegisters a use resource type from the hash table to a <I>Vector</I> of <I>ResouceObjects</I>.
 *
 * @param resourceType String The resource category
 */
public void unregisterResourceType(String resourceType) {

	if (null != (Vector) getResourceHashTable().get(resourceType)) {
	    getResourceHashTable().remove(resourceType);
	} else {
		// Any items of the type are discarded with it.
		setErrorString("Resource " + resourceType + " not registered");
	}
}
}
