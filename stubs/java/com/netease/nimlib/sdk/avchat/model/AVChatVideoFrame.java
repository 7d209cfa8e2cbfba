// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk.avchat.model;

/** A video frame offered to AVChatStateObserver.onVideoFrameFilter (no media flows in this stand-in). */
public class AVChatVideoFrame {
}
