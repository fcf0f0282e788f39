/*
 * Covers SMS login. A code is requested for a phone, and a wrong code shows the server's message
 * and stores no token. The right code stores the newest server token under both token keys along
 * with the phone, and opens the main screen. A second test checks that an empty phone or a blank
 * code is stopped by a toast before any request.
 */
package com.allavex.app.ui.login;

import android.widget.EditText;

import com.allavex.app.R;
import com.allavex.app.TestEnv;
import com.allavex.app.Utils.SettingUtil;
import com.allavex.app.ui.main.MainActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.allavex.app.TestEnv.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    static {
        TestEnv.startServer();
    }

    @Test
    public void smsCodeLogsInAndOpensHome() {
        String phone = "13910031001";
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_login_phone)).setText(phone);
        activity.findViewById(R.id.tv_login_getcode).performClick();
        // The sent toast shows the code request finished, so the server's last code for this phone
        // can now be read.
        TestEnv.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String code = SERVER.lastSmsCode(phone);

        // a wrong code shows the server's msg and stores nothing
        ((EditText) activity.findViewById(R.id.et_login_code)).setText(code.equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.tv_login_submit).performClick();
        TestEnv.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SettingUtil.getString("KEY_TOKEN"));
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_login_code)).setText(code);
        activity.findViewById(R.id.tv_login_submit).performClick();
        TestEnv.await(activity::isFinishing);
        JsonArray tokens = SERVER.user(phone).getAsJsonArray("tokens");
        // The stored token is the last one the server issued to this user, and KEY_JIDAITOKEN
        // holds the same value.
        assertEquals(tokens.get(tokens.size() - 1).getAsString(), SettingUtil.getString("KEY_TOKEN"));
        assertEquals(SettingUtil.getString("KEY_TOKEN"), SettingUtil.getString("KEY_JIDAITOKEN"));
        assertEquals(phone, SettingUtil.getString("KEY_PHON"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyPhoneOrCodeSendsNothing() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Counts are taken first because requests from earlier tests stay on record.
        int sms = TestEnv.sent("app-api/user/app/send-sms-code").size();
        int login = TestEnv.sent("app-api/user/app/sms-login").size();

        activity.findViewById(R.id.tv_login_getcode).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_login_code)).setText("123456");
        activity.findViewById(R.id.tv_login_submit).performClick();
        // With a code but no phone, submitting still asks for the phone first.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Resetting toasts means the next assertion sees only the toast from this press.
        ShadowToast.reset();
        ((EditText) activity.findViewById(R.id.et_login_phone)).setText("13910031002");
        ((EditText) activity.findViewById(R.id.et_login_code)).setText("  ");
        activity.findViewById(R.id.tv_login_submit).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // After settling, the unchanged counts show that no press sent a request, even late.
        TestEnv.settle();
        assertEquals(sms, TestEnv.sent("app-api/user/app/send-sms-code").size());
        assertEquals(login, TestEnv.sent("app-api/user/app/sms-login").size());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(SettingUtil.getString("KEY_TOKEN").isEmpty());
    }
}
