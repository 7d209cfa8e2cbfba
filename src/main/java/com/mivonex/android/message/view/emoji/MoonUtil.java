package com.mivonex.android.message.view.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Chat text with emoji: text keys such as "[微笑]" are shown as their emoji, and links and phone
 * numbers in it are handed to moonUtilClickCallback when tapped.
 */
public class MoonUtil {

    /** Receives the links tapped in chat text. */
    public static MoonUtilClickCallback moonUtilClickCallback;

    public interface MoonUtilClickCallback {
        void onClickCallback(String url);
    }

    /** Text key → emoji character, in the order the picker shows them. */
    static final Map<String, String> EMOJI = new LinkedHashMap<>();

    static {
        EMOJI.put("[微笑]", "\uD83D\uDE42");
        EMOJI.put("[大笑]", "\uD83D\uDE04");
        EMOJI.put("[呲牙]", "\uD83D\uDE01");
        EMOJI.put("[偷笑]", "\uD83E\uDD2D");
        EMOJI.put("[害羞]", "\uD83D\uDE0A");
        EMOJI.put("[色]", "\uD83D\uDE0D");
        EMOJI.put("[亲亲]", "\uD83D\uDE18");
        EMOJI.put("[调皮]", "\uD83D\uDE1C");
        EMOJI.put("[酷]", "\uD83D\uDE0E");
        EMOJI.put("[思考]", "\uD83E\uDD14");
        EMOJI.put("[疑问]", "\uD83D\uDE15");
        EMOJI.put("[惊讶]", "\uD83D\uDE2E");
        EMOJI.put("[难过]", "\uD83D\uDE1E");
        EMOJI.put("[流泪]", "\uD83D\uDE22");
        EMOJI.put("[大哭]", "\uD83D\uDE2D");
        EMOJI.put("[生气]", "\uD83D\uDE20");
        EMOJI.put("[发怒]", "\uD83D\uDE21");
        EMOJI.put("[尴尬]", "\uD83D\uDE05");
        EMOJI.put("[睡]", "\uD83D\uDE34");
        EMOJI.put("[晕]", "\uD83D\uDE35");
        EMOJI.put("[再见]", "\uD83D\uDC4B");
        EMOJI.put("[强]", "\uD83D\uDC4D");
        EMOJI.put("[OK]", "\uD83D\uDC4C");
        EMOJI.put("[握手]", "\uD83E\uDD1D");
        EMOJI.put("[抱拳]", "\uD83D\uDE4F");
        EMOJI.put("[鼓掌]", "\uD83D\uDC4F");
        EMOJI.put("[爱心]", "\u2764\uFE0F");
        EMOJI.put("[心碎]", "\uD83D\uDC94");
        EMOJI.put("[玫瑰]", "\uD83C\uDF39");
        EMOJI.put("[礼物]", "\uD83C\uDF81");
        EMOJI.put("[太阳]", "\u2600\uFE0F");
        EMOJI.put("[月亮]", "\uD83C\uDF19");
        EMOJI.put("[咖啡]", "\u2615");
        EMOJI.put("[蛋糕]", "\uD83C\uDF82");
    }

    private static final Pattern KEY_PATTERN = Pattern.compile("\\[[^\\[\\]]+\\]");

    /** Emoji size in text that has no TextView to measure, in dp. */
    private static final int DEFAULT_EMOJI_SIZE_DP = 20;

    /**
     * Sets value on textView (a TextView) with its emoji keys drawn as emoji and its web links and
     * phone numbers made tappable through moonUtilClickCallback. align is the ImageSpan alignment
     * (ImageSpan.ALIGN_BOTTOM / ALIGN_BASELINE). A null value shows no text.
     */
    public static void identifyFaceExpression(Context context, View textView, String value, int align) {
        TextView tv = (TextView) textView;
        SpannableString spannable = new SpannableString(value == null ? "" : value);
        int size = (int) (tv.getTextSize() * 1.2f);
        replaceEmoticons(spannable, 0, spannable.length(), size, align);
        Linkify.addLinks(spannable, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
        for (URLSpan urlSpan : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            int start = spannable.getSpanStart(urlSpan);
            int end = spannable.getSpanEnd(urlSpan);
            String url = urlSpan.getURL();
            spannable.removeSpan(urlSpan);
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (moonUtilClickCallback != null) {
                        moonUtilClickCallback.onClickCallback(url);
                    }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(spannable);
    }

    /**
     * Draws the emoji keys typed or inserted into editable between start and start + count.
     */
    public static void replaceEmoticons(Context context, Editable editable, int start, int count) {
        int size = (int) (DEFAULT_EMOJI_SIZE_DP * context.getResources().getDisplayMetrics().density);
        replaceEmoticons(editable, start, start + count, size, ImageSpan.ALIGN_BOTTOM);
    }

    private static void replaceEmoticons(Spannable text, int start, int end, int size, int align) {
        Matcher matcher = KEY_PATTERN.matcher(text.subSequence(start, end));
        while (matcher.find()) {
            String emoji = EMOJI.get(matcher.group());
            if (emoji == null) {
                continue;
            }
            Drawable drawable = new EmojiDrawable(emoji, size);
            text.setSpan(new ImageSpan(drawable, align),
                    start + matcher.start(), start + matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * An emoji character drawn to fill its bounds (size x size px to begin with); used in text
     * spans and in the picker.
     */
    static class EmojiDrawable extends Drawable {
        private final String emoji;
        private final int size;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        EmojiDrawable(String emoji, int size) {
            this.emoji = emoji;
            this.size = size;
            paint.setTextAlign(Paint.Align.CENTER);
            setBounds(0, 0, size, size);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect bounds = getBounds();
            paint.setTextSize(bounds.height() * 0.8f);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float baseline = bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(emoji, bounds.exactCenterX(), baseline, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
