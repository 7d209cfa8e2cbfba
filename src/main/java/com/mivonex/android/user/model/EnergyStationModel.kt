/*
 * Holds a type fixed at construction plus mutable time and temperature strings.
 */
package com.mivonex.android.user.model

class EnergyStationModel(val type: Int) {


    var createTime:String=""

    var floatTime: String=""

    //温度值
    var temperature:String=""


}
