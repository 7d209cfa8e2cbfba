package com.mivonex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * Row that slides sideways to show a delete button on its right. Let go past half of the button
 * and it snaps open, otherwise it snaps closed.
 */
public class ElasticHorizontalScrollView extends HorizontalScrollView {

    public ElasticHorizontalScrollView(Context context) {
        super(context);
    }

    public ElasticHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ElasticHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // The hidden part is everything beyond the visible width, i.e. the delete button.
            int menuWidth = getChildCount() > 0 ? getChildAt(0).getWidth() - getWidth() : 0;
            if (getScrollX() > menuWidth / 2) {
                smoothScrollTo(menuWidth, 0);
            } else {
                smoothScrollTo(0, 0);
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
