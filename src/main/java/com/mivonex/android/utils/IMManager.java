/*
 * Sets up the NetEase IM UI kit and handles account login and logout. NimUIKit is the setup step:
 * it initializes the kit, registers the custom attachment parser, maps each attachment class to
 * the view holder that draws it, and installs push, revoke, forward and location hooks. login
 * reports success to the rest of the app through an EventBus MessageEvent and reports failures
 * through error toasts. logout goes straight to the SDK's AuthService.
 */
package com.mivonex.android.utils;

import android.content.Context;
import android.util.Log;

import com.mivonex.android.base.MessageEvent;
import com.mivonex.android.message.DemoPushContentProvider;
import com.mivonex.android.message.NimSDKOptionConfig;
import com.mivonex.android.message.msgViewHolder.CustomAttachParser;
import com.mivonex.android.message.msgViewHolder.DefaultCustomAttachment;
import com.mivonex.android.message.msgViewHolder.FaceInviteAttachment;
import com.mivonex.android.message.msgViewHolder.MsgViewHolderAVChat;
import com.mivonex.android.message.msgViewHolder.MsgViewHolderDefCustom;
import com.mivonex.android.message.msgViewHolder.MsgViewHolderFaceInvite;
import com.mivonex.android.message.msgViewHolder.MsgViewHolderOperationImage;
import com.mivonex.android.message.msgViewHolder.MsgViewHolderOperationVideo;
import com.mivonex.android.message.msgViewHolder.MsgViewHolderRed;
import com.mivonex.android.message.msgViewHolder.OperationImageAttachment;
import com.mivonex.android.message.msgViewHolder.OperationVideoAttachment;
import com.mivonex.android.message.msgViewHolder.RedPacketAttachment;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.MsgService;

import org.greenrobot.eventbus.EventBus;

/**
 * IM登录相关
 */
public class IMManager {
    /**
     * The kit is initialized before the registrations below, which all go through it; its cache
     * directory is the SDK config's app cache path plus an /app suffix.
     */
    public void NimUIKit(Context context) {
        UIKitOptions options = new UIKitOptions();
        options.appCacheDir = NimSDKOptionConfig.getAppCacheDir(context) + "/app";
        // 初始化 UIKit
        NimUIKit.init(context, options);
        // The SDK hands custom-message payloads to this parser to build attachment objects, which
        // the view-holder mappings below are keyed on.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        // Each line pairs an attachment class with the holder that renders messages carrying it,
        // so a new attachment type needs its own line here.
        NimUIKit.registerMsgItemViewHolder(AVChatAttachment.class, MsgViewHolderAVChat.class);
        NimUIKit.registerMsgItemViewHolder(RedPacketAttachment.class, MsgViewHolderRed.class);
        NimUIKit.registerMsgItemViewHolder(OperationVideoAttachment.class, MsgViewHolderOperationVideo.class);
        NimUIKit.registerMsgItemViewHolder(OperationImageAttachment.class, MsgViewHolderOperationImage.class);
        NimUIKit.registerMsgItemViewHolder(FaceInviteAttachment.class, MsgViewHolderFaceInvite.class);
        NimUIKit.registerMsgItemViewHolder(DefaultCustomAttachment.class, MsgViewHolderDefCustom.class);
        NimUIKit.setCustomPushContentProvider(new DemoPushContentProvider());
        // 注册消息撤回过滤器
        NimUIKit.setMsgRevokeFilter(message -> false);
        // 注册消息转发过滤器
        NimUIKit.setMsgForwardFilter(message -> false);
        // 注册位置消息提供者
        NimUIKit.setLocationProvider(new LocationProvider() {
            @Override
            public void requestLocation(Context context, Callback callback) {
            }

            @Override
            public void openMap(Context context, double longitude, double latitude, String address) {
            }
        });
    }

    public void login(String account, String token) {
        // 登录
        NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                Log.e("im", "login success");
                // Subscribers to the loginImState event learn of success here, with 0 as the value
                // carried alongside it.
                EventBus.getDefault().post(new MessageEvent("loginImState", 0));
            }

            @Override
            public void onFailed(int code) {
                Log.e("im", "login error:" + code);
                // Codes 302 and 404 get a toast that names them; any other code gets the plain
                // failure text.
                if (code == 302 || code == 404) {
                    ToastManager.Companion.imageToastError("登录失败302|404");
                } else {
                    ToastManager.Companion.imageToastError("登录失败");
                }
            }

            @Override
            public void onException(Throwable throwable) {
                Log.e("im", "login error:" + throwable.getMessage());
                // If the throwable has no message, string concatenation puts the text null into
                // both the log and the toast.
                ToastManager.Companion.imageToastError("登录失败:" + throwable.getMessage());
            }
        });
    }

    /**
     * 云信登出
     */
    public void logout() {
        // Logs out through the SDK service directly, not through the UI kit that login uses.
        NIMClient.getService(AuthService.class).logout();
    }

}
