/*
 * A checked exception for MyNet failures that carries only a message.
 */
package org.d2002.mytrain.core.device.mynet;

public class MyNetException extends Exception {
	private static final long serialVersionUID = 1L;

	public MyNetException(String message) {
		super(message);
	}
}
