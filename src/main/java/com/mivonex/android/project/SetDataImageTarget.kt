/*
 * A Glide bitmap target that puts a loaded image in a given view and resizes the view to the
 * screen width minus a margin, keeping the bitmap's aspect ratio.
 */
package com.mivonex.android.project

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class SetDataImageTarget(
    private val imageView: ImageView,
    private val detailActivity: ProjectDetailActivity
) : CustomTarget<Bitmap>() {

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        imageView.setImageBitmap(resource)
        // scale the image to the screen width minus 32dp, keeping its aspect ratio
        val screenWidth =
            QMUIDisplayHelper.getScreenWidth(detailActivity) - QMUIDisplayHelper.dpToPx(
                32
            )
        // For example, with a 1080px screen and 32dp being 96px, the width is 984; a 500x250
        // bitmap then gives a scale of 1.968 and a height of 492.
        val scale =
            screenWidth / resource.width.toFloat()
        // The Int conversion truncates, so height and width can each fall up to one pixel short of
        // the exact value.
        val scaleHeight: Int = (resource.height * scale).toInt()

        val layoutParams = imageView.layoutParams
        layoutParams.width = (resource.width * scale).toInt()
        layoutParams.height = scaleHeight
        imageView.layoutParams = layoutParams
    }
}
