/*
 * Registers a message filter with the NIM MsgService through a lazily created singleton. init
 * ignores its mainProcess argument and only registers the filter. The filter returns true only for
 * team-update attachments whose changed fields include ICON; every other message returns false.
 */
package com.mivonex.android.message.manager;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment;

import java.util.Map;

public class NIMInitManager {
    private static final String TAG = "NIMInitManager";
    /**
     * The holder class is loaded on the first getInstance call, so the single instance is created
     * lazily and once, under the JVM's class initialization lock.
     */
    private static class InstanceHolder {
        static NIMInitManager receivers = new NIMInitManager();
    }

    public static NIMInitManager getInstance() {
        return InstanceHolder.receivers;
    }

    private NIMInitManager() {
    }

    public void init(boolean mainProcess) {
        registerIMMessageFilter();
    }

    private void registerIMMessageFilter() {
        NIMClient.getService(MsgService.class).registerIMMessageFilter(imMessage -> {
            if (imMessage.getAttachment() != null) {
                if (imMessage.getAttachment() instanceof UpdateTeamAttachment) {
                    //群信息变更
                    UpdateTeamAttachment attachment = (UpdateTeamAttachment) imMessage.getAttachment();
                    // One ICON key is enough: updated fields {NAME, ICON} return true, while
                    // {NAME} alone falls through to false.
                    for (Map.Entry<TeamFieldEnum, Object> field : attachment.getUpdatedFields().entrySet()) {
                        if (field.getKey() == TeamFieldEnum.ICON) {
                            return true;
                        }
                    }
                } else if (imMessage.getAttachment() instanceof AVChatAttachment) {
                    // AVChat attachments return false, the same result as every other message that
                    // is not an icon change.
                    return false;
                }
            }
            return false;
        });
    }
}
