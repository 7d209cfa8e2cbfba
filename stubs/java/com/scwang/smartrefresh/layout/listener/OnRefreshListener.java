// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this project.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the user releases a pull-down past the header, or on autoRefresh(). */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
