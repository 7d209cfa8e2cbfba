// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this project.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/** A footer with a spinner and a line of text that follows the load-more state. */
public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    private static final int HEIGHT_DP = 60;
    private static final int DEFAULT_DRAWABLE_DP = 20;

    private final ProgressBar progress;
    private final TextView title;
    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(dp(HEIGHT_DP));

        // The spinner here is a platform ProgressBar and no arrow is shown, while the library's
        // ClassicsFooter draws an arrow and its own progress drawable in image views.
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        progress.setVisibility(View.GONE);
        addView(progress, new LayoutParams(dp(DEFAULT_DRAWABLE_DP), dp(DEFAULT_DRAWABLE_DP)));

        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = dp(10);
        addView(title, titleParams);
        showState(RefreshState.None);
    }

    /** Sets the size of the spinner, in dp. */
    public ClassicsFooter setDrawableSize(int sizeDp) {
        LayoutParams params = (LayoutParams) progress.getLayoutParams();
        params.width = dp(sizeDp);
        params.height = dp(sizeDp);
        progress.setLayoutParams(params);
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            title.setTextColor(colors[1]);
        }
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        showState(RefreshState.None);
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        showState(newState);
    }

    private void showState(RefreshState state) {
        boolean loading = state == RefreshState.Loading && !noMoreData;
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (noMoreData) {
            title.setText("没有更多数据了");
        } else if (state == RefreshState.ReleaseToLoad) {
            title.setText("释放立即加载");
        } else if (state == RefreshState.Loading) {
            title.setText("正在加载...");
        } else if (state == RefreshState.LoadFinish) {
            title.setText("加载完成");
        } else {
            title.setText("上拉加载更多");
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
