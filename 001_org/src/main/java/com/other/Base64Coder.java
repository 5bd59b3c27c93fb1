package com.other;

import java.util.Base64;

/**
 * Base64 (RFC 4648) encoding of binary data as text; decoding skips line breaks.
 */
public class Base64Coder {

	public static char[] encode(byte[] in) {
		return Base64.getEncoder().encodeToString(in).toCharArray();
	}

	public static byte[] decode(String s) {
		return Base64.getMimeDecoder().decode(s);
	}
}
