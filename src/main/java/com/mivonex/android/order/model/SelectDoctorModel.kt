/*
 * Plain holder for a doctor choice: its name, image path, type and selected flag.
 */
package com.mivonex.android.order.model

class SelectDoctorModel {
    var name: String = ""
    var imgPath: String = ""
    var type: Int = 0
    var isSelect:Boolean = false
}
