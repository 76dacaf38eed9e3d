package tek.util;

/**
 * An item of a resource and the object that owns it, as ConflictAnalyzer records them.
 */
public class ResourceObject {
	private String item;
	private Object owner;

public ResourceObject(String item, Object owner) {
	this.item = item;
	this.owner = owner;
}

public String getItem() {
	return item;
}

public Object getOwner() {
	return owner;
}
}
