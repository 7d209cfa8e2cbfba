// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk;

/** An InvocationFuture that can be aborted before it completes. */
public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
