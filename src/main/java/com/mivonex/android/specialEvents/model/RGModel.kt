/*
 * Mutable holder for an optional header, three integer amounts, a type code and a recommend record
 * that starts as a new default instance.
 */
package com.mivonex.android.specialEvents.model

import wellalia.Introducenew

class RGModel{
    var headModel : Introducenew.IntroduceConftem? = null
    var money :Int = 0
    var returnMoney1 : Int = 0
    var returnMoney2 : Int = 0
    var type : Int = 0
    var rModel : RGRecommendRecordModel = RGRecommendRecordModel()

}
