/*
 * Stand-in for the DataEye analytics SDK's codec (com.dataeye.codec.Codec), part of a vendor jar
 * no registry serves: turns stored binary records into text and back (Base64).
 */
package com.dataeye.codec;

import android.util.Base64;

public class Codec {

	public static String encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	public static byte[] decode(String text) {
		return Base64.decode(text, Base64.DEFAULT);
	}
}
