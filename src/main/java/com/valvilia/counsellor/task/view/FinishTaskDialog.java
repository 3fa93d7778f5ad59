/*
 * Confirmation dialog for finishing a task, built from the finish_task_dialog layout. Cancel
 * dismisses it. OK calls the optional listener, which keeps the OnFinishRWListener and finishRW
 * names, and the dialog is not closed by that tap.
 */
package com.valvilia.counsellor.task.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvilia.counsellor.R;

public class FinishTaskDialog extends Dialog {
    public FinishTaskDialog(@NonNull Context context) {
        super(context, R.style.myDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finish_task_dialog);
        // Must run after setContentView so the button ids resolve in the inflated layout.
        ButterKnife.bind(this);
    }

     @OnClick(R.id.btnOk)
    public void onOkClick(){
        // Without a registered listener, OK does nothing and the dialog remains shown.
        if (onFinishRWListener != null){
            onFinishRWListener.finishRW();
        }
    }

     @OnClick(R.id.btnCancel)
    public void onCancelClick(){
        dismiss();
    }

    public void setOnFinishRWListener(OnFinishRWListener onFinishRWListener) {
        this.onFinishRWListener = onFinishRWListener;
    }

    OnFinishRWListener onFinishRWListener;

    public interface OnFinishRWListener{
        void finishRW();
    }
}
