/*
 * Row holder for one record. It looks up four text views once, at construction. On bind, it fills
 * name, phone and time from the model's rModel and formats the value line according to valueType.
 */
package com.mivonex.android.specialEvents.adapter.viewHolder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mivonex.android.R
import com.mivonex.android.specialEvents.model.RGModel

class RGDataViewHolder(itemViewTemp: View) : RGBaseViewHolder(itemViewTemp) {

    private val nameText : TextView = view.findViewById(R.id.nameText)
    private val phoneText : TextView = view.findViewById(R.id.phoneText)
    private val timeText : TextView = view.findViewById(R.id.timeText)
    private val valueText : TextView = view.findViewById(R.id.valueText)

    companion object {

        fun getItemView(context : Context) : View {
            var view: View = LayoutInflater.from(context).inflate(R.layout.item_data_view, null)
            return view
        }
    }

    override fun setItemData(model: RGModel) {
        try {
            super.setItemData(model)

            nameText.text = model.rModel.nameStr

            phoneText.text = model.rModel.phoneStr

            timeText.text = model.rModel.timeStr

            // valueType 1 shows a signed points amount: record 5 gives "+5积分" in red4, and record
            // -3 gives "-3积分" in green. Zero falls to the else branch and shows "0积分" in green.
            // Type 2 shows a fixed success label in red4. Any other type leaves valueText as an
            // earlier bind set it.
            when (model.rModel.valueType) {
                1 -> {
                    if (model.rModel.record > 0) {
                        valueText.text = "+" + model.rModel.record + "积分"
                        valueText.setTextColor(ContextCompat.getColor(valueText.context, R.color.red4))
                    } else {
                        valueText.text = model.rModel.record.toString() + "积分"
                        valueText.setTextColor(ContextCompat.getColor(valueText.context, R.color.text_green))
                    }
                }
                2 -> {
                    valueText.setTextColor(ContextCompat.getColor(valueText.context, R.color.red4))
                    valueText.text = "推荐成功"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    interface SelectCallback{
        fun onClickCallback(selectType : Int)
    }
}
