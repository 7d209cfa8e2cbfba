/*
 * Binds a face-consultation invite into a right-side chat row: the avatar, an optional time
 * header, a name line and a consultation-time line read from a CustomFaceInvite attachment. The
 * name line is the customer name followed by a fixed suffix. The name and time texts are cleared
 * before parsing, so a failed cast, a missing model or a malformed time string leaves them blank
 * instead of showing an earlier bind's values. The time line is built by splitting each time
 * string on a space and then on colons.
 */
package com.mivonex.android.message.adapter.viewHolder

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.mivonex.android.R
import com.mivonex.android.message.customMsg.CustomFaceInvite
import com.mivonex.android.message.model.ChatMessageItemModel
import com.mivonex.android.message.utils.TimeUtil
import com.mivonex.android.utils.ImageUtil
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

@SuppressLint("SetTextI18n")
class MyViewHolderFaceInviteRight(itemView: View) : BaseChatItemViewHolder(itemView) {

    val photoView: QMUIRadiusImageView = itemView.findViewById(R.id.photoView)
    val titleText: TextView = itemView.findViewById(R.id.titleText)
    val userName: TextView = itemView.findViewById(R.id.userName)
    val linearLayout: LinearLayout = itemView.findViewById(R.id.linearLayout)
    val timeText: TextView = itemView.findViewById(R.id.timeText)

    companion object {
        fun getLayout(): Int {
            return R.layout.item_chat_face_invite_right
        }
    }

    override fun bindData(
        context: Context,
        messageItemModel: ChatMessageItemModel,
        showTitle: Boolean
    ) {
        super.bindData(context, messageItemModel, showTitle)

        val message = messageItemModel.data
        this.bindUserPhoto(messageItemModel.userPhoto, messageItemModel.userPhotoId)
        if (showTitle) {
            titleText.visibility = View.VISIBLE
            titleText.text = TimeUtil.getTimeShowString(message?.time ?: 0, true)
        } else {
            titleText.visibility = View.GONE
        }
        userName.text = ""
        timeText.text = ""
        try {
            val chatMessage = messageItemModel.data
            // A null message or another attachment type throws here. The catch absorbs it, so the
            // name and time text stay cleared.
            val customMessage = chatMessage?.attachment as CustomFaceInvite
            val model = customMessage.model ?: return
            userName.text = model.customerName + "预定的远程面诊"

            // If either time is empty, the fixed immediate-time label is shown instead of a range.
            if (TextUtils.isEmpty(model.startTime) || TextUtils.isEmpty(model.endTime)) {
                timeText.text = "面诊时间：立即"
            } else {
                // Each string must be a date, a space, then hour:minute with further colon parts
                // ignored; for example, start "d1 09:30:15" keeps "d1" and "09:30". A value
                // lacking a space or a colon throws an index error, which the catch absorbs after
                // userName is already set.
                val startTime = model.startTime
                val starttimes = startTime.split(" ")
                val startTimeDate = starttimes[0]
                val startTimeT = starttimes[1].split(":")
                val startTimeTime =
                    startTimeT[0] + ":" + startTimeT[1]

                val endTime = model.endTime
                val endTimes = endTime.split(" ")
                val endTimeDate = endTimes[0]
                val endTimeTT = endTimes[1].split(":")
                val endTimeTime = endTimeTT[0] + ":" + endTimeTT[1]
                // With the same date, the line shows one date plus an hour-minute range, for
                // example "d1 09:30-10:00". With different dates, it shows both raw strings joined
                // by a space, seconds included.
                if (startTimeDate == endTimeDate) {
                    timeText.text =
                        "面诊时间：${startTimeDate} $startTimeTime-$endTimeTime"
                } else {
                    timeText.text = "面诊时间：${model.startTime} ${model.endTime}"

                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A nonzero drawable id wins; only id 0 loads the url instead.
     */
    private fun bindUserPhoto(url: String?, urlId: Int) {
        if (urlId != 0) {
            photoView.setImageResource(urlId)
        } else {
            ImageUtil.loadHeadImage(url, photoView)
        }
    }
}
