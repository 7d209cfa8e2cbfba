/*
 * Controls the bottom of the chat input area, switching between the soft keyboard, the emoji
 * picker, the action panel and the audio record button. Each show method hides the competing views
 * first, and the isEmojiShow, isActionPanelShow and isKeyboardShow flags record what is open so
 * onConfigurationChanged can restore it. A static height cache, clamped between a minimum and a
 * maximum and persisted through c, is shared by all instances. The action panel is inflated only
 * on first use. setHideActionListener must be called before the action panel is shown or hidden,
 * because its callback is invoked without a null check.
 */
package com.qiyukf.unicorn.ysfkit.uikit.session.module.input;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qiyukf.unicorn.ysfkit.R;
import com.qiyukf.unicorn.ysfkit.uikit.session.emoji.EmoticonPickerView;
import com.qiyukf.unicorn.ysfkit.uikit.session.emoji.IEmoticonSelectedListener;
import com.qiyukf.unicorn.ysfkit.unicorn.api.customization.action.BaseAction;
import com.qiyukf.unicorn.ysfkit.unicorn.d.c;
import com.qiyukf.unicorn.ysfkit.unicorn.g.d;
import com.qiyukf.unicorn.ysfkit.unicorn.i.a.b.b;
import com.qiyukf.unicorn.ysfkit.unicorn.m.a;
import com.qiyukf.unicorn.ysfkit.unicorn.n.g;
import com.qiyukf.unicorn.ysfkit.unicorn.n.i;
import com.qiyukf.unicorn.ysfkit.unicorn.n.m;
import com.qiyukf.unicorn.ysfkit.unicorn.n.o;

import java.util.ArrayList;
import java.util.List;

public class BottomLayoutHelper {
    /**
     * Both bounds are computed once, when the class loads.
     */
    private static final int maxBottomHeight = m.a(380.0F);
    private static final int minBottomHeight = m.a(200.0F);
    /**
     * Shared by all instances. Zero means the height has not been loaded yet.
     */
    private static int lastKeyboardHeight;

    private View actionPanelBottomLayout;
    private MessageBottomContainer emoticonContainer;
    private EmoticonPickerView emoticonPickerView;
    private View messageInputLayout;
    private EditText messageEditText;
    private LinearLayout ysfFlEditAndEmojiParent;
    private View audioSwitchButton;
    private View textSwitchButton;
    private TextView audioRecordBtn;

    /**
     * Clamps the cached height into the range [minBottomHeight, maxBottomHeight]. For example, a
     * stored value below the minimum is returned as minBottomHeight, and one above the maximum is
     * returned as maxBottomHeight.
     */
    static int getValidBottomHeight() {
        int keyboardHeight = getKeyboardHeight();
        keyboardHeight = Math.max(minBottomHeight, keyboardHeight);
        keyboardHeight = Math.min(maxBottomHeight, keyboardHeight);
        d.a("getValidBottomHeight:" + keyboardHeight);
        return keyboardHeight;
    }

    /**
     * Loads the value lazily from c.b, passing minBottomHeight, and keeps it until
     * setKeyboardHeight replaces it. If the loaded value is 0, the load is repeated on the next
     * call.
     */
    private static int getKeyboardHeight() {
        if (lastKeyboardHeight == 0) {
            lastKeyboardHeight = c.b(minBottomHeight);
        }
        return lastKeyboardHeight;
    }

    /**
     * Clamps the value first, then compares it with the stored value from c.b rather than the
     * in-memory cache. Returns true only when the height differs, in which case it updates both
     * the cache and the store. For example, an input above the maximum becomes maxBottomHeight,
     * and if c.b already returns that value the method returns false and changes nothing.
     */
    static boolean setKeyboardHeight(int keyboardHeight) {
        keyboardHeight = Math.min(keyboardHeight, maxBottomHeight);
        keyboardHeight = Math.max(keyboardHeight, minBottomHeight);
        int oldHeight = c.b(minBottomHeight);
        if (oldHeight != keyboardHeight) {
            lastKeyboardHeight = keyboardHeight;
            c.a(keyboardHeight);
            return true;
        }
        return false;
    }

    /**
     * Reads lastKeyboardHeight directly, without the lazy load, so the result reflects only a
     * height that has already been loaded or set, minus m.a(40.0F).
     */
    public static int getEmotionPagerHeight() {
        return lastKeyboardHeight - m.a(40.0F);
    }

