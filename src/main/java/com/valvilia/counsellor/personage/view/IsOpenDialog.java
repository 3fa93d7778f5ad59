/*
 * A confirmation dialog in the app's myDialog style: cancel only closes it, while OK closes it and
 * then runs the listener set through setOpenResourceListener, if there is one.
 */
package com.valvilia.counsellor.personage.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.valvilia.counsellor.R;

/**
 * Asks before opening a resource the office has not opened for use; "open" calls the listener.
 */
public class IsOpenDialog extends Dialog {

    /**
     * The callback for OK; it receives no arguments, so the caller must already hold whatever go()
     * needs to act on.
     */
    public interface OnOpenResourceListener {
        void go();
    }

    private OnOpenResourceListener listener;

    public IsOpenDialog(Context context) {
        super(context, R.style.myDialog);
    }

    public void setOpenResourceListener(OnOpenResourceListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.is_open_dialog);
        findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
        // The dialog is dismissed before go() runs, so whatever go() opens appears with the dialog
        // already gone, and a null listener leaves OK as a plain close.
        findViewById(R.id.btnOk).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.go();
            }
        });
    }
}
