/*
 * A category node holding an id, a name and nested child categories.
 */
package com.mivonex.android.cyclopedia.model

class CyclopediaTypeModel {
    var id = ""
    var name = ""
    var list = ArrayList<CyclopediaTypeModel>()
}
