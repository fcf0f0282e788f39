/*
 * Fragment for the account page: it shows the phone value stored under KEY_PHON and wires each
 * menu entry in initView. Policy entries open WebViewActivity with a title and a URL read from
 * SettingUtil when tapped. Two of those entries are made visible only when their stored URL is
 * non-empty. Account cancellation and logout both confirm through SelectDialog, then clear all
 * settings and restart at LoginActivity in a fresh task.
 */
package com.allavex.app.ui.main.mainB;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.allavex.app.R;
import com.allavex.app.Utils.SelectDialogListener;
import com.allavex.app.Utils.SettingUtil;
import com.allavex.app.dialog.SelectDialog;
import com.allavex.app.ui.FeedbackActivity;
import com.allavex.app.ui.WebViewActivity;
import com.allavex.app.ui.base.BaseFragemnt;
import com.allavex.app.ui.login.LoginActivity;
import com.allavex.app.ui.main.DaiKuanJiLuActivity;

public class MyVipFrgment extends BaseFragemnt {
    private TextView tv_name;
    @Override
    public void initView(View view) {
        super.initView(view);
       tv_name=view.findViewById(R.id.tv_my_name);
       // The stored value is shown as is; getPhone's masking is not applied here.
       tv_name.setText(SettingUtil.getString("KEY_PHON"));

       view.findViewById(R.id.tv_my_message).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Bundle bundle=new Bundle();
               bundle.putString("title","注册协议");
               // The URL is read on each tap, so a value saved after initView is still picked up.
               bundle.putString("url",SettingUtil.getStringno("KEY_REGISTER"));
               startActivity(WebViewActivity.class,bundle);
           }
       });

        view.findViewById(R.id.tv_my_tousu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(FeedbackActivity.class);
            }
        });

        view.findViewById(R.id.tv_my_yszc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("title","隐私政策");
                bundle.putString("url",SettingUtil.getStringno("KEY_PRIVACE"));
                startActivity(WebViewActivity.class,bundle);
            }
        });
        // With no stored URL the entry keeps the layout's own visibility, but its click listener
        // below is attached either way.
        if (!SettingUtil.getStringno("KEY_PERSONALINFO").isEmpty()){
            view.findViewById(R.id.tv_my_grxx).setVisibility(View.VISIBLE);
        }
        view.findViewById(R.id.tv_my_grxx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("title","个人信息收集清单");
                bundle.putString("url",SettingUtil.getStringno("KEY_PERSONALINFO"));
                startActivity(WebViewActivity.class,bundle);
            }
        });
        // Same rule as the personal-info entry, keyed on KEY_SDK.
        if (!SettingUtil.getStringno("KEY_SDK").isEmpty()){
            view.findViewById(R.id.tv_my_sdk).setVisibility(View.VISIBLE);
        }
        view.findViewById(R.id.tv_my_sdk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("title","sdk收集清单");
                bundle.putString("url",SettingUtil.getStringno("KEY_SDK"));
                startActivity(WebViewActivity.class,bundle);

            }
        });
        view.findViewById(R.id.tv_my_zxzh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the left button acts; rightClick is empty.
                new SelectDialog(getActivity()).setTitle("确认注销账号？").setListener(new SelectDialogListener() {
                    @Override
                    public void leftClick() {
                        // Clearing first removes the saved phone and URLs, and NEW_TASK with
                        // CLEAR_TASK drops the existing activities so Back cannot return to this
                        // screen.
                        SettingUtil.clear();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                    @Override
                    public void rightClick() {

                    }
                }).show();
            }
        });
        view.findViewById(R.id.iv_my_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SelectDialog(getActivity()).setTitle("确认退出登录？").setListener(new SelectDialogListener() {
                    @Override
                    public void leftClick() {
                        // Same steps as account cancellation; no request is made here, only the
                        // local settings are cleared.
                        SettingUtil.clear();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                    @Override
                    public void rightClick() {

                    }
                }).show();
            }
        });
        // Forced visible whatever the layout's default.
        view.findViewById(R.id.tv_my_daikuanjilu).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tv_my_daikuanjilu).setOnClickListener(v -> startActivity(DaiKuanJiLuActivity.class));
    }

    /**
     * Keeps the first three of the last eleven characters plus the last three and stars the rest:
     * 13812345678 becomes 138*****678. Shorter input keeps only the last three, so abcde gives
     * **cde, and empty input returns an empty string.
     */
    public String getPhone(String phone){
        String masked="";
        for (int i = 0; i < phone.length(); i++) {
            if (i==phone.length()-11){
                masked=masked+phone.charAt(i);
            }else if (i==phone.length()-10){
                masked=masked+phone.charAt(i);
            }else if (i==phone.length()-9){
                masked=masked+phone.charAt(i);
            }else if (i==phone.length()-3){
                masked=masked+phone.charAt(i);
            }else if (i==phone.length()-2){
                masked=masked+phone.charAt(i);
            }else if (i==phone.length()-1){
                masked=masked+phone.charAt(i);
            }else{
                masked=masked+"*";
            }
        }
     return masked;
    }

    /**
     * Layout id whose views initView looks up by id.
     */
    @Override
    protected int setLayout() {
        return R.layout.fragment_vipmy;
    }
}
