// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk.msg.model;

/** Received messages for which shouldIgnore returns true are neither stored nor reported. */
public interface IMMessageFilter {
    boolean shouldIgnore(IMMessage message);
}
