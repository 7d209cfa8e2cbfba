// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.impl.MainThread;
import com.netease.nimlib.impl.ObserverList;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthServiceImpl;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatOnlineAckEvent;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;
import com.netease.nimlib.sdk.msg.MsgServiceImpl;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.NIMMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Call state of this device (one call at a time). There is no media server or camera: the
 * calls keep the state and tell the observers; the simulate* methods play the other party.
 * Finished calls are stored as avchat messages in the P2P session.
 */
public final class AVChatManager {
    public static final int CODE_SUCCESS = 200;
    /** Another call is in progress. */
    public static final int CODE_BUSY = 9103;
    /** No call with that id. */
    public static final int CODE_NO_CALL = 404;
    public static final int CODE_NOT_LOGGED_IN = 1000;

    private static final AVChatManager INSTANCE = new AVChatManager();

    private final CopyOnWriteArrayList<AVChatStateObserver> stateObservers = new CopyOnWriteArrayList<>();
    private final ObserverList<AVChatCommonEvent> hangUpObservers = new ObserverList<>();
    private final ObserverList<AVChatCalleeAckEvent> calleeAckObservers = new ObserverList<>();
    private final ObserverList<AVChatControlEvent> controlObservers = new ObserverList<>();
    private final ObserverList<AVChatOnlineAckEvent> onlineAckObservers = new ObserverList<>();
    private final ObserverList<AVChatData> incomingCallObservers = new ObserverList<>();
    private final Random random = new Random();

    private AVChatData current;
    private boolean outgoing;
    private boolean established;
    private long startTime;
    private long establishedTime;
    private boolean localVideoMuted;
    private boolean localAudioMuted;
    private boolean videoEnabled;
    private boolean previewing;
    private boolean frontCamera = true;
    private AVChatSurfaceViewRenderer localRender;
    private AVChatSurfaceViewRenderer remoteRender;

