// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk.avchat.model;

/** The other party hung up the call. */
public class AVChatCommonEvent {
    private final long chatId;
    private final String account;

    public AVChatCommonEvent(long chatId, String account) {
        this.chatId = chatId;
        this.account = account;
    }

    public long getChatId() {
        return chatId;
    }

    public String getAccount() {
        return account;
    }
}
