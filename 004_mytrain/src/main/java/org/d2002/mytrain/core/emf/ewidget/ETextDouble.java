/*
 * Shows a Double with toString and reads it back after trimming, accepting a comma as decimal
 * separator: " 3,5 " becomes 3.5, while empty or other text throws and gets marked.
 */
package org.d2002.mytrain.core.emf.ewidget;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.widgets.Composite;

/** Text field bound to a double feature. */
public class ETextDouble extends EText<Double>
{
	public ETextDouble(Composite parent, int style, EStructuralFeature eFeature)
	{
		super(parent, style, eFeature);
	}

	@Override
	protected String toText(Double value)
	{
		return value == null ? "" : value.toString();
	}

	@Override
	protected Double fromText(String text)
	{
		return Double.valueOf(text.trim().replace(',', '.'));
	}
}
