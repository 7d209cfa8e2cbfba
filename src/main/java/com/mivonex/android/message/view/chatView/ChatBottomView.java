/*
 * Chat input bar that switches between a text field and a hold-to-talk area, and toggles a
 * fixed-height panel beneath it holding either the attachment buttons or the emoji picker. Text
 * sends, attachment taps, recorded voice files and every panel or keyboard height change go out
 * through one ChatBottomViewCallback. The host should call setActivity, setChatVoiceTouchView and
 * setChatBottomViewCallback before the user interacts, then initData to hook keyboard visibility.
 * Voice uses the NIM AudioRecorder, created on the first press and reused after that. onPause
 * cancels any recording and onDestroy releases the recorder.
 */
package com.mivonex.android.message.view.chatView;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivonex.android.R;
import com.mivonex.android.message.view.emoji.IEmoticonSelectedListener;
import com.mivonex.android.message.view.emoji.MoonUtil;
import com.mivonex.android.utils.CommonUtils;
import com.mivonex.android.utils.SoftKeyBoardListener;
import com.mivonex.android.utils.ToastManager;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;

import java.io.File;

public class ChatBottomView extends RelativeLayout {

    private View view;

    private LinearLayout bottomView;

    private RelativeLayout inputTextView; // 输入框

    private EditText inputText; // 输入框

    private RelativeLayout voiceTouchView; // 语音输入框

    private TextView voiceTouchText; // 语音输入提示文本

    private ImageView chatVoiceBt; // 语音按钮

    private ImageView chatFaceBt; // 表情按钮

    private ImageView chatAddBt; // 加号按钮

    private TextView sendBt; // 发送按钮

    private Context context;

    private Activity activity = null;

    /**
     * True while the hold-to-talk area replaces the text field; the voice, add and face buttons
     * reset it together with the two views' visibility.
     */
    private Boolean isShowVoiceTouchView = false;

    private Boolean isShowBottomView = false;

    /**
     * Set when the text field is touched; openBottom and ReturnKey read it to decide whether to
     * hide the keyboard first.
     */
    private boolean isOpenKeyboard = false;

    /**
     * Tracks whether open last set the panel height; ReturnKey uses it to report whether the back
     * press was consumed.
     */
    private boolean isOpen = false;

    /**
     * Panel currently inside bottomView, compared by identity in openBottom to choose between
     * toggling it shut and swapping in another panel.
     */
    private LinearLayout currentLinearLayouts = null;

    /**
     * Built on the first tap and then reused, so later taps show the same panel instance.
     */
    private ChatBottomAddView chatBottomAddView = null;

    /**
     * Also built on first use and kept, so the emoji picker is created only once.
     */
    private LinearLayout chatBottomFaceView = null;

    /**
     * Stays null until the first press on the voice area; onPause and onDestroy test it to skip
     * recorder work when nothing was ever recorded.
     */
    protected AudioRecorder audioMessageHelper= null;

    private ChatVoiceTouchView chatVoiceTouchView;

    /**
     * Set by the recorder's onRecordStart and cleared by onEndAudioRecord; cancelAudioRecord
     * ignores finger moves while it is false, and failures only toast when it is true.
     */
    private boolean started = false;

    /**
     * Whether the finger was last judged outside the keep-recording area, so the tip is repainted
     * only when that changes.
     */
    private boolean cancelled = false;

    /**
     * Lets onRecordStart tell that the finger was already lifted before the recorder reported its
     * start.
     */
    private boolean touched = false; // 是否touch到view

    public ChatBottomView(Context context) {
        super(context);
        init(context);
    }

