/*
 * Tests ProductListActivity, which takes a JSON array of institutions in its "json" extra and
 * lists them in a ListView. Each row has a tick, there are two tabs of agreement text, and a
 * reading countdown holds the submit button off. Institutions come from the server's data file,
 * with {base} replaced by TestEnv.BASE, and pick builds subsets or repeats of them. The tests
 * cover row content, ticking, the agreement dialogs on both tabs and submit's outcomes. They also
 * check that the institution page survives recreation.
 */
package com.allavex.app.ui.product;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.allavex.app.R;
import com.allavex.app.TestEnv;
import com.allavex.app.dialog.JieKuanXuZhiDialog;
import com.allavex.app.ui.WebViewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import static com.allavex.app.TestEnv.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductListActivityTest {

    /** The institutions as jidaiapigetjg's data list carries them, from the stand-in server's data file. */
    private static JsonArray institutions() throws Exception {
        // The path is relative to the working directory, so these tests expect to run from the
        // project root.
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/data/institutions.json")), StandardCharsets.UTF_8);
        // Putting TestEnv.BASE in place of {base} makes the URLs in the data match the ones the
        // activity is expected to load.
        return JsonParser.parseString(text.replace("{base}", TestEnv.BASE)).getAsJsonArray();
    }

    private static JsonArray pick(JsonArray all, int... indexes) {
        JsonArray list = new JsonArray();
        for (int i : indexes) {
            // deepCopy lets a test change one picked entry, as with apiType later, without
            // touching the source or the other picks. The same index may be picked more than once.
            list.add(all.get(i).deepCopy());
        }
        return list;
    }

    private static ProductListActivity start(JsonArray list) {
        Intent intent = new Intent().putExtra("json", list.toString());
        return Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
    }

    /** Lets the 5 s reading countdown run out, then taps submit. */
    private static void submitAfterCountdown(ProductListActivity activity) {
        TextView submit = activity.findViewById(R.id.tv_productlist_submit);
        assertFalse(submit.isEnabled());
        // After 2.1 s of the 5 s countdown, the label shows the seconds left in its pattern and
        // submit is still disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(submit.getText().toString().matches("请认真阅读协议[0-9]s"));
        assertFalse(submit.isEnabled());
        // Four more seconds, 6.1 s in all, pass the end of the countdown. The label then switches
        // to its final text and submit becomes enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("同意协议并申请", submit.getText().toString());
        assertTrue(submit.isEnabled());
        submit.performClick();
    }

    @Test
    public void listsInstitutionsShowsAgreementsAndSubmitOpensTheReturnedUrl() throws Exception {
        String phone = "13900006201";
        TestEnv.login(phone);
        ProductListActivity activity = start(institutions());
        assertNotNull(TestEnv.dialog(JieKuanXuZhiDialog.class));

        ListView lv = activity.findViewById(R.id.lv_productlist);
        // The data file's two institutions give two rows.
        assertEquals(2, lv.getAdapter().getCount());
        // getView with a null convertView inflates a new row bound to position 1.
        View row = lv.getAdapter().getView(1, null, lv);
        assertEquals("示例-汇融金服", ((TextView) row.findViewById(R.id.tv_productlist_adapte_name)).getText().toString());
        // Amount and term are matched by pattern, 10 to 30 for the amount and 1 to 12 months for
        // the term, so exact values are not fixed.
        assertTrue(((TextView) row.findViewById(R.id.tv_productlist_adapte_ed)).getText().toString().matches("(1[0-9]|2[0-9]|30)万"));
        assertTrue(((TextView) row.findViewById(R.id.tv_productlist_adapte_qixian)).getText().toString().matches("([1-9]|1[0-2])个月"));
        assertEquals(View.GONE, row.findViewById(R.id.iv_productlist_adapter_rem).getVisibility());
        row.findViewById(R.id.tv_productlist_adapte_xieyi).performClick();
        Intent agreements = shadowOf(activity).getNextStartedActivity();
        assertEquals(JiGouXieYiActivity.class.getName(), agreements.getComponent().getClassName());
        assertTrue(agreements.getStringExtra("json").contains("《汇融金服信息共享协议》"));
        // only the first starts ticked; ticking the second redraws its row, and both are sent
        ImageView check = row.findViewById(R.id.iv_productlist_adapte_check);
        // Drawables are compared by the resource they were created from. Row 1 starts with
        // oppo_check and must switch to oppo_check_ready after one click.
        assertEquals(R.mipmap.oppo_check, shadowOf(check.getDrawable()).getCreatedFromResId());
        check.performClick();
        // The row is inflated again after the click to read the redrawn state, not the old view.
        check = lv.getAdapter().getView(1, null, lv).findViewById(R.id.iv_productlist_adapte_check);
        assertEquals(R.mipmap.oppo_check_ready, shadowOf(check.getDrawable()).getCreatedFromResId());

        // Tab 2: one agreement label per institution; a label opens the dialog on its page.
        activity.findViewById(R.id.rb_productlist_jigou).performClick();
        TextView xieyi2 = activity.findViewById(R.id.tv_productlist_xieyi2);
        // With two institutions, xieyi2 shows the second institution's agreement title while
        // xieyi3 and the tab 1 consent text are hidden.
        assertEquals(View.VISIBLE, xieyi2.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_productlist_xieyi3).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_productlist_xieyi).getVisibility());
        assertEquals("《汇融金服信息共享协议》", xieyi2.getText().toString());
        xieyi2.performClick();
        JiGouXieYiDialog dialog = TestEnv.dialog(JiGouXieYiDialog.class);
        WebView web = dialog.findViewById(R.id.web_jigouxieyi);
        assertEquals(View.VISIBLE, web.getVisibility());
        // The label opens the matching institution's page with mixed content blocked.
        assertEquals(TestEnv.BASE + "pages/jg-huirong-auth", shadowOf(web).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        dialog.findViewById(R.id.tv_jiekunxuzhi_dialog_submit).performClick();
        assertFalse(dialog.isShowing());

        // Tab 1: the consent text's two links open the authorisation dialog and the list dialog.
        activity.findViewById(R.id.rb_productlist_benbu).performClick();
        TextView consent = activity.findViewById(R.id.tv_productlist_xieyi);
        assertEquals(View.VISIBLE, consent.getVisibility());
        Spanned spanned = (Spanned) consent.getText();
        ClickableSpan[] spans = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // spans[0] covers the authorisation agreement and opens XinXiShouQuanDialog. spans[1]
        // opens JiGouXieYiDialog in list mode, its web view hidden until a row is picked.
        assertEquals("《个人信息共享授权协议》", spanned.subSequence(spanned.getSpanStart(spans[0]), spanned.getSpanEnd(spans[0])).toString());
        spans[0].onClick(consent);
        assertNotNull(TestEnv.dialog(XinXiShouQuanDialog.class));
        spans[1].onClick(consent);
        dialog = TestEnv.dialog(JiGouXieYiDialog.class);
        web = dialog.findViewById(R.id.web_jigouxieyi);
        assertEquals(View.GONE, web.getVisibility());
        RecyclerView rows = dialog.findViewById(R.id.lv_jigouxieyi);
        TestEnv.layOut(rows);
        assertEquals(2, rows.getChildCount());
        // Picking row 0 shows the web view on the first institution's page.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(TestEnv.BASE + "pages/jg-anxin-auth", shadowOf(web).getLastLoadedUrl());

        // Both rows are ticked at this point, so submitting pushes both institutions.
        submitAfterCountdown(activity);
        Intent intent = TestEnv.awaitStarted(activity);
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The URL comes from the submit reply and opens in WebViewActivity.
        assertEquals(TestEnv.BASE + "pages/jg-anxin", intent.getStringExtra("url"));
        JsonArray pushes = SERVER.user(phone).getAsJsonArray("pushes");
        // The server recorded the pushes in list order, anxin then huirong.
        assertEquals("[\"anxin\",\"huirong\"]", pushes.toString());
    }

    @Test
    public void submitWithoutUrlOpensSuccessAndARefusalShowsRetry() throws Exception {
        TestEnv.login("13900006202");
        JsonArray all = institutions();
        ProductListActivity activity = start(pick(all, 1));
        // With a single institution, the second agreement label stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_productlist_xieyi2).getVisibility());
        // unticked, the only institution leaves submit off after the countdown; ticked again, it goes
        ListView lv = activity.findViewById(R.id.lv_productlist);
        View check = lv.getAdapter().getView(0, null, lv).findViewById(R.id.iv_productlist_adapte_check);
        // With the only row unticked, submit stays disabled even after the countdown ends at 6 s.
        check.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        TextView submit = activity.findViewById(R.id.tv_productlist_submit);
        assertFalse(submit.isEnabled());
        // iv_productlist_quxuan's background is oppo_check while no row is ticked.
        assertEquals(R.mipmap.oppo_check, shadowOf(activity.findViewById(R.id.iv_productlist_quxuan).getBackground()).getCreatedFromResId());
        check.performClick();
        // The countdown is already over, so ticking again enables submit at once.
        assertTrue(submit.isEnabled());
        submit.performClick();
        // With no URL in the reply, submit opens ProductSuccessActivity with type 1 and the
        // institution's JSON.
        Intent intent = TestEnv.awaitStarted(activity);
        assertEquals(ProductSuccessActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("type", 0));
        assertTrue(intent.getStringExtra("json").contains("\"apiType\":\"huirong\""));

        // Four institutions keep three rows; one unknown to the server makes the push fail.
        JsonArray four = pick(all, 0, 1, 0, 1);
        // Each pick is a deep copy, so only the first entry gets the unknown apiType.
        four.get(0).getAsJsonObject().addProperty("apiType", "gone");
        ProductListActivity refused = start(four);
        assertEquals(3, ((ListView) refused.findViewById(R.id.lv_productlist)).getAdapter().getCount());
        refused.findViewById(R.id.rb_productlist_jigou).performClick();
        // With three rows, the third label xieyi3 also shows on the institution tab.
        assertEquals(View.VISIBLE, refused.findViewById(R.id.tv_productlist_xieyi3).getVisibility());
        submitAfterCountdown(refused);
        TestEnv.await(() -> "推送失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // A refused push starts no activity.
        assertNull(shadowOf(refused).getNextStartedActivity());
    }

    @Test
    public void theInstitutionPageKeepsItsUrlWhenTheScreenIsRebuilt() throws Exception {
        // recreate() destroys and rebuilds the activity, so the fragment found afterwards is the
        // restored one.
        ActivityController<ProductListActivity> controller = Robolectric.buildActivity(ProductListActivity.class,
                new Intent().putExtra("json", institutions().toString())).setup();
        controller.recreate();
        Fragment page = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(JiGouXieYiFragment.class::isInstance).findFirst().get();
        WebView web = page.getView().findViewById(R.id.webview);
        // The restored page must still load the first institution's page, with mixed content
        // blocked.
        assertEquals(TestEnv.BASE + "pages/jg-anxin-auth", shadowOf(web).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
    }
}
