/*
 * Shows titled groups of photos, each in its own nested three-column grid backed by a fresh
 * PhotoItemAdapter. A group with more than nine photos gets a toggle button that switches between
 * its first nine photos and all of them. The choice is stored in the group's fold flag, so it
 * survives scrolling and rebinding. Smaller groups hide the button and show every photo.
 */
package com.mivonex.android.hospital.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.hospital.model.PhotoListModel
import com.mivonex.android.utils.GridSpacingItemDecoration
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class PhotoAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var layoutInflater: LayoutInflater = LayoutInflater.from(context)
    var list: ArrayList<PhotoListModel> = ArrayList()
    var mLayoutManager: LinearLayoutManager? = null
    /**
     * One decoration is shared by all nested grids: 12dp spacing with a span of 3, matching the
     * GridLayoutManager set in onBindViewHolder.
     */
    val decoration: GridSpacingItemDecoration = GridSpacingItemDecoration(
        QMUIDisplayHelper.dp2px(context, 12),
        3
    )
    val context: Context = context

    fun setData(list: ArrayList<PhotoListModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
        val moreBt: TextView = itemView.findViewById(R.id.moreBt)
        val titleText: TextView = itemView.findViewById(R.id.titleText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_photo_list, parent, false)
        var viewHolder: RecyclerView.ViewHolder = MyViewHolder(view)

        return viewHolder
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MyViewHolder
        val model = list[position]
        viewHolder.recyclerView.layoutManager = GridLayoutManager(context, 3)
        viewHolder.recyclerView.isFocusableInTouchMode = false
        // Removing the shared decoration first keeps a rebound, recycled holder from adding it
        // twice, which would double the spacing between its photos.
        viewHolder.recyclerView.removeItemDecoration(decoration)
        viewHolder.recyclerView.addItemDecoration(decoration)

        viewHolder.titleText.text = model.title
        // A new inner adapter is made on every bind, so the toggle below always works on the
        // adapter attached to this holder now.
        val adapter = PhotoItemAdapter(context)
        viewHolder.recyclerView.adapter = adapter
        // For example, 12 photos fill tempList with indexes 0 to 8, so folded shows 9 and unfolded
        // shows 12. A group of exactly 9 goes to the else branch with no button.
        if (model.list.size > 9) {
            // Show only the first nine photos until the list is expanded
            var tempList: ArrayList<String> = ArrayList()
            var i = 0
            while (i <= 8) {
                tempList.add(model.list[i++])
            }
            // The fold state is read from the model, not the holder, so a group keeps its expanded
            // or folded state when it scrolls back into view.
            if (model.fold) {
                adapter.setData(tempList)
                viewHolder.moreBt.text="更多内容"
            } else {
                adapter.setData(model.list)
                viewHolder.moreBt.text="折叠内容"
            }
            viewHolder.moreBt.visibility =View.VISIBLE
            // A tap flips fold and swaps the inner adapter's data in place. The outer adapter is
            // not notified.
            viewHolder.moreBt.setOnClickListener {
                if (model.fold) {
                    adapter.setData(model.list)
                    model.fold = false
                    viewHolder.moreBt.text="折叠内容"
                } else {
                    viewHolder.moreBt.text="更多内容"
                    adapter.setData(tempList)
                    model.fold = true
                }


            }
        } else {
            // Hiding the button keeps a recycled holder from still showing the toggle of an
            // earlier, larger group.
            viewHolder.moreBt.visibility =View.GONE
            adapter.setData(model.list)
        }


    }


}
