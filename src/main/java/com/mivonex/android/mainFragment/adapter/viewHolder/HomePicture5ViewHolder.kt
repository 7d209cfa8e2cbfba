/*
 * Binds a home ad block that shows every adList entry as an image one fifth of the screen wide, in
 * a single horizontal row. Each bind clears the container and rebuilds one image view per entry.
 * Each view's height comes from the ad's width/height ratio, its picture loads from the file
 * server, and a tap opens its link and calls appconfigreported. Only banner type 8 produces
 * images, while the background colour is applied for any type. Exceptions are printed and stop the
 * rest of the binding.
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

class HomePicture5ViewHolder : HomeBaseViewHolder {
    constructor(itemViewTemp: View) : super(itemViewTemp)

    private val bgView = view.findViewById<LinearLayout>(R.id.bgView)

    companion object {
        fun getItemView(context: Context) : View {
            return LayoutInflater.from(context).inflate(R.layout.item_home_picture_5, null)
        }
    }

    override fun setItemData(model: HomeADModel) {
        try {
            super.setItemData(model)
            // Clearing is needed because the holder is reused; otherwise images from the earlier
            // model would stay in the row.
            bgView.removeAllViews()
            var widthSrc = QMUIDisplayHelper.getScreenWidth(view.context)  //屏幕宽度

            if (model.bannerType == 8) {
                bgView.orientation = LinearLayout.HORIZONTAL
            }

            val list: MutableList<HomeADModel.ADList> = model.adList
            val len = list.size

            if (len > 0) {
                for (i in 0 until len) {
                    val data = model.adList[i]
                    // Shadows the holder's view; the initializer reads the holder's context, and
                    // the listener's view.context is the new image view's.
                    val view = QMUIRadiusImageView(view.context)
                    view.setBorderWidth(0)
                    view.setSelectedBorderWidth(0)
                    // Each listener captures its own data entry, so each image opens the link of
                    // the entry it was built from.
                    view.setOnClickListener {
                        UriSchemeManager.checkUrl(view.context, data.link)
                        appconfigreported(model.bannerType, model.bannerId, data.imgUrl, data.link)
                    }
                    var imgHeightSrc = data.height.toInt()
                    var imgWidthSrc = data.width.toInt()
                    var imgScale1 = 0f
                    if (model.bannerType == 8) {
                        // Example: a 1080 screen gives 216-pixel slots, and an ad 108 wide and 100
                        // high gets scale 2.0 and height 200.
                        imgScale1 = ((widthSrc.toFloat() / 5) / imgWidthSrc)
                        view.setLayoutParams(
                                LinearLayout.LayoutParams(
                                        widthSrc / 5,
                                        (imgHeightSrc * imgScale1).toInt()
                                )
                        )
                        ImageUtil.loadImageProject(HttpMethodManger.fileUrl + "/" + data.imgUrl, view)
                        bgView.addView(view)
                    }
                }
            }

            if(!TextUtils.isEmpty(model.backgroundColor)){
                // Four comma-separated parts are required, as red, green, blue and a fractional
                // alpha, so "0,0,255,0.5" gives alpha 127; fewer parts throw and the catch logs
                // it.
                var backgroundColor = model.backgroundColor.split(",")
                bgView.setBackgroundColor(
                        Color.argb(
                                (backgroundColor[3].toFloat() * 255).toInt(),
                                backgroundColor[0].toInt(),
                                backgroundColor[1].toInt(),
                                backgroundColor[2].toInt()
                        )
                )
            }else{
                // Set on an empty value so a reused holder does not keep the previous model's
                // colour.
                bgView.setBackgroundColor(Color.TRANSPARENT)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