    /**
     * Receives true when the action panel opens, and false when an open panel closes.
     */
    interface CallbackToHideAction {
        void callback(boolean isShow);
    }

    private Fragment fragment;
    private int bgColor;
    private LinearLayout messageActivityBottomLayout;
    private IEmoticonSelectedListener listener;
    private List<BaseAction> actions = new ArrayList<>();
    private CallbackToHideAction callbackToHideAction;
    private boolean isEmojiShow = false;
    private boolean isKeyboardShow = false;
    private boolean isActionPanelShow = false;

    /**
     * When a.a().e() is true, the caller's list object is shared, so the clear and addAll in
     * notifyActionListModify act on that list. Otherwise the actions are copied, and a null list
     * leaves this helper's own list empty.
     */
    public BottomLayoutHelper(Fragment fragment, LinearLayout rootLayout, IEmoticonSelectedListener listener, List<BaseAction> actions, int bgColor) {
        this.fragment = fragment;
        this.listener = listener;
        if (a.a().e()) {
            this.actions = actions;
        } else if (actions != null) {
            this.actions.addAll(actions);
        }
        this.bgColor = bgColor;
        this.messageActivityBottomLayout = rootLayout;

        // The picker may be absent from the layout, so the emoji methods check it for null. The
        // action panel is not looked up here because it is inflated later.
        emoticonContainer = (MessageBottomContainer) rootLayout.findViewById(R.id.nim_message_emoticon_container);
        emoticonPickerView = (EmoticonPickerView) rootLayout.findViewById(R.id.emoticon_picker_view);
        messageInputLayout = rootLayout.findViewById(R.id.textMessageLayout);
        messageEditText = (EditText) rootLayout.findViewById(R.id.editTextMessage);
        ysfFlEditAndEmojiParent = (LinearLayout) rootLayout.findViewById(R.id.ysf_fl_edit_and_emoji_parent);
        audioSwitchButton = rootLayout.findViewById(R.id.buttonAudioMessage);
        textSwitchButton = rootLayout.findViewById(R.id.buttonTextMessage);
        audioRecordBtn = (TextView) rootLayout.findViewById(R.id.audioRecord);

    }

    /**
     * When the picker is null this branch is taken, and showEmojiLayout then returns without doing
     * anything.
     */
    public void toggleEmojiLayout() {
        if (emoticonPickerView == null || emoticonPickerView.getVisibility() == View.GONE) {
            showEmojiLayout();
        } else {
            hideEmojiLayout(true);
        }
    }


    /**
     * Restores the previous state in priority order: emoji picker, then action panel, then
     * keyboard. In the keyboard case the hide calls receive true so the keyboard is reopened.
     * Otherwise both panels are hidden without the keyboard.
     */
    public void onConfigurationChanged() {
        if (isEmojiShow) {
            showEmojiLayout();
        } else if (isActionPanelShow) {
            showActionPanelLayout();
        } else if (isKeyboardShow) {
            hideEmojiLayout(true);
            hideActionPanelLayout(true);
        } else {
            hideEmojiLayout(false);
            hideActionPanelLayout(false);
        }
    }

    public void hideAll() {
        hideKeyboard();
        hideEmojiLayout(false);
        hideActionPanelLayout(false);
    }

    /**
     * The keyboard is hidden before the permission request. The panels are swapped for the record
     * button only after the permission is granted; on denial a message is shown and the panels
     * stay as they were.
     */
    public void showAudioRecordView() {
        hideKeyboard();
        // request the audio recording permission before showing the record button
        i.a(fragment)
                .a(b.d)
                .a(new i.a() {
                    @Override
                    public void onGranted() {
                        BottomLayoutHelper.this.hideEmojiLayout(false);
                        BottomLayoutHelper.this.hideActionPanelLayout(false);
                        BottomLayoutHelper.this.showAudioLayout(true);
                    }

                    @Override
                    public void onDenied() {
                        o.a(R.string.ysf_no_permission_send_audio);
                    }
                })
                .a();
    }

    /**
     * With openKeyboard true, each hide call may also reopen the keyboard, and showKeyboard runs
     * once more at the end. With false, the panels close and the keyboard is left alone.
     */
    public void showEditor(boolean openKeyboard) {
        showAudioLayout(false);

        hideEmojiLayout(openKeyboard);
        hideActionPanelLayout(openKeyboard);

        messageInputLayout.setVisibility(View.VISIBLE);
        if (openKeyboard) {
            showKeyboard();
        }
    }

