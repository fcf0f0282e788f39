/*
 * Drives the in-app web screens under Robolectric against the stub server, which is started once
 * when the class loads. The first test opens the generic web screen with title and url extras. It
 * then calls the registered chrome and view clients by hand through the shadow web view to check
 * the progress bar, links loading in the same view, refresh and back. The second test starts the
 * splash screen, waits for the agreement dialog and follows each link in its text into the
 * agreement web screen. There it checks the title and that the loaded URL equals the setting
 * stored for that link.
 */
package com.allavex.app.ui;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.allavex.app.R;
import com.allavex.app.TestEnv;
import com.allavex.app.Utils.SettingUtil;
import com.allavex.app.ui.Dialog.XieYiDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import static com.allavex.app.TestEnv.BASE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    static {
        // A static initializer runs before the first test in the class, so the server is up before
        // any activity is built.
        TestEnv.startServer();
    }

    @Test
    public void webPageShowsTitleLoadsUrlAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("title", "注册协议").putExtra("url", BASE + "pages/register");
        // setup() takes the activity through create, start and resume, so the URL has already been
        // loaded by the time the shadow is read.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("注册协议", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        WebView web = activity.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(BASE + "pages/register", shadow.getLastLoadedUrl());

        // progress shows until the page is complete; links stay in the screen; refresh reloads
        ProgressBar progress = activity.findViewById(R.id.pb_web);
        // Robolectric's WebView does not load pages, so progress is pushed through the chrome
        // client the activity registered. At 40 the bar takes the value and stays visible; at 100
        // it is hidden.
        shadow.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, progress.getProgress());
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());
        // A true return means the activity's client handled the URL itself, and the last loaded
        // URL shows it loaded it in this same web view.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, BASE + "pages/privacy"));
        assertEquals(BASE + "pages/privacy", shadow.getLastLoadedUrl());
        activity.findViewById(R.id.img_refresh).performClick();
        // The shadow counts reload() calls; exactly one means the refresh image reloads once per
        // tap.
        assertEquals(1, shadow.getReloadInvocations());
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreementDialogLinksOpenTheirPages() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dialog is checked through a polled condition, so the test does not rely on it being
        // shown by the time setup returns.
        TestEnv.await(() -> ShadowDialog.getLatestDialog() instanceof XieYiDialog);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_xieyi_dialog_content);
        Spanned text = (Spanned) content.getText();
        // The loop pairs links[i] with titles[i] and keys[i], so it relies on the spans coming
        // back in the order register, then privacy.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] titles = {"用户注册协议", "隐私政策"};
        String[] keys = {"KEY_REGISTER", "KEY_PRIVACE"};
        for (int i = 0; i < links.length; i++) {
            // Each span must cover exactly the title in 《》 brackets, no more and no less.
            assertEquals("《" + titles[i] + "》", text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            links[i].onClick(content);
            // getNextStartedActivity removes the intent from the queue, so each pass reads the one
            // started by its own click.
            Intent page = shadowOf(splash).getNextStartedActivity();
            XieYiWebViewActivity web = Robolectric.buildActivity(XieYiWebViewActivity.class, page).setup().get();
            assertEquals(titles[i], ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
            // The page URL comes from the setting stored under the key for that link, and the next
            // line checks that it is a stub server page.
            assertEquals(SettingUtil.getStringno(keys[i]), shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
            assertTrue(shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl().startsWith(BASE + "pages/"));
            web.findViewById(R.id.img_back).performClick();
            assertTrue(web.isFinishing());
        }
    }
}
