// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;

/** Events of the call in progress; registered with AVChatManager.observeAVChatState. */
public interface AVChatStateObserver {
    /** This side joined the call's channel; code 200 on success. */
    void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed);

    void onUserJoined(String account);

    void onUserLeave(String account, int event);

    void onLowStorageSpaceWarning(long availableSize);

    void onCallEstablished();

    void onAVRecordingCompletion(String account, String filePath);

    void onAudioRecordingCompletion(String filePath);

    boolean onAudioFrameFilter(AVChatAudioFrame frame);

    boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput);
}
