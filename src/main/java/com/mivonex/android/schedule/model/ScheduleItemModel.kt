package com.mivonex.android.schedule.model

//日历列表数据
class ScheduleItemModel {
    //医院名称
    var hospitalName = ""
    //项目
    var projectText = ""
    //预约时间
    var appointTime = ""



}
