/*
 * Pairs a display name with an icon held as an Int.
 */
package com.mivonex.android.mainFragment.model

class TypeClassModel {
    var name = ""
    var icon = 0
}
