/*
 * Title-less dialog built from dialog_queren_tuichu; each button first closes the dialog and then
 * reports its choice to the listener.
 */
package com.allavex.app.ui.info.ziliao;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.allavex.app.R;

/**
 * Asks whether to leave the form: 确认 calls click(1), 取消 calls click(0); either closes it.
 */
public class QueRenTuiChuDialog extends Dialog {
    ClickListener mClickListener;

    public QueRenTuiChuDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_queren_tuichu);
        findViewById(R.id.tv_queren_tuichu_ok).setOnClickListener(v -> {
            dismiss();
            // setClickListener must be called before the dialog is shown, because either button
            // calls the listener straight away.
            mClickListener.click(1);
        });
        findViewById(R.id.tv_queren_tuichu_cancel).setOnClickListener(v -> {
            dismiss();
            mClickListener.click(0);
        });
    }

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    public interface ClickListener {
        void click(int position);
    }
}
