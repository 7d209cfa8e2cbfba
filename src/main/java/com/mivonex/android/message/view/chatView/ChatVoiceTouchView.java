/*
 * Overlay shown during hold-to-talk recording, with an elapsed-time Chronometer and a tip whose
 * text, backgrounds and icon switch between normal and cancel states. ChatBottomView drives it:
 * playAudioRecordAnim when a recording starts, updateTimerTip as the finger crosses the cancel
 * boundary, and stopAudioRecordAnim on release or when the time limit is reached.
 */
package com.mivonex.android.message.view.chatView;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivonex.android.R;

public class ChatVoiceTouchView extends RelativeLayout {

    /**
     * Counts up from the base set in playAudioRecordAnim and is stopped and reset in
     * stopAudioRecordAnim.
     */
    private Chronometer time;

    private TextView timerTip;

    private LinearLayout timerTipContainer;

    private View view;

    private Context context;

    private Activity activity = null;

    private ChatVoiceTouchViewCallback chatVoiceTouchViewCallback;

    private View layoutPlayAudio2;

    private ImageView iconShowImg;

    public ChatVoiceTouchView(Context context) {
        super(context);
        init(context);
    }

    public ChatVoiceTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatVoiceTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.layout_chat_voice_view, null);
        addView(view);
        initView();
        initClick();
    }

    /**
     * 设置当前activity
     * @param activity
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * 设置回调
     * @param chatVoiceTouchViewCallback
     */
    public void setChatVoiceTouchViewCallback(ChatVoiceTouchViewCallback chatVoiceTouchViewCallback) {
        this.chatVoiceTouchViewCallback = chatVoiceTouchViewCallback;
    }

    private void initView() {
        layoutPlayAudio2 = view.findViewById(R.id.layoutPlayAudio2);
        iconShowImg = view.findViewById(R.id.iconShowImg);
        time = view.findViewById(R.id.timer);
        timerTip = view.findViewById(R.id.timer_tip);
        timerTipContainer = view.findViewById(R.id.timer_tip_container);
    }

    /**
     * 初始化数据
     */
    public void initData() {

    }

    /**
     * 弹出取消发送
     * @param cancel
     */
    public void updateTimerTip(boolean cancel) {
        // The cancel state shows a red background with the release-to-cancel tip; the normal state
        // shows green with the slide-up-to-cancel tip.
        if (cancel) {
            timerTip.setText("松开手指，取消发送");
            timerTipContainer.setBackgroundResource(R.drawable.nim_cancel_record_red_bg);
            layoutPlayAudio2.setBackgroundResource(R.mipmap.red_bg);
            iconShowImg.setImageResource(R.mipmap.bottom_c_icon1);
        } else {
            timerTip.setText("手指上滑，取消发送");
            // A resource id of 0 removes the container background entirely.
            timerTipContainer.setBackgroundResource(0);
            layoutPlayAudio2.setBackgroundResource(R.mipmap.green_bg);
            iconShowImg.setImageResource(R.mipmap.bottom_c_icon2);
        }

    }

    /**
     * 显示录音动画
     */
    public void playAudioRecordAnim() {
        // Resets to green so a red state left from the previous recording does not carry over.
        layoutPlayAudio2.setBackgroundResource(R.mipmap.green_bg);
        setVisibility(View.VISIBLE);
        // mutate gives this view its own drawable state, so the alpha of 120 out of 255 does not
        // change other views sharing the same background.
        view.getBackground().mutate().setAlpha(120);
        // Base set to now so the display counts from zero.
        time.setBase(SystemClock.elapsedRealtime());
        time.start();
    }

    /**
     * 隐藏录音动画
     */
    public void stopAudioRecordAnim() {
        setVisibility(View.GONE);
        time.stop();
        // Resetting the base means the stopped display reads zero until the next start.
        time.setBase(SystemClock.elapsedRealtime());
    }

    private void initClick() {

    }

    /**
     * 回调
     */
    public interface ChatVoiceTouchViewCallback {

    }
}
