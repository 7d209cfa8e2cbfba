// Stand-in for the NetEase NIM UIKit, written for this project from how the app calls it (not vendor code).
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.content.Context;

/** The message list a MsgViewHolderBase belongs to; here only the context its views are built in. */
public class BaseMultiItemFetchLoadAdapter {
    private final Context context;

    public BaseMultiItemFetchLoadAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
