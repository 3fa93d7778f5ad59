package com.valvilia.counsellor.util;

import com.valvilia.counsellor.App;

/**
 * Screen units.
 */
public class ScreenUtil {

    /** Density-independent pixels to pixels on this screen. */
    public static int dp2px(float dp) {
        return (int) (dp * App.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }
}
