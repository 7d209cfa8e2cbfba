/*
 * Binds one voice chat message to a row that uses the right-side layout, shows the current user's
 * own avatar, and keeps the speaker animation and duration label in step with the shared
 * MessageAudioControl player. bindData sets the time header, duration text and bubble width, then
 * either reattaches this row's listener and resumes the animation if the controller is playing
 * this message, or resets the row. It then sets the progress bar and failed marker, first from the
 * local file path and then from the message send status. A click may request a download or start
 * delayed playback, and the listener callbacks check the uuid tag on durationText before updating
 * the row.
 */
package com.mivonex.android.message.adapter.viewHolder

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.manager.UserMessageManager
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

class MyViewHolderVoiceRight(itemView: View) : BaseChatItemViewHolder(itemView) {
    companion object {
        val layout: Int
            get() = R.layout.item_chat_voice_right
    }
    /**
     * Holds the message last bound by bindData; the listener callbacks compare its uuid with
     * durationText's tag.
     */
    var message: IMMessage? = null

    val voiceView = itemView.findViewById<RelativeLayout>(R.id.voiceView)
    val unreadImageView = itemView.findViewById<ImageView>(R.id.unreadImageView)
    val durationText = itemView.findViewById<TextView>(R.id.durationText)
    val playingView = itemView.findViewById<ImageView>(R.id.playingView)
    val photoView = itemView.findViewById<QMUIRadiusImageView>(R.id.photoView)
    val progressBar = itemView.findViewById<ProgressBar>(R.id.progressBar)
    val failedBt = itemView.findViewById<ImageView>(R.id.failedBt)
    val titleText = itemView.findViewById<TextView>(R.id.titleText)

    /**
     * The shared controller calls back through this listener; each callback ignores events unless
     * the bound uuid is non-empty and matches the tag.
     */
    val onPlayListener: BaseAudioControl.AudioControlListener = object : BaseAudioControl.AudioControlListener {
        override fun onAudioControllerReady(playable: Playable?) {
            if (isTheSame(message?.uuid ?: ""))
                play()
        }

        override fun updatePlayingProgress(playable: Playable?, curPosition: Long) {
            if (isTheSame(message?.uuid ?: "")) {
                // With a null playable the limit is 0, so positions beyond the clip length are
                // dropped rather than shown.
                if (curPosition > (playable?.duration ?: 0L))
                    return
                updateTime(curPosition)
            }
        }

        // When playback ends, the label goes back to the full length and the icon returns to its
        // static frame.
        override fun onEndPlay(playable: Playable?) {
            if (isTheSame(message?.uuid ?: "")) {
                updateTime(playable?.duration ?: 0L)
                stop()
            }
        }
    }

