/*
 * Shows OrganizationCaseTypeModel names as labels with a single selection kept on each model's
 * isSelect flag. A tap clears every flag, sets the tapped one and refreshes the list. The callback
 * is not called from the tap itself but from binding. Each time a selected row is bound, the
 * callback receives that row's position and model.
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
class DoctorOC2Adapter (val content: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var layoutInflater = LayoutInflater.from(content)
    var mLayoutManager: LinearLayoutManager? = null

    var list = arrayListOf<OrganizationCaseTypeModel>()

    // 设置数据
    fun setData(list: ArrayList<OrganizationCaseTypeModel>){
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    var filtrateAdapterCallback: FiltrateAdapterCallback? = null
    interface FiltrateAdapterCallback {
        fun onClickCallback(index: Int, model: OrganizationCaseTypeModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(
            R.layout.item_filtrate3,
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
        // Only the text colour marks the selection; the background stays as the layout inflates
        // it.
        if (model.isSelect) {
            holder.nameText.setTextColor(ContextCompat.getColor(content, R.color.mainColor3))

            // Fires on every bind of a selected row, including after setData, after a tap's
            // refresh and when the row scrolls back into view, so the listener can hear the same
            // selection many times. Example: tapping row 2 resets all flags and sets row 2; the
            // refresh rebinds it, giving callback(2, model).
            filtrateAdapterCallback?.onClickCallback(position,model)
        }
        else{
            holder.nameText.setTextColor(ContextCompat.getColor(content, R.color.black2))
        }
        holder.nameText.setOnClickListener {

            model.isSelect
            // Clearing all flags keeps at most one selected row after the tap.
            for (m in list){
                m.isSelect = false
            }
            model.isSelect = true
            notifyDataSetChanged()

        }
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameText: TextView = itemView.findViewById(R.id.nameText)
    }}
