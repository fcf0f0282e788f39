package com.allavex.app.ui;

import android.view.ViewGroup;

import com.allavex.app.R;
import com.allavex.app.databinding.ActivityXieyiwebviewBinding;
import com.allavex.app.ui.base.BaseActivity;

/**
 * Shows an agreement page: extra "app/fqdkb/yaunfang/url" under the title in extra "title".
 */
public class XieYiWebViewActivity extends BaseActivity {

    @Override
    public void initView() {
        super.initView();
        // BaseActivity has already set the layout; bind its root.
        ActivityXieyiwebviewBinding binding = ActivityXieyiwebviewBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        WebViewActivity.showPage(this, binding.tvTitle, binding.imgBack, binding.imgRefresh, binding.webview,
                binding.pbWeb, "app/fqdkb/yaunfang/url");
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_xieyiwebview;
    }
}
