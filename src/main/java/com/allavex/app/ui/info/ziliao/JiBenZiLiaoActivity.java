/*
 * Collects a loan applicant's basic profile and the device's city, then submits the profile.
 * Tapping a row builds a fixed list of ZiLiaoBean label and id pairs and opens a wheel picker in
 * showziliao, which puts the label in a TextView and the id into the shared request body
 * jiDaiBody; JiBenZiLiaoDialog fills four of the same fields. The submit view checks those four
 * fields and the agreement checkbox, then posts jiDaiBody and moves on to LianXiRenActivity.
 * Location runs from a one-time explanation dialog through applyPermiss and the permission result
 * into locations(), whose AMap callback fills city and tv_city.
 */
package com.allavex.app.ui.info.ziliao;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.google.gson.Gson;
import com.allavex.app.MyApplication;
import com.allavex.app.R;
import com.allavex.app.Utils.SelectDialogListener;
import com.allavex.app.Utils.SettingUtil;
import com.allavex.app.apiurl6.JiDaiHttpPost;
import com.allavex.app.apiurl6.NewJiDaiBody;
import com.allavex.app.apiurl6.NewJiDaiHttpPost;
import com.allavex.app.apiurl6.PageBean;
import com.allavex.app.apiurl6.XieYiBean;
import com.allavex.app.bean.BaseBean;
import com.allavex.app.dialog.SelectDialog;
import com.allavex.app.ui.base.BaseActivity;
import com.allavex.app.ui.base.TopTitleBar;
import com.allavex.app.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

/*
基本资料
 */
public class JiBenZiLiaoActivity extends BaseActivity {
    private RelativeLayout rl_hunyin;
    private RelativeLayout rl_xueli;
    private RelativeLayout rl_shouru;
    private RelativeLayout rl_zhiye;
    private RelativeLayout rl_hangye;
    private RelativeLayout rl_yongtu;
    private TextView tv_hunyin;
    private TextView tv_xueli;
    private TextView tv_shouru;
    private TextView tv_zhiye;
    private TextView tv_hangye;
    private TextView tv_yongtu;
    private ImageView iv_back;
    private RelativeLayout rl_qixian;
    private RelativeLayout rl_fuwu;
    private RelativeLayout rl_city;
    private TextView tv_qixian;
    private TextView tv_fuwu;
    private TextView tv_city;
    private CityPop cityPop;
    private LinearLayout ll_nlzm;
    private TextView tv_xyb;
    private CheckBox cb_xieyi;
    private FuWuTiGongDiaLog fuWuTiGongDiaLog;
    private JiBenZiLiaoDialog jiBenZiLiaoDialog;
    private ZiLiaoItemDialog ziLiaoItemDialog;
    /**
     * Request body shared by the picker callbacks, the JiBenZiLiaoDialog listener and the submit
     * check. It is created at the end of the setup in initView, after the listeners that write to
     * it are registered. Those listeners only run on later user taps, so the body exists by the
     * time they write.
     */
    private NewJiDaiBody jiDaiBody;
    private TextView tv_xieyi;
    /**
     * Counts back presses from both iv_back and onBackPressed. The first press (0 to 1) opens
     * BuChongZiLiaoActivity, and every later press restarts MainActivity in a cleared task.
     */
    private int type;
    private EditText et_money;
    private ImageView iv_qingkong;
    private TextView tv_paoma;
    /**
     * Replaced by a new list on every row tap. showziliao takes the list as a parameter, and its
     * callback reads that parameter, so a later tap does not change a picker that is already open.
     */
    private List<ZiLiaoBean> ziLiaoBeanList;
    private TopTitleBar topTitleBar;
    private LinearLayout ll_xieyi;

    public AMapLocationClientOption mLocationOption = null;
    /**
     * Rebuilt by each locations() call and released in onDestroy.
     */
    public AMapLocationClient mlocationClient;

