// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk.avchat.model;

/** An audio frame offered to AVChatStateObserver.onAudioFrameFilter (no media flows in this stand-in). */
public class AVChatAudioFrame {
}
