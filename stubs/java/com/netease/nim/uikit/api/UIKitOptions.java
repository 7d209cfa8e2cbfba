// Stand-in for the NetEase NIM UIKit, written for this project from how the app calls it (not vendor code).
package com.netease.nim.uikit.api;

/** Options of NimUIKit.init. */
public class UIKitOptions {
    /** Directory for the kit's cached files; created by init. */
    public String appCacheDir;
}
