// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk;

/** Online status of the IM connection. */
public enum StatusCode {
    UNLOGIN(0),
    NET_BROKEN(1),
    CONNECTING(2),
    LOGINING(3),
    LOGINED(4),
    KICKOUT(5);

    private final int value;

    StatusCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** True for states the SDK does not recover from by logging in again on its own. */
    public boolean wontAutoLogin() {
        return this == KICKOUT;
    }
}
