package com.valvilia.counsellor.view;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog that asks before leaving a screen (MyMessageActivity keeps one; nothing shows it).
 */
public class ExitDialog extends Dialog {

    public ExitDialog(Context context) {
        super(context);
    }
}
