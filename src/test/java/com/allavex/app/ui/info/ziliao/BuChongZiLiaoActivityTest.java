/*
 * Tests the extra-info screen that stands between the basic info form and leaving it. The first
 * back press on the form opens that screen, and either of its buttons just finishes it. A second
 * back on the same form starts the main screen with the task cleared. On the screen itself, back
 * or the back icon shows a confirm dialog: cancel dismisses it and finishes the screen, while ok
 * goes to the main screen.
 */
package com.allavex.app.ui.info.ziliao;

import android.app.Dialog;
import android.content.Intent;

import com.allavex.app.R;
import com.allavex.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BuChongZiLiaoActivityTest {

    private static void assertResetsToMain(Intent started) {
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The flags must be exactly NEW_TASK and CLEAR_TASK combined, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());
    }

    @Test
    public void firstBackOnFormShowsItAndBothButtonsReturnToForm() {
        JiBenZiLiaoActivity form = Robolectric.buildActivity(JiBenZiLiaoActivity.class).setup().get();
        form.onBackPressed();
        Intent keep = shadowOf(form).getNextStartedActivity();
        assertEquals(BuChongZiLiaoActivity.class.getName(), keep.getComponent().getClassName());
        for (int button : new int[]{R.id.tv_buchongziliao_qbc, R.id.tv_buchongziliao_jhed}) {
            // A fresh screen is built from the same intent for each button, so one button's finish
            // does not affect the other's check.
            BuChongZiLiaoActivity screen = Robolectric.buildActivity(BuChongZiLiaoActivity.class, keep).setup().get();
            screen.findViewById(button).performClick();
            assertTrue(screen.isFinishing());
        }
        // Back again on the form leaves it.
        form.onBackPressed();
        // The second back press on the same form instance goes to main, so the form keeps track of
        // its first press.
        assertResetsToMain(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void leavingAsksFirstCancelReturnsConfirmResetsToMain() {
        BuChongZiLiaoActivity screen = Robolectric.buildActivity(BuChongZiLiaoActivity.class).setup().get();
        screen.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof QueRenTuiChuDialog && ask.isShowing());
        // The screen keeps running while the confirm dialog waits for a choice.
        assertFalse(screen.isFinishing());
        ask.findViewById(R.id.tv_queren_tuichu_cancel).performClick();
        assertFalse(ask.isShowing());
        // Cancel both closes the dialog and finishes the screen.
        assertTrue(screen.isFinishing());

        // A new screen is built because the previous one is already finishing.
        screen = Robolectric.buildActivity(BuChongZiLiaoActivity.class).setup().get();
        screen.findViewById(R.id.iv_back).performClick();
        ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.tv_queren_tuichu_ok).performClick();
        assertResetsToMain(shadowOf(screen).getNextStartedActivity());
    }
}
