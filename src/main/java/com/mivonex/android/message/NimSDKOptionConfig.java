/*
 * Builds the NIM SDK options passed at SDK init. These set a storage root under the app cache,
 * attachment thumbnail preloading, read-receipt and team-ack flags, async init, a user info
 * provider and a notifier customizer. Status-bar notification settings come from
 * loadStatusBarNotificationConfig and third-party push settings from buildMixPushConfig, and both
 * are called while the options are built. getAppCacheDir picks the storage root and falls back to
 * external storage when no external cache directory can be read. All members are static, and the
 * only stored object is the shared customizer.
 */
package com.mivonex.android.message;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.mivonex.android.R;
import com.mivonex.android.StartActivity;
import com.netease.nim.uikit.api.wrapper.MessageRevokeTip;
import com.netease.nim.uikit.api.wrapper.NimUserInfoProvider;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderThumbBase;
import com.netease.nimlib.sdk.NotificationFoldStyle;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.IOException;

public class NimSDKOptionConfig {

    /**
     * 构建云信 SDK 配置
     */
    public static SDKOptions getSDKOptions(Context context) {
        // Fields left unset keep their SDKOptions defaults. Each step below writes its own field,
        // so the order of the steps does not change the result.
        SDKOptions options = new SDKOptions();

        // 如果将新消息通知提醒托管给 SDK 完成，需要添加以下配置。否则无需设置。
        initStatusBarNotificationConfig(context, options);

        // 配置保存图片，文件，log, 音频, 货币类表情等数据的目录
        String sdkPath = getAppCacheDir(context) + "/nim";
        // Root is the app cache directory plus /nim; for example, a cache dir of C gives C/nim.
        options.sdkStorageRootPath = sdkPath;

        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true;

        // 配置附件缩略图的尺寸大小，
        options.thumbnailSize = MsgViewHolderThumbBase.getImageMaxEdge();

        // 用户信息提供者
        options.userInfoProvider = new NimUserInfoProvider(context);

        // 自定义推送通知提示
        options.messageNotifierCustomization = messageNotifierCustomization;

        // 配置是否使用新的已读回执逻辑
        options.sessionReadAck = true;

        // 使用完整的动图缩略图
        options.animatedImageThumbnailEnabled = true;

        // SDK初始化（启动后台服务，若已经存在用户登录信息， SDK 将完成自动登录）
        options.asyncInitSDK = true;

        // 是否启用减少 IM 功能，默认false
        options.reducedIM = false;

        // 不自动检查 manifest 配置
        options.checkManifestConfig = false;

        // 是否开启群消息已读回执功能
        options.enableTeamMsgAck = true;

        // 设置撤回消息是否计入未读数
        options.shouldConsiderRevokedMessageUnreadCount = true;

        // 第三方推送配置
        options.mixPushConfig = buildMixPushConfig();

        options.loginCustomTag = "登录自定义字段";

        // 是否设置自定义log写入文件开关。默认true
        options.useXLog = false;

        //设置会话列表置顶标签是否区别置顶顺序。默认false
        options.notifyStickTopSession = false;
        // Each call returns new objects, including a new NimUserInfoProvider, status-bar config
        // and MixPushConfig.
        return options;
    }

