package com.allavex.app.ui;

import android.view.View;
import android.widget.EditText;

import com.allavex.app.R;
import com.allavex.app.TestEnv;
import com.allavex.app.Utils.SettingUtil;
import com.allavex.stub.StubServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    // loaded with the class, so the stand-in server runs before the first screen sends a request
    private static final StubServer SERVER = TestEnv.SERVER;

    @Test
    public void blanksAreToastedInOrderThenTheComplaintIsStored() {
        String phone = "13910033001";
        TestEnv.login(phone);
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        int[] fields = {R.id.et_feedback_name, R.id.et_feedback_phione, R.id.et_feedback_chanpin, R.id.edt_feedback_content};
        String[] toasts = {"请输入您的姓名", "请输入您的手机号", "请输入您投诉的产品名称", "请输入投诉内容"};
        String[] values = {" 张三 ", "13800000000", "  某产品", "收费不明 "};
        View submit = activity.findViewById(R.id.txt_feedback_submit);
        for (int i = 0; i < fields.length; i++) {
            // a field of spaces counts as blank
            ((EditText) activity.findViewById(fields[i])).setText("   ");
            submit.performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            ((EditText) activity.findViewById(fields[i])).setText(values[i]);
        }
        TestEnv.settle();
        assertEquals(0, SERVER.user(phone).getAsJsonArray("complaints").size());
        assertFalse(activity.isFinishing());

        submit.performClick();
        TestEnv.await(activity::isFinishing);
        JsonArray complaints = SERVER.user(phone).getAsJsonArray("complaints");
        assertEquals(1, complaints.size());
        JsonObject sent = complaints.get(0).getAsJsonObject();
        assertEquals("张三", sent.get("name").getAsString());
        assertEquals("13800000000", sent.get("phone").getAsString());
        assertEquals("某产品", sent.get("product").getAsString());
        assertEquals("收费不明", sent.get("content").getAsString());
    }

    @Test
    public void messagePanelFollowsStoredPhone() {
        SettingUtil.pullString("KEY_PHON", "13000000000");
        MessageActivity review = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertEquals(View.VISIBLE, review.findViewById(R.id.ll_message_shenhe).getVisibility());
        assertEquals(View.GONE, review.findViewById(R.id.ll_message_zhengs).getVisibility());

        SettingUtil.pullString("KEY_PHON", "13910033002");
        MessageActivity other = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertEquals(View.GONE, other.findViewById(R.id.ll_message_shenhe).getVisibility());
        assertTrue(other.findViewById(R.id.ll_message_zhengs).isShown());
    }
}
