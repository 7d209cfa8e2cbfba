// Stand-in for the NetEase NIM UIKit, written for this project from how the app calls it (not vendor code).
package com.netease.nim.uikit.api.model.session;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** Messages for which shouldIgnore returns true cannot be forwarded. */
public interface MsgForwardFilter {
    boolean shouldIgnore(IMMessage message);
}
