/*
 * Callbacks of a SocketControllerServer: opening, closing with its reason, exceptions and each
 * accepted connection.
 */
package org.d2002.util.misc;

public interface ISocketControllerServerListener
{
	public void onOpen(SocketControllerServer server);

	public void onClose(SocketControllerServer server, ECloseRaison raison);

	public void onException(SocketControllerServer server, Exception e);

	/**
	 * An accepted connection, already running as a server-side SocketController.
	 */
	public void onSocketBinding(SocketControllerServer server, SocketController controller);
}
