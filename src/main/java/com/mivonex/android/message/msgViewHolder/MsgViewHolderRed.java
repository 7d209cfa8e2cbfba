/*
 * Renders a red-packet message as a card without a bubble, showing the amount and name from
 * RedPacketAttachment's model; tapping it opens MyRedPacketMainActivity. inflateContentView caches
 * the views from nim_message_item_red. bindContentView refreshes them only when the message has an
 * attachment.
 */
package com.mivonex.android.message.msgViewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivonex.android.R;
import com.mivonex.android.user.MyRedPacketMainActivity;
import com.mivonex.android.utils.MoneyUtils;
import com.mivonex.android.utils.NoMultipleClickListener;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderRed extends MsgViewHolderBase {

    private TextView priceText;
    private TextView priceMs;
    private LinearLayout contentView;

    public MsgViewHolderRed(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        priceText = (TextView) findViewById(R.id.priceText);
        priceMs = (TextView) findViewById(R.id.redMsg);
        contentView = (LinearLayout) findViewById(R.id.contentView);
    }

    @Override
    public void bindContentView() {
        if (message.getAttachment() == null) {
            return;
        }
        refreshContent();
    }

    private void refreshContent() {
        // The cast sits outside the try, so this holder must only be bound to messages whose
        // attachment is a RedPacketAttachment; any other attachment type throws ClassCastException
        // out of the bind.
        RedPacketAttachment attachment = (RedPacketAttachment) message.getAttachment();
        try {
            // redAmont is parsed as a long and formatted by MoneyUtils.changeF2Ys. A null or
            // non-numeric amount throws here, and the catch clears the text so a recycled card
            // shows no amount from an earlier message. The tap opens the same list for any card.
            String yuan = MoneyUtils.changeF2Ys(Long.parseLong(attachment.getMessageRedModel().getRedAmont()));
            priceText.setText("￥" + yuan);
            priceMs.setText(attachment.getMessageRedModel().getRedName());
            // A new listener is set on each bind that gets this far. It reads nothing from the
            // message.
            contentView.setOnClickListener(new NoMultipleClickListener() {
                @Override
                protected void onNoMultipleClick(View view) {
                    MyRedPacketMainActivity.Companion.Start(context);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            priceText.setText("");
            priceMs.setText("");
        }
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_red;
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }
}
