/*
 * Opens the located-address screen directly with a city and an address in its extras. It checks
 * that both values show in their rows, and that tapping the address row finishes the screen with
 * RESULT_OK and returns the same address.
 */
package com.allavex.app.ui.info.ziliao;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.allavex.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// AddressActivityTest runs the shortcut from a located form; this is the screen on its own.
@RunWith(RobolectricTestRunner.class)
public class DingWeiAddressActivityTest {

    @Test
    public void showsTheLocatedAddressAndReturnsItOnTap() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DingWeiAddressActivity.class)
                .putExtra("city", "广州市").putExtra("address", "广东省广州市天河区天河路1号");
        // setup() takes the activity through create, start and resume, so the views are already
        // filled from the extras when they are looked up.
        DingWeiAddressActivity screen = Robolectric.buildActivity(DingWeiAddressActivity.class, intent).setup().get();
        assertEquals("广州市", ((TextView) screen.findViewById(R.id.tv_dingweiaddress_city)).getText().toString());
        assertEquals("广东省广州市天河区天河路1号", ((TextView) screen.findViewById(R.id.tv_dingweiaddress_address1)).getText().toString());
        // The result is read from the shadow because no caller started this screen for a result.
        screen.findViewById(R.id.ll_dingweiaddress).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("广东省广州市天河区天河路1号", shadowOf(screen).getResultIntent().getStringExtra("address"));
    }
}
