// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

/**
 * Result of an asynchronous SDK call. The result is kept until a callback is set; the callback
 * always runs on the main thread, once.
 */
public final class ResultFuture<T> implements AbortableFuture<T> {
    private static final int PENDING = 0, SUCCESS = 1, FAILED = 2, EXCEPTION = 3, ABORTED = 4;

    private int state = PENDING;
    private T result;
    private int code;
    private Throwable exception;
    private RequestCallback<T> callback;
    private boolean delivered;

    public static <T> ResultFuture<T> success(T result) {
        ResultFuture<T> f = new ResultFuture<>();
        f.complete(result);
        return f;
    }

    public static <T> ResultFuture<T> failed(int code) {
        ResultFuture<T> f = new ResultFuture<>();
        f.fail(code);
        return f;
    }

    public synchronized void complete(T value) {
        if (state != PENDING) return;
        state = SUCCESS;
        result = value;
        deliverIfReady();
    }

    public synchronized void fail(int failCode) {
        if (state != PENDING) return;
        state = FAILED;
        code = failCode;
        deliverIfReady();
    }

    public synchronized void error(Throwable t) {
        if (state != PENDING) return;
        state = EXCEPTION;
        exception = t;
        deliverIfReady();
    }

    @Override
    public synchronized void setCallback(RequestCallback<T> cb) {
        callback = cb;
        deliverIfReady();
    }

    @Override
    public synchronized boolean abort() {
        if (state != PENDING) return false;
        state = ABORTED;
        return true;
    }

    public synchronized boolean isAborted() {
        return state == ABORTED;
    }

    private void deliverIfReady() {
        if (callback == null || delivered || state == PENDING || state == ABORTED) {
            return;
        }
        delivered = true;
        final RequestCallback<T> cb = callback;
        final int s = state;
        final T r = result;
        final int c = code;
        final Throwable e = exception;
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (s == SUCCESS) cb.onSuccess(r);
                else if (s == FAILED) cb.onFailed(c);
                else cb.onException(e);
            }
        });
    }
}
