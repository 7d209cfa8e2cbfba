package com.mivonex.android.video;

import android.app.Activity;
import android.content.Context;

import com.mivonex.android.utils.LogoutManager;

/**
 * What the call screens ask of the app.
 */
public class AVChatOptions {

    /**
     * The IM account was logged out during a call (kicked out, password changed…): the user is
     * signed out and sent to the login screen. context is the call activity.
     */
    public void logout(Context context) {
        LogoutManager.Companion.Logout((Activity) context);
    }
}
