/*
 * Checks the home screen. A two-page pager holds the list and account fragments, switched by two
 * tab labels that take the selected colour. From the account tab, each agreement row opens the web
 * screen with the address cached by the splash, and the feedback and loan-record rows open their
 * screens. Logout and account cancellation each ask in a dialog; only the left button clears the
 * token and phone and opens login on a new task. The last test brings a user to LOAN_INFO, lets
 * the home tab create an order and checks the record list shows it.
 */
package com.allavex.app.ui.main;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.allavex.app.R;
import com.allavex.app.TestEnv;
import com.allavex.app.Utils.SettingUtil;
import com.allavex.app.ui.FeedbackActivity;
import com.allavex.app.ui.SplashActivity;
import com.allavex.app.ui.WebViewActivity;
import com.allavex.app.ui.login.LoginActivity;
import com.allavex.app.ui.main.mainB.ListVipFragment;
import com.allavex.app.ui.main.mainB.MyVipFrgment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.allavex.app.TestEnv.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static {
        TestEnv.startServer();
    }

    /**
     * Lets pending work finish after the switch so the account rows are bound before tests click
     * them.
     */
    private static MainActivity openAccountTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tv_main_my).performClick();
        TestEnv.settle();
        return activity;
    }

    /**
     * Returns the intent the click started, or null when it started nothing, as with the settings
     * icon.
     */
    private static Intent click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeShowsListAndAccountAsTwoTabs() {
        String phone = "13910032001";
        TestEnv.login(phone);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_main);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof ListVipFragment);
        // isShown needs the view and all its parents visible, so this shows the list page is
        // actually on screen.
        assertTrue(activity.findViewById(R.id.rcl_center_fragment_list).isShown());

        activity.findViewById(R.id.tv_main_my).performClick();
        assertEquals(1, pager.getCurrentItem());
        // The fragment is found by type, so its position in the manager's list does not matter.
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MyVipFrgment));
        assertEquals(phone, ((TextView) activity.findViewById(R.id.tv_my_name)).getText().toString());
        int selected = activity.getResources().getColor(R.color.main_color_b);
        // Each tab is compared with the same colour right after its own click.
        assertEquals(selected, ((TextView) activity.findViewById(R.id.tv_main_my)).getCurrentTextColor());
        activity.findViewById(R.id.tv_main_list).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(selected, ((TextView) activity.findViewById(R.id.tv_main_list)).getCurrentTextColor());
    }

    @Test
    public void accountLinksOpenTheirScreensAndLogoutClears() {
        // the splash caches the agreement urls from appConf, as on a real start
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestEnv.await(() -> !SettingUtil.getStringno("KEY_SDK").isEmpty());
        TestEnv.login("13910032002");
        MainActivity activity = openAccountTab();

        // rows, titles and keys line up by index, so a new row needs an entry in all three arrays.
        int[] rows = {R.id.tv_my_message, R.id.tv_my_yszc, R.id.tv_my_grxx, R.id.tv_my_sdk};
        String[] titles = {"注册协议", "隐私政策", "个人信息收集清单", "sdk收集清单"};
        String[] keys = {"KEY_REGISTER", "KEY_PRIVACE", "KEY_PERSONALINFO", "KEY_SDK"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(View.VISIBLE, activity.findViewById(rows[i]).getVisibility());
            Intent page = click(activity, rows[i]);
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(titles[i], page.getStringExtra("title"));
            assertEquals(SettingUtil.getStringno(keys[i]), page.getStringExtra("url"));
        }
        assertEquals(FeedbackActivity.class.getName(), click(activity, R.id.tv_my_tousu).getComponent().getClassName());
        assertEquals(DaiKuanJiLuActivity.class.getName(), click(activity, R.id.tv_my_daikuanjilu).getComponent().getClassName());

        // 退出: 取消 keeps the user signed in, 确定 clears the user's settings and opens login on a new task
        assertNull(click(activity, R.id.iv_my_setting));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认退出登录？", ((TextView) dialog.findViewById(R.id.tv_select_dialog_title)).getText().toString());
        // The right button cancels: the dialog closes, nothing starts and the token stays.
        dialog.findViewById(R.id.tv_select_dialog_right).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(SettingUtil.getString("KEY_TOKEN").isEmpty());
        activity.findViewById(R.id.iv_my_setting).performClick();
        // The left button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_dialog_left).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertEquals("", SettingUtil.getString("KEY_TOKEN"));
        assertEquals("", SettingUtil.getString("KEY_PHON"));
        // Logout clears the user's keys but keeps the cached agreement addresses.
        assertFalse(SettingUtil.getStringno("KEY_REGISTER").isEmpty());

        // 注销 asks the same way
        TestEnv.login("13910032002");
        activity.findViewById(R.id.tv_my_zxzh).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认注销账号？", ((TextView) dialog.findViewById(R.id.tv_select_dialog_title)).getText().toString());
        dialog.findViewById(R.id.tv_select_dialog_left).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SettingUtil.getString("KEY_TOKEN"));
    }

    @Test
    public void loanRecordsListTheOrderTheHomePageApplied() throws Exception {
        String phone = "13910032003";
        TestEnv.login(phone);
        // the forms and both ID card sides through the app's wrappers bring the user to LOAN_INFO
        TestEnv.fillForms(3);
        TestEnv.ocrSide(1);
        TestEnv.ocrSide(2);
        assertEquals("LOAN_INFO", SERVER.user(phone).get("currentStep").getAsString());

        // the home tab submits the application (creditappsubmit), which makes the order
        MainActivity activity = openAccountTab();
        // The order must exist before the records screen loads, or its list could come back empty.
        TestEnv.await(() -> SERVER.user(phone).getAsJsonArray("orders").size() == 1);
        Intent records = click(activity, R.id.tv_my_daikuanjilu);
        // Robolectric records started intents without launching them, so the records screen is
        // built from the captured intent.
        DaiKuanJiLuActivity jilu = Robolectric.buildActivity(DaiKuanJiLuActivity.class, records).setup().get();
        RecyclerView list = jilu.findViewById(R.id.rcl_daikuanjilu);
        TestEnv.await(() -> list.getAdapter().getItemCount() == 1);
        TestEnv.layOut(list);
        assertEquals("禾乐消费金融", ((TextView) list.getChildAt(0).findViewById(R.id.tv_daikuanjilu_name)).getText().toString());
        assertEquals("30000", ((TextView) list.getChildAt(0).findViewById(R.id.tv_daikuanjilu_money)).getText().toString());
        // The list request sends KEY_JIDAITOKEN as its authorization; login sets it equal to
        // KEY_TOKEN.
        assertEquals(SettingUtil.getString("KEY_JIDAITOKEN"),
                TestEnv.lastSent("app-api/loan/app/order-loan/list").headers.get("authorization"));
        // The title is read from the top bar included under top_daikuanjilu.
        assertEquals("贷款记录", ((TextView) jilu.findViewById(R.id.top_daikuanjilu).findViewById(R.id.tv_top_title)).getText().toString());
    }
}
