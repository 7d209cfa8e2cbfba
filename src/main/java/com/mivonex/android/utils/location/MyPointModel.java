/*
 * Mutable latitude and longitude pair; LocationUtilsManager builds one from the newest last-known
 * fix and keeps it as its current point.
 */
package com.mivonex.android.utils.location;

/**
 * A point on the map in WGS-84 degrees.
 */
public class MyPointModel {

    private double latitude;
    private double longitude;

    /**
     * Both values are taken as given, without any range check.
     */
    public MyPointModel(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
