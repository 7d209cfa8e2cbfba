/*
 * Shows chat sessions in a RecyclerView, one row per SessionItemModel. setData replaces the
 * adapter's own list and redraws every row. onCreateViewHolder inflates item_session into a
 * MyViewHolder, and onBindViewHolder fills its name, preview, time, unread badge, avatar and
 * manager tag from the model at that position. Tapping a row passes its model to the callback from
 * setSessionListAdapterCallback. The callback is read at click time, so it may be set before or
 * after binding.
 */
package com.mivonex.android.message.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.mainFragment.model.SessionItemModel
import com.mivonex.android.utils.ImageUtil
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

import wellalia.User

class SessionListAdapter2(val content: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var layoutInflater: LayoutInflater? = LayoutInflater.from(content)
    var list = ArrayList<SessionItemModel>()
    var managerList = ArrayList<User.UserManagerInfo>()
    var mLayoutManager: LinearLayoutManager? = null
    private var sessionListAdapterCallback: SessionListAdapterCallback? = null
    fun setSessionListAdapterCallback(sessionListAdapterCallback: SessionListAdapterCallback?) {
        this.sessionListAdapterCallback = sessionListAdapterCallback
    }

    interface SessionListAdapterCallback {
        fun onSelectItem(model: SessionItemModel?)
    }

    /**
     * Copies the given items into the adapter's list rather than keeping the caller's reference,
     * so later changes to the caller's list show only after another setData call.
     */
    fun setData(list: List<SessionItemModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = layoutInflater!!.inflate(R.layout.item_session, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            val myViewHolder = holder as MyViewHolder
            val model = list[position]
            myViewHolder.name.text = model.sessionTitle
            myViewHolder.hint.text = model.sessionContent
            myViewHolder.time.text = model.sessionTime
            // Rows are recycled, so the tag is hidden first and only a type 2 session turns it
            // back on; without this reset a recycled row could keep a previous manager's tag.
            myViewHolder.managerTagText.visibility = View.GONE
            if (model.sessionUnreadCount > 0) {
                myViewHolder.unreadText.visibility = View.VISIBLE
                // Counts of 99 and above show as "99+", so 98 shows "98" and 120 shows "99+"; a
                // count of zero or less hides the badge.
                if (model.sessionUnreadCount >= 99) {
                    myViewHolder.unreadText.text = "99+"
                } else {
                    myViewHolder.unreadText.text = model.sessionUnreadCount.toString()
                }
            } else {
                myViewHolder.unreadText.visibility = View.GONE
            }
            // 1: system session, 2: customer manager session
            when (model.sessionType) {
                1 -> myViewHolder.photoImg.setImageResource(R.mipmap.system_d_icon1)
                2 -> {
                    myViewHolder.managerTagText.visibility = View.VISIBLE
                    if (!TextUtils.isEmpty(model.hospitalName)) {
                        // The suffix is written back into the model, so the next bind of the same
                        // item finds it already present and does not append it twice.
                        if (!model.hospitalName.contains("院")) {
                            model.hospitalName = model.hospitalName + "院"
                        }
                        myViewHolder.managerTagText.text = "客户经理(" + model.hospitalName + ")"
                    } else {
                        myViewHolder.managerTagText.text = "客户经理"
                    }
                    ImageUtil.loadHeadImage(model.sessionPhoto, myViewHolder.photoImg)
                }
                else -> ImageUtil.loadHeadImage(model.sessionPhoto, myViewHolder.photoImg)
            }
            // A new listener is set on each bind and captures this row's model, so a recycled view
            // reports the item it now shows.
            holder.itemView.setOnClickListener { sessionListAdapterCallback?.onSelectItem(model) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView
        var hint: TextView
        var photoImg: QMUIRadiusImageView
        var time: TextView
        var unreadText: TextView
        var managerTagText: TextView

        /**
         * Views are looked up once per holder, so each bind only assigns values.
         */
        init {
            name = itemView.findViewById(R.id.nameText)
            hint = itemView.findViewById(R.id.hintText)
            photoImg = itemView.findViewById(R.id.photoImg)
            time = itemView.findViewById(R.id.timeText)
            unreadText = itemView.findViewById(R.id.unreadText)
            managerTagText = itemView.findViewById(R.id.managerTagText)
        }
    }
}
