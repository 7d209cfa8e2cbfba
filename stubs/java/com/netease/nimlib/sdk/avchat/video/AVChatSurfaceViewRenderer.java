// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk.avchat.video;

import android.content.Context;
import android.view.SurfaceView;

/** View showing a call's video; a plain SurfaceView here (no camera or remote stream). */
public class AVChatSurfaceViewRenderer extends SurfaceView {
    public AVChatSurfaceViewRenderer(Context context) {
        super(context);
    }
}
