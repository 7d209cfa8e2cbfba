// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk;

/** Result of an asynchronous call: success, a failure code, or an exception. */
public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
