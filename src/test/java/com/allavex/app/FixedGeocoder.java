package com.allavex.app;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;

/**
 * Test shadow of Geocoder (use with @Config(shadows = FixedGeocoder.class)): every instance answers
 * getFromLocation with the static {@link #result}, so the located address can be set before the
 * screen builds its own Geocoder.
 */
@Implements(Geocoder.class)
public class FixedGeocoder {
    public static List<Address> result;

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return result;
    }
}
