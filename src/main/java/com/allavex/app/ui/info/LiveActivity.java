/*
 * Displays the two extras, then runs the check as two chained requests: faceauth starts it and
 * returns a certifyId, and query hands that id to faceauthquery. The loading dialog opened on the
 * tap stays up across both requests and is closed on every exit: a non-zero code, a network error,
 * or the final reply. A passing result opens ProductSuccessActivity with type 2.
 */
package com.allavex.app.ui.info;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.allavex.app.R;
import com.allavex.app.apiurl6.JiDaiHttpPost;
import com.allavex.app.apiurl6.NewJiDaiHttpPost;
import com.allavex.app.apiurl6.PageBean;
import com.allavex.app.bean.BaseBean;
import com.allavex.app.ui.base.BaseActivity;
import com.allavex.app.ui.base.TopTitleBar;
import com.allavex.app.ui.product.ProductSuccessActivity;

/**
 * Face check for the applicant named in the extras "name" and "namecode". The button starts the
 * check (faceauth) and queries its result by the certifyId it returned.
 */
public class LiveActivity extends BaseActivity {

    private TextView tv_name, tv_namecode;

    @Override
    public void initView() {
        super.initView();
        TopTitleBar topTitleBar = findViewById(R.id.top_live);
        topTitleBar.setTitle("人脸识别");
        tv_name = findViewById(R.id.tv_live_name);
        tv_namecode = findViewById(R.id.tv_live_namecode);
        Bundle extras = getIntent().getExtras();
        tv_name.setText(extras.getString("name"));
        tv_namecode.setText(extras.getString("namecode"));

        findViewById(R.id.tv_live_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBaseLoading();
                // The device model stands for the face SDK's meta info.
                NewJiDaiHttpPost.faceauth(Build.MODEL, new JiDaiHttpPost.Get<BaseBean<PageBean>>() {
                    @Override
                    public void success(BaseBean<PageBean> bean) {
                        // Code 0 means the check was started; the dialog stays open because query
                        // continues the same wait.
                        if (bean.getCode() == 0) {
                            query(bean.getData().getCertifyId());
                        } else {
                            hideBaseLoading();
                            showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        // A network failure only closes the dialog, without a message, and the
                        // button can be tapped again.
                        hideBaseLoading();
                    }
                });
            }
        });
    }

    /**
     * Last step of the flow, so any reply closes the dialog before its code is checked.
     */
    private void query(String certifyId) {
        NewJiDaiHttpPost.faceauthquery(certifyId, new JiDaiHttpPost.Get<BaseBean>() {
            @Override
            public void success(BaseBean bean) {
                hideBaseLoading();
                if (bean.getCode() == 0) {
                    // The success screen gets an empty "json" extra and type 2; this screen is not
                    // finished, so it stays on the back stack.
                    Bundle bundle = new Bundle();
                    bundle.putString("json", "");
                    bundle.putInt("type", 2);
                    startActivity(ProductSuccessActivity.class, bundle);
                } else {
                    showToast(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                hideBaseLoading();
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_live;
    }
}
