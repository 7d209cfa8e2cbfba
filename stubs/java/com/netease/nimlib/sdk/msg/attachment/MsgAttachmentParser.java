// Stand-in for the NetEase NIM SDK, written for this project from how the app calls it (not vendor code).
package com.netease.nimlib.sdk.msg.attachment;

/** Turns the JSON of a custom attachment back into an attachment object. */
public interface MsgAttachmentParser {
    MsgAttachment parse(String attach);
}
