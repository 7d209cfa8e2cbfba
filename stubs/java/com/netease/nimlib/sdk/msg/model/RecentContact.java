// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

/** A session in the recent-contacts list: its last message and its unread count. */
public class RecentContact implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String contactId;
    private final SessionTypeEnum sessionType;
    private final String fromAccount;
    private final String content;
    private final MsgTypeEnum msgType;
    private final MsgStatusEnum msgStatus;
    private final long time;
    private final int unreadCount;
    private final transient MsgAttachment attachment;

    /**
     * Every value is read once from the given message, so later changes to that message do not
     * reach this contact. In the NIM SDK, RecentContact is an interface, not a class built from a
     * message.
     */
    public RecentContact(IMMessage last, int unreadCount) {
        this.contactId = last.getSessionId();
        this.sessionType = last.getSessionType();
        this.fromAccount = last.getFromAccount();
        this.content = last.getContent();
        this.msgType = last.getMsgType();
        this.msgStatus = last.getStatus();
        this.time = last.getTime();
        this.attachment = last.getAttachment();
        this.unreadCount = unreadCount;
    }

    public String getContactId() {
        return contactId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getContent() {
        return content;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public MsgStatusEnum getMsgStatus() {
        return msgStatus;
    }

    public long getTime() {
        return time;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }
}
