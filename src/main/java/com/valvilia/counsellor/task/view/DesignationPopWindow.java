package com.valvilia.counsellor.task.view;

import android.content.Context;

/**
 * The library popup of the tender designation screen: the same libraries as the member pickers.
 */
public class DesignationPopWindow extends SpecialPopWindow {

    public DesignationPopWindow(Context context) {
        super(context);
    }
}
