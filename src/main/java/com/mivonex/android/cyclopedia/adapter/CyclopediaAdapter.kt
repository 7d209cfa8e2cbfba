/*
 * Shows a vertical list of categories, each row holding a title and a three-column grid of that
 * category's child items. The grid is driven by a nested CyclopediaFiltrateAdapter. setData
 * replaces the shared list and addData appends to it, and both redraw every row. A tap on a grid
 * cell goes through the inner adapter's FiltrateAdapterCallback and is forwarded to this adapter's
 * CyclopediaAdapterCallback with the tapped child model.
 */
package com.mivonex.android.cyclopedia.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.cyclopedia.model.CyclopediaTypeModel
import com.mivonex.android.utils.GridSpacingItemDecoration
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class CyclopediaAdapter(var content: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mLayoutManager: LinearLayoutManager? = null
    var layoutInflater: LayoutInflater = LayoutInflater.from(content)
    /**
     * Backing store for getItemCount and onBindViewHolder. setData and addData change it in place
     * and then notify, so it keeps its identity across updates.
     */
    var list: ArrayList<CyclopediaTypeModel> = ArrayList()
    private var cyclopediaAdapterCallback: CyclopediaAdapterCallback? = null
    fun setCyclopediaAdapterCallback(cyclopediaAdapterCallback: CyclopediaAdapterCallback?) {
        this.cyclopediaAdapterCallback = cyclopediaAdapterCallback
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<CyclopediaTypeModel>) {
        // Clearing first makes setData a full replace. The incoming elements are copied into this
        // list, so later changes to the caller's list do not reach the adapter.
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addData(list: List<CyclopediaTypeModel>) {
        // Appends without clearing, but still notifies the whole data set, so every visible row is
        // rebound and not just the new tail.
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    interface CyclopediaAdapterCallback {
        fun onClickCallback(model: CyclopediaTypeModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing the parent with attachToRoot false applies the parent's layout params from the
        // XML while leaving the attaching to RecyclerView.
        val view = layoutInflater.inflate(R.layout.item_cyclopedia, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates MyViewHolder.
        val myHolder = holder as MyViewHolder
        val model = list[position]
        myHolder.titleText.text = model.name

        // Each bind replaces the inner grid's items with this row's children, because a recycled
        // holder keeps the inner adapter from its previous row.
        myHolder.filtrateAdapter?.setData(model.list)
        // A fresh callback is assigned on every bind, replacing the one left by the previous row.
        // The outer callback is read at tap time, so setting it after binding still takes effect.
        myHolder.filtrateAdapter?.filtrateAdapterCallback =
            object : CyclopediaFiltrateAdapter.FiltrateAdapterCallback {
                override fun onClickCallback(model: CyclopediaTypeModel) {

                    cyclopediaAdapterCallback?.onClickCallback(model)
                }
            }
    }

    /**
     * The inner grid is set up once per holder in init, so its decoration is added once and not
     * stacked on every bind.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val titleText = itemView.findViewById<TextView>(R.id.titleText)
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)

        var filtrateAdapter: CyclopediaFiltrateAdapter? = null

        init {

            // Converts 8dp to pixels. For example, at a density of 2.0 this gives 16px of spacing
            // for the three-column decoration.
            val  spacingInPx = QMUIDisplayHelper.dp2px(itemView.context, 8)

            val gridSpacingItemDecoration = GridSpacingItemDecoration(spacingInPx,3)

            recyclerView.layoutManager = GridLayoutManager(itemView.context, 3)
            recyclerView.addItemDecoration(gridSpacingItemDecoration)
            filtrateAdapter = CyclopediaFiltrateAdapter(itemView.context)
            recyclerView.adapter = filtrateAdapter

            // Turns off nested scrolling so the inner grid does not scroll on its own inside the
            // outer list.
            recyclerView.isNestedScrollingEnabled = false
        }
    }
}
