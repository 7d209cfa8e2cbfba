/*
 * Binds a row of ad images, each half the screen width, built fresh into bgView on every bind.
 * Each image keeps its aspect ratio and loads from the file server. On a tap it opens its own link
 * and reports the click with that image's URL. The model's colour string, if present, tints the
 * row.
 */
package com.mivonex.android.mainFragment.adapter.viewHolder

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.mainFragment.model.HomeADModel
import com.mivonex.android.utils.ImageUtil
import com.mivonex.android.utils.UriSchemeManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class HomePicture2ViewHolder(itemViewTemp: View) : HomeBaseViewHolder(itemViewTemp) {
    companion object {
        fun getItemView(context: Context): View {
            return LayoutInflater.from(context).inflate(R.layout.item_home_picture_4, null)
        }
    }

    private val bgView = view.findViewById<LinearLayout>(R.id.bgView)

    override fun setItemData(model: HomeADModel) {
        try {
            super.setItemData(model)
            // Removes the images from the previous bind so rebinding a recycled holder does not
            // append duplicates.
            bgView.removeAllViews()
            val screenWidth = QMUIDisplayHelper.getScreenWidth(view.context)

            model.adList.forEach { data ->
                val height = Integer.parseInt(data.height) //图片高
                val width = Integer.parseInt(data.width) //图片宽
                // Scales to half the screen width; on a 1080 px screen a 375 by 200 image gives
                // 200 * (540 / 375) = 288 px.
                val imageRadio = (height * (screenWidth.toFloat() / 2 / width)).toInt() //按半个屏幕宽度缩放后的图片高
                val imageView = QMUIRadiusImageView(view.context)
                // Width is fixed at half the screen whatever width the ad declares.
                val layoutParams = LinearLayout.LayoutParams(screenWidth / 2, imageRadio)
                imageView.layoutParams = layoutParams
                imageView.setBorderWidth(0)
                imageView.setSelectedBorderWidth(0)
                ImageUtil.loadImageProject(HttpMethodManger.fileUrl + "/" + data.imgUrl, imageView)

                // Each listener captures its own data, so a tap reports the image that was tapped.
                imageView.setOnClickListener {
                    UriSchemeManager.checkUrl(view.context, data.link)
                    appconfigreported(model.bannerType, model.bannerId, data.imgUrl, data.link)
                }

                bgView.addView(imageView)
            }

            if (!TextUtils.isEmpty(model.backgroundColor)) {//185,225,255,0.8
                val color = model.backgroundColor.split(",")
                val alpha = (java.lang.Float.parseFloat(color[3]) * 255).toInt()
                bgView.setBackgroundColor(Color.argb(alpha, Integer.parseInt(color[0]), Integer.parseInt(color[1]), Integer.parseInt(color[2])))
            } else {
                bgView.setBackgroundColor(Color.TRANSPARENT)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
