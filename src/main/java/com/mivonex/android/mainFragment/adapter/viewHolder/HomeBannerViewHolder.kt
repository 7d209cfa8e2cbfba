/*
 * Binds a home-page ad model to a horizontal UltraViewPager carousel with a row of dot indicators.
 * setItemData sets looping and auto-scroll from the ad count. It attaches a HomeBannerAdapter
 * whose tap callback opens the ad link and reports the click, then rebuilds the dots and installs
 * a page listener that recolours them. The dots live in indicatorImages, which setMyIndicator
 * refills on every bind and the listener reads, so dot index i stands for page i.
 */
package com.mivonex.android.mainFragment.adapter.viewHolder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import com.mivonex.android.R
import com.mivonex.android.mainFragment.adapter.HomeBannerAdapter
import com.mivonex.android.mainFragment.model.HomeADModel
import com.mivonex.android.utils.UriSchemeManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.tmall.ultraviewpager.UltraViewPager

class HomeBannerViewHolder(itemViewTemp: View) : HomeBaseViewHolder(itemViewTemp) {

    companion object {
        fun getItemView(context: Context): View {
            return LayoutInflater.from(context).inflate(R.layout.item_home_banner, null)
        }
    }

    //变量
    private var indicator: LinearLayout? = view.findViewById<LinearLayout>(R.id.indicator)
    private val ultra_viewpager = view.findViewById<UltraViewPager>(R.id.ultra_viewpager)
    /**
     * Filled only by setMyIndicator, in page order; it stays empty when there are fewer than two
     * ads.
     */
    private val indicatorImages: ArrayList<ImageView> = ArrayList<ImageView>()

    override fun setItemData(model: HomeADModel) {
        super.setItemData(model)
        ultra_viewpager?.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL)
        // With two or more ads the carousel loops and moves on every 3000 ms; with one or none,
        // both are turned off so a single image stays still.
        if (model.adList.size > 1) {
            ultra_viewpager?.setInfiniteLoop(true)
            ultra_viewpager?.setAutoScroll(3000);
        } else {
            ultra_viewpager?.disableAutoScroll()
            ultra_viewpager?.setInfiniteLoop(false)
        }

        val adapter = HomeBannerAdapter(view.context, model.adList)
        // A tap opens the ad link through UriSchemeManager, then sends the click record with this
        // banner's type and id.
        adapter.setViewClickCallback { data ->
            UriSchemeManager.checkUrl(view.context, data.link)
            appconfigreported(model.bannerType, model.bannerId, data.imgUrl, data.link)
        }

        ultra_viewpager.adapter = adapter

        // Runs after the adapter is attached because it reads currentItem to pick the dot that
        // starts selected.
        setMyIndicator(model.adList.size)
        ultra_viewpager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Marks the dot whose index equals the pager's currentItem; with three dots and
                // currentItem 1, dot 1 is selected and dots 0 and 2 are not.
                val currentItem = ultra_viewpager.currentItem
                val indicatorSize = indicatorImages.size
                if (indicatorSize > 0) {
                    var i = 0
                    while (i < indicatorSize) {
                        if (i == currentItem) {
                            indicatorImages[i].setImageResource(R.drawable.dot_shape_selected)
                        } else {
                            indicatorImages[i].setImageResource(R.drawable.dot_shape_unselected)
                        }
                        i++
                    }
                }
            }
        })
    }

    /**
     * 设置指示器
     */
    private fun setMyIndicator(bannerSize: Int) {
        indicator?.removeAllViews()
        indicatorImages.clear()
        // Below two ads no dots are drawn, so indicatorImages stays empty and the page listener
        // changes nothing.
        if (bannerSize < 2) {
            return
        }

        // Each dot is 4dp square with 3dp on each side, giving 6dp between neighbours.
        val itemSize = QMUIDisplayHelper.dpToPx(4)
        val margin = QMUIDisplayHelper.dpToPx(3)
        if (bannerSize > 0) {
            var i = 0
            // i is raised before each dot is built, so the dot's index is i - 1; for bannerSize 3
            // the loop builds dots 0, 1 and 2 and breaks when i reaches 3.
            while (true) {
                i++
                val imageView = ImageView(view.context)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                val layoutParamsT = LinearLayout.LayoutParams(itemSize, itemSize)
                layoutParamsT.leftMargin = margin
                layoutParamsT.rightMargin = margin
                imageView.setImageResource(if (i - 1 == ultra_viewpager.currentItem) R.drawable.dot_shape_selected else R.drawable.dot_shape_unselected)
                indicatorImages.add(imageView)
                indicator?.addView(imageView, layoutParamsT)

                if (i >= bannerSize) {
                    break
                }
            }
        }
    }
}
