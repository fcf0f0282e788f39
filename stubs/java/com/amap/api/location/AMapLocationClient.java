// Stand-in for the AMap location SDK (AMapLocationClient): written from this project's call sites, only the members it calls.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

/**
 * Reports the device's position on the main thread. After startLocation(), and then every
 * option interval until stopLocation(), the listener gets an AMapLocation made from the newest
 * last known location of the gps, network and passive providers, named through Geocoder
 * (province = admin area, city = locality, district = sub-locality, address = address line 0).
 * Without location permission, a last known location or an address for it, the result carries
 * a non-zero error code instead.
 */
public class AMapLocationClient {

    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            listener.onLocationChanged(locate());
            if (started) {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    /**
     * Records that the privacy terms were shown (both flags true) to the user.
     */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    /**
     * Records whether the user agreed to the privacy terms.
     */
    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    /**
     * Throws when the privacy terms were not shown and agreed to first.
     */
    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("privacy terms not shown and agreed before building the location client");
        }
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    /** Stops reporting and lets go of the listener; the client is not used after this. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER,
                    LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (best == null || known.getTime() > best.getTime())) {
                    best = known;
                }
            }
        } catch (SecurityException e) {
            return new AMapLocation(1, "no location permission");
        }
        if (best == null) {
            return new AMapLocation(2, "no last known location on this device");
        }
        List<Address> addresses;
        try {
            addresses = new Geocoder(context).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
        } catch (IOException e) {
            return new AMapLocation(3, "geocoder failed: " + e.getMessage());
        }
        if (addresses == null || addresses.isEmpty()) {
            return new AMapLocation(3, "no address for this location");
        }
        Address address = addresses.get(0);
        int type = LocationManager.GPS_PROVIDER.equals(best.getProvider()) ? 1 : 2;
        return new AMapLocation(type, best.getLatitude(), best.getLongitude(), best.getAccuracy(),
                address.getAdminArea(), address.getLocality(), address.getSubLocality(),
                address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "");
    }
}
