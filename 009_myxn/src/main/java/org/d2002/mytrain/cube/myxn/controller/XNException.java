/*
 * Checked exception that carries an integer code next to its message. The code is fixed at
 * construction and read back through getCode.
 */
package org.d2002.mytrain.cube.myxn.controller;

/**
 * Failure of an XpressNet command: the result code sent back by the MyXN module (above 0), or a
 * local code (below 0) for a timeout or an interruption.
 */
public class XNException extends Exception {
	private static final long serialVersionUID = 1L;

	private final int code;

	public XNException(int code, String msg) {
		super(msg);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
