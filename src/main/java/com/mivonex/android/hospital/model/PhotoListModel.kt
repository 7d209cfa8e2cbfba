/*
 * A titled group of photo strings with a fold flag, initially folded.
 */
package com.mivonex.android.hospital.model

class PhotoListModel {
    var title: String = ""
    var list: ArrayList<String> = ArrayList()

    var fold = true
}
