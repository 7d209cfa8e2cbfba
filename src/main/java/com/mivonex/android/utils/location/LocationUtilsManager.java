package com.mivonex.android.utils.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivonex.android.MyApplication;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The device location. getGPSConfig takes the newest last-known fix from Android's
 * LocationManager, turns it into a city name with the Geocoder and looks up that city's code in
 * assets/city_code.json (loaded by initCityCodeJson). Without permission, fix, city name or code
 * the callback gets onLocationError, and the screens fall back to choosing the city by hand.
 * Results are delivered on a worker thread.
 */
public class LocationUtilsManager {

    private static LocationUtilsManager instance;

    private final List<CityCode> cityCodeList = new ArrayList<>();
    private MyPointModel currentPoint;
    private LocationManagerCallback locationManagerCallback;

    public static LocationUtilsManager getInstance() {
        if (instance == null) {
            instance = new LocationUtilsManager();
        }
        return instance;
    }

    /**
     * One row of the city-code table.
     */
    private static class CityCode {
        String name;
        int code;
    }

    /**
     * Implementers override the methods they need. On success callback and onLocationSuccess
     * are both called.
     */
    public interface LocationManagerCallback {
        default void callback(String code, String cityName, MyPointModel model) {
        }

        default void onLocationSuccess(String name, String code) {
        }

        default void onLocationError(String msg) {
        }
    }

    public void setLocationManagerCallback(LocationManagerCallback locationManagerCallback) {
        this.locationManagerCallback = locationManagerCallback;
    }

    /**
     * The last position found, or null before the first successful fix.
     */
    public MyPointModel getCurrentPoint() {
        return currentPoint;
    }

    /**
     * Loads the city name to code table from assets/city_code.json.
     */
    public void initCityCodeJson() {
        try (Reader reader = new InputStreamReader(MyApplication.getContext().getAssets().open("city_code.json"), StandardCharsets.UTF_8)) {
            List<CityCode> list = new Gson().fromJson(reader, new TypeToken<List<CityCode>>() {
            }.getType());
            cityCodeList.clear();
            cityCodeList.addAll(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getGPSConfig() {
        final LocationManagerCallback callback = locationManagerCallback;
        new Thread(new Runnable() {
            @Override
            public void run() {
                locate(callback);
            }
        }).start();
    }

    private void locate(LocationManagerCallback callback) {
        Context context = MyApplication.getContext();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            error(callback, "没有定位权限");
            return;
        }
        Location location = getLastKnownLocation(context);
        if (location == null) {
            error(callback, "定位失败");
            return;
        }
        MyPointModel point = new MyPointModel(location.getLatitude(), location.getLongitude());
        currentPoint = point;
        String cityName = getCityName(context, location);
        CityCode cityCode = findCity(cityName);
        if (cityCode == null) {
            error(callback, "定位失败");
            return;
        }
        if (callback != null) {
            String code = String.valueOf(cityCode.code);
            callback.callback(code, cityCode.name, point);
            callback.onLocationSuccess(cityCode.name, code);
        }
    }

    private void error(LocationManagerCallback callback, String msg) {
        if (callback != null) {
            callback.onLocationError(msg);
        }
    }

    /**
     * The newest fix any provider still holds.
     */
    @SuppressWarnings("MissingPermission")
    private Location getLastKnownLocation(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : lm.getProviders(true)) {
            Location l = lm.getLastKnownLocation(provider);
            if (l != null && (best == null || l.getTime() > best.getTime())) {
                best = l;
            }
        }
        return best;
    }

    /**
     * The city ("杭州市") of the location; for the municipalities the Geocoder may give the name
     * only as the province. null when no Geocoder is present or it finds nothing.
     */
    @SuppressWarnings("deprecation")
    private String getCityName(Context context, Location location) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> list = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (list == null || list.isEmpty()) {
                return null;
            }
            Address address = list.get(0);
            return address.getLocality() != null ? address.getLocality() : address.getAdminArea();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Matches with or without the trailing "市", so "杭州" and "杭州市" are the same city.
     */
    private CityCode findCity(String cityName) {
        if (cityName == null) {
            return null;
        }
        String name = cityName.endsWith("市") ? cityName.substring(0, cityName.length() - 1) : cityName;
        for (CityCode c : cityCodeList) {
            if (c.name.equals(name) || c.name.equals(name + "市")) {
                return c;
            }
        }
        return null;
    }
}
