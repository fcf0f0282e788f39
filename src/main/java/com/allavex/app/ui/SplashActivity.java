/*
 * Runs the launch sequence: it fetches app configuration with HttpPost.appConf and saves the
 * returned agreement texts and flags through SettingUtil. It then fetches the server address in
 * getapi and routes to the agreement dialog, MainActivity or LoginActivity, with the saved
 * KEY_FIRST and KEY_TOKEN values deciding the route. getab, getstatus and getcity form a second
 * chain that also ends in MainActivity, ZuiXinInfoActivity or LoginActivity. The two px/dp helpers
 * convert sizes using the screen density.
 */
package com.allavex.app.ui;

import android.content.Context;

import com.allavex.app.MyApplication;
import com.allavex.app.R;
import com.allavex.app.Utils.SettingUtil;
import com.allavex.app.bean.BaseBean;
import com.allavex.app.bean.LoginBean;
import com.allavex.app.ui.Dialog.XieYiDialog;
import com.allavex.app.ui.base.BaseActivity;
import com.allavex.app.ui.info.ZuiXinInfoActivity;
import com.allavex.app.ui.login.LoginActivity;
import com.allavex.app.ui.main.MainActivity;
import com.allavex.app.url.HttpPost;
import com.allavex.app.url.HttpUrl;
import com.allavex.app.apiurl6.NewJiDaiOkHttpSet;

public class SplashActivity extends BaseActivity {

    private XieYiDialog xieYiDialog;
    @Override
    public void initView() {
        super.initView();
        // The dialog and its listener are set up before the request starts, because getapi may
        // call show() on the dialog when the response arrives.
        xieYiDialog=new XieYiDialog(this);
        xieYiDialog.setClickListener(new XieYiDialog.ClickListener() {
            @Override
            public void click(int type) {
                // Type 1 only closes this screen. Any other type routes by token and then stores
                // KEY_FIRST, so later launches skip the dialog in getapi.
                if (type==1){
                    finish();
                }else {
                    if (!SettingUtil.getString("KEY_TOKEN").isEmpty()) {
                        startActivity(MainActivity.class);
                        finish();
                    }else {
                        startActivity(LoginActivity.class);
                        finish();
                    }
                    // This runs after finish() in the same call, so the flag is still written.
                    SettingUtil.putString("KEY_FIRST","KEY_FIRST");
                }
            }

        });
        HttpPost.appConf(new HttpPost.Get<BaseBean<LoginBean>>() {
            @Override
            public void success(BaseBean<LoginBean> data) {

                // On code 0, every text is stored with putStringno and the status with putString
                // before getapi runs.
                if (data.getCode() == 0) {
                    SettingUtil.putStringno("KEY_ZIJIN", data.getData().getZijinLaiyuan());
                    SettingUtil.putStringno("KEY_COMPANY", data.getData().getCompanySubject());
                    SettingUtil.putStringno("KEY_PERSONALINFO", data.getData().getPersonalInfoCollection());
                    SettingUtil.putStringno("KEY_SDK", data.getData().getSdkCollection());
                    SettingUtil.putStringno("KEY_REGISTER", data.getData().getZhuceXieyi());
                    SettingUtil.putStringno("KEY_PRIVACE", data.getData().getYinsiXieyi());
                    SettingUtil.putStringno("KEY_RISK", data.getData().getRiskNoticeBook());
                    SettingUtil.putStringno("KEY_PROSER", data.getData().getProductServiceAgreement());
                    SettingUtil.putString("KEY_SCSTATUS", data.getData().getScStatus());
                    getapi();
                }else {
                    // Any other code continues only when an earlier launch left a non-empty
                    // KEY_PRIVACE. Otherwise no further step follows and the splash screen stays
                    // open.
                    if (SettingUtil.getStringno("KEY_PRIVACE").isEmpty()){
                    }else {
                        getapi();
                    }
                }

            }

            @Override
            public void error(Throwable e) {
                // After a network error the flag is set, API_SERVICE is rebuilt and appConf is
                // retried once. A second failure shows a toast, and the user stays on this screen.
                SettingUtil.putString("KEY_INTERNET", "KEY_INTERNET");
                HttpPost.API_SERVICE = NewJiDaiOkHttpSet.getInstance().createService(HttpUrl.class, MyApplication.getInstance());
                HttpPost.appConf(new HttpPost.Get<BaseBean<LoginBean>>() {
                    @Override
                    public void success(BaseBean<LoginBean> data) {
                        if (data.getCode() == 0) {
                            SettingUtil.putStringno("KEY_ZIJIN", data.getData().getZijinLaiyuan());
                            SettingUtil.putStringno("KEY_COMPANY", data.getData().getCompanySubject());
                            SettingUtil.putStringno("KEY_PERSONALINFO", data.getData().getPersonalInfoCollection());
                            SettingUtil.putStringno("KEY_SDK", data.getData().getSdkCollection());
                            SettingUtil.putStringno("KEY_REGISTER", data.getData().getZhuceXieyi());
                            SettingUtil.putStringno("KEY_PRIVACE", data.getData().getYinsiXieyi());
                            SettingUtil.putStringno("KEY_RISK", data.getData().getRiskNoticeBook());
                            SettingUtil.putStringno("KEY_PROSER", data.getData().getProductServiceAgreement());
                            SettingUtil.putString("KEY_SCSTATUS", data.getData().getScStatus());
                            getapi();
                        }else {
                            if (SettingUtil.getStringno("KEY_PRIVACE").isEmpty()){
                            }else {
                                getapi();
                            }
                        }

                    }

                    @Override
                    public void error(Throwable e) {
                        showToast("网络异常，请重试");
                    }
                });
            }
        });
    }

