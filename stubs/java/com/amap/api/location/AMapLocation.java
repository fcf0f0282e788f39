// Stand-in for the AMap location SDK (AMapLocation): written from this project's call sites, only the members it calls.
package com.amap.api.location;

/**
 * One result of an AMapLocationClient: a position with its place names, or (getErrorCode() not 0)
 * the reason there is none. Place names are "" when unknown. A plain object, so Gson can write it.
 */
public class AMapLocation {

    private int errorCode;
    private String errorInfo = "";
    private int locationType;
    private double latitude;
    private double longitude;
    private float accuracy;
    private String province = "";
    private String city = "";
    private String district = "";
    private String address = "";

    AMapLocation(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    AMapLocation(int locationType, double latitude, double longitude, float accuracy,
                 String province, String city, String district, String address) {
        this.locationType = locationType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.province = province == null ? "" : province;
        this.city = city == null ? "" : city;
        this.district = district == null ? "" : district;
        this.address = address == null ? "" : address;
    }

    /** 0 for a good result. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /** Source of the position: 1 gps, 2 any other provider (network, passive). */
    public int getLocationType() {
        return locationType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres. */
    public float getAccuracy() {
        return accuracy;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
