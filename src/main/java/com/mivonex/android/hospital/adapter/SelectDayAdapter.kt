/*
 * Adapter for a horizontal strip of days, with the date above the weekday. Rows are built in code,
 * not inflated. Selection lives in each model's isSelect flag: a tap clears the flag on every
 * model, sets it on the tapped one, redraws all rows and then calls the callback.
 */
package com.mivonex.android.hospital.adapter

import android.app.Activity
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.hospital.model.SelectDayModel
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * Horizontal strip of bookable days, each shown as its date over its weekday. One day is selected
 * at a time (SelectDayModel.isSelect, drawn in the main colour); a tap selects the day and reports
 * it through the callback.
 */
class SelectDayAdapter(val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and mutable; setData empties and refills this same list, so outside references to it
     * see the new days.
     */
    var list: ArrayList<SelectDayModel> = ArrayList()
    private var selectDayAdapterCallback: SelectDayAdapterCallback? = null

    /**
     * The callback is optional; with null, taps still move the selection but report nothing.
     */
    fun setSelectDayAdapterCallback(callback: SelectDayAdapterCallback?) {
        this.selectDayAdapterCallback = callback
    }

    /**
     * Replaces the days. The selection comes with the models (the callers mark the first day).
     */
    fun setData(list: ArrayList<SelectDayModel>) {
        // The caller's list is copied in, so the models, and their isSelect flags, are shared with
        // the caller.
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    class MyViewHolder(itemView: LinearLayout, val dateText: TextView, val weekText: TextView) :
        RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * The padding is 12dp left and right and half of it top and bottom, using integer
         * division, so a value of 25px gives 12px.
         */
        val padding = QMUIDisplayHelper.dp2px(activity, 12)
        val itemView = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding / 2, padding, padding / 2)
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val dateText = TextView(activity).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            gravity = Gravity.CENTER
        }
        val weekText = TextView(activity).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            gravity = Gravity.CENTER
        }
        itemView.addView(dateText)
        itemView.addView(weekText)
        return MyViewHolder(itemView, dateText, weekText)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Both branches set colour and weight because holders are recycled, and a row left unset would
     * keep the look of the day it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MyViewHolder
        val model = list[position]
        viewHolder.dateText.text = model.dateStr
        viewHolder.weekText.text = model.weekStr
        if (model.isSelect) {
            val color = ContextCompat.getColor(activity, R.color.mainColor1)
            viewHolder.dateText.setTextColor(color)
            viewHolder.weekText.setTextColor(color)
            viewHolder.dateText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            viewHolder.dateText.setTextColor(ContextCompat.getColor(activity, R.color.black1))
            viewHolder.weekText.setTextColor(ContextCompat.getColor(activity, R.color.gray1))
            viewHolder.dateText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        // Tapping a day that is already selected still redraws the strip and calls the callback
        // again.
        viewHolder.itemView.setOnClickListener {
            list.forEach { it.isSelect = false }
            model.isSelect = true
            notifyDataSetChanged()
            selectDayAdapterCallback?.onClickCallback(model)
        }
    }

    interface SelectDayAdapterCallback {
        fun onClickCallback(model: SelectDayModel)
    }
}
