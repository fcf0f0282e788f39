/*
 * A centred, full-width popup that shows protocols either as one web page or as a list of protocol
 * names. The constructor calls init, which finds the views, builds the list adapter, makes the
 * submit button dismiss the dialog and configures the WebView. setDetailsBean then picks the mode:
 * type 0 loads the given URL in the web view and hides the list; any other type shows the list.
 * Tapping a list row loads that row's URL into the same web view and hides the list. init must
 * have run before setDetailsBean, because it is what assigns xieyiadapter.
 */
package com.allavex.app.ui.product;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allavex.app.R;
import com.allavex.app.Utils.UniversalItemDecoration;
import com.allavex.app.bean.JiGouListBean;
import com.allavex.app.dialog.BaseDialog;
import com.allavex.app.ui.adapter.CommonAdapter;
import com.allavex.app.ui.adapter.ViewHolder;

import java.util.List;

public class JiGouXieYiDialog extends BaseDialog {

    private TextView tv_submit;
    private WebView webView;
    private RecyclerView rcl_xieyi;
    private CommonAdapter<JiGouListBean.DataDTO.DataDTO1.ProtocolListDTO> xieyiadapter;
    private List<JiGouListBean.DataDTO.DataDTO1.ProtocolListDTO> list;

    public JiGouXieYiDialog(Context context) {
        super(context);
        // Tapping outside the popup closes it, as well as the submit button.
        setCanceledOnTouchOutside(true);

        // Called from the constructor so that views, adapter and web settings are ready before any
        // setDetailsBean call.
        init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_jigouxy;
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
        // Edits the window's own attributes: full screen width, with height following the content.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return lp;
    }

    public void init() {
        tv_submit = findViewById(R.id.tv_jiekunxuzhi_dialog_submit);
        webView = findViewById(R.id.web_jigouxieyi);
        rcl_xieyi = findViewById(R.id.lv_jigouxieyi);
        // Assigns xieyiadapter through setXieYiAdapter; setDetailsBean relies on it being set.
        xieyiAdapter();
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
            }
        });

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
        // LOAD_NO_CACHE makes each page load come from the network rather than the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setBlockNetworkImage(false);

        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A secure page loads no plain-http content.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setDatabaseEnabled(true);   //本地的数据库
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

                // Returning true means the WebView never navigates on its own. Links starting with
                // "http" (which covers https too) are reloaded into this view, and any other
                // scheme, such as tel: or mailto:, is dropped.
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
    }

    /**
     * Example: type 0 with a URL shows that page; type 1 with three items shows three rows. A
     * non-null list is loaded into the adapter in both modes, so the rows are in place if the list
     * becomes visible.
     */
    public void setDetailsBean(List<JiGouListBean.DataDTO.DataDTO1.ProtocolListDTO> list,String url,int type) {

        this.list = list;

        if (type == 0){
            webView.setVisibility(View.VISIBLE);
            rcl_xieyi.setVisibility(View.GONE);

            // The URL is loaded only in type 0; other types ignore the url argument.
            webView.loadUrl(url);
        }else {
            webView.setVisibility(View.GONE);
            rcl_xieyi.setVisibility(View.VISIBLE);

        }

        // A null list keeps whatever rows the adapter already holds.
        if (this.list != null) {
            xieyiadapter.clear().addAll(this.list).notifyDataSetChanged();
        }
    }

    public void setXieYiAdapter(CommonAdapter<JiGouListBean.DataDTO.DataDTO1.ProtocolListDTO> mAdapter) {
        rcl_xieyi.setLayoutManager(new LinearLayoutManager(getContext()));
        // Every row, position 0 included, gets the same 2-unit grey_1 bottom divider.
        rcl_xieyi.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                if (position == 0) {
                    decoration.bottom = 2;
                    decoration.decorationColor = getContext().getResources().getColor(R.color.grey_1);
                } else {
                    decoration.bottom = 2;
                    decoration.decorationColor = getContext().getResources().getColor(R.color.grey_1);
                }
                return decoration;
            }
        });
        rcl_xieyi.setAdapter(mAdapter);
        this.xieyiadapter = mAdapter;
    }

    public void xieyiAdapter() {
        CommonAdapter<JiGouListBean.DataDTO.DataDTO1.ProtocolListDTO> mRecycleAdapter = new CommonAdapter<JiGouListBean.DataDTO.DataDTO1.ProtocolListDTO>(R.layout.item_jigouxieyi) {
            @Override
            public void convert(ViewHolder holder, JiGouListBean.DataDTO.DataDTO1.ProtocolListDTO dataBean, int position) {
                holder.setText(R.id.tv_jigouxieyi_adapter_name, dataBean.getProtocolName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switches the dialog from list mode to web mode in place, instead of
                        // opening another screen as the activity version does.
                        webView.loadUrl(dataBean.getProtocolUrl());
                        webView.setVisibility(View.VISIBLE);
                        rcl_xieyi.setVisibility(View.GONE);
                    }
                });
            }
        };
        setXieYiAdapter(mRecycleAdapter);

    }
}
