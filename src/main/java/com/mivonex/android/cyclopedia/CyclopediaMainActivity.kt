/*
 * Shows four swipeable pages, each a CyclopediaFragment given view type 0 to 3, with a row of four
 * text tabs above them. Tapping a tab moves the ViewPager, and every page change restyles the tabs
 * through one shared method. This keeps tab and page in step whichever side starts the change. The
 * field indexP is the offset between tab number and page position, used in both directions.
 */
package com.mivonex.android.cyclopedia

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.cyclopedia.fragment.CyclopediaFragment
import com.mivonex.android.hospital.adapter.PageAdapter
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class CyclopediaMainActivity : BaseActivity() {
    lateinit var viewPager: ViewPager
    lateinit var titleText: TextView
    lateinit var back: ImageView

    lateinit var nvaBtView1: RelativeLayout
    lateinit var text0: TextView
    lateinit var text1: TextView
    lateinit var text2: TextView
    lateinit var text3: TextView
    lateinit var bg0: View
    lateinit var bg1: View
    lateinit var bg2: View
    lateinit var bg3: View

    /**
     * Created once with the activity and reused. initView sets each view type before the adapter
     * receives the fragments, so pages 0 to 3 show view types 0 to 3.
     */
    private val synthesizeFragment = CyclopediaFragment()
    private val projectCyclopediaFragment = CyclopediaFragment()
    private val instrumentCyclopediaFragment = CyclopediaFragment()
    private val materialsCyclopediaFragment = CyclopediaFragment()
    /**
     * A tab click subtracts this offset and a page selection adds it back. It is 0, so tab 2 opens
     * page 2 and page 2 highlights tab 2.
     */
    private var indexP = 0

    /**
     * 跳转
     */
    companion object {
        /**
         * Opens this activity from the given context. A null context makes the call do nothing
         * because of the safe call.
         */
        fun Start(activity: Context?) {
            activity?.startActivity(
                Intent(
                    activity,
                    CyclopediaMainActivity::class.java
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets a translucent status bar in light mode before init inflates the layout.
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_cyclopedia_main)
    }

    override fun initView() {
        viewPager = findViewById(R.id.viewPager)
        titleText = findViewById(R.id.titleText)
        back = findViewById(R.id.back)

        nvaBtView1 = findViewById(R.id.nvaBtView1)
        text0 = findViewById(R.id.text0)
        text1 = findViewById(R.id.text1)
        text2 = findViewById(R.id.text2)
        text3 = findViewById(R.id.text3)
        bg0 = findViewById(R.id.bg0)
        bg1 = findViewById(R.id.bg1)
        bg2 = findViewById(R.id.bg2)
        bg3 = findViewById(R.id.bg3)


        titleText.text = "医美科普"
        // Keys 0 to 3 are the page positions passed to PageAdapter together with the page count.
        val map = HashMap<Int, Fragment>()
        synthesizeFragment.setViewType(0)
        projectCyclopediaFragment.setViewType(1)
        instrumentCyclopediaFragment.setViewType(2)
        materialsCyclopediaFragment.setViewType(3)
        map[0] = synthesizeFragment
        map[1] = projectCyclopediaFragment
        map[2] = instrumentCyclopediaFragment
        map[3] = materialsCyclopediaFragment
        nvaBtView1.visibility = View.VISIBLE
        indexP = 0
        // With four pages, a limit of four keeps every page's fragment alive during swiping, so no
        // page is rebuilt when it returns on screen.
        viewPager.offscreenPageLimit = map.size
        viewPager.adapter = PageAdapter(supportFragmentManager, map.size, map)
    }

    override fun initData() {
        // Highlights the starting tab, since ViewPager does not report the initial page through
        // onPageSelected. This needs the tab views bound in initView first.
        setButtonStyle(indexP)
    }

    override fun initClick() {
        back.setOnClickListener { finish() }
        // Each tab sets its number minus indexP as the page. The resulting onPageSelected call
        // then does the styling.
        text0.setOnClickListener { viewPager.currentItem = 0 - indexP }
        text1.setOnClickListener { viewPager.currentItem = 1 - indexP }
        text2.setOnClickListener { viewPager.currentItem = 2 - indexP }
        text3.setOnClickListener { viewPager.currentItem = 3 - indexP }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Adds indexP back to get the tab number. For example, swiping to position 3 with
            // indexP 0 styles tab 3.
            override fun onPageSelected(position: Int) {
                setButtonStyle(position + indexP)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Resets all four tabs to 14sp, normal weight, black2 and hidden bars, then gives only the
     * chosen tab 16sp, bold, black3 and a visible bar. The reset is what clears the previously
     * selected tab. An index outside 0 to 3 leaves every tab in the reset state.
     */
    private fun setButtonStyle(index: Int) {
        text0.setTextColor(ContextCompat.getColor(this, R.color.black2))
        text0.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        text0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        text1.setTextColor(ContextCompat.getColor(this, R.color.black2))
        text1.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        text2.setTextColor(ContextCompat.getColor(this, R.color.black2))
        text2.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        text3.setTextColor(ContextCompat.getColor(this, R.color.black2))
        text3.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        text3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        bg0.visibility = View.GONE
        bg1.visibility = View.GONE
        bg2.visibility = View.GONE
        bg3.visibility = View.GONE
        when (index) {
            0 -> {
                text0.setTextColor(ContextCompat.getColor(this, R.color.black3))
                text0.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                text0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                bg0.visibility = View.VISIBLE
            }
            1 -> {
                text1.setTextColor(ContextCompat.getColor(this, R.color.black3))
                text1.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                bg1.visibility = View.VISIBLE
            }
            2 -> {
                text2.setTextColor(ContextCompat.getColor(this, R.color.black3))
                text2.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                bg2.visibility = View.VISIBLE
            }
            3 -> {
                text3.setTextColor(ContextCompat.getColor(this, R.color.black3))
                text3.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                text3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                bg3.visibility = View.VISIBLE
            }
        }
    }
}
