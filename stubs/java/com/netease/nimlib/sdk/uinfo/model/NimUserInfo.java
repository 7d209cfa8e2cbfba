// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

/** Profile of an IM user. */
public class NimUserInfo implements UserInfo, Serializable {
    private static final long serialVersionUID = 1L;

    private final String account;
    private final String name;
    private final String avatar;

    public NimUserInfo(String account, String name, String avatar) {
        this.account = account;
        this.name = name;
        this.avatar = avatar;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }
}
