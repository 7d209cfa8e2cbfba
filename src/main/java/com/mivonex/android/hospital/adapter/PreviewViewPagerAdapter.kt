/*
 * Pager adapter that shows one zoomable picture per PreviewFileModel. Each page is inflated when
 * the pager asks for it, its picture is loaded by Glide from the model's path, and the page is
 * removed when the pager drops it.
 */
package com.mivonex.android.hospital.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.mivonex.android.R
import com.mivonex.android.hospital.model.PreviewFileModel
import it.sephiroth.android.library.imagezoom.ImageViewTouch
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase

/**
 * Pages of zoomable pictures for PreviewMainActivity, one per PreviewFileModel path
 * (zoom_image_layout, as PreviewImageFragment uses it).
 */
class PreviewViewPagerAdapter(val activity: Activity) : PagerAdapter() {

    /**
     * Private copy filled by setData, so later changes to the caller's list do not reach the
     * pager.
     */
    private val list = ArrayList<PreviewFileModel>()

    fun setData(list: ArrayList<PreviewFileModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated with attachToRoot false because the page view is added to the container
        // explicitly below.
        val view = LayoutInflater.from(activity).inflate(R.layout.zoom_image_layout, container, false)
        val zoomImageView: ImageViewTouch = view.findViewById(R.id.zoom_image_view)
        val ivMain: ImageView = view.findViewById(R.id.iv_main)
        ivMain.visibility = View.GONE
        // Double-tap zoom is off and each picture starts fitted to the screen.
        zoomImageView.doubleTapEnabled = false
        zoomImageView.displayType = ImageViewTouchBase.DisplayType.FIT_TO_SCREEN
        Glide.with(activity).load(list[position].path).into(zoomImageView)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Pages are the inflated views themselves, so matching is by identity.
        return view === `object`
    }
}