    override fun bindData(context: Context, messageItemModel: ChatMessageItemModel,showTitle: Boolean) {
        super.bindData(context, messageItemModel,showTitle)
        bindUserPhoto()
        val item: IMMessage? = messageItemModel.data
        //时间显示的处理
        if (showTitle) {
            titleText.visibility = View.VISIBLE
            titleText.text = TimeUtil.getTimeShowString(item?.time ?: 0, true)
        } else {
            titleText.visibility = View.GONE
        }
        //语音内容的bindData
        message = item
        // A null item or non-audio attachment makes this cast throw; past it, item is non-null.
        val attachment = item?.attachment as AudioAttachment
        val messageStatus: MsgStatusEnum = item.status
        val attachStatus: AttachStatusEnum = item.attachStatus
        val duration: Long = attachment.duration
        durationText.text = CommonUtils.getSecondsByMilliseconds(duration).toString() + "\""
        val bubbleWidth: Int = CommonUtils.calculateBubbleWidth(duration, 120)
        val layoutParams = RelativeLayout.LayoutParams(bubbleWidth, RelativeLayout.LayoutParams.WRAP_CONTENT)
        voiceView.layoutParams = layoutParams
        val control: MessageAudioControl = MessageAudioControl.getInstance(context)
        // Set before the playing check because isTheSame reads this tag in every callback.
        durationText.tag = item.uuid
        if (!isMessagePlaying(control, item)) {

            // On a reused row, only this row's own listener is detached, so playback tracked by
            // another row keeps its callbacks.
            if (control?.audioControlListener != null && control?.audioControlListener == onPlayListener) {
                control.changeAudioControlListener(null)
            }
            updateTime(duration)
            stop()
        } else {
            control?.changeAudioControlListener(onPlayListener)
            play()
        }
        //显示语音播放动画，并且播放声音
        itemView.setOnClickListener {
            if (control == null) {
                return@setOnClickListener
            }
            // An attachment that is not yet transferred is only re-downloaded in the fail or def
            // states, and the click never plays in this branch.
            if (item.direct === MsgDirectionEnum.In&& item.attachStatus != AttachStatusEnum.transferred) {
                if (item.attachStatus === AttachStatusEnum.fail || item.attachStatus === AttachStatusEnum.def) {
                    //重新下载
                    NIMClient.getService(MsgService::class.java).downloadAttachment(item, false)
                }
                return@setOnClickListener
            }
            if (item.status!== MsgStatusEnum.read) {
            }
            // play() needs an AnimationDrawable background and stop() replaced it with one frame,
            // so the animation list is restored before playback.
            initPlayAnim()
            //启动线程播放录音并绑定录音播放监听
            control.startPlayAudioDelay(500, item, onPlayListener)
        }
        // With no local file, a failed attachment or failed message shows the failed marker; when
        // a path exists this block changes nothing.
        if (TextUtils.isEmpty(attachment.path)) {
            if (attachStatus === AttachStatusEnum.fail || messageStatus === MsgStatusEnum.fail) {
                progressBar.visibility = View.GONE
                failedBt.visibility = View.VISIBLE
            } else {
                progressBar.visibility = View.GONE
                failedBt.visibility = View.GONE
            }
        }
        val status = item.status
        // Runs last, so for sending, success and fail it overrides the path-based choice above.
        // For example, a sending message with no path shows the progress bar and hides the marker.
        // Any other status keeps the earlier result.
        when (status) {
            MsgStatusEnum.sending -> {
                progressBar.visibility = View.VISIBLE
                failedBt.visibility = View.GONE
            }
            MsgStatusEnum.success -> {
                progressBar.visibility = View.GONE
                failedBt.visibility = View.GONE
            }
            MsgStatusEnum.fail -> {
                progressBar.visibility = View.GONE
                failedBt.visibility = View.VISIBLE
            }
            else -> {}
        }
    }
    fun updateTime(milliseconds: Long) {
        val seconds: Long = TimeUtil.getSecondsByMilliseconds(milliseconds)
        // Negative seconds produce an empty label.
        if (seconds >= 0) {
            durationText.setText(seconds.toString() + "\"")
        } else {
            durationText.setText("")
        }
    }
    fun isMessagePlaying(audioControl: MessageAudioControl, message: IMMessage?): Boolean {
        // True only when the controller's current audio is this same message.
        return (audioControl.getPlayingAudio() != null
                && audioControl.getPlayingAudio().isTheSame(message as NIMMessage?))
    }
    fun play() {
        if (playingView.background is AnimationDrawable) {
            val animation = playingView.background as AnimationDrawable
            animation.start()
        }
    }
    fun stop() {
        // Stopping also switches to the static frame, so initPlayAnim must run before play() can
        // animate again.
        if (playingView.background is AnimationDrawable) {
            val animation = playingView.background as AnimationDrawable
            animation.stop()
            endPlayAnim()
        }
    }
    private fun initPlayAnim() {
        playingView.setBackgroundResource(R.drawable.nim_audio_animation_list_right)
    }
    private fun endPlayAnim() {
        playingView.setBackgroundResource(R.mipmap.nim_audio_animation_list_right_3)
    }

    fun isTheSame(uuid: String): Boolean {
        // A missing tag is read as the text "null", and an empty uuid never matches.
        val tag = durationText.tag.toString()
        return !TextUtils.isEmpty(uuid) && uuid == tag
    }

    //绑定用户头像
    private fun bindUserPhoto() {
        // The avatar comes from the stored info of the current user, not from the message model.
        val userBaseInfo =UserMessageManager.getUserMessage(photoView.context)
        // Icon URL is the file host, a slash, then the stored icon name; with none nothing is requested.
        val icon = userBaseInfo?.userIcon
        // A null or empty icon name passes null to the loader.
        ImageUtil.loadHeadImage(if (icon.isNullOrEmpty()) null else HttpMethodManger.getFileUrl()+"/"+icon, photoView)
    }
}
