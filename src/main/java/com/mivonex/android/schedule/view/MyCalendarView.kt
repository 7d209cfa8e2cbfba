/*
 * Shows a month of days in a seven-column grid, with buttons that move the shown month back or
 * forward. The constructor inflates the layout and wires the adapter and buttons, but start() must
 * run before any click or rebuild, because it sets the lateinit currentDate and selectDate that
 * they all read. Each month change rebuilds the list of ScheduleModel cells, hands it to the
 * adapter and updates the header. A tapped day becomes a day offset from today, which is passed
 * with its model to callback.
 */
package com.mivonex.android.schedule.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.schedule.adapter.ScheduleTimeAdapter
import com.mivonex.android.schedule.model.ScheduleItemModel
import com.mivonex.android.schedule.model.ScheduleModel
import com.mivonex.android.utils.CommonUtils
import com.mivonex.android.utils.ToastManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

//自定义日历
class MyCalendarView : RelativeLayout {

    lateinit var view  : View

    lateinit var recyclerView : RecyclerView
    lateinit  var timeStr : TextView
    lateinit  var timeLeftBt : ImageView
    lateinit  var timeRightBt : ImageView

    lateinit var adapter : ScheduleTimeAdapter

    //当前日期
    lateinit var currentDate : Date
    //选中日期
    lateinit var selectDate : Date

    //最大月份限制
    val maxMonth = 12

    var callback : MyCalendarViewCallback? = null

