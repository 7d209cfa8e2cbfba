/*
 * Lists doctors in a selection dialog, where type 0 entries can be picked and type 1 entries are
 * drawn greyed and ignore taps. The selected state lives in each SelectDoctorModel's isSelect
 * field. A tap rewrites that field across list, redraws all rows and then tells
 * selectDoctorDialogAdapterCallback which model was tapped, so after any tap at most one doctor is
 * selected.
 */
package com.mivonex.android.order.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.order.model.SelectDoctorModel
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class SelectDoctorDialogAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface SelectDoctorDialogAdapterCallback {
        fun onClickCallback(model: SelectDoctorModel)
    }

    var mLayoutManager: LinearLayoutManager? = null
    var layoutInflater = LayoutInflater.from(context)
    var list = ArrayList<SelectDoctorModel>()
    var selectDoctorDialogAdapterCallback: SelectDoctorDialogAdapterCallback? = null


    /**
     * Copies the models and shows their isSelect values as given, so any starting selection must
     * be set on the models before this call.
     */
    fun setData(list: List<SelectDoctorModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = layoutInflater.inflate(R.layout.item_select_doctor_dialog, null)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myViewHolder = holder as MyViewHolder
        val model: SelectDoctorModel = list[position]
        myViewHolder.text.text = model.name
        // For a selectable doctor, each branch sets both the background and the text colour,
        // because a recycled holder may still carry the other state's look.
        if (model.type == 0) {
            if (model.isSelect) {
                myViewHolder.bg.setBackgroundResource(R.drawable.select_doctor_style3_8)
                myViewHolder.text.setTextColor(
                    ContextCompat.getColor(context, R.color.mainColor3)
                )
            } else {
                myViewHolder.bg.setBackgroundResource(R.drawable.select_doctor_style2_8)
                myViewHolder.text.setTextColor(
                    ContextCompat.getColor(context, R.color.black2)
                )
            }
        }
        // Type 1 gets the grey look whatever its isSelect value is.
        if (model.type == 1) {
            myViewHolder.bg.setBackgroundResource(R.drawable.select_doctor_style1_8)
            myViewHolder.text.setTextColor(
                ContextCompat.getColor(context, R.color.gray1)
            )
        }

        myViewHolder.itemView.setOnClickListener {
            if (model.type != 1) {
                // isSelect is read before the loop clears every entry, so a tap works as a toggle.
                // Tapping an unselected doctor selects only it, and tapping the selected one
                // leaves none selected. The loop variable shadows model only inside the loop, so
                // the lines after it act on the tapped model again.
                val isSelect = model.isSelect
                for (model in list) {
                    model.isSelect = false
                }
                model.isSelect = !isSelect
                notifyDataSetChanged()
                // Runs after the list is updated, so the callback sees the new isSelect, which is
                // false when the tap cleared the selection.
                selectDoctorDialogAdapterCallback?.onClickCallback(model)
            }
        }
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img: QMUIRadiusImageView = itemView.findViewById(R.id.img)
        val text: TextView = itemView.findViewById(R.id.text)
        val bg: LinearLayout = itemView.findViewById(R.id.bg)
    }
}