    /**
     * 注册权限
     **/
    private String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            //必须的权限，无法使用定位功能
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Last city reported by the location callback. It starts empty, can become null when a result
     * has no city, and is handed to cityPop as is when the city row is tapped.
     */
    private String city = "";


    /**
     * All views are looked up before any listener that touches them is attached. The location flow
     * starts near the end of this method, so the views it writes to already exist.
     */
    @Override
    public void initView() {
        super.initView();
        rl_hunyin = findViewById(R.id.rl_jibenziliao_hunyin);
        rl_xueli = findViewById(R.id.rl_jibenziliao_xueli);
        rl_shouru = findViewById(R.id.rl_jibenziliao_shouru);
        rl_zhiye = findViewById(R.id.rl_jibenziliao_zhiye);
        rl_hangye = findViewById(R.id.rl_jibenziliao_hangye);
        rl_yongtu = findViewById(R.id.rl_jibenziliao_yongtu);
        tv_hunyin = findViewById(R.id.tv_jibenziliao_hunyin);
        tv_xueli = findViewById(R.id.tv_jibenziliao_xueli);
        tv_shouru = findViewById(R.id.tv_jibenziliao_shouru);
        tv_zhiye = findViewById(R.id.tv_jibenziliao_zhiye);
        tv_hangye = findViewById(R.id.tv_jibenziliao_hangye);
        tv_yongtu = findViewById(R.id.tv_jibenziliao_yongtu);


        tv_xyb = findViewById(R.id.tv_jibenziliao_xyb);
        ll_xieyi = findViewById(R.id.ll_jibenziliao_xieyi);

        tv_xieyi = findViewById(R.id.tv_jibenziliao_xieyi);
        cb_xieyi = findViewById(R.id.cb_jibenziliao);


        iv_back = findViewById(R.id.iv_back);
        rl_qixian = findViewById(R.id.rl_jibenziliao_qixian);
        rl_fuwu = findViewById(R.id.rl_jibenziliao_fuwu);
        rl_city = findViewById(R.id.rl_jibenziliao_city);
        tv_qixian = findViewById(R.id.tv_jibenziliao_qixian);
        tv_fuwu = findViewById(R.id.tv_jibenziliao_fuwu);
        tv_city = findViewById(R.id.tv_jibenziliao_city);
        ll_nlzm = findViewById(R.id.ll_jibenziliao_zhengming);


        iv_qingkong = findViewById(R.id.iv_jibenziliao_qingkong);
        et_money = findViewById(R.id.et_jibenziliao_money);
        tv_paoma = findViewById(R.id.tv_jibenziliao_paoma);
        // Puts focus on tv_paoma when the screen opens; onResume does the same each time the
        // screen comes back.
        tv_paoma.requestFocus();

        iv_qingkong.setOnClickListener(vi -> et_money.setText(""));


        // Records the current time in milliseconds, as a decimal string, under KEY_TIJIAOTIEM each
        // time the screen is set up.
        SettingUtil.putString("KEY_TIJIAOTIEM", String.valueOf(System.currentTimeMillis()));


        cityPop = new CityPop(JiBenZiLiaoActivity.this);
        // The lambda's type parameter hides the field type, so picking a city never changes the
        // back-press counter.
        cityPop.setClickListener((cityName, type) -> {
            // type 1 takes the picked city name. Any other type starts the permission and location
            // flow again.
            if (type == 1) {
                tv_city.setText(cityName);
            } else {
                applyPermiss();
            }
        });

        fuWuTiGongDiaLog = new FuWuTiGongDiaLog(this);

        jiBenZiLiaoDialog = new JiBenZiLiaoDialog(this);
        // Types 1, 2, 3 and 6 map to the same fields as showziliao types 1, 2, 3 and 6. Any
        // other type is ignored, and name is unused.
        jiBenZiLiaoDialog.setClickListener((type, name, id) -> {
            if (type == 1) {
                jiDaiBody.setMarital(id);
            } else if (type == 2) {
                jiDaiBody.setEducation(id);
            } else if (type == 3) {
                jiDaiBody.setSalary(id);
            } else if (type == 6) {
                jiDaiBody.setLoanPurpose(id);
            }

        });
        ziLiaoItemDialog = new ZiLiaoItemDialog(this);
        // Only the label is shown; the id of the chosen term is not written to jiDaiBody.
        ziLiaoItemDialog.setClickListener((type, name, id) -> {
            tv_qixian.setText(name);
        });


        topTitleBar = findViewById(R.id.top);

        // Same counter logic as onBackPressed. On the first tap this activity stays open under
        // BuChongZiLiaoActivity. From the second tap on, FLAG_ACTIVITY_CLEAR_TASK removes it along
        // with the rest of the task.
        iv_back.setOnClickListener(view -> {
            type++;
            if (type == 1) {
                startActivity(BuChongZiLiaoActivity.class);
            } else {
                Intent intent = new Intent(JiBenZiLiaoActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });


        tv_xieyi.setText("我已阅读并同意授权平台依据个人信息相关协议");
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());
        // The span range below counts characters of this exact text: indices 0 to 20, with 个 at
        // 13. So 13 to 21 (end exclusive) covers the last eight characters, 个人信息相关协议. Any change
        // to the text needs new indices.
        SpannableString spannableString = new SpannableString(tv_xieyi.getText().toString());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // These extras use the same business type 1, partner code and empty ids as the
                // contractshallo request near the end of initView.
                Bundle bundle = new Bundle();
                bundle.putInt("bizType", 1);
                bundle.putString("partnerCode", "HALLO");
                bundle.putString("cardNO", "");
                bundle.putString("creditApplyId", "");
                bundle.putString("loanApplyId", "");
                startActivity(FangKuanXieYiActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                //设置文本的颜色
                ds.setColor(Color.parseColor("#CDB391"));
                //超链接形式的下划线,false 表示不显示下划线，true表示显示下划线
                ds.setUnderlineText(false);
            }
        };
        //对协议名称部分设置可点击的超链接
        spannableString.setSpan(clickableSpan, 13, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_xieyi.setText(spannableString);


        jiDaiBody = new NewJiDaiBody();


        // Term ids are not consecutive: 9期 is "4" and 36期 is "7". The dialog receives the list, a
        // title, the number 7 and the label currently shown, and its listener writes only
        // tv_qixian.
        rl_qixian.setOnClickListener(view -> {
            ziLiaoBeanList = new ArrayList<>();
            ziLiaoBeanList.add(new ZiLiaoBean("3期", "1"));
            ziLiaoBeanList.add(new ZiLiaoBean("6期", "2"));
            ziLiaoBeanList.add(new ZiLiaoBean("9期", "4"));
            ziLiaoBeanList.add(new ZiLiaoBean("12期", "5"));
            ziLiaoBeanList.add(new ZiLiaoBean("24期", "6"));
            ziLiaoBeanList.add(new ZiLiaoBean("36期", "7"));
            ziLiaoItemDialog.setDetailsBean(ziLiaoBeanList, "借款期限", 7, tv_qixian.getText().toString());
            ziLiaoItemDialog.show();
        });
        // Gives the popup the last located city, which is empty before any location result, and
        // drops it below the title bar.
        rl_city.setOnClickListener(view -> {
            cityPop.setDetailsBean(city);
            cityPop.showAsDropDown(topTitleBar, 0, 0, Gravity.BOTTOM);
        });
        rl_fuwu.setOnClickListener(view -> {
            fuWuTiGongDiaLog.show();
        });
        // The dialog's listener fills marital status, education, salary and loan purpose. These
        // are the four fields the submit check asks the user to complete through this section.
        ll_nlzm.setOnClickListener(view -> {
            jiBenZiLiaoDialog.show();
        });

        // Each row passes its type, 1 to 6, to showziliao, which chooses the label view and the
        // jiDaiBody setter from it. The id strings are sent as they are listed. For example,
        // education uses 0 to 4 plus 99, occupation skips 2, purpose skips 3, and industry runs
        // from 101 to 119.
        rl_hunyin.setOnClickListener(view -> {
            ziLiaoBeanList = new ArrayList<>();
            ziLiaoBeanList.add(new ZiLiaoBean("未婚", "1"));
            ziLiaoBeanList.add(new ZiLiaoBean("已婚", "2"));
            ziLiaoBeanList.add(new ZiLiaoBean("离异", "3"));
            ziLiaoBeanList.add(new ZiLiaoBean("其他", "4"));
            showziliao(view, 1, ziLiaoBeanList);

        });
        rl_xueli.setOnClickListener(view -> {
            ziLiaoBeanList = new ArrayList<>();
            ziLiaoBeanList.add(new ZiLiaoBean("初中及以下", "0"));
            ziLiaoBeanList.add(new ZiLiaoBean("⾼中或者中专或职⾼", "1"));
            ziLiaoBeanList.add(new ZiLiaoBean("⼤学专科", "2"));
            ziLiaoBeanList.add(new ZiLiaoBean("⼤学本科", "3"));
            ziLiaoBeanList.add(new ZiLiaoBean("研究⽣/博⼠", "4"));

            ziLiaoBeanList.add(new ZiLiaoBean("未知", "99"));

            showziliao(view, 2, ziLiaoBeanList);
        });
        rl_shouru.setOnClickListener(view -> {
            ziLiaoBeanList = new ArrayList<>();
            ziLiaoBeanList.add(new ZiLiaoBean("⽆固定收⼊", "1"));
            ziLiaoBeanList.add(new ZiLiaoBean("0-3000元", "2"));
            ziLiaoBeanList.add(new ZiLiaoBean("3000-6000元", "3"));
            ziLiaoBeanList.add(new ZiLiaoBean("6000-10000元", "4"));
            ziLiaoBeanList.add(new ZiLiaoBean("10000-15000元", "5"));
            ziLiaoBeanList.add(new ZiLiaoBean("15000-20000元", "6"));
            ziLiaoBeanList.add(new ZiLiaoBean("20000元及以上", "7"));
            showziliao(view, 3, ziLiaoBeanList);
        });
        rl_zhiye.setOnClickListener(view -> {
            ziLiaoBeanList = new ArrayList<>();
            ziLiaoBeanList.add(new ZiLiaoBean("专业技术⼈员", "1"));
            ziLiaoBeanList.add(new ZiLiaoBean("办事⼈员和有关⼈员", "3"));
            ziLiaoBeanList.add(new ZiLiaoBean("社会⽣产服务和⽣活服务⼈员", "4"));
            ziLiaoBeanList.add(new ZiLiaoBean("农、林、牧、渔、⽔利业⽣产⼈员", "5"));
            ziLiaoBeanList.add(new ZiLiaoBean("⽣产制造及有关⼈员", "6"));
            ziLiaoBeanList.add(new ZiLiaoBean("企事业单位负责⼈", "7"));
            showziliao(view, 4, ziLiaoBeanList);
        });
        rl_hangye.setOnClickListener(view -> {
            ziLiaoBeanList = new ArrayList<>();
            ziLiaoBeanList.add(new ZiLiaoBean("农业/林业/畜牧业/渔业", "101"));
            ziLiaoBeanList.add(new ZiLiaoBean("采矿业", "102"));
            ziLiaoBeanList.add(new ZiLiaoBean("制造业", "103"));
            ziLiaoBeanList.add(new ZiLiaoBean("电⼒/热⼒/燃⽓/⽔⽣产/供应业", "104"));
            ziLiaoBeanList.add(new ZiLiaoBean("建筑业", "105"));
            ziLiaoBeanList.add(new ZiLiaoBean("批发/零售业", "106"));
            ziLiaoBeanList.add(new ZiLiaoBean("交通运输/仓储业/邮政业", "107"));
            ziLiaoBeanList.add(new ZiLiaoBean("住宿/餐饮业", "108"));
            ziLiaoBeanList.add(new ZiLiaoBean("信息传输/软件/信息技术服务业", "109"));
            ziLiaoBeanList.add(new ZiLiaoBean("⾦融业", "110"));
            ziLiaoBeanList.add(new ZiLiaoBean("房地产业", "111"));
            ziLiaoBeanList.add(new ZiLiaoBean("租赁/商务服务业", "112"));
            ziLiaoBeanList.add(new ZiLiaoBean("科学研究/技术服务业", "113"));
            ziLiaoBeanList.add(new ZiLiaoBean("⽔利/环境/公共设施管理业", "114"));
            ziLiaoBeanList.add(new ZiLiaoBean("居⺠服务/修理/其他服务业", "115"));
            ziLiaoBeanList.add(new ZiLiaoBean("教育", "116"));
            ziLiaoBeanList.add(new ZiLiaoBean("卫⽣/社会⼯作", "117"));
            ziLiaoBeanList.add(new ZiLiaoBean("⽂化/体育/娱乐业", "118"));
            ziLiaoBeanList.add(new ZiLiaoBean("公共管理/社会保障/社会组织/国际组织", "119"));
            showziliao(view, 5, ziLiaoBeanList);
        });
        rl_yongtu.setOnClickListener(view -> {
            ziLiaoBeanList = new ArrayList<>();
            ziLiaoBeanList.add(new ZiLiaoBean("⼿机数码", "1"));
            ziLiaoBeanList.add(new ZiLiaoBean("旅游", "2"));
            ziLiaoBeanList.add(new ZiLiaoBean("教育", "4"));
            ziLiaoBeanList.add(new ZiLiaoBean("婚庆", "5"));
            ziLiaoBeanList.add(new ZiLiaoBean("租房装修", "6"));
            ziLiaoBeanList.add(new ZiLiaoBean("家具家居", "7"));
            ziLiaoBeanList.add(new ZiLiaoBean("健康医疗", "8"));
            ziLiaoBeanList.add(new ZiLiaoBean("购物消费", "9"));
            ziLiaoBeanList.add(new ZiLiaoBean("家⽤电器", "10"));
            showziliao(view, 6, ziLiaoBeanList);
        });

        // The explanation dialog appears only while KEY_DINGWEI is empty. The right button stores
        // the flag and goes on to the permission check, so the dialog is not shown again. The left
        // button does nothing, so no permission is asked and the dialog returns the next time the
        // screen is set up.
        if (SettingUtil.getString("KEY_DINGWEI").isEmpty()) {
            SelectDialog selectDialog = new SelectDialog(this);
            selectDialog.setTitle("获取大概位置权限说明\n" +
                            "您当前正在申请互联网小额贷款，我们需要获取您的位置权限，贷款审核需要位置条件，您同意访问大概位置以便进行下步申请，如拒绝，可能导致申请不成功。请注意来电提示。勿向陌生人转账，谨防电信诈骗!")
                    .setLeftVisible()
                    .setRightTitle("去授权")
                    .setListener(new SelectDialogListener() {
                        @Override
                        public void rightClick() {

                            SettingUtil.putString("KEY_DINGWEI", "KEY_DINGWEI");
                            applyPermiss();
                        }

                        @Override
                        public void leftClick() {
                        }
                    }).show();
        } else {
            applyPermiss();
        }


        // Checks run in a fixed order: marital, education, salary, purpose, then the checkbox. The
        // first one that fails shows its toast and stops. Profession, industry, the term and
        // et_money are not checked here.
        tv_xyb.setOnClickListener(view -> {
            if (jiDaiBody.getMarital() == null || jiDaiBody.getMarital().isEmpty()) {
                showToast("请到还款能力证明中选择您的婚姻状况");
                return;
            }
            if (jiDaiBody.getEducation() == null || jiDaiBody.getEducation().isEmpty()) {
                showToast("请到还款能力证明中选择您的教育程度");
                return;
            }
            if (jiDaiBody.getSalary() == null || jiDaiBody.getSalary().isEmpty()) {
                showToast("请到还款能力证明中选择您的月收入");
                return;
            }

            if (jiDaiBody.getLoanPurpose() == null || jiDaiBody.getLoanPurpose().isEmpty()) {
                showToast("请到还款能力证明中选择您的借款用途");
                return;
            }


            if (!cb_xieyi.isChecked()) {
                showToast("请认真阅读并同意所有协议");
                return;
            }
            // Code 0 opens LianXiRenActivity and closes this screen. Any other code shows the
            // server's message, and a transport error shows a fixed retry toast.
            NewJiDaiHttpPost.basicinfo2(jiDaiBody, new JiDaiHttpPost.Get<BaseBean<PageBean>>() {
                @Override
                public void success(BaseBean<PageBean> baseBean) {
                    if (baseBean.getCode() == 0) {
                        startActivity(LianXiRenActivity.class);
                        finish();
                    } else {
                        showToast(baseBean.getMsg());
                    }
                }

                @Override
                public void error(Throwable throwable) {
                    showToast("提交失败，请重试");
                }
            });
        });

        // Both callbacks hide the base loading indicator; the returned agreement list is not
        // stored.
        NewJiDaiHttpPost.contractshallo("HALLO", 1, "", "", "", new JiDaiHttpPost.Get<XieYiBean>() {
            @Override
            public void error(Throwable throwable) {
                hideBaseLoading();
            }

            @Override
            public void success(XieYiBean bean) {
                hideBaseLoading();
                if (bean.getData() != null) {
                    bean.getData().size();
                }


            }
        });

        maidian("BASIC_INFO");

    }

    @Override
    protected void onResume() {
        super.onResume();
        tv_paoma.requestFocus();
    }

    /**
     * The type argument decides which TextView and which jiDaiBody setter receive the pick. Types
     * 1 to 6 come from the rows; type 7 only sets tv_qixian.
     */
    private void showziliao(View view, final int type, List<ZiLiaoBean> ziLiaoBeanList) {
        OptionPicker picker = new OptionPicker(this);
        picker.setTitle("");
        picker.setBodyWidth(14000);

        picker.setData(ziLiaoBeanList);
        // The wheel opens on index 1, so the marital list starts on 已婚 (id "2"). Every list built
        // in this class has at least two entries.
        picker.setDefaultPosition(1);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                if (type == 1) {
                    tv_hunyin.setText(ziLiaoBeanList.get(position).getName());
                    jiDaiBody.setMarital(ziLiaoBeanList.get(position).getId());
                } else if (type == 2) {
                    tv_xueli.setText(ziLiaoBeanList.get(position).getName());
                    jiDaiBody.setEducation(ziLiaoBeanList.get(position).getId());
                } else if (type == 3) {
                    tv_shouru.setText(ziLiaoBeanList.get(position).getName());
                    jiDaiBody.setSalary(ziLiaoBeanList.get(position).getId());
                } else if (type == 4) {
                    tv_zhiye.setText(ziLiaoBeanList.get(position).getName());
                    jiDaiBody.setProfession(ziLiaoBeanList.get(position).getId());
                } else if (type == 5) {
                    tv_hangye.setText(ziLiaoBeanList.get(position).getName());
                    jiDaiBody.setIndustry(ziLiaoBeanList.get(position).getId());
                } else if (type == 6) {
                    tv_yongtu.setText(ziLiaoBeanList.get(position).getName());
                    jiDaiBody.setLoanPurpose(ziLiaoBeanList.get(position).getId());
                } else if (type == 7) {
                    tv_qixian.setText(ziLiaoBeanList.get(position).getName());
                }
            }
        });
        OptionWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setIndicatorEnabled(false);
        wheelLayout.setTextColor(Color.BLACK);
        wheelLayout.setSelectedTextColor(0xFFC19157);
        // Sizes are converted to pixels. With a scaledDensity of 3, for example, normal items are
        // 15 × 3 = 45 px and the selected item is 60 px.
        wheelLayout.setTextSize(15 * view.getResources().getDisplayMetrics().scaledDensity);
        wheelLayout.setSelectedTextSize(20 * view.getResources().getDisplayMetrics().scaledDensity);
        wheelLayout.setSelectedTextBold(true);
        wheelLayout.setCurtainEnabled(true);
        // The alpha byte is 00, so the curtain is fully transparent even though it is enabled.
        wheelLayout.setCurtainColor(0x00FF0000);
        wheelLayout.setCurtainCorner(2);
        // The corner radius is 25 dp converted to pixels with density rather than scaledDensity.
        wheelLayout.setCurtainRadius(25 * view.getResources().getDisplayMetrics().density);
