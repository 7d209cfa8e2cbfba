/*
 * Base holder for chat message rows: subclasses override bindData to fill their views from a
 * ChatMessageItemModel, and the default bindData does nothing; it also carries an optional adapter
 * callback field.
 */
package com.mivonex.android.message.adapter.viewHolder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.message.adapter.ChatMessageItemAdapter
import com.mivonex.android.message.model.ChatMessageItemModel

open class BaseChatItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var chatMessageItemAdapterCallback: ChatMessageItemAdapter.ChatMessageItemAdapterCallback? = null
    open fun bindData(context: Context, messageItemModel: ChatMessageItemModel, isShowTime: Boolean) {}
}
