/*
 * Tests the face-auth screen, which receives the name and ID number as extras, against the stub
 * server. The success case logs in and taps submit. It then checks that the next screen is the
 * product success screen with type 2 and an empty json extra, and that the loading dialog was
 * dismissed. It also checks that the server marked the user face-authed and received a query
 * carrying the certifyId it holds for that user. The refusal case stores a token of "expired" and
 * expects the server's message as a toast with nothing started.
 */
package com.allavex.app.ui.info;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.allavex.app.R;
import com.allavex.app.TestEnv;
import com.allavex.app.Utils.SettingUtil;
import com.allavex.app.ui.product.ProductSuccessActivity;
import com.allavex.stub.StubServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.allavex.app.TestEnv.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    static {
        TestEnv.startServer();
    }

    private LiveActivity start() {
        // Both extras are read back from the two text views, so the keys "name" and "namecode"
        // must match what the screen reads.
        Intent intent = new Intent().putExtra("name", "张三").putExtra("namecode", "110101199001011234");
        return Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
    }

    @Test
    public void faceAuthThenQueryOpensSuccess() {
        String phone = "13900050010";
        TestEnv.login(phone);
        LiveActivity a = start();
        assertEquals("张三", ((TextView) a.findViewById(R.id.tv_live_name)).getText().toString());
        assertEquals("110101199001011234", ((TextView) a.findViewById(R.id.tv_live_namecode)).getText().toString());

        a.findViewById(R.id.tv_live_submit).performClick();
        // The latest dialog right after the tap is taken as the loading dialog, so it must be read
        // before anything else shows a dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        Intent next = TestEnv.awaitStarted(a);
        assertEquals(ProductSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type", 0));
        assertEquals("", next.getStringExtra("json"));
        // The loading dialog is checked only after the next screen is known, so it must already be
        // dismissed when navigation happens.
        assertFalse(loading.isShowing());

        JsonObject user = SERVER.user(phone);
        assertTrue(user.get("faceAuthed").getAsBoolean());
        // The certifyId sent to the query endpoint must equal the one in the server's record for
        // this phone, which links the auth step to the query.
        StubServer.Received query = TestEnv.lastSent("app-api/user/app/face-auth/query");
        assertEquals(user.get("certifyId").getAsString(),
                JsonParser.parseString(query.body).getAsJsonObject().get("certifyId").getAsString());
    }

    @Test
    public void refusedFaceAuthShowsMsgAndStays() {
        // The token is overwritten without logging in, and the test expects the stub to refuse it.
        SettingUtil.putString("KEY_JIDAITOKEN", "expired");
        LiveActivity a = start();
        a.findViewById(R.id.tv_live_submit).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        TestEnv.await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading.isShowing());
        // A null result means no activity was started at all after the refusal.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
