package com.allavex.app.ui.info.ziliao;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.allavex.app.FixedGeocoder;
import com.allavex.app.TestEnv;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Locale;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Places the device (with FixedGeocoder), finds views by text and picks in the picker dialogs. */
final class FormPicks {
    private FormPicks() {
    }

    static void locatedAt(String province, String city, String district, String line) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea(province);
        address.setLocality(city);
        address.setSubLocality(district);
        address.setAddressLine(0, line);
        FixedGeocoder.result = Collections.singletonList(address);
    }

    /** Lays the tree out on a phone-wide window, so list rows exist, and returns the shown view with text. */
    static View byText(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        View found = find(root, text, TextView.class, new int[]{0});
        assertNotNull("no view shows " + text, found);
        return found;
    }

    static View dialogText(String text) {
        return byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** In the latest wheel or three-level picker: taps the given row of each list, then 确定. */
    static void pick(int... positions) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (int level = 0; level < positions.length; level++) {
            byText(root, "确定");
            ListView list = (ListView) find(root, null, ListView.class, new int[]{level});
            list.performItemClick(null, positions[level], positions[level]);
        }
        byText(root, "确定").performClick();
        TestEnv.settle();
    }

    /** The shown view of the type with the text (null: the n-th view of the type, counted down in seen). */
    private static View find(View v, String text, Class<?> type, int[] seen) {
        if (type.isInstance(v) && v.isShown() && (text == null ? seen[0]-- == 0
                : text.equals(((TextView) v).getText().toString()))) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text, type, seen);
            if (f != null) {
                return f;
            }
        }
        return null;
    }
}
