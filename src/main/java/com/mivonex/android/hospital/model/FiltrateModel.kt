/*
 * A selectable filter option: name, ID, type, category code, selection flag.
 */
package com.mivonex.android.hospital.model

class FiltrateModel {
    var name = "" //名称
    var id = "" //ID
    var type = 0
    var code = 0 //分类
    var isSelect = false
}
