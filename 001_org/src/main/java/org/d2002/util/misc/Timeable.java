/*
 * Callback a Timer calls, passing itself, whenever its period ends.
 */
package org.d2002.util.misc;

/**
 * Owner of a {@link Timer}: tick is called each time the timer's interval elapses.
 */
public interface Timeable
{
	public void tick(Timer timer);
}
