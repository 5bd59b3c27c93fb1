/*
 * Decimal Integer field: the value is shown with toString, and the text is trimmed then parsed, so
 * " 42 " gives 42 while "", "4.2" or values beyond int range throw and get marked.
 */
package org.d2002.mytrain.core.emf.ewidget;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.widgets.Composite;

/** Text field bound to an integer feature, in decimal. */
public class ETextInteger extends EText<Integer>
{
	public ETextInteger(Composite parent, int style, EStructuralFeature eFeature)
	{
		super(parent, style, eFeature);
	}

	@Override
	protected String toText(Integer value)
	{
		return value == null ? "" : value.toString();
	}

	@Override
	protected Integer fromText(String text)
	{
		return Integer.valueOf(text.trim());
	}
}
