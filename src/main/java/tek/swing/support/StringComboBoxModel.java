/*
 * A combo-box model over a Vector of strings with one selected string. addElement stores each
 * item's toString and selects the first item added while nothing is selected, removeElementAt
 * moves the selection to a neighbour before deleting, and each change fires the matching
 * AbstractListModel event so attached views refresh.
 */
package tek.swing.support;

import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

public class StringComboBoxModel
    extends AbstractListModel
    implements ComboBoxModel
{
	private Vector selectableStrings	= new Vector();
	private String selectedObject;

	public void addElement(Object anObject)
	{
		Vector strings	= getSelectableStrings();
		
		if (null != anObject) {
			anObject.toString();
			strings.addElement(anObject.toString());
			fireIntervalAdded(this, strings.size()-1, strings.size()-1);
		};
		
		// Auto-selects only when this is the first element and nothing is selected yet.
		if (1 == strings.size() && ((null == selectedObject) && (null != anObject))) {
			setSelectedItem(anObject);
		};
	};
	
	public Object getElementAt(int theIndex)
	{
		Vector strings	= getSelectableStrings();
		
		// Out-of-range indexes, including -1, yield "" instead of throwing.
		return 
			(theIndex >= 0 && theIndex <strings.size()) ?
                strings.elementAt(theIndex) :
			    "";
	};
	

	public int getIndexOf(Object selectedObject)
	{
		Vector strings	= getSelectableStrings();
		
		return 
			strings.indexOf(selectedObject)
		;
	};
	
	public Vector getSelectableStrings()
	{
		return selectableStrings;
	}

	public Object getSelectedItem()
	{
		return selectedObject;
	}

	public String getSelectedString()
	{
		return (String) getSelectedItem();
	}
	
	public int getSize()
	{
		return getSelectableStrings().size();
	}
	
	/**
	 * Stores anObject unconverted, unlike addElement, and never changes the selection.
	 */
	public void insertElementAt(Object anObject, int index)
	{
		getSelectableStrings().insertElementAt(anObject, index);
		
		fireIntervalAdded(this, index, index);
	}
	
	public void removeAllElements()
	{
		Vector	theStrings			= getSelectableStrings();
		int		oldFirstModelIndex	= 0, 
				oldLastModelIndex	= (theStrings.size() - 1);
		
		getSelectableStrings().removeAllElements();
		selectedObject				= null;
		
		fireIntervalRemoved(this, oldFirstModelIndex, oldLastModelIndex);
	}
	
	public void removeElement(Object anObject)
	{
		int	index	= getSelectableStrings().indexOf(anObject);
		
		if (index != -1) {
			removeElementAt(index);
		};
	}
	
	/**
	 * With strings a, b, c and b selected, removing index 1 selects a; with a selected, removing
	 * index 0 selects b.
	 */
	public void removeElementAt(int index)
	{
		// This is an equality check, so it holds whether or not the selection came from the
		// stored String.
		if (selectedObject != null && selectedObject.equals(getElementAt(index))) {
			if (index==0) {
				// setSelectedItem ignores null, so removing the only element clears the selection
				// directly.
				if (getSize() == 1) {
					selectedObject	= null;
					fireContentsChanged(this, -1, -1);
				}
				else {
					setSelectedItem(getElementAt(index + 1));
				};
			}
			else {
				setSelectedItem(getElementAt(index - 1));
			};
		};
		getSelectableStrings().removeElementAt(index);
		fireIntervalRemoved(this, index, index);
	}
	
	/**
	 * Replaces the backing Vector without firing any event or touching the selection.
	 */
	public void setSelectableStrings(Vector strings)
	{
		this.selectableStrings	= strings;
	}
	
	/**
	 * The stored selection is always a String, which is what lets getSelectedString cast it.
	 */
	public void setSelectedItem(Object anObject)
	{
		if (null != anObject) {
			selectedObject	= anObject.toString();
			fireContentsChanged(this, -1, -1);
		};
	}

}
