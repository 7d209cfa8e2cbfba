/*
 * Chat input action that opens camera capture when clicked and hands the captured image to a
 * subclass. onClick() launches the capture, onActivityResult() accepts request code 4, and the
 * returned Intent goes through SendImageHelper. That helper's callback passes a File to
 * onPicked(), which subclasses implement to send it. A null result Intent shows an error toast and
 * sends nothing.
 */
package com.netease.nim.uikit.business.session.actions;

import android.content.Intent;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.helper.SendImageHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.media.imagepicker.ImagePickerLauncher;

import java.io.File;

public abstract class PickImageActionTakePhoto extends BaseAction {

    public static final String MIME_JPEG = "image/jpeg";

    private static final int PICK_IMAGE_COUNT = 9;

    private boolean multiSelect;

    protected PickImageActionTakePhoto(int iconResId, int titleId, boolean multiSelect) {
        super(iconResId, titleId);

        this.multiSelect = multiSelect;
    }

    @Override
    public void onClick() {
        // 4: 选择图片的请求码
        int requestCode = makeRequestCode(4);
        showSelector(getTitleId(), requestCode, multiSelect);
    }

    private void showSelector(int titleId, int requestCode, boolean multiSelect) {
        // Only the activity and request code are forwarded; this opens the camera directly.
        ImagePickerLauncher.takePhoto(getActivity(), requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results carrying any other request code are ignored here.
        if (requestCode == 4) {
            onPickImageActivityResult(requestCode, data);
        }
    }

    private void onPickImageActivityResult(int requestCode, Intent data) {
        if (data == null) {
            ToastHelper.showToastLong(getActivity(), R.string.picker_image_error);
            return;
        }

        sendImageAfterSelfImagePicker(data);
    }

    /**
     * *************************** 发送图片 ****************************
     */

    // 发送自己选择器的图片
    private void sendImageAfterSelfImagePicker(Intent data) {
        // The helper's isOrig flag is dropped, so subclasses receive only the file.
        SendImageHelper.sendImageAfterSelfImagePicker(getActivity(), data, new SendImageHelper.Callback() {
            @Override
            public void sendImage(File file, boolean isOrig) {
                onPicked(file);
            }
        });
    }

    /**
     * 获取到待发送的图片后，实现此方法进行发送
     *
     * @param file 待发送的图片
     */
    protected abstract void onPicked(File file);
}
