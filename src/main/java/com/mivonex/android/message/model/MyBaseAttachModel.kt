/*
 * Pairs a String type with untyped data, which defaults to a bare Any.
 */
package com.mivonex.android.message.model

class MyBaseAttachModel {
    var type: String = ""
    var data: Any = Any()
}
