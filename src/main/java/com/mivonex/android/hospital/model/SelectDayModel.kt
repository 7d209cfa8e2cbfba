/*
 * Describes one selectable day with its date strings. Its bookable time slots are split into
 * morning and afternoon lists. It also holds per-hospital groups of slots with start and end
 * times.
 */
package com.mivonex.android.hospital.model

class SelectDayModel{
    var dateStr = "" // yyyyMMdd
    var timeStr = "" // yyyy-MM-dd
    var weekStr = "" //星期
    var isSelect = false
    var list1: ArrayList<TimeClass> = ArrayList() // 上午
    var list2: ArrayList<TimeClass> = ArrayList() // 下午
    class TimeClass{
        var timeStr = ""
        var type = 2 //1约满2可预约
        // 排队人数
        var arrange = 0
        // 排队时间
        var workTime = 0
    }
    var list: ArrayList<HospitalTimeClass> = ArrayList()
    class HospitalTimeClass{
        var nameStr = ""
        var list: ArrayList<TimeClass> = ArrayList()
        var startTimeStr = ""
        var endTimeStr = ""
    }
}
