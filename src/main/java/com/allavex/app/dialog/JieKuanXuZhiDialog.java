/*
 * BaseDialog's constructor sets the layout and applies the window settings from the four overrides
 * before this constructor body runs. That is why findViewById here already finds the button.
 */
package com.allavex.app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.allavex.app.R;

/**
 * Loan notice shown before applying. A touch outside or the button closes it.
 */
public class JieKuanXuZhiDialog extends BaseDialog {

    public JieKuanXuZhiDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(true);
        // The id must exist in dialog_jiekuanxuzhi; otherwise findViewById returns null and this
        // line throws.
        findViewById(R.id.tv_jiekunxuzhi_dialog_submit).setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_jiekuanxuzhi;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getAnimResId() {
        return R.style.DialogStyle;
    }

    @Override
    protected WindowManager.LayoutParams getLayoutParams() {
        // Called from BaseDialog's constructor. It edits the window's current attributes to full
        // width and content height.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return layoutParams;
    }
}
