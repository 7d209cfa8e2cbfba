// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this project.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * What a header or footer shares. A View subclass can implement it without overriding anything:
 * getView() returns the object itself, and the callbacks do nothing unless overridden.
 */
public interface RefreshInternal {

    /** The view placed above (header) or below (footer) the content. */
    default View getView() {
        return (View) this;
    }

    /** Colors from RefreshLayout.setPrimaryColorsId: [0] is the background, [1] the foreground. */
    default void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            getView().setBackgroundColor(colors[0]);
        }
    }

    /**
     * Called whenever the content moves.
     *
     * @param percent offset divided by the view's height (1 means fully shown)
     * @param offset  how far the content is moved, in pixels (always positive)
     * @param height  the height of this view, in pixels
     */
    default void onMoving(float percent, int offset, int height) {
    }

    /** Called on every state change of the layout. */
    default void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
    }
}
