// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;
import java.util.Map;

public interface UserService {
    /** The locally known profile of the account, or null. */
    NimUserInfo getUserInfo(String account);

    /** Profiles of the given accounts (those known; there is no server to ask for others). */
    InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts);

    /** Changes fields of the logged-in user's profile. */
    InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields);
}
