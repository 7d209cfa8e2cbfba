/*
 * Holds a category name with its stickers; the list is stored and returned as given, without
 * copying.
 */
package com.mivonex.android.message.view.emoji;

import java.util.List;

/**
 * A named set of stickers.
 */
public class StickerCategory {
    private final String name;
    private final List<StickerItem> stickers;

    public StickerCategory(String name, List<StickerItem> stickers) {
        this.name = name;
        this.stickers = stickers;
    }

    public String getName() {
        return name;
    }

    public List<StickerItem> getStickers() {
        return stickers;
    }
}
