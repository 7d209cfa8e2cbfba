// Stand-in for the NetEase NIM UIKit, written for this project from how the app calls it (not vendor code).
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * One message row. The subclass's layout (getContentResId) is inflated into a plain container,
 * inflateContentView finds its views once, and bindContentView fills them for each message.
 */
public abstract class MsgViewHolderBase {
    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    /** The row's root view; null until the first bind. */
    protected View view;
    protected IMMessage message;

    private FrameLayout contentContainer;
    private TextView receiptView;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
        this.context = adapter.getContext();
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    /** Whether the content sits in a bubble background. */
    protected boolean isShowBubble() {
        return true;
    }

    /** Whether an outgoing message shows its read receipt. */
    protected boolean shouldDisplayReceipt() {
        return true;
    }

    /** A view of the row by id. */
    protected View findViewById(int id) {
        return view.findViewById(id);
    }

    /** Builds the row on first use and binds the message to it; returns the row view. */
    public View bindView(ViewGroup parent, IMMessage msg) {
        message = msg;
        if (view == null) {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            contentContainer = new FrameLayout(context);
            root.addView(contentContainer, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            receiptView = new TextView(context);
            receiptView.setText("已读");
            root.addView(receiptView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LayoutInflater.from(context).inflate(getContentResId(), contentContainer, true);
            view = root;
            inflateContentView();
        }
        if (isShowBubble()) {
            GradientDrawable bubble = new GradientDrawable();
            bubble.setCornerRadius(12 * context.getResources().getDisplayMetrics().density);
            bubble.setColor(msg.getDirect() == MsgDirectionEnum.Out ? 0xFFD6ECFF : 0xFFFFFFFF);
            contentContainer.setBackground(bubble);
        } else {
            contentContainer.setBackground(null);
        }
        boolean receipt = shouldDisplayReceipt() && msg.getDirect() == MsgDirectionEnum.Out
                && msg.getStatus() == MsgStatusEnum.read;
        receiptView.setVisibility(receipt ? View.VISIBLE : View.GONE);
        bindContentView();
        return view;
    }
}
