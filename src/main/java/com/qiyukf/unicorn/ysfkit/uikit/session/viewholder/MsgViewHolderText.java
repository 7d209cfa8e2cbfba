/*
 * Renders a chat text message: the content view is inflated once, then each bind runs setStyle,
 * setText and setWebButtonUI in that order. setStyle picks the bubble background, text color and
 * link color for the received or sent side, taking UICustomization values when set and built-in
 * defaults otherwise. setText turns the message content into emoticon and link spans.
 * setWebButtonUI reads an "action" JSON from the remote extension and shows a button below the
 * text; it runs last, so its background replaces the one setStyle chose.
 */
package com.qiyukf.unicorn.ysfkit.uikit.session.viewholder;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nimlib.r.i;
import com.qiyukf.unicorn.ysfkit.R;
import com.qiyukf.unicorn.ysfkit.uikit.session.emoji.MoonUtil;
import com.qiyukf.unicorn.ysfkit.uikit.session.helper.ClickMovementMethod;
import com.qiyukf.unicorn.ysfkit.uikit.session.helper.CustomURLSpan;
import com.qiyukf.unicorn.ysfkit.uikit.session.helper.SpanUtil;
import com.qiyukf.unicorn.ysfkit.unicorn.api.UICustomization;
import com.qiyukf.unicorn.ysfkit.unicorn.c_2;
import com.qiyukf.unicorn.ysfkit.unicorn.k.c;
import com.qiyukf.unicorn.ysfkit.unicorn.m.a;

import org.json.JSONObject;

public class MsgViewHolderText extends MsgViewHolderBase {

    protected TextView bodyTextView;
    /**
     * Created in inflateContentView and set as the body's touch listener, so taps on link spans
     * inside the text are handled.
     */
    protected ClickMovementMethod clickMovementMethod = null;
    private TextView tvNimMessageItemUrlButton;
    private TextView tvNimMessageItemUrlLine;
    private LinearLayout llNimMessageItemTextParent;
    protected ImageView ivMessageItemRichPic;
    protected ImageView messageItemRichGif;
    /**
     * Set by setWebButtonUI and read by webJumpListener when the button is clicked, so the
     * listener always opens the url of the last bound message.
     */
    private String webJumpUrl;
    /**
     * Left, top, right and bottom padding captured at inflate time, before any message changes it.
     */
    private int[] defaultBodyPadding;

    @Override
    protected int getContentResId() {
        return R.layout.ysf_message_item_text;
    }

    @Override
    protected void inflateContentView() {
        bodyTextView = (TextView) findViewById(R.id.nim_message_item_text_body);
        // setWebButtonUI restores these values before each bind, so the fixed padding used for an
        // earlier action message does not carry over to a plain one.
        defaultBodyPadding = new int[]{bodyTextView.getPaddingLeft(), bodyTextView.getPaddingTop(),
                bodyTextView.getPaddingRight(), bodyTextView.getPaddingBottom()};
        tvNimMessageItemUrlButton = (TextView) findViewById(R.id.tv_nim_message_item_url_button);
        llNimMessageItemTextParent = (LinearLayout) findViewById(R.id.ll_nim_message_item_text_parent);
        tvNimMessageItemUrlLine = (TextView) findViewById(R.id.tv_nim_message_item_url_line);
        messageItemRichGif = (ImageView) findViewById(R.id.message_item_rich_gif);
        clickMovementMethod = ClickMovementMethod.newInstance();
        bodyTextView.setOnTouchListener(clickMovementMethod);
        ivMessageItemRichPic = (ImageView) findViewById(R.id.iv_message_item_rich_pic);
        // Only the size is applied here, once per inflate; a textMsgSize of 0 or less keeps the
        // layout's size.
        setTextSize();
    }

    @Override
    protected void bindContentView() {
        // The order matters: setStyle sets the text color that linkColor reads, and setWebButtonUI
        // may then replace the background.
        setStyle();
        setText(bodyTextView);
        setWebButtonUI();
    }

    protected void setWebButtonUI() {
        // Reset first, because the else branch below sets a fixed padding of 35 pixels on every
        // side.
        bodyTextView.setPadding(defaultBodyPadding[0], defaultBodyPadding[1], defaultBodyPadding[2], defaultBodyPadding[3]);
        if (message.getRemoteExtension() != null && message.getRemoteExtension().get("action") != null) {
            JSONObject object = (JSONObject) message.getRemoteExtension().get("action");
            tvNimMessageItemUrlButton.setVisibility(View.VISIBLE);
            tvNimMessageItemUrlLine.setVisibility(View.VISIBLE);

            UICustomization uiCustomization;
            uiCustomization = c_2.e().uiCustomization;
            // With a custom left background, the layout's own padding is kept; only the built-in
            // selector gets the fixed padding.
            if (uiCustomization != null && uiCustomization.msgItemBackgroundLeft > 0) {
                llNimMessageItemTextParent.setBackgroundResource(uiCustomization.msgItemBackgroundLeft);
            } else {
                bodyTextView.setPadding(35, 35, 35, 35);
                llNimMessageItemTextParent.setBackgroundResource(R.drawable.ysf_msg_back_left_selector);
            }
            // An empty or absent label falls back to a fixed default button text.
            if (!TextUtils.isEmpty(i.e(object, "label"))) {
                tvNimMessageItemUrlButton.setText(i.e(object, "label"));
            } else {
                tvNimMessageItemUrlButton.setText("知道了");
            }
            webJumpUrl = i.e(object, "url");
            // The button is shown even without a url; a click listener is attached only when there
            // is one.
            if (!TextUtils.isEmpty(webJumpUrl)) {
                tvNimMessageItemUrlButton.setOnClickListener(webJumpListener);
            }

        } else {
            tvNimMessageItemUrlButton.setVisibility(View.GONE);
            tvNimMessageItemUrlLine.setVisibility(View.GONE);
        }
    }

