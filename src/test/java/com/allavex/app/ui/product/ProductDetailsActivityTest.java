/*
 * Exercises ProductDetailsActivity, started with productId and type extras, against the test
 * server's product data. With type 1 it shows the loan-notice dialog and an apply button; with
 * type 2 it shows neither. The first test checks every detail field and the agreement links built
 * as clickable spans. Applying must first require the checkbox, then post the product, open
 * ProductSuccessActivity and finish. The last test stores an expired token so applying fails,
 * leaving a retry toast.
 */
package com.allavex.app.ui.product;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavex.app.R;
import com.allavex.app.TestEnv;
import com.allavex.app.Utils.SettingUtil;
import com.allavex.app.dialog.JieKuanXuZhiDialog;
import com.allavex.app.ui.XieYiWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.allavex.app.TestEnv.SERVER;
import static com.allavex.app.TestEnv.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailsActivityTest {

    /**
     * setup() runs create, start and resume, so the activity has read both extras before a test
     * uses it.
     */
    private static ProductDetailsActivity start(int productId, int type) {
        Intent intent = new Intent().putExtra("productId", productId).putExtra("type", type);
        return Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void loanProductFillsThePageAndApplySendsTheProduct() {
        String phone = "13900006001";
        TestEnv.login(phone);
        ProductDetailsActivity activity = start(101, 1);
        // The dialog is asserted before any waiting, so it is shown at creation rather than after
        // the product reply.
        assertNotNull(TestEnv.dialog(JieKuanXuZhiDialog.class));
        // The fields fill from the server reply; once the name matches, the other text views are
        // read without further waits.
        TestEnv.await(() -> text(activity, R.id.tv_productdetails_name).equals("安信消费贷"));
        assertEquals("安信消费贷", text(activity, R.id.tv_top_title));
        assertEquals("50000", text(activity, R.id.tv_productdetails_money));
        assertEquals("12个月", text(activity, R.id.tv_productdetails_qixian));
        assertEquals("7.2%", text(activity, R.id.tv_productdetails_lilv));
        assertEquals("信用贷款", text(activity, R.id.tv_productdetails_dklx));
        assertEquals("日常消费", text(activity, R.id.tv_productdetails_dkyt));
        assertEquals("银行卡到账", text(activity, R.id.tv_productdetails_fkfs));
        assertEquals("年化最低7.2%", text(activity, R.id.tv_productdetails_dklv));
        assertEquals("最长12个月", text(activity, R.id.tv_productdetails_dkqx));
        assertEquals("等额本息", text(activity, R.id.tv_productdetails_hkfs));
        assertEquals("22-55周岁，有稳定收入，信用良好", text(activity, R.id.tv_productdetails_sqtj));
        ImageView icon = activity.findViewById(R.id.iv_productdetails_icon);
        // The icon loads separately from the text, so it gets its own wait.
        TestEnv.await(() -> icon.getDrawable() != null);

        TextView zcxy = activity.findViewById(R.id.tv_productdetails_zcxy);
        assertEquals("阅读并同意《借款服务协议》《个人信息授权书》", zcxy.getText().toString());
        Spanned spanned = (Spanned) zcxy.getText();
        // There is one span per bracketed agreement title, and spans[1] covers the second title.
        ClickableSpan[] spans = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        assertEquals("《个人信息授权书》", spanned.subSequence(spanned.getSpanStart(spans[1]), spanned.getSpanEnd(spans[1])).toString());
        spans[1].onClick(zcxy);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(XieYiWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("《个人信息授权书》", web.getStringExtra("title"));
        // The agreement URL joins TestEnv.BASE with a path for the product; for product 101 it is
        // pages/p101-auth.
        assertEquals(TestEnv.BASE + "pages/p101-auth", web.getStringExtra("app/fqdkb/yaunfang/url"));

        // apply asks for the agreements to be ticked first
        activity.findViewById(R.id.tv_productdetails_start).performClick();
        // The toast is checked at once. settle() then lets pending work run, so an empty
        // applications list shows that nothing was sent.
        assertEquals("请认真阅读并同意所有协议", ShadowToast.getTextOfLatestToast());
        TestEnv.settle();
        assertEquals(0, SERVER.user(phone).getAsJsonArray("applications").size());
        ((CheckBox) activity.findViewById(R.id.cb_productdetails)).setChecked(true);
        activity.findViewById(R.id.tv_productdetails_start).performClick();
        // Applying is asynchronous, so the test waits for the next started activity.
        Intent success = TestEnv.awaitStarted(activity);
        assertEquals(ProductSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(1, success.getIntExtra("type", 0));
        // The success screen receives the product as JSON in its "json" extra, which must include
        // productId 101.
        assertTrue(success.getStringExtra("json").contains("\"productId\":101"));
        assertTrue(activity.isFinishing());
        assertEquals("101", SERVER.user(phone).getAsJsonArray("applications").get(0).getAsString());
    }

    @Test
    public void productWithoutImageStillShowsItsDetailsAndType2HidesApply() {
        TestEnv.login("13900006002");
        // Product 103 has no image, so only its text fields are checked. Type 2 is what hides the
        // apply button.
        ProductDetailsActivity activity = start(103, 2);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(JieKuanXuZhiDialog.class::isInstance));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_productdetails_start).getVisibility());
        TestEnv.await(() -> text(activity, R.id.tv_productdetails_name).equals("禾乐分期"));
        assertEquals("100000", text(activity, R.id.tv_productdetails_money));
        assertEquals("最长24个月", text(activity, R.id.tv_productdetails_dkqx));
        assertEquals("23-55周岁，缴纳社保或公积金满一年", text(activity, R.id.tv_productdetails_sqtj));
        assertEquals("阅读并同意《分期服务协议》", text(activity, R.id.tv_productdetails_zcxy));
    }

    @Test
    public void applyRefusedShowsRetryToastAndStays() {
        String phone = "13900006003";
        TestEnv.login(phone);
        ProductDetailsActivity activity = start(102, 1);
        TestEnv.await(() -> text(activity, R.id.tv_productdetails_name).equals("汇融小额贷"));
        assertEquals("30天", text(activity, R.id.tv_productdetails_qixian));
        // The token is replaced only after the product has loaded, so only the apply request runs
        // with it.
        SettingUtil.putString("KEY_TOKEN", "expired");
        ((CheckBox) activity.findViewById(R.id.cb_productdetails)).setChecked(true);
        activity.findViewById(R.id.tv_productdetails_start).performClick();
        TestEnv.await(() -> "推送失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is started and the activity is not finishing, so a refusal keeps the user on the
        // details page.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertEquals(0, SERVER.user(phone).getAsJsonArray("applications").size());
    }
}
