/*
 * Shows an Integer as upper-case hex without prefix, and reads hex with an optional 0x or 0X
 * prefix.
 */
package org.d2002.mytrain.core.emf.ewidget;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.widgets.Composite;

/** Text field bound to an integer feature, in hexadecimal ("0x" prefix accepted). */
public class ETextHexa extends EText<Integer>
{
	public ETextHexa(Composite parent, int style, EStructuralFeature eFeature)
	{
		super(parent, style, eFeature);
	}

	@Override
	protected String toText(Integer value)
	{
		return value == null ? "" : Integer.toHexString(value).toUpperCase();
	}

	@Override
	protected Integer fromText(String text)
	{
		String hexa = text.trim();
		if (hexa.startsWith("0x") || hexa.startsWith("0X")) hexa = hexa.substring(2);
		// Unsigned parsing lets the shown form round-trip: -1 is shown as FFFFFFFF and "FFFFFFFF"
		// reads back as -1. Text with a leading minus, like "-1A", is read signed as -26.
		return hexa.startsWith("-") ? Integer.valueOf(hexa, 16) : Integer.valueOf(Integer.parseUnsignedInt(hexa, 16));
	}
}
