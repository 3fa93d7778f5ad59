/*
 * Stand-in for LRecyclerView's CommonHeader (com.github.jdsjlzx.view), which no registry serves:
 * a view holding the given layout, to be put above a list's rows.
 */
package com.github.jdsjlzx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CommonHeader extends RelativeLayout {

    public CommonHeader(Context context) {
        super(context);
    }

    public CommonHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonHeader(Context context, int layoutRes) {
        super(context);
        inflate(context, layoutRes, this);
    }
}
