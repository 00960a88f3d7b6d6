/*
 * Part of the stand-in for the DataEye analytics SDK's codec (com.dataeye.codec): writes the
 * format BinaryReader reads (big-endian ints and longs; strings as an int byte length, -1 for
 * null, and UTF-8 bytes). The stand-in models use it for toByteArray.
 */
package com.dataeye.codec;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public class BinaryWriter {

	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

	public BinaryWriter writeInt(int value) {
		bytes.write(value >>> 24);
		bytes.write(value >>> 16);
		bytes.write(value >>> 8);
		bytes.write(value);
		return this;
	}

	public BinaryWriter writeLong(long value) {
		return writeInt((int) (value >>> 32)).writeInt((int) value);
	}

	public BinaryWriter writeString(String value) {
		if (value == null) {
			return writeInt(-1);
		}
		byte[] b;
		try {
			b = value.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		writeInt(b.length);
		bytes.write(b, 0, b.length);
		return this;
	}

	public byte[] toByteArray() {
		return bytes.toByteArray();
	}
}
