// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this project.
package com.scwang.smartrefresh.layout.api;

/** The view shown below the content while pulling up and loading more. */
public interface RefreshFooter extends RefreshInternal {

    /** Told when the layout's "no more data" flag changes. */
    default void setNoMoreData(boolean noMoreData) {
    }
}
