/*
 * Blocking stream helpers: streamToString drains a stream and leaves closing it to the caller,
 * while copyStream copies one stream into another and closes both.
 */
package com.garnorio.lionbarsdk.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 流操作
 */
public class IoUtils {

	/**
	 * 读完整个流，按UTF-8转成字符串
	 */
	public static String streamToString(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int len;
		while ((len = in.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
		// Decoding once after the loop keeps multibyte UTF-8 characters whole, even when a
		// 4096-byte read splits one.
		return out.toString("UTF-8");
	}

	/**
	 * 复制流，完成后关闭两个流
	 */
	public static void copyStream(InputStream in, OutputStream out) throws IOException {
		try {
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			out.flush();
		} finally {
			in.close();
			out.close();
		}
	}
}
