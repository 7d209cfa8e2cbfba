package com.mivonex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * A bar exactly as tall as the system status bar, placed under a translucent status bar so the
 * page can colour that strip with setBackgroundColor.
 */
public class MStatusBar extends View {

    public MStatusBar(Context context) {
        super(context);
    }

    public MStatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MStatusBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                QMUIStatusBarHelper.getStatusbarHeight(getContext()));
    }
}
