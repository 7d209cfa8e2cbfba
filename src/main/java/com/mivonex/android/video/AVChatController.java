package com.mivonex.android.video;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs one call of the call screen on AVChatManager: places or answers it, switches camera,
 * microphone and video, and ends it. Results go to the AVChatControllerCallback of each action.
 */
public class AVChatController {

    private static final String TAG = "AVChatController";

    private final Context context;

    /** The call: given for an incoming call, set from doCalling's result for an outgoing one. */
    private AVChatData avChatData;

    /** elapsedRealtime when the call was established, 0 before. */
    private long timeBase = 0;

    /** True once the call is answered (by this side or the callee). */
    public AtomicBoolean isCallEstablish = new AtomicBoolean(false);

    /** Set while pauseVideo has turned this side's video off. */
    private boolean isVideoPaused = false;

    public AVChatController(Context context, AVChatData avChatData) {
        this.context = context;
        this.avChatData = avChatData;
    }

    public AVChatData getAvChatData() {
        return avChatData;
    }

    public void setAvChatData(AVChatData avChatData) {
        this.avChatData = avChatData;
    }

    public long getTimeBase() {
        return timeBase;
    }

    public void setTimeBase(long timeBase) {
        this.timeBase = timeBase;
    }

    /**
     * Calls account; the ringback tone plays until the callee answers. onSuccess gives the new
     * call's data.
     */
    public void doCalling(String account, AVChatType callType, AVChatControllerCallback<AVChatData> callback) {
        AVChatProfile.getInstance().setAVChatting(true);
        AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.CONNECTING);
        openVideo(callType);
        AVChatManager.getInstance().call(account, callType, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                avChatData = data;
                callback.onSuccess(data);
            }

            @Override
            public void onFailed(int code) {
                Log.e(TAG, "call failed: " + code);
                closeCall();
                callback.onFailed(code, "呼叫失败");
            }

            @Override
            public void onException(Throwable exception) {
                Log.e(TAG, "call failed: " + exception);
                closeCall();
                callback.onFailed(-1, exception.toString());
            }
        });
    }

    /**
     * Answers the incoming call; the ringtone stops.
     */
    public void receive(AVChatType callType, AVChatControllerCallback<Void> callback) {
        AVChatSoundPlayer.instance().stop();
        openVideo(callType);
        AVChatManager.getInstance().accept(avChatData.getChatId(), new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                isCallEstablish.set(true);
                callback.onSuccess(null);
            }

            @Override
            public void onFailed(int code) {
                Log.e(TAG, "accept failed: " + code);
                closeCall();
                callback.onFailed(code, "接听失败");
            }

            @Override
            public void onException(Throwable exception) {
                Log.e(TAG, "accept failed: " + exception);
                closeCall();
                callback.onFailed(-1, exception.toString());
            }
        });
    }

    public void switchCamera() {
        AVChatManager.getInstance().switchCamera();
    }

    /** Turns this side's microphone off, or on again. */
    public void toggleMute() {
        AVChatManager.getInstance().muteLocalAudio(!AVChatManager.getInstance().isLocalAudioMuted());
    }

    /** The screen went to the background: this side's video is turned off while it is away. */
    public void pauseVideo() {
        if (!AVChatManager.getInstance().isLocalVideoMuted()) {
            AVChatManager.getInstance().muteLocalVideo(true);
            isVideoPaused = true;
        }
    }

    /** The screen is back: the video turned off by pauseVideo is turned on again. */
    public void resumeVideo() {
        if (isVideoPaused) {
            AVChatManager.getInstance().muteLocalVideo(false);
            isVideoPaused = false;
        }
    }

    /**
     * This side ends the call (type: the exit code, 2 for a normal hang-up, 20 for a timeout).
     */
    public void hangUp(int type) {
        Log.e(TAG, "hangUp: " + type);
        if (avChatData != null) {
            AVChatManager.getInstance().hangUp(avChatData.getChatId(), null);
        }
        closeCall();
    }

    /**
     * The other side ended the call (exitCode: 2 hung up, 5 rejected): the reason is shown and
     * the call screen closes.
     */
    public void onHangUp(int exitCode) {
        closeCall();
        showQuitToast(exitCode);
        ((Activity) context).finish();
    }

    /** Shows why the call ended or failed. */
    public void showQuitToast(int code) {
        String text;
        switch (code) {
            case 2:
                text = "对方已挂断";
                break;
            case 5:
                text = "对方拒绝接听";
                break;
            case 6:
                text = "对方正忙";
                break;
            case 10:
                text = "连接服务器失败";
                break;
            case 14:
                text = "无效的通话";
                break;
            case 19:
                text = "连接超时";
                break;
            case 20:
                text = "对方无应答";
                break;
            default:
                text = "通话已结束";
                break;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    private void openVideo(AVChatType callType) {
        if (callType == AVChatType.VIDEO) {
            AVChatManager.getInstance().enableVideo();
            AVChatManager.getInstance().startVideoPreview();
        }
    }

    private void closeCall() {
        AVChatSoundPlayer.instance().stop();
        isCallEstablish.set(false);
        AVChatManager.getInstance().stopVideoPreview();
        AVChatManager.getInstance().disableVideo();
    }
}
