package com.mivonex.android.utils;

import android.content.Context;
import android.text.TextUtils;

import com.mivonex.android.video.AVChatProfile;
import com.mivonex.android.video.VideoMainActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * Incoming video calls: each one opens the call screen (VideoMainActivity), unless a call is
 * already in progress, in which case the new one is refused.
 */
public class IMAVChatManager {

    private Context context;

    private final Observer<AVChatData> incomingCallObserver = new Observer<AVChatData>() {
        @Override
        public void onEvent(AVChatData data) {
            if (AVChatProfile.getInstance().isAVChatting()) {
                LogUtils.e("视频通话", "通话中，拒绝来电：" + data.getAccount());
                AVChatManager.getInstance().hangUp(data.getChatId(), null);
                return;
            }
            AVChatProfile.getInstance().launchActivity(context, data, getDisplayName(data.getAccount()),
                    VideoMainActivity.FROM_BROADCASTRECEIVER);
        }
    };

    /** Starts listening for incoming calls; context is the Application. */
    public void init(Context context) {
        this.context = context;
        AVChatManager.getInstance().observeIncomingCall(incomingCallObserver, true);
    }

    /** The caller's IM nickname, or the account when it has none. */
    private String getDisplayName(String account) {
        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(account);
        if (userInfo == null || TextUtils.isEmpty(userInfo.getName())) {
            return account;
        }
        return userInfo.getName();
    }
}
