/*
 * Renders a table of floating-session records as an optional header row followed by striped data
 * rows of time, float duration and temperature. setData replaces the rows and redraws them all.
 * onBindViewHolder picks the header style or the data style for each position.
 */
package com.mivonex.android.user.adpater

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
import com.mivonex.android.user.model.EnergyStationModel

import java.util.ArrayList

class EnergyStationAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Rows in display order; the adapter does not add a header itself, so a header must come as
     * the first element with type 1.
     */
    var list = ArrayList<EnergyStationModel>()

    var mLayoutManager: LinearLayoutManager? = null

    fun setData(list: List<EnergyStationModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_energy_station, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            val itemHolder = holder as MyViewHolder
            val model = list.get(position)
            // Only position 0 with type 1 becomes the header; a first row of any other type is
            // drawn as a data row with the even-row background.
            if (position == 0 && model.type == 1) {
                itemHolder.view!!.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.mainColor8
                    )
                )
                // The header shows fixed labels for time, float duration and temperature and
                // ignores the model's fields.
                itemHolder.text1.setText("时间")
                itemHolder.text2.setText("漂浮时长")
                itemHolder.text3.setText("温度")
                // Text colours and backgrounds are set in both branches because holders are
                // recycled, so a holder that once drew the header can later draw a data row.
                itemHolder.text1.setTextColor(ContextCompat.getColor(context, R.color.mainColor9))
                itemHolder.text2.setTextColor(ContextCompat.getColor(context, R.color.mainColor9))
                itemHolder.text3.setTextColor(ContextCompat.getColor(context, R.color.mainColor9))
            } else {
                // Even positions get gray4 and odd ones white; with a header at 0, position 1 is
                // white, position 2 is gray, and so on.
                if (position % 2 == 0) {
                    itemHolder.view!!.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray4
                        )
                    )
                } else {
                    itemHolder.view!!.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                }
                itemHolder.text1.setTextColor(ContextCompat.getColor(context, R.color.black2))
                itemHolder.text2.setTextColor(ContextCompat.getColor(context, R.color.black2))
                itemHolder.text3.setTextColor(ContextCompat.getColor(context, R.color.black2))
                itemHolder.text1.setText(model.createTime)
                // floatTime is shown as is with a "min" suffix; for example, 30 gives "30min".
                itemHolder.text2.setText(model.floatTime.toString() + "min")
                // temperature is divided by ten as a Float: 365 becomes "36.5℃", and 250 becomes
                // "25.0℃" because Float.toString keeps the ".0" on a whole value.
                itemHolder.text3.setText((model.temperature.toFloat() / 10f).toString() + "℃")
            }
        } catch (e: java.lang.Exception) {
            // If binding fails, the error is printed and the row stays as the previous bind drew
            // it.
            e.printStackTrace()
        }
    }


    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text1 = itemView.findViewById<TextView>(R.id.text1)
        val text2 = itemView.findViewById<TextView>(R.id.text2)
        val text3 = itemView.findViewById<TextView>(R.id.text3)
        val view = itemView.findViewById<LinearLayout>(R.id.view)
    }
}
