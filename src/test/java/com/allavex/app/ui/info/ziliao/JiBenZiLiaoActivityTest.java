/*
 * Walks the basic-info form from start to send. Once location is granted, the located city fills
 * the city row, and the city popup lists the area-tree cities plus the current one. The next
 * button and the repayment-proof dialog each name the first missing choice, one at a time. The six
 * main-screen pickers set the labels, the agreement link opens the contract list, and with the box
 * ticked the form is sent and the contacts screen opens. Geocoder calls go through the
 * FixedGeocoder shadow.
 */
package com.allavex.app.ui.info.ziliao;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.allavex.app.FixedGeocoder;
import com.allavex.app.R;
import com.allavex.app.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.allavex.app.TestEnv.SERVER;
import static com.allavex.app.TestEnv.byText;
import static com.allavex.app.TestEnv.dialogText;
import static com.allavex.app.TestEnv.form;
import static com.allavex.app.TestEnv.pick;
import static com.allavex.app.TestEnv.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FixedGeocoder.class)
public class JiBenZiLiaoActivityTest {
    @Test
    public void proofDialogWheelsLocatedCityAndAgreementThenSendsBasicInfo() {
        String phone = "13900081001";
        TestEnv.login(phone);
        TestEnv.locatedAt("广东省", "深圳市", "南山区", "广东省深圳市南山区科技南路1号");
        JiBenZiLiaoActivity activity = Robolectric.buildActivity(JiBenZiLiaoActivity.class).setup().get();
        // A BASIC_INFO entry in the user's server track shows the screen's start-up request has
        // arrived before the dialogs are driven.
        TestEnv.await(() -> SERVER.user(phone).getAsJsonArray("track").toString().contains("BASIC_INFO"));

        // the location notice, the system prompt, granted: the located city fills the row
        dialogText("去授权").performClick();
        // Coarse and fine location are asked for together, in this order.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        TestEnv.grantLocation(activity);
        // The city row changes only after the locate step completes, so the grant is followed by a
        // wait, not an immediate check.
        TestEnv.await(() -> "深圳市".equals(text(activity, R.id.tv_jibenziliao_city)));
        // the city row lists the area tree's cities and the located one; a tap takes a city
        activity.findViewById(R.id.rl_jibenziliao_city).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        byText(pop.getContentView(), "当前城市：深圳市");
        byText(pop.getContentView(), "东莞市");
        byText(pop.getContentView(), "杭州市").performClick();
        // Tapping a city closes the popup and replaces the located city in the row.
        assertFalse(pop.isShowing());
        assertEquals("杭州市", text(activity, R.id.tv_jibenziliao_city));

        // 下一步 names the first choice missing; the 能力证明 dialog fills them one by one
        View next = activity.findViewById(R.id.tv_jibenziliao_xyb);
        next.performClick();
        assertEquals("请到还款能力证明中选择您的婚姻状况", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.ll_jibenziliao_zhengming).performClick();
        Dialog proof = ShadowDialog.getLatestDialog();
        // Inside the dialog the same check leaves out the "go to the proof" prefix that the main
        // button's toast carries.
        proof.findViewById(R.id.tv_jibenziliao_dialog_xyb).performClick();
        assertEquals("请选择您的婚姻状况", ShadowToast.getTextOfLatestToast());
        // Each step opens one dialog row, picks an option, presses next and expects the toast to
        // name the following gap. The order is marital status, education, income, purpose, and
        // finally the agreement.
        Object[][] steps = {{R.id.rl_jibenziliao_dialog_hunyin, "已婚", "请到还款能力证明中选择您的教育程度"},
                {R.id.rl_jibenziliao_dialog_xueli, "⼤学本科", "请到还款能力证明中选择您的月收入"},
                {R.id.rl_jibenziliao_dialog_shouru, "1万-1.5万", "请到还款能力证明中选择您的借款用途"},
                {R.id.rl_jibenziliao_dialog_yongtu, "旅游", "请认真阅读并同意所有协议"}};
        for (Object[] step : steps) {
            proof.findViewById((Integer) step[0]).performClick();
            ((View) dialogText((String) step[1]).getParent()).performClick();
            next.performClick();
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        proof.findViewById(R.id.tv_jibenziliao_dialog_xyb).performClick();
        assertFalse(proof.isShowing());
        TestEnv.settle();
        // With the agreement still unaccepted nothing was sent, so the server has no basicInfo
        // yet.
        assertNull(form(phone, "basicInfo"));

        // Each entry is the row to open, the text view to read and the picker index to choose. For
        // example, marital index 2 reads back 离异, replacing the 已婚 chosen in the dialog.
        int[][] rows = {{R.id.rl_jibenziliao_hunyin, R.id.tv_jibenziliao_hunyin, 2},
                {R.id.rl_jibenziliao_xueli, R.id.tv_jibenziliao_xueli, 5},
                {R.id.rl_jibenziliao_shouru, R.id.tv_jibenziliao_shouru, 3},
                {R.id.rl_jibenziliao_zhiye, R.id.tv_jibenziliao_zhiye, 1},
                {R.id.rl_jibenziliao_hangye, R.id.tv_jibenziliao_hangye, 8},
                {R.id.rl_jibenziliao_yongtu, R.id.tv_jibenziliao_yongtu, 2}};
        StringBuilder labels = new StringBuilder();
        for (int[] row : rows) {
            activity.findViewById(row[0]).performClick();
            pick(row[2]);
            labels.append(text(activity, row[1])).append('|');
        }
        // The 大 and 人 here are Kangxi radical characters, matching the app's labels; ordinary CJK
        // characters would not compare equal.
        assertEquals("离异|未知|6000-10000元|办事⼈员和有关⼈员|信息传输/软件/信息技术服务业|教育|", labels.toString());

        TextView agreement = activity.findViewById(R.id.tv_jibenziliao_xieyi);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        Intent contracts = shadowOf(activity).getNextStartedActivity();
        assertEquals(FangKuanXieYiActivity.class.getName(), contracts.getComponent().getClassName());
        assertEquals("HALLO", contracts.getStringExtra("partnerCode"));

        ((CheckBox) activity.findViewById(R.id.cb_jibenziliao)).setChecked(true);
        next.performClick();
        // Waiting for the finish gives the send time to reach the server before the stored form is
        // read.
        TestEnv.await(activity::isFinishing);
        assertEquals(LianXiRenActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The form carries codes, not labels, and they follow the last picks from the main-screen
        // rows; for example, marital goes out as "3" for 离异.
        assertEquals("{\"marital\":\"3\",\"education\":\"99\",\"salary\":\"4\",\"loanPurpose\":\"4\","
                + "\"profession\":\"3\",\"industry\":\"109\"}", form(phone, "basicInfo").toString());
    }
}
