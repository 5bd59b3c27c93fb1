/*
 * Implemented by controllers that add their own controls at a location through an inception
 * manager.
 */
package org.d2002.mytrain.core.manager.factory;

public interface ISWTControlProvider {
	public static final String	MB_EDIT				= "edit";
	public static final String	MB_ADDITIONS		= "additions";
	public static final String	MB_ADDITIONS_END	= "additions-end";

	public void createGraphicalControl(UWL location, UWLInceptionManager manager);
}
