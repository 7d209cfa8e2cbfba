// Stand-in for WheelPicker (com.aigestudio.wheelpicker), written for this project.
package com.aigestudio.wheelpicker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A vertical wheel of text items. The selected item sits in the middle; dragging or flinging
 * turns the wheel, which then settles on the nearest item.
 */
public class WheelPicker extends View {

    /** Told when the user turns the wheel to a new item. */
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final float FLING_FACTOR = 0.15f;
    private static final int SETTLE_MS = 300;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> data = Collections.emptyList();
    private int selected;
    private int visibleItemCount = 7;
    private int itemTextColor = Color.DKGRAY;
    private boolean cyclic;
    private boolean atmospheric;
    private OnItemSelectedListener onItemSelectedListener;

    /** Scroll position in pixels: selected * itemHeight when settled. */
    private float scrollY;
    private float lastTouchY;
    private VelocityTracker velocityTracker;
    private ValueAnimator settleAnimator;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
    }

    // ------------------------------------------------------------------ data and selection

    public List<?> getData() {
        return data;
    }

    public void setData(List<?> data) {
        this.data = data != null ? new ArrayList<>(data) : Collections.emptyList();
        selected = Math.max(0, Math.min(selected, this.data.size() - 1));
        cancelSettle();
        scrollY = selected * itemHeight();
        requestLayout();
        invalidate();
    }

    /** The position of the item in the middle (the last one the wheel settled on). */
    public int getCurrentItemPosition() {
        return selected;
    }

    /** Selects the position at once; with animated, the wheel turns to it visibly. */
    public void setSelectedItemPosition(int position, boolean animated) {
        if (data.isEmpty()) {
            return;
        }
        selected = Math.max(0, Math.min(position, data.size() - 1));
        float target = selected * itemHeight();
        cancelSettle();
        if (animated && isLaidOut()) {
            animateTo(target, null);
        } else {
            scrollY = target;
            invalidate();
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    // ------------------------------------------------------------------ appearance

    /** Item text size, in pixels. */
    public void setItemTextSize(int sizePx) {
        paint.setTextSize(sizePx);
        scrollY = selected * itemHeight();
        requestLayout();
        invalidate();
    }

    public int getItemTextColor() {
        return itemTextColor;
    }

    public void setItemTextColor(int color) {
        itemTextColor = color;
        invalidate();
    }

    public int getVisibleItemCount() {
        return visibleItemCount;
    }

    /** How many items show at once; an even count is raised to the next odd one. */
    public void setVisibleItemCount(int count) {
        visibleItemCount = Math.max(1, count % 2 == 0 ? count + 1 : count);
        requestLayout();
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    /** Whether the wheel wraps around from the last item to the first. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public boolean isAtmospheric() {
        return atmospheric;
    }

    /** Whether items fade out towards the top and bottom edges. */
    public void setAtmospheric(boolean atmospheric) {
        this.atmospheric = atmospheric;
        invalidate();
    }

    // ------------------------------------------------------------------ measure and draw

    private float itemHeight() {
        return paint.getTextSize() * 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (Object item : data) {
            textWidth = Math.max(textWidth, paint.measureText(String.valueOf(item)));
        }
        int width = (int) Math.ceil(textWidth + paint.getTextSize()) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(itemHeight() * visibleItemCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = data.size();
        if (count == 0) {
            return;
        }
        float itemHeight = itemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float halfHeight = itemHeight * visibleItemCount / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
        int middle = Math.round(scrollY / itemHeight);
        int reach = visibleItemCount / 2 + 1;
        for (int i = middle - reach; i <= middle + reach; i++) {
            int index = cyclic ? Math.floorMod(i, count) : i;
            if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - scrollY;
            float distance = Math.abs(y - centerY);
            if (distance > halfHeight) {
                continue;
            }
            int alpha = Color.alpha(itemTextColor);
            if (atmospheric) {
                alpha = (int) (alpha * Math.max(0f, 1f - distance / halfHeight));
            }
            paint.setColor(itemTextColor);
            paint.setAlpha(alpha);
            canvas.drawText(String.valueOf(data.get(index)), centerX, y + baselineShift, paint);
        }
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty() || !isEnabled()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelSettle();
                lastTouchY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollY = clampScroll(scrollY - (event.getY() - lastTouchY));
                lastTouchY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float projected = clampScroll(scrollY - velocityTracker.getYVelocity() * FLING_FACTOR);
                velocityTracker.recycle();
                velocityTracker = null;
                int target = Math.round(projected / itemHeight());
                animateTo(target * itemHeight(), () -> settleOn(target));
                return true;
            default:
                return true;
        }
    }

    private float clampScroll(float value) {
        if (cyclic) {
            return value;
        }
        return Math.max(0, Math.min(value, (data.size() - 1) * itemHeight()));
    }

    /** Called when the wheel comes to rest on raw (possibly wrapped-around) index "target". */
    private void settleOn(int target) {
        int count = data.size();
        if (count == 0) {
            return;
        }
        int position = Math.floorMod(target, count);
        scrollY = position * itemHeight();
        invalidate();
        if (position != selected) {
            selected = position;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(this, data.get(position), position);
            }
        }
    }

    private void animateTo(float target, Runnable onEnd) {
        cancelSettle();
        ValueAnimator animator = ValueAnimator.ofFloat(scrollY, target);
        animator.setDuration(SETTLE_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            scrollY = (Float) a.getAnimatedValue();
            invalidate();
            if (a.getAnimatedFraction() >= 1f && settleAnimator == a) {
                settleAnimator = null;
                if (onEnd != null) {
                    onEnd.run();
                }
            }
        });
        settleAnimator = animator;
        animator.start();
    }

    private void cancelSettle() {
        if (settleAnimator != null) {
            ValueAnimator running = settleAnimator;
            settleAnimator = null;
            running.cancel();
        }
    }
}
