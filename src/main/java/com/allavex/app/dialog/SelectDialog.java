package com.allavex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.allavex.app.R;
import com.allavex.app.Utils.SelectDialogListener;

/**
 * A title and two buttons, left 确定 and right 取消, both shown. Either button closes the dialog,
 * then calls the listener's leftClick or rightClick. Setters return the dialog for chaining.
 */
public class SelectDialog extends Dialog {
    private TextView tv_title, tv_left, tv_right;
    private SelectDialogListener listener;

    public SelectDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select);
        tv_title = findViewById(R.id.tv_select_dialog_title);
        tv_left = findViewById(R.id.tv_select_dialog_left);
        tv_right = findViewById(R.id.tv_select_dialog_right);
        tv_left.setOnClickListener(v -> {
            dismiss();
            listener.leftClick();
        });
        tv_right.setOnClickListener(v -> {
            dismiss();
            listener.rightClick();
        });
    }

    public SelectDialog setTitle(String title) {
        tv_title.setText(title);
        return this;
    }

    public SelectDialog setRightTitle(String title) {
        tv_right.setText(title);
        return this;
    }

    public SelectDialog setLeftVisible() {
        tv_left.setVisibility(View.VISIBLE);
        return this;
    }

    public SelectDialog setListener(SelectDialogListener listener) {
        this.listener = listener;
        return this;
    }
}
