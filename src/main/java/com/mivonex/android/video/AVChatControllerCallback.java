package com.mivonex.android.video;

/**
 * Result of an AVChatController action.
 */
public interface AVChatControllerCallback<T> {

    void onSuccess(T t);

    void onFailed(int code, String errorMsg);
}
