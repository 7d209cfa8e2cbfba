/*
 * Opens the picture selector in several preset modes, each wired to Glide for thumbnails (except
 * camera capture) and to ImageFileCompressEngine for compression. Results come back through the
 * caller's OnResultCallbackListener once the user confirms or cancels.
 */
package com.mivonex.android.resourceUpload;

import android.app.Activity;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public class SelectImageAndVideoManager {

    /**
     * Single-image pick with the camera tile shown in the grid, so the user can either choose one
     * photo or shoot one.
     */
    public void openSelectPhoto(Activity activity, OnResultCallbackListener<LocalMedia> callback) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setCompressEngine(new ImageFileCompressEngine())
                .isDisplayCamera(true)
                .forResult(callback);
    }

    /**
     * Mixed gallery limited to MP4, JPEG, PNG and GIF, with up to maxSelect items. Videos are
     * filtered to 3–30 seconds, and recordings are capped to the same range.
     */
    public void openSelectImage(Activity activity, int maxSelect, int type, OnResultCallbackListener<LocalMedia> callback) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofAll())
                .setCompressEngine(new ImageFileCompressEngine())
                .setQueryOnlyMimeType(PictureMimeType.ofMP4(), PictureMimeType.ofJPEG(), PictureMimeType.ofPNG(), PictureMimeType.ofGIF())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(maxSelect)
                .setFilterVideoMaxSecond(30)
                .setFilterVideoMinSecond(3)
                .setRecordVideoMaxSecond(30)
                .setRecordVideoMinSecond(3)
                .forResult(callback);
    }

    /**
     * Multi-image pick without the camera tile. The result listener is a raw type, so callers
     * receive untyped results.
     */
    public void openSelectImageMessage(Activity activity, int maxSelect, OnResultCallbackListener callback) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageFileCompressEngine())
                .setMaxSelectNum(maxSelect)
                .isDisplayCamera(false)
                .forResult(callback);
    }

    /**
     * Goes straight to the camera for a single photo, skipping the gallery. The shot is still
     * passed through the compression engine.
     */
    public void takePicture(Activity activity, OnResultCallbackListener callback) {
        PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(new ImageFileCompressEngine())
                .forResult(callback);
    }
}
