/*
 * Gives empty bodies for the call-state callbacks, so a call screen extends this class and
 * overrides only the few events it reacts to.
 */
package com.mivonex.android.video;

import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;

/**
 * AVChatStateObserver that ignores every event; subclasses override the ones they need. The frame
 * filters let every frame through.
 */
public abstract class SimpleAVChatStateObserver implements AVChatStateObserver {

    /**
     * It is declared abstract although every method has a body, so callers create an anonymous
     * subclass.
     */
    @Override
    public void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed) {
    }

    @Override
    public void onUserJoined(String account) {
    }

    @Override
    public void onUserLeave(String account, int event) {
    }

    @Override
    public void onLowStorageSpaceWarning(long availableSize) {
    }

    /**
     * Override this one to learn that the call has been answered.
     */
    @Override
    public void onCallEstablished() {
    }

    @Override
    public void onAVRecordingCompletion(String account, String filePath) {
    }

    @Override
    public void onAudioRecordingCompletion(String filePath) {
    }

    @Override
    public boolean onAudioFrameFilter(AVChatAudioFrame frame) {
        return true;
    }

    /**
     * maybeDualInput goes unused here; an override that filters video must return a value for each
     * frame it is given.
     */
    @Override
    public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) {
        return true;
    }
}
