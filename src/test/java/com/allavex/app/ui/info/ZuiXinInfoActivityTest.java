/*
 * Drives the final info form under several KEY_API values against the stub server, with geocoding
 * replaced by FixedGeocoder. Helpers type into fields, tap submit and read the latest toast, pick
 * a city in the options picker, and tap an option in a question row after laying out the window so
 * the rows exist. Each test walks the validation toasts in order and then checks what the form
 * hands on. That may be extras on the intent to the live screen, forms the server recorded, or an
 * RSA-encrypted body that the test decrypts with the stub's private key.
 */
package com.allavex.app.ui.info;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.allavex.app.FixedGeocoder;
import com.allavex.app.R;
import com.allavex.app.TestEnv;
import com.allavex.app.Utils.SettingUtil;
import com.allavex.app.bean.NewInfoBean;
import com.allavex.app.ui.product.ProductSuccessActivity;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

import static com.allavex.app.TestEnv.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FixedGeocoder.class)
public class ZuiXinInfoActivityTest {
    /**
     * Eighteen characters, the length the ID field accepts (see the last test).
     */
    private static final String ID = "110101199001011234";

    static {
        TestEnv.startServer();
    }

    private ZuiXinInfoActivity start(String api) {
        SettingUtil.putString("KEY_API", api);
        ZuiXinInfoActivity activity = Robolectric.buildActivity(ZuiXinInfoActivity.class).setup().get();
        // The city field gets its listener only after the screen's setup work, so each test waits
        // for it before using the picker.
        TestEnv.await(() -> activity.findViewById(R.id.tv_zuixininfo_city).hasOnClickListeners());
        return activity;
    }

    private static void type(ZuiXinInfoActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String submit(ZuiXinInfoActivity a) {
        a.findViewById(R.id.tv_infozuihou_submit).performClick();
        // If a tap shows no new toast this returns the previous one, so it is only compared where
        // a toast is expected.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the city picker and picks the named entry at each level, then 确定. */
    private static void pickCity(ZuiXinInfoActivity a, String... names) {
        a.findViewById(R.id.tv_zuixininfo_city).performClick();
        // The picker must be the latest dialog before TestEnv.pick selects entries in it.
        assertTrue(ShadowDialog.getLatestDialog() instanceof OptionsPickerView);
        TestEnv.pick(names);
    }

    /** Taps the option with this label in the shown question with this name. */
    private static void answer(ZuiXinInfoActivity a, String question, String option) {
        View root = a.getWindow().getDecorView();
        // The decor view is measured and laid out at 1080x1920 so that the ListView creates child
        // rows to search.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ListView rows = a.findViewById(R.id.rcl_zuixininfo);
        // Only rows that got a view in that layout are searched, so a question placed below the
        // laid-out height would not be found.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_zuixininfo_adapter_name)).getText().toString().equals(question)) {
                click(row.findViewById(R.id.gv_zuixininfo_adapter), option);
                return;
            }
        }
        // Fails with the label when no laid-out row carries that question name.
        throw new AssertionError("question not shown: " + question);
    }

