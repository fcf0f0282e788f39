// Stand-in for the AMap location SDK (AMapLocationClientOption): written from this project's call sites, only the members it calls.
package com.amap.api.location;

/**
 * Settings of an AMapLocationClient: the mode and the time between two results.
 */
public class AMapLocationClientOption {

    /** Hight_Accuracy uses every provider the device has (gps, network, passive). */
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }

    public AMapLocationMode getLocationMode() {
        return locationMode;
    }

    /** Milliseconds between two results while the client runs. */
    public AMapLocationClientOption setInterval(long millis) {
        interval = millis;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
