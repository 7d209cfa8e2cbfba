/*
 * Hosts a two-tab screen whose ViewPager shows a pending-evaluation list fragment at page 0 and an
 * already-evaluated list fragment at page 1. Tab taps only set the pager's current item, and the
 * page-change listener then calls setButtonStyle, so the header styling and index follow the pager
 * whether the user taps or swipes. initView must run before initData and initClick, because both
 * use the lateinit views and pager it assigns. Each style change also passes the activity to
 * ActivityPageManager.addPage and logs a usage record for the selected tab.
 */
package com.mivonex.android.order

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
import com.mivonex.android.order.fragment.AlreadyEvaluateListFragment
import com.mivonex.android.order.fragment.WaitEvaluateListFragment
import com.mivonex.android.user.UsageRecordManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

/** 评价中心 */
class EvaluateCenterActivity : BaseActivity() {

    //返回按钮
    lateinit var back: ImageView
    lateinit var viewPagerView: ViewPager

    lateinit var text1: TextView
    lateinit var text2: TextView

    lateinit var bg1: View
    lateinit var bg2: View
    /**
     * Position of the highlighted tab, 0 or 1; only setButtonStyle writes it.
     */
    var index = 0
    private lateinit var fragment1: WaitEvaluateListFragment
    private lateinit var fragment2: AlreadyEvaluateListFragment

    companion object {
        /**
         * Does nothing for a null context; otherwise starts this screen with an intent that
         * carries no extras.
         */
        fun Start(activity: Context?) {
            if (activity == null) return
            val intent = Intent(activity, EvaluateCenterActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this) // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this) // 设置状态栏亮色模式
        init(this, R.layout.activity_evaluate_center)
    }

    override fun initView() {
        back=findViewById(R.id.back)
        viewPagerView=findViewById(R.id.viewPagerView)
        text1=findViewById(R.id.text1)
        text2=findViewById(R.id.text2)
        bg1=findViewById(R.id.bg1)
        bg2=findViewById(R.id.bg2)
        fragment1 = WaitEvaluateListFragment()
        fragment2 = AlreadyEvaluateListFragment()
        // Keys are page positions; PageAdapter gets the map together with its size, here 2.
        val map: HashMap<Int, Fragment> = HashMap()
        map[0] = fragment1
        map[1] = fragment2
        // A limit equal to the page count (2) keeps both list fragments in memory, so switching
        // tabs does not rebuild either one.
        viewPagerView.offscreenPageLimit = map.size
        viewPagerView.adapter = PageAdapter(supportFragmentManager, map.size, map)
        viewPagerView.currentItem = 0
    }

    override fun initData() {
        // The pager was put on page 0 in initView, before initClick adds the listener, so the
        // first tab's style has to be applied here by hand.
        setButtonStyle(0)
    }

    /**
     * The selected tab gets black3, bold, 16sp and a visible underline view; the other gets
     * black2, normal, 14sp and a gone underline. A position other than 0 or 1 only updates index
     * and makes the addPage call.
     */
    private fun setButtonStyle(i: Int) {
        index = i
        ActivityPageManager.addPage(this)
        when (i) {
            0 -> {
                text1.setTextColor(ContextCompat.getColor(this, R.color.black3))
                text1.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                text1.setTextSize(TypedValue.COMPLEX_UNIT_SP,16.0F)
                text2.setTextColor(ContextCompat.getColor(this, R.color.black2))
                text2.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                text2.setTextSize(TypedValue.COMPLEX_UNIT_SP,14.0F)
                bg1.visibility=View.VISIBLE
                bg2.visibility=View.GONE
                UsageRecordManager.userclickrecord("查看待评价列表")
            }
            1 -> {
                text1.setTextColor(ContextCompat.getColor(this, R.color.black2))
                text1.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                text1.setTextSize(TypedValue.COMPLEX_UNIT_SP,14.0F)
                text2.setTextColor(ContextCompat.getColor(this, R.color.black3))
                text2.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                text2.setTextSize(TypedValue.COMPLEX_UNIT_SP,16.0F)
                bg1.visibility=View.GONE
                bg2.visibility=View.VISIBLE
                UsageRecordManager.userclickrecord("查看已评价列表")
            }
        }
    }

    override fun initClick() {
        //选项卡1
        text1.setOnClickListener { viewPagerView.currentItem = 0 }
        //选项卡2
        text2.setOnClickListener { viewPagerView.currentItem = 1 }
        //返回按钮
        back.setOnClickListener {
            finish()
        }
        // Only onPageSelected does any work, and it fires for both taps and swipes; for example,
        // swiping to page 1 calls setButtonStyle(1), which bolds text2.
        viewPagerView.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                setButtonStyle(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }
}
