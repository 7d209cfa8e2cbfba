// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk.msg;

import android.graphics.BitmapFactory;

import com.netease.nimlib.sdk.auth.AuthServiceImpl;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMMessage;

import java.io.File;
import java.util.UUID;

/** Builds outgoing messages from the logged-in account. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        NIMMessage m = create(sessionId, sessionType, MsgTypeEnum.text, System.currentTimeMillis());
        m.setContent(text);
        return m;
    }

    /** Picture message; width and height are read from the file. */
    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        NIMMessage m = create(sessionId, sessionType, MsgTypeEnum.image, System.currentTimeMillis());
        ImageAttachment a = new ImageAttachment();
        a.setPath(file.getAbsolutePath());
        a.setSize(file.length());
        a.setDisplayName(displayName);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
        a.setWidth(Math.max(opts.outWidth, 0));
        a.setHeight(Math.max(opts.outHeight, 0));
        m.setAttachment(a);
        return m;
    }

    /** Voice message; duration in milliseconds. */
    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration) {
        NIMMessage m = create(sessionId, sessionType, MsgTypeEnum.audio, System.currentTimeMillis());
        AudioAttachment a = new AudioAttachment();
        a.setPath(file.getAbsolutePath());
        a.setSize(file.length());
        a.setDisplayName(file.getName());
        a.setDuration(duration);
        m.setAttachment(a);
        return m;
    }

    /** Message carrying an app-defined attachment (sent and stored as attachment.toJson). */
    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        NIMMessage m = create(sessionId, sessionType, MsgTypeEnum.custom, System.currentTimeMillis());
        m.setAttachment(attachment);
        return m;
    }

    /** Message with no content, used as a time anchor for queryMessageListEx. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        return create(sessionId, sessionType, MsgTypeEnum.undef, time);
    }

    private static NIMMessage create(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum type, long time) {
        NIMMessage m = new NIMMessage(UUID.randomUUID().toString().replace("-", ""), sessionId, sessionType, type, time);
        m.setFromAccount(AuthServiceImpl.get().getAccount());
        return m;
    }
}
