/*
 * Shows a message attachment as a sized thumbnail, with a cover, mask and progress label. On bind,
 * it chooses an image source in order: the attachment's thumbnail path, then a thumbnail that the
 * subclass derives from the source file, then a loading placeholder. When there is no local file,
 * it also starts a download. Subclasses supply thumbFromSourceFile, getBounds and
 * setLayoutParamer, and the base class turns the bounds into a display size between the minimum
 * and maximum edges. refreshStatus then sets the alert button and progress views from the message
 * and attachment status.
 */
package com.qiyukf.unicorn.ysfkit.uikit.session.viewholder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.qiyukf.unicorn.ysfkit.R;
import com.qiyukf.unicorn.ysfkit.uikit.common.ui.imageview.MsgThumbImageView;
import com.qiyukf.unicorn.ysfkit.unicorn.n.c.a;
import com.qiyukf.unicorn.ysfkit.unicorn.n.e.b;
import com.qiyukf.unicorn.ysfkit.unicorn.n.m;

public abstract class MsgViewHolderThumbBase extends MsgViewHolderBase {
    protected MsgThumbImageView thumbnail;
    protected TextView progressLabel;
    protected ImageView cover;

    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

    @Override
    protected void inflateContentView() {
        thumbnail = (MsgThumbImageView) findViewById(R.id.message_item_thumb_thumbnail);
        progressLabel = (TextView) findViewById(R.id.message_item_thumb_progress_text);
        cover = (ImageView) findViewById(R.id.message_item_thumb_cover);
        // Draws the thumbnail in a software layer, without hardware acceleration for this view.
        thumbnail.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void bindContentView() {
        cover.setImageResource(coverBg());
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        String path = attachment.getPath();
        String thumbPath = attachment.getThumbPath();
        if (!TextUtils.isEmpty(thumbPath)) {
            loadThumbnailImage(thumbPath);
        } else if (!TextUtils.isEmpty(path)) {
            loadThumbnailImage(thumbFromSourceFile(path));
        } else {
            loadThumbnailImage(null);
            // A download starts only when the status is transferred or def, so a failed or
            // in-progress transfer is not restarted here.
            if (message.getAttachStatus() == AttachStatusEnum.transferred || message.getAttachStatus() == AttachStatusEnum.def) {
                downloadAttachment();
            }
        }

        refreshStatus();
    }

    protected abstract String thumbFromSourceFile(String path);

    private void refreshStatus() {
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        // When either local path exists, the alert button is left as it is; otherwise it shows
        // only if the attachment or the message has failed.
        if (!TextUtils.isEmpty(attachment.getPath()) || !TextUtils.isEmpty(attachment.getThumbPath())) {
        } else {
            if (message.getAttachStatus() != AttachStatusEnum.fail && message.getStatus() != MsgStatusEnum.fail) {
                alertButton.setVisibility(View.GONE);
            } else {
                {
                    alertButton.setVisibility(View.VISIBLE);
                }
            }
        }

        // The progress views show while the message is sending or the attachment is transferring;
        // otherwise only the label is hidden.
        if (message.getStatus() != MsgStatusEnum.sending && message.getAttachStatus() != AttachStatusEnum.transferring) {
            progressLabel.setVisibility(View.GONE);
        } else {
            {
                progressBar.setVisibility(View.VISIBLE);
                progressLabel.setVisibility(View.VISIBLE);
                progressLabel.setText(b.a(getAdapter().b(message)));
            }
        }
    }

    private void loadThumbnailImage(String thumbPath) {
        a.a_2 thumbSize = getThumbSize();
        // The thumbnail and the subclass layout are sized before any image loads, so the
        // placeholder gets the same size as the real image.
        setLayoutParams(thumbSize.a, thumbSize.b, thumbnail);
        setLayoutParamer(thumbSize);
        if (thumbPath != null) {
            // Video thumbnails are decoded here with BitmapFactory.decodeFile, which returns null
            // for a file it cannot decode; other types are loaded by path.
            if (message.getAttachment() instanceof VideoAttachment) {
                Bitmap bitmap = BitmapFactory.decodeFile(thumbPath);
                thumbnail.loadAsBitmap(bitmap, thumbSize.a, thumbSize.b, maskBg());
            } else {
                thumbnail.loadAsPath(thumbPath, thumbSize.a, thumbSize.b, maskBg());
            }
        } else {
            thumbnail.loadAsResource(getDefaultImage(), thumbSize.a, thumbSize.b, maskBg());
        }
    }

    protected abstract void setLayoutParamer(a.a_2 thumbSize);

    protected abstract int[] getBounds();

    protected a.a_2 getThumbSize() {
        int[] bounds = getBounds();
        // Both bounds must be positive; null, zero or negative bounds fall back to a square. For
        // example, with a maximum edge of 400 and a minimum of 200, the square's side is (400 +
        // 200) / 2 = 300.
        if (bounds != null && bounds[0] > 0 && bounds[1] > 0) {
            return a.a(bounds[0], bounds[1], getImageMaxEdge(), getImageMinEdge());
        } else {
            int edge = (getImageMaxEdge() + getImageMinEdge()) / 2;
            return new a.a_2(edge, edge);
        }
    }

    private int maskBg() {
        return R.drawable.ysf_ic_img_msg_back;
    }

    private int coverBg() {
        return R.drawable.ysf_back_img_msg;
    }

    private int getDefaultImage() {
        return R.drawable.ysf_image_placeholder_loading;
    }

    public static int getImageMaxEdge() {
        return m.a(140f);
    }


    public static int getImageMinEdge() {
        return (int) (m.a() * 0.2375);
    }
}
