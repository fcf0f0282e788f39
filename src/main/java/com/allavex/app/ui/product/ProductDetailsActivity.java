/*
 * Shows one loan product, fetched by the productId extra, and lets the user submit it. initView
 * reads the extras, shows the loan-notice dialog unless type is 2, wires the start button and
 * requests details. The details response fills the labels and builds one clickable line that links
 * each protocol name to XieYiWebViewActivity. loan() needs that response stored in loginBean and
 * the agreement box ticked. It then posts the product and, on success, opens
 * ProductSuccessActivity with the product as JSON and closes this screen.
 */
package com.allavex.app.ui.product;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.allavex.app.R;
import com.allavex.app.bean.BaseBean;
import com.allavex.app.bean.IndexBean;
import com.allavex.app.bean.LoginBean;
import com.allavex.app.bean.ProductListBean;
import com.allavex.app.dialog.JieKuanXuZhiDialog;
import com.allavex.app.ui.XieYiWebViewActivity;
import com.allavex.app.ui.base.BaseActivity;
import com.allavex.app.ui.base.TopTitleBar;
import com.allavex.app.url.HttpPost;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailsActivity extends BaseActivity {

    private TopTitleBar topTitleBar;
    private ImageView iv_icon;
    private TextView tv_name, tv_money, tv_lilv, tv_qix, tv_dklx, tv_dkyt, tv_fkfs, tv_dkll, tv_dkqx, tv_hkfs, tv_sqtj, tv_grxx, tv_ljtj, tv_fxgzs, tv_yszc, tv_zcxy;
    private TextView tv_start;
    /**
     * Set only by a details response with code 0; until then loan() returns without doing
     * anything.
     */
    private LoginBean loginBean;
    private int productId;
    /**
     * Type 2 hides the start button and skips the loan-notice dialog.
     */
    private int type;
    private JieKuanXuZhiDialog jieKuanXuZhiDialog;
    private CheckBox checkBox;
    private LinearLayout ll_start;

    @Override
    protected int setLayout() {
        return R.layout.activity_productdetails;
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 for a missing key, so absent extras request product "0" and
        // count as a non-2 type.
        productId = bundle.getInt("productId");
        type = bundle.getInt("type");

        jieKuanXuZhiDialog = new JieKuanXuZhiDialog(this);

        topTitleBar = findViewById(R.id.top_productdetails);
        iv_icon = findViewById(R.id.iv_productdetails_icon);
        tv_name = findViewById(R.id.tv_productdetails_name);
        tv_money = findViewById(R.id.tv_productdetails_money);
        tv_lilv = findViewById(R.id.tv_productdetails_lilv);
        tv_qix = findViewById(R.id.tv_productdetails_qixian);
        tv_dklx = findViewById(R.id.tv_productdetails_dklx);
        tv_dkyt = findViewById(R.id.tv_productdetails_dkyt);
        tv_fkfs = findViewById(R.id.tv_productdetails_fkfs);
        tv_dkll = findViewById(R.id.tv_productdetails_dklv);
        tv_dkqx = findViewById(R.id.tv_productdetails_dkqx);
        tv_hkfs = findViewById(R.id.tv_productdetails_hkfs);
        tv_sqtj = findViewById(R.id.tv_productdetails_sqtj);
        tv_zcxy = findViewById(R.id.tv_productdetails_zcxy);
        tv_start = findViewById(R.id.tv_productdetails_start);
        checkBox = findViewById(R.id.cb_productdetails);
        ll_start = findViewById(R.id.ll_productdetails_xiey);
        // Left blank until the details response supplies the product name.
        topTitleBar.setTitle("");

        if (type == 2) {
            tv_start.setVisibility(View.GONE);
        } else {
            jieKuanXuZhiDialog.show();
        }

        // The click listener is wired before the request returns; loan() guards against the
        // missing data.
        setclick();
        getdetails();
    }

    private void getdetails() {
        showBaseLoading();
        HttpPost.loanProduct(productId + "", new HttpPost.Get<BaseBean<LoginBean>>() {
            @Override
            public void error(Throwable e) {
                hideBaseLoading();
                showToast("加载失败，请重试");
            }

            @Override
            public void success(BaseBean<LoginBean> bean) {
                hideBaseLoading();
                // Any other code hides the loader and leaves the labels as laid out, with no
                // message.
                if (bean.getCode() == 0) {
                    loginBean = bean.getData();
                    topTitleBar.setTitle(bean.getData().getName());
                    tv_name.setText(bean.getData().getName());
                    // The image loads only for a non-empty URL; otherwise iv_icon keeps its layout
                    // image.
                    if (bean.getData().getImgUrl() != null && !bean.getData().getImgUrl().isEmpty()) {
                        Glide.with(ProductDetailsActivity.this).load(bean.getData().getImgUrl()).centerCrop()
                                .into(iv_icon);
                    }
                        tv_money.setText(bean.getData().getMoneyMax());
                        // Above 30 days the term is shown in whole months by integer division: 90
                        // gives "3个月", 45 gives "1个月", and 30 gives "30天".
                        tv_qix.setText(bean.getData().getDayMax() > 30 ? String.valueOf((bean.getData().getDayMax() / 30)) + "个月" : String.valueOf(bean.getData().getDayMax()) + "天");
                        tv_lilv.setText(bean.getData().getRateMin() + "%");
                        tv_dklx.setText(bean.getData().getLoanType());
                        tv_dkyt.setText(bean.getData().getLoanUse());
                        tv_fkfs.setText(bean.getData().getLoanMethod());
                        tv_dkll.setText("年化最低" + bean.getData().getRateMin() + "%");
                        tv_dkqx.setText(bean.getData().getDayMax() > 30 ? "最长" + (bean.getData().getDayMax() / 30) + "个月" : "最长" + (bean.getData().getDayMax()) + "天");
                        tv_hkfs.setText(bean.getData().getLoanPay());
                        tv_sqtj.setText(bean.getData().getLoanCondition());
                        // Without LinkMovementMethod the ClickableSpans below would not receive
                        // taps.
                        tv_zcxy.setMovementMethod(LinkMovementMethod.getInstance());
                        List<IndexBean> indexBeans = new ArrayList<>();
                        String content = "阅读并同意";
                        // Appends each protocol name to the fixed prefix and records its range.
                        // The prefix is 5 characters, so names of 3 and 1 characters get ranges
                        // [5,8) and [8,9) in a 9-character string.
                        for (int i = 0; i < bean.getData().getXieyiDataList().size(); i++) {
                            int end = content.length() + bean.getData().getXieyiDataList().get(i).getXieyi().length();
                            indexBeans.add(new IndexBean(content.length(), end));
                            content += bean.getData().getXieyiDataList().get(i).getXieyi();
                        }
                        SpannableString spannableString = new SpannableString(content);
//        设置部分文字颜色
                        for (int i = 0; i < indexBeans.size(); i++) {
                            // Copies the index so the anonymous span can capture an effectively
                            // final value.
                            int finalI = i;
                            ClickableSpan clickableSpan = new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    Bundle bundle = new Bundle();
                                    // Uses the same key string as JiGouXieYiActivity for opening
                                    // XieYiWebViewActivity.
                                    bundle.putString("app/fqdkb/yaunfang/url", bean.getData().getXieyiDataList().get(finalI).getXieyiUrl());
                                    bundle.putString("title",bean.getData().getXieyiDataList().get(finalI).getXieyi());
                                    startActivity(XieYiWebViewActivity.class, bundle);
                                   
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    // The colour and underline are set after super, so they
                                    // replace the default link styling.
                                    super.updateDrawState(ds);
//去掉下划线
                                    ds.setColor(Color.parseColor("#2738FA"));  //设置文件颜色
                                    ds.setUnderlineText(false);
                                }
                            };

                            // EXCLUSIVE_EXCLUSIVE stops text inserted at either edge from joining
                            // the link.
                            spannableString.setSpan(clickableSpan, indexBeans.get(i).getStart(), indexBeans.get(i).getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        tv_zcxy.setText(spannableString);


                }
            }
        });
    }

    private void setclick() {
        tv_start.setOnClickListener(view -> loan());
    }

    /**
     * Does nothing until the details have loaded.
     */
    private void loan() {
        if (loginBean == null)
            return;
        if (!checkBox.isChecked()) {
            showToast("请认真阅读并同意所有协议");
            return;
        }
        showBaseLoading();
        // A one-item list built before the request; the success callback captures it and forwards
        // it as JSON.
        List<ProductListBean.ProductListDTO> checklist = new ArrayList<>();
        ProductListBean.ProductListDTO productListDTO = new ProductListBean.ProductListDTO();
        productListDTO.setProductId(productId);
        productListDTO.setName(loginBean.getName());
        productListDTO.setImgUrl(loginBean.getImgUrl());
        checklist.add(productListDTO);
        // Only the product id is sent; name and image travel just to the success screen.
        HttpPost.sendProduct(productId + "", new HttpPost.Get<BaseBean<LoginBean>>() {
            @Override
            public void error(Throwable e) {
                showToast("推送失败，请重试");
                hideBaseLoading();
            }

            @Override
            public void success(BaseBean<LoginBean> bean) {
                hideBaseLoading();
                if (bean.getCode() == 0) {
                    Bundle bundle = new Bundle();
                    // Type 1 and the "json" list tell ProductSuccessActivity what was submitted.
                    bundle.putInt("type", 1);
                    bundle.putString("json", new Gson().toJson(checklist));
                    startActivity(ProductSuccessActivity.class, bundle);
                    // Closing this screen means Back from the success screen skips the details
                    // page.
                    finish();
                } else {
                    // A non-zero code shows the same message as a network failure.
                    showToast("推送失败，请重试");
                }
            }
        });
    }
}
