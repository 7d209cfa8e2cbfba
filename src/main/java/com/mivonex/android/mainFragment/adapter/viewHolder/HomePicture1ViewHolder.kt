/*
 * Binds a single full-width ad image. Its height is scaled so the image keeps its aspect ratio
 * across the screen width. The image is loaded from the file server, its corners are rounded by
 * the model's radius, and a tap opens the link and reports the click. A colour string on the model
 * tints the surrounding layout.
 */
package com.mivonex.android.mainFragment.adapter.viewHolder

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.mainFragment.model.HomeADModel
import com.mivonex.android.utils.ImageUtil
import com.mivonex.android.utils.UriSchemeManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class HomePicture1ViewHolder(itemViewTemp: View) : HomeBaseViewHolder(itemViewTemp) {
    companion object {
        fun getItemView(context: Context): View {
            return LayoutInflater.from(context).inflate(R.layout.item_home_picture_1, null)
        }
    }

    private val imageView = view.findViewById<QMUIRadiusImageView>(R.id.imageView)
    private val bgView = view.findViewById<RelativeLayout>(R.id.bgView)

    override fun setItemData(model: HomeADModel) {
        try {
            // Cleared first so a recycled holder never shows the previous ad's image or handles
            // its click if a later step throws.
            imageView.setOnClickListener(null)
            imageView.setImageDrawable(null)
            super.setItemData(model)
            val data = model.adList[0]
            val height = Integer.parseInt(data.height) //图片高
            val width = Integer.parseInt(data.width) //图片宽
            val screenWidth = QMUIDisplayHelper.getScreenWidth(view.context)
            // Scales the declared height by screen width over image width; a 750 by 300 image on a
            // 1080 px screen gives 300 * 1.44 = 432 px.
            val imageRadio = (height * (screenWidth.toFloat() / width)).toInt() //按屏幕宽度缩放后的图片高

            //设置图片高度
            imageView.layoutParams.height = imageRadio
            imageView.requestLayout()
            ImageUtil.loadImageProject(HttpMethodManger.fileUrl + "/" + data.imgUrl, imageView)

            imageView.setCornerRadius(QMUIDisplayHelper.dpToPx(model.borderRadius))
            imageView.setOnClickListener {
                UriSchemeManager.checkUrl(view.context, data.link)
                appconfigreported(model.bannerType, model.bannerId, data.imgUrl, data.link)
            }

            // Same red, green, blue and alpha-fraction format as the spacer row; without it the
            // background is transparent.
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
