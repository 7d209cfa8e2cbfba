/*
 * Configures the instant-messaging client at process start, then, in the main process only,
 * finishes SDK, push, crash-report and player setup once the user has agreed to the privacy terms.
 * It stores the singleton and installs the click handler for links in chat text. The static block
 * sets the default pull-to-refresh header and footer for every SmartRefreshLayout. Registered as
 * its own activity lifecycle callback, it counts started activities. It posts a GoReception event
 * when the app comes to the foreground, reports the foreground time in seconds when it goes to the
 * background, and tracks the resumed activity in BaseActivity.currentActivity, which the link
 * handler uses to start screens.
 */
package com.mivonex.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDexApplication;

import com.mivonex.android.base.BaseActivity;
import com.mivonex.android.base.MessageEvent;
import com.mivonex.android.baseHttp.manager.UserMessageManager;
import com.mivonex.android.baseHttp.manager.UserTokenManager;
import com.mivonex.android.cyclopedia.CyclopediaDetailActivity;
import com.mivonex.android.message.customMsg.base.CustomAttachParser;
import com.mivonex.android.message.manager.APPConnectStatusManager;
import com.mivonex.android.message.manager.NIMInitManager;
import com.mivonex.android.message.push.CustomSystemMessageManager;
import com.mivonex.android.message.push.DemoMixPushMessageHandler;
import com.mivonex.android.message.NimSDKOptionConfig;
import com.mivonex.android.message.view.emoji.MoonUtil;
import com.mivonex.android.project.ProjectDetailActivity;
import com.mivonex.android.user.UsageRecordManager;
import com.mivonex.android.utils.CoopenManager;
import com.mivonex.android.utils.IMAVChatManager;
import com.mivonex.android.utils.location.LocationUtilsManager;
import com.mivonex.android.video.ActivityMgr;
import com.mivonex.android.view.MyHeaderView;
import com.mivonex.android.web.MyWebActivity;
import com.heytap.msp.push.HeytapPushManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.bugly.crashreport.CrashReport;
import com.xuexiang.xupdate.XUpdate;

import org.greenrobot.eventbus.EventBus;

