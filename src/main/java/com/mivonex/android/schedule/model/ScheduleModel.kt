package com.mivonex.android.schedule.model

//日程
class ScheduleModel {
    //显示的日期数字
    var text  = ""
    //0 才有空字符串  1 是日期
    var textType  = 1
    //该格子的日期
    var timeStr  = ""
    /**
     * Set when timeStr equals today's date in the same yyyy年MM月dd日 form.
     */
    var isToday  = false
    var isSelect  = false
    //预约
    var list = ArrayList<ScheduleItemModel>()
    //提示文字
    var textHint = ""
    //预约标签
    var tagText = ""




}