    /**
     * 获取服务器地址
     */
    private void getapi() {
        HttpPost.getApi(new HttpPost.Get<BaseBean<LoginBean>>() {
            @Override
            public void success(BaseBean<LoginBean> data) {
                // KEY_INTERNET is cleared on any reply, even one with an error code, which undoes
                // the flag that the appConf error path sets.
                SettingUtil.putString("KEY_INTERNET", "");
                if (data.getCode() == 0) {
                    SettingUtil.putString("KEY_API", data.getData().getApiType());
                    // KEY_MOLIURL is written only when the api type is exactly "1". For other
                    // types the stored value stays as it was.
                    if (data.getData().getApiType().equals("1")){
                        SettingUtil.putStringno("KEY_MOLIURL", data.getData().getYuming());
                    }
                    // KEY_FIRST is written only by the dialog listener, so while it is unset or
                    // empty the dialog is shown and decides the route. Otherwise the token alone
                    // picks MainActivity or LoginActivity.
                    if (SettingUtil.getString("KEY_FIRST")==null ||SettingUtil.getString("KEY_FIRST").isEmpty()){
                        xieYiDialog.show();
                    }else {
                        if (!SettingUtil.getString("KEY_TOKEN").isEmpty()) {
                            startActivity(MainActivity.class);
                            finish();
                        }else {
                            startActivity(LoginActivity.class);
                            finish();
                        }
                    }

                } else {
                    // A non-zero code shows the server message and leaves the user on this screen.
                    showToast(data.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                showToast("网络异常，请重试");
            }
        });
    }


    private void getab() {
        HttpPost.getab(new HttpPost.Get<BaseBean<LoginBean>>() {
            @Override
            public void success(BaseBean<LoginBean> data) {
                if (data.getCode() == 0) {
                    // An ab value of 1 goes straight to MainActivity, and any other value goes on
                    // to getstatus. Code 33 sends the user to login.
                    if (data.getData().getAb()==1){
                        startActivity(MainActivity.class);
                        finish();
                    }else {
                        getstatus();
                    }
                } else if (data.getCode() == 33) {
                    startActivity(LoginActivity.class);
                    finish();
                }
            }

            // Network errors, and codes other than 0 and 33, do nothing and leave this screen
            // open.
            @Override
            public void error(Throwable e) {

            }
        });
    }

    /**
     * 判断城市
     */
    private void getcity() {
        // The check result is read only on code 0. Code 33 opens LoginActivity, as the other two
        // calls in this chain do.
        HttpPost.checkCurrentCityForIns("", new HttpPost.Get<BaseBean<LoginBean>>() {
            @Override
            public void success(BaseBean<LoginBean> data) {
                if (data.getCode() == 0) {
                    // A true result opens ZuiXinInfoActivity, and false opens the main screen.
                    if (data.getData().isCheckCurrentCityRes()){
                        startActivity(ZuiXinInfoActivity.class);
                        finish();
                    }else {
                        startActivity(MainActivity.class);
                        finish();
                    }
                } else if (data.getCode() == 33) {
                    startActivity(LoginActivity.class);
                    finish();
                }
            }

            @Override
            public void error(Throwable e) {

            }
        });
    }




    /**
     * 获取用户状态
     */
    private void getstatus() {

        HttpPost.getUserStatus(new HttpPost.Get<BaseBean<LoginBean>>() {
            @Override
            public void success(BaseBean<LoginBean> data) {
                if (data.getCode() == 0) {
                    // Any status except 2 continues to getcity, while status 2 opens MainActivity
                    // directly.
                    if (data.getData().getStatus() != 2) {
                        getcity();
                        return;
                    }
                    startActivity(MainActivity.class);
                    finish();
                } else if (data.getCode() == 33) {
                    startActivity(LoginActivity.class);
                    finish();
                }
            }

            @Override
            public void error(Throwable e) {

            }
        });
    }

    /**
     * 屏幕适配
     */
    private int px2dip(Context context, int px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value for positive sizes. For
        // example, 300 px at density 2.0 gives 150.5, which casts to 150, and 100 px at density
        // 3.0 gives 33.83, which casts to 33.
        return (int) (px / scale + 0.5f);
    }

    private int dp2Pix(final Context context, final float dp) {
        try {
            // The same rounding is applied in the other direction: 10 dp at density 2.75 gives
            // 27.5 + 0.5 = 28 px. If reading the density throws, dp is returned truncated and
            // unscaled.
            return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        } catch (Exception e) {
            return (int) dp;
        }
    }


    @Override
    protected int setLayout() {
        return R.layout.activity_splash;
    }


}
