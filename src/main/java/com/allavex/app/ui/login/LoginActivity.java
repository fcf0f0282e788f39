/*
 * Drives a two-step SMS login. The get-code button sends sendsmscode for the typed phone. The
 * submit button sends smslogin with phone and code, under a loading indicator. A reply with code 0
 * stores the returned token and the phone in SettingUtil, then replaces this screen with
 * MainActivity. Any other code shows the server's message. Both buttons read the fields at click
 * time, so edits made between the two taps are used.
 */
package com.allavex.app.ui.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.allavex.app.R;
import com.allavex.app.Utils.SettingUtil;
import com.allavex.app.apiurl6.JiDaiHttpPost;
import com.allavex.app.apiurl6.NewJiDaiHttpPost;
import com.allavex.app.bean.BaseBean;
import com.allavex.app.bean.LoginBean;
import com.allavex.app.ui.base.BaseActivity;
import com.allavex.app.ui.main.MainActivity;

/**
 * SMS login: asks for a code for the typed phone, then logs in with phone and code.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Read afresh on every click rather than cached, and always trimmed, so input made only of
     * spaces counts as empty.
     */
    private EditText et_phone, et_code;

    @Override
    public void initView() {
        super.initView();
        et_phone = findViewById(R.id.et_login_phone);
        et_code = findViewById(R.id.et_login_code);

        findViewById(R.id.tv_login_getcode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = et_phone.getText().toString().trim();
                // The check runs after trimming; for example, "  " becomes "" and stops here
                // before any request is sent.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                NewJiDaiHttpPost.sendsmscode(phone, new JiDaiHttpPost.Get<BaseBean>() {
                    @Override
                    public void success(BaseBean bean) {
                        // Code 0 is the only success case; any other reply carries a message that
                        // is shown exactly as the server sent it.
                        if (bean.getCode() == 0) {
                            showToast("验证码已发送");
                        } else {
                            showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                    }
                });
            }
        });

        findViewById(R.id.tv_login_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = et_phone.getText().toString().trim();
                String code = et_code.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                // Both success and error hide this indicator again, so every reply and every
                // failure ends it.
                showBaseLoading();
                NewJiDaiHttpPost.smslogin(phone, code, new JiDaiHttpPost.Get<BaseBean<LoginBean>>() {
                    @Override
                    public void success(BaseBean<LoginBean> bean) {
                        hideBaseLoading();
                        if (bean.getCode() == 0) {
                            // One token serves both the app-api headers and the url.HttpPost header.
                            SettingUtil.putString("KEY_TOKEN", bean.getData().getToken());
                            SettingUtil.putString("KEY_JIDAITOKEN", bean.getData().getToken());
                            // The phone stored is the trimmed value that was sent, not the raw
                            // field text.
                            SettingUtil.putString("KEY_PHON", phone);
                            startActivity(MainActivity.class);
                            // finish() takes the login screen off the back stack, so going back
                            // from MainActivity does not return here.
                            finish();
                        } else {
                            showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        hideBaseLoading();
                    }
                });
            }
        });
    }

    /**
     * The layout that holds every id that initView looks up with findViewById.
     */
    @Override
    protected int setLayout() {
        return R.layout.activity_login;
    }
}
