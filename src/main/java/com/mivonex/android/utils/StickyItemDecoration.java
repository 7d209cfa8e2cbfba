package com.mivonex.android.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Group headers for a grouped list (the city list by pinyin initial): the first row of each group
 * gets a header band with the group name above it, and the group of the top row stays pinned at
 * the top of the list, pushed up by the next group's header as it arrives.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    private final OnTagListener onTagListener;
    private final Paint bgPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int headerHeight;
    private int textLeft;

    public StickyItemDecoration(OnTagListener onTagListener) {
        this.onTagListener = onTagListener;
        bgPaint.setColor(Color.parseColor("#F5F5F5"));
        textPaint.setColor(Color.parseColor("#666666"));
    }

    public interface OnTagListener {
        String getGroupName(int position);

        boolean isGroupFirst(int position);
    }

    private void initSizes(RecyclerView parent) {
        if (headerHeight == 0) {
            headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, parent.getResources().getDisplayMetrics());
            textLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, parent.getResources().getDisplayMetrics());
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, parent.getResources().getDisplayMetrics()));
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        initSizes(parent);
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && onTagListener.isGroupFirst(position)) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        initSizes(parent);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            String name = onTagListener.getGroupName(position);
            if (i == 0) {
                // The pinned header: it sits at the top unless the last row of its group is
                // leaving, then it moves up with that row.
                int bottom = headerHeight;
                if (position + 1 < state.getItemCount() && onTagListener.isGroupFirst(position + 1)
                        && child.getBottom() < headerHeight) {
                    bottom = child.getBottom();
                }
                drawHeader(c, left, right, bottom, name);
            } else if (onTagListener.isGroupFirst(position)) {
                drawHeader(c, left, right, child.getTop(), name);
            }
        }
    }

    private void drawHeader(Canvas c, int left, int right, int bottom, String name) {
        int top = bottom - headerHeight;
        c.drawRect(left, top, right, bottom, bgPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = top + (headerHeight - fm.bottom - fm.top) / 2;
        c.drawText(name, left + textLeft, baseline, textPaint);
    }
}
