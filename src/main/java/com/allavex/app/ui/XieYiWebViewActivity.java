package com.allavex.app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.allavex.app.R;
import com.allavex.app.databinding.ActivityXieyiwebviewBinding;
import com.allavex.app.ui.base.BaseActivity;

/**
 * Shows an agreement page: extra "app/fqdkb/yaunfang/url" under the title in extra "title".
 */
public class XieYiWebViewActivity extends BaseActivity {

    private ActivityXieyiwebviewBinding binding;

    @Override
    public void initView() {
        super.initView();
        // BaseActivity has already set the layout; bind its root.
        binding = ActivityXieyiwebviewBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        Bundle extras = getIntent().getExtras();
        binding.tvTitle.setText(extras.getString("title"));
        binding.imgBack.setOnClickListener(v -> finish());
        binding.imgRefresh.setOnClickListener(v -> binding.webview.reload());

        WebSettings webSettings = binding.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Links open inside this screen.
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http")) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                binding.pbWeb.setProgress(newProgress);
                binding.pbWeb.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        binding.webview.loadUrl(extras.getString("app/fqdkb/yaunfang/url"));
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_xieyiwebview;
    }
}
