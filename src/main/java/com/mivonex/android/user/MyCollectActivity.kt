/*
 * Shows the user's collected items as two pages in a ViewPager2: page 0 is a
 * ProjectCollectFragment and page 1 is a CaseCollectFragment. Swiping is turned off, so the page
 * changes only through the bt1 and bt2 click handlers. Each handler jumps to its page without
 * animation and then calls setButtonStyle with the same index, so the labels and indicator views
 * match the visible page. The view fields are lateinit and are assigned in initView, so initView
 * must run before initClick attaches listeners to them.
 */
package com.mivonex.android.user

import android.app.Activity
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
import androidx.viewpager2.widget.ViewPager2
import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.base.BaseFragmentPagerAdapter
import com.mivonex.android.user.fragment.CaseCollectFragment
import com.mivonex.android.user.fragment.ProjectCollectFragment
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class MyCollectActivity : BaseActivity() {
    private val fragment1 = ProjectCollectFragment()
    private val fragment2 = CaseCollectFragment()
    /**
     * The page order comes from the insertion order in initView: index 0 is fragment1 and index 1
     * is fragment2, matching the indexes used by the click handlers.
     */
    private val list: MutableList<Fragment> = ArrayList()
    private lateinit var adapter: BaseFragmentPagerAdapter

    lateinit var back: ImageView
    lateinit var titleText: TextView
    lateinit var viewpager: ViewPager2
    lateinit var bt1: RelativeLayout
    lateinit var bt2: RelativeLayout
    lateinit var text1: TextView
    lateinit var text2: TextView
    lateinit var bg1: View
    lateinit var bg2: View

    companion object {
        /**
         * Returns without doing anything when activity is null, instead of throwing.
         */
        fun Start(activity: Activity?) {
            if (activity == null) return
            val intent = Intent(activity, MyCollectActivity::class.java)
            activity.startActivity(intent)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_my_collect)
    }

    override fun initData() {
    }

    override fun initView() {
        back = findViewById(R.id.back)
        titleText = findViewById(R.id.titleText)
        viewpager = findViewById(R.id.viewpager)
        bt1 = findViewById(R.id.bt1)
        bt2 = findViewById(R.id.bt2)
        text1 = findViewById(R.id.text1)
        text2 = findViewById(R.id.text2)
        bg1 = findViewById(R.id.bg1)
        bg2 = findViewById(R.id.bg2)

        titleText.text = "我的收藏"

        list.add(fragment1)
        list.add(fragment2)
        adapter = BaseFragmentPagerAdapter(this, list)
        viewpager.adapter = adapter
        // With swiping disabled, the user cannot move to a page without its tab style being
        // updated by setButtonStyle.
        viewpager.isUserInputEnabled = false
        // A limit of 2 is at least the page count, so both fragments are kept alive while the
        // other page is showing.
        viewpager.offscreenPageLimit = 2
    }

    override fun initClick() {
        back.setOnClickListener {
            this.finish()
        }
        bt1.setOnClickListener {
            // Passing false switches pages without the scroll animation.
            viewpager.setCurrentItem(0, false)
            setButtonStyle(0)
        }
        bt2.setOnClickListener {
            viewpager.setCurrentItem(1, false)
            setButtonStyle(1)
        }
    }

    /**
     * Highlights the chosen tab: its label becomes bold 16sp in black3 and its indicator view is
     * shown. The other label becomes normal 14sp in black2 and its indicator is hidden with GONE.
     * Any index other than 0 or 1 leaves every view unchanged.
     */
    private fun setButtonStyle(index: Int) {
        when (index) {
            0 -> {
                text1.setTextColor(ContextCompat.getColor(this, R.color.black3))
                text1.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

                text2.setTextColor(ContextCompat.getColor(this, R.color.black2))
                text2.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

                bg1.visibility = View.VISIBLE
                bg2.visibility = View.GONE
            }
            1 -> {
                text1.setTextColor(ContextCompat.getColor(this, R.color.black2))
                text1.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

                text2.setTextColor(ContextCompat.getColor(this, R.color.black3))
                text2.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

                bg1.visibility = View.GONE
                bg2.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only calls the superclass, so closing behaves the same as a plain finish.
     */
    override fun finish() {
        super.finish()
    }
}
