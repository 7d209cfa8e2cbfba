/*
 * Opens the PictureSelector gallery with Glide loading the thumbnails, in two modes: a single
 * square-cropped photo with the camera offered, or a mixed image-and-video pick with count and
 * duration limits. Results go to the caller's listener.
 */
package com.mivonex.android.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.listener.OnResultCallbackListener;

/**
 * 选择图片
 */
public class SelectImageAndVideoManager {
    /**
     * 相册拍摄
     *
     * @param activity             activity
     * @param onResultCallbackListener 回调
     */
    public void openSelectPhoto(Activity activity, OnResultCallbackListener onResultCallbackListener) {
        // Allows one image only and offers the camera tile, then forces a 1:1 crop and compresses
        // the result before the listener receives it.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .isCompress(true)
                .isCamera(true)
                .withAspectRatio(1, 1)
                .isEnableCrop(true)
                .forResult(onResultCallbackListener);
    }

    /**
     * 相册选择图片和视频
     *
     * @param activity             activity
     * @param maxSelectNum         最大选择数
     * @param maxVideoSelectNum    最大选择 视频数
     * @param onResultCallbackListener 回调
     */
    public void openSelectImage(Activity activity, int maxSelectNum, int maxVideoSelectNum, OnResultCallbackListener onResultCallbackListener) {
        // Shows every media type, narrowed by the MP4 suffix query; maxSelectNum caps the whole
        // pick and maxVideoSelectNum caps the videos within it, videos outside 3 to 10 seconds are
        // filtered out, and isWithVideoImage lets both kinds share one selection.
        PictureSelector.create(activity)
                // 媒体类型
                .openGallery(PictureMimeType.ofAll())
                .querySpecifiedFormatSuffix(PictureMimeType.ofMP4())
                .imageEngine(GlideEngine.createGlideEngine())
                //最大选择数
                .maxSelectNum(maxSelectNum)
                .isCompress(true)
                //过滤视频时长s
                .videoMinSecond(3)
                //过滤视频时长s
                .videoMaxSecond(10)
                .maxVideoSelectNum(maxVideoSelectNum)
                .isCamera(false)
                .isWithVideoImage(true)
                .forResult(onResultCallbackListener);
    }


}