// 设置滚轮切换监听器
        wheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position, Object item) {
                // The title starts empty and then shows the item currently under the selector
                // while the wheel scrolls.
                picker.getTitleView().setText(picker.getWheelView().formatItem(position));
            }
        });
        picker.show();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_jibenziliao;
    }

    /**
     * super is not called, so back never finishes this activity by itself. It shares the counter
     * with iv_back, so presses from either source add up.
     */
    @Override
    public void onBackPressed() {
        type++;
        if (type == 1) {
            startActivity(BuChongZiLiaoActivity.class);
        } else {
            Intent intent = new Intent(JiBenZiLiaoActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }


    /**
     * Each call builds a new client and releases the one before. The AMapLocationClient
     * constructor declares Exception, which is why this method throws it.
     */
    public void locations() throws Exception {
        //隐私合规
        AMapLocationClient.updatePrivacyShow(this, true, true);
        // The AMap privacy-shown and privacy-agreed flags are set before the client is constructed
        // below.
        AMapLocationClient.updatePrivacyAgree(this, true);

        //初始化定位
        if (mlocationClient != null) {
            // Releases the previous client, since this method runs again whenever a city is picked
            // with a type other than 1 and after each successful permission result.
            mlocationClient.onDestroy();
        }
        // The client is built on the application context rather than this activity.
        mlocationClient = new AMapLocationClient(MyApplication.getInstance());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    // Error code 0 is a successful fix; other codes are only logged, and the
                    // client stays started.
                    if (amapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        int type = amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果9传感器定位结果等
                        double latitude = amapLocation.getLatitude();//获取纬度
                        double longitude = amapLocation.getLongitude();//获取经度
                        float accuracy = amapLocation.getAccuracy();//获取精度信息
                        String province = amapLocation.getProvince();//获取省
                        // city is overwritten even when the result has no city, but tv_city
                        // changes only when the name is non-empty.
                        city = amapLocation.getCity();//获取城市
                        if (!(city == null || city.isEmpty())) {
                            tv_city.setText(city);
                        }
                        cityPop.setDetailsBean(city);
                        Log.e("location", new Gson().toJson(amapLocation));

                        // Stops after the first successful fix; otherwise the 2000 ms interval set
                        // below would keep producing updates.
                        mlocationClient.stopLocation();
                    } else {
                        //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                        Log.e("AmapError", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                    }
                }
            }
        });
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);

        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    /**
     * Stops and releases the client so location updates do not outlive the screen.
     */
    @Override
    protected void onDestroy() {
        //程序被关闭后会没用了，所有在这里关闭定位
        super.onDestroy();
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }

    /**
     * 判断所需权限
     */
    private int missingPermission(String[] permissions) {
        // Returns 1 as soon as any permission is not granted and 0 when all are; an empty array
        // gives 0.
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * 获取定位请求权限
     */
    private void applyPermiss() {
        // Request code 10000 must match the check in onRequestPermissionsResult, or the result
        // would not start location.
        if (missingPermission(locationPermissions) == 1) {
            //先判断有没有权限
            ActivityCompat.requestPermissions(this, locationPermissions, 10000);
        } else {
            try {
                locations();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission state is read again instead of reading grantResults. If any permission is
        // still missing, nothing happens, and an exception from locations() is only printed.
        if (requestCode == 10000) {
            if (missingPermission(locationPermissions) == 1) {
            } else {
                try {
                    locations();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
