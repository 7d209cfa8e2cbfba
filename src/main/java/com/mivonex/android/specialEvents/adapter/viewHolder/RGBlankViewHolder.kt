/*
 * Row holder for a blank spacer layout that shows no model data. It inflates its own layout, and
 * binding only calls the base no-op.
 */
package com.mivonex.android.specialEvents.adapter.viewHolder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.mivonex.android.R
import com.mivonex.android.specialEvents.model.RGModel

class RGBlankViewHolder(itemViewTemp: View) : RGBaseViewHolder(itemViewTemp) {

    companion object {

        fun getItemView(context : Context) : View {
            // Inflated with no parent, so the layout params on the XML root are not applied until
            // the list attaches the view.
            var view: View = LayoutInflater.from(context).inflate(R.layout.item_rg_blank_view, null)
            return view
        }
    }

    override fun setItemData(model: RGModel) {
        try {
            super.setItemData(model)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
