/*
 * Shows the screen after an application is submitted. On build it saves the submission time, picks
 * a message from the launch extra and stored settings, and asks the server for an ab flag that
 * sets the submit button's label. The back icon, the system back key and every submit outcome but
 * one restart MainActivity in a fresh task that clears this one. getPhone masks the stored phone
 * shown in the message, and the nested adapter draws product rows from the product-list DTOs.
 */
package com.allavex.app.ui.product;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.allavex.app.R;
import com.allavex.app.Utils.MyListView;
import com.allavex.app.Utils.SettingUtil;
import com.allavex.app.bean.BaseBean;
import com.allavex.app.bean.LoginBean;
import com.allavex.app.bean.ProductListBean;
import com.allavex.app.ui.base.BaseActivity;
import com.allavex.app.ui.info.ziliao.JiBenZiLiaoActivity;
import com.allavex.app.ui.login.LoginActivity;
import com.allavex.app.ui.main.MainActivity;
import com.allavex.app.url.HttpPost;

import java.util.List;

public class ProductSuccessActivity extends BaseActivity {

    private int type;
    private ImageView iv_type;
    private TextView tv_type;
    private TextView tv_tis;
    private TextView tv_submit;
    private TextView tv_ss;
    private MyListView lv_dc;
    private ImageView iv_back;
    private String json;

    @Override
    public void initView() {
        super.initView();

        Bundle extras = getIntent().getExtras();
        // 2 selects the settings-driven message. Any other value, including 0 when the extra is
        // absent (Bundle.getInt's default), selects the masked-phone message.
        type = extras.getInt("type");
        json = extras.getString("json");


        iv_type = findViewById(R.id.iv_productsuccess_icon);
        tv_type = findViewById(R.id.tv_productsuccess_type);
        tv_tis = findViewById(R.id.tv_productsuccess_tisi);
        tv_submit = findViewById(R.id.tv_productsuccess_submit);
        tv_ss = findViewById(R.id.tv_productsuccess_ts);
        lv_dc = findViewById(R.id.lv_productsuccess_dc);

        iv_back = findViewById(R.id.iv_back);

        // Works the same as onBackPressed: MainActivity starts in a new task and CLEAR_TASK
        // removes this activity and everything under it.
        iv_back.setOnClickListener(v -> {
            Intent intent = new Intent(ProductSuccessActivity.this, MainActivity.class);
            // 以新任务启动主页并清空原有任务栈
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });


        // Stores the current epoch milliseconds, as a decimal string, under KEY_TIJIAOTIEM each
        // time this screen is built.
        SettingUtil.putString("KEY_TIJIAOTIEM", String.valueOf(System.currentTimeMillis()));

        if (type == 2) {


            // Only the exact stored value "10" gets the styled message. Any other KEY_API value
            // gets the plain waiting text.
            if (SettingUtil.getString("KEY_API").equals("10")) {
                iv_type.setImageResource(R.mipmap.ps_ic_selected);
                tv_tis.setText("您的资料已提交成功！我们会在12个小时内电话联系您");
                // LinkMovementMethod lets the ClickableSpans in this TextView receive touches.
                // Without it the spans would only change how the text is drawn.
                tv_tis.setMovementMethod(LinkMovementMethod.getInstance());
                // The spannable is built from the text just set, so the span offsets below index
                // into that exact string.
                SpannableString spannableString = new SpannableString(tv_tis.getText().toString());
                // The draw state colors the spanned characters #F0B56F and drops the default link
                // underline.
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#F0B56F"));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {

                    }
                };

                ClickableSpan clickableSpan2 = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#F0B56F"));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                    }
                };
                // Offsets are end-exclusive: characters 5 to 8 and 14 to 18 of the message get the
                // color. Changing the message without adjusting these offsets moves the
                // highlighted ranges, and an end past the text length throws.
                spannableString.setSpan(clickableSpan, 5, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(clickableSpan2, 14, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tv_tis.setText(spannableString);
            } else {
                iv_type.setImageResource(R.mipmap.ps_ic_selected);
                tv_tis.setText("请耐心等待平台服务人员来电。");
            }

        } else  {
            iv_type.setImageResource(R.mipmap.ps_ic_selected);
            // getPhone masks the stored KEY_PHON value before it is placed inside the sentence.
            tv_tis.setText("稍等您的手机号" + getPhone(SettingUtil.getString("KEY_PHON") ) + "将收到专属信贷经理电话，请保持手机通畅并核实对方的信息");
        }

