/*
 * Part of the stand-in for the DataEye analytics SDK's codec (com.dataeye.codec): writes the
 * format BinaryReader reads (big-endian ints and longs; strings as an int byte length, -1 for
 * null, and UTF-8 bytes). The stand-in models use it for toByteArray.
 */
package com.dataeye.codec;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class BinaryWriter {

	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private final DataOutputStream out = new DataOutputStream(bytes);

	public BinaryWriter writeInt(int value) {
		try {
			out.writeInt(value);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return this;
	}

	public BinaryWriter writeLong(long value) {
		try {
			out.writeLong(value);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return this;
	}

	public BinaryWriter writeString(String value) {
		if (value == null) {
			return writeInt(-1);
		}
		byte[] b = value.getBytes(StandardCharsets.UTF_8);
		writeInt(b.length);
		try {
			out.write(b);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return this;
	}

	public byte[] toByteArray() {
		return bytes.toByteArray();
	}
}
