/*
 * Singleton whose init registers one NIM message filter with MsgService; the SDK then drops each
 * message for which the filter returns true. Only team-info update notices whose changed fields
 * include the team icon are dropped. Network-call tip attachments and all other messages are kept.
 */
package com.mivonex.android.message;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.IMMessageFilter;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment;

import java.util.Map;

public class NIMInitManager {
    private static final String TAG = "NIMInitManager";
    private NIMInitManager() {
    }
    /**
     * Holder idiom: the JVM creates the instance the first time getInstance touches
     * InstanceHolder, so construction is lazy and happens once without explicit locking.
     */
    private static class InstanceHolder {
        static NIMInitManager receivers = new NIMInitManager();
    }

    public static NIMInitManager getInstance() {
        return InstanceHolder.receivers;
    }

    public void init(boolean isFirst) {
        registerIMMessageFilter();
    }

    /**
     * 注册消息过滤器，返回 true 的消息将被忽略
     */
    private void registerIMMessageFilter() {
        NIMClient.getService(MsgService.class).registerIMMessageFilter(new IMMessageFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                // Messages without an attachment, such as plain text, skip every check and reach
                // the final false, so they are kept.
                if (message.getAttachment() != null) {

                    if (message.getAttachment() instanceof UpdateTeamAttachment) { // 群信息变更

                        Map<TeamFieldEnum, Object> map = ((UpdateTeamAttachment) message.getAttachment()).getUpdatedFields();
                        // If any updated field is ICON, the whole notice is ignored even when
                        // other fields changed as well; for example, a change to both name and
                        // icon is dropped.
                        for (Map.Entry<TeamFieldEnum, Object> entry : map.entrySet()) {
                            if (entry.getKey() == TeamFieldEnum.ICON) {
                                // 忽略群头像更新

                                return true;
                            }
                        }

                    } else if (message.getAttachment() instanceof AVChatAttachment) { // 网络通话文字提示


                        return false;
                    }
                }

                return false;
            }
        });
    }

}
