/*
 * Binds one voice chat message to a row that uses the left-side layout, and keeps the row's
 * animated speaker icon and duration label in step with the shared MessageAudioControl player.
 * bindData fills in the sender photo, the optional time header, the duration text, the bubble
 * width and the unread and failed markers. It then asks the controller whether this message is
 * already playing; if so, it resumes the animation with this row's listener attached, and if not,
 * it resets the row. A click starts delayed playback through onPlayListener, whose callbacks call
 * play, stop and updateTime, but only after checking the uuid stored as durationText's tag.
 */
package com.mivonex.android.message.adapter.viewHolder

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.mivonex.android.R
import com.mivonex.android.message.model.ChatMessageItemModel
import com.mivonex.android.message.utils.BaseAudioControl
import com.mivonex.android.message.utils.MessageAudioControl
import com.mivonex.android.message.utils.Playable
import com.mivonex.android.message.utils.TimeUtil
import com.mivonex.android.utils.CommonUtils
import com.mivonex.android.utils.ImageUtil
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.NIMMessage
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class MyViewHolderVoiceLeft(itemView: View) : BaseChatItemViewHolder(itemView) {
    companion object {
        val layout: Int
            get() = R.layout.item_chat_voice_left
    }
    /**
     * Holds the message last bound by bindData; the listener callbacks read its uuid to decide
     * whether an event belongs to this row.
     */
    var message: IMMessage? = null

    val voiceView = itemView.findViewById<RelativeLayout>(R.id.voiceView)
    val unreadImageView = itemView.findViewById<ImageView>(R.id.unreadImageView)
    val failedBt = itemView.findViewById<ImageView>(R.id.failedBt)
    val durationText = itemView.findViewById<TextView>(R.id.durationText)
    val playingView = itemView.findViewById<ImageView>(R.id.playingView)

    val photoView = itemView.findViewById<QMUIRadiusImageView>(R.id.photoView)
    val titleText = itemView.findViewById<TextView>(R.id.titleText)
    /**
     * One listener per row is handed to the shared controller. Each callback does nothing unless
     * the bound message's uuid is non-empty and equals the durationText tag.
     */
    val onPlayListener: BaseAudioControl.AudioControlListener = object : BaseAudioControl.AudioControlListener {
        override fun onAudioControllerReady(playable: Playable?) {
            if (isTheSame(message?.uuid ?: ""))
                play()
        }

        override fun updatePlayingProgress(playable: Playable?, curPosition: Long) {
            if (isTheSame(message?.uuid ?: "")) {
                // If playable is null its duration counts as 0, so every positive position is
                // ignored; a position past the clip length never overwrites the label.
                if (curPosition > (playable?.duration ?: 0L))
                    return
                updateTime(curPosition)
            }
        }

        override fun onEndPlay(playable: Playable?) {
            if (isTheSame(message?.uuid ?: "")) {
                updateTime(playable?.duration ?: 0L)
                stop()
            }
        }
    }

    override fun bindData(context: Context, messageItemModel: ChatMessageItemModel,showTitle: Boolean) {
        super.bindData(context, messageItemModel,showTitle)
        val item: IMMessage? = messageItemModel.data
        bindUserPhoto(messageItemModel.userPhoto, messageItemModel.userPhotoId)

        //时间显示的处理
        if (showTitle) {
            titleText.visibility = View.VISIBLE
            titleText.text = TimeUtil.getTimeShowString(item?.time ?: 0, true)
        } else {
            titleText.visibility = View.GONE
        }


        //语音内容的bindData
        message = item
        // A null item or a non-audio attachment makes this cast throw; after it the compiler
        // treats item as non-null for the rest of the method.
        val attachment = item?.attachment as AudioAttachment
        val messageStatus: MsgStatusEnum = item.status
        val attachStatus: AttachStatusEnum = item.attachStatus
        val duration: Long = attachment.duration
        durationText.text = CommonUtils.getSecondsByMilliseconds(duration).toString() + "\""
        val bubbleWidth: Int = CommonUtils.calculateBubbleWidth(duration, 120)
        val layoutParams = LinearLayout.LayoutParams(bubbleWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
        voiceView.layoutParams = layoutParams
        val control: MessageAudioControl = MessageAudioControl.getInstance(context)

        // The tag is the key that isTheSame compares against, so it is set before the playing
        // check that may reattach the listener.
        durationText.tag = item.uuid
        // Rows are reused. A row that is not showing the playing message detaches the controller's
        // listener only if that listener is this row's own, which leaves another row's playback
        // callbacks alone.
        if (!isMessagePlaying(control, item)) {
            if (control?.audioControlListener != null && control?.audioControlListener == onPlayListener) {
                control.changeAudioControlListener(null)
            }
            updateTime(duration)
            stop()
        } else {
            control?.changeAudioControlListener(onPlayListener)
            play()
        }

        // The unread dot shows only when the audio has arrived (transferred) and the message is
        // not yet marked read.
        if (attachStatus === AttachStatusEnum.transferred && messageStatus !== MsgStatusEnum.read) {
            unreadImageView.visibility = View.VISIBLE
        } else {
            unreadImageView.visibility = View.GONE
        }
        //显示语音播放动画，并且播放声音
        itemView.setOnClickListener {
            if (control == null) {
                return@setOnClickListener
            }
            // An attachment not yet transferred cannot be played. Only the fail and def states
            // trigger a new download, and every case returns without playing.
            if (item.direct === MsgDirectionEnum.In&& item.attachStatus != AttachStatusEnum.transferred) {
                if (item.attachStatus === AttachStatusEnum.fail || item.attachStatus === AttachStatusEnum.def) {
                    //重新下载
                    NIMClient.getService(
                        MsgService::class.java).downloadAttachment(item, false)
                }
                return@setOnClickListener
            }

            //如果语音消息处于未读状态，则隐藏未读标志
            if (item.status !== MsgStatusEnum.read) {
                unreadImageView.visibility = View.GONE
            }
            // play() acts only when the background is an AnimationDrawable and stop() replaces it
            // with a single frame, so the animation list must be set before playback starts.
            initPlayAnim()
            //启动线程播放录音并绑定录音播放监听
            control.startPlayAudioDelay(500, item, onPlayListener)

        }
        // The failed marker is shown only when no local file path exists.
        if (TextUtils.isEmpty(attachment.path)) {
            // The failed marker appears only when there is no local path and either the attachment
            // or the message failed; it then hides the unread dot so the two never show together.
            if (attachStatus === AttachStatusEnum.fail || messageStatus === MsgStatusEnum.fail) {
                unreadImageView.visibility = View.GONE
                failedBt.visibility = View.VISIBLE
            } else {
                failedBt.visibility = View.GONE
            }
        } else {
            failedBt.visibility = View.GONE
        }

    }
    fun updateTime(milliseconds: Long) {
        val seconds: Long = TimeUtil.getSecondsByMilliseconds(milliseconds)
        // A negative seconds value blanks the label instead of showing a minus sign.
        if (seconds >= 0) {
            durationText.setText(seconds.toString() + "\"")
        } else {
            durationText.setText("")
        }
    }
    fun isMessagePlaying(audioControl: MessageAudioControl, message: IMMessage?): Boolean {
        // Reports true only when the controller has a current audio and that audio matches this
        // message.
        return (audioControl.getPlayingAudio() != null
                && audioControl.getPlayingAudio().isTheSame(message as NIMMessage?))
    }
    fun play() {
        // If the background is not an animation list, the call has no effect.
        if (playingView.background is AnimationDrawable) {
            val animation = playingView.background as AnimationDrawable
            animation.start()
        }
    }
    fun stop() {
        // Stopping also swaps in the static frame, so a later play() only works after initPlayAnim
        // runs again.
        if (playingView.background is AnimationDrawable) {
            val animation = playingView.background as AnimationDrawable
            animation.stop()
            endPlayAnim()
        }
    }
    private fun initPlayAnim() {
        playingView.setBackgroundResource(R.drawable.nim_audio_animation_list_left)
    }
    private fun endPlayAnim() {
        playingView.setBackgroundResource(R.mipmap.nim_audio_animation_list_left_3)
    }

    fun isTheSame(uuid: String): Boolean {
        // A missing tag becomes the text "null" through Kotlin's nullable toString, and an empty
        // uuid always returns false.
        val tag = durationText.tag.toString()
        return !TextUtils.isEmpty(uuid) && uuid == tag
    }

    //绑定用户头像
    private fun bindUserPhoto(userPhoto: String, userPhotoId: Int) {
        // A non-zero local resource id takes priority over the photo URL.
        if (userPhotoId != 0) {
            photoView.setImageResource(userPhotoId)
        } else {
            ImageUtil.loadHeadImage(userPhoto, photoView)
        }
    }
}
