/*
 * Shows one of two sections on the message screen, chosen once in initView from the stored
 * KEY_PHON value.
 */
package com.allavex.app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.allavex.app.R;
import com.allavex.app.Utils.SettingUtil;
import com.allavex.app.ui.base.BaseActivity;

public class MessageActivity extends BaseActivity {

    private LinearLayout ll_shenhe,ll_zhengs;

    @Override
    public void initView() {
        super.initView();

        ll_shenhe=findViewById(R.id.ll_message_shenhe);
        ll_zhengs=findViewById(R.id.ll_message_zhengs);

        // Only an exact match with the fixed number shows ll_shenhe. Every other stored value
        // shows ll_zhengs, so exactly one section is visible at a time.
        if (SettingUtil.getString("KEY_PHON").equals("13000000000")){
            ll_shenhe.setVisibility(View.VISIBLE);
            ll_zhengs.setVisibility(View.GONE);
        }else {
            ll_shenhe.setVisibility(View.GONE);
            ll_zhengs.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected int setLayout() {
        return R.layout.message_activity;
    }
}
