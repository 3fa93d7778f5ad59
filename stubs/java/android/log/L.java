/*
 * Stand-in for the small logging helper android.log.L that the video-meeting code imports (no
 * registry serves it): writes to android.util.Log.
 */
package android.log;

import android.util.Log;

public class L {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
