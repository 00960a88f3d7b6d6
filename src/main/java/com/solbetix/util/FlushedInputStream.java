/*
 * Adds nothing to BufferedInputStream except a constructor that passes the buffer size through.
 */
package com.solbetix.util;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * Buffered stream the downloads read through.
 */
public class FlushedInputStream extends BufferedInputStream {

	public FlushedInputStream(InputStream in, int size) {
		super(in, size);
	}
}
