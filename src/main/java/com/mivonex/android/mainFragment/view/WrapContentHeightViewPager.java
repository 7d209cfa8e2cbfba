/*
 * Extends ViewPager so swipe paging can be switched off. noScroll starts true, so by default both
 * touch handlers return false: the pager neither consumes nor intercepts touches, leaving them to
 * child views. setNoScroll(false) restores normal swiping. onMeasure only defers to ViewPager.
 */
package com.mivonex.android.mainFragment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class WrapContentHeightViewPager extends ViewPager {
    private boolean noScroll = true;

    public void setNoScroll(boolean noScroll2) {
        this.noScroll = noScroll2;
    }

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here and in onInterceptTouchEvent stops swipes only; setCurrentItem
        // still changes pages.
        if (this.noScroll) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (this.noScroll) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
