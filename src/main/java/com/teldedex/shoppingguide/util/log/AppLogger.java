/*
 * Thin wrapper over android.util.Log: log and debug write under the fixed TAG at info and debug
 * level, and logTag writes under the caller's tag at info level.
 */
package com.teldedex.shoppingguide.util.log;

import android.util.Log;

/**
 * 日志工具
 */
public class AppLogger {
    private static final String TAG = "ShoppingGuide";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void logTag(String tag, String msg) {
        Log.i(tag, msg);
    }
}
