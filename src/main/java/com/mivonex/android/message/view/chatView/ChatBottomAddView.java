/*
 * Inflates a panel of four attachment buttons and turns each tap into one call on a single
 * registered callback. All three constructors lead into init, which inflates the layout, looks up
 * the buttons and then wires their listeners, so the listeners exist before any callback is set.
 * The third and fourth buttons are hidden as soon as the panel is built, so only image selection
 * and camera can be tapped here.
 */
package com.mivonex.android.message.view.chatView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mivonex.android.R;

public class ChatBottomAddView extends LinearLayout {

    private View view;

    private LayoutInflater layoutInflater;

    /**
     * Read when a button is tapped rather than captured by the listeners, so setting a new
     * callback later redirects all four buttons.
     */
    private ChatBottomAddViewCallback chatBottomAddViewCallback;

    private LinearLayout bt1;
    private LinearLayout bt2;
    private LinearLayout bt3;
    private LinearLayout bt4;

    public ChatBottomAddView(Context context) {
        this(context, null);
    }

    public ChatBottomAddView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatBottomAddView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        layoutInflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the XML root's layout attributes are not applied;
        // addView then attaches it with default layout params.
        view = layoutInflater.inflate(R.layout.layout_chat_bottom_add_view, null);
        addView(view);
        initView();
        initClick();
    }

    private void initView() {
        // Lookups run against the inflated view and must happen before initClick, which calls
        // setOnClickListener on these fields.
        bt1 = view.findViewById(R.id.bt1);
        bt2 = view.findViewById(R.id.bt2);

        bt3 = view.findViewById(R.id.bt3);
        bt4 = view.findViewById(R.id.bt4);
        // bt3 and bt4 still receive listeners below but stay hidden, so onSelectVoiceCommunicate
        // and onSendCustomMsg cannot fire from this panel as built.
        bt3.setVisibility(GONE);
        bt4.setVisibility(GONE);
    }

    private void initClick() {
        bt1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check lets the panel be shown and tapped before a callback is
                // registered; such taps do nothing.
                if (chatBottomAddViewCallback != null) {
                    chatBottomAddViewCallback.onSelectImage();
                }
            }
        });

        bt2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chatBottomAddViewCallback != null) {
                    chatBottomAddViewCallback.onTakePicture();
                }
            }
        });

        bt3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chatBottomAddViewCallback != null) {
                    chatBottomAddViewCallback.onSelectVoiceCommunicate();
                }
            }
        });

        bt4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chatBottomAddViewCallback != null) {
                    chatBottomAddViewCallback.onSendCustomMsg();
                }
            }
        });
    }

    /**
     * 设置回调
     * @param chatBottomAddViewCallback
     */
    public void setChatBottomAddViewCallback(ChatBottomAddViewCallback chatBottomAddViewCallback) {
        this.chatBottomAddViewCallback = chatBottomAddViewCallback;
    }

    /**
     * 回调
     */
    public interface ChatBottomAddViewCallback {
        /**
         * 选择图片
         */
        void onSelectImage();

        /**
         * 打开相机
         */
        void onTakePicture();

        /**
         * 语音通话
         */
        void onSelectVoiceCommunicate();

        /**
         * 发送自定义消息
         */
        void onSendCustomMsg();
    }
}