    public ChatBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflated without a parent, so the layout root gets default params from addView.
        view = LayoutInflater.from(context).inflate(R.layout.layout_chat_bottom_view, null);
        addView(view);
        initView();
        initClick();
    }

    /**
     * 设置当前activity，用于键盘的伸缩
     * @param activity
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * 设置语音输入的view
     * @param chatVoiceTouchView
     */
    public void setChatVoiceTouchView(ChatVoiceTouchView chatVoiceTouchView) {
        this.chatVoiceTouchView = chatVoiceTouchView;
    }

    /**
     * 设置回调
     * @param chatBottomViewCallback
     */
    public void setChatBottomViewCallback(ChatBottomViewCallback chatBottomViewCallback) {
        this.chatBottomViewCallback = chatBottomViewCallback;
    }

    /**
     * Must be set before any attachment tap, voice-mode switch or finished recording, since those
     * paths call it without a null check.
     */
    private ChatBottomViewCallback chatBottomViewCallback;

    private void initView() {
        chatVoiceBt = view.findViewById(R.id.chatVoiceBt);
        inputTextView = view.findViewById(R.id.inputTextView);
        inputText = view.findViewById(R.id.inputText);
        voiceTouchView = view.findViewById(R.id.voiceTouchView);
        voiceTouchText = view.findViewById(R.id.voiceTouchText);
        chatFaceBt = view.findViewById(R.id.chatFaceBt);
        chatAddBt = view.findViewById(R.id.chatAddBt);
        sendBt = view.findViewById(R.id.sendBt);
        bottomView = view.findViewById(R.id.bottomView);
    }

    /**
     * 初始化数据
     */
    public void initData() {
        // Uses the activity for the keyboard listener, so setActivity must be called first.
        initKeyboardHeight();
    }
    /**
     * Forwards each of the four attachment events unchanged to the host callback, which is read
     * when the button is tapped.
     */
    private ChatBottomAddView initChatBottomAddView() {
        ChatBottomAddView chatBottomAddView = new ChatBottomAddView(context);
        chatBottomAddView.setChatBottomAddViewCallback(new ChatBottomAddView.ChatBottomAddViewCallback() {
            @Override
            public void onSelectImage() {
                chatBottomViewCallback.onSelectImage();
            }

            @Override
            public void onTakePicture() {
                chatBottomViewCallback.onTakePicture();
            }

            @Override
            public void onSelectVoiceCommunicate() {
                chatBottomViewCallback.onSelectVoiceCommunicate();
            }

            @Override
            public void onSendCustomMsg() {
                chatBottomViewCallback.onSendCustomMsg();
            }
        });
        return chatBottomAddView;
    }

    private LinearLayout initChatBottomFaceView() {
        ChatBottomFaceView chatBottomFaceView = new ChatBottomFaceView(context);
        // The "/DEL" key sends a key-down backspace to the field so deletion goes through normal
        // key handling; any other key is inserted in place of the current selection.
        chatBottomFaceView.emoticonPickerView.show(new IEmoticonSelectedListener() {
            @Override
            public void onEmojiSelected(String key) {
                Editable mEditable = inputText.getText();
                if (key.equals("/DEL")) {
                    inputText.dispatchKeyEvent(new KeyEvent(
                            KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else {
                    int start = inputText.getSelectionStart();
                    int end = inputText.getSelectionEnd();
                    // Selection getters can return -1 when the field has no cursor; clamping then
                    // inserts the key at the start. With characters 3 to 5 selected, those two
                    // characters are replaced by the key.
                    start = (start < 0 ? 0 : start);
                    end = (end < 0 ? 0 : end);
                    mEditable.replace(start, end, key);
                }
            }

            @Override
            public void onStickerSelected(String categoryName,
                                          String stickerName) {

            }
        });
        return chatBottomFaceView;
    }

    /**
     * 初始化语音录制
     */
    private void initAudioRecord() {
        if (audioMessageHelper == null) {
            // Needs the activity to be set; records AAC and passes 120 as the recorder's maximum
            // duration, whose expiry fires onRecordReachedMaxTime.
            audioMessageHelper = new AudioRecorder(activity,
                    RecordType.AAC,
                    120,
                    new IAudioRecordCallback() {
                        @Override
                        public void onRecordReady() {

                        }

                        @Override
                        public void onRecordStart(File audioFile, RecordType recordType) {
                            // started is set even when the finger has already lifted; in that case
                            // the release has already ended the recording, so the animation is not
                            // shown.
                            started = true;
                            // 取消已经结束的状态不在处理
                            if (!touched) {
                                return;
                            }
                            chatVoiceTouchView.updateTimerTip(false);
                            chatVoiceTouchView.playAudioRecordAnim();
                        }

                        @Override
                        public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {

                            // 发送语音
                            chatBottomViewCallback.onSendVoice(audioFile, audioLength);
                        }

                        @Override
                        public void onRecordFail() {
                            if (started) {
                                // Only reports failure when a recording had actually started, so a
                                // failure before start stays silent.
                                ToastManager.Companion.imageToastError("录音失败，请重试");
                            }

                        }

                        @Override
                        public void onRecordCancel() {

                        }

                        @Override
                        public void onRecordReachedMaxTime(final int maxTime) {
                            // Hides the overlay when the duration limit is reached; the later
                            // release still calls onEndAudioRecord.
                            chatVoiceTouchView.stopAudioRecordAnim();
                            ToastManager.Companion.imageToastError("录音超时");
                        }
                    });
        }
    }

    /**
     * 开始录音
     */
    private void onStartAudioRecord() {
        audioMessageHelper.startRecord();
        // Reset after starting so the first move outside the area counts as a change and turns the
        // tip to its cancel state.
        cancelled = false;
    }

    /**
     * 结束录音
     */
    private void onEndAudioRecord(boolean cancel) {
        // Cleared first so cancelAudioRecord ignores any move events that arrive after the
        // release; completeRecord receives whether to discard the recording.
        started = false;
        audioMessageHelper.completeRecord(cancel);
        chatVoiceTouchView.stopAudioRecordAnim();
    }

    /**
     * 更换录音背景
     * @param bCancel
     */
    private void cancelAudioRecord(boolean bCancel) {
        // if not touched, or has release event just ignore
        if (!started) {
            return;
        }
        // no change
        if (cancelled == bCancel) {
            return;
        }
        // Stores the new state and repaints the tip only on a transition between inside and
        // outside.
        cancelled = bCancel;
        chatVoiceTouchView.updateTimerTip(bCancel);
    }

    /**
     * 是否取消录音
     * @param view
     * @param event
     * @return
     */
    private static boolean isCancelled(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        // Cancels when the finger's screen x leaves the view's horizontal span or its y is more
        // than 40 pixels above the view's top; going below never cancels. For a view at y 1500, a
        // release at y 1470 keeps the recording and one at y 1450 discards it.
        return event.getRawX() < location[0] ||
                event.getRawX() > location[0] + view.getWidth() ||
                event.getRawY() < location[1] - 40;
    }

    private void initClick() {
        /**
         * 监听输入框文字变化
         */
        inputText.addTextChangedListener(new TextWatcher() {
            // onTextChanged stores the start and length of the newly inserted range so
            // afterTextChanged converts only that range to emoticons.
            private int start;
            private int count;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int count) {
                this.start = start;
                this.count = count;
                // The send button is visible only while the field holds text, so an empty message
                // cannot be sent by tapping it.
                if (inputText.getText().length() > 0) {
                    sendBt.setVisibility(View.VISIBLE);
                } else {
                    sendBt.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                MoonUtil.replaceEmoticons(activity, editable, start, count);
                int selectEnd = inputText.getSelectionEnd(); // EditText中的光标位置
                // Removes this watcher while editing so the deletions and setSelection below do
                // not call it again, then adds it back.
                inputText.removeTextChangedListener(this);
                // Deletes the character before the cursor repeatedly until
                // CommonUtils.counterChars reports at most 1000 or the cursor reaches the start. A
                // paste reaching 1003 with the cursor at 50 removes the characters before
                // positions 50, 49 and 48 if each counts as one.
                while (CommonUtils.counterChars(editable.toString()) > 1000
                        && selectEnd > 0) { // 当输入字符个数超过限制的大小时，进行截断操作
                    editable.delete(selectEnd - 1, selectEnd);
                    selectEnd--;
                }
                inputText.setSelection(selectEnd);
                inputText.addTextChangedListener(this);
            }
        });

        /**
         * 监听输入框被点击
         */
        inputText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Collapses the panel, marks the keyboard open and calls changeKeyboard with
                // false; returning false lets the EditText still handle the touch and take focus.
                close();
                isOpenKeyboard = true;
                CommonUtils.changeKeyboard(activity, false);
                return false;
            }
        });

        chatVoiceBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between text and voice input; entering voice mode hides the keyboard and
                // collapses the panel.
                if (isShowVoiceTouchView) {
                    voiceTouchView.setVisibility(GONE);
                    inputTextView.setVisibility(VISIBLE);
                    isShowVoiceTouchView = false;
                } else {
                    voiceTouchView.setVisibility(VISIBLE);
                    inputTextView.setVisibility(GONE);
                    isShowVoiceTouchView = true;
                    CommonUtils.closeKeyboard(inputText);
                    close();

                    // 权限检查
                    chatBottomViewCallback.checkVoicePermission();
                }
            }
        });

        /**
         * 点击加号打开底部view
         */
        chatAddBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chatBottomAddView == null) {
                    chatBottomAddView = initChatBottomAddView();
                }
                // Opening a panel also returns the bar to text mode if voice input was showing.
                openBottom(chatBottomAddView);
                if (isShowVoiceTouchView) {
                    voiceTouchView.setVisibility(GONE);
                    inputTextView.setVisibility(VISIBLE);
                    isShowVoiceTouchView = false;
                }
            }
        });

        /**
         * 点击表情打开底部view
         */
        chatFaceBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chatBottomFaceView == null) {
                    chatBottomFaceView = initChatBottomFaceView();
                }
                // Same toggle as the add button, using the emoji panel.
                openBottom(chatBottomFaceView);
                if (isShowVoiceTouchView) {
                    voiceTouchView.setVisibility(GONE);
                    inputTextView.setVisibility(VISIBLE);
                    isShowVoiceTouchView = false;
                }
            }
        });

        /**
         * 发送文字
         */
        sendBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chatBottomViewCallback != null) {
                    String sendText = inputText.getText().toString();
                    chatBottomViewCallback.onSendText(sendText);
                    // Clearing the field runs the watcher, which hides the send button again.
                    inputText.setText("");
                }
            }
        });

        /**
         * 语音输入逻辑
         */
        voiceTouchView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                try {
                    // Press creates the recorder if needed and starts recording; release or cancel
                    // ends it, discarding if the finger is outside the area; moves only update the
                    // tip.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        touched = true; // 记录按下的状态位
                        initAudioRecord();
                        onStartAudioRecord();
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL
                            || motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        touched = false; // 记录结束的状态位
                        onEndAudioRecord(isCancelled(view, motionEvent));
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                        touched = true;
                        cancelAudioRecord(isCancelled(view, motionEvent));
                    }
                } catch (Exception e) {
                    // Exceptions are printed and swallowed; returning true keeps this view
                    // receiving the rest of the gesture.
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    private void openBottom(LinearLayout chatBottomAddView) {
        // Hides the keyboard and calls changeKeyboard with true before the panel opens.
        if (isOpenKeyboard) {
            CommonUtils.changeKeyboard(activity, true);
            CommonUtils.closeKeyboard(inputText);
            isOpenKeyboard = false;
        }

        // A zero height means collapsed, so the panel opens; tapping the panel that is already
        // shown closes and empties it; a different panel replaces it in place.
        if (bottomView.getLayoutParams().height == 0) {
            open(chatBottomAddView);
        } else {
            if (currentLinearLayouts == chatBottomAddView) {
                close();
                bottomView.removeAllViews();
            } else {
                open(chatBottomAddView);
            }
        }
    }

    private void open(LinearLayout figure) {
        this.isOpen = true;
        bottomView.removeAllViews();
        bottomView.addView(figure);
        ViewGroup.LayoutParams layoutParams = bottomView.getLayoutParams();
        // Fixed height of 600 pixels; the host is notified so it can adjust its own layout.
        layoutParams.height = 600;
        bottomView.setLayoutParams(layoutParams);
        currentLinearLayouts = figure;
        if (chatBottomViewCallback != null) {
            chatBottomViewCallback.onChangeBottomHeightCallback();
        }
    }

    private void close() {
        this.isOpen = false;
        ViewGroup.LayoutParams layoutParams = bottomView.getLayoutParams();
        // Collapses by height only and leaves the child attached; the toggle path and ReturnKey
        // remove it afterwards.
        layoutParams.height = 0;
        bottomView.setLayoutParams(layoutParams);
        currentLinearLayouts = null;
        if (chatBottomViewCallback != null) {
            chatBottomViewCallback.onChangeBottomHeightCallback();
        }
    }

    private void initKeyboardHeight() {
        // Both keyboard events only notify the host; the reported height is not used here.
        SoftKeyBoardListener.setListener(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                if (chatBottomViewCallback != null) {
                    chatBottomViewCallback.onChangeBottomHeightCallback();
                }
            }

            @Override
            public void keyBoardHide(int height) {
                if (chatBottomViewCallback != null) {
                    chatBottomViewCallback.onChangeBottomHeightCallback();
                }
            }
        });
    }

    /**
     * Returns true only when an open panel was collapsed, telling the caller the back press was
     * consumed; hiding just the keyboard returns false.
     */
    public boolean ReturnKey() {
        boolean b = false;
        if (isOpen) {
            bottomView.removeAllViews();
            close();
            b = true;
        }
        if (isOpenKeyboard) {
            isOpenKeyboard = false;
            CommonUtils.closeKeyboard(inputText);
        }
        return b;
    }


    /**
     * Hides the keyboard and drops focus; if a recorder exists it ends any recording as cancelled,
     * even when none is running.
     */
    public void onPause() {
        CommonUtils.closeKeyboard(inputText);
        inputText.clearFocus();
        isOpenKeyboard = false;
        if (audioMessageHelper != null) {
            onEndAudioRecord(true);
        }
    }

    public void onDestroy() {
        if (audioMessageHelper != null) {
            // The recorder is released but the field keeps its reference.
            audioMessageHelper.destroyAudioRecorder();
        }
    }

    /**
     * 回调
     */
    public interface ChatBottomViewCallback {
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

        // 底部高度变化
        void onChangeBottomHeightCallback();

        /**
         * 发送文本消息
         * @param msg
         */
        void onSendText(String msg);

        /**
         * Called every time voice mode is entered.
         */
        void checkVoicePermission();

        /**
         * 发送语音消息
         * @param file
         * @param duration
         */
        void onSendVoice(File file, long duration);
    }
}
