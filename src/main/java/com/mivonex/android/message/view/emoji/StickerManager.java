package com.mivonex.android.message.view.emoji;

/**
 * Where sticker pictures are: assets/sticker/&lt;category&gt;/&lt;name&gt;.
 */
public class StickerManager {

    private static StickerManager instance;

    public static StickerManager getInstance() {
        if (instance == null) {
            instance = new StickerManager();
        }
        return instance;
    }

    /** Uri of a sticker picture, for Glide. */
    public String getStickerUri(String category, String name) {
        return "file:///android_asset/sticker/" + category + "/" + name;
    }
}
