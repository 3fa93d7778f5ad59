/*
 * Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), which no registry serves: the
 * window both pickers show in. It holds the caller's custom layout (with its confirm and cancel
 * buttons) and the wheels, which go into the layout's "optionspicker" / "timepicker" group when it
 * has one, as in the library, and below the layout otherwise.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

final class PickerDialog {

    final Context context;
    final Dialog dialog;
    /** Where the wheels go, side by side. */
    final LinearLayout wheels;

    PickerDialog(Context context, int layoutRes, CustomListener customListener, String groupName) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        ViewGroup group = null;
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, root, false);
            root.addView(custom);
            int groupId = idNamed(context, groupName);
            View found = groupId == 0 ? null : custom.findViewById(groupId);
            if (found instanceof ViewGroup) {
                group = (ViewGroup) found;
            }
            if (customListener != null) {
                customListener.customLayout(custom);
            }
        }
        if (group == null) {
            group = root;
        }
        group.addView(wheels, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** A wheel with the library's id name (options1, year ...) when the app declares that id. */
    NumberPicker wheel(String idName) {
        NumberPicker wheel = new NumberPicker(context);
        int id = idNamed(context, idName);
        wheel.setId(id != 0 ? id : View.generateViewId());
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // the wheel's text is its formatter's label (a unit, an option's name), not just digits
        for (int i = 0; i < wheel.getChildCount(); i++) {
            if (wheel.getChildAt(i) instanceof EditText) {
                ((EditText) wheel.getChildAt(i)).setFilters(new InputFilter[0]);
            }
        }
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    static int idNamed(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    void show() {
        dialog.show();
    }

    void dismiss() {
        dialog.dismiss();
    }
}
