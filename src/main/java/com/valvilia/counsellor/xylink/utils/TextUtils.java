package com.valvilia.counsellor.xylink.utils;

/**
 * Text checks that need no Android framework.
 */
public class TextUtils {

    /** True for null and for "". */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
