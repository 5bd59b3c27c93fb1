package org.d2002.messagemanager.urlconnector;

/**
 * Class enumerating possible raisons for a socket closure
 *
 */
public enum ECloseRaison
{
	/**
	 * Every value marks the connection as not open; only a null closing reason in URLController
	 * means open.
	 */
	user,		//< Closed by user calling close() function
	eof,		//< end of connection (remotely closed)
	timeout,	//< socket timeout
	error		//< error
}
