/*
 * Lists evaluation result entries, each shown as a text paragraph above a five-column grid of
 * photos. Each row holder owns its own EvaluationResultsPhotoItemAdapter, created once in the
 * holder's init. Binding only splits the entry's picture value into paths and hands them to that
 * inner adapter.
 */
package com.mivonex.android.hospital.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.utils.GridSpacingItemDecoration
import com.qmuiteam.qmui.util.QMUIDisplayHelper

import wellalia.UserVisitrecords

class EvaluationResultsAdapter(val context: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mLayoutManager: LinearLayoutManager? = null
    var layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Replaced in full by setData, which clears it, copies the new entries in and triggers a full
     * rebind.
     */
    var list: ArrayList<UserVisitrecords.VisitReportCopywriting> = ArrayList()

    fun setData(list: List<UserVisitrecords.VisitReportCopywriting>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_evaluation_result, parent, false)
        return EvaluationResultsAdapter.MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as MyViewHolder
        val model = list[position]

        holder.text.text = model.copywriting

        //当前列表
        val arrayList = model.picture.toString().split(",")
        // The picture field is converted to text and split on commas, and each piece becomes one
        // photo path in the inner grid. For example, "a.jpg,b.jpg" gives two cells.
        if(holder.evaluationResultsPhotoItemAdapter!=null) {
            holder.evaluationResultsPhotoItemAdapter!!.setData(arrayList)
        }
    }


    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: TextView
        val recyclerView: RecyclerView
        var evaluationResultsPhotoItemAdapter: EvaluationResultsPhotoItemAdapter? = null

        /**
         * The layout manager, spacing decoration and inner adapter are set up once per holder
         * rather than on each bind. This way recycling never stacks another decoration onto the
         * grid. The decoration gets 12dp converted to pixels and 5, the same count as the grid's
         * columns.
         */
        init {
            text = itemView.findViewById(R.id.text)
            recyclerView = itemView.findViewById(R.id.recyclerView)
            val orderModelDecoration = GridSpacingItemDecoration(
                QMUIDisplayHelper.dp2px(
                    itemView.context,
                    12
                ), 5
            )
            recyclerView.layoutManager = GridLayoutManager(itemView.context, 5)
            recyclerView.addItemDecoration(orderModelDecoration)
            evaluationResultsPhotoItemAdapter =
                EvaluationResultsPhotoItemAdapter(itemView.context)
            recyclerView.adapter = evaluationResultsPhotoItemAdapter
        }
    }
}
