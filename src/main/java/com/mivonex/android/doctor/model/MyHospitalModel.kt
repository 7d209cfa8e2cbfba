/*
 * Mutable holder that pairs a hospital info record with a distance, its text form and a city name.
 */
package com.mivonex.android.doctor.model

import wellalia.Wiki

class MyHospitalModel {
    var data: Wiki.WikiHoispitalInfo? = null
    var la: Double = 0.0
    var lo: Double = 0.0
    var distance: Float = 0.0f
    var distanceStr: String = ""
    var cityName:String=""
}
