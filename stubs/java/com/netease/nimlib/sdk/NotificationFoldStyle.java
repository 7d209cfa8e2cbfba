// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk;

/** How status bar notifications are merged; ALL keeps a single notification for all sessions. */
public enum NotificationFoldStyle {
    ALL
}
