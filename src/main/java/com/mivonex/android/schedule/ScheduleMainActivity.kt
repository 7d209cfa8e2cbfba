/*
 * Shows a calendar view above a list of schedule entries. The calendar reports each selected day
 * through its callback. The activity then either shows an empty-state label or shows the list,
 * filling ScheduleItemAdapter with that day's items. The callback writes to the lateinit views and
 * the adapter, so it only works once initView has bound them.
 */
package com.mivonex.android.schedule

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.schedule.adapter.ScheduleItemAdapter
import com.mivonex.android.schedule.model.ScheduleModel
import com.mivonex.android.schedule.view.MyCalendarView
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import java.util.ArrayList

class ScheduleMainActivity : BaseActivity() {

    lateinit var titleText: TextView

    lateinit var back: ImageView

    lateinit var recyclerView: RecyclerView

    lateinit var myCalenderView: MyCalendarView

    lateinit var selectHintText: TextView

    lateinit var noData: TextView

    lateinit var dataView: LinearLayout

    lateinit var adapter: ScheduleItemAdapter

    companion object {
        /**
         * Does nothing when activity is null; otherwise starts this screen with a plain explicit
         * intent and no extras.
         */
        fun Start(activity: Activity?) {
            if (activity == null) return
            val intent = Intent(activity, ScheduleMainActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status bar styling is applied before init(...) is given the layout.
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_schedule_main)
    }

    override fun initView() {
        titleText = findViewById(R.id.titleText)
        back = findViewById(R.id.back)
        titleText.text = "项目日程"

        // The list is looked up under the id recyclerView2.
        recyclerView = findViewById(R.id.recyclerView2)
        myCalenderView = findViewById(R.id.myCalenderView)
        selectHintText = findViewById(R.id.selectHintText)
        noData = findViewById(R.id.noData)
        dataView = findViewById(R.id.dataView)

        // The adapter is created once here; after that the calendar callback only replaces its
        // contents through setData.
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = ScheduleItemAdapter(context)
        recyclerView.adapter = adapter

    }

    override fun initData() {
        // Starts the calendar; day selections come back through the callback installed in
        // initClick.
        myCalenderView.start()
    }

    override fun initClick() {
        back.setOnClickListener {
            finish()
        }

        myCalenderView.callback = object : MyCalendarView.MyCalendarViewCallback {
            // The branches treat dayCount 0 as today and a positive value as days ahead. For
            // example, 3 gives the string "3", the suffix and timeStr. A negative value shows
            // timeStr alone.
            override fun onSelectDataCallback(dayCount: Int, m: ScheduleModel?) {
                // A null model and a model with an empty list both lead to the empty state.
                if (m != null && m.list.isNotEmpty()) {
                    noData.visibility = View.GONE
                    dataView.visibility = View.VISIBLE
                    adapter.setData(m.list)
                    // Label the selected day relative to today
                    selectHintText.text = if (dayCount == 0) {
                        "今天 " + m.timeStr
                    } else if (dayCount < 0) {
                        // Past days get no prefix, only the time string.
                        m.timeStr
                    } else {
                        dayCount.toString() + "天后 " + m.timeStr
                    }
                } else {
                    noData.visibility = View.VISIBLE
                    dataView.visibility = View.GONE
                    // Emptying the adapter keeps the previous day's items out of the hidden list.
                    adapter.setData(ArrayList())
                }
            }
        }
    }
}
