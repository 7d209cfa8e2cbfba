/*
 * Plain holder for a version string and an integer device value.
 */
package com.mivonex.android.threeDimensionalModel.model

class TDModelReserve {
    var version: String = ""
    var device: Int = 0
}
