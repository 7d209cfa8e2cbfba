// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** Attachment of a message. Custom attachments travel and are stored as toJson(false) and come back through the registered MsgAttachmentParser. */
public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
