/*
 * Collects the user's living address, company name and address, industry and profession, and posts
 * them to the server before opening the OCR step. At start it loads an area tree and builds a
 * three-level province, city and district picker from it. When location permission is held, it
 * runs an AMap location whose names are matched against the tree to prefill both address
 * selections. The shared field type tells the picker callback which address a tap belongs to.
 * jiDaiBody collects codes and names from the pickers and from location until the next-step button
 * checks every view and submits it. Two shortcut labels open DingWeiAddressActivity with the
 * located city and address, and onActivityResult writes the returned street address into the
 * matching detail field.
 */
package com.allavex.app.ui.info.ziliao;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.google.gson.Gson;
import com.allavex.app.MyApplication;
import com.allavex.app.R;
import com.allavex.app.apiurl6.JiDaiHttpPost;
import com.allavex.app.apiurl6.NewJiDaiBody;
import com.allavex.app.apiurl6.NewJiDaiHttpPost;
import com.allavex.app.apiurl6.PageBean;
import com.allavex.app.bean.BaseBean;
import com.allavex.app.bean.JiDaiCityBean;
import com.allavex.app.ui.base.BaseActivity;
import com.allavex.app.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class AddressActivity extends BaseActivity {

    private RelativeLayout rl_jzdz,rl_gsdz,rl_zhiye,rl_hangye;
    private TextView tv_jzdz,tv_gsdz,tv_zhiye,tv_hangye,tv_jzdzkj,tv_gsdzkj,tv_xyb;
    private EditText et_gsname,et_jzxz,et_gsxz;
    private ImageView iv_back;

    private OptionsPickerView pvOptions;
    /**
     * Null until the area tree arrives; the location callback checks for null before matching
     * against it.
     */
    private List<JiDaiCityBean.DataDTO> citylist;
    /**
     * Starts at 0. The living-address label sets it to 1 and the company label sets it to 2. Back
     * presses increment it, so it also decides where back navigation goes.
     */
    private int type;
    /**
     * Replaced on every locations() call; the previous client is destroyed first.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Filled only by a successful location fix. The two shortcut labels do nothing while citys is
     * null or empty.
     */
    private String citys,address;
    /**
     * Both coarse and fine location are required; missingPermission reports missing if either is
     * not granted.
     */
    private String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * One request body shared by the pickers, the location match and the submit button, which
     * itself copies in only the three typed text fields.
     */
    private NewJiDaiBody jiDaiBody;
    /**
     * Rebuilt on each industry or profession tap, so it always holds the list of the wheel most
     * recently opened.
     */
    private List<ZiLiaoBean> ziLiaoBeanList;
    @Override
    public void initView() {
        super.initView();
        rl_jzdz = findViewById(R.id.rl_address_jzdz);
        rl_gsdz = findViewById(R.id.rl_address_gsdz);
        tv_jzdz = findViewById(R.id.tv_address_jzdz);
        tv_gsdz = findViewById(R.id.tv_address_gsdz);
        et_jzxz = findViewById(R.id.tv_address_jzxz);
        et_gsxz = findViewById(R.id.tv_address_gsxz);
        et_gsname = findViewById(R.id.tv_address_gsmc);
        rl_zhiye = findViewById(R.id.rl_address_zhiye);
        rl_hangye = findViewById(R.id.rl_address_hangye);
        tv_zhiye = findViewById(R.id.tv_address_zhiye);
        tv_hangye = findViewById(R.id.tv_address_hangye);
        tv_jzdzkj = findViewById(R.id.tv_address_jzdzkj);
        tv_gsdzkj = findViewById(R.id.tv_address_gsdzkj);
        tv_xyb = findViewById(R.id.tv_address_xyb);

        iv_back = findViewById(R.id.iv_back);
        // Shares type with the address picker. From 0, the first press opens BuChongZiLiaoActivity
        // and any later press clears the task and starts MainActivity. If an address label has
        // already set type to 1 or 2, the increment goes past 1 and the first press goes to
        // MainActivity.
        iv_back.setOnClickListener(v -> {
            type++;
            if(type ==1){
                startActivity(BuChongZiLiaoActivity.class);
            }else{
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        // Created empty; getcity fills its three wheels and selection listener once the area tree
        // loads.
        pvOptions = new OptionsPickerView(this);
        jiDaiBody = new NewJiDaiBody();

        // Without permission this only asks for it; request code 10000 is handled in
        // onRequestPermissionsResult, which starts location. With permission but no city located
        // yet, the tap does nothing. Request code 1 routes the returned street address to the
        // living detail field.
        tv_jzdzkj.setOnClickListener(v->{
            if(missingPermission(locationPermissions)==1){
                ActivityCompat.requestPermissions(this,locationPermissions, 10000);
            }else{
                if(citys != null &&!citys.isEmpty()){
                    Intent intent = new Intent(this, DingWeiAddressActivity.class);
                    intent.putExtra("city",citys);
                    intent.putExtra("address",address);
                    startActivityForResult(intent,1);
                }
            }
        });
        // Same flow as the living shortcut, but request code 2 sends the result to the company
        // detail field.
        tv_gsdzkj.setOnClickListener(v->{
            if(missingPermission(locationPermissions)==1){
                ActivityCompat.requestPermissions(this,locationPermissions, 10000);
            }else{
                if(citys != null &&!citys.isEmpty()){
                    Intent intent = new Intent(this, DingWeiAddressActivity.class);
                    intent.putExtra("city",citys);
                    intent.putExtra("address",address);
                    startActivityForResult(intent,2);
                }
            }
        });
        // Each tap rebuilds the industry list and opens the wheel in mode 5. The picked entry's id
        // string (101 to 119), not its position, goes to setIndustry.
        rl_hangye.setOnClickListener(v->{
            ziLiaoBeanList = new ArrayList<>();
            ziLiaoBeanList.add(new ZiLiaoBean("农业/林业/畜牧业/渔业","101"));
            ziLiaoBeanList.add(new ZiLiaoBean("采矿业","102"));
            ziLiaoBeanList.add(new ZiLiaoBean("制造业","103"));
            ziLiaoBeanList.add(new ZiLiaoBean("电⼒/热⼒/燃⽓/⽔⽣产/供应业","104"));
            ziLiaoBeanList.add(new ZiLiaoBean("建筑业","105"));
            ziLiaoBeanList.add(new ZiLiaoBean("批发/零售业","106"));
            ziLiaoBeanList.add(new ZiLiaoBean("交通运输/仓储业/邮政业","107"));
            ziLiaoBeanList.add(new ZiLiaoBean("住宿/餐饮业","108"));
            ziLiaoBeanList.add(new ZiLiaoBean("信息传输/软件/信息技术服务业","109"));
            ziLiaoBeanList.add(new ZiLiaoBean("⾦融业","110"));
            ziLiaoBeanList.add(new ZiLiaoBean("房地产业","111"));
            ziLiaoBeanList.add(new ZiLiaoBean("租赁/商务服务业","112"));
            ziLiaoBeanList.add(new ZiLiaoBean("科学研究/技术服务业","113"));
            ziLiaoBeanList.add(new ZiLiaoBean("⽔利/环境/公共设施管理业","114"));
            ziLiaoBeanList.add(new ZiLiaoBean("居⺠服务/修理/其他服务业","115"));
            ziLiaoBeanList.add(new ZiLiaoBean("教育","116"));
            ziLiaoBeanList.add(new ZiLiaoBean("卫⽣/社会⼯作","117"));
            ziLiaoBeanList.add(new ZiLiaoBean("⽂化/体育/娱乐业","118"));
            ziLiaoBeanList.add(new ZiLiaoBean("公共管理/社会保障/社会组织/国际组织","119"));
            showziliao(v,5,ziLiaoBeanList);
        });

        // Mode 4 writes the picked name to the profession label and its id to setProfession; the
        // ids are the strings listed here, not wheel positions.
        rl_zhiye.setOnClickListener(v->{
            ziLiaoBeanList = new ArrayList<>();
            ziLiaoBeanList.add(new ZiLiaoBean("专业技术⼈员","1"));
            ziLiaoBeanList.add(new ZiLiaoBean("办事⼈员和有关⼈员","3"));
            ziLiaoBeanList.add(new ZiLiaoBean("社会⽣产服务和⽣活服务⼈员","4"));
            ziLiaoBeanList.add(new ZiLiaoBean("农、林、牧、渔、⽔利业⽣产⼈员","5"));
            ziLiaoBeanList.add(new ZiLiaoBean("⽣产制造及有关⼈员","6"));
            ziLiaoBeanList.add(new ZiLiaoBean("企事业单位负责⼈","7"));
            showziliao(v,4,ziLiaoBeanList);
        });

        rl_hangye.setOnClickListener(v->{
            ziLiaoBeanList = new ArrayList<>();
            ziLiaoBeanList.add(new ZiLiaoBean("农业/林业/畜牧业/渔业","101"));
            ziLiaoBeanList.add(new ZiLiaoBean("采矿业","102"));
            ziLiaoBeanList.add(new ZiLiaoBean("制造业","103"));
            ziLiaoBeanList.add(new ZiLiaoBean("电⼒/热⼒/燃⽓/⽔⽣产/供应业","104"));
            ziLiaoBeanList.add(new ZiLiaoBean("建筑业","105"));
            ziLiaoBeanList.add(new ZiLiaoBean("批发/零售业","106"));
            ziLiaoBeanList.add(new ZiLiaoBean("交通运输/仓储业/邮政业","107"));
            ziLiaoBeanList.add(new ZiLiaoBean("住宿/餐饮业","108"));
            ziLiaoBeanList.add(new ZiLiaoBean("信息传输/软件/信息技术服务业","109"));
            ziLiaoBeanList.add(new ZiLiaoBean("⾦融业","110"));
            ziLiaoBeanList.add(new ZiLiaoBean("房地产业","111"));
            ziLiaoBeanList.add(new ZiLiaoBean("租赁/商务服务业","112"));
            ziLiaoBeanList.add(new ZiLiaoBean("科学研究/技术服务业","113"));
            ziLiaoBeanList.add(new ZiLiaoBean("⽔利/环境/公共设施管理业","114"));
            ziLiaoBeanList.add(new ZiLiaoBean("居⺠服务/修理/其他服务业","115"));
            ziLiaoBeanList.add(new ZiLiaoBean("教育","116"));
            ziLiaoBeanList.add(new ZiLiaoBean("卫⽣/社会⼯作","117"));
            ziLiaoBeanList.add(new ZiLiaoBean("⽂化/体育/娱乐业","118"));
            ziLiaoBeanList.add(new ZiLiaoBean("公共管理/社会保障/社会组织/国际组织","119"));
            showziliao(v,5,ziLiaoBeanList);
        });

        // Checks the fields in screen order and shows one toast for the first empty one. Province,
        // city and district codes are not copied here because the picker or location match has
        // already set them on jiDaiBody.
        tv_xyb.setOnClickListener(v->{
            if(tv_jzdz.getText().toString().isEmpty()){
                showToast("请选择居住地址");
            }else if(et_jzxz.getText().toString().isEmpty()){
                showToast("请填写详细居住地址");
            }else if(et_gsname.getText().toString().isEmpty()){
                showToast("请填写公司名称");
            }else if(tv_gsdz.getText().toString().isEmpty()){
                showToast("请选择公司地址");
            }else if(et_gsxz.getText().toString().isEmpty()){
                showToast("请填写详细公司地址");
            }else if(tv_hangye.getText().toString().isEmpty()){
                showToast("请选择您的所属行业");
            }else if(tv_zhiye.getText().toString().isEmpty()){
                showToast("请选择您的职业类型");
            }else{
                jiDaiBody.setLiveAddress(et_jzxz.getText().toString());
                jiDaiBody.setCompanyName(et_gsname.getText().toString());
                jiDaiBody.setCompanyAddress(et_gsxz.getText().toString());
                // The loading view is hidden only on failure paths; on success the activity
                // finishes instead.
                showBaseLoading();
                NewJiDaiHttpPost.addressinfo2(jiDaiBody, new JiDaiHttpPost.Get<BaseBean<PageBean>>() {
                    @Override
                    public void success(BaseBean<PageBean> success) {
                        // Code 0 means accepted: the OCR step opens and this screen closes. Any
                        // other code shows the server message and stays here for correction.
                        if(success.getCode()==0){
                            startActivity(OcrActivity.class);
                            finish();
                        }else{
                            hideBaseLoading();
                            showToast(success.getMsg());
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        // A transport failure only dismisses the loading view; no message is
                        // shown.
                        hideBaseLoading();
                    }
                });
            }
        });

        // Location starts from inside the tree callback, so the tree request is the first step of
        // the prefill.
        getcity();
        maidian("ADDRESS_INFO");
    }

    /**
     * Loads the province/city/district tree and fills the three-level picker. The address views
     * get their click listeners only when the code is 0, so before that, or after an error,
     * tapping them does nothing. The error callback shows a toast.
     */
    private void getcity() {
        NewJiDaiHttpPost.areatree(new JiDaiHttpPost.Get<JiDaiCityBean>() {
            @Override
            public void success(JiDaiCityBean success) {
                if(success.getCode()==0){
                    // Starts location or asks for permission as soon as the tree arrives. The
                    // location result arrives through a listener and reads citylist, which is
                    // assigned on the next line.
                    applyPermiss();
                    citylist = success.getData();
                    List<String> provinceBeanList = new ArrayList<>();//存储所有省份
                    //每个省份对应的所有城市
                    List<List<String>> cityList = new ArrayList<>();   //用于省份对应相对的城市List
                    List<List<List<String>>> quList = new ArrayList<>(); //用于区县

                    // Builds three parallel lists indexed like the tree: provinces[i],
                    // cities[i][j] and districts[i][j][k]. For example, province A with city B
                    // (districts C, D) and city E (no districts) gives [A], [[B, E]] and [[[C, D],
                    // [""]]].
                    for (int i = 0; i < success.getData().size(); i++) {
                        //遍历所有省份
                        provinceBeanList.add(success.getData().get(i).getName());

                        List<String> p_cityList = new ArrayList<>();
                        List<List<String>> p_quList = new ArrayList<>();
                        for (int j = 0; j < success.getData().get(i).getChildren().size(); j++) {
                            //遍历省份下所有城市
                            String city = success.getData().get(i).getChildren().get(j).getName();
                            p_cityList.add(city);
                            List<String> c_quList = new ArrayList<>();
                            if(success.getData().get(i).getChildren().get(j).getChildren().size() == 0){
                                // A city with no districts gets one empty entry so its third wheel
                                // is not empty. The selection callback turns that empty name into
                                // an empty district code.
                                c_quList.add("");
                            }else{
                                for (int k = 0; k < success.getData().get(i).getChildren().get(j).getChildren().size(); k++) {
                                    c_quList.add(success.getData().get(i).getChildren().get(j).getChildren().get(k).getName());
                                }
                            }

                            p_quList.add(c_quList);
                        }

                        cityList.add(p_cityList);
                        quList.add(p_quList);
                    }
                    pvOptions.setPicker(provinceBeanList,cityList,quList,true);
                    Log.e("tagggg",provinceBeanList.size()+"=="+cityList.size());

                    // 三级均不循环滚动
                    pvOptions.setCyclic(false, false, false);
                    // 设置默认选中的项目
                    pvOptions.setSelectOptions(0, 0);

                    // 监听确定选择按钮
                    pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

                        // The picker indices follow the same order as success.getData(), so the
                        // same three indices read ids and names straight from the tree; a city
                        // without districts gets an empty district. Type 1 writes the
                        // living-address fields; any other value writes the company fields.
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3) {
                            // 返回的分别是三个级别的选中位置
                            String opt1tx = provinceBeanList.get(options1);

                            String opt2tx = cityList.get(options1).get(option2);

                            String opt3tx = quList.get(options1).get(option2).get(options3);


                            if (type == 1){
                                jiDaiBody.setLiveProvinceCode(success.getData().get(options1).getId());
                                jiDaiBody.setLiveCityCode(success.getData().get(options1).getChildren().get(option2).getId());
                                jiDaiBody.setLiveDistrictCode(opt3tx.isEmpty() ? "" : success.getData().get(options1).getChildren().get(option2).getChildren().get(options3).getId());
                                jiDaiBody.setLiveProvinceName(success.getData().get(options1).getName());
                                jiDaiBody.setLiveCityName(success.getData().get(options1).getChildren().get(option2).getName());
                                jiDaiBody.setLiveDistrictName(opt3tx);
                                tv_jzdz.setText(opt1tx+","+opt2tx +","+ opt3tx);

                            }else{
                                jiDaiBody.setCompanyProvinceCode(success.getData().get(options1).getId());
                                jiDaiBody.setCompanyCityCode(success.getData().get(options1).getChildren().get(option2).getId());
                                jiDaiBody.setCompanyDistrictCode(opt3tx.isEmpty() ? "" : success.getData().get(options1).getChildren().get(option2).getChildren().get(options3).getId());
                                jiDaiBody.setCompanyProvince(success.getData().get(options1).getName());
                                jiDaiBody.setCompanyCity(success.getData().get(options1).getChildren().get(option2).getName());
                                jiDaiBody.setCompanyDistrict(opt3tx);
                                tv_gsdz.setText(opt1tx+","+opt2tx + ","+opt3tx);
                            }
                        }
                    });

                    // Hides the soft keyboard so it cannot cover the picker, then sets type before
                    // showing it. The shared selection callback reads type to choose the living
                    // fields.
                    tv_jzdz.setOnClickListener(v -> {

                        // 隐藏键盘
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if(inputMethodManager != null){
                            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                        }

                        type=1;
                        pvOptions.show();
                    });

                    // Same as the living label, but type 2 sends the selection into the company
                    // fields and company label.
                    tv_gsdz.setOnClickListener(v -> {

                        // 隐藏键盘
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if(inputMethodManager != null){
                            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                        }

                        type=2;
                        pvOptions.show();
                    });
                }
            }

            @Override
            public void error(Throwable e) {
                // On failure the address labels keep no click listener, so the picker cannot be
                // opened until the screen is opened again.
                showToast("加载失败，请重试");
            }
        });
    }


    @Override
    public void onBackPressed() {
        type++;
        if(type ==1){
            startActivity(BuChongZiLiaoActivity.class);
        }else{
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * Shows a one-column wheel over the given list. On confirm, mode 4 writes the profession and
     * mode 5 the industry, each as a name on its label and an id on jiDaiBody. The picked position
     * indexes ziLiaoBeanLists.
     */
    private void showziliao(View view, int type, List<ZiLiaoBean> ziLiaoBeanLists) {
        OptionPicker picker = new OptionPicker(this);
        picker.setTitle("");
        picker.setBodyWidth(14000);
        picker.setData(ziLiaoBeanList);
        picker.setDefaultPosition(1);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {

                if(type == 4 ){
                    tv_zhiye.setText(ziLiaoBeanLists.get(position).getName());
                    jiDaiBody.setProfession(ziLiaoBeanLists.get(position).getId());
                }
                if(type == 5){
                        tv_hangye.setText(ziLiaoBeanLists.get(position).getName());
                        jiDaiBody.setIndustry(ziLiaoBeanLists.get(position).getId());

                    // After an industry pick with no profession yet, the profession wheel opens at
                    // once, so the user picks both in one pass. This rebuilds ziLiaoBeanList
                    // before reopening.
                    if(tv_zhiye.getText().toString().isEmpty()){
                        ziLiaoBeanList = new ArrayList<>();
                        ziLiaoBeanList.add(new ZiLiaoBean("专业技术⼈员","1"));
                        ziLiaoBeanList.add(new ZiLiaoBean("办事⼈员和有关⼈员","3"));
                        ziLiaoBeanList.add(new ZiLiaoBean("社会⽣产服务和⽣活服务⼈员","4"));
                        ziLiaoBeanList.add(new ZiLiaoBean("农、林、牧、渔、⽔利业⽣产⼈员","5"));
                        ziLiaoBeanList.add(new ZiLiaoBean("⽣产制造及有关⼈员","6"));
                        ziLiaoBeanList.add(new ZiLiaoBean("企事业单位负责⼈","7"));
                        showziliao(view,4,ziLiaoBeanList);
                    }
                }
            }
        });

        OptionWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setIndicatorEnabled(false);
        wheelLayout.setTextColor(Color.BLACK);
        wheelLayout.setSelectedTextColor(0xFFC19157);
        // Sizes are given in sp and converted to pixels. At a scaledDensity of 3.0, normal text is
        // 15 × 3 = 45 px and selected text is 20 × 3 = 60 px.
        wheelLayout.setTextSize(15 * view.getResources().getDisplayMetrics().scaledDensity);
        wheelLayout.setSelectedTextSize(20 * view.getResources().getDisplayMetrics().scaledDensity);
        wheelLayout.setSelectedTextBold(true);
        wheelLayout.setCurtainEnabled(true);
        // The alpha byte is 00, so the curtain behind the selected row is fully transparent.
        wheelLayout.setCurtainColor(0x00FF0000);
        wheelLayout.setCurtainCorner(2);
        // 25 dp converted with density; at a density of 3.0 the corner radius is 75 px.
        wheelLayout.setCurtainRadius(25 * view.getResources().getDisplayMetrics().density);

        wheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position, Object item) {
                // The title follows the wheel while it scrolls, showing the item under the
                // selection line before confirmation.
                picker.getTitleView().setText(picker.getWheelView().formatItem(position));
            }
        });

        picker.show();
    }
    /**
     * The privacy flags are set before the client is built. Building the client can throw, so this
     * method declares Exception and both callers catch and print it.
     */
    public void locations() throws Exception {
        AMapLocationClient.updatePrivacyShow(AddressActivity.this, true, true);
        AMapLocationClient.updatePrivacyAgree(AddressActivity.this, true);
        // locations() can run from both the tree load and a permission grant, so any earlier
        // client is destroyed first to leave only one running.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        mlocationClient = new AMapLocationClient(MyApplication.getInstance());
        mLocationOption = new AMapLocationClientOption();

        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果
                        aMapLocation.getLatitude();//获取纬度
                        aMapLocation.getLongitude();//获取经度
                        aMapLocation.getAccuracy();//获取精度信息
                        String province = aMapLocation.getProvince();
                        String city = aMapLocation.getCity();
                        String districtInfo = aMapLocation.getDistrict();
                        // Setting citys enables the two shortcut labels, which pass it and the
                        // full address to the street-address search.
                        citys = city;
                        address = aMapLocation.getAddress();

                        // Location names are matched by prefix against the area tree, so a
                        // reported name matches any tree entry that begins with it. Every match
                        // overwrites the codes already set, so the last matching entry wins.
                        // Living and company fields get the same values, and the two address
                        // labels are filled only when province, city and district all match.
                        // Before the tree has loaded nothing is matched; its load locates again.
                        for(int i = 0;citylist != null && i<citylist.size();i++){
                            if(citylist.get(i).getName().startsWith(province)){
                                jiDaiBody.setLiveProvinceCode(citylist.get(i).getId());
                                jiDaiBody.setLiveProvinceName(citylist.get(i).getName());
                                jiDaiBody.setCompanyProvinceCode(citylist.get(i).getId());
                                jiDaiBody.setCompanyProvince(citylist.get(i).getName());
                                for(int j = 0;j < citylist.get(i).getChildren().size();j++){
                                    if(citylist.get(i).getChildren().get(j).getName().startsWith(city)){
                                        jiDaiBody.setLiveCityCode(citylist.get(i).getChildren().get(j).getId());
                                        jiDaiBody.setLiveCityName(citylist.get(i).getChildren().get(j).getName());
                                        jiDaiBody.setCompanyCityCode(citylist.get(i).getChildren().get(j).getId());
                                        jiDaiBody.setCompanyCity(citylist.get(i).getChildren().get(j).getName());
                                        for(int k = 0;k < citylist.get(i).getChildren().get(j).getChildren().size();k++){
                                            if(citylist.get(i).getChildren().get(j).getChildren().get(k).getName().startsWith(districtInfo)){
                                                jiDaiBody.setLiveDistrictCode(citylist.get(i).getChildren().get(j).getChildren().get(k).getId());
                                                jiDaiBody.setLiveDistrictName(citylist.get(i).getChildren().get(j).getChildren().get(k).getName());
                                                jiDaiBody.setCompanyDistrictCode(citylist.get(i).getChildren().get(j).getChildren().get(k).getId());
                                                jiDaiBody.setCompanyDistrict(citylist.get(i).getChildren().get(j).getChildren().get(k).getName());
                                                tv_gsdz.setText(province+","+city+","+districtInfo);
                                                tv_jzdz.setText(province+","+city+","+districtInfo);
                                            }
                                        }
                                    }

                                }
                            }
                        }

                        Log.e("location", new Gson().toJson(aMapLocation));

                        // Stops after the first successful fix. Failed attempts keep repeating at
                        // the configured interval until a fix succeeds or onDestroy stops the
                        // client.
                        mlocationClient.stopLocation();
                    } else {
                        //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
            }
        });
        // High-accuracy mode with 2000 ms between attempts.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(2000);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the client if no successful fix arrived before the activity is destroyed, and
        // releases it.
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }

    }

    /**
     * Returns 1 at the first permission not granted, and 0 when all are granted; an empty array
     * yields 0.
     */
    private int missingPermission(String[] permissions) {
        for(String permission : permissions) {
            if(ContextCompat.checkSelfPermission(this,permission)!= PackageManager.PERMISSION_GRANTED) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Called after the tree loads. It asks for permission if any is missing; otherwise it starts
     * location directly.
     */
    private void applyPermiss() {
        if(missingPermission(locationPermissions)==1){
            ActivityCompat.requestPermissions(this,locationPermissions, 10000);
        }else{
            try {
                locations();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This checks the current permission state rather than grantResults, so location starts
        // only when every permission in locationPermissions is granted. A denial does nothing; the shortcut
        // buttons ask again.
        if(requestCode ==10000 && missingPermission(locationPermissions)!=1){
            try {
                locations();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 fills the living detail field and request 2 the company detail field, using
        // the "address" extra. Any result other than RESULT_OK leaves the field as it was.
        if(requestCode ==1){
            if(resultCode == RESULT_OK ){
                String address =data.getStringExtra("address");
                et_jzxz.setText(address);
            }
        }else if(requestCode ==2){
            if(resultCode == RESULT_OK ){
                String address =data.getStringExtra("address");
                et_gsxz.setText(address);
            }
        }
    }

    /**
     * Supplies the layout whose view ids initView looks up.
     */
    @Override
    protected int setLayout() {
        return R.layout.activity_address;
    }
}
