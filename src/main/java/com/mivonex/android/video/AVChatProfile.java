package com.mivonex.android.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.avchat.model.AVChatData;

/**
 * Whether this device is in a call, and the start of the call screen for an incoming call.
 */
public class AVChatProfile {

    /** How long the call screen may take to open before the device counts as free again. */
    private static final long LAUNCH_TIMEOUT = 5000;

    /** How often a launch waiting for the start screen to finish checks again. */
    private static final long LAUNCH_RETRY = 500;

    private static AVChatProfile instance;

    private boolean isAVChatting = false;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable launchTimeout = () -> setAVChatting(false);

    public static synchronized AVChatProfile getInstance() {
        if (instance == null) {
            instance = new AVChatProfile();
        }
        return instance;
    }

    public boolean isAVChatting() {
        return isAVChatting;
    }

    public void setAVChatting(boolean chatting) {
        isAVChatting = chatting;
    }

    /**
     * Marks the device as in a call and opens the call screen for the incoming call data. While
     * the start screen is still routing the launch, the screen opens once it has finished, so the
     * launch does not cover the call.
     */
    public void launchActivity(Context context, AVChatData data, String displayName, int source) {
        setAVChatting(true);
        handler.removeCallbacks(launchTimeout);
        handler.postDelayed(launchTimeout, LAUNCH_TIMEOUT);
        launch(context, data, displayName, source);
    }

    private void launch(Context context, AVChatData data, String displayName, int source) {
        if (AVChatKit.isMainTaskLaunching()) {
            handler.postDelayed(() -> launch(context, data, displayName, source), LAUNCH_RETRY);
            return;
        }
        VideoMainActivity.Companion.incomingCall(context, data, displayName, source);
    }

    /** The call screen has opened: the launch timeout is cancelled. */
    public void activityLaunched() {
        handler.removeCallbacks(launchTimeout);
    }
}
