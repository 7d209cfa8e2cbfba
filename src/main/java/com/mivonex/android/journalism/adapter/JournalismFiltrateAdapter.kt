/*
 * Shows a list of label names with a check mark on the single selected row and reports which label
 * was tapped. selectIndex holds the chosen position and starts at 0, so the first label is marked
 * until the user picks another. A tap first calls filtrateAdapterCallback, then moves selectIndex
 * and refreshes the whole list so the old mark disappears.
 */
package com.mivonex.android.journalism.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R

import java.util.ArrayList

import wellalia.Article

/**
 * 标签分类列表Adapter
 * @param content
 */
class JournalismFiltrateAdapter(val content: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mLayoutManager: LinearLayoutManager? = null
    var layoutInflater = LayoutInflater.from(content)
    var list: ArrayList<Article.ArticleLabelInfo> = ArrayList()

    var selectIndex = 0

    /**
     * Replaces the labels but leaves selectIndex as it was, so the mark stays at the same position
     * in the new list.
     */
    fun setData(list: ArrayList<Article.ArticleLabelInfo>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_filtrate4, parent, false)
        return MyViewHolder(view)
    }


    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as MyViewHolder
        val model = list[position]
        holder.nameText.setText(model.name)
        if (selectIndex == position) {
            holder.selectImage.visibility = View.VISIBLE
        } else {
            holder.selectImage.visibility = View.GONE
        }

        holder.itemView.setOnClickListener {
            // The callback runs before selectIndex changes, so it still sees the previous
            // selection. For example, with row 0 marked, tapping row 2 reports (2, model), then
            // selectIndex becomes 2 and the rebind moves the mark to row 2.
            filtrateAdapterCallback?.onClickCallback(
                position,
                model
            )
            selectIndex = position
            notifyDataSetChanged()
        }
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameText //标签文字
                : TextView = itemView.findViewById(R.id.nameText)
        var selectImage //被选中
                : ImageView = itemView.findViewById(R.id.selectImage)
    }

    var filtrateAdapterCallback: FiltrateAdapterCallback? = null

    interface FiltrateAdapterCallback {
        fun onClickCallback(index: Int, model: Article.ArticleLabelInfo?)
    }
}
