/*
 * Stand-in for LRecyclerView's CommonFooter (com.github.jdsjlzx.view), which no registry serves:
 * a view holding the given layout, to be put below a list's rows.
 */
package com.github.jdsjlzx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CommonFooter extends RelativeLayout {

    public CommonFooter(Context context) {
        super(context);
    }

    public CommonFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonFooter(Context context, int layoutRes) {
        super(context);
        inflate(context, layoutRes, this);
    }
}
