// Stand-in for JsBridge (com.github.lzyzsd.jsbridge.BridgeWebView): written from this project's call sites, only the members it calls.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view the layouts declare. The project only uses what WebView itself offers (settings,
 * clients, loadUrl, background), so it adds nothing to WebView.
 */
public class BridgeWebView extends WebView {

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
