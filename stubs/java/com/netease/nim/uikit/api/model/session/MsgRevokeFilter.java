// Stand-in for the NetEase NIM UIKit, written for this project from how the app calls it (not vendor code).
package com.netease.nim.uikit.api.model.session;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** Messages for which shouldIgnoreRevoke returns true cannot be revoked. */
public interface MsgRevokeFilter {
    boolean shouldIgnoreRevoke(IMMessage message);
}
