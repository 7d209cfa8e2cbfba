// Stand-in for the NetEase NIM UIKit, written for this project from how the app calls it (not vendor code).
package com.netease.nim.uikit.api.model.location;

import android.content.Context;

/** App-supplied location picking and map display for location messages. */
public interface LocationProvider {
    interface Callback {
        void onSuccess(double longitude, double latitude, String address);
    }

    void requestLocation(Context context, Callback callback);

    void openMap(Context context, double longitude, double latitude, String address);
}
