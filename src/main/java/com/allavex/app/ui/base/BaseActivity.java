package com.allavex.app.ui.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.allavex.app.apiurl6.JiDaiHttpPost;
import com.allavex.app.apiurl6.NewJiDaiHttpPost;
import com.allavex.app.apiurl6.PageBean;
import com.allavex.app.bean.BaseBean;

/**
 * Base of the app's screens: sets the layout from setLayout(), then calls initView().
 */
public abstract class BaseActivity extends FragmentActivity {
    private Dialog loadingDialog;

    protected abstract int setLayout();

    public void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayout());
        initView();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the one loading dialog of this screen; it stays until hideBaseLoading().
     */
    public void showBaseLoading() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideBaseLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * The bundle becomes the started screen's extras.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Reports the step the user reached (NewJiDaiHttpPost.step); the reply is not used.
     */
    public void maidian(String step) {
        NewJiDaiHttpPost.step(step, new JiDaiHttpPost.Get<BaseBean<PageBean>>() {
            @Override
            public void success(BaseBean<PageBean> bean) {
            }

            @Override
            public void error(Throwable throwable) {
            }
        });
    }

    /**
     * Same report as maidian.
     */
    public void MainDian(String step) {
        maidian(step);
    }
}
