/*
 * Plug-in id and a shared Logger, created when the class loads.
 */
package org.d2002.util.rap;

import org.d2002.util.misc.Logger;

/**
 * Logger of the RAP helpers (jobs, long processing, monitors) of the base library.
 */
public class Activator
{
	public static final String PLUGIN_ID = "org.d2002.util";

	public static final Logger logger = Logger.getInstance(PLUGIN_ID);
}
