// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this project.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** The operations the app uses on a pull-to-refresh layout. */
public interface RefreshLayout {

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadMoreListener(OnLoadMoreListener listener);

    void setEnableRefresh(boolean enabled);

    void setEnableLoadMore(boolean enabled);

    void setScrollBoundaryDecider(ScrollBoundaryDecider decider);

    /** Colors given as color resource ids, handed to the header and footer. */
    void setPrimaryColorsId(int... colorIds);

    /** Shows the header as if pulled and calls the refresh listener. Returns false if it cannot start. */
    boolean autoRefresh();

    /** Ends a refresh: the header slides away. */
    void finishRefresh();

    /** Ends a load-more: the footer slides away. */
    void finishLoadMore();

    /** Ends a load-more and marks that there is nothing more to load. */
    void finishLoadMoreWithNoMoreData();

    /** While set, a pull-up shows the footer but does not load more. */
    void setNoMoreData(boolean noMoreData);
}
