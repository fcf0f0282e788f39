/*
 * Tests ProductSuccessActivity for its two types. Type 1 masks the logged-in phone number in its
 * message, stores KEY_TIJIAOTIEM, and sends the button, back arrow and back key all to a fresh
 * MainActivity task. Type 2 picks its message from KEY_API. Its button opens JiBenZiLiaoActivity
 * only when KEY_FANGKUAN is set and getab answers zero; otherwise it goes home.
 */
package com.allavex.app.ui.product;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.allavex.app.R;
import com.allavex.app.TestEnv;
import com.allavex.app.Utils.SettingUtil;
import com.allavex.app.ui.info.ziliao.JiBenZiLiaoActivity;
import com.allavex.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.allavex.app.TestEnv.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductSuccessActivityTest {

    private static ProductSuccessActivity start(int type) {
        // The json extra is empty, since these tests read only the text and buttons that depend on
        // type.
        Intent intent = new Intent().putExtra("type", type).putExtra("json", "");
        return Robolectric.buildActivity(ProductSuccessActivity.class, intent).setup().get();
    }

    /** The next started activity is MainActivity as a fresh task, and nothing else was started. */
    private static void assertWentHome(ProductSuccessActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The flags must be exactly NEW_TASK | CLEAR_TASK, so the success screen and everything
        // under it in the task are dropped.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        // A second started intent would mean one action opened more than one screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void type1MasksThePhoneAndTheButtonGoesHome() {
        TestEnv.login("13900006101");
        ProductSuccessActivity activity = start(1);
        // Masking keeps the first three and last three digits and stars the five between, so
        // 13900006101 becomes 139*****101.
        assertEquals("稍等您的手机号139*****101将收到专属信贷经理电话，请保持手机通畅并核实对方的信息",
                text(activity, R.id.tv_productsuccess_tisi));
        assertFalse(SettingUtil.getString("KEY_TIJIAOTIEM").isEmpty());
        // The button label is set later than the message, so the test waits for it.
        TestEnv.await(() -> text(activity, R.id.tv_productsuccess_submit).equals("查看更多产品"));
        activity.findViewById(R.id.tv_productsuccess_submit).performClick();
        assertWentHome(activity);
        activity.findViewById(R.id.iv_back).performClick();
        assertWentHome(activity);
        activity.onBackPressed();
        assertWentHome(activity);
        // Back sends the user home without finishing this activity.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void type2MessageDependsOnKeyApi() {
        TestEnv.login("13900006102");
        // KEY_API "1" gives the plain waiting message. "10" gives the submitted message with two
        // clickable phrases, checked below.
        SettingUtil.putString("KEY_API", "1");
        assertEquals("请耐心等待平台服务人员来电。", text(start(2), R.id.tv_productsuccess_tisi));

        SettingUtil.putString("KEY_API", "10");
        TextView tisi = start(2).findViewById(R.id.tv_productsuccess_tisi);
        assertEquals("您的资料已提交成功！我们会在12个小时内电话联系您", tisi.getText().toString());
        Spanned spanned = (Spanned) tisi.getText();
        ClickableSpan[] spans = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals("提交成功", spanned.subSequence(spanned.getSpanStart(spans[0]), spanned.getSpanEnd(spans[0])).toString());
        assertEquals("12个小时", spanned.subSequence(spanned.getSpanStart(spans[1]), spanned.getSpanEnd(spans[1])).toString());
    }

    @Test
    public void buttonOpensTheFormOnlyWhenFangKuanIsOnAndAbIsZero() {
        TestEnv.login("13900006103");
        SettingUtil.putString("KEY_API", "8");
        ProductSuccessActivity activity = start(2);
        // KEY_FANGKUAN unset: straight home, no getab asked.
        activity.findViewById(R.id.tv_productsuccess_submit).performClick();
        assertWentHome(activity);

        // With KEY_FANGKUAN set to "1", the same button asks getab, and for this logged-in user
        // the answer opens the form.
        SettingUtil.putString("KEY_FANGKUAN", "1");
        activity.findViewById(R.id.tv_productsuccess_submit).performClick();
        assertEquals(JiBenZiLiaoActivity.class.getName(), TestEnv.awaitStarted(activity).getComponent().getClassName());

        // Logged out (getab answers 33): the button goes home.
        SettingUtil.putString("KEY_TOKEN", "expired");
        ProductSuccessActivity loggedOut = start(2);
        loggedOut.findViewById(R.id.tv_productsuccess_submit).performClick();
        // peekNextStartedActivity waits without consuming the intent, leaving it for
        // assertWentHome to check.
        TestEnv.await(() -> shadowOf(loggedOut).peekNextStartedActivity() != null);
        assertWentHome(loggedOut);
    }
}
