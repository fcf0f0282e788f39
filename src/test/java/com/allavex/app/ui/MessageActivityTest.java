/*
 * Checks that MessageActivity chooses between two panels based on the phone number stored under
 * KEY_PHON when the screen is created.
 */
package com.allavex.app.ui;

import android.view.View;

import com.allavex.app.R;
import com.allavex.app.Utils.SettingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @Test
    public void messagePanelFollowsStoredPhone() {
        // With this stored number the shenhe panel shows and the zhengs panel is gone.
        SettingUtil.putString("KEY_PHON", "13000000000");
        MessageActivity review = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertEquals(View.VISIBLE, review.findViewById(R.id.ll_message_shenhe).getVisibility());
        assertEquals(View.GONE, review.findViewById(R.id.ll_message_zhengs).getVisibility());

        // The setting is read on creation, so a new activity is built after changing it.
        SettingUtil.putString("KEY_PHON", "13910033002");
        MessageActivity other = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertEquals(View.GONE, other.findViewById(R.id.ll_message_shenhe).getVisibility());
        // isShown also requires every ancestor to be visible, not just the panel itself.
        assertTrue(other.findViewById(R.id.ll_message_zhengs).isShown());
    }
}
