/*
 * A ViewPager whose swipe paging is off until setScroll(true) is called. While it is off, the
 * pager neither intercepts touches from its children nor pages on touches it receives, so child
 * views still get their gestures.
 */
package com.valvilia.counsellor.task.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the whole gesture with the touched child view.
        if (isScroll) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isScroll) {
            return super.onTouchEvent(ev);
        } else {
            // Consume the event so the pager does not swipe
            return true;
        }
    }

    /**
     * Defaults to false, so a newly created pager cannot be swiped.
     */
    private boolean isScroll;

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }
}