    private AVChatManager() {
    }

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    // ---------------------------------------------------------------- observers

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        if (observer == null) return;
        if (register) stateObservers.addIfAbsent(observer);
        else stateObservers.remove(observer);
    }

    /** The other party hung up. */
    public void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register) {
        hangUpObservers.register(observer, register);
    }

    /** The callee answered an outgoing call. */
    public void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register) {
        calleeAckObservers.register(observer, register);
    }

    public void observeControlNotification(Observer<AVChatControlEvent> observer, boolean register) {
        controlObservers.register(observer, register);
    }

    /** An incoming call was answered on another client of this account. */
    public void observeOnlineAckNotification(Observer<AVChatOnlineAckEvent> observer, boolean register) {
        onlineAckObservers.register(observer, register);
    }

    /** A call comes in. */
    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        incomingCallObservers.register(observer, register);
    }

    // ---------------------------------------------------------------- this side's actions

    /** Calls the account; onSuccess gives the new call's data, which then waits for the callee's answer. */
    public synchronized void call(String account, AVChatType type, final AVChatCallback<AVChatData> callback) {
        if (!AuthServiceImpl.get().isLogined()) {
            fail(callback, CODE_NOT_LOGGED_IN);
            return;
        }
        if (current != null) {
            fail(callback, CODE_BUSY);
            return;
        }
        startCall(new AVChatData(newChatId(), account, type), true);
        final AVChatData data = current;
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onSuccess(data);
            }
        });
    }

    /** Accepts the incoming call: joins its channel and the call is established. */
    public synchronized void accept(long chatId, AVChatCallback<Void> callback) {
        if (current == null || outgoing || current.getChatId() != chatId) {
            fail(callback, CODE_NO_CALL);
            return;
        }
        establish();
        succeed(callback);
    }

    /** Ends (or refuses) the call on this side. */
    public synchronized void hangUp(long chatId, AVChatCallback<Void> callback) {
        if (current == null || current.getChatId() != chatId) {
            fail(callback, CODE_NO_CALL);
            return;
        }
        endCall();
        succeed(callback);
    }

    public synchronized void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    public synchronized boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    public synchronized void muteLocalVideo(boolean mute) {
        localVideoMuted = mute;
    }

    public synchronized boolean isLocalVideoMuted() {
        return localVideoMuted;
    }

    public synchronized boolean enableVideo() {
        videoEnabled = true;
        return true;
    }

    public synchronized boolean disableVideo() {
        videoEnabled = false;
        previewing = false;
        return true;
    }

    public synchronized boolean startVideoPreview() {
        if (!videoEnabled) return false;
        previewing = true;
        return true;
    }

    public synchronized void stopVideoPreview() {
        previewing = false;
    }

    /** Switches between front and back camera; returns true when now on the front camera. */
    public synchronized boolean switchCamera() {
        frontCamera = !frontCamera;
        return frontCamera;
    }

    /** Where this side's video is shown; null removes it. */
    public synchronized boolean setupLocalVideoRender(AVChatSurfaceViewRenderer render, boolean mirror, int scalingType) {
        localRender = render;
        return true;
    }

    /** Where the account's video is shown; only the other party of the current call has one. */
    public synchronized boolean setupRemoteVideoRender(String account, AVChatSurfaceViewRenderer render, boolean mirror, int scalingType) {
        if (current == null || account == null || !account.equals(current.getAccount())) {
            return false;
        }
        remoteRender = render;
        return true;
    }

    /** Id of the call in progress, 0 when there is none. */
    public synchronized long getCurrentChatId() {
        return current == null ? 0 : current.getChatId();
    }

    // ---------------------------------------------------------------- the other party (tests)

    /** Test helper: the account calls this device. Returns the call, or null when a call is already in progress. */
    public synchronized AVChatData simulateIncomingCall(String fromAccount, AVChatType type) {
        if (current != null) return null;
        startCall(new AVChatData(newChatId(), fromAccount, type), false);
        incomingCallObservers.dispatch(current);
        return current;
    }

    /** Test helper: the callee answers the outgoing call; agreeing establishes it, rejecting or busy ends it. */
    public synchronized void simulateCalleeAck(AVChatEventType event) {
        if (current == null || !outgoing) return;
        calleeAckObservers.dispatch(new AVChatCalleeAckEvent(current.getChatId(), current.getAccount(), event));
        if (event == AVChatEventType.CALLEE_ACK_AGREE) {
            establish();
        } else {
            endCall();
        }
    }

    /** Test helper: the other party hangs up. */
    public synchronized void simulatePeerHangUp() {
        if (current == null) return;
        hangUpObservers.dispatch(new AVChatCommonEvent(current.getChatId(), current.getAccount()));
        endCall();
    }

    /** Test helper: the other party sends a control command. */
    public synchronized void simulateControl(byte command) {
        if (current == null) return;
        controlObservers.dispatch(new AVChatControlEvent(current.getChatId(), current.getAccount(), command));
    }

    /** Test helper: the incoming call is answered on another client of this account; it ends here. */
    public synchronized void simulateOnlineAck(byte clientType, AVChatEventType event) {
        if (current == null || outgoing) return;
        onlineAckObservers.dispatch(new AVChatOnlineAckEvent(current.getChatId(), clientType, event));
        endCall();
    }

    public synchronized void reset() {
        stateObservers.clear();
        hangUpObservers.clear();
        calleeAckObservers.clear();
        controlObservers.clear();
        onlineAckObservers.clear();
        incomingCallObservers.clear();
        clearCall();
    }

    // ---------------------------------------------------------------- internals

    private long newChatId() {
        return (random.nextLong() & Long.MAX_VALUE) % 1000000000000L + 1;
    }

    private void startCall(AVChatData data, boolean isOutgoing) {
        current = data;
        outgoing = isOutgoing;
        established = false;
        startTime = System.currentTimeMillis();
        videoEnabled = data.getChatType() == AVChatType.VIDEO;
        localVideoMuted = false;
        localAudioMuted = false;
    }

    private void establish() {
        if (established) return;
        established = true;
        establishedTime = System.currentTimeMillis();
        final String peer = current.getAccount() == null ? "" : current.getAccount();
        final List<AVChatStateObserver> snapshot = new ArrayList<>(stateObservers);
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                for (AVChatStateObserver o : snapshot) o.onJoinedChannel(CODE_SUCCESS, "", "", 0);
                for (AVChatStateObserver o : snapshot) o.onUserJoined(peer);
                for (AVChatStateObserver o : snapshot) o.onCallEstablished();
            }
        });
    }

    private void endCall() {
        AVChatData data = current;
        if (data == null) return;
        long duration = established ? (System.currentTimeMillis() - establishedTime) / 1000 : 0;
        String me = AuthServiceImpl.get().getAccount();
        NIMMessage record = new NIMMessage(UUID.randomUUID().toString().replace("-", ""), data.getAccount(),
                SessionTypeEnum.P2P, MsgTypeEnum.avchat, startTime);
        record.setDirect(outgoing ? MsgDirectionEnum.Out : MsgDirectionEnum.In);
        record.setFromAccount(outgoing ? me : data.getAccount());
        record.setStatus(MsgStatusEnum.success);
        record.setAttachment(new AVChatAttachment(data.getChatType(), duration));
        clearCall();
        if (data.getAccount() != null) {
            MsgServiceImpl.get().insertLocalMessage(record);
        }
    }

    private void clearCall() {
        current = null;
        outgoing = false;
        established = false;
        previewing = false;
        videoEnabled = false;
        localRender = null;
        remoteRender = null;
    }

    private static <T> void fail(final AVChatCallback<T> callback, final int code) {
        if (callback == null) return;
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(code);
            }
        });
    }

    private static void succeed(final AVChatCallback<Void> callback) {
        if (callback == null) return;
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(null);
            }
        });
    }
}
