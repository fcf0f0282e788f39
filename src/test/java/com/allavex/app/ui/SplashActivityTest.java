/*
 * Tests SplashActivity's start-up against the stub server started in the static block. The launch
 * step builds a splash and waits until it either finishes or shows a new XieYiDialog. On the way
 * the app caches configuration values in SettingUtil, and KEY_FIRST records that the agreement was
 * accepted. Only a run without KEY_FIRST shows the dialog. A token in KEY_TOKEN then sends the
 * user home instead of to login.
 */
package com.allavex.app.ui;

import android.app.Dialog;
import android.content.Intent;

import com.allavex.app.R;
import com.allavex.app.TestEnv;
import com.allavex.app.Utils.SettingUtil;
import com.allavex.app.ui.Dialog.XieYiDialog;
import com.allavex.app.ui.login.LoginActivity;
import com.allavex.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.allavex.app.TestEnv.BASE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    static {
        // Runs once when the class loads, before any test.
        TestEnv.startServer();
    }

    /** Launches the app; returns the splash once it has shown the agreement dialog or started a screen. */
    private static SplashActivity launch(Dialog before) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestEnv.await(() -> splash.isFinishing()
                || (ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof XieYiDialog));
        return splash;
    }

    @Test
    public void firstLaunchAsksForAgreementThenRoutes() {
        SplashActivity splash = launch(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // appConf and getApi were cached on the way
        assertEquals(BASE + "pages/register", SettingUtil.getStringno("KEY_REGISTER"));
        assertEquals("1", SettingUtil.getString("KEY_SCSTATUS"));
        assertEquals("1", SettingUtil.getString("KEY_API"));
        assertEquals(BASE, SettingUtil.getStringno("KEY_MOLIURL"));

        // 不同意 closes the app and leaves KEY_FIRST unset
        dialog.findViewById(R.id.tv_xieyi_dialog_disagree).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals("", SettingUtil.getString("KEY_FIRST"));

        // so the next launch asks again; 同意 without a token goes to login
        splash = launch(dialog);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_xieyi_dialog_agree).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Agreeing stores the key's own name as its value.
        assertEquals("KEY_FIRST", SettingUtil.getString("KEY_FIRST"));

        // a later launch skips the dialog: to login without a token, to home with one
        splash = launch(dialog);
        assertTrue(splash.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The latest dialog is still the old one, so no new one was shown.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        // Any non-empty token is enough to route to MainActivity.
        SettingUtil.putString("KEY_TOKEN", "t");
        splash = launch(dialog);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void offlineLaunchRetriesOnceThenSaysSoAndStays() {
        TestEnv.offline(() -> {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            TestEnv.await(() -> "网络异常，请重试".equals(ShadowToast.getTextOfLatestToast()));
            // After the failure, the key's own name is stored under KEY_INTERNET, and the splash
            // stays open with no dialog.
            assertEquals("KEY_INTERNET", SettingUtil.getString("KEY_INTERNET"));
            assertFalse(splash.isFinishing());
            assertNull(ShadowDialog.getLatestDialog());
        });
    }

    @Test
    public void agreeWithTokenGoesHome() {
        // The token is set before the first launch, so agreeing skips login.
        SettingUtil.putString("KEY_TOKEN", "t");
        SplashActivity splash = launch(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_xieyi_dialog_agree).performClick();
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
