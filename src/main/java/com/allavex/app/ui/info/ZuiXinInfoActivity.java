/*
 * Runs a loan-profile form: the user types a name and an ID number, picks a region, and answers a
 * chain of choice questions. The question set, the region source and the submit path all depend on
 * the stored KEY_API value, which is "1", "8", "9" or "29". initView wires the inputs, getcontent
 * builds the questions, and getcity fetches region data in the background and sets up the picker.
 * NewInfoAdapter shows the questions reached so far; its click handler writes each answer into the
 * request bodies and the qita and tianxiafenqi code lists. getinfo then checks the fields for the
 * active KEY_API and either posts the data or passes it on to LiveActivity.
 */
package com.allavex.app.ui.info;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.allavex.app.R;
import com.allavex.app.Utils.MyGridView;
import com.allavex.app.Utils.MyListView;
import com.allavex.app.Utils.SelectDialogListener;
import com.allavex.app.Utils.SettingUtil;
import com.allavex.app.apiurl.ApiBody;
import com.allavex.app.apiurl1.Api1CtiyBean;
import com.allavex.app.apiurl1.Api1HttpPost;
import com.allavex.app.apiurl27.RsaUtils;
import com.allavex.app.apiurl27.TianXiaCityBean;
import com.allavex.app.apiurl27.TianXiaFenQiBody;
import com.allavex.app.apiurl27.TianXiaFenQiHttpPost;
import com.allavex.app.apiurl6.JiDaiBody;
import com.allavex.app.apiurl6.JiDaiHttpPost;
import com.allavex.app.apiurl7.Api7Body;
import com.allavex.app.apiurl7.Api7HttpPost;
import com.allavex.app.apiurl7.SRCityBean;
import com.allavex.app.bean.BaseBean;
import com.allavex.app.bean.JiDaiCityBean;
import com.allavex.app.bean.LoginBean;
import com.allavex.app.bean.NewInfoBean;
import com.allavex.app.bean.NewInfoBean.InfoBeanItem;
import com.allavex.app.dialog.SelectDialog;
import com.allavex.app.ui.base.BaseActivity;
import com.allavex.app.ui.product.ProductSuccessActivity;
import com.allavex.app.url.HttpPost;
import com.allavex.app.url.ZiLiaoBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen state is kept in fields that every listener shares. The three is* flags control the extra
 * section, the body objects collect answers for each backend, and the two code lists gather asset
 * choices until getinfo reads them.
 */