    constructor(context: Context)  : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?)  : super(context, attributeSet){
        init(context)
    }

    private fun init(context: Context){
        view = LayoutInflater.from(context).inflate(R.layout.layout_my_calendar_l, null)
        addView(view)
        recyclerView = view.findViewById(R.id.recyclerView)
        timeStr = view.findViewById(R.id.timeStr) as TextView
        timeLeftBt  = view.findViewById(R.id.timeLeftBt) as ImageView
        timeRightBt  = view.findViewById(R.id.timeRightBt) as ImageView

        //GridLayoutManager(上下文， 占一行的格子个数)
        val manager = GridLayoutManager(context, 7)
        recyclerView.layoutManager = manager
        adapter = ScheduleTimeAdapter(context)
        recyclerView.adapter = adapter
        initClick()
    }

    /**
     * currentDate keeps the moment of this call, and only start() sets it again.
     */
    fun start(){
        currentDate = Date()
        selectDate = currentDate
        timeStr.text = getNowDateString(selectDate)
        makeMonthDay(selectDate)
    }


    private fun initClick(){
        //日历选择
        adapter.callback = object : ScheduleTimeAdapter.ScheduleTimeAdapterCallback{
            override fun onSelectCallback(m: ScheduleModel) {
                // The cell's timeStr was built in makeMonthDay in this same pattern, so it parses
                // back with it.
                val timeDate =  CommonUtils.parseServerTime(m.timeStr, "yyyy年MM月dd日")
                val c = getDayCount(timeDate)
                callback?.onSelectDataCallback(c, m)
            }
        }
        //日历右边选择 向后
        timeRightBt.setOnClickListener {
            // Counts how many months selectDate already lies ahead of today. Past maxMonth, a
            // toast is shown and nothing else changes.
            val mc = getMonthCount(selectDate, true)
            if(mc > maxMonth){
                ToastManager.imageToastError("仅查看近一年的日程~")
                return@setOnClickListener
            }
            // Listeners get a zero offset and no model before the grid is rebuilt for the new
            // month.
            callback?.onSelectDataCallback(0, null)
            //添加一月
            val c = Calendar.getInstance()
            c.time = selectDate
            // Calendar.add clamps the day of month when needed, so day 31 moved into a 30-day
            // month lands on day 30.
            c.add(Calendar.MONTH, 1)
            selectDate = c.time
            //生成月日历
            makeMonthDay(selectDate)
            timeStr.text = getNowDateString(selectDate)
        }
        //日历左边选择 向前
        timeLeftBt.setOnClickListener {
            // Here the count runs from selectDate up to today, so the same limit applies backward.
            val mc = getMonthCount(selectDate, false)
            if(mc > maxMonth){
                ToastManager.imageToastError("仅查看近一年的日程~")
                return@setOnClickListener
            }
            callback?.onSelectDataCallback(0, null)
            //减少一月
            val c = Calendar.getInstance()
            c.time = selectDate
            c.add(Calendar.MONTH, -1)
            selectDate = c.time
            //生成月日历
            makeMonthDay(selectDate)
            timeStr.text = getNowDateString(selectDate)
        }

    }

    //生成月日历
    private fun makeMonthDay(time: Date){
        // Builds one cell per grid slot: first blank cells for the weekdays before the 1st, then
        // one cell per day. No cells follow the last day, so the final row may be short.
        val cale = Calendar.getInstance()
        cale.time = time
        //当月多少天
        val monthDay = getDays(cale.get(Calendar.YEAR), (cale.get(Calendar.MONTH) + 1))
        val mList = ArrayList<ScheduleModel>()

        //所选月份
        val monthStr = getNowDateString(time)
        //今天的日期
        val dateTimeStr = getNowDate2String(currentDate)

        //从当月1号 获取是 星期几
        val day1Month = monthStr + "01日"
        val dd1Time =  CommonUtils.parseServerTime(day1Month, "yyyy年MM月dd日")
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so weeks start on Sunday and weekNum -
        // 1 blanks are added. For example, a 1st on Wednesday (4) gets 3 blanks.
        val weekNum = getWeekDay(dd1Time)

        //1号之前的空白格子
        for(i in 1 until  weekNum  ){
            val model = ScheduleModel()
            model.textType = 0
            mList.add(model)
        }

        //都是这个月
        for(i in 1..monthDay){
            val model = ScheduleModel()
            model.text = "$i"
            model.textType = 1
            // Single-digit days are padded so that timeStr matches the dd pattern. Day 5 gives
            // monthStr + "05日", which can then equal dateTimeStr.
            if(i < 10){
                model.timeStr = monthStr + "0${i}日"
            }else{
                model.timeStr = monthStr + "${i}日"
            }

            // This is a plain string comparison, so only today's cell in today's month matches.
            if(model.timeStr == dateTimeStr){
               model.isToday = true
            }
            //测试
            if(i == 27){
                model.isSelect = true
                model.textHint = "光子嫩肤中的项目"
                model.tagText = "有约"
                val order = ScheduleItemModel()
                order.hospitalName = "示例医院A"
                order.projectText = "光子嫩肤 水光针"
                order.appointTime = "已约：19：30"
                model.list.add(order)
                val order2= ScheduleItemModel()
                order2.hospitalName = "示例医院B"
                order2.projectText = "超声炮"
                order2.appointTime = ""
                model.list.add(order2)
            }
            mList.add(model)
        }

        adapter.setData(mList)
    }


    fun getNowDateString(date: Date): String{
        val sDateFormat = SimpleDateFormat("yyyy年MM月")
        val date = sDateFormat.format(date)
        return  date
    }

    /**
     * Uses the same pattern as the cells' timeStr, so the two can be compared as strings.
     */
    fun getNowDate2String(date: Date): String{
        val sDateFormat = SimpleDateFormat("yyyy年MM月dd日")
        val date = sDateFormat.format(date)
        return  date
    }

    /**
     * 获取间隔月份
     */
    fun getMonthCount(br: Date, isNext: Boolean): Int{
        //月数量
        var count = 0

        val cle = Calendar.getInstance()
        val cNow = Calendar.getInstance()

        // The earlier date goes in cle and the later one in cNow. Which is which depends on
        // isNext.
        if(isNext){
            cle.time = currentDate
            cNow.time = br
        }else{
            cNow.time = currentDate
            cle.time = br
        }


        // Steps one month at a time until cle is no longer before cNow, so a partial month counts
        // as a whole one. With br two months ahead, isNext true gives 2 and isNext false gives 0.
        while(cle.before(cNow)){
            cle.add(Calendar.MONTH, 1)
            count ++
        }

        return count
    }

    /**
     * 获取间隔天数
     */
    fun getDayCount(br: Date): Int{
        //天数量
        var count = 0
        val cle = Calendar.getInstance()
        val cNow = Calendar.getInstance()

        cle.time = currentDate
        // Fixes cle at today's midnight, so the count is measured from the start of today.
        cle.set(Calendar.HOUR_OF_DAY, 0)
        cle.set(Calendar.MINUTE, 0)
        cle.set(Calendar.SECOND, 0)
        cle.set(Calendar.MILLISECOND, 0)
        cNow.time = br

        val a = cNow.timeInMillis - cle.timeInMillis
        // Integer division truncates toward zero. A gap of 1.5 days gives 1 and a gap of -1.5 days
        // gives -1, so br at yesterday's midnight gives -1.
        count = (a/(1000*60*60*24)).toInt()

        return count
    }



    fun isLeap(year: Int): Boolean{
        // Century years are leap only if divisible by 400, and other years if divisible by 4. So
        // year 1900 gives false and 2000 gives true.
        return (year%100 == 0 && year%400 == 0) || (year%100 != 0 && year%4 == 0)
    }

    //判断当前月有多少天
    fun getDays(year: Int, month: Int): Int{
        // month is 1-based, as the caller adds 1 to Calendar.MONTH. A month outside 1..12 matches
        // no branch and yields 0.
        var days = 0
        val isLeapYear = isLeap(year)
        when (month) {
            2 -> {
                if (isLeapYear) {
                    days = 29
                } else {
                    days = 28
                }
            }
            1, 3, 5, 7, 8, 10, 12 -> {
                days = 31
            }
            4, 6, 9, 11 -> {
                days = 30
            }
        }

        return days
    }



    //获取指定日是星期几
    fun getWeekDay(date: Date): Int{
        var weekDay = 0
        val c = Calendar.getInstance()
        c.time = date
        // Uses the default time zone, because Calendar.getInstance() does.
        weekDay = c.get(Calendar.DAY_OF_WEEK)
        return weekDay
    }


    /**
     * dayCount is a tapped day's offset from today, or 0 with a null model when the month changes.
     */
    interface MyCalendarViewCallback {
        //选中返回
        fun onSelectDataCallback(dayCount : Int, m : ScheduleModel?)
    }
}
