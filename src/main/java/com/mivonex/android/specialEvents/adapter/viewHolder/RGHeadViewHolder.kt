/*
 * Header row holder that shows two rate percentages and a red-packet amount. All three come from
 * the model's optional headModel.
 */
package com.mivonex.android.specialEvents.adapter.viewHolder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.mivonex.android.R
import com.mivonex.android.specialEvents.model.RGModel
import com.mivonex.android.utils.MoneyUtils

class RGHeadViewHolder(itemViewTemp: View) : RGBaseViewHolder(itemViewTemp) {

    private val text1 : TextView = view.findViewById(R.id.text1)
    private val text2 : TextView = view.findViewById(R.id.text2)
    private val text3 : TextView = view.findViewById(R.id.text3)
    private val text4 : TextView = view.findViewById(R.id.text4)

    companion object {

        fun getItemView(context : Context) : View {
            var view: View = LayoutInflater.from(context).inflate(R.layout.item_rg_head_view, null)
            return view
        }
    }

    override fun setItemData(model: RGModel) {
        try {
            super.setItemData(model)

            // When headModel is null, nothing is set and the views keep their previous text. Rates
            // get a "%" suffix, so firstRate 5 shows "5%". The amount goes through
            // MoneyUtils.changeF2Ys, both for text3 on its own and inside the sentence in text4.
            model.headModel?.also {
                text1.text = it.firstRate.toString() + "%"

                text2.text = it.secondRate.toString() + "%"

                text3.text = MoneyUtils.changeF2Ys(it.redAmount)

                text4.text = "推荐的新人可获得价值" + MoneyUtils.changeF2Ys(it.redAmount) + "元的红包大礼"
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
