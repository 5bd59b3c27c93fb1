package org.d2002.mytrain.core.emf.actionbarcontributor;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * Content overrider for the MyTrain viewers
 *
 */
public class MyTrainContentOverrider {
	/**
	 * Whether this element object is accepted or not
	 * @param object The object
	 * @return True if included, False otherwise.
	 */
	public boolean acceptElement(Object object) {
		// Default accepts everything; returning false hides the element from both the top-level
		// elements and the children lists of the viewers.
		return true;
	}

	/**
	 * Override whether element object will have text property or not
	 * @param object The object
	 * @return Non-Null if element has an overridden text value, null otherwise.
	 */
	public String getText(Object object)
	{
		// Null is the "no override" signal; the viewers then fall back to the adapter factory
		// label provider.
		return null;
	}

	/**
	 * Override whether element column object will have text property or not
	 * @param object The object
	 * @param columnIndex The column index
	 * @return Non-Null if element column has an overridden text value, null otherwise.
	 */
	public String getColumnText(Object object, int columnIndex)
	{
		// The table viewer asks this only after the column overrider left the text null, and
		// before the item provider's column text.
		return null;
	}

	/**
	 * Override whether element object will have image property or not
	 * @param object The object
	 * @return Non-Null if element has an overridden image value, null otherwise.
	 */
	public Image getImage(Object object)
	{
		// A returned image is still scaled to the viewer's icon size and, in the list viewer, may
		// get an alarm overlay.
		return null;
	}

	/**
	 * Override whether element column object will have image property or not
	 * @param object The object
	 * @param columnIndex The column index
	 * @return Non-Null if element column has an overridden image value, null otherwise.
	 */
	public Image getColumnImage(Object object, int columnIndex)
	{
		return null;
	}

	/**
	 * Override whether element object will have font property or not
	 * @param object The object
	 * @return Non-Null if element has an overridden font value, null otherwise.
	 */
	public Font getFont(Object object)
	{
		// Subclasses override only the getters they need; every default returns null so the
		// adapter factory value is kept.
		return null;
	}


	/**
	 * Override whether element column object will have font property or not
	 * @param object The object
	 * @param columnIndex The column index 
	 * @return Non-Null if element column has an overridden font value, null otherwise.
	 */
	public Font getFont(Object object, int columnIndex)
	{
		return null;
	}

	/**
	 * Override whether element object will have foreground property or not
	 * @param object The object
	 * @return Non-Null if element has an overridden color value, null otherwise.
	 */
	public Color getForeground(Object object)
	{
		return null;
	}


	/**
	 * Override whether element column object will have foreground property or not
	 * @param object The object
	 * @param columnIndex The column index
	 * @return Non-Null if element column has an overridden color value, null otherwise.
	 */
	public Color getForeground(Object object, int columnIndex)
	{
		return null;
	}

	/**
	 * Override whether element object will have background property or not
	 * @param object The object
	 * @return Non-Null if element has an overridden color value, null otherwise.
	 */
	public Color getBackground(Object object)
	{
		return null;
	}



	/**
	 * Override whether element column object will have background property or not
	 * @param object The object
	 * @param columnIndex The column index
	 * @return Non-Null if element column has an overridden color value, null otherwise.
	 */
	public Color getBackground(Object object, int columnIndex)
	{
		return null;
	}
}
