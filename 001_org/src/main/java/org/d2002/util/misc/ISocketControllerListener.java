/*
 * Callbacks a SocketController makes on open, on close with its ECloseRaison, on received bytes
 * and on exceptions.
 */
package org.d2002.util.misc;

public interface ISocketControllerListener
{
	public void onOpen(SocketController controller, boolean reopening);

	public void onClose(SocketController controller, ECloseRaison raison);

	public void onDataAvailable(SocketController controller, byte[] data);

	public void onException(SocketController controller, Exception e);
}
