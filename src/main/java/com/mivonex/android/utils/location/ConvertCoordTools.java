package com.mivonex.android.utils.location;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Coordinate helpers. Hospital coordinates come from the server as "longitude,latitude" in Baidu's
 * BD-09 system; the device location is WGS-84. Distances are great-circle distances in metres.
 */
public class ConvertCoordTools {

    private static final double PI = Math.PI;
    private static final double X_PI = PI * 3000.0 / 180.0;
    /** semi-major axis of the Krasovsky ellipsoid used by GCJ-02 */
    private static final double A = 6378245.0;
    /** square of its first eccentricity */
    private static final double EE = 0.00669342162296594323;
    private static final double EARTH_RADIUS = 6371008.8;

    /**
     * Distance text from the current location to a "longitude,latitude" BD-09 coordinate, e.g.
     * "850m" or "12.3km". "" when there is no current location or no coordinate.
     */
    public static String getDistance(String coordinate) {
        MyPointModel current = LocationUtilsManager.getInstance().getCurrentPoint();
        if (current == null || TextUtils.isEmpty(coordinate)) {
            return "";
        }
        String[] s = coordinate.split(",");
        MyPointModel point = bd09_To_wgs84(Double.parseDouble(s[0].trim()), Double.parseDouble(s[1].trim()));
        double distance = GetDistance(current, point.getLatitude(), point.getLongitude());
        if (distance < 1000) {
            return (int) distance + "m";
        }
        return String.format(Locale.US, "%.1fkm", distance / 1000);
    }

    /**
     * Haversine distance in metres from the point to (latitude, longitude).
     */
    public static double GetDistance(MyPointModel from, double latitude, double longitude) {
        double lat1 = Math.toRadians(from.getLatitude());
        double lat2 = Math.toRadians(latitude);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(longitude - from.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h));
    }

    /**
     * BD-09 (longitude, latitude) to WGS-84, through GCJ-02.
     */
    public static MyPointModel bd09_To_wgs84(double bdLon, double bdLat) {
        // BD-09 -> GCJ-02
        double x = bdLon - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        double gcjLon = z * Math.cos(theta);
        double gcjLat = z * Math.sin(theta);
        // GCJ-02 -> WGS-84 (one step of the inverse offset)
        double dLat = transformLat(gcjLon - 105.0, gcjLat - 35.0);
        double dLon = transformLon(gcjLon - 105.0, gcjLat - 35.0);
        double radLat = gcjLat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * PI);
        return new MyPointModel(gcjLat - dLat, gcjLon - dLon);
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }
}
