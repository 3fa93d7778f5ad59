/*
 * Stand-in for TabContainerView's AbsTab (com.fe.library.widget), which no registry serves: one
 * tab of a bottom tab bar, knowing its position; subclasses draw it and follow its checked state.
 */
package com.fe.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class AbsTab extends FrameLayout {

    protected int mIndex;
    private boolean checked;

    public AbsTab(Context context) {
        super(context);
    }

    public AbsTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsTab(Context context, int index) {
        super(context);
        mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        onCheckedChanged(checked);
    }

    public boolean isChecked() {
        return checked;
    }

    /** Shows the tab as chosen or not. */
    protected abstract void onCheckedChanged(boolean checked);
}
