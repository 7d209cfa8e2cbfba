package com.mivonex.android.message.view.emoji;

/**
 * Taps in the EmoticonPickerView.
 */
public interface IEmoticonSelectedListener {

    /** key is the emoji's text key, e.g. "[微笑]", or "/DEL" for the delete key. */
    void onEmojiSelected(String key);

    void onStickerSelected(String categoryName, String stickerName);
}
