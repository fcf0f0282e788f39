/*
 * Tests the ID-card reading screen. Each side is chosen through an image picker that the test
 * answers by hand, with picture bytes served by the content resolver. Once both sides are read,
 * the screen finishes, opens the main screen on a new task and the server moves the user to
 * LOAN_INFO. The second test shows that a refused token, a cancelled or empty pick, an unreadable
 * picture or one side read twice all leave the screen open.
 */
package com.allavex.app.ui.info.ziliao;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.allavex.app.R;
import com.allavex.app.TestEnv;
import com.allavex.app.Utils.SettingUtil;
import com.allavex.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import static com.allavex.app.TestEnv.SERVER;
import static com.allavex.app.TestEnv.fillForms;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OcrActivityTest {

    static {
        TestEnv.startServer();
    }

    /** Taps the side's image and answers the picker with the given result and picture. */
    private static void pick(OcrActivity activity, int view, int result, Uri picture) {
        activity.findViewById(view).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        assertEquals("image/*", asked.intent.getType());
        shadowOf(activity).receiveResult(asked.intent, result, picture == null ? null : new Intent().setData(picture));
    }

    /**
     * Each name gives its own media uri with its own stream, so pictures in one test stay apart.
     */
    private static Uri picture(OcrActivity activity, String name) {
        Uri uri = Uri.parse("content://media/external/images/media/" + name);
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri,
                () -> new ByteArrayInputStream(new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2}));
        return uri;
    }

    @Test
    public void bothSidesReadReturnToMainAndReachLoanInfo() {
        String phone = "13900041101";
        TestEnv.login(phone);
        // fillForms(3) leaves the user at the OCR_INFO step, as the second test asserts.
        fillForms(3);
        OcrActivity activity = Robolectric.buildActivity(OcrActivity.class).setup().get();

        pick(activity, R.id.iv_ocr_front, Activity.RESULT_OK, picture(activity, "1"));
        // The back is picked only after the server has stored the front, so the two reads don't
        // overlap.
        TestEnv.await(() -> SERVER.user(phone).has("ocrFront"));
        pick(activity, R.id.iv_ocr_back, Activity.RESULT_OK, picture(activity, "2"));
        TestEnv.await(activity::isFinishing);

        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // NEW_TASK with CLEAR_TASK starts the main screen on a fresh task, dropping the form
        // screens beneath it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        assertEquals("LOAN_INFO", SERVER.user(phone).get("currentStep").getAsString());
        // The stored back picture is an address under the test server's base.
        assertTrue(SERVER.user(phone).get("ocrBack").getAsString().startsWith(TestEnv.BASE));
    }

    @Test
    public void cancelledUnreadableOrOneSideDoesNotFinish() {
        OcrActivity activity = Robolectric.buildActivity(OcrActivity.class).setup().get();
        // Logged out: ststoken refuses and its message shows.
        pick(activity, R.id.iv_ocr_front, Activity.RESULT_OK, picture(activity, "7"));
        TestEnv.await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));

        String phone = "13900041102";
        TestEnv.login(phone);
        fillForms(3);
        // A cancelled pick and a pick without data both stop before any request.
        pick(activity, R.id.iv_ocr_front, Activity.RESULT_CANCELED, picture(activity, "3"));
        pick(activity, R.id.iv_ocr_back, Activity.RESULT_OK, null);
        Uri unreadable = Uri.parse("content://media/external/images/media/4");
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(unreadable, () -> new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("unreadable");
            }
        });
        pick(activity, R.id.iv_ocr_back, Activity.RESULT_OK, unreadable);
        // An unreadable stream is reported at once with a toast.
        assertEquals("图片读取失败", ShadowToast.getTextOfLatestToast());
        TestEnv.settle();
        // No token request went out with this user's token, so none of the three failed picks
        // started an upload.
        assertEquals(0, sent("app-api/user/app/oss/sts-token"));

        // The same side twice is still one side.
        pick(activity, R.id.iv_ocr_front, Activity.RESULT_OK, picture(activity, "5"));
        pick(activity, R.id.iv_ocr_front, Activity.RESULT_OK, picture(activity, "6"));
        // Both front picks reached recognition, yet the screen still waits for a back.
        TestEnv.await(() -> sent("app-api/user/app/idcard/ocr") == 2);
        TestEnv.settle();
        assertFalse(activity.isFinishing());
        // The last screen started is still the picker, not MainActivity.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals("OCR_INFO", SERVER.user(phone).get("currentStep").getAsString());
    }

    /** Requests of this path sent with this test's token. */
    private static long sent(String path) {
        String token = SettingUtil.getString("KEY_JIDAITOKEN");
        return TestEnv.sent(path).stream().filter(r -> token.equals(r.headers.get("authorization"))).count();
    }
}