        // Only code 0 with ab 0 labels the button "查看更多产品". A failed request, a non-zero code or
        // any other ab value shows "等待审核结果". Until a callback runs, the label keeps whatever the
        // layout gave it.
        HttpPost.getab(new HttpPost.Get<BaseBean<LoginBean>>() {
            @Override
            public void error(Throwable throwable) {
                tv_submit.setText("等待审核结果");
            }

            @Override
            public void success(BaseBean<LoginBean> loginBeanBaseBean) {
                if (loginBeanBaseBean.getCode() == 0) {

                    if (loginBeanBaseBean.getData().getAb() == 0) {
                        tv_submit.setText("查看更多产品");
                    } else {
                        tv_submit.setText("等待审核结果");
                    }
                } else {
                    tv_submit.setText("等待审核结果");
                }
            }
        });

        // Opens JiBenZiLiaoActivity only when KEY_API is "8" or KEY_SCSTATUS is "1", KEY_FANGKUAN
        // is "1", and a new getab call returns code 0 with ab 0. Every other branch restarts
        // MainActivity and clears the task.
        tv_submit.setOnClickListener(v -> {
            if (SettingUtil.getString("KEY_API").equals("8") || SettingUtil.getString("KEY_SCSTATUS").equals("1")) {



                if (SettingUtil.getString("KEY_FANGKUAN").equals("1")) {

                    // ab is requested again at click time rather than reused from the label
                    // request, so the destination follows the server's answer at that moment.
                    HttpPost.getab(new HttpPost.Get<BaseBean<LoginBean>>() {
                        @Override
                        public void error(Throwable throwable) {

                            Intent intent = new Intent(ProductSuccessActivity.this, MainActivity.class);
                            // 以新任务启动主页并清空原有任务栈
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }

                        @Override
                        public void success(BaseBean<LoginBean> loginBeanBaseBean) {
                            if (loginBeanBaseBean.getCode() == 0) {
                                if (loginBeanBaseBean.getData().getAb() == 0) {
                                    // Unlike the other branches, this one uses BaseActivity's
                                    // class-based helper with no task-clearing flags.
                                    startActivity(JiBenZiLiaoActivity.class);
                                } else {
                                    Intent intent = new Intent(ProductSuccessActivity.this, MainActivity.class);
                                    // 以新任务启动主页并清空原有任务栈
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(ProductSuccessActivity.this, MainActivity.class);
                                // 以新任务启动主页并清空原有任务栈
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);

                            }
                        }
                    });

                } else {
                    Intent intent = new Intent(ProductSuccessActivity.this, MainActivity.class);
                    // 以新任务启动主页并清空原有任务栈
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(ProductSuccessActivity.this, MainActivity.class);
                // 以新任务启动主页并清空原有任务栈
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });


    }


    private void getdc() {
        HttpPost.getProductList(0, new HttpPost.Get<BaseBean<ProductListBean>>() {

            @Override
            public void success(BaseBean<ProductListBean> productListBeanBaseBean) {
                if (productListBeanBaseBean.getCode() == 0) {
                    if (productListBeanBaseBean.getData().getProductList() == null || productListBeanBaseBean.getData().getProductList().size() == 0)
                        return;
                    DaiChaoAdapter daiChaoAdapter = new DaiChaoAdapter(productListBeanBaseBean.getData().getProductList().size() > 2 ? productListBeanBaseBean.getData().getProductList().subList(0, 2) : productListBeanBaseBean.getData().getProductList());
                    lv_dc.setAdapter(daiChaoAdapter);
                    lv_dc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            HttpPost.addRecord(productListBeanBaseBean.getData().getProductList().get(position).getProductId(), new HttpPost.Get<BaseBean<LoginBean>>() {

                                @Override
                                public void success(BaseBean<LoginBean> loginBeanBaseBean) {
                                    if (loginBeanBaseBean.getCode() == 0) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(loginBeanBaseBean.getData().getUrl()));
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void error(Throwable throwable) {

                                }
                            });
                        }
                    });
                } else {
                    startActivity(LoginActivity.class);
                }
            }

            @Override
            public void error(Throwable throwable) {

            }
        });
    }


    @Override
    public void onBackPressed() {
        Intent intent = new Intent(ProductSuccessActivity.this, MainActivity.class);
        // 以新任务启动主页并清空原有任务栈
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Renders one row per element of the list it was given, using the item_remen_b_home layout. It
     * keeps the passed list reference as is.
     */
    class DaiChaoAdapter extends BaseAdapter {

        List<ProductListBean.ProductListDTO> list;

        public DaiChaoAdapter(List<ProductListBean.ProductListDTO> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position, so ids are not stable if the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Holder pattern: views are looked up once per inflated row and cached in the tag, so
            // recycled rows skip findViewById.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(ProductSuccessActivity.this).inflate(R.layout.item_remen_b_home, parent, false);
                viewHolder.tv_name = convertView.findViewById(R.id.tv_item_remen_home_name);
                viewHolder.tv_money = convertView.findViewById(R.id.tv_item_remen_home_money);
                viewHolder.tv_qixian = convertView.findViewById(R.id.tv_item_remen_home_qixian);
                viewHolder.tv_lilvtype = convertView.findViewById(R.id.tv_item_remen_home_lilvtype);
                viewHolder.tv_lilv = convertView.findViewById(R.id.tv_item_remen_home_lilv);
                viewHolder.tv_renshu = convertView.findViewById(R.id.tv_item_remen_home_renshu);
                viewHolder.iv_icon = convertView.findViewById(R.id.iv_item_remen_home_logo);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            ProductListBean.ProductListDTO productListDTO = list.get(position);
            viewHolder.tv_name.setText(productListDTO.getName());
            viewHolder.tv_money.setText("￥" + String.valueOf(productListDTO.getMoneyMax()));
            // Term bounds over 30 days are shown as whole months by integer division, otherwise as
            // days. For example, 90 gives 3月, 45 gives 1月 and 30 stays 30天, so a range of 7 to 90
            // renders 7天-3月.
            int qixian1 = productListDTO.getDayMin();

            String q1 = "";
            if (qixian1 > 30) {
                q1 = qixian1 / 30 + "月";
            } else {
                q1 = qixian1 + "天";
            }

            int qixian2 = productListDTO.getDayMax();

            String q2 = "";
            if (qixian2 > 30) {
                q2 = qixian2 / 30 + "月";
            } else {
                q2 = qixian2 + "天";
            }
            viewHolder.tv_qixian.setText(q1 + "-" + q2);

            // The label is fixed to 日利率 plus a space; tv_lilv beside it shows the minimum rate
            // followed by a percent sign.
            viewHolder.tv_lilvtype.setText("日利率" + " ");

            viewHolder.tv_lilv.setText(productListDTO.getRateMin() + "%");

            // Glide loads the image URL into the logo asynchronously, with the request tied to
            // this activity's lifecycle.
            Glide.with(ProductSuccessActivity.this).load(productListDTO.getImgUrl()).into(viewHolder.iv_icon);

            viewHolder.tv_renshu.setText(productListDTO.getLoanNum() + "人已成功申请");
            return convertView;
        }

        class ViewHolder {
            ImageView iv_icon;
            TextView tv_name;
            TextView tv_money;
            TextView tv_qixian;
            TextView tv_lilv;
            TextView tv_lilvtype;
            TextView tv_renshu;
        }
    }

    // 手机号只保留前三位和后三位，其余用 * 遮挡
    private String getPhone(String str) {


        String newstr = "";

        // Kept positions are counted from the end: len-11, len-10, len-9 and the last three. An
        // 11-character string keeps its first and last three, so 12345678901 becomes 123*****901.
        // Longer strings also mask their leading characters, a 10-character string keeps only two
        // leading characters, and an empty string returns "".
        for (int i = 0; i < str.length(); i++) {
            if (i == str.length() - 11) {
                newstr = newstr + str.charAt(i);
            } else if (i == str.length() - 10) {
                newstr = newstr + str.charAt(i);
            } else if (i == str.length() - 9) {
                newstr = newstr + str.charAt(i);
            } else if (i == str.length() - 3) {
                newstr = newstr + str.charAt(i);
            } else if (i == str.length() - 2) {
                newstr = newstr + str.charAt(i);
            } else if (i == str.length() - 1) {
                newstr = newstr + str.charAt(i);
            } else {
                newstr = newstr + "*";
            }

        }
        return newstr;
    }

    @Override
    protected int setLayout() {
        // Layout resource id handed to BaseActivity for this screen.
        return R.layout.activity_productsuccess;
    }
}
