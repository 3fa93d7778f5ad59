package com.valvilia.counsellor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fe.library.widget.AbsTab;

/**
 * A bottom-bar tab shown as an icon: one picture while it is not chosen, another while it is.
 */
public class ExampleTwoTab extends AbsTab {

    private ImageView iconView;
    private int normalIcon;
    private int checkedIcon;

    public ExampleTwoTab(Context context) {
        super(context);
        init();
    }

    public ExampleTwoTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExampleTwoTab(Context context, int index) {
        super(context, index);
        init();
    }

    private void init() {
        iconView = new ImageView(getContext());
        addView(iconView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    /** The icon while the tab is not chosen, then the one while it is. */
    public void setIcons(int normalIcon, int checkedIcon) {
        this.normalIcon = normalIcon;
        this.checkedIcon = checkedIcon;
        onCheckedChanged(isChecked());
    }

    @Override
    protected void onCheckedChanged(boolean checked) {
        int icon = checked ? checkedIcon : normalIcon;
        if (icon != 0) {
            iconView.setImageResource(icon);
        }
    }
}
