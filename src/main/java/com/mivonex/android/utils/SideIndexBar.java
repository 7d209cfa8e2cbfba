/*
 * Draws 26 letters in equal-height slots that fill the view's padded height, and maps the y
 * position of a touch to one of those slots. Touch handling and setSelect share currentIndex, and
 * each only redraws when that value actually changes. Only touch calls the listener, so a
 * highlight set while the list scrolls is not reported back as a new index.
 */
package com.mivonex.android.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The A–Z letter bar beside the city list. Touching or sliding over a letter reports it to the
 * listener; setSelect highlights the letter of the group now at the top of the list.
 */
public class SideIndexBar extends View {

    private static final String[] INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int normalColor = Color.parseColor("#666666");
    private final int selectColor = Color.parseColor("#1E88E5");
    /**
     * -1 means no letter is highlighted.
     */
    private int currentIndex = -1;
    private OnIndexTouchedChangedListener onIndexChangedListener;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String index, int position);
    }

    public void setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        this.onIndexChangedListener = listener;
    }

    /**
     * Highlights the given letter; a letter not on the bar clears the highlight.
     */
    public void setSelect(String index) {
        // Scans every letter and keeps the last match; since the letters are unique, at most one
        // can match.
        int i = -1;
        for (int j = 0; j < INDEX_ITEMS.length; j++) {
            if (INDEX_ITEMS[j].equals(index)) {
                i = j;
            }
        }
        if (i != currentIndex) {
            currentIndex = i;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each slot is the padded height divided by 26; for example, 520 px gives 20 px per
        // letter.
        float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / INDEX_ITEMS.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float x = getWidth() / 2f;
        for (int i = 0; i < INDEX_ITEMS.length; i++) {
            paint.setColor(i == currentIndex ? selectColor : normalColor);
            // Sets the baseline so the glyph is centred in its slot. The text's middle lies at
            // baseline + (top + bottom) / 2, so this baseline places it at slot top + itemHeight /
            // 2.
            float y = getPaddingTop() + itemHeight * i + (itemHeight - fm.bottom - fm.top) / 2;
            canvas.drawText(INDEX_ITEMS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / INDEX_ITEMS.length;
                // Truncation picks the slot: with 20 px slots and no top padding, y = 45 gives
                // index 2, "C". A y that lies less than one slot above the padding still truncates
                // to 0 ("A"). A y past the last slot gives 26 or more and is ignored below.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                if (index >= 0 && index < INDEX_ITEMS.length && index != currentIndex) {
                    currentIndex = index;
                    invalidate();
                    if (onIndexChangedListener != null) {
                        onIndexChangedListener.onIndexChanged(INDEX_ITEMS[index], index);
                    }
                }
                // Returning true claims the gesture, so its later MOVE and UP events keep coming
                // to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reports the end of the gesture as a click for accessibility; the letter itself
                // was already reported on down or move.
                performClick();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
