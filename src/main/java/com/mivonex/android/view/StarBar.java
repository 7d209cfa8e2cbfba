/*
 * One float mark drives both drawing and touch. setStarMark clamps the mark, rounds it up if
 * asked, and requests a redraw. onDraw paints each star grey, then repaints the filled share
 * clipped from the left. onTouchEvent turns the finger's x back into a mark through the same star
 * pitch and also goes through setStarMark, so touched marks keep the same limits. setIntegerMark
 * only affects the next mark set.
 */
package com.mivonex.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five-star rating bar for marks 0 to 10, two marks a star: the mark fills the stars from the left,
 * an odd mark half a star. When touch is enabled the user sets the mark by tapping or sliding,
 * rounded up to a whole mark when integer marks are on, and the listener hears each change the
 * user makes.
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int MARKS_PER_STAR = 2;

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private float starMark = 0;
    private boolean isTouch = false;
    private boolean integerMark = false;
    private OnStarChangeListener onStarChangeListener;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        emptyPaint.setColor(Color.parseColor("#E0E0E0"));
        fillPaint.setColor(Color.parseColor("#FFB400"));
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    public void setIsTouch(boolean isTouch) {
        this.isTouch = isTouch;
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setStarMark(float mark) {
        // Example: 12 becomes 10 and -1 becomes 0. With integer marks, 7.3 then rounds up to 8
        // (four full stars); without them it stays 7.3.
        float m = Math.max(0, Math.min(STAR_COUNT * MARKS_PER_STAR, mark));
        starMark = integerMark ? (float) Math.ceil(m) : m;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is taken as given only when it is exact, otherwise 20dp. Example: a height of
        // 40 gives 5 × 40 + 4 × 10 = 240 wide.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : (int) (20 * getResources().getDisplayMetrics().density);
        // Each star is as wide as the bar is tall, with a quarter of that as the gap.
        int width = (int) (height * STAR_COUNT + height / 4f * (STAR_COUNT - 1));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = getHeight();
        // The star pitch is one star width plus the quarter gap, matching the width onMeasure
        // asked for.
        float step = size * 1.25f;
        for (int i = 0; i < STAR_COUNT; i++) {
            buildStar(i * step, size);
            canvas.drawPath(starPath, emptyPaint);
            // Share of star i to fill. Example: mark 7 gives 3.5 - i, so stars 0 to 2 are full,
            // star 3 is half filled, and star 4 comes out negative and stays grey.
            float fill = Math.min(1, starMark / MARKS_PER_STAR - i);
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(i * step, 0, i * step + size * fill, size);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    /**
     * Ten points alternate between the outer radius and 0.4 of it, 36 degrees apart starting
     * straight up, which gives a five-pointed star with a tip on top. The one path is reset and
     * reused for every star.
     */
    private void buildStar(float left, float size) {
        starPath.reset();
        float cx = left + size / 2;
        float cy = size / 2;
        float outer = size / 2;
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            float r = i % 2 == 0 ? outer : inner;
            double angle = Math.toRadians(-90 + i * 36);
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouch) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float size = getHeight();
                float step = size * 1.25f;
                float old = starMark;
                // Example with height 40 (pitch 50): x 70 gives star 1 at 20/40, so mark 3. x 95
                // lies in the gap and counts as a full star 1, so mark 4. A point left of the bar
                // comes out negative and clamps to 0.
                int index = (int) (event.getX() / step);
                float within = Math.min(1, (event.getX() - index * step) / size);
                setStarMark((index + within) * MARKS_PER_STAR);
                // Compared after setStarMark so that the rounded mark counts; moves that land on
                // the same mark are not reported.
                if (starMark != old && onStarChangeListener != null) {
                    onStarChangeListener.onStarChange(starMark);
                }
                return true;
        }
        // Every event is consumed while touch is on, so after its DOWN the view keeps getting the
        // rest of the gesture.
        return true;
    }
}