import wellalia.SigninOuterClass;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class MyApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks{

    /**
     * Set only in onCreate of the main process; before that, or in other processes, getInstances
     * returns null and getContext fails on the null reference.
     */
    private static MyApplication instances;
    /**
     * Static, so privacy-gated initialisation runs at most once per process, whether it is
     * triggered from onCreate or by a later call to the public initAgreePrivacy.
     */
    private static boolean isInit = false;

    //分页大小
    public static int pageSize = 20;
    /**
     * Number of activities started but not yet stopped; a change from 0 to 1 means foreground, and
     * a change from 1 to 0 means background.
     */
    private int mFinalCount;
    public IMAVChatManager imavChatManager;

    /**
     * Time in milliseconds when the app last came to the foreground; onActivityStopped measures
     * the foreground duration from it.
     */
    private long startTime = 0;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Applies white as the primary colour and black as the accent to each layout that
                // gets this header.
                layout.setPrimaryColorsId(R.color.white, android.R.color.black);
                return new MyHeaderView(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer，默认是 BallPulseFooter
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    public static MyApplication getInstances(){
        return instances;
    }

    public static Context getContext() {
        return instances.getApplicationContext();
    }

    /**
     * Returns null when the user is not logged in or no stored account exists, so NIMClient.config
     * starts without auto-login; otherwise it builds the login from the stored IM account id and
     * token.
     */
    private LoginInfo loginInfo() {
        SigninOuterClass.Signin accountMessage = UserTokenManager.Companion.getAccountMessage(MyApplication.this);
        if(!UserTokenManager.Companion.isLogin(MyApplication.this)||accountMessage==null){
            return null;
        }
        String account = accountMessage.getImAccid();
        String token = accountMessage.getImToken();
        return new LoginInfo(account, token);
    }

    private boolean isAgreePrivacy = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Read before any SDK work, because it decides whether initAgreePrivacy may run during
        // startup.
        isAgreePrivacy = UserMessageManager.Companion.getAgreePrivacy(MyApplication.this);
        // SDK初始化（启动后台服务，若已经存在用户登录信息, SDK 将完成自动登录）
        NIMClient.config(this, loginInfo(), NimSDKOptionConfig.getSDKOptions(this));
        // 以下逻辑只在主进程初始化时执行
        if (NIMUtil.isMainProcess(this)) {
            // If the user has not agreed yet, setup is skipped here, and initAgreePrivacy must be
            // called later, after consent.
            if(isAgreePrivacy&&!isInit){
                initAgreePrivacy();
            }

            // Assigned after initAgreePrivacy, so code reached from that first call cannot rely on
            // getInstances() yet.
            instances = this;
            XUpdate.get().init(this);
            // Without this registration, mFinalCount, the foreground and background timing, and
            // BaseActivity.currentActivity are never updated.
            registerActivityLifecycleCallbacks(this);
            UsageRecordManager.Companion.initOnlyKey();
            LocationUtilsManager.getInstance().initCityCodeJson();
            CoopenManager.Companion.querycoopenad();
            MoonUtil.moonUtilClickCallback = new MoonUtil.MoonUtilClickCallback() {
                @Override
                public void onClickCallback(String url) {
                    try {
                        Uri uri = Uri.parse(Uri.decode(url.trim()));
                        String fragment = uri.getFragment();
                        if (fragment != null) {
                            if(fragment.contains("proDetail")){
                                Uri data = Uri.parse((fragment));
                                // A missing or blank itemID falls through to the checks below
                                // instead of opening the detail page.
                                String itemId = data.getQueryParameter("itemID") == null ? "" : data.getQueryParameter("itemID").trim();
                                if(!TextUtils.isEmpty(itemId)){
                                    Log.e("itemId",itemId);
                                    ProjectDetailActivity.Companion.Start(BaseActivity.currentActivity,itemId);
                                    return;
                                }
                            }
                            // Both wikiItemName and projectId must be present; if either is
                            // missing, the link is handled as a web link or a phone number.
                            if(fragment.contains("projectBaike")){
                                Uri data = Uri.parse((fragment));
                                String wikiItemName = data.getQueryParameter("wikiItemName");
                                String projectId = data.getQueryParameter("projectId");
                                if(wikiItemName!=null&&projectId!=null){
                                    CyclopediaDetailActivity.Companion.Start(BaseActivity.currentActivity,wikiItemName,projectId);
                                    return;
                                }
                            }
                        }
                        // Any link that contains "http" opens in the in-app web page. Any other
                        // text is used as the data of a dial intent, so the phone dialer opens
                        // prefilled with it.
                        if(url.contains("http")){
                            MyWebActivity.Companion.Start(BaseActivity.currentActivity,url,"");
                        }else{
                            Intent intent = new Intent(Intent.ACTION_DIAL);//调用拨号程序
                            Uri data = Uri.parse((url));//此处为字符串号码
                            intent.setData(data);
                            BaseActivity.currentActivity.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }
    }

    /**
     * isInit is set first, so a second call through onCreate is blocked. NIMClient.initSDK must
     * come before the MsgService lookup that registers the custom attachment parser.
     */
    public void initAgreePrivacy() {
        isInit = true;
        NIMClient.initSDK();
        CustomSystemMessageManager.Companion.register();

        NIMPushClient.registerMixPushMessageHandler(new DemoMixPushMessageHandler());
        // 注册自定义消息附件解析器
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        // init bugly
        initBugly();
        Log.e("初始化了网易云信","初始化了网易云信");
        ActivityMgr.INST.init(this);
        com.huawei.hms.support.common.ActivityMgr.INST.init(this);
        HeytapPushManager.init(this, true);//oppo
        NIMClient.toggleNotification(true);//显示推送通知
        //云信初始化
        NIMInitManager.getInstance().init(true);
        //视频初始化
        imavChatManager = new IMAVChatManager();
        imavChatManager.init(this);
        //多级播放器管理器初始化
        initPlayer();
        APPConnectStatusManager.Companion.onRegister();
    }

    private void initPlayer(){
        // Sets the global player config with logging off and the Android MediaPlayer as the
        // engine.
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setLogEnabled(false) //关闭日志
                .setPlayerFactory(AndroidMediaPlayerFactory.create())
                .build());
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {}
    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {}
    @Override
    public void onActivityPaused(@NonNull Activity activity) {}
    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        mFinalCount++;
        // Only the first started activity counts as entering the foreground; switching between
        // activities keeps the count above zero and changes nothing here.
        if (mFinalCount == 1) {
            MessageEvent messageEvent = new MessageEvent(MessageEvent.GoReception);
            EventBus.getDefault().post(messageEvent);
            //开始选计时点位
            startTime = System.currentTimeMillis();
            Log.e("tag", "切入前台");
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Tracks the activity that is currently resumed, so the link handler can start new screens
        // from it.
        BaseActivity.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        mFinalCount--;
        // Zero means the last visible activity has stopped, so the app is now in the background.
        if (mFinalCount == 0) {
            Log.e("tag", "切入后台");
            // The millisecond difference is cast to int before the division. For example, a start
            // at 1000 and a stop at 6500 gives 5500 / 1000 = 5 seconds.
            int endTime = (int)(System.currentTimeMillis()-startTime)/1000;
            Log.e("tag", "运行时长："+endTime);
            // Foreground periods shorter than one second round to 0 and are not reported.
            if(endTime>0){
                UsageRecordManager.Companion.useractiveduration(endTime);
            }
        }
    }

    private void initBugly(){
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    private void initLeakCanary(){}
}
