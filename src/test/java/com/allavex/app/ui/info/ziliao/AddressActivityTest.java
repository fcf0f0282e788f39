/*
 * Tests the address form against the stub server with geocoding replaced by FixedGeocoder. After
 * login the first test waits for the server to log ADDRESS_INFO in the user's track and for a
 * permission request. Granting location then fills both the living and company addresses from the
 * geocoded result. It walks the 下一步 toasts in order and fills the living detail through the
 * located-address screen started for a result. It then changes the company address in the picker,
 * picks industry and profession, and checks the exact addressInfo JSON and the start of the OCR
 * screen. The second test checks that the shortcut still receives the city when the area tree was
 * refused.
 */
package com.allavex.app.ui.info.ziliao;

import android.widget.EditText;

import com.allavex.app.FixedGeocoder;
import com.allavex.app.R;
import com.allavex.app.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.allavex.app.TestEnv.SERVER;
import static com.allavex.app.TestEnv.form;
import static com.allavex.app.TestEnv.pick;
import static com.allavex.app.TestEnv.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FixedGeocoder.class)
public class AddressActivityTest {
    /**
     * One line serves both as the geocoded address and as the expected living detail.
     */
    private static final String LINE = "广东省深圳市南山区科技南路1号";

    private static void type(AddressActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps 下一步 and checks the toast it gives. */
    private static void nextSays(AddressActivity activity, String toast) {
        activity.findViewById(R.id.tv_address_xyb).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void locatedAndPickedAddressesCheckedInOrderThenSendsAddressInfo() {
        String phone = "13900083001";
        TestEnv.login(phone);
        TestEnv.locatedAt("广东省", "深圳市", "南山区", LINE);
        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class).setup().get();
        // The permission request is awaited along with the track entry, because location is only
        // asked for once the area tree has loaded.
        TestEnv.await(() -> SERVER.user(phone).getAsJsonArray("track").toString().contains("ADDRESS_INFO")
                && shadowOf(activity).getLastRequestedPermission() != null);
        nextSays(activity, "请选择居住地址");

        // once the area tree is in, location is asked for; granted, both addresses take the fix
        TestEnv.grantLocation(activity);
        TestEnv.await(() -> "广东省,深圳市,南山区".equals(text(activity, R.id.tv_address_jzdz)));
        // The company address takes the same located province, city and district as the living
        // address.
        assertEquals("广东省,深圳市,南山区", text(activity, R.id.tv_address_gsdz));
        nextSays(activity, "请填写详细居住地址");

        // the shortcut shows the located address; tapping it there fills the living detail
        shadowOf(activity).getNextStartedActivityForResult();
        // The for-result start read just above is drained, so the next read returns the one this
        // tap makes.
        activity.findViewById(R.id.tv_address_jzdzkj).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        // Request code 1 is the one the shortcut uses for the living detail.
        assertEquals(1, asked.requestCode);
        DingWeiAddressActivity located = Robolectric.buildActivity(DingWeiAddressActivity.class, asked.intent)
                .setup().get();
        assertEquals("深圳市", text(located, R.id.tv_dingweiaddress_city));
        located.findViewById(R.id.ll_dingweiaddress).performClick();
        // The result set by the located screen is passed back by hand, since the two activities
        // were built separately.
        shadowOf(activity).receiveResult(asked.intent, shadowOf(located).getResultCode(),
                shadowOf(located).getResultIntent());
        assertEquals(LINE, text(activity, R.id.tv_address_jzxz));
        nextSays(activity, "请填写公司名称");
        type(activity, R.id.tv_address_gsmc, "东莞某某有限公司");

        // the picker replaces the company address; 东莞市 has no districts
        activity.findViewById(R.id.tv_address_gsdz).performClick();
        // Picks by index: province 1 and city 2 give 广东省 and 东莞市, as the next check shows.
        pick(1, 2);
        assertEquals("广东省,东莞市,", text(activity, R.id.tv_address_gsdz));
        nextSays(activity, "请填写详细公司地址");
        type(activity, R.id.tv_address_gsxz, "南城街道1号");
        nextSays(activity, "请选择您的所属行业");
        // picking an industry opens the profession picker at once; 取消 leaves it empty
        activity.findViewById(R.id.rl_address_hangye).performClick();
        // Industry index 5 gives 批发/零售业, and picking it opens the profession picker.
        pick(5);
        TestEnv.dialogText("取消").performClick();
        assertEquals("批发/零售业", text(activity, R.id.tv_address_hangye));
        nextSays(activity, "请选择您的职业类型");
        TestEnv.settle();
        // With no profession picked yet, the server has no addressInfo form even after pending
        // work settles.
        assertNull(form(phone, "addressInfo"));
        activity.findViewById(R.id.rl_address_zhiye).performClick();
        pick(4);
        // The expected label uses Kangxi radical characters ⽣ and ⼈ rather than 生 and 人, so it
        // must be matched exactly as written.
        assertEquals("⽣产制造及有关⼈员", text(activity, R.id.tv_address_zhiye));

        activity.findViewById(R.id.tv_address_xyb).performClick();
        TestEnv.await(activity::isFinishing);
        assertEquals(OcrActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Industry "106" and profession "6" come from the picks. 东莞市 has no districts, so both
        // company district fields are empty strings.
        assertEquals("{\"profession\":\"6\",\"industry\":\"106\",\"liveProvinceCode\":\"440000\","
                + "\"liveProvinceName\":\"广东省\",\"liveCityCode\":\"440300\",\"liveCityName\":\"深圳市\","
                + "\"liveDistrictCode\":\"440305\",\"liveDistrictName\":\"南山区\",\"liveAddress\":\"" + LINE + "\","
                + "\"companyName\":\"东莞某某有限公司\",\"companyProvinceCode\":\"440000\",\"companyProvince\":\"广东省\","
                + "\"companyCityCode\":\"441900\",\"companyCity\":\"东莞市\",\"companyDistrictCode\":\"\","
                + "\"companyDistrict\":\"\",\"companyAddress\":\"南城街道1号\"}", form(phone, "addressInfo").toString());
    }

    @Test
    public void aFixBeforeTheAreaTreeStillServesTheShortcut() {
        // not logged in, so the area tree is refused; the shortcut asks for location itself
        TestEnv.locatedAt("广东省", "深圳市", "南山区", LINE);
        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class).setup().get();
        // Lets the refused area tree request complete before the shortcut is tapped.
        TestEnv.settle();
        activity.findViewById(R.id.tv_address_jzdzkj).performClick();
        TestEnv.grantLocation(activity);
        TestEnv.settle();
        // The living address stays empty because the located result is not applied without the
        // area tree.
        assertEquals("", text(activity, R.id.tv_address_jzdz));
        shadowOf(activity).getNextStartedActivityForResult();
        activity.findViewById(R.id.tv_address_jzdzkj).performClick();
        // A second tap passes the located city to the located-address screen in the "city" extra.
        assertEquals("深圳市", shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra("city"));
    }
}
