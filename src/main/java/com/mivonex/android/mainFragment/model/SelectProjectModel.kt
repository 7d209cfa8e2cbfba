/*
 * Selectable list entry with level ids that nests child entries in data2.
 */
package com.mivonex.android.mainFragment.model

class SelectProjectModel {
    var id = 0
    var firstLevel = 0
    var secondLevel = 0
    var isSelect = false
    var name = ""
    var data2 = java.util.ArrayList<SelectProjectModel>()
}
