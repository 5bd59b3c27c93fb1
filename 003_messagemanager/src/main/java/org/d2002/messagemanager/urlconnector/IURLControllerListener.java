package org.d2002.messagemanager.urlconnector;

/**
 * interface to get informed of socket controller events
 *
 */
public interface IURLControllerListener
{
	/**
	 * Function called by the URLController to notify opening is done
	 * 
	 * @param	tuc	URLController raising this event
	 * @param	reopening	true if this open is done after a reconnection
	 */
	void onOpen(URLController tuc, boolean reopening);
	
	/**
	 * Function called by the URLController to notify closure is done
	 * 
	 * @param	tuc	URLController raising this event
	 * @param	raison	raison of the closure
	 */
	void onClose(URLController tuc, ECloseRaison raison);
	
	/**
	 * Function called by the URLController to notify reception of new data
	 * 
	 * @param	tuc	URLController raising this event
	 * @param	data	data available on the socket
	 */
	void onDataAvailable(URLController tuc, byte[] data);
	
	/**
	 * Function called by the URLController to notify error has occured
	 * 
	 * @param	tuc	URLController raising this event
	 * @param	e	exception that occured
	 */
	void onException(URLController tuc, Exception e);
}
