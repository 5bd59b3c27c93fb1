package org.d2002.swt.customwidget;

/**
 * A set of client resources (scripts, style sheets) shared by custom widgets. Implementations need
 * a public no-argument constructor.
 */
public interface ICustomWidgetLibrary {

	/**
	 * Paths relative to the package of the library class, or absolute from the class path root
	 * when they start with "/".
	 */
	public String[] getResourcePaths();
}
