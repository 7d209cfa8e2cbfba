/*
 * Shows a list of label names as selectable rows, one of which is highlighted with a visible
 * background and bold text. setData replaces the whole list and redraws it. A tap first reports
 * the item and its position to the callback, then moves the highlight to that row and redraws
 * every row.
 */
package com.mivonex.android.journalism.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R

import wellalia.Article

class JournalismTypeAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var layoutInflater = LayoutInflater.from(context)
    var list: ArrayList<Article.ArticleLabelInfo> = ArrayList()
    /**
     * Starts at 0, so the first row is highlighted by default. It is not range-checked: a value
     * outside the list highlights no row.
     */
    var selectIndex: Int = 0
    var mLayoutManager: LinearLayoutManager? =null
    var callback: JournalismTypeAdapterCallback? = null

    fun setData(list: List<Article.ArticleLabelInfo>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val bg: View = itemView.findViewById(R.id.bg)
        val name: TextView = itemView.findViewById(R.id.name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // With a null parent, the layout_ attributes on the item's root view are not applied.
        var view = layoutInflater.inflate(R.layout.item_project_select_item, null)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myHolder = holder as MyViewHolder
        val model = list[position]
        myHolder.name.text = model.name


        // Both branches set visibility and typeface because holders are recycled. A row that was
        // once selected must be reset when it shows another position.
        if (selectIndex == position) {
            myHolder.bg.visibility = View.VISIBLE
            myHolder.name.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            myHolder.bg.visibility = View.GONE
            myHolder.name.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        // The callback runs before selectIndex changes, so during the callback it still holds the
        // previous selection.
        myHolder.itemView.setOnClickListener {
            callback?.onClickCallback(model, position)

            selectIndex = position
            notifyDataSetChanged()
        }
    }


    interface JournalismTypeAdapterCallback {
        fun onClickCallback(model: Article.ArticleLabelInfo, p: Int)
    }
}
