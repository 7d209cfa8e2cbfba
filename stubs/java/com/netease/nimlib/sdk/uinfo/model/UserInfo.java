// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk.uinfo.model;

/** What the SDK needs to show a user: account, display name and avatar. */
public interface UserInfo {
    String getAccount();

    String getName();

    String getAvatar();
}
