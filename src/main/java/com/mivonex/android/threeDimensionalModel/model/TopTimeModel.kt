/*
 * Holds a time label, its selection flag and an optional linked UserModels.Model.
 */
package com.mivonex.android.threeDimensionalModel.model

import wellalia.UserModels

class TopTimeModel {
    var timeStr: String = ""
    var isSelect: Boolean = false
    var dataModel: UserModels.Model?= null
}
