/*
 * Row holder for a two-tab switch. Binding wires click handlers on both tab buttons. Each click
 * restyles the pair so the tapped tab looks selected and the other unselected, then reports 1 or 2
 * to an optional SelectCallback. The owner must set the callback; without it, clicks still restyle
 * the tabs but nobody is notified. The initial tab styling comes from the layout, not from the
 * model.
 */
package com.mivonex.android.specialEvents.adapter.viewHolder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mivonex.android.R
import com.mivonex.android.specialEvents.model.RGModel

class RGSelectViewHolder(itemViewTemp: View) : RGBaseViewHolder(itemViewTemp) {

    private val selectBt1 : RelativeLayout = view.findViewById(R.id.selectBt1)
    private val selectBt2 : RelativeLayout = view.findViewById(R.id.selectBt2)
    private val selectView1 : View = view.findViewById(R.id.selectView1)
    private val selectView2 : View = view.findViewById(R.id.selectView2)
    private val selectText1 : TextView = view.findViewById(R.id.selectText1)
    private val selectText2 : TextView = view.findViewById(R.id.selectText2)


    /**
     * Stays until replaced; while it is null, clicks only change the styling.
     */
    private var selectCallback: SelectCallback? = null
    fun setSelectCallback(selectCallback: SelectCallback?) {
        this.selectCallback = selectCallback
    }

    companion object {

        fun getItemView(context : Context) : View {
            var view: View = LayoutInflater.from(context).inflate(R.layout.item_rg_select_view, null)
            return view
        }
    }

    override fun setItemData(model: RGModel) {
        try {
            super.setItemData(model)

            // setOnClickListener replaces the previous listener, so rebinding does not stack
            // handlers. The selected tab gets black4 text, a white background and a visible
            // indicator. The other tab gets red4 text on red5 with its indicator gone.
            selectBt1.setOnClickListener {
                selectText1.setTextColor(ContextCompat.getColor(view.context, R.color.black4))
                selectView1.visibility = View.VISIBLE
                selectBt1.setBackgroundColor(ContextCompat.getColor(view.context, R.color.white))

                selectText2.setTextColor(ContextCompat.getColor(view.context, R.color.red4))
                selectView2.visibility = View.GONE
                selectBt2.setBackgroundColor(ContextCompat.getColor(view.context, R.color.red5))
                selectCallback?.onClickCallback(1)
            }

            selectBt2.setOnClickListener {
                selectText2.setTextColor(ContextCompat.getColor(view.context, R.color.black4))
                selectView2.visibility = View.VISIBLE
                selectBt2.setBackgroundColor(ContextCompat.getColor(view.context, R.color.white))

                selectText1.setTextColor(ContextCompat.getColor(view.context, R.color.red4))
                selectView1.visibility = View.GONE
                selectBt1.setBackgroundColor(ContextCompat.getColor(view.context, R.color.red5))
                selectCallback?.onClickCallback(2)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Distinct from RGDataViewHolder.SelectCallback, which has the same shape; callers of
     * setSelectCallback must implement this one.
     */
    interface SelectCallback{
        fun onClickCallback(selectType : Int)
    }
}
