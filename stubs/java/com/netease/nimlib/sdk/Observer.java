// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk;

import java.io.Serializable;

/** Receives events from the observeXxx(observer, register) methods. */
public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
