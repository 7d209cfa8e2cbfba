// Stand-in for the NetEase NIM UIKit, written for this project from how the app calls it (not vendor code).
package com.netease.nim.uikit.business.session.viewholder;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/** Row showing a picture or video thumbnail. */
public abstract class MsgViewHolderThumbBase extends MsgViewHolderBase {
    public MsgViewHolderThumbBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /** Longest edge, in pixels, of a thumbnail: half the screen's shorter side. */
    public static int getImageMaxEdge() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return (int) (0.5 * Math.min(dm.widthPixels, dm.heightPixels));
    }
}
