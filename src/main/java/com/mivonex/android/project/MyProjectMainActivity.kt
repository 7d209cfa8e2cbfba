/*
 * Hosts a three-page ViewPager of project lists, with three text tabs and three indicator views
 * kept in step with the selected page. After the layout is set, initView must bind every view and
 * build the pager before initData or initClick touch those lateinit fields. Tab taps only move the
 * pager; every restyle then comes from the page-change listener or the first initData call into
 * setButtonStyle. That method bolds one tab, shows its indicator, hides the others and logs a
 * usage record. Tabs and pages do not line up in order: text2 opens page 2 and text3 opens page 1.
 */
package com.mivonex.android.project

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.mivonex.android.R
import com.mivonex.android.base.ActivityPageManager
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.hospital.adapter.PageAdapter
import com.mivonex.android.project.fragment.MyAlreadyProjectFragment
import com.mivonex.android.project.fragment.MyWaitProjectFragment
import com.mivonex.android.project.fragment.WaitConsumptionFragment
import com.mivonex.android.user.UsageRecordManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class MyProjectMainActivity : BaseActivity() {

    lateinit var titleText: TextView
    lateinit var back: ImageView
    lateinit var viewPagerView: ViewPager
    private var isShowFragment1 = false
    private var isShowFragment2 = false
    private lateinit var myprojectFragment1: MyWaitProjectFragment
    private lateinit var fragment3: WaitConsumptionFragment
    private lateinit var myprojectFragment2: MyAlreadyProjectFragment
    /**
     * Last page index passed to setButtonStyle, starting at 0 to match the pager's first item.
     */
    var index = 0

    /**
     * Tab labels; text1 pairs with page 0, text3 with page 1 and text2 with page 2.
     */
    lateinit var text1: TextView
    lateinit var text2: TextView
    lateinit var text3: TextView

    /**
     * Indicator views paired with the tabs of the same number; setButtonStyle keeps exactly one
     * visible for pages 0 to 2.
     */
    lateinit var bg1: View
    lateinit var bg2: View
    lateinit var bg3: View

    companion object {
        /**
         * A null context returns without starting anything; otherwise it launches this screen with
         * a plain explicit intent and no extras.
         */
        fun Start(activity: Context?) {
            if (activity == null) return
            val intent = Intent(activity, MyProjectMainActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both status bar calls run before the layout is inflated, so content draws under a
        // translucent bar with light-mode status icons.
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_my_project_main)
    }

    override fun initView() {
        // Reading any of these lateinit views before this method assigns it throws
        // UninitializedPropertyAccessException.
        titleText = findViewById(R.id.titleText) as TextView
        back = findViewById(R.id.back) as ImageView
        viewPagerView = findViewById(R.id.viewPagerView) as ViewPager
        text1 = findViewById(R.id.text1) as TextView
        text2 = findViewById(R.id.text2) as TextView
        text3 = findViewById(R.id.text3) as TextView
        bg1 = findViewById(R.id.bg1)
        bg2 = findViewById(R.id.bg2)
        bg3 = findViewById(R.id.bg3)
        titleText.setText("我的项目")


        myprojectFragment1 = MyWaitProjectFragment()
        myprojectFragment2 = MyAlreadyProjectFragment()
        fragment3 = WaitConsumptionFragment()

        // page 0: waiting for service, page 1: waiting for consumption, page 2: already served
        val map: HashMap<Int, Fragment> = HashMap()
        // Keys are pager positions, so insertion order does not matter; map.size, here 3, becomes
        // the adapter's page count.
        map.put(0, myprojectFragment1)
        map.put(2, myprojectFragment2)
        map.put(1, fragment3)
        // A limit of 3 is larger than the two neighbours any page can have among three, so once
        // loaded no fragment is destroyed when the user switches tabs.
        viewPagerView.setOffscreenPageLimit(3)
        viewPagerView.setAdapter(
            PageAdapter(
                supportFragmentManager,
                map.size,
                map
            )
        )
    }


    override fun initData() {
        // Styles the first tab directly, because the pager starts on item 0 and no page change has
        // happened yet to trigger the listener.
        setButtonStyle(0)
    }

    override fun initClick() {
        back.setOnClickListener {
            finish()
        }
        text1.setOnClickListener {
            viewPagerView.setCurrentItem(0)
        }
        // Tabs only move the pager; the restyle then arrives through onPageSelected below, so taps
        // and swipes share one path.
        text2.setOnClickListener {
            viewPagerView.setCurrentItem(2)
        }
        text3.setOnClickListener {
            viewPagerView.setCurrentItem(1)
        }
        viewPagerView.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Fires for both swipes and setCurrentItem calls to a different page; tapping the tab
            // of the page already shown leaves styles unchanged.
            override fun onPageSelected(position: Int) {
                setButtonStyle(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    /**
     * Each branch colours its tab black3, bold at 16sp, and the other two black2, normal at 14sp.
     * For example, i = 1 bolds text3 and shows bg3 while hiding bg1 and bg2. A value outside 0 to
     * 2 only updates index and calls addPage.
     */
    private fun setButtonStyle(i: Int) {
        index = i
        // Runs on every call, including the first one from initData, not just once per activity.
        ActivityPageManager.addPage(this)
        when (i) {
            0 -> {
                text1.setTextColor(ContextCompat.getColor(this, R.color.black3))
                text1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                text2.setTextColor(ContextCompat.getColor(this, R.color.black2))
                text2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                text3.setTextColor(ContextCompat.getColor(this, R.color.black2))
                text3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                text3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                bg1.setVisibility(View.VISIBLE)
                bg2.setVisibility(View.GONE)
                bg3.setVisibility(View.GONE)
                // A usage record is logged on every selection of this page, including the initial
                // styling at start-up.
                UsageRecordManager.userclickrecord("查看待服务列表")
            }
            1 -> {
                text1.setTextColor(ContextCompat.getColor(this, R.color.black2))
                text1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                text2.setTextColor(ContextCompat.getColor(this, R.color.black2))
                text2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                text3.setTextColor(ContextCompat.getColor(this, R.color.black3))
                text3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                text3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                bg1.setVisibility(View.GONE)
                bg2.setVisibility(View.GONE)
                bg3.setVisibility(View.VISIBLE)
                UsageRecordManager.userclickrecord("查看待消费列表")
            }
            2 -> {
                text1.setTextColor(ContextCompat.getColor(this, R.color.black2))
                text1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                text2.setTextColor(ContextCompat.getColor(this, R.color.black3))
                text2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                text3.setTextColor(ContextCompat.getColor(this, R.color.black2))
                text3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                text3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                bg1.setVisibility(View.GONE)
                bg2.setVisibility(View.VISIBLE)
                bg3.setVisibility(View.GONE)
                UsageRecordManager.userclickrecord("查看已服务列表")

            }
        }
    }

}
