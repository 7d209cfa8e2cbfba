// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this project.
package com.scwang.smartrefresh.layout.api;

/** The view shown above the content while pulling down and refreshing. */
public interface RefreshHeader extends RefreshInternal {
}
