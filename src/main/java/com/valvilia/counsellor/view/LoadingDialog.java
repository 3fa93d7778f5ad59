/*
 * A dialog in the myDialog style whose only content is a progress spinner; a touch outside it does
 * not dismiss it.
 */
package com.valvilia.counsellor.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.valvilia.counsellor.R;

/**
 * The spinner shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.myDialog);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
    }
}
