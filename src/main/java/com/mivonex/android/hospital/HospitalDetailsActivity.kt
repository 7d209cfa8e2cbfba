/*
 * Shows one hospital's details as a four-page ViewPager with a title and four tab labels, each tab
 * paired with an indicator view. Start puts the hospital name and id into the launching intent.
 * initView reads them back, gives the id to each fragment and hands the fragments, keyed by page
 * position, to PageAdapter. Tab clicks, swipes and incoming MessageEvents all move the pager, and
 * setButtonStyle restyles the tabs to match. initClick uses views assigned in initView, so
 * initView must run first or a lateinit access throws.
 */
package com.mivonex.android.hospital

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
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.base.MessageEvent
import com.mivonex.android.hospital.adapter.PageAdapter
import com.mivonex.android.hospital.fragment.DoctorFragment
import com.mivonex.android.hospital.fragment.HospitalProjectFragment
import com.mivonex.android.hospital.fragment.PhotoFragment
import com.mivonex.android.hospital.fragment.SynthesizeFragment
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class HospitalDetailsActivity : BaseActivity() {
    lateinit var titleText: TextView
    lateinit var back: ImageView
    lateinit var viewPagerView: ViewPager
    var hospitalName: String = ""
    /**
     * The fragments are created once as fields so that the same instances go to the adapter and
     * stay reachable from onEventRefreshData.
     */
    var synthesizeFragment: SynthesizeFragment = SynthesizeFragment()
    var doctorFragment: DoctorFragment = DoctorFragment()
    var photoFragment: PhotoFragment = PhotoFragment()
    var hospitalProjectFragment: HospitalProjectFragment = HospitalProjectFragment()
    /**
     * Stays 0 when the launching intent has no "hospitalId" extra.
     */
    var hospitalId = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is made translucent and then switched to light mode, so its icons suit a
        // light background.
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_hospital_details)
    }

    override fun initView() {
        titleText = findViewById(R.id.titleText)
        back = findViewById(R.id.back)
        viewPagerView = findViewById(R.id.viewPagerView)
        text4 = findViewById(R.id.text4)
        text1 = findViewById(R.id.text1)
        text2 = findViewById(R.id.text2)
        text3 = findViewById(R.id.text3)
        bg4 = findViewById(R.id.bg4)
        bg1 = findViewById(R.id.bg1)
        bg2 = findViewById(R.id.bg2)
        bg3 = findViewById(R.id.bg3)

        try {
            // getStringExtra returns null for a missing extra, and Kotlin's toString on null gives
            // the text "null", so that is what the title would show.
            hospitalName = intent.getStringExtra("hospitalName").toString()
            hospitalId = intent.getIntExtra("hospitalId",0)
        }catch (e:Exception){
            e.printStackTrace()
        }
        titleText.text = hospitalName

        // Every fragment receives the id before the adapter is attached, so the pages are created
        // with it already set.
        synthesizeFragment.setData(hospitalId)
        doctorFragment.setData(hospitalId)
        photoFragment.setData(hospitalId)
        hospitalProjectFragment.setData(hospitalId)

        // Keys are page positions: 0 synthesize, 1 project, 2 doctor, 3 photo. This order must
        // match the tabs text1 to text4 and the indices used in onEventRefreshData.
        var map = HashMap<Int, Fragment>();
        map[0] = synthesizeFragment
        map[1] = hospitalProjectFragment
        map[2] = doctorFragment
        map[3] = photoFragment
        // With four pages, a limit of 4 keeps every page alive, so switching tabs never destroys a
        // fragment's view.
        viewPagerView.offscreenPageLimit = 4
        // map.size gives the adapter a page count of 4.
        viewPagerView.adapter = PageAdapter(supportFragmentManager, map.size, map)




    }

    override fun onEventRefreshData(messageEvent: MessageEvent?) {
        super.onEventRefreshData(messageEvent)
        // A null event makes the code null, so neither branch matches and nothing happens.
        when (messageEvent?.code) {
            "goDoctorFragment" -> {
                // Index 2 is doctorFragment. Moving the pager fires onPageSelected, which restyles
                // the tabs.
                viewPagerView.currentItem = 2
            }
            "goItemFragment" -> {
                viewPagerView.currentItem = 1
                // The cast throws if data is null or not an Int.
                val data = messageEvent.data as Int
                hospitalProjectFragment.refreshData(data)
            }
        }
    }

    /**
     * Intentionally empty here.
     */
    override fun initData() {
    }

    override fun initClick() {
        back.setOnClickListener {
            finish()
        }
        // The style is set directly because onPageSelected fires only when the page actually
        // changes. Tapping the current tab therefore still styles it, and a real change styles it
        // twice with the same index.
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
        text4.setOnClickListener {
            setButtonStyle(3)
            viewPagerView.currentItem = 3
        }
        viewPagerView.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Swipes and programmatic currentItem changes both land here, which keeps the tab
            // highlight in sync with the visible page.
            override fun onPageSelected(position: Int) {
                setButtonStyle(position)
            }

            override fun onPageScrollStateChanged(state: Int) {


            }

        })
    }

    /**
     * The tab at index i gets color black3, bold, 16sp and its bg view shown. The other three get
     * black2, normal, 14sp and their bg views hidden. For example, i = 2 styles text3 and shows
     * only bg3. Values outside 0 to 3 change nothing.
     */
    private fun setButtonStyle(i: Int) {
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
                bg1.visibility =View.VISIBLE
                bg2.visibility =View.GONE
                bg3.visibility =View.GONE
                bg4.visibility =View.GONE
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
                bg1.visibility =View.GONE
                bg2.visibility =View.VISIBLE
                bg3.visibility =View.GONE
                bg4.visibility =View.GONE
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
                bg1.visibility =View.GONE
                bg2.visibility =View.GONE
                bg3.visibility =View.VISIBLE
                bg4.visibility =View.GONE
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
                bg1.visibility =View.GONE
                bg2.visibility =View.GONE
                bg3.visibility =View.GONE
                bg4.visibility =View.VISIBLE
            }
        }
    }

    /**
     * text1 to text4 select pages 0 to 3 in that order.
     */
    private lateinit var text1: TextView
    private lateinit var text2: TextView
    private lateinit var text3: TextView
    private lateinit var text4: TextView

    /**
     * bg1 to bg4 pair with text1 to text4. setButtonStyle keeps exactly one of them visible.
     */
    lateinit var bg1: View
    lateinit var bg2: View
    lateinit var bg3: View
    lateinit var bg4: View

    companion object {
        /**
         * A null context returns without starting anything. The extra keys here must equal those
         * read in initView, or the name and id fall back to "null" and 0.
         */
        fun Start(activity: Context?, hospitalName: String, hospitalId: Int) {
            if (activity == null) return
            val intent = Intent(activity, HospitalDetailsActivity::class.java)
            intent.putExtra("hospitalName", hospitalName)
            intent.putExtra("hospitalId",hospitalId)
            activity.startActivity(intent)

        }
    }
}
