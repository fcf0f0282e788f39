package com.allavex.app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.allavex.app.R;
import com.allavex.app.databinding.ActivityWebviewLayoutBinding;
import com.allavex.app.ui.base.BaseActivity;

/**
 * Shows the page in extra "url" under the title in extra "title".
 */
public class WebViewActivity extends BaseActivity {

    @Override
    public void initView() {
        super.initView();
        // BaseActivity has already set the layout; bind its root.
        ActivityWebviewLayoutBinding binding = ActivityWebviewLayoutBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        showPage(this, binding.tvTitle, binding.imgBack, binding.imgRefresh, binding.webview, binding.pbWeb, "url");
    }

    /**
     * Fills a web screen: the title from extra "title", the page from the extra urlKey; back closes,
     * refresh reloads, the bar follows the loading progress. XieYiWebViewActivity uses it too.
     */
    static void showPage(BaseActivity activity, TextView title, View back, View refresh, WebView webView,
                         ProgressBar progress, String urlKey) {
        Bundle extras = activity.getIntent().getExtras();
        title.setText(extras.getString("title"));
        back.setOnClickListener(v -> activity.finish());
        refresh.setOnClickListener(v -> webView.reload());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Links open inside this screen.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http")) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progress.setProgress(newProgress);
                progress.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        webView.loadUrl(extras.getString(urlKey));
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_webview_layout;
    }
}
