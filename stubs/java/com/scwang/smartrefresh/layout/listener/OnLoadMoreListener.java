// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this project.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the user releases a pull-up past the footer. */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
