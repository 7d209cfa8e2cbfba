/*
 * Shows a swipeable full-screen preview of image and video files, with a page counter and an
 * optional caption that can be expanded and collapsed. Callers use Start, which writes the chosen
 * file and the list into companion fields before launching the activity. initView then reads the
 * caption from the intent, and initData builds one page per entry from those fields. Every
 * instance shares the list, and onDestroy empties it except across a configuration change.
 */
package com.mivonex.android.preview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.hospital.adapter.PageAdapter
import com.mivonex.android.hospital.adapter.PreviewViewPagerAdapter
import com.mivonex.android.hospital.model.PreviewFileModel
import com.mivonex.android.preview.fragment.PreviewImageFragment
import com.mivonex.android.preview.fragment.PreviewVideoFragment
import com.mivonex.android.view.PreviewViewPager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class PreviewMainActivity :BaseActivity(){


    /**
     * Maps each page index to its fragment; initData rebuilds it from the shared list and hands it
     * to PageAdapter.
     */
    val map = HashMap<Int, Fragment>()

    lateinit var unfoldRelativeLayout:RelativeLayout
    lateinit var text:TextView
    lateinit var viewPager:PreviewViewPager
    lateinit var unfoldView:LinearLayout
    lateinit var unfoldText:TextView
    lateinit var unfoldImg:ImageView
    lateinit var countText:TextView
    lateinit var bt:ImageView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        init(this,R.layout.activity_preview_main)
    }

    override fun initView() {
        unfoldRelativeLayout = findViewById(R.id.unfoldRelativeLayout)
        text = findViewById(R.id.text)
        viewPager = findViewById(R.id.viewPager)
        unfoldView = findViewById(R.id.unfoldView)
        unfoldText = findViewById(R.id.unfoldText)
        unfoldImg = findViewById(R.id.unfoldImg)
        countText = findViewById(R.id.countText)
        bt = findViewById(R.id.bt)


        var dataText = intent.getStringExtra("text").toString()
        if (TextUtils.isEmpty(dataText)){
            unfoldRelativeLayout.visibility = View.GONE
        }else{
            unfoldRelativeLayout.visibility = View.VISIBLE
            text.text = dataText
        }

    }

    override fun initData() {
        map.clear()
        // Index of the entry whose path equals currentModel's path; with no match it stays 0, so
        // the first page opens. The loop has no break, so when several entries share that path the
        // last one wins: for paths [a, b, a] with current a, realPoint ends at 2 and the counter
        // reads 3/3.
        var realPoint = 0;
        if (list.size > 0) {
            for (i in list.indices) {
                if (currentModel?.path == list[i].path) {
                    realPoint = i;
                }
                if (list[i].type == 0) {
                    val fragment = PreviewImageFragment()
                    fragment.setImagePath(list[i].path)
                    map[i] = fragment
                }
                if (list[i].type == 1) {
                    var fragment = PreviewVideoFragment()
                    fragment.setVideoModel(list[i])
                    map[i] = fragment
                }
            }
        }
        viewPager.adapter = PageAdapter(supportFragmentManager, map.size, map)
        if (realPoint < list.size) {
            viewPager.currentItem = realPoint
        }
        countText.text = "${realPoint+1}/${list.size}"
    }

    var previewViewPagerAdapter :PreviewViewPagerAdapter?= null

    /**
     * Picks the starting page the same way as initData, but feeds the whole list to
     * PreviewViewPagerAdapter and stops at the first matching path, so duplicate paths open on the
     * earliest one.
     */
    private fun test() {
        previewViewPagerAdapter = PreviewViewPagerAdapter(activity)
        viewPager.adapter = previewViewPagerAdapter
        previewViewPagerAdapter?.setData(list)
        var point = 0;
        if (list.size > 0) {
            for (i in list.indices) {
                if (currentModel?.path == list[i].path) {
                    point = i
                    break
                }
            }
        }
        if (point < list.size) {
            viewPager.currentItem = point
        }
    }

    override fun initClick() {
        bt.setOnClickListener {
            finish()
        }

        unfoldView.setOnClickListener {
            // A maxLines of 1 marks the collapsed state. Expanding allows up to 100 lines and
            // turns the arrow back; collapsing restores one line and turns the arrow upside down.
            if (text.maxLines == 1){
                text.maxLines = 100
                unfoldImg.rotationX = 0f
                unfoldText.text = "收起"
            }else{
                text.maxLines = 1
                unfoldImg.rotationX = 180f
                unfoldText.text = "展开"
            }
        }

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // ViewPager positions start at zero, so one is added for the counter shown to the
                // user.
                countText.text = "${position+1}/${list.size}"
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the shared list unless the activity is being recreated for a configuration
        // change, so a later initData without a new Start builds no pages.
        if (!isChangingConfigurations) {
            list.clear()
        }
    }

    /**
     * Passes data from Start to the activity: currentModel picks the opening page and list
     * supplies every page.
     */
    companion object {
        var currentModel : PreviewFileModel? = null
        var list = ArrayList<PreviewFileModel>()

        /**
         * The shorter overloads fill in defaults: no list leaves the shared list empty, and an
         * empty caption hides the caption bar.
         */
        fun Start(
            activity: Context?,
            model: PreviewFileModel
        ) {
            Start(activity, model, null)
        }

        fun Start(
            activity: Context?,
            model: PreviewFileModel,
            listTemp: ArrayList<PreviewFileModel>?
        ) {
            Start(activity, model, listTemp, "")
        }

        fun Start(
            activity: Context?,
            model: PreviewFileModel,
            listTemp: ArrayList<PreviewFileModel>?,
            text: String
        ) {
            // A null context returns before any shared state is touched.
            if (activity == null) return
            val intent =  Intent(activity, PreviewMainActivity::class.java)
            currentModel = model
            // Clearing before the copy makes each launch replace the previous list instead of
            // adding to it. addAll copies the entries, so later changes to the caller's list don't
            // reach the preview.
            list.clear()
            intent.putExtra("text",text)
            if (listTemp != null) {
                list.addAll(listTemp)
            }
            activity.startActivity(intent)
        }
    }

}
