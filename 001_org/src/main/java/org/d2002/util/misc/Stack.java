/*
 * Stores values in a fixed int array between start and end, so pop only moves start forward. Space
 * is reclaimed by resetting both indexes when empty, by compacting when start passes the
 * threshold, or by compacting when push finds end at capacity.
 */
package org.d2002.util.misc;

/**
 * Receive buffer of byte values: push appends at the end, pop removes from the start (oldest
 * first). Consumed space is given back by moving the content to the start of the array once more
 * than cleaningThreshold values have been popped.
 */
public class Stack
{
	/**
	 * The capacity never grows. Pushing beyond size live values throws.
	 */
	private final int[] buffer;
	private final int cleaningThreshold;
	private int start = 0;
	private int end = 0;

	public Stack(int size, int cleaningThreshold)
	{
		this.buffer = new int[size];
		this.cleaningThreshold = cleaningThreshold;
	}

	/**
	 * @throws IllegalStateException
	 *             when the stack holds size values already
	 */
	public void push(int value)
	{
		// Compacting first lets a push succeed when the array's tail is full but popped slots at
		// its front are free.
		if (end == buffer.length)
			clean();
		if (end == buffer.length)
			throw new IllegalStateException("Stack overflow (" + buffer.length + ")");
		buffer[end++] = value;
	}

	/**
	 * Removes the n oldest values (all of them if fewer are held).
	 */
	public void pop(int n)
	{
		// Negative n counts as zero and n past the content is clamped to end, so start never
		// passes end.
		start = Math.min(end, start + Math.max(0, n));
		// Emptying resets for free without copying. Otherwise, with size 8 and threshold 4,
		// popping 5 of 8 values sets start to 5, which is greater than 4, so the remaining 3
		// values move to indexes 0 to 2 and end becomes 3.
		if (start == end)
		{
			start = 0;
			end = 0;
		}
		else if (start > cleaningThreshold)
		{
			clean();
		}
	}

	public int getContentSize()
	{
		return end - start;
	}

	/**
	 * Copy of the values held, oldest first.
	 */
	public int[] getContent()
	{
		return Misc.resizeIntArray(buffer, start, end - start);
	}

	private void clean()
	{
		System.arraycopy(buffer, start, buffer, 0, end - start);
		end -= start;
		start = 0;
	}
}
