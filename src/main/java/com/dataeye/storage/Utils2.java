/*
 * Static helpers for the storage: choosing a writable root folder, MD5 hashing of text, hex
 * formatting of bytes and the current Unix time in seconds.
 */
package com.dataeye.storage;

import android.content.Context;
import android.os.Environment;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils2 {

    /**
     * Root of the shared storage when it is mounted, else the app's own files directory.
     */
    public static String getExternalRootPath(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * MD5 of the text's UTF-8 bytes, as 32 lower-case hex digits.
     */
    public static String hash(String text) {
        try {
            // Encoding as UTF-8 keeps the digest the same on every device, whatever its default
            // charset.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return hex(digest, "");
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Every Java platform must provide MD5 and UTF-8, so neither exception is expected;
            // either is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The bytes as two lower-case hex digits each, with sep between them.
     */
    static String hex(byte[] bytes, String sep) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            if (sb.length() > 0) {
                sb.append(sep);
            }
            // Masking with 0xff turns a negative byte such as -1 into 255, giving "ff" rather than
            // a sign-extended value.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static int currentTimeSeconds() {
        return (int) (System.currentTimeMillis() / 1000);
    }
}
