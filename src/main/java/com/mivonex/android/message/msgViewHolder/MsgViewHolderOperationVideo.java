/*
 * Shows an operation-video message as a static placeholder image chosen by notify stage. Tapping
 * it opens PreviewMainActivity to play the video at the file server base URL plus the model's
 * relative path. The view comes from nim_message_item_operation_video, and bindContentView skips
 * messages without an attachment.
 */
package com.mivonex.android.message.msgViewHolder;

import android.view.View;
import android.widget.ImageView;

import com.mivonex.android.R;
import com.mivonex.android.baseHttp.http.HttpMethodManger;
import com.mivonex.android.hospital.model.PreviewFileModel;
import com.mivonex.android.message.model.OperationVideoModel;
import com.mivonex.android.preview.PreviewMainActivity;
import com.mivonex.android.utils.NoMultipleClickListener;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import java.util.ArrayList;

public class MsgViewHolderOperationVideo extends MsgViewHolderBase {

    private ImageView imageView;

    public MsgViewHolderOperationVideo(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        imageView = (ImageView) findViewById(R.id.imageView);
    }

    @Override
    public void bindContentView() {
        if (message.getAttachment() == null) {
            return;
        }
        refreshContent();
    }

    private void refreshContent() {

        OperationVideoAttachment attachment = (OperationVideoAttachment) message.getAttachment();
        OperationVideoModel operationVideoModel = attachment.getOperationVideoModel();
        // Same URL rule as the image holder: base plus a slash plus the model url, so base B and
        // url v.mp4 give B/v.mp4.
        String videoPath = HttpMethodManger.Companion.getFileUrl() + "/" + operationVideoModel.getUrl();
        // Stage 1 shows op1_c; every other stage value, including 0, shows op2_c.
        if (operationVideoModel.getNotifyStage() == 1) {
            imageView.setImageResource(R.mipmap.op1_c);
        } else {
            imageView.setImageResource(R.mipmap.op2_c);
        }
        try {
            // Replaced on every bind, so a recycled view plays the current message's video.
            imageView.setOnClickListener(new NoMultipleClickListener() {
                @Override
                protected void onNoMultipleClick(View view) {
                    PreviewFileModel previewFileModel = new PreviewFileModel();
                    previewFileModel.setVideoPath(videoPath);
                    // The preview always uses op1_c as the first-frame image, whatever the stage
                    // shown in the list.
                    previewFileModel.setVideoFirstImageId(R.mipmap.op1_c);
                    // Unlike the image holder, which sets only a path, this entry sets type 1 and
                    // autoPlay true along with the video path.
                    previewFileModel.setType(1);
                    previewFileModel.setAutoPlay(true);
                    ArrayList<PreviewFileModel> list = new ArrayList<>();
                    list.add(previewFileModel);
                    PreviewMainActivity.Companion.Start(context, previewFileModel, list);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_operation_video;
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }
}
