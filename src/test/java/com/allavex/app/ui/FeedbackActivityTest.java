/*
 * Drives FeedbackActivity's submit button through blank-field checks, an offline failure and a
 * successful submission. The stub's stored complaints for the logged-in phone are checked after
 * each stage. Only the last click should store anything.
 */
package com.allavex.app.ui;

import android.view.View;
import android.widget.EditText;

import com.allavex.app.R;
import com.allavex.app.TestEnv;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.allavex.app.TestEnv.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    @Test
    public void blanksAreToastedInOrderAFailureStaysThenTheComplaintIsStored() {
        String phone = "13910033001";
        TestEnv.login(phone);
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // The three arrays are parallel. The field order is the order in which blanks are
        // reported.
        int[] fields = {R.id.et_feedback_name, R.id.et_feedback_phione, R.id.et_feedback_chanpin, R.id.edt_feedback_content};
        String[] toasts = {"请输入您的姓名", "请输入您的手机号", "请输入您投诉的产品名称", "请输入投诉内容"};
        String[] values = {" 张三 ", "13800000000", "  某产品", "收费不明 "};
        View submit = activity.findViewById(R.id.txt_feedback_submit);
        // Each pass blanks field i while the fields before it hold values, so toast i must be the
        // first one reported. The pass then fills field i so the next pass reaches the next field.
        for (int i = 0; i < fields.length; i++) {
            // a field of spaces counts as blank
            ((EditText) activity.findViewById(fields[i])).setText("   ");
            submit.performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            ((EditText) activity.findViewById(fields[i])).setText(values[i]);
        }
        TestEnv.settle();
        // Every click so far was rejected, so no complaint was stored.
        assertEquals(0, SERVER.user(phone).getAsJsonArray("complaints").size());
        assertFalse(activity.isFinishing());

        // a failed request keeps the screen and the text
        TestEnv.offline(() -> {
            submit.performClick();
            TestEnv.await(() -> "提交失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        });
        assertFalse(activity.isFinishing());
        // After the failure the field still holds its untrimmed text.
        assertEquals("收费不明 ", ((EditText) activity.findViewById(R.id.edt_feedback_content)).getText().toString());

        submit.performClick();
        // Success is seen as the activity finishing.
        TestEnv.await(activity::isFinishing);
        JsonArray complaints = SERVER.user(phone).getAsJsonArray("complaints");
        assertEquals(1, complaints.size());
        JsonObject sent = complaints.get(0).getAsJsonObject();
        // The stored values are the trimmed inputs: " 张三 " became 张三, and "  某产品" became 某产品.
        assertEquals("张三", sent.get("name").getAsString());
        assertEquals("13800000000", sent.get("phone").getAsString());
        assertEquals("某产品", sent.get("product").getAsString());
        assertEquals("收费不明", sent.get("content").getAsString());
    }
}
