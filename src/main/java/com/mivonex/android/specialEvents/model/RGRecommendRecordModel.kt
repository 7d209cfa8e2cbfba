/*
 * Mutable entry for one recommendation; strings default to empty, isSuccess to true and valueType
 * to 1.
 */
package com.mivonex.android.specialEvents.model

class RGRecommendRecordModel{
    var record : Int = 0
    var nameStr : String = ""
    var phoneStr : String = ""
    var timeStr : String = ""
    var isSuccess : Boolean = true
    var valueType : Int = 1  /**邀请状态按钮*/
}