public class ZuiXinInfoActivity extends BaseActivity {
    /**
     * Holds the question rows, filled by NewInfoAdapter from shownList. For KEY_API "9" it stays
     * hidden until the income field gets its first character.
     */
    private MyListView rcl_info;
    private NewInfoAdapter newInfoAdapter;
    /**
     * alllist holds the full question set that getcontent builds for the active KEY_API. shownList
     * is the shown subset: it starts with the first question and grows by one each time a row is
     * answered.
     */
    private List<NewInfoBean> alllist, shownList;
    private NewInfoBean newInfoBean;
    private EditText et_name, et_namecode, et_zhimafen, et_yueshouru;
    private TextView tv_city, tv_tis;
    private OptionsPickerView pvOptions;
    private RelativeLayout rl_zhimafen, rl_yueshouru;
    private TextView tv_submit, tv_xieyi, tv_zjly, tv_namecode;
    /**
     * citycode is written only by the KEY_API "1" region picker. zhimacode is written by the
     * question whose options feed it, which is the first question in every branch. othercode is
     * rebuilt on each KEY_API "1" submit as the comma-joined contents of qita.
     */
    private String citycode, zhimacode, othercode;
    private CheckBox cb_xieyi;
    private LinearLayout ll_xieyi, ll_gd;
    private ApiBody apiBody;
    private JiDaiBody jiDaiBody;
    private Api7Body api7Body;
    private TianXiaFenQiBody tianXiaFenQiBody;
    private ZiLiaoBody ziLiaoBody;
    private LocationManager locationManager;
    private Location location;
    /**
     * Both permissions are requested together and both must be granted before missingPermission
     * reports nothing missing.
     */
    private String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Each flag only goes from false to true in this class, so deleting text after a flag is set
     * does not hide ll_gd again.
     */
    private boolean isname = false, iscode = false, iscity = false;
    /**
     * Code strings for the KEY_API "1" asset choices, plus the occupation code "6". They are added
     * and removed as options are toggled and joined into othercode on submit.
     */
    private List<String> qita = new ArrayList<>();
    /**
     * Code strings for the KEY_API "29" asset choices. getinfo turns them into Integers and passes
     * them to tianXiaFenQiBody.setAssets.
     */
    private List<String> tianxiafenqi = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_zuixininfo;
    }

    @Override
    public void initView() {
        // Runs the base setup before any view is looked up here.
        super.initView();
        rcl_info = findViewById(R.id.rcl_zuixininfo);
        tv_city = findViewById(R.id.tv_zuixininfo_city);
        tv_namecode = findViewById(R.id.tv_zuixininfo_namecode);
        tv_tis = findViewById(R.id.tv_zuixininfo_tis);
        cb_xieyi = findViewById(R.id.cb_zuixininfo);
        et_name = findViewById(R.id.et_zuixininfo_name);
        et_namecode = findViewById(R.id.et_zuixininfo_namecode);
        et_zhimafen = findViewById(R.id.et_zuixininfo_zhimafen);
        et_yueshouru = findViewById(R.id.et_zuixininfo_yeushouru);
        rl_zhimafen = findViewById(R.id.rl_zuixininfo_zhimafen);
        rl_yueshouru = findViewById(R.id.rl_zuixininfo_yueshouru);
        tv_submit = findViewById(R.id.tv_infozuihou_submit);
        tv_xieyi = findViewById(R.id.tv_zuixininfo_xieyi);
        ll_xieyi = findViewById(R.id.ll_zuixininfo_xieyi);
        ll_gd = findViewById(R.id.ll_zuixininfo_gd);
        tv_zjly = findViewById(R.id.tv_zuixininfo_zjly);
        // rcl_info is made visible here by default; for KEY_API "9" getcontent runs later and
        // hides it again until income is entered.
        ll_xieyi.setVisibility(View.GONE);
        rcl_info.setVisibility(View.VISIBLE);
        InputFilter chineseFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rejects the whole inserted chunk if any one character falls outside the range.
                // Returning "" drops the insertion and returning null keeps it as typed. For
                // example, pasting "张a" inserts nothing, while "张三" is accepted.
                for (int i = start; i < end; i++) {
                    if (!isChinese(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }

            // Accepts only code points U+4E00 to U+9FA5, the main CJK Unified Ideographs block, so
            // digits, Latin letters, spaces and punctuation are all refused.
            private boolean isChinese(char c) {
                return c >= '\u4E00' && c <= '\u9FA5';
            }
        };
        // setFilters replaces the whole filter array, so any length filter from the layout no
        // longer applies; the 6-character limit comes from the watcher below.
        et_name.setFilters(new InputFilter[]{chineseFilter});
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Two characters are enough to set isname; shorter text leaves the flag as it was.
                int length = s.length();
                if (length >= 2) {
                    isname = true;
                    isshowdetails();
                }
                // Cuts the text back to its first 6 characters, for example 7 characters become 6.
                // The setText call fires onTextChanged again with length 6, which does not pass
                // this check, so the recursion ends. The cursor is then moved to the end.
                if (length > 6) {
                    et_name.setText(s.subSequence(0, 6));
                    et_name.setSelection(et_name.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_namecode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 18 characters sets iscode. getcontent caps this field at 18 with a LengthFilter
                // in all four branches, so 18 is the only length that sets the flag.
                if (s.length() >= 18) {
                    iscode = true;
                    isshowdetails();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Asset fields start at "0" so that the not-null and not-empty checks in getinfo pass when
        // the user selects none of them. Toggling an option later writes "1" or a code, and
        // toggling it off writes "0" back.
        jiDaiBody = new JiDaiBody();
        jiDaiBody.setGjj("0");
        jiDaiBody.setShebao("0");
        jiDaiBody.setCar("0");
        jiDaiBody.setHouse("0");
        jiDaiBody.setXinyong("0");
        // Same "0" defaults for the KEY_API "1" body. Its occupation and score fields get no
        // default, so getinfo still requires those answers.
        apiBody = new ApiBody();
        apiBody.setAccumulation("0");
        apiBody.setSocialSecurity("0");
        apiBody.setCar("0");
        apiBody.setHouse("0");
        apiBody.setWhiteStripe("0");
        apiBody.setCreditCard("0");
        apiBody.setInsurance("0");
        // Same "0" defaults for the KEY_API "9" body, whose asset fields are checked one by one in
        // getinfo.
        api7Body = new Api7Body();
        api7Body.setReservedFunds("0");
        api7Body.setSocialSecurity("0");
        api7Body.setCar("0");
        api7Body.setHouse("0");
        api7Body.setCreditCard("0");
        api7Body.setInsurance("0");
        // These two bodies get no defaults here; every field they need is filled by answers, the
        // picker, or getinfo itself.
        tianXiaFenQiBody = new TianXiaFenQiBody();
        ziLiaoBody = new ZiLiaoBody();
        // Must run before shownList is seeded, because seeding reads alllist.get(0), and alllist
        // is only assigned inside getcontent's KEY_API branches.
        getcontent();
        // The picker has to exist before getcity, because getcity's success callbacks call
        // setPicker on it.
        pvOptions = new OptionsPickerView(this);
        // Returns at once; the region lists and the tv_city click listener are only set when the
        // network callback succeeds.
        getcity();
        // Starts with just the first question; NewInfoAdapter appends the next one each time a row
        // is answered.
        shownList = new ArrayList<>();
        shownList.add(alllist.get(0));
        newInfoAdapter = new NewInfoAdapter(shownList);
        rcl_info.setAdapter(newInfoAdapter);
        // getinfo decides what submit does, based on KEY_API.
        tv_submit.setOnClickListener(v -> {getinfo();});
    }

    /**
     * Shows ll_gd only once the name, the ID number and the region are all set. It never hides it.
     */
    private void isshowdetails() {
        if (isname && iscode && iscity) {
            ll_gd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds alllist for the active KEY_API. Each InfoBeanItem holds a label, a selection state
     * that starts at 0 (the adapters treat 1 as selected), and a value string that the click
     * handler copies into the request bodies. No branch runs for any other KEY_API value.
     */
    private void getcontent() {
        // When the stored KEY_PHON equals this fixed number, the name and ID fields are prefilled.
        // Because the name setText fires the watcher, isname and iscode are set through the usual
        // path.
        if (SettingUtil.getString("KEY_PHON").equals("13800000000")) {
            et_name.setText("张三");
            et_namecode.setText("110101199001011234");
        }
        if (SettingUtil.getString("KEY_API").equals("1")) {
            tv_namecode.setText("身份证号");
            et_namecode.setHint("请输入本人真实身份证号");
            // Caps the ID field at 18 characters, the same length that sets iscode.
            et_namecode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
            alllist = new ArrayList<>();
            List<InfoBeanItem> list1 = new ArrayList<>();
            // These values go into zhimacode and apiBody. The click handler also maps them for
            // ziLiaoBody: "504" becomes "3", "505" becomes "2" and "506" becomes "1".
            list1.add(new InfoBeanItem("600-650分", 0, "504"));
            list1.add(new InfoBeanItem("650-700分", 0, "505"));
            list1.add(new InfoBeanItem("700分以上", 0, "506"));
            alllist.add(new NewInfoBean("芝麻分", list1));

            List<InfoBeanItem> list3 = new ArrayList<>();
            list3.add(new InfoBeanItem("自由职业", 0, "0"));
            list3.add(new InfoBeanItem("上班族", 0, "0"));
            // Non-"0" occupation values are added to qita by the click handler. Both "6" options
            // add the same code only once, and choosing a "0" option removes it.
            list3.add(new InfoBeanItem("个体户", 0, "6"));
            list3.add(new InfoBeanItem("企业主", 0, "6"));
            alllist.add(new NewInfoBean("职业", list3));
            List<InfoBeanItem> list5 = new ArrayList<>();
            // The click handler chooses asset codes by the option name, not by this value, but
            // each value here equals the code it adds. For example, "有公积金" adds "3" to qita and
            // sets apiBody accumulation to "3".
            list5.add(new InfoBeanItem("有公积金", 0, "3"));
            list5.add(new InfoBeanItem("有社保", 0, "2"));
            list5.add(new InfoBeanItem("有车产", 0, "4"));
            list5.add(new InfoBeanItem("有房产", 0, "5"));
            list5.add(new InfoBeanItem("有京东白条", 0, "1"));
            list5.add(new InfoBeanItem("有信用卡", 0, "7"));
            list5.add(new InfoBeanItem("有商业保单", 0, "9"));
            alllist.add(new NewInfoBean("资产(多选)", list5));

        } else if (SettingUtil.getString("KEY_API").equals("8")) {
            tv_namecode.setText("身份证号");
            et_namecode.setHint("请输入本人真实身份证号");
            et_namecode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
            alllist = new ArrayList<>();
            List<InfoBeanItem> list1 = new ArrayList<>();
            list1.add(new InfoBeanItem("700分以上", 0, "1"));
            list1.add(new InfoBeanItem("650-700分", 0, "2"));
            list1.add(new InfoBeanItem("600-650分", 0, "3"));
            list1.add(new InfoBeanItem("600以下", 0, "4"));
            // The third constructor argument is used only for this KEY_API "8" score question.
            alllist.add(new NewInfoBean("芝麻分", list1, 1));

            List<InfoBeanItem> list2 = new ArrayList<>();
            list2.add(new InfoBeanItem("5000以下", 0, "1"));
            list2.add(new InfoBeanItem("5000以上", 0, "2"));
            // Only this branch has an income question; its value goes into
            // jiDaiBody.setMonthIncome, which getinfo requires for KEY_API "8".
            alllist.add(new NewInfoBean("月收入", list2));

            List<InfoBeanItem> list3 = new ArrayList<>();
            list3.add(new InfoBeanItem("私营企业主", 0, "0"));
            list3.add(new InfoBeanItem("公务员/国企", 0, "1"));
            list3.add(new InfoBeanItem("上班族", 0, "2"));
            list3.add(new InfoBeanItem("自由职业", 0, "3"));
            alllist.add(new NewInfoBean("职业", list3));
            List<InfoBeanItem> list5 = new ArrayList<>();
            // The values are all "1" and are not read. Toggling sets the matching jiDaiBody field
            // to "1" or "0" by name, and "已逾期" drives jiDaiBody's xinyong field.
            list5.add(new InfoBeanItem("有公积金", 0, "1"));
            list5.add(new InfoBeanItem("有社保", 0, "1"));
            list5.add(new InfoBeanItem("有车产", 0, "1"));
            list5.add(new InfoBeanItem("有房产", 0, "1"));
            list5.add(new InfoBeanItem("已逾期", 0, "1"));
            alllist.add(new NewInfoBean("资产(多选)", list5));
        } else if (SettingUtil.getString("KEY_API").equals("9")) {
            tv_namecode.setText("身份证号");
            et_namecode.setHint("请输入本人真实身份证号");
            et_namecode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
            // For KEY_API "9", income is typed instead of chosen, and the question list stays
            // hidden until that field has at least one character.
            rl_yueshouru.setVisibility(View.VISIBLE);
            rcl_info.setVisibility(View.GONE);
            et_yueshouru.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Any non-empty text shows the list. Clearing the field afterwards does not
                    // hide it again.
                    if (s.length() >= 1) {
                        rcl_info.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            alllist = new ArrayList<>();
            List<InfoBeanItem> list1 = new ArrayList<>();
            // The options are not in value order. The click handler maps these values for
            // ziLiaoBody as "5" to "1", "4" to "2", "3" to "3" and "2" to "4".
            list1.add(new InfoBeanItem("600以下", 0, "2"));
            list1.add(new InfoBeanItem("650-700分", 0, "4"));
            list1.add(new InfoBeanItem("600-650分", 0, "3"));
            list1.add(new InfoBeanItem("700分以上", 0, "5"));
            alllist.add(new NewInfoBean("芝麻分", list1));

            List<InfoBeanItem> list3 = new ArrayList<>();
            list3.add(new InfoBeanItem("高中/中专", 0, "0"));
            list3.add(new InfoBeanItem("大专", 0, "1"));
            list3.add(new InfoBeanItem("本科", 0, "2"));
            list3.add(new InfoBeanItem("硕士", 0, "3"));
            list3.add(new InfoBeanItem("博士", 0, "4"));
            // The chosen value goes to api7Body.setEducation.
            alllist.add(new NewInfoBean("学历", list3));

            List<InfoBeanItem> list2 = new ArrayList<>();
            // For the loan-amount rows the value equals the label, and it is sent as that string
            // to api7Body and tianXiaFenQiBody.
            list2.add(new InfoBeanItem("50000", 0, "50000"));
            list2.add(new InfoBeanItem("100000", 0, "100000"));
            list2.add(new InfoBeanItem("150000", 0, "150000"));
            list2.add(new InfoBeanItem("200000", 0, "200000"));
            alllist.add(new NewInfoBean("贷款额度", list2));

            List<InfoBeanItem> list4 = new ArrayList<>();
            list4.add(new InfoBeanItem("装修", 0, "3"));
            list4.add(new InfoBeanItem("消费", 0, "5"));
            list4.add(new InfoBeanItem("其他", 0, "10"));
            alllist.add(new NewInfoBean("贷款用途", list4));

            List<InfoBeanItem> list5 = new ArrayList<>();
            list5.add(new InfoBeanItem("6个月", 0, "3"));
            list5.add(new InfoBeanItem("12个月", 0, "5"));
            list5.add(new InfoBeanItem("36个月", 0, "7"));
            alllist.add(new NewInfoBean("贷款时间", list5));

            List<InfoBeanItem> list6 = new ArrayList<>();
            // All values here differ from "0", so the click handler sets ziLiaoBody occupation to
            // "0" for every option and adds the value to qita.
            list6.add(new InfoBeanItem("上班族", 0, "1"));
            list6.add(new InfoBeanItem("个体户", 0, "2"));
            list6.add(new InfoBeanItem("电商主", 0, "3"));
            list6.add(new InfoBeanItem("自由职业", 0, "4"));
            list6.add(new InfoBeanItem("企业主", 0, "5"));
            list6.add(new InfoBeanItem("其他", 0, "6"));
            alllist.add(new NewInfoBean("职业", list6));

            List<InfoBeanItem> list7 = new ArrayList<>();
            // Toggled by name into api7Body's reserved-funds, social-security, car, house,
            // credit-card and insurance fields and the matching ziLiaoBody fields.
            list7.add(new InfoBeanItem("有房产", 0, "1"));
            list7.add(new InfoBeanItem("有车产", 0, "1"));
            list7.add(new InfoBeanItem("有公积金", 0, "1"));
            list7.add(new InfoBeanItem("有社保", 0, "1"));
            list7.add(new InfoBeanItem("有信用卡", 0, "1"));
            list7.add(new InfoBeanItem("有商业保单", 0, "1"));
            alllist.add(new NewInfoBean("资产(多选)", list7));
        } else if (SettingUtil.getString("KEY_API").equals("29")) {
            tv_namecode.setText("身份证号");
            et_namecode.setHint("请输入本人真实身份证号");
            et_namecode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
            alllist = new ArrayList<>();
            List<InfoBeanItem> list1 = new ArrayList<>();
            // For KEY_API "29" the score value is a text range that is sent as the credit string.
            // It matches none of the ziLiaoBody mappings in the click handler.
            list1.add(new InfoBeanItem("600以下", 0, "600以下"));
            list1.add(new InfoBeanItem("650-700分", 0, "650-700"));
            list1.add(new InfoBeanItem("600-650分", 0, "600-650"));
            list1.add(new InfoBeanItem("700分以上", 0, "700以上"));
            alllist.add(new NewInfoBean("芝麻分", list1));

            List<InfoBeanItem> list2 = new ArrayList<>();
            list2.add(new InfoBeanItem("50000", 0, "50000"));
            list2.add(new InfoBeanItem("100000", 0, "100000"));
            list2.add(new InfoBeanItem("200000", 0, "200000"));
            alllist.add(new NewInfoBean("贷款额度", list2));

            List<InfoBeanItem> list3 = new ArrayList<>();
            list3.add(new InfoBeanItem("3个月", 0, "3"));
            list3.add(new InfoBeanItem("6个月", 0, "6"));
            list3.add(new InfoBeanItem("12个月", 0, "12"));
            list3.add(new InfoBeanItem("24个月", 0, "24"));
            alllist.add(new NewInfoBean("贷款时间", list3));

            List<InfoBeanItem> list4 = new ArrayList<>();
            // These codes match what the click handler adds to tianxiafenqi by name: 房产 1, 车产 2,
            // 公积金 3, 社保 4, 商业保单 5, 企业主 6.
            list4.add(new InfoBeanItem("有房产", 0, "1"));
            list4.add(new InfoBeanItem("有车产", 0, "2"));
            list4.add(new InfoBeanItem("有公积金", 0, "3"));
            list4.add(new InfoBeanItem("有社保", 0, "4"));
            list4.add(new InfoBeanItem("是企业主", 0, "6"));
            list4.add(new InfoBeanItem("有商业保单", 0, "5"));
            alllist.add(new NewInfoBean("资产(多选)", list4));

        }
    }

    /**
     * Loads region data for the active KEY_API and turns it into the parallel index lists that
     * OptionsPickerView expects: provinces, then cities for each province, then districts for each
     * city. tv_city only gets its click listener inside a success callback, so this class opens no
     * picker before region data arrives.
     */
    private void getcity() {
        // With no KEY_API stored, nothing is fetched and tv_city stays without a click listener.
        if (SettingUtil.getString("KEY_API") == null ||
                SettingUtil.getString("KEY_API").isEmpty()) {
            return;
        }
        if (SettingUtil.getString("KEY_API").equals("1")){
            // KEY_API "1" uses a three-level province, city and district tree.
            Api1HttpPost.cityTreeV1(new Api1HttpPost.Get<Api1CtiyBean>() {
                @Override
                public void success(Api1CtiyBean bean) {

                    // Any status other than 1 is ignored in the same way as a network error.
                    if (bean.getStatus() == 1) {

                        // The three lists must stay in step: options2Items.get(p) holds the cities
                        // of province p, and options3Items.get(p).get(c) holds the districts of
                        // city c.
                        ArrayList<String> options1Items = new ArrayList<>();
                        ArrayList<List<String>> options2Items = new ArrayList<>();
                        ArrayList<List<List<String>>> options3Items = new ArrayList<>();
                        List<String> options2Items_01 = null;
                        List<String> options3Items_01 = null;
                        List<List<String>> options3Items_02 = null;
                        for (int i = 0; i < bean.getData().size(); i++) {
                            //遍历省份
                            options1Items.add(bean.getData().get(i).getFull_name());
                            options2Items_01 = new ArrayList<>();
                            options3Items_02 = new ArrayList<>();
                            for (int c = 0; c < bean.getData().get(i).getChild().size(); c++) {
                                //遍历该省份的所有城市
                                String cityName=bean.getData().get(i).getChild().get(c).getFull_name();
                                options2Items_01.add(cityName);
                                options3Items_01 = new ArrayList<>();
                                List<String> list3=new ArrayList<>();
                                // A city with no districts gets one empty entry, so the third
                                // wheel always has an index 0 to select. The listener below treats
                                // that case by reading the city's own code.
                                if (bean.getData().get(i).getChild().get(c).getChild().size()==0){
                                    //该城市没有地区时添加空项
                                    list3.add("");
                                }else {
                                    for (int d = 0; d < bean.getData().get(i).getChild().get(c).getChild().size(); d++) {
                                        //遍历该城市的所有地区
                                        String districtName = bean.getData().get(i).getChild().get(c).getChild().get(d).getFull_name();
                                        list3.add(districtName);
                                    }
                                }
                                options3Items_01.addAll(list3);
                                options3Items_02.add(options3Items_01);
                            }
                            options2Items.add(options2Items_01);
                            options3Items.add(options3Items_02);
                        }
                        // The true flag links the wheels, so the city and district wheels follow
                        // the chosen province.
                        pvOptions.setPicker(options1Items, options2Items, options3Items, true);
                        pvOptions.setCyclic(false, false, false);
                        // Puts the first two wheels at index 0 before the first open.
                        pvOptions.setSelectOptions(0, 0);
                        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3) {
                                // The three indices index straight into the parallel lists built
                                // above, so each lookup matches the tree's order.
                                String s1 = options1Items.get(options1);
                                String s2 = options2Items.get(options1).get(options2);
                                String s3 = options3Items.get(options1).get(options2).get(options3);
                                tv_city.setText(s1 + "," + s2 + "," + s3);
                                // ziLiaoBody gets the province name before the rename below, so it
                                // keeps the name as it was shown.
                                ziLiaoBody.setProvince(s1);
                                ziLiaoBody.setCity(s2);
                                Api1CtiyBean.DataDTO city = bean.getData().get(options1).getChild().get(options2);
                                // Uses the city's own code when it has no districts and the blank
                                // entry is selected; otherwise it uses the chosen district's code.
                                // For example, a city with districts [A, B] and options3 = 1 gives
                                // B's code.
                                citycode = city.getChild().isEmpty() ? city.getCode() : city.getChild().get(options3).getCode();
                                // Gives apiBody a province name ending in "省". String.replace
                                // changes every "市" in the name, not just the last one; a name
                                // with neither suffix gets "省" added.
                                if (s1.endsWith("市")) {
                                    s1 = s1.replace("市", "省");
                                } else if (!s1.endsWith("市") && !s1.endsWith("省")) {
                                    s1 = s1 + "省";
                                }
                                // apiBody gets the city name as picked and the province name after
                                // the change above.
                                apiBody.setCityName(s2);
                                apiBody.setProvinceName(s1);
                                iscity = true;
                                isshowdetails();
                            }
                        });
                        // The soft keyboard is hidden before the picker opens so it does not cover
                        // the wheels.
                        tv_city.setOnClickListener(v -> {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                            }
                            pvOptions.show();
                        });
                    }
                }

                // On failure the picker stays unset and tv_city gets no listener.
                @Override
                public void error(Throwable t) {

                }
            });
        }else if (SettingUtil.getString("KEY_API").equals("8")) {
            JiDaiHttpPost.jidaiapigetCityList(new JiDaiHttpPost.Get<JiDaiCityBean>() {
                @Override
                public void success(JiDaiCityBean bean) {

                    // Only code 200 builds the picker and shows the permission dialog.
                    if (bean.getCode() == 200) {

                        ArrayList<String> options1Items = new ArrayList<>();
                        ArrayList<List<String>> options2Items = new ArrayList<>();
                        List<String> options2Items_01 = null;
                        for (int i = 0; i < bean.getData().size(); i++) {
                            //遍历省份
                            options1Items.add(bean.getData().get(i).getName());
                            options2Items_01 = new ArrayList<>();
                            for (int c = 0; c < bean.getData().get(i).getCityList().size(); c++) {
                                //遍历该省份的所有城市
                                options2Items_01.add(bean.getData().get(i).getCityList().get(c).getName());
                            }
                            options2Items.add(options2Items_01);
                        }
                        // Two-level picker; the listener ignores options3.
                        pvOptions.setPicker(options1Items, options2Items, true);
                        Log.e("tagggg", options1Items.size() + "==" + options2Items.size());
                        pvOptions.setCyclic(false, false, false);
                        pvOptions.setSelectOptions(0, 0);
                        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3) {
                                String s1 = options1Items.get(options1);
                                String s2 = options2Items.get(options1).get(options2);
                                tv_city.setText(s1 + "," + s2);
                                jiDaiBody.setCity(s2);
                                jiDaiBody.setProvince(s1);
                                iscity = true;
                                isshowdetails();
                            }
                        });
                        tv_city.setOnClickListener(v -> {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                            }
                            pvOptions.show();
                        });

                        // Only this KEY_API "8" path shows a dialog about location permission,
                        // after the picker has been set up. The right button stores KEY_DINGWEI
                        // and calls applyPermiss; the left button does nothing.
                        SelectDialog dialog = new SelectDialog(ZuiXinInfoActivity.this);
                        dialog.setTitle("获取大概位置权限说明\n" +
                                "您当前正在申请互联网小额贷款，我们需要获取您的位置权限，贷款审核需要位置条件，您同意访问大概位置以便进行下步申请，如拒绝，可能导致申请不成功。请注意来电提示。勿向陌生人转账，谨防电信诈骗!");
                        dialog.setLeftVisible();
                        dialog.setRightTitle("去授权");
                        dialog.setListener(new SelectDialogListener() {
                            @Override
                            public void leftClick() {

                            }

                            @Override
                            public void rightClick() {
                                // KEY_DINGWEI is written before the permission request, so it is
                                // set even if the user then refuses.
                                SettingUtil.putString("KEY_DINGWEI", "KEY_DINGWEI");
                                applyPermiss();
                            }
                        }).show();

                    }
                }

                @Override
                public void error(Throwable t) {

                }
            });
        } else if (SettingUtil.getString("KEY_API").equals("9")) {
            // KEY_API "9" loads a two-level tree.
            Api7HttpPost.getCityList(new Api7HttpPost.Get<SRCityBean>() {
                @Override
                public void success(SRCityBean bean) {

                    if (bean.getCode() == 200) {

                        ArrayList<String> options1Items = new ArrayList<>();
                        ArrayList<List<String>> options2Items = new ArrayList<>();
                        List<String> options2Items_01 = null;
                        for (int i = 0; i < bean.getData().size(); i++) {
                            //遍历省份
                            options1Items.add(bean.getData().get(i).getTitle());
                            options2Items_01 = new ArrayList<>();
                            for (int c = 0; c < bean.getData().get(i).getChildren().size(); c++) {
                                //遍历该省份的所有城市
                                options2Items_01.add(bean.getData().get(i).getChildren().get(c).getTitle());
                            }
                            options2Items.add(options2Items_01);
                        }
                        pvOptions.setPicker(options1Items, options2Items, true);
                        pvOptions.setCyclic(false, false, false);
                        pvOptions.setSelectOptions(0, 0);
                        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3) {
                                String s1 = options1Items.get(options1);
                                String s2 = options2Items.get(options1).get(options2);
                                tv_city.setText(s1 + "," + s2);
                                api7Body.setCityOfWork(s2);
                                // getinfo checks this code, not the city name, to see whether a
                                // region was picked.
                                api7Body.setCityOfWorkCode(bean.getData().get(options1).getChildren().get(options2).getValue());
                                iscity = true;
                                isshowdetails();
                            }
                        });
                        tv_city.setOnClickListener(v -> {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                            }
                            pvOptions.show();
                        });
                    }
                }

                @Override
                public void error(Throwable t) {

                }
            });
        } else if (SettingUtil.getString("KEY_API").equals("29")) {
            // KEY_API "29" first requests the provinces, then sends one request for each province
            // to get its cities. Responses can come back in any order, so each one writes into its
            // own province slot, and sizetx counts the answers that came back. The picker is only
            // built once every request has succeeded.
            TianXiaFenQiHttpPost.getAreas(0, new TianXiaFenQiHttpPost.Get<TianXiaCityBean>() {
                @Override
                public void success(TianXiaCityBean provinceBean) {
                    // Resets the shared list and counter before the per-province requests start.
                    provincetx = provinceBean.getData();
                    sizetx = 0;
                    for (int i = 0; i < provinceBean.getData().size(); i++) {
                        // A copy that the callback can capture, so each response fills the
                        // province slot it was requested for.
                        int finalI = i;
                        TianXiaFenQiHttpPost.getAreas(provinceBean.getData().get(finalI).getId(), new TianXiaFenQiHttpPost.Get<TianXiaCityBean>() {
                            @Override
                            public void success(TianXiaCityBean bean) {
                                // Stores the cities on the province entry; the listener below
                                // reads them again to get the chosen city's id.
                                provincetx.get(finalI).setCitylsit(bean.getData());
                                sizetx++;
                                // 所有省份的城市都已返回后再设置选择器
                                if (sizetx == provinceBean.getData().size()) {
                                    ArrayList<String> options1Items = new ArrayList<>();
                                    ArrayList<List<String>> options2Items = new ArrayList<>();
                                    List<String> options2Items_01 = null;
                                    for (int i = 0; i < provincetx.size(); i++) {
                                        //遍历省份
                                        options1Items.add(provincetx.get(i).getLocalName());
                                        options2Items_01 = new ArrayList<>();
                                        if (provincetx.get(i).getCitylsit() != null) {
                                            for (int c = 0; c < provincetx.get(i).getCitylsit().size(); c++) {
                                                //遍历该省份的所有城市
                                                options2Items_01.add(provincetx.get(i).getCitylsit().get(c).getLocalName());
                                            }
                                            options2Items.add(options2Items_01);
                                        }

                                    }
                                    pvOptions.setPicker(options1Items, options2Items, true);
                                    Log.e("tagggg", options1Items.size() + "==" + options2Items.size());
                                    pvOptions.setCyclic(false, false, false);
                                    pvOptions.setSelectOptions(0, 0);
                                    pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                                        @Override
                                        public void onOptionsSelect(int options1, int options2, int options3) {
                                            String s1 = options1Items.get(options1);
                                            String s2 = options2Items.get(options1).get(options2);
                                            tv_city.setText(s1 + "," + s2);
                                            // Reads the id from provincetx with the same two
                                            // indices that picked the names, and stores it as the
                                            // body's city id.
                                            tianXiaFenQiBody.setCityId(provincetx.get(options1).getCitylsit().get(options2).getId());
                                            iscity = true;
                                            isshowdetails();
                                        }
                                    });
                                    tv_city.setOnClickListener(v -> {
                                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        if (imm != null) {
                                            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                                        }
                                        pvOptions.show();
                                    });
                                }
                            }

                            @Override
                            public void error(Throwable t) {

                            }
                        });
                    }
                }

                @Override
                public void error(Throwable t) {

                }
            });
        }
    }
    /**
     * Filled by the KEY_API "29" province request and completed by the per-province callbacks,
     * which count themselves in sizetx.
     */
    List<TianXiaCityBean.DataDTO> provincetx = new ArrayList<>();
    int sizetx;

    /**
     * Checks the fields for the active KEY_API in a fixed order. The first empty one shows a toast
     * and stops. Otherwise it submits that backend's body or passes the data on.
     */
    private void getinfo() {
        if (SettingUtil.getString("KEY_API") == null || SettingUtil.getString("KEY_API").isEmpty()) {
            return;
        }
        if (SettingUtil.getString("KEY_API").equals("1")) {
            if (et_name.getText().toString().isEmpty()) {
                showToast("请填写您的姓名");
                return;
            }
            if (et_namecode.getText().toString().isEmpty()) {
                showToast("请填写您的身份证号");
                return;
            }
            // citycode is set only by the KEY_API "1" region picker, so location() cannot satisfy
            // this check.
            if (citycode == null || citycode.isEmpty()) {
                showToast("请选择您的工作城市");
                return;
            }
            if (apiBody.getOccupation() == null ||
                    apiBody.getOccupation().isEmpty()) {
                showToast("请选择您的职业");
                return;
            }
            if (zhimacode == null || zhimacode.isEmpty()) {
                showToast("请选择您的芝麻分");
                return;
            }
            // These asset checks pass unless a field was cleared, because initView set them to "0"
            // and deselecting writes "0".
            if (apiBody.getAccumulation() == null ||
                    apiBody.getAccumulation().isEmpty()) {
                showToast("请选择您的公积金缴纳情况");
                return;
            }
            if (apiBody.getSocialSecurity() == null ||
                    apiBody.getSocialSecurity().isEmpty()) {
                showToast("请选择您的社保缴纳情况");
                return;
            }
            if (apiBody.getCar() == null ||
                    apiBody.getCar().isEmpty()) {
                showToast("请选择您的车产");
                return;
            }
            if (apiBody.getHouse() == null ||
                    apiBody.getHouse().isEmpty()) {
                showToast("请选择您的房产");
                return;
            }
            if (apiBody.getWhiteStripe() == null ||
                    apiBody.getWhiteStripe().isEmpty()) {
                showToast("请选择您的京东白条");
                return;
            }
            if (apiBody.getWhiteStripe() == null ||
                    apiBody.getWhiteStripe().isEmpty()) {
                showToast("请选择您的京东白条");
                return;
            }
            if (apiBody.getCreditCard() == null ||
                    apiBody.getCreditCard().isEmpty()) {
                showToast("请选择您的信用卡");
                return;
            }
            if (apiBody.getInsurance() == null ||
                    apiBody.getInsurance().isEmpty()) {
                showToast("请选择您的商业保险");
                return;
            }
            // Reset first so that codes from an earlier submit are not joined in again.
            othercode = "";
            if (qita == null || qita.size() == 0) {
                showToast("资产（多选）最少选两项！");
                return;
            }
            // Joins qita with commas and no trailing comma. For example, ["3","6","7"] becomes
            // "3,6,7" and ["5"] becomes "5".
            for (int i = 0; i < qita.size(); i++) {
                if (i != qita.size() - 1) {
                    if (othercode.isEmpty()) {
                        othercode = qita.get(i) + ",";
                    } else {
                        othercode = othercode + qita.get(i) + ",";
                    }
                } else {
                    othercode = othercode + qita.get(i);
                }
            }
            ziLiaoBody.setName(et_name.getText().toString());
            ziLiaoBody.setIdNum(et_namecode.getText().toString());
            // When KEY_SCSTATUS is "1", it also registers with the KEY_API "8" backend to get a
            // token. Both paths send ziLiaoBody and start LiveActivity with the same bundle,
            // without waiting for either request.
            if (SettingUtil.getString("KEY_SCSTATUS").equals("1")) {
                getJiDaiToken();
                upziliao();
                Bundle bundle = new Bundle();
                bundle.putString("name", et_name.getText().toString());
                bundle.putString("namecode", et_namecode.getText().toString());
                bundle.putString("citycode", citycode);
                bundle.putString("zhimacode", zhimacode);
                bundle.putString("othercode", othercode);
                this.startActivity(LiveActivity.class, bundle);
            } else {
                upziliao();
                Bundle bundle = new Bundle();
                bundle.putString("name", et_name.getText().toString());
                bundle.putString("namecode", et_namecode.getText().toString());
                bundle.putString("citycode", citycode);
                bundle.putString("zhimacode", zhimacode);
                bundle.putString("othercode", othercode);
                this.startActivity(LiveActivity.class, bundle);
            }
        } else if (SettingUtil.getString("KEY_API").equals("8")) {
            if (et_name.getText().toString().isEmpty()) {
                showToast("请填写您的姓名");
                return;
            }
            if (et_namecode.getText().toString().isEmpty()) {
                showToast("请填写您的身份证号");
                return;
            }
            // Set either by the region picker or by location() from the last GPS fix.
            if (jiDaiBody.getCity() == null ||
                    jiDaiBody.getCity().isEmpty()) {
                showToast("请选择您的工作城市");
                return;
            }
            if (jiDaiBody.getXinyong() == null ||
                    jiDaiBody.getXinyong().isEmpty()) {
                showToast("请选择您的信用情况");
                return;
            }
            if (jiDaiBody.getOccupation() == null ||
                    jiDaiBody.getOccupation().isEmpty()) {
                showToast("请选择您的职业");
                return;
            }
            if (jiDaiBody.getZhima() == null || jiDaiBody.getZhima().isEmpty()) {
                showToast("请选择您的芝麻分");
                return;
            }
            if (jiDaiBody.getGjj() == null ||
                    jiDaiBody.getGjj().isEmpty()) {
                showToast("请选择您的公积金缴纳情况");
                return;
            }
            if (jiDaiBody.getShebao() == null ||
                    jiDaiBody.getShebao().isEmpty()) {
                showToast("请选择您的社保缴纳情况");
                return;
            }
            if (jiDaiBody.getCar() == null ||
                    jiDaiBody.getCar().isEmpty()) {
                showToast("请选择您的车产");
                return;
            }
            if (jiDaiBody.getHouse() == null ||
                    jiDaiBody.getHouse().isEmpty()) {
                showToast("请选择您的房产");
                return;
            }
            if (jiDaiBody.getMonthIncome() == null ||
                    jiDaiBody.getMonthIncome().isEmpty()) {
                showToast("请选择您的月收入");
                return;
            }
            // Name, ID and domain are copied into the body only after every check has passed.
            jiDaiBody.setName(et_name.getText().toString());
            jiDaiBody.setIdNum(et_namecode.getText().toString());
            jiDaiBody.setDomainUrl("txloan.example");
            // Each outcome of the request below hides this loading state again.
            showBaseLoading();
            JiDaiHttpPost.jidaiapiupdateUserInfo(jiDaiBody, new JiDaiHttpPost.Get<BaseBean<LoginBean>>() {
                @Override
                public void success(BaseBean<LoginBean> bean) {
                    // Only code 200 moves on. The bundle here carries just the name and the ID,
                    // unlike the KEY_API "1" path.
                    if (bean.getCode() == 200) {
                        MainDian("table");
                        hideBaseLoading();
                        Bundle bundle = new Bundle();
                        bundle.putString("name", et_name.getText().toString());
                        bundle.putString("namecode", et_namecode.getText().toString());
                        ZuiXinInfoActivity.this.startActivity(LiveActivity.class, bundle);
                    } else {
                        // The server's message is shown and the user stays on this screen.
                        showToast(bean.getMsg());
                        hideBaseLoading();
                    }
                }

                @Override
                public void error(Throwable t) {
                    hideBaseLoading();
                }
            });
        } else if (SettingUtil.getString("KEY_API").equals("9")) {
            if (et_name.getText().toString().isEmpty()) {
                showToast("请填写您的姓名");
                return;
            }
            if (et_namecode.getText().toString().isEmpty()) {
                showToast("请填写您的身份证号");
                return;
            }
            if (api7Body.getCityOfWorkCode() == null ||
                    api7Body.getCityOfWorkCode().isEmpty()) {
                showToast("请选择您的工作城市");
                return;
            }
            // For KEY_API "9", income comes from the text field and is stored with setRevenue
            // below.
            if (et_yueshouru.getText().toString().isEmpty()) {
                showToast("请填写您的月收入");
                return;
            }
            if (api7Body.getZhima() == null || api7Body.getZhima().isEmpty()) {
                showToast("请选择您的芝麻分");
                return;
            }
            if (api7Body.getEducation() == null ||
                    api7Body.getEducation().isEmpty()) {
                showToast("请选择您的学历");
                return;
            }
            if (api7Body.getLoanAmount() == null ||
                    api7Body.getLoanAmount().isEmpty()) {
                showToast("请选择您的贷款额度");
                return;
            }
            if (api7Body.getLoanUse() == null ||
                    api7Body.getLoanUse().isEmpty()) {
                showToast("请选择您的贷款用途");
                return;
            }
            if (api7Body.getLoanLimit() == null ||
                    api7Body.getLoanLimit().isEmpty()) {
                showToast("请选择您的贷款时间");
                return;
            }
            if (api7Body.getProfession() == null || api7Body.getProfession().isEmpty()) {
                showToast("请选择您的职业");
                return;
            }
            if (api7Body.getReservedFunds() == null ||
                    api7Body.getReservedFunds().isEmpty()) {
                showToast("请选择您的公积金缴纳情况");
                return;
            }
            if (api7Body.getSocialSecurity() == null || api7Body.getSocialSecurity().isEmpty()) {
                showToast("请选择您的社保缴纳情况");
                return;
            }
            if (api7Body.getCar() == null || api7Body.getCar().isEmpty()) {
                showToast("请选择您的车产");
                return;
            }
            if (api7Body.getCreditCard() == null ||
                    api7Body.getCreditCard().isEmpty()) {
                showToast("请选择您是否拥有信用卡");
                return;
            }
            if (api7Body.getHouse() == null ||
                    api7Body.getHouse().isEmpty()) {
                showToast("请选择您的房产");
                return;
            }
            if (api7Body.getInsurance() == null ||
                    api7Body.getInsurance().isEmpty()) {
                showToast("请选择您是否拥有商业保险");
                return;
            }
            // These are copied just before the request, so edits made after the last answer are
            // still sent.
            api7Body.setName(et_name.getText().toString());
            api7Body.setIdCardNo(et_namecode.getText().toString());
            api7Body.setRevenue(et_yueshouru.getText().toString());
            showBaseLoading();
            ziLiaoBody.setName(et_name.getText().toString());
            ziLiaoBody.setIdNum(et_namecode.getText().toString());
            Api7HttpPost.info(api7Body, new Api7HttpPost.Get<BaseBean<LoginBean>>() {
                @Override
                public void success(BaseBean<LoginBean> bean) {
                    // After the server accepts, the KEY_SCSTATUS handling matches the KEY_API "1"
                    // path: an optional token registration, ziLiaoBody sent, then LiveActivity.
                    if (bean.getCode() == 200) {
                        MainDian("table");
                        hideBaseLoading();
                        if (SettingUtil.getString("KEY_SCSTATUS").equals("1")) {
                            getJiDaiToken();
                            upziliao();
                            Bundle bundle = new Bundle();
                            bundle.putString("name", et_name.getText().toString());
                            bundle.putString("namecode", et_namecode.getText().toString());
                            startActivity(LiveActivity.class, bundle);
                        } else {
                            upziliao();
                            Bundle bundle = new Bundle();
                            bundle.putString("name", et_name.getText().toString());
                            bundle.putString("namecode", et_namecode.getText().toString());
                            startActivity(LiveActivity.class, bundle);
                        }
                    } else {
                        // This response is read with getMessage, while the KEY_API "8" response is
                        // read with getMsg.
                        showToast(bean.getMessage());
                        hideBaseLoading();
                    }
                }

                @Override
                public void error(Throwable t) {
                    hideBaseLoading();
                }
            });
        } else if (SettingUtil.getString("KEY_API").equals("29")) {
            if (et_name.getText().toString().isEmpty()) {
                showToast("请填写您的姓名");
                return;
            }
            if (et_namecode.getText().toString().isEmpty()) {
                showToast("请填写您的身份证号");
                return;
            }
            // The city id is an Integer set only by the KEY_API "29" picker; both null and 0 count
            // as no choice.
            if (tianXiaFenQiBody.getCityId() == null ||
                    tianXiaFenQiBody.getCityId() == 0) {
                showToast("请选择您的工作城市");
                return;
            }
            if (tianXiaFenQiBody.getCredit() == null ||
                    tianXiaFenQiBody.getCredit().isEmpty()) {
                showToast("请选择您的芝麻分");
                return;
            }
            if (tianXiaFenQiBody.getLoanAmount() == null ||
                    tianXiaFenQiBody.getLoanAmount().isEmpty()) {
                showToast("请选择您的贷款额度");
                return;
            }
            if (tianXiaFenQiBody.getLoanPeriod() == null ||
                    tianXiaFenQiBody.getLoanPeriod().isEmpty()) {
                showToast("请选择您的贷款时间");
                return;
            }
            // The name and the ID are RSA-encrypted and every line break is removed from the
            // result. Any failure is rethrown as an unchecked exception, which ends the submit.
            try {
                tianXiaFenQiBody.setRealName(RsaUtils.encrypt(et_name.getText().toString()).replace("\n", ""));
                tianXiaFenQiBody.setIdCard(RsaUtils.encrypt(et_namecode.getText().toString()).replace("\n", ""));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // An empty asset list stops submission. Up to this point nothing has been sent.
            if (tianxiafenqi.size() == 0) {
                showToast("资产（多选）最少选两项！");
                return;
            }
            // Turns each code string into an Integer; every code the click handler adds here is a
            // plain digit.
            List<Integer> list = new ArrayList<>();
            for (int i = 0; i < tianxiafenqi.size(); i++) {
                list.add(Integer.valueOf(tianxiafenqi.get(i)));
            }
            tianXiaFenQiBody.setAssets(list);
            tianXiaFenQiBody.setScene("");
            // For the fixed KEY_PHON number, ProductSuccessActivity opens with an empty json
            // string and type 2. Otherwise the whole body is serialised with Gson and passed to
            // LiveActivity. This path sends no request itself.
            if (SettingUtil.getString("KEY_PHON").equals("13800000000")) {
                Bundle bundle = new Bundle();
                bundle.putString("json", "");
                bundle.putInt("type", 2);
                startActivity(ProductSuccessActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("name", et_name.getText().toString());
                bundle.putString("namecode", et_namecode.getText().toString());
                bundle.putString("tianfenqi", new Gson().toJson(tianXiaFenQiBody));
                startActivity(LiveActivity.class, bundle);
            }
        }
    }

    /**
     * Registers the current name and ID with the KEY_API "8" backend. On code 200 it stores the
     * returned token under KEY_JIDAITOKEN; errors are ignored.
     */
    private void getJiDaiToken() {
        // This local body hides the field of the same name, so registering does not touch the
        // answers collected in the field.
        JiDaiBody jiDaiBody = new JiDaiBody();
        jiDaiBody.setGjj("0");
        jiDaiBody.setShebao("0");
        jiDaiBody.setCar("0");
        jiDaiBody.setHouse("0");
        jiDaiBody.setXinyong("0");
        jiDaiBody.setName(et_name.getText().toString());
        jiDaiBody.setIdNum(et_namecode.getText().toString());
        jiDaiBody.setDomainUrl("txloan.example");
        JiDaiHttpPost.registerSaveUserInfo(jiDaiBody, new JiDaiHttpPost.Get<BaseBean<LoginBean>>() {
            @Override
            public void success(BaseBean<LoginBean> bean) {
                if (bean.getCode() == 200) {
                    SettingUtil.putString("KEY_JIDAITOKEN", bean.getData().getToken());
                }
            }

            @Override
            public void error(Throwable t) {

            }
        });
    }

    /**
     * Posts ziLiaoBody and ignores both the result and any error. Callers go on to start
     * LiveActivity without waiting for it.
     */
    final void upziliao() {
        HttpPost.updateUserInfoNotCheck(ziLiaoBody, new HttpPost.Get<BaseBean>() {
            @Override
            public void success(BaseBean bean) {

            }

            @Override
            public void error(Throwable t) {

            }
        });
    }

    /**
     * Returns 1 as soon as one permission in p is not granted, and 0 only when all of them are; an
     * empty array gives 0.
     */
    private int missingPermission(String[] p) {
        for (String permission : p) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return 1;
            }
        }
        return 0;
    }

    private void applyPermiss() {
        if (missingPermission(locationPermissions) == 1) {
            // The request code 10000 is matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, locationPermissions, 10000);
        } else {
            location();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the current permission state again instead of reading grantResults, and reads the
        // location only when both permissions are now granted.
        if (requestCode == 10000) {
            if (missingPermission(locationPermissions) != 1) {
                location();
            }
        }
    }

    /**
     * Uses only the last known GPS fix; no location updates are requested, so with no cached fix
     * nothing changes.
     */
    private void location() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Returns only when neither permission is granted; either one is enough to go on.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // getLastKnownLocation returns null when the GPS provider has no cached fix, which the
        // check below handles.
        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location != null) {
            double longitude = location.getLongitude();
            double latitude = location.getLatitude();
            Geocoder geocoder = new Geocoder(ZuiXinInfoActivity.this);
            List<Address> resultList = null;
            try {
                // getFromLocation takes latitude first, so latitude is passed before longitude. On IOException
                // resultList stays null and the block below is skipped.
                resultList = geocoder.getFromLocation(
                        latitude, longitude, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Only the first address is used. Its admin area and locality fill tv_city and
            // jiDaiBody whatever KEY_API is active, and they set iscity.
            if (resultList != null && resultList.size() != 0) {
                Address address = resultList.get(0);
                int maxAddressLineIndex = address.getMaxAddressLineIndex();


                String s1 = address.getAdminArea();
                String s2 = address.getLocality();
                tv_city.setText(s1 + "," + s2);
                jiDaiBody.setCity(s2);
                jiDaiBody.setProvince(s1);
                iscity = true;
                isshowdetails();
                if (maxAddressLineIndex >= 2) {
                    String s3 = address.getAddressLine(0);
                    String s4 = address.getAddressLine(1);
                } else {
                    String s5 = address.getAddressLine(0);
                }
            }
        }
    }

    /**
     * Shows one row per question in shownList. Each row has its own InfoItemAdapter grid and a
     * click handler that records the answer and reveals the next question.
     */
    class NewInfoAdapter extends BaseAdapter {
        private List<NewInfoBean> list;

        /**
         * Receives the shownList object itself, so rows appended to shownList show up after
         * notifyDataSetChanged.
         */
        public NewInfoAdapter(List<NewInfoBean> list) {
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // Standard holder reuse: the views are looked up only when a row view is first
            // inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(ZuiXinInfoActivity.this).inflate(R.layout.adapter_zuixininfo, parent, false);

                holder.gridView = convertView.findViewById(R.id.gv_zuixininfo_adapter);
                holder.tv_name = convertView.findViewById(R.id.tv_zuixininfo_adapter_name);
                holder.tv_houzui = convertView.findViewById(R.id.tv_zuixininfo_adapter_houzi);
                holder.ll_view = convertView.findViewById(R.id.ll_zuixininfo_adapter);


                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_name.setText(list.get(position).getName());
            // A new grid adapter is made on every bind. Selection state lives in each
            // InfoBeanItem's type, not in the adapter, so it survives the rebind.
            InfoItemAdapter infoItemAdapter = new InfoItemAdapter(list.get(position).getList(), position);
            holder.gridView.setAdapter(infoItemAdapter);
            // The extra label is shown only on the multi-select asset row.
            if (list.get(position).getName().equals("资产(多选)")) {
                holder.tv_houzui.setVisibility(View.VISIBLE);
            } else {
                holder.tv_houzui.setVisibility(View.GONE);
            }
            // position is the question row, captured from getView, and position1 is the option
            // tapped in that row's grid.
            holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                    // Reveals the next question once: if this row is not the last, it appends
                    // alllist[position + 1] unless a shown question already has that name. For
                    // example, shownList [Q0] and a tap in row 0 gives [Q0, Q1]; a second tap in
                    // row 0 adds nothing. This works because shownList only grows as a prefix of
                    // alllist.
                    if (position < alllist.size() - 1){
                        if (shownList.size()<alllist.size()){
                            int i = 0;
                            for (int a = 0; a < shownList.size(); a++) {
                                if (shownList.get(a).getName().equals(alllist.get(position + 1).getName())) {
                                    i++;
                                }
                            }
                            if (i == 0) {
                                shownList.add(alllist.get(position + 1));
                            }
                        }
                    }
                    // The asset row toggles the tapped option: an option with type 1 is deselected
                    // and its code removed, otherwise it is selected and its code added. The other
                    // options are left as they are.
                    if (list.get(position).getName().equals("资产(多选)")) {
                        for (int i = 0; i < list.get(position).getList().size(); i++) {
                            if (position1 == i) {
                                // type 1 means the option is selected now, so this branch undoes
                                // its effects for the active KEY_API.
                                if (list.get(position).getList().get(i).getType() == 1) {
                                    // For KEY_API "1", deselecting puts the apiBody field back to
                                    // "0", removes the code from qita, and, except for 白条, sets
                                    // the matching ziLiaoBody field to "0".
                                    if (SettingUtil.getString("KEY_API").equals("1")) {
                                        if (list.get(position).getList().get(i).getName().equals("有公积金")) {
                                            qita.remove("3");
                                            apiBody.setAccumulation("0");
                                            ziLiaoBody.setGjj("0");
                                        } else if (list.get(position).getList().get(i).getName().equals("有社保")) {
                                            apiBody.setSocialSecurity("0");
                                            qita.remove("2");
                                            ziLiaoBody.setShebao("0");
                                        } else if (list.get(position).getList().get(i).getName().equals("有车产")) {
                                            apiBody.setCar("0");
                                            qita.remove("4");
                                            ziLiaoBody.setCar("0");
                                        } else if (list.get(position).getList().get(i).getName().equals("有房产")) {
                                            apiBody.setHouse("0");
                                            qita.remove("5");
                                            ziLiaoBody.setHouse("0");
                                        } else if (list.get(position).getList().get(i).getName().equals("有京东白条")) {
                                            apiBody.setWhiteStripe("0");
                                            qita.remove("1");
                                        } else if (list.get(position).getList().get(i).getName().equals("有信用卡")) {
                                            apiBody.setCreditCard("0");
                                            qita.remove("7");
                                            ziLiaoBody.setCreditCard("0");
                                        } else if (list.get(position).getList().get(i).getName().equals("有商业保单")) {
                                            apiBody.setInsurance("0");
                                            qita.remove("9");
                                            ziLiaoBody.setBaodan("0");
                                        }
                                    } else if (SettingUtil.getString("KEY_API").equals("8")) {
                                        if (list.get(position).getList().get(i).getName().equals("有公积金")) {
                                            jiDaiBody.setGjj("0");
                                        } else if (list.get(position).getList().get(i).getName().equals("有社保")) {
                                            jiDaiBody.setShebao("0");
                                        } else if (list.get(position).getList().get(i).getName().equals("有车产")) {
                                            jiDaiBody.setCar("0");
                                        } else if (list.get(position).getList().get(i).getName().equals("有房产")) {
                                            jiDaiBody.setHouse("0");
                                        } else if (list.get(position).getList().get(i).getName().equals("已逾期")) {
                                            jiDaiBody.setXinyong("0");
                                        }
                                    } else if (SettingUtil.getString("KEY_API").equals("9")) {
                                        if (list.get(position).getList().get(i).getName().equals("有公积金")) {
                                            api7Body.setReservedFunds("0");
                                            ziLiaoBody.setGjj("0");
                                        } else if (list.get(position).getList().get(i).getName().equals("有社保")) {
                                            api7Body.setSocialSecurity("0");
                                            ziLiaoBody.setShebao("0");
                                        } else if (list.get(position).getList().get(i).getName().equals("有车产")) {
                                            api7Body.setCar("0");
                                            ziLiaoBody.setCar("0");
                                        } else if (list.get(position).getList().get(i).getName().equals("有房产")) {
                                            api7Body.setHouse("0");
                                            ziLiaoBody.setHouse("0");
                                        } else if (list.get(position).getList().get(i).getName().equals("有信用卡")) {
                                            api7Body.setCreditCard("0");
                                            ziLiaoBody.setCreditCard("0");
                                        } else if (list.get(position).getList().get(i).getName().equals("有商业保单")) {
                                            api7Body.setInsurance("0");
                                            ziLiaoBody.setBaodan("0");
                                        }
                                    } else if (SettingUtil.getString("KEY_API").equals("29")) {
                                        if (list.get(position).getList().get(i).getName().equals("有公积金")) {
                                            tianxiafenqi.remove("3");
                                        } else if (list.get(position).getList().get(i).getName().equals("有社保")) {
                                            tianxiafenqi.remove("4");
                                        } else if (list.get(position).getList().get(i).getName().equals("有车产")) {
                                            tianxiafenqi.remove("2");
                                        } else if (list.get(position).getList().get(i).getName().equals("有房产")) {
                                            tianxiafenqi.remove("1");
                                        } else if (list.get(position).getList().get(i).getName().equals("有京东白条")) {
                                            tianXiaFenQiBody.setJdIous("0");
                                        } else if (list.get(position).getList().get(i).getName().equals("有花呗")) {
                                            tianXiaFenQiBody.setAntCreditPay("0");
                                        } else if (list.get(position).getList().get(i).getName().equals("有商业保单")) {
                                            tianxiafenqi.remove("5");
                                        }
                                        else if (list.get(position).getList().get(i).getName().equals("是企业主")) {
                                            tianxiafenqi.remove("6");
                                        }
                                    }
                                    // Marks the option as unselected so the grid draws it that way
                                    // after notify.
                                    list.get(position).getList().get(i).setType(0);
                                } else {
                                    // Selecting writes the active backend's value and adds the
                                    // code. Toggling means a code is never added twice in a row
                                    // for the same option.
                                    if (SettingUtil.getString("KEY_API").equals("1")) {
                                        if (list.get(position).getList().get(i).getName().equals("有公积金")) {
                                            apiBody.setAccumulation("3");
                                            qita.add("3");
                                            ziLiaoBody.setGjj("1");
                                        } else if (list.get(position).getList().get(i).getName().equals("有社保")) {
                                            apiBody.setSocialSecurity("2");
                                            qita.add("2");
                                            ziLiaoBody.setShebao("1");
                                        } else if (list.get(position).getList().get(i).getName().equals("有车产")) {
                                            apiBody.setCar("4");
                                            qita.add("4");
                                            ziLiaoBody.setCar("1");
                                        } else if (list.get(position).getList().get(i).getName().equals("有房产")) {
                                            apiBody.setHouse("5");
                                            qita.add("5");
                                            ziLiaoBody.setHouse("1");
                                        } else if (list.get(position).getList().get(i).getName().equals("有京东白条")) {
                                            apiBody.setWhiteStripe("1");
                                            qita.add("1");
                                        } else if (list.get(position).getList().get(i).getName().equals("有信用卡")) {
                                            apiBody.setCreditCard("7");
                                            qita.add("7");
                                            ziLiaoBody.setCreditCard("1");
                                        } else if (list.get(position).getList().get(i).getName().equals("有商业保单")) {
                                            apiBody.setInsurance("9");
                                            qita.add("9");
                                            ziLiaoBody.setBaodan("1");
                                        }
                                    } else if (SettingUtil.getString("KEY_API").equals("8")) {
                                        if (list.get(position).getList().get(i).getName().equals("有公积金")) {
                                            jiDaiBody.setGjj("1");
                                        } else if (list.get(position).getList().get(i).getName().equals("有社保")) {
                                            jiDaiBody.setShebao("1");
                                        } else if (list.get(position).getList().get(i).getName().equals("有车产")) {
                                            jiDaiBody.setCar("1");
                                        } else if (list.get(position).getList().get(i).getName().equals("有房产")) {
                                            jiDaiBody.setHouse("1");
                                        } else if (list.get(position).getList().get(i).getName().equals("已逾期")) {
                                            jiDaiBody.setXinyong("1");
                                        }
                                    } else if (SettingUtil.getString("KEY_API").equals("9")) {
                                        if (list.get(position).getList().get(i).getName().equals("有公积金")) {
                                            api7Body.setReservedFunds("1");
                                            ziLiaoBody.setGjj("1");
                                        } else if (list.get(position).getList().get(i).getName().equals("有社保")) {
                                            api7Body.setSocialSecurity("1");
                                            ziLiaoBody.setShebao("1");
                                        } else if (list.get(position).getList().get(i).getName().equals("有车产")) {
                                            api7Body.setCar("1");
                                            ziLiaoBody.setCar("1");
                                        } else if (list.get(position).getList().get(i).getName().equals("有房产")) {
                                            api7Body.setHouse("1");
                                            ziLiaoBody.setHouse("1");
                                        } else if (list.get(position).getList().get(i).getName().equals("有信用卡")) {
                                            api7Body.setCreditCard("1");
                                            ziLiaoBody.setCreditCard("1");
                                        } else if (list.get(position).getList().get(i).getName().equals("有商业保单")) {
                                            api7Body.setInsurance("1");
                                            ziLiaoBody.setBaodan("1");
                                        }
                                    }else if (SettingUtil.getString("KEY_API").equals("29")) {
                                        if (list.get(position).getList().get(i).getName().equals("有公积金")) {
                                            tianxiafenqi.add("3");
                                        } else if (list.get(position).getList().get(i).getName().equals("有社保")) {
                                            tianxiafenqi.add("4");
                                        } else if (list.get(position).getList().get(i).getName().equals("有车产")) {
                                            tianxiafenqi.add("2");
                                        } else if (list.get(position).getList().get(i).getName().equals("有房产")) {
                                            tianxiafenqi.add("1");
                                        } else if (list.get(position).getList().get(i).getName().equals("有京东白条")) {
                                            tianXiaFenQiBody.setJdIous("1");
                                        } else if (list.get(position).getList().get(i).getName().equals("有花呗")) {
                                            tianXiaFenQiBody.setAntCreditPay("1");
                                        }else if (list.get(position).getList().get(i).getName().equals("有商业保单")) {
                                            tianxiafenqi.add("5");
                                        }else if (list.get(position).getList().get(i).getName().equals("是企业主")) {
                                            tianxiafenqi.add("6");
                                        }
                                    }
                                    // Marks the option as selected; the grid shows it in the
                                    // highlighted style.
                                    list.get(position).getList().get(i).setType(1);
                                }
                            }
                        }
                    } else {
                        // Single-choice questions select the tapped option and clear every other
                        // one in the row.
                        for (int i = 0; i < list.get(position).getList().size(); i++) {
                            if (position1 == i) {
                                list.get(position).getList().get(i).setType(1);
                            } else {
                                list.get(position).getList().get(i).setType(0);
                            }
                        }
                    }
                    // The occupation value is written into all three bodies whatever KEY_API is
                    // active; only the active body is checked and sent later. qita is read only on
                    // the KEY_API "1" path.
                    if (list.get(position).getName().equals("职业")) {
                        jiDaiBody.setOccupation(list.get(position).getList().get(position1).getValue());
                        // A non-"0" value is added only while "6" is absent, and a "0" value
                        // removes "6". For KEY_API "1": choosing 个体户 adds "6", then 企业主 adds
                        // nothing, then 上班族 removes "6".
                        if (!list.get(position).getList().get(position1).getValue().equals("0")) {
                            if (!qita.contains("6")) {
                                qita.add(list.get(position).getList().get(position1).getValue());
                            }
                        } else {
                            qita.remove("6");
                        }
                        apiBody.setOccupation(list.get(position).getList().get(position1).getValue());
                        api7Body.setProfession(list.get(position).getList().get(position1).getValue());
                        // ziLiaoBody gets occupation "2" for a value of "0" and "0" for anything
                        // else.
                        if (list.get(position).getList().get(position1).getValue().equals("0")) {
                            ziLiaoBody.setOccupation("2");
                        } else {
                            ziLiaoBody.setOccupation("0");
                        }
                    } else if (list.get(position).getName().equals("芝麻分")) {
                        // Stores the tapped label under KEY_ZHIMAFEN, then copies the value into
                        // zhimacode and every body.
                        SettingUtil.putString("KEY_ZHIMAFEN", list.get(position).getList().get(position1).getName());
                        jiDaiBody.setZhima(list.get(position).getList().get(position1).getValue());
                        zhimacode = list.get(position).getList().get(position1).getValue();
                        apiBody.setNewSesameSeed(list.get(position).getList().get(position1).getValue());
                        api7Body.setZhima(list.get(position).getList().get(position1).getValue());
                        tianXiaFenQiBody.setCredit(list.get(position).getList().get(position1).getValue());
                        // Maps the value to ziLiaoBody's scale. For example, KEY_API "9" "700分以上"
                        // has value "5" and gives "1", and KEY_API "1" "650-700分" has value "505"
                        // and gives "2"; an unmatched value leaves the field unchanged.
                        if (list.get(position).getList().get(position1).getValue().equals("504")) {
                            ziLiaoBody.setZhima("3");
                        } else if (list.get(position).getList().get(position1).getValue().equals("505")) {
                            ziLiaoBody.setZhima("2");
                        } else if (list.get(position).getList().get(position1).getValue().equals("506")) {
                            ziLiaoBody.setZhima("1");
                        } else if (list.get(position).getList().get(position1).getValue().equals("5")) {
                            ziLiaoBody.setZhima("1");
                        } else if (list.get(position).getList().get(position1).getValue().equals("4")) {
                            ziLiaoBody.setZhima("2");
                        } else if (list.get(position).getList().get(position1).getValue().equals("3")) {
                            ziLiaoBody.setZhima("3");
                        } else if (list.get(position).getList().get(position1).getValue().equals("2")) {
                            ziLiaoBody.setZhima("4");
                        }
                    } else if (list.get(position).getName().equals("月收入")) {
                        jiDaiBody.setMonthIncome(list.get(position).getList().get(position1).getValue());
                    } else if (list.get(position).getName().equals("学历")) {
                        api7Body.setEducation(list.get(position).getList().get(position1).getValue());
                    } else if (list.get(position).getName().equals("贷款额度")) {
                        api7Body.setLoanAmount(list.get(position).getList().get(position1).getValue());
                        tianXiaFenQiBody.setLoanAmount(list.get(position).getList().get(position1).getValue());
                    } else if (list.get(position).getName().equals("贷款用途")) {
                        api7Body.setLoanUse(list.get(position).getList().get(position1).getValue());
                    } else if (list.get(position).getName().equals("贷款时间")) {
                        api7Body.setLoanLimit(list.get(position).getList().get(position1).getValue());
                        tianXiaFenQiBody.setLoanPeriod(list.get(position).getList().get(position1).getValue());
                    } else if (list.get(position).getName().equals("花呗")) {
                        tianXiaFenQiBody.setAntCreditPay(list.get(position).getList().get(position1).getValue());
                    } else if (list.get(position).getName().equals("京东白条")) {
                        tianXiaFenQiBody.setJdIous(list.get(position).getList().get(position1).getValue());
                    }
                    // The outer notify redraws the rows so that an appended question appears; it
                    // also rebuilds each row's grid adapter from the updated item types.
                    infoItemAdapter.notifyDataSetChanged();
                    newInfoAdapter.notifyDataSetChanged();
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView tv_name, tv_houzui;
            MyGridView gridView;
            LinearLayout ll_view;
        }
    }

    /**
     * Draws one question's options. The selected or unselected look comes only from each
     * InfoBeanItem's type, which the row's click handler changes.
     */
    class InfoItemAdapter extends BaseAdapter {
        private List<InfoBeanItem> list;
        private int index;

        public InfoItemAdapter(List<InfoBeanItem> list, int index) {
            this.list = list;
            this.index = index;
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Standard holder reuse: only the label view is looked up, and only when a new option
            // view is inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(ZuiXinInfoActivity.this).inflate(R.layout.adapter_zuixininfo_item, parent, false);
                holder.tv_name = convertView.findViewById(R.id.tv_zuixininfo_item_adapter_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            InfoBeanItem infoBean = list.get(position);
            holder.tv_name.setText(infoBean.getName());
            // type 1 gives the highlighted background with white text; any other value gives the
            // plain background with black text.
            if (infoBean.getType() == 1) {
                holder.tv_name.setBackgroundResource(R.mipmap.zuixin_xll);
                holder.tv_name.setTextColor(ZuiXinInfoActivity.this.getResources().getColor(R.color.white));
            } else {
                holder.tv_name.setBackgroundResource(R.mipmap.zuixin_xlh);
                holder.tv_name.setTextColor(ZuiXinInfoActivity.this.getResources().getColor(R.color.black));
            }
            return convertView;
        }

        class ViewHolder {
            TextView tv_name;
            MyGridView gv_item;
        }
    }
}
