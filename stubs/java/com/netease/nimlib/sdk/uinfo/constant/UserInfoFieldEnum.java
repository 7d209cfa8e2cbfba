// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk.uinfo.constant;

/** Fields of the logged-in user's profile that updateUserInfo can change. */
public enum UserInfoFieldEnum {
    Name,
    AVATAR
}
