// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceImpl;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceImpl;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceImpl;

import java.io.File;

/**
 * SDK entry point. There is no server: services keep their state in this process (see the
 * *Impl classes for the methods a test uses to play the server's part).
 */
public final class NIMClient {
    private static Context appContext;
    private static SDKOptions options;
    private static LoginInfo autoLoginInfo;
    private static boolean initialized;
    private static boolean notificationEnabled = true;

    private NIMClient() {
    }

    /** Records the options; starts the SDK now unless options.asyncInitSDK defers it to initSDK(). */
    public static void config(Context context, LoginInfo loginInfo, SDKOptions sdkOptions) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        options = sdkOptions != null ? sdkOptions : new SDKOptions();
        autoLoginInfo = loginInfo;
        initialized = false;
        if (!options.asyncInitSDK) {
            initSDK();
        }
    }

    /** Starts the SDK: prepares the storage directory and logs in automatically with the configured LoginInfo. */
    public static void initSDK() {
        if (initialized || appContext == null) {
            return;
        }
        initialized = true;
        getStorageRoot().mkdirs();
        if (autoLoginInfo != null) {
            AuthServiceImpl.get().login(autoLoginInfo);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == AuthService.class || clazz == AuthServiceObserver.class) {
            return (T) AuthServiceImpl.get();
        }
        if (clazz == MsgService.class || clazz == MsgServiceObserve.class) {
            return (T) MsgServiceImpl.get();
        }
        if (clazz == UserService.class) {
            return (T) UserServiceImpl.get();
        }
        throw new IllegalArgumentException("no such service: " + clazz);
    }

    /** Turns the SDK's status bar notifications for received messages on or off. */
    public static void toggleNotification(boolean on) {
        notificationEnabled = on;
    }

    // ---- used by the stand-in's services ----

    public static Context getContext() {
        return appContext;
    }

    public static SDKOptions getOptions() {
        return options != null ? options : new SDKOptions();
    }

    public static boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    /** options.sdkStorageRootPath, or "nim" in the app's cache directory. */
    public static File getStorageRoot() {
        SDKOptions o = getOptions();
        if (o.sdkStorageRootPath != null && o.sdkStorageRootPath.length() > 0) {
            return new File(o.sdkStorageRootPath);
        }
        return new File(appContext.getCacheDir(), "nim");
    }

    /** Test helper: forgets all state (login, messages, users, observers) kept by the stand-in. */
    public static void resetStandInState() {
        appContext = null;
        options = null;
        autoLoginInfo = null;
        initialized = false;
        notificationEnabled = true;
        AuthServiceImpl.get().reset();
        MsgServiceImpl.get().reset();
        UserServiceImpl.get().reset();
        com.netease.nimlib.sdk.avchat.AVChatManager.getInstance().reset();
        com.netease.nimlib.sdk.mixpush.NIMPushClient.registerMixPushMessageHandler(null);
    }
}
