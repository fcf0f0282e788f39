/*
 * Starts MianZheShenMingActivity and checks that the first child of the layout root under
 * android.R.id.content is a TextView showing the disclaimer title.
 */
package com.allavex.app.ui.main.mainB;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MianZheShenMingActivityTest {

    @Test
    public void showsTheDisclaimerPage() {
        MianZheShenMingActivity activity = Robolectric.buildActivity(MianZheShenMingActivity.class).setup().get();
        ViewGroup page = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("免责声明", ((TextView) page.getChildAt(0)).getText().toString());
    }
}
