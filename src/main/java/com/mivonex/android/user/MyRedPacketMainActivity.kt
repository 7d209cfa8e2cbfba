/*
 * Shows three red packet lists as swipeable pages under a row of three text tabs, with a fixed
 * title and a back button. initView looks up the views and builds the pager. It must run before
 * initClick, because the listeners set there read those lateinit fields. Each tab index i drives
 * both the pager's current item and setButtonStyle(i), and the pager's page callback also calls
 * setButtonStyle, so swiping and tapping leave the tabs in the same state. The companion Start
 * checks the login state through UserTokenManager before opening the screen.
 */
package com.mivonex.android.user

import android.app.Activity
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
import com.mivonex.android.user.fragment.MyRedPacketFragment
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class MyRedPacketMainActivity : BaseActivity() {

    lateinit var titleText: TextView
    lateinit var back: ImageView
    lateinit var viewPagerView: ViewPager
    lateinit var text1: TextView
    lateinit var text2: TextView
    lateinit var text3: TextView
    lateinit var bg1: View
    lateinit var bg2: View
    lateinit var bg3: View
    /**
     * Page i holds the fragment given setData(i + 1), so tab indexes 0, 1 and 2 map to the values
     * 1, 2 and 3.
     */
    private lateinit var myRedPacketFragment1: MyRedPacketFragment
    private lateinit var myRedPacketFragment2: MyRedPacketFragment
    private lateinit var myRedPacketFragment3: MyRedPacketFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity: Activity = this@MyRedPacketMainActivity
        QMUIStatusBarHelper.translucent(activity)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        // The layout id goes to the base class's init, and every id looked up in initView must
        // exist in activity_my_red_packet.
        init(activity, R.layout.activity_my_red_packet)
    }

    override fun initView() {
        titleText = findViewById(R.id.titleText)
        back = findViewById(R.id.back)
        viewPagerView = findViewById(R.id.viewPagerView)
        text1 = findViewById(R.id.text1)
        text2 = findViewById(R.id.text2)
        text3 = findViewById(R.id.text3)
        bg1 = findViewById(R.id.bg1)
        bg2 = findViewById(R.id.bg2)
        bg3 = findViewById(R.id.bg3)
        titleText.text = "我的红包"

        myRedPacketFragment1 = MyRedPacketFragment()
        myRedPacketFragment1.setData(1)
        myRedPacketFragment2 = MyRedPacketFragment()
        myRedPacketFragment2.setData(2)
        myRedPacketFragment3 = MyRedPacketFragment()
        myRedPacketFragment3.setData(3)
        // The keys are the page positions 0 to 2, matching the count of 3 that data.size passes to
        // the adapter, so a new page needs the next key without a gap.
        val data = HashMap<Int, Fragment>()
        data[0] = myRedPacketFragment1
        data[1] = myRedPacketFragment2
        data[2] = myRedPacketFragment3
        // With three pages, any page has at most two neighbours, so a limit of 3 keeps every
        // fragment's view alive while swiping between them.
        viewPagerView.offscreenPageLimit = 3
        viewPagerView.adapter = PageAdapter(supportFragmentManager, data.size, data)
    }

    override fun initData() {
    }

    override fun initClick() {
        back.setOnClickListener { finish() }
        viewPagerView.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                i: Int,
                v: Float,
                i1: Int
            ) {
            }

            // Fires for swipes and also when a tab listener sets currentItem, so the highlight
            // follows the page either way.
            override fun onPageSelected(i: Int) {
                setButtonStyle(i)
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
        // The style is applied directly as well as through onPageSelected, because the pager
        // reports a selection only when the page actually changes, for example not when the tab
        // already showing is tapped again.
        text1.setOnClickListener {
            setButtonStyle(0)
            viewPagerView.currentItem = 0
        }
        text2.setOnClickListener {
            setButtonStyle(1)
            viewPagerView.currentItem = 1
        }
        text3.setOnClickListener {
            setButtonStyle(2)
            viewPagerView.currentItem = 2
        }
    }

    /**
     * Highlights tab i in black3, bold and 16sp with its matching bg view shown, and resets the
     * other two tabs to black2, normal and 14sp with their views gone. For example, i = 1 bolds
     * text2 and shows only bg2. An index outside 0..2 matches no branch and changes nothing.
     * Nothing calls this before the first selection, so the tabs start out styled as the layout
     * defines them.
     */
    private fun setButtonStyle(i: Int) {
        val context: Context = this
        when (i) {
            0 -> {
                text1.setTextColor(ContextCompat.getColor(context, R.color.black3))
                text1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                text2.setTextColor(ContextCompat.getColor(context, R.color.black2))
                text2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                text3.setTextColor(ContextCompat.getColor(context, R.color.black2))
                text3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                text3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                bg1.visibility = View.VISIBLE
                bg2.visibility = View.GONE
                bg3.visibility = View.GONE
            }
            1 -> {
                text1.setTextColor(ContextCompat.getColor(context, R.color.black2))
                text1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                text2.setTextColor(ContextCompat.getColor(context, R.color.black3))
                text2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                text3.setTextColor(ContextCompat.getColor(context, R.color.black2))
                text3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                text3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                bg1.visibility = View.GONE
                bg2.visibility = View.VISIBLE
                bg3.visibility = View.GONE
            }
            2 -> {
                text1.setTextColor(ContextCompat.getColor(context, R.color.black2))
                text1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                text2.setTextColor(ContextCompat.getColor(context, R.color.black2))
                text2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                text3.setTextColor(ContextCompat.getColor(context, R.color.black3))
                text3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                text3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                bg1.visibility = View.GONE
                bg2.visibility = View.GONE
                bg3.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * The intent is built before the login check, so when the user is not logged in the same
         * target can be handed to LoginActivity.Start2. Only a logged-in user starts this screen
         * directly.
         */
        fun Start(activity: Context) {
            val intent = Intent(activity, MyRedPacketMainActivity::class.java)
            if (!UserTokenManager.isLogin()) {
                LoginActivity.Start2(activity, intent)
            } else {
                activity.startActivity(intent)
            }
        }
    }
}
