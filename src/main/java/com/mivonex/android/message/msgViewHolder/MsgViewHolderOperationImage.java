/*
 * Shows an operation-image message as a bare image, loaded from the file server base URL plus the
 * model's relative path. Tapping it opens PreviewMainActivity with that single image. The view
 * comes from nim_message_item_operation_image, and bindContentView skips messages without an
 * attachment.
 */
package com.mivonex.android.message.msgViewHolder;

import android.view.View;
import android.widget.ImageView;

import com.mivonex.android.R;
import com.mivonex.android.baseHttp.http.HttpMethodManger;
import com.mivonex.android.hospital.model.PreviewFileModel;
import com.mivonex.android.message.model.OperationImageModel;
import com.mivonex.android.preview.PreviewMainActivity;
import com.mivonex.android.utils.ImageUtil;
import com.mivonex.android.utils.NoMultipleClickListener;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import java.util.ArrayList;

public class MsgViewHolderOperationImage extends MsgViewHolderBase {

    private ImageView imageView;

    public MsgViewHolderOperationImage(BaseMultiItemFetchLoadAdapter adapter) {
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
        OperationImageAttachment attachment = (OperationImageAttachment) message.getAttachment();
        OperationImageModel operationImageModel = attachment.getOperationImageModel();
        // Path is the base plus a slash plus the model url; for example, base B and url a/b.png
        // give B/a/b.png. The click handler below captures the same string.
        String imagePath = HttpMethodManger.Companion.getFileUrl() + "/" + operationImageModel.getUrl();
        ImageUtil.loadImage(imagePath, imageView);
        try {
            // The listener is replaced on every bind, so a recycled view opens the current
            // message's image rather than an earlier one.
            imageView.setOnClickListener(new NoMultipleClickListener() {
                @Override
                protected void onNoMultipleClick(View view) {

                    // The preview gets a one-item list, and the same model is passed as the
                    // selected entry.
                    PreviewFileModel previewFileModel = new PreviewFileModel();
                    previewFileModel.setPath(imagePath);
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
        return R.layout.nim_message_item_operation_image;
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }
}
