/*
 * Stores app settings (strings, booleans and ints) in one private SharedPreferences file, reached
 * through a single shared instance tied to the application context. Each write uses apply(), so
 * the new value is visible to reads at once and is saved to disk in the background. Each read
 * returns the caller's default when the key has never been written.
 */
package com.mivonex.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value settings kept in one SharedPreferences file for the whole app.
 */
public class SharePreferenceUtils {

    private static final String FILE_NAME = "app_config";

    private static SharePreferenceUtils instance;

    private final Context application;
    private final SharedPreferences preferences;

    private SharePreferenceUtils(Context context) {
        application = context.getApplicationContext();
        preferences = application.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SharePreferenceUtils getInstance(Context context) {
        // The cached instance is rebuilt only when the caller's application context is a different
        // object from the one it already holds; otherwise it is reused.
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new SharePreferenceUtils(context);
        }
        return instance;
    }

    public void writeConfig(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String readConfig(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void writeBolConfig(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean readBolConfig(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void writeIntConfig(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int readIntConfig(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }
}
