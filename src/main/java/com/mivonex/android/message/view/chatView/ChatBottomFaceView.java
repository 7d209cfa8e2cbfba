/*
 * Wraps a newly created EmoticonPickerView in a LinearLayout so it can be swapped into the chat
 * bottom panel, while the host registers its own selection listener on the picker.
 */
package com.mivonex.android.message.view.chatView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.mivonex.android.message.view.emoji.EmoticonPickerView;

public class ChatBottomFaceView extends LinearLayout {

    private LayoutInflater layoutInflater;

    /**
     * Public so ChatBottomView can call show on it directly; it is set in every constructor
     * through init.
     */
    public EmoticonPickerView emoticonPickerView;

    public ChatBottomFaceView(Context context) {
        this(context, null);
    }

    public ChatBottomFaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatBottomFaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        layoutInflater = LayoutInflater.from(context);
        emoticonPickerView = new EmoticonPickerView(context);
        addView(emoticonPickerView);
        initView();
        initClick();
    }

    private void initView() {

    }

    private void initClick() {

    }
}
