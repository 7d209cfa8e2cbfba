package com.mivonex.android.video;

/**
 * Settings of the video calls shared by the app.
 */
public class AVChatKit {

    private static final AVChatOptions avChatOptions = new AVChatOptions();

    /** True while the start screen (StartActivity) is open and routing the app's launch. */
    private static boolean mainTaskLaunching;

    public static AVChatOptions getAvChatOptions() {
        return avChatOptions;
    }

    public static void setMainTaskLaunching(boolean launching) {
        mainTaskLaunching = launching;
    }

    public static boolean isMainTaskLaunching() {
        return mainTaskLaunching;
    }
}
