/*
 * Shows a single web page in a BridgeWebView, with the page URL held in the fragment's arguments.
 * initView sets up the web view settings and clients first, then reads the URL back from the
 * arguments and loads it. The empty constructor lets the framework rebuild the fragment; the page
 * then comes from the saved arguments.
 */
package com.allavex.app.ui.product;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.allavex.app.R;
import com.allavex.app.ui.base.BaseFragemnt;

public class JiGouXieYiFragment extends BaseFragemnt {

    private BridgeWebView webView;
    /**
     * Overwritten from the arguments in initView, so the constructor value matters only through
     * the Bundle.
     */
    private String url;
    /**
     * Needed for the framework to recreate the fragment; it sets no arguments itself.
     */
    public JiGouXieYiFragment(){}

    public JiGouXieYiFragment(String url){
        this.url = url;
        // Kept in the arguments too, which a fragment rebuilt through the empty constructor gets back.
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        setArguments(arguments);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_jigouxieyi;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        webView = view.findViewById(R.id.webview);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合WebView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setAppCacheEnabled(true); // 开启应用程序缓存。默认为false
        webSettings.setDomStorageEnabled(true);   //HTML5的数据库

        webSettings.setAllowFileAccess(true); // 设置可以访问文件
        // 1024 * 1024 * 8 = 8388608 bytes, an 8 MB cap on the application cache.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8); // 设置缓存的大小
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setBlockNetworkImage(false);

        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A secure page loads no plain-http content.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setDatabaseEnabled(true);   //本地的数据库
        // Keeps geolocation data in the app's private "database" directory, which getDir creates
        // if it is missing.
        webSettings.setGeolocationDatabasePath(getActivity().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationEnabled(true);    //开启获取位置
        webSettings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {

                super.onReceivedIcon(view, icon);
            }


            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                callback.invoke(origin, true, false);//注意个函数，第二个参数就是 是否同意定位权限，第三个是是否希望内核记住
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning true keeps every navigation in this view. Links starting with "http"
                // (https included) load here, and all other schemes are dropped.
                if (url.startsWith("http")) {
                    view.loadUrl(url);
                }

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        // Requires arguments with a "url" string, as the url constructor sets; the field is
        // refreshed on every view creation.
        url = getArguments().getString("url");
        webView.loadUrl(url);
        // Sets the view background so the area behind the page takes the webcolor resource.
        webView.setBackgroundColor(getActivity().getResources().getColor(R.color.webcolor));
    }

}
