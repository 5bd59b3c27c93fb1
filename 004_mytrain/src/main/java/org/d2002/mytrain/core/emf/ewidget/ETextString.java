/*
 * String field that takes any text as is, including empty text and surrounding spaces; only a null
 * value is shown as empty.
 */
package org.d2002.mytrain.core.emf.ewidget;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.widgets.Composite;

/** Text field bound to a String feature. */
public class ETextString extends EText<String>
{
	public ETextString(Composite parent, int style, EStructuralFeature eFeature)
	{
		super(parent, style, eFeature);
	}

	@Override
	protected String toText(String value)
	{
		return value == null ? "" : value;
	}

	@Override
	protected String fromText(String text)
	{
		return text;
	}
}
