/*
 * Shows a list of selectable project names in which at most one row is marked selected and drawn
 * with a visible background and a bold name. The selection is kept in each SelectProjectModel's
 * isSelect flag, not in the adapter. It changes in two ways: the host calls refresh with an index,
 * or the user taps a row. A tap reports the tapped model and its position to the optional callback
 * before the flags are changed and the list is redrawn.
 */
package com.mivonex.android.mainFragment.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.mainFragment.model.SelectProjectModel

class ProjectAllSelectAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var context: Context
    var layoutInflater: LayoutInflater
    var list = ArrayList<SelectProjectModel>()
    var mLayoutManager: LinearLayoutManager? = null
    /**
     * Optional listener; when null, taps still change the selection but nothing is reported.
     */
    private var projectAllSelectAdapterCallback: ProjectAllSelectAdapterCallback? = null
    fun setProjectAllSelectAdapterCallback(projectAllSelectAdapterCallback: ProjectAllSelectAdapterCallback?) {
        this.projectAllSelectAdapterCallback = projectAllSelectAdapterCallback
    }

    init {
        this.context = context
        layoutInflater = LayoutInflater.from(context)
    }

    fun setData(list: List<SelectProjectModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Marks only the item at index as selected and clears every other flag, so with 3 items
     * refresh(1) gives false, true, false; an index outside 0 until size clears all of them.
     */
    fun refresh(index: Int) {
        val size = list.size
        if (size > 0) {
            var i = 0
            while (i < size) {
                list[i].isSelect = i == index
                i++
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with no parent, so the inflater does not apply the item root's XML layout
        // parameters.
        val view: View = layoutInflater.inflate(R.layout.item_project_select_item, null)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = list[position]
        holder as MyViewHolder
        holder.name.setText(model.name)
        if (model.isSelect) {
            holder.bg.visibility = View.VISIBLE
            holder.name.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            holder.bg.visibility = View.GONE
            holder.name.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        // The listener holds the model and position from the time of binding, and the callback
        // runs before the flags change.
        holder.itemView.setOnClickListener {
            if (projectAllSelectAdapterCallback != null) {
                projectAllSelectAdapterCallback!!.onClickCallback(model, position)
            }
            // All flags are cleared before the toggle, so the tapped model always ends up
            // selected, even when it was already selected.
            for (m in list) {
                m.isSelect=false
            }
            model.isSelect = !model.isSelect
            notifyDataSetChanged()
        }
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val bg: View
        val name: TextView

        init {
            bg = itemView.findViewById(R.id.bg)
            name = itemView.findViewById(R.id.name)
        }
    }

    interface ProjectAllSelectAdapterCallback {
        fun onClickCallback(selectProjectModel: SelectProjectModel, position: Int)
    }
}
