/*
 * Stand-in for NetEase's NIM UIKit (no registry serves it): a dialog listing items; a tap on one
 * closes it and runs the item's listener.
 */
package com.netease.nim.uikit.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomAlertDialog extends Dialog {

    public interface onSeparateItemClickListener {
        void onClick();
    }

    private final LinearLayout list;

    public CustomAlertDialog(Context context) {
        super(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        setContentView(list);
        setCanceledOnTouchOutside(true);
    }

    public void addItem(String title, final onSeparateItemClickListener listener) {
        TextView item = new TextView(getContext());
        item.setText(title);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        item.setPadding(pad, pad, pad, pad);
        item.setOnClickListener(v -> {
            dismiss();
            listener.onClick();
        });
        list.addView(item);
    }

    public void clearData() {
        list.removeAllViews();
    }
}
