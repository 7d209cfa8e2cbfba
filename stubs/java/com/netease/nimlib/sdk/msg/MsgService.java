// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.IMMessageFilter;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {
    /** For setChattingAccount: no session is on screen. */
    String MSG_CHATTING_ACCOUNT_NONE = "";

    /** Stores the message in its session and sends it; its status moves to success (fail when not logged in). */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /** Up to limit messages of the anchor's session before (QUERY_OLD) or after (QUERY_NEW) the anchor; ascending by time when asc. */
    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    /** The session on screen: its messages arrive read and raise no notification. MSG_CHATTING_ACCOUNT_NONE for none. */
    void setChattingAccount(String account, SessionTypeEnum sessionType);

    void clearUnreadCount(String account, SessionTypeEnum sessionType);

    /** Deletes the stored messages of the session. */
    void clearChattingHistory(String account, SessionTypeEnum sessionType);

    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    void registerIMMessageFilter(IMMessageFilter filter);

    /** Downloads the attachment from its url into the SDK storage directory; status through observeMsgStatus. */
    AbortableFuture<Void> downloadAttachment(IMMessage message, boolean thumb);

    InvocationFuture<Void> sendCustomNotification(CustomNotification notification);

    /** Sessions with their last message and unread count, newest first. */
    InvocationFuture<List<RecentContact>> queryRecentContacts();

    int getTotalUnreadCount();
}
