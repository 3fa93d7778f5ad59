package com.valvilia.counsellor.util;

import android.util.Log;

/**
 * The app's log: verbose and info lines under a tag.
 */
public class L {

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    /** A verbose line naming the method it comes from. */
    public static void v(String tag, String method, String msg) {
        Log.v(tag, method + ": " + msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
