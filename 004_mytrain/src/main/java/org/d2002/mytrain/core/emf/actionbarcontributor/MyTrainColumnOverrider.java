package org.d2002.mytrain.core.emf.actionbarcontributor;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * Column content overrider
 *
 */
public interface MyTrainColumnOverrider {
	/**
	 * Filled per cell: every field starts null, and a null field means the table falls back to the
	 * content overrider and then the adapter factory.
	 */
	class MyTrainColumnProperies {
		public Font font = null;
		public Color foreground = null;
		public Color background = null;
		public String text = null;
		public Image image  = null;
	}

	/**
	 * Override the column properties of object<br>
	 * This function is time critical, do not put time consuming operations here
	 * @param object The corresponding object
	 * @param properties The column display properties, set the fields to reflect the properties needed
	 */
	void override(Object object, MyTrainColumnProperies properties);
}
