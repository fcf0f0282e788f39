// Stand-in for the AMap location SDK (AMapLocationListener): written from this project's call sites, only the members it calls.
package com.amap.api.location;

/**
 * Receives each result of an AMapLocationClient, on the main thread.
 */
public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
