// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.impl.ResultFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.auth.AuthServiceImpl;
import com.netease.nimlib.sdk.msg.MsgServiceImpl;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** User profiles kept in memory. A test adds other users' profiles with putUserInfo. */
public final class UserServiceImpl implements UserService {
    private static final UserServiceImpl INSTANCE = new UserServiceImpl();

    private final Map<String, NimUserInfo> users = new ConcurrentHashMap<>();

    private UserServiceImpl() {
    }

    public static UserServiceImpl get() {
        return INSTANCE;
    }

    @Override
    public NimUserInfo getUserInfo(String account) {
        return account == null ? null : users.get(account);
    }

    @Override
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        // Only profiles already held in memory are returned, and unknown accounts are left out,
        // whereas the NIM SDK asks its server for the profiles it lacks.
        List<NimUserInfo> result = new ArrayList<>();
        if (accounts != null) {
            for (String a : accounts) {
                NimUserInfo u = getUserInfo(a);
                if (u != null) result.add(u);
            }
        }
        return ResultFuture.success(result);
    }

    @Override
    public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        String me = AuthServiceImpl.get().getAccount();
        if (me == null) {
            return ResultFuture.failed(MsgServiceImpl.CODE_NOT_LOGGED_IN);
        }
        // The change is applied only to the in-memory profile, whereas the NIM SDK sends the
        // update to its server.
        NimUserInfo old = users.get(me);
        String name = old != null ? old.getName() : null;
        String avatar = old != null ? old.getAvatar() : null;
        if (fields != null) {
            for (Map.Entry<UserInfoFieldEnum, Object> e : fields.entrySet()) {
                String v = e.getValue() == null ? null : e.getValue().toString();
                if (e.getKey() == UserInfoFieldEnum.Name) name = v;
                else if (e.getKey() == UserInfoFieldEnum.AVATAR) avatar = v;
            }
        }
        users.put(me, new NimUserInfo(me, name, avatar));
        return ResultFuture.success(null);
    }

    /** Test helper playing the server: the profile of an account (TestApp gives those the backend seed registers). */
    public static void putUserInfo(String account, String name, String avatar) {
        INSTANCE.users.put(account, new NimUserInfo(account, name, avatar));
    }

    public void reset() {
        users.clear();
    }
}
