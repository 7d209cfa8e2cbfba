/*
 * Inflates the refresh-head layout into itself and loads the loading picture into its image with
 * Glide once. After that, the only work is rewriting the text line whenever the refresh layout
 * reports a new state.
 */
package com.mivonex.android.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mivonex.android.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The app-wide pull-to-refresh header (layout my_refresh_head): the loading animation above a
 * line of text that follows the pull state.
 */
public class MyHeaderView extends RelativeLayout implements RefreshHeader {

    private final TextView loadingText;

    public MyHeaderView(Context context) {
        super(context);
        // Inflating with this as the root attaches the layout's views as children, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.my_refresh_head, this);
        ImageView loadingImg = findViewById(R.id.loadingImg);
        loadingText = findViewById(R.id.loadingText);
        Glide.with(context).load(R.mipmap.loading_g).into(loadingImg);
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // None shares the pull-down prompt, so the header reads that prompt again once a refresh
        // has ended. Any state not listed leaves the text as it was.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                loadingText.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                loadingText.setText("释放立即刷新");
                break;
            case Refreshing:
                loadingText.setText("正在刷新...");
                break;
            case RefreshFinish:
                loadingText.setText("刷新完成");
                break;
            default:
                break;
        }
    }
}
