/*
 * Lazily starts one HandlerThread named DataEye and hands out a Handler on its looper; the
 * synchronized getter keeps two concurrent first calls from starting two threads.
 */
package com.dataeye.storage;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The storage's one background thread, for file writes and network work off the caller's thread.
 */
public class HandlerHolder {
    private static Handler handler;

    public static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("DataEye");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
