/*
 * Packs generated text with a standard LZMA encoder and checks that cGame.unZip restores exactly
 * the same bytes in m_outStream.
 */
package com.dorverel.app;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.tukaani.xz.LZMA2Options;
import org.tukaani.xz.LZMAOutputStream;

import com.talredor.mm.MidpTestRunner;

@RunWith(MidpTestRunner.class)
public class UnZipTest {

	/** The game's own LZMA decoder reads a .lzma stream from a standard encoder byte for byte. */
	@Test
	public void unpacksStandardLzmaAloneStream() throws Exception {
		StringBuilder sb = new StringBuilder();
		// 400 short lines of repeating words and numbers give input full of repeats, so the
		// decoder has matches to copy.
		for (int i = 0; i < 400; i++)
			sb.append("entry ").append(i * 37 % 101).append(i % 3 == 0 ? " hunter\n" : " guard\n");
		byte[] raw = sb.toString().getBytes("UTF-8");
		ByteArrayOutputStream packed = new ByteArrayOutputStream();
		// Given the known length, the encoder writes a .lzma header with the unpacked size, at
		// preset 6.
		LZMAOutputStream lzma = new LZMAOutputStream(packed, new LZMA2Options(6), raw.length);
		lzma.write(raw);
		lzma.close();

		// unZip returns nothing here. Its result is read from the static m_outStream.
		cGame.unZip(packed.toByteArray());

		assertArrayEquals(raw, cGame.m_outStream);
	}
}