    protected View.OnClickListener webJumpListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The empty third argument is passed as is to CustomURLSpan.onURLClick.
            CustomURLSpan.onURLClick(context, webJumpUrl, "");
        }
    };

    protected void setText(TextView view) {
        SpannableString spannable;
        // When c.a(message) returns 2, emoticons and tags are replaced with the session id as
        // context; otherwise, custom-emoji content is rendered against bodyTextView, and any other
        // content gets plain emoticon replacement.
        if (c.a(message) == 2) {
            spannable = MoonUtil.replaceEmoticonAndATags(context, message.getContent(), message.getSessionId());
        } else {
            if (MoonUtil.isCustomEmojiMessage(message.getContent())) {
                spannable = MoonUtil.replaceEmojiEmoticons(context, message.getContent(), bodyTextView);
            } else {
                spannable = MoonUtil.replaceEmoticons(context, message.getContent());
            }
        }
        // In every case, web links are turned into spans last, on top of the emoticon spans.
        view.setText(SpanUtil.replaceWebLinks(context, spannable));
    }

    @Override
    protected int leftBackground() {

        return 0;
    }

    @Override
    protected int rightBackground() {

        return 0;
    }

    private void setStyle() {
        if (isReceivedMessage()) {
            llNimMessageItemTextParent.setBackgroundResource(leftTextBgResId());
            bodyTextView.setTextColor(leftTextColor());
        } else {
            llNimMessageItemTextParent.setBackgroundResource(rightTextBgResId());
            // Runs only for sent messages and after the right background is set, so it works on
            // the bubble that already has that resource.
            a.a().a(llNimMessageItemTextParent);
            bodyTextView.setTextColor(rightTextColor());
        }
        // Must follow setTextColor, because linkColor falls back to the current text color.
        bodyTextView.setLinkTextColor(linkColor(bodyTextView));
    }


    protected int leftTextBgResId() {
        UICustomization uiCustomization;
        uiCustomization = c_2.e().uiCustomization;
        // A value of 0 or less means not customized; the same rule holds for the right background
        // and textMsgSize, while colors use only 0 as unset.
        if (uiCustomization != null && uiCustomization.msgItemBackgroundLeft > 0) {
            return uiCustomization.msgItemBackgroundLeft;
        } else {
            return R.drawable.ysf_msg_back_left_selector;
        }
    }

    protected int rightTextBgResId() {
        UICustomization uiCustomization;
        uiCustomization = c_2.e().uiCustomization;
        if (uiCustomization != null && uiCustomization.msgItemBackgroundRight > 0) {
            return uiCustomization.msgItemBackgroundRight;
        } else {
            return R.drawable.ysf_msg_blue_back_rigth_selector;
        }
    }

    private int leftTextColor() {
        UICustomization uiCustomization;
        uiCustomization = c_2.e().uiCustomization;
        if (uiCustomization != null && uiCustomization.textMsgColorLeft != 0) {
            return uiCustomization.textMsgColorLeft;
        } else {
            return Color.BLACK;
        }
    }

    private int rightTextColor() {
        UICustomization uiCustomization;
        uiCustomization = c_2.e().uiCustomization;
        if (uiCustomization != null && uiCustomization.textMsgColorRight != 0) {
            return uiCustomization.textMsgColorRight;
        } else {
            return Color.WHITE;
        }
    }

    private void setTextSize() {
        UICustomization uiCustomization;
        uiCustomization = c_2.e().uiCustomization;
        if (uiCustomization != null && uiCustomization.textMsgSize > 0) {
            TextView textView = (TextView) findViewById(R.id.nim_message_item_text_body);
            textView.setTextSize(uiCustomization.textMsgSize);
        }
    }

    private int linkColor(TextView view) {
        UICustomization uiCustomization;
        uiCustomization = c_2.e().uiCustomization;
        if (uiCustomization != null) {
            // The side check comes first, so a left color never applies to a sent message, even
            // when the right color is unset.
            if (isReceivedMessage() && uiCustomization.hyperLinkColorLeft != 0) {
                return uiCustomization.hyperLinkColorLeft;
            }
            if (!isReceivedMessage() && uiCustomization.hyperLinkColorRight != 0) {
                return uiCustomization.hyperLinkColorRight;
            }
        }
        //如果没有替换，就用自己的
        int linkColor = view.getCurrentTextColor();
        // Only the RGB bits are tested, so any black text, whatever its alpha, gets the blue link
        // color. For example, Color.BLACK 0xFF000000 masks to 0 and switches to blue, while
        // Color.WHITE 0xFFFFFFFF masks to 0xFFFFFF and stays white.
        if ((linkColor & 0x00FFFFFF) == 0) {
            linkColor = view.getResources().getColor(R.color.ysf_text_link_color_blue);
        }
        return linkColor;
    }
}
