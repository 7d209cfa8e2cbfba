/*
 * Shows a list of past visit records, each row with its notes, a set of item labels, an optional
 * edit button and a mark for the selected visit. setData or addData fill the backing list, and
 * onBindViewHolder turns each VisitBaseInfo into a row. Labels come from matching the record's
 * comma-separated item ids against the names in consultationDataHandle.listOfAll. Taps on the edit
 * button and on the row are passed to a registered HistoryInterrogationAdapterCallback, so the
 * caller handles editing and selection.
 */
package com.mivonex.android.hospital.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.hospital.model.ConsultationDataHandle
import com.mivonex.android.utils.NoMultipleClickListener
import com.donkingliang.labels.LabelsView

import wellalia.Common

/**
 * The visitsIndex given here is a val, so the selected mark and getSelectModel stay tied to this
 * one value for the adapter's whole life.
 */
class HistoryInterrogationAdapter(val content: Context, val consultationDataHandle: ConsultationDataHandle, val visitsIndex:Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var layoutInflater: LayoutInflater? = null
    var list: ArrayList<Common.VisitBaseInfo> =ArrayList()
    var mLayoutManager: LinearLayoutManager? = null

    init {
        layoutInflater = LayoutInflater.from(content)
    }

    private var historyInterrogationAdapterCallback: HistoryInterrogationAdapterCallback? = null

    fun setHistoryInterrogationAdapterCallback(historyInterrogationAdapterCallback: HistoryInterrogationAdapterCallback?) {

        this.historyInterrogationAdapterCallback = historyInterrogationAdapterCallback

    }

    /**
     * onClickCallback fires only from the edit button of editable rows, and onSelect fires from a
     * tap anywhere on a row; the adapter changes no state itself.
     */
    interface HistoryInterrogationAdapterCallback {
        fun onClickCallback(model: Common.VisitBaseInfo)
        fun onSelect(model: Common.VisitBaseInfo)
    }

    /**
     * Replaces all entries and redraws every row.
     */
    fun setData(list: List<Common.VisitBaseInfo>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends after the current entries, but still redraws the whole list rather than only the new
     * range.
     */
    fun addData(list: List<Common.VisitBaseInfo>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    // Returns the last entry whose visitsIndex matches the adapter's visitsIndex, or null.
    fun getSelectModel():Common.VisitBaseInfo?{
        var model:Common.VisitBaseInfo?=null
        list.forEach {
            if (it.visitsIndex==visitsIndex){
                model=it
            }
        }
        return model
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var selectBt: ImageView = itemView.findViewById(R.id.selectBt)
        var compileBt: ImageView = itemView.findViewById(R.id.compileBt)
        var labels: LabelsView = itemView.findViewById(R.id.labels)
        var text: TextView = itemView.findViewById(R.id.text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater!!.inflate(R.layout.item_history_interrogation, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myViewHolder = holder as MyViewHolder
        val model = list[position]
        myViewHolder.text.text = model.visitsNotes
        // For visitsItems "3,7," the split gives "3", "7" and an empty entry; the empty one is
        // skipped, and entries 3 and 7 pick up the names of the listOfAll items with those ids.
        val items: List<String> = model.visitsItems.split(",")
        val list = java.util.ArrayList<String>()
        // The outer loop runs over listOfAll, so labels follow listOfAll's order, not the order in
        // visitsItems; a repeated id in visitsItems adds its name twice.
        consultationDataHandle.listOfAll.forEach { model1 ->
            items.forEach { s: String? ->
                if (!TextUtils.isEmpty(s) && model1.id == s!!.toInt()) {
                    list.add(model1.nameAll)
                }
            }
        }
        myViewHolder.labels.setLabels(list)

        // The edit button shows only when edit equals 1, and it uses NoMultipleClickListener so
        // repeated quick taps do not send repeated callbacks.
        if (model.edit==1){
            myViewHolder.compileBt.visibility=View.VISIBLE
            myViewHolder.compileBt.setOnClickListener(object :NoMultipleClickListener(){
                override fun onNoMultipleClick(v: View?) {
                    historyInterrogationAdapterCallback?.onClickCallback(model)
                }
            })
        }else{
            myViewHolder.compileBt.visibility=View.GONE
        }

        // Both branches set an image, so a recycled holder never keeps the previous row's selected
        // icon.
        if (model.visitsIndex==visitsIndex){
            myViewHolder.selectBt.setImageResource(R.mipmap.select_icon2s)
        }else{
            myViewHolder.selectBt.setImageResource(R.drawable.circle_2)
        }

        myViewHolder.itemView.setOnClickListener {
            historyInterrogationAdapterCallback?.onSelect(model)
        }



    }


}
