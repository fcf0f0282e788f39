// Stand-in for the AMap location SDK (AMapLocationClientOption): written from this project's call sites, only the members it calls.
package com.amap.api.location;

/**
 * Settings of an AMapLocationClient: the time between two results. The mode is not kept, as the
 * client always asks every provider.
 */
public class AMapLocationClientOption {

    /** The one mode the callers set. */
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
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
