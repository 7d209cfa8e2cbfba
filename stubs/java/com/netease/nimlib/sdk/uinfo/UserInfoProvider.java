// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/** Supplies user names and avatars to the SDK (e.g. for notifications). */
public interface UserInfoProvider {
    UserInfo getUserInfo(String account);
}
