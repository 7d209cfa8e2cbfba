package com.mivonex.android.video.receiver;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.mivonex.android.MyApplication;
import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the phone's own calls during a video call: when a phone call is answered or dialled
 * (the line goes off-hook), the observers are told (with the call state) so the video call can
 * hang up. The phone is watched only while someone observes.
 */
public class PhoneCallStateObserver {

    private static final String TAG = "PhoneCallStateObserver";

    private static PhoneCallStateObserver instance;

    private final List<Observer<Integer>> autoHangUpObservers = new ArrayList<>();

    private final PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                for (Observer<Integer> observer : new ArrayList<>(autoHangUpObservers)) {
                    observer.onEvent(state);
                }
            }
        }
    };

    public static synchronized PhoneCallStateObserver getInstance() {
        if (instance == null) {
            instance = new PhoneCallStateObserver();
        }
        return instance;
    }

    public void observeAutoHangUpForLocalPhone(Observer<Integer> observer, boolean register) {
        boolean wasWatching = !autoHangUpObservers.isEmpty();
        if (register) {
            if (!autoHangUpObservers.contains(observer)) {
                autoHangUpObservers.add(observer);
            }
        } else {
            autoHangUpObservers.remove(observer);
        }
        boolean watching = !autoHangUpObservers.isEmpty();
        if (watching != wasWatching) {
            listen(watching ? PhoneStateListener.LISTEN_CALL_STATE : PhoneStateListener.LISTEN_NONE);
        }
    }

    private void listen(int events) {
        TelephonyManager telephonyManager =
                (TelephonyManager) MyApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        try {
            telephonyManager.listen(phoneStateListener, events);
        } catch (SecurityException e) {
            // without READ_PHONE_STATE the phone's calls cannot be seen
            Log.e(TAG, "cannot watch phone calls: " + e.getMessage());
        }
    }
}
