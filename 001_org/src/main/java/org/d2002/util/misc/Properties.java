/*
 * Extends java.util.Properties with a constructor that fills it from a single semicolon-separated
 * string, plus a boolean getter with a default.
 */
package org.d2002.util.misc;

/**
 * Properties read from a one-line specification "key=value;key2=value2".
 */
public class Properties extends java.util.Properties
{
	private static final long serialVersionUID = 1L;

	public Properties(String spec)
	{
		super();
		if (spec != null)
		{
			for (String entry : spec.split(";"))
			{
				int eq = entry.indexOf('=');
				// Only the first '=' splits, and entries with no '=' or an empty key are dropped.
				// For example, "a=1; b = x=y;c" gives a="1" and b="x=y", and ignores c.
				if (eq > 0)
					setProperty(entry.substring(0, eq).trim(), entry.substring(eq + 1).trim());
			}
		}
	}

	public boolean getPropertyBoolean(String key, boolean defaultValue)
	{
		String value = getProperty(key);
		return value == null ? defaultValue : Boolean.parseBoolean(value);
	}
}
