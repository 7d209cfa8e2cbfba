/*
 * Adapts a list of time rows. Rows with textType 1 show a label, a hint and an optional tag,
 * highlight today and can be tapped; other rows are bound blank. Selection is kept in each model's
 * isSelect flag, not in the adapter. A tap clears every flag, marks the tapped model and redraws
 * the list, and binding the selected row then reports it through callback. So the callback fires
 * on every bind of a selected row, including scrolls and redraws, not only on taps.
 */
package com.mivonex.android.schedule.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.schedule.model.ScheduleModel
import com.mivonex.android.view.MyLayout

import java.util.ArrayList

class ScheduleTimeAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var layoutInflater = LayoutInflater.from(context)
    var list: ArrayList<ScheduleModel> = ArrayList()

    /**
     * Receives the selected model each time a selected textType 1 row is bound.
     */
    var callback: ScheduleTimeAdapterCallback? = null

    interface ScheduleTimeAdapterCallback {
        fun onSelectCallback(m: ScheduleModel)
    }


    fun setData(list: List<ScheduleModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<ScheduleModel>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with a null parent, so the layout params on the row's XML root are not applied.
        val view = layoutInflater.inflate(R.layout.item_shcedule_i, null)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as MyViewHolder
        val m = list[position]

        // Every recycled row is reset first, so blank rows (textType other than 1) keep no earlier
        // text, tag or click listener.
        holder.tagText.visibility = View.GONE
        holder.text.text = ""
        holder.textHint.text = ""
        holder.selectBt.setOnClickListener(null)

        if (m.textType == 1) {
            holder.text.text = m.text
            holder.textHint.text = m.textHint

            // Color and typeface are set in both branches because a recycled row may still carry
            // today's styling.
            if (m.isToday) {
                holder.text.setTextColor(ContextCompat.getColor(context, R.color.mainColor1))
                holder.text.typeface = Typeface.DEFAULT_BOLD
            } else {
                holder.text.setTextColor(ContextCompat.getColor(context, R.color.black1))
                holder.text.typeface = Typeface.DEFAULT
            }

            if (!TextUtils.isEmpty(m.tagText)) {
                holder.tagText.visibility = View.VISIBLE
                holder.tagText.text = m.tagText
            }

            holder.selectBt.setOnClickListener {
                // Single selection: every flag is cleared before the tapped model is marked. With
                // rows A (selected) and B, tapping B clears A and sets B. The full redraw then
                // restyles both rows and calls callback with B.
                for (model in list) {
                    model.isSelect = false
                }
                m.isSelect = true
                notifyDataSetChanged()
            }

        }

        // The textType check stops a blank row with isSelect set from being highlighted or
        // reported.
        if (m.isSelect && m.textType == 1) {
            holder.selectBt.setBackgroundColor(ContextCompat.getColor(context, R.color.gray3))
            callback?.onSelectCallback(m)
        } else {
            holder.selectBt.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }

    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var text: TextView = itemView.findViewById(R.id.text)
        var textHint: TextView = itemView.findViewById(R.id.textHint)
        var tagText: TextView = itemView.findViewById(R.id.tagText)
        var selectBt: MyLayout = itemView.findViewById(R.id.selectBt)
    }
}
