/*
 * Collects two contacts for a loan application, one family relation and one other relation, each
 * with a relation code, a name and an 11-character mobile, and posts them through
 * NewJiDaiHttpPost.contacts, moving on to AddressActivity when the reply code is 0. Names and
 * numbers can be typed, or filled from the system contact picker. A choose button calls
 * applyPermiss with row 1 or 2, which either requests READ_CONTACTS or starts the picker with the
 * row as its request code. onActivityResult then passes that code to getPhoneNumber to pick which
 * pair of fields to fill. Relation codes come from a wheel picker built in showziliao.
 */
package com.allavex.app.ui.info.ziliao;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.allavex.app.R;
import com.allavex.app.Utils.SelectDialogListener;
import com.allavex.app.Utils.SettingUtil;
import com.allavex.app.apiurl6.JiDaiHttpPost;
import com.allavex.app.apiurl6.NewJiDaiBody;
import com.allavex.app.apiurl6.NewJiDaiHttpPost;
import com.allavex.app.apiurl6.PageBean;
import com.allavex.app.bean.BaseBean;
import com.allavex.app.dialog.SelectDialog;
import com.allavex.app.ui.base.BaseActivity;
import com.allavex.app.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class LianXiRenActivity extends BaseActivity {

    private RelativeLayout rl_guanxiz, rl_guanxiq;
    private TextView tv_lianxiren1, tv_lianxiren2, tv_xzz, tv_xzq, tv_xyb;
    private EditText et_namez, et_nameq, et_phonez, et_phoneq;
    private ImageView iv_back;
    /**
     * Counts back presses from both the back button and onBackPressed. The first press opens
     * BuChongZiLiaoActivity, and each later press clears the task and opens MainActivity.
     */
    private int type;
    /**
     * Rebuilt on every relation-row tap. The picker listener reads from the list passed into
     * showziliao, not from this field.
     */
    private List<ZiLiaoBean> ziLiaoBeanList;
    /**
     * Created in initView. Relation codes are written as they are picked, while names and mobiles
     * are copied in only after validation passes at submit.
     */
    private NewJiDaiBody jiDaiBody;

    private String[] permissions = {Manifest.permission.READ_CONTACTS};
    /**
     * Holds row 1 or 2 while the permission dialog is open, because the permission callback
     * receives only request code 10000, not the row.
     */
    private int askingRow;


    @Override
    protected int setLayout() {
        return R.layout.activity_lianxiren;
    }

    @Override
    public void initView() {
        super.initView();
        rl_guanxiz = findViewById(R.id.rl_lianxiren_guanxiz);
        rl_guanxiq = findViewById(R.id.rl_lianxiren_guanxiq);
        tv_lianxiren1 = findViewById(R.id.tv_lianxiren_guanxiz);
        tv_lianxiren2 = findViewById(R.id.tv_lianxiren_guanxiq);
        et_namez = findViewById(R.id.tv_lianxiren_namez);
        et_nameq = findViewById(R.id.tv_lianxiren_nameq);
        et_phonez = findViewById(R.id.tv_lianxiren_phonez);
        et_phoneq = findViewById(R.id.tv_lianxiren_phoneq);
        tv_xzz = findViewById(R.id.tv_lianxiren_xzz);
        tv_xzq = findViewById(R.id.tv_lianxiren_xzq);
        tv_xyb = findViewById(R.id.tv_lianxiren_xyb);
        tv_xzz.setOnClickListener(view -> {
            // While KEY_LXR is empty, the explanation dialog comes first. Agreeing stores the flag
            // so later taps go straight to applyPermiss. Cancelling stores nothing, so the
            // explanation shows again on the next tap.
            if (SettingUtil.getString("KEY_LXR").isEmpty()) {
                SelectDialog dialog1 = new SelectDialog(this);
                dialog1.setTitle("获取通讯录权限说明\n" +
                                "您当前正在申请互联网小额贷款，使用该功能需要获取您的通讯录权限，您同意访问通讯录权限以便进行下步申请，如拒绝，可能导致申请不成功。请注意来电提示。勿向陌生人转账，谨防电信诈骗!");
                dialog1.setLeftVisible().setRightTitle("去授权").setListener(new SelectDialogListener() {
                    @Override
                    public void rightClick() {
                        SettingUtil.putString("KEY_LXR", "KEY_LXR");
                        applyPermiss(1);
                    }

                    @Override
                    public void leftClick() {

                    }
                }).show();
            } else {
                applyPermiss(1);
            }
        });
        // Same flow as the first choose button, but for row 2. Both buttons share the one KEY_LXR
        // flag, so agreeing on either skips the dialog for both.
        tv_xzq.setOnClickListener(view -> {
            if (SettingUtil.getString("KEY_LXR").isEmpty()) {
                SelectDialog dialog1 = new SelectDialog(this);
                dialog1.setTitle("获取通讯录权限说明\n" +
                                "您当前正在申请互联网小额贷款，使用该功能需要获取您的通讯录权限，您同意访问通讯录权限以便进行下步申请，如拒绝，可能导致申请不成功。请注意来电提示。勿向陌生人转账，谨防电信诈骗!");
                dialog1.setLeftVisible().setRightTitle("去授权").setListener(new SelectDialogListener() {
                    @Override
                    public void rightClick() {
                        SettingUtil.putString("KEY_LXR", "KEY_LXR");
                        applyPermiss(2);
                    }

                    @Override
                    public void leftClick() {

                    }
                }).show();
            } else {
                applyPermiss(2);
            }
        });
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(view -> {
            // Shares the counter with onBackPressed, so mixing the two kinds of back still moves
            // through the same sequence.
            type++;
            if (type == 1) {
                startActivity(BuChongZiLiaoActivity.class);
            } else {
                Intent i = new Intent(this, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK drops the existing back stack, so MainActivity
                // starts as the root of a fresh task.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });
        // Presets both relations so a user who never opens the picker still submits codes. Code
        // "2" and code "6" match entries 1 and 5 of the relation lists built below.
        jiDaiBody = new NewJiDaiBody();
        tv_lianxiren1.setText("\u2f57\u2e9f");
        jiDaiBody.setRelation1("2");
        tv_lianxiren2.setText("朋友");
        jiDaiBody.setRelation2("6");
        tv_xyb.setOnClickListener(view -> {
            // Checks run in order, and the first failure shows its toast and stops. The phone
            // check tests length only, so "1380013800" (10 characters) is rejected while any 11
            // characters pass.
            if (tv_lianxiren1.getText().toString().isEmpty()) {
                showToast("请选择直系亲属联系人关系");
            } else if (et_namez.getText().toString().isEmpty()) {
                showToast("请填写直系亲属联系人姓名");
            } else if (et_phonez.getText().toString().isEmpty()) {
                showToast("请填写直系亲属联系人电话");
            } else if (et_phonez.getText().toString().length() != 11) {
                showToast("请输入正确直系亲属手机号");
            } else if (tv_lianxiren2.getText().toString().isEmpty()) {
                showToast("请选择其他联系人关系");
            } else if (et_nameq.getText().toString().isEmpty()) {
                showToast("请填写其他联系人姓名");
            } else if (et_phoneq.getText().toString().isEmpty()) {
                showToast("请填写其他联系人电话");
            } else if (et_phoneq.getText().toString().length() != 11) {
                showToast("请输入正确其他联系人手机号");
            } else {
                jiDaiBody.setRelationName1(et_namez.getText().toString());
                jiDaiBody.setRelationMobile1(et_phonez.getText().toString());
                jiDaiBody.setRelationName2(et_nameq.getText().toString());
                jiDaiBody.setRelationMobile2(et_phoneq.getText().toString());
                // Names and mobiles are set just above, so the request carries the validated text.
                // Relation codes already hold the latest picks.
                NewJiDaiHttpPost.contacts(jiDaiBody, new JiDaiHttpPost.Get<BaseBean<PageBean>>() {
                    @Override
                    public void success(BaseBean<PageBean> baseBean) {
                        if (baseBean.getCode() == 0) {
                            startActivity(AddressActivity.class);
                            // Finishing here keeps back from AddressActivity from returning to
                            // this form. On a non-zero code or a network error the form stays open
                            // for another try.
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
            }
        });
        rl_guanxiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seven relations with ids "1" to "7". The label is shown on screen and the id is
                // stored in jiDaiBody.
                ziLiaoBeanList = new ArrayList<>();
                ziLiaoBeanList.add(new ZiLiaoBean("配偶", "1"));
                ziLiaoBeanList.add(new ZiLiaoBean("\u2f57\u2e9f", "2"));
                ziLiaoBeanList.add(new ZiLiaoBean("\u2f26\u2f25", "3"));
                ziLiaoBeanList.add(new ZiLiaoBean("兄弟", "4"));
                ziLiaoBeanList.add(new ZiLiaoBean("姐妹", "5"));
                ziLiaoBeanList.add(new ZiLiaoBean("朋友", "6"));
                ziLiaoBeanList.add(new ZiLiaoBean("其他", "7"));
                // Argument 1 sends the picked label and id to the first contact's fields; the
                // second row passes 2.
                showziliao(v, 1, ziLiaoBeanList);
            }
        });
        rl_guanxiq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ziLiaoBeanList = new ArrayList<>();
                ziLiaoBeanList.add(new ZiLiaoBean("配偶", "1"));
                ziLiaoBeanList.add(new ZiLiaoBean("\u2f57\u2e9f", "2"));
                ziLiaoBeanList.add(new ZiLiaoBean("\u2f26\u2f25", "3"));
                ziLiaoBeanList.add(new ZiLiaoBean("兄弟", "4"));
                ziLiaoBeanList.add(new ZiLiaoBean("姐妹", "5"));
                ziLiaoBeanList.add(new ZiLiaoBean("朋友", "6"));
                ziLiaoBeanList.add(new ZiLiaoBean("其他", "7"));
                showziliao(v, 2, ziLiaoBeanList);
            }
        });
        maidian("CONTACT_INFO");
    }


    /**
     * Builds and shows a one-column wheel over the given list. The type parameter here is the row
     * number and hides the back-press counter field. On confirm, the picked entry's name goes to
     * that row's label and its id to the matching relation in jiDaiBody. Any other type value
     * changes nothing.
     */
    private void showziliao(View view, int type, List<ZiLiaoBean> ziLiaoBeanList) {
        OptionPicker picker = new OptionPicker(this);
        picker.setTitle("");
        picker.setBodyWidth(14000);
        picker.setData(ziLiaoBeanList);
        // Position 1 is the second entry, id "2". The wheel opens there whatever was picked
        // before.
        picker.setDefaultPosition(1);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                if (type == 1) {
                    tv_lianxiren1.setText(ziLiaoBeanList.get(position).getName());
                    jiDaiBody.setRelation1(ziLiaoBeanList.get(position).getId());
                } else if (type == 2) {
                    tv_lianxiren2.setText(ziLiaoBeanList.get(position).getName());
                    jiDaiBody.setRelation2(ziLiaoBeanList.get(position).getId());
                }
            }
        });
        OptionWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setIndicatorEnabled(false);
        wheelLayout.setTextColor(Color.BLACK);
        wheelLayout.setSelectedTextColor(0xFFC19157);
        // Multiplying by scaledDensity turns sp into pixels. At scaledDensity 3, unselected text
        // is 45 px and selected text 60 px.
        wheelLayout.setTextSize(15 * view.getResources().getDisplayMetrics().scaledDensity);
        wheelLayout.setSelectedTextSize(20 * view.getResources().getDisplayMetrics().scaledDensity);
        wheelLayout.setSelectedTextBold(true);
        wheelLayout.setCurtainEnabled(true);
        // Alpha 00 makes the curtain fully transparent, so only its shape settings below have any
        // effect.
        wheelLayout.setCurtainColor(0x00FF0000);
        wheelLayout.setCurtainCorner(2);
        // Converts dp to pixels. At density 2 the radius is 50 px.
        wheelLayout.setCurtainRadius(25 * view.getResources().getDisplayMetrics().density);
        wheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position, Object item) {
                // Keeps the title showing the item under the wheel while scrolling, before any
                // confirm.
                picker.getTitleView().setText(picker.getWheelView().formatItem(position));
            }
        });
        picker.show();
    }


    /**
     * super is not called, so the default finish does not run. Back always navigates through the
     * type counter instead.
     */
    @Override
    public void onBackPressed() {
        type++;
        if (type == 1) {
            startActivity(BuChongZiLiaoActivity.class);
        } else {
            Intent i = new Intent(this, MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // For picker launches, the request code is the row (1 or 2) given in startphone. A null
        // intent or null data leaves the fields unchanged.
        getPhoneNumber(intent, requestCode);
    }

    private void getPhoneNumber(Intent intent, int row) {
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                // The first query reads the picked contact's DISPLAY_NAME and _ID. The second
                // looks up Phone rows whose CONTACT_ID equals that id.
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                String name = null;
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                        String num;
                        Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                        if (phones != null) {
                            // only the contact's first number is used
                            if (phones.moveToNext()) {
                                num = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                if (row == 1) {
                                    et_namez.setText(name);
                                    // Spaces are removed so that "138 0013 8000" becomes 11
                                    // characters and passes the submit length check.
                                    et_phonez.setText(num.replace(" ", ""));
                                } else if (row == 2) {
                                    et_nameq.setText(name);
                                    et_phoneq.setText(num.replace(" ", ""));
                                }
                            }
                            // The phones cursor is closed inside its own null check, and the
                            // contact cursor after the outer block, so each is released after
                            // reading.
                            phones.close();
                        }
                    }
                }
                if (cursor != null)
                    cursor.close();
            }
        }
    }

    /**
     * Returns GRANTED only when every listed permission is granted, stopping at the first denied
     * one. An empty array yields GRANTED.
     */
    private int checkPermissions(String[] permissions) {
        int i = PackageManager.PERMISSION_GRANTED;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                i = PackageManager.PERMISSION_DENIED;
                break;
            }
        }
        return i;
    }

    private void applyPermiss(int row) {
        if (checkPermissions(permissions) == PackageManager.PERMISSION_DENIED) {
            askingRow = row;
            // Request code 10000 stays apart from codes 1 and 2, which startActivityForResult uses
            // for picker results.
            ActivityCompat.requestPermissions(this, permissions, 10000);
        } else {
            startphone(row);
        }
    }

    private void startphone(int row) {
        Intent selectPhoneNum = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // The row doubles as the request code, and getPhoneNumber uses it to choose the fields.
        startActivityForResult(selectPhoneNum, row);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reacts only to the request code used in applyPermiss. It rechecks the actual permission
        // state instead of reading grantResults, then opens the picker for the row that asked.
        if (requestCode == 10000) {
            // On denial nothing is shown. A later tap goes through applyPermiss and asks again.
            if (checkPermissions(this.permissions) == PackageManager.PERMISSION_GRANTED) {
                startphone(askingRow);
            }
        }
    }
}
