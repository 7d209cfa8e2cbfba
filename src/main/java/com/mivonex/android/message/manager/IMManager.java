/*
 * Static helpers around the NIM SDK AuthService. login builds a LoginInfo from the account and
 * password and submits it asynchronously. On success it posts a MessageEvent "loginImState" with 0
 * to the default EventBus for listeners elsewhere. A failure code or exception shows an error
 * toast instead. logout calls the service directly, and status has no body.
 */
package com.mivonex.android.message.manager;

import com.mivonex.android.base.MessageEvent;
import com.mivonex.android.utils.ToastManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.greenrobot.eventbus.EventBus;

public class IMManager {

    public static void login(String account, String password) {
        LoginInfo info = new LoginInfo(account, password);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        EventBus.getDefault().post(new MessageEvent("loginImState", 0));
                    }
                    @Override
                    public void onFailed(int code) {
                        // Codes 302 and 404 get a toast that names them; any other code gets the
                        // plain "login failed" message.
                        if (code == 302 || code == 404) {
                            ToastManager.Companion.imageToastError("登录失败302|404");
                        } else {
                            ToastManager.Companion.imageToastError("登录失败");
                        }
                    }
                    @Override
                    public void onException(Throwable exception) {
                        // The exception message is appended as is; a null message appears as the
                        // text "null".
                        ToastManager.Companion.imageToastError("登录失败:" + exception.getMessage());
                    }
                };
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }

    public static void logout() {
        NIMClient.getService(AuthService.class).logout();
    }

    public static void status() {
    }
}
