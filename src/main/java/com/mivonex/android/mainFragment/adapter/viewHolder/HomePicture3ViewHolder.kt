/*
 * Binds a three-image home ad block: each image is scaled to a fraction of the screen width, takes
 * its height from the ad's own width/height ratio, loads from the file server and opens its link
 * on tap. The holder wraps a view inflated by one of the two companion factories, and setItemData
 * is then called for each model it shows. That call overwrites heights, images, listeners and
 * background. Banner type 4 treats all three images as half-width, while type 5 makes the first
 * full-width and the other two half-width. Any exception during binding is printed, and the rest
 * of that bind is skipped.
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

class HomePicture3ViewHolder : HomeBaseViewHolder {
    constructor(itemViewTemp: View) : super(itemViewTemp)

    /**
     * The container and the three image views are looked up once at construction, so both layouts
     * must contain bgView, img1, img2 and img3.
     */
    private val bgView = view.findViewById<LinearLayout>(R.id.bgView)
    private val imageView1 = view.findViewById<QMUIRadiusImageView>(R.id.img1)
    private val imageView2 =  view.findViewById<QMUIRadiusImageView>(R.id.img2)
    private val imageView3 =  view.findViewById<QMUIRadiusImageView>(R.id.img3)

    companion object {
        // Inflating with a null parent means layout params from the layout's root are not applied
        // until the adapter attaches the view.
        fun getItemView1(context: Context) : View {
            return LayoutInflater.from(context).inflate(R.layout.item_home_picture_3_1, null)
        }

        fun getItemView2(context: Context) : View {
            return LayoutInflater.from(context).inflate(R.layout.item_home_picture_3_2, null)
        }
    }

    override fun setItemData(model: HomeADModel) {
        try {
            super.setItemData(model)
            var widthSrc = QMUIDisplayHelper.getScreenWidth(view.context)  //屏幕宽度
            // adList needs at least three entries; with fewer, the index throws, the catch logs it
            // and nothing after this point is updated.
            var imgData1 = model.adList[0]
            var imgData2 = model.adList[1]
            var imgData3 = model.adList[2]
            var imgScale1 = 0f
            var imgScale2 = 0f
            var imgScale3 = 0f

            // Scale is target width over the ad's pixel width: screen 1080 and ad width 540 gives
            // (1080 / 2) / 540 = 1.0 here; any other banner type leaves all scales at 0, so every
            // image height becomes 0.
            if (model.bannerType == 4) {
                imgScale1 = (widthSrc.toFloat() / 2) / (imgData1.width.toInt())
                imgScale2 = (widthSrc.toFloat() / 2) / (imgData2.width.toInt())
                imgScale3 = (widthSrc.toFloat() / 2) / (imgData3.width.toInt())
            }

            //根据屏幕宽度计算出图片放大/缩小比例
            if (model.bannerType == 5) {
                // Example: on a 1080 screen, a first ad 540 wide and 300 high gets scale 2.0 and
                // height 600.
                imgScale1 = (widthSrc.toFloat() / 1) / (imgData1.width.toInt())
                imgScale2 = (widthSrc.toFloat() / 2) / (imgData2.width.toInt())
                imgScale3 = (widthSrc.toFloat() / 2) / (imgData3.width.toInt())
            }

            // Height is the ad height times the scale, truncated to whole pixels; requestLayout
            // makes the new height take effect.
            imageView1.getLayoutParams().height = ((imgData1.height.toInt()) * imgScale1).toInt()
            imageView1.requestLayout()
            ImageUtil.loadImageProject(HttpMethodManger.fileUrl +"/"+ imgData1.imgUrl,imageView1)

            imageView2.getLayoutParams().height = ((imgData2.height.toInt()) * imgScale2).toInt()
            imageView2.requestLayout()
            ImageUtil.loadImageProject(HttpMethodManger.fileUrl +"/"+ imgData2.imgUrl,imageView2)

            imageView3.getLayoutParams().height = ((imgData3.height.toInt()) * imgScale3).toInt()
            imageView3.requestLayout()
            ImageUtil.loadImageProject(HttpMethodManger.fileUrl +"/"+ imgData3.imgUrl,imageView3)

            // Listeners are reassigned on every bind, replacing those from the previous model when
            // the holder is reused.
            imageView1.setOnClickListener {
                UriSchemeManager.checkUrl(view.context,imgData1.link)
                appconfigreported(model.bannerType, model.bannerId, imgData1.imgUrl, imgData1.link)
            }
            imageView2.setOnClickListener {
                UriSchemeManager.checkUrl(view.context,imgData2.link)
                appconfigreported(model.bannerType, model.bannerId, imgData2.imgUrl, imgData2.link)
            }
            imageView3.setOnClickListener {
                UriSchemeManager.checkUrl(view.context,imgData3.link)
                appconfigreported(model.bannerType, model.bannerId, imgData3.imgUrl, imgData3.link)
            }


            if(!TextUtils.isEmpty(model.backgroundColor)){
                // Read as "red,green,blue,alpha" with 0-255 channels and alpha as a 0-1 fraction,
                // so "255,0,0,0.5" gives alpha 127; a string with fewer than four parts throws and
                // is caught below.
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
                // Set explicitly so a reused holder does not keep the previous model's colour.
                bgView.setBackgroundColor(Color.TRANSPARENT)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
