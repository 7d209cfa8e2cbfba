package com.mivonex.android.utils;

/**
 * Holds the app's launch status. StartActivity sets 1 once the app has started normally; the
 * value stays at 0 until then.
 */
public class AppStatusManager {

    private static AppStatusManager instance;

    private int appStatus = 0;

    public static AppStatusManager getInstance() {
        if (instance == null) {
            instance = new AppStatusManager();
        }
        return instance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