    private static void click(AdapterView<?> list, String label) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Options are matched by the bean's name from the adapter, not by the text of the cell
            // view.
            if (((NewInfoBean.InfoBeanItem) list.getAdapter().getItem(i)).getName().equals(label)) {
                // Passing getChildAt(i) for adapter position i assumes the grid is unscrolled, so
                // that child i shows item i.
                list.performItemClick(list.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no option " + label);
    }

    private static int shownQuestions(ZuiXinInfoActivity a) {
        // Counts adapter items, which includes questions whose rows were not laid out.
        return ((ListView) a.findViewById(R.id.rcl_zuixininfo)).getAdapter().getCount();
    }

    /**
     * Reads the stub's PKCS#8 private key as base64 text; the MIME decoder accepts line breaks and
     * trim() drops surrounding whitespace. The input is decrypted with RSA PKCS#1 padding and
     * returned as UTF-8.
     */
    private static String decrypt(String base64) throws Exception {
        String key = new String(Files.readAllBytes(Paths.get("stubs/server/data/rsa_private.txt")), StandardCharsets.US_ASCII);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(key.trim()))));
        // The ciphertext goes through the basic decoder, so it must be base64 with no line breaks.
        return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    @Test
    public void api1FormSendsUpziliaoRegistersAndOpensLive() {
        String phone = "13900050001";
        TestEnv.login(phone);
        SettingUtil.putString("KEY_SCSTATUS", "1");
        ZuiXinInfoActivity a = start("1");
        // The token is saved so the wait below can see it replaced after registration.
        String tokenBefore = SettingUtil.getString("KEY_JIDAITOKEN");

        // Each submit shows the first rule not yet met, in the order name, ID, city, then
        // occupation.
        assertEquals("请填写您的姓名", submit(a));
        type(a, R.id.et_zuixininfo_name, "张三");
        assertEquals("请填写您的身份证号", submit(a));
        type(a, R.id.et_zuixininfo_namecode, ID);
        assertEquals("请选择您的工作城市", submit(a));
        // 东莞市 has no districts: the picker's third column shows "" and the city's own code is taken
        pickCity(a, "广东省", "东莞市");
        assertEquals("广东省,东莞市,", TestEnv.text(a, R.id.tv_zuixininfo_city));
        // The extra section opens once name, ID and a city are all set.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_zuixininfo_gd).getVisibility());
        assertEquals("请选择您的职业", submit(a));

        // Questions appear one at a time as the last one is answered: 1, then 2 after 芝麻分, then 3
        // after 职业.
        assertEquals(1, shownQuestions(a));
        answer(a, "芝麻分", "700分以上");
        assertEquals(2, shownQuestions(a));
        answer(a, "职业", "上班族");
        assertEquals(3, shownQuestions(a));
        // The toast uses full-width parentheses while the question label uses ASCII ones; both
        // strings must match as they stand.
        assertEquals("资产（多选）最少选两项！", submit(a));
        answer(a, "资产(多选)", "有公积金");
        answer(a, "资产(多选)", "有车产");
        // The second tap on 有车产 is expected to clear it: the uploaded info later has car "0" and
        // gjj "1".
        answer(a, "资产(多选)", "有车产");
        answer(a, "职业", "个体户");
        submit(a);

        Intent live = shadowOf(a).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("张三", live.getStringExtra("name"));
        assertEquals(ID, live.getStringExtra("namecode"));
        assertEquals("441900", live.getStringExtra("citycode"));
        assertEquals("506", live.getStringExtra("zhimacode"));
        assertEquals("3,6", live.getStringExtra("othercode"));

        // Both conditions are needed: the stored token must change and the server must hold the
        // userInfo form for this phone.
        TestEnv.await(() -> !SettingUtil.getString("KEY_JIDAITOKEN").equals(tokenBefore)
                && TestEnv.form(phone, "userInfo") != null);
        JsonObject info = TestEnv.form(phone, "userInfo");
        assertEquals("张三", info.get("name").getAsString());
        assertEquals(ID, info.get("idNum").getAsString());
        assertEquals("广东省", info.get("province").getAsString());
        assertEquals("东莞市", info.get("city").getAsString());
        // The same answer is coded differently in each payload: 700分以上 goes into the live intent
        // as zhimacode "506" but is uploaded as zhima "1".
        assertEquals("1", info.get("zhima").getAsString());
        assertEquals("0", info.get("occupation").getAsString());
        assertEquals("1", info.get("gjj").getAsString());
        assertEquals("0", info.get("car").getAsString());
        assertEquals(phone, TestEnv.form(phone, "jidaiRegister").get("phone").getAsString());
    }

    @Test
    public void api8FillsCityFromLocationAndSendsUpdateUserInfo() {
        String phone = "13900050002";
        TestEnv.login(phone);
        // Only province and city are given for the location; district and address line are null.
        TestEnv.locatedAt("广东省", "深圳市", null, null);

        ZuiXinInfoActivity a = start("8");
        // With KEY_API "8" a consent dialog is already showing once start() returns.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        TextView allow = consent.findViewById(R.id.tv_select_dialog_right);
        assertEquals("去授权", allow.getText().toString());
        allow.performClick();
        // Tapping 去授权 stores KEY_DINGWEI with its own name as the value.
        assertEquals("KEY_DINGWEI", SettingUtil.getString("KEY_DINGWEI"));
        // The permission request must list fine location at index 1.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(a).getLastRequestedPermission().requestedPermissions[1]);
        // Any start made so far is drained, so the null check after the refused submit sees only
        // new starts.
        shadowOf(a).getNextStartedActivity();
        TestEnv.grantLocation(a);
        // A city filled from location has two parts and no trailing comma, unlike a picker choice
        // without districts.
        assertEquals("广东省,深圳市", TestEnv.text(a, R.id.tv_zuixininfo_city));

        type(a, R.id.et_zuixininfo_name, "李四");
        type(a, R.id.et_zuixininfo_namecode, ID);
        answer(a, "芝麻分", "650-700分");
        // Under KEY_API "8" the 月收入 question appears and 职业 is still required.
        assertEquals("请选择您的职业", submit(a));
        answer(a, "月收入", "5000以上");
        answer(a, "职业", "上班族");
        answer(a, "资产(多选)", "有房产");
        // a reply other than 200 shows its msg and opens nothing
        SettingUtil.putString("KEY_JIDAITOKEN", "expired");
        submit(a);
        TestEnv.await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());

        // Logging in again restores a valid token, and the same filled form is submitted once
        // more.
        TestEnv.login(phone);
        submit(a);
        Intent live = TestEnv.awaitStarted(a);
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("李四", live.getStringExtra("name"));
        assertEquals(ID, live.getStringExtra("namecode"));
        JsonObject sent = TestEnv.form(phone, "jidaiUserInfo");
        assertEquals("深圳市", sent.get("city").getAsString());
        assertEquals("广东省", sent.get("province").getAsString());
        // Here 650-700分 is sent as zhima "2", whereas in the "1" case 700分以上 is uploaded as "1".
        assertEquals("2", sent.get("zhima").getAsString());
        assertEquals("2", sent.get("monthIncome").getAsString());
        assertEquals("2", sent.get("occupation").getAsString());
        assertEquals("1", sent.get("house").getAsString());
        assertEquals("0", sent.get("car").getAsString());
        assertEquals("李四", sent.get("name").getAsString());
    }

    @Test
    public void api9SendsInfoThenUpziliaoAndHidesLoading() {
        String phone = "13900050003";
        TestEnv.login(phone);
        ZuiXinInfoActivity a = start("9");
        // Under KEY_API "9" the question list stays hidden until a monthly income is typed.
        assertEquals(View.GONE, a.findViewById(R.id.rcl_zuixininfo).getVisibility());
        type(a, R.id.et_zuixininfo_name, "王五");
        type(a, R.id.et_zuixininfo_namecode, ID);
        pickCity(a, "浙江省", "杭州市");
        // The income rule comes right after the city and before any question.
        assertEquals("请填写您的月收入", submit(a));
        type(a, R.id.et_zuixininfo_yeushouru, "8000");
        assertEquals(View.VISIBLE, a.findViewById(R.id.rcl_zuixininfo).getVisibility());
        assertEquals("请选择您的芝麻分", submit(a));
        answer(a, "芝麻分", "700分以上");
        answer(a, "学历", "本科");
        answer(a, "贷款额度", "100000");
        answer(a, "贷款用途", "消费");
        assertEquals("请选择您的贷款时间", submit(a));
        answer(a, "贷款时间", "12个月");
        answer(a, "职业", "企业主");
        answer(a, "资产(多选)", "有信用卡");
        submit(a);
        // The dialog read right after submit is the loading dialog, which must be dismissed by the
        // time the live screen starts.
        Dialog loading = ShadowDialog.getLatestDialog();

        Intent live = TestEnv.awaitStarted(a);
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("王五", live.getStringExtra("name"));
        assertFalse(loading.isShowing());
        // The most recent partner application the server received is checked.
        JsonObject sent = SERVER.partnerApplications().get(SERVER.partnerApplications().size() - 1).getAsJsonObject();
        assertEquals("330100", sent.get("cityOfWorkCode").getAsString());
        assertEquals("杭州市", sent.get("cityOfWork").getAsString());
        assertEquals("8000", sent.get("revenue").getAsString());
        // The partner application sends 700分以上 as zhima "5", while the userInfo form below sends
        // the same answer as "1".
        assertEquals("5", sent.get("zhima").getAsString());
        assertEquals("5", sent.get("profession").getAsString());
        assertEquals("1", sent.get("creditCard").getAsString());
        assertEquals("0", sent.get("house").getAsString());
        // The userInfo form is uploaded after the partner application, so the test waits for it
        // separately.
        TestEnv.await(() -> TestEnv.form(phone, "userInfo") != null);
        JsonObject info = TestEnv.form(phone, "userInfo");
        assertEquals("王五", info.get("name").getAsString());
        assertEquals("1", info.get("zhima").getAsString());
        assertEquals("1", info.get("creditCard").getAsString());
    }

    @Test
    public void api29EncryptsNameAndIdForLive() throws Exception {
        // This stored phone takes the path that opens the live screen; the next test shows a
        // different stored phone skipping it.
        SettingUtil.putString("KEY_PHON", "13900050004");
        ZuiXinInfoActivity a = start("29");
        type(a, R.id.et_zuixininfo_name, "赵六");
        type(a, R.id.et_zuixininfo_namecode, ID);
        pickCity(a, "广东省", "深圳市");
        answer(a, "芝麻分", "700分以上");
        // Under KEY_API "29" the loan amount is required next, and no 职业 question is answered.
        assertEquals("请选择您的贷款额度", submit(a));
        answer(a, "贷款额度", "50000");
        answer(a, "贷款时间", "12个月");
        assertEquals("资产（多选）最少选两项！", submit(a));
        answer(a, "资产(多选)", "有房产");
        answer(a, "资产(多选)", "是企业主");
        submit(a);

        Intent live = shadowOf(a).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        // The live intent carries the request body as a JSON string in the tianfenqi extra.
        JsonObject body = JsonParser.parseString(live.getStringExtra("tianfenqi")).getAsJsonObject();
        // The city is sent as the number 440300 for 深圳市, picked at city level.
        assertEquals(440300, body.get("cityId").getAsInt());
        assertEquals("700以上", body.get("credit").getAsString());
        assertEquals("12", body.get("loanPeriod").getAsString());
        // The two assets picked, 有房产 and 是企业主, are sent as the array [1,6].
        assertEquals("[1,6]", body.get("assets").toString());
        // Name and ID are RSA-encrypted and base64-encoded, and only the stub's private key
        // recovers them.
        assertEquals("赵六", decrypt(body.get("realName").getAsString()));
        assertEquals(ID, decrypt(body.get("idCard").getAsString()));
    }

    @Test
    public void api29ReviewPhoneGoesStraightToSuccess() {
        SettingUtil.putString("KEY_PHON", "13800000000");
        ZuiXinInfoActivity a = start("29");
        // With this stored phone the name and ID fields come prefilled.
        assertEquals("张三", ((EditText) a.findViewById(R.id.et_zuixininfo_name)).getText().toString());
        assertEquals(ID, ((EditText) a.findViewById(R.id.et_zuixininfo_namecode)).getText().toString());
        pickCity(a, "北京市", "北京市");
        answer(a, "芝麻分", "600以下");
        answer(a, "贷款额度", "200000");
        answer(a, "贷款时间", "3个月");
        answer(a, "资产(多选)", "有社保");
        submit(a);
        // Submitting goes straight to the success screen with type 2, an empty json extra and no
        // tianfenqi extra.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type", 0));
        assertEquals("", next.getStringExtra("json"));
        assertFalse(next.hasExtra("tianfenqi"));
    }

    @Test
    public void nameAndIdFieldRulesAndExtraSection() {
        ZuiXinInfoActivity a = start("1");
        EditText name = a.findViewById(R.id.et_zuixininfo_name);
        EditText id = a.findViewById(R.id.et_zuixininfo_namecode);
        name.setText("张三a");
        // Text containing a Latin letter is rejected as a whole, so the field stays empty.
        assertEquals("", name.getText().toString());
        name.setText("张");
        name.getText().append("3");
        name.getText().append("·");
        // The digit and the middle dot are each rejected when appended, leaving just 张.
        assertEquals("张", name.getText().toString());
        name.getText().append("三丰一二三四");
        // Length is capped at six: 张 plus 三丰一二三四 is seven characters, so the last, 四, is dropped.
        assertEquals("张三丰一二三", name.getText().toString());
        id.setText(ID + "99");
        // The ID is capped at 18 characters, so the extra "99" is dropped.
        assertEquals(ID, id.getText().toString());
        // name and ID without a city keep the extra section shut
        assertEquals(View.GONE, a.findViewById(R.id.ll_zuixininfo_gd).getVisibility());

        ZuiXinInfoActivity b = start("1");
        // A three-level pick gives the city a district, so only the name and ID rules gate the
        // section here.
        pickCity(b, "北京市", "北京市", "朝阳区");
        ((EditText) b.findViewById(R.id.et_zuixininfo_name)).setText("张三");
        ((EditText) b.findViewById(R.id.et_zuixininfo_namecode)).setText(ID.substring(0, 17));
        // A 17-character ID keeps the section hidden, and appending the 18th character opens it.
        assertEquals(View.GONE, b.findViewById(R.id.ll_zuixininfo_gd).getVisibility());
        ((EditText) b.findViewById(R.id.et_zuixininfo_namecode)).getText().append("4");
        assertEquals(View.VISIBLE, b.findViewById(R.id.ll_zuixininfo_gd).getVisibility());
    }
}
