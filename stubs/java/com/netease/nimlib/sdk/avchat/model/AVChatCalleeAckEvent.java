// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;

/** The callee's answer to an outgoing call. */
public class AVChatCalleeAckEvent {
    private final long chatId;
    private final String account;
    private final AVChatEventType event;

    public AVChatCalleeAckEvent(long chatId, String account, AVChatEventType event) {
        this.chatId = chatId;
        this.account = account;
        this.event = event;
    }

    public long getChatId() {
        return chatId;
    }

    public String getAccount() {
        return account;
    }

    public AVChatEventType getEvent() {
        return event;
    }
}
