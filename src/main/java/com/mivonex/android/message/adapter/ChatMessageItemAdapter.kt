/*
 * Renders a chat as a list of message rows whose layout depends on each model's
 * chatMessageItemType. The list is changed only through the set, append, prepend and uuid-update
 * methods, and each of them refreshes the whole view. onCreateViewHolder maps the type code to a
 * holder. onBindViewHolder hands the holder the shared callback plus a flag saying whether to show
 * a timestamp, worked out from the gap to the previous row.
 */
package com.mivonex.android.message.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.message.adapter.viewHolder.BaseChatItemViewHolder
import com.mivonex.android.message.adapter.viewHolder.MyViewHolderAVChatLeft
import com.mivonex.android.message.adapter.viewHolder.MyViewHolderAVChatRight
import com.mivonex.android.message.adapter.viewHolder.MyViewHolderArticleLeft
import com.mivonex.android.message.adapter.viewHolder.MyViewHolderCardLeft
import com.mivonex.android.message.adapter.viewHolder.MyViewHolderFaceInviteRight
import com.mivonex.android.message.adapter.viewHolder.MyViewHolderImageLeft
import com.mivonex.android.message.adapter.viewHolder.MyViewHolderImageRight
import com.mivonex.android.message.adapter.viewHolder.MyViewHolderOperationImageLeft
import com.mivonex.android.message.adapter.viewHolder.MyViewHolderOperationVideoLeft
import com.mivonex.android.message.adapter.viewHolder.MyViewHolderRedLeft
import com.mivonex.android.message.adapter.viewHolder.MyViewHolderTextLeft
import com.mivonex.android.message.adapter.viewHolder.MyViewHolderTextRight
import com.mivonex.android.message.adapter.viewHolder.MyViewHolderUnknownLeft
import com.mivonex.android.message.adapter.viewHolder.MyViewHolderUnknownRight
import com.mivonex.android.message.adapter.viewHolder.MyViewHolderVoiceLeft
import com.mivonex.android.message.adapter.viewHolder.MyViewHolderVoiceRight
import com.mivonex.android.message.manager.ChatManager
import com.mivonex.android.message.model.ChatMessageItemModel

class ChatMessageItemAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var context: Context = context
    var layoutInflater = LayoutInflater.from(context)
    var list: ArrayList<ChatMessageItemModel> = arrayListOf()
    var chatManager: ChatManager? = null
    /**
     * Copied into each holder when it is bound, so a new value reaches only rows bound after it is
     * set.
     */
    var chatMessageItemAdapterCallback: ChatMessageItemAdapterCallback? = null
    /**
     * Holds 300,000, in the same units as data.time; a gap to the previous message larger than
     * this shows a timestamp.
     */
    var displayMsgTimeWithInterval = (300 * 1000).toLong()

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * are not seen here.
     */
    fun setData(list: List<ChatMessageItemModel>){
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends after existing rows; an empty list leaves the view untouched.
     */
    fun addData(list: List<ChatMessageItemModel>){
        if (list.isNotEmpty()) {
            this.list.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Inserts before existing rows and keeps the given order: [a, b] added to [c] gives [a, b, c].
     * An empty list skips the refresh.
     */
    fun addData2(list: List<ChatMessageItemModel>){
        if (list.isNotEmpty()) {
            this.list.addAll(0,list)
            notifyDataSetChanged()
        }
    }

    fun addData(model:ChatMessageItemModel) {
        this.list.add(model)
        notifyDataSetChanged()
    }

    /**
     * Replaces data on the first row with the same uuid, compared case-sensitively; Kotlin's
     * nullable equals treats two null uuids as equal. The view refreshes even when nothing
     * matched.
     */
    fun updateData(model:ChatMessageItemModel) {
        for (chatMessageItemModel in this.list) {
            if (chatMessageItemModel.data?.uuid.equals(model.data?.uuid, ignoreCase = false)) {
                chatMessageItemModel.data = model.data
                break
            }
        }
        notifyDataSetChanged()
    }

    /**
     * The model's type code is returned unchanged and drives onCreateViewHolder's choice of
     * holder.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].chatMessageItemType
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Even codes 0 to 6, -2 and 1004 pick right-side holders; odd codes 1 to 7, -1, 8, 9 and
        // 1001 to 1003 pick left-side ones.
        val viewHolder: RecyclerView.ViewHolder = when (viewType) {
            0 -> MyViewHolderTextRight(
                layoutInflater.inflate(MyViewHolderTextRight.layout, parent, false)
            )
            1 -> MyViewHolderTextLeft(
                layoutInflater.inflate(MyViewHolderTextLeft.layout, parent, false)
            )
            2 -> MyViewHolderImageRight(
                layoutInflater.inflate(MyViewHolderImageRight.getLayout(), parent, false)
            )
            3 -> MyViewHolderImageLeft(
                layoutInflater.inflate(MyViewHolderImageLeft.getLayout(), parent, false)
            )
            -2 -> MyViewHolderUnknownRight(
                layoutInflater.inflate(MyViewHolderUnknownRight.layout, parent, false)
            )
            -1 -> MyViewHolderUnknownLeft(
                layoutInflater.inflate(MyViewHolderUnknownLeft.layout, parent, false)
            )
            4 -> MyViewHolderVoiceRight(
                layoutInflater.inflate(MyViewHolderVoiceRight.layout, parent, false)
            )
            5 -> MyViewHolderVoiceLeft(
                layoutInflater.inflate(MyViewHolderVoiceLeft.layout, parent, false)
            )
            6 -> MyViewHolderAVChatRight(
                layoutInflater.inflate(MyViewHolderAVChatRight.getLayout(), parent, false)
            )
            7 -> MyViewHolderAVChatLeft(
                layoutInflater.inflate(MyViewHolderAVChatLeft.getLayout(), parent, false)
            )
            8 -> MyViewHolderRedLeft(
                layoutInflater.inflate(MyViewHolderRedLeft.layout, parent, false)
            )
            9 -> MyViewHolderArticleLeft(
                layoutInflater.inflate(MyViewHolderArticleLeft.getLayout(), parent, false)
            )
            1001 -> MyViewHolderCardLeft(
                layoutInflater.inflate(MyViewHolderCardLeft.getLayout(), parent, false)
            )
            1002 -> MyViewHolderOperationVideoLeft(
                layoutInflater.inflate(MyViewHolderOperationVideoLeft.getLayout(), parent, false)
            )
            1003 -> MyViewHolderOperationImageLeft(
                layoutInflater.inflate(MyViewHolderOperationImageLeft.getLayout(), parent, false)
            )
            1004 -> MyViewHolderFaceInviteRight(
                layoutInflater.inflate(MyViewHolderFaceInviteRight.getLayout(), parent, false)
            )
            else -> {
                // Any other code gets a holder around a bare View, which onBindViewHolder leaves
                // unbound because it is not a BaseChatItemViewHolder.
                object : RecyclerView.ViewHolder(View(context)) {}
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val chatMessageItemModel: ChatMessageItemModel = list[position]
        // The first row always shows its timestamp.
        var display = true
        if (position > 0) {
            // With times 1,000,000 then 1,400,000, the gap of 400,000 exceeds 300,000 and the time
            // shows. A gap of exactly 300,000 hides it, and a missing time counts as 0.
            val chatMessageItemModel1: ChatMessageItemModel = list[position - 1]
            // Show the time only when the gap to the previous message exceeds the interval
            display = (((chatMessageItemModel.data?.time) ?: 0L) - (chatMessageItemModel1.data?.time ?: 0L) > displayMsgTimeWithInterval)
        }
        if (holder is BaseChatItemViewHolder) {
            // Reassigned on every bind, since holders are recycled across positions.
            holder.chatMessageItemAdapterCallback = this.chatMessageItemAdapterCallback
            holder.bindData(context, chatMessageItemModel,display)
        }
    }

    /**
     * Passed to every bound holder; one method takes a possibly null model, the other a possibly
     * null imId string.
     */
    interface ChatMessageItemAdapterCallback {
        fun onImageClickCallback(model: ChatMessageItemModel?)
        fun onPhotoClick(imId: String?)
    }
}
