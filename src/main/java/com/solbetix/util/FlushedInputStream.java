package com.solbetix.util;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Buffered stream whose skip keeps going until it has skipped all it was asked or the stream ends
 * (a plain network stream may skip less, or nothing, before the end).
 */
public class FlushedInputStream extends BufferedInputStream {

	public FlushedInputStream(InputStream in, int size) {
		super(in, size);
	}

	@Override
	public long skip(long n) throws IOException {
		long totalSkipped = 0;
		while (totalSkipped < n) {
			long skipped = super.skip(n - totalSkipped);
			if (skipped == 0) {
				if (read() < 0) {
					break;
				}
				skipped = 1;
			}
			totalSkipped += skipped;
		}
		return totalSkipped;
	}
}
