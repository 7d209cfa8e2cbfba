// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    AUDIO(1),
    VIDEO(2);

    private final int value;

    AVChatType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The type with this value; AUDIO when none matches. */
    public static AVChatType typeOfValue(int value) {
        for (AVChatType t : values()) {
            if (t.value == value) return t;
        }
        return AUDIO;
    }
}
