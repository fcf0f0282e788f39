/*
 * Boots the app against a local StubServer and prints what is on screen. main starts the server
 * and publishes its address in the allavex.api property before JUnit runs the test, then exits
 * with 0 or 1 by failure count. The test builds SplashActivity and drives the main looper until a
 * dialog appears or the wait runs out. It then prints the visible view tree, followed by the
 * dialog's tree if one is showing.
 */
package com.allavex.app;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavex.app.ui.SplashActivity;
import com.allavex.stub.StubServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way a phone would: the stand-in server on 127.0.0.1 (apiType from -Dstub.apiType,
 * default "1"), the app's server address pointed at it, then SplashActivity under Robolectric; prints the
 * screen (and the dialog on top of it). Not a *Test, so surefire leaves it alone.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    public static void main(String[] args) {
        // Set before JUnit starts, so the Robolectric runner created by the run below sees it.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        StubServer server = StubServer.start(0, System.getProperty("stub.apiType", "1"));
        // The address uses getPort, the port the server reports, rather than the 0 that was passed
        // in.
        System.setProperty("allavex.api", "http://127.0.0.1:" + server.getPort() + "/");
        // Runs this class's own test method under its @RunWith runner, then keeps only the failure
        // count.
        int failures = new JUnitCore().run(RunApp.class).getFailureCount();
        server.stop();
        System.exit(failures == 0 ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = null;
        // 100 rounds of 50 ms cap the wait at about 5 seconds; each round drains the main looper
        // so replies arriving from background threads can update the UI.
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView(), "");
        }
    }

    static void print(View view, String indent) {
        // A view that is hidden or gone is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only ids with top byte 0x7f, the app's own resource package, are named; for example,
        // 0x01020002 has top byte 0x01 and prints no name.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        // Text is printed for every TextView, buttons included.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
