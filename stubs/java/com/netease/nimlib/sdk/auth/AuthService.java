// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    /** Logs in; observers of online status see CONNECTING, LOGINING, then LOGINED. Fails with 302 for an empty account or token. */
    AbortableFuture<LoginInfo> login(LoginInfo info);

    /** Logs out; observers of online status see UNLOGIN. */
    void logout();
}
