/*
 * Shows a centered dialog whose only button dismisses it; tapping outside also cancels it.
 * BaseDialog takes the layout, gravity, animation style and window size from the overrides here.
 * They give a window that spans the full width and is only as tall as its content.
 */
package com.allavex.app.ui.product;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.allavex.app.R;
import com.allavex.app.dialog.BaseDialog;

public class XinXiShouQuanDialog extends BaseDialog {
    public XinXiShouQuanDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(true);
        // init looks up the button with findViewById, so the dialog_xinxsq layout must already be
        // set when super(context) returns.
        init();
    }

    @Override
    protected WindowManager.LayoutParams getLayoutParams() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return layoutParams;
    }

    private TextView tv_submit;

    public void init() {
        tv_submit = findViewById(R.id.tv_jiekunxuzhi_dialog_submit);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getAnimResId() {
        return R.style.DialogStyle;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_xinxsq;
    }
}