    /**
     * Replaces the list contents in place. If the panel does not exist yet, it is inflated now;
     * otherwise ActionsPanel.init runs again so the pager and its dots use the new count.
     */
    public void notifyActionListModify(List<BaseAction> actions) {
        this.actions.clear();
        this.actions.addAll(actions);
        if (actionPanelBottomLayout == null) {
            addActionPanelLayout();
        } else {
            ActionsPanel.init(actionPanelBottomLayout, this.actions);
        }
    }

    private void showKeyboard() {
        isKeyboardShow = true;
        g.a(messageEditText);
    }

    private void hideKeyboard() {
        isKeyboardShow = false;
        g.b(messageEditText);
    }

    public void toggleActionPanelLayout() {
        if (actionPanelBottomLayout == null || actionPanelBottomLayout.getVisibility() == View.GONE) {
            showActionPanelLayout();
        } else {
            hideActionPanelLayout(true);
        }
    }

    public View getActionPanelLayout() {
        return actionPanelBottomLayout;
    }

    /**
     * Sets the flag and notifies the listener before the panel may be created. Then it closes the
     * picker and the keyboard, and only after that makes the panel visible.
     */
    private void showActionPanelLayout() {
        isActionPanelShow = true;
        callbackToHideAction.callback(true);

        if (actionPanelBottomLayout == null) {  //延迟加载附件
            addActionPanelLayout();
        }
        hideEmojiLayout(false);
        hideKeyboard();
        actionPanelBottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing until the panel has been inflated. The listener receives false only if the
     * panel was open, so repeated hides send a single notification.
     */
    private void hideActionPanelLayout(boolean showKeyboard) {
        if (actionPanelBottomLayout != null) {
            if (isActionPanelShow) {
                callbackToHideAction.callback(false);
            }
            isActionPanelShow = false;
            actionPanelBottomLayout.setVisibility(View.GONE);
            if (showKeyboard) {
                showKeyboard();
            }
        }
    }

    /**
     * The layout is inflated into messageActivityBottomLayout, which is why the lookup on that
     * same layout finds actionsLayout. The null checks at the call sites keep this to one
     * inflation in most cases.
     */
    private void addActionPanelLayout() {
        View.inflate(fragment.getContext(), R.layout.ysf_message_activity_actions_layout, messageActivityBottomLayout);
        actionPanelBottomLayout = messageActivityBottomLayout.findViewById(R.id.actionsLayout);
        actionPanelBottomLayout.setBackgroundColor(bgColor);
        ActionsPanel.init(actionPanelBottomLayout, actions);
    }

    private void showEmojiLayout() {
        if (emoticonPickerView == null) {
            return;
        }
        isEmojiShow = true;

        // Closes the audio, keyboard and action-panel states before showing the picker.
        showAudioLayout(false);
        hideKeyboard();
        hideActionPanelLayout(false);

        // Keeps focus in the input field while the picker takes the keyboard's place.
        messageEditText.requestFocus();

        emoticonPickerView.setVisibility(View.VISIBLE);
        emoticonContainer.setVisibility(View.VISIBLE);
        emoticonPickerView.show(listener);
    }


    private void hideEmojiLayout(boolean showKeyboard) {
        if (emoticonPickerView != null) {
            isEmojiShow = false;
            emoticonPickerView.setVisibility(View.GONE);
            emoticonContainer.setVisibility(View.GONE);
            if (showKeyboard) {
                showKeyboard();
            }
        }
    }


    /**
     * The two switch buttons are always set opposite to each other, and the record button is
     * always set opposite to the edit-and-emoji row.
     */
    private void showAudioLayout(boolean show) {
        audioRecordBtn.setVisibility(show ? View.VISIBLE : View.GONE);

        ysfFlEditAndEmojiParent.setVisibility(show ? View.GONE : View.VISIBLE);

        textSwitchButton.setVisibility(show ? View.VISIBLE : View.GONE);
        audioSwitchButton.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Must be called before any show or hide of the action panel.
     */
    public void setHideActionListener(CallbackToHideAction callbackToHideAction) {
        this.callbackToHideAction = callbackToHideAction;
    }
}
