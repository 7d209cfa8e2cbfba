/*
 * Shows OrganizationCaseTypeModel names as selectable items. The selected item has bold text and a
 * visible bg view, and the others have normal text with bg hidden. Selection is kept in each
 * model's isSelect flag rather than in the adapter. refresh(index) sets the flags from a position,
 * a tap sets them on the tapped model, and both redraw every row. A tap reports the model and its
 * bound position to the callback before any flag changes.
 */
package com.mivonex.android.organizationCase.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.organizationCase.model.OrganizationCaseTypeModel

class OrganizationCaseTypeAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    private var organizationCaseTypeAdapterCallback: OrganizationCaseTypeAdapterCallback? = null

    fun setOrganizationCaseTypeAdapterCallback(organizationCaseTypeAdapterCallback: OrganizationCaseTypeAdapterCallback?) {

        this.organizationCaseTypeAdapterCallback = organizationCaseTypeAdapterCallback

    }

    var layoutInflater = LayoutInflater.from(context)

    var list = ArrayList<OrganizationCaseTypeModel>() // 创建一个list集合
    var mLayoutManager: LinearLayoutManager? = null

    fun setData(list: List<OrganizationCaseTypeModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Marks only the item at index as selected and clears the rest; an index outside 0 until size
     * clears every item. The size check keeps the do-while from reading list[0] on an empty list.
     */
    fun refresh(index: Int) {
        var size = this.list.size
        if (size > 0) {
            var i = 0
            do {
                var item = list[i]
                item.isSelect = i == index
                i++
            } while (i < size)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_project_select_item, null)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as MyViewHolder

        val model = list[position]
        holder.name.text = model.name
        // Both branches set visibility and typeface, so a recycled holder never keeps the look of
        // a previously selected item.
        if (model.isSelect) {
            holder.bg.visibility = View.VISIBLE
            holder.name.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            holder.bg.visibility = View.GONE
            holder.name.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        holder.itemView.setOnClickListener {
            // The callback runs before the flags are reset, so it still sees the old selection on
            // every model, including the tapped one.
            organizationCaseTypeAdapterCallback?.onClickCallback(model,position)
            for (model in list) {
                model.isSelect = false
            }
            // The loop above has just cleared every flag, so negating always sets the tapped model
            // to true; tapping the already selected item keeps it selected.
            model.isSelect = !model.isSelect
            notifyDataSetChanged()
        }
    }

    class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val bg = itemView.findViewById(R.id.bg) as View
        val name = itemView.findViewById(R.id.name) as TextView
    }


    interface OrganizationCaseTypeAdapterCallback {
        fun onClickCallback(model: OrganizationCaseTypeModel,p:Int)
    }

}
