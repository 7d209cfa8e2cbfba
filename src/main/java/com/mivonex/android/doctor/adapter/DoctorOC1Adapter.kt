/*
 * Shows OrganizationCaseTypeModel names as tappable labels and keeps the selection on the models'
 * own isSelect flags. A tap clears every flag, sets the tapped one, redraws the whole list and
 * then reports the tapped position and model to the optional callback. After any tap exactly one
 * label is selected. setData copies the given items into the adapter's own list and refreshes.
 */
package com.mivonex.android.doctor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.organizationCase.model.OrganizationCaseTypeModel

/**
 * @description: 标签适配器
 */
class DoctorOC1Adapter(val content: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var layoutInflater = LayoutInflater.from(content)
    var mLayoutManager: LinearLayoutManager? = null

    /**
     * Backing list for all rows; selection state lives on these model objects, which are the same
     * instances the caller passed to setData.
     */
    var list = arrayListOf<OrganizationCaseTypeModel>()

    // 设置数据
    fun setData(list: ArrayList<OrganizationCaseTypeModel>){
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * When unset, taps still move the selection but nobody is told.
     */
    var filtrateAdapterCallback: FiltrateAdapterCallback? = null
    interface FiltrateAdapterCallback {
        fun onClickCallback(index: Int, model: OrganizationCaseTypeModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(
            R.layout.item_filtrate2,
            null
        )
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as MyViewHolder
        val model = list[position]
        holder.nameText.text = model.name
        // Both branches set background and text colour, so a recycled holder never keeps the
        // previous row's look.
        if (model.isSelect) {
            holder.nameText.setBackgroundResource(R.drawable.filtrate_bt_style2)
            holder.nameText.setTextColor(ContextCompat.getColor(content, R.color.mainColor3))
        }
        else{
            holder.nameText.setBackgroundResource(R.drawable.filtrate_bt_style1)
            holder.nameText.setTextColor(ContextCompat.getColor(content, R.color.black2))
        }
        holder.nameText.setOnClickListener {

            model.isSelect
            // Reset every flag first so the tap leaves a single selected item, even if setData
            // supplied several.
            for (m in list){
                m.isSelect = false
            }
            model.isSelect = true
            // A full refresh is needed because the previously selected row, anywhere in the list,
            // must be repainted unselected.
            notifyDataSetChanged()
            filtrateAdapterCallback?.onClickCallback(position,model)

        }
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameText: TextView = itemView.findViewById(R.id.nameText)
    }
}
