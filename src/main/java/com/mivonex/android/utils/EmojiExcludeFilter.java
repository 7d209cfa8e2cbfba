package com.mivonex.android.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter that drops emoji: typed or pasted text containing an emoji character is rejected
 * as a whole.
 */
public class EmojiExcludeFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            // Emoji outside the BMP arrive as surrogate pairs; the BMP symbols (☀, ✂ ...) are OTHER_SYMBOL.
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
        }
        return null;
    }
}
