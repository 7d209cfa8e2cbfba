package com.mivonex.android.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Highlights a search keyword inside a text.
 */
public class KeyWordUtil {

    /**
     * Every occurrence of keyword in text gets the given colour. An empty keyword leaves the text
     * plain.
     */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        SpannableString s = new SpannableString(text);
        if (TextUtils.isEmpty(keyword)) {
            return s;
        }
        Matcher m = Pattern.compile(Pattern.quote(keyword)).matcher(s);
        while (m.find()) {
            s.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }
}
