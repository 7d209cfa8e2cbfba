// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.MsgServiceImpl;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's message object. The attachment is never stored as an object: it is kept as its JSON
 * (custom ones through toJson(false)) and rebuilt on load, custom ones by the registered parser.
 */
public class NIMMessage implements IMMessage {
    private static final long serialVersionUID = 1L;

    private String uuid;
    private String sessionId;
    private SessionTypeEnum sessionType;
    private MsgTypeEnum msgType;
    private MsgDirectionEnum direct = MsgDirectionEnum.Out;
    private MsgStatusEnum status = MsgStatusEnum.sending;
    private AttachStatusEnum attachStatus = AttachStatusEnum.def;
    private String content;
    private String fromAccount;
    private long time;
    private Map<String, Object> remoteExtension;
    private Map<String, Object> localExtension;
    private Map<String, Object> pushPayload;
    private transient MsgAttachment attachment;

    public NIMMessage(String uuid, String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, long time) {
        this.uuid = uuid;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.time = time;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    public void setDirect(MsgDirectionEnum direct) {
        this.direct = direct;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public AttachStatusEnum getAttachStatus() {
        return attachStatus;
    }

    @Override
    public void setAttachStatus(AttachStatusEnum attachStatus) {
        this.attachStatus = attachStatus;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    @Override
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    @Override
    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    @Override
    public Map<String, Object> getLocalExtension() {
        return localExtension;
    }

    @Override
    public void setLocalExtension(Map<String, Object> localExtension) {
        this.localExtension = localExtension;
    }

    @Override
    public Map<String, Object> getPushPayload() {
        return pushPayload;
    }

    @Override
    public void setPushPayload(Map<String, Object> pushPayload) {
        this.pushPayload = pushPayload;
    }

    @Override
    public boolean isTheSame(IMMessage message) {
        return message != null && uuid != null && uuid.equals(message.getUuid());
    }

    /**
     * An independent copy of any IMMessage; the attachment goes through its JSON (custom ones
     * through toJson(false) and the registered parser), as when a message is stored or loaded.
     */
    public static NIMMessage copyOf(IMMessage m) {
        NIMMessage c = new NIMMessage(m.getUuid(), m.getSessionId(), m.getSessionType(), m.getMsgType(), m.getTime());
        c.direct = m.getDirect();
        c.status = m.getStatus();
        c.attachStatus = m.getAttachStatus();
        c.content = m.getContent();
        c.fromAccount = m.getFromAccount();
        c.remoteExtension = copy(m.getRemoteExtension());
        c.localExtension = copy(m.getLocalExtension());
        c.pushPayload = copy(m.getPushPayload());
        MsgAttachment a = m.getAttachment();
        if (a != null) {
            c.attachment = decodeAttachment(kindOf(a), a.toJson(false));
        }
        return c;
    }

    private static Map<String, Object> copy(Map<String, Object> map) {
        return map == null ? null : new HashMap<>(map);
    }

    private static String kindOf(MsgAttachment a) {
        if (a instanceof ImageAttachment) return "image";
        if (a instanceof VideoAttachment) return "video";
        if (a instanceof AudioAttachment) return "audio";
        if (a instanceof FileAttachment) return "file";
        if (a instanceof AVChatAttachment) return "avchat";
        if (a instanceof UpdateTeamAttachment) return "team_update";
        return "custom";
    }

    private static MsgAttachment decodeAttachment(String kind, String json) {
        if (json == null) return null;
        switch (kind) {
            case "image":
                return new ImageAttachment(json);
            case "video":
                return new VideoAttachment(json);
            case "audio":
                return new AudioAttachment(json);
            case "file":
                return new FileAttachment(json);
            case "avchat":
                return new AVChatAttachment(json);
            case "team_update":
                return new UpdateTeamAttachment(json);
            default:
                MsgAttachmentParser parser = MsgServiceImpl.get().getAttachmentParser();
                return parser != null ? parser.parse(json) : null;
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(attachment == null ? null : kindOf(attachment));
        out.writeObject(attachment == null ? null : attachment.toJson(false));
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String kind = (String) in.readObject();
        String json = (String) in.readObject();
        attachment = kind == null ? null : decodeAttachment(kind, json);
    }
}
