// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;

/** An incoming call was answered by another client of this account (clientType: 1 Android, 2 iOS, 4 Windows, 16 Web, 64 Mac). */
public class AVChatOnlineAckEvent {
    private final long chatId;
    private final byte clientType;
    private final AVChatEventType event;

    public AVChatOnlineAckEvent(long chatId, byte clientType, AVChatEventType event) {
        this.chatId = chatId;
        this.clientType = clientType;
        this.event = event;
    }

    public long getChatId() {
        return chatId;
    }

    public byte getClientType() {
        return clientType;
    }

    public AVChatEventType getEvent() {
        return event;
    }
}
