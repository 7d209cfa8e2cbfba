/*
 * Renders a face-invite message without a bubble or read receipt, showing the customer name and a
 * time line built from the FaceInviteModel's start and end strings. inflateContentView caches the
 * views from nim_message_item_face_invite. bindContentView then refreshes them for each bound
 * message and skips messages without an attachment.
 */
package com.mivonex.android.message.msgViewHolder;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivonex.android.R;
import com.mivonex.android.message.model.FaceInviteModel;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderFaceInvite extends MsgViewHolderBase {
    private TextView userName;
    private TextView timeText;
    private LinearLayout linearLayout;

    public MsgViewHolderFaceInvite(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        userName = (TextView) findViewById(R.id.userName);
        timeText = (TextView) findViewById(R.id.timeText);
        linearLayout = (LinearLayout) findViewById(R.id.contentView);
    }

    @Override
    public void bindContentView() {
        if (message.getAttachment() == null) {
            return;
        }
        refreshContent();
    }

    private void refreshContent() {
        try {
            // Both texts are cleared first so a recycled holder does not keep a previous message's
            // values when a later step throws.
            userName.setText("");
            timeText.setText("");
            FaceInviteAttachment attachment = (FaceInviteAttachment) message.getAttachment();
            FaceInviteModel faceInviteModel = attachment.getFaceInviteModel();
            // A null model throws here; the catch at the end then leaves both lines empty.
            userName.setText(faceInviteModel.getCustomerName() + "预定的远程面诊");
            // Times are expected as date, space, colon-separated time. For example, start D
            // 09:30:00 and end D 10:00:00 give D 09:30-10:00. Different dates show both full
            // strings, and an empty start or end shows the immediate wording.
            if (!TextUtils.isEmpty(faceInviteModel.getStartTime()) && !TextUtils.isEmpty(faceInviteModel.getEndTime())) {
                // A value with no space, or a time with no colon, throws
                // ArrayIndexOutOfBoundsException here or below. The exception is caught at the
                // end, so the time line stays empty while the name line stays set.
                String startDate = faceInviteModel.getStartTime().split(" ")[0];
                String startTime = faceInviteModel.getStartTime().split(" ")[1];
                String[] startTimes = startTime.split(":");
                String endDate = faceInviteModel.getEndTime().split(" ")[0];
                String endTime = faceInviteModel.getEndTime().split(" ")[1];
                String[] endTimes = endTime.split(":");
                if (startDate.equals(endDate)) {
                    timeText.setText("面诊时间：" + startDate + " " + startTimes[0] + ":" + startTimes[1] + "-" + endTimes[0] + ":" + endTimes[1]);
                } else {
                    timeText.setText("面诊时间：" + faceInviteModel.getStartTime() + " " + faceInviteModel.getEndTime());
                }
            } else {
                timeText.setText("面诊时间：立即");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_face_invite;
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    protected boolean shouldDisplayReceipt() {
        return false;
    }

}
