/*
 * Binds a home ad block whose image views are created at bind time, one for each entry in adList.
 * Each bind clears the container. Banner type 6 then builds two horizontal rows inside a vertical
 * container and fills them with half-width images, while type 7 lays quarter-width images in one
 * horizontal row. Each image's height follows its ad's width/height ratio, its picture loads from
 * the file server, and a tap opens its link and calls appconfigreported. An exception during
 * binding is printed and leaves the block partly bound.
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

class HomePicture4ViewHolder : HomeBaseViewHolder {
    constructor(itemViewTemp: View) : super(itemViewTemp)

    /**
     * Only the container is looked up; every image view is a child generated during binding.
     */
    private val bgView = view.findViewById<LinearLayout>(R.id.bgView)

    companion object {
        fun getItemView1(context: Context) : View {
            return LayoutInflater.from(context).inflate(R.layout.item_home_picture_4, null)
        }
    }

    override fun setItemData(model: HomeADModel) {
        try {
            super.setItemData(model)
            // Holders are reused, so without clearing, children from the previous model would pile
            // up beside the new ones.
            bgView.removeAllViews()
            var widthSrc = QMUIDisplayHelper.getScreenWidth(view.context)  //屏幕宽度
            if (model.bannerType == 6) {
                bgView.orientation = LinearLayout.VERTICAL
                var line1 = LinearLayout(view.context)
                line1.orientation = LinearLayout.HORIZONTAL
                // The rows are added in order, so the first row is child 0 and the second is child
                // 1, which the placement below relies on.
                bgView.addView(line1)
                var line2 = LinearLayout(view.context)
                line2.orientation = LinearLayout.HORIZONTAL
                bgView.addView(line2)
            }

            if (model.bannerType == 7) {
                bgView.orientation = LinearLayout.HORIZONTAL
            }

            val list: MutableList<HomeADModel.ADList> = model.adList
            val len = list.size

            if (len > 0) {
                for (i in 0 until len) {
                    val data = model.adList[i]
                    // This shadows the holder's view: the initializer still reads the holder's
                    // context, while inside the click listener view means the new image view.
                    val view = QMUIRadiusImageView(view.context)
                    view.setBorderWidth(0)
                    view.setSelectedBorderWidth(0)
                    view.setOnClickListener {
                        UriSchemeManager.checkUrl(view.context, data.link)
                        appconfigreported(model.bannerType, model.bannerId, data.imgUrl, data.link)
                    }
                    var imgHeightSrc = data.height.toInt()
                    var imgWidthSrc = data.width.toInt()

                    var imgScale1 = 0f
                    if (model.bannerType == 7) {
                        // Example: screen 1080, ad 200 wide and 300 high gives scale 270 / 200 =
                        // 1.35 and height 405, in a slot 270 pixels wide.
                        imgScale1 = ((widthSrc.toFloat() / 4) / imgWidthSrc)
                        imgHeightSrc = (imgHeightSrc * imgScale1).toInt()
                        view.setLayoutParams(LinearLayout.LayoutParams(widthSrc / 4, imgHeightSrc))
                        ImageUtil.loadImageProject(HttpMethodManger.fileUrl + "/" + data.imgUrl, view)
                        bgView.addView(view)
                    }


                    // A banner type other than 6 or 7 adds no image, leaving the container empty
                    // apart from its background.
                    if (model.bannerType == 6) {
                        // Example: screen 1080, ad 540 wide and 270 high gives scale 1.0 and a 540
                        // by 270 slot.
                        imgScale1 = ((widthSrc.toFloat() / 2) / imgWidthSrc)
                        view.setLayoutParams(
                                LinearLayout.LayoutParams(
                                        widthSrc / 2,
                                        (imgHeightSrc * imgScale1).toInt()
                                )
                        )
                        ImageUtil.loadImageProject(HttpMethodManger.fileUrl + "/" + data.imgUrl, view)
                        // The first two entries fill the top row and every later entry goes to the
                        // bottom row, so the top row never holds more than two images.
                        if (i < 2) {
                            (bgView.getChildAt(0) as LinearLayout).addView(view)
                        } else {
                            (bgView.getChildAt(1) as LinearLayout).addView(view)
                        }
                    }
                }
            }

            if(!TextUtils.isEmpty(model.backgroundColor)){
                // Parsed as red, green and blue 0-255 values followed by a 0-1 alpha that is
                // multiplied by 255, so "0,0,0,1" gives opaque black.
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
                // Set explicitly so a reused holder drops the previous model's colour.
                bgView.setBackgroundColor(Color.TRANSPARENT)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
