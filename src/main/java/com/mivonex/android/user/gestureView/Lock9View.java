package com.mivonex.android.user.gestureView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.mivonex.android.R;

import java.util.ArrayList;

/**
 * 手势密码九宫格。Nodes are numbered 1 to 9, row by row from the top left. A finger that passes over
 * a node connects it (each node once); lifting the finger hands the connected numbers to
 * GestureCallback.onGestureFinished. When that returns true the pattern is kept on screen in the
 * error colour for a moment before it clears; when it returns false it clears at once.
 */
public class Lock9View extends View {

    /** How long a rejected pattern stays visible, in milliseconds. */
    private static final long ERROR_SHOW_TIME = 1000;

    private final Paint nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Colour of the connected nodes and lines while drawing. */
    private final int lineColor;
    private final int errorColor;
    private final int nodeColor;

    /** Centres of the nine nodes, index 0 is node 1. */
    private final float[] nodeX = new float[9];
    private final float[] nodeY = new float[9];
    private float nodeRadius;

    /** Connected node indices (0..8), in the order they were reached. */
    private final ArrayList<Integer> connected = new ArrayList<>();
    private float fingerX;
    private float fingerY;
    private boolean isDrawing = false;
    private boolean isError = false;

    private GestureCallback gestureCallback;

    private final Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            clearPattern();
        }
    };

    public Lock9View(Context context) {
        this(context, null);
    }

    public Lock9View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Lock9View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lineColor = ContextCompat.getColor(context, R.color.mainColor1);
        errorColor = ContextCompat.getColor(context, R.color.red1);
        nodeColor = ContextCompat.getColor(context, R.color.gray2);
        float density = getResources().getDisplayMetrics().density;

        nodePaint.setStyle(Paint.Style.STROKE);
        nodePaint.setStrokeWidth(2 * density);
        dotPaint.setStyle(Paint.Style.FILL);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4 * density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public interface GestureCallback {
        /** Called each time a node is added; numbers holds every node connected so far. */
        void onNodeConnected(int[] numbers);

        /**
         * Called when the finger lifts with at least one node connected.
         *
         * @return true to show the pattern as wrong before clearing it, false to clear it at once
         */
        boolean onGestureFinished(int[] numbers);
    }

    public void setGestureCallback(GestureCallback gestureCallback) {
        this.gestureCallback = gestureCallback;
    }

    public int getLineColor() {
        return lineColor;
    }

    /** Square: the height follows the width unless the layout fixes it. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : width;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float contentWidth = w - getPaddingLeft() - getPaddingRight();
        float contentHeight = h - getPaddingTop() - getPaddingBottom();
        float side = Math.min(contentWidth, contentHeight);
        float cell = side / 3;
        float left = getPaddingLeft() + (contentWidth - side) / 2;
        float top = getPaddingTop() + (contentHeight - side) / 2;
        nodeRadius = cell / 4;
        for (int i = 0; i < 9; i++) {
            nodeX[i] = left + cell * (i % 3) + cell / 2;
            nodeY[i] = top + cell * (i / 3) + cell / 2;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int color = isError ? errorColor : lineColor;

        // Lines between connected nodes, then from the last node to the finger while drawing.
        linePaint.setColor(color);
        for (int i = 1; i < connected.size(); i++) {
            int from = connected.get(i - 1);
            int to = connected.get(i);
            canvas.drawLine(nodeX[from], nodeY[from], nodeX[to], nodeY[to], linePaint);
        }
        if (isDrawing && !connected.isEmpty()) {
            int last = connected.get(connected.size() - 1);
            canvas.drawLine(nodeX[last], nodeY[last], fingerX, fingerY, linePaint);
        }

        for (int i = 0; i < 9; i++) {
            boolean selected = connected.contains(i);
            nodePaint.setColor(selected ? color : nodeColor);
            canvas.drawCircle(nodeX[i], nodeY[i], nodeRadius, nodePaint);
            if (selected) {
                dotPaint.setColor(color);
                canvas.drawCircle(nodeX[i], nodeY[i], nodeRadius / 3, dotPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new drawing replaces a rejected pattern still on screen.
                removeCallbacks(clearRunnable);
                connected.clear();
                isError = false;
                isDrawing = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                checkNode();
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (isDrawing) {
                    checkNode();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!isDrawing) {
                    return true;
                }
                isDrawing = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                if (connected.isEmpty()) {
                    invalidate();
                    return true;
                }
                boolean keep = false;
                if (gestureCallback != null) {
                    keep = gestureCallback.onGestureFinished(getNumbers());
                }
                if (keep) {
                    isError = true;
                    invalidate();
                    postDelayed(clearRunnable, ERROR_SHOW_TIME);
                } else {
                    clearPattern();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Connects the node under the finger if it is not connected yet. */
    private void checkNode() {
        for (int i = 0; i < 9; i++) {
            float dx = fingerX - nodeX[i];
            float dy = fingerY - nodeY[i];
            if (dx * dx + dy * dy <= nodeRadius * nodeRadius && !connected.contains(i)) {
                connected.add(i);
                if (gestureCallback != null) {
                    gestureCallback.onNodeConnected(getNumbers());
                }
                return;
            }
        }
    }

    private int[] getNumbers() {
        int[] numbers = new int[connected.size()];
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = connected.get(i) + 1;
        }
        return numbers;
    }

    private void clearPattern() {
        connected.clear();
        isError = false;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(clearRunnable);
    }
}
