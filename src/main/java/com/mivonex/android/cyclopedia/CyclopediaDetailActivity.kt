/*
 * Shows one encyclopedia entry as three swipeable pages under a three-tab header, with the entry
 * picked by the id and name extras that the companion Start puts on the Intent. initView reads
 * those extras, creates the three fragments with the same id and gives them to the pager. initData
 * shows the name and records the visit. initClick links tabs and pages both ways: a tap selects a
 * page, and a page change restyles the tabs. initView must run before the other two, since they
 * read its fields and fragments.
 */
package com.mivonex.android.cyclopedia

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.cyclopedia.fragment.AgencyCaseFragment
import com.mivonex.android.cyclopedia.fragment.GodaddyDeluxeFragment
import com.mivonex.android.cyclopedia.fragment.RecommendDoctorFragment
import com.mivonex.android.hospital.adapter.PageAdapter
import com.mivonex.android.mainFragment.view.WrapContentHeightViewPager
import com.mivonex.android.user.UsageRecordManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class CyclopediaDetailActivity : BaseActivity() {

    lateinit var viewPager: WrapContentHeightViewPager
    lateinit var titleText: TextView
    lateinit var back: ImageView

    lateinit var topView: LinearLayout

    lateinit var text1: TextView
    lateinit var text2: TextView
    lateinit var text3: TextView

    lateinit var bg1: View
    lateinit var bg2: View
    lateinit var bg3: View

    /**
     * Stays empty until initView reads the extra; it then becomes the key passed to every fragment
     * and to the usage record.
     */
    private var id = ""
    private var name = ""

    /**
     * Kept as fields so initClick can attach the callback to the same instance that the pager
     * shows.
     */
    private lateinit var godaddyDeluxeFragment: GodaddyDeluxeFragment
    private lateinit var agencyCaseFragment: AgencyCaseFragment
    private lateinit var recommendDoctorFragment: RecommendDoctorFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置状态栏透明
        QMUIStatusBarHelper.translucent(this)

        // 设置状态栏字体颜色为深色
        QMUIStatusBarHelper.setStatusBarLightMode(this)

        init(this, R.layout.activity_cyclopedia_detail)
    }

    override fun initView() {

        viewPager = findViewById(R.id.viewPager)
        titleText = findViewById(R.id.titleText)
        back = findViewById(R.id.back)
        topView = findViewById(R.id.topView)
        text1 = findViewById(R.id.text1)
        text2 = findViewById(R.id.text2)
        text3 = findViewById(R.id.text3)
        bg1 = findViewById(R.id.bg1)
        bg2 = findViewById(R.id.bg2)
        bg3 = findViewById(R.id.bg3)

        // A missing extra gives null, and Kotlin's null-safe toString turns that into the text
        // "null", not an empty string.
        id = intent.getStringExtra("id").toString()

        name = intent.getStringExtra("name").toString()

        godaddyDeluxeFragment = GodaddyDeluxeFragment()
        godaddyDeluxeFragment.setId(id)

        agencyCaseFragment = AgencyCaseFragment()
        agencyCaseFragment.setTypeId(id)

        recommendDoctorFragment = RecommendDoctorFragment()
        recommendDoctorFragment.typeId = id

        // The keys are page positions, and they match the tab indices 0 to 2 used by
        // setButtonStyle and the click handlers.
        val fragmentMap: HashMap<Int, Fragment> = HashMap()
        fragmentMap[0] = godaddyDeluxeFragment
        fragmentMap[1] = agencyCaseFragment
        fragmentMap[2] = recommendDoctorFragment

        // With 3 pages, a limit of 3 is more than the at most 2 neighbours any page has, so no
        // page is torn down while the activity is shown.
        viewPager.offscreenPageLimit = fragmentMap.size
        // This starts the pager in the same state that setTopViewVisibility(true) sets, which
        // matches the header being visible.
        viewPager.setNoScroll(false)
        viewPager.adapter = PageAdapter(supportFragmentManager, fragmentMap.size, fragmentMap)

    }

    override fun initData() {
        titleText.text = name
        // The log text is built from the title name, and the class name and id are sent with it.
        UsageRecordManager.pageClickRecord("浏览了$name"+"百科信息", "CyclopediaDetailActivity", id)
    }

    // 设置上面滚动条消失
    fun setTopViewVisibility(visibility: Boolean) {
        if (visibility) {
            topView.visibility = View.VISIBLE
            viewPager.setNoScroll(false)
        } else {
            topView.visibility = View.GONE
            viewPager.setNoScroll(true)
        }
    }

    override fun initClick() {
        back.setOnClickListener {
            finish()
        }

        // The tab is restyled at once, because setting the current page to the page already shown
        // does not fire onPageSelected.
        text1.setOnClickListener {
            setButtonStyle(0)
            viewPager.currentItem = 0
        }

        text2.setOnClickListener {
            setButtonStyle(1)
            viewPager.currentItem = 1
        }

        text3.setOnClickListener {
            setButtonStyle(2)
            viewPager.currentItem = 2
        }

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Swipes reach the tab strip only through this call, which keeps the highlight on the
            // page shown.
            override fun onPageSelected(position: Int) {
                setButtonStyle(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        godaddyDeluxeFragment.setGodaddyDeluxeFragmentCallback(object : GodaddyDeluxeFragment.GodaddyDeluxeFragmentCallback {
            // While disallow is true, the pager and its parents skip intercepting the current
            // touch stream, which leaves horizontal drags to the fragment's own views.
            override fun onViewPagerListener(disallow: Boolean) {
                viewPager.requestDisallowInterceptTouchEvent(disallow)
            }
        })
    }

    /**
     * Index 0, 1 or 2 makes that tab bold, 16sp and black3, and shows its underline view. The
     * other two tabs get normal weight, 14sp and black2, with their underlines gone. Any other
     * index changes nothing.
     */
    private fun setButtonStyle(index: Int) {
        when (index) {
            0 -> {
                text1.setTextColor(ContextCompat.getColor(this, R.color.black3))
                text1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);

                text2.setTextColor(ContextCompat.getColor(this, R.color.black2))
                text2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);

                text3.setTextColor(ContextCompat.getColor(this, R.color.black2))
                text3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                text3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);

                bg1.visibility = View.VISIBLE
                bg2.visibility = View.GONE
                bg3.visibility = View.GONE
            }
            1 -> {
                text1.setTextColor(ContextCompat.getColor(this, R.color.black2))
                text1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);

                text2.setTextColor(ContextCompat.getColor(this, R.color.black3))
                text2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);

                text3.setTextColor(ContextCompat.getColor(this, R.color.black2))
                text3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                text3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);

                bg1.visibility = View.GONE
                bg2.visibility = View.VISIBLE
                bg3.visibility = View.GONE
            }

            2 -> {
                text1.setTextColor(ContextCompat.getColor(this, R.color.black2))
                text1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);

                text2.setTextColor(ContextCompat.getColor(this, R.color.black2))
                text2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);

                text3.setTextColor(ContextCompat.getColor(this, R.color.black3))
                text3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                text3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);

                bg1.visibility = View.GONE
                bg2.visibility = View.GONE
                bg3.visibility = View.VISIBLE
            }
        }
    }

    companion object {

        /**
         * A null context returns without starting anything; the name and id strings are the extras
         * that initView reads back.
         */
        fun Start(
            activity: Context?,
            name: String,
            id: String,
        ) {
            if (activity == null) return
            val intent = Intent(activity, CyclopediaDetailActivity::class.java).apply {
                putExtra("id", id)
                putExtra("name", name)
            }
            activity.startActivity(intent)
        }
    }


    /**
     * Adds nothing to the base class teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