    /**
     * Prefers the canonical path of the external cache directory. If that directory is null,
     * getCanonicalPath throws IOException, or the path comes back empty, it falls back to the
     * external storage root plus the package name, giving <root>/<packageName>.
     */
    public static String getAppCacheDir(Context context) {
        String cacheDir = null;
        try {
            // getExternalCacheDir can return null when external storage is unavailable, which is
            // why this check comes before getCanonicalPath.
            if (context.getExternalCacheDir() != null) {
                cacheDir = context.getExternalCacheDir().getCanonicalPath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // cacheDir is still null after a null directory or a caught exception, and isEmpty treats
        // null as empty, so all failure paths reach the fallback.
        if (TextUtils.isEmpty(cacheDir)) {
            cacheDir = Environment.getExternalStorageDirectory() + "/" + context.getPackageName();
        }
        return cacheDir;
    }

    // 配置状态栏通知
    private static void initStatusBarNotificationConfig(Context context, SDKOptions options) {
        // getSDKOptions calls this first so that notification alerts handled by the SDK have a
        // config.
        options.statusBarNotificationConfig = loadStatusBarNotificationConfig(context);
    }

    // 通知栏自定义
    public static StatusBarNotificationConfig loadStatusBarNotificationConfig(Context context) {
        // Public and rebuilt on every call, so each caller gets its own config instance.
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        // StartActivity is set as the entry activity for SDK notifications.
        config.notificationEntrance = StartActivity.class;
        config.notificationSmallIconId = R.mipmap.logo;

        // The color is resolved from resources through the given context, so context must not be
        // null here.
        config.notificationColor = ContextCompat.getColor(context, R.color.mainColor1);

        // 通知铃声的uri字符串
        config.notificationSound = "android.resource://com.netease.nim.demo/raw/msg";

        // 呼吸灯配置
        config.ledARGB = Color.GREEN;
        // LED blinks green: on for 1000 ms and off for 1500 ms, a 2.5 s cycle.
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;

        // 是否允许下拉通知栏（上方消息通知）（锁屏消息通知只提供范例代码作为参考，开发者可根据需求自行决定是否需要去掉，
        // 例如：开发者可能只想要上方消息通知，那么可以开启config.notificationFolded后，去掉官方提供的锁屏消息通知Service即可）
        config.notificationFolded = true;

        // 后台消息提醒合并配置
        config.notificationFoldStyle = NotificationFoldStyle.ALL;

        /**
         * 设置免打扰模式下是否开启通知，默认开启。
         * 如果开启，在设置了通知免打扰的时间段内无新消息声音和震动提醒，结束后有通知；
         * 如果不开启，在设置了通知免打扰的时间段内收到新消息无声音、震动和通知。
         */
        config.downTimeEnableNotification = true;
        //是否显示应用角标，默认应用有新消息自动显示，没有则自动隐藏。
        config.showBadge = true;

        return config;
    }

    /**
     * One static customizer shared by every SDKOptions built here. Null from the notify-content
     * and ticker methods leaves both to the SDK. Revoke tips come from MessageRevokeTip, built
     * from the revoked message and the revoking account.
     */
    private static MessageNotifierCustomization messageNotifierCustomization = new MessageNotifierCustomization() {
        @Override
        public String makeNotifyContent(String nick, IMMessage message) {
            return null; // 返回null，交给sdk处理
        }

        @Override
        public String makeTicker(String nick, IMMessage message) {
            return null; // 返回null，交给sdk处理
        }

        @Override
        public String makeRevokeMsgTip(String revokeAccount, IMMessage item) {
            return MessageRevokeTip.getRevokeTipContent(item, revokeAccount);
        }
    };

    /**
     * Third-party push settings as plain string literals, grouped by field prefix xm, hw, vivo and
     * oppo. The vivo group sets only a certificate name, and the hw group sets an app id and
     * certificate name but no key.
     */
    private static MixPushConfig buildMixPushConfig() {
        MixPushConfig config = new MixPushConfig();

        // 第三方推送配置
        config.xmAppId = "YOUR_XIAOMI_APP_ID";
        config.xmAppKey = "YOUR_XIAOMI_APP_KEY";
        config.xmCertificateName = "xiaomi-push"; //小米推送开发证书名称
        config.hwAppId = "YOUR_HUAWEI_APP_ID";
        config.hwCertificateName = "huawei-push"; //华为开发证书名称
        config.vivoCertificateName = "vivo-push";
        config.oppoAppId = "YOUR_OPPO_APP_ID";
        config.oppoAppKey = "YOUR_OPPO_APP_KEY";
        config.oppoAppSercet = "YOUR_OPPO_APP_SECRET";
        config.oppoCertificateName = "oppo-push";

        return config;
    }

}
