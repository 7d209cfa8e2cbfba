/*
 * Sends the captured photo as an image message in the current conversation. The builder is chosen
 * by session: chat rooms use the chat-room builder, and every other case uses the regular one with
 * getSessionType(). The file's name is passed as the name argument.
 */
package com.netease.nim.uikit.business.session.actions;

import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class TakePhotoAction extends PickImageActionTakePhoto {
    public TakePhotoAction() {
        super(R.drawable.ig2, R.string.input_panel_video, true);
    }

    @Override
    protected void onPicked(File file) {
        IMMessage message;
        // A null container falls through to the regular builder rather than failing.
        if (getContainer() != null && getContainer().sessionType == SessionTypeEnum.ChatRoom) {
            message = ChatRoomMessageBuilder.createChatRoomImageMessage(
                    getAccount(),
                    file,
                    file.getName()
            );
        } else {
            message = MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName());
        }
        sendMessage(message);
    }
}
