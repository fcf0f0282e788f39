/*
 * Exercises the contract list screen opened with the agreement link's extras. Logged in, the
 * server's two contracts fill the list, the loading dialog closes and a tapped row opens the
 * agreement web screen with that row's title and address. Logged out, the refused request leaves
 * the list empty and still hides the loading dialog.
 */
package com.allavex.app.ui.info.ziliao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allavex.app.R;
import com.allavex.app.TestEnv;
import com.allavex.app.ui.XieYiWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FangKuanXieYiActivityTest {

    static {
        // Runs once when the class loads, so the server is up before any test builds a screen that
        // sends requests.
        TestEnv.startServer();
    }

    /** The extras of the basic-info form's agreement link (JiBenZiLiaoActivityTest checks that it opens this screen). */
    private static Intent fromAgreementLink() {
        // The card number and the two application ids are present as empty strings, not left out,
        // so the screen reads blank values rather than missing ones.
        Bundle extras = new Bundle();
        extras.putInt("bizType", 1);
        extras.putString("partnerCode", "HALLO");
        extras.putString("cardNO", "");
        extras.putString("creditApplyId", "");
        extras.putString("loanApplyId", "");
        return new Intent(RuntimeEnvironment.getApplication(), FangKuanXieYiActivity.class).putExtras(extras);
    }

    @Test
    public void listsContractNamesAndOpensOne() {
        TestEnv.login("13900041401");
        FangKuanXieYiActivity screen = Robolectric.buildActivity(FangKuanXieYiActivity.class, fromAgreementLink()).setup().get();
        RecyclerView list = screen.findViewById(R.id.rcl_jigouxieyiactivity);
        // The checks below need both contracts in the adapter; run earlier, they would see an
        // empty list and a dialog that may still be showing.
        TestEnv.await(() -> list.getAdapter().getItemCount() == 2);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A RecyclerView has no child views until it is laid out, so getChildAt would return null
        // without this pass.
        TestEnv.layOut(list);
        assertEquals("《个人信息授权书》", ((TextView) list.getChildAt(0).findViewById(R.id.tv_jigouxieyi_adapter_name)).getText().toString());
        View second = list.getChildAt(1);
        assertEquals("《征信查询授权书》", ((TextView) second.findViewById(R.id.tv_jigouxieyi_adapter_name)).getText().toString());

        second.performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(XieYiWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("《征信查询授权书》", web.getStringExtra("title"));
        // The address travels under the key "app/fqdkb/yaunfang/url", not "url", and is the server
        // base plus the contract's page path.
        assertEquals(TestEnv.BASE + "pages/contract-credit", web.getStringExtra("app/fqdkb/yaunfang/url"));
    }

    @Test
    public void refusedRequestLeavesEmptyListAndHidesLoading() {
        // Logged out: the server refuses contractshallo.
        FangKuanXieYiActivity screen = Robolectric.buildActivity(FangKuanXieYiActivity.class, fromAgreementLink()).setup().get();
        // The dialog closing marks the refused request as finished, so the empty count is not read
        // too early.
        TestEnv.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rcl_jigouxieyiactivity)).getAdapter().getItemCount());
    }
}
