/*
 * A RecyclerView that reports every touch event reaching its onTouchEvent as unhandled. Its own
 * drag scrolling therefore does not run, and the event goes back up to the parent views.
 */
package com.valvilia.counsellor.task.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ResRecyclerView extends RecyclerView {
    public ResRecyclerView(Context context) {
        super(context);
    }

    public ResRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }
}
