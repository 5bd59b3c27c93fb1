/*
 * Reasons passed to ISocketControllerListener.onClose and ISocketControllerServerListener.onClose.
 */
package org.d2002.util.misc;

/**
 * Why a socket controller closed: by the user, by the remote host, on read timeout or on error.
 */
public enum ECloseRaison
{
	user, host, timeout, error
}
