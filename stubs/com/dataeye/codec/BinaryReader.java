/*
 * Stand-in for the DataEye analytics SDK's binary reader (com.dataeye.codec.BinaryReader), part of
 * a vendor jar no registry serves. It reads the stand-in wire format that BinaryWriter writes:
 * big-endian ints and longs, strings as an int byte length (-1 for null) and UTF-8 bytes.
 */
package com.dataeye.codec;

import java.io.IOException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class BinaryReader {

	private final ByteBuffer buffer;

	public BinaryReader(byte[] data) {
		buffer = ByteBuffer.wrap(data);
	}

	public int readInt() throws IOException {
		try {
			return buffer.getInt();
		} catch (BufferUnderflowException e) {
			throw new IOException("data ends before an int");
		}
	}

	public long readLong() throws IOException {
		try {
			return buffer.getLong();
		} catch (BufferUnderflowException e) {
			throw new IOException("data ends before a long");
		}
	}

	public String readString() throws IOException {
		int length = readInt();
		if (length < 0) {
			return null;
		}
		if (length > buffer.remaining()) {
			throw new IOException("data ends inside a string");
		}
		byte[] bytes = new byte[length];
		buffer.get(bytes);
		return new String(bytes, "UTF-8");
	}
}
