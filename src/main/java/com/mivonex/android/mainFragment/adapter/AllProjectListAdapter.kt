/*
 * Shows a list of SelectProjectModel rows, using each model's isSelect flag as the only selection
 * state. setData replaces the backing list and redraws everything. onBindViewHolder styles each
 * row from isSelect and, for a selected row, reports it to the registered callback. A row click
 * rewrites the flags across the whole list and triggers a full rebind, and that rebind is how the
 * callback is reached.
 */
package com.mivonex.android.mainFragment.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.mainFragment.model.SelectProjectModel

/**
 * 全部项目列表
 */
class AllProjectListAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Optional listener. Its one call site checks it for null, so leaving it unset only skips
     * notifications.
     */
    private var allProjectListAdapterCallback: AllProjectListAdapterCallback? = null
    fun setAllProjectListAdapterCallback(allProjectListAdapterCallback: AllProjectListAdapterCallback?) {
        this.allProjectListAdapterCallback = allProjectListAdapterCallback
    }
    var layoutInflater = LayoutInflater.from(context)
    var mLayoutManager: LinearLayoutManager? = null
    var list = ArrayList<SelectProjectModel>()

    /**
     * The given items are copied into the adapter's own list, so later changes to the caller's
     * list do not show until setData is called again. The model objects themselves are shared, so
     * isSelect changes made by clicks are visible to the caller.
     */
    fun setData(list: List<SelectProjectModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view: View?
        view = layoutInflater.inflate(R.layout.item_all_project, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val bg: LinearLayout = itemView.findViewById(R.id.bg)
        val name: TextView = itemView.findViewById(R.id.nameText)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mh = holder as MyViewHolder
        val model = list[position]
        if (model.isSelect) {
            mh.bg.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            mh.name.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
            mh.name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            // The callback fires during binding, not in the click listener. It therefore runs for
            // the selected row each time that row is bound, including after setData or when the
            // row scrolls back into view.
            if (allProjectListAdapterCallback != null) {
                allProjectListAdapterCallback!!.onClickCallback(model)
            }
        } else {
            mh.bg.setBackgroundColor(ContextCompat.getColor(context, R.color.gray3))
            mh.name.setTextColor(ContextCompat.getColor(context, R.color.black2))
            mh.name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        }
        mh.name.text = model.name
        // The loop clears every flag, so the toggle below always sets the clicked row to true.
        // Tapping an already selected row keeps it selected instead of clearing it.
        // notifyDataSetChanged then rebinds all rows, which restyles the old and new selection and
        // fires the callback for the new one.
        mh.itemView.setOnClickListener{
            for (model in list) {
                model.isSelect = false
            }
            model.isSelect = !model.isSelect
            notifyDataSetChanged()
        }
    }

    interface AllProjectListAdapterCallback {
        fun onClickCallback(model: SelectProjectModel)
    }
}
