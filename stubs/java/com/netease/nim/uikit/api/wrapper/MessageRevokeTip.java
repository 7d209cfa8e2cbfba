// Stand-in for the NetEase NIM UIKit, written for this project from how the app calls it (not vendor code).
package com.netease.nim.uikit.api.wrapper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthServiceImpl;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/** Text shown in place of a revoked message. */
public final class MessageRevokeTip {
    private MessageRevokeTip() {
    }

    /**
     * "你撤回了一条消息" when this account revoked it, otherwise the revoker's name (the message's
     * sender when revokeAccount is empty) followed by "撤回了一条消息".
     */
    public static String getRevokeTipContent(IMMessage item, String revokeAccount) {
        String who = revokeAccount != null && revokeAccount.length() > 0 ? revokeAccount
                : (item != null ? item.getFromAccount() : null);
        String me = AuthServiceImpl.get().getAccount();
        if (who == null) {
            return "对方撤回了一条消息";
        }
        if (who.equals(me)) {
            return "你撤回了一条消息";
        }
        NimUserInfo u = NIMClient.getService(UserService.class).getUserInfo(who);
        String name = u != null && u.getName() != null && u.getName().length() > 0 ? u.getName() : who;
        return name + "撤回了一条消息";
    }
}
