/*
 * Hosts the "my orders" screen: a ViewPager of four MyOrderFragment pages, with four text tabs
 * above it and an indicator view under each tab. Start sends the caller to login instead when no
 * user token is present, and otherwise opens this screen with an openType that picks the first
 * page. initView builds the fragments and adapter, initData jumps to the requested page, and
 * initClick wires tab taps and swipes. Both jumping and swiping go through setButtonStyle, so the
 * tab styling always follows the page the ViewPager reports.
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
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.hospital.adapter.PageAdapter
import com.mivonex.android.order.fragment.MyOrderFragment
import com.mivonex.android.user.LoginActivity
import com.mivonex.android.user.UsageRecordManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class MyOrderMainActivity : BaseActivity() {

    companion object {

        /**
         * A null context returns silently. The intent, with its openType extra, is built before
         * the login check so that LoginActivity.Start2 receives the full intent rather than this
         * activity being started.
         */
        fun Start(activity: Context?, openType: Int) {
            if (activity == null) return
            val intent = Intent(activity, MyOrderMainActivity::class.java)
            intent.putExtra("openType", openType)
            if (!UserTokenManager.isLogin()) {
                LoginActivity.Start2(activity, intent)
                return
            }
            activity.startActivity(intent)
        }
    }

    lateinit var titleText: TextView
    lateinit var back: ImageView

    /**
     * Holds the four order pages. Positions 0 to 3 match the tabs text1 to text4 and the indicator
     * views bg1 to bg4.
     */
    lateinit var viewPagerView: ViewPager

    lateinit var text1: TextView
    lateinit var text2: TextView
    lateinit var text3: TextView
    lateinit var text4: TextView

    /**
     * Indicator views under each tab. setButtonStyle makes exactly one of them VISIBLE and sets
     * the other three to GONE.
     */
    lateinit var bg1: View
    lateinit var bg2: View
    lateinit var bg3: View
    lateinit var bg4: View
    /**
     * Page index read from the "openType" extra. It defaults to 0 when the extra is missing.
     */
    private var openType = 0
    var index = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_my_order_main)
    }


    private lateinit var myOrderFragment1: MyOrderFragment
    private lateinit var myOrderFragment2: MyOrderFragment
    private lateinit var myOrderFragment3: MyOrderFragment
    private lateinit var myOrderFragment4: MyOrderFragment

    override fun initView() {
        titleText = findViewById(R.id.titleText)
        back = findViewById(R.id.back)

        viewPagerView = findViewById(R.id.viewPagerView)

        text1 = findViewById(R.id.text1)
        text2 = findViewById(R.id.text2)
        text3 = findViewById(R.id.text3)
        text4 = findViewById(R.id.text4)

        bg1 = findViewById(R.id.bg1)
        bg2 = findViewById(R.id.bg2)
        bg3 = findViewById(R.id.bg3)
        bg4 = findViewById(R.id.bg4)

        titleText.text = "我的订单"
        // Each fragment gets its page position (0 to 3) through setData before it is handed to the
        // adapter.
        myOrderFragment1 = MyOrderFragment()
        myOrderFragment1.setData(0)
        myOrderFragment2 = MyOrderFragment()
        myOrderFragment2.setData(1)
        myOrderFragment3 = MyOrderFragment()
        myOrderFragment3.setData(2)
        myOrderFragment4 = MyOrderFragment()
        myOrderFragment4.setData(3)

        // Maps page position to fragment. PageAdapter receives both the map and its size, 4.
        val stringFragmentMap = HashMap<Int, Fragment>()
        stringFragmentMap[0] = myOrderFragment1
        stringFragmentMap[1] = myOrderFragment2
        stringFragmentMap[2] = myOrderFragment3
        stringFragmentMap[3] = myOrderFragment4

        // A limit of 4 is more than the 3 pages that can lie on either side of any page, so the
        // ViewPager keeps every page alive instead of recreating fragments while the user switches
        // tabs.
        viewPagerView.offscreenPageLimit = stringFragmentMap.size
        val pageAdapter = PageAdapter(supportFragmentManager, stringFragmentMap.size, stringFragmentMap)
        viewPagerView.adapter = pageAdapter
    }

    override fun initData() {
        // This must run after initView, because viewPagerView and the tab views are lateinit and
        // are assigned there.
        openType = intent.getIntExtra("openType", 0)
        // ViewPager clamps the index into the adapter range. An openType of 7 therefore shows page
        // 3, but setButtonStyle(7) matches no branch and leaves the tab styling unchanged.
        viewPagerView.currentItem = openType
        setButtonStyle(openType)
    }

    override fun initClick() {
        back.setOnClickListener { finish() }
        // Tab taps only change the page. The styling is updated by the page-change listener below,
        // so taps and swipes share one path.
        text1.setOnClickListener { viewPagerView.currentItem = 0 }
        text2.setOnClickListener { viewPagerView.currentItem = 1 }
        text3.setOnClickListener { viewPagerView.currentItem = 2 }
        text4.setOnClickListener { viewPagerView.currentItem = 3 }
        viewPagerView.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                setButtonStyle(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    // Highlights the tab for the selected page and records the page view
    private fun setButtonStyle(i: Int) {
        // Index 0 to 3 selects a tab. The selected tab gets colour black3, bold text at 16sp and a
        // visible indicator. Every other tab gets colour black2, normal text at 14sp and an
        // indicator set to GONE. Any other index changes nothing and records nothing.
        when (i) {

            0 -> {
                text1.setTextColor(ContextCompat.getColor(this, R.color.black3))
                text1.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

                text2.setTextColor(ContextCompat.getColor(this, R.color.black2))
                text2.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

                text3.setTextColor(ContextCompat.getColor(this, R.color.black2))
                text3.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                text3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

                text4.setTextColor(ContextCompat.getColor(this, R.color.black2))
                text4.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                text4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

                bg1.visibility = View.VISIBLE
                bg2.visibility = View.GONE
                bg3.visibility = View.GONE
                bg4.visibility = View.GONE

                // Every branch logs a usage record with a page label and a fragment name, so each
                // selection of a page, including the initial one from initData, produces one
                // record.
                UsageRecordManager.pageClickRecord( "查看我的订单列表","MyOrderFragment1")
            }

            1 -> {
                text1.setTextColor(ContextCompat.getColor(this, R.color.black2))
                text1.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

                text2.setTextColor(ContextCompat.getColor(this, R.color.black3))
                text2.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

                text3.setTextColor(ContextCompat.getColor(this, R.color.black2))
                text3.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                text3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

                text4.setTextColor(ContextCompat.getColor(this, R.color.black2))
                text4.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                text4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

                bg1.visibility = View.GONE
                bg2.visibility = View.VISIBLE
                bg3.visibility = View.GONE
                bg4.visibility = View.GONE

                UsageRecordManager.pageClickRecord( "查看待付款订单列表","MyOrderFragment2")

            }

            2 -> {
                text1.setTextColor(ContextCompat.getColor(this, R.color.black2))
                text1.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

                text2.setTextColor(ContextCompat.getColor(this, R.color.black2))
                text2.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

                text3.setTextColor(ContextCompat.getColor(this, R.color.black3))
                text3.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                text3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

                text4.setTextColor(ContextCompat.getColor(this, R.color.black2))
                text4.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                text4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

                bg1.visibility = View.GONE
                bg2.visibility = View.GONE
                bg3.visibility = View.VISIBLE
                bg4.visibility = View.GONE

                UsageRecordManager.pageClickRecord( "查看已支付订单列表","MyOrderFragment3")
            }

            3 -> {
                text1.setTextColor(ContextCompat.getColor(this, R.color.black2))
                text1.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

                text2.setTextColor(ContextCompat.getColor(this, R.color.black2))
                text2.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

                text3.setTextColor(ContextCompat.getColor(this, R.color.black2))
                text3.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                text3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

                text4.setTextColor(ContextCompat.getColor(this, R.color.black3))
                text4.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                text4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

                bg1.visibility = View.GONE
                bg2.visibility = View.GONE
                bg3.visibility = View.GONE
                bg4.visibility = View.VISIBLE
                UsageRecordManager.pageClickRecord( "查看已失效订单列表","MyOrderFragment4")
            }
        }
    }
}
