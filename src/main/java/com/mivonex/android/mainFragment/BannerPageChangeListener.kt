/*
 * Drives a looping banner's header colour, status bar colour and dot indicators from ViewPager
 * events, reading and writing state held on the given HomeFragment. While a page scrolls, the
 * pager position is mapped to an image index and two colours from the fragment's image loader are
 * blended by the scroll fraction. When a page is selected, the selected and unselected dot
 * drawables are swapped. On the first selection only, the colour of image 1 is applied after a
 * delay.
 */
package com.mivonex.android.mainFragment

import android.os.Handler
import android.widget.ImageView

import androidx.core.graphics.ColorUtils
import androidx.viewpager.widget.ViewPager

import com.mivonex.android.R

class BannerPageChangeListener(private val fragment: HomeFragment?) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Offsets above 1 are ignored rather than blended.
        if (positionOffset > 1) {
            return
        }
        var imagePosition = position
        // Position 0 wraps to count, and any position past count wraps to 1.
        if (imagePosition == 0) imagePosition = fragment!!.count
        if (imagePosition > fragment!!.count) imagePosition = 1

        // Blend the header colour between the banner images while scrolling
        imagePosition = (++imagePosition) % fragment.count
        // With count 4, position 0 becomes 4, then (4+1)%4 = 1, so colours 1 and 2 are blended;
        // position 3 gives 4%4 = 0, blending colours 0 and 1.
        val startColor: Int = fragment.imageLoader!!.getMutedDarkColor(imagePosition)
        val endColor: Int = fragment.imageLoader!!.getMutedDarkColor(imagePosition + 1)
        // Offset 0 gives startColor and offset 1 gives endColor; the result is stored on the
        // fragment as well as applied.
        fragment.vibrantColor = ColorUtils.blendARGB(startColor, endColor, positionOffset)
        if (fragment.ivBannerHeadBg != null) fragment.ivBannerHeadBg!!.setBackgroundColor(fragment.vibrantColor)
        fragment.setStatusBarColor(fragment.vibrantColor)
    }

    override fun onPageSelected(position: Int) {
        try {
            if (position != fragment!!.lastPosition) {
                if (fragment.indicatorImages.size > 0) {
                    (fragment.indicatorImages[position] as ImageView).setImageResource(R.drawable.dot_shape_selected)
                    // -1 means no dot was selected yet, so there is no previous dot to reset.
                    if (fragment.lastPosition != -1) (fragment.indicatorImages[fragment.lastPosition] as ImageView).setImageResource(R.drawable.dot_shape_unselected)
                    fragment.lastPosition = position
                }
            }
            if (fragment.isInit) {
                fragment.isInit = false
                // Runs once because isInit is cleared first; after 300 ms the header and status
                // bar take colour 1, the index that position 0 maps to while scrolling.
                Handler().postDelayed({
                    fragment.vibrantColor = fragment.imageLoader!!.getMutedDarkColor(1)
                    fragment.ivBannerHeadBg!!.setBackgroundColor(fragment.vibrantColor)
                    fragment.setStatusBarColor(fragment.vibrantColor)
                }, 300)
            }
        } catch (e: java.lang.Exception) {
            // Failures such as an index past indicatorImages are printed and swallowed.
            e.printStackTrace()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
