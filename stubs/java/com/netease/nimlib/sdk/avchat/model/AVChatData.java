// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;

import java.io.Serializable;

/** A call: its id, the other party's account and the call type. */
public class AVChatData implements Serializable {
    private static final long serialVersionUID = 1L;

    private final long chatId;
    private final String account;
    private final AVChatType chatType;

    public AVChatData(long chatId, String account, AVChatType chatType) {
        this.chatId = chatId;
        this.account = account;
        this.chatType = chatType;
    }

    public long getChatId() {
        return chatId;
    }

    public String getAccount() {
        return account;
    }

    public AVChatType getChatType() {
        return chatType;
    }
}
