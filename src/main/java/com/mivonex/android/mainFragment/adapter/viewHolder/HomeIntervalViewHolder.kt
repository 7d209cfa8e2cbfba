/*
 * Binds a spacer row whose height in dp and optional background colour come from the model and its
 * first ad.
 */
package com.mivonex.android.mainFragment.adapter.viewHolder

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import com.mivonex.android.R
import com.mivonex.android.mainFragment.model.HomeADModel
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class HomeIntervalViewHolder(itemViewTemp: View) : HomeBaseViewHolder(itemViewTemp) {
    companion object {
        fun getItemView(context: Context): View {
            return LayoutInflater.from(context).inflate(R.layout.item_home_interval, null)
        }
    }

    private val intervalView = view.findViewById<View>(R.id.intervalView)

    override fun setItemData(model: HomeADModel) {
        try {
            super.setItemData(model)
            val data = model.adList[0]
            // height is read as whole dp; a missing first ad or a non-numeric height throws, and
            // the catch below skips the rest of the binding.
            val height = Integer.parseInt(data.height)

            //设置高度
            intervalView.layoutParams.height = QMUIDisplayHelper.dpToPx(height)
            intervalView.requestLayout()

            if (!TextUtils.isEmpty(model.backgroundColor)) {//185,225,255,0.8
                // Expects red, green, blue and an alpha fraction; for 0.8 the alpha is 0.8 * 255 =
                // 204.
                val color = model.backgroundColor.split(",")
                val alpha = (java.lang.Float.parseFloat(color[3]) * 255).toInt()
                intervalView.setBackgroundColor(Color.argb(alpha, Integer.parseInt(color[0]), Integer.parseInt(color[1]), Integer.parseInt(color[2])))
            } else {
                // Without a colour the spacer falls back to the app's bg colour resource.
                intervalView.setBackgroundResource(R.color.bg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
