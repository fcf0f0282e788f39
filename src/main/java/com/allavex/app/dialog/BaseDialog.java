package com.allavex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * A Dialog whose subclass names its layout, gravity, window animation and window size. The
 * constructor sets the layout as content, so subclasses can find their views right after super().
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        Window window = getWindow();
        window.setGravity(getGravity());
        window.setWindowAnimations(getAnimResId());
        window.setAttributes(getLayoutParams());
    }

    protected abstract int getLayoutId();

    protected abstract int getGravity();

    protected abstract int getAnimResId();

    protected abstract WindowManager.LayoutParams getLayoutParams();
}
